/*
 * Fills the avatar, name and signature views of a SearchResultsGroupAdapter.ViewHolder from a row,
 * and clears them in unbind. Clearing happens once, because unbind nulls the stored target before
 * the fields.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.RoundImageView;

public class SearchResultsGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultsGroupAdapter.ViewHolder target;

  @UiThread
  public SearchResultsGroupAdapter$ViewHolder_ViewBinding(SearchResultsGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.search_avatar, "field 'mIvUserHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.search_signature, "field 'tvSignature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsGroupAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.tvName = null;
    target.tvSignature = null;
  }
}
