/*
 * Shows the training tutoring screen. initView posts the "number" extra together with the account
 * id, and a reply with code "0" returns a list of entries. settingContent turns each entry into a
 * CounsellorFragment placed in a ViewPager with a sliding tab strip. The time from onCreate to
 * onDestroy is appended as a record to the usage buffer saved under "buriedpointinfo", which
 * CostomsPassActivity uploads later.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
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
import com.ellavik.neiquan.company.fragment.CounsellorFragment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.CounsellorInfoBean;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.company.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CounsellorActivity extends BaseActivity implements OnTabSelectListener,View.OnClickListener {
    private CounsellorFragment counsellorFragment;
    private CounsellorFragment performanceFragment;
    private CounsellorFragment middleFragment;

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    private String number;

    /**
     * This is set in onCreate, and onDestroy uses it for the record's start time and elapsed time.
     */
    private long bStartTime;

    private List<CounsellorInfoBean.Info> counsellorInfoBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_counsellor);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        number = getIntent().getStringExtra("number");
        title.setText("训练辅导");
        postHead();
    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                this.finish();
                break;
        }
    }

    public static void startIntent(Context context,String num){
        Intent intent = new Intent(context,CounsellorActivity.class);
        intent.putExtra("number",num);
        ((Activity) context).startActivity(intent);
    }

    /** The task messages' form; their task type has no reader here. */
    public static void startIntent(Context context, String num, String taskType) {
        startIntent(context, num);
    }

    public void postHead(){
        Map<String,String> map = new HashMap<>();
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("number",number);
        String gsontext = new Gson().toJson(map);
        try {
            // If this parse throws, the request is sent with whatever myJsonObject held before.
            myJsonObject = new JSONObject(gsontext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, "http://api.service.example/telephone-operator/studySchedule/queryTitleByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);
                CounsellorInfoBean counsellorInfoBean = new Gson().fromJson(response.toString(),CounsellorInfoBean.class);
                // Any other code leaves the pager without an adapter and the tab strip empty.
                if(counsellorInfoBean.code.equals("0")){
                    counsellorInfoBeans = counsellorInfoBean.response;
                    settingContent(counsellorInfoBeans);
                }
            }
        });
    }

    private void settingContent(List<CounsellorInfoBean.Info> counsellorInfoBeans){
        // This returns early on an empty reply, and also when the views are already unbound
        // because the reply arrived after the screen was torn down.
        if (counsellorInfoBeans == null || counsellorInfoBeans.size() <= 0 || viewPager == null) {
            return;
        }
        // The off-screen limit is set to the number of entries, so every page stays alive once it
        // has been created.
        viewPager.setOffscreenPageLimit(counsellorInfoBeans.size());
        viewPager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        fragments.clear();
        for (int i = 0; i < counsellorInfoBeans.size(); i++) {
            counsellorFragment = new CounsellorFragment();
            Bundle b1 = new Bundle();
            // The entry's mealId is stored under both "type" and "mealId".
            b1.putString("type",counsellorInfoBeans.get(i).mealId);
            b1.putString("number", number);
            b1.putString("mealId", counsellorInfoBeans.get(i).mealId);
            counsellorFragment.setArguments(b1);
            fragments.add(counsellorFragment);
            // An entry with no title is still built and added to fragments but gets no tab or
            // page. For example, titles A, "", B give two tabs while fragments holds three items.
            if(!TextUtils.isEmpty(counsellorInfoBeans.get(i).title)){
                adapter.addFragment(counsellorFragment, counsellorInfoBeans.get(i).title);
            }
        }
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bStopTime = System.currentTimeMillis();
        BuriedPointInfo buriedPointInfo;
        // If no buffer is stored, a new one is created with this screen's start time, which sets
        // when CostomsPassActivity's age check will next upload it.
        if(!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
            buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"),BuriedPointInfo.class);
        }else {
            buriedPointInfo = new BuriedPointInfo();
            buriedPointInfo.startTime = bStartTime+"";
        }
        BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
        responseInfoBean.userId = MyApplication.spUtil.get("account");
        responseInfoBean.startTime = bStartTime+"";
        responseInfoBean.endTime = bStopTime+"";
        // useTime is the elapsed time in milliseconds. For example, opening at 1000 and closing at
        // 61000 gives "60000".
        responseInfoBean.useTime = (bStopTime-bStartTime)+"";
        responseInfoBean.clickType = "13";
        buriedPointInfo.modularJson.add(responseInfoBean);
        String gsontext = new Gson().toJson(buriedPointInfo);
        MyApplication.spUtil.put("buriedpointinfo",gsontext);
    }

    /**
     * Tab callbacks do nothing, so switching pages is left to the ViewPager.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
