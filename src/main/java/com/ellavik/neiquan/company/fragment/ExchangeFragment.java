/*
 * Hosts a two-page ViewPager, with the community page first and the conversation page second, and
 * keeps two text buttons styled to match the page on screen. initView builds the pages through
 * initFragment and then wires the buttons. A tap moves the pager, and the pager's selection
 * listener restyles both buttons, so taps and swipes stay in step. The fragment's "id" argument is
 * passed on to the first page.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class ExchangeFragment extends BaseFragment {
    /**
     * Kept as a field so the first page's instance outlives initFragment; it carries the passed-on
     * id.
     */
    private InformationFragment informationFragment;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected int getLayoutResource() {

        return R.layout.me_frg_exchange;
    }

    @BindView(R.id.tv_shequ)
    TextView tvShequ;
    @BindView(R.id.tv_jiaoliu)
    TextView tvJiaoliu;

    @Override
    protected void initView() {
        // The pages and the page listener must exist before the buttons can drive the pager, so
        // this runs first.
        initFragment();

        tvShequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                // Index 0 is the InformationFragment page, which matches the order in which pages
                // are added in initFragment.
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
                viewPager.setCurrentItem(1);

            }
        });
    }

    public void initFragment() {
        // A limit of 2 covers both pages, so neither page is destroyed while swiping between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager());
        informationFragment = new InformationFragment();
        Bundle bundle = new Bundle();
        // Without arguments the first page still gets an empty Bundle, so this code never hands it
        // null arguments.
        if (getArguments() != null) {
            bundle.putString("id", getArguments().getString("id"));
        }
        informationFragment.setArguments(bundle);
        // The order of the addFragment calls fixes the page indices: this page is 0 and the
        // conversation page is 1. The button handlers and onPageSelected rely on that order.
        fragmentAdapter.addFragment(informationFragment, "阶T社区");
        fragmentAdapter.addFragment(new ConversationFragment(), "交流");
        if (viewPager != null) {
            viewPager.setAdapter(fragmentAdapter);
            tabLayout.setViewPager(viewPager);

        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the tap styling so that a swipe also updates the buttons. For example,
                // swiping to page 1 turns tvJiaoliu blue with white text and resets tvShequ; any
                // position other than 0 or 1 changes nothing.
                if (position == 0) {
                    tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvShequ.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                    tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                } else if (position == 1) {
                    tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                    tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
