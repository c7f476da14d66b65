/*
 * Binds the adapter's ViewHolder fields to views in the inflated row. The constructor looks up
 * each field's view by id and assigns it, and unbind later clears those fields so the holder no
 * longer references them.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CreatSelectGroundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreatSelectGroundAdapter.ViewHolder target;

  @UiThread
  public CreatSelectGroundAdapter$ViewHolder_ViewBinding(CreatSelectGroundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups fail immediately if the layout lacks an id or the view has a different
    // type; the quoted field name identifies the failing field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.rlContent1 = Utils.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent1'", RelativeLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreatSelectGroundAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, which is what the check above
    // relies on.
    this.target = null;

    target.tvTitle = null;
    target.rlContent = null;
    target.ivCheck = null;
    target.rlContent1 = null;
    target.tvTitle1 = null;
    target.ivCheck1 = null;
  }
}
