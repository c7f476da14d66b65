/*
 * Connects a HotSpotTopicFragment to its layout. The constructor finds thirteen views by id and
 * writes them into the fragment's fields. For six of them it also installs a click listener that
 * forwards to the fragment's single onClick. Each of those six views is kept in a field of this
 * class, so unbind can detach its listener after nulling the fragment's fields, and unbind may run
 * only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class HotSpotTopicFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks a binding that has already been released.
     */
    private HotSpotTopicFragment target;

    private View backClickView;
    private View completeClickView;
    private View searchClickView;
    private View publishClickView;
    private View messageClickView;
    private View gowansClickView;

    @UiThread
    public HotSpotTopicFragment_ViewBinding(final HotSpotTopicFragment target, View source) {
        this.target = target;

        View view;
        // For clickable views the lookup is split in two. findRequiredView gets the plain View
        // that receives the listener, then castView checks its type for the field. A missing id or
        // a wrong type throws with the quoted field name.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        backClickView = view;
        // Debouncing drops repeat clicks until the main thread re-enables clicks, so a quick
        // double tap starts one activity, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'mTvComplete' and method 'onClick'");
        target.mTvComplete = Utils.castView(view, R.id.title_complete, "field 'mTvComplete'", TextView.class);
        completeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tagContainerLayout, tabLayout and viewPager need only lookups here, because the fragment
        // attaches their adapters and listeners itself in initView.
        target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagContainerLayout'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.home_linear_search, "field 'mHomeLinearSearch' and method 'onClick'");
        target.mHomeLinearSearch = Utils.castView(view, R.id.home_linear_search, "field 'mHomeLinearSearch'", LinearLayout.class);
        searchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_publish_topic, "field 'mRlPublishTopic' and method 'onClick'");
        target.mRlPublishTopic = Utils.castView(view, R.id.rl_publish_topic, "field 'mRlPublishTopic'", RelativeLayout.class);
        publishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_message, "field 'll_message' and method 'onClick'");
        target.ll_message = Utils.castView(view, R.id.hot_message, "field 'll_message'", LinearLayout.class);
        messageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlBlack is bound as a field but given no listener.
        target.rlGows = Utils.findRequiredViewAsType(source, R.id.rl_gows, "field 'rlGows'", RelativeLayout.class);
        target.rlBlack = Utils.findRequiredViewAsType(source, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_gowans, "field 'tvGowans' and method 'onClick'");
        target.tvGowans = Utils.castView(view, R.id.tv_gowans, "field 'tvGowans'", TextView.class);
        gowansClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSpotTopicFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree, so any later
        // read of these fields gives null.
        target.back = null;
        target.title = null;
        target.mTvComplete = null;
        target.tagContainerLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.mHomeLinearSearch = null;
        target.mRlPublishTopic = null;
        target.ll_message = null;
        target.rlGows = null;
        target.rlBlack = null;
        target.tvGowans = null;
        target.tvMessage = null;

        // Listeners are cleared through this class's own copies, because the fragment's fields are
        // already null at this point.
        backClickView.setOnClickListener(null);
        backClickView = null;
        completeClickView.setOnClickListener(null);
        completeClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        publishClickView.setOnClickListener(null);
        publishClickView = null;
        messageClickView.setOnClickListener(null);
        messageClickView = null;
        gowansClickView.setOnClickListener(null);
        gowansClickView = null;
    }
}
