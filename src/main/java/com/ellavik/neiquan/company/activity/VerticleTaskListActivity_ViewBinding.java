/*
 * Wires VerticleTaskListActivity to its layout. The constructor finds the back button, the title
 * and two recycler lists under the given root view and stores them in the activity's fields.
 * Clicks on the back button and on the submit view both go to the activity's single onClick.
 * unbind reverses this and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class VerticleTaskListActivity_ViewBinding implements Unbinder {
  private VerticleTaskListActivity target;

  /**
   * Holds the title_back view only so unbind can detach its click listener. The listener captures
   * target, so leaving it set would keep the activity reachable from the view.
   */
  private View view7f090c30;

  private View view7f090f9e;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public VerticleTaskListActivity_ViewBinding(VerticleTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerticleTaskListActivity_ViewBinding(final VerticleTaskListActivity target, View source) {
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f090f9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerticleTaskListActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;

    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090f9e.setOnClickListener(null);
    view7f090f9e = null;
  }
}
