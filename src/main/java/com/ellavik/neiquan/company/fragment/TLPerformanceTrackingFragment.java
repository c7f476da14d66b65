package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

/**
 * 每日复盘 of a team leader as a tab, like TLPerformanceTrackingActivity: the management and the
 * sales tracking of the team given by the "number" argument, each a PerformanceTrackingFragment.
 */
public class TLPerformanceTrackingFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_meetingmanger;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.title_back).setVisibility(View.GONE);
        String number = getArguments() != null ? getArguments().getString("number") : null;
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager());
        String[] titles = {"管理职", "销售职"};
        for (int i = 0; i < titles.length; i++) {
            PerformanceTrackingFragment fragment = new PerformanceTrackingFragment();
            Bundle bundle = new Bundle();
            // Tab order fixes the type: "1" for the management tab and "2" for the sales tab.
            bundle.putString("type", String.valueOf(i + 1));
            bundle.putString("number", number);
            fragment.setArguments(bundle);
            fragmentAdapter.addFragment(fragment, titles[i]);
        }
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentAdapter);
        ((SlidingTabLayout) view.findViewById(R.id.tabLayout)).setViewPager(viewPager);
    }
}
