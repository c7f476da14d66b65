package com.ellavik.neiquan.company.infocommunity;

import android.view.View;

/** The shared test helpers, under the name this package's tests use. */
final class Rows extends com.ellavik.neiquan.company.Rows {
    private Rows() {
    }

    /** True when view ID of ROW and every container between them are visible, so the row shows it. */
    static boolean shows(View row, int id) {
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }
}
