/*
 * Binds TeamDataReportActivity's views from a root view: the back button, the title text, the
 * sliding tab layout and the view pager. The back button's clicks go to the activity's onClick
 * through a debouncing listener. The constructor fills the activity fields, and a single later
 * unbind call clears them and detaches the click listener.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class TeamDataReportActivity_ViewBinding implements Unbinder {
    private TeamDataReportActivity target;

    private View view2131298284;

    /**
     * Uses the window's decor view as the root, so every required id must be somewhere in the
     * activity's content view.
     */
    public TeamDataReportActivity_ViewBinding(TeamDataReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamDataReportActivity_ViewBinding(final TeamDataReportActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only the text used in the error if R.id.title_back is missing
        // or has the wrong type.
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
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TeamDataReportActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listener drops the anonymous class's reference to the activity along with
        // the field references.
        view2131298284.setOnClickListener(null);
        view2131298284 = null;
    }
}
