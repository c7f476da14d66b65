package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;

/**
 * Shows the code other users enter to join the team.
 */
public class BarCodeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_barcode);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("邀请成员");
        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_code)).setText(getIntent().getStringExtra("number"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    public static void startIntent(Context context, String number) {
        Intent intent = new Intent(context, BarCodeActivity.class);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }
}
