/*
 * Wires the nine views of a HotCpmmentListAdapter.ViewHolder from an inflated comment row, acting
 * as the Unbinder that ButterKnife.bind returns; unbind later drops those references.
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
import com.ellavik.neiquan.company.customview.RoundImageView;

public class HotCpmmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the bindings as cleared.
     */
    private HotCpmmentListAdapter.ViewHolder target;

    @UiThread
    public HotCpmmentListAdapter$ViewHolder_ViewBinding(HotCpmmentListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing or the view
        // has another type, so item_hot_commentlist must contain all nine ids.
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_time, "field 'mTvTime'", TextView.class);
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.item_comment_like, "field 'mIvLike'", ImageView.class);
        target.mIvComment = Utils.findRequiredViewAsType(source, R.id.item_comment_comment, "field 'mIvComment'", ImageView.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotCpmmentListAdapter.ViewHolder target = this.target;
        // unbind works only once: the target is cleared before the fields, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the holder no longer refers to the row's views.
        target.mIvUserHead = null;
        target.mTvUserName = null;
        target.mTvContent = null;
        target.mTvLike = null;
        target.mTvComment = null;
        target.mTvTime = null;
        target.mIvLike = null;
        target.mIvComment = null;
        target.ivContent = null;
    }
}
