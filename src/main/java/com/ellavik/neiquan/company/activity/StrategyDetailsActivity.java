/*
 * Shows a strategy in four swipeable tabs. Each tab is a KongFragment that gets the same strategy
 * "id" and its own type code under the "position" key. TABS and TYPES pair by index, so tab i uses
 * TYPES[i].
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.KongFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 策略详情: a strategy of the study map in the four tabs a flow shows (communication strategy,
 * standard words, Q&A, common errors), each the strategy list of that kind for the id.
 */
public class StrategyDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Tab titles; their order must stay aligned with TYPES.
     */
    private static final String[] TABS = {"沟通策略", "标准话术", "Q&A", "常见错误"};
    /**
     * The queryStrategyList type of each tab, in tab order, as FlowPathDetailsActivity pairs them.
     */
    private static final String[] TYPES = {"0", "3", "1", "2"};

    /**
     * context is cast to Activity, so it must be one.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, StrategyDetailsActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_strategy_details);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("策略详情");
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        for (int i = 0; i < TABS.length; i++) {
            KongFragment fragment = new KongFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", getIntent().getStringExtra("id"));
            // The "position" key carries the type code, not the tab index; for example the second
            // tab, "标准话术", gets "3".
            bundle.putString("position", TYPES[i]);
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, TABS[i]);
        }
        // The limit equals the tab count, so all four fragments stay alive once created and
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(TABS.length);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tab strip takes its titles from the adapter.
        tabLayout.setViewPager(viewPager);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }
}
