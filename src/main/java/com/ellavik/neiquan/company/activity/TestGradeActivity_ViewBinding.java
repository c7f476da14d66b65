/*
 * Connects TestGradeActivity's annotated fields to the views in its layout by id, and sends clicks
 * on the back, retake and errors views to target.onClick through DebouncingOnClickListener. The
 * three clickable views are kept in fields so that unbind can remove their listeners after it
 * nulls the target's view fields. unbind may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TestGradeActivity_ViewBinding implements Unbinder {
  private TestGradeActivity target;

  /**
   * Holds the back view so that unbind can detach its click listener.
   */
  private View view7f1102df;

  private View view7f1101bc;

  private View view7f1101bd;

  @UiThread
  public TestGradeActivity_ViewBinding(TestGradeActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView or the
    // required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestGradeActivity_ViewBinding(final TestGradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f1102df = view;
    // Repeat clicks that arrive before the debounce resets are dropped, so a double tap cannot
    // start two retakes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.testgrade_tv, "field 'tv'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.testgrade_tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.testgrade_btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.testgrade_btn_next, "field 'btnNext'", Button.class);
    view7f1101bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.testgrade_comment, "field 'tvComment'", TextView.class);
    target.testgradeLL = Utils.findRequiredViewAsType(source, R.id.testgrade_ll, "field 'testgradeLL'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.testgrade_grade, "field 'tvGrade'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.testgrade_gif, "field 'ivGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.testgrade_btn_errors, "field 'btnErrors' and method 'onClick'");
    target.btnErrors = Utils.castView(view, R.id.testgrade_btn_errors, "field 'btnErrors'", Button.class);
    view7f1101bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestGradeActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tv = null;
    target.tv2 = null;
    target.btnNext = null;
    target.tvComment = null;
    target.testgradeLL = null;
    target.tvGrade = null;
    target.ivGif = null;
    target.btnErrors = null;

    // Clearing the listeners stops the views from keeping a reference to the finished activity
    // through the anonymous listener.
    view7f1102df.setOnClickListener(null);
    view7f1102df = null;
    view7f1101bc.setOnClickListener(null);
    view7f1101bc = null;
    view7f1101bd.setOnClickListener(null);
    view7f1101bd = null;
  }
}
