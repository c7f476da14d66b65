/*
 * Binds the views of a SearchAcquistionActivity layout into the activity's fields, and sends
 * clicks on 24 views to the activity's single onClick(View) handler, which must tell them apart by
 * id. The two-argument constructor looks up every view under one root view and stores it in a
 * target field. For each clickable view it also keeps the view in a private field so the listener
 * can be removed later. unbind() reverses this by nulling every target field and detaching each
 * stored listener. Construction needs the layout already in place, and unbind() may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * Implementing Unbinder gives the owner one unbind() call to release everything. The only state is
 * the activity reference and the views that carry listeners.
 */
public class SearchAcquistionActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(). A null value is how unbind() detects that
   * it is being called a second time.
   */
  private SearchAcquistionActivity target;

  /**
   * Each view-prefixed field keeps exactly one view that got a click listener, so unbind() can
   * call setOnClickListener(null) on precisely those views. Views bound only to an activity field
   * are not kept here.
   */
  private View view2131821279;

  private View view2131822269;

  private View view2131822270;

  private View view2131822271;

  private View view2131821784;

  private View view2131821783;

  private View view2131821759;

  private View view2131821758;

  private View view2131821761;

  private View view2131821760;

  private View view2131821762;

  private View view2131821763;

  private View view2131821764;

  private View view2131821765;

  private View view2131821766;

  private View view2131821768;

  private View view2131821769;

  private View view2131821771;

  private View view2131821660;

  private View view2131821661;

  private View view2131822275;

  private View view2131822276;

  private View view2131821776;

  private View view2131821777;

  @UiThread
  public SearchAcquistionActivity_ViewBinding(SearchAcquistionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAcquistionActivity_ViewBinding(final SearchAcquistionActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each view that both fills a field and gets a listener.
    // The view is found untyped, then cast, then stored and wired.
    View view;
    // The description string only feeds the error message. It names both the field and the method
    // because this view is needed for both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // Kept so unbind() can detach the listener. Without this, the listener, which captures target,
    // would stay on the view after release.
    view2131821279 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once. doClick only forwards the clicked view, because every
    // listener here calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that need no listener use the combined find-and-cast helper and are not remembered.
    // For these, unbind() only has to null the target field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view2131822269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.linPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'linPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view2131822270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClick'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    view2131822271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.linBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'linBusiness'", LinearLayout.class);
    // The class passed here must match the field's declared type, not its name. For example,
    // tvName and etIdNumber are EditText while etMarriage is a TextView. Changing a widget in the
    // layout therefore means changing both the field type and this class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etMarriage = Utils.findRequiredViewAsType(source, R.id.et_marriage, "field 'etMarriage'", TextView.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_time_idnumber, "field 'etIdNumber'", EditText.class);
    target.tvLowStarttiem = Utils.findRequiredViewAsType(source, R.id.et_starttime, "field 'tvLowStarttiem'", EditText.class);
    target.tvTimeHeiht = Utils.findRequiredViewAsType(source, R.id.tv_time_height, "field 'tvTimeHeiht'", EditText.class);
    // This date field and its neighbours are bound as TextView with a click listener, not as
    // EditText. Their text changes through whatever onClick does with the click.
    view = Utils.findRequiredView(source, R.id.et_brithday_starttime, "field 'tvBrithdayStarttime' and method 'onClick'");
    target.tvBrithdayStarttime = Utils.castView(view, R.id.et_brithday_starttime, "field 'tvBrithdayStarttime'", TextView.class);
    view2131821784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_brithday_stoptime, "field 'tvBrithdayStopTIme' and method 'onClick'");
    target.tvBrithdayStopTIme = Utils.castView(view, R.id.et_brithday_stoptime, "field 'tvBrithdayStopTIme'", TextView.class);
    view2131821783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etTimePhone = Utils.findRequiredViewAsType(source, R.id.tv_time_phone, "field 'etTimePhone'", EditText.class);
    target.etFixPhne = Utils.findRequiredViewAsType(source, R.id.tv_fix_phone, "field 'etFixPhne'", EditText.class);
    target.etTimeAddess = Utils.findRequiredViewAsType(source, R.id.tv_time_address, "field 'etTimeAddess'", EditText.class);
    target.etFllowNumber = Utils.findRequiredViewAsType(source, R.id.tv_follow_number, "field 'etFllowNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_follow_starttime, "field 'tvFollowStartTime' and method 'onClick'");
    target.tvFollowStartTime = Utils.castView(view, R.id.et_follow_starttime, "field 'tvFollowStartTime'", TextView.class);
    view2131821759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_stoptime, "field 'tvFollowStopTime' and method 'onClick'");
    target.tvFollowStopTime = Utils.castView(view, R.id.tv_follow_stoptime, "field 'tvFollowStopTime'", TextView.class);
    view2131821758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_make_starttime, "field 'tvMakeStartTime' and method 'onClick'");
    target.tvMakeStartTime = Utils.castView(view, R.id.et_make_starttime, "field 'tvMakeStartTime'", TextView.class);
    view2131821761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_make_stoptime, "field 'tvMakeStopTime' and method 'onClick'");
    target.tvMakeStopTime = Utils.castView(view, R.id.et_make_stoptime, "field 'tvMakeStopTime'", TextView.class);
    view2131821760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djs, "field 'tvDjs' and method 'onClick'");
    // These CheckBox views get an OnClickListener rather than a checked-change listener. A
    // CheckBox toggles its own checked state before its click listener runs, so onClick sees the
    // new state.
    target.tvDjs = Utils.castView(view, R.id.tv_djs, "field 'tvDjs'", CheckBox.class);
    view2131821762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xqfx, "field 'tvXqfx' and method 'onClick'");
    target.tvXqfx = Utils.castView(view, R.id.tv_xqfx, "field 'tvXqfx'", CheckBox.class);
    view2131821763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dcc, "field 'tvDcc' and method 'onClick'");
    target.tvDcc = Utils.castView(view, R.id.tv_dcc, "field 'tvDcc'", CheckBox.class);
    view2131821764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dzjs, "field 'tvDzjs' and method 'onClick'");
    target.tvDzjs = Utils.castView(view, R.id.tv_dzjs, "field 'tvDzjs'", CheckBox.class);
    view2131821765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djb, "field 'tvDjb' and method 'onClick'");
    target.tvDjb = Utils.castView(view, R.id.tv_djb, "field 'tvDjb'", CheckBox.class);
    view2131821766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zj, "field 'tvzj' and method 'onClick'");
    target.tvzj = Utils.castView(view, R.id.tv_zj, "field 'tvzj'", CheckBox.class);
    view2131821768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zjs, "field 'tvZjs' and method 'onClick'");
    target.tvZjs = Utils.castView(view, R.id.tv_zjs, "field 'tvZjs'", CheckBox.class);
    view2131821769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onClick'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", CheckBox.class);
    view2131821771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onClick'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", CheckBox.class);
    view2131821660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low, "field 'tvLow' and method 'onClick'");
    target.tvLow = Utils.castView(view, R.id.tv_low, "field 'tvLow'", CheckBox.class);
    view2131821661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The inputs after the check boxes are looked up only as fields, with no listener.
    target.etZjs = Utils.findRequiredViewAsType(source, R.id.et_zjs, "field 'etZjs'", EditText.class);
    target.etCjjs = Utils.findRequiredViewAsType(source, R.id.et_cjjs, "field 'etCjjs'", EditText.class);
    target.etBfje = Utils.findRequiredViewAsType(source, R.id.et_bfje, "field 'etBfje'", EditText.class);
    // The last four ids are bound only for clicks, with no activity field. Their description
    // mentions just the method, and their views live solely in the stored fields.
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "method 'onClick'");
    view2131822275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131822276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view2131821776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_marriage, "method 'onClick'");
    view2131821777 = view;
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
    SearchAcquistionActivity target = this.target;
    // A second call throws instead of silently doing nothing. The local copy lets the fields be
    // cleared after this.target itself is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the per-field work, so a repeat call is rejected even if a later line fails.
    this.target = null;

    // Clearing every bound field stops the activity from holding views after release. Activity
    // code that touches these fields afterwards will read null.
    target.back = null;
    target.title = null;
    target.tvPerson = null;
    target.linPerson = null;
    target.tvContact = null;
    target.llContact = null;
    target.tvBusiness = null;
    target.linBusiness = null;
    target.tvName = null;
    target.tvSex = null;
    target.etMarriage = null;
    target.etIdNumber = null;
    target.tvLowStarttiem = null;
    target.tvTimeHeiht = null;
    target.tvBrithdayStarttime = null;
    target.tvBrithdayStopTIme = null;
    target.etTimePhone = null;
    target.etFixPhne = null;
    target.etTimeAddess = null;
    target.etFllowNumber = null;
    target.tvFollowStartTime = null;
    target.tvFollowStopTime = null;
    target.tvMakeStartTime = null;
    target.tvMakeStopTime = null;
    target.tvDjs = null;
    target.tvXqfx = null;
    target.tvDcc = null;
    target.tvDzjs = null;
    target.tvDjb = null;
    target.tvzj = null;
    target.tvZjs = null;
    target.tvHeight = null;
    target.tvCenter = null;
    target.tvLow = null;
    target.etZjs = null;
    target.etCjjs = null;
    target.etBfje = null;

    // Listeners are removed because each one captures target. All 24 stored views are non-null
    // here, since a constructed binding has assigned every one of them.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131822269.setOnClickListener(null);
    view2131822269 = null;
    view2131822270.setOnClickListener(null);
    view2131822270 = null;
    view2131822271.setOnClickListener(null);
    view2131822271 = null;
    view2131821784.setOnClickListener(null);
    view2131821784 = null;
    view2131821783.setOnClickListener(null);
    view2131821783 = null;
    view2131821759.setOnClickListener(null);
    view2131821759 = null;
    view2131821758.setOnClickListener(null);
    view2131821758 = null;
    view2131821761.setOnClickListener(null);
    view2131821761 = null;
    view2131821760.setOnClickListener(null);
    view2131821760 = null;
    view2131821762.setOnClickListener(null);
    view2131821762 = null;
    view2131821763.setOnClickListener(null);
    view2131821763 = null;
    view2131821764.setOnClickListener(null);
    view2131821764 = null;
    view2131821765.setOnClickListener(null);
    view2131821765 = null;
    view2131821766.setOnClickListener(null);
    view2131821766 = null;
    view2131821768.setOnClickListener(null);
    view2131821768 = null;
    view2131821769.setOnClickListener(null);
    view2131821769 = null;
    view2131821771.setOnClickListener(null);
    view2131821771 = null;
    view2131821660.setOnClickListener(null);
    view2131821660 = null;
    view2131821661.setOnClickListener(null);
    view2131821661 = null;
    view2131822275.setOnClickListener(null);
    view2131822275 = null;
    view2131822276.setOnClickListener(null);
    view2131822276 = null;
    view2131821776.setOnClickListener(null);
    view2131821776 = null;
    view2131821777.setOnClickListener(null);
    view2131821777 = null;
  }
}
