package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.company.customview.SlidingButtonView;

/**
 * A bean list whose rows (SlidingButtonView) slide sideways to reveal their buttons; at most one
 * row is open at a time. Each row's view holder registers the adapter as its listener.
 */
public abstract class SlidingListAdapter<T> extends BeanListAdapter<T> implements SlidingButtonView.IonSlidingButtonListener {
    private SlidingButtonView mMenu = null;

    protected SlidingListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen() && mMenu != slidingButtonView) {
            closeMenu();
        }
    }

    /**
     * Closes the open row's menu, if any.
     */
    public void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    public Boolean menuIsOpen() {
        return mMenu != null;
    }
}
