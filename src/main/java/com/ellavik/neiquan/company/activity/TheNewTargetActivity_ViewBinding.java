/*
 * Binds TheNewTargetActivity's title bar, submit button, add text and list to views under a root
 * view, and routes taps on back, modify, submit and add to the one onClick, which switches on the
 * view id. unbind nulls the six fields and detaches the four listeners, and a second call throws.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TheNewTargetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private TheNewTargetActivity target;

  private View view2131821320;

  private View view2131822552;

  private View view2131821019;

  private View view2131822069;

  /**
   * Searches the window's decor view, so setContentView must run before this, as onCreate does
   * before ButterKnife.bind.
   */
  @UiThread
  public TheNewTargetActivity_ViewBinding(TheNewTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheNewTargetActivity_ViewBinding(final TheNewTargetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in its message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131822552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    view2131821019 = view;
    // Rapid repeat taps are filtered before they reach onClick, where a submit tap starts network
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131822069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheNewTargetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.btnSubment = null;
    target.tvAdd = null;
    target.recyclerView = null;

    // Detaching each listener drops its captured reference to the activity, so the views no longer
    // keep the activity reachable.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131822552.setOnClickListener(null);
    view2131822552 = null;
    view2131821019.setOnClickListener(null);
    view2131821019 = null;
    view2131822069.setOnClickListener(null);
    view2131822069 = null;
  }
}
