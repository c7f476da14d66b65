/*
 * Fills each item_flowpath_details row from a TeamInfo.UserTarget, putting title and content into
 * the tv_title and tv_content text views. The layout id is handed to ClickListAdapter through the
 * constructor.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

/**
 * Questions and answers of a flow, a title and its content per entry. A tap goes to onItemClick1.
 */
public class FlowPathDetialsListAdapter extends ClickListAdapter<TeamInfo.UserTarget, FlowPathDetialsListAdapter.OnItemClickListener> {

    public FlowPathDetialsListAdapter(Context context) {
        super(context, R.layout.item_flowpath_details);
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    /**
     * Views are found by id on every bind instead of being kept in a holder.
     */
    @Override
    protected void bind(View itemView, TeamInfo.UserTarget item) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.content);
    }

    @Override
    protected void onItemClick(int position, TeamInfo.UserTarget item) {
        // Only the position reaches the listener, not the entry itself.
        onItemClickListener.onItemClick1(position);
    }
}
