/*
 * Shows how long a finished practice took. On save or submit it uploads the recorded audio to
 * Aliyun OSS one file at a time, then posts the results and opens the review screen. Scene
 * practice walks MyApplication's submitLuYin paths and stores each returned URL in the
 * submitContent entry at the same index before postHead. Mock practice (subType "2") walks
 * moni.flowList with flowIndex and contentIndex and writes URLs back into userAudio before
 * postHeadNew. Each upload's success callback starts the next, a SeekBar in a popup shows
 * progress, and a one-time guide overlay is reported to the server through postGuid.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.Tools;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成练习
 */
public class FinishExerciseActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private String id;

    /**
     * Index into submitLuYin of the recording being uploaded on the scene path; the stop button
     * resets it to 0 so the next run starts from the first file.
     */
    private int position = 0;
    /**
     * Checked by every upload success callback. The stop button sets it false so a callback still
     * in flight neither advances the chain nor posts, and save or submit sets it back to true.
     */
    private boolean isTrue = true;
    /**
     * Cursor into moni.flowList for the mock path: flowIndex picks the flow and contentIndex the
     * item inside it. Both keep their values between calls to netSoundtoAliyunNew.
     */
    private int flowIndex = 0, contentIndex = 0;
    /**
     * Progress popup built from chargeView; it is shown on save or submit and dismissed on stop or
     * after a successful post.
     */
    private PopupWindow sharePop;
    private View chargeView;
    private TextView stop, save;
    private SeekBar seekBar;
    /**
     * time holds the duration in seconds as passed in the extras. type is "1" for save and "2" for
     * submit and is sent to postHead. subType comes from the "type" extra and selects the mock
     * path when it is "2".
     */
    private String time, type, subType;
    private String title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_miao_num)
    TextView tvMiaoNum;
    @BindView(R.id.tv_miao)
    TextView tvMiao;
    @BindView(R.id.tv_fen)
    TextView tvFen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_finishexercise);
        ButterKnife.bind(FinishExerciseActivity.this);
        // The four extras match the keys written by startIntent; the "type" extra lands in
        // subType, while type is set later by the button pressed.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        subType = getIntent().getStringExtra("type");
        MyApplication.delete(StartPracticingActivity.class.getSimpleName());
        // Must run before any click, because onClick uses save, chargeView and the seekBar that
        // this inflates.
        initChargeView();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        int size = 0;
        // On the mock path the duration is MyApplication's time divided by 1000, so that value is
        // in milliseconds; e.g. 125000 gives 125 seconds.
        if (!TextUtils.isEmpty(subType) && subType.equals("2")) {
            size = (int) (MyApplication.getIntance().time / 1000);
        } else {
            // Otherwise the time extra must be a decimal integer string; null or other text makes
            // Integer.valueOf throw.
            size = Integer.valueOf(time);

            // The guide is shown unless the stored "yindao" value is exactly "0", which postGuid
            // writes after the server accepts the guide record.
            if (TextUtils.isEmpty(MyApplication.spUtil.get("yindao")) || !MyApplication.spUtil.get("yindao").equals("0")) {
                //您没有引导
                //普通引导
                HighlightOptions options = new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).build();
                // setEverywhereCancelable(false) keeps the overlay up until the tv_Iknow view in
                // popup_yindao5 is tapped, which the inflate listener wires to
                // controller.remove().
                GuidePage guidePage = GuidePage.newInstance()
                        .addHighLightWithOptions(llContent, options)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                //实现布局中的点击事件并关闭引导层
                                TextView tv = view.findViewById(R.id.tv_Iknow);
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        })
                        .setLayoutRes(R.layout.popup_yindao5);
                // alwaysShow(false) lets NewbieGuide skip this page once it has been shown under
                // the "guide5" label.
                NewbieGuide.with(this)
                        .setLabel("guide5")
                        .alwaysShow(false)
                        .addGuidePage(guidePage)
                        .show();
                // Sent right away, without waiting for the overlay to be dismissed.
                postGuid();
            }
        }

        // Under a minute, e.g. 45: tvTime shows 45, tvFen's text becomes the seconds label and
        // tvMiao is hidden. Otherwise, e.g. 135: the minutes 135 / 60 = 2 go to tvTime and the
        // seconds 135 % 60 = 15 go to tvMiaoNum.
        if (size < 60) {
            tvFen.setText("秒");
            tvMiao.setVisibility(View.GONE);
            tvTime.setText(size + "");
        } else {
            String min = size / 60 + "";
            String s = size % 60 + "";
            tvTime.setText(min);
            tvMiaoNum.setText(s);
        }
    }

    /**
     * tv_stop is not in this list; it lives in the popup and reaches onClick through the listener
     * set in initChargeView.
     */
    @OnClick({R.id.tv_back, R.id.tv_submit, R.id.tv_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                MyApplication.delete(BeginSpeakingExerciseActivity.class.getSimpleName());
                finish();
                break;
            case R.id.tv_stop:
                // Clearing isTrue makes the next upload callback stop the chain, and resetting
                // position makes a later submit start over at the first recording.
                isTrue = false;
                position = 0;
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.tv_submit:
                isTrue = true;
                type = "2";
                // Submit always takes the scene path through netSoundtoAliyun, whatever subType
                // is; with no recordings the popup is shown and nothing is uploaded.
                sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);
                if (MyApplication.getIntance().submitLuYin != null && MyApplication.getIntance().submitLuYin.size() > 0) {
                    netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(0));
                }
                break;
            case R.id.tv_save:
                isTrue = true;
                type = "1";
                save.setText("正在保存");
                // The upload starts only when Util.isFastClick() returns true, while the save
                // label text is changed either way.
                if (Util.isFastClick()) {
                    sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);
                    if ("2".equals(subType)) {
                        for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                        }
                        // Starts at the item the flowIndex and contentIndex cursors point to,
                        // which are both 0 on a fresh screen.
                        netSoundtoAliyunNew(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio);
                    } else {
                        if (MyApplication.getIntance().submitLuYin != null && MyApplication.getIntance().submitLuYin.size() > 0) {
                            //有录音
                            netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(0));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Records the finished practice against the meal, pass and active ids held in MyApplication.
     * postHead calls it with type "11" and postHeadNew with "12", each passing the server's
     * userTopicId as classId.
     */
    public void postSave(String type, String classId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("type", type);
        map.put("classId", classId);
        // The map goes through Gson to a string and then into the shared myJsonObject; on a
        // JSONException the field keeps its previous value, and that value is what gets posted.
        Gson gson = new Gson();
        String tempStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(tempStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.sample.example/telephone-operator/track/saveUserPassInfoByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                // On code "0" it broadcasts "ref_tracer" with the type under the "id" extra; other
                // codes are ignored.
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_tracer");
                    intent.putExtra("id", type);
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * 提交场景练习的录音
     *
     * @param type 提交类型
     */
    public void postHead(final String type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", type);
        map.put("sceneTitleId", id);
        map.put("sceneTitle", title);
        // submitContent entries carry the audioUrl values filled in by netSoundtoAliyun, so this
        // runs only after that chain ends.
        map.put("sceneContentIds", MyApplication.getIntance().submitContent);
        Gson gson = new Gson();
        String tempStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(tempStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.sample.example/telephone-operator/aiTopic/submitSceneList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                // The loading dialog is dismissed whatever the code; on a code other than "0" the
                // progress popup stays open.
                DialogUtil.dismissLoading();
                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                if (info.code.equals("0")) {
                    // Sets the bar to full and holds for one second on the callback's thread
                    // before the popup is dismissed.
                    seekBar.setProgress(100);
                    try {
                        Thread.sleep(1000);
                        PopupWindowUtil.dismiss(context, sharePop, popLinear);
                        String s = "ref_topic_practice";
                        Intent intent = new Intent();
                        intent.setAction(s);
                        sendBroadcast(intent);
                        // In the tracer flow the practice is also recorded through postSave,
                        // before the review screen opens.
                        if (!TextUtils.isEmpty(MyApplication.getIntance().startType) && MyApplication.getIntance().startType.equals("tracer")) {
                            postSave("11", info.response.userTopicId);
                        }
                        MyApplication.delete(BeginSpeakingExerciseActivity.class.getSimpleName());
                        MyApplication.delete(PracticeTemplateActivity.class.getSimpleName());
                        // Opens the review screen with mode "102" and the userTopicId returned by
                        // the server, then closes this one.
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "102", info.response.userTopicId, title, "");
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 提交模拟练习各流程的录音
     */
    public void postHeadNew() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("stageId", id);
        // flowList is serialized whole, including the userAudio URLs that netSoundtoAliyunNew
        // wrote back; items it skipped are sent with an empty userAudio.
        map.put("flowList", MyApplication.getIntance().moni.flowList);
        Gson gson = new Gson();
        String tempStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(tempStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.sample.example/telephone-operator/analogTopic/submitStageInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                if (info.code.equals("0")) {
                    seekBar.setProgress(100);
                    try {
                        Thread.sleep(1000);
                        PopupWindowUtil.dismiss(context, sharePop, popLinear);
                        String s = "ref_topic_practice";
                        Intent intent = new Intent();
                        intent.setAction(s);
                        sendBroadcast(intent);
                        MyApplication.delete(BeginSpeakingExerciseActivity.class.getSimpleName());
                        MyApplication.delete(PracticeTemplateActivity.class.getSimpleName());
                        // Unlike postHead, this starts the review screen before the tracer
                        // postSave call.
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "102", info.response.userTopicId, title, "");
                        if (!TextUtils.isEmpty(MyApplication.getIntance().startType) && MyApplication.getIntance().startType.equals("tracer")) {
                            postSave("12", info.response.userTopicId);
                        }
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The context is cast to Activity, so callers must pass one; time should be a numeric string
     * unless type is "2".
     */
    public static void startIntent(Context context, String id, String title, String time, String type) {
        Intent intent = new Intent(context, FinishExerciseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 初始化进度条
     */
    private void initChargeView() {
        // Inflated with no parent and shown later as popup content; the views looked up here are
        // kept in fields for onClick and the upload callbacks.
        chargeView = LayoutInflater.from(context)
                .inflate(R.layout.popup_submit, null);
        seekBar = (SeekBar) chargeView.findViewById(R.id.seek_bar);
        stop = (TextView) chargeView.findViewById(R.id.tv_stop);
        save = (TextView) chargeView.findViewById(R.id.tv_save);
        // Only stop gets a listener here, and it routes to the tv_stop case of onClick.
        stop.setOnClickListener(this);
    }

    /**
     * Uploads one recording; on success it stores the URL in the submitContent entry at position,
     * then either uploads the next path or posts. With three recordings, the first two successes
     * move position to 1 and 2 with the bar at 33 and 66. The third falls to the else branch,
     * which sets position to 3, the bar to 100 and calls postHead(type).
     */
    private void netSoundtoAliyun(String path) {
        AliyunUploadUtils.getInstance(FinishExerciseActivity.this).uploadSound(path, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String aliBucketName, String filePath, String fileName) {
                LogUtil.i("RootPathimgsound     " + aliBucketName + fileName);
                if (isTrue) {
                    // Continues only while more paths remain and position still indexes
                    // submitContent; when either test fails, the else branch finishes the chain
                    // and posts.
                    if (position < MyApplication.getIntance().submitLuYin.size() - 1 && position < MyApplication.getIntance().submitContent.size()) {
                        MyApplication.getIntance().submitContent.get(position).audioUrl = aliBucketName + fileName;
                        position++;
                        netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(position));
                        seekBar.setProgress((int) ((double) position / (double) MyApplication.getIntance().submitLuYin.size() * 100));
                    } else {
                        // Skips the write when there is no submitContent entry for this recording.
                        if (position < MyApplication.getIntance().submitContent.size()) {
                            MyApplication.getIntance().submitContent.get(position).audioUrl = aliBucketName + fileName;
                        }
                        position++;
                        seekBar.setProgress((int) ((double) position / (double) MyApplication.getIntance().submitLuYin.size() * 100));
                        //提交
                        postHead(type);
                    }
                }
            }

            @Override
            public void onFailure(String filePath, OSSException e) {
                LogUtil.i("RootPathimgsound   fail " + e.toString());
                Tools.dismissWaitDialog();
            }
        });
    }

    /**
     * Advances the mock-path cursor by one item. A non-empty path is uploaded first and its URL
     * stored in that item's userAudio; an empty path stores "" and advances at once, without a
     * callback. If the next item in the same flow has no audio it recurses with "". If the flow is
     * finished the cursor moves to the next flow's first item, and once flowIndex passes the last
     * flow postHeadNew is called; otherwise the next item's userAudio is uploaded.
     */
    private void netSoundtoAliyunNew(String obj) {
        LogUtil.i("path===" + obj);
        if (!TextUtils.isEmpty(obj)) {
            AliyunUploadUtils.getInstance(FinishExerciseActivity.this).uploadSound(obj, "audiofile/", new AliUpLoadCallBack() {
                @Override
                public void onSuccess(String aliBucketName, String filePath, String fileName) {
                    // size counts the items across all flows and is the progress bar's
                    // denominator; e.g. flows of 3 and 2 items give 5.
                    int size = 0;
                    for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                        for (int j = 0; j < MyApplication.getIntance().moni.flowList.get(i).contentList.size(); j++) {
                            size++;
                        }
                    }
                    LogUtil.i("RootPathimgsound     " + aliBucketName + fileName);
                    if (isTrue) {
                        // Once flowIndex has reached the number of flows, a late callback changes
                        // nothing.
                        if (flowIndex < MyApplication.getIntance().moni.flowList.size()) {
                            MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio = aliBucketName + fileName;
                            contentIndex++;
                            if (contentIndex < MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size() &&
                                    TextUtils.isEmpty(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio)) {
                                //该流程不满足，判断下一条
                                int position = 0;
                                // These loops give position = (flowIndex + 1) * (contentIndex +
                                // 1); e.g. flowIndex 0, contentIndex 2 and size 5 give 3 / 5, so
                                // the bar shows 60.
                                for (int i = 0; i < flowIndex + 1; i++) {
                                    for (int j = 0; j < contentIndex + 1; j++) {
                                        position++;
                                    }
                                }
                                netSoundtoAliyunNew("");
                                seekBar.setProgress((int) ((double) position / (double) size * 100));
                            } else {
                                // The cursor moves on only at the end of the current flow; a next
                                // item that already has audio stays in this flow and is uploaded
                                // below.
                                if (contentIndex == MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size()) {
                                    //一个流程结束了
                                    flowIndex++;
                                    contentIndex = 0;
                                }
                                if (flowIndex == MyApplication.getIntance().moni.flowList.size()) {
                                    //所有的录音录结束
                                    //提交数据
                                    postHeadNew();
                                } else {
                                    //判断下一条流程数据
                                    int position = 0;
                                    for (int i = 0; i < flowIndex + 1; i++) {
                                        for (int j = 0; j < contentIndex + 1; j++) {
                                            position++;
                                        }
                                    }
                                    netSoundtoAliyunNew(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio);
                                    seekBar.setProgress((int) ((double) position / (double) size * 100));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String filePath, OSSException e) {
                    LogUtil.i("RootPathimgsound   fail " + e.toString());
                    Tools.dismissWaitDialog();
                }
            });
        } else {
            // Same stepping as the success callback but synchronous, and the current item's
            // userAudio is set to "" instead of a URL.
            int size = 0;
            for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                for (int j = 0; j < MyApplication.getIntance().moni.flowList.get(i).contentList.size(); j++) {
                    size++;
                }
            }
            if (isTrue) {
                if (flowIndex < MyApplication.getIntance().moni.flowList.size()) {
                    MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio = "";
                    contentIndex++;
                    if (contentIndex < MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size() &&
                            TextUtils.isEmpty(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio)) {
                        //该流程不满足，判断下一条
                        int position = 0;
                        for (int i = 0; i < flowIndex + 1; i++) {
                            for (int j = 0; j < contentIndex + 1; j++) {
                                position++;
                            }
                        }
                        netSoundtoAliyunNew("");
                        seekBar.setProgress((int) ((double) position / (double) size * 100));
                    } else {
                        if (contentIndex == MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size()) {
                            //一个流程结束了
                            flowIndex++;
                            contentIndex = 0;
                        }
                        if (flowIndex == MyApplication.getIntance().moni.flowList.size()) {
                            //所有的录音录结束
                            //提交数据
                            postHeadNew();
                        } else {
                            //判断下一条流程数据
                            int position = 0;
                            for (int i = 0; i < flowIndex + 1; i++) {
                                for (int j = 0; j < contentIndex + 1; j++) {
                                    position++;
                                }
                            }
                            netSoundtoAliyunNew(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio);
                            seekBar.setProgress((int) ((double) position / (double) size * 100));
                        }
                    }
                }
            }
        }
    }

    /**
     * Records on the server that the guide was shown (type "0"); on code "0" it stores "yindao" =
     * "0" so that initView stops showing the overlay.
     */
    public void postGuid() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", "0");
        Gson gson = new Gson();
        String tempStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(tempStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.sample.example/telephone-operator/guide/saveGuide.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                PracticeTemplateInfo mInfo = gson.fromJson(response, PracticeTemplateInfo.class);
                if (mInfo.code.equals("0")) {
                    MyApplication.spUtil.put("yindao", "0");
                }
            }
        });
    }
}
