/*
 * Binds DailyTrainingActivity's back button and title into its fields and attaches debounced click
 * listeners to the back button and the four card views, each forwarding to the activity's onClick.
 * The card views are not stored on the activity. This binder keeps references to them only so
 * unbind can detach their listeners after nulling the two activity fields.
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

public class DailyTrainingActivity_ViewBinding implements Unbinder {
  private DailyTrainingActivity target;

  /**
   * One field per clicked view, each cleared in unbind after its listener is removed.
   */
  private View viewTitleBack;

  private View viewCardView;

  private View viewCardView2;

  private View viewCardView4;

  private View viewCardView5;

  @UiThread
  public DailyTrainingActivity_ViewBinding(DailyTrainingActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyTrainingActivity_ViewBinding(final DailyTrainingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view error shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Card views only get a listener; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.cardView, "method 'onClick'");
    viewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView2, "method 'onClick'");
    viewCardView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView4, "method 'onClick'");
    viewCardView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView5, "method 'onClick'");
    viewCardView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTrainingActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    // Listeners are removed so the views no longer forward clicks to the unbound activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewCardView.setOnClickListener(null);
    viewCardView = null;
    viewCardView2.setOnClickListener(null);
    viewCardView2 = null;
    viewCardView4.setOnClickListener(null);
    viewCardView4 = null;
    viewCardView5.setOnClickListener(null);
    viewCardView5 = null;
  }
}
