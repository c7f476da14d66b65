/*
 * Connects the views of UsingHelpInfoActivity's layout to its BindView fields and routes taps on
 * the back and cover views to its onClick. The constructor looks up every view by id in the source
 * view and casts it to the field's type; unbind later clears those fields and detaches both click
 * listeners, and may run only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.pili.pldroid.player.widget.PLVideoView;

public class UsingHelpInfoActivity_ViewBinding implements Unbinder {
  private UsingHelpInfoActivity target;

  private View backView;

  private View coverView;

  @UiThread
  public UsingHelpInfoActivity_ViewBinding(UsingHelpInfoActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsingHelpInfoActivity_ViewBinding(final UsingHelpInfoActivity target, View source) {
    this.target = target;

    View view;
    // The back and cover views are kept in fields as well as on the target, so unbind can remove
    // their listeners after the target fields are nulled.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeated taps in quick succession before forwarding the
    // click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", LinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.LoadingView, "field 'loadingView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    // The cover view receives the same onClick as the back button; onClick tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.CoverView, "field 'mCoverView' and method 'onClick'");
    target.mCoverView = Utils.castView(view, R.id.CoverView, "field 'mCoverView'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsingHelpInfoActivity target = this.target;
    // A second call finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.webview = null;
    target.rlVideo = null;
    target.mVideoView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.loadingView = null;
    target.imageView = null;
    target.mCoverView = null;
    target.framelayout = null;
    target.popLinear = null;

    // Removing the listeners stops them from holding the activity through their captured target
    // reference after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    coverView.setOnClickListener(null);
    coverView = null;
  }
}
