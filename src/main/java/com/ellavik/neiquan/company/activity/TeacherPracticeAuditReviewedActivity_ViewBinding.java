/*
 * Attaches the activity's annotated views found under a source view, which is the window's decor
 * view by default. It routes title_back and title_iv clicks to the activity's onClick, and unbind
 * later nulls those fields and removes both listeners. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class TeacherPracticeAuditReviewedActivity_ViewBinding implements Unbinder {
    private TeacherPracticeAuditReviewedActivity target;

    private View viewTitleBack;
    private View viewTitleRight;

    @UiThread
    public TeacherPracticeAuditReviewedActivity_ViewBinding(TeacherPracticeAuditReviewedActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherPracticeAuditReviewedActivity_ViewBinding(final TeacherPracticeAuditReviewedActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description if the id is missing from the layout,
        // so layout and fields must stay in step.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        viewTitleBack = view;
        // The debouncing listener drops taps that arrive in quick succession, so the activity's
        // onClick is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.title_iv, "field 'TitleRightIv' and method 'onClick'");
        target.TitleRightIv = Utils.castView(view, R.id.title_iv, "field 'TitleRightIv'", ImageView.class);
        // Kept so unbind can detach the listener from the same view later.
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherPracticeAuditReviewedActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.mTabLayout = null;
        target.mViewpager = null;
        target.TitleRightIv = null;
        target.popLinear = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // click callbacks.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
