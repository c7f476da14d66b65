/*
 * Runs a voice-driven practice chat screen. The user's speech is turned into text by a speech
 * recognizer and sent as JSON over a WebSocket, and the replies streamed back are written into one
 * RecyclerView list, with optional audio playback and speech synthesis. saleItemInfos is the
 * single conversation list the adapter shows: a send appends an empty reply placeholder,
 * onGetMessage fills the last entry, and a delayed handler message refreshes the rows. isEdit
 * gates sending; it is cleared after each send and set again by a reply with status "2", by a
 * finished recognition, or by reopening the socket. Opening the socket schedules the first
 * postMessage one second later, and onDestroy saves the conversation to preferences and shuts down
 * the socket, recognizer, synthesizer and player.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SpeechMessageDetailsListAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.HomeTypeListInfo;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.ServerInfo;
import com.ellavik.neiquan.company.info.ServerJobInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PixelUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.recoder.AudioRecorder;
import com.ellavik.neiquan.company.util.recoder.FileUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;
import com.ellavik.neiquan.company.widget.MyWebSocketClient;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * One object serves as the socket's message callback, the click handler for the bound views and
 * the adapter's item-click listener, so all three paths change the same fields below.
 */
public class SpeechServerDetailsActivity extends BaseActivity implements MyWebSocketClient.onGetMessage, View.OnClickListener, SpeechMessageDetailsListAdapter.OnItemViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    @BindView(R.id.rl_pause)
    RelativeLayout rlPause;
    private PopupWindow window;
    private SpeechMessageDetailsListAdapter messageDetailsListAdapter;
    /**
     * The conversation shown by the adapter; every path reads or edits its last element, so it
     * must hold at least one entry before onGetMessage or handler message 0 runs.
     */
    private List<TeamInfo.Info> saleItemInfos = new ArrayList<TeamInfo.Info>();
    private List<TeamInfo.UserTarget> childItem = new ArrayList<>();
    private List<PracticeTemplateInfo.Info> sceneContentList;
    private LinearLayoutManager layoutManager;
    private String taskTitle;
    private TextView tvClear;
    private View viewSubmit;
    private static final String TAG = "tag";
    /**
     * Accumulates partial recognition text until the final recognizer callback sends it and resets
     * it to empty.
     */
    private String strContent = "";
    /**
     * Audio address taken from an extra_type "3" reply; handler message 1 and play() read it.
     */
    private String localUrl;
    private boolean isOpen = false;
    private MyWebSocketClient client;
    /**
     * True only until the first message is built, so only that message carries restart=true plus
     * the kycs and type fields.
     */
    private boolean restart = true;
    private boolean isSend = false;
    /**
     * Send gate: sendMessage and postMessage return at once while it is false, and it is false
     * from a successful send until a status "2" reply, a reconnect or the end of a recognition.
     */
    private boolean isEdit = true;
    /**
     * Set by clearData to make onGetMessage and handler message 0 ignore incoming data; the next
     * send clears it.
     */
    private boolean isClear = false;
    /**
     * Set when a status "0" reply arrives and cleared when the user touches the list; while true,
     * each refresh scrolls the page to the bottom.
     */
    private boolean isScroll = false;
    private boolean isCreat = false;
    /**
     * Queue of scripted entries; after each recording the head is moved into the conversation and
     * removed.
     */
    private List<TeamInfo.Info> infos = new ArrayList<>();
    private String id, name;
    private String fenshu, type;
    /**
     * startTIme marks screen entry; thisTime is reset whenever a scripted prompt is shown, so
     * netSoundtoAliyun can measure answer length from it.
     */
    private long startTIme, thisTime;
    private Context context = this;
    /**
     * Keywords from the launching intent, sent once with the opening message.
     */
    private ArrayList<String> kyc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_speech_server_bot);
        ButterKnife.bind(this);
        // The speech utility has to be created before any recognizer or synthesizer object, which
        // are built later in initSpeachtoText and speechText.
        SpeechUtility.createUtility(context, "appid=YOUR_APP_ID");
        kyc = getIntent().getStringArrayListExtra("kyc");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        fenshu = getIntent().getStringExtra("fenshu");
        // Both clocks start at the same moment, so a first recording's duration is measured from
        // screen entry.
        startTIme = System.currentTimeMillis();
        thisTime = System.currentTimeMillis();
        type = getIntent().getStringExtra("type");
        taskTitle = getIntent().getStringExtra("title");
        initView();
        initChargeView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("智能陪练");
        tvTips.setText("此功能底层运用星火认知大模型(备案号-Anhui-XingHuoRenZhiDaMoXing- 20230823)\n禁止利用此功能从事违法活动相关");

        // Releases any earlier player before replacing it, so two native players are never held at
        // once on this path.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // Connecting here also starts the one-second timer that sends the opening message.
        intintServer();

        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // tracking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // scrollY > 0 is taken as scrolled down; the page counts as at the bottom when
                    // the scroll offset plus the visible height equals the content height.
                    if (scrollY > 0) {
                        Log.d("scrollview", "ScrollView"
                                + "向下滑动");
                        if (scrollView.getScrollY() + scrollView.getHeight() == scrollView.getChildAt(0).getHeight()) {
                            Log.d("scrollview", "已经在底部");

                        } else {
                            Log.d("scrollview", "还未到底部");
                            int conHeight = scrollView.getChildAt(0).getHeight();
                            // Compares the content height with the screen height less 100dp,
                            // converted to pixels for this device.
                            int scrollHeight = PixelUtil.getScreenHeight(context) - Util.dip2px(context, 100);

                            if (conHeight > scrollHeight) {
                                if (isScroll) {

                                }
                            } else {

                            }
                        }
                    } else {
                        Log.d("scrollview", "ScrollView"
                                + "向上滑动");
                        if (scrollView.getScrollY() + scrollView.getHeight() == scrollView.getChildAt(0).getHeight()) {
                            Log.d("scrollview", "已经在底部");
                        } else {
                            Log.d("scrollview", "还未到底部");
                            int conHeight = scrollView.getChildAt(0).getHeight();
                            int scrollHeight = PixelUtil.getScreenHeight(context);
                        }
                    }
                }
            });
        }
        // A finger-down on the list clears isScroll, so streamed replies stop pulling the page to
        // the bottom while the user reads; returning false lets the list still handle the touch.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {

                    if (isScroll) {
                        isScroll = false;
                    }
                }
                return false;
            }
        });

    }

    @Override
    @OnClick({R.id.title_back, R.id.rl_play, R.id.iv_pause, R.id.tv_no})
    public void onClick(View view) {
        ServerJobInfo serverJobInfo = new ServerJobInfo();
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.tv_no:
                finish();
                break;
            case R.id.rl_play:
                // Without RECORD_AUDIO this only asks for it (request code 0); the popup and
                // recognizer start only when the permission is already held at tap time.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                } else {
                    visPopup();
                }
                break;
            case R.id.iv_pause:
                // The pause branch does its work only when a recorder exists; the popup dismissal
                // and bottom-bar display at the end run in either case.
                if (audioRecorder != null) {
                    audioRecorder.stopRecord(context);

                    try {
                        // Blocks the UI thread for half a second so the stopped recorder can
                        // finish writing its WAV file before the file list is read.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (FileUtils.getWavFiles() != null && FileUtils.getWavFiles().size() > 0) {
                        // Runs before the voice entry is added, so the record built there
                        // describes the previous last entry, the prompt being answered.
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        TeamInfo.Info serverAudioInfo = new TeamInfo.Info();
                        serverAudioInfo.messageType = "video";
                        serverAudioInfo.url = FileUtils.getWavFiles().get(0).getAbsolutePath();
                        serverAudioInfo.isMe = true;
                        saleItemInfos.add(serverAudioInfo);
                        // The row before the new one is redrawn only when it is not the user's,
                        // and only the new last row is refreshed as well.
                        if (saleItemInfos.size() > 1) {
                            if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                                messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                            }
                        }
                        messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                        // Adds the same path to the app-wide submitLuYin list, after
                        // netSoundtoAliyun has already added it there once.
                        if (MyApplication.getIntance().submitLuYin != null) {
                            MyApplication.getIntance().submitLuYin.add(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        } else {
                            MyApplication.getIntance().submitLuYin = new ArrayList<>();
                            MyApplication.getIntance().submitLuYin.add(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        }


                        // When scripted entries remain, the head of the queue becomes the next
                        // visible prompt.
                        if (infos != null && infos.size() > 0) {
                            saleItemInfos.add(infos.get(0));

                            messageDetailsListAdapter.notifyDataSetChanged();

                            // An entry with system audio is played through mHandler message 1
                            // after one second, giving the list time to lay out the new row;
                            // otherwise its text is spoken by the synthesizer.
                            if (!TextUtils.isEmpty(infos.get(0).systemAudioUrl)) {
                                mHandler.sendEmptyMessageDelayed(1, 1000);
                            } else {
                                speechText(infos.get(0).info);
                            }

                            // Restarting the clock here means the next recording's audioTime
                            // counts from when this prompt appeared.
                            thisTime = System.currentTimeMillis();
                            infos.remove(0);
                        } else {
                            // With the queue empty, recording is disabled and the end panel is
                            // shown.
                            rlPlay.setEnabled(false);
                            rlEnd.setVisibility(View.VISIBLE);
                        }
                    }
                    // Dropping the recorder and clearing the app-wide PCM and WAV lists prepares
                    // for the next recording.
                    audioRecorder = null;
                    MyApplication.getIntance().pcmfileList.clear();
                    MyApplication.getIntance().wavFileList.clear();
                    rlPlay.setVisibility(View.VISIBLE);
                    rlPause.setVisibility(View.GONE);
                }
                if (sharePop != null) {
                    sharePop.dismiss();
                }
                llBtm.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets only kyc, name and type, so id, fenshu and title read in onCreate are null when
     * launched this way; the context is cast to Activity, so a non-Activity context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, ArrayList<String> kyc, String name, String type) {
        Intent intent = new Intent(context, SpeechServerDetailsActivity.class);
        intent.putStringArrayListExtra("kyc", kyc);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops synthesis first so no speech continues after the screen closes.
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }

        BuriedPointInfo buriedPointInfo = new BuriedPointInfo();

        // The whole conversation is stored as JSON under "MessageInfo"; clearData writes an empty
        // record to the same key.
        buriedPointInfo.messageList = saleItemInfos;

        String fromgsonmemberPointInfo = new Gson().toJson(buriedPointInfo);
        MyApplication.spUtil.put("MessageInfo", fromgsonmemberPointInfo);

        // Closes the socket only when it reports open; stopPracticing then cancels any running
        // recognition.
        if (client != null && client.isOpen()) {
            client.close();
        }
        stopPracticing();
        if (mIat != null) {
            mIat.destroy();
            mIat = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onGetMessage(String message, String status, HomeTypeListInfo homeTypeListInfo) {
        // While a clear is in progress, replies are dropped entirely, including their extra data.
        if (isClear) {
            return;
        }
        TeamInfo.Info info = new TeamInfo.Info();

        LogUtil.i("messageDetails===" + message);

        // This new object is not added to saleItemInfos; every change below goes to the last entry
        // of the list.
        info.messageType = "text";
        info.status = status;
        // With status "0" a non-empty message ends up as the entry's whole text, because the line
        // after the append overwrites it; for example, last text "Hello" and message " there"
        // gives "Hello there" and then " there".
        if (!TextUtils.isEmpty(status) && status.equals("0")) {
            isScroll = true;
            // The "thinking" text is replaced instead of appended to, so the placeholder never
            // stays in front of the reply.
            if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(saleItemInfos.get(saleItemInfos.size() - 1).info) && saleItemInfos.get(saleItemInfos.size() - 1).info.equals("正在思考中....")) {
                saleItemInfos.get(saleItemInfos.size() - 1).info = message;
            } else {
                if (!TextUtils.isEmpty(message)) {
                    saleItemInfos.get(saleItemInfos.size() - 1).info = saleItemInfos.get(saleItemInfos.size() - 1).info + message;
                }
            }
            info.isMe = false;
            if (!TextUtils.isEmpty(message)) {
                saleItemInfos.get(saleItemInfos.size() - 1).info = message;
            }
        } else {
            // For other statuses, chunks are appended; since postMessage creates the placeholder
            // with "", the first chunk "Hi" yields "" + "Hi" = "Hi" and a second "!" yields "Hi!".
            if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(saleItemInfos.get(saleItemInfos.size() - 1).info) && saleItemInfos.get(saleItemInfos.size() - 1).info.equals("正在思考中....")) {
                saleItemInfos.get(saleItemInfos.size() - 1).info = message;
            } else {
                if (!TextUtils.isEmpty(message)) {
                    saleItemInfos.get(saleItemInfos.size() - 1).info = saleItemInfos.get(saleItemInfos.size() - 1).info + message;
                }
            }
        }
        // The status is copied onto the entry so handler message 0 can read it from the list.
        saleItemInfos.get(saleItemInfos.size() - 1).status = status;
        if (homeTypeListInfo.extra_message != null) {
            List<TeamInfo.UserTarget> teamUsers = new ArrayList<>();
            childItem = new ArrayList<>();
            if (homeTypeListInfo.extra_type != null) {
                List<String> childStringItems = new ArrayList<>();
                // Type "3" carries an audio address; it is stored and played one second later
                // through handler message 1.
                if (homeTypeListInfo.extra_type.equals("3")) {
                    if (!TextUtils.isEmpty(homeTypeListInfo.extra_message)) {
                        localUrl = homeTypeListInfo.extra_message;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                } else if (homeTypeListInfo.extra_type.equals("2")) {
                    // Type "2" carries a JSON array of strings; for example, ["A","B"] becomes the
                    // entry's child string list ["A","B"].
                    if (!TextUtils.isEmpty(homeTypeListInfo.extra_message)) {
                        for (Object o : JSONArray.parseArray(homeTypeListInfo.extra_message)) {
                            childStringItems.add(o.toString());
                        }
                        saleItemInfos.get(saleItemInfos.size() - 1).childStringItem = childStringItems;
                        saleItemInfos.get(saleItemInfos.size() - 1).extra_type = homeTypeListInfo.extra_type;
                    }

                } else {
                    // Any other type is parsed as an array of objects; each element must be a JSON
                    // object with pac_reco_id and pac_reco_name, or the cast fails.
                    for (Object o : JSONArray.parseArray(homeTypeListInfo.extra_message)) {
                        TeamInfo.UserTarget item = new TeamInfo.UserTarget();
                        JSONObject jobj = (JSONObject) o;
                        item.pac_reco_id = jobj.getString("pac_reco_id");
                        item.pac_reco_name = jobj.getString("pac_reco_name");
                        childItem.add(item);
                    }

                    // The first parsed item also becomes the entry's child title and task id,
                    // whatever the type; the whole item list is attached only for type "1".
                    if (childItem != null && childItem.size() > 0) {
                        if (homeTypeListInfo.extra_type.equals("3") || homeTypeListInfo.extra_type.equals("1")) {
                            saleItemInfos.get(saleItemInfos.size() - 1).childItem = childItem;
                            saleItemInfos.get(saleItemInfos.size() - 1).extra_type = homeTypeListInfo.extra_type;
                        }

                        saleItemInfos.get(saleItemInfos.size() - 1).childTitle = childItem.get(0).pac_reco_name;
                        saleItemInfos.get(saleItemInfos.size() - 1).taskChildId = childItem.get(0).pac_reco_id;

                    }
                }
            }

        }
        // Status "2" marks the reply as finished and reopens sending.
        if (!TextUtils.isEmpty(status) && status.equals("2")) {
            isEdit = true;
        }
        // Every reply schedules a redraw one second later instead of updating the rows directly.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Message 0 redraws the last rows, message 1 plays localUrl, and message 3 sends the opening
     * message once the socket has had a second to connect.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (isClear) {
                        return;
                    }
                    if (saleItemInfos.get(saleItemInfos.size() - 1).status != null) {
                        if (saleItemInfos.get(saleItemInfos.size() - 1).status.equals("2")) {

                        }
                    }
                    // Redraws the row before the last when it is a reply, then the last row, which
                    // holds the streaming text.
                    if (saleItemInfos.size() > 1) {
                        if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                            messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                        }
                    }
                    messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
                    recyclerView.requestLayout();
                    // Scrolling is posted so it runs after the new layout, and only while isScroll
                    // is still set.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isScroll) {

                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        }
                    });
                    String lastStatus = saleItemInfos.get(saleItemInfos.size() - 1).status;
                    break;
                case 1:
                    initTotal(localUrl);
                    break;
                case 3:
                    // The opening message has an empty answer and isWriteShow false, so no user
                    // entry is shown, only the reply placeholder.
                    postMessage("", false, null);
                    break;
            }
        }
    };

    // 语音识别对象
    private SpeechRecognizer mIat;
    // 语音合成对象
    private SpeechSynthesizer mTts;
    private PopupWindow sharePop;
    private View chargeView;
    private SeekBar adaSeekBar;
    private MediaPlayer player;

    private AudioRecorder audioRecorder;
    private ImageView ivAdmin;

    private AnimationDrawable animationDrawable;

    /**
     * The popup view is inflated once; its image background must be an AnimationDrawable for the
     * cast to succeed.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_message, null);
        ivAdmin = chargeView.findViewById(R.id.iv_admin);
        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();
    }

    /**
     * Shows the listening popup; recognition starts only when the animation was not already
     * running, so a repeated tap while listening does not start a second session.
     */
    private void visPopup() {
        sharePop = PopupWindowUtil.showPopImg(context, chargeView, null);

        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
            initSpeachtoText();
        }
    }

    /**
     * 语音识别参数设置
     */
    private void initSpeachtoText() {
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        if (mIat == null) {
            // The recognizer is created lazily and reused; its init result arrives in
            // mInitListener.
            mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        }
        if (mIat != null) {
            /**
             * 设置语言
             */
            mIat.setParameter("language", "zh_cn");
            /**
             * 设置语言区域
             */
            mIat.setParameter("accent", "mandarin");
            // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
            mIat.setParameter("vad_bos", "2000");
            // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
            mIat.setParameter("vad_eos", "2000");
            // Audio is requested as 16 kHz PCM.
            mIat.setParameter("sample_rate", "16000");
            mIat.setParameter("audio_format", "pcm");
            // createTempFile adds a random part between the timestamp prefix and ".pcm", so files
            // from the same second do not overwrite each other.
            String filename = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
            File file = null;
            try {
                file = File.createTempFile(filename, ".pcm", MyApplication.getIntance().PCM_FILE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The file is recorded in two app-wide lists only when it was created; an IOException
            // leaves both lists unchanged.
            if (file != null) {
                MyApplication.getIntance().pcmfileList.add(file);
                MyApplication.getIntance().jiqifileList.add(file);
            }

            // Results, errors and end-of-speech arrive in recognizerListener.
            mIat.startListening(recognizerListener);

        }
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // Code 0 means success; any other code is shown to the user in a long toast.
            Log.e(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Toast.makeText(SpeechServerDetailsActivity.this, "初始化失败，错误码：" + code, Toast.LENGTH_LONG).show();
            }
        }
    };


    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        //开始录音
        @Override
        public void onBeginOfSpeech() {
            Log.e(TAG, "onBeginOfSpeech开始录音 ");
        }

        //结束录音
        @Override
        public void onEndOfSpeech() {
            // When speech ends, the popup is closed and listening stopped so the recognizer can
            // deliver its final result.
            Log.e(TAG, "onEndOfSpeech" + "结束录音 ");
            if (sharePop != null) {
                sharePop.dismiss();
            }

            if (mIat != null) {
                mIat.stopListening();
            }
            llBtm.setVisibility(View.VISIBLE);
        }

        //音频数据回调
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            Log.e(TAG, "onResult");

            // The flag b marks the last result: each earlier result becomes its own user bubble
            // and is added to strContent, and the last one sends the total; for example, "你好" then
            // "世界" gives two bubbles and sends "你好世界".
            if (!b) {
                String str = parseVoice(recognizerResult.getResultString());
                strContent = strContent + str;
                TeamInfo.Info info = new TeamInfo.Info();
                info.messageType = "text";
                info.info = str;
                info.isMe = true;
                saleItemInfos.add(info);
                recyclerView.scrollToPosition(saleItemInfos.size() - 1);

                if (messageDetailsListAdapter != null) {
                    messageDetailsListAdapter.notifyDataSetChanged();
                }

                Log.e(TAG, "onResult" + str);

            } else if (!TextUtils.isEmpty(strContent)) {
                // isEdit is forced true so the send goes out even if the previous reply never
                // reached status "2"; isWriteShow is false because the bubbles were already added.
                isEdit = true;
                postMessage(strContent, false, null);
                strContent = "";
            }
        }

        //错误时的回调
        @Override
        public void onError(SpeechError speechError) {
            Log.e(TAG, "onError==" + speechError.toString());
            // The retry button only closes the dialog; the exit button removes this screen from
            // the application's list and finishes it.
            new AlertDialog.Builder(SpeechServerDetailsActivity.this).setTitle("温馨提示")
                    .setMessage("音频识别出现了点小问题，点击重试重新开始本轮对话")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("退出练习", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyApplication.delete(ProjectUtil.getClassName(context));
                    finish();
                }
            }).create().show();
        }

        //扩展的事项
        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            Log.e(TAG, "onResult");

        }
    };

    /**
     * Cancel discards any session in progress; stopListening follows as a second stop request.
     */
    public void stopPracticing() {
        if (mIat != null) {
            mIat.cancel();
        }
        if (mIat != null) {
            mIat.stopListening();
        }
    }

    /**
     * Joins the first candidate word of each segment; for example, ws
     * [{cw:[{w:"你"}]},{cw:[{w:"好"}]}] gives "你好".
     */
    public String parseVoice(String resultString) {
        Gson gson = new Gson();
        MessgeDetailsActivity.Voice voiceBean = gson.fromJson(resultString, MessgeDetailsActivity.Voice.class);

        StringBuffer sb = new StringBuffer();
        for (MessgeDetailsActivity.Voice.WSBean wsBean : voiceBean.ws) {
            String word = wsBean.cw.get(0).w;//识别结果中的一个词
            sb.append(word);
        }

        return sb.toString();
    }


    /**
     * Builds a fresh adapter over the current list and scrolls to the last entry after layout;
     * isCreat records that this ran.
     */
    private void initData() {
        isCreat = true;
        messageDetailsListAdapter = new SpeechMessageDetailsListAdapter(context);

        recyclerView.setAdapter(messageDetailsListAdapter);
        messageDetailsListAdapter.refresh(saleItemInfos);
        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * isClear makes incoming replies be ignored until the next send; the stored conversation is
     * overwritten with an empty record.
     */
    private void clearData() {
        isEdit = true;
        isClear = true;
        BuriedPointInfo buriedPointInfo = new BuriedPointInfo();
        TeamInfo.Info info1 = new TeamInfo.Info();

        BuriedPointInfo buriedPointInfo1 = new BuriedPointInfo();
        String fromgsonmemberPointInfo1 = new Gson().toJson(buriedPointInfo1);
        MyApplication.spUtil.put("MessageInfo", fromgsonmemberPointInfo1);

        // The visible list becomes the message list of a new, empty BuriedPointInfo, and a new
        // adapter is bound to it.
        saleItemInfos = buriedPointInfo.messageList;

        messageDetailsListAdapter = new SpeechMessageDetailsListAdapter(context);

        recyclerView.setAdapter(messageDetailsListAdapter);
        messageDetailsListAdapter.refresh(saleItemInfos);
        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
    }

    /**
     * Sends a free-text query with multi_turn=true, in the same gated way as postMessage.
     */
    private void sendMessage(String sendText) {
        isClear = false;
        if (!isEdit) {
            return;
        }
        if (!TextUtils.isEmpty(sendText)) {
            Map map = new HashMap<>();
            map.put("query", sendText);
            // Only the first query after start carries restart=true; every later one sends false.
            if (restart) {
                map.put("restart", true);
                restart = false;
            } else {
                map.put("restart", false);
            }
            map.put("multi_turn", true);
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.name = "ques_reco";
            map.put("user_id", MyApplication.spUtil.get("account"));
            String json = new Gson().toJson(map);
            LogUtil.i("json==" + json);

            // When the socket is closed, the text is not sent, the user is told to resend and a
            // new connection is opened, yet the bubbles below are still added.
            if (client != null && client.isOpen()) {
                client.send(json);
            } else {
                isEdit = true;
                ToastUtil.showCompletedToast(context, "链接断开，请重新发送");
                intintServer();
            }

            TeamInfo.Info info = new TeamInfo.Info();
            info.messageType = "text";
            info.info = sendText;
            info.isMe = true;
            saleItemInfos.add(info);
            if (saleItemInfos.size() > 1) {
                if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                    messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                }
            }
            messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
            recyclerView.scrollToPosition(saleItemInfos.size() - 1);

            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
            // Sending stays blocked until the reply finishes or the connection is rebuilt.
            isEdit = false;

            // The empty reply placeholder that onGetMessage will fill as chunks arrive.
            TeamInfo.Info info2 = new TeamInfo.Info();
            info2.messageType = "text";
            info2.info = "";
            info2.isMe = false;
            saleItemInfos.add(info2);
            if (saleItemInfos.size() > 1) {
                if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                    messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                }
            }
            messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
            recyclerView.scrollToPosition(saleItemInfos.size() - 1);

            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Sends an answer message; isWriteShow decides whether a user bubble is added, and serverInfo1
     * with a url turns that bubble into a voice entry.
     */
    private void postMessage(String sendText, boolean isWriteShow, ServerJobInfo serverInfo1) {
        isClear = false;
        if (!isEdit) {
            return;
        }
        Map map = new HashMap<>();

        map.put("answer", sendText);
        // Only the first message carries restart=true, the kycs and a type code: type "2" maps to
        // "13115", and type "1", any other value or none map to "133".
        if (restart) {
            map.put("restart", true);
            map.put("kycs", kyc);
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                map.put("type", "133");
            } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
                map.put("type", "13115");
            } else {
                map.put("type", "133");
            }
            restart = false;
        } else {
            map.put("restart", false);
        }
        map.put("user_id", MyApplication.spUtil.get("account"));

        String json = new Gson().toJson(map);

        // Entries are added only after a successful send; on a closed socket nothing changes and a
        // dialog offers to reconnect.
        if (client != null && client.isOpen()) {
            //发送服务器数据
            LogUtil.i("json==" + json);
            client.send(json);

            TeamInfo.Info info = new TeamInfo.Info();
            // With a url the bubble shows serverInfo1's title and audio; otherwise it shows the
            // sent text.
            if (serverInfo1 != null && serverInfo1.url != null) {
                info.info = serverInfo1.title;
                info.messageType = "video";
                info.url = serverInfo1.url;

            } else {
                info.messageType = "text";
                info.info = sendText;
            }

            info.isMe = true;
            if (isWriteShow) {
                saleItemInfos.add(info);
                if (saleItemInfos.size() > 1) {
                    if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                        messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                    }
                }
                messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }

            // From here until the reply finishes, further sends return early.
            isEdit = false;
            // 占位的对方回复消息
            TeamInfo.Info info2 = new TeamInfo.Info();
            info2.messageType = "text";
            info2.info = "";
            info2.isMe = false;
            saleItemInfos.add(info2);
            // The adapter is created lazily here, so the opening message is what first binds the
            // list and registers this activity for item clicks.
            if (messageDetailsListAdapter == null) {
                messageDetailsListAdapter = new SpeechMessageDetailsListAdapter(context);
                recyclerView.setAdapter(messageDetailsListAdapter);
                messageDetailsListAdapter.refresh(saleItemInfos);
                messageDetailsListAdapter.setOnItemViewClickListener(this);
            }
            if (saleItemInfos.size() > 1) {
                if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                    messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                }
            }
            // The size check keeps the refresh and scroll from using index -1.
            if (saleItemInfos.size() > 0) {
                messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
            }

            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        } else {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("链接断开，请重新发送").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    intintServer();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create().show();
        }
    }

    /**
     * The address arrives wrapped in quotes, so one character is cut from each end; for example,
     * "\"a.mp3\"" becomes "a.mp3", and any string shorter than two characters makes substring
     * throw.
     */
    private void initTotal(String url) {
        // 去掉首尾各一个字符（服务端返回的地址带引号）
        final String trimmedUrl = url.substring(1, url.length() - 1);
        if (!TextUtils.isEmpty(url)) {
            LogUtil.i("url-" + url);
            if (player == null) {
                player = new MediaPlayer();
            }
            player.reset();
            // Setting the source and preparing run on a worker thread; the prepared listener
            // starts playback when preparation completes.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        if (!TextUtils.isEmpty(trimmedUrl)) {
                            player.setDataSource(trimmedUrl);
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
                public void onPrepared(MediaPlayer mp) {
                    LogUtil.i("durcation  " + player.getDuration());
                    mp.start();
                }
            });
        }
    }

    /**
     * Plays localUrl from currentpos in milliseconds: the source is set and prepared on a worker
     * thread, seekTo runs once prepared, and on completion the player is released and the field
     * set to null.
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
            public void onPrepared(MediaPlayer mp) {
                if (player != null) {
                    player.seekTo(currentpos);
                }
                mp.start();
            }
        });
        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.release();
                    player = null;
                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }

    }

    /**
     * The isCs flag picks which of two endpoints to use; after connecting, the listener is set,
     * sending is reopened and the opening message is scheduled one second later.
     */
    private void intintServer() {
        String url = "ws://nlp.example:8000/random-script-query";
        if (MyApplication.getIntance().isCs) {
            url = "ws://nlp.example:8001/random-script-query";
        }
        try {
            client = new MyWebSocketClient(url);
            client.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        client.setOnMessage(this);
        isEdit = true;
        handler.sendEmptyMessageDelayed(3, 1000);
    }

    /**
     * Connects to a separate answer endpoint with the same listener, but schedules no opening
     * message.
     */
    private void intintTipsServer() {
        try {
            client = new MyWebSocketClient("ws://nlp.example:8001/random-script-answer");
            client.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        client.setOnMessage(this);
        isEdit = true;
    }

    /**
     * Posts a replay record for the current account; improve is the only caller-supplied field and
     * the praise fields are sent empty.
     */
    public void putInfo(String improve) {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Identity "TL" maps to 2, "TSR" to 1 and "UM" to 3; no identity or any other value keeps
        // 1, though the "UM" test also checks the stored studyTime value.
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
        map.put("userType", userType);
        map.put("replayTime", TimeUtil.getTime());
        map.put("goodJob", "");
        map.put("badJob", "");
        // taskChildId is sent only when the app holds a task id.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            map.put("taskChildId", MyApplication.getIntance().taskId);
        }
        map.put("improve", improve);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new org.json.JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a reply with code "0", a refresh broadcast is sent so other screens can reload their
        // data; other codes do nothing.
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/replay/createReplay", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String volleyString) {
                Log.i("aa", "post请求成功" + volleyString);

                Gson gson = new Gson();

                TeamListInfo taskListInfo = gson.fromJson(volleyString.toString(), TeamListInfo.class);
                if (taskListInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_performancetracking");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Records a recording's path and a summary of the last conversation entry into the app-wide
     * submission lists.
     */
    private void netSoundtoAliyun(String url) {
        if (MyApplication.getIntance().submitLuYin != null) {
            MyApplication.getIntance().submitLuYin.add(url);
        } else {
            MyApplication.getIntance().submitLuYin = new ArrayList<>();
            MyApplication.getIntance().submitLuYin.add(url);
        }
        PracticeTemplateInfo.Info contentsItem = new PracticeTemplateInfo.Info();
        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            contentsItem.topicId = saleItemInfos.get(saleItemInfos.size() - 1).topicId;
            // Answer length in whole seconds since thisTime, by integer division; for example,
            // 12,500 ms gives "12".
            contentsItem.audioTime = ((System.currentTimeMillis() - thisTime) / 1000) + "";
            contentsItem.sceneContentTitle = saleItemInfos.get(saleItemInfos.size() - 1).info;
            contentsItem.topicTitle = saleItemInfos.get(saleItemInfos.size() - 1).info;
            contentsItem.systemAudioUrl = saleItemInfos.get(saleItemInfos.size() - 1).systemAudioUrl;
            contentsItem.sceneCategoryId = saleItemInfos.get(saleItemInfos.size() - 1).sceneCategoryId;
            MyApplication.getIntance().submitContent.add(contentsItem);
        }
    }

    /**
     * The synthesizer is created on first use and reused; voice, speed 40, volume 80 and cloud
     * engine are set before every utterance.
     */
    private void speechText(String source) {
        if (mTts == null) {
            mTts = SpeechSynthesizer.createSynthesizer(context, null); // 初始化合成对象
        }
        mTts.setParameter("voice_name", "1"); // 音色
        mTts.setParameter("speed", "40");
        mTts.setParameter("volume", "80");
        mTts.setParameter("engine_type", "cloud");
        String filename = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
        mTts.startSpeaking(source, mSynListener);// 合成语音
    }

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

    };

    /**
     * Message 0 moves the seek bar once a second while a player exists; message 1 plays or speaks
     * the last entry.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    // The loop stops by itself once the completion listener sets player to null.
                    if (player != null) {
                        int currentPosition = player.getCurrentPosition();
                        adaSeekBar.setProgress(currentPosition);
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    // The row view is null when the last row is not laid out on screen; the text
                    // is then spoken instead of played.
                    View child = layoutManager.findViewByPosition(saleItemInfos.size() - 1);
                    LogUtil.i("poss====" + saleItemInfos.size());
                    if (child != null) {
                        initPlay(saleItemInfos.get(saleItemInfos.size() - 1).systemAudioUrl, (SeekBar) child.findViewById(R.id.seekbar_left), (ImageView) child.findViewById(R.id.iv_left_icon));
                    } else {
                        speechText(saleItemInfos.get(saleItemInfos.size() - 1).info);
                    }
                    break;
            }
        }
    };

    /**
     * Replaces any current player, prepares url on a worker thread, and on prepared starts
     * playback, switches the icon, sets the bar's maximum to the duration and starts the progress
     * loop.
     */
    public void initPlay(String url, SeekBar seekBar, ImageView ivView) {
        adaSeekBar = seekBar;
        seekBar.setVisibility(View.VISIBLE);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(url)) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                ivView.setImageResource(R.mipmap.addsoundspeech_ing);
                seekBar.setMax(player.getDuration());
                seekBar.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessageDelayed(0, 1000);
                try {
                    // On completion the player is released and nulled, which also ends the
                    // progress loop, and the icon and bar are reset.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            player.release();
                            player = null;
                            ivView.setImageResource(R.mipmap.icon_blue_bofang);
                            seekBar.setProgress(0);
                        }
                    });
                } catch (Exception e) {
                    LogUtil.i("播放失败");
                }
            }
        });
    }

    /**
     * Acts only for click type 2 with a non-empty url, building a ServerJobInfo that stays local
     * to this method.
     */
    @Override
    public void onViewClick(int position, int type, String url) {
        if (type == 2) {
            if (!TextUtils.isEmpty(url)) {
                ServerJobInfo infoServer = new ServerJobInfo();
                infoServer.name = "rec_que_ans";
                infoServer.isMe = true;
            }
        }
    }
}
