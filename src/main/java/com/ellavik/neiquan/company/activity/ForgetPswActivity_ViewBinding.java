/*
 * Binds ForgetPswActivity's views by id into its fields and attaches click listeners on the back,
 * get-code and submit views, all forwarding to the activity's onClick. Binding fails fast: a
 * missing id or a view of the wrong type throws while the constructor runs. unbind reverses the
 * work, clearing the fields and detaching the three listeners, and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private ForgetPswActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View titleBackView;
  private View getcodeView;
  private View registerView;

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // Throws if the found view is not an ImageView.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks; every bound click reaches
    // the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.register_getcode, "field 'getcode'", TextView.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psw = Utils.findRequiredViewAsType(source, R.id.register_psw, "field 'psw'", EditText.class);
    target.confirmpsw = Utils.findRequiredViewAsType(source, R.id.register_confirmpsw, "field 'confirmpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register_register, "field 'register'", TextView.class);
    registerView = view;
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
    ForgetPswActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.phone = null;
    target.code = null;
    target.getcode = null;
    target.psw = null;
    target.confirmpsw = null;
    target.register = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
