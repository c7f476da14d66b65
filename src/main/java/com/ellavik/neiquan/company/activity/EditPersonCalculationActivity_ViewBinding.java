/*
 * Connects an EditPersonCalculationActivity to its layout. It binds five view fields under a root
 * view and sends clicks on title_back, tv_yes and tv_no to the activity's onClick. unbind clears
 * those fields and listeners once; a second call throws.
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

public class EditPersonCalculationActivity_ViewBinding implements Unbinder {
    private EditPersonCalculationActivity target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f1102df;

    private View view7f11056b;

    private View view7f11056a;

    /**
     * Searches the whole window through its decor view.
     */
    @UiThread
    public EditPersonCalculationActivity_ViewBinding(EditPersonCalculationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class throws here, at bind time, naming the described
     * field or method.
     */
    @UiThread
    public EditPersonCalculationActivity_ViewBinding(final EditPersonCalculationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f1102df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'etPrice'", EditText.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
        target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stopTime, "field 'tvStopTime'", TextView.class);
        // tv_yes and tv_no have no field on the activity, so they are looked up only to attach the
        // shared onClick listener.
        view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
        view7f11056b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
        view7f11056a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling target first makes a repeat call throw. The listeners are removed because each one
     * captures the activity and would otherwise keep it reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditPersonCalculationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.etPrice = null;
        target.tvStartTime = null;
        target.tvStopTime = null;

        view7f1102df.setOnClickListener(null);
        view7f1102df = null;
        view7f11056b.setOnClickListener(null);
        view7f11056b = null;
        view7f11056a.setOnClickListener(null);
        view7f11056a = null;
    }
}
