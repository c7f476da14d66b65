/*
 * Connects an ExamListFrigment to the views of its inflated layout. The constructor looks up each
 * view by id in source and stores it in the fragment's fields, and it routes clicks on the two
 * title rows to the fragment's onClick. unbind reverses this by nulling every field and detaching
 * both listeners. It may run only once per binding, because a second call finds target already
 * null and throws.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class ExamListFrigment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value as its already-cleared
     * marker.
     */
    private ExamListFrigment target;

    /**
     * Kept only so unbind can still remove the click listener from this view after the fragment's
     * own field has been nulled.
     */
    private View rlTitle1ClickView;
    private View rlTitle2ClickView;

    @UiThread
    public ExamListFrigment_ViewBinding(final ExamListFrigment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw an exception naming the quoted field if the id is missing
        // from source or the view has another type, so a layout mismatch shows up at bind time
        // rather than as a later null.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_title1, "field 'rlTitle1' and method 'onClick'");
        target.rlTitle1 = Utils.castView(view, R.id.rl_title1, "field 'rlTitle1'", RelativeLayout.class);
        rlTitle1ClickView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so
        // rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both rows pass the clicked view to the same onClick, so p0 is the only thing that tells
        // them apart there.
        view = Utils.findRequiredView(source, R.id.rl_title2, "field 'rlTitle2' and method 'onClick'");
        target.rlTitle2 = Utils.castView(view, R.id.rl_title2, "field 'rlTitle2'", RelativeLayout.class);
        rlTitle2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivTitle1 = Utils.findRequiredViewAsType(source, R.id.iv_title1, "field 'ivTitle1'", ImageView.class);
        target.ivTitle2 = Utils.findRequiredViewAsType(source, R.id.iv_title2, "field 'ivTitle2'", ImageView.class);
        target.tvMealName = Utils.findRequiredViewAsType(source, R.id.tv_mealName, "field 'tvMealName'", TextView.class);
        target.tvPassName = Utils.findRequiredViewAsType(source, R.id.tv_passname, "field 'tvPassName'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamListFrigment target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
        target.popLinear = null;
        target.rlTitle1 = null;
        target.rlTitle2 = null;
        target.ivTitle1 = null;
        target.ivTitle2 = null;
        target.tvMealName = null;
        target.tvPassName = null;
        target.llTitle = null;

        // The fields on target are already null here, so this class's own copies of the clickable
        // views are the only way to reach them to drop their listeners.
        rlTitle1ClickView.setOnClickListener(null);
        rlTitle1ClickView = null;
        rlTitle2ClickView.setOnClickListener(null);
        rlTitle2ClickView = null;
    }
}
