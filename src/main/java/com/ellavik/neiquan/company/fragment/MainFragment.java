/*
 * Hosts a ViewPager2 of four content pages under a horizontal strip of tappable title labels and
 * keeps the two in step. initView wires the floating button and the label list, then initFragment
 * builds the pages, the matching labels and the page-change callback. The selected label is held
 * as isCheck flags in itemInfos. Both swiping (onPageSelected) and tapping a label (onItemClick1)
 * rewrite these flags by clearing every one, setting one and redrawing the strip. The message and
 * search buttons reach onClick through MainFragment_ViewBinding, which also nulls the view fields
 * on unbind.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.MessageListActivity;
import com.ellavik.neiquan.company.activity.MyServerActivity;
import com.ellavik.neiquan.company.activity.SearchTypeActivity;
import com.ellavik.neiquan.company.adapter.Fragment2Adapter;
import com.ellavik.neiquan.company.adapter.ProductLabelAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.showlive.ShowLiveRomListManFrigment;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment implements ProductLabelAdapter.OnItemClickListener {
    private BroadcastReceiver broadcastReceiver;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    @BindView(R.id.view_duc)
    View viewDuc;
    private View view;

    //首页
    private HomeFragment oldHomeFragment;
    //精选
    private FindFragment kongFragment;
    private HomeToolFragment homeFragment;
    private SchemeLibraryFragment kongFragment2;
    //课程库
    private ClassLibraryFragment kongFragment3;
    private ProductLibraryFragment kongFragment4;
    //视频直播
    private ShowLiveRomListManFrigment showLiveRoomListFragment;
    private InformationBaseFragment informationBaseFragment;
    private ToolsLibraryFragment kongFragment5;
    private InformationFragment informationFragment;
    private Fragment2Adapter pagerAdapter;
    private Context context = getActivity();


    /**
     * Label entries for the strip, one per page and in the same order as the addFragment calls, so
     * a list index doubles as a page index; isCheck marks the label of the page on screen.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fag_main;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @BindView(R.id.fab)
    ImageView floatingActionButton;

    @Override
    protected void initView() {
        // the field initializer runs before the fragment is attached, so it is always null there
        context = getActivity();
        // This view is bound as a field but is not listed in @OnClick, so its listener is attached
        // here; the listener reads the context field when the click happens, after the assignment
        // above.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyServerActivity.startIntent(context);
            }
        });

        // The label list is configured here, before initFragment attaches its adapter to it.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewLabel, 0);

        initFragment();

    }


    /**
     * Reached through the debounced listeners that MainFragment_ViewBinding sets on these two
     * views; any other id falls through to the empty default.
     */
    @OnClick({R.id.iv_message, R.id.ll_search,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                MessageListActivity.startIntent(getActivity(), 0);
                break;
            case R.id.ll_search:
                SearchTypeActivity.startIntent(getActivity());
                break;
            default:
                break;
        }
    }

    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;
    private ProductLabelAdapter productLabelAdapter;

    public void initFragment() {
        // A limit of 5 is larger than the four pages added below, so ViewPager2 keeps every page
        // created rather than recreating pages as they move out of range.
        viewPager.setOffscreenPageLimit(5);
        pagerAdapter = new Fragment2Adapter(getActivity());

        kongFragment = new FindFragment();
        kongFragment2 = new SchemeLibraryFragment();
        kongFragment3 = new ClassLibraryFragment();
        kongFragment4 = new ProductLibraryFragment();
        kongFragment5 = new ToolsLibraryFragment();
        homeFragment = new HomeToolFragment();
        informationBaseFragment = new InformationBaseFragment();
        showLiveRoomListFragment = new ShowLiveRomListManFrigment();
        informationFragment = new InformationFragment();
        oldHomeFragment = new HomeFragment();

        Bundle bundle1 = new Bundle();
        bundle1.putString("position", "0");
        kongFragment.setArguments(bundle1);

        Bundle bundle4 = new Bundle();
        bundle4.putString("position", "3");
        kongFragment2.setArguments(bundle4);

        Bundle bundle2 = new Bundle();
        bundle2.putString("position", "1");
        kongFragment3.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putString("position", "2");
        kongFragment4.setArguments(bundle3);

        Bundle bundle5 = new Bundle();
        bundle5.putString("position", "4");
        homeFragment.setArguments(bundle5);

        Bundle bundle = new Bundle();
        bundle.putString("position", "4");
        informationBaseFragment.setArguments(bundle);

        // These four fragments become the pages, in this order: 精选 is page 0, 资讯 page 1, 产品库 page
        // 2 and 社区 page 3.
        pagerAdapter.addFragment(kongFragment, "精选");
        pagerAdapter.addFragment(informationBaseFragment, "资讯");
        pagerAdapter.addFragment(kongFragment4, "产品库");
        pagerAdapter.addFragment(informationFragment, "社区");

        // The entries added to itemInfos follow that page order; only the first starts checked
        // because the pager opens on page 0.
        itemInfos.clear();
        TeamListInfo.ResponseInfoBean itemInfo1 = new TeamListInfo.ResponseInfoBean();
        itemInfo1.title = "精选";
        itemInfo1.isCheck = true;
        itemInfos.add(itemInfo1);

        TeamListInfo.ResponseInfoBean itemInfo8 = new TeamListInfo.ResponseInfoBean();
        itemInfo8.title = "资讯";
        itemInfo8.isCheck = false;
        itemInfos.add(itemInfo8);

        TeamListInfo.ResponseInfoBean itemInfo7 = new TeamListInfo.ResponseInfoBean();
        itemInfo7.title = "知识库";
        itemInfo7.isCheck = false;

        TeamListInfo.ResponseInfoBean itemInfo0 = new TeamListInfo.ResponseInfoBean();
        itemInfo0.title = "产品库";
        itemInfo0.isCheck = false;
        itemInfos.add(itemInfo0);

        TeamListInfo.ResponseInfoBean itemInfo10 = new TeamListInfo.ResponseInfoBean();
        itemInfo10.title = "行业资源";
        itemInfo10.isCheck = false;

        TeamListInfo.ResponseInfoBean itemInfo21 = new TeamListInfo.ResponseInfoBean();
        itemInfo21.title = "直播";
        itemInfo21.isCheck = false;

        TeamListInfo.ResponseInfoBean itemInfo9 = new TeamListInfo.ResponseInfoBean();
        itemInfo9.title = "工具集";
        itemInfo9.isCheck = false;

        TeamListInfo.ResponseInfoBean itemInfo6 = new TeamListInfo.ResponseInfoBean();
        itemInfo6.title = "社区";
        itemInfo6.isCheck = false;
        itemInfos.add(itemInfo6);


        productLabelAdapter = new ProductLabelAdapter(getActivity());
        recyclerViewLabel.setAdapter(productLabelAdapter);
        productLabelAdapter.setDatas(itemInfos);
        // Taps on a label come back to onItemClick1 through this listener.
        productLabelAdapter.setOnItemClickListener(this);

        if (viewPager != null && pagerAdapter != null) {
            viewPager.setAdapter(pagerAdapter);
        }
        viewPager.setCurrentItem(0);
        // Fires after a swipe and after setCurrentItem moves to another page; position is used
        // directly as an index into itemInfos, which holds one entry per page. Example: swiping to
        // page 2 clears all four flags, checks 产品库 and redraws the strip.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < itemInfos.size(); i++) {
                    itemInfos.get(i).isCheck = false;
                }
                itemInfos.get(position).isCheck = true;
                productLabelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter reference is dropped with the view; initFragment creates a new one each time
        // it runs.
        pagerAdapter = null;
    }

    /**
     * Jumps back to page 0 (精选). The null check covers calls while no view is bound, since unbind
     * in MainFragment_ViewBinding sets viewPager to null.
     */
    public void changeHome() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Updates the flags itself as well as through onPageSelected, because ViewPager2 reports no
     * selection when position is already the current page, for example when the visible page's
     * label is tapped again.
     */
    @Override
    public void onItemClick1(int position, String tag) {
        for (int i = 0; i < itemInfos.size(); i++) {
            itemInfos.get(i).isCheck = false;
        }
        itemInfos.get(position).isCheck = true;
        viewPager.setCurrentItem(position);
        productLabelAdapter.notifyDataSetChanged();
    }
}
