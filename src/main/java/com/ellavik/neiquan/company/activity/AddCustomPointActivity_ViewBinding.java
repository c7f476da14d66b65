/*
 * Wires AddCustomPointActivity to its layout using ButterKnife helpers. The constructor looks up
 * each required view by id and casts it into the activity's matching field. For clickable views it
 * also installs a DebouncingOnClickListener that forwards to target.onClick. Views that get a
 * listener are kept in this object's own fields so unbind can detach them later. The activity's
 * fields are filled only after construction and set back to null by unbind, which may run once; a
 * second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class AddCustomPointActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a repeated call.
   */
  private AddCustomPointActivity target;

  /**
   * Each view field below keeps a reference to one view that received a click listener, so unbind
   * can remove the listeners. This includes btn_save and tv_select_luyin, which have no matching
   * activity field.
   */
  private View view7f090c30;

  private View view7f090ef2;

  private View view7f090f7f;

  private View view7f090f4d;

  private View view7f090f4f;

  private View view7f090c37;

  private View view7f090a16;

  private View view7f09084c;

  private View view7f090142;

  private View view7f090f48;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs. Otherwise the required ids are not found and the lookup fails.
   */
  public AddCustomPointActivity_ViewBinding(AddCustomPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCustomPointActivity_ViewBinding(final AddCustomPointActivity target, View source) {
    this.target = target;

    // Reused for each lookup that both fills a field and registers a click: the same instance is
    // cast into the field, stored here and given a listener.
    View view;
    // The description string only feeds the error message raised when the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // The debouncing listener ignores a click that arrives before the previous click's handling
    // has returned to the main loop, so a rapid double tap reaches onClick once. Every listener
    // here forwards to the same target.onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are fetched and type-checked in one step and get no listener, so this
    // object keeps no field for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view7f090ef2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strategy, "field 'tvStrategy' and method 'onClick'");
    target.tvStrategy = Utils.castView(view, R.id.tv_strategy, "field 'tvStrategy'", TextView.class);
    view7f090f7f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onClick'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view7f090f4d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onClick'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    view7f090f4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The activity field is an EditText although the id reads tv_follow_money; the cast checks the
    // real view type, so the layout must hold an EditText under that id.
    target.etFollowMoney = Utils.findRequiredViewAsType(source, R.id.tv_follow_money, "field 'etFollowMoney'", EditText.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.iv_jiandou, "field 'ivJian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_pay_type, "field 'tvTitlePayType' and method 'onClick'");
    target.tvTitlePayType = Utils.castView(view, R.id.title_pay_type, "field 'tvTitlePayType'", TextView.class);
    view7f090c37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rlRecord' and method 'onClick'");
    target.rlRecord = Utils.castView(view, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    view7f090a16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    view7f09084c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvtxSize = Utils.findRequiredViewAsType(source, R.id.tv_tvsize, "field 'tvtxSize'", TextView.class);
    // These two views only forward clicks and have no activity field, so only the stored view and
    // its listener exist for them.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_luyin, "method 'onClick'");
    view7f090f48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's references are dropped.
    AddCustomPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases the views it holds; after this the activity must not
    // read these fields.
    target.back = null;
    target.title = null;
    target.tvPoint = null;
    target.tvStrategy = null;
    target.tvSelectTime = null;
    target.tvSelectType = null;
    target.etRemark = null;
    target.etFollowMoney = null;
    target.ivJian = null;
    target.tvTitlePayType = null;
    target.rlRecord = null;
    target.popLinear = null;
    target.seekbar = null;
    target.play = null;
    target.current = null;
    target.total = null;
    target.tvtxSize = null;

    // Each anonymous listener holds target, so leaving it on the view would keep the activity
    // reachable from the view hierarchy.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090ef2.setOnClickListener(null);
    view7f090ef2 = null;
    view7f090f7f.setOnClickListener(null);
    view7f090f7f = null;
    view7f090f4d.setOnClickListener(null);
    view7f090f4d = null;
    view7f090f4f.setOnClickListener(null);
    view7f090f4f = null;
    view7f090c37.setOnClickListener(null);
    view7f090c37 = null;
    view7f090a16.setOnClickListener(null);
    view7f090a16 = null;
    view7f09084c.setOnClickListener(null);
    view7f09084c = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090f48.setOnClickListener(null);
    view7f090f48 = null;
  }
}
