/*
 * Hosts UMPerformanceAnalysisFragment in the R.id.container view under the title "业绩排名". onCreate
 * sets the layout, binds the title views and then calls initView, which adds the fragment. The
 * back button finishes the activity.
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
import com.ellavik.neiquan.company.fragment.UMPerformanceAnalysisFragment;

public class UMPerformanceAcalysisActivity extends BaseActivity {

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private UMPerformanceAnalysisFragment umPerformanceAnalysisFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_um_performance);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("业绩排名");
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof UMPerformanceAnalysisFragment) {
            umPerformanceAnalysisFragment = (UMPerformanceAnalysisFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        } else {
            umPerformanceAnalysisFragment = new UMPerformanceAnalysisFragment();
            // The fragment is added rather than replaced. commit is asynchronous, so the fragment
            // attaches only after initView returns.
            getSupportFragmentManager().beginTransaction().add(R.id.container, umPerformanceAnalysisFragment).commit();
        }
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, UMPerformanceAcalysisActivity.class);
        ((Activity) context).startActivity(intent);

    }

}
