/*
 * Connects LearningTasksActivity's annotated fields and its single onClick handler to the views in
 * its layout. The constructor looks up each view by id, assigns the view fields, and attaches
 * debouncing click listeners to five views. It keeps each clicked view in its own field so that
 * unbind can detach its listener. unbind must follow the constructor exactly once; it clears the
 * activity's view fields and the stored views.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class LearningTasksActivity_ViewBinding implements Unbinder {
    private LearningTasksActivity target;
    /**
     * The five view fields below exist only so unbind can remove their listeners; three of these
     * views have no matching field on the activity.
     */
    private View viewTitleBack;

    private View viewBtnCreat;
    private View viewMyType;
    private View viewMyTape;
    private View viewHuashu;

    @UiThread
    public LearningTasksActivity_ViewBinding(LearningTasksActivity target) {
        // Binds against the window's decor view, so the layout must already be set, as onCreate
        // does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearningTasksActivity_ViewBinding(final LearningTasksActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the layout. The text names the field
        // and method, so that error message can point to the failing binding.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        viewTitleBack = view;
        // The debouncing listener drops a click that arrives right after another, so a fast double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tv_training, "field 'tvTraining'", TextView.class);
        target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        target.xrecyclerview2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview2, "field 'xrecyclerview2'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_creat_learning_tasks, "field 'btnLearningTaks' and method 'onClick'");
        target.btnLearningTaks = Utils.castView(view, R.id.btn_creat_learning_tasks, "field 'btnLearningTaks'", TextView.class);
        viewBtnCreat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'linHead'", LinearLayout.class);

        // This view and the next two are bound only for clicks, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.item_home_mytype, "method 'onClick'");
        viewMyType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_home_myluyin, "method 'onClick'");
        viewMyTape = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_home_huashulianxi, "method 'onClick'");
        viewHuashu = view;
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
        LearningTasksActivity target = this.target;
        // The target is cleared first, so a second unbind call fails here instead of clearing
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvTraining = null;
        target.tvSpecial = null;
        target.xrecyclerview = null;
        target.xrecyclerview2 = null;
        target.btnLearningTaks = null;
        target.linHead = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewBtnCreat.setOnClickListener(null);
        viewBtnCreat = null;
        viewMyType.setOnClickListener(null);
        viewMyType = null;
        viewMyTape.setOnClickListener(null);
        viewMyTape = null;
        viewHuashu.setOnClickListener(null);
        viewHuashu = null;
    }
}
