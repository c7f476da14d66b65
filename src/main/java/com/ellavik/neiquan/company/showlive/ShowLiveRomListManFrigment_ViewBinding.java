/*
 * Connects the fragment's annotated fields and click handler to views in its inflated layout, and
 * disconnects them again. The constructor looks up the recycler and the swipe layout, and fails if
 * either is absent or of the wrong type. It routes taps on the create-room button through a
 * debouncing listener to onClick. unbind nulls those fields and removes the listener.
 */
package com.ellavik.neiquan.company.showlive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ShowLiveRomListManFrigment_ViewBinding implements Unbinder {
  private ShowLiveRomListManFrigment target;

  /**
   * Kept only so that unbind can remove the listener from the button.
   */
  private View view2131296532;

  public ShowLiveRomListManFrigment_ViewBinding(final ShowLiveRomListManFrigment target,
      View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.mLayoutSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_list, "field 'mLayoutSwipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_creat_room, "method 'onClick'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShowLiveRomListManFrigment target = this.target;
    // Throws if unbind runs a second time, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.mLayoutSwipeRefresh = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
