/*
 * Connects the views of a SearchPolicyActivity screen to its fields, and sends clicks on five
 * views to the activity's onClick. The constructor looks up each view by id under a root view and
 * checks its type before assigning it. It keeps each clickable view in one of the view fields, so
 * that unbind can detach its listener later. unbind reverses everything set up in the constructor
 * and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SearchPolicyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which also uses it as a flag: null means the bindings
   * are already cleared.
   */
  private SearchPolicyActivity target;

  /**
   * Keeps the clickable view only so unbind can remove its listener; the other view fields serve
   * the same purpose.
   */
  private View view2131821279;

  private View view2131821782;

  private View view2131822284;

  private View view2131822286;

  private View view2131822276;

  @UiThread
  public SearchPolicyActivity_ViewBinding(SearchPolicyActivity target) {
    // Searches the whole window hierarchy from the decor view, so the activity must already have
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPolicyActivity_ViewBinding(final SearchPolicyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // names the field and method so the error message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    // castView checks that the view found is an ImageView before assigning it; a mismatched layout
    // fails here rather than at first use.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    // DebouncingOnClickListener passes a click on to doClick but drops further clicks until it
    // re-enables itself, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The title is not clickable, so no view field keeps it for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_starttime, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = Utils.castView(view, R.id.et_starttime, "field 'etStartTime'", TextView.class);
    view2131821782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_stoptime, "field 'etStopTIme' and method 'onClick'");
    target.etStopTIme = Utils.castView(view, R.id.et_stoptime, "field 'etStopTIme'", TextView.class);
    view2131822284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These five inputs are bound as fields only. Each must be an EditText in the layout, or the
    // type check throws.
    target.etStartPolicyPrice = Utils.findRequiredViewAsType(source, R.id.tv_startPolicyPrice, "field 'etStartPolicyPrice'", EditText.class);
    target.etStopPolicyPrice = Utils.findRequiredViewAsType(source, R.id.tv_stopPolicyPrice, "field 'etStopPolicyPrice'", EditText.class);
    target.etStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_startPrice, "field 'etStartPrice'", EditText.class);
    target.etStopPreice = Utils.findRequiredViewAsType(source, R.id.tv_stopPrice, "field 'etStopPreice'", EditText.class);
    target.etPolicyName = Utils.findRequiredViewAsType(source, R.id.tv_policy_name, "field 'etPolicyName'", EditText.class);
    // The reset button has no field on the activity, so view2131822286 holds the only reference
    // needed to clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view2131822286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131822276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPolicyActivity target = this.target;
    // A second unbind call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before anything else, so a repeated call is caught by the check
    // above.
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbind.
    target.back = null;
    target.title = null;
    target.etStartTime = null;
    target.etStopTIme = null;
    target.etStartPolicyPrice = null;
    target.etStopPolicyPrice = null;
    target.etStartPrice = null;
    target.etStopPreice = null;
    target.etPolicyName = null;

    // Each listener captures target, so detaching it releases that last reference from the views
    // to the activity.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131821782.setOnClickListener(null);
    view2131821782 = null;
    view2131822284.setOnClickListener(null);
    view2131822284 = null;
    view2131822286.setOnClickListener(null);
    view2131822286 = null;
    view2131822276.setOnClickListener(null);
    view2131822276 = null;
  }
}
