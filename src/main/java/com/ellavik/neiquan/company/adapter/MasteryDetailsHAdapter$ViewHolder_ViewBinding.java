/*
 * Binds the ten views of MasteryDetailsHAdapter.ViewHolder by resource id in one pass when the
 * holder is built. unbind releases them and can be called only once.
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

public class MasteryDetailsHAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MasteryDetailsHAdapter.ViewHolder target;

  public MasteryDetailsHAdapter$ViewHolder_ViewBinding(MasteryDetailsHAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the view under source by id and casts it to the given class. The quoted
    // field name is reported if the view is absent or of the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'progressBar4'", ProgressBar.class);
    // tv2, tv3 and tv4 come from text22, text33 and text44. Renaming those layout ids needs
    // matching changes here and in the holder's annotations.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.text33, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.text44, "field 'tv4'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasteryDetailsHAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the card's views.
    target.mTvTitle = null;
    target.progressBar = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.progressBar4 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.llContent = null;
  }
}
