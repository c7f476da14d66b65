/*
 * Connects HelperQuestionActivity's annotated fields to the views of its layout and routes clicks
 * on the back icon and both navigation buttons to the activity's onClick. The constructor looks up
 * each required view by id under a root view, by default the window's decor view, and assigns it
 * to the matching field. Each click uses a DebouncingOnClickListener, which in ButterKnife ignores
 * a click that arrives in the same frame as another. unbind reverses the binding.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class HelperQuestionActivity_ViewBinding implements Unbinder {
    private HelperQuestionActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View viewBack;
    private View viewBtnTop;
    private View viewBtnNext;

    @UiThread
    public HelperQuestionActivity_ViewBinding(HelperQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelperQuestionActivity_ViewBinding(final HelperQuestionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the description, when the id is missing. A layout that
        // drops a view therefore fails at bind time instead of later as a null.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType also checks the view's class against the given type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.testquset_top, "field 'btnTop' and method 'onClick'");
        target.btnTop = Utils.castView(view, R.id.testquset_top, "field 'btnTop'", Button.class);
        viewBtnTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.testquset_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.testquset_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvIn = Utils.findRequiredViewAsType(source, R.id.testquesition_in, "field 'tvIn'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.testquesition_all, "field 'tvAll'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.testquest_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.testquest_type, "field 'tvType'", TextView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", RecyclerView.class);
        target.llTestGrade = Utils.findRequiredViewAsType(source, R.id.testgrade_ll, "field 'llTestGrade'", LinearLayout.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.testgrade_grade, "field 'tvGrade'", TextView.class);
        target.tvTestType = Utils.findRequiredViewAsType(source, R.id.testquestion_type, "field 'tvTestType'", TextView.class);
        target.rvRadio = Utils.findRequiredViewAsType(source, R.id.textquestion_radio, "field 'rvRadio'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HelperQuestionActivity target = this.target;
        // A second call to unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.btnTop = null;
        target.btnNext = null;
        target.tvIn = null;
        target.tvAll = null;
        target.tvTitle = null;
        target.tvType = null;
        target.xRecyclerView = null;
        target.llTestGrade = null;
        target.tvGrade = null;
        target.tvTestType = null;
        target.rvRadio = null;

        // Removing the listeners stops the views from calling back into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBtnTop.setOnClickListener(null);
        viewBtnTop = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
