/*
 * Shows PopupWindows in several placements, each built by create, which sets a transparent
 * background, ties focus and outside-touch dismissal to one flag, shows the optional popLinear
 * overlay at once and hides it on dismiss. The show methods return the window for a later dismiss
 * or dismiss2. Methods that use root, and showPopAlpa, cast context to Activity, so they need one.
 */
package com.ellavik.neiquan.company.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

//弹窗：popLinear 是界面里的半透明遮罩，弹窗显示时可见，关闭时隐藏
public class PopupWindowUtil {

    /**
     * The overlay is made visible as soon as the window is built; only the dismiss listener hides
     * it again.
     */
    private static PopupWindow create(Context context, View view, int width, boolean dismissOutside, final View popLinear) {
        PopupWindow pop = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so outside touches and the back key can dismiss the window
        // on all API levels.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With dismissOutside false the window is neither focusable nor outside-touchable, so back
        // presses and outside taps go to the Activity instead of closing it.
        pop.setFocusable(dismissOutside);
        pop.setOutsideTouchable(dismissOutside);
        if (popLinear != null) {
            popLinear.setVisibility(View.VISIBLE);
        }
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popLinear != null) {
                    popLinear.setVisibility(View.GONE);
                }
            }
        });
        return pop;
    }

    private static View root(Context context) {
        // The decor view serves only as the parent for showAtLocation; gravity and offsets set the
        // actual position.
        return ((Activity) context).getWindow().getDecorView();
    }

    //底部弹出
    public static PopupWindow showPopImg(Context context, View view, View popLinear) {
        // Full-width window pinned to the bottom of the screen.
        PopupWindow pop = create(context, view, ViewGroup.LayoutParams.MATCH_PARENT, true, popLinear);
        pop.showAtLocation(root(context), Gravity.BOTTOM, 0, 0);
        return pop;
    }

    //在anchor下方弹出，无遮罩
    public static PopupWindow showPopImg2(Context context, View view, View anchor) {
        PopupWindow pop = create(context, view, ViewGroup.LayoutParams.WRAP_CONTENT, true, null);
        // WRAP_CONTENT width and no overlay, unlike showPopImgBtm, which is full width with an
        // overlay.
        pop.showAsDropDown(anchor);
        return pop;
    }

    //居中弹出
    public static PopupWindow showPopImg3(Context context, View view, View popLinear) {
        PopupWindow pop = create(context, view, ViewGroup.LayoutParams.MATCH_PARENT, true, popLinear);
        pop.showAtLocation(root(context), Gravity.CENTER, 0, 0);
        return pop;
    }

    //居中弹出，点外部和返回键不关闭
    public static PopupWindow showPopImgNoDiss(Context context, View view, View popLinear) {
        // Same placement as showPopImg3 but with dismissOutside false, so only code can close it.
        PopupWindow pop = create(context, view, ViewGroup.LayoutParams.MATCH_PARENT, false, popLinear);
        pop.showAtLocation(root(context), Gravity.CENTER, 0, 0);
        return pop;
    }

    //在anchor下方弹出，带遮罩
    public static PopupWindow showPopImgBtm(Context context, View view, View anchor, View popLinear) {
        PopupWindow pop = create(context, view, ViewGroup.LayoutParams.MATCH_PARENT, true, popLinear);
        pop.showAsDropDown(anchor);
        return pop;
    }

    //在anchor下方带动画弹出
    public static PopupWindow showPopImgBtmAnimation(Context context, View view, View anchor, View popLinear) {
        PopupWindow pop = create(context, view, ViewGroup.LayoutParams.MATCH_PARENT, true, popLinear);
        // Uses the platform dialog animation instead of the default popup one.
        pop.setAnimationStyle(android.R.style.Animation_Dialog);
        pop.showAsDropDown(anchor);
        return pop;
    }

    //在anchor上方弹出
    public static PopupWindow showPopImgTop(Context context, View view, View anchor, View popLinear) {
        PopupWindow pop = create(context, view, ViewGroup.LayoutParams.WRAP_CONTENT, true, popLinear);
        // The content has no size before it is shown, so it is measured first; the y offset then
        // lifts the window by the anchor's height plus its own so it sits right above the anchor.
        // A 48 px anchor and 200 px content give -248.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        pop.showAsDropDown(anchor, 0, -(anchor.getHeight() + view.getMeasuredHeight()));
        return pop;
    }

    //在anchor下方弹出，同时把界面调暗
    public static PopupWindow showPopAlpa(Context context, View view, View anchor, View popLinear) {
        final Activity activity = (Activity) context;
        PopupWindow pop = create(context, view, ViewGroup.LayoutParams.MATCH_PARENT, true, popLinear);
        // Dims the whole Activity window to half alpha before showing.
        setAlpha(activity, 0.5f);
        pop.showAsDropDown(anchor);
        final View overlay = popLinear;
        // This replaces the listener set in create, so it hides the overlay itself as well as
        // restoring full alpha.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(activity, 1f);
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
            }
        });
        return pop;
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Hides popLinear even when the window was already closed.
     */
    public static void dismiss(Context context, PopupWindow pop, View popLinear) {
        dismiss2(context, pop);
        if (popLinear != null) {
            popLinear.setVisibility(View.GONE);
        }
    }

    public static void dismiss2(Context context, PopupWindow pop) {
        // Null and already-closed windows are ignored, so a second call does nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }
}
