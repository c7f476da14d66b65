/*
 * The chat with one user (userId) or, with chatType 2, with a group (userId holds the group id).
 * The chat service is offline in this build, so the screen shows whom the chat is with and that
 * it is not connected; a message handed on in forward_msg_id waits in the intent. activityInstance
 * is the open chat, which other screens close before they open another.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.util.ProjectUtil;

public class ChatActivity extends BaseActivity {
    public static ChatActivity activityInstance;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_notice)
    TextView notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        ButterKnife.bind(this);
        activityInstance = this;
        MyApplication.add(ProjectUtil.getClassName(this), this);
        initView();
    }

    @Override
    protected void initView() {
        String userId = getIntent().getStringExtra("userId");
        title.setText(getIntent().getIntExtra("chatType", 1) == 2 ? "群聊 " + userId : userId);
        notice.setVisibility(DemoHelper.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) {
            activityInstance = null;
        }
    }
}
