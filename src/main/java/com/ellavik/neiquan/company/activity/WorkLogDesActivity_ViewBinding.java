/*
 * Binds WorkLogDesActivity's view fields to views found by resource id under a source view, sends
 * clicks on four of those views to the activity's onClick, and undoes both in unbind. The
 * constructor fills every target field. It also keeps the four clickable views in its own fields
 * so unbind can later detach their listeners. Each lookup is required: a missing id or a view of
 * the wrong class ends construction with an exception whose message names the field. Construction
 * and unbind are marked for the UI thread, and unbind may run only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.ContainsEmojiEditText;

public class WorkLogDesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  private WorkLogDesActivity target;

  /**
   * view7f110812, view7f110827, view7f110308 and view7f1101db hold the time_et, share, title_back
   * and title_complete views, so unbind can remove their click listeners.
   */
  private View view7f110812;

  private View view7f110827;

  private View view7f110308;

  private View view7f1101db;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window; the layout must already be set on the window or the required lookups throw.
   */
  @UiThread
  public WorkLogDesActivity_ViewBinding(WorkLogDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkLogDesActivity_ViewBinding(final WorkLogDesActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, kept in a view field,
    // then given a listener.
    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    // Lookup and cast are split because the raw View is needed both for the field and for the
    // listener; the string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.time_et, "field 'timeEt' and method 'onClick'");
    target.timeEt = Utils.castView(view, R.id.time_et, "field 'timeEt'", TextView.class);
    view7f110812 = view;
    // The library listener suppresses clicks fired in quick succession; doClick forwards the
    // clicked view so the one onClick method can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workdayEt = Utils.findRequiredViewAsType(source, R.id.workday_et, "field 'workdayEt'", EditText.class);
    target.countEt = Utils.findRequiredViewAsType(source, R.id.count_et, "field 'countEt'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.averageEt = Utils.findRequiredViewAsType(source, R.id.average_et, "field 'averageEt'", EditText.class);
    target.phonecountEt = Utils.findRequiredViewAsType(source, R.id.phonecount_et, "field 'phonecountEt'", EditText.class);
    target.phonetimeEt = Utils.findRequiredViewAsType(source, R.id.phonetime_et, "field 'phonetimeEt'", EditText.class);
    target.noticeEt = Utils.findRequiredViewAsType(source, R.id.notice_et, "field 'noticeEt'", EditText.class);
    target.linearEt = Utils.findRequiredViewAsType(source, R.id.linear_et, "field 'linearEt'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.workday = Utils.findRequiredViewAsType(source, R.id.workday, "field 'workday'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.average = Utils.findRequiredViewAsType(source, R.id.average, "field 'average'", TextView.class);
    target.phonecount = Utils.findRequiredViewAsType(source, R.id.phonecount, "field 'phonecount'", TextView.class);
    target.phonetime = Utils.findRequiredViewAsType(source, R.id.phonetime, "field 'phonetime'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view7f110827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f110308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view7f1101db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are looked up as ContainsEmojiEditText, so their declared types in the activity
    // must accept that class.
    target.box7Et = Utils.findRequiredViewAsType(source, R.id.box7_et, "field 'box7Et'", ContainsEmojiEditText.class);
    target.box8Et = Utils.findRequiredViewAsType(source, R.id.box8_et, "field 'box8Et'", ContainsEmojiEditText.class);
    target.box7 = Utils.findRequiredViewAsType(source, R.id.box7, "field 'box7'", TextView.class);
    target.box8 = Utils.findRequiredViewAsType(source, R.id.box8, "field 'box8'", TextView.class);
    target.box9 = Utils.findRequiredViewAsType(source, R.id.box9, "field 'box9'", ContainsEmojiEditText.class);
    target.box10 = Utils.findRequiredViewAsType(source, R.id.box10, "field 'box10'", ContainsEmojiEditText.class);
    target.box11 = Utils.findRequiredViewAsType(source, R.id.box11, "field 'box11'", ContainsEmojiEditText.class);
    // Field names and ids cross here: box12 and box13 take the ids ending in _et, while tvbox12
    // and tvbox13 below take the ids box12 and box13, all four as ContainsEmojiEditText.
    target.box12 = Utils.findRequiredViewAsType(source, R.id.box12_et, "field 'box12'", ContainsEmojiEditText.class);
    target.box13 = Utils.findRequiredViewAsType(source, R.id.box13_et, "field 'box13'", ContainsEmojiEditText.class);
    target.tvbox9 = Utils.findRequiredViewAsType(source, R.id.tv_box9, "field 'tvbox9'", TextView.class);
    target.tvbox10 = Utils.findRequiredViewAsType(source, R.id.tvbox10, "field 'tvbox10'", TextView.class);
    target.tvbox11 = Utils.findRequiredViewAsType(source, R.id.tvbox11, "field 'tvbox11'", TextView.class);
    target.tvbox12 = Utils.findRequiredViewAsType(source, R.id.box12, "field 'tvbox12'", ContainsEmojiEditText.class);
    target.tvbox13 = Utils.findRequiredViewAsType(source, R.id.box13, "field 'tvbox13'", ContainsEmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views are cleared, so a repeated call reaches the exception
    // instead of clearing twice.
    WorkLogDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, so the activity holds no views after unbinding; a
    // field added to the constructor needs a matching line here.
    target.nameEt = null;
    target.timeEt = null;
    target.workdayEt = null;
    target.countEt = null;
    target.priceEt = null;
    target.averageEt = null;
    target.phonecountEt = null;
    target.phonetimeEt = null;
    target.noticeEt = null;
    target.linearEt = null;
    target.name = null;
    target.time = null;
    target.workday = null;
    target.count = null;
    target.price = null;
    target.average = null;
    target.phonecount = null;
    target.phonetime = null;
    target.notice = null;
    target.linear = null;
    target.date = null;
    target.share = null;
    target.popLinear = null;
    target.back = null;
    target.title = null;
    target.complete = null;
    target.box7Et = null;
    target.box8Et = null;
    target.box7 = null;
    target.box8 = null;
    target.box9 = null;
    target.box10 = null;
    target.box11 = null;
    target.box12 = null;
    target.box13 = null;
    target.tvbox9 = null;
    target.tvbox10 = null;
    target.tvbox11 = null;
    target.tvbox12 = null;
    target.tvbox13 = null;

    // Each anonymous listener captures the activity, so listeners are removed before the
    // references are dropped; otherwise the views would keep the activity reachable.
    view7f110812.setOnClickListener(null);
    view7f110812 = null;
    view7f110827.setOnClickListener(null);
    view7f110827 = null;
    view7f110308.setOnClickListener(null);
    view7f110308 = null;
    view7f1101db.setOnClickListener(null);
    view7f1101db = null;
  }
}
