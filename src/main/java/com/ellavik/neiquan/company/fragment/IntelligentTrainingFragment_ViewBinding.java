/*
 * Assigns the fragment's list and empty-state fields from the inflated layout, and attaches click
 * listeners to the empty-state view and the next button that forward to the fragment's onClick.
 * The clicked views are kept in fields so that unbind can detach their listeners, clear the
 * fragment's fields and refuse a second call.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class IntelligentTrainingFragment_ViewBinding implements Unbinder {
  private IntelligentTrainingFragment target;

  /**
   * Holds the ll_nor view so unbind can remove its click listener.
   */
  private View view2131297931;

  /**
   * Holds the btn_next view for the same purpose.
   */
  private View view2131296561;

  public IntelligentTrainingFragment_ViewBinding(final IntelligentTrainingFragment target,
      View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    // ll_nor is both a bound field and a click target, so it is found once as a plain view and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_nor, "field 'llNor' and method 'onClick'");
    target.llNor = Utils.castView(view, R.id.ll_nor, "field 'llNor'", LinearLayout.class);
    view2131297931 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before calling the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_next has no field in the fragment; it is looked up only to attach the click handler.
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
    IntelligentTrainingFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.llNor = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the fragment.
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
