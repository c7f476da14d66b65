/*
 * Binds the nine views of MasteryDetailsBtmAdapter.ViewHolder by resource id when the holder is
 * built. unbind releases them, and it can run only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MasteryDetailsBtmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MasteryDetailsBtmAdapter.ViewHolder target;

  public MasteryDetailsBtmAdapter$ViewHolder_ViewBinding(MasteryDetailsBtmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view under source by id and casts it to the given class. If the view
    // is missing or of another type, the quoted field name appears in the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'progressBar4'", ProgressBar.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasteryDetailsBtmAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mTvTitle = null;
    target.progressBar = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.progressBar4 = null;
    target.ll4 = null;
    target.ll3 = null;
    target.ll2 = null;
    target.ll1 = null;
  }
}
