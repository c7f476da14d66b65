/*
 * Hosts a tabbed pager of task, training and report pages whose set and order depend on the
 * identity value stored in MyApplication.spUtil. initView reads the optional type and time
 * arguments. initFragment then builds the child fragments, fills a FragmentAdapter for the chosen
 * identity and links the pager to the SlidingTabLayout. Three text buttons above the pager act as
 * a second switcher: a click restyles all three and moves the pager, and onPageSelected restyles
 * them when the user swipes. A broadcast receiver, registered on the activity in initView and
 * removed in onDestroyView, sends the pager back to its first page.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class TasksFrigment extends BaseFragment {
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_shequ)
    TextView tvShequ;

    @BindView(R.id.tv_jiaoliu)
    TextView tvJiaoliu;

    @BindView(R.id.tv_report)
    TextView tvReport;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    /**
     * Every initFragment call creates these pages fresh, but only some are added to the adapter,
     * depending on identity.
     */
    private TeamTaskFragment taskFragment;
    private GroupTaskFragment groupTaskFragment;

    private HomeFragment homeFragment;
    private AcquFragment acquFragment;

    private BroadcastReceiver broadcastReceiver;

    private String type;
    /**
     * When the arguments carry time, initFragment forwards it to groupTaskFragment.
     */
    private String time;
    private PerformanceAllFragment performanceAllFragment;
    private StatisticalReportFragment statisticalReportFragment;
    private AcquisitionHomeFragment acquisitionHomeFragment;
    private PerformanceAllMyServerFragment performanceAllMyServerFragment;
    private TeamDataAndStudyReportFragment teamDataAndStudyReportFragment;
    private TLPerformanceTrackingFragment tlPerformanceTrackingFragment;
    private TSRPerformanceTrackingFragment tsrPerformanceTrackingFragment;
    private CounsellorFragment counsellorFragment;
    private DailyTrainingFragment dailyTrainingFragment;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_task;
    }

    @Override
    protected void initView() {
        // Arguments are optional. Without them type and time stay null, and initFragment uses the
        // current time in place of time.
        if (getArguments()!=null){
            type = getArguments().getString("type");
            time = getArguments().getString("time");
        }
        // initFragment must run after time is read, because it copies time into the group-task
        // page's arguments.
        initFragment();
        registerBoradcastReceiver();

        tvShequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked button gets the blue filled background and white text, and the other
                // two are reset to the neutral style. Each button handler repeats this pattern for
                // its own button.
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                // Page 0 is the task list for every identity except the fallback branch, where
                // page 0 is the team-management page.
                viewPager.setCurrentItem(0);
            }
        });

        tvJiaoliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));

                // TL, TSR and NEW all hold their training page at index 1, so this button goes there.
                // Every other identity, an empty one included, goes to page 0.
                if (MyApplication.spUtil.get("identity").equals("TL")||MyApplication.spUtil.get("identity").equals("TSR")||MyApplication.spUtil.get("identity").equals("NEW")){
                    viewPager.setCurrentItem(1);
                }else {
                    viewPager.setCurrentItem(0);
                }
            }
        });

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.white));

                // Only TSR sends this button to index 1. Every other identity goes to index 2,
                // which is the study report for TL and the progress report in the fallback branch.
                if (MyApplication.spUtil.get("identity").equals("TSR")){
                    viewPager.setCurrentItem(1);
                }else {
                    viewPager.setCurrentItem(2);
                }
            }
        });
    }

    public void initFragment() {
        // Keeps up to four pages on each side of the current one alive. With the five TSR and NEW
        // pages (indices 0 to 4), no page is torn down while switching between them.
        // getChildFragmentManager ties the pages to this fragment's lifecycle.
        viewPager.setOffscreenPageLimit(4);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());

        groupTaskFragment = new GroupTaskFragment();
        acquisitionHomeFragment = new AcquisitionHomeFragment();
        taskFragment = new TeamTaskFragment();
        statisticalReportFragment = new StatisticalReportFragment();
        teamDataAndStudyReportFragment = new TeamDataAndStudyReportFragment();
        homeFragment = new HomeFragment();
        acquFragment = new AcquFragment();
        performanceAllFragment = new PerformanceAllFragment();
        performanceAllMyServerFragment = new PerformanceAllMyServerFragment();

        // groupTaskFragment always gets a time argument. It is the passed value when that is
        // non-empty, otherwise System.currentTimeMillis() written as a decimal string.
        if (!TextUtils.isEmpty(time)) {
            Bundle bundle = new Bundle();
            bundle.putString("time", time);
            groupTaskFragment.setArguments(bundle);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("time",System.currentTimeMillis()+"");
            groupTaskFragment.setArguments(bundle);
        }

        counsellorFragment = new CounsellorFragment();

        // An empty identity gets two pages: 0 is the task list and 1 is the study report. The
        // order of the addFragment calls fixes the page indices that the button handlers and
        // onPageSelected rely on.
        if (TextUtils.isEmpty(MyApplication.spUtil.get("identity"))){
            tvShequ.setText("任务清单");
            tvJiaoliu.setText("预约客户");
            adapter.addFragment(groupTaskFragment, "任务清单");
            adapter.addFragment(statisticalReportFragment, "学习报告");
        }else {
            // TL has three pages: 0 is the task list, 1 is training details (counsellorFragment)
            // and 2 is the study report. The same bundle carrying the saved number goes to both
            // tlPerformanceTrackingFragment and counsellorFragment, but only counsellorFragment is
            // added as a page.
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("组员管理");
                tlPerformanceTrackingFragment = new TLPerformanceTrackingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("number",MyApplication.spUtil.get("number"));
                tlPerformanceTrackingFragment.setArguments(bundle);
                counsellorFragment.setArguments(bundle);
                adapter.addFragment(groupTaskFragment, "任务清单");
                adapter.addFragment(counsellorFragment, "训练详情");
                adapter.addFragment(teamDataAndStudyReportFragment, "学习报告");
                viewPager.setCurrentItem(2);
            }else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("训练详情");
                dailyTrainingFragment = new DailyTrainingFragment();
                tsrPerformanceTrackingFragment = new TSRPerformanceTrackingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                tsrPerformanceTrackingFragment.setArguments(bundle);
                adapter.addFragment(groupTaskFragment, "任务清单");
                adapter.addFragment(dailyTrainingFragment, "训练详情");
                adapter.addFragment(statisticalReportFragment, "进度详情");
                adapter.addFragment(tsrPerformanceTrackingFragment, "查看复盘");
                adapter.addFragment(performanceAllFragment, "任务报表");
                viewPager.setOffscreenPageLimit(4);
            }else if (MyApplication.spUtil.get("identity").equals("NEW")) {
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("训练详情");
                dailyTrainingFragment = new DailyTrainingFragment();
                tsrPerformanceTrackingFragment = new TSRPerformanceTrackingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                tsrPerformanceTrackingFragment.setArguments(bundle);
                adapter.addFragment(groupTaskFragment, "任务清单");
                adapter.addFragment(dailyTrainingFragment, "训练详情");
                adapter.addFragment(statisticalReportFragment, "进度详情");
                adapter.addFragment(tsrPerformanceTrackingFragment, "查看复盘");
                adapter.addFragment(performanceAllFragment, "任务报表");
                viewPager.setOffscreenPageLimit(4);
            } else {
                viewPager.setOffscreenPageLimit(2);
                viewPager.setCurrentItem(0);
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("团队管理");
                tvShequ.setVisibility(View.GONE);
                adapter.addFragment(taskFragment, "团队管理");
                adapter.addFragment(performanceAllFragment, "任务报表");
                adapter.addFragment(teamDataAndStudyReportFragment, "进度报告");
            }
        }

        if (viewPager != null) {
            // setAdapter has to come before tabLayout.setViewPager, so the tab strip can read the
            // page titles from the adapter.
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))){
                // For TL the pager is moved to index 2 after the adapter is attached, and
                // tvJiaoliu is shown highlighted. getTitleView(2) exists because the TL adapter
                // holds exactly three pages.
                if (MyApplication.spUtil.get("identity").equals("TL")){
                    tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                    tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                    tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                    tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));

                    viewPager.setCurrentItem(2);
                    tabLayout.getTitleView(2).setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                }
            }
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // For TL, swipes change no button styles; they keep what the click handlers or the
                // initial setup gave them.
                if (MyApplication.spUtil.get("identity").equals("TL")) {

                }else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    // For TSR, page 0 highlights tvShequ. Page 1 highlights tvReport and resets
                    // tvShequ, leaving tvJiaoliu as it was. Pages 2 to 4 change nothing.
                    if (position == 0) {
                        tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                        tvShequ.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                        tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                    }else if (position == 1) {
                        tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                        tvReport.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                    }
                }else {
                    // For every other identity, NEW and the fallback included, page 0 highlights
                    // tvJiaoliu and page 1 highlights tvReport. Higher pages leave the styles as
                    // they were.
                    if (position == 0) {
                        tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                        tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                        tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                    }else if (position == 1) {
                        tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                        tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                        tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                        tvReport.setTextColor(getActivity().getResources().getColor(R.color.white));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This balances the registration in initView, so each creation and destruction of the view
        // pairs one register with one unregister on the activity.
        if(null != mBroadcastReceiver)
            getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Created along with the fragment, before initView runs, so it already exists when
     * registerBoradcastReceiver uses it. It reacts only to the home_changed_task action and
     * returns the pager to page 0.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("home_changed_task")){
                viewPager.setCurrentItem(0);
            }
        }
    };

    /**
     * Registers on the hosting activity's context, so the receiver gets matching broadcasts until
     * onDestroyView removes it.
     */
    public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("home_changed_task");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
