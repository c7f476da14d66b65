/*
 * Binds the name and check views of CreatTaskStudyAdapter.ViewHolder by id, failing at once if
 * either is missing or has the wrong type.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CreatTaskStudyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreatTaskStudyAdapter.ViewHolder target;

  public CreatTaskStudyAdapter$ViewHolder_ViewBinding(CreatTaskStudyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_buymeal_day, "field 'mTvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreatTaskStudyAdapter.ViewHolder target = this.target;
    // unbind works only once, because target is nulled on the first call and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.ivCheck = null;
  }
}
