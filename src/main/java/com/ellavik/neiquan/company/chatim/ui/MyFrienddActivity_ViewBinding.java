/*
 * Binds MyFrienddActivity's views by id when constructed and clears them again in unbind. The back
 * button's click goes through a DebouncingOnClickListener to the activity's onClick. unbind may
 * run once per binding; a second call throws.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.chatim.utils.SideBar;

public class MyFrienddActivity_ViewBinding implements Unbinder {
    private MyFrienddActivity target;

    private View titleBackView;

    @UiThread
    public MyFrienddActivity_ViewBinding(MyFrienddActivity target) {
        // Uses the window's decor view as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFrienddActivity_ViewBinding(final MyFrienddActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: it fails when the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        // The back view is kept so unbind can remove its click listener.
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", SideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFrienddActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.xrecyclerview = null;
        target.mSideBar = null;

        // Removes the debouncing listener, which holds a reference to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
