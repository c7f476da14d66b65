/*
 * Binds the views of MessageListAdapter.ViewHolder from an inflated row, and clears them again in
 * unbind. The constructor fills every field; unbind may run only once afterwards.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can null the same fields later.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the expected
    // class, so a layout mismatch fails at bind time instead of at first use.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewDuc stays a plain View, so no type cast is checked for it.
    target.viewDuc = Utils.findRequiredView(source, R.id.view_duc, "field 'viewDuc'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvPositionTime = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvPositionTime'", TextView.class);
    target.tvPositionTitle = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvPositionTitle'", TextView.class);
    target.tvPositionContent = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvPositionContent'", TextView.class);
    target.tvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'tvGoto'", TextView.class);
    target.ivTaskType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivTaskType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    // The holder is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops this holder's references to the row's views.
    target.mTvInfo = null;
    target.tvTime = null;
    target.rlTask = null;
    target.tvTitle = null;
    target.viewDuc = null;
    target.ivClose = null;
    target.tvPositionTime = null;
    target.tvPositionTitle = null;
    target.tvPositionContent = null;
    target.tvGoto = null;
    target.ivTaskType = null;
    target.tvType = null;
  }
}
