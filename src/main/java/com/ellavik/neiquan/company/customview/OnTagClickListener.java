package com.ellavik.neiquan.company.customview;

import android.view.View;

/**
 * Told which tag of a FlowTagLayout was tapped, when the layout selects nothing itself.
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
