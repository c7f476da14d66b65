/*
 * Links MessageDetailsCommentStringAdapter.ViewHolder's mTvTitle field to the row's
 * msg_child_title view on construction and clears that field on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MessageDetailsCommentStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageDetailsCommentStringAdapter.ViewHolder target;

  @UiThread
  public MessageDetailsCommentStringAdapter$ViewHolder_ViewBinding(
      MessageDetailsCommentStringAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the row lacks a msg_child_title TextView, so a layout mismatch surfaces as soon
    // as the holder is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.msg_child_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsCommentStringAdapter.ViewHolder target = this.target;
    // Setting target to null makes any repeated unbind call throw instead of clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
