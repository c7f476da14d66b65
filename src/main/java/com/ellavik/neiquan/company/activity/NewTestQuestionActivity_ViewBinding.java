/*
 * Binds NewTestQuestionActivity's fields to views in its layout and sends clicks on three views to
 * the activity's single onClick: the back image and the testquset_top and testquset_next buttons.
 * The title, type, list, two counters and progress bar are looked up as plain fields with no
 * listeners. unbind reverses this. It clears every field, then detaches the three listeners and
 * drops the kept views, and it may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class NewTestQuestionActivity_ViewBinding implements Unbinder {
  private NewTestQuestionActivity target;

  /**
   * These three View fields exist only so unbind can reach the clickable views after the
   * activity's own fields are set to null.
   */
  private View view7f090c30;

  private View view7f090be0;

  private View view7f090bdf;

  public NewTestQuestionActivity_ViewBinding(NewTestQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of another class, makes the matching Utils call
   * throw. A layout change must therefore keep these ids and widget types in step.
   */
  public NewTestQuestionActivity_ViewBinding(final NewTestQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still being handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testquset_top, "field 'btnTop' and method 'onClick'");
    target.btnTop = Utils.castView(view, R.id.testquset_top, "field 'btnTop'", Button.class);
    view7f090be0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testquset_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.testquset_next, "field 'btnNext'", Button.class);
    view7f090bdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.testquest_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.testquest_type, "field 'tvType'", TextView.class);
    // The xrecyclerview id must resolve to a RecyclerView or a subclass, or the type check throws.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", RecyclerView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.testquesition_in, "field 'tvIn'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.testquesition_all, "field 'tvAll'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewTestQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is set to null before anything else, so a repeated unbind throws above instead
    // of touching the views twice.
    this.target = null;

    target.back = null;
    target.btnTop = null;
    target.btnNext = null;
    target.tvTitle = null;
    target.tvType = null;
    target.xRecyclerView = null;
    target.tvIn = null;
    target.tvAll = null;
    target.progressBar = null;

    // Detaching the listeners means the views no longer hold callbacks into the activity.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090be0.setOnClickListener(null);
    view7f090be0 = null;
    view7f090bdf.setOnClickListener(null);
    view7f090bdf = null;
  }
}
