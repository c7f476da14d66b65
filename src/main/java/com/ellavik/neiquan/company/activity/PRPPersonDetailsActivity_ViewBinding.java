/*
 * Binds PRPPersonDetailsActivity's views for ButterKnife. Each annotated field is looked up by id
 * in the source view and cast to its declared type. The five views tied to onClick forward their
 * clicks to that single method, which tells them apart by view id. unbind undoes both steps,
 * clearing the activity's fields and detaching the listeners, and may be called only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PRPPersonDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PRPPersonDetailsActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View backView;

  private View completeView;

  private View jobView;

  private View sexView;

  private View birthdayView;

  @UiThread
  public PRPPersonDetailsActivity_ViewBinding(PRPPersonDetailsActivity target) {
    // Activity form: the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PRPPersonDetailsActivity_ViewBinding(final PRPPersonDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks in quick succession, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCommpanyName = Utils.findRequiredViewAsType(source, R.id.et_commpanyname, "field 'etCommpanyName'", EditText.class);
    target.etMyName = Utils.findRequiredViewAsType(source, R.id.et_myname, "field 'etMyName'", EditText.class);
    // The view with id tv_job is cast to EditText and bound to etJob, so the layout must use an
    // EditText there.
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'etJob' and method 'onClick'");
    target.etJob = Utils.castView(view, R.id.tv_job, "field 'etJob'", EditText.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'onClick'");
    target.etSex = Utils.castView(view, R.id.et_sex, "field 'etSex'", EditText.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_myname, "field 'rlName'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", EditText.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.sw, "field 'aSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PRPPersonDetailsActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.etCommpanyName = null;
    target.etMyName = null;
    target.etJob = null;
    target.etAge = null;
    target.etSex = null;
    target.rlName = null;
    target.etContent = null;
    target.tvBirthday = null;
    target.aSwitch = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
  }
}
