/*
 * Binds ProductDetailsActivity's view fields to views found by id under a root view, and sends
 * clicks on seven of those views to the activity's single onClick(View) handler. The constructor
 * must run after the activity's layout is in place, because every lookup is required and throws if
 * its id is absent. The seven View fields keep the clickable views so unbind() can detach their
 * listeners. unbind() clears the activity's fields and those references, and it may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind(); null afterwards marks the bindings as already
   * cleared.
   */
  private ProductDetailsActivity target;

  /**
   * Keeps the title_back view so unbind() can remove its listener; the other six View fields do
   * the same for head, rl_szxl, rl_hszc, rl_szly, rl_alfx and rl_yxyl, in declaration order.
   */
  private View view2131299376;

  private View view2131298428;

  private View view2131298861;

  private View view2131298811;

  private View view2131299511;

  private View view2131298912;

  private View view2131299525;

  /**
   * Searches from the window's decor view, so any view in the whole activity window can be matched
   * by id.
   */
  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class raises an exception whose message uses the
   * description string, such as "field 'back'", to name the binding that failed.
   */
  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each view that gets a click listener, whether or not it
    // also fills a field.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131299376 = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a rapid repeat tap. Each
    // click then reaches onClick with the tapped view, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductSendName = Utils.findRequiredViewAsType(source, R.id.tv_product_sendName, "field 'tvProductSendName'", TextView.class);
    target.tvProductIsMay = Utils.findRequiredViewAsType(source, R.id.tv_product_isMay, "field 'tvProductIsMay'", TextView.class);
    target.tvProductTime = Utils.findRequiredViewAsType(source, R.id.tv_product_time, "field 'tvProductTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The avatar view follows the same pattern as the back button: it is stored in ivHead and also
    // forwards clicks to onClick.
    view = Utils.findRequiredView(source, R.id.head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.head, "field 'ivHead'", ImageView.class);
    view2131298428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProductSellingPoint = Utils.findRequiredViewAsType(source, R.id.tv_product_sellingPoint, "field 'tvProductSellingPoint'", TextView.class);
    target.llCudian = Utils.findRequiredViewAsType(source, R.id.ll_cudian, "field 'llCudian'", LinearLayout.class);
    target.tvProductMayAdd = Utils.findRequiredViewAsType(source, R.id.tv_product_mayAdd, "field 'tvProductMayAdd'", TextView.class);
    target.tvTargetCustomer = Utils.findRequiredViewAsType(source, R.id.tv_targetCustomer, "field 'tvTargetCustomer'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    // Two web views are bound: the platform WebView on webview and a WebView class from a separate
    // SDK package on webview_ten, so the layout must contain both ids with those classes.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.webViewTen = Utils.findRequiredViewAsType(source, R.id.webview_ten, "field 'webViewTen'", com.tencent.smtt.sdk.WebView.class);
    // The five rows from here on are bound for clicks only, so the activity has no fields for them
    // and the View fields here are their only references.
    view = Utils.findRequiredView(source, R.id.rl_szxl, "method 'onClick'");
    view2131298861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hszc, "method 'onClick'");
    view2131298811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_szly, "method 'onClick'");
    view2131299511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alfx, "method 'onClick'");
    view2131298912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yxyl, "method 'onClick'");
    view2131299525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target reference first, so a second call fails fast with IllegalStateException
   * instead of running the cleanup twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views from its old layout.
    target.back = null;
    target.title = null;
    target.tvProductTitle = null;
    target.tvProductSendName = null;
    target.tvProductIsMay = null;
    target.tvProductTime = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvProductSellingPoint = null;
    target.llCudian = null;
    target.tvProductMayAdd = null;
    target.tvTargetCustomer = null;
    target.ivProduct = null;
    target.webView = null;
    target.recyclerViewLabel = null;
    target.recyclerView = null;
    target.llInfo = null;
    target.webViewTen = null;

    // None of these references can be null here, since the constructor would have thrown on any
    // missing view; each listener is removed before its reference is dropped.
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131298861.setOnClickListener(null);
    view2131298861 = null;
    view2131298811.setOnClickListener(null);
    view2131298811 = null;
    view2131299511.setOnClickListener(null);
    view2131299511 = null;
    view2131298912.setOnClickListener(null);
    view2131298912 = null;
    view2131299525.setOnClickListener(null);
    view2131299525 = null;
  }
}
