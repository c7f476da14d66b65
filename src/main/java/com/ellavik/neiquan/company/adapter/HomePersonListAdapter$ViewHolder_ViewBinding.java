/*
 * Connects a HomePersonListAdapter.ViewHolder to its row view. The constructor looks up tv_title
 * and tv_meal as TextViews and stores them in the holder, and unbind clears both fields.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class HomePersonListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomePersonListAdapter.ViewHolder target;

    public HomePersonListAdapter$ViewHolder_ViewBinding(HomePersonListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        HomePersonListAdapter.ViewHolder target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
    }
}
