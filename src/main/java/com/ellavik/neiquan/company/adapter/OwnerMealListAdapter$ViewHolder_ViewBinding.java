/*
 * Fills the three fields of OwnerMealListAdapter.ViewHolder from one inflated row. It fails if an
 * id is missing or has another view type. unbind sets the fields back to null.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OwnerMealListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OwnerMealListAdapter.ViewHolder target;

  public OwnerMealListAdapter$ViewHolder_ViewBinding(OwnerMealListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_list_content, "field 'tvContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    OwnerMealListAdapter.ViewHolder target = this.target;
    // unbind may run once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvContent = null;
    target.ivPic = null;
  }
}
