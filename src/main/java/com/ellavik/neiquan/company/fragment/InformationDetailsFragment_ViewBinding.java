/*
 * Binds four views of the InformationDetailsFragment layout to its fields by id and clears them on
 * unbind. The constructor needs the inflated layout on the UI thread, and unbind throws if it is
 * run a second time.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class InformationDetailsFragment_ViewBinding implements Unbinder {
  private InformationDetailsFragment target;

  @UiThread
  public InformationDetailsFragment_ViewBinding(InformationDetailsFragment target, View source) {
    this.target = target;

    // The outer list is looked up as an XRecyclerView, so the layout must declare that class for
    // this id or binding fails with an exception.
    target.xrecyclerview3 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview3, "field 'xrecyclerview3'", XRecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    target.tvTry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvTry'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview3 = null;
    target.llNor = null;
    target.tvTry = null;
    target.tvContent = null;
  }
}
