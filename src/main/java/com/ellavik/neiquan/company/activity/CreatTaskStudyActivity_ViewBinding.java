/*
 * Connects the activity's annotated views and its click handler. The constructor looks up each
 * required view in the given root and assigns the activity fields. It routes clicks from back,
 * save, the type row, minus and plus to onClick through DebouncingOnClickListener. unbind clears
 * those fields and listeners and may run only once.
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

public class CreatTaskStudyActivity_ViewBinding implements Unbinder {
  private CreatTaskStudyActivity target;

  private View titleBackView;

  private View titleCompleteView;

  private View rlTypeView;

  private View ivLeftView;

  private View ivAddView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView, as
   * ButterKnife.bind in onCreate does.
   */
  public CreatTaskStudyActivity_ViewBinding(CreatTaskStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatTaskStudyActivity_ViewBinding(final CreatTaskStudyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is missing from the layout. The
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // The raw view is kept so unbind can later remove its listener.
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ContainsEmojiEditText.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_goodjob, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
    // These three views have no field on the activity. Only click listeners are attached to them,
    // and the views are stored here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and then nulling target makes a second unbind throw
    // IllegalStateException instead of clearing the views twice.
    CreatTaskStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.etTitle = null;
    target.popLinear = null;
    target.tvType = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvNumTitle = null;

    // Removing the listeners stops these views from holding references back to the activity after
    // unbinding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
