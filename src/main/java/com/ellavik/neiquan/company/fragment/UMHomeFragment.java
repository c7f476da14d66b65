/*
 * Shows the home screen as three child fragment pages in a ViewPager linked to a SlidingTabLayout.
 * The tab backgrounds show which page is active: the left, centre or right tab gets a selected
 * drawable and the others get normal ones. The same position-to-drawable mapping runs both when a
 * page is swiped into view and when a tab is tapped, so the two copies must be kept in step.
 */
package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.company.widget.tablayout.listener.OnTabSelectListener;

/**
 * 首页
 */

public class UMHomeFragment extends BaseFragment implements OnTabSelectListener {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager_um)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private UMPerformanceAnalysisFragment hotTopicFragment;
    private UMCoachingFragment newestTopicFragment;// 训练辅导
    private TeamMangerFragment teamMangerFragment;



    @Override
    protected int getLayoutResource() {
        return R.layout.frg_umhome;
    }

    @Override
    protected void initView() {

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager());

        // If the pager is not bound, no pages, tabs or listeners are set up at all.
        if (viewPager != null) {

            hotTopicFragment = new UMPerformanceAnalysisFragment();// 业绩分析
            newestTopicFragment = new UMCoachingFragment();
            teamMangerFragment = new TeamMangerFragment();
            // A limit of 3 keeps every other page alive, so with three pages none is destroyed
            // when swiping, and each keeps the data it has already loaded.
            viewPager.setOffscreenPageLimit(3);
            // This runs before the adapter is set, so the pager simply opens on page 0.
            viewPager.setCurrentItem(0);
            fragmentAdapter.addFragment(hotTopicFragment, "业绩分析");
            fragmentAdapter.addFragment(newestTopicFragment, "训练辅导");
            fragmentAdapter.addFragment(teamMangerFragment, "小组管理");
            viewPager.setAdapter(fragmentAdapter);
            // The tab titles come from the names passed to addFragment, in order, so tab index i
            // matches page i.
            tabLayout.setViewPager(viewPager);
            tabLayout.setOnTabSelectListener(this);
            // The starting backgrounds match the position-0 case below, because no selection
            // callback fires for the first page.
            tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_newnor));
            tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_nor_center));
            tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_pre));

            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                    // Position 0 gives tab 0 the selected left drawable, 1 the selected centre
                    // drawable and 2 the selected right drawable; the other two tabs get their
                    // normal drawables in each case. Any other position changes nothing.
                    if (position == 0) {
                        tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_newnor));
                        tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_nor_center));
                        tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_pre));
                    } else if (position == 1) {

                        tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_nor_newleft));
                        tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_circle_color_10_texthui));
                        tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_newnor));
                    } else if (position == 2) {
                        tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_nor_newleft));
                        tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_nor_center));
                        tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_pre_right));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

    }

    @Override
    public void onTabSelect(int position) {
        // Mirrors onPageSelected so that tapping a tab updates the backgrounds in the same way; a
        // change to either mapping must be copied to the other.
        if (position == 0) {
            tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_newnor));
            tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_nor_center));
            tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_pre));
        } else if (position == 1) {
            tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_nor_newleft));
            tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_circle_color_10_texthui));
            tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_newnor));
        } else if (position == 2) {
            tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_nor_newleft));
            tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_nor_center));
            tabLayout.getTitView(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_um_gray_pre_right));
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
