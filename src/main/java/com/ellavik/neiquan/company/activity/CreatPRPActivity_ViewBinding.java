/*
 * Lets a CreatPRPActivity use its views by id and route their clicks into its one onClick handler,
 * then undoes that later. The constructor looks each id up under a root view, casts it to the
 * field's type and stores it on the target. Five clickable views get listeners that forward to
 * target.onClick, and this object keeps those five so unbind can detach them. unbind may run only
 * once, after the constructor, and clears both the target's view fields and these references.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.ContainsEmojiEditText;

public class CreatPRPActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private CreatPRPActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. The time, type and
   * tip rows are bound for clicks only and have no field on the target.
   */
  private View backView;
  private View completeView;
  private View rlTimeView;
  private View rlTypeView;
  private View rlTipView;

  @UiThread
  public CreatPRPActivity_ViewBinding(CreatPRPActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatPRPActivity_ViewBinding(final CreatPRPActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the quoted description, before any later view is bound.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // Forwards to the target's shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ContainsEmojiEditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tip, "method 'onClick'");
    rlTipView = view;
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
    CreatPRPActivity target = this.target;
    // A second call to unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.etTitle = null;
    target.tvTime = null;
    target.popLinear = null;
    target.tvType = null;
    target.tvTip = null;

    // Removing the listeners drops their references to the target, so the view tree no longer
    // reaches the activity through them.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlTipView.setOnClickListener(null);
    rlTipView = null;
  }
}
