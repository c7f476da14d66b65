/*
 * Binds the four TextView fields of MeetingTemplateAdapter.ViewHolder to their ids in the row
 * view, and sets them back to null on unbind. findRequiredViewAsType throws if a view is missing
 * or has the wrong type.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MeetingTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingTemplateAdapter.ViewHolder target;

  @UiThread
  public MeetingTemplateAdapter$ViewHolder_ViewBinding(MeetingTemplateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTvTitle'", TextView.class);
    target.mTvTemplateTitle = Utils.findRequiredViewAsType(source, R.id.item_template_title, "field 'mTvTemplateTitle'", TextView.class);
    target.tvTemplateTitlee2 = Utils.findRequiredViewAsType(source, R.id.item_template_title2, "field 'tvTemplateTitlee2'", TextView.class);
    target.tvContetn = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContetn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingTemplateAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTemplateTitle = null;
    target.tvTemplateTitlee2 = null;
    target.tvContetn = null;
  }
}
