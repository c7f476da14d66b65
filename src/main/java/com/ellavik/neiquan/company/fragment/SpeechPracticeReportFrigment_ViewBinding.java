/*
 * Connects SpeechPracticeReportFrigment to its layout. The constructor looks up xrecyclerview and
 * llNor by id into the fragment's fields and throws if either is missing, and unbind sets both
 * back to null. A second unbind throws IllegalStateException, because the first call clears
 * target.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class SpeechPracticeReportFrigment_ViewBinding implements Unbinder {
  private SpeechPracticeReportFrigment target;

  @UiThread
  public SpeechPracticeReportFrigment_ViewBinding(SpeechPracticeReportFrigment target,
      View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_nor, "field 'llNor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechPracticeReportFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.llNor = null;
  }
}
