/*
 * Wires the ClockInActivity layout into the activity's fields through ButterKnife. Each bound view
 * is looked up under a source view, checked for its type and stored on the target. The back arrow
 * and rlBtn both forward their clicks to the activity's single onClick. unbind reverses this by
 * nulling every field and detaching both listeners. It may run only once per binding, because it
 * clears the stored target first and throws if that target is already gone.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.ShadowContainer;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ClockInActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. The constructor sets it and unbind clears it, and unbind
   * treats null here as a sign that it was already called.
   */
  private ClockInActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the title_back view.
   */
  private View view2131821320;

  /**
   * Kept so unbind can remove the click listener it set on the rl_btn view.
   */
  private View view2131822148;

  @UiThread
  public ClockInActivity_ViewBinding(ClockInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together. It fails with the quoted field
    // name if the view is missing or has another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerViewWeeek = Utils.findRequiredViewAsType(source, R.id.recycle_week, "field 'recyclerViewWeeek'", RecyclerView.class);
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.shadowContainer = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'shadowContainer'", ShadowContainer.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvJiNeng = Utils.findRequiredViewAsType(source, R.id.tv_jinengyaodian, "field 'tvJiNeng'", TextView.class);
    target.linJiNeng = Utils.findRequiredViewAsType(source, R.id.ll_jineng, "field 'linJiNeng'", LinearLayout.class);
    target.tvOf = Utils.findRequiredViewAsType(source, R.id.tv_of, "field 'tvOf'", TextView.class);
    target.tvBtm = Utils.findRequiredViewAsType(source, R.id.tv_wanc_btm, "field 'tvBtm'", TextView.class);
    target.tvLianx = Utils.findRequiredViewAsType(source, R.id.tv_lianxudaka, "field 'tvLianx'", TextView.class);
    target.tvLeij = Utils.findRequiredViewAsType(source, R.id.tv_leijidaka, "field 'tvLeij'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_btn, "field 'rlBtn' and method 'onClick'");
    target.rlBtn = Utils.castView(view, R.id.rl_btn, "field 'rlBtn'", LinearLayout.class);
    view2131822148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThisTime = Utils.findRequiredViewAsType(source, R.id.tv_thisTime, "field 'tvThisTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInActivity target = this.target;
    // Rejects a second unbind before it reaches the references below, which the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerViewWeeek = null;
    target.materialCalendarView = null;
    target.tvTitle = null;
    target.shadowContainer = null;
    target.ivTitle = null;
    target.tvJiNeng = null;
    target.linJiNeng = null;
    target.tvOf = null;
    target.tvBtm = null;
    target.tvLianx = null;
    target.tvLeij = null;
    target.tvRank = null;
    target.popLinear = null;
    target.rlBtn = null;
    target.tvThisTime = null;
    target.ivRight = null;

    // Detaching the listeners drops their reference to the activity, so views that outlive it do
    // not keep it in memory.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131822148.setOnClickListener(null);
    view2131822148 = null;
  }
}
