/*
 * Connects LookResourcesActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also gives the back arrow and the three tab labels
 * click listeners that forward to the activity's onClick. unbind reverses this by clearing the
 * fields and listeners, and one binding can be unbound only once.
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

public class LookResourcesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private LookResourcesActivity target;

  /**
   * Kept so unbind can detach the back arrow's listener; the next three fields do the same for
   * tv_comment, tv_class and tv_lipin.
   */
  private View view7f090c30;

  private View view7f090d16;

  private View view7f090d08;

  private View view7f090e58;

  public LookResourcesActivity_ViewBinding(LookResourcesActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LookResourcesActivity_ViewBinding(final LookResourcesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.viewComment = Utils.findRequiredView(source, R.id.v_comment, "field 'viewComment'");
    target.viewClass = Utils.findRequiredView(source, R.id.v_class, "field 'viewClass'");
    target.viewLipin = Utils.findRequiredView(source, R.id.v_lipin, "field 'viewLipin'");
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComent' and method 'onClick'");
    target.tvComent = Utils.castView(view, R.id.tv_comment, "field 'tvComent'", TextView.class);
    view7f090d16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    view7f090d08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lipin, "field 'tvLipin' and method 'onClick'");
    target.tvLipin = Utils.castView(view, R.id.tv_lipin, "field 'tvLipin'", TextView.class);
    view7f090e58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookResourcesActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.viewComment = null;
    target.viewClass = null;
    target.viewLipin = null;
    target.tvComent = null;
    target.tvClass = null;
    target.tvLipin = null;
    target.recyclerView = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090d16.setOnClickListener(null);
    view7f090d16 = null;
    view7f090d08.setOnClickListener(null);
    view7f090d08 = null;
    view7f090e58.setOnClickListener(null);
    view7f090e58 = null;
  }
}
