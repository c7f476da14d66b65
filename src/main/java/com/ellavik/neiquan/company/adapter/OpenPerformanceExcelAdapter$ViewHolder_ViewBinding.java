/*
 * ButterKnife binder for the table row holder: the constructor looks up the eight text cells by
 * id, and unbind nulls them so the holder no longer refers to those views.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OpenPerformanceExcelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenPerformanceExcelAdapter.ViewHolder target;

  @UiThread
  public OpenPerformanceExcelAdapter$ViewHolder_ViewBinding(
      OpenPerformanceExcelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup fails at once with an exception naming the field if the id is absent or the
    // view is not a TextView, rather than leaving a null field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
    target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
    target.mContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mContent4'", TextView.class);
    target.mContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mContent5'", TextView.class);
    target.mContent6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'mContent6'", TextView.class);
    target.mContent8 = Utils.findRequiredViewAsType(source, R.id.tv_content8, "field 'mContent8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPerformanceExcelAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; clearing target first marks this binder as spent before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mContent3 = null;
    target.mContent4 = null;
    target.mContent5 = null;
    target.mContent6 = null;
    target.mContent8 = null;
  }
}
