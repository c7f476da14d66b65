/*
 * Wires MeetingTemplateActivity's fields and click handling to its layout. Each bound field is
 * found by id under a root view and cast to its declared type. The four clickable views get a
 * debouncing listener that forwards to the activity's onClick, and are kept in fields so unbind
 * can detach them. unbind clears everything and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MeetingTemplateActivity_ViewBinding implements Unbinder {
  private MeetingTemplateActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f1102df;

  private View view7f110453;

  private View view7f110454;

  private View view7f110455;

  @UiThread
  public MeetingTemplateActivity_ViewBinding(MeetingTemplateActivity target) {
    // Uses the window's decor view as root, so the content view must already be set; onCreate
    // binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingTemplateActivity_ViewBinding(final MeetingTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f1102df = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Combines the required lookup and the cast in one step for fields with no click handler.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zaohui, "field 'tvZaoHui' and method 'onClick'");
    target.tvZaoHui = Utils.castView(view, R.id.tv_zaohui, "field 'tvZaoHui'", TextView.class);
    view7f110453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuhui, "field 'tvWuHui' and method 'onClick'");
    target.tvWuHui = Utils.castView(view, R.id.tv_wuhui, "field 'tvWuHui'", TextView.class);
    view7f110454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xihui, "field 'tvXiHui' and method 'onClick'");
    target.tvXiHui = Utils.castView(view, R.id.tv_xihui, "field 'tvXiHui'", TextView.class);
    view7f110455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MeetingTemplateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released with the activity.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvZaoHui = null;
    target.tvWuHui = null;
    target.tvXiHui = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    view7f1102df.setOnClickListener(null);
    view7f1102df = null;
    view7f110453.setOnClickListener(null);
    view7f110453 = null;
    view7f110454.setOnClickListener(null);
    view7f110454 = null;
    view7f110455.setOnClickListener(null);
    view7f110455 = null;
  }
}
