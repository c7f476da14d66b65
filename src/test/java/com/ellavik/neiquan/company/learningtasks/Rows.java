package com.ellavik.neiquan.company.learningtasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Builds and binds row I of a list the way RecyclerView would, so a test can read what it shows. */
final class Rows {
    private Rows() {
    }

    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Clicks view ID of the activity and lets the looper run (ButterKnife re-enables clicks there). */
    static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        com.ellavik.neiquan.company.Screens.settle();
    }

    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
