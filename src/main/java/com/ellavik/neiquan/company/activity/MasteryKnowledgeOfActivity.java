/*
 * Shows a screen with two swipeable tabs of knowledge-point mastery data for one task package. A
 * caller opens it through startIntent, which puts the taskPackageId extra on the intent. onCreate
 * reads that extra before calling initView, and initFragments copies it into each fragment's
 * arguments. The ViewPager holds an overview fragment and a daily-data fragment, and the
 * SlidingTabLayout is attached to the pager so tabs and pages stay in step.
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
import com.ellavik.neiquan.company.fragment.DayMasteryKnowledgeOfFragment;
import com.ellavik.neiquan.company.fragment.MasteryKnowledgeOfFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MasteryKnowledgeOfActivity extends BaseActivity {

    private Context context=this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    private List<Fragment> fragments =new ArrayList<>();

    private int currentpage=1;
    private String taskPackageId;
    private DayMasteryKnowledgeOfFragment dayMasteryKnowledgeOfFragment;
    private MasteryKnowledgeOfFragment masteryKnowledgeOfFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_mastery_knowledge);
        ButterKnife.bind(this);
        // This must run before initView, because initFragments reads taskPackageId. If the extra
        // is absent, both fragments receive a null id.
        taskPackageId=getIntent().getStringExtra("taskPackageId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        title.setText("知识点掌握情况");

        // A limit of 2 covers both pages, since there are only two, so neither fragment is torn
        // down and rebuilt while the user swipes.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);

        initFragments();

    }

    private void initFragments(){

        fragments.clear();
        // Each fragment gets its own Bundle, so the two argument sets stay independent of each
        // other.
        Bundle bundle = new Bundle();
        bundle.putString("taskPackageId", taskPackageId);
        masteryKnowledgeOfFragment =new MasteryKnowledgeOfFragment();
        masteryKnowledgeOfFragment.setArguments(bundle);
        dayMasteryKnowledgeOfFragment =new DayMasteryKnowledgeOfFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("taskPackageId", taskPackageId);
        dayMasteryKnowledgeOfFragment.setArguments(bundle1);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());

        // The order of these calls sets the tab order. The overview becomes page 0 and the daily
        // data page 1, and these strings become the tab titles.
        adapter.addFragment(masteryKnowledgeOfFragment, "总览");
        adapter.addFragment(dayMasteryKnowledgeOfFragment, "每日数据");

        viewpager.setAdapter(adapter);
        // This is called after setAdapter so the tab strip can read the pages and their titles
        // from the pager.
        tabLayout.setViewPager(viewpager);

    }

    @OnClick({R.id.title_back})
    public void onClick(View view){
        if(view.getId()==R.id.title_back){
            this.finish();
        }
    }


    /**
     * The context is cast to Activity to start the screen, so callers must pass an Activity.
     * taskPackageId travels as the extra that onCreate reads.
     */
    public static void startIntent(Context context,String taskPackageId) {
        Intent intent = new Intent(context, MasteryKnowledgeOfActivity.class);
        intent.putExtra("taskPackageId", taskPackageId);
        ((Activity) context).startActivity(intent);
    }

}
