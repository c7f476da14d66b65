/*
 * Connects the fragment's layout views to its fields and routes clicks on the four level tabs to
 * target.onClick. The constructor looks up each view by id in the inflated source view, casts it,
 * and stores it on the target; the four clickable views are also kept here. unbind reverses this
 * once by clearing the fields and detaching the listeners, and a second call throws.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.ellavik.neiquan.company.R;

public class UMExecutionProgressAnalysisFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a repeated unbind call detect that the bindings are
     * already gone.
     */
    private UMExecutionProgressAnalysisFragment target;

    /**
     * The four clickable views are kept here so that unbind can remove their listeners.
     */
    private View view2131821542;
    private View view2131821543;
    private View view2131821544;
    private View view2131821207;

    @UiThread
    public UMExecutionProgressAnalysisFragment_ViewBinding(final UMExecutionProgressAnalysisFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view2131821542 = view;
        // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks
        // before calling the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
        target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
        view2131821543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onClick'");
        target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
        view2131821544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onClick'");
        target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
        view2131821207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views have no click handler, so each is found and cast in a single call.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'pieChart'", PieChart.class);
        target.recyclerViewMeal = Utils.findRequiredViewAsType(source, R.id.recyclerview_meal, "field 'recyclerViewMeal'", RecyclerView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UMExecutionProgressAnalysisFragment target = this.target;
        // Stops unbind from running twice on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the fragment from referencing views of a destroyed layout.
        target.tvAll = null;
        target.tvNew = null;
        target.tvCenter = null;
        target.tvTop = null;
        target.recyclerView = null;
        target.pieChart = null;
        target.recyclerViewMeal = null;
        target.gridView = null;

        // Removing the listeners drops their reference to the fragment held through target.
        view2131821542.setOnClickListener(null);
        view2131821542 = null;
        view2131821543.setOnClickListener(null);
        view2131821543 = null;
        view2131821544.setOnClickListener(null);
        view2131821544 = null;
        view2131821207.setOnClickListener(null);
        view2131821207 = null;
    }
}
