/*
 * Connects RecordingProgressActivity's annotated fields to views in its layout and sends clicks on
 * the back and headset buttons to the activity's onClick through a debouncing listener. unbind
 * must follow binding once: it nulls the fields, detaches both listeners and throws if called
 * again.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RecordingProgressActivity_ViewBinding implements Unbinder {
  private RecordingProgressActivity target;

  private View view2131821320;

  private View view2131822345;

  @UiThread
  public RecordingProgressActivity_ViewBinding(RecordingProgressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingProgressActivity_ViewBinding(final RecordingProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // Kept so unbind can remove this listener afterwards.
    view2131821320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_iv, "field 'complete'", ImageView.class);
    view2131822345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingProgressActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.complete = null;
    target.popLinear = null;

    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131822345.setOnClickListener(null);
    view2131822345 = null;
  }
}
