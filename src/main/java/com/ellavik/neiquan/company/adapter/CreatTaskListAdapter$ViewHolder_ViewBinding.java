/*
 * Connects CreatTaskListAdapter.ViewHolder to its layout. The constructor looks up each view by id
 * in the item root and assigns it to the matching holder field. findRequiredViewAsType throws if a
 * view is missing or has the wrong type, and the quoted field name appears in that error. unbind
 * clears every field and may be called only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * target holds the bound holder until unbind, and becomes null after it.
 */
public class CreatTaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreatTaskListAdapter.ViewHolder target;

  /**
   * source is the inflated item root; each id must exist in it.
   */
  public CreatTaskListAdapter$ViewHolder_ViewBinding(CreatTaskListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The id and field names differ in places, for example iv_type fills ivDelete and add_daytask
    // fills tvDayTask.
    target.mtvAddItem = Utils.findRequiredViewAsType(source, R.id.tv_addItem, "field 'mtvAddItem'", TextView.class);
    target.mtvAddStudy = Utils.findRequiredViewAsType(source, R.id.tv_addStudy, "field 'mtvAddStudy'", TextView.class);
    target.mAddTrace = Utils.findRequiredViewAsType(source, R.id.tv_addTrace, "field 'mAddTrace'", TextView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerview_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.recyclerViewStudy = Utils.findRequiredViewAsType(source, R.id.recyclerview_study, "field 'recyclerViewStudy'", RecyclerView.class);
    target.recyclerViewTrace = Utils.findRequiredViewAsType(source, R.id.recyclerView_trace, "field 'recyclerViewTrace'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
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

  /**
   * Clears the holder's view fields and drops the reference to the holder.
   */
  @Override
  public void unbind() {
    CreatTaskListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.mtvAddItem = null;
    target.mtvAddStudy = null;
    target.mAddTrace = null;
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
