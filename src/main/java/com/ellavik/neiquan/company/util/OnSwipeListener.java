package com.ellavik.neiquan.company.util;

import androidx.recyclerview.widget.RecyclerView;

//卡片滑动回调
public interface OnSwipeListener<T> {

    //滑动中：ratio 为滑出比例（-1到1），direction 为 ItemTouchHelper.LEFT/RIGHT
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    //滑出：o 为被移除的数据，direction 为 CardItemTouchHelperCallback.SWIPED_LEFT/SWIPED_RIGHT
    void onSwiped(RecyclerView.ViewHolder viewHolder, T o, int direction);

    //全部滑完
    void onSwipedClear();
}
