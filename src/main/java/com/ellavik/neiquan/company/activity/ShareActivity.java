/*
 * Where a shared item goes: to chat friends or to chat groups. The item comes as the
 * forward_msg_id JSON (an EaseUser carrying the item's details) and is handed on unchanged to the
 * forward list of the chosen kind.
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
import com.ellavik.neiquan.company.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.company.util.ProjectUtil;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_share);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(this), this);
        title.setText("分享到");
    }

    @OnClick({R.id.title_back, R.id.share_friend, R.id.share_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.share_friend:
                forward("friend");
                break;
            case R.id.share_group:
                forward("group");
                break;
        }
    }

    private void forward(String type) {
        startActivity(new Intent(this, NewForwardMessageActivity.class).putExtra("type", type)
                .putExtra("forward_msg_id", getIntent().getStringExtra("forward_msg_id")));
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context, String json) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("forward_msg_id", json);
        ((Activity) context).startActivity(intent);
    }
}
