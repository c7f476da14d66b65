/*
 * Finds each annotated view of OwnerMangerActivity inside a source view, casts it to the field's
 * type and stores it on the activity. Clicks on six of those views are routed to the activity's
 * onClick through debounced listeners. The constructor taking only the activity uses its window's
 * decor view as the source. unbind clears every field and listener. It works once, and a later
 * call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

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
import com.ellavik.neiquan.company.customview.FlowTagLayout;

/**
 * Keeps the activity and each clickable view so that unbind can reach them after binding.
 */
public class OwnerMangerActivity_ViewBinding implements Unbinder {
  private OwnerMangerActivity target;

  /**
   * Each of the six view fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view7f090c30;

  private View view7f090c32;

  private View view7f090b05;

  private View view7f0902b3;

  private View view7f0909f1;

  private View view7f090154;

  public OwnerMangerActivity_ViewBinding(OwnerMangerActivity target) {
    // Delegates with the decor view as the source, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerMangerActivity_ViewBinding(final OwnerMangerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with an error that includes this text, naming both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no listener is kept for
    // them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'title_comlete' and method 'onClick'");
    target.title_comlete = Utils.castView(view, R.id.title_complete, "field 'title_comlete'", TextView.class);
    view7f090c32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_sex, "field 'sp_sex' and method 'onClick'");
    target.sp_sex = Utils.castView(view, R.id.sp_sex, "field 'sp_sex'", RelativeLayout.class);
    view7f090b05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sp_blood gets a field but no click listener, so taps on it never reach onClick.
    target.sp_blood = Utils.findRequiredViewAsType(source, R.id.sp_blood, "field 'sp_blood'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onClick'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two form fields used for the info and certificate texts are bound as EditText, so their
    // declared types must match this.
    target.tv_maincity = Utils.findRequiredViewAsType(source, R.id.tv_maincity, "field 'tv_maincity'", EditText.class);
    target.etMaindata = Utils.findRequiredViewAsType(source, R.id.et_maindata, "field 'etMaindata'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_maincity, "field 'rlMaincity' and method 'onClick'");
    target.rlMaincity = Utils.castView(view, R.id.rl_maincity, "field 'rlMaincity'", RelativeLayout.class);
    view7f0909f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvOfficial = Utils.findRequiredViewAsType(source, R.id.tv_official, "field 'tvOfficial'", EditText.class);
    target.tvConstellaton = Utils.findRequiredViewAsType(source, R.id.tv_constellaton, "field 'tvConstellaton'", EditText.class);
    target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tvBlood'", TextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.rlMainProduct = Utils.findRequiredViewAsType(source, R.id.sp_product, "field 'rlMainProduct'", RelativeLayout.class);
    target.tvMainproduct = Utils.findRequiredViewAsType(source, R.id.tv_mainproduic, "field 'tvMainproduct'", TextView.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_personalins, "field 'etPost'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tvCareer'", TextView.class);
    target.tvAddree = Utils.findRequiredViewAsType(source, R.id.tv_addree, "field 'tvAddree'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The submit button is bound last among the clickable views, and its listener forwards to the
    // same onClick as the others.
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'mFluidLayoutHistory'", FlowTagLayout.class);
    // popLinear is bound last and, like most fields here, has no listener to clear later.
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied and the field is nulled before anything else, so a repeated call hits the
    // null check and throws instead of clearing twice.
    OwnerMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views so they are not used after
    // unbinding.
    target.back = null;
    target.title = null;
    target.title_comlete = null;
    target.sp_sex = null;
    target.sp_blood = null;
    target.et_address = null;
    target.tv_maincity = null;
    target.etMaindata = null;
    target.rlMaincity = null;
    target.tvSex = null;
    target.tvOfficial = null;
    target.tvConstellaton = null;
    target.tvBlood = null;
    target.etAge = null;
    target.rlMainProduct = null;
    target.tvMainproduct = null;
    target.etPost = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvCareer = null;
    target.tvAddree = null;
    target.tvCertificate = null;
    target.tvInfo = null;
    target.btnSubment = null;
    target.mFluidLayoutHistory = null;
    target.popLinear = null;

    // Removing each listener breaks the reference from the view to the activity that the anonymous
    // listener held. The field is then nulled so the binding keeps no views.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090c32.setOnClickListener(null);
    view7f090c32 = null;
    view7f090b05.setOnClickListener(null);
    view7f090b05 = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f0909f1.setOnClickListener(null);
    view7f0909f1 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
