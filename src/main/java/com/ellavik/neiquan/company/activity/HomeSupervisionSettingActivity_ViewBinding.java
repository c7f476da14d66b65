/*
 * Connects HomeSupervisionSettingActivity's annotated fields to views found under a root view, and
 * sends taps on six views to the activity's single onClick handler. The constructor looks up each
 * view by id and stores it on the activity. For clickable views it also keeps its own reference,
 * so unbind can detach the listener later. unbind clears both the activity's fields and those
 * references. Construction must follow setContentView, since every lookup is required, and unbind
 * may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class HomeSupervisionSettingActivity_ViewBinding implements Unbinder {
  private HomeSupervisionSettingActivity target;

  /**
   * Click-source views are held here, apart from the activity's fields, because unbind nulls the
   * activity fields first and still needs these to remove listeners. nextClickTarget is the only
   * one with no matching activity field.
   */
  private View backClickTarget;

  private View pushClickTarget;

  private View replayPushClickTarget;

  private View jxPushClickTarget;

  private View ivTitleClickTarget;

  private View nextClickTarget;

  public HomeSupervisionSettingActivity_ViewBinding(HomeSupervisionSettingActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSupervisionSettingActivity_ViewBinding(final HomeSupervisionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string when the id is
    // absent from source. A layout without title_back therefore stops binding here instead of
    // leaving back null.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickTarget = view;
    // Every listener forwards to the same target.onClick, so that method must switch on the view
    // id. The debouncing base class drops repeated taps delivered in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.setting_push, "field 'push' and method 'onClick'");
    target.push = Utils.castView(view, R.id.setting_push, "field 'push'", ImageView.class);
    pushClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_replay_push, "field 'replayPush' and method 'onClick'");
    target.replayPush = Utils.castView(view, R.id.setting_replay_push, "field 'replayPush'", ImageView.class);
    replayPushClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_jixiao_push, "field 'ivJxPush' and method 'onClick'");
    target.ivJxPush = Utils.castView(view, R.id.setting_jixiao_push, "field 'ivJxPush'", ImageView.class);
    jxPushClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    ivTitleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewPush = Utils.findRequiredViewAsType(source, R.id.recycleview_push, "field 'recyclerViewPush'", RecyclerView.class);
    target.recyclerViewNor = Utils.findRequiredViewAsType(source, R.id.recycleview_nor, "field 'recyclerViewNor'", RecyclerView.class);
    target.tvWeiQIyog = Utils.findRequiredViewAsType(source, R.id.tv_weiqiyong, "field 'tvWeiQIyog'", TextView.class);
    // btn_next is bound for its click only. The activity gets no field for it, so the view
    // reference lives solely in nextClickTarget.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSupervisionSettingActivity target = this.target;
    // A second unbind call finds target already null and throws, so unbinding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled so the activity no longer holds views after its layout is torn
    // down.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.push = null;
    target.replayPush = null;
    target.ivJxPush = null;
    target.popLinear = null;
    target.ivTitle = null;
    target.recyclerViewPush = null;
    target.recyclerViewNor = null;
    target.tvWeiQIyog = null;

    // Listeners are removed before each reference is dropped because the anonymous listeners
    // capture target. Otherwise the views would keep the activity reachable.
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    pushClickTarget.setOnClickListener(null);
    pushClickTarget = null;
    replayPushClickTarget.setOnClickListener(null);
    replayPushClickTarget = null;
    jxPushClickTarget.setOnClickListener(null);
    jxPushClickTarget = null;
    ivTitleClickTarget.setOnClickListener(null);
    ivTitleClickTarget = null;
    nextClickTarget.setOnClickListener(null);
    nextClickTarget = null;
  }
}
