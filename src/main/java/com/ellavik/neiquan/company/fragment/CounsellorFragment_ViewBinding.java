/*
 * Binds a CounsellorFragment to its inflated layout. The constructor looks up each required view
 * under source by id, checks its type and stores it in the matching fragment field. It then gives
 * the tv_addGroup view a debounced listener that forwards clicks to the fragment's onClick. unbind
 * undoes this by nulling every field it set and removing that listener; it works once per binding,
 * because it clears target and a second call then throws.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class CounsellorFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect that the
     * bindings were already cleared.
     */
    private CounsellorFragment target;

    /**
     * The tv_addGroup view has no field on the fragment, so it is kept here for unbind to remove
     * its listener.
     */
    private View view7f11030c;

    @UiThread
    public CounsellorFragment_ViewBinding(final CounsellorFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup searches inside source by id and checks the view's class; the quoted text
        // names the field in the exception thrown when the view is absent.
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
        target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
        target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
        target.tvTitle7 = Utils.findRequiredViewAsType(source, R.id.tv_title7, "field 'tvTitle7'", TextView.class);
        target.tvTitle8 = Utils.findRequiredViewAsType(source, R.id.tv_title8, "field 'tvTitle8'", TextView.class);
        target.tvTitle9 = Utils.findRequiredViewAsType(source, R.id.tv_title9, "field 'tvTitle9'", TextView.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.tvMealTitle = Utils.findRequiredViewAsType(source, R.id.tv_mealTitle, "field 'tvMealTitle'", TextView.class);
        target.llNorTeam = Utils.findRequiredViewAsType(source, R.id.ll_norteam, "field 'llNorTeam'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_addGroup, "method 'onClick'");
        view7f11030c = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // one just handled, so a quick double tap calls onClick once.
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
        CounsellorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerview = null;
        target.tvName = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.tvTitle4 = null;
        target.tvTitle5 = null;
        target.tvTitle6 = null;
        target.tvTitle7 = null;
        target.tvTitle8 = null;
        target.tvTitle9 = null;
        target.llBg = null;
        target.tvMealTitle = null;
        target.llNorTeam = null;

        // Removing the listener drops the anonymous listener's hold on target, so a click after
        // unbind no longer reaches the fragment.
        view7f11030c.setOnClickListener(null);
        view7f11030c = null;
    }
}
