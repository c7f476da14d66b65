/*
 * Shows a list of text tags for a tag layout from com.hhl.library, each as the text of a newly
 * inflated me_item_hot view. The list is filled through onlyAddAll or clearAndAddAll, and even
 * positions are reported as initially selected.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.company.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final List<T> mDataList;
    private final Context mContext;

    public TagAdapter(Context c) {
        this.mContext = c;
        mDataList = new ArrayList<T>();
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

        // Each call inflates a new view; convertView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.me_item_hot, null);
        TextView textView = (TextView) view.findViewById(R.id.hot);
        final T t = mDataList.get(position);
        // At run time every item must be a String, or this cast throws ClassCastException.
        String pName = (String) t;
        textView.setText(pName);
        Log.i("aaa", "t+++++++++++=" + t);
        return view;
    }

    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions answer true, so 0, 2 and 4 are selected, while 3 % 2 = 1 gives false.
        if (position % 2 == 0) {
            return true;
        } else {
            return false;
        }

    }
}
