/*
 * Shows the details of one flow. The screen reads a flow id and a title from its launching intent.
 * It posts that id, with the stored company type and account, to the flow-info endpoint, and on a
 * success code fills a horizontal step list, an info text and a vertical strategy list from the
 * response. Four tab pages share one fragment class and differ only in the id and position string
 * each gets in its arguments. Header buttons go back, open problem creation with the title, or
 * open study-map search with the id; tapping a strategy opens its details by flowId.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FlowPathDetialsListAdapter;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.adapter.HorizontalFlowListAdapter;
import com.ellavik.neiquan.company.adapter.StydyMapStrategyAdapter;
import com.ellavik.neiquan.company.fragment.KongFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowPathDetailsActivity extends BaseActivity implements FlowPathDetialsListAdapter.OnItemClickListener, StydyMapStrategyAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.recyclerViewFlowList)
    RecyclerView recyclerViewFlowList;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.recyclerViewStrategy)
    RecyclerView recyclerViewStrategy;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    private FlowPathDetialsListAdapter flowPathDetialsListAdapter;
    private HorizontalFlowListAdapter horizontalFlowListAdapter;
    private StydyMapStrategyAdapter stydyMapStrategyAdapter;
    private Context context = this;
    /**
     * Flow id from the launching intent; it is sent as flowId to the server and passed to every
     * tab fragment and to the search screen.
     */
    private String id;

    private KongFragment kongFragment;
    private KongFragment kongFragment2;
    private KongFragment kongFragment3;
    private KongFragment kongFragment4;
    /**
     * Both lists start empty and are replaced wholesale by the server's lists on a successful
     * response; strategyList is the list onItemClick1 indexes, and it is the same list the
     * strategy adapter is refreshed with.
     */
    private List<TeamInfo.Info> flowList = new ArrayList<>();
    private List<TeamInfo.Info> strategyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_flowpath_details);
        ButterKnife.bind(this);
        // Read before initView, because both the request and the fragment arguments use the id.
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        title.setText("流程详情");
        title.setText(getIntent().getStringExtra("title"));
        tvComplete.setText("提问");
        tvComplete.setVisibility(View.VISIBLE);
        getflowDetails();
        initFragment();

        flowPathDetialsListAdapter = new FlowPathDetialsListAdapter(context);

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, OrientationHelper.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewStrategy, OrientationHelper.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewFlowList, OrientationHelper.HORIZONTAL);
        recyclerView.setAdapter(flowPathDetialsListAdapter);
        flowPathDetialsListAdapter.setOnItemClickListener(this);
    }


    /**
     * One handler for the three header views bound by the generated binding class; the view id
     * picks the action.
     */
    @OnClick({R.id.title_back, R.id.title_complete, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                CreatProblemActivity.startIntent(context, getIntent().getStringExtra("title"));
                break;
            case R.id.ll_search:
                SearchStudyMapActivity.startIntent(context, id);
                break;
        }
    }


    /**
     * The context must be an Activity, since it is cast to one and any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String id, String title) {
        Intent intent = new Intent(context, FlowPathDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Looks up the tapped row in strategyList and opens its strategy details by flowId; before a
     * successful response the list is empty and no adapter is attached to that view.
     */
    @Override
    public void onItemClick1(int position) {
        //流程策略详情
        StrategyDetailsActivity.startIntent(context, strategyList.get(position).flowId);
    }


    /**
     * Builds four tab pages from the same fragment class, each with a Bundle holding the flow id
     * and a position string, then attaches the pager to the sliding tab bar.
     */
    public void initFragment() {
        // A limit of 4 is at least the page count, so every page stays alive while the user swipes
        // among them.
        viewPager.setOffscreenPageLimit(4);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        kongFragment = new KongFragment();
        kongFragment2 = new KongFragment();
        kongFragment3 = new KongFragment();
        kongFragment4 = new KongFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // Position strings are not in tab order: tabs 0 to 3 receive "0", "3", "1" and "2", so the
        // second tab, 标准话术, gets "3"; keep this mapping when reordering tabs.
        bundle.putString("position", "0");
        kongFragment.setArguments(bundle);


        Bundle bundle2 = new Bundle();
        bundle2.putString("id", id);
        bundle2.putString("position", "3");
        kongFragment2.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putString("id", id);
        bundle3.putString("position", "1");
        kongFragment3.setArguments(bundle3);

        Bundle bundle4 = new Bundle();
        bundle4.putString("id", id);
        bundle4.putString("position", "2");
        kongFragment4.setArguments(bundle4);

        adapter.addFragment(kongFragment, "沟通策略");
        adapter.addFragment(kongFragment2, "标准话术");
        adapter.addFragment(kongFragment3, "Q&A");
        adapter.addFragment(kongFragment4, "常见错误");

        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        }
        viewPager.setCurrentItem(0);
    }

    /**
     * Sends flowId with orgCode and userId read from shared storage; on code "0" it rebuilds the
     * step and strategy lists and the info text, and any other code leaves the screen unchanged.
     */
    public void getflowDetails() {

        Map<String, Object> params = new HashMap<>();
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        params.put("flowId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        // The map goes through Gson to a JSON string and then into an org.json JSONObject, which
        // the Volley helper takes as the body; the object lands in the myJsonObject field, which
        // this class does not declare.
        String jsonObjectStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonObjectStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/studyMap/getFlowInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);

                if (teamInfo.code.equals("0")) {
                    flowList = teamInfo.response.flowList;
                    // A new adapter is built on each success instead of updating the old one, so
                    // the list shown is always the latest response's.
                    horizontalFlowListAdapter = new HorizontalFlowListAdapter(context, flowList);
                    recyclerViewFlowList.setAdapter(horizontalFlowListAdapter);
                    horizontalFlowListAdapter.notifyDataSetChanged();
                    tvInfo.setText(teamInfo.response.info.info);
                    strategyList = teamInfo.response.strategyList;
                    // The strategy adapter gets its rows through refresh and this activity as
                    // listener, which routes taps to onItemClick1.
                    stydyMapStrategyAdapter = new StydyMapStrategyAdapter(context);
                    recyclerViewStrategy.setAdapter(stydyMapStrategyAdapter);
                    stydyMapStrategyAdapter.refresh(teamInfo.response.strategyList);
                    stydyMapStrategyAdapter.setOnItemClickListener(FlowPathDetailsActivity.this);
                }

            }
        });


    }

}
