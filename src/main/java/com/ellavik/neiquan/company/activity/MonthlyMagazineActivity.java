/*
 * Shows a screen titled 月报 whose only action is the back icon, which closes it.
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

/**
 * 月报
 */
public class MonthlyMagazineActivity extends BaseActivity {

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_monthly_magazine);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("月报");
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

        }
    }

    /**
     * The context is cast to Activity to start the screen, so passing any other kind of Context
     * throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MonthlyMagazineActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
