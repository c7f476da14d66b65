/*
 * Binds ChangePswActivity's annotated fields to views found under a root view and sends clicks on
 * the back and confirm views to its onClick. unbind clears those fields and listeners, and a
 * second call throws.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  private View titleBackView;

  private View sureView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before
   * binding.
   */
  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this text naming the field and method in the
    // message.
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
    target.oldpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_oldpsw, "field 'oldpsw'", EditText.class);
    target.newpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_newpsw, "field 'newpsw'", EditText.class);
    target.confirmpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_confirmpsw, "field 'confirmpsw'", EditText.class);
    // The confirm view is stored both as the sure field and as sureView, so unbind can still
    // detach its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.changepsw_sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.changepsw_sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePswActivity target = this.target;
    // Clearing target first makes any later call fail rather than act on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.oldpsw = null;
    target.newpsw = null;
    target.confirmpsw = null;
    target.sure = null;

    // Both click listeners are removed so the views stop referencing the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
