/*
 * Task report screen with two tabs, a process-indicator report and a study-and-training report. It
 * reads its parameters from the launching Intent. Both tabs are TeamDataFragment instances that
 * get the same id, type and userId arguments, held in a FragmentAdapter shown through a ViewPager
 * that is linked to a SlidingTabLayout. ButterKnife has to bind the views in onCreate before
 * initView uses title, mViewpager and mTabLayout.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.TeamDataFragment;
import com.ellavik.neiquan.company.fragment.TeamDataReportFrigment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are found by ButterKnife from the ids on these fields, and the back and title_iv clicks go
 * to onClick.
 */
public class TeamDataandStudyReportNewActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;
    private String userId;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView TitleRightIv;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    private String time;
    private String type = "";
    List<TextView> textViewList = new ArrayList<>();

    private TeamDataFragment teamDataFragment;
    private TeamDataFragment teamStudyFragment;
    private TeamDataReportFrigment teamDataReportFrigment;
    private String teamName;
    private TeamDataReportGroupAdapter teamDataReportAdapter;
    private ClassInfo kpiGroupList;
    private ClassInfo studyGroupList;
    private List<String> stringList = new ArrayList<>();
    private DecimalFormat df2 = new DecimalFormat("######0");

    private String taskChildId;
    private String selectType;
    private String taskType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_teacher_practiceaudit);
        ButterKnife.bind(this);
        // startIntent only puts type, id, title and userId, so time, selectType and taskType come
        // back null when the screen is opened that way.
        time = getIntent().getStringExtra("time");
        teamName = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        selectType = getIntent().getStringExtra("selectType");
        taskChildId = getIntent().getStringExtra("id");
        taskType = getIntent().getStringExtra("taskType");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Always shows the same fixed title, whatever title extra is in teamName.
        title.setText("任务报告");
        initViewParge();
    }

    @OnClick({R.id.title_back, R.id.title_iv})
    @Override
    public void onClick(View v) {
        // title_iv clicks arrive here too, but they match no case and do nothing.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void initViewParge() {
        init2();
    }

    //多个frigment
    private void init2() {
        // A limit of 1 keeps the next page alive, so with just two pages neither fragment is ever
        // destroyed by paging.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);
        // Each fragment gets its own Bundle with the same three values; the order of the
        // addFragment calls sets the tab order, data report first.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        teamDataFragment = new TeamDataFragment();
        teamStudyFragment = new TeamDataFragment();
        Bundle bundle = new Bundle();
        // The "id" argument is filled from the "id" extra, or from the selectType extra when that is absent.
        bundle.putString("id", taskChildId != null ? taskChildId : selectType);
        bundle.putString("type", type);
        bundle.putString("userId", userId);
        teamDataFragment.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", taskChildId != null ? taskChildId : selectType);
        bundle1.putString("type", type);
        bundle1.putString("userId", userId);
        teamStudyFragment.setArguments(bundle1);
        fragmentAdapter.addFragment(teamDataFragment, "过程指标报告");
        fragmentAdapter.addFragment(teamStudyFragment, "学习训练报告");
        mViewpager.setAdapter(fragmentAdapter);
        //绑定Fragment中的控件
        mTabLayout.setViewPager(mViewpager);
    }


    /**
     * context must be an Activity, because the cast throws ClassCastException for any other
     * Context.
     */
    public static void startIntent(Context context, String type, String id, String title, String userId) {
        Intent intent = new Intent(context, TeamDataandStudyReportNewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }
}
