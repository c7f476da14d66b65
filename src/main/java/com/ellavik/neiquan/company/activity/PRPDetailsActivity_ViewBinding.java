/*
 * Finds each bound view by id in a source view, stores it in the matching activity field, and
 * sends taps on five views to the activity's onClick. The one-argument constructor searches the
 * window's decor view. The five view fields keep the clickable views so unbind can detach their
 * listeners after clearing the activity's fields. Binding must happen after the content view is
 * set, because each lookup is required and throws when its id is missing.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * Holds the target from construction until unbind. A null target means the bindings are already
 * cleared.
 */
public class PRPDetailsActivity_ViewBinding implements Unbinder {
  private PRPDetailsActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131821279;

  private View view2131822218;

  private View view2131822221;

  private View view2131822222;

  private View view2131822107;

  @UiThread
  public PRPDetailsActivity_ViewBinding(PRPDetailsActivity target) {
    // The decor view covers the whole window content, so every id in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PRPDetailsActivity_ViewBinding(final PRPDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take clicks are found once, cast into their field, stored and given a
    // listener. Views without clicks use one typed lookup.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_iv, "field 'complete'", ImageView.class);
    view2131822107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTimeOgo = Utils.findRequiredViewAsType(source, R.id.tv_time_ogo, "field 'tvTimeOgo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewTrace = Utils.findRequiredViewAsType(source, R.id.recyclerView_trace, "field 'recyclerViewTrace'", RecyclerView.class);
    target.ivGouTongType = Utils.findRequiredViewAsType(source, R.id.iv_goutong_type, "field 'ivGouTongType'", ImageView.class);
    target.ivzxlt = Utils.findRequiredViewAsType(source, R.id.iv_zxlt, "field 'ivzxlt'", ImageView.class);
    target.tvzxlt = Utils.findRequiredViewAsType(source, R.id.tv_zxlt, "field 'tvzxlt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_liaotian, "field 'linZxlt' and method 'onClick'");
    target.linZxlt = Utils.castView(view, R.id.ll_liaotian, "field 'linZxlt'", LinearLayout.class);
    view2131822218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_creatprp, "field 'linCretatPRp' and method 'onClick'");
    target.linCretatPRp = Utils.castView(view, R.id.ll_creatprp, "field 'linCretatPRp'", LinearLayout.class);
    view2131822221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trace, "field 'llTrace' and method 'onClick'");
    target.llTrace = Utils.castView(view, R.id.ll_trace, "field 'llTrace'", LinearLayout.class);
    view2131822222 = view;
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
    PRPDetailsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any repeated call.
    this.target = null;

    // Nulls every bound field so the activity no longer points at views that are being torn down.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.etTitle = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvTip = null;
    target.tvTimeOgo = null;
    target.recyclerView = null;
    target.recyclerViewTrace = null;
    target.ivGouTongType = null;
    target.ivzxlt = null;
    target.tvzxlt = null;
    target.linZxlt = null;
    target.linCretatPRp = null;
    target.llTrace = null;

    // Listeners are removed from the stored views so they stop calling into the activity.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131822107.setOnClickListener(null);
    view2131822107 = null;
    view2131822218.setOnClickListener(null);
    view2131822218 = null;
    view2131822221.setOnClickListener(null);
    view2131822221 = null;
    view2131822222.setOnClickListener(null);
    view2131822222 = null;
  }
}
