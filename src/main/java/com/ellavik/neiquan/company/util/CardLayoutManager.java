/*
 * Lays out up to MAX_SHOW items as a stack of centred cards, each lower card scaled down and
 * shifted down a little, and makes only the top card start an ItemTouchHelper swipe when pressed.
 * touchHelper must be attached to the same recyclerView; CardItemTouchHelperCallback removes
 * swiped items, which triggers the next layout.
 */
package com.ellavik.neiquan.company.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

//卡片叠放：第一张在最上面，下面最多再露出3张；按住顶部卡片即开始滑动
public class CardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Four cards are laid out, but the bottom two share one scale level, so at most three
     * different sizes show.
     */
    private static final int MAX_SHOW = 4;
    private static final float SCALE_GAP = 0.05f;
    private final RecyclerView recyclerView;
    private final ItemTouchHelper touchHelper;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper touchHelper) {
        this.recyclerView = recyclerView;
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every layout detaches all views and rebuilds the stack from scratch; there is no
        // scrolling, so no offset has to be kept.
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), MAX_SHOW);
        //从最下面一张开始加，顶部卡片最后加
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int left = (getWidth() - getDecoratedMeasuredWidth(view)) / 2;
            int top = (getHeight() - getDecoratedMeasuredHeight(view)) / 2;
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
            // level caps at MAX_SHOW - 2 = 2: positions 0 to 3 get levels 0, 1, 2, 2, so scales
            // 1.0, 0.95, 0.90, 0.90 and shifts of 0, 5% and 10% of the card height; the fourth
            // card sits exactly behind the third.
            int level = Math.min(position, MAX_SHOW - 2);
            view.setScaleX(1 - SCALE_GAP * level);
            view.setScaleY(1 - SCALE_GAP * level);
            view.setTranslationY(level * view.getMeasuredHeight() * SCALE_GAP);
            // Only the top card keeps a touch listener; the others are cleared because views are
            // reused for different positions between layouts.
            if (position == 0) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // Starting the swipe here is the only way one begins, since the
                            // callback's isItemViewSwipeEnabled returns false; returning false
                            // leaves the event to the view's other handlers.
                            touchHelper.startSwipe(recyclerView.getChildViewHolder(v));
                        }
                        return false;
                    }
                });
            } else {
                view.setOnTouchListener(null);
            }
        }
    }
}
