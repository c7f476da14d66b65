/*
 * Assigns and clears the two view fields of PersonDataAnalysisCeLueTypeAdapter.ViewHolder. The
 * constructor looks up their ids in the row view, and unbind sets them back to null.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PersonDataAnalysisCeLueTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonDataAnalysisCeLueTypeAdapter.ViewHolder target;

  public PersonDataAnalysisCeLueTypeAdapter$ViewHolder_ViewBinding(PersonDataAnalysisCeLueTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView does no type check because the field is a plain View, but it still throws
    // if view11 is missing.
    target.imageView = Utils.findRequiredView(source, R.id.view11, "field 'imageView'");
  }

  @Override
  public void unbind() {
    PersonDataAnalysisCeLueTypeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.imageView = null;
  }
}
