/*
 * Runs an AI chat screen that exchanges JSON with a knowledge-base service over a WebSocket and
 * shows the conversation in a RecyclerView. onCreate builds the views: initView opens the socket,
 * wires keyboard sending and calls initData, which restores the history saved in shared
 * preferences. Each typed or spoken question adds a user bubble and a "正在思考中...." placeholder;
 * onGetMessage fills that placeholder from streamed replies and re-enables input on status "2".
 * Speech goes through an iFlytek recognizer whose partial results become bubbles and whose final
 * result is sent as one query. A popup sends complaint text over HTTP, and onDestroy saves the
 * list and closes the socket and recognizer.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MessageDetailsListAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.HomeTypeListInfo;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;
import com.ellavik.neiquan.company.widget.MyWebSocketClient;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AI对话
 */
public class MyServerActivity extends BaseActivity implements MyWebSocketClient.onGetMessage, View.OnClickListener {
    /**
     * The activity itself, used as the context for inflation, popups, toasts and HTTP calls.
     */
    private Context context = MyServerActivity.this;
    RecyclerView recyclerView;
    EditText editText;
    private MyWebSocketClient client;
    private MessageDetailsListAdapter messageDetailsListAdapter;
    /**
     * Backing list of chat bubbles; initData replaces it with the persisted list, after which
     * items are appended here and the adapter is only notified, not handed a new list.
     */
    private List<TeamInfo.Info> saleItemInfos = new ArrayList<>();
    TextView tvSendBtn;
    private TextView addFriend;
    ImageView back;
    TextView title;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * chargeView is the voice popup with its animation; AddView is the complaint popup opened from
     * the title icon.
     */
    private View chargeView,AddView;//对话pop
    private ImageView ivAdmin;
    private AnimationDrawable animationDrawable;
    private EditText etContent; //投诉建议内容
    private TextView tvDiss; //取消
    private TextView tvSend; //发送
    private LinearLayout llTouSu; //是否匿名
    private LinearLayout llAdd; //添加
    ImageView ivRightTitle; //设置
    /**
     * Holds whichever popup was shown last, voice or complaint, so onEndOfSpeech and the
     * cancel/send buttons dismiss that one.
     */
    private PopupWindow sharePop;
    /**
     * Accumulates partial speech results until the recognizer reports its last result, then is
     * sent and cleared.
     */
    private String strContent="";
    private boolean isTouSu=true;
    LinearLayout llBtm;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is posted one second after each reply chunk; several chunks queue several
            // refreshes, and each one redraws and scrolls to the newest bubble.
            if (msg.what == 0) {
                messageDetailsListAdapter.refresh();
                recyclerView.requestLayout();
                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                String status = saleItemInfos.get(saleItemInfos.size() - 1).status;
            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_myserver);
        ButterKnife.bind(this);

        // The speech SDK utility is created with the app id before any recognizer is created in
        // initSpeachtoText.
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");

        initView();
        initChargeView();


        // Both popups are inflated once here and reused; onClick assumes llAdd, llTouSu and
        // AddView already exist.
        initAddView();


    }

    @Override
    protected void initView() {
        super.initView();
        title=findViewById(R.id.title_title);
        title.setText("AI对话");
        back=findViewById(R.id.title_back);
        tvSendBtn=findViewById(R.id.send_btn);
        llBtm=findViewById(R.id.ll_btm);

        recyclerView = findViewById(R.id.recycleview);
        editText = findViewById(R.id.chat_message_input);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);

        // Host and port of the chat service; the isCs flag on the application switches to the
        // alternate port.
        String ressult="nlp.service.example:8000";//是否是测试环境

        if (MyApplication.getIntance().isCs){
            ressult="nlp.service.example:8001";
        }

        try {
            client = new MyWebSocketClient("ws://"+ressult+"/kbqa");
            client.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Replies are delivered to onGetMessage through this callback registration.
        client.setOnMessage(this);


        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action of the soft keyboard sends; every action returns false so
                // the default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        Map<String, String> map = new HashMap<>();

                        map.put("query", editText.getText().toString());
                        map.put("restart", "false");
                        map.put("multi_turn", "true");
                        map.put("model", "spark");
                        // The logged-in account stored in preferences is sent as the user id with
                        // every query.
                        map.put("user_id", MyApplication.spUtil.get("account"));
                        Gson gson = new Gson();
                        String json = gson.toJson(map);
                        LogUtil.i("json==" + json);

                        // Unlike postMessage, this path sends whenever client is non-null, without
                        // checking isConnectionClosed, and appends bubbles and clears the input
                        // without disabling it.
                        if (client != null) {
                            client.send(json);
                        }


                        TeamInfo.Info saleItemInfo = new TeamInfo.Info();
                        saleItemInfo.messageType = "text";
                        saleItemInfo.info = editText.getText().toString();
                        saleItemInfo.isMe = true;
                        // isMe 标记是客户sting 还是我发送sting
                        saleItemInfos.add(saleItemInfo);
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);

                        // The placeholder text must match the literal onGetMessage compares
                        // against, or the first reply chunk is appended to it instead of replacing
                        // it.
                        TeamInfo.Info saleItemInfo2 = new TeamInfo.Info();
                        saleItemInfo2.messageType = "text";
                        saleItemInfo2.info = "正在思考中....";
                        saleItemInfo2.isMe = false;
                        saleItemInfos.add(saleItemInfo2);
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                        messageDetailsListAdapter.notifyDataSetChanged();
                        editText.setText("");

                    }
                    return false;
                }
                return false;
            }
        });
        ivRightTitle=findViewById(R.id.title_iv);
        ivRightTitle.setImageDrawable(getResources().getDrawable(R.mipmap.point_nav_shequxq));
        ivRightTitle.setVisibility(View.VISIBLE);

        // initData runs last because it needs recyclerView, which is found above.
        initData();
    }

    /**
     * The cancel and send buttons of the complaint popup are not bound here; they reach this
     * method through setOnClickListener(this) in initAddView.
     */
    @OnClick({R.id.title_back, R.id.send_btn, R.id.title_iv, R.id.voice_input_switch})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_back:

                finish();

                break;
            case R.id.send_btn:
                // Empty input is ignored; type true tells postMessage to add the user bubble
                // itself.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    postMessage(editText.getText().toString(),true);

                }
                break;
            case R.id.voice_input_switch:

                // Without the recording permission only the request is made and no popup opens;
                // the user has to tap again once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 没有录音权限，动态申请
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                } else {
                    visPopup();

                    // The bottom input bar stays hidden while listening and is shown again in
                    // onEndOfSpeech.
                    llBtm.setVisibility(View.GONE);
                }
                break;



            // Opening the complaint popup always starts on the add row, with the complaint form
            // hidden.
            case R.id.title_iv:
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            // Dismisses first, then posts whatever text is in the complaint field.
            case R.id.tv_send:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);

                ComplaintConsulta();
                break;
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MyServerActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The whole list, including a pending placeholder, is saved as JSON under "MessageInfo" so
        // initData restores it on the next visit.
        BuriedPointInfo buriedPointInfo = new BuriedPointInfo();
        buriedPointInfo.messageList = saleItemInfos;
        Gson gson = new Gson();
        String json = gson.toJson(buriedPointInfo);
        MyApplication.spUtil.put("MessageInfo", json);

        if (client!=null){
            client.close();
        }

        // Stops any recognition session before releasing the recognizer.
        stopPracticing();
        if (mIat != null) {
            mIat.destroy();
        }
    }


    @Override
    public void onGetMessage(String message,String status,HomeTypeListInfo homeTypeListInfo) {

        TeamInfo.Info saleItemInfo = new TeamInfo.Info();
        saleItemInfo.messageType = "text";

        saleItemInfo.status=status;

        // Status "0" takes this branch; status null or any other value takes the else branch with
        // the same replace-or-append rule.
        if (!TextUtils.isEmpty(status)&&status.equals("0")){

            if (!TextUtils.isEmpty(saleItemInfos.get(saleItemInfos.size() - 1).info)&&saleItemInfos.get(saleItemInfos.size() - 1).info.equals("正在思考中....")) {
                saleItemInfos.get(saleItemInfos.size() - 1).info = message;
            }else{
                saleItemInfos.get(saleItemInfos.size() - 1).info = saleItemInfos.get(saleItemInfos.size() - 1).info + message;

            }

            // After this, the next statement sets the last bubble to this message alone, so under
            // status "0" the bubble holds only the latest chunk.
            saleItemInfo.isMe = false;

            // isMe 标记是客户sting 还是我发送sting
            saleItemInfos.get(saleItemInfos.size() - 1).info = message;
        }else{

            if (!TextUtils.isEmpty(saleItemInfos.get(saleItemInfos.size() - 1).info)&&saleItemInfos.get(saleItemInfos.size() - 1).info.equals("正在思考中....")) {
                saleItemInfos.get(saleItemInfos.size() - 1).info = message;
            }else{
                saleItemInfos.get(saleItemInfos.size() - 1).info = saleItemInfos.get(saleItemInfos.size() - 1).info + message;

            }
        }

        // Status "2" re-enables the input disabled in postMessage and restores the send button
        // background.
        if (!TextUtils.isEmpty(status)) {

            if (status.equals("2")) {

                editText.setEnabled(true);

                tvSendBtn.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
            }
        }
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
        }
        editText.requestFocus();
        // Hides the keyboard and schedules the handler to refresh the list one second later,
        // instead of refreshing here.
        handler.sendEmptyMessageDelayed(0,1000);
    }




    /**
     * 语音pop
     */
    private void visPopup() {

        // Shows the voice popup; recognition starts only when the animation exists and is not
        // already running, so a tap during a running animation starts no new session.
        sharePop = PopupWindowUtil.showPopImg(context, chargeView, null);

        if (animationDrawable != null && !animationDrawable.isRunning()) {//如果不为空 & 没有执行播放动画的操作，就执行。
            animationDrawable.start();//播放动画
            initSpeachtoText();
        }
    }


    /**
     * Receives speech events from the recognizer started in initSpeachtoText.
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {
        /**
         * 开始录音
         */
        public void onBeginOfSpeech() {
            Log.e("tag", "onBeginOfSpeech开始录音 ");
        }

        /**
         * 结束录音
         */
        public void onEndOfSpeech() {
            Log.e("tag", "onEndOfSpeech结束录音 ");

            // Closes the voice popup and brings back the bottom input bar.
            if (sharePop != null) {
                sharePop.dismiss();
            }
            llBtm.setVisibility(View.VISIBLE);


        }

        /**
         * 说话声音改变音量
         */
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.e("tag", "onResult");
            // Partial results each become their own user bubble and are added to strContent; the
            // last result sends the accumulated text, for example "今天" plus "天气" is sent as
            // "今天天气", then resets and stops listening.
            if (!isLast) {

                String text = parseVoice(results.getResultString());

                strContent += text;

                TeamInfo.Info saleItemInfox = new TeamInfo.Info();
                saleItemInfox.messageType = "text";
                saleItemInfox.info = text;
                // isMe 标记是客户sting 还是我发送sting
                saleItemInfox.isMe = true;

                saleItemInfos.add(saleItemInfox);

                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                messageDetailsListAdapter.notifyDataSetChanged();
                Log.e("tag", "onResult" + text);
            } else {
                // Type false keeps postMessage from adding another user bubble, since the partial
                // results are already shown.
                postMessage(strContent,false);
                strContent = "";
                stopPracticing();
            }
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {

            // Any recognition error opens a dialog; the negative button removes this activity from
            // the application's registry by class name and finishes it.
            Log.e("tag", "onError==" + error.toString());
            //语音识别错误 弹出提示窗口
            AlertDialog dialog = new AlertDialog.Builder(MyServerActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("音频识别出现了点小问题，点击重试重新开始本轮对话")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton("退出练习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MyApplication.delete(ProjectUtil.getClassName(context));
                            finish();
                        }
                    }).create();
            dialog.show();
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            Log.e("tag", "onResult");
        }
    };

    private void initSpeachtoText() {
        // A new recognizer is created for each session and stored in mIat, which stopPracticing
        // and onDestroy use.
        mIat = SpeechRecognizer.createRecognizer(MyServerActivity.this, mInitListener);

        if (mIat != null) {
            mIat.setParameter("language", "zh_cn");
            mIat.setParameter("accent", "mandarin");
            // Front and back endpoint silence limits of 2000 ms decide when speech is taken to
            // start and end; audio is 16 kHz PCM Mandarin.
            mIat.setParameter("vad_bos", "2000");
            mIat.setParameter("vad_eos", "2000");
            mIat.setParameter("sample_rate","16000");
            mIat.setParameter("audio_format","pcm");
            mIat.startListening(recognizerListener);
        }
    }

    /**
     * 初始化引擎
     */
    /*
     * 讯飞语音识别
     * */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.e("tag", "SpeechRecognizer init() code = " + code);
            // A non-zero init code is shown to the user as a toast.
            if (code != 0) {
                Toast.makeText(MyServerActivity.this, "初始化失败，错误码：" + code, Toast.LENGTH_LONG).show();
            }
        }
    };
    private SpeechRecognizer mIat;
    /**
     * Cancels the current session and also stops listening, each guarded against a missing
     * recognizer.
     */
    public void stopPracticing() {
        if (mIat != null) {
            mIat.cancel();
        }
        if (mIat != null) {
            mIat.stopListening();
        }
    }

    public  String parseVoice(String resultString) {
        Gson gsonxx = new Gson();
        // Parses the recognizer JSON with the Voice model from MessgeDetailsActivity and joins the
        // first candidate word of each segment, so segments with words "你" and "好" give "你好".
        MessgeDetailsActivity.Voice gargetList = gsonxx.fromJson(resultString, MessgeDetailsActivity.Voice.class);
        StringBuffer sb = new StringBuffer();
        for (MessgeDetailsActivity.Voice.WSBean wsBean : gargetList.ws) {
            String word = wsBean.cw.get(0).w;
            sb.append(word);

        }
        return sb.toString();
    }

    private void initData(){

        BuriedPointInfo buriedPointInfo = new BuriedPointInfo();
        TeamInfo.Info saleItemInfo = new TeamInfo.Info();
        // With saved history the list is restored; otherwise a welcome bubble is created and saved
        // at once, so the list is never empty on first use.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("MessageInfo"))){
            Gson gson = new Gson();
            buriedPointInfo = gson.fromJson(MyApplication.spUtil.get("MessageInfo"),BuriedPointInfo.class);

        }else{
            buriedPointInfo = new BuriedPointInfo();
            saleItemInfo.messageType = "text";
            saleItemInfo.info = "你好，我是你的专属AI学习助手，有什么我能帮忙的吗?\n我最擅长银行、保险等行业的知识，你可以把想提问的问题通过输入框发给我。\n来开启第一个话题吧！！！";
            saleItemInfo.isMe = false;
            // isMe 标记是客户sting 还是我发送sting
            buriedPointInfo.messageList.add(saleItemInfo);

            Gson gson = new Gson();
            String json = gson.toJson(buriedPointInfo);

            MyApplication.spUtil.put("MessageInfo",json);
        }

        saleItemInfos = buriedPointInfo.messageList;

        // A new adapter is created and given the list; later code only notifies it of changes.
        messageDetailsListAdapter = new MessageDetailsListAdapter(context);
        recyclerView.setAdapter(messageDetailsListAdapter);
        messageDetailsListAdapter.refresh(saleItemInfos);
        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
    }

    /**
     * Sends a query; type true means the text came from the input field and needs its own user
     * bubble.
     */
    private void postMessage(String content,boolean type){

        Map<String, String> map = new HashMap<>();

        map.put("query", content);
        map.put("restart", "false");
        map.put("multi_turn", "true");
        map.put("model", "spark");
        map.put("user_id", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);

        // When the socket is missing or closed, a toast is shown and nothing is added, and the
        // input keeps its text.
        if (client != null&&!client.isConnectionClosed()) {
            client.send(json);
        } else {
            Toast.makeText(context, "连接已断开，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        // The user bubble takes the input field text, which for typed messages equals content at
        // this point.
        TeamInfo.Info saleItemInfo = new TeamInfo.Info();
        saleItemInfo.messageType = "text";
        saleItemInfo.info = editText.getText().toString();
        saleItemInfo.isMe = true;
        // isMe 标记是客户sting 还是我发送sting

        if (type){
            saleItemInfos.add(saleItemInfo);
            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
            messageDetailsListAdapter.notifyDataSetChanged();
        }

        editText.setText("");

        // The placeholder is appended after the optional user bubble, so it is always the last
        // item when the first reply arrives.
        TeamInfo.Info saleItemInfo2 = new TeamInfo.Info();
        saleItemInfo2.messageType = "text";
        saleItemInfo2.info = "正在思考中....";
        saleItemInfo2.isMe = false;
        saleItemInfos.add(saleItemInfo2);
        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
        messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
        // Input stays disabled until a reply with status "2" re-enables it in onGetMessage.
        editText.setEnabled(false);
    }
    /**
     * 对话选择
     */
    private void initChargeView() {

        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_message, null);

        ivAdmin=chargeView.findViewById(R.id.iv_admin);
        // The icon background must be an AnimationDrawable for this cast; visPopup checks it
        // before starting recognition.
        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();


    }

    /**
     * 初始化popView
     */
    private void initAddView() {

        //投诉建议view
        AddView = LayoutInflater
                .from(context)
                .inflate(R.layout.me_pop_tousu, null);
        // Builds the complaint popup, with an add row that leads to the complaint form.
        addFriend = (TextView) AddView.findViewById(R.id.pop_addfriend);
        llTouSu=AddView.findViewById(R.id.ll_tousu);
        llAdd=AddView.findViewById(R.id.ll_add);
        tvDiss=AddView.findViewById(R.id.tv_diss);
        tvSend=AddView.findViewById(R.id.tv_send);
        etContent=AddView.findViewById(R.id.et_content);

        etContent.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Typing any text hides the add row and turns the send label red; clearing the text does
        // not undo either change.
        if (!TextUtils.isEmpty(s.toString())){

            llAdd.setVisibility(View.GONE);
            tvSend.setTextColor(getResources().getColor(R.color.newred));
        }

    }
});
        // Routes the popup's cancel and send buttons to this activity's onClick.
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);

        //投诉建议
        addFriend.setOnClickListener(new View.OnClickListener() {
            // Switches the popup from the add row to the complaint form.
            @Override
            public void onClick(View view) {
                isTouSu=true;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);

            }
        });


    }
    /**
     * 投诉建议反馈
     */
    public void ComplaintConsulta() {

        Map<String, String> map = new HashMap<>();
        // The content id is "ai" followed by the current time in milliseconds; type is fixed at
        // "1".
        map.put("contentId", "ai"+System.currentTimeMillis());
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("content", etContent.getText().toString());
        map.put("type", "1");

        Gson gson = new Gson();
        String json = gson.toJson(map);

        try {

            // The map is turned into a JSON string and then into a JSONObject for the Volley JSON
            // request.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // On success the loading dialog is dismissed and the response is checked for a result
        // code.
        VolleyUtil.postJsonLis(context, "http://personal.service.example:8088/telephone-operator/consultation/complaintConsultation.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {

                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();



                Gson gson = new Gson();

                // Only a response code of "0" shows the success toast; other codes produce no
                // message.
                InformationInfo informationInfo = gson.fromJson(result.toString(), InformationInfo.class);

                if (informationInfo.code.equals("0")){

                    ToastUtil.showTest(context, "投诉成功");
                }

            }
        });

    }
}
