/*
 * Shows a combined ranking screen: two RankingFragment pages in a ViewPager under a sliding tab
 * strip. The tab titles and the header's right button depend on the umId extra and the stored
 * identity. startIntent launches it with number and umId. onCreate records the open time, binds
 * views and calls initView, which reads the extras before initFragments builds the pages from
 * them. Tapping the right header text relaunches the same screen with umId "TSR". onDestroy
 * appends a usage record to the buriedpointinfo preference when the screen stayed open longer than
 * ten seconds.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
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
import com.ellavik.neiquan.company.fragment.RankingFragment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合排名
 */
public class RankingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Refers to this activity, so the cast to Activity in startIntent succeeds when onClick
     * relaunches the screen.
     */
    private Context context = RankingActivity.this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title_complete)
    TextView tvRight;

    /**
     * Page fragments built by initFragments; it is cleared first so a repeated call does not stack
     * extra pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Number of fragments created and the ViewPager's offscreen limit; only the first two
     * fragments are handed to the adapter.
     */
    private static final int TYPE_SIZE = 3;
    /**
     * number, umId and userid are copied from the launching intent in initView and forwarded into
     * each fragment's arguments; userId is absent when the screen is opened through startIntent,
     * which puts only number and umId.
     */
    private String number;
    private String umId;
    private String userid;
    /**
     * Wall-clock milliseconds at onCreate; onDestroy measures the time on screen from it.
     */
    private long bStartTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_ranking);
        // Views must be bound before initView, which writes to title and tvRight.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Extras are read before initFragments runs, because it copies them into the fragment
        // arguments.
        number = getIntent().getStringExtra("number");
        umId = getIntent().getStringExtra("umId");
        userid= getIntent().getStringExtra("userId");
        title.setText("综合排名");
        // With umId "TSR" the right header text is left untouched. Otherwise a "TL" identity or
        // any non-empty umId shows the 我的团队 button. The same three-way split chooses the tab
        // titles in initFragments.
        if (!TextUtils.isEmpty(umId)&&umId.equals("TSR")){

        }else if (MyApplication.spUtil.get("identity").equals("TL")||!TextUtils.isEmpty(umId)){
            tvRight.setText("我的团队");
            tvRight.setTextColor(getResources().getColor(R.color.dark_black));
        }
        // With only two pages, this limit keeps both alive while swiping instead of recreating
        // them.
        viewpager.setOffscreenPageLimit(TYPE_SIZE);
        viewpager.setCurrentItem(0);
        initFragments();
    }

    private void initFragments() {
        fragments.clear();
        Bundle bundle = null;
        // Each pass creates a RankingFragment with type, number, umId and userId in its arguments;
        // the first two passes each build a new Bundle.
        for (int i = 0; i < TYPE_SIZE; i++) {
            if (i == 0) {
                bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("type", "1");
                bundle.putString("number",number);
                bundle.putString("umId",umId);
                bundle.putString("userId",userid);
            } else if (i == 1) {
                bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("type", "2");
                bundle.putString("number",number);
                bundle.putString("umId",umId);
                bundle.putString("userId",userid);
            }
            RankingFragment fragment = new RankingFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Only fragments 0 and 1 are shown. Their titles follow the same check as initView: umId
        // "TSR" gives 业绩 and 学习, a team lead or any other umId gives 团队业绩 and 组长学习, and anyone
        // else gets 业绩 and 学习.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        if (!TextUtils.isEmpty(umId)&&umId.equals("TSR")){
            fragmentAdapter.addFragment(fragments.get(0), "业绩");
            fragmentAdapter.addFragment(fragments.get(1), "学习");
        }else if (MyApplication.spUtil.get("identity").equals("TL")||!TextUtils.isEmpty(umId)){
            fragmentAdapter.addFragment(fragments.get(0), "团队业绩");
            fragmentAdapter.addFragment(fragments.get(1), "组长学习");
        }else {
            fragmentAdapter.addFragment(fragments.get(0), "业绩");
            fragmentAdapter.addFragment(fragments.get(1), "学习");
        }

        viewpager.setAdapter(fragmentAdapter);
        // The tab strip reads its titles from the adapter, so it is attached after the adapter is
        // set.
        tabLayout.setViewPager(viewpager);
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Relaunches this screen for the same number with umId "TSR". That makes the new
            // instance show the 业绩/学习 tabs and leaves its right header text unset by initView.
            case R.id.title_complete:
                //跳转我的团队
                startIntent(context,number, "TSR");
                break;
        }
    }

    /**
     * context must be an Activity because of the cast. Because userId is not passed, the opened
     * screen's fragments receive a null userId.
     */
    public static void startIntent(Context context,String number, String umId) {
        Intent intent = new Intent(context, RankingActivity.class);
        intent.putExtra("number",number);
        intent.putExtra("umId", umId);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bSresumeTime = System.currentTimeMillis();
        // Records only visits longer than 10 s. For example, opened at 1,000 ms and closed at
        // 12,500 ms gives 11,500 > 10,000, so an entry with useTime "11500" is stored.
        if (bSresumeTime - bStartTime > 10 * 1000) {
            BuriedPointInfo buriedPointInfo;
            // Continues the stored record if there is one; otherwise starts a new record whose
            // startTime is this visit's start.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                Gson gson = new Gson();
                buriedPointInfo = gson.fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean infoBean = new BuriedPointInfo.ResponseInfoBean();
            infoBean.userId = MyApplication.spUtil.get("account");
            infoBean.startTime = bStartTime +"";
            infoBean.endTime = bSresumeTime+"";
            infoBean.useTime = bSresumeTime - bStartTime+"";
            infoBean.clickType = "18";

            // The record is read, extended and written back under the same buriedpointinfo key, so
            // entries from earlier visits are kept alongside this one.
            buriedPointInfo.modularJson.add(infoBean);
            Gson gson1 = new Gson();
            String bJson = gson1.toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", bJson);
        }
    }
}
