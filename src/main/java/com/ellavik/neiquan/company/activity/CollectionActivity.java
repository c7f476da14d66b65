/*
 * Shows saved items in four tabs, each a MyCollectionFragment inside a ViewPager with a
 * SlidingTabLayout above it. initFragments creates one fragment per tab with a "type" string
 * argument, registers the fragments with a FragmentAdapter under their tab labels, and then links
 * the tab strip to the pager. onCreate binds the views before initView because initView uses the
 * bound title and pager. The back arrow closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.MyCollectionFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;//tab栏
    @BindView(R.id.viewpager)
    ViewPager viewpager;//fragment

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The tab count drives both the fragment loop and the offscreen limit, while the four
     * addFragment calls read indices 0 to 3 directly, so changing it means changing those calls
     * too.
     */
    private static final int TYPE_SIZE = 4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_collection);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        title.setText("收藏");
        // A limit equal to the tab count keeps every page alive once it is created, instead of
        // destroying pages that scroll off screen.
        viewpager.setOffscreenPageLimit(TYPE_SIZE);//viewPager缓存页面
        viewpager.setCurrentItem(0);
        initFragments();
    }

    /**
     * 初始化 fragment
     */
    private void initFragments() {
        Bundle bundle = null;
        // Clearing first stops a repeat call from appending a second set, which would leave
        // fragments.get(0..3) pointing at the old fragments.
        fragments.clear();
        // Index to type: 0 gets "1", 1 gets "3", 2 gets "5", 3 gets "zixun". For example, the
        // fragment at index 2 receives type "5" and is labelled by the third addFragment call, so
        // this order must match the label order below.
        for (int i = 0; i < TYPE_SIZE; i++) {
            if (i == 0) {
                // Each branch creates a fresh Bundle; sharing one Bundle would give every fragment
                // the last type written.
                bundle = new Bundle();
                bundle.putString("type", "1");
            } else if (i == 1) {
                bundle = new Bundle();
                bundle.putString("type", "3");
            } else if (i == 2) {
                bundle = new Bundle();
                bundle.putString("type", "5");
            } else if (i == 3) {
                bundle = new Bundle();
                bundle.putString("type", "zixun");
            }
            MyCollectionFragment strategyFragment = new MyCollectionFragment();
            strategyFragment.setArguments(bundle);
            fragments.add(strategyFragment);
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(fragments.get(0), "课程");
        adapter.addFragment(fragments.get(1), "话术");
        adapter.addFragment(fragments.get(2), "录音");
        adapter.addFragment(fragments.get(3), "社区");
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The cast to Activity means callers must pass an Activity context.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Serves both as the ButterKnife click target and as View.OnClickListener; only the back arrow
     * is routed here.
     */
    @OnClick({R.id.title_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
