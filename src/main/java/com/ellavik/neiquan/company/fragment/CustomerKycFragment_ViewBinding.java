/*
 * ButterKnife binding for CustomerKycFragment. The constructor looks up the recycler view and the
 * bottom button in the inflated layout and routes debounced clicks to the fragment's onClick;
 * unbind reverses both.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CustomerKycFragment_ViewBinding implements Unbinder {
  private CustomerKycFragment target;

  private View rlBtmView;

  @UiThread
  public CustomerKycFragment_ViewBinding(final CustomerKycFragment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'xrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_btm, "method 'onClick'");
    rlBtmView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerKycFragment target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;

    rlBtmView.setOnClickListener(null);
    rlBtmView = null;
  }
}
