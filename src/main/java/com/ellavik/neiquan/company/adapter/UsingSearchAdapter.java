/*
 * Feeds a list of strings to an adapter view, one text row per string. The list changes only
 * through onlyAddAll and the two clearAndAddAll forms, and each of them asks the view to redraw.
 * isSelectedPosition marks even positions as selected at the start.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.company.R;

import java.util.ArrayList;
import java.util.List;

public class UsingSearchAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    private final List<String> mDataList;

    private String type;

    public UsingSearchAdapter(Context context, String type) {
        mContext = context;
        mDataList = new ArrayList<>();
        this.type = type;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call instead of reusing convertView. With a null parent,
        // the inflated root gets no layout params from a parent.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_usingsearch, null);
        TextView tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        String content = mDataList.get(position);
        tvContent.setText(TextUtils.isEmpty(mDataList.get(position)) ? content : mDataList.get(position));
        return itemView;
    }


    public void onlyAddAll(List<String> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<String> list) {
        mDataList.clear();
        onlyAddAll(list);
        notifyDataSetChanged();
    }

    public void clearAndAddAll() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Positions 0, 2, 4 report true and 1, 3, 5 report false, because position % 2 is 0 only
        // for even indexes.
        return position % 2 == 0;
    }

}
