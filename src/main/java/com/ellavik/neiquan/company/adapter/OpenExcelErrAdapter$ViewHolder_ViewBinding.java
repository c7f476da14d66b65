/*
 * Connects the four TextViews of OpenExcelErrAdapter.ViewHolder to their layout ids and clears
 * them again on unbind. The constructor looks up each view by id and expected type, and
 * findRequiredViewAsType throws, naming the field, if one is missing or has another type. unbind
 * may run only once, after which the holder's fields are null.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OpenExcelErrAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OpenExcelErrAdapter.ViewHolder target;

    public OpenExcelErrAdapter$ViewHolder_ViewBinding(OpenExcelErrAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
        target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
        target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
    }

    @Override
    public void unbind() {
        OpenExcelErrAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws. Clearing this.target before
        // nulling the fields is what marks the binding as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mContent1 = null;
        target.mContent2 = null;
        target.mContent3 = null;
    }
}
