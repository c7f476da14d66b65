package com.ellavik.neiquan.company.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * An item animation that grows a view from half size to full size.
 */
public class ScaleInAnimation {

    private static final float SCALE_FROM = .5f;

    public Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", SCALE_FROM, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", SCALE_FROM, 1f)
        };
    }
}
