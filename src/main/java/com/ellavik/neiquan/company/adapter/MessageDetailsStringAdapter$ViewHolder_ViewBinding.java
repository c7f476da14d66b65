/*
 * Links MessageDetailsStringAdapter.ViewHolder's mTvTitle field to the row's msg_child_title view
 * when built and nulls that field on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MessageDetailsStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageDetailsStringAdapter.ViewHolder target;

  @UiThread
  public MessageDetailsStringAdapter$ViewHolder_ViewBinding(MessageDetailsStringAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if msg_child_title is missing or is not a TextView, so a bad layout fails when the
    // holder is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.msg_child_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsStringAdapter.ViewHolder target = this.target;
    // Clearing target first lets a second unbind throw IllegalStateException rather than clear the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
