/*
 * Binds OwnerListActivity's back button, title and list to its fields by id. When only the
 * activity is given, it uses the window's decor view as the root. Back-button clicks are debounced
 * and sent to onClick. unbind nulls those fields, removes the click listener, and throws
 * IllegalStateException if called a second time.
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

public class OwnerListActivity_ViewBinding implements Unbinder {
  private OwnerListActivity target;

  private View titleBackView;

  public OwnerListActivity_ViewBinding(OwnerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnerListActivity_ViewBinding(final OwnerListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The lookup uses the lower-case id R.id.recyclerview, which is a different id from the
    // R.id.recyclerView used by the label list screen.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OwnerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
