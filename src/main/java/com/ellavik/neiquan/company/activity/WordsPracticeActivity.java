/*
 * Shows a menu screen titled "话术练习" whose two rows open SpeechPracticeReportActivity in mode "1"
 * or "2" for the user id it was started with. It also records how long the screen stayed open.
 * startIntent passes that id as the "userid" extra, which onCreate reads after ButterKnife binds
 * the views and the start time is noted. Both rows set MyApplication's startType to "home" before
 * launching. onDestroy appends a timing entry to a JSON record stored under "buriedpointinfo" in
 * MyApplication.spUtil, so entries from several visits can build up there.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.util.ProjectUtil;

public class WordsPracticeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.iv_gomoni)
    ImageView ivMoNi;


    private Context context = this;

    private String userid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_wordsoractice);
        ButterKnife.bind(this);
        // Stamped right after setup; onDestroy measures the visit from this moment, replacing the
        // field's initial 0.
        bStartTime = System.currentTimeMillis();
        userid = getIntent().getStringExtra("userid");
        // Registers this activity with MyApplication under its class name, the same kind of key
        // that other screens pass to MyApplication.delete.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }


    @Override
    public void initView() {

        title.setText("话术练习");

        int color = context.getResources().getColor(R.color.words_blue);

    }

    @OnClick({R.id.title_back, R.id.rl_peilian, R.id.rl_moni})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            // rl_peilian opens the report screen with mode "1" and rl_moni with mode "2", both for
            // the same user id.
            case R.id.rl_peilian:
                MyApplication.getIntance().startType = "home";
                SpeechPracticeReportActivity.startIntent(context, "1", userid);
                break;
            case R.id.rl_moni:
                MyApplication.getIntance().startType = "home";
                SpeechPracticeReportActivity.startIntent(context, "2", userid);
                break;
        }
    }

    /**
     * context must be an Activity, because it is cast before startActivity is called.
     */
    public static void startIntent(Context context, String userid) {
        Intent intent = new Intent(context, WordsPracticeActivity.class);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }


    private long bStartTime=0;
    /**
     * Stores a usage record for this page when it was open longer than 10 seconds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        BuriedPointInfo mBuriedPointInfo;
        // Only visits longer than 10,000 ms are recorded: a start at 1,000 and an end at 12,500
        // gives 11,500 and is stored, while a 9,000 ms visit is dropped.
        if((bEndTime-bStartTime)>10*1000){
            // An existing stored record is decoded and extended. Otherwise a new record is
            // started, and its startTime stays at the first recorded visit's start.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
                mBuriedPointInfo= new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            }else{
                mBuriedPointInfo = new BuriedPointInfo();
                mBuriedPointInfo.startTime=bStartTime+"";
            }
            // Each entry keeps its own start, end and duration as strings, so the entries can be
            // told apart within the shared record.
            BuriedPointInfo.ResponseInfoBean mResponseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            mResponseInfoBean.userId=MyApplication.spUtil.get("account");
            mResponseInfoBean.startTime=bStartTime+"";
            mResponseInfoBean.endTime=bEndTime+"";
            mResponseInfoBean.useTime=(bEndTime-bStartTime)+"";
            mResponseInfoBean.clickType="11";
            mBuriedPointInfo.modularJson.add(mResponseInfoBean);
            final String jsonStr = new Gson().toJson(mBuriedPointInfo);

            // The whole record, earlier entries included, is serialised again and overwrites the
            // stored string.
            MyApplication.spUtil.put("buriedpointinfo",jsonStr);
        }
   }

}
