package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.QueryListInfo;

/**
 * Companies the user belongs to, by orgName. The checked entry shows in red; a tap goes to the listener, which moves the check.
 */
public class CompanyListAdapter extends ClickListAdapter<QueryListInfo.ResponseInfoBean, CompanyListAdapter.OnItemClickListener> {

    public CompanyListAdapter(Context context) {
        super(context, R.layout.item_check_label);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected void bind(View itemView, QueryListInfo.ResponseInfoBean info) {
        checkLabel(itemView, info.orgName, info.isCheck);
    }

    @Override
    protected void onItemClick(int position, QueryListInfo.ResponseInfoBean info) {
        onItemClickListener.onItemClick(position);
    }
}
