/*
 * Binds TeamDataandStudyReportNewActivity's views: the back and right-hand title images, the title
 * text, the tab layout, the view pager and the pop_linear container. Both images send clicks
 * through debouncing listeners to the activity's single onClick, which tells them apart by view
 * id. unbind reverses everything and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class TeamDataandStudyReportNewActivity_ViewBinding implements Unbinder {
    private TeamDataandStudyReportNewActivity target;

    /**
     * Kept so unbind can detach the back button's click listener.
     */
    private View view2131298284;

    /**
     * Kept so unbind can detach the title_iv image's click listener.
     */
    private View view2131298288;

    public TeamDataandStudyReportNewActivity_ViewBinding(TeamDataandStudyReportNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamDataandStudyReportNewActivity_ViewBinding(final TeamDataandStudyReportNewActivity target,
            View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout has no title_back view, and names both the field and
        // the method in the message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view2131298284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        // The same view reference is reused for a second clickable view; its earlier value is
        // already saved in view2131298284.
        view = Utils.findRequiredView(source, R.id.title_iv, "field 'TitleRightIv' and method 'onClick'");
        target.TitleRightIv = Utils.castView(view, R.id.title_iv, "field 'TitleRightIv'", ImageView.class);
        view2131298288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TeamDataandStudyReportNewActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.mTabLayout = null;
        target.mViewpager = null;
        target.TitleRightIv = null;
        target.popLinear = null;

        // Both saved views lose their listeners, so a later tap no longer reaches the activity.
        view2131298284.setOnClickListener(null);
        view2131298284 = null;
        view2131298288.setOnClickListener(null);
        view2131298288 = null;
    }
}
