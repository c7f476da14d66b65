/*
 * Shows one summary row per TeamListInfo.Type item in item_replay_home. Each row has a reviewed or
 * not-reviewed label, a time value, a period label and six figures with units. The type string
 * given at construction decides which fields fill the time and label: "1" uses the week name, "2"
 * uses the month id, and anything else uses the day id plus a weekday label taken from the row's
 * position. Data arrives through setDatas, which replaces the list and redraws. Row taps go to
 * whatever OnItemViewClickListener is current at the moment of the tap.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class ReplayHomeAdapter extends BaseRecycleViewAdapter {

    /**
     * Public, and set by setOnItemViewClickListener. The row click handler reads this field when
     * the tap happens rather than when the row is bound, so a listener set after binding still
     * receives taps.
     */
    public OnItemViewClickListener onItemClickListener;
    /**
     * A null or empty value, and any value other than "1" or "2", selects the daily layout in
     * onBindViewHolder.
     */
    private String type;
    public static interface OnItemClickListener {
        public void onItemClick(int position, String cusId);
    }

    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 until setDatas supplies data.
     */
    private List<TeamListInfo.Type> itemInfos = new ArrayList<>();

    /**
     * Stores only the context. type stays null, so rows use the daily layout, and the list stays
     * empty until setDatas is called.
     */
    public ReplayHomeAdapter(Context context, TeamListInfo.Type mInfo, String sign, String data) {
        this.context = context;

    }

    public ReplayHomeAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.item_replay_home, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes the bound position both as an int and as its decimal text, plus
                        // the adapter type. For example, a tap on row 3 calls onViewClick(3, "3",
                        // type).
                        onItemClickListener.onViewClick(position, position + "", type);
                    }
                }
            });

            // Only an existType of exactly "0" shows the red not-reviewed label. Null, empty or
            // any other value shows the blue reviewed label.
            if (!TextUtils.isEmpty(itemInfos.get(position).existType) && itemInfos.get(position).existType.equals("0")) {
                viewHolder.tvisfupan.setText("未复盘");
                viewHolder.tvisfupan.setTextColor(context.getResources().getColor(R.color.newred));
            } else {
                viewHolder.tvisfupan.setText("已复盘");
                viewHolder.tvisfupan.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            }
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                // Shows the time as start and end joined by a hyphen, e.g. "a-b" for dayStartTime
                // a and dayEndTime b.
                viewHolder.tvTime.setText(itemInfos.get(position).dayStartTime + "-" + itemInfos.get(position).dayEndTime);
                viewHolder.tvDayId.setText(itemInfos.get(position).weekNumName);
            } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
                viewHolder.tvTime.setText(itemInfos.get(position).dayStartTime + "-" + itemInfos.get(position).dayEndTime);
                viewHolder.tvDayId.setText(itemInfos.get(position).MONTH_ID);
            } else {
                viewHolder.tvTime.setText(itemInfos.get(position).dayId);
                // Positions 0 to 6 map to Monday through Sunday. Positions 7 and beyond set no
                // weekday label.
                if (position == 0) {
                    viewHolder.tvDayId.setText("周一");
                } else if (position == 1) {
                    viewHolder.tvDayId.setText("周二");
                } else if (position == 2) {
                    viewHolder.tvDayId.setText("周三");
                } else if (position == 3) {
                    viewHolder.tvDayId.setText("周四");
                } else if (position == 4) {
                    viewHolder.tvDayId.setText("周五");
                } else if (position == 5) {
                    viewHolder.tvDayId.setText("周六");
                } else if (position == 6) {
                    viewHolder.tvDayId.setText("周日");
                }
            }
            // Each figure gets a fixed unit suffix: amount for performance, count for customers
            // and follow-ups, sessions for classes and training.
            viewHolder.tvYeji.setText(itemInfos.get(position).targetPremium + "万元");
            viewHolder.tvKehu.setText(itemInfos.get(position).customerNum + "个");
            viewHolder.tvClass.setText(itemInfos.get(position).classNum + "节");
            viewHolder.tvYejiDuc.setText(itemInfos.get(position).rateName);
            viewHolder.tvXiaoshou.setText(itemInfos.get(position).followNum + "个");
            viewHolder.tvXunlian.setText(itemInfos.get(position).totalNum + "节");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener l) {
        this.onItemClickListener = l;
    }

    /**
     * Binds a fixed position, view type and type to a listener. onClick calls the listener without
     * a null check, so it must be non-null.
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
            this.type=type;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype,type);
        }
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, String viewType,String type);
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private RecyclerView recyclerViewPerson;
        private TextView tvDayId;
        private  TextView tvisfupan;
        private  TextView tvYeji;
        private  TextView tvKehu;
        private TextView tvClass;
        private TextView tvYejiDuc;
        private TextView tvXiaoshou;
        private TextView  tvXunlian;

        /**
         * The views are looked up once per holder, so recycled holders reuse them instead of
         * searching the layout on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvDayId = (TextView) itemView.findViewById(R.id.tv_dayid);
            tvisfupan = (TextView) itemView.findViewById(R.id.tv_isfupan);
            tvYeji = (TextView) itemView.findViewById(R.id.tv_yeji);
            tvKehu = (TextView) itemView.findViewById(R.id.tv_kehu);
            tvClass = (TextView) itemView.findViewById(R.id.tv_class);
            tvYejiDuc = (TextView) itemView.findViewById(R.id.tv_yeji_duc);
            tvXiaoshou = (TextView) itemView.findViewById(R.id.tv_xiaoshoutuijin);
            tvXunlian = (TextView) itemView.findViewById(R.id.tv_xunlian);
        }
    }
}
