/*
 * Assigns the fragment's five bound views from its inflated layout and clears them on unbind;
 * there are no click bindings, so only fields are handled.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ProjectManagementKitFragment_ViewBinding implements Unbinder {
    private ProjectManagementKitFragment target;

    /**
     * source is the fragment's inflated layout, and every id, including the hidden ll_top bar with
     * its tv_new and tv_hot labels, must exist with the stated type or binding throws.
     */
    public ProjectManagementKitFragment_ViewBinding(ProjectManagementKitFragment target,
                                                    View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProjectManagementKitFragment target = this.target;
        // Calling unbind a second time throws instead of clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvNew = null;
        target.tvHot = null;
        target.llTop = null;
        target.llNor = null;
    }
}
