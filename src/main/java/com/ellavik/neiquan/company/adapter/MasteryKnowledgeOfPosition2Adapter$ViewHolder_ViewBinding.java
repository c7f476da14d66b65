/*
 * Fills a row holder's title and four progress-bar fields by looking up required views by id in
 * the row's view, and clears them again on unbind. Each view must exist with the expected type or
 * construction fails, and unbind may run only once per binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MasteryKnowledgeOfPosition2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private MasteryKnowledgeOfPosition2Adapter.ViewHolder target;

  public MasteryKnowledgeOfPosition2Adapter$ViewHolder_ViewBinding(MasteryKnowledgeOfPosition2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error message when the id is missing or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'progressBar4'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MasteryKnowledgeOfPosition2Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.progressBar = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.progressBar4 = null;
  }
}
