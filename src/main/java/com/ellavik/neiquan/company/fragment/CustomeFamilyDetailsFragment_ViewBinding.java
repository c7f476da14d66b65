/*
 * Connects a CustomeFamilyDetailsFragment to its layout. recyclerView and tvEdit are looked up by
 * id and type and stored on the fragment. tv_edit, tv_addnew and iv_add_new_customer each get a
 * debounced listener calling the fragment's onClick, which tells them apart by view id. unbind
 * nulls both fields, removes all three listeners and throws if called a second time.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CustomeFamilyDetailsFragment_ViewBinding implements Unbinder {
    private CustomeFamilyDetailsFragment target;

    /**
     * One field per clicked view, kept so unbind can detach each listener.
     */
    private View view7f110569;
    private View view7f11075b;
    private View view7f11075c;

    @UiThread
    public CustomeFamilyDetailsFragment_ViewBinding(final CustomeFamilyDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
        // tv_edit is both a field and a click target, so the same View is cast into tvEdit and
        // also kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        view7f110569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_addnew and iv_add_new_customer have no field on the fragment; only their listeners
        // are attached.
        view = Utils.findRequiredView(source, R.id.tv_addnew, "method 'onClick'");
        view7f11075b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_new_customer, "method 'onClick'");
        view7f11075c = view;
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
        CustomeFamilyDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEdit = null;

        view7f110569.setOnClickListener(null);
        view7f110569 = null;
        view7f11075b.setOnClickListener(null);
        view7f11075b = null;
        view7f11075c.setOnClickListener(null);
        view7f11075c = null;
    }
}
