/*
 * Shows skill-title tags from QueryListInfo.ResponseInfoBean items that the user toggles by
 * tapping. Each tap flips the bean's isCheck flag and redraws the list. getView paints a checked
 * tag in white on the bg_circle_blue_50 drawable and an unchecked one in the clockin_text colour
 * on bg_circle_color_20_layout. The list is filled with onlyAddAll or clearAndAddAll, and even
 * positions are reported as initially selected.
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
import com.ellavik.neiquan.company.info.QueryListInfo;

import java.util.ArrayList;
import java.util.List;

public class TagGetTaskAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final List<QueryListInfo.ResponseInfoBean> mDataList;
        private final Context context;

    public TagGetTaskAdapter(Context c) {
        this.context = c;
        mDataList = new ArrayList();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_gettask, null);
        TextView textView = view.findViewById(R.id.tv_content);
        String content = mDataList.get(position).skillTitle;
        if (!TextUtils.isEmpty(mDataList.get(position).skillTitle)) {
            content = mDataList.get(position).skillTitle;
        }
        //更新选中指定位置
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored in the bean, not in the view, so it survives redraws and
                // stays with the same objects if they are passed in again. notifyDataSetChanged
                // makes getView run again and repaint each tag from its flag.
                if (mDataList.get(position).isCheck) {
                    mDataList.get(position).isCheck = false;
                } else {
                    mDataList.get(position).isCheck=true;
                }
                notifyDataSetChanged();
            }
        });

        if (mDataList.get(position).isCheck) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_blue_50));

        } else {
            textView.setTextColor(context.getResources().getColor(R.color.clockin_text));
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        }
        textView.setText(content);

        return view;
    }

    public void onlyAddAll(List<QueryListInfo.ResponseInfoBean> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clearing first replaces the contents in place; onlyAddAll then makes the single
     * notifyDataSetChanged call.
     */
    public void clearAndAddAll(List<QueryListInfo.ResponseInfoBean> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions answer true (4 % 2 = 0) and odd ones false.
        if (position % 2 == 0) {
            return true;
        } else {
            return false;
        }

    }
}
