package com.ellavik.neiquan.company.adapter;

import android.view.View;

import com.ellavik.neiquan.company.customview.SlidingButtonView;

/**
 * The sliding-menu state and the click listener types of the custom-item list in StudyListActivity.
 */
public class StudyTraceListAdapter {
    /**
     * Null means no sliding menu is open.
     */
    private SlidingButtonView mMenu = null;

    public void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
        }
        mMenu = null;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }
}
