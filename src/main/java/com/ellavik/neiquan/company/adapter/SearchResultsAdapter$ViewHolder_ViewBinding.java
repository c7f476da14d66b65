/*
 * Binds the avatar, name and phone views of a SearchResultsAdapter row to the holder's fields, and
 * clears them on unbind. The avatar is looked up as the project's RoundImageView type.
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

public class SearchResultsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultsAdapter.ViewHolder target;

  /**
   * A missing or wrongly typed search_avatar, search_name or search_signature view makes its
   * lookup throw.
   */
  @UiThread
  public SearchResultsAdapter$ViewHolder_ViewBinding(SearchResultsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.search_avatar, "field 'mIvUserHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.search_signature, "field 'tvSignature'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, since target is nulled before the fields are.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSignature = null;
    target.mIvUserHead = null;
  }
}
