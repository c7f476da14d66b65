/*
 * Finds and assigns six views of ProjectManagementActivity and wires the back arrow and the
 * selector row to its onClick through debouncing listeners. unbind nulls the fields and detaches
 * both listeners. The two View fields are held only so that those listeners can be removed later.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class ProjectManagementActivity_ViewBinding implements Unbinder {
    private ProjectManagementActivity target;

    /**
     * The back-arrow view, kept so its click listener can be cleared in unbind.
     */
    private View view7f090c30;
    /**
     * The selector-row view, kept for the same reason.
     */
    private View view7f090a21;

    /**
     * Searches from the window's decor view, so the content view must already be set, as onCreate
     * does before it binds.
     */
    public ProjectManagementActivity_ViewBinding(ProjectManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectManagementActivity_ViewBinding(final ProjectManagementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView performs the same checks as findRequiredViewAsType
        // but keeps the raw View for attaching the listener; the description names both the field
        // and the method for the error message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f090c30 = view;
        // The debouncing listener ignores clicks that follow too closely on an accepted one, so a
        // rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onClick'");
        target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
        view7f090a21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectManagementActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.ivJiantou = null;
        target.rlSelect = null;

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view7f090c30.setOnClickListener(null);
        view7f090c30 = null;
        view7f090a21.setOnClickListener(null);
        view7f090a21 = null;
    }
}
