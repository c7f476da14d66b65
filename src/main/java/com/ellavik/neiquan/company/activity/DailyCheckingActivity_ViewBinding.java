/*
 * Connects DailyCheckingActivity's annotated fields to views found under a source view and sends
 * taps on title_back and title_iv to its onClick. unbind then clears every field and detaches both
 * listeners.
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

public class DailyCheckingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already gone.
   */
  private DailyCheckingActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View view7f110308;

  private View view7f110709;

  /**
   * Uses the activity's whole decor view as the place to search for each id.
   */
  @UiThread
  public DailyCheckingActivity_ViewBinding(DailyCheckingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyCheckingActivity_ViewBinding(final DailyCheckingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is not in the
    // layout, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f110308 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one already handled
    // before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    view7f110709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGoodJob = Utils.findRequiredViewAsType(source, R.id.tv_goodjob, "field 'tvGoodJob'", TextView.class);
    target.tvBadJob = Utils.findRequiredViewAsType(source, R.id.tv_badjob, "field 'tvBadJob'", TextView.class);
    target.tvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'tvImprove'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewString = Utils.findRequiredViewAsType(source, R.id.recyclerViewString, "field 'recyclerViewString'", RecyclerView.class);
  }

  /**
   * unbind can run only once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DailyCheckingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvGoodJob = null;
    target.tvBadJob = null;
    target.tvImprove = null;
    target.recyclerView = null;
    target.recyclerViewString = null;

    // Removing the listeners drops their references to the activity along with the fields.
    view7f110308.setOnClickListener(null);
    view7f110308 = null;
    view7f110709.setOnClickListener(null);
    view7f110709 = null;
  }
}
