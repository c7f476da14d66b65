/*
 * Binds MonthMealListActivity's back button, title and list views from its layout, and forwards
 * back-button taps to the activity's onClick. The constructor fills the fields in lookup order and
 * keeps the back button so unbind can detach its listener. unbind clears everything and throws if
 * called a second time.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MonthMealListActivity_ViewBinding implements Unbinder {
  private MonthMealListActivity target;

  /**
   * Kept after binding so unbind can still reach the back button once target.back has been nulled.
   */
  private View view7f090a1b;

  public MonthMealListActivity_ViewBinding(MonthMealListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthMealListActivity_ViewBinding(final MonthMealListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090a1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The RecyclerView field is filled here, during ButterKnife.bind in onCreate. That happens
    // before initView runs, and initView relies on the field being non-null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthMealListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    view7f090a1b.setOnClickListener(null);
    view7f090a1b = null;
  }
}
