/*
 * Connects AllocatingServerTaskActivity to its layout: it finds each required view by id, stores
 * it in the activity's fields and routes clicks on the back and complete title views to the
 * activity's onClick. unbind reverses all of this, and calling it a second time throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class AllocatingServerTaskActivity_ViewBinding implements Unbinder {
    private AllocatingServerTaskActivity target;

    /**
     * Kept so that unbind can detach the click listeners later.
     */
    private View titleBackView;
    private View titleCompleteView;

    public AllocatingServerTaskActivity_ViewBinding(AllocatingServerTaskActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public AllocatingServerTaskActivity_ViewBinding(final AllocatingServerTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        titleBackView = view;
        // The debouncing listener ignores a second click that comes right after the first, so one
        // tap cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
        titleCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.mUltimateRefreshView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mUltimateRefreshView'", SwipeRefreshLayout.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllocatingServerTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the null check above.
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvComplete = null;
        target.recyclerView = null;
        target.mUltimateRefreshView = null;
        target.llBg = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleCompleteView.setOnClickListener(null);
        titleCompleteView = null;
    }
}
