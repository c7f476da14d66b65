/*
 * Binds PersonCaculationActivity's views for ButterKnife. Every field is found by id in the source
 * view and cast to its declared type. Four views, the back, complete, open and save controls, send
 * their clicks to the activity's onClick, which must branch on the view id. unbind clears every
 * bound field, removes the four click listeners and refuses a second call. The activity's field
 * names and types must match these assignments exactly, because this class writes them directly.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * Assigns the activity's fields directly, so those fields cannot be private and this class sits in
 * the activity's package.
 */
public class PersonCaculationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private PersonCaculationActivity target;

  private View backView;

  private View completeView;

  /**
   * Only views with click handlers are stored; the other bound views need no cleanup beyond
   * nulling the activity's fields.
   */
  private View openView;

  private View saveView;

  @UiThread
  public PersonCaculationActivity_ViewBinding(PersonCaculationActivity target) {
    // Uses the activity's decor view, so ids anywhere in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCaculationActivity_ViewBinding(final PersonCaculationActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate here because the same View is also stored and given a listener;
    // plain fields use findRequiredViewAsType, which does both steps.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of lookups has no effect, because each search starts again from source.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The seven input fields get no listener here, so unbind only has to null them.
    target.etTargeRevenues = Utils.findRequiredViewAsType(source, R.id.et_target_revenues, "field 'etTargeRevenues'", EditText.class);
    target.etPerformanceObject = Utils.findRequiredViewAsType(source, R.id.et_performance_object, "field 'etPerformanceObject'", EditText.class);
    target.etWorkDays = Utils.findRequiredViewAsType(source, R.id.et_workdays, "field 'etWorkDays'", EditText.class);
    target.etPieceNum = Utils.findRequiredViewAsType(source, R.id.et_piece_num, "field 'etPieceNum'", EditText.class);
    target.etCallComple = Utils.findRequiredViewAsType(source, R.id.et_call_comple, "field 'etCallComple'", EditText.class);
    target.etTurnoverRadio = Utils.findRequiredViewAsType(source, R.id.et_turnover_ratio, "field 'etTurnoverRadio'", EditText.class);
    target.etEachTeleTime = Utils.findRequiredViewAsType(source, R.id.et_each_tele_time, "field 'etEachTeleTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onClick'");
    // castView throws if the view with id btn_open is not a Button, naming the field in the
    // message.
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Result views are bound as TextView, so any TextView subclass in the layout passes the cast.
    target.tvMonthQuantity = Utils.findRequiredViewAsType(source, R.id.tv_monthquantity, "field 'tvMonthQuantity'", TextView.class);
    target.tvMonthAmount = Utils.findRequiredViewAsType(source, R.id.tv_monthamout, "field 'tvMonthAmount'", TextView.class);
    target.tvDayAmount = Utils.findRequiredViewAsType(source, R.id.tv_dayamount, "field 'tvDayAmount'", TextView.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_daycallnum, "field 'tvDayNum'", TextView.class);
    target.tvDayCallTime = Utils.findRequiredViewAsType(source, R.id.tv_daycalltime, "field 'tvDayCallTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ids avatar, name and level are bound to fields with other names; the description strings
    // carry the field names for error messages.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
    target.tvBaife1 = Utils.findRequiredViewAsType(source, R.id.tv_baifenh1, "field 'tvBaife1'", TextView.class);
    target.tvBaife2 = Utils.findRequiredViewAsType(source, R.id.tv_baifenh2, "field 'tvBaife2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCaculationActivity target = this.target;
    // Throws on a second call, after target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.complete = null;
    target.title = null;
    target.etTargeRevenues = null;
    target.etPerformanceObject = null;
    target.etWorkDays = null;
    target.etPieceNum = null;
    target.etCallComple = null;
    target.etTurnoverRadio = null;
    target.etEachTeleTime = null;
    target.btnOpen = null;
    target.tvMonthQuantity = null;
    target.tvMonthAmount = null;
    target.tvDayAmount = null;
    target.tvDayNum = null;
    target.tvDayCallTime = null;
    target.btnSave = null;
    target.avatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvBaife1 = null;
    target.tvBaife2 = null;

    // Listeners are removed through the stored views rather than the now-null fields, which is why
    // those views were kept.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    openView.setOnClickListener(null);
    openView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
