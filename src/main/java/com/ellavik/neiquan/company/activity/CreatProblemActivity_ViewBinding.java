/*
 * Lets a CreatProblemActivity use its views by id and sends clicks on the back button, the submit
 * text and the title picker to its onClick. The constructor finds each required id under a root
 * view, assigns the typed view to the target field and attaches forwarding listeners. unbind,
 * allowed once, clears those fields and detaches the three listeners.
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

public class CreatProblemActivity_ViewBinding implements Unbinder {
  private CreatProblemActivity target;

  private View backView;
  private View completeView;
  /**
   * The three clickable views are kept so unbind can clear their listeners without looking them up
   * again.
   */
  private View tvTitleView;

  @UiThread
  public CreatProblemActivity_ViewBinding(CreatProblemActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatProblemActivity_ViewBinding(final CreatProblemActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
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
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The title picker is both a field and a click target. Its taps open the popup through
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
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
    CreatProblemActivity target = this.target;
    // Calling unbind twice throws rather than clearing released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.popLinear = null;
    target.etContent = null;
    target.tvTitle = null;

    // Detaching the listeners removes their hold on the target activity.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
