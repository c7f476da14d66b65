/*
 * Feeds an adapter-backed list widget with one title line per BaseInfo entry, reusing inflated
 * rows through a ViewHolder kept in the row's tag. The constructor logs the entry count and the
 * first title and shows a toast with the count, so the list passed in must not be null.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;

import java.util.List;

public class HotAdapter extends BaseAdapter {
    private List<BaseInfo> hotInfos;
    private Context context;

    public HotAdapter(Context context, List<BaseInfo> hotInfos) {
        this.context = context;
        this.hotInfos = hotInfos;
        // An empty list logs an empty title instead of calling get(0).
        LogUtil.i("hotadapteradapter   " + hotInfos.size() + (hotInfos.isEmpty() ? "" : hotInfos.get(0).getTitle()));
        ToastUtil.showMust(context, "hotadapteradapter  " + hotInfos.size());
    }

    @Override
    public int getCount() {
        return hotInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return hotInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not stay with an entry if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // A fresh row is inflated and its holder stored as the view's tag; a recycled convertView
        // already carries that holder, which skips findViewById.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.me_item_hot, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.hot.setText(hotInfos.get(position).getTitle());
        return view;
    }

    class ViewHolder {
        private View view;
        private TextView hot;

        public ViewHolder(View view1) {
            view = view1;
            hot = (TextView) view.findViewById(R.id.hot);
        }
    }
}
