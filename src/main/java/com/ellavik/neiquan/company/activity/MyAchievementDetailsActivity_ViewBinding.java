/*
 * Connects MyAchievementDetailsActivity's annotated fields to views found by id and routes clicks
 * on the back button to its onClick. The one-argument constructor searches the window's decor
 * view. Each lookup throws if the view is missing or has the wrong type, and the error message
 * names the field. unbind nulls every bound field and removes the back button's listener, and it
 * may be called only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class MyAchievementDetailsActivity_ViewBinding implements Unbinder {
  private MyAchievementDetailsActivity target;

  /**
   * Keeps the back view so that unbind can detach its click listener.
   */
  private View view2131821279;

  @UiThread
  public MyAchievementDetailsActivity_ViewBinding(MyAchievementDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAchievementDetailsActivity_ViewBinding(final MyAchievementDetailsActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.tvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvStudyTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvStydyTime = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'tvStydyTime'", TextView.class);
    target.tvDanWei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanWei'", TextView.class);
    target.tvStudyContent = Utils.findRequiredViewAsType(source, R.id.tv_time_title2, "field 'tvStudyContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyAchievementDetailsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the activity's recyclerView null checks make late network callbacks
    // skip their UI work.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvStudyTitle = null;
    target.rlTop = null;
    target.ivContent = null;
    target.tvStydyTime = null;
    target.tvDanWei = null;
    target.tvStudyContent = null;

    view2131821279.setOnClickListener(null);
    view2131821279 = null;
  }
}
