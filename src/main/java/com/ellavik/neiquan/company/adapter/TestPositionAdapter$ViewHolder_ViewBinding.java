/*
 * Wires the four views of an item_testcenter row into TestPositionAdapter.ViewHolder fields and
 * clears them again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TestPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestPositionAdapter.ViewHolder target;

  @UiThread
  public TestPositionAdapter$ViewHolder_ViewBinding(TestPositionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_testcenter_tv, "field 'mTvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_testcenter_num, "field 'tvNum'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_testcenter_height, "field 'tvHeight'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_testcenter_iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    TestPositionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvNum = null;
    target.tvHeight = null;
    target.iv = null;
  }
}
