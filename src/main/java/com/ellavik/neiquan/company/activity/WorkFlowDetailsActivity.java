/*
 * Shows a two-tab pager of workflow detail fragments under a back button, opening on the second
 * tab when started with type "2". onCreate reads the type extra, sets the layout and binds the
 * views, and only then builds the pager, because initView uses the bound viewpager and tabLayout.
 * The static startIntent helpers are the entry points that supply the extra.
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
import com.ellavik.neiquan.company.fragment.WorkFlowDetailsFragment;
import com.ellavik.neiquan.company.fragment.WorkFlowDetailsRightFragment;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class WorkFlowDetailsActivity extends BaseActivity {
    private Context context=this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private WorkFlowDetailsFragment workFlowDetailsFragment;
    private WorkFlowDetailsRightFragment workFlowDetailsRightFragment;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_workflow_details);
        // Null when launched through the one-argument startIntent; initView treats null and empty
        // like any value other than "2".
        type=getIntent().getStringExtra("type");
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The order of addFragment calls decides the tab index: the first fragment added is index
        // 0 and the second is index 1, which setCurrentItem(1) below selects.
        workFlowDetailsFragment=new WorkFlowDetailsFragment();
        workFlowDetailsRightFragment=new WorkFlowDetailsRightFragment();
        FragmentAdapter vpAdapter=new FragmentAdapter(getSupportFragmentManager());
        vpAdapter.addFragment(workFlowDetailsFragment, "学习训练");
        vpAdapter.addFragment(workFlowDetailsRightFragment, "能力可视化");
        viewpager.setAdapter(vpAdapter);
        tabLayout.setViewPager(viewpager);
        viewpager.setOffscreenPageLimit(2);//设置预加载页数。
        // Example: type "2" opens the second tab at index 1, while null, "" or "1" all fall
        // through to index 0. The isEmpty check keeps equals from being called on null.
        if(!TextUtils.isEmpty(type)&&type.equals("2")){
            viewpager.setCurrentItem(1);
        }else {
            viewpager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
    /**
     * context must be an Activity; any other Context fails the cast with ClassCastException.
     */
    public static void startIntent(Context context){
        Intent intent = new Intent(context,WorkFlowDetailsActivity.class);
        ((Activity)context).startActivity(intent);
    }
    public static void startIntent(Context context,String type){
        Intent intent = new Intent(context,WorkFlowDetailsActivity.class);
        intent.putExtra("type",type);
        ((Activity)context).startActivity(intent);
    }
}
