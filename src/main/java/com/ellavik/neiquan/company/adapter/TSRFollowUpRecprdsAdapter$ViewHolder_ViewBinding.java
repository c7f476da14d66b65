/*
 * Fills and clears the view fields of TSRFollowUpRecprdsAdapter.ViewHolder on behalf of
 * ButterKnife. The constructor looks up each id in the row view and casts it to the field's
 * declared type; findRequiredViewAsType fails with the given field description when an id is
 * missing. unbind nulls every field and can succeed only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TSRFollowUpRecprdsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TSRFollowUpRecprdsAdapter.ViewHolder target;

    public TSRFollowUpRecprdsAdapter$ViewHolder_ViewBinding(TSRFollowUpRecprdsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_typ, "field 'tvType'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
        target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        TSRFollowUpRecprdsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call hits the null check above
        // and throws IllegalStateException instead of running again.
        this.target = null;

        target.mTvTitle = null;
        target.mTvTc = null;
        target.tvType = null;
        target.tvDelete = null;
        target.tvName = null;
        target.tvYiyuan = null;
        target.ivYes = null;
        target.tvMoney = null;
    }
}
