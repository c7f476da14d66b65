package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

/**
 * Contact types to choose from. The checked entry shows in red; a tap goes to the listener, which moves the check.
 */
public class CreatPrpTypeAdapter extends ClickListAdapter<TeamInfo.TeamTarget, CreatPrpTypeAdapter.OnItemClickListener> {

    public CreatPrpTypeAdapter(Context context) {
        super(context, R.layout.item_check_label);
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    @Override
    protected void bind(View itemView, TeamInfo.TeamTarget info) {
        checkLabel(itemView, info.name, info.isCheck);
    }

    @Override
    protected void onItemClick(int position, TeamInfo.TeamTarget info) {
        onItemClickListener.onItemClick1(position);
    }
}
