/*
 * Binds CounsellorActivity's back image, title text, sliding tab strip and view pager by id from a
 * root view. Clicks on the back view go to the activity's onClick through a debouncing listener.
 * unbind works only once: it nulls the four fields and detaches the listener, and any later call
 * throws IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class CounsellorActivity_ViewBinding implements Unbinder {
    private CounsellorActivity target;

    private View titleBackView;

    @UiThread
    public CounsellorActivity_ViewBinding(CounsellorActivity target) {
        // The one-argument form uses the window's decor view as the root, so the content view must
        // already be set, as it is before ButterKnife.bind in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CounsellorActivity_ViewBinding(final CounsellorActivity target, View source) {
        this.target = target;

        // The description string goes into the error raised when title_back is not found in the
        // root view.
        titleBackView = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");

        target.back = Utils.castView(titleBackView, R.id.title_back, "field 'back'", ImageView.class);

        titleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source,
                R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CounsellorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tabLayout = null;
        target.viewPager = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
