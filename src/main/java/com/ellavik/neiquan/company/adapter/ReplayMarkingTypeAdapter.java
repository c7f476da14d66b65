/*
 * Shows TeamListInfo.ResponseInfoBean entries as label rows, each showing nodeTitle and styled by
 * its isCheck flag. Entries arrive through setDatas, which keeps the list and redraws all rows. A
 * row tap calls the OnItemViewClickListener set with setOnItemViewClickListener, passing the
 * position and "0" for both strings. The adapter never changes isCheck itself, so a highlight
 * changes only when the data changes and rows are redrawn.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 回访标注
 */
public class ReplayMarkingTypeAdapter extends BaseRecycleViewAdapter {

    private Context context;
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;


    /**
     * Receives row taps; it is set by setOnItemViewClickListener, not by setOnItemClickListener.
     */
    public OnItemViewClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * 单击Item事件
         *
         * @param position 单击事件在列表中的位置
         * @param type     类型
         */
        void onItemClick(int position, String type);
    }

    public ReplayMarkingTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only context is kept; type, name and id are not stored.
     */
    public ReplayMarkingTypeAdapter(Context context, TeamListInfo.Type type, String name, String id) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, and attachToRoot is
        // false since RecyclerView adds the row itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_replay_marking_type, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder2 = (ViewHolder) holder;
        if (itemInfos != null) {
            // A checked entry gets white text on shape_gradient_chebox_blue, any other gets
            // color3b97fb text on bg_20_blue; both branches set both values, so a recycled row
            // never keeps the old style.
            if (itemInfos.get(position).isCheck) {
                holder2.tvTime.setTextColor(context.getResources().getColor(R.color.white));
                holder2.tvTime.setBackground(context.getResources().getDrawable(R.drawable.shape_gradient_chebox_blue));
            } else {
                holder2.tvTime.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                holder2.tvTime.setBackground(context.getResources().getDrawable(R.drawable.bg_20_blue));
            }

            holder2.tvTime.setText(itemInfos.get(position).nodeTitle);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Position is the one captured at bind time; both strings are always "0".
                    onItemClickListener.onViewClick(position, "0", "0");

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Forwards a click with values fixed at construction; there is no null check, so the listener
     * must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        String viewtype;
        String type;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, String viewtype, String type) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, type);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        /**
         * itemView中子View的点击事件
         *
         * @param position 点击事件在列表中的位置
         * @param viewType view的类型
         */
        void onViewClick(int position, String viewType, String Type);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);

            // tvTime is the view with id radio_thisday in item_replay_marking_type.
            tvTime = (TextView) itemView.findViewById(R.id.radio_thisday);
        }
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
