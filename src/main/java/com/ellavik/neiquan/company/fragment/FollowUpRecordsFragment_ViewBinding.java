/*
 * Connects FollowUpRecordsFragment to its layout. It assigns six view fields and routes clicks on
 * tv_time, tv_filt, rl_add, tv_mate_olde and iv_closr to the fragment's onClick. The popup filter
 * items are not handled here; the fragment wires those itself. unbind reverses both steps and may
 * be called only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class FollowUpRecordsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here makes a repeated unbind throw.
   */
  private FollowUpRecordsFragment target;

  private View timeView;

  private View filtView;

  private View addView;

  private View mateOldeView;

  private View closeView;

  /**
   * Every lookup throws if its id is missing from source, so the fragment's layout must contain
   * all of these ids.
   */
  @UiThread
  public FollowUpRecordsFragment_ViewBinding(final FollowUpRecordsFragment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // tv_time is both a field and a click target, so a single lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filt, "field 'tvFilt' and method 'onClick'");
    target.tvFilt = Utils.castView(view, R.id.tv_filt, "field 'tvFilt'", TextView.class);
    filtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_add, tv_mate_olde and iv_closr are click targets only. The fragment holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mate_olde, "method 'onClick'");
    mateOldeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closr, "method 'onClick'");
    closeView = view;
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
    FollowUpRecordsFragment target = this.target;
    // Thrown on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.tvSize = null;
    target.rlTop = null;
    target.tvTime = null;
    target.popLinear = null;
    target.tvFilt = null;

    // Detaching the listeners drops the references from these views back to the fragment.
    timeView.setOnClickListener(null);
    timeView = null;
    filtView.setOnClickListener(null);
    filtView = null;
    addView.setOnClickListener(null);
    addView = null;
    mateOldeView.setOnClickListener(null);
    mateOldeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
