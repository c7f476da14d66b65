/*
 * Connects StartPracticingActivity's fields to its layout and sends taps on seven views to the
 * activity's single onClick. Each view that has a field is looked up, checked against the expected
 * type and stored on the activity. rl_bowen only gets a listener and has no field. Each clickable
 * view is also kept here, so unbind can remove its listener after nulling the activity's fields;
 * unbind works once and throws on a second call.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.MultistageProgress;

public class StartPracticingActivity_ViewBinding implements Unbinder {
  private StartPracticingActivity target;

  /**
   * These seven fields each keep one clickable view for unbind: voicLine, tv_over, iv_gif,
   * title_back, tv_huashu, tv_tishi and rl_bowen, in that order.
   */
  private View view7f1106e8;

  private View view7f1106e7;

  private View view7f1106e1;

  private View view7f1102df;

  private View view7f1106e5;

  private View view7f1106e2;

  private View view7f1106e6;

  @UiThread
  public StartPracticingActivity_ViewBinding(StartPracticingActivity target) {
    // The decor view is the search root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPracticingActivity_ViewBinding(final StartPracticingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the exception thrown when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.voicLine, "field 'voiceLineView' and method 'onClick'");
    target.voiceLineView = Utils.castView(view, R.id.voicLine, "field 'voiceLineView'", VoiceLineView.class);
    view7f1106e8 = view;
    // All seven listeners call the same target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onClick'");
    target.tvOver = Utils.castView(view, R.id.tv_over, "field 'tvOver'", TextView.class);
    view7f1106e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are looked up and type-checked in one call.
    target.rlJindu = Utils.findRequiredViewAsType(source, R.id.rl_jindu, "field 'rlJindu'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gif, "field 'ivGif' and method 'onClick'");
    target.ivGif = Utils.castView(view, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    view7f1106e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvTime is bound to the id tv_pb1, so field names do not follow the ids one to one.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_pb1, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f1102df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huashu, "field 'tvHuaShu' and method 'onClick'");
    target.tvHuaShu = Utils.castView(view, R.id.tv_huashu, "field 'tvHuaShu'", TextView.class);
    view7f1106e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi' and method 'onClick'");
    target.tvTishi = Utils.castView(view, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    view7f1106e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTishi = Utils.findRequiredViewAsType(source, R.id.iv_tishi, "field 'ivTishi'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // tbTime is the MultistageProgress with id progressBar, and scrollView is src_tv.
    target.tbTime = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'tbTime'", MultistageProgress.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.src_tv, "field 'scrollView'", ScrollView.class);
    // rl_bowen gets a click handler but no field, so the activity sees it only as the View passed
    // to onClick.
    view = Utils.findRequiredView(source, R.id.rl_bowen, "method 'onClick'");
    view7f1106e6 = view;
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
    StartPracticingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; this list and the listener list below must cover every view bound
    // in the constructor.
    target.voiceLineView = null;
    target.tvOver = null;
    target.rlJindu = null;
    target.tvContent = null;
    target.ivGif = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.back = null;
    target.tvHuaShu = null;
    target.tvTishi = null;
    target.ivTishi = null;
    target.rlTitle = null;
    target.tbTime = null;
    target.scrollView = null;

    // Removing the listeners stops later taps from reaching an activity whose fields are now null.
    view7f1106e8.setOnClickListener(null);
    view7f1106e8 = null;
    view7f1106e7.setOnClickListener(null);
    view7f1106e7 = null;
    view7f1106e1.setOnClickListener(null);
    view7f1106e1 = null;
    view7f1102df.setOnClickListener(null);
    view7f1102df = null;
    view7f1106e5.setOnClickListener(null);
    view7f1106e5 = null;
    view7f1106e2.setOnClickListener(null);
    view7f1106e2 = null;
    view7f1106e6.setOnClickListener(null);
    view7f1106e6 = null;
  }
}
