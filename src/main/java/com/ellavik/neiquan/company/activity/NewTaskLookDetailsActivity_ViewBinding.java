/*
 * Connects NewTaskLookDetailsActivity's fields to views in its layout and sends clicks on the back
 * image and the tv_gobuy text to the activity's onClick. The constructor looks up every view by id
 * and stops with an exception if one is absent or of the wrong type. It keeps the two clickable
 * views so unbind can later detach their listeners and clear the fields.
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

public class NewTaskLookDetailsActivity_ViewBinding implements Unbinder {
  private NewTaskLookDetailsActivity target;

  /**
   * Held only so unbind can reach the clickable views after it has set the activity's own fields
   * to null.
   */
  private View view7f090c30;

  private View view7f090db8;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public NewTaskLookDetailsActivity_ViewBinding(NewTaskLookDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewTaskLookDetailsActivity_ViewBinding(final NewTaskLookDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if title_back is
    // absent; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // Both listeners call the same target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'tvInfo'", TextView.class);
    target.tvInfoBtm = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfoBtm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gobuy, "field 'tvGoTo' and method 'onClick'");
    target.tvGoTo = Utils.castView(view, R.id.tv_gobuy, "field 'tvGoTo'", TextView.class);
    view7f090db8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewTaskLookDetailsActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvInfoBtm = null;
    target.tvGoTo = null;

    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090db8.setOnClickListener(null);
    view7f090db8 = null;
  }
}
