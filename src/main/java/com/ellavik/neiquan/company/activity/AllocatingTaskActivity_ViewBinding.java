/*
 * Connects AllocatingTaskActivity's annotated fields and click handlers to the views in its
 * layout, and undoes that in unbind. The constructor looks up each required view, assigns the
 * bound fields on the target, and installs listeners that forward to target.onClick. Views that
 * carry only a click handler are kept solely in private fields here. unbind may run only once and
 * clears both the target's fields and every listener it set.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class AllocatingTaskActivity_ViewBinding implements Unbinder {
  private AllocatingTaskActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove exactly
   * those listeners later.
   */
  private View view2131299376;
  private View view2131299378;
  private View view2131298738;
  private View view2131298850;
  private View view2131296646;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before binding.
   */
  public AllocatingTaskActivity_ViewBinding(AllocatingTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllocatingTaskActivity_ViewBinding(final AllocatingTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored on the target.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131299376 = view;
    // Clicks pass through ButterKnife's debouncing listener and land in the target's single
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131299378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.mUltimateRefreshView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mUltimateRefreshView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cardViewCreatLeader, "field 'cardCreatLeader' and method 'onClick'");
    target.cardCreatLeader = Utils.castView(view, R.id.cardViewCreatLeader, "field 'cardCreatLeader'", CardView.class);
    view2131298738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleSelect = Utils.findRequiredViewAsType(source, R.id.tv_title_selected, "field 'tvTitleSelect'", TextView.class);
    // These two rows only carry a click handler, so nothing is stored on the target; the view is
    // kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.rl_creaTask, "method 'onClick'");
    view2131298850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_template, "method 'onClick'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllocatingTaskActivity target = this.target;
    // A second call finds target null and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.recyclerView = null;
    target.mUltimateRefreshView = null;
    target.cardCreatLeader = null;
    target.tvTitleSelect = null;

    // Removing the listeners drops their reference to the target, so the views no longer reach the
    // activity through them.
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131299378.setOnClickListener(null);
    view2131299378 = null;
    view2131298738.setOnClickListener(null);
    view2131298738 = null;
    view2131298850.setOnClickListener(null);
    view2131298850 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
