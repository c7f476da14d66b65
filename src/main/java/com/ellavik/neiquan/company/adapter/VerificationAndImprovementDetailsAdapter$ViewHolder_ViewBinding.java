/*
 * Finds and stores the four views of one verification-detail card: title, improvement text, nested
 * list and remark. Unbinding releases them, following ButterKnife's Unbinder contract.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class VerificationAndImprovementDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerificationAndImprovementDetailsAdapter.ViewHolder target;

  @UiThread
  public VerificationAndImprovementDetailsAdapter$ViewHolder_ViewBinding(
      VerificationAndImprovementDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception that names the field if the id is absent or the
    // view is of another type, so layout mismatches surface when the holder is built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvRemork = Utils.findRequiredViewAsType(source, R.id.tv_remork, "field 'tvRemork'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationAndImprovementDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's hold on the card's views once the binding is
    // released.
    target.tvTitle = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.tvRemork = null;
  }
}
