/*
 * Wires a PerformanceTrackingFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields, and it gives the two clickable
 * layouts debounced listeners that forward to the fragment's onClick. unbind reverses all of it.
 * The constructor must run before the fragment touches those fields. unbind works only once per
 * binding, because a second call finds the target already cleared.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PerformanceTrackingFragment_ViewBinding implements Unbinder {
  private PerformanceTrackingFragment target;

  /**
   * Kept apart from the fragment field so unbind can still detach the click listener after the
   * fragment's reference has been nulled.
   */
  private View viewRlQiehuan;

  private View viewRlJisuanqi;

  @UiThread
  public PerformanceTrackingFragment_ViewBinding(final PerformanceTrackingFragment target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView* throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_qiehuan, "field 'rlQiehuan' and method 'onClick'");
    target.rlQiehuan = Utils.castView(view, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
    viewRlQiehuan = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched, so a double tap reaches onClick once. Both clickable layouts route to the same
    // onClick, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.linTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'linTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProFormance = Utils.findRequiredViewAsType(source, R.id.tv_proformance, "field 'tvProFormance'", TextView.class);
    target.tvJianShu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianShu'", TextView.class);
    target.linTopPerson = Utils.findRequiredViewAsType(source, R.id.ll_top_1, "field 'linTopPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_jiqsuanqi, "field 'rlJisuanqi' and method 'onClick'");
    target.rlJisuanqi = Utils.castView(view, R.id.rl_jiqsuanqi, "field 'rlJisuanqi'", RelativeLayout.class);
    viewRlJisuanqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceTrackingFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail here rather than on
    // the already-cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecycle = null;
    target.rlQiehuan = null;
    target.linTop = null;
    target.tvTime = null;
    target.tvProFormance = null;
    target.tvJianShu = null;
    target.linTopPerson = null;
    target.rlJisuanqi = null;

    viewRlQiehuan.setOnClickListener(null);
    viewRlQiehuan = null;
    viewRlJisuanqi.setOnClickListener(null);
    viewRlJisuanqi = null;
  }
}
