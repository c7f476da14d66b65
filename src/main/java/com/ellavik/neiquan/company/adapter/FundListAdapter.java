/*
 * Fills each item_fund_list row from a TopicInfo.ListInfo, putting fundName, code and netValue
 * into three text views, and forwards a tap's position to the listener. The layout id goes to
 * ClickListAdapter through the constructor.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TopicInfo;

/**
 * Funds the user follows: name, code and net value in columns. A tap goes to onItemClick.
 */
public class FundListAdapter extends ClickListAdapter<TopicInfo.ListInfo, FundListAdapter.OnItemClickListener> {

    public FundListAdapter(Context context) {
        super(context, R.layout.item_fund_list);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Each text view is looked up by id on every bind, so all three ids must exist in
     * item_fund_list.
     */
    @Override
    protected void bind(View itemView, TopicInfo.ListInfo item) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.fundName);
        ((TextView) itemView.findViewById(R.id.tv_code)).setText(item.code);
        ((TextView) itemView.findViewById(R.id.tv_value)).setText(item.netValue);
    }

    @Override
    protected void onItemClick(int position, TopicInfo.ListInfo item) {
        onItemClickListener.onItemClick(position);
    }
}
