/*
 * Daily training menu screen: a title bar plus four cards whose clicks, all handled in one
 * onClick, open the speech, recording or practice-report screens. The two report cards first set
 * the application-wide startType to "home" and differ only in the "1" or "2" type they pass.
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

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;

/**
 * @see 每日训练
 */

public class DailyTrainingActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_daily_training);
        ButterKnife.bind(DailyTrainingActivity.this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("每日训练");

    }

    /**
     * All five ids share this handler; the binder attaches a listener to each of them.
     */
    @OnClick({R.id.title_back, R.id.cardView, R.id.cardView2, R.id.cardView4, R.id.cardView5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.cardView://我的话术
                MySpeechActivity.startIntent(context);
                break;
            case R.id.cardView2://我的录音
                MyTapeActivity.startIntent(context);
                break;
            case R.id.cardView4:
                // startType lives on the application instance, so this value stays set for any
                // later reader until something overwrites it.
                MyApplication.getIntance().startType="home";
                SpeechPracticeReportActivity.startIntent(context, "1","");
                break;
            case R.id.cardView5:
                MyApplication.getIntance().startType="home";
                SpeechPracticeReportActivity.startIntent(context, "2","");
                break;
            default:
                break;
        }

    }

    /**
     * The cast means callers must pass an Activity context; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, DailyTrainingActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
