/*
 * Two-method callback for an Animator's start and end.
 */
package com.ellavik.neiquan.company.listener;

import android.animation.Animator;

/**
 * 动画的监听
 */

public interface BaseAnimatorlistener {
    void onAnimationStart(Animator animator);

    void onAnimationEnd(Animator animator);
}
