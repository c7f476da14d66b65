/*
 * Shows a learning and training screen for one user, chosen by the "number" and "userid" extras,
 * in two vertical lists. initView sets up both lists, and each onResume refetches their data. One
 * branch fills the first list with sale positions from the UM endpoint, whose rows open a training
 * screen. The other fills the first list with the main learning tasks and the second with the vice
 * tasks from the study endpoint. onDestroy appends this visit's timing record to the usage log
 * kept in shared preferences.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.LearningTaskAdapter;
import com.ellavik.neiquan.company.adapter.SalePositionAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LearningTasksActivity extends BaseActivity implements SalePositionAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_training)
    TextView tvTraining;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.xrecyclerview2)
    XRecyclerView xrecyclerview2;
    @BindView(R.id.btn_creat_learning_tasks)
    TextView btnLearningTaks;
    @BindView(R.id.ll_head)
    LinearLayout linHead;
    /**
     * Held so that callbacks and adapters get the activity itself rather than the anonymous
     * listener.
     */
    private Context context = this;
    private LearningTaskAdapter learningTaskAdapter;
    private LearningTaskAdapter learningTaskAdapterFu;
    private String userId;
    private String number;
    /**
     * Keeps the last main-list response; it is replaced on every successful postHead, with null if
     * the server sends no list.
     */
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    /**
     * Backs onItemClick: row positions in the UM list index into this list, so it must be the same
     * list handed to the adapter.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    private SalePositionAdapter salePositionAdapter;
    /**
     * Set in onCreate and read in onDestroy to measure how long the screen was open, in
     * milliseconds.
     */
    private long bStartTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_learning_tasks);
        ButterKnife.bind(this);
        bStartTime = System.currentTimeMillis();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // onResume calls equals on userId, so callers must pass a non-null "userid" extra;
        // startIntent does this from its id argument.
        number = getIntent().getStringExtra("number");
        userId = getIntent().getStringExtra("userid");
        title.setText("学习训练");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        // Both lists are fixed views of one response, so pull-to-refresh and load-more are turned
        // off here and in the block below.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();

        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview2, LinearLayoutManager.VERTICAL);
        xrecyclerview2.setPullRefreshEnabled(false);
        xrecyclerview2.setLoadingMoreEnabled(false);
        xrecyclerview2.noMoreLoading2();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The create-task button is hidden only when the viewed user is the logged-in account;
        // otherwise it keeps its layout visibility.
        if (userId.equals(MyApplication.spUtil.get("account"))) {
            btnLearningTaks.setVisibility(View.GONE);
        }
        // A super CCM identity, or a "um" number, switches the screen to the UM sale list and
        // hides both section headers. Any other case loads the main and vice task lists. The fetch
        // runs on every resume, so the lists refresh after returning from a child screen.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            tvTraining.setVisibility(View.GONE);
            tvSpecial.setVisibility(View.GONE);
            postHeadUM();
        } else if (!TextUtils.isEmpty(number) && number.equals("um")) {
            tvTraining.setVisibility(View.GONE);
            tvSpecial.setVisibility(View.GONE);
            postHeadUM();
        } else {
            postHead();
        }

    }

    @OnClick({R.id.title_back, R.id.btn_creat_learning_tasks, R.id.item_home_mytype, R.id.item_home_myluyin, R.id.item_home_huashulianxi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.item_home_mytype:
                MySpeechActivity.startIntent(context);
                break;
            case R.id.item_home_myluyin:
                MyTapeActivity.startIntent(context);
                break;
            case R.id.item_home_huashulianxi:
                // The application-wide startType is set before the launch so the report screen can
                // tell it was opened from here.
                MyApplication.getIntance().startType = "home";
                SpeechPracticeReportActivity.startIntent(context, "1", "");
                break;
        }
    }

    /**
     * The context is cast to Activity, so calling this with a non-activity context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String number, String id) {
        Intent intent = new Intent(context, LearningTasksActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userid", id);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        // The map goes through Gson into a JSON string and then into a JSONObject because the
        // Volley helper takes a JSONObject. If parsing fails, the inherited myJsonObject keeps
        // whatever it held before.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("number", number);
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/studySchedule/queryStudyByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Only code "0" is handled; any other code leaves both lists and headers as they
                // were.
                if (teamInfo.code.equals("0")) {
                    responseInfoBeanList = teamInfo.response.mainList;
                    // An empty or missing main list hides its header and the first list. The vice
                    // list is checked on its own, so either section can show without the other.
                    if (teamInfo.response.mainList != null && teamInfo.response.mainList.size() > 0) {
                        settingItem(responseInfoBeanList);
                        tvTraining.setVisibility(View.VISIBLE);
                    } else {
                        tvTraining.setVisibility(View.GONE);
                        xrecyclerview.setVisibility(View.GONE);
                    }
                    if (teamInfo.response.viceList != null && teamInfo.response.viceList.size() > 0) {
                        settingItemFu(teamInfo.response.viceList);
                        tvSpecial.setVisibility(View.VISIBLE);
                    } else {
                        tvSpecial.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    public void postHeadUM() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // menuId is fixed at "1". orgCode is added only for a super CCM identity, taken from the
        // stored companyType.
        map.put("menuId", "1");
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            map.put("orgCode", MyApplication.spUtil.get("companyType"));
        }
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/meal/mealListUM.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("post请求成功" + result);
                SaleInfo saleInfo = new Gson().fromJson(result.toString(), SaleInfo.class);
                if (saleInfo.code.equals("0")) {
                    // The list is stored before the adapter is built so that onItemClick reads the
                    // same entries the rows show.
                    saleListInfoList = saleInfo.response;
                    settingItemUM(saleInfo.response);
                }
            }
        });
    }

    private void settingItemUM(List<SaleListInfo> response) {
        // Each call builds a new adapter rather than updating the old one, so the rows always
        // match the latest response.
        if (response.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            salePositionAdapter = new SalePositionAdapter(context, "0");
            xrecyclerview.setAdapter(salePositionAdapter);
            salePositionAdapter.setDatas(response);
            salePositionAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * 显示数据列表
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            // The first adapter flag is true only when viewing one's own account. The second flag
            // is true here for the main list and false in settingItemFu for the vice list.
            if (userId.equals(MyApplication.spUtil.get("account"))) {
                learningTaskAdapter = new LearningTaskAdapter(context, true, true);
            } else {
                learningTaskAdapter = new LearningTaskAdapter(context, false, true);
            }
            xrecyclerview.setAdapter(learningTaskAdapter);
            learningTaskAdapter.setDatas(list);
        }
    }

    private void settingItemFu(List<TeamListInfo.ResponseInfoBean> list) {
        if (list.size() == 0) {
            xrecyclerview2.setVisibility(View.GONE);
        } else if (xrecyclerview2 != null) {
            xrecyclerview2.setVisibility(View.VISIBLE);
            if (userId.equals(MyApplication.spUtil.get("account"))) {
                learningTaskAdapterFu = new LearningTaskAdapter(context, true, false);
            } else {
                learningTaskAdapterFu = new LearningTaskAdapter(context, false, false);
            }
            xrecyclerview2.setAdapter(learningTaskAdapterFu);
            learningTaskAdapterFu.setDatas(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request 1 and result 4 triggers a reload of the main and vice lists; all
        // other results are ignored.
        if (requestCode == 1 && resultCode == 4) {
            postHead();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Opens the training screen with the id and name of the tapped sale position.
        NewTrainingActivity.startIntent(context, saleListInfoList.get(position).id, saleListInfoList.get(position).name);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        BuriedPointInfo buriedPointInfo;
        // The log builds up across screens. A stored log is extended, and a new one takes this
        // screen's start time as its own startTime.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
            buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
        } else {
            buriedPointInfo = new BuriedPointInfo();
            buriedPointInfo.startTime = bStartTime + "";
        }
        BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
        responseInfoBean.userId = MyApplication.spUtil.get("account");
        responseInfoBean.startTime = bStartTime + "";
        responseInfoBean.endTime = bEndTime + "";
        // Duration is end minus start in milliseconds, stored as text; for example, start 1000 and
        // end 6500 give "5500".
        responseInfoBean.useTime = (bEndTime - bStartTime) + "";
        // Each record carries clickType "3" to tag it as coming from this screen.
        responseInfoBean.clickType = "3";
        buriedPointInfo.modularJson.add(responseInfoBean);
        String str = new Gson().toJson(buriedPointInfo);
        // The whole log, with the new record appended, is written back under the same key.
        MyApplication.spUtil.put("buriedpointinfo", str);
    }
}
