/*
 * Connects a HomeRecommendServeListAdapter.ViewHolder to its row view. The constructor finds five
 * views by id and checks each one against its declared class. Unbind then nulls all five fields,
 * so the holder stops referencing the row's views.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class HomeRecommendServeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeRecommendServeListAdapter.ViewHolder target;

    public HomeRecommendServeListAdapter$ViewHolder_ViewBinding(HomeRecommendServeListAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when an id is missing or its
        // view has a different type, so the layout must contain all five ids with matching view
        // classes.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'mTvContent'", TextView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeRecommendServeListAdapter.ViewHolder target = this.target;
        // Because target is cleared on the first call, a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.btnApply = null;
        target.btnCancel = null;
        target.ivContent = null;
    }
}
