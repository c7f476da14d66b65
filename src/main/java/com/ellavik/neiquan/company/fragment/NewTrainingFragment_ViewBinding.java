/*
 * Connects NewTrainingFragment's eight view fields to views in an inflated layout and routes taps
 * on the start view to the fragment's onClick; unbind reverses all of it and may run only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class NewTrainingFragment_ViewBinding implements Unbinder {
  private NewTrainingFragment target;

  private View startClickView;

  @UiThread
  public NewTrainingFragment_ViewBinding(final NewTrainingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the layout has no
    // start view, so a layout without it cannot be bound.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    // Held separately because unbind clears target.start first but still needs the view to detach
    // the listener.
    startClickView = view;
    // The debouncing listener drops further taps that arrive before the current one has been
    // handled, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvPassName = Utils.findRequiredViewAsType(source, R.id.tv_passname, "field 'tvPassName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOverTime'", TextView.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_time_cntent, "field 'tvTimeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTrainingFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start = null;
    target.tvName = null;
    target.tvPassName = null;
    target.tvContent = null;
    target.ivTop = null;
    target.tvTime = null;
    target.tvOverTime = null;
    target.tvTimeContent = null;

    startClickView.setOnClickListener(null);
    startClickView = null;
  }
}
