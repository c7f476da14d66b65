/*
 * Copies the fragment's views out of an inflated layout into its fields and sends clicks on two
 * image views to the fragment's onClick; unbind undoes both. Each lookup is by id and is required,
 * so a missing or wrongly typed view throws during construction. Call unbind once after
 * construction, since a second call throws.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MeetingPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private MeetingPreviewFragment target;

  /**
   * Kept apart from target.ivShang so unbind can still reach this view to remove its listener
   * after nulling the target's fields.
   */
  private View ivShangView;

  private View ivXiaView;

  @UiThread
  public MeetingPreviewFragment_ViewBinding(final MeetingPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMonday = Utils.findRequiredViewAsType(source, R.id.tv_monday, "field 'tvMonday'", TextView.class);
    target.tvTuesday = Utils.findRequiredViewAsType(source, R.id.tv_tuesday, "field 'tvTuesday'", TextView.class);
    target.tvWednesday = Utils.findRequiredViewAsType(source, R.id.tv_wednesday, "field 'tvWednesday'", TextView.class);
    target.tvThuesday = Utils.findRequiredViewAsType(source, R.id.tv_thursday, "field 'tvThuesday'", TextView.class);
    target.tvFriday = Utils.findRequiredViewAsType(source, R.id.tv_friday, "field 'tvFriday'", TextView.class);
    target.tvSaturday = Utils.findRequiredViewAsType(source, R.id.tv_saturday, "field 'tvSaturday'", TextView.class);
    target.tvSunday = Utils.findRequiredViewAsType(source, R.id.tv_sunday, "field 'tvSunday'", TextView.class);
    // The lookup is split into findRequiredView and then castView because the untyped View is also
    // needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_shang, "field 'ivShang' and method 'onClick'");
    target.ivShang = Utils.castView(view, R.id.iv_shang, "field 'ivShang'", ImageView.class);
    ivShangView = view;
    // The debouncing listener ignores rapid repeat clicks. Both views pass themselves to the same
    // target.onClick, which gets the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xia, "field 'ivXia' and method 'onClick'");
    target.ivXia = Utils.castView(view, R.id.iv_xia, "field 'ivXia'", ImageView.class);
    ivXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingPreviewFragment target = this.target;
    // This guards against a double unbind and a missing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThuesday = null;
    target.tvFriday = null;
    target.tvSaturday = null;
    target.tvSunday = null;
    target.ivShang = null;
    target.ivXia = null;

    // Removing the listeners drops the anonymous classes' hold on target, so these views no longer
    // keep the fragment reachable.
    ivShangView.setOnClickListener(null);
    ivShangView = null;
    ivXiaView.setOnClickListener(null);
    ivXiaView = null;
  }
}
