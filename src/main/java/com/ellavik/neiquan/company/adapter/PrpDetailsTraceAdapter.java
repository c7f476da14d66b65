/*
 * Lists UserBean.Info trace entries as item_prp_details_trace rows, each with its prpTraceTitle, a
 * status label derived from isExpire, and an icon. Entries arrive through refresh(List) or
 * setDatas(List), and each call redraws every row. A row tap reports the position to onItemClick1
 * and to onViewClick with view type 22. An icon tap reports it to onViewClick with 0. When the
 * constructor's type is "TSR" the icon shows icon_into; otherwise it keeps the layout's drawable.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.UserBean;

import java.util.ArrayList;
import java.util.List;

public class PrpDetailsTraceAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts empty, so getItemCount is 0 until data arrives. Both setters store the caller's list
     * itself, so later changes to that list show up after refresh().
     */
    private List<UserBean.Info> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private String type;
    public PrpDetailsTraceAdapter(Context context,String type) {
        this.context = context;
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prp_details_trace, parent, false);

        return new PrpDetailsTraceAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The position is fixed when the row is bound. View type 22 lets a shared
        // OnItemViewClickListener tell a row tap from an icon tap, which sends 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick1(position);
                }
                if (onItemViewClickListener != null){
                    onItemViewClickListener.onViewClick(position,22);
                }

            }
        });
        if(itemInfos!=null){
            viewHolder.mTvName.setText(itemInfos.get(position).prpTraceTitle);
            // Maps isExpire to a label: "0" gives red 逾期, "2" gives grey 已完成, and any other
            // non-empty value gives grey 未完成 (for example, "1" shows grey 未完成). Every branch sets
            // text, colour and visibility because holders are reused and would otherwise keep an
            // earlier row's red label.
            if(!TextUtils.isEmpty(itemInfos.get(position).isExpire)){
                if(itemInfos.get(position).isExpire.equals("0")){//逾期
                    viewHolder.mTvOverdue.setVisibility(View.VISIBLE);
                    viewHolder.mTvOverdue.setText("逾期");
                    viewHolder.mTvOverdue.setTextColor(context.getResources().getColor(R.color.newred));
                }else if(itemInfos.get(position).isExpire.equals("2")){
                    viewHolder.mTvOverdue.setVisibility(View.VISIBLE);
                    viewHolder.mTvOverdue.setTextColor(context.getResources().getColor(R.color.text_hui));
                    viewHolder.mTvOverdue.setText("已完成");
                }else {
                    viewHolder.mTvOverdue.setTextColor(context.getResources().getColor(R.color.text_hui));
                    viewHolder.mTvOverdue.setVisibility(View.VISIBLE);
                    viewHolder.mTvOverdue.setText("未完成");
                }
            }else{
                // A null or empty isExpire shows the grey 未完成 label.
                viewHolder.mTvOverdue.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.mTvOverdue.setText("未完成");
                viewHolder.mTvOverdue.setVisibility(View.VISIBLE);
            }
            // Shown on every bound row, whatever visibility the layout gives it, so both the
            // delete and the "TSR" forms of the icon are reachable.
            viewHolder.ivTraceDelete.setVisibility(View.VISIBLE);
        }
        viewHolder.ivTraceDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null){
                    onItemViewClickListener.onViewClick(position,0);
                }

            }
        });
        // With "TSR" only the image changes to icon_into; its click still reports view type 0.
        // Because type is fixed per adapter, every row gets the same icon.
        if(!TextUtils.isEmpty(type)){
            if(type.equals("TSR")){
                viewHolder.ivTraceDelete.setVisibility(View.VISIBLE);
                viewHolder.ivTraceDelete.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_into));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_trace)
        TextView mTvName;
        @BindView(R.id.iv_trace_delete)
        ImageView ivTraceDelete;
        @BindView(R.id.tv_overdue)
        TextView mTvOverdue;

        ViewHolder(View view) {
            super(view);
            // Fills mTvName, ivTraceDelete and mTvOverdue through
            // PrpDetailsTraceAdapter$ViewHolder_ViewBinding, so those fields must stay
            // non-private.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    /**
     * Unlike setDatas, this skips BaseRecycleViewAdapter.setDatas and only replaces the list that
     * rows are bound from.
     */
    public void refresh(List<UserBean.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick1(int postion);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    @Override
    public void setDatas(List datas) {
        // The base class gets the raw list first, then the same reference becomes itemInfos. Its
        // elements must be UserBean.Info, or binding fails when it reads prpTraceTitle or
        // isExpire.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position,int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
}
