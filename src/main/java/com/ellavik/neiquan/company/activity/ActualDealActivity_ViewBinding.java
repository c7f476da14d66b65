/*
 * Binds ActualDealActivity's fields to views in its layout. Clicks on three views (the back arrow,
 * the submit button and the title's complete view) all go to the activity's single onClick, which
 * therefore has to tell them apart by view id. unbind clears every bound field and removes the
 * three listeners in one pass. After that the binding cannot be reused, because a second unbind
 * throws.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ActualDealActivity_ViewBinding implements Unbinder {
  private ActualDealActivity target;

  /**
   * Each of these three fields keeps one clickable view so that unbind can detach its listener. In
   * order, they pair with title_back, btn_subment and title_complete.
   */
  private View view2131821320;

  private View view2131822069;

  private View view2131821019;

  @UiThread
  public ActualDealActivity_ViewBinding(ActualDealActivity target) {
    // Delegates with the decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActualDealActivity_ViewBinding(final ActualDealActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView plus castView because the raw View is also needed to
    // attach the listener. Plain fields use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Field names and ids differ here and below. For example, etTongshi reads et_studyspeedcnum
    // and etChengjiaoYeji reads et_jianshu, so the id argument, not the field name, decides which
    // widget a field holds.
    target.etTongshi = Utils.findRequiredViewAsType(source, R.id.et_studyspeedcnum, "field 'etTongshi'", EditText.class);
    target.etTongCi = Utils.findRequiredViewAsType(source, R.id.et_tongci, "field 'etTongCi'", EditText.class);
    target.etZhunkhu = Utils.findRequiredViewAsType(source, R.id.et_zhunkehu, "field 'etZhunkhu'", EditText.class);
    target.etShouli = Utils.findRequiredViewAsType(source, R.id.et_shouli, "field 'etShouli'", EditText.class);
    target.etChengbaojianshu = Utils.findRequiredViewAsType(source, R.id.et_chengbaojianshu, "field 'etChengbaojianshu'", EditText.class);
    target.etChengbaojianjun = Utils.findRequiredViewAsType(source, R.id.et_chengbaojianjun, "field 'etChengbaojianjun'", EditText.class);
    target.etChengbaobaofei = Utils.findRequiredViewAsType(source, R.id.et_chengbaobaofei, "field 'etChengbaobaofei'", EditText.class);
    // linTsr and llTl are bound as LinearLayout containers rather than input fields.
    target.linTsr = Utils.findRequiredViewAsType(source, R.id.ll_tsr, "field 'linTsr'", LinearLayout.class);
    target.llTl = Utils.findRequiredViewAsType(source, R.id.ll_tl, "field 'llTl'", LinearLayout.class);
    target.etYeji = Utils.findRequiredViewAsType(source, R.id.et_yeji, "field 'etYeji'", EditText.class);
    target.etChengjiaoYeji = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etChengjiaoYeji'", EditText.class);
    target.etChengjiaoJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianjun, "field 'etChengjiaoJianshu'", EditText.class);
    // Cast to TextView rather than EditText, so the activity's field must be declared as TextView
    // or a supertype for this assignment to compile.
    target.etCengjiaoJIanjun = Utils.findRequiredViewAsType(source, R.id.et_daykaidanlv, "field 'etCengjiaoJIanjun'", TextView.class);
    target.etJinriKaidanlv = Utils.findRequiredViewAsType(source, R.id.et_jinrikaidanlv, "field 'etJinriKaidanlv'", EditText.class);
    target.etYueduleijikaidan = Utils.findRequiredViewAsType(source, R.id.et_yueduleijikaidan, "field 'etYueduleijikaidan'", EditText.class);
    target.etTuibaojianshuTl = Utils.findRequiredViewAsType(source, R.id.et_tuibaojianshu, "field 'etTuibaojianshuTl'", EditText.class);
    target.etTuibaoyejiTl = Utils.findRequiredViewAsType(source, R.id.et_tuibaoyeji, "field 'etTuibaoyejiTl'", EditText.class);
    // The submit button gets the same debounced listener as the back arrow and ends in the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    view2131822069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four tv-prefixed fields are bound as TextViews even though their ids begin with et_.
    target.tvTuibaoJianjun = Utils.findRequiredViewAsType(source, R.id.et_tuibaojianjun, "field 'tvTuibaoJianjun'", TextView.class);
    target.tvJingchengbOJianshu = Utils.findRequiredViewAsType(source, R.id.et_jingchengbaojianshu, "field 'tvJingchengbOJianshu'", TextView.class);
    target.tvJingchengbaoYeji = Utils.findRequiredViewAsType(source, R.id.et_jinghcengbaoyeji, "field 'tvJingchengbaoYeji'", TextView.class);
    target.tvjingchengbaoJianjun = Utils.findRequiredViewAsType(source, R.id.et_jingchengbaojianjun_tl, "field 'tvjingchengbaoJianjun'", TextView.class);
    // title_complete is the third click source, stored in view2131821019 for unbind.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvTitleComplete' and method 'onClick'");
    target.tvTitleComplete = Utils.castView(view, R.id.title_complete, "field 'tvTitleComplete'", TextView.class);
    view2131821019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActualDealActivity target = this.target;
    // Throws on a second call, so a double unbind is caught rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the constructor must
    // also be cleared here, or the activity keeps holding that view after unbind.
    target.back = null;
    target.title = null;
    target.etTongshi = null;
    target.etTongCi = null;
    target.etZhunkhu = null;
    target.etShouli = null;
    target.etChengbaojianshu = null;
    target.etChengbaojianjun = null;
    target.etChengbaobaofei = null;
    target.linTsr = null;
    target.llTl = null;
    target.etYeji = null;
    target.etChengjiaoYeji = null;
    target.etChengjiaoJianshu = null;
    target.etCengjiaoJIanjun = null;
    target.etJinriKaidanlv = null;
    target.etYueduleijikaidan = null;
    target.etTuibaojianshuTl = null;
    target.etTuibaoyejiTl = null;
    target.btnSubment = null;
    target.tvTuibaoJianjun = null;
    target.tvJingchengbOJianshu = null;
    target.tvJingchengbaoYeji = null;
    target.tvjingchengbaoJianjun = null;
    target.tvTitleComplete = null;

    // The stored click views are separate from the target's fields, so their listeners are removed
    // here on their own.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131822069.setOnClickListener(null);
    view2131822069 = null;
    view2131821019.setOnClickListener(null);
    view2131821019 = null;
  }
}
