/*
 * Connects MasteryKnowledgeOfFragment to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's fields, and gives tv_thismonth and ll_time debounced
 * listeners that call the fragment's onClick. unbind clears those fields and listeners and can run
 * only once per binding.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.rich.library.CalendarSelectView;

public class MasteryKnowledgeOfFragment_ViewBinding implements Unbinder {
  private MasteryKnowledgeOfFragment target;

  private View tvThisMonthView;
  private View llTimeView;

  public MasteryKnowledgeOfFragment_ViewBinding(final MasteryKnowledgeOfFragment target,
      View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.calendarSelectView = Utils.findRequiredViewAsType(source, R.id.calendar_select, "field 'calendarSelectView'", CalendarSelectView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // tv_thismonth is both a bound field and a click target, so the view is found once, cast to
    // TextView for the field and kept as tvThisMonthView for the listener. If the view has another
    // type, castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_thismonth, "field 'tvThisMonth' and method 'onClick'");
    target.tvThisMonth = Utils.castView(view, R.id.tv_thismonth, "field 'tvThisMonth'", TextView.class);
    tvThisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_time has no field, only a listener; its view is kept so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Throws on a second call because target is already null; nulling the fields drops the
   * fragment's references to the old views.
   */
  @Override
  public void unbind() {
    MasteryKnowledgeOfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.llBg = null;
    target.calendarSelectView = null;
    target.tvTime = null;
    target.tvThisMonth = null;

    tvThisMonthView.setOnClickListener(null);
    tvThisMonthView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
