/*
 * Shows the details of one time-management entry passed in as intent extras. startIntent packs the
 * title, content, time, start and end strings under fixed keys. onCreate binds the views, reads
 * those extras back under the same keys, and then calls initView to write them into the text
 * views. initView also rewrites the time string from dash-separated parts into year, month and day
 * characters.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;

public class TimeMangerDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_endtime)
    TextView tvEndTime;
    private String time;
    private String content;
    private String titlestr;//标题
    private String startTime;//开始时间
    private String endTime;//结束时间
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_timemangerdetails);
        ButterKnife.bind(this);
        // Each key read here must match the key startIntent writes. If the time extra is missing,
        // time is null and the split in initView throws.
        time = this.getIntent().getStringExtra("time");
        content = this.getIntent().getStringExtra("content");
        titlestr = this.getIntent().getStringExtra("title");
        startTime = this.getIntent().getStringExtra("startTime");
        endTime = this.getIntent().getStringExtra("endTime");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(titlestr);
        tvContent.setText(content);
        // Expects time as at least three dash-separated parts: "7-8-9" splits into ["7","8","9"]
        // and is shown as "7年8月9日". Parts after the third are ignored, and fewer than three parts
        // throws ArrayIndexOutOfBoundsException.
        String[] split = time.split("-");
        tvTime.setText(split[0] + "年" + split[1] + "月" + split[2] + "日");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    //启动
    public static void startIntent(Context context, String titlestr, String content, String time, String startTime, String endTime) {
        // The caller's context is cast to Activity below, so passing any other kind of Context
        // throws ClassCastException.
        Intent intent = new Intent(context, TimeMangerDetailsActivity.class);
        intent.putExtra("title", titlestr);
        intent.putExtra("content", content);
        intent.putExtra("time", time);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        ((Activity) context).startActivity(intent);
    }
}
