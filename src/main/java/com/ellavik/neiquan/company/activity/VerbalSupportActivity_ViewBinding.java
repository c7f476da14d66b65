/*
 * Binds the topic screen's back button, title and RecyclerView fields by view id. The back
 * button's clicks are forwarded to the activity's onClick through a debouncing listener. unbind
 * nulls the three fields and removes the listener, and it may run only once.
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

public class VerbalSupportActivity_ViewBinding implements Unbinder {
  private VerbalSupportActivity target;

  private View titleBackView;

  public VerbalSupportActivity_ViewBinding(VerbalSupportActivity target) {
    // The decor view is the lookup root, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public VerbalSupportActivity_ViewBinding(final VerbalSupportActivity target, View source) {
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
    // Binding fails if the layout has no R.id.recycleview view or if that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VerbalSupportActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
