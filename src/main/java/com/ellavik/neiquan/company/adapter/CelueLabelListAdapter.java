package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;

/**
 * Strategy tabs: one title per entry. The checked entry shows in red; a tap goes to the listener, which moves the check.
 */
public class CelueLabelListAdapter extends ClickListAdapter<TeamListInfo.ResponseInfoBean, CelueLabelListAdapter.OnItemClickListener> {

    public CelueLabelListAdapter(Context context) {
        super(context, R.layout.item_check_label);
    }

    public interface OnItemClickListener {
        void onItemClick1(int position, String type);
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info) {
        checkLabel(itemView, info.title, info.isCheck);
    }

    @Override
    protected void onItemClick(int position, TeamListInfo.ResponseInfoBean info) {
        // "2" marks a strategy tab: ProductLibraryFragment shares this listener with its label
        // row, which reports "1".
        onItemClickListener.onItemClick1(position, "2");
    }
}
