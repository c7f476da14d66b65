/*
 * Looks up GoPayListActivity's title bar, tab strip and pager and stores them in its fields. The
 * back button's clicks are sent to the activity's onClick, and the back view is kept so unbind can
 * detach its listener after clearing the fields.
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

public class GoPayListActivity_ViewBinding implements Unbinder {
    private GoPayListActivity target;
    private View view7f090c30;

    /**
     * Searches from the decor view, so the IDs must exist in the content set by setContentView.
     */
    public GoPayListActivity_ViewBinding(GoPayListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoPayListActivity_ViewBinding(final GoPayListActivity target, View source) {
        this.target = target;

        View view;
        // The back view is found once and used both as the field and as the click source. A
        // missing ID fails with this description.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f090c30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GoPayListActivity target = this.target;
        // unbind works once, and a repeat call throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Detaching the listener ends the link from the view back to the activity.
        view7f090c30.setOnClickListener(null);
        view7f090c30 = null;
    }
}
