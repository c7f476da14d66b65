/*
 * Shows a speech practice report as two swipeable tabs. Each tab is its own
 * SpeechPracticeReportFrigment instance inside a ViewPager, linked to a SlidingTabLayout. onCreate
 * binds the views, sets the header text, and then builds the pager. The class implements
 * SpeechPracticeReportAdapter's click listener, but both callbacks are left empty. The back button
 * finishes the activity.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.adapter.SpeechPracticeReportAdapter;
import com.ellavik.neiquan.company.fragment.SpeechPracticeReportFrigment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class TlSpeechPracticeReportActivity extends BaseActivity implements SpeechPracticeReportAdapter.IonSlidingViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private SpeechPracticeReportFrigment speechPracticeReportFrigment;
    private SpeechPracticeReportFrigment speechPracticeReportFrigment2;
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_speechpracticereport);
        ButterKnife.bind(this);
        initView();
        // Must run after ButterKnife.bind so that mViewpager and mTabLayout are already set.
        initViewParge();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("话术练习报告");
    }

    private void initViewParge() {
        // With only two pages, a limit of one keeps the off-screen page alive, so neither fragment
        // is torn down when the user switches tabs.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        speechPracticeReportFrigment = new SpeechPracticeReportFrigment();
        speechPracticeReportFrigment2 = new SpeechPracticeReportFrigment();
        // Both fragments are the same class. Only their "type" argument tells them apart: "3" for
        // the first tab and "4" for the second.
        Bundle blTrain = new Bundle();
        blTrain.putString("type", "3");
        speechPracticeReportFrigment.setArguments(blTrain);
        Bundle yesTrain = new Bundle();
        yesTrain.putString("type", "4");
        speechPracticeReportFrigment2.setArguments(yesTrain);
        // Tab order follows the order of the addFragment calls, so the "3" fragment is the first
        // tab.
        adapter.addFragment(speechPracticeReportFrigment, "待审核");
        adapter.addFragment(speechPracticeReportFrigment2, "已审核");
        mViewpager.setAdapter(adapter);
        // Runs after setAdapter so the pager already holds both pages when it is handed to the tab
        // layout.
        mTabLayout.setViewPager(mViewpager);
    }
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
               break;
        }
    }

    /**
     * The context is cast to Activity when starting, so it must be an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, TlSpeechPracticeReportActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

    }
}
