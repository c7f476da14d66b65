/*
 * Binds GoodNewsStoryActivity's back button, title and grid list into its fields, and routes
 * back-button clicks to the activity's onClick. The back view is retained so unbind can remove its
 * listener after nulling the fields.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class GoodNewsStoryActivity_ViewBinding implements Unbinder {
    private GoodNewsStoryActivity target;
    private View view7f090c30;

    /**
     * The decor view is the root, so the required IDs must be present after setContentView.
     */
    public GoodNewsStoryActivity_ViewBinding(GoodNewsStoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodNewsStoryActivity_ViewBinding(final GoodNewsStoryActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup yields both the back field and the click target, and a missing ID fails
        // with this description.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f090c30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodNewsStoryActivity target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;

        // Removing the listener keeps the retained view from calling the activity after unbinding.
        view7f090c30.setOnClickListener(null);
        view7f090c30 = null;
    }
}
