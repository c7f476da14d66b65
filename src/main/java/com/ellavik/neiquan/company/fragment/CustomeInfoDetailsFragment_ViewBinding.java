/*
 * Connects a CustomeInfoDetailsFragment to its layout. Eleven TextViews are found by id, checked
 * against TextView and stored in the fragment's fields, and tv_edit gets a debounced listener that
 * calls the fragment's onClick. unbind nulls those eleven fields, removes the listener and clears
 * target, and a second unbind throws because target is already null.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CustomeInfoDetailsFragment_ViewBinding implements Unbinder {
    private CustomeInfoDetailsFragment target;

    /**
     * tv_edit has no field on the fragment, so its View is held here for unbind to detach the
     * listener.
     */
    private View view7f110569;

    @UiThread
    public CustomeInfoDetailsFragment_ViewBinding(final CustomeInfoDetailsFragment target, View source) {
        this.target = target;

        View view;
        // A view missing from source or not a TextView makes the lookup throw, with the quoted
        // field name in the message.
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
        target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
        target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", TextView.class);
        target.tvIdTime = Utils.findRequiredViewAsType(source, R.id.tv_id_time, "field 'tvIdTime'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        view7f110569 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap opens the editor once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomeInfoDetailsFragment target = this.target;
        // Guards against unbinding twice; target is read into a local first so the field can be
        // cleared before the views are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAge = null;
        target.tvSex = null;
        target.tvBrithday = null;
        target.tvNationality = null;
        target.tvIdType = null;
        target.tvIdTime = null;
        target.tvEmail = null;
        target.tvId = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvMarriage = null;

        view7f110569.setOnClickListener(null);
        view7f110569 = null;
    }
}
