/*
 * Wires the flow-details activity to its layout. The constructor looks up each required view in
 * the given root, stores it in the activity's fields and routes the three clickable views to the
 * activity's onClick. unbind then clears those fields and listeners, and may run only once per
 * binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class FlowPathDetailsActivity_ViewBinding implements Unbinder {

    private FlowPathDetailsActivity target;

    /**
     * These are kept so unbind can detach the click listeners from the back button, the search row
     * and the complete button.
     */
    private View view7f090c30;
    private View view7f0906b6;
    private View view7f090c32;


    /**
     * Uses the window's decor view as the search root, so it must run after the activity has set
     * its content view.
     */
    public FlowPathDetailsActivity_ViewBinding(FlowPathDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FlowPathDetailsActivity_ViewBinding(final FlowPathDetailsActivity target, View source) {
        this.target = target;
        View view;
        // The description string only feeds the error ButterKnife raises when the id is not found
        // in the layout.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f090c30 = view;
        // The debouncing listener drops repeat clicks fired in quick succession before forwarding
        // to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });

        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.recyclerViewFlowList = Utils.findRequiredViewAsType(source, R.id.recyclerViewFlowList, "field 'recyclerViewFlowList'", RecyclerView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.recyclerViewStrategy = Utils.findRequiredViewAsType(source, R.id.recyclerViewStrategy, "field 'recyclerViewStrategy'", RecyclerView.class);



        view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
        view7f090c32 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });




        // The search row is bound only for its click, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view7f0906b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });




    }

    /**
     * Throws IllegalStateException on a second call. Clearing target first marks the binding as
     * used; then each view field and listener is released so the views no longer point back to the
     * activity.
     */
    @Override
    public void unbind() {
        FlowPathDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.back = null;
        target.title = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.viewPager = null;
        target.recyclerViewFlowList=null;
        target.tvInfo=null;
        target.recyclerViewStrategy=null;
        target.tvComplete=null;


        view7f090c30.setOnClickListener(null);
        view7f090c30 = null;
        view7f0906b6.setOnClickListener(null);
        view7f0906b6 = null;
        view7f090c32.setOnClickListener(null);
        view7f090c32 = null;

    }



}
