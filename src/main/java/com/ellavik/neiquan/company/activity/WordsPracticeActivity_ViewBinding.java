/*
 * Binds WordsPracticeActivity's back button, title and ivMoNi fields. It sends clicks on the back
 * button and on the rl_peilian and rl_moni rows to the activity's onClick, which switches on the
 * view id. Each clickable view is kept in its own field so unbind can remove its listener. The two
 * rows are looked up only for their listeners and are never stored on the activity. unbind nulls
 * the fields and listeners once and throws if called again.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class WordsPracticeActivity_ViewBinding implements Unbinder {
  private WordsPracticeActivity target;

  private View view2131821279;
  private View view2131822362;
  private View view2131822364;

  @UiThread
  public WordsPracticeActivity_ViewBinding(WordsPracticeActivity target) {
    // With no explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsPracticeActivity_ViewBinding(final WordsPracticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivMoNi = Utils.findRequiredViewAsType(source, R.id.iv_gomoni, "field 'ivMoNi'", ImageView.class);
    // The description string names what the lookup serves and appears in the exception raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_peilian, "method 'onClick'");
    view2131822362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moni, "method 'onClick'");
    view2131822364 = view;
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
    WordsPracticeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivMoNi = null;

    // Each listener is removed before its field is nulled, because these fields are this object's
    // only references to the clickable views.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131822362.setOnClickListener(null);
    view2131822362 = null;
    view2131822364.setOnClickListener(null);
    view2131822364 = null;
  }
}
