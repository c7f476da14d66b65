/*
 * Renders performance-tracking rows in a RecyclerView, each with three columns: targets, KPIs, and
 * a review or improvement note. setDatas supplies the row list. onBindViewHolder fills each row,
 * building nested PerformanceStringListAdapter lists for the target and KPI columns and wiring
 * "add" buttons for empty columns. Every click reaches the single OnItemViewClickListener as (row
 * position, column code, action): column "0" is the name, "1" targets, "2" KPIs and "3" the
 * review, with action "new", "info" or "noEdit". The optional type string set at construction
 * turns on a read-only mode, and the info object supplies the KPI labels.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the nested adapters' click interface so that clicks inside a row's inner lists are
 * routed back through onItemClick.
 */
public class PerformanceTrackingAdapter extends BaseRecycleViewAdapter implements PerformanceStringListAdapter.OnItemClickListener {

    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * Starts as an empty list so that getItemCount returns 0 before setDatas is called; setDatas
     * later replaces it with the caller's list.
     */
    private List<TeamListInfo.Type> itemInfos = new ArrayList<>();
    /**
     * Each bind overwrites these two fields with the adapter created for that row, so they hold
     * only the most recently bound row's inner adapters.
     */
    private PerformanceStringListAdapter performanceStringListAdapter;
    private PerformanceStringListAdapter performanceStringCenterListAdapter;
    /**
     * Receives every click the adapter reports; each click path checks it for null first, and
     * onItemClick returns early when it is unset.
     */
    public OnItemViewClickListener onItemClickListener;
    /**
     * Holds the KPI labels; kpi1 to kpi7 on this object become the targetName of each KPI entry
     * built in onBindViewHolder.
     */
    private TeamListInfo.Type info;
    /**
     * "no" or "noEdit" switches the rows to read-only: add buttons are greyed out and disabled,
     * and nested clicks are filtered in onItemClick.
     */
    private String type;
    /**
     * Compared with "1" (KPI 1 and 2 are shown without the currency suffix) and "3" (the first
     * header title is changed).
     */
    private String userType;

    /**
     * Leaves type null, so rows stay editable and nested clicks are reported as "info".
     */
    public PerformanceTrackingAdapter(Context context, TeamListInfo.Type info, String userType) {
        this.context = context;
        this.info = info;
        this.userType = userType;
    }

    public PerformanceTrackingAdapter(Context context, TeamListInfo.Type info, String type, String userType) {
        this.context = context;
        this.info = info;
        this.type = type;
        this.userType = userType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_performance_tracking, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (itemInfos != null) {
            // Only the first row shows the top and left header sections.
            if (position == 0) {
                holder.linTop.setVisibility(View.VISIBLE);
                holder.linLeft.setVisibility(View.VISIBLE);
            } else {
                holder.linTop.setVisibility(View.GONE);
                holder.linLeft.setVisibility(View.GONE);
            }

            // The inner lists are given their layout manager on every bind, before their adapters
            // are replaced further down.
            XRecyclerUtil.initRecyclerViewLinearNor(context, holder.recyclerViewLeft, 1);
            XRecyclerUtil.initRecyclerViewLinearNor(context, holder.recyclerViewCenter, 1);
            // The header title changes when the userType argument is "3" or the stored identity is
            // "UM".
            if ((!TextUtils.isEmpty(userType) && userType.equals("3")) || MyApplication.spUtil.get("identity").equals("UM")) {
                holder.tvTopTitle1.setText("目标管理");
            }
            // With targets present, the target list is shown and receives a fresh inner adapter
            // tagged "1" with this row's position; with none, the add-target button is shown and
            // reports column "1", action "new".
            if (itemInfos.get(position).targetList != null && itemInfos.get(position).targetList.size() > 0) {
                holder.tvAddMubiao.setVisibility(View.GONE);
                holder.recyclerViewLeft.setVisibility(View.VISIBLE);
                performanceStringListAdapter = new PerformanceStringListAdapter(context, itemInfos.get(position).targetList, "1", position);
                holder.recyclerViewLeft.setAdapter(performanceStringListAdapter);
                performanceStringListAdapter.notifyDataSetChanged();
                performanceStringListAdapter.setOnItemClickListener(this);

            } else {
                holder.tvAddMubiao.setVisibility(View.VISIBLE);
                holder.recyclerViewLeft.setVisibility(View.GONE);
                holder.tvAddMubiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onViewClick(position, "1", "new");
                        }
                    }
                });
            }

            // kpiType "0" shows the add-KPI button, which reports column "2", action "new".
            // kpiType "1" builds the KPI list. Any other value changes neither view, so a recycled
            // holder keeps its previous KPI state.
            if (!TextUtils.isEmpty(itemInfos.get(position).kpiType) && itemInfos.get(position).kpiType.equals("0")) {
                holder.tvAddKpi.setVisibility(View.VISIBLE);
                holder.recyclerViewCenter.setVisibility(View.GONE);
                holder.tvAddKpi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onViewClick(position, "2", "new");
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(itemInfos.get(position).kpiType) && itemInfos.get(position).kpiType.equals("1")) {
                holder.tvAddKpi.setVisibility(View.GONE);
                holder.recyclerViewCenter.setVisibility(View.VISIBLE);

                // Builds one label/value entry per KPI. KPI 1, 2, 4 and 5 are added only when both
                // the row value and the label are non-empty; KPI 6 and 7 need only the row value.
                List<TeamListInfo.Type> info2 = new ArrayList<>();
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi1) && !TextUtils.isEmpty(info.kpi1)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi1;
                    // Money values get "元" appended unless userType is "1" or identity is "TSR";
                    // for example, kpi1 "500" for another user type becomes "500元".
                    if ((!TextUtils.isEmpty(userType) && userType.equals("1")) || MyApplication.spUtil.get("identity").equals("TSR")) {
                        type.targetNum = itemInfos.get(position).kpi1;
                    } else {
                        type.targetNum = itemInfos.get(position).kpi1 + "元";
                    }
                    info2.add(type);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi2) && !TextUtils.isEmpty(info.kpi2)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi2;
                    if ((!TextUtils.isEmpty(userType) && userType.equals("1")) || MyApplication.spUtil.get("identity").equals("TSR")) {
                        type.targetNum = itemInfos.get(position).kpi2;
                    } else {
                        type.targetNum = itemInfos.get(position).kpi2 + "元";
                    }
                    info2.add(type);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi4) && !TextUtils.isEmpty(info.kpi4)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi4;
                    // Percentage KPIs always get "%" appended, so kpi4 "80" is shown as "80%".
                    type.targetNum = itemInfos.get(position).kpi4 + "%";
                    info2.add(type);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi5) && !TextUtils.isEmpty(info.kpi5)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi5;
                    type.targetNum = itemInfos.get(position).kpi5 + "%";
                    info2.add(type);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi6;
                    type.targetNum = itemInfos.get(position).kpi6;
                    info2.add(type);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi7)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi7;
                    type.targetNum = itemInfos.get(position).kpi7;
                    info2.add(type);
                }
                // The inner KPI adapter is tagged "2" so its clicks can be told apart from those
                // of the target list tagged "1".
                performanceStringCenterListAdapter = new PerformanceStringListAdapter(context, info2, "2", position);
                holder.recyclerViewCenter.setAdapter(performanceStringCenterListAdapter);
                performanceStringCenterListAdapter.notifyDataSetChanged();
                performanceStringCenterListAdapter.setOnItemClickListener(this);
            }

            // replayType "0" shows the add-review button. replayType "1" with a non-empty improve
            // text shows that text. Every other case, including "1" with an empty improve, shows a
            // fixed placeholder saying there is no improvement measure and inviting a tap for
            // details.
            if (!TextUtils.isEmpty(itemInfos.get(position).replayType) && itemInfos.get(position).replayType.equals("0")) {
                holder.tvAddFupan.setVisibility(View.VISIBLE);
                holder.tvFupanContent.setVisibility(View.GONE);
                holder.tvAddFupan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onViewClick(position, "3", "new");
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(itemInfos.get(position).replayType) && itemInfos.get(position).replayType.equals("1") && !TextUtils.isEmpty(itemInfos.get(position).improve)) {
                holder.tvAddFupan.setVisibility(View.GONE);
                holder.tvFupanContent.setVisibility(View.VISIBLE);
                holder.tvFupanContent.setText(itemInfos.get(position).improve);
            } else {
                holder.tvAddFupan.setVisibility(View.GONE);
                holder.tvFupanContent.setText("无改进措施\n点击查看详情");
                holder.tvFupanContent.setVisibility(View.VISIBLE);
            }

            // The review text is clickable in every case, reporting column "3", action "info";
            // when it is hidden it cannot be tapped anyway.
            holder.tvFupanContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onViewClick(position, "3", "info");
                    }
                }
            });


            // Positions 0 to 6 map to the Monday to Sunday labels. Higher positions set no label,
            // so tvWeek keeps whatever text the holder had.
            if (position == 0) {
                holder.tvWeek.setText("周一");
            } else if (position == 1) {
                holder.tvWeek.setText("周二");
            } else if (position == 2) {
                holder.tvWeek.setText("周三");
            } else if (position == 3) {
                holder.tvWeek.setText("周四");
            } else if (position == 4) {
                holder.tvWeek.setText("周五");
            } else if (position == 5) {
                holder.tvWeek.setText("周六");
            } else if (position == 6) {
                holder.tvWeek.setText("周日");
            }
            // Shows dayName with its first five characters removed, which requires dayName to be
            // at least five characters long.
            if (!TextUtils.isEmpty(itemInfos.get(position).dayName)) {
                holder.tvTime.setText(itemInfos.get(position).dayName.substring(5, itemInfos.get(position).dayName.length()));
            }
        }

        // The last row gets the drawable with rounded bottom corners. Other rows restore the
        // background captured when the holder was created, so a recycled holder does not keep the
        // rounded corners.
        if (position == itemInfos.size() - 1) {
            holder.linBtm.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_10_left_right_btm));
        } else {
            holder.linBtm.setBackground(holder.defaultBtmBackground);
        }

        // A non-empty nickName replaces the date text, hides the weekday label, and makes the name
        // clickable as column "0", action "info".
        if (!TextUtils.isEmpty(itemInfos.get(position).nickName)) {
            holder.tvTime.setText(itemInfos.get(position).nickName);
            holder.tvWeek.setVisibility(View.GONE);
            holder.tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onViewClick(position, "0", "info");
                    }
                }
            });
        }
        // In read-only mode the three add buttons are greyed out and disabled, which also stops
        // their click listeners from firing. Nothing re-enables them, which is fine because type
        // is fixed for the adapter's lifetime.
        if ((!TextUtils.isEmpty(type) && type.equals("no")) || (!TextUtils.isEmpty(type) && type.equals("noEdit"))) {
            holder.tvAddMubiao.setTextColor(context.getResources().getColor(R.color.text_hui));
            holder.tvAddFupan.setTextColor(context.getResources().getColor(R.color.text_hui));
            holder.tvAddKpi.setTextColor(context.getResources().getColor(R.color.text_hui));
            holder.tvAddMubiao.setEnabled(false);
            holder.tvAddFupan.setEnabled(false);
            holder.tvAddKpi.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void onItemClick(int position, String type) {
        if (onItemClickListener == null) {
            return;
        }
        if (TextUtils.isEmpty(this.type) || (!TextUtils.isEmpty(this.type) && !this.type.equals("no"))) {
            if (!TextUtils.isEmpty(this.type) && this.type.equals("noEdit")) {
                onItemClickListener.onViewClick(position, type, "noEdit");
            } else {
                onItemClickListener.onViewClick(position, type, "info");
            }
        }
    }



    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }

    /**
     * viewtype is the column code ("0" to "3") and type is the action ("new", "info" or "noEdit").
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, String viewtype, String type);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private LinearLayout linTop;
        private LinearLayout linLeft;
        private LinearLayout linBtm;
        private TextView tvWeek;
        private TextView tvAddMubiao;
        private TextView tvAddKpi;
        private TextView tvAddFupan;
        private TextView tvFupanContent;
        private RecyclerView recyclerViewLeft;
        private RecyclerView recyclerViewCenter;

        private TextView tvTopTitle1;
        /**
         * Captured once from the inflated layout so that non-last rows can restore it after the
         * last-row drawable was applied.
         */
        private Drawable defaultBtmBackground;

        public ViewHolder(View view) {
            super(view);
            linLeft = view.findViewById(R.id.left);
            linTop = view.findViewById(R.id.ll_top);
            recyclerViewLeft = view.findViewById(R.id.recyclerView);
            recyclerViewCenter = view.findViewById(R.id.recyclerViewCenter);
            tvAddMubiao = view.findViewById(R.id.tv_add_mubiao);
            tvAddKpi = view.findViewById(R.id.tv_addkpi);
            tvAddFupan = view.findViewById(R.id.tv_addfupan);
            tvFupanContent = view.findViewById(R.id.tv_fupan_content);

            // Shows either the date taken from dayName or the member nickName, depending on which
            // the row has.
            tvTime = view.findViewById(R.id.tv_monday);
            tvWeek = view.findViewById(R.id.tv_week);
            linBtm = view.findViewById(R.id.ll_left_btm);
            defaultBtmBackground = linBtm.getBackground();
            tvTopTitle1 = view.findViewById(R.id.tv_top_title_1);

        }

    }

    /**
     * Binds a fixed row position, column code and action to a click, forwarding them unchanged;
     * unlike the inline listeners, it does not check its listener for null.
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

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

}
