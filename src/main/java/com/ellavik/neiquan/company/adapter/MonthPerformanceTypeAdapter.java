/*
 * Lists TeamListInfo response entries as single-line tabs. The checked entry is drawn in bold
 * black and the others in regular grey. The caller owns the isCheck flags: it changes them in its
 * list, then calls refresh() to redraw, or refresh(list) to swap in a new list. A tap passes the
 * view and its position to the shared OnItemClickListener, if one is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

public class MonthPerformanceTypeAdapter extends RecyclerView.Adapter {

    private boolean isNor = false;
    /**
     * No initial list. refresh(list) must run before the adapter is attached, since getItemCount
     * calls size() on this field.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;
    private Context context;
    private String id;
    private String Sort;
    private String cusId;
    private String studyType;


    public MonthPerformanceTypeAdapter(Context context) {

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_monthperformance_type, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamListInfo.ResponseInfoBean itemInfo = saleItemInfos.get(position);
        // A null entry skips binding entirely, so the view keeps whatever it showed before.
        if (itemInfo == null) {
            return;
        }
        viewHolder.groupName.setText(itemInfo.title);

        // Both branches set the colour and the typeface, so a recycled view never keeps the style
        // of the other state.
        if (itemInfo.isCheck) {
            viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.groupName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.groupName.setTypeface(Typeface.DEFAULT);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    /**
     * 点击事件监听器
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mOnItemClickListener = listener;
    }


    /**
     * 创建ViewHolder 避免反复创建
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only groupName is looked up in the constructor; time and count stay null.
         */
        public TextView groupName, time, count;


        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_item);


        }


    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> shopList) {

        this.saleItemInfos = shopList;


        notifyDataSetChanged();
    }

    /**
     * Redraws from the same list after the caller has changed isCheck flags in place.
     */
    public void refresh() {


        notifyDataSetChanged();
    }


}
