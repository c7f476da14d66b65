/*
 * Connects CalculatorActivity's annotated fields and its back-button handler to views in the
 * inflated layout, and undoes that in unbind. The constructor looks up each id under a root view,
 * casts the view to the declared type and assigns the field. unbind clears every field and the
 * stored click target, and it may be called only once.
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

public class CalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private CalculatorActivity target;

  /**
   * Kept only so unbind can detach the click listener from it.
   */
  private View viewTitleBack;

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run
    // when the binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing, naming both the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // Back-arrow clicks are forwarded to the activity's onClick through ButterKnife's debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.etYeji = Utils.findRequiredViewAsType(source, R.id.et_dachengyeji, "field 'etYeji'", EditText.class);
    target.etJianjun = Utils.findRequiredViewAsType(source, R.id.et_jianjun, "field 'etJianjun'", EditText.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
    target.etChengjiaolv = Utils.findRequiredViewAsType(source, R.id.et_chengjiaolv, "field 'etChengjiaolv'", EditText.class);
    target.tvJieTOnglaing = Utils.findRequiredViewAsType(source, R.id.tv_jietongliang, "field 'tvJieTOnglaing'", TextView.class);
    target.etJietonglv = Utils.findRequiredViewAsType(source, R.id.et_jietonglv, "field 'etJietonglv'", EditText.class);
    target.tvBodaliang = Utils.findRequiredViewAsType(source, R.id.tv_bodaliang, "field 'tvBodaliang'", TextView.class);
    target.etGonngzuoTianshu = Utils.findRequiredViewAsType(source, R.id.et_gongzuotianshu, "field 'etGonngzuoTianshu'", EditText.class);
    target.tvTianJIetongliang = Utils.findRequiredViewAsType(source, R.id.tv_tianjietongliang, "field 'tvTianJIetongliang'", TextView.class);
    target.tvTianBodaliang = Utils.findRequiredViewAsType(source, R.id.tv_tianbodaliang, "field 'tvTianBodaliang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorActivity target = this.target;
    // A second unbind call fails fast instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etYeji = null;
    target.etJianjun = null;
    target.tvJianshu = null;
    target.etChengjiaolv = null;
    target.tvJieTOnglaing = null;
    target.etJietonglv = null;
    target.tvBodaliang = null;
    target.etGonngzuoTianshu = null;
    target.tvTianJIetongliang = null;
    target.tvTianBodaliang = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
