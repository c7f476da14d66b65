/*
 * Connects ToolsLiBraryActivity's view fields to the views in its layout by id: the title bar,
 * five lists, a scroll view, two containers and several text views. Clicks on the back, add and
 * title-bar complete views all go to the activity's single onClick, which tells them apart by view
 * id. The constructor uses ButterKnife's required lookups, so a missing id or a view of the wrong
 * type fails with an exception instead of leaving a null field. unbind nulls every bound field,
 * removes the three click listeners and clears the target, and it may run only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ToolsLiBraryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private ToolsLiBraryActivity target;

  /**
   * Holds the clickable views so their listeners can be removed later in unbind.
   */
  private View view7f090c30;

  private View view7f090c99;

  private View view7f090c32;

  public ToolsLiBraryActivity_ViewBinding(ToolsLiBraryActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ToolsLiBraryActivity_ViewBinding(final ToolsLiBraryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // The debouncing listener ignores taps that come right after one already handled, so one quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The list ids here are spelled "recycleview", unlike the fields; the binding follows the ids
    // as they are in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewStudy = Utils.findRequiredViewAsType(source, R.id.recycleview_study, "field 'recyclerViewStudy'", RecyclerView.class);
    target.recyclerViewAcqu = Utils.findRequiredViewAsType(source, R.id.recycleview_acqu, "field 'recyclerViewAcqu'", RecyclerView.class);
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recycleview_team, "field 'recyclerViewTeam'", RecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_nor, "field 'llNor'", LinearLayout.class);
    target.tvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tvSelectTitle'", TextView.class);
    // The add view is both stored in tvAdd and given a click handler, so the activity can change
    // it and also react to taps on it.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f090c99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The title_complete id is bound to the field tvComplete in this activity and also goes to
    // onClick.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view7f090c32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewClass = Utils.findRequiredViewAsType(source, R.id.recycleview_class, "field 'recyclerViewClass'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", NestedScrollView.class);
    target.llTl = Utils.findRequiredViewAsType(source, R.id.ll_tl, "field 'llTl'", LinearLayout.class);
    target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_classtitle, "field 'tvClassTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolsLiBraryActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be freed even if the activity object is still
    // referenced.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewStudy = null;
    target.recyclerViewAcqu = null;
    target.recyclerViewTeam = null;
    target.llNor = null;
    target.tvSelectTitle = null;
    target.tvAdd = null;
    target.tvContent = null;
    target.tvComplete = null;
    target.recyclerViewClass = null;
    target.scrollView = null;
    target.llTl = null;
    target.tvClassTitle = null;

    // Listeners are removed so the views no longer point back to the activity; this relies on the
    // constructor having stored all three views.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090c99.setOnClickListener(null);
    view7f090c99 = null;
    view7f090c32.setOnClickListener(null);
    view7f090c32 = null;
  }
}
