/*
 * Fills the ViewHolder's tvLabel from tv_name, failing with an exception if it is missing or not a
 * TextView, and clears it on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CustomerLabelPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CustomerLabelPositionAdapter.ViewHolder target;

    public CustomerLabelPositionAdapter$ViewHolder_ViewBinding(CustomerLabelPositionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerLabelPositionAdapter.ViewHolder target = this.target;
        // A second unbind is an error because the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
    }
}
