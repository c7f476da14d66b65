/*
 * Binds NewFollowUpActivity's views with ButterKnife's internal helpers: the constructor looks up
 * each required view in the given root, stores it in the activity's fields, and sends clicks on
 * four views to the activity's single onClick. unbind reverses that work: it nulls the activity's
 * fields and removes the click listeners, and it may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class NewFollowUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is caught.
   */
  private NewFollowUpActivity target;

  /**
   * Kept so unbind can remove the click listeners it set; none of them belongs to the activity.
   */
  private View viewTitleBack;

  private View viewFollowTime;

  private View viewBtnAdd;

  private View viewCreatTime;

  @UiThread
  public NewFollowUpActivity_ViewBinding(NewFollowUpActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFollowUpActivity_ViewBinding(final NewFollowUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string only names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener ignores a second click that comes too soon, then hands the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_time, "field 'tvFollowTime' and method 'onClick'");
    target.tvFollowTime = Utils.castView(view, R.id.tv_follow_time, "field 'tvFollowTime'", TextView.class);
    viewFollowTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.radioGouTong = Utils.findRequiredViewAsType(source, R.id.radio_goutong, "field 'radioGouTong'", RadioGroup.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.radioPay = Utils.findRequiredViewAsType(source, R.id.radio_pay, "field 'radioPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_creattime, "field 'rlCreatTime' and method 'onClick'");
    target.rlCreatTime = Utils.castView(view, R.id.rl_creattime, "field 'rlCreatTime'", RelativeLayout.class);
    viewCreatTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_add is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    viewBtnAdd = view;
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
    NewFollowUpActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTime = null;
    target.tvFollowTime = null;
    target.recyclerView = null;
    target.radioGouTong = null;
    target.etRemark = null;
    target.radioPay = null;
    target.rlCreatTime = null;

    // Removes the listeners so the views no longer refer back to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewFollowTime.setOnClickListener(null);
    viewFollowTime = null;
    viewCreatTime.setOnClickListener(null);
    viewCreatTime = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
