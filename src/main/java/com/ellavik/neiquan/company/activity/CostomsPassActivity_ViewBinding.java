/*
 * Binds CostomsPassActivity's back image, title text and recycler view by id from a root view.
 * Clicks on the back view go to the activity's onClick through a debouncing listener. unbind
 * reverses this only once: it nulls the fields and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class CostomsPassActivity_ViewBinding implements Unbinder {
    private CostomsPassActivity target;

    private View titleBackView;

    @UiThread
    public CostomsPassActivity_ViewBinding(CostomsPassActivity target) {
        // The one-argument form uses the window's decor view as the root, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CostomsPassActivity_ViewBinding(final CostomsPassActivity target, View source) {
        this.target = target;

        // The description string goes into the error raised when the id is not found.
        titleBackView = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");

        target.back = Utils.castView(titleBackView, R.id.title_back, "field 'back'", ImageView.class);

        titleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.track_xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CostomsPassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.xRecyclerView = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
