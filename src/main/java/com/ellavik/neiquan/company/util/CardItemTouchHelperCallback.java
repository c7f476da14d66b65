/*
 * ItemTouchHelper callback for a card stack: it allows only left and right swipes, reports swipe
 * progress to an OnSwipeListener while a card moves, and when a card leaves it removes the item
 * from dataList, refreshes the adapter and reports the direction. dataList must be the same list
 * the adapter reads, since this removal is what makes the card disappear.
 */
package com.ellavik.neiquan.company.util;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

//卡片左右滑出：滑出后从数据中移除顶部卡片
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    /**
     * Codes passed to OnSwipeListener.onSwiped instead of ItemTouchHelper's own direction flags.
     */
    public static final int SWIPED_LEFT = 1;
    public static final int SWIPED_RIGHT = 4;
    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private OnSwipeListener<T> listener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags of 0 turn off reordering, so onMove is never used.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Clears the ACTION_DOWN listener that CardLayoutManager put on the top card; the next
        // layout sets one again on whatever card is then at position 0.
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getLayoutPosition();
        // The swiped card's layout position is its index in dataList; notifyDataSetChanged then
        // makes the layout manager rebuild the stack from the new first item.
        T removed = dataList.remove(position);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSwiped(viewHolder, removed, direction == ItemTouchHelper.LEFT ? SWIPED_LEFT : SWIPED_RIGHT);
            // Checked after the removal, so onSwipedClear fires when the last card goes; neither
            // callback runs when no listener is set.
            if (adapter.getItemCount() == 0) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // ItemTouchHelper does not start swipes itself; CardLayoutManager calls startSwipe on
        // ACTION_DOWN of the top card.
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && listener != null) {
            // dX is divided by half the list width and clamped: on a 1080 px wide list dX = -270
            // gives -0.5, and any drag past 540 px gives -1 or 1.
            float ratio = Math.max(-1f, Math.min(1f, dX / (recyclerView.getWidth() / 2f)));
            // Direction is 0 while dX is exactly 0, such as when the card sits at the centre.
            int direction = dX < 0 ? ItemTouchHelper.LEFT : dX > 0 ? ItemTouchHelper.RIGHT : 0;
            listener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Puts the rotation back to 0 when interaction with the card ends, on top of the
        // translation reset done by super.
        viewHolder.itemView.setRotation(0f);
    }
}
