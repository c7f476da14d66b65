/*
 * Backs a flow of TeamListInfo.ResponseInfoBean tags that can be toggled on and off. getView
 * inflates a fresh item_labelposition view on every call and wires a click toggle only when type
 * is set. It then styles the tag as chosen or not from the bean's isCheck flag, after an extra
 * pass based on isSelect when selectType is "home". Selection is stored in the beans themselves,
 * so whoever holds the list reads the result from isCheck and isSelect. The list is filled through
 * onlyAddAll, clearAndAddAll or refush.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class TagLabelPositionAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private List<TeamListInfo.ResponseInfoBean> mDataList;
    private final Context mContext;
    /**
     * Chooses the click mode. "1" or "3" allows one checked item at a time, any other non-empty
     * value lets several be checked, and null or empty disables clicks.
     */
    private String type;
    private String selectType;

    public TagLabelPositionAdapter(Context context, String selectType) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
        this.selectType = selectType;
    }

    public TagLabelPositionAdapter(Context context, String type, String selectType) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
        this.type = type;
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
        convertView = layoutInflater.inflate(R.layout.item_labelposition, null);
        final TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        final ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_check);
        String title = mDataList.get(position).title;


        // In single-choice mode, tapping a checked tag unchecks it and sets isSelect to "0".
        // Tapping an unchecked tag clears isCheck on every bean, checks this one, and calls
        // notifyDataSetChanged so the other tags redraw unchecked. For example, with tags A, B and
        // C where A is checked, tapping C leaves only C checked. In multi-choice mode, a tap only
        // flips this bean's isCheck and restyles this one view.
        if (!TextUtils.isEmpty(type)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("1") || type.equals("3")) {
                        if (mDataList.get(position).isCheck) {
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_divider_whith));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                            mDataList.get(position).isCheck = false;
                            mDataList.get(position).isSelect = "0";
                            imageView.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < mDataList.size(); i++) {
                                mDataList.get(i).isCheck = false;
                            }
                            mDataList.get(position).isCheck = true;
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_blue));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color3b97fb));
                            imageView.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                        }
                    } else {
                        if (mDataList.get(position).isCheck) {
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_divider_whith));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                            mDataList.get(position).isCheck = false;
                            imageView.setVisibility(View.GONE);
                        } else {
                            mDataList.get(position).isCheck = true;
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_blue));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color3b97fb));
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        textView.setText(title);
        // For "home", an isSelect of "1" styles the tag as chosen and any other non-empty value
        // styles it as not chosen. The isCheck block below always runs afterwards and sets the
        // same three properties, so isCheck decides the final look.
        if (!TextUtils.isEmpty(selectType) && selectType.equals("home")) {
            if (!TextUtils.isEmpty(mDataList.get(position).isSelect)) if (mDataList.get(position).isSelect.equals("1")) {
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_blue));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color3b97fb));
                imageView.setVisibility(View.VISIBLE);
            } else {
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_divider_whith));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                imageView.setVisibility(View.GONE);
            }
        }
        if (mDataList.get(position).isCheck) {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_blue));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color3b97fb));
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_divider_whith));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
            imageView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Appends to the current list. After refush, that list is the caller's, so the caller's list
     * grows too.
     */
    public void onlyAddAll(List<TeamListInfo.ResponseInfoBean> addList) {
        mDataList.addAll(addList);
        notifyDataSetChanged();
    }

    /**
     * Adopts the caller's list by reference instead of copying it, so later onlyAddAll or
     * clearAndAddAll calls change that list.
     */
    public void refush(List<TeamListInfo.ResponseInfoBean> addList) {
        this.mDataList = addList;
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<TeamListInfo.ResponseInfoBean> addList) {
        // Empties the current list in place before appending; after refush, this also empties the
        // caller's list.
        mDataList.clear();
        onlyAddAll(addList);
    }

    /**
     * Answers the flow layout's initial-selection query by reporting every even position (0, 2, 4,
     * and so on) as selected, independent of each bean's isCheck.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return position % 2 == 0 ? true : false;
    }
}
