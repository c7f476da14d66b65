/*
 * Shows a screen with two swipeable tabs, each a PerformanceTrackingFragment given a different
 * type, and logs how long the screen stayed open. One of the static startIntent overloads packs
 * some of userId, userType, name and number into the Intent. onCreate reads them back, and
 * initView copies them into each fragment's arguments. The back arrow, wired through ButterKnife,
 * finishes the activity, and onDestroy appends a usage record to a JSON list kept in shared
 * preferences when the visit lasted over ten seconds.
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
import com.ellavik.neiquan.company.fragment.PerformanceTrackingFragment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.company.widget.tablayout.listener.OnTabSelectListener;

public class TLPerformanceTrackingActivity extends BaseActivity implements OnTabSelectListener,View.OnClickListener{

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private Context context = this;
    /**
     * The first field holds the type "2" page and the second (Min) holds the type "1" page, which
     * is shown first.
     */
    private PerformanceTrackingFragment performanceTrackingFragment,performanceTrackingFragmentMin;
    /**
     * Wall-clock start in epoch milliseconds, set in onCreate and used by onDestroy to measure the
     * visit.
     */
    private long bStartTime = 0L;


    private String userId;
    private String userType;
    private String name;
    private String number;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_meetingmanger);
        ButterKnife.bind(this);
        bStartTime = System.currentTimeMillis();//开始时间
        // getStringExtra returns null for any key the chosen startIntent overload did not put,
        // e.g. userId and name when only number was passed; those nulls flow unchanged into the
        // fragment arguments.
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        // initView must run only after the extras are read, because it copies them into the
        // fragment bundles.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("每日复盘");
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        // Tab order follows addFragment order: the type "1" page is tab 0 and the type "2" page is
        // tab 1.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        performanceTrackingFragmentMin = new PerformanceTrackingFragment();
        Bundle bundleMin = new Bundle();
        bundleMin.putString("type", "1");
        bundleMin.putString("userId", userId);
        bundleMin.putString("userType", userType);
        bundleMin.putString("name", name);
        bundleMin.putString("number", number);
        performanceTrackingFragmentMin.setArguments(bundleMin);
        fragmentAdapter.addFragment(performanceTrackingFragmentMin, "管理职");

        // This bundle carries no name, so the second fragment sees no value for that key.
        performanceTrackingFragment = new PerformanceTrackingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("userId", userId);
        bundle.putString("userType", userType);
        bundle.putString("number", number);
        performanceTrackingFragment.setArguments(bundle);
        fragmentAdapter.addFragment(performanceTrackingFragment, "销售职");

        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
    }

    /**
     * Bound through ButterKnife as the back-arrow handler; the id check means only the back arrow
     * closes the screen.
     */
    @OnClick(R.id.title_back)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Every overload casts context to Activity before starting, so it must be an Activity or a
     * ClassCastException follows; extras left out arrive as null in onCreate.
     */
    public static void startIntent(Context context,String number) {
        Intent intent = new Intent(context, TLPerformanceTrackingActivity.class);
        intent.putExtra("number",number);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String userType, String number) {
        Intent intent = new Intent(context, TLPerformanceTrackingActivity.class);
        intent.putExtra("userType", userType);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context,String userId,String userType,String number) {
        Intent intent = new Intent(context, TLPerformanceTrackingActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("number",number);
        intent.putExtra("userType",userType);
        ((Activity) context).startActivity(intent);
    }


    public static void startIntent(Context context,String userId,String userType,String name,String number) {
        Intent intent = new Intent(context, TLPerformanceTrackingActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("userType",userType);
        intent.putExtra("name",name);
        intent.putExtra("number",number);
        ((Activity) context).startActivity(intent);
    }
    /**
     * 界面销毁执行的方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        // Only visits longer than 10000 ms (ten seconds) are logged; e.g. start 1000 and end 13500
        // gives 12500, which passes and is stored as useTime "12500".
        if(bEndTime - bStartTime > 10000){
            BuriedPointInfo buriedPointInfo = null;
            //如果SP中已经有使用时长，那么就修改，没有就用这个值，有一个留存小于10s的数据不上传
            if(!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"),BuriedPointInfo.class);

            }else{
                //新的集合
                buriedPointInfo = new BuriedPointInfo();
                // The list's own startTime is set only when the list is first created, so later
                // visits keep the first logged start.
                buriedPointInfo.startTime = bStartTime+"";
            }
            BuriedPointInfo.ResponseInfoBean obj = new  BuriedPointInfo.ResponseInfoBean();
            // The user id comes from the stored "account" value, not from the userId extra.
            obj.userId = MyApplication.spUtil.get("account");
            obj.startTime = bStartTime+"";
            obj.endTime = bEndTime +"";
            long bUseLongTime = bEndTime - bStartTime;
            obj.useTime = bUseLongTime + "";
            obj.clickType = "20";
            buriedPointInfo.modularJson.add(obj);
            // The whole list is rewritten under the same key, so each qualifying visit grows it by
            // one record.
            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo",json);
        }
    }
}
