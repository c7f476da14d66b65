/*
 * Binds SetUpMealActivity's annotated fields to views in its layout, sends clicks on six views to
 * target.onClick, and undoes all of it in unbind. Binding looks views up in the window's decor
 * view, so the layout must already be set. Each clickable view is kept in its own field so that
 * unbind can detach its listener. Every view is required: a missing id makes binding throw with a
 * message naming the field or method.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

/**
 * Implements Unbinder so the activity can release its view references and click listeners through
 * unbind.
 */
public class SetUpMealActivity_ViewBinding implements Unbinder {
  private SetUpMealActivity target;

  private View titleBackView;
  private View rlTopView;
  private View alipayLinearView;
  private View wechatLinearView;
  private View payView;
  private View xieyiView;

  /**
   * Uses the window's decor view as the root, so it only works after setContentView, which is the
   * order the activity's onCreate follows.
   */
  public SetUpMealActivity_ViewBinding(SetUpMealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpMealActivity_ViewBinding(final SetUpMealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
    // activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_nopay, "field 'tvNoPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onClick'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.item_seleposition_iv, "field 'ivContent'", ImageView.class);
    target.tvSetMealTitle = Utils.findRequiredViewAsType(source, R.id.setupmeal_title, "field 'tvSetMealTitle'", TextView.class);
    target.tvSetMealContent = Utils.findRequiredViewAsType(source, R.id.setupmeal_content, "field 'tvSetMealContent'", TextView.class);
    target.ivClassCheck = Utils.findRequiredViewAsType(source, R.id.iv_class_check, "field 'ivClassCheck'", ImageView.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'alipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_alipay_linear, "field 'alipayLinear' and method 'onClick'");
    target.alipayLinear = Utils.castView(view, R.id.pay_alipay_linear, "field 'alipayLinear'", LinearLayout.class);
    alipayLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechat = Utils.findRequiredViewAsType(source, R.id.pay_wechat, "field 'wechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_linear, "field 'wechatLinear' and method 'onClick'");
    target.wechatLinear = Utils.castView(view, R.id.pay_wechat_linear, "field 'wechatLinear'", LinearLayout.class);
    wechatLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_pay, "field 'benPay' and method 'onClick'");
    target.benPay = Utils.castView(view, R.id.pay_pay, "field 'benPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSetMealPrice = Utils.findRequiredViewAsType(source, R.id.setupmeal_price, "field 'tvSetMealPrice'", TextView.class);
    // tv_xieyi has no field on the activity, only a click listener, so xieyiView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpMealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.tvNoPay = null;
    target.rlTop = null;
    target.ivContent = null;
    target.tvSetMealTitle = null;
    target.tvSetMealContent = null;
    target.ivClassCheck = null;
    target.alipay = null;
    target.alipayLinear = null;
    target.wechat = null;
    target.wechatLinear = null;
    target.benPay = null;
    target.tvSetMealPrice = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    alipayLinearView.setOnClickListener(null);
    alipayLinearView = null;
    wechatLinearView.setOnClickListener(null);
    wechatLinearView = null;
    payView.setOnClickListener(null);
    payView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
