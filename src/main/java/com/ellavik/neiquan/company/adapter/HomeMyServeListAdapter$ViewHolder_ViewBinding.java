/*
 * Binds the six view fields of HomeMyServeListAdapter.ViewHolder to their resource IDs and clears
 * them in unbind. It keeps the holder until unbind releases it.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class HomeMyServeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeMyServeListAdapter.ViewHolder target;

    public HomeMyServeListAdapter$ViewHolder_ViewBinding(HomeMyServeListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if the ID is absent from the
        // inflated layout or the view is not of the stated type. So rlContent can be null in the
        // adapter only after unbind.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SeekBar.class);
        target.tvPtogerss = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvPtogerss'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent'", RelativeLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeMyServeListAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every field so the holder no longer keeps references to the views once it is
        // unbound.
        target.mTvTitle = null;
        target.progressBar = null;
        target.tvPtogerss = null;
        target.tvContent = null;
        target.rlContent = null;
        target.tvType=null;
    }
}
