/*
 * Looks up the four views of a TrainingCampAdapter row holder by id and by class, and releases
 * them again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TrainingCampAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainingCampAdapter.ViewHolder target;

  /**
   * Every lookup is required and typed. A missing id, or a view of another class, makes binding
   * fail, and the quoted field name is used in the error message.
   */
  public TrainingCampAdapter$ViewHolder_ViewBinding(TrainingCampAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.learning_now_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.learning_now_label, "field 'tvTime'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once. target is cleared first, so a second call throws
    // IllegalStateException; after that the holder's view fields are set to null.
    TrainingCampAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.mIvCover = null;
  }
}
