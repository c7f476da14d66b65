/*
 * Supplies clickable tag views for a list of TopicInfo.Menu entries, each showing the entry's tag
 * text when present and its title otherwise. Tapping a tag opens SotTopicSearchResurtActivity for
 * that entry's title. onlyAddAll appends data and clearAndAddAll replaces it. Each getView
 * inflates a fresh me_item_hot_search view, so nothing carries over between positions.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.SotTopicSearchResurtActivity;
import com.ellavik.neiquan.company.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

public class TagSearchAdapter extends BaseAdapter  implements OnInitSelectedPosition {

    private final List<TopicInfo.Menu> mDataList;
    private final Context mContext;
    private String type;


    public TagSearchAdapter(Context context,String type){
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
    public long getItemId(int position) {return position;}

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.me_item_hot_search, null);
        TextView hotView = (TextView) view.findViewById(R.id.hot);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.m_ll);
        // For example, a menu with title "X" and tag text "Y" displays "Y", yet a tap still
        // searches for "X".
        String title = mDataList.get(position).title;
        if (!TextUtils.isEmpty(mDataList.get(position).tagText)){
            title = mDataList.get(position).tagText;
        }
        // The listener sits on the text view rather than the whole row, and it reads the entry at
        // the final position when the click happens.
        hotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are the entry's title and a fixed type of "2"; the activity is
                // started from mContext, the context given to the constructor.
                mContext.startActivity(new Intent(mContext, SotTopicSearchResurtActivity.class)
                        .putExtra("title",mDataList.get(position).title)
                        .putExtra("type","2")
                );
            }
        });
        hotView.setText(title);
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Reports every even position (0, 2, 4, ...) as initially selected, independent of the
        // data.
        return position%2==0;
    }

    public void onlyAddAll(List<TopicInfo.Menu> dataList) {
        // Appends to the current entries and redraws; a null argument throws from
        // ArrayList.addAll.
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<TopicInfo.Menu> dataList) {
        // Clearing and then delegating means a full replace triggers only one
        // notifyDataSetChanged.
        mDataList.clear();
        onlyAddAll(dataList);
    }
}
