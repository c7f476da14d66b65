/*
 * Links UsingSearchActivity's annotated view fields to views found by id and sends clicks on the
 * cancel and clear views to its onClick. The constructor looks up each required view and fails if
 * it is missing or has the wrong type. unbind clears the fields and removes both click listeners,
 * and calling it a second time throws.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.FlowTagLayout;

public class UsingSearchActivity_ViewBinding implements Unbinder {
  private UsingSearchActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View viewTvCancel;

  private View viewTvClearSearch;

  @UiThread
  public UsingSearchActivity_ViewBinding(UsingSearchActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set; this is
    // why onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsingSearchActivity_ViewBinding(final UsingSearchActivity target, View source) {
    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    target.mFluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'mFluidLayoutHistory'", FlowTagLayout.class);
    target.rlDetete = Utils.findRequiredViewAsType(source, R.id.rl_detele, "field 'rlDetete'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.tvNor = Utils.findRequiredViewAsType(source, R.id.tv_nor, "field 'tvNor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    // ButterKnife's debouncing listener drops a second click arriving before the first has
    // finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_search, "method 'onClick'");
    viewTvClearSearch = view;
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
    UsingSearchActivity target = this.target;
    // A null target marks bindings that were already released, so a repeated unbind fails fast
    // instead of calling methods on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.mFluidLayoutHistory = null;
    target.rlDetete = null;
    target.editText = null;
    target.tvNor = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvClearSearch.setOnClickListener(null);
    viewTvClearSearch = null;
  }
}
