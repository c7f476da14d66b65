/*
 * Wires the views of a RateAndProposalDetailsActivity layout into that activity's fields through
 * ButterKnife's Unbinder contract, and sends taps on the back and complete controls to its
 * onClick. The constructor must run on the UI thread after the layout is set, because every lookup
 * is required and fails when its id is absent. unbind reverses each assignment and may run only
 * once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

import uk.co.senab.photoview.PhotoView;

public class RateAndProposalDetailsActivity_ViewBinding implements Unbinder {
    private RateAndProposalDetailsActivity target;

    /**
     * These keep the two clickable views so that unbind can detach their listeners later.
     */
    private View view2131821279;
    private View view2131821295;

    @UiThread
    public RateAndProposalDetailsActivity_ViewBinding(RateAndProposalDetailsActivity target) {
        // The window's decor view is the search root, so the activity must already have called
        // setContentView before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RateAndProposalDetailsActivity_ViewBinding(final RateAndProposalDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view2131821279 = view;
        // DebouncingOnClickListener holds back rapid repeat taps and passes the view on to
        // target.onClick, which tells the two controls apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
        view2131821295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RateAndProposalDetailsActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call sets target
        // to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.etContent = null;
        target.ivContent = null;
        target.tvComplete = null;
        target.recyclerView = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        view2131821279.setOnClickListener(null);
        view2131821279 = null;
        view2131821295.setOnClickListener(null);
        view2131821295 = null;
    }
}
