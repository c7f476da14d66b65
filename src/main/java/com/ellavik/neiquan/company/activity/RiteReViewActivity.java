/*
 * Drives a daily review screen for today's marketing data. On creation it posts three JSON
 * requests for today's date: two node-report queries with type "1" and "2" and one level query.
 * Each response fills its own RecyclerView. A step counter, position, advances on the next button:
 * step 0 shows and speaks an intro, step 1 swaps in the rank panel, and step 2 closes the screen.
 * Spoken text goes through the iFlytek cloud synthesizer, whose SDK is registered in onCreate
 * before any synthesizer is made, and onDestroy stops speech and recognition.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import com.iflytek.cloud.ErrorCode;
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
import com.ellavik.neiquan.company.adapter.RiteReViewLeveAdapter;
import com.ellavik.neiquan.company.adapter.RiteReViewNoAdapter;
import com.ellavik.neiquan.company.adapter.RiteReViewYesAdapter;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter item-click and date-set callbacks so those components can call back into
 * the activity; onViewClick and onDateSet hold the logic.
 */
public class RiteReViewActivity extends BaseActivity implements RiteAcquisitionAddAdapter.OnItemViewClickListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener, RiteAcquisitionAllAdapter.OnItemViewClickListener {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.recycleview2)
    RecyclerView recyclerViewDetails;
    @BindView(R.id.recycleview_all)
    RecyclerView recyclerViewAll;

    @BindView(R.id.msg_body_tv)
    TextView tvBody;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_position3)
    RelativeLayout rlPosition3;
    @BindView(R.id.rl1)
    RelativeLayout rlPosition;
    @BindView(R.id.rl2)
    RelativeLayout rlPosition2;


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Alias for this activity, passed wherever a Context is needed: adapters, toasts, requests and
     * the speech SDK.
     */
    private Context context = this;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Last date chosen in the dialog, formatted yyyy-MM-dd by mFormatter; empty until onDateSet
     * runs.
     */
    private String days = "";
    private int currentpage = 1;
    private RiteReViewYesAdapter acquisitionHomeAdapter;
    private RiteReViewNoAdapter acquisitionAllAdapter;
    private RiteReViewLeveAdapter riteAcquisitionDetailsAddAdapter;
    /**
     * list holds type "2" results, listDetails holds level results, and allList holds type "1"
     * results; onViewClick indexes into allList.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> listDetails = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> allList = new ArrayList<>();
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Review step: 0 shows the intro, 1 shows the rank panel, 2 finishes the activity; only
     * onClick increments it.
     */
    private int position = 0;
    private int questposition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the bound fields cannot be
        // found.
        setContentView(R.layout.me_act_list_rite_review);
        ButterKnife.bind(this);
        // The speech SDK must be registered here, before speechText creates a synthesizer in
        // initData.
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APPID");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("数据盘点复盘");
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewAll, 1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewDetails, 1);
        // The activity is passed both as the dialog's context and as its date listener, so a
        // picked date arrives in onDateSet.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);

        // The three requests run at the same time and may finish in any order; each callback
        // writes only its own list and view.
        postHead("1");
        postHead("2");
        postHeadDetails();

        // Without RECORD_AUDIO granted, initData is deferred to onRequestPermissionsResult, which
        // calls it whether or not the user grants it, so the intro runs once on either path.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            initData();
        }

    }

    private void initData() {
        // At step 0, both data panels are shown under the spoken intro. At step 1, they are
        // hidden, rlPosition3 appears and the button is relabelled to end the review. At step 2,
        // the screen closes.
        if (position == 0) {
            tvBody.setText("今日营销活动已经进行完毕，小T对您今天的营销情况进行了复盘，您的复盘数据如下");
            speechText("今日营销活动已经进行完毕，小T对您今天的营销情况进行了复盘，您的复盘数据如下");
            rlPosition.setVisibility(View.VISIBLE);
            rlPosition2.setVisibility(View.VISIBLE);

        } else if (position == 1) {
            tvBody.setText("恭喜您，在外呼邀约上的排位已经升级为黄金");
            speechText("恭喜您，在外呼邀约上的排位已经升级为黄金");
            rlPosition.setVisibility(View.GONE);
            rlPosition2.setVisibility(View.GONE);
            rlPosition3.setVisibility(View.VISIBLE);
            btnNext.setText("结束复盘");
        } else if (position == 2) {
            finish();
        }
    }

    public void postHeadDetails() {
        // Start and end are both today's date string, so the query covers only the current day.
        Map<String, Object> myParams = new HashMap<>();
        myParams.put("userId", MyApplication.spUtil.get("account"));
        myParams.put("visitStartTime", TimeUtil.currentDateStrByDateThisDay());
        myParams.put("visitEndTime", TimeUtil.currentDateStrByDateThisDay());
        // The map is serialised with Gson and re-parsed into myJsonObject because the post call
        // takes a JSONObject.
        String jsonStr = new Gson().toJson(myParams);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.example:9001/jt/marketingFlow/queryLevelList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo titleInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" counts as success; any other code leaves the list and its view
                // unchanged.
                if (titleInfo.code.equals("0")) {
                    listDetails = titleInfo.response;
                    settingItemDetails(listDetails);
                }
            }
        });
    }

    public void postHead(final String type) {
        Map<String, Object> myParams = new HashMap<>();
        myParams.put("userId", MyApplication.spUtil.get("account"));
        myParams.put("visitStartTime", TimeUtil.currentDateStrByDateThisDay());
        myParams.put("visitEndTime", TimeUtil.currentDateStrByDateThisDay());
        // Only the first page of up to 20 rows is requested, and no later pages are fetched here.
        myParams.put("pageNum", "1");
        myParams.put("pageSize", "20");
        myParams.put("type", type);
        String jsonStr = new Gson().toJson(myParams);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.example:9001/jt/marketingFlow/queryNodeReportList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo titleInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (titleInfo.code.equals("0")) {
                    // The final type argument is captured by the callback to choose the target:
                    // "1" fills allList, and any other value fills list.
                    if (type.equals("1")) {
                        allList = titleInfo.response;
                        settingAllItem(allList);
                    } else {
                        list = titleInfo.response;
                        settingItem(list);
                    }
                }
            }
        });
    }


    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {
        // An empty list hides the view. Otherwise a fresh adapter replaces any earlier one and is
        // loaded with the list.
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            acquisitionHomeAdapter = new RiteReViewYesAdapter(context);
            recyclerView.setAdapter(acquisitionHomeAdapter);
            acquisitionHomeAdapter.refresh(list);
        }
    }

    private void settingItemDetails(List<TeamListInfo.ResponseInfoBean> list) {
        // Shows the level results in recyclerViewAll through RiteReViewLeveAdapter.
        if (list.size() == 0) {
            recyclerViewAll.setVisibility(View.GONE);
        } else if (recyclerViewAll != null) {
            riteAcquisitionDetailsAddAdapter = new RiteReViewLeveAdapter(context);
            recyclerViewAll.setAdapter(riteAcquisitionDetailsAddAdapter);
            riteAcquisitionDetailsAddAdapter.refresh(list);
        }
    }

    private void settingAllItem(List<TeamListInfo.ResponseInfoBean> list) {
        // Shows the type "1" results (allList) in recyclerViewDetails through RiteReViewNoAdapter.
        if (list.size() == 0) {
            recyclerViewDetails.setVisibility(View.GONE);
        } else if (recyclerViewDetails != null) {
            acquisitionAllAdapter = new RiteReViewNoAdapter(context);
            recyclerViewDetails.setAdapter(acquisitionAllAdapter);
            acquisitionAllAdapter.refresh(list);
        }
    }


    @OnClick({R.id.btn_next, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The step advances only when Util.isFastClick returns true. With position at 1,
                // one accepted click makes it 2, and initData then finishes the activity.
                if (Util.isFastClick()) {
                    position++;
                    questposition = 0;
                    initData();
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context is cast to Activity, so a non-activity context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, RiteReViewActivity.class);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onDateSet(Date date) {
        // The formatted date is passed to postHead as its type argument. Because that is never
        // "1", the response goes to list and settingItem.
        currentpage = 1;
        days = mFormatter.format(date);
        postHead(days);
    }


    @Override
    public void onViewClick(int view, int position) {
        // The first argument is used as the row index into allList, and the second as an action
        // code; only code 0 opens AddCustomPointActivity with that row's customer, strategy and
        // node ids.
        if (position == 0) {
            AddCustomPointActivity.startIntent(context, allList.get(view).customerId, allList.get(view).strategyId, allList.get(view).nodeId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 reloads both node-report lists but not the level list.
        if (requestCode == 4) {
            postHead("1");
            postHead("2");
        }
    }

    /**
     * Each call creates a new synthesizer and overwrites mTts, so onDestroy stops and destroys
     * only the most recent one.
     */
    private void speechText(String text) {
        //1.创建SpeechSynthesizer对象, 第二个参数： 本地合成时传InitListener
        mTts = SpeechSynthesizer.createSynthesizer(context, null);
        //2.合成参数设置
        mTts.setParameter(SpeechConstant.VOICE_NAME, "1");//设置发音人
        mTts.setParameter(SpeechConstant.SPEED, "40");//设置语速
        mTts.setParameter(SpeechConstant.VOLUME, "80");//设置音量，范围0~100
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD); //设置云端
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddhhmmss");
        String dateStr1 = format1.format(new Date());
        // 3.开始合成
        mTts.startSpeaking(text, mSynListener);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the application-wide isMessageDetails flag when this screen goes away.
        MyApplication.getIntance().isMessageDetails = false;
        stopPracticing();
        if (null != mTts) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

    /**
     * 取消对话练习
     */
    public void stopPracticing() {
        // mIat stays null unless initSpeachtoText has run, so both calls are guarded.
        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
        }
        if (null != mIat) {
            // 退出时释放连接
            mIat.stopListening();
        }
    }

    private SpeechRecognizer mIat;//讯飞录音对象
    private SpeechSynthesizer mTts;
    /**
     * The synthesizer callbacks do nothing except log when speech completes; no step advances on
     * its own.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //开始播放
        public void onSpeakBegin() {
        }

        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        //暂停播放
        public void onSpeakPaused() {
        }

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        //恢复播放回调接口
        public void onSpeakResumed() {
        }

        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
            LogUtil.i("bofangwanbi");
            TeamInfo.Info info = new TeamInfo.Info();
        }

        //会话事件回调接口
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    /**
     * Reports a failed recognizer initialisation with a toast showing the SDK error code.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.e("tag", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(RiteReViewActivity.this, "初始化失败，错误码：" + code, Toast.LENGTH_LONG).show();
            }
        }
    };

    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
            //音量变化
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
            // The result is parsed and logged only when the flag is false.
            if (!b) {
                String result = recognizerResult.getResultString();
                Log.e("tag", "onResult" + parseVoice(result));
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            Log.e("tag", "onError==" + speechError.toString());
            // On a recognition error, a dialog offers retry and exit. Retry has an empty handler.
            // Exit removes this class from MyApplication by name and finishes.
            new AlertDialog.Builder(RiteReViewActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("音频识别出现了点小问题，点击重试重新开始本轮对话")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setNegativeButton("退出练习", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    MyApplication.delete(ProjectUtil.getClassName(context));
                    finish();
                }
            }).create().show();
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            Log.e("tag", "onResult");
        }
    };

    /**
     * Creates a recognizer reporting to mInitListener, sets Mandarin Chinese dictation over 16 kHz
     * PCM, and starts listening with recognizerListener.
     */
    private void initSpeachtoText() {
        //1.创建SpeechRecognizer对象，第二个参数：本地听写时传InitListener
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        if (mIat != null) {
            //2.设置听写参数
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");//语言为中文
            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");//设置普通话
            // Front and back endpoint detection are both 2000 ms: listening ends after that much
            // silence before speech begins or after it stops.
            mIat.setParameter(SpeechConstant.VAD_BOS, "2000");//设置前端点
            mIat.setParameter(SpeechConstant.VAD_EOS, "2000");//设置后端点
            mIat.setParameter(SpeechConstant.SAMPLE_RATE, "16000");//设置pcm采样率为16K
            mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");//设置pcm采样格式
            mIat.startListening(recognizerListener);//开始听写
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches the request made in initView. A denied or empty result only shows
        // a toast, and initData still runs.
        if (requestCode == 0) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "请打开录音权限，设置》应用权限管理》阶T》录音权限", Toast.LENGTH_SHORT).show();
            }
            initData();
        }
    }

    /**
     * 解析语音听写返回的json格式数据
     */
    public String parseVoice(String json) {
        // The JSON is mapped onto MessgeDetailsActivity.Voice, and each ws segment must hold at
        // least one cw candidate, or get(0) throws.
        MessgeDetailsActivity.Voice voice = new Gson().fromJson(json, MessgeDetailsActivity.Voice.class);

        StringBuffer ret = new StringBuffer();
        // Joins the first candidate word of each segment: segments whose first words are "你" and
        // "好" yield "你好".
        for (MessgeDetailsActivity.Voice.WSBean ws : voice.ws) {
            ret.append(ws.cw.get(0).w);
        }
        return ret.toString();
    }


}
