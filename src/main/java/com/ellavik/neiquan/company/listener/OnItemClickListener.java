/*
 * Callback receiving the clicked view and its position index.
 */
package com.ellavik.neiquan.company.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
