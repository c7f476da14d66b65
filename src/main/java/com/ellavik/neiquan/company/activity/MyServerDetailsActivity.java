/*
 * Runs a chat screen for an AI assistant. Typed text, canned questions, speech input from the
 * iFlytek recognizer and picked recordings become JSON queries sent over a WebSocket. Streamed
 * reply chunks arriving in onGetMessage are written into a placeholder row at the end of the
 * shared saleItemInfos list. That list is stored as JSON in preferences under "MessageInfo":
 * initData loads it once, onDestroy writes it back, and clearData empties it. The isEdit flag
 * allows one outstanding query at a time: postMessage clears it and a reply with status "2" sets
 * it again. Delayed Handler messages batch row redraws and audio playback, and a popup menu offers
 * history clearing and a complaint form posted with Volley.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MessageDetailsListAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.HomeTypeListInfo;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.ServerInfo;
import com.ellavik.neiquan.company.info.ServerJobInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PixelUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;
import com.ellavik.neiquan.company.widget.MyWebSocketClient;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements three callbacks: the socket callback for reply chunks, plain click handling for the
 * popup views inflated in initAddView, and the adapter's item-click callback used for suggested
 * questions.
 */
public class MyServerDetailsActivity extends BaseActivity implements MyWebSocketClient.onGetMessage, View.OnClickListener, MessageDetailsListAdapter.OnItemViewClickListener {
    /**
     * Overlay that is shown only while the soft keyboard is up (see the layout listener in
     * initView); touching it hides the keyboard.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView TitleRightIv;
    /**
     * Kept as a field so anonymous listeners can pass the activity as a Context; the ll_fenxi case
     * casts it back to Activity to start a chooser for a result.
     */
    private Context context = this;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    /**
     * Root container watched by the global layout listener that detects the soft keyboard.
     */
    @BindView(R.id.container)
    RelativeLayout rlContainer;
    /**
     * Backing list of chat rows, handed to the adapter through refresh. Code appends to the end
     * and many methods index size()-1, so the list must be non-empty whenever a reply chunk or
     * redraw message arrives.
     */
    private List<TeamInfo.Info> saleItemInfos = new ArrayList<>();
    private MessageDetailsListAdapter messageDetailsListAdapter;
    private MediaPlayer player;
    private MyWebSocketClient client;
    /**
     * Recommendation items parsed from a reply's extra payload; rebuilt for every reply that
     * carries an extra message.
     */
    private List<TeamInfo.UserTarget> childItem = new ArrayList<>();
    /**
     * Audio source played by handler message 1; replies with extra_type "3" overwrite it.
     */
    private String localUrl;
    private String type;
    /**
     * Course id from the "id" extra, sent as course_id with the scene job when type is "1".
     */
    private String id;
    /**
     * Job name sent with the first message when type is "1"; cleared after that use, so later
     * messages go without it.
     */
    private String name;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_fenxi)
    LinearLayout llFenxi;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    /**
     * Names from the "kyc" extra, attached as kyc_names to customer_analysis and canned-question
     * jobs when type is "kyc".
     */
    private List<String> kycs = new ArrayList<>();
    @BindView(R.id.send_btn)
    TextView tvSendBtn;
    /**
     * Collects partial speech recognition text until onEndOfSpeech sends it as one query and
     * resets it.
     */
    private String strContent = "";
    @BindView(R.id.chat_message_input)
    EditText editText;
    /**
     * Whether the "more" panel under the add button is open; the add button and onActivityResult
     * toggle or reset it together with the icon rotation.
     */
    private boolean isOpen = false;
    /**
     * True until the first query goes out, so only that query carries restart=true; later queries
     * send false.
     */
    private boolean restart = true;
    /**
     * Mirrors whether the input box has text; decides whether the add button sends or toggles the
     * panel.
     */
    private boolean isSend = false;
    /**
     * Send gate: false while a reply is pending, true again after a status "2" reply, a clear, or
     * a reconnect through intintServer.
     */
    private boolean isEdit = true;
    /**
     * Set by clearData so that late reply chunks and pending redraws, which would index the now
     * empty list, are dropped; every new send resets it.
     */
    private boolean isClear = false;
    /**
     * Auto-scroll while streaming: a reply with status "0" turns it on, and a finger down on the
     * list turns it off.
     */
    private boolean isScroll = false;
    /**
     * Marks that the pending query is a replay job, so the final reply text is posted through
     * putInfo when status "2" arrives.
     */
    private boolean isFUpan = false;

    /**
     * The default Handler constructor binds this handler to the creating thread's looper. It
     * handles three codes: 0 redraws the streamed row, 1 plays localUrl, 2 shows the bottom tip
     * popup. onDestroy removes all pending messages.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // After clearData the list can be empty, so a late redraw must return before
                    // calling get(size()-1).
                    if (isClear) {
                        return;
                    }
                    if (saleItemInfos.get(saleItemInfos.size() - 1).status != null && saleItemInfos.get(saleItemInfos.size() - 1).status.equals("2")) {
                    }
                    // The row before the last one is also rebound when it is an assistant row, the
                    // same pattern postMessage uses after appending.
                    if (saleItemInfos.size() > 1) {
                        if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                            messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                        }
                    }
                    messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
                    recyclerView.requestLayout();
                    // Posted so the scroll runs after the layout request is processed. It follows
                    // the stream only while isScroll is still set, so a user who touched the list
                    // stays where they are.
                    scrollView.post(new Runnable() {
                        public void run() {
                            if (isScroll) {
                                scrollView.fullScroll(scrollView.FOCUS_DOWN);
                            }
                        }
                    });

                    String status = saleItemInfos.get(saleItemInfos.size() - 1).status;
                    break;
                case 1:
                    initTotal(localUrl);
                    break;

                case 2:
                    initTips();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_myserver_details);
        ButterKnife.bind(this);
        // Creates the speech SDK utility first, so that initSpeachtoText can later create a
        // recognizer.
        SpeechUtility.createUtility(context, "appid=YOUR_APP_ID");
        // Extras are read before initView because initView connects the socket and, through
        // initData, may auto-send a replay query that depends on type.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        kycs = (List<String>) getIntent().getSerializableExtra("kyc");
        // Type "1" prepares the scene job name that the first send attaches and then clears.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            name = "scene_qa";
        }
        LogUtil.i("type==" + type + "id==" + id);
        initView();
        initChargeView();
        initAddView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("阶T AI");
        tvTips.setText("此功能底层运用星火认知大模型(备案号-Anhui-XingHuoRenZhiDaMoXing- 20230823)\n禁止利用此功能从事违法活动相关");
        // Default audio source until a reply supplies one; handler message 1 plays whatever value
        // is stored here at that moment.
        localUrl = "https://media.example/nlp-audio/tmp2djz0vgy.mp3";
        LogUtil.i("url===" + localUrl);
        // Releases any earlier player before replacing it, so its native resources are freed.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // Connects the socket. On the first call this also runs initData, which attaches the
        // adapter, so it comes after the RecyclerView setup above.
        intintServer();

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    sendMessage();
                    return false;
                }
                return false;
            }
        });

        // While the box has text, swaps the add icon for a send icon and records this in isSend,
        // which the iv_add case of onClick reads.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_server_send));
                    isSend = true;
                } else {
                    ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_server_add));
                    isSend = false;
                }
            }
        });

        // The keyboard action sends the text with a job chosen by context. Type "1" gets a job,
        // which carries the scene name, type and course id only while name is unused. Text
        // containing "复盘" gets a replay_analysis job, and the box is then replaced by a fixed
        // start phrase. Type "kyc" gets a customer_analysis job with the kyc names. Anything else
        // is sent without a job. Returning false lets default handling continue.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    ServerJobInfo qaJobInfo = null;
                    if (!TextUtils.isEmpty(type) && type.equals("1")) {
                        qaJobInfo = new ServerJobInfo();
                        if (!TextUtils.isEmpty(name)) {
                            qaJobInfo.name = name;
                            name = "";
                            qaJobInfo.isMe = true;
                            qaJobInfo.scene_type = type;
                            qaJobInfo.course_id = id;
                        }
                    } else if (editText.getText().toString().contains("复盘")) {
                        qaJobInfo = new ServerJobInfo();
                        qaJobInfo.name = "replay_analysis";
                        qaJobInfo.isMe = true;
                        isFUpan = true;
                        editText.setText("开始今日复盘");
                    } else if (!TextUtils.isEmpty(type) && type.equals("kyc")) {
                        qaJobInfo = new ServerJobInfo();
                        qaJobInfo.name = "customer_analysis";
                        qaJobInfo.isMe = true;
                        qaJobInfo.kyc_names = kycs;
                    }
                    postMessage(editText.getText().toString(), true, qaJobInfo);
                }
                return false;
            }
        });

        // View.setOnScrollChangeListener needs API 23, so on older devices scrolling never shows
        // the down arrow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // scrollY is the absolute offset, not a direction, so this branch covers any
                    // position below the very top and hides the arrow there.
                    if (scrollY > 0) {
                        Log.d("scrollview", "ScrollView向下滑动");
                        ivDown.setVisibility(View.GONE);
                        if (scrollView.getScrollY() + scrollView.getHeight() == scrollView.getChildAt(0).getHeight()) {
                            Log.d("scrollview", "已经在底部");
                        } else {
                            Log.d("scrollview", "还未到底部");
                            if (scrollView.getChildAt(0).getHeight() > PixelUtil.getScreenHeight(context) -
                                    Util.dip2px(context, 100)) {
                                if (isScroll) {

                                }
                            }
                        }
                    } else {
                        // At offset 0 the arrow appears only when the bottom isn't visible and the
                        // content is taller than the screen; for example, 2400 px of content on a
                        // 2000 px screen shows it.
                        Log.d("scrollview", "ScrollView向上滑动");
                        if (scrollView.getScrollY() + scrollView.getHeight() == scrollView.getChildAt(0).getHeight()) {
                            Log.d("scrollview", "已经在底部");
                            ivDown.setVisibility(View.GONE);
                        } else {
                            Log.d("scrollview", "还未到底部");
                            if (scrollView.getChildAt(0).getHeight() > PixelUtil.getScreenHeight(context)) {
                                ivDown.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }

        // A finger down on the list stops auto-scroll, so streaming chunks don't pull the user
        // back to the bottom; returning false keeps normal list scrolling.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isScroll) {
                        isScroll = false;
                    }
                }
                return false;
            }
        });

        // Touching the overlay while the input is on screen hides the keyboard; returning false
        // passes the touch on to views beneath.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (editText.getLocalVisibleRect(new Rect())) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });

        // Detects the soft keyboard from layout changes: the height hidden below the visible frame
        // counts as a keyboard when it exceeds 15% of the root height. For example, a 2000 px root
        // with a visible bottom at 1200 gives 800 > 300, so the overlay is shown.
        rlContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1, so the first layout pass always sets the overlay state.
            private int mPreviousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rlContainer.getWindowVisibleDisplayFrame(r);
                int screenHeight = rlContainer.getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom;

                // 检查键盘高度是否变化
                if (keyboardHeight != mPreviousKeyboardHeight) {
                    if (keyboardHeight > screenHeight * 0.15) {
                        // 键盘弹出
                        view.setVisibility(View.VISIBLE);
                    } else {
                        // 键盘收起
                        view.setVisibility(View.GONE);
                    }
                    mPreviousKeyboardHeight = keyboardHeight;
                }
            }
        });

        if (!TextUtils.isEmpty(MyApplication.spUtil.get("userServerOpen"))){
            if (MyApplication.spUtil.get("userServerOpen").equals("1")){
            }
        }


    }

    /**
     * Creates a new recognizer each time voice input opens, configures it and starts listening at
     * once: Mandarin, 2000 ms of silence allowed before speech and 2000 ms after it to end input,
     * and 16000 Hz PCM audio. If creation returns null, nothing starts.
     */
    private void initSpeachtoText() {
        mIat = SpeechRecognizer.createRecognizer(MyServerDetailsActivity.this, mInitListener);
        if (mIat != null) {
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
            // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
            mIat.setParameter(SpeechConstant.VAD_BOS, "2000");
            // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
            mIat.setParameter(SpeechConstant.VAD_EOS, "2000");
            mIat.setParameter(SpeechConstant.SAMPLE_RATE, "16000");
            mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");

            // 开始转写
            mIat.startListening(recognizerListener);
        }
    }

    private SpeechRecognizer mIat;
    /**
     * Reports a failed SDK initialisation in a toast that includes the error code.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.e("tag", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(MyServerDetailsActivity.this, "初始化失败，错误码：" + code, Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Drives voice input: partial results become user rows as they arrive, and end of speech sends
     * the collected text as one query.
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            Log.e("tag", "onBeginOfSpeech开始录音 ");
        }

        @Override
        public void onEndOfSpeech() {

            Log.e("tag", "onEndOfSpeech结束录音 ");
            // Closes the listening popup opened by visPopup; the bottom bar hidden by the voice
            // button is restored at the end of this method.
            if (sharePop != null) {
                sharePop.dismiss();
            }
            if (!TextUtils.isEmpty(strContent)) {
                isEdit = true;
                // Sent with is=false because each partial result already added its own user row;
                // postMessage then adds only the empty reply row.
                postMessage(strContent, false, null);
                strContent = "";
            }
            stopPracticing();
            llBtm.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResult(RecognizerResult results, boolean islast) {
            Log.e("tag", "onResult");
            // Only non-final results are shown and collected; the final callback adds nothing.
            // Each piece gets its own row, so one utterance can appear as several bubbles.
            if (!islast) {
                String str = parseVoice(results.getResultString());
                strContent = strContent + str;
                TeamInfo.Info itemInfo = new TeamInfo.Info();
                itemInfo.messageType = "text";
                itemInfo.info = str;
                itemInfo.isMe = true;
                saleItemInfos.add(itemInfo);
                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                messageDetailsListAdapter.notifyDataSetChanged();
                Log.e("tag", "onResult" + str);
            }
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onError(SpeechError error) {
            Log.e("tag", "onError==" + error.toString());

            // On a recognition error, asks whether to retry or quit. Quitting removes this
            // activity from MyApplication's record by class name and then finishes it.
            new AlertDialog.Builder(MyServerDetailsActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("音频识别出现了点小问题，点击重试重新开始本轮对话")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton("退出练习", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            MyApplication.delete(ProjectUtil.getClassName(context));
                            finish();
                        }
                    })
                    .create()
                    .show();


        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            Log.e("tag", "onResult");
        }


    };

    /**
     * Cancels the recognition session, then stops listening. Both calls are null-guarded because
     * voice input may never have been started, as when onDestroy runs.
     */
    public void stopPracticing() {
        if (null != mIat) {
            mIat.cancel();
        }
        if (null != mIat) {
            mIat.stopListening();
        }
    }

    /**
     * Joins the first candidate word of each ws entry in one recognizer JSON result. For example,
     * ws [{cw:[{w:"你"}]},{cw:[{w:"好"}]}] gives "你好"; a cw list with no candidate would make get(0)
     * throw.
     */
    public String parseVoice(String resultString) {
        Gson gson = new Gson();
        MessgeDetailsActivity.Voice voiceBean = gson.fromJson(resultString, MessgeDetailsActivity.Voice.class);

        StringBuffer sb = new StringBuffer();
        for (MessgeDetailsActivity.Voice.WSBean ws : voiceBean.ws) {
            String word = ws.cw.get(0).w;
            sb.append(word);
        }
        return sb.toString();
    }

    /**
     * Inflated once; visPopup reuses this view and its animated background every time voice input
     * opens.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_message, null);
        ivAdmin = (ImageView) chargeView
                .findViewById(R.id.iv_admin);
        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();
    }

    /**
     * The recognizer starts only when the animation isn't already running, so repeated taps during
     * a session don't start a second one.
     */
    private void visPopup() {
        sharePop = PopupWindowUtil.showPopImg(context, chargeView, null);
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
            initSpeachtoText();
        }
    }

    private View chargeView;
    private AnimationDrawable animationDrawable;
    private ImageView ivAdmin;
    private PopupWindow sharePop;
    private PopupWindow window;
    /**
     * Shows a tip popup 20 dp above the bottom of the window and bounces it 0 → -100 → 0 px in a
     * 1000 ms run. A repeat count of 3 means four runs, about 4 s in total, before onAnimationEnd
     * dismisses it.
     */
    private void initTips() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_server_btm, null);
        // The popup is created focusable and touchable outside, so a tap elsewhere can dismiss it
        // before the animation ends.
        window = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // 在窗口底部显示PopupWindow
        window.showAtLocation(llBtm, Gravity.BOTTOM, 0,
                PixelUtil.dp2px(context, 20));
        ObjectAnimator animator = ObjectAnimator.ofFloat(popupView, "translationY", 0f, -100f, 0f);
        animator.setDuration(1000);
        int duration = 3;
        animator.setRepeatCount(duration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                window.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        TimeInterpolator interpolator = new LinearInterpolator();
        animator.setInterpolator(interpolator);
        animator.start();

    }

    /**
     * Runs once per activity instance (isCreat blocks later reconnects from calling it again) to
     * load history. It uses the JSON saved under "MessageInfo" if present; otherwise it seeds a
     * single greeting row and saves that at once. The adapter is created here, so anything that
     * touches messageDetailsListAdapter must run after this method.
     */
    private void initData() {
        isCreat = true;
        BuriedPointInfo pointInfo=new BuriedPointInfo();
        TeamInfo.Info itemInfo = new TeamInfo.Info();
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("MessageInfo"))) {
            Gson gson = new Gson();
            pointInfo = gson.fromJson(MyApplication.spUtil.get("MessageInfo"), BuriedPointInfo.class);
        } else {
            pointInfo = new BuriedPointInfo();
            itemInfo.messageType = "text";
            itemInfo.info = "你好，我是你的专属AI学习助手，有什么我能帮忙的吗?\n我最擅长银行、保险等行业的知识，你可以把想提问的问题通过输入框发给我。\n来开启第一个话题吧！！！";
            itemInfo.isMe = false;
            pointInfo.messageList.add(itemInfo);
            Gson gson = new Gson();
            String json = gson.toJson(pointInfo);
            MyApplication.spUtil.put("MessageInfo", json);
        }
        // The list object now comes from the parsed info and replaces the field's initial empty
        // list.
        saleItemInfos = pointInfo.messageList;
        messageDetailsListAdapter = new MessageDetailsListAdapter(context);
        recyclerView.setAdapter(messageDetailsListAdapter);
        messageDetailsListAdapter.refresh(saleItemInfos);
        messageDetailsListAdapter.setOnItemViewClickListener(this);


        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
        // Posted so the scroll to the end runs after the loaded rows are laid out.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(scrollView.FOCUS_DOWN);
            }
        });

        // Type "复盘" immediately sends a replay_analysis query with a fixed start phrase and hides
        // the suggestion row.
        if (type!=null){
            if (type.equals("复盘")) {
                llRecommend.setVisibility(View.GONE);
                ServerJobInfo replanJob = new ServerJobInfo();
                replanJob.name = "replay_analysis";
                replanJob.isMe = true;
                isFUpan = true;
                editText.setText("开始今日复盘");
                postMessage(editText.getText().toString(), true, replanJob);
            }
        }
    }

    /**
     * Request code 0 is the recording chooser opened by ll_fenxi. A returned url becomes an
     * audio_analysis job with type "133"; its title is sent as the query and shown as a video row,
     * and the more panel is collapsed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (data != null) {
                if (data.getStringExtra("url") != null) {
                    ServerJobInfo info = new ServerJobInfo();
                    info.name = "audio_analysis";
                    info.url = data.getStringExtra("url");
                    info.type = "133";
                    info.title = data.getStringExtra("title");
                    editText.setText(data.getStringExtra("title"));
                    postMessage(editText.getText().toString(), true, info);
                    isOpen = false;
                    ivAdd.setRotation(0);
                    llMore.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Empties history both in preferences and on screen, using a fresh adapter. isEdit reopens
     * input even if a reply was pending, and isClear makes later reply chunks be ignored until the
     * next send.
     */
    private void clearData() {
        isEdit = true;
        isClear = true;
        BuriedPointInfo pointInfo=new BuriedPointInfo();
        TeamInfo.Info itemInfo = new TeamInfo.Info();
        pointInfo = new BuriedPointInfo();
        Gson gson = new Gson();
        String json = gson.toJson(pointInfo);
        MyApplication.spUtil.put("MessageInfo", json);

        saleItemInfos = pointInfo.messageList;
        // A new adapter instance is attached instead of refreshing the old one, so any state held
        // by the previous adapter is dropped.
        messageDetailsListAdapter = new MessageDetailsListAdapter(context);
        recyclerView.setAdapter(messageDetailsListAdapter);
        messageDetailsListAdapter.refresh(saleItemInfos);
        messageDetailsListAdapter.setOnItemViewClickListener(this);
        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
    }

    /**
     * Handles the ids bound here by ButterKnife, plus tv_diss, tv_send and ll_clear from the popup
     * view, which initAddView registers with this same listener.
     */
    @OnClick({R.id.title_back, R.id.send_btn, R.id.tv1, R.id.tv2, R.id.tv3, R.id.iv_add, R.id.title_iv, R.id.ll_fenxi,
            R.id.iv_down, R.id.voice_input_switch, R.id.ll_owners})
    public void onClick(View view) {
        ServerJobInfo qaJobInfo = null;
        switch (view.getId()) {
            // Scrolls to the end once pending layout is done and hides the down arrow.
            case R.id.iv_down:
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(scrollView.FOCUS_DOWN);
                    }
                });
                ivDown.setVisibility(View.GONE);
                break;
            case R.id.ll_owners:
                OwnerLabelListActivity.startIntent(context,"","找专家");
                break;
            case R.id.send_btn:
                // Sends typed text. For type "1" the scene job is attached only while name is
                // unused. Text containing "复盘" becomes a replay job, and the box is replaced by a
                // fixed start phrase before sending.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    qaJobInfo = null;
                    if (!TextUtils.isEmpty(type) && type.equals("1")) {
                        if (!TextUtils.isEmpty(name)) {
                            qaJobInfo = new ServerJobInfo();
                            qaJobInfo.name = name;
                            name = "";
                            qaJobInfo.isMe = true;
                            qaJobInfo.scene_type = type;
                            qaJobInfo.course_id = id;
                        }
                    } else if (editText.getText().toString().contains("复盘")) {
                        qaJobInfo = new ServerJobInfo();
                        qaJobInfo.name = "replay_analysis";
                        qaJobInfo.isMe = true;
                        isFUpan = true;
                        editText.setText("开始今日复盘");
                    }
                    postMessage(editText.getText().toString(), true, qaJobInfo);
                }
                break;

            case R.id.voice_input_switch:
                // Without microphone permission the user is asked first, with request code 0. With
                // permission, the listening popup opens and the bottom bar stays hidden until
                // speech ends.
                if (ContextCompat.checkSelfPermission(MyServerDetailsActivity.this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(MyServerDetailsActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("语音沟通需要麦克风权限，请您打开麦克风权限")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(MyServerDetailsActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .create()
                            .show();
                } else {
                    visPopup();
                    llBtm.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_fenxi:
                // Opens the recording chooser for a result; onActivityResult picks up request code
                // 0.
                Intent intent = new Intent(context, ChooseTapeActivity.class);
                intent.putExtra("type", "type");
                intent.putExtra("passListId", "passListId");
                intent.putExtra("isOut", "false");
                ((Activity) context).startActivityForResult(intent, 0);
                break;
            case R.id.ll_clear:
            case R.id.tv_clear:
                // Closes the menu popup before asking for confirmation; confirming clears history
                // and shows the suggestion row again.
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("您确定要删除所有的消息历史吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                llRecommend.setVisibility(View.VISIBLE);
                                clearData();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.iv_add:
                // Dual-purpose button. With text present (isSend) it sends, using the same job
                // rules as the keyboard action. Otherwise it toggles the more panel and rotates
                // the icon 45 degrees while the panel is open.
                if (isSend) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        qaJobInfo = null;
                        if (!TextUtils.isEmpty(type) && type.equals("1")) {
                            if (!TextUtils.isEmpty(name)) {
                                qaJobInfo = new ServerJobInfo();
                                qaJobInfo.name = name;
                                name = "";
                                qaJobInfo.isMe = true;
                                qaJobInfo.scene_type = type;
                                qaJobInfo.course_id = id;
                            }
                        } else if (editText.getText().toString().contains("复盘")) {
                            qaJobInfo = new ServerJobInfo();
                            qaJobInfo.name = "replay_analysis";
                            qaJobInfo.isMe = true;
                            isFUpan = true;
                            editText.setText("开始今日复盘");
                        } else if (!TextUtils.isEmpty(type) && type.equals("kyc")) {
                            qaJobInfo = new ServerJobInfo();
                            qaJobInfo.name = "customer_analysis";
                            qaJobInfo.isMe = true;
                            qaJobInfo.kyc_names = kycs;
                        }
                        postMessage(editText.getText().toString(), true, qaJobInfo);
                    }
                } else {
                    if (isOpen) {
                        isOpen = false;
                        ivAdd.setRotation(0);
                        llMore.setVisibility(View.GONE);
                    } else {
                        isOpen = true;
                        ivAdd.setRotation(45);
                        llMore.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                // Opens the menu popup in its add state, with the complaint section hidden.
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.tv1:
                // Canned questions: each one hides the suggestion row and sends a fixed question
                // as a rec_que_ans job, adding the kyc names for type "kyc".
                qaJobInfo = new ServerJobInfo();
                llRecommend.setVisibility(View.GONE);
                qaJobInfo.name = "rec_que_ans";
                qaJobInfo.isMe = true;
                if (!TextUtils.isEmpty(type) && type.equals("kyc")) {
                    qaJobInfo.kyc_names = kycs;
                }
                editText.setText("邀约客户不来怎么办？");
                postMessage(editText.getText().toString(), true, qaJobInfo);
                break;
            case R.id.tv2:
                qaJobInfo = new ServerJobInfo();
                llRecommend.setVisibility(View.GONE);
                qaJobInfo.name = "rec_que_ans";
                qaJobInfo.isMe = true;
                if (!TextUtils.isEmpty(type) && type.equals("kyc")) {
                    qaJobInfo.kyc_names = kycs;
                }
                editText.setText("面谈产介打断");
                postMessage(editText.getText().toString(), true, qaJobInfo);
                break;
            case R.id.tv3:
                qaJobInfo = new ServerJobInfo();
                llRecommend.setVisibility(View.GONE);
                qaJobInfo.name = "rec_que_ans";
                qaJobInfo.isMe = true;
                if (!TextUtils.isEmpty(type) && type.equals("kyc")) {
                    qaJobInfo.kyc_names = kycs;
                }
                editText.setText("面谈促成失败");
                postMessage(editText.getText().toString(), true, qaJobInfo);
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.tv_send:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                // Closes the popup, then posts the complaint text typed in etContent.
                ComplaintConsulta();
                break;

        }
    }

    /**
     * Every starter casts the context to Activity, so callers must pass an Activity or a
     * ClassCastException is thrown.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, MyServerDetailsActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, MyServerDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The list travels as a Serializable extra and is read back in onCreate under "kyc".
     */
    public static void startIntent(Context context, String type, List<String> kycl) {
        Intent intent = new Intent(context, MyServerDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("kyc", (Serializable) kycl);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Saves the current list back to preferences, closes an open socket and stops recognition. It
     * also drops pending handler messages so none of them touch destroyed views, then releases the
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BuriedPointInfo pointInfo = new BuriedPointInfo();
        pointInfo.messageList = saleItemInfos;
        Gson gson = new Gson();
        String json = gson.toJson(pointInfo);
        MyApplication.spUtil.put("MessageInfo", json);
        if (client != null) {
            if (client.isOpen()) {
                client.close();
            }
        }
        stopPracticing();
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MyServerDetailsActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Receives one reply chunk and writes it into the last row, the placeholder added by
     * postMessage. The chunk replaces a "正在思考中...." text; otherwise it is appended, and for status
     * "0" a non-empty chunk finally replaces the row text outright. Status "0" also turns on
     * auto-scroll. A redraw is scheduled 1 s later instead of refreshing at once.
     */
    @Override
    public void onGetMessage(String info, String status, HomeTypeListInfo buriedPointInfo) {
        // Returns early after clearData, since the list may be empty and get(size()-1) would fail.
        if (isClear) {
            return;
        }
        TeamInfo.Info itemInfo = new TeamInfo.Info();
        itemInfo.messageType = "text";
        itemInfo.status = status;
        if (!TextUtils.isEmpty(status) && status.equals("0")) {
            isScroll = true;
            if (!TextUtils.isEmpty(info) && !TextUtils.isEmpty(saleItemInfos.get(saleItemInfos.size() - 1).info)
                    && saleItemInfos.get(saleItemInfos.size() - 1).info.equals("正在思考中....")) {
                saleItemInfos.get(saleItemInfos.size() - 1).info = info;
            } else {
                if (!TextUtils.isEmpty(info)) {
                    saleItemInfos.get(saleItemInfos.size() - 1).info = saleItemInfos.get(saleItemInfos.size() - 1).info + info;
                }
            }
            itemInfo.isMe = false;
            if (!TextUtils.isEmpty(info)) {
                saleItemInfos.get(saleItemInfos.size() - 1).info = info;
            }
        } else {
            if (!TextUtils.isEmpty(info) && !TextUtils.isEmpty(saleItemInfos.get(saleItemInfos.size() - 1).info)
                    && saleItemInfos.get(saleItemInfos.size() - 1).info.equals("正在思考中....")) {
                saleItemInfos.get(saleItemInfos.size() - 1).info = info;
            } else {
                if (!TextUtils.isEmpty(info)) {
                    saleItemInfos.get(saleItemInfos.size() - 1).info = saleItemInfos.get(saleItemInfos.size() - 1).info + info;
                }
            }
        }
        // Stores the latest status on the row, where the redraw handler and the adapter read it.
        saleItemInfos.get(saleItemInfos.size() - 1).status = status;
        if (buriedPointInfo.extra_message != null) {
            childItem = new ArrayList<>();
            if (buriedPointInfo.extra_type != null) {
                List<String> extraMessage = new ArrayList<>();
                // extra_type "3" carries an audio address, which is stored in localUrl and played
                // 1 s later by handler message 1.
                if (buriedPointInfo.extra_type.equals("3")) {
                    // 附带音频地址，延时播放
                    if (!TextUtils.isEmpty(buriedPointInfo.extra_message)) {
                        localUrl = buriedPointInfo.extra_message;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                } else if (buriedPointInfo.extra_type.equals("2")) {
                    if (!TextUtils.isEmpty(buriedPointInfo.extra_message)) {
                        JSONArray childs = JSONArray.parseArray(buriedPointInfo.extra_message);
                        for (Object o : childs) {
                            extraMessage.add(o.toString());
                        }
                        saleItemInfos.get(saleItemInfos.size() - 1).childStringItem = extraMessage;
                        saleItemInfos.get(saleItemInfos.size() - 1).extra_type = buriedPointInfo.extra_type;
                    }
                } else {
                    // Other types carry a JSON array of objects with pac_reco_id and
                    // pac_reco_name. The first entry's name and id become the row's childTitle and
                    // taskChildId, and for type "1" the whole list is attached too.
                    JSONArray extraDates = JSONArray.parseArray(buriedPointInfo.extra_message);
                    for (Object o : extraDates) {
                        TeamInfo.UserTarget itemData = new TeamInfo.UserTarget();
                        JSONObject extraObject = (JSONObject) o;
                        itemData.pac_reco_id = extraObject.getString("pac_reco_id");
                        itemData.pac_reco_name = extraObject.getString("pac_reco_name");
                        childItem.add(itemData);
                    }

                    if (childItem != null && childItem.size() > 0) {
                        if (buriedPointInfo.extra_type.equals("3") || buriedPointInfo.extra_type.equals("1")) {
                            saleItemInfos.get(saleItemInfos.size() - 1).childItem = childItem;
                            saleItemInfos.get(saleItemInfos.size() - 1).extra_type = buriedPointInfo.extra_type;
                        }
                        saleItemInfos.get(saleItemInfos.size() - 1).childTitle = childItem.get(0).pac_reco_name;
                        saleItemInfos.get(saleItemInfos.size() - 1).taskChildId = childItem.get(0).pac_reco_id;
                    }
                }
            }
        }
        // Status "2" ends the reply: input is re-enabled, and the full text of a replay reply is
        // posted once through putInfo.
        if (!TextUtils.isEmpty(status) && status.equals("2")) {
            if (isFUpan) {
                isFUpan = false;
                putInfo(saleItemInfos.get(saleItemInfos.size() - 1).info);
            }
            editText.setEnabled(true);
            editText.setHint("向我提问...");
            isEdit = true;
        }

        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Drops the first and last character of url, so a value wrapped in quote marks loses the
     * quotes. It then resets the player and prepares it asynchronously on a worker thread;
     * onPrepared starts playback.
     */
    private void initTotal(String url) {
        final String localUrl = url.substring(1, url.length() - 1);
        if (!TextUtils.isEmpty(url)) {
            LogUtil.i("url-" + url);
            if (player == null) {
                player = new MediaPlayer();
            }
            player.reset();
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        if (!TextUtils.isEmpty(localUrl)) {
                            player.setDataSource(localUrl);
                            player.prepareAsync();
                        }
                    } catch (Exception e) {
                        LogUtil.i("e===" + e.toString());
                        e.printStackTrace();
                    }
                }
            }.start();

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtil.i("durcation  " + player.getDuration());
                    mediaPlayer.start();
                }
            });
        }
    }

    /**
     * Plays localUrl from currentpos milliseconds. prepare blocks on a worker thread, onPrepared
     * seeks and starts, and on completion the player is released and nulled, so the next call
     * builds a new one.
     */
    public void play(final int currentpos) {
        if (player == null) {
            player = new MediaPlayer();
        }
        player.reset();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(localUrl)) {
                        player.setDataSource(localUrl);
                        player.prepare();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                //当prepare完成后，该方法触发，在这里我们播放音频
                if (player != null) {
                    player.seekTo(currentpos);
                }
                mediaPlayer.start();
            }
        });
        try {

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    player.release();
                    player = null;
                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }
    }

    /**
     * Connects the WebSocket on the /kbqa path after closing any earlier client, using port 8001
     * when MyApplication's isCs flag is set and 8000 otherwise. Send paths call it again to
     * reconnect after a failure; initData runs only on the first call.
     */
    private void intintServer() {
        String url;
        if(MyApplication.getIntance().isCs){
            url = "nlp.example:8001";
        }else{
            url = "nlp.example:8000";
        }
        try {
            if (client != null) {
                client.close();
            }
            client = new MyWebSocketClient("ws://" + url + "/kbqa");
            client.connect();
            LogUtil.i("log===" + url);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Registers this activity as the reply callback of the new client.
        client.setOnMessage(this);
        isEdit = true;
        if(!isCreat){
            initData();
        }
    }

    private boolean isCreat = false;
    private boolean isTouSu = true;
    /**
     * Item clicks of type 2 send the clicked text as a rec_que_ans query; other types and empty
     * text are ignored.
     */
    @Override
    public void onViewClick(int itemPosition, int type, String obj) {
        ServerJobInfo recJobInfo = null;
        if (type == 2) {
            if (!TextUtils.isEmpty(obj)) {
                recJobInfo = new ServerJobInfo();
                recJobInfo.name = "rec_que_ans";
                recJobInfo.isMe = true;
                editText.setText(obj);
                postMessage(editText.getText().toString(), true, recJobInfo);
            }
        }
    }

    /**
     * Sends one query and adds its rows. The payload holds query, restart (true only for the first
     * query), multi_turn, job, model and user_id. The user row is a video row with the job's title
     * and url when a url is set, otherwise the input box text, and it is added only when is is
     * true. An empty reply row is always appended for onGetMessage to fill.
     */
    private void postMessage(String info, boolean is, ServerJobInfo jobInfo) {
        // Any new send re-enables reply handling after clearData.
        isClear = false;
        // Drops the query without feedback while a reply is still pending.
        if(!isEdit){
            return;
        }
        Map<String, Object> queryInfo = new HashMap<>();
        queryInfo.put("query", info);

        if (restart) {
            queryInfo.put("restart", true);
            restart = false;
        } else {
            queryInfo.put("restart", false);
        }

        queryInfo.put("multi_turn", true);
        queryInfo.put("job", jobInfo);
        queryInfo.put("model", "spark");
        queryInfo.put("user_id", MyApplication.spUtil.get("account"));

        String json = new Gson().toJson(queryInfo);
        LogUtil.i("json==" + json);
        if (client != null) {
            if (client.isOpen()) {
                client.send(json);
                TeamInfo.Info itemInfo = new TeamInfo.Info();
                if (jobInfo != null) {
                    if (jobInfo.url != null) {
                        itemInfo.info = jobInfo.title;
                        itemInfo.messageType = "video";
                        itemInfo.url = jobInfo.url;
                    } else {
                        itemInfo.messageType = "text";
                        itemInfo.info = editText.getText().toString();
                    }
                } else {
                    itemInfo.messageType = "text";
                    itemInfo.info = editText.getText().toString();
                }
                itemInfo.isMe = true;
                if (is) {
                    saleItemInfos.add(itemInfo);
                    if (saleItemInfos.size() > 1) {
                        if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                            messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                        }
                    }
                    messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    scrollView.post(new Runnable() {
                        public void run() {
                            scrollView.fullScroll(scrollView.FOCUS_DOWN);
                        }
                    });
                }
                editText.setText("");
                editText.setHint("向我提问...");
                // Locks input until a reply with status "2" arrives.
                isEdit = false;
                TeamInfo.Info itemInfoNew = new TeamInfo.Info();
                itemInfoNew.messageType = "text";
                itemInfoNew.info = "";
                itemInfoNew.isMe = false;
                saleItemInfos.add(itemInfoNew);
                if (saleItemInfos.size() > 1) {
                    if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                        messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                    }
                }
                messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(scrollView.FOCUS_DOWN);
                    }
                });
                tvSendBtn.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_divider));
            } else {
                // With no open socket, nothing is added to the list: replay mode is cancelled, a
                // toast asks the user to resend, and a reconnect starts.
                isFUpan = false;
                ToastUtil.showCompletedToast(context, "链接断开，请重新发送");
                intintServer();
            }
        } else {
            isFUpan = false;
            ToastUtil.showCompletedToast(context, "链接断开，请重新发送");
            intintServer();
        }
    }

    /**
     * Builds the same kind of payload as postMessage but with no job or model key. The user row
     * and the empty reply row are added whether or not the send succeeds; on failure a reconnect
     * also starts.
     */
    private void sendMessage() {
        isClear = false;
        if(!isEdit){
            return;
        }
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            Map<String, Object> queryInfo = new HashMap<>();
            queryInfo.put("query", editText.getText().toString());

            if (restart) {
                queryInfo.put("restart", true);
                restart = false;
            } else {
                queryInfo.put("restart", false);
            }

            queryInfo.put("multi_turn", true);
            ServerInfo serviceJobInfo = new ServerInfo();
            serviceJobInfo.name = "ques_reco";
            queryInfo.put("user_id", MyApplication.spUtil.get("account"));

            String json = new Gson().toJson(queryInfo);
            LogUtil.i("json==" + json);
            if (client != null && client.isOpen()) {
                client.send(json);
            } else {
                isEdit = true;
                ToastUtil.showCompletedToast(context, "链接断开，请重新发送");
                intintServer();
            }
            TeamInfo.Info itemInfo = new TeamInfo.Info();
            itemInfo.messageType = "text";
            itemInfo.info = editText.getText().toString();
            itemInfo.isMe = true;
            saleItemInfos.add(itemInfo);
            if (saleItemInfos.size() > 1) {
                if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                    messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                }
            }
            messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.fullScroll(scrollView.FOCUS_DOWN);
                }
            });

            editText.setText("");
            editText.setHint("向我提问...");
            isEdit = false;

            TeamInfo.Info itemInfoNew = new TeamInfo.Info();
            itemInfoNew.messageType = "text";
            itemInfoNew.info = "";
            itemInfoNew.isMe = false;
            saleItemInfos.add(itemInfoNew);
            if (saleItemInfos.size() > 1) {
                if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                    messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                }
            }
            messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.fullScroll(scrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Posts a replay record built from the final reply text. userType is "2" for identity "TL",
     * "1" for "TSR", and "3" for "UM" or when studyTime is "UM"; anything else keeps "1". A
     * response with code "0" broadcasts "refush_performancetracking" to receivers registered for
     * that action.
     */
    public void putInfo(String improve) {
        Map<String, Object> improveInfo = new HashMap<>();
        improveInfo.put("userId", MyApplication.spUtil.get("account"));
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "3";
            }
        }
        improveInfo.put("userType", userType);
        improveInfo.put("replayTime", TimeUtil.getTime());
        improveInfo.put("goodJob", "");
        improveInfo.put("badJob", "");
        // taskChildId is sent only when the application holds a non-empty task id.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            improveInfo.put("taskChildId", MyApplication.getIntance().taskId);
        }
        improveInfo.put("improve", improve);
        String json = new Gson().toJson(improveInfo);
        try {
            // The Gson map is rebuilt as an org.json object because the Volley helper takes a JSON
            // object body.
            myJsonObject = new org.json.JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.example:9001/jt/replay/createReplay", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_performancetracking");
                    MyServerDetailsActivity.this.sendBroadcast(intent);
                }
            }
        });
    }

    private EditText etContent;
    private TextView addFriend, tvDiss, tvSend, tvClear;
    private LinearLayout llTouSu, llClear, llAdd;
    private ImageView ivClear;

    private View AddView;
    /**
     * Inflates the menu popup once, with its add section, a clear-history entry and a complaint
     * form. Typing in the form hides the add section and colors the send text, and addFriend
     * switches to the form.
     */
    private void initAddView() {
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_tousu, null);
        addFriend = (TextView) AddView.findViewById(R.id.pop_addfriend);
        llTouSu = (LinearLayout) AddView.findViewById(R.id.ll_tousu);
        llAdd = (LinearLayout) AddView.findViewById(R.id.ll_add);
        tvDiss = (TextView) AddView.findViewById(R.id.tv_diss);
        tvSend = (TextView) AddView.findViewById(R.id.tv_send);
        etContent = (EditText) AddView.findViewById(R.id.et_content);
        ivClear = (ImageView) AddView.findViewById(R.id.iv_clear);
        llClear = (LinearLayout) AddView.findViewById(R.id.ll_clear);
        ivClear.setColorFilter(getResources().getColor(R.color.white));

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(MyServerDetailsActivity.this.getResources().getColor(R.color.newred));
                }
            }
        });

        // These clicks reach onClick through its tv_diss, tv_send and ll_clear cases.
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        llClear.setOnClickListener(this);

        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTouSu = true;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posts the complaint text as type "1". Its contentId is "ai" followed by the current epoch
     * milliseconds, so two posts in the same millisecond share an id. The success callback hides
     * the loading dialog and shows a toast on code "0".
     */
    public void ComplaintConsulta() {
        Map<String, Object> upData = new HashMap<>();
        upData.put("contentId", "ai" + System.currentTimeMillis());
        upData.put("userId", MyApplication.spUtil.get("account"));
        upData.put("content", etContent.getText().toString());
        upData.put("type", "1");
        String json = new Gson().toJson(upData);
        try {
            myJsonObject = new org.json.JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.example:8088/telephone-operator/consultation/complaintConsultation.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo informationInfo = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (informationInfo.code.equals("0")) {
                    ToastUtil.showTest(MyServerDetailsActivity.this.context, "投诉成功");
                }
            }
        });
    }
}
