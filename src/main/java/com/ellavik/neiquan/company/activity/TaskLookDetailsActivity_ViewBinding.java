/*
 * Wires the task-details screen's views into fields of a TaskLookDetailsActivity and sends clicks
 * on the back icon and the buy text to that activity's single onClick method. The constructor
 * looks up each required view under a root view, casts it, stores it on the target and attaches
 * click listeners. unbind later reverses all of this. The binding holds the target and two
 * clickable views until unbind runs, and unbind may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TaskLookDetailsActivity_ViewBinding implements Unbinder {
  private TaskLookDetailsActivity target;

  private View backView;

  private View tvGoBuyView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public TaskLookDetailsActivity_ViewBinding(TaskLookDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskLookDetailsActivity_ViewBinding(final TaskLookDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the exception thrown when this id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // Kept so unbind can detach this view's listener after the target's fields are cleared.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'tvInfo'", TextView.class);
    target.tvInfoBtm = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfoBtm'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_gobuy, "field 'tvGoBuy' and method 'onClick'");
    target.tvGoBuy = Utils.castView(view, R.id.tv_gobuy, "field 'tvGoBuy'", TextView.class);
    tvGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskLookDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvInfoBtm = null;
    target.ivContent = null;
    target.tvGoBuy = null;
    target.rlPay = null;
    target.tvPrice = null;

    backView.setOnClickListener(null);
    backView = null;
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
  }
}
