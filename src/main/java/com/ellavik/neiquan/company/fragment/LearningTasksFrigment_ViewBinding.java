/*
 * Binds the four views of LearningTasksFrigment: the constructor finds each one by id in source,
 * checks its type and stores it in the fragment's field. unbind clears those fields and the stored
 * target.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class LearningTasksFrigment_ViewBinding implements Unbinder {
  private LearningTasksFrigment target;

  @UiThread
  public LearningTasksFrigment_ViewBinding(LearningTasksFrigment target, View source) {
    this.target = target;

    target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tv_training, "field 'tvTraining'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.xrecyclerview2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview2, "field 'xrecyclerview2'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningTasksFrigment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind fails at the check
    // above.
    this.target = null;

    target.tvTraining = null;
    target.tvSpecial = null;
    target.xrecyclerview = null;
    target.xrecyclerview2 = null;
  }
}
