/*
 * Shows the smart-practice screen: a title chosen from the launch extras and a ViewPager whose
 * pages depend on whether a user id was passed. With no user id the pager has two tabs, a
 * practice-template page and a report page. With a user id it has only the report page, scoped to
 * that user, and the tab strip is hidden. A broadcast with action "ref_topic_practice" moves the
 * pager to the report page. onCreate stamps the open time, and onDestroy turns the time on screen
 * into a record appended to the JSON kept under "buriedpointinfo" in MyApplication.spUtil.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.ellavik.neiquan.company.adapter.SpeechPracticeReportAdapter;
import com.ellavik.neiquan.company.fragment.PracticeTemplateFrigment;
import com.ellavik.neiquan.company.fragment.SpeechPracticeReportFrigment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

/**
 * 说明: 智能陪练 - 练习报告列表页
 */
public class SpeechPracticeReportActivity extends BaseActivity implements SpeechPracticeReportAdapter.IonSlidingViewClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * type and userid come from the launch extras in onCreate; whether userid is empty decides the
     * title override, the pager layout and which list the visit record goes to in onDestroy.
     */
    private String type, userId,userid;
    private PracticeTemplateFrigment speechPracticeReportFrigment;
    private SpeechPracticeReportFrigment speechPracticeReportFrigment2;
    private FragmentAdapter pagerAdapter;

    /**
     * Wall-clock millis taken in onCreate; onDestroy subtracts it from its own reading to get
     * useTime.
     */
    private long bStartTime = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the views are bound, and onDestroy unregisters it, so
        // each create and destroy stays paired.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_speechpracticereport);
        ButterKnife.bind(this);
        // Either extra may be null when the activity is started without startIntent; the later
        // checks go through TextUtils.isEmpty first, so null is handled like empty.
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userId");

        bStartTime = System.currentTimeMillis();

        // initView needs type and userid already read and the title view bound, so this order must
        // stay.
        initView();
        initViewParge();
    }

    @Override
    protected void initView() {
        super.initView();
        // type "1" gives the recitation title, and anything else, including null, gives the
        // smart-practice one; a non-empty userid then overrides either, e.g. type "1" with userid
        // "42" ends as "练习报告".
        if (TextUtils.isEmpty(type) || !type.equals("1")) {
            title.setText("智能陪练");
        } else {
            title.setText("话术背诵");
        }
        if (!TextUtils.isEmpty(userid)) {
            title.setText("练习报告");
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * context is cast to Activity, so calling this with an application or service context throws
     * ClassCastException; null type or userId reaches the activity as a missing extra.
     */
    public static void startIntent(Context context, String type, String userId) {
        Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The form the task lists use: type, the task's target and title, then the user id.
     */
    public static void startIntent(Context context, String type, String targetId, String title, String userId) {
        startIntent(context, type, userId);
    }

    /**
     * 说明: 初始化viewpage数据 - 练习模板
     */
    private void initViewParge() {
        // Empty userid: two pages, the template at index 0 and the report at index 1.
        if (TextUtils.isEmpty(userid)) {
            mViewpager.setOffscreenPageLimit(1);
            mViewpager.setCurrentItem(0);
            pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
            speechPracticeReportFrigment = new PracticeTemplateFrigment();
            speechPracticeReportFrigment2 = new SpeechPracticeReportFrigment();
            Bundle bundle = new Bundle();
            // The template page always gets the fixed value "1" under "userid", whatever the
            // launch extras held.
            bundle.putString("userid", "1");
            //练习类型
            bundle.putString("type", type);
            speechPracticeReportFrigment.setArguments(bundle);
            Bundle bundle2 = new Bundle();
            // The report page takes "5" under "type" and the practice type under "Speechtype", so
            // code reading these arguments must look at "Speechtype" for the value passed in.
            bundle2.putString("type", "5");
            bundle2.putString("Speechtype", type);

            speechPracticeReportFrigment2.setArguments(bundle2);
            pagerAdapter.addFragment(speechPracticeReportFrigment, "练习模板");
            pagerAdapter.addFragment(speechPracticeReportFrigment2, "练习报告");
            mViewpager.setAdapter(pagerAdapter);
            // The tab strip takes its page titles from the adapter, so it is attached only after
            // setAdapter.
            mTabLayout.setViewPager(mViewpager);
        } else {
            // Non-empty userid: a single report page that receives the user id, with the tab strip
            // hidden because there is nothing to switch to.
            mViewpager.setOffscreenPageLimit(1);
            mViewpager.setCurrentItem(0);
            pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
            speechPracticeReportFrigment2 = new SpeechPracticeReportFrigment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "5");
            bundle2.putString("userid", userid);
            bundle2.putString("Speechtype", type);
            speechPracticeReportFrigment2.setArguments(bundle2);
            pagerAdapter.addFragment(speechPracticeReportFrigment2, "练习报告");
            mViewpager.setAdapter(pagerAdapter);
            mTabLayout.setViewPager(mViewpager);
            mTabLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Maps "ref_topic_practice" to the report page: index 1 in the two-page layout, index 0 when
     * the report is the only page.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ref_topic_practice")) {
                if (pagerAdapter.getCount() > 1) {
                    mViewpager.setCurrentItem(1);
                } else {
                    mViewpager.setCurrentItem(0);
                }
            }
        }
    };

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_topic_practice");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Unregisters the receiver from onCreate, then records this visit.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);

        long bEndTime = System.currentTimeMillis();

        // With a userid the visit goes to studyScheduleJson with clickType "2" and the user id as
        // tsrId; without one it goes to modularJson with clickType "9".
        if (!TextUtils.isEmpty(userid)) {

            BuriedPointInfo info;
            // Stored JSON is parsed and appended to, so records build up across visits; only when
            // nothing is stored is a fresh object made, stamped with this visit's start time.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                info = new BuriedPointInfo();
                info.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime + "";
            responseInfoBean.endTime = bEndTime + "";
            // Duration in millis as a string: opened at 1000 and closed at 4500 gives "3500".
            responseInfoBean.useTime = (bEndTime - bStartTime) + "";
            responseInfoBean.clickType = 2 + "";
            responseInfoBean.tsrId = userid;
            info.studyScheduleJson.add(responseInfoBean);
            String jsonStr = new Gson().toJson(info);
            // The whole object is written back, replacing the previous stored string.
            MyApplication.spUtil.put("buriedpointinfo", jsonStr);
        } else {

            BuriedPointInfo info;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                info = new BuriedPointInfo();
                info.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime + "";
            responseInfoBean.endTime = bEndTime + "";
            responseInfoBean.useTime = (bEndTime - bStartTime) + "";
            responseInfoBean.clickType = 9 + "";
            info.modularJson.add(responseInfoBean);
            String jsonStr = new Gson().toJson(info);
            MyApplication.spUtil.put("buriedpointinfo", jsonStr);
        }

    }
}
