/*
 * Binds the five view fields of HomeLabelListAdapter.ViewHolder by resource ID and clears them
 * again in unbind. It keeps the holder until unbind releases it.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.FlowTagLayout;

public class HomeLabelListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeLabelListAdapter.ViewHolder target;

    public HomeLabelListAdapter$ViewHolder_ViewBinding(HomeLabelListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted
        // text, if the ID is missing from the layout or the view has another type.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.recycleview_g2, "field 'flowTagLayout'", FlowTagLayout.class);
        // view is typed as plain View, so this lookup checks only that the ID exists.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        HomeLabelListAdapter.ViewHolder target = this.target;
        // unbind can run only once. A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLabel = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.flowTagLayout = null;
        target.view = null;
    }
}
