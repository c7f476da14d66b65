/*
 * Wires SharePersonCaculationActivity's view fields to the views in its layout and routes
 * back-image taps to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the root. The two-argument one looks up each id under the given root, casts the view to
 * the field's type and stores it in the activity, so those fields are usable only after
 * construction. unbind reverses this: it nulls every field it set, detaches the one click
 * listener, and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SharePersonCaculationActivity_ViewBinding implements Unbinder {
  private SharePersonCaculationActivity target;

  /**
   * Kept here so unbind can still reach the back view to detach its listener after the activity's
   * own back field has been nulled.
   */
  private View view2131821320;

  @UiThread
  public SharePersonCaculationActivity_ViewBinding(SharePersonCaculationActivity target) {
    // With the decor view as root, every id below must be findable somewhere in the activity's
    // window, so setContentView has to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePersonCaculationActivity_ViewBinding(final SharePersonCaculationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted text names the field and method in the
    // error message; each required lookup below behaves the same way.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    // Clicks are debounced, so taps in quick succession reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.content3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.content4, "field 'tvContent4'", TextView.class);
    target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.content5, "field 'tvContent5'", TextView.class);
    target.tvContent6 = Utils.findRequiredViewAsType(source, R.id.content6, "field 'tvContent6'", TextView.class);
    target.tvContent7 = Utils.findRequiredViewAsType(source, R.id.content7, "field 'tvContent7'", TextView.class);
    target.tvContent8 = Utils.findRequiredViewAsType(source, R.id.content8, "field 'tvContent8'", TextView.class);
    target.tvContent9 = Utils.findRequiredViewAsType(source, R.id.content9, "field 'tvContent9'", TextView.class);
    target.tvContent10 = Utils.findRequiredViewAsType(source, R.id.content10, "field 'tvContent10'", TextView.class);
    target.tvContent11 = Utils.findRequiredViewAsType(source, R.id.content11, "field 'tvContent11'", TextView.class);
    target.tvContent12 = Utils.findRequiredViewAsType(source, R.id.content12, "field 'tvContent12'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePersonCaculationActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;
    target.tvContent6 = null;
    target.tvContent7 = null;
    target.tvContent8 = null;
    target.tvContent9 = null;
    target.tvContent10 = null;
    target.tvContent11 = null;
    target.tvContent12 = null;
    target.avatar = null;
    target.tvName = null;
    target.tvLevel = null;

    // The listener captures the activity, so clearing it stops the view from holding the activity
    // after unbind.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
  }
}
