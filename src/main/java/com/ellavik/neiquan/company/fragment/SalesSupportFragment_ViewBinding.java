/*
 * Connects SalesSupportFragment to its layout. The constructor looks up three views by id into the
 * fragment's fields and routes taps on iv_add and ll_search to its onClick. unbind reverses all of
 * this, after which the fragment's view fields are null.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class SalesSupportFragment_ViewBinding implements Unbinder {
  private SalesSupportFragment target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View ivAddView;

  private View llSearchView;

  /**
   * Each lookup throws, naming the field or method, if the id is missing from source, so the
   * layout and the fields must stay in step.
   */
  @UiThread
  public SalesSupportFragment_ViewBinding(final SalesSupportFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView_courseList, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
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
    SalesSupportFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xrecyclerview = null;
    target.tvTitle = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
