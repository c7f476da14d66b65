/*
 * ButterKnife binding for ExamListActivity. The constructor finds each required view by id under
 * the given root, assigns it to the matching activity field, and sends clicks on the back button
 * and both header boxes to onClick. unbind clears those fields and listeners and may run only
 * once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class ExamListActivity_ViewBinding implements Unbinder {
  private ExamListActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewTitleBack;

  private View viewRlTitle1;

  private View viewRlTitle2;

  @UiThread
  public ExamListActivity_ViewBinding(ExamListActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener drops a click that follows another one too closely, so onClick is
    // not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_title1, "field 'rlTitle1' and method 'onClick'");
    target.rlTitle1 = Utils.castView(view, R.id.rl_title1, "field 'rlTitle1'", RelativeLayout.class);
    viewRlTitle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title2, "field 'rlTitle2' and method 'onClick'");
    target.rlTitle2 = Utils.castView(view, R.id.rl_title2, "field 'rlTitle2'", RelativeLayout.class);
    viewRlTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivTitle1 = Utils.findRequiredViewAsType(source, R.id.iv_title1, "field 'ivTitle1'", ImageView.class);
    target.ivTitle2 = Utils.findRequiredViewAsType(source, R.id.iv_title2, "field 'ivTitle2'", ImageView.class);
    target.tvMealName = Utils.findRequiredViewAsType(source, R.id.tv_mealName, "field 'tvMealName'", TextView.class);
    target.tvPassName = Utils.findRequiredViewAsType(source, R.id.tv_passname, "field 'tvPassName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xRecyclerView = null;
    target.popLinear = null;
    target.rlTitle1 = null;
    target.rlTitle2 = null;
    target.ivTitle1 = null;
    target.ivTitle2 = null;
    target.tvMealName = null;
    target.tvPassName = null;
    target.llTitle = null;

    // Removing the listeners drops their references to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRlTitle1.setOnClickListener(null);
    viewRlTitle1 = null;
    viewRlTitle2.setOnClickListener(null);
    viewRlTitle2 = null;
  }
}
