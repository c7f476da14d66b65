/*
 * Shows a training screen whose header and pager depend on the userid extra set by startIntent.
 * onCreate binds views, reads the extra, then calls initView and initViewParge in that order:
 * initView hides the tab strip, and initViewParge shows it again only in the two-page case. When
 * userid is "um" the header is hidden and the pager holds two fragments, with tab backgrounds
 * swapped by both the page listener and the tab listener; otherwise a single page is added and its
 * fragment gets userid in its arguments. onDestroy adds the time spent here to a usage record kept
 * as JSON in MyApplication.spUtil.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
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
import com.ellavik.neiquan.company.fragment.AdministrativeOffessFrigment;
import com.ellavik.neiquan.company.fragment.SalePositionFrigment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.company.widget.tablayout.listener.OnTabSelectListener;

/**
 * 功能描述：学习训练
 */
public class SelectedMealActivity extends BaseActivity implements View.OnClickListener, OnTabSelectListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView title_comlete;


    @BindView(R.id.tabLayout) SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)  ViewPager mViewpager;
    /**
     * Held as a Context so onClick and the pager code can use it, and cast back to Activity where
     * an Intent is started.
     */
    private Context context = this;
    private String userid;
    private SalePositionFrigment salePositionFrigment;
    private AdministrativeOffessFrigment administrativeOffessFrigment;
    /**
     * Index of the last selected tab or page, written by both onPageSelected and onTabSelect.
     */
    private int positio = 0;
    @BindView(R.id.ll_head)
    LinearLayout linHead;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_selectedmeal);
        // The visit is timed from here; until this line runs the field keeps its initial 0.
        bStartTime = System.currentTimeMillis();
        ButterKnife.bind(this);
        // Registers this screen in MyApplication under its class name, the same key form that
        // SettingActivity passes to MyApplication.delete.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // May be null if the launcher put no extra, so later checks use TextUtils.isEmpty before
        // calling equals.
        userid = getIntent().getStringExtra("userid");
        initView();
        initViewParge();
    }
    @Override
    public void initView() {
        title.setText("学习训练");
        // The complete button gets text but is hidden at once, and its case in onClick does
        // nothing.
        title_comlete.setText("已订阅");
        title_comlete.setVisibility(View.GONE);
        // Only the exact value "um" hides the header; null, empty or any other value shows it.
        if (!TextUtils.isEmpty(userid) && userid.equals("um")) {
            linHead.setVisibility(View.GONE);
        } else {
            linHead.setVisibility(View.VISIBLE);
        }
        // Hidden for every user here; initViewParge runs next and turns it back on only in the
        // "um" branch, so the two calls must keep this order.
        mTabLayout.setVisibility(View.GONE);
    }


    @Override
    @OnClick({R.id.title_back, R.id.item_home_huashulianxi, R.id.item_home_mytype, R.id.item_home_myluyin, R.id.title_complete})
    public void onClick(View view) {
        // Shared by the two cases that build an explicit Intent; each forwards userid under the
        // same "userid" key this screen reads.
        Intent intent;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:

                break;
            case R.id.item_home_huashulianxi:

                WordsPracticeActivity.startIntent(context, userid);
                break;
            case R.id.item_home_mytype:
                intent = new Intent(context, MySpeechActivity.class);
                intent.putExtra("userid", userid);
                ((Activity) context).startActivity(intent);
                break;
            case R.id.item_home_myluyin:
                intent = new Intent(context, MyTapeActivity.class);
                intent.putExtra("userid", userid);
                ((Activity) context).startActivity(intent);
                break;
        }
    }


    /**
     * Builds the pager. For "um" it adds two fragments with an empty Bundle, shows the tabs,
     * paints tab 0 as selected and listens for page changes; for any other userid it puts userid
     * in the Bundle and adds one page, leaving the tab strip hidden. Both fragments receive the
     * same Bundle instance.
     */
    private void initViewParge() {
        // 设置分页
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        salePositionFrigment = new SalePositionFrigment();
        administrativeOffessFrigment = new AdministrativeOffessFrigment();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(userid) && userid.equals("um")) {
            mTabLayout.setVisibility(View.VISIBLE);
            salePositionFrigment.setArguments(bundle);
            administrativeOffessFrigment.setArguments(bundle);
            adapter.addFragment(salePositionFrigment, "销售职");
            adapter.addFragment(administrativeOffessFrigment, "管理职");
            mViewpager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewpager);
            mTabLayout.setOnTabSelectListener(this);
            // getTitView(0) and getTitView(1) are used only on this two-tab path; the other branch
            // has a single tab.
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor));
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor));
            mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Swipes and tab taps run the same background logic, so the tab look matches
                    // the page either way; e.g. swiping to page 1 gives tab 1 the right-edged
                    // selected drawable and tab 0 the left-edged normal one.
                    positio = position;
                    if (position == 0) {
                        mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor));
                        mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor));
                    } else {
                        mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor_right));
                        mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor_left));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Only this branch passes userid to the fragments; the "um" branch leaves the Bundle
            // empty.
            bundle.putString("userid", userid);
            salePositionFrigment.setArguments(bundle);
            administrativeOffessFrigment.setArguments(bundle);
            // Only one page is added here, so the tab strip, hidden in initView, stays hidden.
            adapter.addFragment(administrativeOffessFrigment, "管理职");
            mViewpager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewpager);
        }
    }

    /**
     * Mirrors onPageSelected: position 0 gets the plain drawables, and any other position is
     * painted as tab 1 with the _right and _left variants.
     */
    @Override
    public void onTabSelect(int position) {
        positio = position;
        if (position == 0) {
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor));
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor));
        } else {
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor_right));
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor_left));
        }
    }

    /**
     * Repaints the same backgrounds as onTabSelect but leaves positio unchanged.
     */
    @Override
    public void onTabReselect(int position) {
        if (position == 0) {
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor));
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor));
        } else {
            mTabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_gray_nor_right));
            mTabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_nor_left));
        }
    }


    /**
     * Start of the visit in milliseconds, set in onCreate and read in onDestroy.
     */
    private long bStartTime = 0;

    /**
     * The context is cast to Activity, so it must be one; userId travels as the "userid" extra,
     * and "um" selects the two-tab layout.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, SelectedMealActivity.class);
        intent.putExtra("userid", userId);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        // Only visits longer than 10000 ms are recorded; e.g. start 1000 and end 16000 gives
        // 15000, logged as useTime "15000", while a 9-second visit adds nothing.
        if (bEndTime - bStartTime > 10000) {
            BuriedPointInfo model;
            // Appends to the stored record when one exists, so earlier entries are kept; otherwise
            // a new record starts with this visit's start time.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                Gson gson = new Gson();
                model = gson.fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                model = new BuriedPointInfo();
                model.startTime = "" + bStartTime;
            }
            BuriedPointInfo.ResponseInfoBean leave = new BuriedPointInfo.ResponseInfoBean();
            leave.userId = MyApplication.spUtil.get("account");
            leave.startTime = "" + bStartTime;
            leave.endTime = "" + bEndTime;
            leave.useTime = "" + (bEndTime - bStartTime);
            // Each entry written from this screen carries clickType "16" in modularJson.
            leave.clickType = "16";
            model.modularJson.add(leave);
            Gson gson = new Gson();
            String json = gson.toJson(model);
            // Stored under the same "buriedpointinfo" key that SettingActivity reads and uploads
            // during logout.
            MyApplication.spUtil.put("buriedpointinfo", json);
        }
    }
}
