/*
 * Looks up the title, content text and meal button of a MonthReplayMealAdapter.ViewHolder by id
 * and assigns them. It fails if any view is missing or has another type. unbind clears the three
 * fields and its own target reference, and calling it again after the target is cleared throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MonthReplayMealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthReplayMealAdapter.ViewHolder target;

  public MonthReplayMealAdapter$ViewHolder_ViewBinding(MonthReplayMealAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.setupmeal_content, "field 'tvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.setupmeal_title, "field 'mTvTitle'", TextView.class);
    target.btnMeal = Utils.findRequiredViewAsType(source, R.id.btn_meal, "field 'btnMeal'", Button.class);
  }

  @Override
  public void unbind() {
    MonthReplayMealAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.mTvTitle = null;
    target.btnMeal = null;
  }
}
