/*
 * Connects FeedBackActivity's fields to views in its layout. Clicks on the back icon, the
 * title-bar submit text and the bottom submit button all go to the activity's single onClick,
 * which switches on the view id. Each view is looked up by id and cast, and binding fails if one
 * is missing or of another type. The three clickable views are kept in fields so unbind can detach
 * their listeners.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.FlowTagLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view2131821279;

  private View view2131820958;

  private View view2131822020;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a repeat click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131820958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
    // The FlowTagLayout is bound to the field named recyclerView, and getLable fills it with tags.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'recyclerView'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    view2131822020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_tvsize, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.recyclerview = null;
    target.notice = null;
    target.recyclerView = null;
    target.btnSubment = null;
    target.tvSize = null;

    // Removing the listeners lets the views stop holding the activity through the click callbacks.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131820958.setOnClickListener(null);
    view2131820958 = null;
    view2131822020.setOnClickListener(null);
    view2131822020 = null;
  }
}
