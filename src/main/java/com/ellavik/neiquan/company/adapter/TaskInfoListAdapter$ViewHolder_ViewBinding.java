/*
 * Binds each ViewHolder view field to the view with the matching id in the inflated row, and
 * clears those fields when unbind is called.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TaskInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which is how a repeat call is
   * detected.
   */
  private TaskInfoListAdapter.ViewHolder target;

  public TaskInfoListAdapter$ViewHolder_ViewBinding(TaskInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerview_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.recyclerViewStudy = Utils.findRequiredViewAsType(source, R.id.recyclerview_study, "field 'recyclerViewStudy'", RecyclerView.class);
    target.recyclerViewTrace = Utils.findRequiredViewAsType(source, R.id.recyclerView_trace, "field 'recyclerViewTrace'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivDelete is bound to the iv_type view.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivDelete'", ImageView.class);
    target.tvTrainTitle = Utils.findRequiredViewAsType(source, R.id.tv_train_title, "field 'tvTrainTitle'", TextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'tvStudyTitle'", TextView.class);
    target.tvDayTask = Utils.findRequiredViewAsType(source, R.id.add_daytask, "field 'tvDayTask'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskInfoListAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field makes the holder drop its references to the row's views.
    target.recyclerViewItem = null;
    target.recyclerViewStudy = null;
    target.recyclerViewTrace = null;
    target.tvTitle = null;
    target.ivDelete = null;
    target.tvTrainTitle = null;
    target.tvItemTitle = null;
    target.tvStudyTitle = null;
    target.tvDayTask = null;
    target.tvTitleLeft = null;
    target.ivTop = null;
    target.rlTop = null;
    target.llBtm = null;
  }
}
