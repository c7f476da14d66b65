/*
 * Binds PayMealActivity's layout views to its fields and sends clicks on the back icon, the two
 * payment rows and the pay button to the activity's onClick. The constructor looks up each view in
 * the source view, casts it and assigns it to the target. For the four clickable views it also
 * keeps the view in a field, so unbind can detach the listener later. unbind may run at most once,
 * and afterwards the target's view fields are null.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.utils.X5WebView;

public class PayMealActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PayMealActivity target;

  /**
   * Back icon view, kept only so unbind can clear its click listener; the other three view fields
   * serve the same purpose for their rows and button.
   */
  private View view2131821131;

  private View view2131820876;

  private View view2131820879;

  private View view2131820880;

  @UiThread
  public PayMealActivity_ViewBinding(PayMealActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMealActivity_ViewBinding(final PayMealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting the description string when the id is absent,
    // so a layout without title_back fails here at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821131 = view;
    // The debouncing listener passes the click to doClick, which forwards the clicked view so the
    // activity's single onClick can tell the four targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'alipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_alipay_linear, "field 'alipayLinear' and method 'onClick'");
    target.alipayLinear = Utils.castView(view, R.id.pay_alipay_linear, "field 'alipayLinear'", LinearLayout.class);
    view2131820876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechat = Utils.findRequiredViewAsType(source, R.id.pay_wechat, "field 'wechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_linear, "field 'wechatLinear' and method 'onClick'");
    target.wechatLinear = Utils.castView(view, R.id.pay_wechat_linear, "field 'wechatLinear'", LinearLayout.class);
    view2131820879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.paymeal_btn_pay, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.paymeal_btn_pay, "field 'btnBuy'", Button.class);
    view2131820880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and has no listener, so unbind only nulls it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMealActivity target = this.target;
    // A second unbind call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.alipay = null;
    target.alipayLinear = null;
    target.wechat = null;
    target.wechatLinear = null;
    target.xRecyclerView = null;
    target.btnBuy = null;
    target.webview = null;

    // The views are still held by this object, so clearing each listener drops the anonymous
    // listener's reference to the activity.
    view2131821131.setOnClickListener(null);
    view2131821131 = null;
    view2131820876.setOnClickListener(null);
    view2131820876 = null;
    view2131820879.setOnClickListener(null);
    view2131820879 = null;
    view2131820880.setOnClickListener(null);
    view2131820880 = null;
  }
}
