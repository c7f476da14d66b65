/*
 * Shows one question and its answer from the serializable "info" extra that startIntent puts in.
 * The answer is HTML and is rendered as styled text, and the back arrow closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

/**
 * One question of a knowledge map or flow (问答): its title and its answer, as the list handed it.
 */
public class QAActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_qa);
        ButterKnife.bind(this);
        // The extra is null when the activity is started without startIntent; then only the title
        // bar gets filled.
        TeamInfo.UserTarget info = (TeamInfo.UserTarget) getIntent().getSerializableExtra("info");
        title.setText("问答");
        if (info != null) {
            tvTitle.setText(info.title);
            // A null or empty answer shows as blank text and is never handed to Html.fromHtml.
            tvContent.setText(TextUtils.isEmpty(info.content) ? "" : Html.fromHtml(info.content));
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context, TeamInfo.UserTarget info) {
        Intent intent = new Intent(context, QAActivity.class);
        intent.putExtra("info", info);
        ((Activity) context).startActivity(intent);
    }
}
