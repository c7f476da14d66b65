/*
 * Binds and unbinds the eight TextViews of MyCounsellorAdapter.ViewHolder in the ButterKnife
 * style. The constructor looks up each view in the source view by id and stores it in the holder's
 * field, and unbind clears those fields again. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if the id is absent or the view is not a TextView. The
 * quoted field names are used in that failure message.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MyCounsellorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCounsellorAdapter.ViewHolder target;

    @UiThread
    public MyCounsellorAdapter$ViewHolder_ViewBinding(MyCounsellorAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
        target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
        target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
        target.mContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mContent4'", TextView.class);
        target.mContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mContent5'", TextView.class);
        target.mContent6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'mContent6'", TextView.class);
        target.mContent7 = Utils.findRequiredViewAsType(source, R.id.tv_content7, "field 'mContent7'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCounsellorAdapter.ViewHolder target = this.target;
        // unbind may run only once. The held target is cleared first, so a second call throws
        // instead of nulling fields on a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mContent1 = null;
        target.mContent2 = null;
        target.mContent3 = null;
        target.mContent4 = null;
        target.mContent5 = null;
        target.mContent6 = null;
        target.mContent7 = null;
    }
}
