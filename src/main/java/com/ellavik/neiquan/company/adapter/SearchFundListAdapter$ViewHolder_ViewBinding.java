/*
 * Connects a SearchFundListAdapter.ViewHolder's name and two content TextViews to tv_name,
 * tv_content1 and tv_content2 in its row, and nulls them on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SearchFundListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFundListAdapter.ViewHolder target;

  public SearchFundListAdapter$ViewHolder_ViewBinding(SearchFundListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView, naming the field in the error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFundListAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mContent1 = null;
    target.mContent2 = null;
  }
}
