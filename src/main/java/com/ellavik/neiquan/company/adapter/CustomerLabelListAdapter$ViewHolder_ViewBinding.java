/*
 * Fills the six ViewHolder fields from the row view by id and clears them on unbind. Each lookup
 * requires the view to exist and have the stated type, otherwise binding fails with an exception
 * naming the field.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.FlowTagLayout;

public class CustomerLabelListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CustomerLabelListAdapter.ViewHolder target;

    public CustomerLabelListAdapter$ViewHolder_ViewBinding(CustomerLabelListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException carrying the quoted field description if the id is missing
        // or of the wrong type.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.recycleview_g2, "field 'flowTagLayout'", FlowTagLayout.class);
        target.tvLabelType = Utils.findRequiredViewAsType(source, R.id.tv_labeltype, "field 'tvLabelType'", TextView.class);
        target.tvLabelSelectType = Utils.findRequiredViewAsType(source, R.id.tv_labelSelectType, "field 'tvLabelSelectType'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerLabelListAdapter.ViewHolder target = this.target;
        // A second unbind is an error because the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views.
        target.tvLabel = null;
        target.ivAdd = null;
        target.recyclerView = null;
        target.flowTagLayout = null;
        target.tvLabelType = null;
        target.tvLabelSelectType = null;
    }
}
