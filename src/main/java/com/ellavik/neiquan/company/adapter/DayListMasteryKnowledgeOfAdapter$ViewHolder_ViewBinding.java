/*
 * Binds the recyclerView of DayListMasteryKnowledgeOfAdapter.ViewHolder to the view with id
 * recycleview_position, failing at construction if that view is missing or has another type, and
 * clears the field again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class DayListMasteryKnowledgeOfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DayListMasteryKnowledgeOfAdapter.ViewHolder target;

  public DayListMasteryKnowledgeOfAdapter$ViewHolder_ViewBinding(
      DayListMasteryKnowledgeOfAdapter.ViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_position, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DayListMasteryKnowledgeOfAdapter.ViewHolder target = this.target;
    // The target reference is dropped after the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
