/*
 * Shows a short vertical list in which each row is an inner RecyclerView, filled by a different
 * adapter chosen by position: courses at 0, trace training at 1 and papers at 2. Data arrives
 * through refresh or setDatas as a list of lists, and row n receives the nth inner list. Row
 * clicks report the outer position to OnItemClickListener. Clicks inside a child row can be passed
 * upward through onViewClick to OnItemViewClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class DayListMasteryKnowledgeOfAdapter extends BaseRecycleViewAdapter implements
        MasteryKnowledgeOfPositionAdapter.
        OnItemViewClickListener {
    private MasteryKnowledgeOfPositionAdapter masteryKnowledgeOfPositionAdapter;
    /**
     * Starts empty so that getItemCount returns 0 before any data arrives; refresh and setDatas
     * replace it by reference.
     */
    private List<List<TeamInfo.UserTarget>> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Hold the child adapters created on the latest bind of each row; each rebind builds new ones
     * and replaces these.
     */
    private DataBoardCourseListDetailsNewAdapter courseListDetailsAdapter;
    private DataBoardTraceDetailsNewAdapter dataBoardTraceDetailsNewAdapter;
    private DataBoardPaperDetailsNewAdapter dataBoardPaperDetailsNewAdapter;

    public DayListMasteryKnowledgeOfAdapter(Context context) {

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                .item_class_mastery_knowledge_daylist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The listener keeps the position captured when the row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (null != itemInfos) { //为了主页面item内再添加recyclerview ,这里设置为垂直
            XRecyclerUtil.initRecyclerViewLinearNor(context, holder.recyclerView, LinearLayoutManager.VERTICAL);
            // Rows at index 3 and beyond get a layout manager but no adapter, so they show
            // nothing.
            if (position == 0) {
                //课程数据
                courseListDetailsAdapter = new DataBoardCourseListDetailsNewAdapter(context, null, null, null);
                holder.recyclerView.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(itemInfos.get(position));
            } else if (itemInfos.size() > 1 && position == 1) {
                //走训
                dataBoardTraceDetailsNewAdapter = new DataBoardTraceDetailsNewAdapter(context, null, null, null);
                // With a null studyNum, the trace adapter's header shows the first item's infoBean
                // totals. Its list starts null, so refresh must hand it the inner list.
                holder.recyclerView.setAdapter(dataBoardTraceDetailsNewAdapter);
                dataBoardTraceDetailsNewAdapter.refresh(itemInfos.get(position));
            } else if (itemInfos.size() > 2 && position == 2) {
                //试卷
                dataBoardPaperDetailsNewAdapter = new DataBoardPaperDetailsNewAdapter(context, "", "");
                holder.recyclerView.setAdapter(dataBoardPaperDetailsNewAdapter);
                dataBoardPaperDetailsNewAdapter.refresh(itemInfos.get(position));
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Passes a click from a child row on to the registered listener with its group position, child
     * position and view type; nothing happens when no listener is set.
     */
    @Override
    public void onViewClick(int groupPostion, int position, int viewType) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(groupPostion, position, viewType);
        }


    }

    /**
     * ButterKnife fills recyclerView from R.id.recycleview_position when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycleview_position)
        RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void refresh(List<List<TeamInfo.UserTarget>> data) {
        this.itemInfos = data;
        notifyDataSetChanged();
    }


    public interface OnItemViewClickListener {
        public void onViewClick(int groupPostion, int position, int viewType);


    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the positions given at creation so a later click reports them; it calls the listener
     * without a null check, so the listener passed in must not be null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        int groipposition;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int groipposition, int position,
                                int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.groipposition = groipposition;
        }


        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(groipposition, position, viewtype);
        }
    }

    /**
     * The raw list must hold one List<TeamInfo.UserTarget> per row, because onBindViewHolder hands
     * each element to a child adapter's refresh.
     */
    @Override
    public void setDatas(List list) {
        super.setDatas(list);
        this.itemInfos = list;
        notifyDataSetChanged();
    }
}
