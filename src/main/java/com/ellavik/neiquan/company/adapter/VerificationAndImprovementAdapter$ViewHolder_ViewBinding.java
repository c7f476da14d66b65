/*
 * Looks up the four views of one outer verification row in its inflated layout and stores them in
 * the row holder's fields. On unbind it releases them, following ButterKnife's Unbinder contract.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class VerificationAndImprovementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerificationAndImprovementAdapter.ViewHolder target;

  @UiThread
  public VerificationAndImprovementAdapter$ViewHolder_ViewBinding(
      VerificationAndImprovementAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at once with an exception that names the field if the layout
    // lacks the id or the view has another type, so a layout edit surfaces when the holder is
    // built rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationAndImprovementAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind is caught here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views, even if the holder
    // itself stays reachable.
    target.tvTitle = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.tvGrade = null;
  }
}
