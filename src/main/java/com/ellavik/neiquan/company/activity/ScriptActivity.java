/*
 * Shows training fragments in a ViewPager with a sliding tab strip. A type extra of "2" shows only
 * the LanguagePracticeFragment tab and hides the title image. Any other type, or none, shows
 * IntelligentTrainingFragment first and LanguagePracticeFragment second. The title image opens
 * CreatBotActivity, and the back image finishes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.IntelligentTrainingFragment;
import com.ellavik.neiquan.company.fragment.LanguagePracticeFragment;
import com.ellavik.neiquan.company.fragment.MySpeechFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class ScriptActivity extends BaseActivity {

  @BindView(R.id.title_back)
  ImageView back;
  @BindView(R.id.tabLayout)
  SlidingTabLayout tabLayout;
  @BindView(R.id.viewpager)
  ViewPager viewpager;
  @BindView(R.id.title_iv)
  ImageView ivTitle;
  private Context context = this;
  private IntelligentTrainingFragment intelligentTrainingFragment;
  private LanguagePracticeFragment languagePracticeFragment;
  private MySpeechFragment mySpeechFragment;
  private String type;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.me_act_script);
    ButterKnife.bind(this);
    type=getIntent().getStringExtra("type");
    initView();
  }

  @Override
  protected void initView() {
    super.initView();
    //保留当前页两侧各3个页面
    viewpager.setOffscreenPageLimit(3);
    viewpager.setCurrentItem(0);
    intelligentTrainingFragment = new IntelligentTrainingFragment();
    Bundle bundle = new Bundle();
   // Both training fragments receive an empty id argument.
   bundle.putString("id", "");
    intelligentTrainingFragment.setArguments(bundle);
    languagePracticeFragment = new LanguagePracticeFragment();
    Bundle bundle1 = new Bundle();
    bundle1.putString("id", "");
    languagePracticeFragment.setArguments(bundle1);
    mySpeechFragment = new MySpeechFragment();
    FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
    // TextUtils.isEmpty also covers null, so a missing extra goes to the two-tab branch rather
    // than throwing on equals.
    if(!TextUtils.isEmpty(type)&&type.equals("2")){
      adapter.addFragment(languagePracticeFragment, "固定训练");
      ivTitle.setVisibility(View.GONE);
    }else{
      adapter.addFragment(intelligentTrainingFragment, "智能陪练");
      adapter.addFragment(languagePracticeFragment, "固定训练");
    }
    viewpager.setAdapter(adapter);
    tabLayout.setViewPager(viewpager);
  }
  /**
   * The title image can only be tapped in the two-tab layout, because the single-tab branch sets
   * it to GONE.
   */
  @OnClick({R.id.title_back, R.id.title_iv})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        finish();
        break;
      case R.id.title_iv:
        CreatBotActivity.startIntent(context);
        break;
    }
  }

  /**
   * Without a type, the two-tab layout is used. The context must be an Activity because it is
   * cast.
   */
  public static void startIntent(Context activity) {
    Intent intent = new Intent(activity, ScriptActivity.class);
    ((Activity) activity).startActivity(intent);
  }
  /**
   * Pass "2" to get the single-tab layout; any other value gives both tabs.
   */
  public static void startIntent(Context activity,String type) {
    Intent intent = new Intent(activity, ScriptActivity.class);
    intent.putExtra("type",type);
    ((Activity) activity).startActivity(intent);
  }
}
