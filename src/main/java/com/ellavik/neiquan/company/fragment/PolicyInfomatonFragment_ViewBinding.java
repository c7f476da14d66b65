/*
 * Connects PolicyInfomatonFragment to its layout. The constructor looks up xrecyclerview, rlTop
 * and popLinear in source, failing if any is missing or of another type. It also routes clicks on
 * tv_addnew to target.onClick through a debouncing listener, and unbind reverses all of this.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class PolicyInfomatonFragment_ViewBinding implements Unbinder {
  private PolicyInfomatonFragment target;

  /**
   * The tv_addnew view, kept so that unbind can take its click listener off again.
   */
  private View view7f11075b;

  @UiThread
  public PolicyInfomatonFragment_ViewBinding(final PolicyInfomatonFragment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addnew, "method 'onClick'");
    view7f11075b = view;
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
    PolicyInfomatonFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.rlTop = null;
    target.popLinear = null;

    view7f11075b.setOnClickListener(null);
    view7f11075b = null;
  }
}
