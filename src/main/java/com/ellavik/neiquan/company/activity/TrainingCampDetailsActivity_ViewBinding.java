/*
 * Binds the details screen's back button, title and image fields by view id. Clicks on both the
 * back button and the consult button go to the activity's onClick through debouncing listeners.
 * unbind clears the fields and both listeners, and it may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TrainingCampDetailsActivity_ViewBinding implements Unbinder {
  private TrainingCampDetailsActivity target;

  private View titleBackView;

  private View zixunView;

  public TrainingCampDetailsActivity_ViewBinding(TrainingCampDetailsActivity target) {
    // Looks views up from the window's decor view, so this constructor must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingCampDetailsActivity_ViewBinding(final TrainingCampDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // The consult button is bound only for its click, so no activity field is assigned; zixunView
    // keeps the reference so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_zixun, "method 'onClick'");
    zixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingCampDetailsActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivContent = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    // Both click listeners are removed, so neither button keeps a reference to the activity.
    zixunView.setOnClickListener(null);
    zixunView = null;
  }
}
