/*
 * Binds the single tv_answer text view of a topic row into
 * TopicInfoStringAdapter.ViewHolder.tvTitle and releases it on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TopicInfoStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicInfoStringAdapter.ViewHolder target;

  @UiThread
  public TopicInfoStringAdapter$ViewHolder_ViewBinding(TopicInfoStringAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming field 'tvTitle' if the id is missing or is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of passing
    // silently.
    TopicInfoStringAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
