/*
 * Binds the views of ReplayEndActivity's layout into its fields and sends clicks on four of them
 * to its onClick method. unbind undoes all of this. The constructor looks up each id under a
 * source view and casts it to the field's type. It keeps each clickable view in a private field so
 * unbind can later detach its listener. Construction and unbind form one lifecycle: unbind may be
 * called once, and afterwards the binding holds no references.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ReplayEndActivity_ViewBinding implements Unbinder {
    private ReplayEndActivity target;

    /**
     * These four clickable views are held only so unbind can remove their listeners. In order they
     * are title_back, btn_subment, btn_top and tv_editcustom.
     */
    private View view7f090c30;
    private View view7f090154;
    private View view7f090157;
    private View view7f090d83;

    /**
     * Searches from the window's decor view, so it must run after the activity's content view is
     * set; otherwise the required lookups fail.
     */
    public ReplayEndActivity_ViewBinding(ReplayEndActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReplayEndActivity_ViewBinding(final ReplayEndActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the description string is
        // used only in that error message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f090c30 = view;
        // The debouncing listener passes only the first of several rapid clicks on to onClick.
        // Every clickable view below uses the same wrapper.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvTv1'", TextView.class);
        target.recyclerViewStudy = Utils.findRequiredViewAsType(source, R.id.recyclerview_study, "field 'recyclerViewStudy'", RecyclerView.class);
        target.recyclerViewCustom = Utils.findRequiredViewAsType(source, R.id.recyclerview_custom, "field 'recyclerViewCustom'", RecyclerView.class);
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.rlCustom = Utils.findRequiredViewAsType(source, R.id.rl_custom, "field 'rlCustom'", RelativeLayout.class);
        // btn_subment, btn_top and tv_editcustom have no field in the activity. They are bound
        // only to forward clicks, so onClick must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_subment, "method 'onClick'");
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_top, "method 'onClick'");
        view7f090157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_editcustom, "method 'onClick'");
        view7f090d83 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReplayEndActivity target = this.target;
        // target is set to null just after this check, so a second unbind call always reaches this
        // throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
        target.etInput = null;
        target.tvTv1 = null;
        target.recyclerViewStudy = null;
        target.recyclerViewCustom = null;
        target.tvStudy = null;
        target.rlCustom = null;

        // Removing the listeners releases the activity that each anonymous listener holds, so the
        // views no longer keep it alive.
        view7f090c30.setOnClickListener(null);
        view7f090c30 = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
        view7f090d83.setOnClickListener(null);
        view7f090d83 = null;
    }
}
