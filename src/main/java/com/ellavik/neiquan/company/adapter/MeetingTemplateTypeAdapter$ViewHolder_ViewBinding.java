/*
 * Links MeetingTemplateTypeAdapter.ViewHolder's tvContetn field to the row's tv_content view on
 * construction and clears that field again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MeetingTemplateTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingTemplateTypeAdapter.ViewHolder target;

  @UiThread
  public MeetingTemplateTypeAdapter$ViewHolder_ViewBinding(MeetingTemplateTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row has no tv_content view of type TextView, so a layout mismatch surfaces
    // as soon as the holder is built.
    target.tvContetn = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContetn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingTemplateTypeAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContetn = null;
  }
}
