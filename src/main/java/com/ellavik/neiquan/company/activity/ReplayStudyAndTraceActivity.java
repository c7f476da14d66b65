/*
 * Shows a review of one user's study, exam and training activity over the time range passed in the
 * intent. onCreate sets the layout, binds the views, reads the start time and calls initView.
 * initView prepares three lists and fires three independent POST requests, one per section. Each
 * success callback parses the reply into TeamInfo and fills that section's summary views. On a
 * first load it also stores the page list and either attaches a fresh adapter or swaps the section
 * for its empty placeholder. The buttons either close the screen or pass the same intent extras on
 * to ReplayEndActivity.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ReplayCourseListDetailsAdapter;
import com.ellavik.neiquan.company.adapter.ReplayPaperListDetailsAdapter;
import com.ellavik.neiquan.company.adapter.ReplayTraceListDetailsAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayStudyAndTraceActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_studytime)
    TextView tvStudyTime;
    @BindView(R.id.tv_studyclass)
    TextView tvStudyClass;
    @BindView(R.id.tv_traceytime)
    TextView tvTraceTime;
    @BindView(R.id.tv_trace_num)
    TextView tvTraceNum;
    @BindView(R.id.recycleview_paper)
    RecyclerView recyclerViewPaper;
    @BindView(R.id.recycleview_trace)
    RecyclerView recyclerViewTrace;
    @BindView(R.id.recycleview_study)
    RecyclerView recyclerViewStduy;
    @BindView(R.id.tv_kaoshitime)
    TextView tvKaoshiNum;
    @BindView(R.id.tv_kaoshi_num)
    TextView tvKaoshiSize;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.ll_class_nor)
    LinearLayout llClassNor;
    @BindView(R.id.rl_trace_nor)
    RelativeLayout rlTace;
    @BindView(R.id.ll_trace_nor)
    LinearLayout llTraceNor;
    @BindView(R.id.rl_paper_nor)
    RelativeLayout rlPaper;
    @BindView(R.id.ll_paper_nor)
    LinearLayout llPaperNor;


    /**
     * Held as a field so the anonymous callbacks and the adapters receive the activity as their
     * Context.
     */
    private Context context=this;
    /**
     * Page counters start at 1, the number sent as pageNum on the first request.
     */
    private int currentpage=1;
    private int currentpagePaper=1;
    private int currentpageTrace=1;
    /**
     * Each section keeps its own item list: a first load replaces the list object, and a later
     * load appends to it.
     */
    private List<TeamInfo.UserTarget>listCourst=new ArrayList<>();
    private List<TeamInfo.UserTarget>listPaper=new ArrayList<>();
    private List<TeamInfo.UserTarget>listTrace=new ArrayList<>();

    /**
     * Adapters are created only once a first load returns at least one item, so they stay null for
     * an empty section.
     */
    private ReplayCourseListDetailsAdapter courseListDetailsAdapter;
    private ReplayPaperListDetailsAdapter replayPaperListDetailsAdapter;
    private ReplayTraceListDetailsAdapter replayTraceListDetailsAdapter;
    /**
     * Start of the range, read once in onCreate. The end time is instead read from the intent on
     * every request.
     */
    private String time;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in it and fails on a missing id.
        setContentView(R.layout.me_act_replay_study_trace);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Binding must also come before initView, which writes to title and configures the three
        // RecyclerViews.
        ButterKnife.bind(this);
        // Read before initView because all three requests started there put this value into
        // dayStartTime.
        time = getIntent().getStringExtra("time");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("学习训练复盘");
        // The final argument 1 is passed unchanged to XRecyclerUtil for each of the three lists.
        XRecyclerUtil.initRecyclerViewLinearNorScroll(this, recyclerViewPaper,1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(this, recyclerViewStduy,1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(this, recyclerViewTrace,1);
        // All three sections start with a first load (isLoading false). Their replies may arrive
        // in any order, and each callback fills only its own section's views and list.
        getStudyList(false,currentpage);
        getPaperList(false,currentpagePaper);
        getTraceList(false,currentpageTrace);
    }

    /**
     * Requests one page of the study log. With isLoading true the page is appended to the existing
     * list; otherwise it replaces the list and settingItem rebuilds the section.
     */
    public void getStudyList(final boolean isLoading, int mCurrentPage){
        // The body starts as a map of strings (page 1 is sent as "1"). Gson turns it into JSON
        // text, which is then parsed into the JSONObject sent with the request.
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", mCurrentPage+"");
        map.put("dayStartTime", time);
        map.put("dayEndTime", getIntent().getStringExtra("endTime"));
        // Study pages hold 20 entries, while exam and training pages hold 10.
        map.put("pageSize", "20");
        Gson gson=new Gson();
        String s= gson.toJson(map);
        try {
            // myJsonObject is not declared in this class, and each of the three requests
            // overwrites it just before sending.
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://service.example:9001/jt/task/knowledge/queryStudyLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
          Log.i("aa","post请求成功"+response);
                // The reply text is mapped onto TeamInfo. Only code "0" counts as success; any
                // other code leaves the screen unchanged.
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if(teamInfo.response.totalData != null){
                        // studyTime is turned into text, parsed as a float and rounded to whole
                        // minutes. For example, a value of 37.6 becomes 38 and the view shows
                        // "38分钟".
                        if (!TextUtils.isEmpty(teamInfo.response.totalData.studyTime.toString()))
                            tvStudyTime.setText(Math.round(Float.valueOf(teamInfo.response.totalData.studyTime.toString())) + "分钟");
                        tvStudyClass.setText(teamInfo.response.totalData.studyNum);
                    }
                    // A later page takes its page number from pageData, while a first load takes
                    // it from the top-level response.
                    if (isLoading){
                        currentpage=teamInfo.response.pageData.currentPage;
                        listCourst.addAll(teamInfo.response.pageData.list);
                        courseListDetailsAdapter.refresh(listCourst);
                    }else {
                        currentpage=teamInfo.response.currentPage;
                        listCourst=teamInfo.response.pageData.list;
                        settingItem();
                    }
                    boolean hasNext=teamInfo.response.pageData.hasNext;

                }
            }
        });
    }

    /**
     * Builds the study section from listCourst. With at least one item it creates a new adapter,
     * attaches it and loads the list; with a null or empty list it hides rlClass and shows
     * llClassNor instead.
     */
    private void settingItem() {
        if (listCourst!=null&&listCourst.size()>0) {
            courseListDetailsAdapter = new ReplayCourseListDetailsAdapter(context);
            recyclerViewStduy.setAdapter(courseListDetailsAdapter);
            courseListDetailsAdapter.refresh(listCourst);
        }  else {
            rlClass.setVisibility(View.GONE);
            llClassNor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as getStudyList, but for the exam log, with pages of 10. The two exam counts are
     * filled only on a first load.
     */
    public void getPaperList(final boolean isLoading, int mCurrentPage){
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", mCurrentPage+"");
        map.put("dayStartTime", time);
        map.put("dayEndTime", getIntent().getStringExtra("endTime"));
        map.put("pageSize", "10");
        Gson gson=new Gson();
        String s= gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://service.example:9001/jt/task/knowledge/queryPaperLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
        Log.i("aa","post请求成功"+response);
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (isLoading){
                        currentpagePaper=teamInfo.response.pageData.currentPage;
                        listPaper.addAll(teamInfo.response.pageData.list);
                        replayPaperListDetailsAdapter.refresh(listPaper);
                    }else {
                        currentpagePaper=teamInfo.response.currentPage;
                        listPaper=teamInfo.response.pageData.list;
                        // The counts get a "次" suffix, so a questionNum of 5 reads "5次".
                        tvKaoshiNum.setText(teamInfo.response.totalData.questionNum+"次");
                        tvKaoshiSize.setText(teamInfo.response.totalData.paperNum+"次");
                        settingPaperItem();
                    }
                    boolean hasNext=teamInfo.response.pageData.hasNext;

                }
            }
        });
    }

    /**
     * Exam counterpart of settingItem; it toggles rlPaper and llPaperNor when the list is null or
     * empty.
     */
    private void settingPaperItem() {
        if (listPaper!=null&&listPaper.size()>0) {
            replayPaperListDetailsAdapter = new ReplayPaperListDetailsAdapter(context);
            recyclerViewPaper.setAdapter(replayPaperListDetailsAdapter);
            replayPaperListDetailsAdapter.refresh(listPaper);
        }  else {
            rlPaper.setVisibility(View.GONE);
            llPaperNor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow for the training log, with pages of 10. The totals are refreshed on every
     * successful reply in which totalData is present.
     */
    public void getTraceList(final boolean isLoading, int mCurrentPage){
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", mCurrentPage+"");
        map.put("dayStartTime", time);
        map.put("dayEndTime", getIntent().getStringExtra("endTime"));
        map.put("pageSize", "10");
        Gson gson=new Gson();
        String s= gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://service.example:9001/jt/task/knowledge/queryTopicTrainLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
               Log.i("aa","post请求成功"+response);
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if(teamInfo.response.totalData !=null){
                        // totalNum is converted with toString, so it has to be non-null whenever
                        // totalData is present.
                        tvTraceTime.setText(teamInfo.response.totalData.totalNum.toString()+"次");
                        tvTraceNum.setText(teamInfo.response.totalData.trainNum+"次");
                    }
                    if (isLoading){
                        currentpageTrace=teamInfo.response.pageData.currentPage;
                        listTrace.addAll(teamInfo.response.pageData.list);
                        replayTraceListDetailsAdapter.refresh(listTrace);
                    }else {
                        currentpageTrace=teamInfo.response.currentPage;
                        listTrace=teamInfo.response.pageData.list;
                        settingTraceItem();
                    }
                    boolean hasNext=teamInfo.response.pageData.hasNext;
                }
            }
        });
    }


    /**
     * Training counterpart of settingItem; it toggles rlTace and llTraceNor when the list is null
     * or empty.
     */
    private void settingTraceItem() {
        if (listTrace!=null&&listTrace.size()>0) {
            replayTraceListDetailsAdapter = new ReplayTraceListDetailsAdapter(context);
            recyclerViewTrace.setAdapter(replayTraceListDetailsAdapter);
            replayTraceListDetailsAdapter.refresh(listTrace);
        }  else {
            rlTace.setVisibility(View.GONE);
            llTraceNor.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler serves all three buttons, which are told apart by view id.
     */
    @OnClick({R.id.title_back, R.id.btn_top,R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // btn_top closes the screen the same way as the back arrow.
            case R.id.btn_top:
                finish();
                break;
            case R.id.btn_next:
                // Forwards every extra this screen was started with, in the order
                // ReplayEndActivity.startIntent takes them, so any missing extra is passed on as
                // null.
                ReplayEndActivity.startIntent(context,getIntent().getStringExtra("time"),getIntent().getStringExtra("endTime"),getIntent().getStringExtra("dayId"),getIntent().getStringExtra("weekId"),getIntent().getStringExtra("monthId"),getIntent().getStringExtra("type"),
                        getIntent().getStringExtra("taskType"));
                break;
        }
    }

    /**
     * Builds the intent with the seven extras this screen reads back. context must be an Activity,
     * since it is cast to one to start the new screen; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String dayTime, String endTime, String dayId, String weekId, String monthId, String type, String taskType) {
        Intent intent = new Intent(context, ReplayStudyAndTraceActivity.class);
        intent.putExtra("time", dayTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("dayId", dayId);
        intent.putExtra("weekId", weekId);
        intent.putExtra("monthId", monthId);
        intent.putExtra("type", type);
        intent.putExtra("taskType", taskType);
        ((Activity) context).startActivity(intent);
    }
}
