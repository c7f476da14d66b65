/*
 * Binds the seven @BindView fields of ProblemFrigment to views found by id under source.
 * Utils.findRequiredViewAsType throws if a view is absent or has another type. unbind sets the
 * fields back to null so the fragment stops holding the views.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ProblemFrigment_ViewBinding implements Unbinder {
  private ProblemFrigment target;

  @UiThread
  public ProblemFrigment_ViewBinding(ProblemFrigment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llLast = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'llLast'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.problem, "field 'tvProblem'", TextView.class);
    target.chooseLinear = Utils.findRequiredViewAsType(source, R.id.choose_linear, "field 'chooseLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemFrigment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind call fail fast.
    this.target = null;

    target.xrecyclerview = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.llLast = null;
    target.tvNotice = null;
    target.tvProblem = null;
    target.chooseLinear = null;
  }
}
