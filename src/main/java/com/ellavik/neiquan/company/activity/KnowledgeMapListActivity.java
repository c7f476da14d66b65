/*
 * Shows a knowledge map as four tabbed pages. onCreate sets the layout, binds views and calls
 * initView, which reads the "type" and "userType" extras and then builds the pages in
 * initFragment. Each page is a KongFragment given the same arguments, and the pages are added to a
 * FragmentAdapter under four fixed titles. The pager is then tied to the sliding tab strip, and
 * type selects the opening tab. The two startIntent overloads launch the screen and need an
 * Activity context.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.KongFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class KnowledgeMapListActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private Context context = this;
    /**
     * All four pages are KongFragment instances; only their tab title differs.
     */
    private KongFragment kongFragment, kongFragment2, kongFragment3, kongFragment4;
    private String type,userType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_knowledgemap_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        title.setText("知识地图");
        // The extras must be read before initFragment, which uses type both as the fragment
        // argument and as the starting tab.
        type = getIntent().getStringExtra("type");
        userType = getIntent().getStringExtra("userType");
        initFragment();

    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {

        if (view.getId() == R.id.title_back) {
            finish();
        }

    }

    public void initFragment() {

        // A limit of 4 with four pages keeps every page alive once created, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        kongFragment = new KongFragment();
        kongFragment2 = new KongFragment();
        kongFragment3 = new KongFragment();
        kongFragment4 = new KongFragment();

        // Each fragment gets its own Bundle, but all four carry the same "id" and "position"
        // values.
        Bundle bundle = new Bundle();
        bundle.putString("id", type);
        bundle.putString("position", "map");
        kongFragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putString("id", type);
        bundle2.putString("position", "map");
        kongFragment2.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putString("id", type);
        bundle3.putString("position", "map");
        kongFragment3.setArguments(bundle3);

        Bundle bundle4 = new Bundle();
        bundle4.putString("id", type);
        bundle4.putString("position", "map");
        kongFragment4.setArguments(bundle4);

        fragmentAdapter.addFragment(kongFragment, "沟通氛围");
        fragmentAdapter.addFragment(kongFragment2, "邀约开场");
        fragmentAdapter.addFragment(kongFragment3, "邀约三次");
        fragmentAdapter.addFragment(kongFragment4, "外呼邀约流程");

        // The adapter must be set on the pager before tabLayout.setViewPager, which reads the
        // pager's pages and titles.
        if (null != viewPager) {
            viewPager.setAdapter(fragmentAdapter);
            tabLayout.setViewPager(viewPager);
        }
        // type is a one-based tab number: "1" opens the first page and "4" the last. A non-numeric
        // type throws NumberFormatException, and ViewPager clamps any index outside 0 to 3.
        if (!TextUtils.isEmpty(type)){
            viewPager.setCurrentItem(Integer.valueOf(type) - 1);
        }else {
            viewPager.setCurrentItem(0);
        }

    }

    /**
     * The cast requires an Activity context. userType is left unset, so the screen reads it as
     * null.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, KnowledgeMapListActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Same as the overload above, but also passes userType.
     */
    public static void startIntent(Context context, String type, String userType) {
        Intent intent = new Intent(context, KnowledgeMapListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userType", userType);
        ((Activity) context).startActivity(intent);
    }
}
