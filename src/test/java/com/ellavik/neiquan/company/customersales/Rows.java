package com.ellavik.neiquan.company.customersales;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.Screens;

/** Builds and binds row I of a list the way RecyclerView would, so a test can read what it shows; clicks as a user would. */
final class Rows {
    private Rows() {
    }

    /** Clicks VIEW and lets the main looper run (ButterKnife ignores a second click until it has). */
    static void click(View view) {
        view.performClick();
        Screens.settle();
    }

    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }
}
