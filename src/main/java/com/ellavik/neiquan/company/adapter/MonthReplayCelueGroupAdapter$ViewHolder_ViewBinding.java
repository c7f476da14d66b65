/*
 * Finds the group title TextView and the nested RecyclerView by id in an inflated card, assigns
 * them to the holder, and clears them on unbind. ButterKnife.bind in the ViewHolder constructor
 * creates this binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MonthReplayCelueGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthReplayCelueGroupAdapter.ViewHolder target;

  public MonthReplayCelueGroupAdapter$ViewHolder_ViewBinding(
      MonthReplayCelueGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvmonth1, "field 'mTvTitle'", TextView.class);
    // Throws if the id is missing or the view is not a RecyclerView. The group adapter needs this
    // view to set a layout manager and adapter on every bind.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthReplayCelueGroupAdapter.ViewHolder target = this.target;
    // A binding can be cleared once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mContent = null;
  }
}
