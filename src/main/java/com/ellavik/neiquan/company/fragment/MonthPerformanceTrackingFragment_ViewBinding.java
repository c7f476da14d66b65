/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * month switch area and on the save button to the fragment's onClick. The constructor must run
 * with the root view before those fields are used. unbind reverses this by nulling the fields and
 * removing the two click listeners, and it can run only once per binding.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MonthPerformanceTrackingFragment_ViewBinding implements Unbinder {
    private MonthPerformanceTrackingFragment target;

    private View rlQiehuanView;
    private View btnSaveView;

    @UiThread
    public MonthPerformanceTrackingFragment_ViewBinding(final MonthPerformanceTrackingFragment target, View source) {
        this.target = target;

        View view;
        // A required view that is missing or of the wrong type stops binding with an exception
        // naming the field.
        target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_qiehuan, "field 'rlQiehuan' and method 'onClick'");
        target.rlQiehuan = Utils.castView(view, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
        // The view is kept so unbind can remove its click listener.
        rlQiehuanView = view;
        // Debounced, so taps in quick succession reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // The save button follows the same pattern as the switch area: cast, kept for unbind, and
        // given a debounced click handler.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        target.tvTitlte4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitlte4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthPerformanceTrackingFragment target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code that checks xrecycle for null, such as the reload after a save, sees
        // the view as gone.
        target.xrecycle = null;
        target.rlQiehuan = null;
        target.tvTime = null;
        target.llTop = null;
        target.btnSave = null;
        target.tvNameTitle = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.tvTitlte4 = null;

        // Removing the listeners stops later clicks from reaching a fragment whose fields are now
        // null.
        rlQiehuanView.setOnClickListener(null);
        rlQiehuanView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
