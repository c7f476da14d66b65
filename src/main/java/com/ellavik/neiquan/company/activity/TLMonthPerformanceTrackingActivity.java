/*
 * Shows month performance tracking as a tabbed pager of up to two MonthPerformanceTrackingFragment
 * pages. Each page's arguments carry a type, "1" or "2", and whose data it shows. onCreate records
 * the start time and reads the extras. initView then uses the stored identity and the userType
 * extra to decide which pages exist and what their tabs read. If the screen stays open for more
 * than ten seconds, onDestroy appends the visit to the stored tracking record.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ellavik.neiquan.company.fragment.MonthPerformanceTrackingFragment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.company.widget.tablayout.listener.OnTabSelectListener;

public class TLMonthPerformanceTrackingActivity extends BaseActivity implements OnTabSelectListener, View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;


    private Context context = this;
    private String number;
    private String userId;
    private String userType;
    private MonthPerformanceTrackingFragment performanceTrackingFragment;
    private MonthPerformanceTrackingFragment performanceTrackingFragmentMin;
    /**
     * Epoch milliseconds, set in onCreate on every visit and compared in onDestroy.
     */
    private long bStartTime = 0;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_meetingmanger);
        ButterKnife.bind(this);

        bStartTime = System.currentTimeMillis();
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        name=getIntent().getStringExtra("name");
        // Extras that the chosen startIntent overload does not set read as null. The number-only
        // overload leaves userId, userType and name null, which sends initView to its
        // hidden-tab-strip branch unless the identity is TL.
        number = getIntent().getStringExtra("number");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("业绩追踪");
        // A limit of two keeps both possible pages retained while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        // The type "1" page also receives name; the type "2" page below does not.
        performanceTrackingFragmentMin = new MonthPerformanceTrackingFragment();
        Bundle bundleMin = new Bundle();
        bundleMin.putString("type", "1");
        bundleMin.putString("userId", userId);
        bundleMin.putString("userType", userType);
        bundleMin.putString("name", name);
        bundleMin.putString("number", number);
        performanceTrackingFragmentMin.setArguments(bundleMin);
        // Traced cases: a TL identity gives this page a "小组" tab. Otherwise, userType "3" gives
        // "区部", a userType such as "1" gives "小组", and userType "4", "5", empty or null leave the
        // page out and hide the tab strip.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))
                && MyApplication.spUtil.get("identity").equals("TL")) {
            fragmentAdapter.addFragment(performanceTrackingFragmentMin, "小组");
        } else if (!TextUtils.isEmpty(userType) && !userType.equals("5") && !userType.equals("4")) {
            if (userType.equals("3")) {
                fragmentAdapter.addFragment(performanceTrackingFragmentMin, "区部");
            } else {
                fragmentAdapter.addFragment(performanceTrackingFragmentMin, "小组");
            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        performanceTrackingFragment = new MonthPerformanceTrackingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("userId", userId);
        bundle.putString("userType", userType);
        bundle.putString("number", number);
        performanceTrackingFragment.setArguments(bundle);

        // The type "2" page is added in both branches, so the pager never ends up empty. Example:
        // for a non-TL user, userType "3" yields tabs "区部" then "小组"; a TL user with no userType
        // gets "小组" then "销售职".
        if (!TextUtils.isEmpty(userType) && userType.equals("3")) {
            fragmentAdapter.addFragment(performanceTrackingFragment, "小组");
        } else {
            fragmentAdapter.addFragment(performanceTrackingFragment, "销售职");
        }

        // The adapter is attached only after both pages are added, and the tab strip is linked to
        // the pager after that.
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Every overload casts context to Activity, so any other Context type throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String number) {
        Intent intent = new Intent(context, TLMonthPerformanceTrackingActivity.class);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    /** The task messages' form; their "task" mark has no reader here. */
    public static void startIntent(Context context, String number, String from) {
        startIntent(context, number);
    }

    public static void startIntent(Context context, String userId, String userType, String number) {
        Intent intent = new Intent(context, TLMonthPerformanceTrackingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("number", number);
        intent.putExtra("userType", userType);
        ((Activity) context).startActivity(intent);
    }

    /**
     * This is the only overload that passes name, which reaches the type "1" page.
     */
    public static void startIntent(Context context, String userId, String userType,String name, String number) {
        Intent intent = new Intent(context, TLMonthPerformanceTrackingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        intent.putExtra("name",name);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bStopTime = System.currentTimeMillis();
        // Visits of ten seconds or less are not recorded. Example: a start of 0 and a stop of
        // 12000 store useTime "12000"; a stop at 8000 stores nothing.
        if (bStopTime - bStartTime > 10000) {
            BuriedPointInfo buriedPointInfo = null;

            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);

            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = "" + bStartTime;

            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = "" + bStartTime;
            responseInfoBean.endTime = "" + bStopTime;
            responseInfoBean.useTime = "" + (bStopTime - bStartTime);
            responseInfoBean.clickType = "" + 19;


            // These entries go into modularJson with no tsrId, and the whole record is saved back
            // under the same key, so earlier entries remain.
            buriedPointInfo.modularJson.add(responseInfoBean);
            String jsonStr = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", jsonStr);
        }
    }

}
