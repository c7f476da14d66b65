/*
 * Connects TestQuestionActivity's annotated fields to the views in its layout. It covers the title
 * bar, five play icon, seek bar, time label and audio container sets, two recycler views, a grade
 * panel and several labels. Only the back, top and next views get click listeners, and each one
 * sends its clicks to target.onClick. unbind nulls every bound field, removes the three listeners
 * and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TestQuestionActivity_ViewBinding implements Unbinder {
  private TestQuestionActivity target;

  /**
   * Holds the back view so that unbind can detach its listener.
   */
  private View view7f1102df;

  /**
   * Holds the view bound as btnTop so that its listener can be removed in unbind.
   */
  private View view7f1101dd;

  /**
   * Holds the view bound as btnNext so that its listener can be removed in unbind.
   */
  private View view7f1101dc;

  @UiThread
  public TestQuestionActivity_ViewBinding(TestQuestionActivity target) {
    // The decor view is the lookup root, so this constructor needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestQuestionActivity_ViewBinding(final TestQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout missing any of these ids fails at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f1102df = view;
    // The debounce drops rapid repeat taps, so one tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The play icons, seek bars and audio containers are bound in parallel sets with suffixes none
    // and 1 to 4; code that changes one set should keep the ids of all five in line.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.testquest_play, "field 'ivPlay'", ImageView.class);
    target.ivPlay1 = Utils.findRequiredViewAsType(source, R.id.testquest_play1, "field 'ivPlay1'", ImageView.class);
    target.ivPlay2 = Utils.findRequiredViewAsType(source, R.id.testquest_play2, "field 'ivPlay2'", ImageView.class);
    target.ivPlay3 = Utils.findRequiredViewAsType(source, R.id.testquest_play3, "field 'ivPlay3'", ImageView.class);
    target.ivPlay4 = Utils.findRequiredViewAsType(source, R.id.testquest_play4, "field 'ivPlay4'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar, "field 'seekBar'", SeekBar.class);
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar1, "field 'seekBar1'", SeekBar.class);
    target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar2, "field 'seekBar2'", SeekBar.class);
    target.seekBar3 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar3, "field 'seekBar3'", SeekBar.class);
    target.seekBar4 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar4, "field 'seekBar4'", SeekBar.class);
    // The field btnTop is bound to testquset_top and btnNext to testquset_next, and both share the
    // activity's onClick with back.
    view = Utils.findRequiredView(source, R.id.testquset_top, "field 'btnTop' and method 'onClick'");
    target.btnTop = Utils.castView(view, R.id.testquset_top, "field 'btnTop'", Button.class);
    view7f1101dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testquset_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.testquset_next, "field 'btnNext'", Button.class);
    view7f1101dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time labels are bound in two groups: tvTime, tvTime1, tvTimea2, tvTime3 and tvTime4,
    // then tvTime2 and tvTime21 to tvTime24. Each field maps to the id with the same suffix.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.testquest_time, "field 'tvTime'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.testquest_time1, "field 'tvTime1'", TextView.class);
    target.tvTimea2 = Utils.findRequiredViewAsType(source, R.id.testquest_timea2, "field 'tvTimea2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.testquest_time3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.testquest_time4, "field 'tvTime4'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.testquest_time2, "field 'tvTime2'", TextView.class);
    target.tvTime21 = Utils.findRequiredViewAsType(source, R.id.testquest_time21, "field 'tvTime21'", TextView.class);
    target.tvTime22 = Utils.findRequiredViewAsType(source, R.id.testquest_time22, "field 'tvTime22'", TextView.class);
    target.tvTime23 = Utils.findRequiredViewAsType(source, R.id.testquest_time23, "field 'tvTime23'", TextView.class);
    target.tvTime24 = Utils.findRequiredViewAsType(source, R.id.testquest_time24, "field 'tvTime24'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.testquesition_in, "field 'tvIn'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.testquesition_all, "field 'tvAll'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.testquest_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.testquest_type, "field 'tvType'", TextView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.testquesition_ll, "field 'llAudio'", LinearLayout.class);
    target.llAudio1 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll1, "field 'llAudio1'", LinearLayout.class);
    target.llAudio2 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll2, "field 'llAudio2'", LinearLayout.class);
    target.llAudio3 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll3, "field 'llAudio3'", LinearLayout.class);
    target.llAudio4 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll4, "field 'llAudio4'", LinearLayout.class);
    // Both xRecyclerView and rvRadio are plain RecyclerView types, so the layout must declare
    // views that cast to RecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", RecyclerView.class);
    // This layout reuses the testgrade_ll and testgrade_grade ids, which TestGradeActivity also
    // binds, so it can show a grade panel of its own.
    target.llTestGrade = Utils.findRequiredViewAsType(source, R.id.testgrade_ll, "field 'llTestGrade'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.testgrade_grade, "field 'tvGrade'", TextView.class);
    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.testquestion_type, "field 'tvTestType'", TextView.class);
    target.rvRadio = Utils.findRequiredViewAsType(source, R.id.textquestion_radio, "field 'rvRadio'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestQuestionActivity target = this.target;
    // Throws on a second unbind, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivPlay = null;
    target.ivPlay1 = null;
    target.ivPlay2 = null;
    target.ivPlay3 = null;
    target.ivPlay4 = null;
    target.seekBar = null;
    target.seekBar1 = null;
    target.seekBar2 = null;
    target.seekBar3 = null;
    target.seekBar4 = null;
    target.btnTop = null;
    target.btnNext = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.tvTimea2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.tvTime2 = null;
    target.tvTime21 = null;
    target.tvTime22 = null;
    target.tvTime23 = null;
    target.tvTime24 = null;
    target.tvIn = null;
    target.tvAll = null;
    target.tvTitle = null;
    target.tvType = null;
    target.llAudio = null;
    target.llAudio1 = null;
    target.llAudio2 = null;
    target.llAudio3 = null;
    target.llAudio4 = null;
    target.xRecyclerView = null;
    target.llTestGrade = null;
    target.tvGrade = null;
    target.tvTestType = null;
    target.rvRadio = null;

    // Only these three views have listeners to remove; the remaining fields are simply nulled
    // above.
    view7f1102df.setOnClickListener(null);
    view7f1102df = null;
    view7f1101dd.setOnClickListener(null);
    view7f1101dd = null;
    view7f1101dc.setOnClickListener(null);
    view7f1101dc = null;
  }
}
