/*
 * Binds the recording list screen's back button, title, list, empty label and add button by id
 * into MyTapeActivity's fields. The back and add buttons get debounced listeners that call the
 * activity's onClick, and only those two views are kept here so unbind can detach their listeners.
 * unbind clears the activity's fields and throws if called a second time.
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

public class MyTapeActivity_ViewBinding implements Unbinder {
    private MyTapeActivity target;

    private View backView;
    private View ivAddView;

    @UiThread
    public MyTapeActivity_ViewBinding(MyTapeActivity target) {
        // Searches the window's decor view, so all five ids must be present in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTapeActivity_ViewBinding(final MyTapeActivity target, View source) {
        this.target = target;

        View view;
        // A missing title_back or iv_addluyin fails binding with the quoted description.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_addluyin, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_addluyin, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTapeActivity target = this.target;
        // target is null after the first unbind, so a repeat call throws before touching the
        // listener fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.xrecyclerview = null;
        target.none = null;
        target.ivAdd = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // listeners that capture target.
        backView.setOnClickListener(null);
        backView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
}
