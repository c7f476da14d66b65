/*
 * Finds each ViewHolder TextView by its id in the inflated row and assigns it to the holder's
 * field. unbind clears those fields again. ButterKnife.bind in the ViewHolder constructor creates
 * this binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MonthMealListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthMealListAdapter.ViewHolder target;

  public MonthMealListAdapter$ViewHolder_ViewBinding(MonthMealListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // field name is used in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mStudy = Utils.findRequiredViewAsType(source, R.id.tv_xuexi, "field 'mStudy'", TextView.class);
    target.mTrace = Utils.findRequiredViewAsType(source, R.id.tv_xunlian, "field 'mTrace'", TextView.class);
    target.myunyong = Utils.findRequiredViewAsType(source, R.id.tv_yunyong, "field 'myunyong'", TextView.class);
    target.mZhuahuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuanhuan, "field 'mZhuahuan'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthMealListAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mStudy = null;
    target.mTrace = null;
    target.myunyong = null;
    target.mZhuahuan = null;
  }
}
