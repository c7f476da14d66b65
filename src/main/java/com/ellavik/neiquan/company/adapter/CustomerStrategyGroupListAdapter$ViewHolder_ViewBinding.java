/*
 * Binds the title and nested list fields of CustomerStrategyGroupListAdapter.ViewHolder to views
 * found by id in the row, and clears them again on unbind. ButterKnife.bind in the holder's
 * constructor locates this class by its name.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CustomerStrategyGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerStrategyGroupListAdapter.ViewHolder target;

  public CustomerStrategyGroupListAdapter$ViewHolder_ViewBinding(
      CustomerStrategyGroupListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_h, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerStrategyGroupListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
  }
}
