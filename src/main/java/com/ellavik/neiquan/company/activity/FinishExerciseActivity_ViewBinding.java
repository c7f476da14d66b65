/*
 * Wires FinishExerciseActivity to its layout. The constructor looks up six views into the
 * activity's annotated fields and routes clicks on tv_back, tv_submit and tv_save to the
 * activity's onClick; unbind later clears the fields and the listeners.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class FinishExerciseActivity_ViewBinding implements Unbinder {
  private FinishExerciseActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewTvBack;

  private View viewTvSubmit;

  private View viewTvSave;

  @UiThread
  public FinishExerciseActivity_ViewBinding(FinishExerciseActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishExerciseActivity_ViewBinding(final FinishExerciseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvMiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_miao_num, "field 'tvMiaoNum'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then calls the shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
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
    FinishExerciseActivity target = this.target;
    // A second unbind fails fast; target is set to null first so that this check holds on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.popLinear = null;
    target.llContent = null;
    target.tvMiaoNum = null;
    target.tvMiao = null;
    target.tvFen = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
