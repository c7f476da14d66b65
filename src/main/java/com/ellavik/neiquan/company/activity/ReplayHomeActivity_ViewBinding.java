/*
 * Binds ReplayHomeActivity's title bar, list, radio group and go-play row into its fields. Clicks
 * on title_back, rl_go_play and rl_qiehuan are forwarded to onClick, which switches on view id.
 * unbind clears fields and listeners once and throws if called again.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ReplayHomeActivity_ViewBinding implements Unbinder {
    private ReplayHomeActivity target;

    private View view7f090c30;
    private View view7f0909c8;
    private View view7f090a15;

    public ReplayHomeActivity_ViewBinding(ReplayHomeActivity target) {
        // Searches from the decor view, so it must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ReplayHomeActivity_ViewBinding(final ReplayHomeActivity target, View source) {
        this.target = target;

        View view;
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
        // rl_go_play is both a field, whose visibility the activity toggles, and a click source.
        // rl_qiehuan further down is click-only.
        view = Utils.findRequiredView(source, R.id.rl_go_play, "field 'rlGoPlay' and method 'onClick'");
        target.rlGoPlay = Utils.castView(view, R.id.rl_go_play, "field 'rlGoPlay'", RelativeLayout.class);
        view7f0909c8 = view;
        // Debounced, so only the first of several rapid taps on the row reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rl_qiehuan, "method 'onClick'");
        view7f090a15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReplayHomeActivity target = this.target;
        if (target == null) {
            // target is set to null next, so any second unbind call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.rlGoPlay = null;
        target.radioGroup = null;

        // Removing each listener releases the activity captured by its anonymous class.
        view7f090c30.setOnClickListener(null);
        view7f090c30 = null;
        view7f0909c8.setOnClickListener(null);
        view7f0909c8 = null;
        view7f090a15.setOnClickListener(null);
        view7f090a15 = null;
    }
}
