/*
 * Looks up the title, progress bar, progress text and content views of a
 * WorkDetailsMyServeListAdapter row by id, and sets them to null again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class WorkDetailsMyServeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkDetailsMyServeListAdapter.ViewHolder target;

  public WorkDetailsMyServeListAdapter$ViewHolder_ViewBinding(
      WorkDetailsMyServeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and typed. tv_progress must be a TextView and progress_bar a
    // ProgressBar; otherwise binding fails and names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvPtogerss = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvPtogerss'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a repeated unbind throws IllegalStateException
    // instead of passing silently.
    WorkDetailsMyServeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.progressBar = null;
    target.tvPtogerss = null;
    target.tvContent = null;
  }
}
