/*
 * Shows a two-tab performance screen whose pages are SaleFragment instances told apart only by a
 * "type" argument, each also given the "number" extra that startIntent passed in. initView records
 * the start time and builds the pager, tab strip and fragment arguments. The title-bar back icon
 * closes the screen, and the right icon opens TipsDetailsActivity. onDestroy compares the current
 * time with the recorded start. If more than ten seconds have passed, it appends a usage record to
 * the JSON list cached in shared preferences under "buriedpointinfo".
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.SaleFragment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.company.widget.tablayout.listener.OnTabSelectListener;

/**
 * Implements OnTabSelectListener so the tab strip can report selections, and View.OnClickListener
 * as the target of the ButterKnife click bindings.
 */
public class StatementAnalysisActivity extends BaseActivity implements OnTabSelectListener, View.OnClickListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivRight;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * All three are SaleFragment objects, and only the "type" value in their arguments makes them
     * differ.
     */
    private SaleFragment saleFragment,middleFragment,performanceFragment;
    private String number;
    /**
     * Stays 0 until initView runs, and onDestroy measures the visit length from this value.
     */
    private  long bStartTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_statementanalysis);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        // Timing starts after the layout is set and the views are bound, so the logged duration
        // covers the visible screen.
        bStartTime = System.currentTimeMillis();
        // The value may be null when the activity is started without the extra, and it is passed
        // unchanged into every fragment bundle.
        number = getIntent().getStringExtra("number");
        title.setText("绩效管理");
        ivRight.setImageDrawable(getResources().getDrawable(R.mipmap.nav_tishi));
        // The help icon is loaded but hidden, and a GONE view receives no taps.
        ivRight.setVisibility(View.GONE);
        // A limit of 3 keeps up to three pages on each side alive, so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());

        saleFragment = new SaleFragment();
        Bundle bundle1 = new Bundle();
        // SaleFragment reads "type" ("1", "2", "3") to know which page it is, and all pages share
        // the same number.
        bundle1.putString("type","1");
        bundle1.putString("number",number);
        saleFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        middleFragment = new SaleFragment();
        bundle2.putString("type", "2");
        bundle2.putString("number",number);
        middleFragment.setArguments(bundle2);


        Bundle bundle3 = new Bundle();
        performanceFragment = new SaleFragment();
        bundle3.putString("type", "3");
        bundle3.putString("number",number);
        performanceFragment.setArguments(bundle3);

        // The order of addFragment calls sets the tab order, and each second argument is the tab
        // label.
        adapter.addFragment(saleFragment,"新人");
        adapter.addFragment(middleFragment,"中产");
        viewPager.setAdapter(adapter);
        // The strip is attached after the adapter is set, so it is built from the pages already
        // added.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
    }


    /**
     * The generated binding routes both ids here through a debouncing listener.
     */
    @OnClick({R.id.title_back,R.id.title_iv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                //功能说明
                TipsDetailsActivity.startIntent(this);
                break;

        }
    }



    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context,String number) {
        Intent intent = new Intent(context, StatementAnalysisActivity.class);
        intent.putExtra("number",number);
        ((Activity) context).startActivity(intent);
    }




    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //埋点
        long bEndTime = System.currentTimeMillis();
        // Only visits longer than 10000 ms are logged. For example, a start of 1000000 and an end
        // of 1012000 gives 12000 and is recorded, while a difference of exactly 10000 is not.
        if (bEndTime-bStartTime>10000){
            BuriedPointInfo info2;
            //以前有缓存
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                info2 = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                info2 = new BuriedPointInfo();
                info2.startTime = bStartTime+"";
            }
            BuriedPointInfo.ResponseInfoBean bean2 = new BuriedPointInfo.ResponseInfoBean();
            bean2.userId = MyApplication.spUtil.get("account");
            bean2.startTime = bStartTime+"";
            bean2.endTime = bEndTime+"";
            bean2.useTime = (bEndTime-bStartTime)+"";
            // clickType "17" marks the entry as coming from this screen, and all times are stored
            // as millisecond strings.
            bean2.clickType = "17";
            info2.modularJson.add(bean2);
            String jsonInfo = new Gson().toJson(info2);
            // The whole record is serialized again and overwrites the previous cached value.
            MyApplication.spUtil.put("buriedpointinfo", jsonInfo);
        }
    }
}
