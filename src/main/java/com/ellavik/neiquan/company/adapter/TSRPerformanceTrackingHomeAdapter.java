/*
 * Shows one row per weekday, each with good-job and bad-job text taken from a TeamListInfo.Type
 * entry and a weekday label chosen by row position. Rows come only from setDatas, which gives the
 * list to the base adapter, keeps the same reference for binding and counting, and redraws every
 * row. Clicks from a nested string list arrive at onItemClick, which passes them to the
 * OnItemViewClickListener set through setOnItemViewClickListener, tagged "noEdit" or "info"
 * according to the type given at construction.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class TSRPerformanceTrackingHomeAdapter extends BaseRecycleViewAdapter implements PerformanceStringListAdapter.OnItemClickListener {
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Starts empty, so getItemCount returns 0 until setDatas supplies rows; setDatas then replaces
     * it with the caller's own list.
     */
    private List<TeamListInfo.Type> itemInfos = new ArrayList<>();
    private PerformanceStringListAdapter performanceStringListAdapter;
    private PerformanceStringListAdapter performanceStringCenterListAdapter;
    private TeamListInfo.Type info;
    /**
     * Only onItemClick reads this. "noEdit" makes clicks go out as "noEdit", and any other value,
     * including null from the three-argument constructor, makes them go out as "info".
     */
    private String type;
    private String userType;

    public TSRPerformanceTrackingHomeAdapter(Context context, TeamListInfo.Type info, String userType) {
        this.context = context;
        this.info = info;
        this.userType = userType;
    }

    public TSRPerformanceTrackingHomeAdapter(Context context, TeamListInfo.Type info, String type, String userType) {
        this.context = context;
        this.info = info;
        this.type = type;
        this.userType = userType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_performancetracking_home, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            // An empty goodJob or badJob clears the view's text, so a recycled row does not
            // keep its earlier text.
            if (!TextUtils.isEmpty(itemInfos.get(position).goodJob)) {
                viewHolder.goodJob.setText(itemInfos.get(position).goodJob);
            } else {
                viewHolder.goodJob.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).badJob)) {
                viewHolder.badJob.setText(itemInfos.get(position).badJob);
            } else {
                viewHolder.badJob.setText("");
            }
            // Positions 0 to 6 map to the Monday to Sunday labels. Position 7 or higher sets no
            // label, so the week view keeps whatever text it already shows, such as a label left
            // from an earlier binding of a recycled holder.
            if (position == 0) {
                viewHolder.week.setText("周一");
            } else if (position == 1) {
                viewHolder.week.setText("周二");
            } else if (position == 2) {
                viewHolder.week.setText("周三");
            } else if (position == 3) {
                viewHolder.week.setText("周四");
            } else if (position == 4) {
                viewHolder.week.setText("周五");
            } else if (position == 5) {
                viewHolder.week.setText("周六");
            } else if (position == 6) {
                viewHolder.week.setText("周日");
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void onItemClick(int position, String type) {
        // isEmpty keeps equals from running on a null type. For example, with type "noEdit" a
        // click at position 2 with viewType "x" becomes onViewClick(2, "x", "noEdit"), and with a
        // null type it becomes onViewClick(2, "x", "info"). setOnItemViewClickListener must have
        // been called first, because the listener is invoked directly.
        if (!TextUtils.isEmpty(this.type) && this.type.equals("noEdit")) {
            onItemClickListener.onViewClick(position, type, "noEdit");

        } else {
            onItemClickListener.onViewClick(position, type, "info");
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView badJob;
        private TextView goodJob;
        private TextView week;

        public ViewHolder(View view) {
            super(view);
            goodJob = view.findViewById(R.id.tv_goodjobcontent);
            badJob = view.findViewById(R.id.tv_bad_job);
            week = view.findViewById(R.id.tv_week1);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, String viewType, String type);
    }


    public OnItemViewClickListener onItemClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds a fixed position, view type and type from construction and passes them to the given
     * OnItemViewClickListener on every click.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        String viewtype;
        String type;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemClickListener, int position, String viewtype, String type) {
            this.onItemViewClickListener = onItemClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype, type);
        }
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
