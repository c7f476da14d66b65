/*
 * Hosts two child pages for one user, personal details and family details, and switches between
 * them with two text tabs. initView reads userId from the arguments and hands it to both children
 * through one shared Bundle. It collects the children into fragments in tab order, fills tabs and
 * opens the first page. A tab click goes through onClick to changeTab, which swaps the child into
 * the container and recolors the tabs.
 */
package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomeInfoFragment extends BaseFragment {

    @BindView(R.id.linearIdfrgment)
    LinearLayout linearLayout;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.tv_family_info)
    TextView tvFamilyInfo;
    private FragmentManager fm; //片段管理者：添加多个片段到视图
    private FragmentTransaction ft;
    private CustomeInfoDetailsFragment customeInfoDetailsFragment;
    private CustomeFamilyDetailsFragment customeFamilyDetailsFragment;

    /**
     * Child pages in tab order; index i here must match tabs[i], because changeTab walks this list
     * to recolor the tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TextView[] tabs = new TextView[2];

    private int linearId = R.id.linearIdfrgment;


    /**
     * ContentViewResId
     *
     * @return
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_customelinfo;
    }

    private String userId;

    /**
     * 初始化View
     */
    @Override
    protected void initView() {

        customeInfoDetailsFragment = new CustomeInfoDetailsFragment();
        customeFamilyDetailsFragment = new CustomeFamilyDetailsFragment();

        userId = getArguments().getString("userId");

        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        customeInfoDetailsFragment.setArguments(bundle);
        // Both children get the same Bundle instance, so each reads the same userId.
        customeFamilyDetailsFragment.setArguments(bundle);


        //初始化List集合
        fragments = new ArrayList<>();
        fragments.add(customeInfoDetailsFragment);
        fragments.add(customeFamilyDetailsFragment);

        // The child manager attaches the swapped pages to this fragment rather than to the
        // activity.
        fm = getChildFragmentManager();
        //默认选择第一个
        initTabs();
        // initTabs must run first: changeTab writes to tabs[0] and tabs[1], which stay null until
        // initTabs fills them.
        changeTab(0, customeInfoDetailsFragment);
    }

    @OnClick({R.id.tv_person_info, R.id.tv_family_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_person_info:
                changeTab(0, customeInfoDetailsFragment);
                break;
            case R.id.tv_family_info:
                changeTab(1, customeFamilyDetailsFragment);
                break;
            default:
                break;
        }
    }

    /**
     * 选择页面
     *
     * @param pager    fragments中的下标
     * @param fragment 将要显示的fragment
     */
    public void changeTab(int pager, Fragment fragment) {
        // Callers pass the fragment that sits at that index, e.g. 1 with the family page.
        if (pager < fragments.size()) {
            //设置tab添加后显示fragment
            settingTab(fragment);
            for (int i = 0; i < fragments.size(); i++) {
                if (pager == i) {
                    //显示选中的tab颜色
                    tabs[i].setTextColor(getActivity().getResources().getColor(R.color.color5788ff));
                    // The shown tab stops taking clicks, so tapping it again does not rerun the
                    // replace; every other tab is re-enabled.
                    tabs[i].setClickable(false);
                } else {
                    //显示其他的tab颜色
                    tabs[i].setTextColor(getActivity().getResources().getColor(R.color.colorbdbdbd));
                    tabs[i].setClickable(true);
                }
            }
        }
    }

    /**
     * 设置Tab
     *
     * @param fragment
     */
    private void settingTab(Fragment fragment) {
        ft = fm.beginTransaction();
        // replace drops the current child from the container, so one page is attached at a time;
        // both instances live in fields and are re-added on each switch.
        ft.replace(linearId, fragment);
        // Commits even if state was already saved, where commit would throw; such a switch may be
        // lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * 初始化Tabs通过R.ID依次给他们赋值
     */
    private void initTabs() {
        tabs[0] = tvPersonInfo;
        tabs[1] = tvFamilyInfo;
    }
}
