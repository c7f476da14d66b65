/*
 * Connects CheckTrainingNumActivity's annotated fields and its back-button handler to the views in
 * its layout, and later disconnects them. The constructor looks up each view by id in the source
 * view, casts it to the field's type, and assigns it directly to the activity's package-private
 * fields. unbind nulls those fields and removes the click listener so the views are no longer
 * referenced.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CheckTrainingNumActivity_ViewBinding implements Unbinder {
  private CheckTrainingNumActivity target;

  /**
   * Keeps the back button so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View view7f110308;

  @UiThread
  public CheckTrainingNumActivity_ViewBinding(CheckTrainingNumActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be somewhere in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckTrainingNumActivity_ViewBinding(final CheckTrainingNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f110308 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the activity's
    // onClick, which finishes the screen on R.id.title_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each findRequiredViewAsType fails at bind time if the id is missing or the view is not the
    // stated class, rather than leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_topicnum, "field 'tvTopicNum'", TextView.class);
    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_recordnum, "field 'tvRecordNum'", TextView.class);
    target.tvTopicRectitationNum = Utils.findRequiredViewAsType(source, R.id.tv_topicrectitationnum, "field 'tvTopicRectitationNum'", TextView.class);
    target.tvRecordCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_recordchecknum, "field 'tvRecordCheckNum'", TextView.class);
    target.tvImprovmentNum = Utils.findRequiredViewAsType(source, R.id.tv_improvmentnum, "field 'tvImprovmentNum'", TextView.class);
    target.tvPaperNum = Utils.findRequiredViewAsType(source, R.id.tv_papernum, "field 'tvPaperNum'", TextView.class);
    target.tvStudySpeedcNum = Utils.findRequiredViewAsType(source, R.id.tv_studyspeedcnum, "field 'tvStudySpeedcNum'", TextView.class);
    target.tvZNum = Utils.findRequiredViewAsType(source, R.id.tv_znum, "field 'tvZNum'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'radioThisDay'", RadioButton.class);
    target.radioThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'radioThisWeek'", RadioButton.class);
    target.radioThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'radioThisMonth'", RadioButton.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_alll, "field 'radioAll'", RadioButton.class);
    target.radioYestarday = Utils.findRequiredViewAsType(source, R.id.radio_yestarday, "field 'radioYestarday'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckTrainingNumActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTopicNum = null;
    target.tvRecordNum = null;
    target.tvTopicRectitationNum = null;
    target.tvRecordCheckNum = null;
    target.tvImprovmentNum = null;
    target.tvPaperNum = null;
    target.tvStudySpeedcNum = null;
    target.tvZNum = null;
    target.radioGroup = null;
    target.radioThisDay = null;
    target.radioThisWeek = null;
    target.radioThisMonth = null;
    target.radioAll = null;
    target.radioYestarday = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    view7f110308.setOnClickListener(null);
    view7f110308 = null;
  }
}
