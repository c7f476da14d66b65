/*
 * Binds TimeMangerDetailsActivity's annotated fields to the views with matching ids under a root
 * view. Utils fails with a descriptive message when a required view is missing or has the wrong
 * type. Clicks on the back button go through a debouncing listener to the activity's onClick.
 * unbind undoes this by nulling every bound field and detaching that listener; it works once, and
 * a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TimeMangerDetailsActivity_ViewBinding implements Unbinder {
    private TimeMangerDetailsActivity target;

    /**
     * Kept so unbind can detach the click listener even after target.back has been set to null.
     */
    private View titleBackView;

    @UiThread
    public TimeMangerDetailsActivity_ViewBinding(TimeMangerDetailsActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeMangerDetailsActivity_ViewBinding(final TimeMangerDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        titleBackView = view;
        // The debouncing listener drops clicks that arrive too soon after a previous one, then
        // forwards the click to the activity's onClick, which finishes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeMangerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvStartTime = null;
        target.tvEndTime = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
