/*
 * Binds the list view and the info text of MealDetailsFrigment by id, each with a type check.
 * unbind clears both fields and then the target.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class MealDetailsFrigment_ViewBinding implements Unbinder {
  private MealDetailsFrigment target;

  @UiThread
  public MealDetailsFrigment_ViewBinding(MealDetailsFrigment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.mealdetails_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealDetailsFrigment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.tvInfo = null;
  }
}
