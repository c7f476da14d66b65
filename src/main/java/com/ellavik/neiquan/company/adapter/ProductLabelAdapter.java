package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;

/**
 * Page tabs: one title per entry. The checked entry shows in red; a tap goes to the listener, which moves the check.
 */
public class ProductLabelAdapter extends ClickListAdapter<TeamListInfo.ResponseInfoBean, ProductLabelAdapter.OnItemClickListener> {

    public ProductLabelAdapter(Context context) {
        super(context, R.layout.item_check_label);
    }

    public interface OnItemClickListener {
        void onItemClick1(int position, String title);
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info) {
        checkLabel(itemView, info.title, info.isCheck);
    }

    @Override
    protected void onItemClick(int position, TeamListInfo.ResponseInfoBean info) {
        onItemClickListener.onItemClick1(position, info.title);
    }
}
