package com.ellavik.neiquan.company.performance;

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

    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
