/*
 * Binds three views of a ProductLibraryFragment from its inflated layout root and clears them
 * again on unbind, so the constructor must run after inflation and unbind may run only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class ProductLibraryFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the fragment's fields; it is set to null as soon as unbinding
     * starts, which marks this binding as spent.
     */
    private ProductLibraryFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so a layout lacking
     * xrecyclerview, ll_bg or recyclerView_label fails here, not on first use.
     */
    public ProductLibraryFragment_ViewBinding(ProductLibraryFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", XRecyclerView.class);
        target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
        target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductLibraryFragment target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llNor = null;
        target.recyclerViewLabel = null;
    }
}
