/*
 * Connects the activity's fields and click handling to its layout. Each required view is looked up
 * by id, cast to the field's type and stored on the target. Four views get
 * DebouncingOnClickListener wrappers that forward to the activity's onClick. Those clickable views
 * are kept in fields so unbind can remove their listeners and clear the target's fields. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SupervisionSettingActivity_ViewBinding implements Unbinder {
  private SupervisionSettingActivity target;

  private View view7f090c30;

  private View view7f090ac8;

  private View view7f090c35;

  private View view7f090131;

  public SupervisionSettingActivity_ViewBinding(SupervisionSettingActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SupervisionSettingActivity_ViewBinding(final SupervisionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.setting_push, "field 'push' and method 'onClick'");
    target.push = Utils.castView(view, R.id.setting_push, "field 'push'", ImageView.class);
    view7f090ac8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    view7f090c35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_next is bound only for its click and fills no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupervisionSettingActivity target = this.target;
    // A cleared target marks an earlier unbind, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.push = null;
    target.popLinear = null;
    target.ivTitle = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090ac8.setOnClickListener(null);
    view7f090ac8 = null;
    view7f090c35.setOnClickListener(null);
    view7f090c35 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
