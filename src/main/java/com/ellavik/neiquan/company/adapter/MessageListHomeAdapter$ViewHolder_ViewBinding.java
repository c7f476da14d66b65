/*
 * Connects the ViewHolder's three text fields to their views by id, failing at bind time if any
 * view is missing or is not a TextView. unbind clears them once and throws if it is called again.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MessageListHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListHomeAdapter.ViewHolder target;

  public MessageListHomeAdapter$ViewHolder_ViewBinding(MessageListHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type1, "field 'tvTaskType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListHomeAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskType = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
