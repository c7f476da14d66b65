/*
 * Looks up the four views PromoteActivity binds, stores them in its fields, and sends clicks on
 * the back arrow and the submit text to its onClick; unbind clears those fields and listeners and
 * may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PromoteActivity_ViewBinding implements Unbinder {
    private PromoteActivity target;

    /**
     * Kept so unbind can detach the back view's click listener; the next field does the same for
     * the submit view.
     */
    private View view2131821279;

    private View view2131820958;

    @UiThread
    public PromoteActivity_ViewBinding(PromoteActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromoteActivity_ViewBinding(final PromoteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the layout lacks this id, so
        // a renamed id fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view2131821279 = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still pending,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
        target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
        view2131820958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromoteActivity target = this.target;
        // A second call throws, since target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.complete = null;
        target.notice = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity, alongside the fields nulled above.
        view2131821279.setOnClickListener(null);
        view2131821279 = null;
        view2131820958.setOnClickListener(null);
        view2131820958 = null;
    }
}
