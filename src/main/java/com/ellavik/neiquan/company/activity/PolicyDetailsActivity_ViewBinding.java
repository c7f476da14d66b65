/*
 * Connects a policy-details screen's layout views to fields of PolicyDetailsActivity and routes
 * their clicks to that activity, then undoes both on request. The constructor looks up each view
 * by resource id in a root view, casts it to the declared widget type, and stores it in the
 * activity's field; for clickable views it also keeps its own reference and attaches a listener
 * that calls the activity's single onClick(View). unbind() reverses this, nulling the activity's
 * fields and detaching the listeners. The constructor must run first, and unbind() may run only
 * once per instance.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * Holds the bindings for one activity instance and releases them through the Unbinder contract.
 */
public class PolicyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; becomes null in unbind(), which is how a second unbind() call is detected.
   */
  private PolicyDetailsActivity target;

  /**
   * These 17 fields hold the clickable views separately from the activity's fields, so unbind()
   * can still reach them to remove listeners after it has nulled the activity's references.
   */
  private View titleBackView;
  private View addTouBaoRenView;
  private View addBeiTouBaoRenView;
  private View addShouYiRenView;
  private View addNewBeneficiaryView;
  private View tvAView;
  private View tvBView;
  private View tvCView;
  private View tvDView;
  private View titleCompleteView;
  private View rlPayFeesTypeView;
  private View rlTimeView;
  private View btnSaveView;
  private View policyImgView;
  private View ivCheckView;
  private View rlTouBaoRenView;
  private View rBeibaoxianrenView;

  /**
   * Searches the whole window from the decor view, so the activity's content view must already be
   * set; otherwise the first required lookup fails and throws.
   */
  @UiThread
  public PolicyDetailsActivity_ViewBinding(PolicyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root; every lookup below is required, so one missing id or wrong
   * widget type aborts the whole constructor with an exception and leaves no usable binding.
   */
  @UiThread
  public PolicyDetailsActivity_ViewBinding(final PolicyDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, cast, storage and
    // listener setup.
    View view;
    // The description string only feeds the error message thrown when R.id.title_back is absent
    // from source, naming both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout declares a different type.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // processed, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click lands in this one method, so the activity has to tell the source apart
        // itself, for example by v.getId().
        target.onClick(v);
      }
    });
    // Views bound only as fields get no listener here, so any click behavior for them must be set
    // up elsewhere.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // The layout must declare an EditText under R.id.tv_name despite the id prefix; a TextView
    // there would fail the type check and throw.
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'etType'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'etPrice'", EditText.class);
    target.etTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_time_price, "field 'etTimePrice'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_insurance_time, "field 'tvTime'", TextView.class);
    target.etPriceTime = Utils.findRequiredViewAsType(source, R.id.tv_time_pay_type, "field 'etPriceTime'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.ivPokucyHolderAvatar = Utils.findRequiredViewAsType(source, R.id.iv_pokucyHolder_avatar, "field 'ivPokucyHolderAvatar'", ImageView.class);
    target.tvPolicyHolderName = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_name, "field 'tvPolicyHolderName'", TextView.class);
    target.tvPolicyHolderIdumber = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_idnumber, "field 'tvPolicyHolderIdumber'", TextView.class);
    target.tvPolucyHolderPhone = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_phone, "field 'tvPolucyHolderPhone'", TextView.class);
    target.tvPolicyolderEmail = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_email, "field 'tvPolicyolderEmail'", TextView.class);
    target.tvPolicyHolderAddress = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_address, "field 'tvPolicyHolderAddress'", TextView.class);
    target.ivInsuredAvatar = Utils.findRequiredViewAsType(source, R.id.iv_insured_avatar, "field 'ivInsuredAvatar'", ImageView.class);
    target.tvInsuredName = Utils.findRequiredViewAsType(source, R.id.tv_insured_name, "field 'tvInsuredName'", TextView.class);
    target.tvInsuredIdumber = Utils.findRequiredViewAsType(source, R.id.tv_insured_idnumber, "field 'tvInsuredIdumber'", TextView.class);
    target.tvInsuredPhone = Utils.findRequiredViewAsType(source, R.id.tv_insured_phone, "field 'tvInsuredPhone'", TextView.class);
    target.tvInsuredEmail = Utils.findRequiredViewAsType(source, R.id.tv_insured_email, "field 'tvInsuredEmail'", TextView.class);
    target.tvInsuredAddress = Utils.findRequiredViewAsType(source, R.id.tv_insured_address, "field 'tvInsuredAddress'", TextView.class);
    // The RecyclerView is only stored; its adapter and layout manager are not touched by this
    // binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Same four steps as the back button: required lookup, typed store in the activity, own
    // reference for unbind(), then the shared click route.
    view = Utils.findRequiredView(source, R.id.iv_addtoubaoren, "field 'ivAddTouBoaren' and method 'onClick'");
    target.ivAddTouBoaren = Utils.castView(view, R.id.iv_addtoubaoren, "field 'ivAddTouBoaren'", ImageView.class);
    addTouBaoRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addbeitoubaoren, "field 'ivAddBeiTouBoaren' and method 'onClick'");
    target.ivAddBeiTouBoaren = Utils.castView(view, R.id.iv_addbeitoubaoren, "field 'ivAddBeiTouBoaren'", ImageView.class);
    addBeiTouBaoRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addshouyiren, "field 'ivAddShouYiRen' and method 'onClick'");
    target.ivAddShouYiRen = Utils.castView(view, R.id.iv_addshouyiren, "field 'ivAddShouYiRen'", ImageView.class);
    addShouYiRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_new_beneficiary, "field 'ivAddNewBeneficiary' and method 'onClick'");
    target.ivAddNewBeneficiary = Utils.castView(view, R.id.iv_add_new_beneficiary, "field 'ivAddNewBeneficiary'", ImageView.class);
    addNewBeneficiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_a through tv_d are four separately bound text views that all reach the same onClick, so
    // any choice between them is made there from the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_a, "field 'tvA' and method 'onClick'");
    target.tvA = Utils.castView(view, R.id.tv_a, "field 'tvA'", TextView.class);
    tvAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b, "field 'tvB' and method 'onClick'");
    target.tvB = Utils.castView(view, R.id.tv_b, "field 'tvB'", TextView.class);
    tvBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c, "field 'tvC' and method 'onClick'");
    target.tvC = Utils.castView(view, R.id.tv_c, "field 'tvC'", TextView.class);
    tvCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_d, "field 'tvD' and method 'onClick'");
    target.tvD = Utils.castView(view, R.id.tv_d, "field 'tvD'", TextView.class);
    tvDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title bar's complete view is clickable and is stored both in tvComplete and in
    // titleCompleteView.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvIsme is bound without a click listener, so taps on it are not forwarded to onClick by this
    // code.
    target.tvIsme = Utils.findRequiredViewAsType(source, R.id.tv_isme, "field 'tvIsme'", TextView.class);
    // Bound as a RelativeLayout, so the layout's element at R.id.rl_payfees_type must be that type
    // or a subclass of it.
    view = Utils.findRequiredView(source, R.id.rl_payfees_type, "field 'rlPayFeeType' and method 'onClick'");
    target.rlPayFeeType = Utils.castView(view, R.id.rl_payfees_type, "field 'rlPayFeeType'", RelativeLayout.class);
    rlPayFeesTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike rl_payfees_type just above, rlPayfeesTime gets no listener and is only a field
    // reference.
    target.rlPayfeesTime = Utils.findRequiredViewAsType(source, R.id.rl_payfees_time, "field 'rlPayfeesTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two views that follow are bound as fields only, with no click forwarding.
    target.tvZhuangTai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangTai'", TextView.class);
    target.linZhuangTai = Utils.findRequiredViewAsType(source, R.id.ll_zhuangtai, "field 'linZhuangTai'", LinearLayout.class);
    // The save button follows the same clickable pattern and also goes through the shared onClick,
    // not a dedicated handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two more text views that are stored only, with no click forwarding.
    target.tvTimeDanWei = Utils.findRequiredViewAsType(source, R.id.tv_time_danwei, "field 'tvTimeDanWei'", TextView.class);
    target.tvPriceDanWei = Utils.findRequiredViewAsType(source, R.id.tv_price_danwei, "field 'tvPriceDanWei'", TextView.class);
    // Field name and id differ here: R.id.policy_img is stored as rlPolicyImg and typed as a
    // RelativeLayout, not an image view.
    view = Utils.findRequiredView(source, R.id.policy_img, "field 'rlPolicyImg' and method 'onClick'");
    target.rlPolicyImg = Utils.castView(view, R.id.policy_img, "field 'rlPolicyImg'", RelativeLayout.class);
    policyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivCheck is an ImageView that is also clickable; any toggled state it shows is kept by the
    // activity, not here.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_toubaoren, "field 'rlTouBaoRen' and method 'onClick'");
    target.rlTouBaoRen = Utils.castView(view, R.id.rl_toubaoren, "field 'rlTouBaoRen'", RelativeLayout.class);
    rlTouBaoRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last clickable binding; the field name rBeibaoxianren and id rl_beibaoxianren are paired
    // exactly as written, and unbind() clears both.
    view = Utils.findRequiredView(source, R.id.rl_beibaoxianren, "field 'rBeibaoxianren' and method 'onClick'");
    target.rBeibaoxianren = Utils.castView(view, R.id.rl_beibaoxianren, "field 'rBeibaoxianren'", RelativeLayout.class);
    rBeibaoxianrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the instance field can be cleared before the
    // activity's references are released.
    PolicyDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor so the activity no longer holds the layout's
    // views once unbound.
    target.back = null;
    target.title = null;
    target.tvPayType = null;
    target.etName = null;
    target.etType = null;
    target.etPrice = null;
    target.etTimePrice = null;
    target.tvTime = null;
    target.etPriceTime = null;
    target.tvUnit = null;
    target.ivPokucyHolderAvatar = null;
    target.tvPolicyHolderName = null;
    target.tvPolicyHolderIdumber = null;
    target.tvPolucyHolderPhone = null;
    target.tvPolicyolderEmail = null;
    target.tvPolicyHolderAddress = null;
    target.ivInsuredAvatar = null;
    target.tvInsuredName = null;
    target.tvInsuredIdumber = null;
    target.tvInsuredPhone = null;
    target.tvInsuredEmail = null;
    target.tvInsuredAddress = null;
    target.recyclerView = null;
    target.ivAddTouBoaren = null;
    target.ivAddBeiTouBoaren = null;
    target.ivAddShouYiRen = null;
    target.ivAddNewBeneficiary = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvD = null;
    target.tvComplete = null;
    target.tvIsme = null;
    target.rlPayFeeType = null;
    target.rlPayfeesTime = null;
    target.rlTime = null;
    target.tvZhuangTai = null;
    target.linZhuangTai = null;
    target.btnSave = null;
    target.tvTimeDanWei = null;
    target.tvPriceDanWei = null;
    target.rlPolicyImg = null;
    target.ivCheck = null;
    target.rlTouBaoRen = null;
    target.rBeibaoxianren = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views cannot keep it reachable; nulling the local reference then releases the view from
    // this binding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    addTouBaoRenView.setOnClickListener(null);
    addTouBaoRenView = null;
    addBeiTouBaoRenView.setOnClickListener(null);
    addBeiTouBaoRenView = null;
    addShouYiRenView.setOnClickListener(null);
    addShouYiRenView = null;
    addNewBeneficiaryView.setOnClickListener(null);
    addNewBeneficiaryView = null;
    tvAView.setOnClickListener(null);
    tvAView = null;
    tvBView.setOnClickListener(null);
    tvBView = null;
    tvCView.setOnClickListener(null);
    tvCView = null;
    tvDView.setOnClickListener(null);
    tvDView = null;
    // The remaining clickable views are released in the same two steps, covering all 17 views that
    // received a listener in the constructor.
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    rlPayFeesTypeView.setOnClickListener(null);
    rlPayFeesTypeView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    policyImgView.setOnClickListener(null);
    policyImgView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    rlTouBaoRenView.setOnClickListener(null);
    rlTouBaoRenView = null;
    // Last of the 17; after this, the binding references neither the activity nor any of its
    // views.
    rBeibaoxianrenView.setOnClickListener(null);
    rBeibaoxianrenView = null;
  }
}
