/*
 * Binds HtmlNoXActivity's title bar, web view and container fields to views found under a root
 * view, and sends back-button taps to the activity's onClick. Only the back view is kept here, so
 * unbind can remove its listener after clearing the activity's fields. unbind throws if called
 * twice.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class HtmlNoXActivity_ViewBinding implements Unbinder {
  private HtmlNoXActivity target;

  private View backClickTarget;

  public HtmlNoXActivity_ViewBinding(HtmlNoXActivity target) {
    // Searching from the decor view requires setContentView to have run first, because every
    // lookup here is required and throws on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  public HtmlNoXActivity_ViewBinding(final HtmlNoXActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview1, "field 'webview'", WebView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HtmlNoXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.webview = null;
    target.popLinear = null;

    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}
