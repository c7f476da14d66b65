package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 转换率: one row per step between two neighbouring strategy nodes, showing
 * "previous → next" and the share of the previous node's nodeNum that reached the next one.
 * Rows are coloured like the nodes of PersonDataAnalysisAdapter.
 */
public class PersonDataAnalysisZhuanhunAdapter extends BaseRecycleViewAdapter {
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    private static String[] colors1 = {"#5B8FF9", "#F6BD16", "#E86452", "#6DC8EC",
            "#9455B9", "#FF9845", "#1E9493", "#FF99C3"};

    public PersonDataAnalysisZhuanhunAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_class_persondata_analysisi_zhuan, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamListInfo.ResponseInfoBean from = itemInfos.get(position);
        TeamListInfo.ResponseInfoBean to = itemInfos.get(position + 1);
        viewHolder.mTvTitle.setText(from.nodeTitle + " → " + to.nodeTitle + "  " + conversion(from.nodeNum, to.nodeNum));
        viewHolder.imageView.setBackgroundColor(Color.parseColor(colors1[position % colors1.length]));
    }

    /**
     * The percentage of from that reached to, with no decimals; "0%" when from is empty or 0.
     */
    public static String conversion(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || Float.valueOf(from) == 0) {
            return "0%";
        }
        return new DecimalFormat("######0").format(Float.valueOf(to) * 100 / Float.valueOf(from)) + "%";
    }

    /**
     * One row fewer than there are nodes, since each row joins two of them.
     */
    @Override
    public int getItemCount() {
        return itemInfos == null || itemInfos.size() < 2 ? 0 : itemInfos.size() - 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        View imageView;

        ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
            imageView = view.findViewById(R.id.view11);
        }
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
