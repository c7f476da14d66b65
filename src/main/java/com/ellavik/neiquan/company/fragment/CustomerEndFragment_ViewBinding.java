/*
 * Connects CustomerEndFragment to its inflated layout through ButterKnife. The constructor finds
 * each bound view by id and stores it in the fragment's matching field, then routes clicks on
 * rl_btm to the fragment's onClick. unbind clears those fields and that listener. A second unbind
 * throws.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.FreeView;

public class CustomerEndFragment_ViewBinding implements Unbinder {
    private CustomerEndFragment target;

    public CustomerEndFragment_ViewBinding(CustomerEndFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, and the quoted field text names the culprit in that error.
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'xrecyclerview'", XRecyclerView.class);
        target.freeView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'freeView'", FreeView.class);
        target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivLogo'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
        target.current = Utils.findRequiredViewAsType(source, R.id.current111, "field 'current'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total111, "field 'total'", TextView.class);
        target.tvPlay10 = Utils.findRequiredViewAsType(source, R.id.tv_play10, "field 'tvPlay10'", TextView.class);
        target.tvPlay20 = Utils.findRequiredViewAsType(source, R.id.tv_play20, "field 'tvPlay20'", TextView.class);
        target.ivvSuperPlay10 = Utils.findRequiredViewAsType(source, R.id.super_play1, "field 'ivvSuperPlay10'", ImageView.class);
        target.ivvSuperPlay20 = Utils.findRequiredViewAsType(source, R.id.super_play2, "field 'ivvSuperPlay20'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.rl_btm, "method 'onClick'");
        // Kept so that unbind can detach the click listener later.
        view2 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // finished going through the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    private View view2;

    @Override
    public void unbind() {
        CustomerEndFragment target = this.target;
        // A second unbind throws instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerview = null;
        target.freeView = null;
        target.rlGone = null;
        target.play = null;
        target.ivLogo = null;
        target.seekBar = null;
        target.current = null;
        target.total = null;
        target.tvPlay10 = null;
        target.tvPlay20 = null;
        target.ivvSuperPlay10 = null;
        target.ivvSuperPlay20 = null;

        // Removing the listener means the row view no longer holds a reference to the fragment.
        view2.setOnClickListener(null);
        view2 = null;
    }
}
