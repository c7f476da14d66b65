/*
 * Binds TlSpeechPracticeReportActivity's back button, title, tab layout and view pager to the
 * views with matching ids under a root view. A missing or wrongly typed view fails through Utils
 * with a message naming the field. Back-button clicks reach the activity's onClick through a
 * debouncing listener. unbind nulls the bound fields and removes that listener, and throws if it
 * is called a second time.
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

public class TlSpeechPracticeReportActivity_ViewBinding implements Unbinder {
    private TlSpeechPracticeReportActivity target;

    /**
     * Holds the back view separately so unbind can still clear its listener after the field on
     * target is nulled.
     */
    private View titleBackView;

    @UiThread
    public TlSpeechPracticeReportActivity_ViewBinding(TlSpeechPracticeReportActivity target) {
        // Defaults the root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TlSpeechPracticeReportActivity_ViewBinding(final TlSpeechPracticeReportActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TlSpeechPracticeReportActivity target = this.target;
        // Clearing target first makes any later unbind call fail fast instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.mTabLayout = null;
        target.mViewpager = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
