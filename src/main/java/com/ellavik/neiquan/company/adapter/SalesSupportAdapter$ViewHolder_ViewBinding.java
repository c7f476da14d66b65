/*
 * Binds the title and content TextViews of a SalesSupportAdapter row to the holder's mTvName and
 * mTvTc, and nulls them again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SalesSupportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesSupportAdapter.ViewHolder target;

  /**
   * Either lookup throws if tv_title or tv_content is missing from the row or is not a TextView.
   */
  @UiThread
  public SalesSupportAdapter$ViewHolder_ViewBinding(SalesSupportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
  }

  /**
   * Can run once only; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SalesSupportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
  }
}
