/*
 * Hosts three fragments for one team member, MySpeechFragment, MyTapeFragment and
 * SpeechPracticeReportFrigment, as tabs of a ViewPager. The userId extra is copied into each
 * fragment's arguments before the adapter is attached, and the tab strip is bound to the pager
 * last so it picks up all three titles. The back button closes the screen, and the title icon
 * opens CreatBotActivity.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.adapter.SpeechPracticeReportAdapter;
import com.ellavik.neiquan.company.fragment.MySpeechFragment;
import com.ellavik.neiquan.company.fragment.MyTapeFragment;
import com.ellavik.neiquan.company.fragment.SpeechPracticeReportFrigment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class PersonAllDataActivity extends BaseActivity implements SpeechPracticeReportAdapter.IonSlidingViewClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private MySpeechFragment mySpeechFragment;
    private MyTapeFragment myTapeActivity;
    private SpeechPracticeReportFrigment languagePracticeFragment;
    private String type,userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_script);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        userId=getIntent().getStringExtra("userId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // A limit of 3 with only three pages keeps every fragment alive once it has been created.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
        myTapeActivity = new MyTapeFragment();
        Bundle bundles = new Bundle();
        bundles.putString("userId",userId);
        myTapeActivity.setArguments(bundles);
        languagePracticeFragment = new SpeechPracticeReportFrigment();
        Bundle bundleLanguage = new Bundle();
        // This fragment receives the id under the lowercase key "userid", while the other two use
        // "userId". Each fragment must read its own spelling.
        bundleLanguage.putString("userid",userId);
        bundleLanguage.putString("type",type);
        languagePracticeFragment.setArguments(bundleLanguage);
        mySpeechFragment = new MySpeechFragment();
        Bundle bundlesspeech = new Bundle();
        bundlesspeech.putString("userId",userId);
        mySpeechFragment.setArguments(bundlesspeech);
        // Tab order follows the order of the addFragment calls.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(mySpeechFragment, "组员话术");
        adapter.addFragment(myTapeActivity, "组员录音");
        adapter.addFragment(languagePracticeFragment, "话术对练");

        // The adapter must be set before setViewPager, so the tab strip can read the page titles.
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
    }

    @OnClick({R.id.title_back, R.id.title_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:    //返回
                finish();
                break;
            case R.id.title_iv:
                CreatBotActivity.startIntent(context);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
    }

    /**
     * Puts no extras, so userId is null and every fragment receives a null id.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PersonAllDataActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The context must be an Activity; otherwise the cast throws ClassCastException.
     */
    public static void startIntent(Context context,String type,String userId) {
        Intent intent = new Intent(context, PersonAllDataActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("userId",userId);
        ((Activity) context).startActivity(intent);
    }
}
