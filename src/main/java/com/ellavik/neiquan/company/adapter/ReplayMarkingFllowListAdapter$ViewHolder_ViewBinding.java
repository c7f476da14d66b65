/*
 * Binding that ButterKnife creates for each ReplayMarkingFllowListAdapter.ViewHolder. The
 * constructor finds every annotated view in source by id and casts it to the declared type. unbind
 * clears those fields again. Utils.findRequiredViewAsType throws if a view is missing, and the
 * quoted field name is used in its message.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ReplayMarkingFllowListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ReplayMarkingFllowListAdapter.ViewHolder target;

    public ReplayMarkingFllowListAdapter$ViewHolder_ViewBinding(ReplayMarkingFllowListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each id must exist in item_acquistion_list_and_fllow with the matching view type, or
        // construction fails for that holder.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvTc'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvRemork = Utils.findRequiredViewAsType(source, R.id.tv_remork, "field 'tvRemork'", TextView.class);
    }

    @Override
    public void unbind() {
        ReplayMarkingFllowListAdapter.ViewHolder target = this.target;
        // A second unbind throws. target is cleared before the fields so this guard holds on every
        // later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvTc = null;
        target.ivAvatar = null;
        target.tvSex = null;
        target.tvTime = null;
        target.tvType = null;
        target.layout_content = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvRemork = null;
    }
}
