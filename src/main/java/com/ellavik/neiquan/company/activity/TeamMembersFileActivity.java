/*
 * Shows one team member's records as three swipeable tabs, with one fragment per tab. startIntent
 * packs the member's number and user id into the Intent, and onCreate reads them back under the
 * same keys. initView then gives each fragment its own Bundle holding both values, adds the
 * fragments to the ViewPager and attaches the ViewPager to the tab strip. The back button only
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
import com.ellavik.neiquan.company.fragment.ExamListFrigment;
import com.ellavik.neiquan.company.fragment.ImproveFrigment;
import com.ellavik.neiquan.company.fragment.LearningTasksFrigment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class TeamMembersFileActivity extends BaseActivity {
    private Context context=this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private ExamListFrigment examListFrigment;
    private LearningTasksFrigment learningTasksFrigment;
    private ImproveFrigment improveFrigment;
    private String number;
    private String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_team_membersfile);
        // Binding must happen before initView, which uses the bound title, viewPager and
        // tabLayout.
        ButterKnife.bind(this);
        number=getIntent().getStringExtra("number");
        userId=getIntent().getStringExtra("userid");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("组员档案");
        // A limit of 2 keeps both neighbours of any page alive, so with three tabs all three
        // fragments stay created while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        FragmentAdapter adapter=new FragmentAdapter(getSupportFragmentManager());
        learningTasksFrigment=new LearningTasksFrigment();
        // Each fragment gets a separate Bundle, so no two fragments share an arguments object, yet
        // all three carry the same userid and number.
        Bundle bs=new Bundle();
        bs.putString("userid",userId);
        bs.putString("number",number);
        learningTasksFrigment.setArguments(bs);
        examListFrigment=new ExamListFrigment();
        Bundle bs2=new Bundle();
        bs2.putString("userid",userId);
        bs2.putString("number",number);
        examListFrigment.setArguments(bs2);
        improveFrigment=new ImproveFrigment();
        Bundle bs3=new Bundle();
        bs3.putString("userid",userId);
        bs3.putString("number",number);
        improveFrigment.setArguments(bs3);
        // Tab order follows the order of addFragment calls: the learning-tasks fragment at index
        // 0, the exam-list fragment at 1 and the improve fragment at 2.
        adapter.addFragment(learningTasksFrigment,"学习进度");
        adapter.addFragment(examListFrigment,"考试成绩");
        adapter.addFragment(improveFrigment,"学习心得");
        viewPager.setAdapter(adapter);
        // The tab strip is attached after the ViewPager has its adapter, so all three pages
        // already exist when it is linked.
        tabLayout.setViewPager(viewPager);
    }

    @OnClick(R.id.title_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * context must be an Activity, because the cast throws ClassCastException for any other
     * Context. The extra keys must match the ones onCreate reads.
     */
    public static void startIntent(Context context, String number, String userid){
        Intent i=new Intent(context,TeamMembersFileActivity.class);
        i.putExtra("number",number);
        i.putExtra("userid",userid);
        ((Activity)context).startActivity(i);

    }
}
