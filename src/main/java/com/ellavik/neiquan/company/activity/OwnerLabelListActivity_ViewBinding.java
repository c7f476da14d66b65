/*
 * Connects OwnerLabelListActivity to its layout. It looks up the back button, title, list and
 * label strip by id, stores them in the activity's fields, and forwards back-button clicks to
 * onClick. The one-argument constructor searches the window's decor view. unbind clears every
 * field and the click listener and may run only once; a second call throws IllegalStateException.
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

public class OwnerLabelListActivity_ViewBinding implements Unbinder {
  private OwnerLabelListActivity target;

  private View titleBackView;

  public OwnerLabelListActivity_ViewBinding(OwnerLabelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnerLabelListActivity_ViewBinding(final OwnerLabelListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so a
    // quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.recyclerViewLabel =
        Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OwnerLabelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewLabel = null;

    // titleBackView is kept only so its listener can be removed here.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
