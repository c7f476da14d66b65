/*
 * Binds PolicyHomeFragment's fifteen view fields from an inflated layout and attaches debounced
 * click listeners to eight views. All of them call the fragment's single onClick, so that method
 * must tell them apart by view id. Only tv_selectTime is both a field and a click target; the
 * other seven click views are kept solely in this class. unbind nulls the fields, detaches every
 * listener and can be called once.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class PolicyHomeFragment_ViewBinding implements Unbinder {
  private PolicyHomeFragment target;

  /**
   * Each click view is retained here so unbind can remove its listener; the fragment holds no
   * reference to seven of them.
   */
  private View selectTimeClickView;

  private View addPolicyView;

  private View homeLinearSearchView;

  private View llChengbaoView;

  private View llShouliView;

  private View llShixiaoView;

  private View llQuxiaoView;

  private View hotMessageView;

  @UiThread
  public PolicyHomeFragment_ViewBinding(final PolicyHomeFragment target, View source) {
    this.target = target;

    // One local is reused for each looked-up view before it is stored in its field.
    View view;
    // Each findRequiredViewAsType both requires the id to exist in the layout and checks that the
    // view has the stated class, failing with a message that names the field.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvShouLi = Utils.findRequiredViewAsType(source, R.id.tv_shouli, "field 'tvShouLi'", TextView.class);
    target.tvShouliBtm = Utils.findRequiredViewAsType(source, R.id.tv_shouli_btm, "field 'tvShouliBtm'", TextView.class);
    target.tvQuxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    target.tvQuxiaoBtm = Utils.findRequiredViewAsType(source, R.id.tv_quxiao_btm, "field 'tvQuxiaoBtm'", TextView.class);
    target.tvChengbao = Utils.findRequiredViewAsType(source, R.id.tv_chengbao, "field 'tvChengbao'", TextView.class);
    target.tvChengbaoBtm = Utils.findRequiredViewAsType(source, R.id.tv_chengbao_btm, "field 'tvChengbaoBtm'", TextView.class);
    target.tvShixiao = Utils.findRequiredViewAsType(source, R.id.tv_shixiao, "field 'tvShixiao'", TextView.class);
    target.tvShixiaoBtm = Utils.findRequiredViewAsType(source, R.id.tv_shixiao_btm, "field 'tvShixiaoBtm'", TextView.class);
    // Looked up without a type first because the same view serves as the tvSelectTime field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.tv_selectTime, "field 'tvSelectTime' and method 'onClick'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_selectTime, "field 'tvSelectTime'", TextView.class);
    selectTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The view with id iv_time_number must be a TextView here for the cast to succeed.
    target.tvTimeNumber = Utils.findRequiredViewAsType(source, R.id.iv_time_number, "field 'tvTimeNumber'", TextView.class);
    target.tvLeiJi = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tvLeiJi'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // From here on each view is bound only for its click; the description names just the method,
    // and a missing id still fails binding.
    view = Utils.findRequiredView(source, R.id.iv_addpolicy, "method 'onClick'");
    addPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_linear_search, "method 'onClick'");
    homeLinearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four status rows chengbao, shouli, shixiao and quxiao all route to the same onClick as
    // the others.
    view = Utils.findRequiredView(source, R.id.ll_chengbao, "method 'onClick'");
    llChengbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouli, "method 'onClick'");
    llShouliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shixiao, "method 'onClick'");
    llShixiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quxiao, "method 'onClick'");
    llQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click view; every listener in this constructor forwards the tapped view itself, so
    // onClick sees its id.
    view = Utils.findRequiredView(source, R.id.hot_message, "method 'onClick'");
    hotMessageView = view;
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
    PolicyHomeFragment target = this.target;
    // A second unbind throws, since the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no references to these views after unbinding.
    target.xrecyclerview = null;
    target.tvShouLi = null;
    target.tvShouliBtm = null;
    target.tvQuxiao = null;
    target.tvQuxiaoBtm = null;
    target.tvChengbao = null;
    target.tvChengbaoBtm = null;
    target.tvShixiao = null;
    target.tvShixiaoBtm = null;
    target.tvSelectTime = null;
    target.llTop = null;
    target.popLinear = null;
    target.tvTimeNumber = null;
    target.tvLeiJi = null;
    target.tvName = null;

    // Listeners are removed before each reference is dropped, so a retained view can no longer
    // call into the fragment.
    selectTimeClickView.setOnClickListener(null);
    selectTimeClickView = null;
    addPolicyView.setOnClickListener(null);
    addPolicyView = null;
    homeLinearSearchView.setOnClickListener(null);
    homeLinearSearchView = null;
    llChengbaoView.setOnClickListener(null);
    llChengbaoView = null;
    llShouliView.setOnClickListener(null);
    llShouliView = null;
    llShixiaoView.setOnClickListener(null);
    llShixiaoView = null;
    llQuxiaoView.setOnClickListener(null);
    llQuxiaoView = null;
    hotMessageView.setOnClickListener(null);
    hotMessageView = null;
  }
}
