/*
 * Binds the title text and nested list of a NewInformationAdapter row holder by view id, and
 * clears both again through unbind.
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

public class NewInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewInformationAdapter.ViewHolder target;

  @UiThread
  public NewInformationAdapter$ViewHolder_ViewBinding(NewInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInformationAdapter.ViewHolder target = this.target;
    // Bindings can be released only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.recyclerView = null;
  }
}
