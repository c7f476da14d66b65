package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;

/**
 * Trace indexes to choose from, by traceIndexTitle. The checked entry shows in red; a tap goes to the listener, which moves the check.
 */
public class CreatTraceListAdapter extends ClickListAdapter<TeamListInfo.ResponseInfoBean, CreatTraceListAdapter.OnItemClickListener> {

    public CreatTraceListAdapter(Context context) {
        super(context, R.layout.item_check_label);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info) {
        checkLabel(itemView, info.traceIndexTitle, info.isCheck);
    }

    @Override
    protected void onItemClick(int position, TeamListInfo.ResponseInfoBean info) {
        onItemClickListener.onItemClick(position);
    }
}
