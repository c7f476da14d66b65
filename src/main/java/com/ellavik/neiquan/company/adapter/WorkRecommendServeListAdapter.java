/*
 * Lists recommended task-package services that have not been accepted yet, of type TeamInfo.Info.
 * Each row has a title, an info text, an apply button and a cancel image. Data comes in through
 * refresh or setDatas, and every row is redrawn. All taps go out through OnItemViewClickListener
 * as a pair of position and viewType: 15 for the row, 13 for apply and 14 for cancel. When the
 * adapter is built with a non-empty type, the shown list is cut down to its first entry.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc   : 任务包 仅推荐未接服务
 */
public class WorkRecommendServeListAdapter extends BaseRecycleViewAdapter implements MasteryKnowledgeOfPositionAdapter.OnItemViewClickListener{
    private Context context;
    private List<TeamInfo.Info> itemInfos=new ArrayList<>();
    private MasteryKnowledgeOfPositionAdapter masteryKnowledgeOfPositionAdapter;
    private String type;

    public WorkRecommendServeListAdapter(Context context) {
        this.context = context;
    }
    /**
     * Only this constructor sets type, which getItemCount reads to limit the list to a single row.
     */
    public WorkRecommendServeListAdapter(Context context,String type) {
        this.context = context;
        this.type=type;
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_recommend_server, parent, false);
        ViewHolder vh= new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A row tap sends viewType 15 with the position captured at bind time.
        // notifyDataSetChanged binds every row again, so that position stays current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position,15);
                }
            }
        });

        if(itemInfos!=null){
            viewHolder.mTvTitle.setText(itemInfos.get(position).taskPackageTitle);
            viewHolder.mTvContent.setText(itemInfos.get(position).info);
            // Apply sends viewType 13 and cancel sends 14, so the listener must tell the three
            // codes apart. Each tap does nothing while no listener is set.
            viewHolder.btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position,13);
                    }
                }
            });
            viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position,14);
                    }
                }
            });

        }





    }

    @Override
    public int getItemCount() {
        // With a non-empty type and three items this returns 1, so only the first item is shown.
        // With a null or empty type, or with zero or one item, the list size is returned.
        if (!TextUtils.isEmpty(type)&&itemInfos.size()>1) {
            return 1;
        }else {
            return itemInfos.size();
        }
    }

    @Override
    public void onViewClick(int groupPosition, int position, int viewType) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(position,viewType);
        }
    }


    public void setOnItemClickListener(WorkRecommendServeListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(WorkRecommendServeListAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the caller's list by reference and redraws every row; the one-row limit from type
     * still applies afterwards.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }




    /**
     * btnCancel is an ImageView rather than a Button; both still take the click listeners set in
     * onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_meal)
        TextView mTvContent;


        @BindView(R.id.btn_apply)
        Button btnApply;
        @BindView(R.id.btn_cancel)
        ImageView btnCancel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class ViewClikListener implements View.OnClickListener{

        WorkRecommendServeListAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;


        public ViewClikListener(WorkRecommendServeListAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
    public interface OnItemViewClickListener{
        //不带监听传递的自定义点击事件的回调
        void onViewClick(int position,int viewType);
    }

    public interface OnItemClickListener{
        //不带监听传递的自定义点击事件的回调
        void onItemClick(int position);
    }

    @Override
    public void setDatas(List notes) {
        super.setDatas(notes);
        this.itemInfos=notes;
        notifyDataSetChanged();
    }
}
