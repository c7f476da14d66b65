/*
 * Connects CreatTaskItemActivity's annotated fields and its click handler to the views under a
 * given root, and undoes this in unbind. Each view is fetched by id with a required lookup that
 * fails if the view is absent. Clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick, and each is kept in a field so unbind can remove its listener. unbind may run
 * only once: it clears target first, so a second call throws.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.ContainsEmojiEditText;

public class CreatTaskItemActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already cleared.
   */
  private CreatTaskItemActivity target;

  /**
   * These fields keep each clickable view only so that unbind can detach its listener.
   */
  private View view2131299376;

  private View view2131299378;

  private View view2131298865;

  private View view2131298898;

  private View view2131298883;

  private View view2131296561;

  public CreatTaskItemActivity_ViewBinding(CreatTaskItemActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CreatTaskItemActivity_ViewBinding(final CreatTaskItemActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131299376 = view;
    // ButterKnife's debouncing wrapper suppresses clicks that arrive in quick succession before
    // forwarding to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are fetched and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131299378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ContainsEmojiEditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stoptime, "field 'tvStopTime'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_goodjob, "field 'etContent'", EditText.class);
    // rl_time, rl_type, rl_stoptime and btn_next have no field in the activity; they are bound
    // only for clicks.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    view2131298883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    view2131298898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stoptime, "method 'onClick'");
    view2131298865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatTaskItemActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.etTitle = null;
    target.tvTime = null;
    target.tvStopTime = null;
    target.popLinear = null;
    target.tvType = null;
    target.etContent = null;

    // Each listener is removed before its saved view reference is released.
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131299378.setOnClickListener(null);
    view2131299378 = null;
    view2131298883.setOnClickListener(null);
    view2131298883 = null;
    view2131298898.setOnClickListener(null);
    view2131298898 = null;
    view2131298865.setOnClickListener(null);
    view2131298865 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
