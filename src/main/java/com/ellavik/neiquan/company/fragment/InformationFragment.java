/*
 * Hosts three information tabs in a ViewPager linked to a sliding tab bar, with a search button in
 * the title bar. initView hides the back button, sets the title and the search icon, and calls
 * initFragment. initFragment creates three InformationDetailsFragment instances that differ only
 * in the label argument "3", "4" or "5". It adds them with their tab titles to an adapter on the
 * child fragment manager and attaches that adapter to the pager.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.SotTopicSearchActivity;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

/**
 * DESCRIPTION：共享社区
 */
public class InformationFragment extends BaseFragment {

    private InformationDetailsFragment informationDetailsFragment;
    private InformationDetailsFragment tenCentFragement;
    private InformationDetailsFragment CompanyFragement;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @Override
    protected void initView() {
        back.setVisibility(View.GONE);
        title.setText("共享社区");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_search));
        ivTitle.setVisibility(View.VISIBLE);
        ivTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SotTopicSearchActivity.class).putExtra("list",""));
            }
        });
        initFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_information;
    }

    /**
     * 初始化Fragment
     */
    public void initFragment() {
        // A limit of three keeps the other pages alive beside whichever one is shown, so switching
        // among the three tabs keeps their views instead of destroying them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());
        informationDetailsFragment = new InformationDetailsFragment();
        //传参
        Bundle tabInformation0 = new Bundle();
        // Each child reads this argument in its initView and posts it as the label of its
        // requests.
        tabInformation0.putString("isTenCent","3");
        informationDetailsFragment.setArguments(tabInformation0);

        tenCentFragement = new InformationDetailsFragment();
        //传参
        Bundle tabInformation1 = new Bundle();
        tabInformation1.putString("isTenCent","4");
        tenCentFragement.setArguments(tabInformation1);

        CompanyFragement = new InformationDetailsFragment();
        //传参
        Bundle tabInformation2 = new Bundle();
        tabInformation2.putString("isTenCent","5");
        CompanyFragement.setArguments(tabInformation2);

        // Tab order follows the order of addFragment calls, so labels 3, 4 and 5 become the first,
        // second and third tabs.
        adapter.addFragment(informationDetailsFragment, getString(R.string.information));
        adapter.addFragment(tenCentFragement, getString(R.string.tencent_vipcn));
        adapter.addFragment(CompanyFragement, "企业文化");
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        }
    }

}
