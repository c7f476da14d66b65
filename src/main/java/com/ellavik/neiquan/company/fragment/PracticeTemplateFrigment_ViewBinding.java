/*
 * Looks up xrecyclerview in source as a RecyclerView for PracticeTemplateFrigment, throwing if it
 * is missing or of another type; unbind clears it again.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PracticeTemplateFrigment_ViewBinding implements Unbinder {
  private PracticeTemplateFrigment target;

  @UiThread
  public PracticeTemplateFrigment_ViewBinding(PracticeTemplateFrigment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeTemplateFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of clearing
    // the field twice.
    this.target = null;

    target.xrecyclerview = null;
  }
}
