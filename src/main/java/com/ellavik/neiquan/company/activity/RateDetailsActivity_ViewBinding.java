/*
 * Binds the back icon, title, image grid and note field of RateDetailsActivity to its fields, and
 * sends taps on the back and save controls to its onClick. The save control gets only a listener,
 * with no field, so it is kept here purely for unbind. Bindings must be made on the UI thread
 * after the layout is set, and unbind may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RateDetailsActivity_ViewBinding implements Unbinder {
    private RateDetailsActivity target;

    private View view2131821279;
    private View view2131821295;

    @UiThread
    public RateDetailsActivity_ViewBinding(RateDetailsActivity target) {
        // The decor view is the search root, so this constructor only works after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RateDetailsActivity_ViewBinding(final RateDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view2131821279 = view;
        // Repeat taps that arrive too quickly are held back before the view reaches
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // No field receives this view; keeping it in view2131821295 is the only way unbind can
        // reach it to remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view2131821295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RateDetailsActivity target = this.target;
        // Throws on a second call, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerview = null;
        target.etContent = null;

        // Removing the listeners drops their hold on the activity.
        view2131821279.setOnClickListener(null);
        view2131821279 = null;
        view2131821295.setOnClickListener(null);
        view2131821295 = null;
    }
}
