/*
 * The list of chat conversations, on ease-im-kit's conversation list; a row opens its chat (a group's
 * with chatType 2). Its hosts may pass a "type" argument ("ccm" in the message tabs).
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Intent;
import android.view.View;

import com.ellavik.neiquan.company.chatim.ui.ChatActivity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.constants.EaseConstant;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;

public class ConversationFragment extends EaseConversationListFragment {

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Object info = conversationListLayout.getItem(position).getInfo();
        if (info instanceof EMConversation) {
            EMConversation conversation = (EMConversation) info;
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("userId", conversation.conversationId());
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
            }
            startActivity(intent);
        }
    }
}
