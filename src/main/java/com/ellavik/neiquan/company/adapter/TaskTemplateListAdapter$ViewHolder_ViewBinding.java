/*
 * Looks up the ten views of a template card by id and assigns them to the holder's fields when
 * constructed. unbind nulls every field and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TaskTemplateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskTemplateListAdapter.ViewHolder target;

  public TaskTemplateListAdapter$ViewHolder_ViewBinding(TaskTemplateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the inflated layout or the view's type
    // differs from the field's. The layout must therefore define all ten ids with matching widget
    // types.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title_selected, "field 'mTvName'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvContent'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.ivTypeShalon = Utils.findRequiredViewAsType(source, R.id.iv_type_shalong, "field 'ivTypeShalon'", ImageView.class);
    target.ivTypeGaoke = Utils.findRequiredViewAsType(source, R.id.iv_type_gaoke, "field 'ivTypeGaoke'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskTemplateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any repeat call hit the exception above.
    this.target = null;

    // Dropping these references means the holder no longer points at the row's views after
    // unbinding.
    target.mTvName = null;
    target.layout_content = null;
    target.delete = null;
    target.tvContent = null;
    target.btnShare = null;
    target.ivType = null;
    target.ivTypeShalon = null;
    target.ivTypeGaoke = null;
    target.tvPrice = null;
    target.ivContent = null;
  }
}
