/*
 * Binds the views of a MineFragment layout to that fragment's fields and routes their clicks to
 * it, using ButterKnife's helpers. The constructor looks up each view by id in source and assigns
 * it to a field of the target. Ten clickable views also get a debouncing click listener, and each
 * of those listeners calls the single target.onClick, which must tell them apart by the clicked
 * view's id. Those ten views are kept in fields here so that unbind can detach their listeners.
 * unbind must run once, before the fragment is dropped; a second call throws.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the click listener from the charge row; the other view* fields
   * below serve the same purpose for their rows.
   */
  private View viewCharge;

  private View viewChangePsw;

  private View viewSetting;

  private View viewUser;

  private View viewUsingHelp;

  private View viewAbout;

  private View viewPersonInfo;

  private View viewCheck;

  private View viewMaster;

  private View viewTeamInfo;

  /**
   * Must run on the main thread, because it touches views and installs listeners. Any id missing
   * from source makes the find helpers throw IllegalStateException, with the quoted description in
   * the message, so the layout must contain every id used here.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment field, remembered in a
    // view* field, then given its listener.
    View view;
    target.usericon = Utils.findRequiredViewAsType(source, R.id.mine_usericon, "field 'usericon'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.mine_username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_linear_charge, "field 'chargeLinear' and method 'onClick'");
    target.chargeLinear = Utils.castView(view, R.id.mine_linear_charge, "field 'chargeLinear'", LinearLayout.class);
    viewCharge = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a double tap opens one screen, not two; the anonymous class captures target,
    // which keeps the fragment reachable from the view until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_chnagepsw, "field 'chnagepswLinear' and method 'onClick'");
    target.chnagepswLinear = Utils.castView(view, R.id.mine_linear_chnagepsw, "field 'chnagepswLinear'", LinearLayout.class);
    viewChangePsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_setting, "field 'settingLinear' and method 'onClick'");
    target.settingLinear = Utils.castView(view, R.id.mine_linear_setting, "field 'settingLinear'", LinearLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_user, "field 'userLinear' and method 'onClick'");
    target.userLinear = Utils.castView(view, R.id.mine_linear_user, "field 'userLinear'", RelativeLayout.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_usinghelp, "field 'usinghelp' and method 'onClick'");
    target.usinghelp = Utils.castView(view, R.id.mine_linear_usinghelp, "field 'usinghelp'", LinearLayout.class);
    viewUsingHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_aboutme, "field 'about' and method 'onClick'");
    target.about = Utils.castView(view, R.id.mine_linear_aboutme, "field 'about'", LinearLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_personinfo, "field 'personinfo' and method 'onClick'");
    target.personinfo = Utils.castView(view, R.id.mine_linear_personinfo, "field 'personinfo'", LinearLayout.class);
    viewPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_check, "field 'linChart' and method 'onClick'");
    target.linChart = Utils.castView(view, R.id.mine_linear_check, "field 'linChart'", LinearLayout.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain display views: assigned to fields only, with no listener and no view* field, so unbind
    // just nulls them.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_classnum, "field 'tvClassNum'", TextView.class);
    target.tvTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_topicnum, "field 'tvTopicNum'", TextView.class);
    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_recordnum, "field 'tvRecordNum'", TextView.class);
    target.tvSheNum = Utils.findRequiredViewAsType(source, R.id.tv_shenum, "field 'tvSheNum'", TextView.class);
    target.tvQiehuan = Utils.findRequiredViewAsType(source, R.id.tv_qiehuan, "field 'tvQiehuan'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.master, "field 'tvMaster'", TextView.class);
    target.tvMineMaster = Utils.findRequiredViewAsType(source, R.id.min_tv_master, "field 'tvMineMaster'", TextView.class);
    target.tvMineMasterName = Utils.findRequiredViewAsType(source, R.id.mine_master, "field 'tvMineMasterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_linear_master, "field 'linMaster' and method 'onClick'");
    target.linMaster = Utils.castView(view, R.id.mine_linear_master, "field 'linMaster'", LinearLayout.class);
    viewMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // This row has a click handler but no fragment field, so only the listener is wired and only
    // viewTeamInfo remembers it.
    view = Utils.findRequiredView(source, R.id.mine_linear_teaminfo, "method 'onClick'");
    viewTeamInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Callers overriding this must call super, as required by CallSuper, or the listeners below stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Reading target into a local first lets the null check reject a repeated unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that is being
    // destroyed.
    target.usericon = null;
    target.username = null;
    target.chargeLinear = null;
    target.chnagepswLinear = null;
    target.settingLinear = null;
    target.userLinear = null;
    target.usinghelp = null;
    target.about = null;
    target.personinfo = null;
    target.linChart = null;
    target.tvLevel = null;
    target.tvClassNum = null;
    target.tvTopicNum = null;
    target.tvRecordNum = null;
    target.tvSheNum = null;
    target.tvQiehuan = null;
    target.tvMaster = null;
    target.tvMineMaster = null;
    target.tvMineMasterName = null;
    target.linMaster = null;
    target.tvCheck = null;
    target.popLinear = null;

    // Each listener captured the fragment, so removing it from the view breaks the
    // view-to-fragment reference; every view* field is then nulled as well.
    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewChangePsw.setOnClickListener(null);
    viewChangePsw = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewUsingHelp.setOnClickListener(null);
    viewUsingHelp = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewPersonInfo.setOnClickListener(null);
    viewPersonInfo = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewMaster.setOnClickListener(null);
    viewMaster = null;
    viewTeamInfo.setOnClickListener(null);
    viewTeamInfo = null;
  }
}
