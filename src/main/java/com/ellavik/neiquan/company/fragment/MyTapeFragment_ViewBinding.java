/*
 * Connects MyTapeFragment's annotated fields to views looked up by id in its inflated layout, and
 * routes clicks on the add button to the fragment's onClick. The constructor fetches each view and
 * fails if a required id is missing or has the wrong type. unbind clears those fields and the
 * click listener, and may run only once per binding.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class MyTapeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyTapeFragment target;

  /**
   * Kept so unbind can detach the click listener set in the constructor.
   */
  private View viewIvAdd;

  public MyTapeFragment_ViewBinding(final MyTapeFragment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    // The add button is fetched as a plain View first, so it can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    // Clicks are forwarded to the fragment's onClick, and rapid repeat clicks are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'radioThisDay'", RadioButton.class);
    target.radioThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'radioThisWeek'", RadioButton.class);
    target.radioThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'radioThisMonth'", RadioButton.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_alll, "field 'radioAll'", RadioButton.class);
    target.radioYestarday = Utils.findRequiredViewAsType(source, R.id.radio_yestarday, "field 'radioYestarday'", RadioButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyTapeFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.none = null;
    target.llNor = null;
    target.ivAdd = null;
    target.radioGroup = null;
    target.radioThisDay = null;
    target.radioThisWeek = null;
    target.radioThisMonth = null;
    target.radioAll = null;
    target.radioYestarday = null;
    target.rlTitle = null;

    // The listener is removed so the button no longer refers back to the fragment.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
