/*
 * Shows a "方案库" screen with a sliding tab strip over a ViewPager. Each page is an instance of one
 * fragment class, told which list to show through a "type" string argument. onCreate sets the
 * layout, binds views and builds the pages in initView. The number and order of tabs depend on a
 * stored userTaskType value. Only the back icon reacts to clicks, and it closes the screen.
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

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.TaskTemplateFrigment;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.company.widget.tablayout.listener.OnTabSelectListener;

public class TaskTemplateActivity extends BaseActivity implements OnTabSelectListener  {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TaskTemplateFrigment systemTaskTemplateFrigment;
    private TaskTemplateFrigment myTaskTemplateFrigment;
    private TaskTemplateFrigment taskTemplateFrigment;
    private TaskTemplateFrigment taskCenterTemplateFrigment;//项目方案库，仅 userTaskType 为 2 时显示


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_task_template);
        // Binding must follow setContentView, since views are looked up in the layout just set;
        // initView relies on title, viewPager and tabLayout being bound.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("方案库");
        // With at most four pages, a limit of 3 keeps every page's fragment alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        systemTaskTemplateFrigment = new TaskTemplateFrigment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        systemTaskTemplateFrigment.setArguments(bundle1);
        // Tabs appear in insertion order: type 1, type 2, then type 3 only when userTaskType is
        // "2", and type 4 last. Example: userTaskType "2" gives four tabs 1, 2, 3, 4; any other
        // value, or none, gives three tabs 1, 2, 4.
        mFragmentAdapter.addFragment(systemTaskTemplateFrigment, "推荐方案");

        taskTemplateFrigment = new TaskTemplateFrigment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        taskTemplateFrigment.setArguments(bundle2);
        mFragmentAdapter.addFragment(taskTemplateFrigment, "中心方案库");
        myTaskTemplateFrigment = new TaskTemplateFrigment();
        Bundle bundle3 = new Bundle();
        // bundle3 is built here but attached only after the optional tab is added, which keeps the
        // personal tab at the end.
        bundle3.putString("type", "4");
        LogUtil.i("usertasktype==" + MyApplication.spUtil.get("userTaskType"));
        // The isEmpty test covers a missing value before equals is called on it.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("userTaskType")) && MyApplication.spUtil.get("userTaskType").equals("2")) {
            taskCenterTemplateFrigment = new TaskTemplateFrigment();
            Bundle bundle4 = new Bundle();
            bundle4.putString("type", "3");
            taskCenterTemplateFrigment.setArguments(bundle4);
            mFragmentAdapter.addFragment(taskCenterTemplateFrigment, "项目方案库");
        }

        myTaskTemplateFrigment.setArguments(bundle3);
        mFragmentAdapter.addFragment(myTaskTemplateFrigment, "个人方案");
        viewPager.setAdapter(mFragmentAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // Opens on the first tab, the type 1 page.
        viewPager.setCurrentItem(0);


    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * context is cast to Activity, so passing any other kind of Context throws ClassCastException.
     */
    public static  void startIntent(Context context){
        Intent intent = new Intent(context,TaskTemplateActivity.class);
        ((Activity)context).startActivity(intent);
    }

    /**
     * Tab selection needs no extra work here; switching pages is left to the pager and tab layout.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
