/*
 * ButterKnife view binding for SotTopicSearchActivity. It finds the activity's required views and
 * wires the cancel and clear-history views to its onClick. unbind nulls the fields and detaches
 * those two click listeners.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.FlowTagLayout;

public class SotTopicSearchActivity_ViewBinding implements Unbinder {
  private SotTopicSearchActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f1101ad;

  private View view7f1101b0;

  @UiThread
  public SotTopicSearchActivity_ViewBinding(SotTopicSearchActivity target) {
    // With no source given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SotTopicSearchActivity_ViewBinding(final SotTopicSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    target.mHomeLinearSearch = Utils.findRequiredViewAsType(source, R.id.home_linear_search, "field 'mHomeLinearSearch'", LinearLayout.class);
    // The view is fetched untyped first because it is needed both as the typed field and as the
    // holder of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    view7f1101ad = view;
    // The debouncing listener forwards each accepted click to the activity's onClick, which
    // switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same pattern as the cancel view: cast into the field, kept for unbind, and routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.clear_all_history, "field 'mClearAllHistory' and method 'onClick'");
    target.mClearAllHistory = Utils.castView(view, R.id.clear_all_history, "field 'mClearAllHistory'", ImageView.class);
    view7f1101b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'mFluidLayoutHistory'", FlowTagLayout.class);
    target.mFluidLayoutHot = Utils.findRequiredViewAsType(source, R.id.fluid_layout_hot, "field 'mFluidLayoutHot'", RecyclerView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'rlDelete'", RelativeLayout.class);
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SotTopicSearchActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mHomeLinearSearch = null;
    target.mTvCancle = null;
    target.mClearAllHistory = null;
    target.mFluidLayoutHistory = null;
    target.mFluidLayoutHot = null;
    target.rlDelete = null;
    target.rlHot = null;

    // Detaching the listeners drops their references to the activity, which they captured as a
    // final variable.
    view7f1101ad.setOnClickListener(null);
    view7f1101ad = null;
    view7f1101b0.setOnClickListener(null);
    view7f1101b0 = null;
  }
}
