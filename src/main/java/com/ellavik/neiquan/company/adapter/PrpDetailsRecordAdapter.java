/*
 * Lists UserBean.Info records as item_prp_details_record rows, each showing prpRecord next to a
 * delete icon. Data comes in through refresh(List) or setDatas(List); both replace the list and
 * redraw every row. Clicks are reported only by position. A row tap goes to
 * OnItemClickListener.onItemClick1 and to OnItemViewClickListener.onViewClick with view type 11.
 * An icon tap goes to onViewClick with view type 1. A constructor type of "TSR" hides the icon.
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

public class PrpDetailsRecordAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. refresh(List) and
     * setDatas(List) store the caller's list itself, not a copy.
     */
    private List<UserBean.Info> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private String type;
    public PrpDetailsRecordAdapter(Context context,String type) {
        this.context = context;
        this.type=type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prp_details_record, parent, false);

        return new PrpDetailsRecordAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both listeners get the position captured at bind time, and a null listener is skipped.
        // The codes 11 here and 1 on the icon let a single OnItemViewClickListener tell a row tap
        // from a delete tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick1(position);
                }
                if (onItemViewClickListener != null){
                    onItemViewClickListener.onViewClick(position,11);
                }

            }
        });
      if(itemInfos!=null){

            viewHolder.mTvName.setText(itemInfos.get(position).prpRecord);



        }
        viewHolder.ivTraceDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null){
                    onItemViewClickListener.onViewClick(position,1);
                }

            }
        });
        // This adapter only ever hides the icon and never makes it visible again. With type "TSR"
        // every row hides it; with any other type, including null or empty, it keeps the layout's
        // visibility.
        if(!TextUtils.isEmpty(type)){
            if(type.equals("TSR")){
                viewHolder.ivTraceDelete.setVisibility(View.GONE);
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

        ViewHolder(View view) {
            super(view);
            // Fills mTvName and ivTraceDelete through
            // PrpDetailsRecordAdapter$ViewHolder_ViewBinding. Butter Knife assigns these fields
            // directly, so they must stay non-private.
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
     * Unlike setDatas, this does not pass the list to BaseRecycleViewAdapter.setDatas; it only
     * swaps the list this adapter binds from.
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
    public void setDatas(List  datas) {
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
