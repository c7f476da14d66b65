package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Funds the user follows: name, code and net value in columns. A tap goes to onItemClick.
 */
public class FundListAdapter extends BaseRecycleViewAdapter {
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    private Context context;

    public FundListAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TopicInfo.ListInfo item = itemInfos.get(position);
        ((ViewHolder) holder).tvName.setText(item.fundName);
        ((ViewHolder) holder).tvCode.setText(item.code);
        ((ViewHolder) holder).tvValue.setText(item.netValue);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCode, tvValue;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvCode = view.findViewById(R.id.tv_code);
            tvValue = view.findViewById(R.id.tv_value);
        }
    }
}
