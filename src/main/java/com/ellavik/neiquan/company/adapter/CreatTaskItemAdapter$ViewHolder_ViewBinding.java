/*
 * Binds the adapter's ViewHolder name text and background layout to their views in the inflated
 * card. unbind clears those fields once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CreatTaskItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreatTaskItemAdapter.ViewHolder target;

  @UiThread
  public CreatTaskItemAdapter$ViewHolder_ViewBinding(CreatTaskItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail at bind time.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_buymeal_day, "field 'mTvName'", TextView.class);
    target.llLuyin = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuyin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreatTaskItemAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.llLuyin = null;
  }
}
