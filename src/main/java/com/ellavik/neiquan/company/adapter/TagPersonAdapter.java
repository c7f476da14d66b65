/*
 * Supplies tag views for a list of UserFindInfo.DataProduct entries. Each shows the entry's
 * product name or, when it has tag text, that text in red on a separate background with the view
 * disabled. Each getView inflates a fresh me_item_hot view, so the tag styling never carries over
 * between positions. onlyAddAll appends and clearAndAddAll replaces, and both redraw through
 * notifyDataSetChanged.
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
import com.ellavik.neiquan.company.info.UserFindInfo;

import java.util.ArrayList;
import java.util.List;

public class TagPersonAdapter extends BaseAdapter implements OnInitSelectedPosition{
    private final List<UserFindInfo.DataProduct> mDataList;
    private final Context mContext;

    public TagPersonAdapter(Context context){
        mContext = context;
        mDataList = new ArrayList<>();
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
    public long getItemId(int position) {return position;}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.me_item_hot, null);
        TextView hotView = (TextView) view.findViewById(R.id.hot);
        String title = mDataList.get(position).product_name;
        // For example, product name "A" with tag text "B" shows "B" styled as a disabled red tag,
        // while empty tag text shows "A" in the layout's own style.
        if (!TextUtils.isEmpty(mDataList.get(position).tagText)){
            title = mDataList.get(position).tagText;
            hotView.setTextColor(mContext.getResources().getColor(R.color.red));
            hotView.setEnabled(false);
            hotView.setBackgroundResource(R.drawable.hot_tv_bg);
        }
        hotView.setText(title);
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Reports every even position (0, 2, 4, ...) as initially selected, whatever the data
        // holds.
        return position%2==0;
    }

    public void onlyAddAll(List<UserFindInfo.DataProduct> dataList) {
        // Appends to the existing entries; a null argument throws from ArrayList.addAll.
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<UserFindInfo.DataProduct> dataList) {
        // Clearing first and then delegating means a replace triggers only one
        // notifyDataSetChanged.
        mDataList.clear();
        onlyAddAll(dataList);
    }
}
