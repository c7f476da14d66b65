/*
 * Looks up the four views QuestionnaireActivity binds and stores them in its fields, routing
 * clicks on the back arrow and the submit button to its onClick; unbind clears fields and
 * listeners and may be called only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
    private QuestionnaireActivity target;

    /**
     * Holds the back view so unbind can detach its listener; the next field does the same for the
     * submit button.
     */
    private View view2131821279;

    private View view2131822020;

    @UiThread
    public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run first,
        // as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is missing from the
        // layout, so a bad id fails as soon as onCreate binds.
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
        // title and recyclerView are bound without listeners, so unbind only has to null them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
        target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
        view2131822020 = view;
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
        QuestionnaireActivity target = this.target;
        // Throws on a second call because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.btnSubment = null;

        // Clearing the listeners drops their references to the activity along with the fields
        // nulled above.
        view2131821279.setOnClickListener(null);
        view2131821279 = null;
        view2131822020.setOnClickListener(null);
        view2131822020 = null;
    }
}
