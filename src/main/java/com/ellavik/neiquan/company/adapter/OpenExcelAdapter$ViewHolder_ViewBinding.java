/*
 * Connects the four TextViews of OpenExcelAdapter.ViewHolder to their layout ids and clears them
 * again on unbind. The constructor looks up each view in the item view by id and expected type and
 * stores it in the holder. unbind may run only once; after it runs, the holder's fields are null.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OpenExcelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OpenExcelAdapter.ViewHolder target;

    public OpenExcelAdapter$ViewHolder_ViewBinding(OpenExcelAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or has another view type.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
        target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
        target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
    }

    @Override
    public void unbind() {
        OpenExcelAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws. Clearing this.target first is what
        // marks the binding as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mContent1 = null;
        target.mContent2 = null;
        target.mContent3 = null;
    }
}
