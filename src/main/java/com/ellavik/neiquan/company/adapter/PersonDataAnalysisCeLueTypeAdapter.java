/*
 * Lists strategy entries from TeamListInfo.ResponseInfoBean. Each row shows the item's
 * strategyTitle and paints a marker view with a fixed color taken from colors1 by row position.
 * setDatas or refresh supplies the data, each followed by notifyDataSetChanged. Taps on a row are
 * passed to the OnItemClickListener if one is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class PersonDataAnalysisCeLueTypeAdapter extends BaseRecycleViewAdapter {
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Marker colors, indexed by row position in onBindViewHolder. With eight entries, rows 0 to 7
     * each get a different color.
     */
    private static String[] colors1 = {"#5B8FF9", "#F6BD16", "#E86452", "#6DC8EC",
            "#9455B9", "#FF9845", "#1E9493", "#FF99C3"};

    public PersonDataAnalysisCeLueTypeAdapter(Context context) {

        this.context = context;
    }

    /**
     * Inflates item_class_persondata_analysisi_zhuan for every row; the view type argument is not
     * used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        //加载子布局即可
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_class_persondata_analysisi_zhuan, viewGroup, false);
        //创建ViewHolder并把子布局传递进入

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,  final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The handler reads onItemClickListener when tapped, so the listener can be set before or
        // after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // A null or empty strategyTitle clears the TextView's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).strategyTitle)) {
                viewHolder.mTvTitle.setText(itemInfos.get(position).strategyTitle);
            } else {
                viewHolder.mTvTitle.setText("");
            }
            // Color.parseColor turns the hex string into a color int. Row 2, for example, gets
            // colors1[2].
            viewHolder.imageView.setBackgroundColor(Color.parseColor(colors1[position % colors1.length]));
        }
    }

    /**
     * 设置数据集总数
     */
    @Override
    public int getItemCount() {

        // Starts at 0 because itemInfos begins as an empty list.
        return itemInfos.size();
    }

    /**
     * imageView is typed View and bound to view11; onBindViewHolder only sets its background
     * color.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.view11)
        View imageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 为条目设置点击监听，供外部调用
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        // Only this adapter's reference changes; super.setDatas is not called.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {

        // The base class gets the list first, then this adapter keeps the same reference. Its
        // elements must be TeamListInfo.ResponseInfoBean for the reads in onBindViewHolder.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    //点击条目方法
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //点击条目中的view方法
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    //点击条目中的view方法
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            // The listener passed to the constructor must be non-null.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
