/*
 * ButterKnife binder for the product card holder: it fills the title, summary, study-count and
 * image fields and nulls them again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OwnaerProductlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OwnaerProductlAdapter.ViewHolder target;

  @UiThread
  public OwnaerProductlAdapter$ViewHolder_ViewBinding(OwnaerProductlAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if an id is missing or the view's type differs, so
    // tv_studynum must be a TextView and iv_icon an ImageView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStudyNmu = Utils.findRequiredViewAsType(source, R.id.tv_studynum, "field 'tvStudyNmu'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnaerProductlAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvContent = null;
    target.tvStudyNmu = null;
    target.ivIcon = null;
  }
}
