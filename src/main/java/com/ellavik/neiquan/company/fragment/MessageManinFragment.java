/*
 * Builds a three-tab message screen, with the pages held in a ViewPager under a SlidingTabLayout.
 * The first two tabs are MessageListFragment instances told apart by an isTenCent argument of "1"
 * or "2", and the third is a ConversationFragment with type "ccm". initView hides the back button,
 * sets the title and reads which tab to open. initFragment then wires the adapter and selects that
 * tab.
 */
package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class MessageManinFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title)
    LinearLayout llTitle;
    private ConversationFragment conversationFragment;
    private MessageListFragment messageFragment, messageCenterFragment;
    /**
     * The tab opened at start. It stays 2 (the group-message tab) only when there are no
     * arguments; with arguments but no select key it becomes 0.
     */
    private int select = 2;


    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_messagelist;
    }

    @Override
    protected void initView() {
        back.setVisibility(View.GONE);
        title.setText("消息");
        if (getArguments() != null) {
            select = getArguments().getInt("select",0);
        }
        initFragment();
    }

    public void initFragment() {
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager());
        messageFragment = new MessageListFragment();
        Bundle bundle1= new Bundle();
        bundle1.putString("isTenCent","1");  //消息
        messageFragment.setArguments(bundle1);
        messageCenterFragment = new MessageListFragment();
        Bundle bundle2= new Bundle();
        bundle2.putString("isTenCent","2");     //消息中心
        messageCenterFragment.setArguments(bundle2);
        conversationFragment = new ConversationFragment();
        Bundle bundle= new Bundle();
        bundle.putString("type", "ccm");
        conversationFragment.setArguments(bundle);
        // The order of addFragment sets the tab indices 0, 1 and 2 that select refers to.
        mAdapter.addFragment(messageFragment,"督导事项");
        mAdapter.addFragment(messageCenterFragment,"系统消息");
        mAdapter.addFragment(conversationFragment,"群组消息");
        if (viewPager != null) {
            viewPager.setAdapter(mAdapter);
            tabLayout.setViewPager(viewPager);
        }
        viewPager.setCurrentItem(select);
    }
}
