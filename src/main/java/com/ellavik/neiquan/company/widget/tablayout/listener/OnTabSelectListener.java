package com.ellavik.neiquan.company.widget.tablayout.listener;

/**
 * Told when a tab of SlidingTabLayout is tapped: onTabSelect for a tab other than the current one,
 * onTabReselect for the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
