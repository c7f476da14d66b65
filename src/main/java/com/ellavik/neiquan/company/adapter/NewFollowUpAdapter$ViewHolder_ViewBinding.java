/*
 * Attaches a NewFollowUpAdapter.ViewHolder to its row layout: the constructor looks up four views
 * by id and stores them in the holder's fields. unbind later detaches the holder and clears those
 * fields.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class NewFollowUpAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewFollowUpAdapter.ViewHolder target;

    @UiThread
    public NewFollowUpAdapter$ViewHolder_ViewBinding(NewFollowUpAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view is not of the
        // given class. The quoted field name is used in that error message.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'mTvName'", TextView.class);
        target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_hight, "field 'mTvHeight'", CheckBox.class);
        target.radioCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'radioCenter'", CheckBox.class);
        target.radioLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'radioLow'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFollowUpAdapter.ViewHolder target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvHeight = null;
        target.radioCenter = null;
        target.radioLow = null;
    }
}
