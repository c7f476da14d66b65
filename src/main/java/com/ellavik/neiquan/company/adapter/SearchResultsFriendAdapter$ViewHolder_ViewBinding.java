/*
 * Fills the four row views of a SearchResultsFriendAdapter.ViewHolder from an inflated row and
 * clears them again. The constructor looks up each view by id in source and casts it to the
 * field's type; the quoted field name labels the lookup. unbind drops the stored target first and
 * then nulls each view field, so each binding can be cleared once.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.RoundImageView;

public class SearchResultsFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultsFriendAdapter.ViewHolder target;

  @UiThread
  public SearchResultsFriendAdapter$ViewHolder_ViewBinding(SearchResultsFriendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.search_avatar, "field 'mIvUserHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.search_signature, "field 'tvSignature'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsFriendAdapter.ViewHolder target = this.target;
    // target is set to null by the first unbind, so a second call ends here with an
    // IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.tvName = null;
    target.tvSignature = null;
    target.cb = null;
  }
}
