/*
 * Shows IntentInfo titles as rank tags, blue when the item's isCheck flag is set and grey
 * otherwise. getView inflates a new item_user_rank view on every call and has no click handling,
 * so the highlight comes only from the beans supplied through onlyAddAll, clearAndAddAll or
 * refush. A change to isCheck shows only after notifyDataSetChanged runs.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.IntentInfo;

import java.util.ArrayList;
import java.util.List;

public class TagRankAdapter extends BaseAdapter implements OnInitSelectedPosition {

    /**
     * Starts as an empty list, so getCount returns 0 until data is added.
     */
    private List<IntentInfo> mDataList;
    private final Context mContext;
    private String type;
    private String selectType;

    public TagRankAdapter(Context context, String selectType) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
        this.selectType = selectType;
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        convertView = layoutInflater.inflate(R.layout.item_user_rank, null);
        final TextView textView = (TextView) convertView.findViewById(R.id.tv_name);

        textView.setText(mDataList.get(position).title);
        if (mDataList.get(position).isCheck) {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_color_10_blue_sex));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color3b97fb));
        } else {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_10_layout_10_whith));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
        }
        return convertView;
    }

    public void onlyAddAll(List<IntentInfo> addList) {
        mDataList.addAll(addList);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference, so a later clearAndAddAll empties and refills that
     * same list.
     */
    public void refush(List<IntentInfo> addList) {
        this.mDataList = addList;
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<IntentInfo> addList) {
        mDataList.clear();
        onlyAddAll(addList);
    }

    /**
     * Reports positions 0, 2, 4 and so on as initially selected, regardless of isCheck.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return position % 2 == 0 ? true : false;
    }
}
