/*
 * Connects NewClassFrigment's four view fields to the inflated layout and forwards taps on the
 * search row to its onClick, then undoes both in unbind.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class NewClassFrigment_ViewBinding implements Unbinder {
    private NewClassFrigment target;

    /**
     * Keeps the search row so unbind can remove the listener set on it.
     */
    private View view2131297974;

    public NewClassFrigment_ViewBinding(final NewClassFrigment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
        target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'floatingActionButton'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view2131297974 = view;
        // Debounced, so a second tap in quick succession is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewClassFrigment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewLabel = null;
        target.xRecyclerView = null;
        target.back = null;
        target.floatingActionButton = null;

        view2131297974.setOnClickListener(null);
        view2131297974 = null;
    }
}
