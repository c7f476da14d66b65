/*
 * Renders one row per TeamListInfo.Type from setDatas, each split into a target section, a KPI
 * section and a review section. The left side shows a weekday chosen by position plus a date, or a
 * nick name when one is present. Each section shows either an add button or stored content, chosen
 * by targetType, kpiType and replayType. KPI values become a label list for a nested
 * PerformanceStringListAdapter, with label text from the constructor's info and rows filtered by
 * userType or the stored TSR identity. Taps go to OnItemViewClickListener as position, section
 * code "0" to "3", and action, and the adapter-wide type "no" or "noEdit" disables the add
 * buttons.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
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

public class TSRPerformanceTrackingAdapter extends BaseRecycleViewAdapter implements PerformanceStringListAdapter.OnItemClickListener {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 until setDatas supplies a list.
     */
    private List<TeamListInfo.Type> itemInfos = new ArrayList<>();

    /**
     * This form leaves type null, so the add buttons stay enabled and content taps report "info".
     */
    public TSRPerformanceTrackingAdapter(Context context, TeamListInfo.Type info, String useType) {
        this.context = context;
        this.info = info;
        this.userType = useType;
    }

    /**
     * type "no" or "noEdit" disables the add buttons. Target-content taps forward that mode as the
     * action, while nested KPI taps forward "noEdit" only in "noEdit" mode.
     */
    public TSRPerformanceTrackingAdapter(Context context, TeamListInfo.Type info, String type, String useType) {
        this.context = context;
        this.info = info;
        this.type = type;
        this.userType = useType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tsr_performance_tracking, parent, false));
    }

    private String type;
    private String userType;
    /**
     * Supplies the label text for KPI rows (kpi2, callRate, kpi8, kpi5, transactionRate,
     * monthAvgMoney, closeRate); the values come from each item.
     */
    private TeamListInfo.Type info;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder holder1 = (ViewHolder) holder;
        if (itemInfos != null) {
            // Only the first row shows the top and left header blocks; the else branch hides them
            // again on recycled holders.
            if (position == 0) {
                holder1.linTop.setVisibility(View.VISIBLE);
                holder1.linLeft.setVisibility(View.VISIBLE);
            } else {
                holder1.linTop.setVisibility(View.GONE);
                holder1.linLeft.setVisibility(View.GONE);
            }
            XRecyclerUtil.initRecyclerViewLinearNor(context, holder1.recyclerViewCenter, 1);


            // targetType "1" shows the stored target summary. Any other value, null included,
            // shows the add-target button, which reports section "1" with "new".
            if (itemInfos.get(position).targetType != null && itemInfos.get(position).targetType.equals("1")) {
                holder1.tvAddMubiao.setVisibility(View.GONE);
                holder1.llContent.setVisibility(View.VISIBLE);
                holder1.tvToday.setText("今日：" + itemInfos.get(position).total + "个");
                holder1.tvCucheng.setText("当通已促5次");
                holder1.tvChchengName.setText(itemInfos.get(position).targetFinishName);
                holder1.tvNoCucheng.setText("当通未促5次");
                holder1.tvNocuchengName.setText(itemInfos.get(position).targetUnfinishName);
                // Calls onItemClickListener without a null check, so setOnItemViewClickListener
                // must have been called before this block can be tapped.
                holder1.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(type) && type.equals("no")) {
                            onItemClickListener.onViewClick(position, "1", "no");
                        } else if (!TextUtils.isEmpty(type) && type.equals("noEdit")) {
                            onItemClickListener.onViewClick(position, "1", "noEdit");
                        } else {
                            onItemClickListener.onViewClick(position, "1", "info");
                        }
                    }
                });
            } else {
                holder1.tvAddMubiao.setVisibility(View.VISIBLE);
                holder1.llContent.setVisibility(View.GONE);
                holder1.tvAddMubiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onViewClick(position, "1", "new");
                        }
                    }
                });
            }

            /**
             * 添加考评指标
             *
             */
            if (!TextUtils.isEmpty(itemInfos.get(position).kpiType) && itemInfos.get(position).kpiType.equals("0")) {
                // kpiType "0" shows only the add-KPI button (section "2", "new"), and "1" builds
                // the nested list. Other values set neither view's visibility, so a recycled
                // holder keeps its earlier state.
                holder1.tvAddKpi.setVisibility(View.VISIBLE);
                holder1.recyclerViewCenter.setVisibility(View.GONE);
                holder1.tvAddKpi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onViewClick(position, "2", "new");
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(itemInfos.get(position).kpiType) && itemInfos.get(position).kpiType.equals("1")) {
                holder1.tvAddKpi.setVisibility(View.GONE);
                holder1.recyclerViewCenter.setVisibility(View.VISIBLE);
                // A fresh list per bind. Each entry holds either "label:value" in targetName
                // alone, or a label in targetName and a value in targetNum.
                List<TeamListInfo.Type> list = new ArrayList<>();
                // && binds tighter than ||, so this reads as userType "1" or stored identity TSR;
                // the same test gates every TSR-only row below.
                if (!TextUtils.isEmpty(userType) && userType.equals("1") || MyApplication.spUtil.get("identity").equals("TSR")) {
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)) {
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.targetName = info.kpi2 + ":" + itemInfos.get(position).kpi2;
                        list.add(type);
                    }

                }
                if (!TextUtils.isEmpty(userType) && userType.equals("1") || MyApplication.spUtil.get("identity").equals("TSR")) {
                    // The TSR view always gets one call-rate row, valued from callRate if set,
                    // else connectRate, else "0", and always labelled with info.callRate.
                    if (!TextUtils.isEmpty(itemInfos.get(position).callRate)) {//外显率
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.targetName = info.callRate;
                        type.targetNum = itemInfos.get(position).callRate;
                        list.add(type);
                    } else if (!TextUtils.isEmpty(itemInfos.get(position).connectRate)) {//接通率
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.targetName = info.callRate;
                        type.targetNum = itemInfos.get(position).connectRate;
                        list.add(type);
                    } else {//都没有
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.targetName = info.callRate;
                        type.targetNum = "0";
                        list.add(type);

                    }
                }
                if (!TextUtils.isEmpty(userType) && userType.equals("1") || MyApplication.spUtil.get("identity").equals("TSR")) {
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)) {
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        // A kpi8 of "85" shows as the info.kpi8 label, a colon, then 85分.
                        type.targetName = info.kpi8 + ":" + itemInfos.get(position).kpi8 + "分";
                        list.add(type);
                    }
                }
                if (!TextUtils.isEmpty(userType) && userType.equals("1") || MyApplication.spUtil.get("identity").equals("TSR")) {
                    // Either kpi5 as label:value or, when kpi5 is empty, a transactionRate row
                    // valued "0", so the TSR view always has this row.
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)) {
                        type.targetName = info.kpi5 + ":" + itemInfos.get(position).kpi5;
                        list.add(type);

                    } else {
                        type.targetName = info.transactionRate;
                        type.targetNum = "0";
                        list.add(type);
                    }
                }
                // Shown for every user type. Both inner branches yield the value plus 元/件, so
                // monthAvgMoney "1200" shows as 1200元/件, and an empty value becomes 0元/件.
                if (!TextUtils.isEmpty(itemInfos.get(position).monthAvgMoney)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.monthAvgMoney;
                    if (!TextUtils.isEmpty(userType) && userType.equals("1") || MyApplication.spUtil.get("identity").equals("TSR")) {
                        if (!TextUtils.isEmpty(itemInfos.get(position).monthAvgMoney)) {
                            type.targetNum = itemInfos.get(position).monthAvgMoney + "元/件";
                        } else {
                            type.targetNum = "0元/件";
                        }

                    } else {
                        type.targetNum = itemInfos.get(position).monthAvgMoney + "元/件";
                    }
                    list.add(type);
                } else {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.monthAvgMoney;
                    type.targetNum = "0元/件";
                    list.add(type);
                }

                // Added only when present, for any user type. A non-TSR view with empty
                // monthAvgMoney and closeRate "30%" therefore gets two rows, 0元/件 and 30%.
                if (!TextUtils.isEmpty(itemInfos.get(position).closeRate)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.closeRate;
                    type.targetNum = itemInfos.get(position).closeRate;
                    list.add(type);
                }

                // The TSR view passes an extra "1" to the nested adapter. The shared field ends up
                // holding the adapter of whichever row was bound last.
                if (!TextUtils.isEmpty(userType) && userType.equals("1") || MyApplication.spUtil.get("identity").equals("TSR")) {
                    performanceStringCenterListAdapter = new PerformanceStringListAdapter(context, list, "2", position, "1");
                } else {
                    performanceStringCenterListAdapter = new PerformanceStringListAdapter(context, list, "2", position);
                }
                holder1.recyclerViewCenter.setAdapter(performanceStringCenterListAdapter);
                performanceStringCenterListAdapter.notifyDataSetChanged();
                // Nested taps come back to onItemClick on this adapter, which relays them with the
                // nested type as the section.
                performanceStringCenterListAdapter.setOnItemClickListener(this);
            }
            // replayType "0" shows the add-review button, and "1" with non-empty improve shows
            // that text. Every other case shows a fixed no-improvement prompt in the same text
            // view.
            if (!TextUtils.isEmpty(itemInfos.get(position).replayType) && itemInfos.get(position).replayType.equals("0")) {
                holder1.tvAddFupan.setVisibility(View.VISIBLE);
                holder1.tvFupanContent.setVisibility(View.GONE);
                holder1.tvAddFupan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onViewClick(position, "3", "new");
                        }
                    }
                });

            } else if (!TextUtils.isEmpty(itemInfos.get(position).replayType) && itemInfos.get(position).replayType.equals("1") && !TextUtils.isEmpty(itemInfos.get(position).improve)) {
                holder1.tvAddFupan.setVisibility(View.GONE);
                holder1.tvFupanContent.setVisibility(View.VISIBLE);
                holder1.tvFupanContent.setText(itemInfos.get(position).improve);

            } else {
                holder1.tvAddFupan.setVisibility(View.GONE);
                holder1.tvFupanContent.setText("无改进措施\n点击查看详情");
                holder1.tvFupanContent.setVisibility(View.VISIBLE);
            }
            // Attached in every case but only reachable while the review text is visible; it
            // reports section "3" with "info".
            holder1.tvFupanContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onViewClick(position, "3", "info");
                    }
                }
            });

            // Positions 0 to 6 map to Monday through Sunday; from position 7 on, this text is not
            // set here.
            if (position == 0) {
                holder1.tvWeek.setText("周一");
            } else if (position == 1) {
                holder1.tvWeek.setText("周二");
            } else if (position == 2) {
                holder1.tvWeek.setText("周三");
            } else if (position == 3) {
                holder1.tvWeek.setText("周四");
            } else if (position == 4) {
                holder1.tvWeek.setText("周五");
            } else if (position == 5) {
                holder1.tvWeek.setText("周六");
            } else if (position == 6) {
                holder1.tvWeek.setText("周日");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).dayName)) {
                // Drops the first five characters, so a dayName shaped yyyy-MM-dd shows as MM-dd.
                // dayName must be at least five characters long.
                holder1.tvTime.setText(itemInfos.get(position).dayName.substring(5, itemInfos.get(position).dayName.length()));
            }
        }

        // Runs after the date code, so a non-empty nickName replaces the date text and hides the
        // weekday. The left-bottom block then reports section "0" with "info".
        if (!TextUtils.isEmpty(itemInfos.get(position).nickName)) {
            holder1.tvTime.setText(itemInfos.get(position).nickName);
            holder1.tvWeek.setVisibility(View.GONE);
            holder1.linBtm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onViewClick(position, "0", "info");
                    }
                }
            });
        }

        // type is set only by a constructor, so every row of one adapter gets the same greyed,
        // disabled add buttons.
        if (!TextUtils.isEmpty(this.type) && this.type.equals("no") || !TextUtils.isEmpty(this.type) && this.type.equals("noEdit")) {
            holder1.tvAddMubiao.setTextColor(context.getResources().getColor(R.color.text_hui));
            holder1.tvAddFupan.setTextColor(context.getResources().getColor(R.color.text_hui));
            holder1.tvAddKpi.setTextColor(context.getResources().getColor(R.color.text_hui));
            holder1.tvAddMubiao.setEnabled(false);
            holder1.tvAddFupan.setEnabled(false);
            holder1.tvAddKpi.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void onItemClick(int position, String type) {
        // Relays a nested KPI tap with action "noEdit" in that mode and "info" otherwise, so "no"
        // mode still sends "info". onItemClickListener must be set.
        if (!TextUtils.isEmpty(this.type) && this.type.equals("noEdit")) {
            onItemClickListener.onViewClick(position, type, "noEdit");
        } else {
            onItemClickListener.onViewClick(position, type, "info");
        }


    }

    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, String type, String viewtype);
    }

    /**
     * Receives every section tap as position, section code and action.
     */
    public OnItemViewClickListener onItemClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Forwards a click with values fixed at construction, and calls the listener without a null
     * check.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        String viewtype, type;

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

    /**
     * Passes the list to the base class and keeps the same reference here, unchecked, as the row
     * source, then redraws all rows.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Replaced on every KPI bind, while each row's RecyclerView keeps its own instance.
     */
    private PerformanceStringListAdapter performanceStringCenterListAdapter, performanceStringListAdapter;

    class ViewHolder extends RecyclerView.ViewHolder {

        private View v;
        private LinearLayout linLeft;
        private LinearLayout linTop;
        private RecyclerView recyclerViewCenter;
        private TextView tvAddMubiao;
        private TextView tvAddKpi;
        private TextView tvAddFupan;
        private TextView tvFupanContent;
        private TextView tvTime, tvWeek;
        private LinearLayout linBtm;
        private TextView textView;
        private TextView tvTopTitle1;
        private TextView tvWuHui;
        private TextView tvXiHui;
        private TextView tvToday, tvCucheng, tvChchengName, tvNoCucheng, tvNocuchengName;
        private LinearLayout llContent;

        public ViewHolder(View view) {
            super(view);
            linLeft = (LinearLayout) view.findViewById(R.id.left);
            linTop = (LinearLayout) view.findViewById(R.id.ll_top);
            recyclerViewCenter = (RecyclerView) view.findViewById(R.id.recyclerViewCenter);
            tvAddMubiao = (TextView) view.findViewById(R.id.tv_add_mubiao);
            tvAddKpi = (TextView) view.findViewById(R.id.tv_addkpi);
            tvAddFupan = (TextView) view.findViewById(R.id.tv_addfupan);
            tvFupanContent = (TextView) view.findViewById(R.id.tv_fupan_content);
            tvTime = (TextView) view.findViewById(R.id.tv_monday);
            tvWeek = (TextView) view.findViewById(R.id.tv_week);
            linBtm = (LinearLayout) view.findViewById(R.id.ll_left_btm);
            tvTopTitle1 = (TextView) view.findViewById(R.id.tv_top_title_1);
            tvToday = (TextView) view.findViewById(R.id.tv_today);
            tvCucheng = (TextView) view.findViewById(R.id.tv_yicucheng);
            tvChchengName = (TextView) view.findViewById(R.id.tv_cecheng_name);
            tvNoCucheng = (TextView) view.findViewById(R.id.tv_weicucheng);
            tvNocuchengName = (TextView) view.findViewById(R.id.tv_nocucheng_name);
            llContent = (LinearLayout) view.findViewById(R.id.ll_content);

        }


    }
}
