/*
 * Connects FeedbacksListActivity's back icon, title and XRecyclerView fields to its layout. Clicks
 * on the back icon and the go-to-feedback view are sent to the activity's onClick, which switches
 * on the view id. Lookups fail if a view is missing or of another type.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class FeedbacksListActivity_ViewBinding implements Unbinder {
  private FeedbacksListActivity target;

  private View view2131821279;

  private View view2131822021;

  @UiThread
  public FeedbacksListActivity_ViewBinding(FeedbacksListActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbacksListActivity_ViewBinding(final FeedbacksListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    // This view has no field in the activity. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_gofeedback, "method 'onClick'");
    view2131822021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbacksListActivity target = this.target;
    // The target is cleared before anything else, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xRecyclerView = null;

    // Detaching both listeners lets the views stop referencing the activity after unbind.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131822021.setOnClickListener(null);
    view2131822021 = null;
  }
}
