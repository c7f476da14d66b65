/*
 * Assigns and clears the four view fields of PersonDataAnalysisHAdapter.ViewHolder. The
 * constructor looks up each id in the row view and casts it to the field's type, and unbind sets
 * every field back to null.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PersonDataAnalysisHAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonDataAnalysisHAdapter.ViewHolder target;

  public PersonDataAnalysisHAdapter$ViewHolder_ViewBinding(PersonDataAnalysisHAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Throws if rl_content is missing or is not a RelativeLayout; the "field ..." text names
    // llContent in that error.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'llContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonDataAnalysisHAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvRadio = null;
    target.tvNumber = null;
    target.llContent = null;
  }
}
