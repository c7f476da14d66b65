/*
 * Shows a tabbed pager of MyGoPayListFragment pages, and each page is told which list to load
 * through a "type" string in its arguments Bundle. onCreate inflates the layout and lets
 * ButterKnife fill the annotated fields. It then runs initView, which sets the title and pager
 * limits before initFragments builds the fragments, registers them with a FragmentAdapter and
 * links the pager to the tab strip. The back button finishes the activity.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.MyGoPayListFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-订单
 */
public class GoPayListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * tab页最大显示数量
     */
    private static final int TYPE_SIZE = 4;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_collection);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        title.setText("已购买");
        viewpager.setOffscreenPageLimit(TYPE_SIZE);
        viewpager.setCurrentItem(0);
        initFragments();
    }

    private void initFragments() {
        // Clearing first keeps the list from growing if fragments are rebuilt.
        fragments.clear();
        Bundle b = null;
        // Only i == 0 and i == 1 create a new Bundle, and later passes reuse the Bundle made at i
        // == 1. So fragments 1 to 3 share one Bundle whose type is "3", while fragment 0 has type
        // "1".
        for (int i = 0; i < TYPE_SIZE; i++) {
            if (i == 0) {
                b = new Bundle();
                b.putString("type", "1");
            } else if (i == 1) {
                b = new Bundle();
                b.putString("type", "3");
            }
            MyGoPayListFragment fragment = new MyGoPayListFragment();
            fragment.setArguments(b);
            fragments.add(fragment);
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        // Only indexes 0 and 1 are given tabs, so the pager shows two pages: type "1" first, then
        // type "3".
        adapter.addFragment(fragments.get(0), "课程");
        adapter.addFragment(fragments.get(1), "方案");
        viewpager.setAdapter(adapter);
        // The adapter is set before this link, so the tab strip is handed a pager that already
        // holds both pages.
        tabLayout.setViewPager(viewpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, GoPayListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The generated binding routes title_back clicks here through a debouncing listener, so rapid
     * repeat taps do not call finish twice.
     */
    @OnClick({R.id.title_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
