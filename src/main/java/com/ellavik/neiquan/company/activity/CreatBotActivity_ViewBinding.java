/*
 * Wires CreatBotActivity's annotated fields and click handling to the views in its layout, and
 * undoes that wiring on unbind. The one-argument constructor binds against the window's decor
 * view. The two-argument constructor looks up each required view and assigns it to the activity's
 * field. For clickable views it also keeps a reference so the listener can be removed later. All
 * four click listeners forward to the single target.onClick, which switches on the view id.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CreatBotActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws IllegalStateException instead of clearing twice.
   */
  private CreatBotActivity target;

  private View view7f090c30;

  private View view7f090131;

  private View view7f090c85;

  private View view7f090c84;

  public CreatBotActivity_ViewBinding(CreatBotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatBotActivity_ViewBinding(final CreatBotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the hierarchy, so a removed view fails at
    // bind time; the string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // DebouncingOnClickListener collapses clicks that arrive together into one onClick call, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'xrecyclerview'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_133, "field 'tv133' and method 'onClick'");
    target.tv133 = Utils.castView(view, R.id.tv_133, "field 'tv133'", TextView.class);
    view7f090c85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_13115, "field 'tv13115' and method 'onClick'");
    target.tv13115 = Utils.castView(view, R.id.tv_13115, "field 'tv13115'", TextView.class);
    view7f090c84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_next has no field; its view is kept only in view7f090131 so that its listener can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreatBotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.etName = null;
    target.tv133 = null;
    target.tv13115 = null;

    // Clearing listeners stops the views from holding the activity through the anonymous listener
    // objects.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090c85.setOnClickListener(null);
    view7f090c85 = null;
    view7f090c84.setOnClickListener(null);
    view7f090c84 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
