/*
 * Assigns the inner RecyclerView and the llBg LinearLayout of a MyPagerViewAdapter.ViewHolder by
 * id, requiring each to exist with that type. unbind drops both fields and the target, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MyPagerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPagerViewAdapter.ViewHolder target;

  public MyPagerViewAdapter$ViewHolder_ViewBinding(MyPagerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPagerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llBg = null;
  }
}
