/*
 * Shows one card per StudyInfo group, each with a title and a nested four-column grid. On every
 * bind it pairs the group's node_name and node_value lists by index into new StudyInfo items. It
 * then hands those items to a new MonthReplayCelueAdapter, which shows each one as a name and a
 * percentage. The group list comes from refresh or setDatas, and a tap on a card passes its
 * position to OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.StudyInfo;

import java.util.ArrayList;
import java.util.List;

public class MonthReplayCelueGroupAdapter extends BaseRecycleViewAdapter {

    private Context context;
    private List<StudyInfo> itemInfos = new ArrayList<>();
    /**
     * Holds only the inner adapter made for the row bound most recently; every bind overwrites it.
     */
    private MonthReplayCelueAdapter monthReplayCelueAdapter;

    public MonthReplayCelueGroupAdapter(Context context) {

        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month_replay_group, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ViewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) ViewHolder;
        ViewHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {

                            onItemClickListener.onItemClick1(position);
                        }
                    }
                }
        );


        // Title errors are printed and ignored, so the nested grid is still built.
        if (itemInfos != null) {


            try {
                holder.mTvTitle.setText(itemInfos.get(position).name);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A new list on every bind keeps rows from sharing child data.
            List<StudyInfo>newlist=new ArrayList<>();

            // Four spans, stacked vertically: eight nodes fill two rows of four, and a ninth
            // starts a third row.
            StaggeredGridLayoutManager  staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            holder.mContent.setLayoutManager(staggeredGridLayoutManager);
             // node_name sets the number of cells and must not be null. Values past its length are
             // ignored. For example, names [A, B, C] with values [0.1, 0.2] give A "0.1", B "0.2"
             // and C with no value, so C's percentage view is left unset.
             for (int i = 0 ; i < itemInfos.get(position).node_name.size() ; i++){
                 StudyInfo studyInfo=new StudyInfo();
                 studyInfo.name= itemInfos.get(position).node_name.get(i);

                 if(itemInfos.get(position).node_value.size()>i)
                 {
                     // The empty-string concatenation turns any element type into text, for
                     // example 0.35 into "0.35". The child adapter then parses that text with
                     // Float.valueOf.
                     studyInfo.value=""+ itemInfos.get(position).node_value.get(i);
                 }
                 newlist.add(studyInfo);
             }

            // A new child adapter is created on every bind and replaces any adapter the recycled
            // RecyclerView already had.
            monthReplayCelueAdapter=new MonthReplayCelueAdapter(context);
            holder.mContent.setAdapter(monthReplayCelueAdapter);

            // Setting the list after setAdapter makes the child adapter notify and draw the new
            // cells.
            monthReplayCelueAdapter.refresh(newlist);

        }


    }

    @Override
    public int getItemCount() {
        // The group list must not be null, since size() is called on it directly.
        return itemInfos.size();
    }


    /**
     * 点击事件监听器
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }


    /**
     * Receives only the position of the tapped group card.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }


    /**
     * Gives the row position and a caller-chosen viewtype for the tapped child view.
     */
    public interface OnItemViewClickListener {
        /**
         * 回调接口
         *
         * @param position 点击的位置
         * @param viewtype 点击的子View的位置
         */
        void onViewClick(int position, int viewtype);
    }


    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the caller's list itself; each visible card then rebuilds its child grid when it is
     * bound again.
     */
    public void refresh(List<StudyInfo> shopList) {

        this.itemInfos = shopList;


        notifyDataSetChanged();

    }


    /**
     * 创建ViewHolder 避免反复创建
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvmonth1)
        TextView mTvTitle;

        /**
         * Bound by ButterKnife; the nested grid that bind fills with a new
         * MonthReplayCelueAdapter.
         */
        @BindView(R.id.recyclerview)
        RecyclerView mContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 给子view添加的点击事件
     * viewType:自定义的view类型
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /**
         * @param onItemViewClickListener 接口
         * @param position                点击的位置
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            // Each value is stored once, when the object is built.
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;

        }

        @Override
        public void onClick(View v) {
            // No null check, so the listener given to the constructor must not be null.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * The raw List must hold StudyInfo, or the cast fails when a card is bound.
     */
    @Override
    public void setDatas(List myData) {
        super.setDatas(myData);
        itemInfos = myData;
        notifyDataSetChanged();


    }


}
