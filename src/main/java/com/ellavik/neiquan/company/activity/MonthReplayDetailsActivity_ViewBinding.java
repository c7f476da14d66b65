/*
 * Wires MonthReplayDetailsActivity's views and click handling by resource id. The constructor
 * looks up each required view under a root view, which is the window's decor view by default, and
 * stores it in the activity's fields. Clicks on the back and meal views are forwarded to the
 * activity's onClick through debouncing listeners. unbind works only once: it clears the fields
 * and listeners so nothing keeps the views attached to the activity.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MonthReplayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MonthReplayDetailsActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view7f090c30;

  /**
   * The meal view has no field in the activity, so this reference is the only handle unbind has on
   * it.
   */
  private View view7f090e71;

  public MonthReplayDetailsActivity_ViewBinding(MonthReplayDetailsActivity target) {
    // Searches the whole window for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public MonthReplayDetailsActivity_ViewBinding(final MonthReplayDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // The debouncing listener ignores further clicks that arrive before the current click has been
    // processed, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerViewTask = Utils.findRequiredViewAsType(source, R.id.recyclerview_task, "field 'recyclerViewTask'", RecyclerView.class);
    target.recyclerViewKeQUn = Utils.findRequiredViewAsType(source, R.id.recyclerview_kequn, "field 'recyclerViewKeQUn'", RecyclerView.class);
    target.recyclerViewCelue = Utils.findRequiredViewAsType(source, R.id.recyclerview_celue, "field 'recyclerViewCelue'", RecyclerView.class);
    target.tvStuyd = Utils.findRequiredViewAsType(source, R.id.tv_xuexi, "field 'tvStuyd'", TextView.class);
    target.tvTrace = Utils.findRequiredViewAsType(source, R.id.tv_xunlian, "field 'tvTrace'", TextView.class);
    target.tvZHunaHUan = Utils.findRequiredViewAsType(source, R.id.tv_zhuanhuan, "field 'tvZHunaHUan'", TextView.class);
    target.tvYunYong = Utils.findRequiredViewAsType(source, R.id.tv_yunyong, "field 'tvYunYong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_meal, "method 'onClick'");
    view7f090e71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthReplayDetailsActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerViewTask = null;
    target.recyclerViewKeQUn = null;
    target.recyclerViewCelue = null;
    target.tvStuyd = null;
    target.tvTrace = null;
    target.tvZHunaHUan = null;
    target.tvYunYong = null;

    // Removing the listeners drops the views' references to the target, so the views no longer
    // keep the activity reachable.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090e71.setOnClickListener(null);
    view7f090e71 = null;
  }
}
