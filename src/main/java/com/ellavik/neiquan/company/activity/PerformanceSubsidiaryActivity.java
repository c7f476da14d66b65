/*
 * Shows a full-year key performance screen for the user's company, with one tab for all teams
 * followed by one tab per team from a team-list request. onCreate binds the views and calls
 * initView, which fills the header texts, resets the stored "oftime" flag to "0" and starts
 * getGroupList. Its success callback stores the team list and builds the pager through
 * initViewParge. onClick switches between two modes by swapping which of tvOfTime and tvAddTime is
 * visible, saving the mode under "oftime" and broadcasting it with action "oftime".
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.UMPerformanceSubsidiaryYearFragment;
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
 * 业绩指标分公司业绩考核指标信息(全年)
 */
public class PerformanceSubsidiaryActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_ofTime)
    TextView tvOfTime;
    @BindView(R.id.tv_addTime)
    TextView tvAddTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Context context = this;
    /**
     * Starts empty and is replaced by the response list after a successful request; initViewParge
     * reads its size and entries.
     */
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    /**
     * After initViewParge this refers to the last fragment created, not to any particular tab.
     */
    private UMPerformanceSubsidiaryYearFragment umPerformanceSubsidiaryMonthFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_performance_subsidiary);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("");
        tvTime.setText(MyApplication.spUtil.get("corporateName")+"区部");
        // The text is only set when the time extra is longer than five characters, and only its
        // first five are kept: a seven-character value shows its first five plus the suffix, while
        // a value of five or fewer leaves tvContent as laid out.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("time"))){
            if(getIntent().getStringExtra("time").length()>5){
                tvContent.setText(getIntent().getStringExtra("time").substring(0,5)+"度关键业绩指标分析");
            }

        }
        // Written on every start, so a mode saved by an earlier visit does not carry over before a
        // toggle is pressed.
        MyApplication.spUtil.put("oftime","0");
        getGroupList();
    }

    @OnClick({R.id.title_back, R.id.tv_ofTime,R.id.tv_addTime})
    public void onClick(View view) {
        // One Intent serves both toggle branches; the back branch never uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_ofTime:
                // Both branches broadcast action "oftime" with a type extra and store the same
                // value under the "oftime" preference, so a receiver can read either; the tapped
                // text view hides and the other one appears.
                intent.setAction("oftime");
                intent.putExtra("type","1");
                sendBroadcast(intent);
                MyApplication.spUtil.put("oftime","1");
                llType.setBackground(getResources().getDrawable(R.drawable.bg_circle_blue_50));
                tvOfTime.setVisibility(View.GONE);
                tvAddTime.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_addTime:
                intent.putExtra("type","0");
                intent.setAction("oftime");
                MyApplication.spUtil.put("oftime","0");
                sendBroadcast(intent);
                llType.setBackground(getResources().getDrawable(R.drawable.bg_circle_green_50));
                tvOfTime.setVisibility(View.VISIBLE);
                tvAddTime.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * @param context
     * @param time    传递时间
     */
    public static void startIntent(Context context, String time) {
        // context must be an Activity, because it is cast before startActivity and any other
        // Context throws ClassCastException.
        Intent intent = new Intent(context, PerformanceSubsidiaryActivity.class);
        intent.putExtra("time", time);
        ((Activity) context).startActivity(intent);
    }

    private void initViewParge() {
        // With N teams the pager holds N+1 pages, and a limit of N keeps every page alive from the
        // first tab: 3 teams give 4 pages, all retained.
        mViewpager.setOffscreenPageLimit(responseInfoBeanList.size());
        mViewpager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        // The first tab is given an empty number and a fixed title, ahead of the team tabs.
        umPerformanceSubsidiaryMonthFragment = new UMPerformanceSubsidiaryYearFragment();
        Bundle bundle = new Bundle();
        bundle.putString("number", "");
        adapter.addFragment(umPerformanceSubsidiaryMonthFragment, "全部");
        umPerformanceSubsidiaryMonthFragment.setArguments(bundle);
        // Each team adds a fragment titled with its name, whose arguments carry that team's
        // number, in response order.
        for (int i = 0; i < responseInfoBeanList.size(); i++) {
            umPerformanceSubsidiaryMonthFragment = new UMPerformanceSubsidiaryYearFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("number", responseInfoBeanList.get(i).number);
            adapter.addFragment(umPerformanceSubsidiaryMonthFragment, responseInfoBeanList.get(i).name);
            umPerformanceSubsidiaryMonthFragment.setArguments(bundle2);
        }
        mViewpager.setAdapter(adapter);
        // Attached after the adapter is set, so the tab strip can read the page titles.
        mTabLayout.setViewPager(mViewpager);

    }

    public void getGroupList() {
        // The request body holds companyIdentifier and userId from stored preferences; it goes
        // from a Map to a JSON string to a JSONObject.
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        infoMap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String str = gson.toJson(infoMap);
        try {
            // Assigns myJsonObject, which the post below sends as its body.
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is supplied to this post.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/teamIndex/UMTeam.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamListInfo bean = gson.fromJson(s.toString(), TeamListInfo.class);
                // The pager is built only when code is "0", the list is non-empty and its first
                // entry has a number; otherwise the pager gets no adapter.
                if (bean.code.equals("0")) {
                    responseInfoBeanList = bean.response;
                    if(responseInfoBeanList!=null&&responseInfoBeanList.size()>0&&responseInfoBeanList.get(0).number!=null){
                        initViewParge();
                    }
                }
            }
        });
    }
}
