/*
 * Binds the fragment's three view fields from the inflated layout and routes rl_one clicks to the
 * fragment's onClick through a debouncing listener. unbind clears those fields and the listener,
 * and can succeed only once per binding.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TeamMangerFragment_ViewBinding implements Unbinder {
  private TeamMangerFragment target;

  private View rlOneView;

  @UiThread
  public TeamMangerFragment_ViewBinding(final TeamMangerFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, with a message naming the field.
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler_type, "field 'typeRecycler'", RecyclerView.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onClick'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    // Kept so unbind can remove the click listener later.
    rlOneView = view;
    // The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMangerFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRecycler = null;
    target.viewOne = null;
    target.rlOne = null;

    rlOneView.setOnClickListener(null);
    rlOneView = null;
  }
}
