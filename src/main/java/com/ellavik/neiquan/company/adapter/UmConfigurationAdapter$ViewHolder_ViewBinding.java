/*
 * Puts the five views of a team configuration row into the holder by resource id: its title, the
 * paged inner list, its page indicator and two summary texts. Lookups throw if an id is missing or
 * has the wrong type. unbind nulls the target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.PageIndicatorView;
import com.ellavik.neiquan.company.widget.PageRecyclerView;

public class UmConfigurationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UmConfigurationAdapter.ViewHolder target;

  @UiThread
  public UmConfigurationAdapter$ViewHolder_ViewBinding(UmConfigurationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // recyclerview and indicator must be a PageRecyclerView and a PageIndicatorView, because the
    // adapter links the two on every bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", PageRecyclerView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.tvAllPerson = Utils.findRequiredViewAsType(source, R.id.tv_all_person, "field 'tvAllPerson'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_all_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UmConfigurationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.pageIndicatorView = null;
    target.tvAllPerson = null;
    target.tvDetails = null;
  }
}
