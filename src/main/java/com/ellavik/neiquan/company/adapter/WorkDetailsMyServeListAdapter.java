/*
 * Lists accepted task-package services of type TeamInfo.Info as rows built from
 * item_class_home_my_serve. Each row shows a title, a chapter or completion label, and a
 * percentage of progress. Data comes in through refresh or setDatas, which replace the stored list
 * and redraw all rows. Every interaction goes out through OnItemViewClickListener as a pair of
 * position and viewType. A tap on the whole row sends viewType 12. Calls arriving through the
 * implemented MasteryKnowledgeOfPositionAdapter.OnItemViewClickListener are forwarded with their
 * group position dropped.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
 * @desc   : 任务包 已接服务
 */
public class WorkDetailsMyServeListAdapter extends BaseRecycleViewAdapter implements MasteryKnowledgeOfPositionAdapter.OnItemViewClickListener{
    private Context context;
    private List<TeamInfo.Info> itemInfos=new ArrayList<>();
    private MasteryKnowledgeOfPositionAdapter masteryKnowledgeOfPositionAdapter;

    public WorkDetailsMyServeListAdapter(Context context) {
        this.context = context;
    }
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_home_my_serve, parent, false);
        ViewHolder vh= new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A row tap reports viewType 12 with the position captured at bind time. Only
        // onItemViewClickListener is used here, never onItemClickListener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position,12);
                }
            }
        });

        if(itemInfos!=null){
            viewHolder.mTvTitle.setText(itemInfos.get(position).taskPackageTitle);
            viewHolder.tvContent.setText("");
            viewHolder.tvPtogerss.setText("");
            viewHolder.progressBar.setProgress(0);
            // Nothing is set when finishNum is empty, and the second branch also needs totalNum to
            // be non-empty. If either is missing, the label and progress stay cleared.
            if (TextUtils.isEmpty(itemInfos.get(position).finishNum)) {

            }else if (!TextUtils.isEmpty(itemInfos.get(position).finishNum)&&!TextUtils.isEmpty(itemInfos.get(position).totalNum)){
                // Both strings must parse as integers, or Integer.valueOf throws
                // NumberFormatException. Only a finish count strictly above the total shows 任务已完成;
                // finishNum 5 with totalNum 5 still shows 第5章节.
                if(Integer.valueOf(itemInfos.get(position).finishNum)>Integer.valueOf(itemInfos.get(position).totalNum)){

                    viewHolder.tvContent.setText("任务已完成");
                }else {
                    viewHolder.tvContent.setText("第" + itemInfos.get(position).finishNum + "章节");
                }
                // A total of zero skips the percentage entirely, so the division below always has
                // a non-zero divisor.
                if(Integer.valueOf(itemInfos.get(position).totalNum)!=0){
                    // The percentage is 100 times finishNum over totalNum, truncated toward zero.
                    // For example, finishNum 3 and totalNum 8 give 37.5, which shows as 37% and
                    // sets the progress to 37.
                    viewHolder.tvPtogerss.setText((int)(100* (Double.valueOf(itemInfos.get(position).finishNum)/Double.valueOf(itemInfos.get(position).totalNum)))+"%");
                    viewHolder.progressBar.setProgress((int)(100* (Double.valueOf(itemInfos.get(position).finishNum)/Double.valueOf(itemInfos.get(position).totalNum))));
                }

            }

        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list exactly.
        return itemInfos.size();
    }

    @Override
    public void onViewClick(int groupPosition, int position, int viewType) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(position,viewType);
        }
    }


    public void setOnItemClickListener(WorkDetailsMyServeListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(WorkDetailsMyServeListAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the caller's list by reference and redraws every row.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }





    /**
     * tvPtogerss shows the percentage as text, while progressBar receives the same truncated
     * value.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.tv_progress)
        TextView tvPtogerss;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    class ViewClikListener implements View.OnClickListener{

        WorkDetailsMyServeListAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;


        public ViewClikListener(WorkDetailsMyServeListAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
