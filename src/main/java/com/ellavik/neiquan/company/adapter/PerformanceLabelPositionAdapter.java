/*
 * Supplies tag views for a flow-tag layout from a list of ClassInfoBean.ResponseInfoBean items,
 * drawing each item's title and checked state. The list can be appended to, cleared and refilled,
 * or swapped for the caller's own list, and every change redraws all tags.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.ClassInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PerformanceLabelPositionAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    private List<String> type;
    /**
     * Public and mutable; after refush it is the caller's own list, so a later clearAndAddAll
     * empties that list as well.
     */
    public List<ClassInfoBean.ResponseInfoBean> mDataList = new ArrayList<>();


    public PerformanceLabelPositionAdapter(Context context) {
        this.mContext = context;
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


        // A new view is inflated on every call and convertView is never reused, so each redraw
        // rebuilds all tags.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_labelposition, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_name);
        ImageView iv_check = (ImageView) view.findViewById(R.id.iv_check);

        textView.setText(mDataList.get(position).title);
        // Checked items get the blue outline, blue text and a visible check mark; unchecked items
        // get the divider outline, dark text and a hidden mark.
        if (mDataList.get(position).isCheck) {
            // 被选中
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_blue));
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.color3b97fb));
            iv_check.setVisibility(View.VISIBLE);
        } else {
            // 没有选中
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_divider_whith));
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.dark_black));
            iv_check.setVisibility(View.GONE);
        }

        return view;
    }

    public void onlyAddAll(List<ClassInfoBean.ResponseInfoBean> listDatas) {
        mDataList.addAll(listDatas);
        notifyDataSetChanged();
    }

    public void refush(List<ClassInfoBean.ResponseInfoBean> list_workordre) {
        mDataList = list_workordre;
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<ClassInfoBean.ResponseInfoBean> listDatas) {
        mDataList.clear();
        onlyAddAll(listDatas);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Each position reports as selected according to its item's isCheck flag.
        if (mDataList.get(position).isCheck) {
            return true;
        }
        return false;
    }
}
