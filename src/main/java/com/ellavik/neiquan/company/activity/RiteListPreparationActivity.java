/*
 * Drives a three-step daily review screen that fetches data, reads each step aloud with the
 * iFlytek synthesizer, and schedules follow-up reminders. On creation it refreshes stored
 * notification dates, starts the speech utility, and fires three POST requests for today, whose
 * callbacks fill the totals, details and plan lists and their adapters in whatever order the
 * responses arrive. The integer position chooses which panel initData shows and speaks, and
 * btn_next advances it. The plan list allList is shared by the edit mode, the confirm button (one
 * local notification per entry with a visit time) and item clicks that open
 * AddCustomPointActivity. The recognizer members are released in onDestroy but are started only
 * through initSpeachtoText.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.RiteAcquisitionAddAdapter;
import com.ellavik.neiquan.company.adapter.RiteAcquisitionAllAdapter;
import com.ellavik.neiquan.company.adapter.RiteAcquisitionDetailsAddAdapter;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.receiver.LocalNotificationManager;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onViewClick serves item clicks from the plan adapter, and onDateSet reloads data for a date
 * picked in the year-month-day dialog.
 */
public class RiteListPreparationActivity extends BaseActivity implements RiteAcquisitionAddAdapter.OnItemViewClickListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener, RiteAcquisitionAllAdapter.OnItemViewClickListener {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.recycleview2)
    RecyclerView recyclerViewDetails;
    @BindView(R.id.recycleview_all)
    RecyclerView recyclerViewAll;
    /**
     * The three adapters are rebuilt on every successful response instead of being reused.
     */
    private RiteAcquisitionAddAdapter acquisitionHomeAdapter;
    private  RiteAcquisitionAllAdapter acquisitionAllAdapter;
    private RiteAcquisitionDetailsAddAdapter riteAcquisitionDetailsAddAdapter;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.msg_body_tv)
    TextView tvBody;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.btn_yes)
    Button btnYes;
    private Context context = this;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    private LocalNotificationManager localNotificationManager;
    /**
     * Holds the yyyy-MM-dd text of the last date picked in onDateSet; stays empty until then.
     */
    private String days = "";
    /**
     * Reset to 1 on each date pick; the plan request itself always sends page 1 with 20 rows.
     */
    private int currentpage = 1;
    /**
     * Filled from queryDataTotal and shown in the step 0 panel.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Filled from queryDataInfo and shown in the step 1 panel.
     */
    private List<TeamListInfo.ResponseInfoBean> listDetails = new ArrayList<>();
    /**
     * Filled from queryMarketingPlan; btn_yes, the edit mode and onViewClick all index into this
     * list, so positions must match the adapter's rows.
     */
    private List<TeamListInfo.ResponseInfoBean> allList = new ArrayList<>();
    /**
     * Formats only the dates delivered to onDateSet.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.rl1)
    RelativeLayout rlPosition;
    @BindView(R.id.rl2)
    RelativeLayout rlPosition2;
    @BindView(R.id.rl_position3)
    RelativeLayout rlPosition3;
    /**
     * Step 0 shows strategy totals, step 1 customer details, step 2 the plan; initData changes
     * nothing for values above 2.
     */
    private int position = 0;//当前步骤
    /**
     * Press count of btn_change: the first press enters edit mode, the second closes the screen;
     * btn_next resets it to 0.
     */
    private int questposition = 0;//修改按钮点击次数
    /**
     * Passed to every RiteAcquisitionAllAdapter built here, so a plan reload after entering edit
     * mode stays editable.
     */
    private boolean isEdit = false;//是否可编辑
    int index = 0;
    /**
     * Passed to each startSpeaking call; only onCompleted does anything, and it logs.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        public void onSpeakBegin() {
            //开始播放
        }

        public void onSpeakPaused() {
            //暂停播放
        }

        public void onSpeakResumed() {
            //继续播放
        }

        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
        }

        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        // Runs when playback ends; the error argument is not inspected, so a failed synthesis
        // looks the same as a finished one.
        public void onCompleted(SpeechError error) {
            LogUtil.i("bofangwanbi");
            TeamInfo.Info msgInfo = new TeamInfo.Info();
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
        }
    };

    /**
     * Stays null until initSpeachtoText runs; stopPracticing checks for null before using it.
     */
    private SpeechRecognizer mIat;
    /**
     * Replaced on every speechText call; onDestroy stops and destroys only the instance held at
     * that time.
     */
    private SpeechSynthesizer mTts;

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.e("tag", "SpeechRecognizer init() code = " + code);
            // Code 0 means the recognizer started; any other code is shown to the user in a long
            // toast.
            if (code != 0) {
                Toast.makeText(RiteListPreparationActivity.this, "初始化失败，错误码：" + code, Toast.LENGTH_LONG).show();
            }
        }
    };

    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {
            Log.e("tag", "onBeginOfSpeech开始录音 ");
        }

        @Override
        public void onEndOfSpeech() {
            Log.e("tag", "onEndOfSpeech结束录音 ");
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            Log.e("tag", "onResult");
            // The boolean marks the last result of a session; only results with it false are
            // parsed into text, and the parsed text is only logged.
            if (!b) {
                String text = parseVoice(recognizerResult.getResultString());
                Log.e("tag", "onResult" + text);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            Log.e("tag", "onError==" + speechError.toString());
            AlertDialog dialog = new AlertDialog.Builder(RiteListPreparationActivity.this).setTitle("温馨提示")
                    .setMessage("音频识别出现了点小问题，点击重试重新开始本轮对话")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("退出练习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes this activity's class name to MyApplication.delete before
                            // finishing, on the quit-practice choice.
                            MyApplication.delete(ProjectUtil.getClassName(context));
                            finish();
                        }
                    })
                    .create();
            dialog.show();
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            Log.e("tag", "onResult");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_list_rite_preparation);
        ButterKnife.bind(this);
        // Must exist before updateNotifiDate below and before btn_yes schedules alarms, both of
        // which call through it.
        localNotificationManager = new LocalNotificationManager();
        updateNotifiDate();
        // The speech utility is set up before initView, because initView can reach speechText,
        // which creates the synthesizer.
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("数据盘点");

        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewAll, 1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewDetails, 1);
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        // The three requests run at once; each callback writes only its own list and recycler, so
        // their arrival order does not matter.
        postHead();
        postHeadDetails();
        postHead(TimeUtil.currentDateStrByDateThisDay());
        // initData, which starts speaking, runs here only if RECORD_AUDIO is already granted;
        // otherwise onRequestPermissionsResult with request code 0 calls it after the user
        // answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {

            initData();
        }
    }

    /**
     * Shows and speaks the text for the current step; each call builds a new synthesizer through
     * speechText.
     */
    private void initData() {
        if (position==0){
            tvBody.setText("小T以协助您盘点完了今日数据，请查看具体情况,如下是您今日的策略盘点情况");
            speechText("小T以协助您盘点完了今日数据，请查看具体情况,如下是您今日的策略盘点情况");
            rlPosition.setVisibility(View.VISIBLE);
            rlPosition2.setVisibility(View.GONE);
        }else if (position==1){
            tvBody.setText("如下是您今日的客户盘点情况");
            speechText("如下是您今日的客户盘点情况");
            rlPosition.setVisibility(View.GONE);
            rlPosition2.setVisibility(View.VISIBLE);
        }else if (position==2){
            rlPosition2.setVisibility(View.GONE);
            rlPosition3.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
            tvBody.setText("基于您的盘点数据，下面是我们为您生成的营销计划书");
            speechText("基于您的盘点数据，下面是我们为您生成的营销计划书");
        }

    }

    /**
     * Requests today's totals with start and end both set to today, e.g.
     * {"userId":<account>,"visitStartTime":<today>,"visitEndTime":<today>}.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("visitStartTime", TimeUtil.currentDateStrByDateThisDay());
        map.put("visitEndTime", TimeUtil.currentDateStrByDateThisDay());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            // myJsonObject is a field all three request methods overwrite before posting; if
            // parsing throws, the previous request's body is posted instead.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.sample.example:9001/jt/marketingFlow/queryDataTotal", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
     Log.i("aa", "post请求成功" + response);
                 TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" updates list; any other code leaves the old list and the
                // recycler's visibility as they were.
                if (teamListInfo.code.equals("0")) {
                    list = teamListInfo.response;
                    settingItem(list);
                }

            }
        });
    }

    public void postHeadDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("visitStartTime", TimeUtil.currentDateStrByDateThisDay());
        map.put("visitEndTime", TimeUtil.currentDateStrByDateThisDay());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.sample.example:9001/jt/marketingFlow/queryDataInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    listDetails = teamListInfo.response;
                    settingItemDetails(listDetails);
                }

            }
        });
    }

    /**
     * Requests the plan for one day by using the same date as start and end, asking for page 1
     * with 20 rows; onDateSet and onActivityResult call it again to reload.
     */
    public void postHead(String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("visitStartTime", date);
        map.put("visitEndTime", date);
        map.put("pageNum", "1");
        map.put("pageSize", "20");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.sample.example:9001/jt/marketingFlow/queryMarketingPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    allList = teamListInfo.response;
                    settingAllItem(allList);
                } else {
                    recyclerViewAll.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * An empty list hides the recycler; otherwise a new adapter is attached and filled with the
     * list.
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                acquisitionHomeAdapter = new RiteAcquisitionAddAdapter(context);
                recyclerView.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(list);

            }
        }
    }

    private void settingItemDetails(List<TeamListInfo.ResponseInfoBean> list) {
        if (list.size() == 0) {
            recyclerViewDetails.setVisibility(View.GONE);
        } else {
            if (recyclerViewDetails != null) {
                riteAcquisitionDetailsAddAdapter = new RiteAcquisitionDetailsAddAdapter(context);
                recyclerViewDetails.setAdapter(riteAcquisitionDetailsAddAdapter);
                riteAcquisitionDetailsAddAdapter.refresh(list);

            }
        }
    }

    /**
     * The adapter takes the current isEdit, and this activity is registered for its item clicks so
     * onViewClick can index allList.
     */
    private void settingAllItem(List<TeamListInfo.ResponseInfoBean> list) {
        if (list.size() == 0) {
            recyclerViewAll.setVisibility(View.GONE);
        } else {
            if (recyclerViewAll != null) {
                acquisitionAllAdapter = new RiteAcquisitionAllAdapter(context,isEdit);
                recyclerViewAll.setAdapter(acquisitionAllAdapter);
                acquisitionAllAdapter.refresh(list);
                acquisitionAllAdapter.setOnItemViewClickListener(this);

            }
        }
    }

    @OnClick({R.id.title_back,R.id.btn_next,R.id.btn_yes,R.id.btn_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_next:
                // position advances only when Util.isFastClick() returns true; questposition is
                // cleared so the change button starts over on the new step.
                if (Util.isFastClick()){
                    position++;
                    questposition = 0;
                    initData();
                }

                break;
            case R.id.btn_change:
                questposition++;
                if (questposition == 1) {
                    //修改问题答案
                    btnYes.setText("确认提交");
                    btnChange.setText("暂不修改");
                    isEdit = true;
                    // Rebuilds the plan adapter over the same allList with isEdit true instead of
                    // changing the existing adapter.
                    acquisitionAllAdapter = new RiteAcquisitionAllAdapter(context,isEdit);
                    recyclerViewAll.setAdapter(acquisitionAllAdapter);
                    acquisitionAllAdapter.refresh(allList);
                    acquisitionAllAdapter.setOnItemViewClickListener(this);


                }else if (questposition == 2) {
                    finish();
                }
                break;
            case R.id.btn_yes:
                // For each plan entry with a visit time, one notification is scheduled using the
                // entry's index as its id; e.g. with three entries where entry 1 has no visitTime,
                // ids 0 and 2 are scheduled. A parse failure skips only that entry, and the screen
                // closes afterwards.
                if (allList!=null&&allList.size() > 0) {
                    for (int i = 0; i < allList.size(); i++) {
                        if (!TextUtils.isEmpty(allList.get(i).visitTime)) {
                            try {
                                SetAlarmNotification(i, TimeUtil.ConverToDateYMDHM(allList.get(i).visitTime).getTime(),
                                        "有客户待跟进", allList.get(i).name + "要进行" + allList.get(i).strategyTitle,allList.get(i).customerId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The context is cast to Activity, so passing any other kind of context throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, RiteListPreparationActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onDateSet(Date date) {
        currentpage = 1;
        days = mFormatter.format(date);
        // postHead() still queries today's totals; only the plan request uses the picked date.
        postHead();
        postHead(days);
    }

    /**
     * item点击回调
     *
     * @param position
     * @param type
     */
    @Override
    public void onViewClick(int position, int type) {
        // Both click types open AddCustomPointActivity with the same customer, strategy and node
        // ids taken from allList at that position.
        if (type == 0) {
            AddCustomPointActivity.startIntent(context,allList.get(position).customerId,allList.get(position).strategyId,allList.get(position).nodeId);
        }else if (type==1){
            AddCustomPointActivity.startIntent(context,allList.get(position).customerId,allList.get(position).strategyId,allList.get(position).nodeId);

        }

    }

    /**
     * 语音文本转语音
     *
     * @param name
     */
    private void speechText(String name) {
        //1.创建SpeechSynthesizer对象
        mTts = SpeechSynthesizer.createSynthesizer((this), null);
//2.合成参数设置
        mTts.setParameter(SpeechConstant.VOICE_NAME, "1");//设置发音人
        // Each speechText call creates a fresh synthesizer, applies voice, speed, volume and cloud
        // engine, then speaks the given text.
        mTts.setParameter(SpeechConstant.SPEED, "40");//设置语速
        mTts.setParameter(SpeechConstant.VOLUME, "80");//设置音量
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, "cloud"); //设置云端

//3.开始合成
        String yearMonthDay = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
        // Speaking starts asynchronously; onDestroy stops whatever the latest synthesizer is still
        // playing.
        mTts.startSpeaking(name, mSynListener);
    }

/**
 * Only delegates to the superclass; speech keeps running while paused.
 */
@Override
public void onPause() {
    super.onPause();
}
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the application-wide isMessageDetails flag before releasing the speech objects.
        MyApplication.getIntance().isMessageDetails=false;
        stopPracticing();
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
            mTts = null;
        }
    }

    /**
     * Cancels recognition and then stops listening; both calls are skipped while no recognizer has
     * been created.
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
     * Configures Mandarin Chinese dictation with 2000 ms start and end silence timeouts and 16 kHz
     * PCM audio, then starts listening with recognizerListener.
     */
    private void initSpeachtoText() {
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        if (mIat != null) {
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

            mIat.setParameter(SpeechConstant.VAD_BOS, "2000");
            mIat.setParameter(SpeechConstant.VAD_EOS, "2000");

            // 设置音频采样率
            mIat.setParameter(SpeechConstant.SAMPLE_RATE, "16000");
            // 设置音频格式
            mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
            // 开始听写
            mIat.startListening(recognizerListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //匹配requestCode
            case 0:
                // Request code 0 matches the request made in initView; if it is denied, a toast
                // explains where to enable recording and initData never runs.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initData();
                } else

                {

                    Toast.makeText(context, "请打开录音权限，设置》应用权限管理》阶T》录音权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 reloads today's plan, so changes made on a returning screen show up in
        // the list.
        if (requestCode == 4) {
            postHead(TimeUtil.currentDateStrByDateThisDay());
        }

    }

    /**
     * Joins the first candidate word of each ws segment, e.g. ws [{cw:[{w:"你"}]},{cw:[{w:"好"}]}]
     * gives "你好"; an empty cw list throws IndexOutOfBoundsException.
     */
    public String parseVoice(String resultString) {
        Gson gson = new Gson();
        MessgeDetailsActivity.Voice voiceBean = gson.fromJson(resultString, MessgeDetailsActivity.Voice.class);
        StringBuffer sb = new StringBuffer();
        List<MessgeDetailsActivity.Voice.WSBean> ws = voiceBean.ws;
        for (MessgeDetailsActivity.Voice.WSBean wsBean : ws) {
            String word = wsBean.cw.get(0).w;
            sb.append(word);
        }
        return sb.toString();
    }

    /**
     * position acts as the notification id, matching CancelLocalNotification; from btn_yes the
     * soundname argument carries the body text built from name and strategyTitle.
     */
    public void SetAlarmNotification(int position, long repeatTime, String Msg, String soundname, String CustomerId) {
        //时间戳，标题，内容
        localNotificationManager.SetAlarmNotification(position, repeatTime, Msg, soundname, getApplicationContext(),CustomerId);
    }

    //取消一个推送
    public void CancelLocalNotification(int position) {
        // Cancels the notification scheduled under the same position id.
        localNotificationManager.CancelLocalNotification(position, getApplicationContext());
    }

    /**
     * Called once from onCreate, before any alarm is scheduled on this screen.
     */
    void updateNotifiDate() {
        localNotificationManager.updateNotifiDate(getApplicationContext());
    }

    /**
     * A null or empty path, or a path to a file that does not exist, yields Uri.EMPTY; otherwise
     * it returns a file Uri.
     */
    private static Uri getSoundUri(String sound) {
        if (sound == null || sound.equals(""))
            return Uri.EMPTY;
        File file = new File(sound);
        if (!file.exists())
            return Uri.EMPTY;
        return Uri.fromFile(file);
    }

}
