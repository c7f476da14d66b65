/*
 * Binds each of the chat row holder's fourteen view fields to the matching view in the inflated
 * row, looked up by resource id, and clears them again on unbind. The constructor does every
 * lookup at once, so a row layout that lacks any of these ids fails straight away rather than
 * leaving a null field. unbind may be called at most once for each binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ChatListdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private ChatListdapter.ViewHolder target;

  @UiThread
  public ChatListdapter$ViewHolder_ViewBinding(ChatListdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup also casts the found view to the given class. The quoted field name is used only
    // in the error raised when the id is missing or the view has another type.
    target.ivHeadReceived = Utils.findRequiredViewAsType(source, R.id.iv_userhead1, "field 'ivHeadReceived'", ImageView.class);
    target.tvChatcontentReceived = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent1, "field 'tvChatcontentReceived'", TextView.class);
    target.tvUserIdReceived = Utils.findRequiredViewAsType(source, R.id.tv_userid1, "field 'tvUserIdReceived'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivHead'", ImageView.class);
    target.tvChatcontent = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'tvChatcontent'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserId'", TextView.class);
    target.rlReceived = Utils.findRequiredViewAsType(source, R.id.rl_received, "field 'rlReceived'", RelativeLayout.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivContent'", ImageView.class);
    target.ivContentReceived = Utils.findRequiredViewAsType(source, R.id.image1, "field 'ivContentReceived'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.ivVoiceReceived = Utils.findRequiredViewAsType(source, R.id.iv_voice1, "field 'ivVoiceReceived'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.chatting_status_btn, "field 'ivPlay'", ImageView.class);
    target.ivPlayReceived = Utils.findRequiredViewAsType(source, R.id.chatting_status_btn1, "field 'ivPlayReceived'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the holder while its fields
    // are cleared below.
    this.target = null;

    target.ivHeadReceived = null;
    target.tvChatcontentReceived = null;
    target.tvUserIdReceived = null;
    target.ivHead = null;
    target.tvChatcontent = null;
    target.tvUserId = null;
    target.rlReceived = null;
    target.rlSend = null;
    target.ivContent = null;
    target.ivContentReceived = null;
    target.ivVoice = null;
    target.ivVoiceReceived = null;
    target.ivPlay = null;
    target.ivPlayReceived = null;
  }
}
