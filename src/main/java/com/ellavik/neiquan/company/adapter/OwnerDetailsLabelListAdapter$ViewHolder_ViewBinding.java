/*
 * Looks up the four views of a label card by id and stores them in the holder's fields; unbind
 * clears them and can run only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OwnerDetailsLabelListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OwnerDetailsLabelListAdapter.ViewHolder target;

    public OwnerDetailsLabelListAdapter$ViewHolder_ViewBinding(OwnerDetailsLabelListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookup fails if an id is missing or the view has another type; view_btm needs only View,
        // so it uses the untyped lookup.
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.view = Utils.findRequiredView(source, R.id.view_btm, "field 'view'");
    }

    @Override
    public void unbind() {
        OwnerDetailsLabelListAdapter.ViewHolder target = this.target;
        // target is nulled before the fields, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivContent = null;
        target.tvTitle = null;
        target.rlContent = null;

        target.view = null;
    }
}
