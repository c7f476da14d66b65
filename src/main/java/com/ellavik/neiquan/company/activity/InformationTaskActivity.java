/*
 * Shows a three-tab community screen. initView reads the "id" extra, sets the title and a search
 * icon, then calls initFragment. initFragment builds three instances of one fragment class that
 * differ only in their "isTenCent" argument, hands them to a FragmentAdapter, links the pager to
 * the sliding tab strip and picks the opening tab from id. Title-bar clicks are wired by the
 * generated binding class and reach onClick, which goes back, opens search or opens channel
 * selection.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.InformationDetailsFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class InformationTaskActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView  back;
    @BindView(R.id.title_title)
    TextView  title;
    @BindView(R.id.title_iv)
    ImageView  ivTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.recycleview_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.relativity_top)
    RelativeLayout relativeLayoutTop;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    private Context context = this;
    private List<Fragment> fragments = new ArrayList<>();

    private InformationDetailsFragment informationDetailsFragment;
    private InformationDetailsFragment tenCentFragement;
    private InformationDetailsFragment CompanyFragement;
    private String num = "0";
    /**
     * Value of the "id" extra read in initView; it is null when the launching intent has none, and
     * initFragment then opens the second tab.
     */
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_information);
        // Binding must come before initView, because initView and initFragment dereference the
        // bound views; this call also routes title_back, title_complete and iv_add clicks to
        // onClick.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        title.setText("共享社区");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_search));
        ivTitle.setVisibility(View.VISIBLE);
        // The add button is hidden here, so the iv_add branch in onClick is not reachable from
        // this screen unless something makes the button visible again.
        ivAdd.setVisibility(View.GONE);
        ivTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Opens search with an empty "list" extra; the title_complete button opens the
                    // same activity with "type" set to "2" instead.
                    startActivity(new Intent(context, SotTopicSearchActivity.class).putExtra("list",""));
            }
        });
        // Runs last because it needs id, set above, to choose the starting tab.
        initFragment();
    }

    @OnClick({R.id.title_back, R.id.title_complete,R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:

                startActivity(new Intent(context, SotTopicSearchActivity.class).putExtra("type","2"));
                break;
            case R.id.iv_add:

                 SelectChannelActivity.startIntent(context);
                break;
        }
    }

    /**
     * The context must be an Activity, since any other Context makes the cast throw
     * ClassCastException; no extras are added, so the screen opens on the second tab.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, InformationTaskActivity.class);
        ((Activity) context).startActivity(intent);
    }
    /**
     * Same precondition as the overload above: the context is cast to Activity before starting.
     */
    public static void startIntent(Context context,String type) {
        Intent intent = new Intent(context, InformationTaskActivity.class);
        intent.putExtra("type",type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 三个标签页，"id" 为 "5" 时打开第三页，否则打开第二页
     */
    public void initFragment() {

        // Keeps up to two pages on each side of the current one alive, so with three tabs every
        // fragment stays created whichever tab is shown.
        viewPager.setOffscreenPageLimit(2);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        informationDetailsFragment = new InformationDetailsFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets its own Bundle carrying "isTenCent": "3" for the first tab, "4" for
        // the second and "5" for the third; this value is the only difference between the three
        // instances.
        bundle.putString("isTenCent", "3");
        informationDetailsFragment.setArguments(bundle);
        tenCentFragement = new InformationDetailsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("isTenCent", "4");
        tenCentFragement.setArguments(bundle1);
        CompanyFragement = new InformationDetailsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("isTenCent", "5");
        CompanyFragement.setArguments(bundle2);


        // The order of addFragment calls fixes the pager indexes used below: 0 is the information
        // tab, 1 the second title, 2 the company culture tab.
        adapter.addFragment(informationDetailsFragment, getString(R.string.information));
        adapter.addFragment(tenCentFragement, getString(R.string.tencent_vipcn));
        adapter.addFragment(CompanyFragement, "企业文化");
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        }

        // Both the "4" branch and the fallback select index 1, so the first tab is never the
        // starting page; it is reached only by swiping or by tapping its tab.
        if (!TextUtils.isEmpty(id) && id.equals("4")){
            viewPager.setCurrentItem(1);
        }else if (!TextUtils.isEmpty(id) && id.equals("5")){
            viewPager.setCurrentItem(2);
        }else {
            viewPager.setCurrentItem(1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request code or result is handled in this class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
