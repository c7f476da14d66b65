/*
 * Binds the five view fields of a TopicMessageAdapter row holder to the row's views by id: the
 * message text and time, the horizontal scroll view, its content layout and the delete button.
 * Each lookup throws when an id is missing or the view has another type, and unbind nulls all five
 * fields again.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TopicMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicMessageAdapter.ViewHolder target;

  @UiThread
  public TopicMessageAdapter$ViewHolder_ViewBinding(TopicMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'mTvTime'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalS, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.llCntent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'llCntent'", LinearLayout.class);
    target.tvDeleteMessage = Utils.findRequiredViewAsType(source, R.id.delete_message, "field 'tvDeleteMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMessageAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeat call fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTime = null;
    target.horizontalScrollView = null;
    target.llCntent = null;
    target.tvDeleteMessage = null;
  }
}
