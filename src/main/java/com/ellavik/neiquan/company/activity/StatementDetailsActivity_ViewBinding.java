/*
 * Binds StatementDetailsActivity's fields to its layout views and sends taps on both the back
 * image and the create button to the activity's single onClick, which tells them apart by view id.
 * Lookups run under a root view, which is the window's decor view by default, and construction
 * throws if any id is missing. unbind nulls those fields, detaches both listeners and throws if it
 * is called a second time.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class StatementDetailsActivity_ViewBinding implements Unbinder {
  private StatementDetailsActivity target;

  /**
   * The two clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after nulling those fields.
   */
  private View view2131821320;

  private View view2131822528;

  @UiThread
  public StatementDetailsActivity_ViewBinding(StatementDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementDetailsActivity_ViewBinding(final StatementDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.strXrecycleView = Utils.findRequiredViewAsType(source, R.id.strXrecyclerView, "field 'strXrecycleView'", RecyclerView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_creatstudy, "field 'btnCreatStudy' and method 'onClick'");
    target.btnCreatStudy = Utils.castView(view, R.id.btn_creatstudy, "field 'btnCreatStudy'", Button.class);
    view2131822528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // No cast is made here because the field is a plain View, so any view type at this id is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.strXrecycleView = null;
    target.xrecyclerview = null;
    target.btnCreatStudy = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.view = null;

    // Both listeners capture the activity. Clearing them keeps the views from holding it after
    // unbind.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131822528.setOnClickListener(null);
    view2131822528 = null;
  }
}
