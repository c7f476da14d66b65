/*
 * Fills and clears the view fields of PersonDataAnalysisAdapter.ViewHolder. ButterKnife.bind in
 * the holder's constructor creates this binding, which looks up each id in the row view; unbind
 * later resets every field to null.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PersonDataAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonDataAnalysisAdapter.ViewHolder target;

  public PersonDataAnalysisAdapter$ViewHolder_ViewBinding(PersonDataAnalysisAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the "field ..." text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonDataAnalysisAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.seekBar = null;
    target.tvNumber = null;
    target.progressBar = null;
    target.imageView = null;
  }
}
