/*
 * Binds and clears the three nested RecyclerViews of TaskInfoListNewAdapter's row holder by id,
 * failing if a view is missing or of the wrong type.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TaskInfoListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskInfoListNewAdapter.ViewHolder target;

  public TaskInfoListNewAdapter$ViewHolder_ViewBinding(TaskInfoListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout, naming the field in
    // its message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerview_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.recyclerViewStudy = Utils.findRequiredViewAsType(source, R.id.recyclerview_study, "field 'recyclerViewStudy'", RecyclerView.class);
    target.recyclerViewTrace = Utils.findRequiredViewAsType(source, R.id.recyclerView_trace, "field 'recyclerViewTrace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskInfoListNewAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.recyclerViewStudy = null;
    target.recyclerViewTrace = null;
  }
}
