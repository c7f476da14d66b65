/*
 * Connects the monthly report screen's back icon and title by id to its fields and sends back
 * clicks through a repeat-click guard to onClick. unbind clears both fields and the listener, and
 * it throws if run twice.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * 月报
 */

public class MonthlyMagazineActivity_ViewBinding implements Unbinder {
  private MonthlyMagazineActivity target;

  private View backView;

  @UiThread
  public MonthlyMagazineActivity_ViewBinding(MonthlyMagazineActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyMagazineActivity_ViewBinding(final MonthlyMagazineActivity target, View source) {
    this.target = target;

    View view;
    // Throws if title_back is absent from the layout or is not an ImageView; the text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyMagazineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
