/*
 * The constructor finds each @BindView id in the row view, casts it to TextView and stores it in
 * the matching holder field. unbind clears those fields again. Binding must come before unbind,
 * and unbind can run only once per instance.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class BeginSpeakingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeginSpeakingListAdapter.ViewHolder target;

  public BeginSpeakingListAdapter$ViewHolder_ViewBinding(BeginSpeakingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has the wrong type.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mType'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    BeginSpeakingListAdapter.ViewHolder target = this.target;
    // A second call fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mContent = null;
    target.mTitle = null;
    target.mType = null;
    target.tvCopy = null;
  }
}
