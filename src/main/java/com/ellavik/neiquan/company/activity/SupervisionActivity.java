/*
 * Reminder screen: shows one page of up to five push messages for a task package, marks each shown
 * message read on the server, and fills a daily replay summary of study, training, paper and exam
 * counts. initView sends the message request and the summary request one after the other without
 * waiting. Each Volley callback parses a ClassInfo and updates views only when code is "0" and a
 * response body is present. A refush_performancetracking broadcast, registered in onCreate and
 * unregistered in onDestroy, re-requests only the summary. Header actions open the replay page,
 * the full message details and the reminder settings; the last two receive taskPackageId.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SupervisionMessageListAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupervisionActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Stays hidden until the summary reports replayStatus "1", then holds the improvement text.
     */
    @BindView(R.id.ll_replay_content)
    LinearLayout llReplayContent;
    /**
     * Holds the replay status line, which the summary callback rewrites once the day's replay
     * exists.
     */
    @BindView(R.id.tv_contact)
    TextView tvReplayContent;
    @BindView(R.id.tv_replay_content)
    TextView tvReplayConten;
    /**
     * The four day-level counters come from the summary: this one takes questionSize, and the next
     * three take studyNumUv, trainSizeUv and passExamSizeUv.
     */
    @BindView(R.id.tv_class)
    TextView tvDayPaper;
    @BindView(R.id.tv_yeji)
    TextView tvDayStudy;
    @BindView(R.id.tv_kehu)
    TextView tvDayTrace;
    @BindView(R.id.tv_papernum)
    TextView tvDayTongguan;
    /**
     * The count and detail pairs below show a total with its breakdown: knowledge count with time,
     * then pass and fail counts for training, papers and exams.
     */
    @BindView(R.id.tv_studynum)
    TextView tvStudyNum;
    @BindView(R.id.tv_btm1)
    TextView tvStudyContent;
    @BindView(R.id.tv_trace_num)
    TextView tvTraceNum;
    @BindView(R.id.tv_btm2)
    TextView tvTraceContent;
    @BindView(R.id.tv_paper2)
    TextView tvPaperNum;
    @BindView(R.id.tv_btm3)
    TextView tvPaperContent;
    @BindView(R.id.tv_tongguan)
    TextView tvTongguanNum;
    @BindView(R.id.tv_tongguan2)
    TextView tvTongguanConent;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    private SupervisionMessageListAdapter messageListAdapter;
    /**
     * Read from the intent in initView, sent in the message request, and forwarded to the details
     * and settings screens.
     */
    private String taskPackageId;
    private Context context = this;
    /**
     * Last page of messages from the server; settingItem reads this field as well as its
     * parameter.
     */
    private List<TeamInfo.Info> responseInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_supervison);
        // Paired with unregisterReceiver in onDestroy, so the receiver is registered for the
        // activity's lifetime.
        registerBoradcastReceiver();
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("提醒");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_seeting_title));
        ivTitle.setVisibility(View.VISIBLE);
        // Must be read before postHead, which puts it in the request body.
        taskPackageId = getIntent().getStringExtra("taskPackageId");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // Only the first page is requested on this screen.
        postHead(false, 1);
        getReplayHome();
    }

    @OnClick({R.id.title_back, R.id.btn_next, R.id.ll_all, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_next:
                MyServerDetailsActivity.startIntent(context, "复盘");
                break;
            case R.id.ll_all:
                SupervisionDetailsActivity.startIntent(context, taskPackageId);
                break;
            case R.id.title_iv:
                SupervisionSettingActivity.startIntent(context, taskPackageId);
                break;
        }
    }

    /**
     * The context must be an Activity because of the cast; taskPackageId travels as an extra of
     * the same name.
     */
    public static void startIntent(Context context, String taskPackageId) {
        Intent intent = new Intent(context, SupervisionActivity.class);
        intent.putExtra("taskPackageId", taskPackageId);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Requests messages of type "1" for the current user and task package, five per page, and
     * replaces the shown list on success.
     */
    public void postHead(final boolean isLoading, int pageNum) {

        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "5");
        map.put("taskPackageId", taskPackageId);
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/push/queryMsgList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                ClassInfo activeInfo = new Gson().fromJson(response.toString(), ClassInfo.class);
                // Any other code, or a missing body, leaves the list as it was.
                if (activeInfo.code.equals("0") && activeInfo.response != null) {
                    responseInfoBeanList = activeInfo.response.list;
                    settingItem(responseInfoBeanList);
                }
            }
        });
    }

    private void settingItem(List<TeamInfo.Info> responseInfoBeanList) {
        // Needs a non-empty list; an empty page leaves the list and the see-all row unchanged.
        if (recyclerView != null && responseInfoBeanList != null && responseInfoBeanList.size()>0&&recyclerView!=null) {
            recyclerView.setVisibility(View.VISIBLE);
            // The see-all row appears only when more than three messages came back: 5 rows show
            // it, 3 rows do not.
            if (this.responseInfoBeanList.size()>3){
                llAll.setVisibility(View.VISIBLE);
            }
            // Sends one read request per message on every load, so showing the page is what marks
            // its messages read.
            for (int i=0;i<this.responseInfoBeanList.size();i++){
                messageLook(this.responseInfoBeanList.get(i).id);
            }
            // A new adapter in mode "1" is created on every load.
            messageListAdapter = new SupervisionMessageListAdapter(context,"1");
            recyclerView.setAdapter(messageListAdapter);
            messageListAdapter.setDatas(responseInfoBeanList);
        }
    }


    /**
     * Reacts only to refush_performancetracking by refreshing the replay summary; the message list
     * is not reloaded.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refush_performancetracking")) {
                getReplayHome();
            }
        }
    };

    /**
     * Fetches the replay summary for the user, keyed by the dayTime value from TimeUtil.getTime().
     */
    public void getReplayHome() {
        Map<String, Object> map = new HashMap<>();
        map.put("dayTime", TimeUtil.getTime());
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/workFlow/queryReplayInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                ClassInfo activeInfo = new Gson().fromJson(response.toString(), ClassInfo.class);
                if (activeInfo.code.equals("0") && activeInfo.response != null) {
                    // Status "1" means the day's replay exists: the replay button is hidden, the
                    // status line shows the generated message in blue styling, and the improve
                    // text is revealed. Any other status leaves the layout's initial state.
                    if (!TextUtils.isEmpty(activeInfo.response.replayStatus) && activeInfo.response.replayStatus.equals("1")) {
                        btnNext.setVisibility(View.GONE);
                        tvReplayContent.setText("今日复盘分析已生成");
                        tvReplayContent.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                        tvReplayContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian));
                        llReplayContent.setVisibility(View.VISIBLE);
                        tvReplayConten.setText(activeInfo.response.improve);
                    }
                    // The day counters take the server values as received, with no formatting.
                    tvDayStudy.setText(activeInfo.response.studyNumUv);
                    tvDayTrace.setText(activeInfo.response.trainSizeUv);
                    tvDayPaper.setText(activeInfo.response.questionSize);
                    tvDayTongguan.setText(activeInfo.response.passExamSizeUv);

                    tvStudyNum.setText(activeInfo.response.knowledgeSize);
                    tvStudyContent.setText("次数 " + activeInfo.response.knowledgeSize + "    时长：" + activeInfo.response.formattedTime);

                    tvTraceNum.setText(activeInfo.response.trainSizePv);
                    // Breakdowns are built by concatenation: for example, trainPassSize 3 and
                    // trainNotPassedSize 1 give "通过 3    未通过：1".
                    tvTraceContent.setText("通过 " + activeInfo.response.trainPassSize + "    未通过：" + activeInfo.response.trainNotPassedSize);

                    tvPaperNum.setText(activeInfo.response.paperSizePv);
                    tvPaperContent.setText("通过 " + activeInfo.response.paperPassSize + "    未通过：" + activeInfo.response.paperNotPassedSize);

                    tvTongguanNum.setText(activeInfo.response.passExamSizePv);
                    tvTongguanConent.setText("通过 " + activeInfo.response.passExamPassSize + "    未通过：" + activeInfo.response.passExamNotPassedSize);
                }
            }
        });
    }


    /**
     * Subscribes to the single refresh action; called once from onCreate, before the views are
     * bound.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_performancetracking");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 消息单个阅读
     */
    public void messageLook(String id) {
        // Marks one message read by posting userId and msgId; the reply does not change any view.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Appending an empty string turns a null id into the text "null" instead of leaving the
        // field out.
        map.put("msgId", id + "");
        String json = new Gson().toJson(map);
        LogUtil.i("str==" + json + "url==" + "http://api.example:9001/jt/push/readMessage");
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/push/readMessage", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                ClassInfo activeInfo = new Gson().fromJson(response.toString(), ClassInfo.class);
                if (activeInfo.code.equals("0")) {
                }
            }
        });
    }
}
