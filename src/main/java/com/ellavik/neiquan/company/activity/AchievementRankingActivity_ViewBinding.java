/*
 * Connects AchievementRankingActivity's annotated fields to views in its layout and wires the back
 * arrow to the activity's onClick, and unbind reverses both. The constructor needs the content
 * view to be set already, because each lookup requires its view to exist.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class AchievementRankingActivity_ViewBinding implements Unbinder {
  private AchievementRankingActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view2131821320;

  @UiThread
  public AchievementRankingActivity_ViewBinding(AchievementRankingActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementRankingActivity_ViewBinding(final AchievementRankingActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is what gets reported if the id is missing or the view has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    // The debouncing listener drops a click that follows another too quickly, and forwards the
    // rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementRankingActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.llBg = null;
    target.tvContent = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
  }
}
