/*
 * Connects TaskTemplateListActivity's annotated fields to views found under a root view and routes
 * back-button clicks to the activity's onClick. unbind reverses every assignment and removes the
 * listener. The single-argument constructor uses the activity window's decor view as the root, so
 * lookups cover the whole content.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TaskTemplateListActivity_ViewBinding implements Unbinder {
  private TaskTemplateListActivity target;

  private View titleBackView;

  public TaskTemplateListActivity_ViewBinding(TaskTemplateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has the wrong type; the
   * description string names the field in that error.
   */
  public TaskTemplateListActivity_ViewBinding(final TaskTemplateListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // The back view is kept so unbind can later detach its listener.
    titleBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMy = Utils.findRequiredViewAsType(source, R.id.recyclerViewMy, "field 'recyclerViewMy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskTemplateListActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTitle1 = null;
    target.recyclerView = null;
    target.recyclerViewMy = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
