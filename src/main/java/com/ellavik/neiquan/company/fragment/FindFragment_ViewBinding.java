/*
 * Connects FindFragment's annotated fields and click handler to its inflated layout;
 * ButterKnife.bind in onCreateView creates this binding. The constructor looks up each required
 * view by id and assigns it to the matching field. It also routes four clickable views to
 * FindFragment.onClick through debouncing listeners and keeps those views so unbind can detach
 * them. unbind clears every field and may be called only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class FindFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; the null value is what makes a second unbind throw.
     */
    private FindFragment target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewCreateTask;
    private View viewSelectTemplate;
    private View viewProductAll;
    private View viewClassAll;

    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception if the id is missing from the layout or has another type; the
        // quoted description names the field in that error.
        target.xrecyclerview3 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview3'", RecyclerView.class);
        target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
        target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
        target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.recycleview_product, "field 'recyclerViewProduct'", RecyclerView.class);
        target.recyclerViewHotClass = Utils.findRequiredViewAsType(source, R.id.recycleview_hot_class, "field 'recyclerViewHotClass'", RecyclerView.class);
        target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", RelativeLayout.class);
        target.recyclerViewRecommendServer = Utils.findRequiredViewAsType(source, R.id.recycleview_recommend_server, "field 'recyclerViewRecommendServer'", RecyclerView.class);
        target.mUltimateRefreshView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mUltimateRefreshView'", SwipeRefreshLayout.class);
        // The view is kept in a field as well as given a listener, so unbind can clear the
        // listener later.
        view = Utils.findRequiredView(source, R.id.rl_creaTask, "method 'onClick'");
        viewCreateTask = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_template, "method 'onClick'");
        viewSelectTemplate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product_all, "method 'onClick'");
        viewProductAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_all, "method 'onClick'");
        viewClassAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FindFragment target = this.target;
        // Throws on a second call because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so fragment code that runs after unbind must check for null
        // views.
        target.xrecyclerview3 = null;
        target.llNor = null;
        target.rlClass = null;
        target.recyclerViewProduct = null;
        target.recyclerViewHotClass = null;
        target.tvProductTitle = null;
        target.llRecommend = null;
        target.recyclerViewRecommendServer = null;
        target.mUltimateRefreshView = null;

        // Removes each click listener so the views no longer reach the fragment through this
        // binding.
        viewCreateTask.setOnClickListener(null);
        viewCreateTask = null;
        viewSelectTemplate.setOnClickListener(null);
        viewSelectTemplate = null;
        viewProductAll.setOnClickListener(null);
        viewProductAll = null;
        viewClassAll.setOnClickListener(null);
        viewClassAll = null;
    }
}
