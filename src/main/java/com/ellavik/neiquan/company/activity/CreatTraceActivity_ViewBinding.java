/*
 * Attaches CreatTraceActivity's annotated fields to their views and routes six clicks to the
 * activity's onClick. Construction looks up each view by id in the source view, casts it to the
 * field's type and stores it in the target. Clickable views are also kept here, so unbind can
 * remove their listeners and drop every reference, both from this object and from the activity.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.ContainsEmojiEditText;

public class CreatTraceActivity_ViewBinding implements Unbinder {
    private CreatTraceActivity target;

    /**
     * Each holds a clickable view so that unbind can clear its listener.
     */
    private View view7f1102df;
    private View view7f11019e;
    private View view7f110548;
    private View view7f110515;
    private View view7f11057f;
    private View view7f110582;

    @UiThread
    public CreatTraceActivity_ViewBinding(CreatTraceActivity target) {
        // Uses the window's decor view as the root, so all ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatTraceActivity_ViewBinding(final CreatTraceActivity target, View source) {
        this.target = target;

        View view;
        // Required views: a missing id or wrong type throws at bind time, and the description
        // string names the field or method involved.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f1102df = view;
        // DebouncingOnClickListener passes the click to doClick, which hands the view to the
        // activity; onClick then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
        view7f11019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ContainsEmojiEditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvTraceTitle = Utils.findRequiredViewAsType(source, R.id.tv_trace_title, "field 'tvTraceTitle'", TextView.class);
        // These rows bind only the click handler, not a field.
        view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
        view7f110548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
        view7f110515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tip, "method 'onClick'");
        view7f11057f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_trace_title, "method 'onClick'");
        view7f110582 = view;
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
        // Clearing target first makes a second unbind throw instead of running twice.
        CreatTraceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvComplete = null;
        target.etTitle = null;
        target.tvTime = null;
        target.popLinear = null;
        target.tvType = null;
        target.tvTip = null;
        target.tvTraceTitle = null;

        // Listeners are removed before the views are dropped, so stale clicks cannot reach the
        // released activity.
        view7f1102df.setOnClickListener(null);
        view7f1102df = null;
        view7f11019e.setOnClickListener(null);
        view7f11019e = null;
        view7f110548.setOnClickListener(null);
        view7f110548 = null;
        view7f110515.setOnClickListener(null);
        view7f110515 = null;
        view7f11057f.setOnClickListener(null);
        view7f11057f = null;
        view7f110582.setOnClickListener(null);
        view7f110582 = null;
    }
}
