/*
 * Binds a list of daily task entries into rows that show a title and a completion count, and opens
 * the task's detail screen when a row is tapped. Data arrives through refresh or setDatas, which
 * replace the list reference and redraw every row; onBindViewHolder then reads that list by
 * position. The optional time string given at construction is passed unchanged to every detail
 * launch. The adapter also keeps a reference to an open sliding menu, which closeMenu and
 * menuIsOpen read.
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
import com.ellavik.neiquan.company.activity.NewTaskLookDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务每日界面adapter
 */

public class TaskDailysAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts as an empty list so getItemCount returns 0 before any data is supplied.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public TaskDailysAdapter.OnItemClickListener onItemClickListener;
    public TaskDailysAdapter.OnItemViewClickListener onItemViewClickListener;
    private boolean isDelete = false;
    private boolean isVis = false;
    /**
     * Holds the sliding row whose menu is open; menuIsOpen treats any non-null value as open, and
     * closeMenu clears it after closing.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    /**
     * Passed through as the last argument of NewTaskLookDetailsActivity.startIntent; null when the
     * one-argument constructor is used.
     */
    private String time ;
    private Context context;
    public TaskDailysAdapter(Context context) {
        this.context = context;
    }

    public TaskDailysAdapter(Context context, String time) {
        this.context = context;
        this.time = time;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_meal_right_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With an empty list nothing is drawn and no click handler is attached.
        if (itemInfos != null && itemInfos.size() > 0) {
            // A null or empty title clears the TextView's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }

            // Builds the progress label; for example, finishNum 3 and totalNum 5 give "完成状态： 3/5".
            String content = "完成状态： "+itemInfos.get(position).finishNum+"/"+itemInfos.get(position).totalNum ;

            ((ViewHolder) holder).tvStudyNmu.setText(content);

            // The click uses the position captured at bind time and always opens the detail screen
            // with taskPackageId, false and "study"; the registered item listeners are not
            // consulted here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击条目，跳转到该任务页面
                    NewTaskLookDetailsActivity.startIntent(context,itemInfos.get(position).taskPackageId,false,"study",time);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;

        @BindView(R.id.tv_info)
        TextView tvStudyNmu;


        ViewHolder(View view) {
            super(view);
            // ButterKnife finds the generated ViewHolder_ViewBinding class and fills mTvName and
            // tvStudyNmu from this row view.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Forwards a click to the given listener with the position and view type fixed at
     * construction.
     */
    class ViewClikListener implements View.OnClickListener {

        TaskDailysAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(TaskDailysAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(TaskDailysAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnItemViewClickListener(TaskDailysAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear on the next
     * redraw.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas((itemInfos));
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Closes the remembered menu and forgets it, so menuIsOpen reports false afterward.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 判断当前界面是否有侧滑删除项被打开
     * @return
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    /**
     * Callbacks for a tap on a sliding row and on its delete and edit buttons.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }


}
