/*
 * Backs a tag-label list of TeamListInfo.ResponseInfoBean items, drawing each item's title in a
 * TextView whose background and text color follow that item's isCheck flag. When an edit type is
 * given, tapping a label toggles isCheck. Types "1" and "3" keep at most one item checked, and any
 * other non-empty type allows many. The checked state lives on the data beans themselves, so
 * callers read selections back from the beans they passed in. The loading methods replace or
 * append the list and then trigger a redraw.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerTagLabelPositionAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private List<TeamListInfo.ResponseInfoBean> mDataList;
    /**
     * Edit mode. Null or empty leaves the labels read-only, "1" or "3" selects one label at a
     * time, and any other value allows several.
     */
    private String type;
    private String selectType;

    /**
     * Leaves type null, so labels built by this adapter get no click listener and only show their
     * checked state.
     */
    public CustomerTagLabelPositionAdapter(Context context, String type) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
        this.selectType = type;
    }

    public CustomerTagLabelPositionAdapter(Context context, String editType, String selectType) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
        this.type = editType;
        this.selectType = selectType;
    }


    /**
     * 获取数据集大小
     *
     * @return 数据集大小
     */
    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * 根据下标获取数据
     *
     * @param position 下标数据
     * @return 当前查询对象
     */
    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * 判断指定位置是否为选中的位置
     *
     * @param selectedPositions 选中的位置
     * @return 是否选中
     */
    @Override
    public boolean isSelectedPosition(int selectedPositions) {
        return mDataList.get(selectedPositions).isCheck;
    }

    /**
     * 获取当前item的id
     *
     * @param position 所在位置
     * @return 所在位置
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 生成单个标签对象
     *
     * @param position    当前所在位置
     * @param convertView 需要复用的convertView
     * @param viewGroup   父控件
     * @return 当前需要显示的view
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_labelposition, null);
        final TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        final String labelName = mDataList.get(position).title;
        // The click listener is attached only in edit mode; otherwise tapping a label does
        // nothing.
        if (!TextUtils.isEmpty(type)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.i("type===" + type);
                    // Single-select: tapping the checked label clears it in place. Tapping another
                    // label first unchecks every item, then checks this one and calls
                    // notifyDataSetChanged so the previously checked label is redrawn in the plain
                    // style.
                    if (type.equals("1") || type.equals("3")) {
                        // 单选
                        if (mDataList.get(position).isCheck) {
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_color_10));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                            mDataList.get(position).isCheck = false;
                        } else {
                            // Clearing every flag before setting this one keeps at most one item
                            // checked. For example, with item 2 checked, tapping item 5 leaves
                            // only item 5 checked.
                            for (int i = 0; i < mDataList.size(); i++) {
                                mDataList.get(i).isCheck = false;
                            }
                            mDataList.get(position).isCheck = true;
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_color_10_blue));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            notifyDataSetChanged();
                        }
                    } else {
                        // 多选
                        if (mDataList.get(position).isCheck) {
                            // Multi-select: only this label's flag and colors change, so no full
                            // refresh is triggered.
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_color_10));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                            mDataList.get(position).isCheck = false;
                        } else {
                            mDataList.get(position).isCheck = true;
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_color_10_blue));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        }
                    }
                }
            });
        }

        // Colors come from isCheck on every bind, which is how notifyDataSetChanged repaints all
        // labels after a single-select change.
        if (mDataList.get(position).isCheck) {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_color_10_blue));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_color_10));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
        }
        textView.setText(labelName);

        return convertView;
    }

    /**
     * 添加数据并刷新
     *
     * @param dataList 数据集
     */
    public void onlyAddAll(List<TeamListInfo.ResponseInfoBean> dataList) {
        // Appends the given beans to the current list object rather than replacing it.
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the caller's list object itself, so later onlyAddAll or clearAndAddAll calls add to
     * or clear that same list.
     */
    public void refush(List<TeamListInfo.ResponseInfoBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 清楚原有数据，添加新的数据源
     *
     * @param dataList 数据集
     */
    public void clearAndAddAll(List<TeamListInfo.ResponseInfoBean> dataList) {
        // Clearing first and then delegating to onlyAddAll gives a single refresh, once the list
        // holds only the new items.
        this.mDataList.clear();
        onlyAddAll(dataList);
    }
}
