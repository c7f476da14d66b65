/*
 * The chat with one user (userId) or, with chatType 2, with a group (userId holds the group id), on
 * ease-im-kit's chat piece. A message named by forward_msg_id is sent on into this chat once the chat
 * shows. activityInstance is the open chat, which other screens close before they open another.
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
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.constants.EaseConstant;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class ChatActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so an
     * older chat that finishes after a newer one opened does not wipe the newer one's reference.
     */
    public static ChatActivity activityInstance;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    EaseChatFragment chatFragment;
    private String toChatUsername;
    private String forwardMsgId;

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
        toChatUsername = getIntent().getStringExtra("userId");
        // Falls back to a single chat when the intent has no chatType.
        int chatType = getIntent().getIntExtra("chatType", EaseConstant.CHATTYPE_SINGLE);
        forwardMsgId = getIntent().getStringExtra("forward_msg_id");
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            // If the SDK has no local copy of the group, the title shows the raw group id instead.
            title.setText(group != null ? group.getGroupName() : toChatUsername);
        } else {
            EaseUserUtils.setUserNick(toChatUsername, title);
        }
        chatFragment = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putString(EaseConstant.EXTRA_CONVERSATION_ID, toChatUsername);
        args.putInt(EaseConstant.EXTRA_CHAT_TYPE, chatType);
        // The fragment reads the conversation id and chat type from these arguments, so they must
        // be set before the transaction adds it.
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, chatFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // chatLayout stays null until the fragment has built its view. While it is null the id is
        // kept, and the forward is tried again on the next onStart.
        if (forwardMsgId != null && chatFragment.chatLayout != null) {
            EMMessage message = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
            // Cleared before sending, and also when the message is not found, so a later onStart
            // after returning from another screen does not forward it again.
            forwardMsgId = null;
            if (message != null) {
                // The new outgoing message reuses the original's type and body and is addressed to
                // this chat's user or group id.
                EMMessage forward = EMMessage.createSendMessage(message.getType());
                forward.addBody(message.getBody());
                forward.setTo(toChatUsername);
                chatFragment.chatLayout.sendMessage(forward);
            }
        }
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compared first, so that finishing an older chat never clears a newer chat's reference.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }
}
