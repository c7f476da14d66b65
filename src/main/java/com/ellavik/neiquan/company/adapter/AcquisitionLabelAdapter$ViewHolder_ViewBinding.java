/*
 * Fills and clears the three view fields of AcquisitionLabelAdapter.ViewHolder. The constructor
 * finds each id in the row view and casts it to the expected type. The quoted field name is used
 * in the error raised if a view is missing or has another type. unbind nulls the fields and works
 * only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class AcquisitionLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcquisitionLabelAdapter.ViewHolder target;

  public AcquisitionLabelAdapter$ViewHolder_ViewBinding(AcquisitionLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AcquisitionLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.mTvTitle = null;
    target.imageView = null;
    target.llContent = null;
  }
}
