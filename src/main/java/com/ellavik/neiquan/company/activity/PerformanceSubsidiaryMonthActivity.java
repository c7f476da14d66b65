/*
 * Shows a monthly key performance screen for the user's company, with an all-teams tab followed by
 * one tab per team from the team-list request. onCreate binds views and calls initView, which
 * fills the header texts and starts getGroupList. A successful response with a usable list leads
 * to initViewParge, which builds one UMPerformanceSubsidiaryMonthFragment per tab. Unlike the
 * full-year screen there is no mode toggle, and back is the only click handled.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.UMPerformanceSubsidiaryMonthFragment;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业绩指标分公司业绩考核指标信息(月度)
 */
public class PerformanceSubsidiaryMonthActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Context context = this;
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    private UMPerformanceSubsidiaryMonthFragment umPerformanceSubsidiaryMonthFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_performance_subsidiary_month);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("");
        tvTime.setText(MyApplication.spUtil.get("corporateName"));
        // The time extra is used whole; if it is absent, string concatenation puts the text null
        // in front of the suffix.
        tvContent.setText(getIntent().getStringExtra("time")+"关键业绩指标当月指标分析");
        getGroupList();
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * @param context
     * @param time    传递时间
     */
    public static void startIntent(Context context, String time) {
        // context is cast to Activity before starting, so callers must pass an Activity.
        Intent intent = new Intent(context, PerformanceSubsidiaryMonthActivity.class);
        intent.putExtra("time", time);
        ((Activity) context).startActivity(intent);
    }

    private void initViewParge() {
        // The page limit equals the team count, which with the extra all-teams page keeps every
        // page loaded: 2 teams give 3 pages and a limit of 2.
        mViewpager.setOffscreenPageLimit(responseInfoBeanList.size());
        mViewpager.setCurrentItem(0);
        umPerformanceSubsidiaryMonthFragment = new UMPerformanceSubsidiaryMonthFragment();
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        Bundle bundle1 = new Bundle();
        bundle1.putString("number", "");
        // The first tab has an empty number and a fixed title; its arguments are set after it is
        // added but before the adapter is attached.
        adapter.addFragment(umPerformanceSubsidiaryMonthFragment, "全部");
        umPerformanceSubsidiaryMonthFragment.setArguments(bundle1);
        for (int i = 0; i < responseInfoBeanList.size(); i++) {
            // Overwritten on each pass, so the field ends as the last team's fragment.
            umPerformanceSubsidiaryMonthFragment = new UMPerformanceSubsidiaryMonthFragment();
            Bundle bundle = new Bundle();
            bundle.putString("number", responseInfoBeanList.get(i).number);
            adapter.addFragment(umPerformanceSubsidiaryMonthFragment, responseInfoBeanList.get(i).name);
            umPerformanceSubsidiaryMonthFragment.setArguments(bundle);
        }
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager);
    }
    public void getGroupList() {
        // companyIdentifier and userId come from stored preferences; the map goes through Gson to
        // a string and then to the JSONObject that is posted.
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        infoMap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String str = gson.toJson(infoMap);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same request as the full-year screen, with only a success callback.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/teamIndex/UMTeam.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamListInfo bean = gson.fromJson(s.toString(), TeamListInfo.class);
                if (bean.code.equals("0")) {
                    responseInfoBeanList = bean.response;
                    // Builds tabs only for code "0" with a non-empty list whose first entry has a
                    // number; any other result leaves the pager without an adapter.
                    if(responseInfoBeanList!=null&&responseInfoBeanList.size()>0&&responseInfoBeanList.get(0).number!=null){
                        initViewParge();
                    }
                }
            }
        });
    }
}
