/*
 * Adds no touch behaviour: its setSlidingButtonListener wraps the given listener in a
 * SlidingButtonView listener and forwards both callbacks.
 */
package com.ellavik.neiquan.company.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The swipe-to-reveal row of SlidingButtonView for rows whose adapter listens with
 * SlidingRelatyView.IonSlidingButtonListener.
 */
public class SlidingRelatyView extends SlidingButtonView {

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingRelatyView slidingButtonView);
    }

    public SlidingRelatyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingButtonListener(final IonSlidingButtonListener listener) {
        super.setSlidingButtonListener(new SlidingButtonView.IonSlidingButtonListener() {
            @Override
            public void onMenuIsOpen(View view) {
                listener.onMenuIsOpen(view);
            }

            @Override
            public void onDownOrMove(SlidingButtonView slidingButtonView) {
                // It passes SlidingRelatyView.this instead of the argument, which is the same
                // object, so the listener receives the subclass type without a cast.
                listener.onDownOrMove(SlidingRelatyView.this);
            }
        });
    }
}
