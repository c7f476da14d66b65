/*
 * Hosts StatisticalReportFragment in the fl_content container under a "任务报告" title bar whose back
 * arrow closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.fragment.StatisticalReportFragment;

/**
 * 任务报告: StatisticalReportFragment under a title bar.
 */
public class StatisticalReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_statistical_report);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("任务报告");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replace leaves exactly this one fragment in fl_content, whatever the container held
        // before.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new StatisticalReportFragment()).commit();
    }

    public static void startIntent(Context context) {
        // Calls startActivity on the given context itself instead of casting it to Activity.
        context.startActivity(new Intent(context, StatisticalReportActivity.class));
    }
}
