/*
 * Binds UserInfoActivity's views from a layout root into the activity's fields. Clicks on the back
 * arrow, the complete button, the user icon and the username box all go to the activity's one
 * onClick handler. The constructor looks up each required view and keeps the clickable ones in its
 * own fields, so that unbind can later detach their listeners. The two steps are paired: construct
 * once the layout is in place, and unbind exactly once when done.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.RoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These four View fields keep the views that received click listeners: usericon here, and
   * complete, back and username in the others, as assigned in the constructor; unbind clears them.
   */
  private View view2131822352;

  private View view2131820958;

  private View view2131821279;

  private View view2131822353;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes this description when the id is absent from
    // source, so binding stops at the first missing view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    // The debouncing listener drops taps that arrive before it resets, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131820958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_usericon, "field 'usericon' and method 'onClick'");
    target.usericon = Utils.castView(view, R.id.userinfo_usericon, "field 'usericon'", RoundImageView.class);
    view2131822352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userLinear = Utils.findRequiredViewAsType(source, R.id.userinfo_linear_user, "field 'userLinear'", LinearLayout.class);
    // username is an EditText that also takes clicks; its taps share onClick with the buttons,
    // which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.userinfo_username, "field 'username' and method 'onClick'");
    target.username = Utils.castView(view, R.id.userinfo_username, "field 'username'", EditText.class);
    view2131822353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sign = Utils.findRequiredViewAsType(source, R.id.userinfo_sign, "field 'sign'", EditText.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.content_linear, "field 'contentLinear'", LinearLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call fails here instead of working on fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.usericon = null;
    target.userLinear = null;
    target.username = null;
    target.sign = null;
    target.contentLinear = null;
    target.popLinear = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131820958.setOnClickListener(null);
    view2131820958 = null;
    view2131822352.setOnClickListener(null);
    view2131822352 = null;
    view2131822353.setOnClickListener(null);
    view2131822353 = null;
  }
}
