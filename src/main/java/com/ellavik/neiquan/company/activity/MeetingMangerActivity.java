/*
 * Shows the meeting management screen as a tabbed pager. onCreate registers a broadcast receiver,
 * records the open time, inflates the layout, binds views and calls initView. initView reads
 * number and userid from the launching intent and always adds a MeetingPreviewFragment. A second
 * EveryDayFragment tab is added only when userid is empty; otherwise the tab strip is hidden. A
 * "ref_meeting" broadcast sends the pager back to the first page. If the screen stayed open more
 * than ten seconds, onDestroy appends a usage record to a JSON log in shared storage, then
 * unregisters the receiver.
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
import com.ellavik.neiquan.company.fragment.EveryDayFragment;
import com.ellavik.neiquan.company.fragment.MeetingPreviewFragment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.company.widget.tablayout.listener.OnTabSelectListener;

/**
 * 会议管理
 */
public class MeetingMangerActivity extends BaseActivity implements OnTabSelectListener, View.OnClickListener {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * everyDayFragment holds the MeetingPreviewFragment on page 0. weekFragment holds the
     * EveryDayFragment on page 1 and is created only when userid is empty.
     */
    private MeetingPreviewFragment everyDayFragment;
    private EveryDayFragment weekFragment;
    private String userid;
    private String number;

    /**
     * Wall-clock time in milliseconds when onCreate ran. onDestroy compares it with the close time
     * to decide whether to log the visit.
     */
    private long bStartTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBoradcastReceiver();
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_meetingmanger);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("会议管理");
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        // The limit of three pages on each side exceeds the one or two pages added, so switching
        // tabs keeps both fragments alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        everyDayFragment = new MeetingPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "day");
        bundle.putString("number", number);
        bundle.putString("userid", userid);
        everyDayFragment.setArguments(bundle);
        fragmentAdapter.addFragment(everyDayFragment, "会议预览");

        // A null or empty userid yields two tabs, both given type "day" and the same extras. Any
        // non-empty userid yields the preview page alone, with the tab strip hidden.
        if (TextUtils.isEmpty(userid)) {
            weekFragment = new EveryDayFragment();
            bundle = new Bundle();
            bundle.putString("type", "day");
            bundle.putString("number", number);
            bundle.putString("userid", userid);
            weekFragment.setArguments(bundle);
            fragmentAdapter.addFragment(weekFragment, "本周会议");

        } else {
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * The context is cast to Activity before starting, so callers must pass an Activity. The two
     * extras are the ones initView reads back.
     */
    public static void startIntent(Context context, String number, String userid) {
        Intent intent = new Intent(context, MeetingMangerActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        // Only visits longer than 10 000 ms are logged. For example, open at 1 000 and close at 12
        // 500 gives 11 500, which is logged with useTime "11500".
        if ((bEndTime - bStartTime) > 10 * 1000) {
            BuriedPointInfo buriedPointInfo;
            // Appends to the stored log when one exists. Otherwise it starts a new log whose
            // startTime is this visit's start.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().
                        fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime + "";
            responseInfoBean.endTime = bEndTime + "";
            responseInfoBean.useTime = bEndTime - bStartTime + "";
            // clickType is fixed at "14" for every entry written by this screen.
            responseInfoBean.clickType = "14";
            buriedPointInfo.modularJson.add(responseInfoBean);
            String buriedPointJson = new Gson().toJson(buriedPointInfo);
            // The whole log is re-serialized and written back under the same key, so each long
            // visit grows it by one entry.
            MyApplication.spUtil.put("buriedpointinfo", buriedPointJson);
        }
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ref_meeting");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * On a "ref_meeting" broadcast the pager returns to page 0, the preview page.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_meeting")) {
                viewPager.setCurrentItem(0);
            }

        }
    };

}
