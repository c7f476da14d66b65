/*
 * Binds the four text views of a MessageAllTaskAdapter row holder to views found by id in the row
 * layout, and clears those fields again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MessageAllTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessageAllTaskAdapter.ViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is absent or the view is not a
     * TextView, so the row layout must contain all four.
     */
    public MessageAllTaskAdapter$ViewHolder_ViewBinding(MessageAllTaskAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageAllTaskAdapter.ViewHolder target = this.target;
        // Because the first unbind nulls target, a second call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTc = null;
        target.tvType = null;
        target.tvTime = null;
    }
}
