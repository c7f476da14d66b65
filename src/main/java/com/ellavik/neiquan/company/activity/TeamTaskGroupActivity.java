/*
 * Screen that loads the about-us layout with an "about us" title. Each time initView runs it pops
 * up a confirmation dialog asking whether to dissolve the work group. The back button closes the
 * screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.AlertDialog;

/**
 * 小组任务界面
 */
public class TeamTaskGroupActivity extends BaseActivity {
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView so that the title views exist when it
        // looks them up.
        setContentView(R.layout.me_act_aboutus);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("关于我们");

        // The dialog shows at once, on top of the screen, every time the activity is created,
        // including after a configuration change re-runs onCreate.
        new AlertDialog.Builder(this).setTitle("解散群")
                .setMessage("您确定要解散该工作小组吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // Neither button handler contains any code.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    public static void startIntent(Context context) {
        // context must be an Activity, because of the cast on the next line.
        Intent intent = new Intent(context, TeamTaskGroupActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
