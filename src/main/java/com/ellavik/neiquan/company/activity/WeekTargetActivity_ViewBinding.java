/*
 * Binds WeekTargetActivity's header, list and summary text views to the views with matching ids
 * under a root view. A missing or wrongly typed view fails through Utils with a message naming the
 * field or method. The view wires two click sources, the back button and the submit button, each
 * through a debouncing listener that calls the activity's onClick. That method tells them apart by
 * view id. unbind nulls every bound field and detaches both listeners, and throws
 * IllegalStateException if it is called twice.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class WeekTargetActivity_ViewBinding implements Unbinder {
    private WeekTargetActivity target;

    private View titleBackView;
    /**
     * The submit button has no field on the activity, so this reference is the only one unbind can
     * use to remove its listener.
     */
    private View submitView;

    @UiThread
    public WeekTargetActivity_ViewBinding(WeekTargetActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeekTargetActivity_ViewBinding(final WeekTargetActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvMonthTarget = Utils.findRequiredViewAsType(source, R.id.tv_monthtarget, "field 'tvMonthTarget'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvMakeCall = Utils.findRequiredViewAsType(source, R.id.tv_makecall, "field 'tvMakeCall'", TextView.class);
        target.tvSucessMakeCall = Utils.findRequiredViewAsType(source, R.id.tv_sucessmakecall, "field 'tvSucessMakeCall'", TextView.class);
        target.tvSucessfulTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_sucessfulTradeNumber, "field 'tvSucessfulTradeNumber'", TextView.class);
        target.tvEachPiece = Utils.findRequiredViewAsType(source, R.id.tv_eachPiece, "field 'tvEachPiece'", TextView.class);

        // Looked up only for its click handler, without casting or assigning it to the activity.
        // onClick sends it to putInfo.
        view = Utils.findRequiredView(source, R.id.btn_subment, "method 'onClick'");
        submitView = view;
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
        WeekTargetActivity target = this.target;
        // Nulling target before clearing the views makes a repeated unbind throw here instead of
        // failing later on already-cleared listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.tvMonthTarget = null;
        target.tvDays = null;
        target.tvMakeCall = null;
        target.tvSucessMakeCall = null;
        target.tvSucessfulTradeNumber = null;
        target.tvEachPiece = null;

        // Both listeners are removed so the released views no longer call back into the finished
        // activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
