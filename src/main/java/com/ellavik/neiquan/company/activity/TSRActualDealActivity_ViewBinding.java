/*
 * Connects TSRActualDealActivity's input fields, labels and two layout containers to views found
 * by id under a root view. It routes clicks on the back arrow, the submit button and the title-bar
 * complete view to the activity's single onClick. unbind reverses every step: it nulls each field
 * it set and removes the three click listeners, so the activity no longer holds those views or
 * receives their clicks. Each lookup is required, so a layout lacking any listed id fails while
 * binding instead of leaving a null field.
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

public class TSRActualDealActivity_ViewBinding implements Unbinder {
  private TSRActualDealActivity target;

  /**
   * The three clickable views are held apart from the activity's fields so unbind can still reach
   * them to remove their listeners.
   */
  private View viewTitleBack;

  private View viewBtnSubment;

  private View viewTitleComplete;

  @UiThread
  public TSRActualDealActivity_ViewBinding(TSRActualDealActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TSRActualDealActivity_ViewBinding(final TSRActualDealActivity target, View source) {
    // target is stored first so unbind can find the activity later; it also serves as the
    // already-unbound marker.
    this.target = target;

    View view;
    // findRequiredView plus castView both fetches the view and checks that it is an ImageView,
    // keeping the same View for the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // All three listeners forward the tapped view, so onClick must tell back, submit and complete
    // apart by id; the debouncing base class drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Fields are paired with ids as listed, not by matching names, e.g. etTongshi takes
    // et_studyspeedcnum and etTuibaojianshu takes et_zhunkehu; check this map before renaming
    // either side.
    target.etTongshi = Utils.findRequiredViewAsType(source, R.id.et_studyspeedcnum, "field 'etTongshi'", EditText.class);
    target.etTongCi = Utils.findRequiredViewAsType(source, R.id.et_tongci, "field 'etTongCi'", EditText.class);
    target.etTuibaojianshu = Utils.findRequiredViewAsType(source, R.id.et_zhunkehu, "field 'etTuibaojianshu'", EditText.class);
    target.etTuibaoyeji = Utils.findRequiredViewAsType(source, R.id.et_shouli, "field 'etTuibaoyeji'", EditText.class);
    target.etChengbaojianshu = Utils.findRequiredViewAsType(source, R.id.et_chengbaojianshu, "field 'etChengbaojianshu'", EditText.class);
    target.etChengbaobaofei = Utils.findRequiredViewAsType(source, R.id.et_chengbaobaofei, "field 'etChengbaobaofei'", EditText.class);
    // ll_tsr and ll_tl must be LinearLayouts in the layout, since the type check throws on any
    // other view class.
    target.linTsr = Utils.findRequiredViewAsType(source, R.id.ll_tsr, "field 'linTsr'", LinearLayout.class);
    target.llTl = Utils.findRequiredViewAsType(source, R.id.ll_tl, "field 'llTl'", LinearLayout.class);
    target.etYeji = Utils.findRequiredViewAsType(source, R.id.et_yeji, "field 'etYeji'", EditText.class);
    target.etChengjiaoYeji = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etChengjiaoYeji'", EditText.class);
    target.etChengjiaoJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianjun, "field 'etChengjiaoJianshu'", EditText.class);
    // Despite its et prefix, this field is typed and checked as a TextView, as are the tv fields
    // below; an EditText would also pass because it extends TextView.
    target.etCengjiaoJIanjun = Utils.findRequiredViewAsType(source, R.id.et_daykaidanlv, "field 'etCengjiaoJIanjun'", TextView.class);
    target.etBodaliangWeidabiao = Utils.findRequiredViewAsType(source, R.id.et_monthkaidanlv, "field 'etBodaliangWeidabiao'", EditText.class);
    target.etJietonglvWeidabiao = Utils.findRequiredViewAsType(source, R.id.et_jietonglvweidabiao, "field 'etJietonglvWeidabiao'", EditText.class);
    target.etJietongliangWeidabiao = Utils.findRequiredViewAsType(source, R.id.et_jietonglianweidabiao, "field 'etJietongliangWeidabiao'", EditText.class);
    target.etChanjiehouZhudongcucheng1weidabiao = Utils.findRequiredViewAsType(source, R.id.et_chanjiehouweidabiao, "field 'etChanjiehouZhudongcucheng1weidabiao'", EditText.class);
    target.etJinriKaidanlv = Utils.findRequiredViewAsType(source, R.id.et_jinrikaidanlv, "field 'etJinriKaidanlv'", EditText.class);
    target.etYueduleijikaidan = Utils.findRequiredViewAsType(source, R.id.et_yueduleijikaidan, "field 'etYueduleijikaidan'", EditText.class);
    target.etTuibaojianshuTl = Utils.findRequiredViewAsType(source, R.id.et_tuibaojianshu, "field 'etTuibaojianshuTl'", EditText.class);
    target.etTuibaoyejiTl = Utils.findRequiredViewAsType(source, R.id.et_tuibaoyeji, "field 'etTuibaoyejiTl'", EditText.class);
    target.tvTuibaoJianjun = Utils.findRequiredViewAsType(source, R.id.et_tuibaojianjun, "field 'tvTuibaoJianjun'", TextView.class);
    target.tvJingchengbOJianshu = Utils.findRequiredViewAsType(source, R.id.et_jingchengbaojianshu, "field 'tvJingchengbOJianshu'", TextView.class);
    target.tvJingchengbaoYeji = Utils.findRequiredViewAsType(source, R.id.et_jinghcengbaoyeji, "field 'tvJingchengbaoYeji'", TextView.class);
    target.tvjingchengbaoJianjun = Utils.findRequiredViewAsType(source, R.id.et_jingchengbaojianjun_tl, "field 'tvjingchengbaoJianjun'", TextView.class);
    // The submit button's view is looked up once and reused for the field, the saved reference and
    // its click listener.
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    viewBtnSubment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_complete is a TextView that also takes clicks, handled by the same onClick.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvTitleComplete' and method 'onClick'");
    target.tvTitleComplete = Utils.castView(view, R.id.title_complete, "field 'tvTitleComplete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJIetonglv = Utils.findRequiredViewAsType(source, R.id.tv_jietonglv, "field 'tvJIetonglv'", TextView.class);
    target.tvTSRJingChengbaojianshu = Utils.findRequiredViewAsType(source, R.id.tv_topjingchengbaojianshu, "field 'tvTSRJingChengbaojianshu'", TextView.class);
    target.tvjingchengboayeji = Utils.findRequiredViewAsType(source, R.id.et_chengbaoyeji, "field 'tvjingchengboayeji'", TextView.class);
    target.tvJIngchenbaojianjunTSR = Utils.findRequiredViewAsType(source, R.id.tv_jingchengbaojianjun_tsr, "field 'tvJIngchenbaojianjunTSR'", TextView.class);
    target.tvTUibaoJianjunTSR = Utils.findRequiredViewAsType(source, R.id.tv_tuibaojianjun_tsr, "field 'tvTUibaoJianjunTSR'", TextView.class);
    target.tvChengjiaojianjun = Utils.findRequiredViewAsType(source, R.id.tv_chengjiaojianjun, "field 'tvChengjiaojianjun'", TextView.class);
    target.tvChengjiaolv = Utils.findRequiredViewAsType(source, R.id.tv_chengjiaolv, "field 'tvChengjiaolv'", TextView.class);
    target.etJuntong = Utils.findRequiredViewAsType(source, R.id.et_juntong, "field 'etJuntong'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    TSRActualDealActivity target = this.target;
    // Calling unbind twice throws here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a binding added above must be cleared
    // here too, or the activity keeps that view.
    target.back = null;
    target.title = null;
    target.etTongshi = null;
    target.etTongCi = null;
    target.etTuibaojianshu = null;
    target.etTuibaoyeji = null;
    target.etChengbaojianshu = null;
    target.etChengbaobaofei = null;
    target.linTsr = null;
    target.llTl = null;
    target.etYeji = null;
    target.etChengjiaoYeji = null;
    target.etChengjiaoJianshu = null;
    target.etCengjiaoJIanjun = null;
    target.etBodaliangWeidabiao = null;
    target.etJietonglvWeidabiao = null;
    target.etJietongliangWeidabiao = null;
    target.etChanjiehouZhudongcucheng1weidabiao = null;
    target.etJinriKaidanlv = null;
    target.etYueduleijikaidan = null;
    target.etTuibaojianshuTl = null;
    target.etTuibaoyejiTl = null;
    target.tvTuibaoJianjun = null;
    target.tvJingchengbOJianshu = null;
    target.tvJingchengbaoYeji = null;
    target.tvjingchengbaoJianjun = null;
    target.btnSubment = null;
    target.tvTitleComplete = null;
    target.tvJIetonglv = null;
    target.tvTSRJingChengbaojianshu = null;
    target.tvjingchengboayeji = null;
    target.tvJIngchenbaojianjunTSR = null;
    target.tvTUibaoJianjunTSR = null;
    target.tvChengjiaojianjun = null;
    target.tvChengjiaolv = null;
    target.etJuntong = null;

    // Listeners are removed from the saved views, not the activity fields, because those fields
    // were nulled just above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBtnSubment.setOnClickListener(null);
    viewBtnSubment = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
  }
}
