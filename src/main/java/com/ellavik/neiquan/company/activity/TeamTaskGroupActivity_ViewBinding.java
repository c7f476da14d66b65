/*
 * Binds TeamTaskGroupActivity's back image and title text. The back image's clicks are sent to the
 * activity's onClick through a debouncing listener. unbind clears both fields and the listener
 * once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TeamTaskGroupActivity_ViewBinding implements Unbinder {
    private TeamTaskGroupActivity target;

    private View view2131298284;

    public TeamTaskGroupActivity_ViewBinding(TeamTaskGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws during construction if title_back or title_title is missing or is not the expected
     * view type.
     */
    public TeamTaskGroupActivity_ViewBinding(final TeamTaskGroupActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view2131298284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamTaskGroupActivity target = this.target;
        // A second call throws because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;

        // Removing the listener releases the anonymous class's hold on the activity.
        view2131298284.setOnClickListener(null);
        view2131298284 = null;
    }
}
