/*
 * Connects a NewFriendMessageAdapter.ViewHolder to the child views of one row, and later releases
 * them. The constructor looks up each required view under source by id and stores it in the
 * matching holder field. unbind nulls those same fields and the stored target, so it can run only
 * once per binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class NewFriendMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private NewFriendMessageAdapter.ViewHolder target;

  @UiThread
  public NewFriendMessageAdapter$ViewHolder_ViewBinding(NewFriendMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type. The quoted field name is used in that error message.
    target.avator = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avator'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agreeBtn'", Button.class);
    target.refuseBtn = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'refuseBtn'", Button.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalS, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.llCntent = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'llCntent'", RelativeLayout.class);
    target.tvDeleteMessage = Utils.findRequiredViewAsType(source, R.id.delete_message, "field 'tvDeleteMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendMessageAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avator = null;
    target.name = null;
    target.message = null;
    target.agreeBtn = null;
    target.refuseBtn = null;
    target.tvTime = null;
    target.horizontalScrollView = null;
    target.llCntent = null;
    target.tvDeleteMessage = null;
  }
}
