/*
 * Connects AdministrativeOffessFrigment's four view fields and its apply button's click handler to
 * the views under a root view. unbind() nulls those fields and removes the listener, and it may be
 * called only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class AdministrativeOffessFrigment_ViewBinding implements Unbinder {
  private AdministrativeOffessFrigment target;

  /**
   * Kept so unbind() can remove the click listener from the apply button.
   */
  private View btnToApplyView;

  @UiThread
  public AdministrativeOffessFrigment_ViewBinding(final AdministrativeOffessFrigment target,
      View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llToApply = Utils.findRequiredViewAsType(source, R.id.fag_adminoffes_ll, "field 'llToApply'", LinearLayout.class);
    // One lookup fills btnToApply and also receives the debounced listener that forwards to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.fag_adminoffes_toapply, "field 'btnToApply' and method 'onClick'");
    target.btnToApply = Utils.castView(view, R.id.fag_adminoffes_toapply, "field 'btnToApply'", Button.class);
    btnToApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.adminoffes_tv, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before nulling the fields makes any second unbind() call throw
    // IllegalStateException.
    AdministrativeOffessFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.llToApply = null;
    target.btnToApply = null;
    target.tvContent = null;

    btnToApplyView.setOnClickListener(null);
    btnToApplyView = null;
  }
}
