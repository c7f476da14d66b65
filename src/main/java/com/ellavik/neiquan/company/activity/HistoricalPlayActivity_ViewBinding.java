/*
 * Binds HistoricalPlayActivity's back button, title and list from a source view, and sends
 * back-button clicks to the activity's onClick. unbind nulls those fields, removes the listener,
 * and throws if it is called a second time.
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

public class HistoricalPlayActivity_ViewBinding implements Unbinder {
  private HistoricalPlayActivity target;

  /**
   * This field is kept so that unbind can detach the back button's listener.
   */
  private View view7f090c30;

  public HistoricalPlayActivity_ViewBinding(HistoricalPlayActivity target) {
    // The decor view is used as the source, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalPlayActivity_ViewBinding(final HistoricalPlayActivity target, View source) {
    this.target = target;

    View view;
    // This throws if title_back is missing from source or is not an ImageView, and the error names
    // the field.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // this.target is nulled before the fields, so a repeated call fails on the null check.
    HistoricalPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
  }
}
