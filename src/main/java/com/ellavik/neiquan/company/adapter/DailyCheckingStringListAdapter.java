/*
 * Lays out one item_dailycheckingstring cell per entry of the list given to the constructor, with
 * the entry's title as heading and its name as value. Each bind sets the cell width to the screen
 * width less 20dp, divided by the number of entries, so together the cells fill one row. The first
 * and last cells get their own heading backgrounds.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.StringListInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;

import java.util.List;

/**
 * A horizontal strip of title/value cells of the daily check, one per ResponseInfoBean, sharing the
 * screen width evenly.
 */
public class DailyCheckingStringListAdapter extends BaseRecycleViewAdapter {

    private List<StringListInfo.ResponseInfoBean> itemInfos;
    private Context context;

    public DailyCheckingStringListAdapter(Context context, List<StringListInfo.ResponseInfoBean> itemInfos) {
        this.context = context;
        // The list is kept by reference and read on every bind, so it must not be null, and a
        // change in its size needs a notify call.
        this.itemInfos = itemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dailycheckingstring, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.groupTitle.setText(itemInfos.get(position).title);
        // An empty or null value shows "0".
        if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
            viewHolder.tvContent.setText(itemInfos.get(position).name);
        } else {
            viewHolder.tvContent.setText("0");
        }
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        // This uses integer division. If 20dp converts to 60px on a 1080px screen with 4 entries,
        // each cell is (1080 - 60) / 4 = 255px, and any remainder goes unused. An empty list never
        // reaches this line because getItemCount is then 0, so size is never zero here.
        lp.width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 20)) / itemInfos.size();
        viewHolder.itemView.setLayoutParams(lp);
        if (position == 0) {
            viewHolder.groupTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_right_10));
        }
        // This is tested after the first-cell case, so with a single entry this background
        // replaces the one set above.
        if (position == itemInfos.size() - 1) {
            viewHolder.groupTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_lift_10));
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupTitle;
        public TextView tvContent;

        public ViewHolder(View v) {
            super(v);
            groupTitle = v.findViewById(R.id.tv_title);
            tvContent = v.findViewById(R.id.tv_content);
        }
    }
}
