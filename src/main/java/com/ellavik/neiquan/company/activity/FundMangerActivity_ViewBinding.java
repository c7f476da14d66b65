/*
 * Finds FundMangerActivity's views once and writes them into its fields. Clicks on the back button
 * and on the title image both go to the activity's single onClick, which must tell them apart by
 * view ID. The two click-bearing views are kept so that unbind can later clear the target's fields
 * and detach both listeners. unbind may run only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class FundMangerActivity_ViewBinding implements Unbinder {
    private FundMangerActivity target;
    private View view7f090c30;
    private View view7f090c35;

    /**
     * The window's decor view is the search root, so every required ID must be in the activity's
     * content after setContentView has run.
     */
    public FundMangerActivity_ViewBinding(FundMangerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FundMangerActivity_ViewBinding(final FundMangerActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the back field and the click listener. If the ID is absent, the
        // description string names what was missing in the failure message.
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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
        target.tvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_fundtitle, "field 'tvFundTitle'", TextView.class);
        target.tvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_fundcode, "field 'tvFundCode'", TextView.class);
        target.tvFundMoney = Utils.findRequiredViewAsType(source, R.id.tv_fundmoney, "field 'tvFundMoney'", TextView.class);
        target.tvFundTime = Utils.findRequiredViewAsType(source, R.id.tv_fundtime, "field 'tvFundTime'", TextView.class);
        // title_iv gets only a click listener and no field, and it shares the onClick handler with
        // the back button.
        view = Utils.findRequiredView(source, R.id.title_iv, "method 'onClick'");
        view7f090c35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FundMangerActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.tvFundTitle = null;
        target.tvFundCode = null;
        target.tvFundMoney = null;
        target.tvFundTime = null;

        // Removing the listeners stops the kept views from calling back into the activity once it
        // is unbound.
        view7f090c30.setOnClickListener(null);
        view7f090c30 = null;
        view7f090c35.setOnClickListener(null);
        view7f090c35 = null;
    }
}
