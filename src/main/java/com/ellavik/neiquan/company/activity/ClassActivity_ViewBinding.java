/*
 * Connects ClassActivity to its layout. The constructor looks up the back button, the label
 * RecyclerView and the XRecyclerView under source and stores them in the activity's fields. It
 * also routes clicks on the back button and the search row to target.onClick through
 * DebouncingOnClickListener. unbind reverses this and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class ClassActivity_ViewBinding implements Unbinder {
  private ClassActivity target;

  /**
   * Kept so that unbind can detach the back button's listener after the fields are cleared.
   */
  private View view7f090c30;

  private View view7f0906b6;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public ClassActivity_ViewBinding(ClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view7f0906b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerViewLabel = null;
    target.xRecyclerView = null;

    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f0906b6.setOnClickListener(null);
    view7f0906b6 = null;
  }
}
