/*
 * Shows TeamListInfo.ResponseInfoBean titles as tags from item_search_hot, highlighting those
 * whose collectionType is "1". It extends RecyclerView.Adapter directly and takes its list in the
 * constructor, using it by reference. Row taps report the position to the optional
 * OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.List;

public class SelectChannelAdapter
        extends RecyclerView.Adapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> historyInfos;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    /**
     * The list must be non-null, since getItemCount and clearAndAddAll use it without a check.
     */
    public SelectChannelAdapter(Context context, List<TeamListInfo.ResponseInfoBean> historyInfos) {
        this.context = context;
        this.historyInfos = historyInfos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_hot,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ((ViewHolder) holder).mType.setText(historyInfos.get(position).title);
        // Both branches set text colour and background, because a reused holder may still carry
        // the style of a previously bound row. "1" gives white text on the blue drawable; anything
        // else, including empty, gives dark text.
        if(!TextUtils.isEmpty(historyInfos.get(position).collectionType) && historyInfos.get(position).collectionType.equals("1")){
            ((ViewHolder) holder).mType.setTextColor(context.getResources().getColor(R.color.white));
            ((ViewHolder) holder).mType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
        }else {
            ((ViewHolder) holder).mType.setTextColor(context.getResources().getColor(R.color.dark_black));
            ((ViewHolder) holder).mType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        TextView mType;



        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return historyInfos.size();
    }

    /**
     * Empties the list in place, so the list the caller passed to the constructor or refresh is
     * cleared as well.
     */
    public void clearAndAddAll(){
        historyInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference without copying, so later changes to the caller's list show on the
     * next redraw.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        this.historyInfos = datas;
        notifyDataSetChanged();
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewId);
    }



}
