/*
 * Connects KongFragment's fields to views looked up by id in the given source view. Both tabs are
 * wired to the fragment's onClick. The two tab views are kept in fields so unbind can detach their
 * listeners, and a second unbind call fails.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class KongFragment_ViewBinding implements Unbinder {
  private KongFragment target;

  private View view2131299998;

  private View view2131299799;

  public KongFragment_ViewBinding(final KongFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain recyclerView as a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    view2131299998 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // passing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view2131299799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KongFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNew = null;
    target.tvHot = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    view2131299998.setOnClickListener(null);
    view2131299998 = null;
    view2131299799.setOnClickListener(null);
    view2131299799 = null;
  }
}
