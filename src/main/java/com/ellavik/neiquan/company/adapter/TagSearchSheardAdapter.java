/*
 * Lists TeamInfo.Info entries as rows with a title and a check icon. Rows whose isOpen flag is set
 * get red text and the check_yes icon; the others get the text_hui colour and the icon_check_no
 * icon. The adapter only displays the flag and has no click handling of its own. Data is either
 * copied into its own list (onlyAddAll, clearAndAddAll) or taken over from the caller (setDate).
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

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class TagSearchSheardAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private List<TeamInfo.Info> mDataList;
    private final Context mContext;
    private String type;

    public TagSearchSheardAdapter(Context c,String type) {
        this.mContext = c;
        mDataList = new ArrayList();
        this.type=type;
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

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_addsheardthree, null);
        ImageView iv_check=view.findViewById(R.id.iv_check);
        TextView textView = view.findViewById(R.id.tv_content);
        String content = mDataList.get(position).title;
        if (!TextUtils.isEmpty(mDataList.get(position).title)) {
            content = mDataList.get(position).title;
        }
        if (mDataList.get(position).isOpen) {
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
            iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_yes));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_hui));
            iv_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_check_no));

        }
        textView.setText(content);

        return view;
    }

    public void onlyAddAll(List<TeamInfo.Info> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void setDate(List<TeamInfo.Info> list) {
        // After this call the adapter holds the caller's list itself. Later onlyAddAll or
        // clearAndAddAll calls add to or clear that same list, and changes the caller makes appear
        // at the next redraw.
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<TeamInfo.Info> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions answer true (2 % 2 = 0) and odd ones false.
        if (position % 2 == 0) {
            return true;
        } else {
            return false;
        }

    }
}
