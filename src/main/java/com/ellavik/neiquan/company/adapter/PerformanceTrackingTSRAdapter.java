/*
 * Displays one row per entry of a list of TeamListInfo.Type records. Each row has a name or
 * weekday column, a target section, a KPI section and a review section. The list arrives through
 * setDatas, the constructor's info object supplies the labels for KPI entries, and the type string
 * decides whether rows can be edited. onBindViewHolder builds each row's KPI entries into a nested
 * PerformanceStringListAdapter and registers this adapter as its listener, so nested clicks come
 * back through onItemClick. Every click, direct or nested, reaches the single
 * OnItemViewClickListener as a position, a section code and a mode string.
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
 * Implements the nested list's click interface so that a KPI entry click can be relayed with the
 * outer row's mode rules.
 */
public class PerformanceTrackingTSRAdapter extends BaseRecycleViewAdapter implements PerformanceStringListAdapter.OnItemClickListener {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setDatas supplies rows.
     */
    private List<TeamListInfo.Type> itemInfos = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Receives every row click. The section code is "0" for the name, "1" for the target, "2" for
     * KPI and "3" for review, and the mode is "new", "info" or "noEdit". The target-content click
     * and onItemClick call it directly, so set it before rows can be tapped.
     */
    public OnItemViewClickListener onItemClickListener;

    /**
     * Leaves type null, which the bind and click code treat as an editable mode: the add buttons
     * stay enabled and content clicks report "info".
     */
    public PerformanceTrackingTSRAdapter(Context context, TeamListInfo.Type info, String userType) {
        this.context = context;
        this.info = info;
        this.userType = userType;
    }

    /**
     * A type of "no" disables the add buttons and ignores clicks on target content and nested KPI
     * entries. A type of "noEdit" also disables the buttons but reports those clicks with mode
     * "noEdit".
     */
    public PerformanceTrackingTSRAdapter(Context context, TeamListInfo.Type info, String type,String userType) {
        this.context = context;
        this.info = info;
        this.type=type;
        this.userType = userType;
    }

    /**
     * Supplies the label text for KPI entries, while each row supplies only the values.
     */
    private TeamListInfo.Type info;
    private PerformanceStringListAdapter performanceStringListAdapter;
    private PerformanceStringListAdapter performanceStringCenterListAdapter;
    /**
     * Assigned only in the second constructor, so every row of one adapter shares the same edit
     * mode.
     */
    private String type;
    private String userType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PerformanceTrackingTSRAdapter.ViewHolder viewHolder = new PerformanceTrackingTSRAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_performance_tracking_tsr, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            // Only the first row shows the top and left header strips. Other rows hide them
            // explicitly because holders are recycled.
            if (position == 0) {
                viewHolder.linTop.setVisibility(View.VISIBLE);
                viewHolder.linLeft.setVisibility(View.VISIBLE);
            } else {
                viewHolder.linTop.setVisibility(View.GONE);
                viewHolder.linLeft.setVisibility(View.GONE);
            }
            // Configures the nested list on every bind, before a new adapter may be set on it
            // below.
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewCenter, 1);
            // Java groups && before ||, so the title changes when userType is "3" or when the
            // stored identity is "UM", each case on its own.
            if (!TextUtils.isEmpty(userType)&&userType.equals("3")||MyApplication.spUtil.get("identity").equals("UM")){
                viewHolder.tvTopTitle1.setText("目标管理");
            }
            // A targetType of "1" shows the filled target content with today's count and the two
            // name lists. Any other value, including null, shows the add button, and its click
            // reports mode "new".
            if (itemInfos.get(position).targetType!=null&&itemInfos.get(position).targetType.equals("1")){
                viewHolder.tvAddMubiao.setVisibility(View.GONE);
                viewHolder.llContent.setVisibility(View.VISIBLE);
                viewHolder.tvToday.setText("今日："+itemInfos.get(position).totalNumber+"个");
                viewHolder.tvCucheng.setText("当通已促5次");
                viewHolder.tvChchengName.setText(itemInfos.get(position).yesUsername);
                viewHolder.tvNoCucheng.setText("当通未促5次");
                viewHolder.tvNocuchengName.setText(itemInfos.get(position).notUsername);
                viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A type of "no" swallows the click, "noEdit" passes that mode on, and
                        // null or any other value reports "info".
                        if (TextUtils.isEmpty(type)||!type.equals("no")){
                            if (!TextUtils.isEmpty(type)&&type.equals("noEdit")){
                                onItemClickListener.onViewClick( position,"1","noEdit");
                            }else {
                                onItemClickListener.onViewClick( position,"1","info");
                            }
                        }

                    }
                });
            }else{
                viewHolder.tvAddMubiao.setVisibility(View.VISIBLE);
                viewHolder.llContent.setVisibility(View.GONE);
                viewHolder.tvAddMubiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener!=null){
                            onItemClickListener.onViewClick( position,"1","new");
                        }
                    }
                });
            }
            // A kpiType of "0" shows the add-KPI button and "1" fills the nested list. Any other
            // value, or an empty one, changes the visibility of neither view.
            if (!TextUtils.isEmpty(itemInfos.get(position).kpiType)&&itemInfos.get(position).kpiType.equals("0")){
                viewHolder.tvAddKpi.setVisibility(View.VISIBLE);
                viewHolder.recyclerViewCenter.setVisibility(View.GONE);
                viewHolder.tvAddKpi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener!=null){
                            onItemClickListener.onViewClick( position,"2","new");
                        }
                    }
                });
            }else if (!TextUtils.isEmpty(itemInfos.get(position).kpiType)&&itemInfos.get(position).kpiType.equals("1")){
                viewHolder.tvAddKpi.setVisibility(View.GONE);
                viewHolder.recyclerViewCenter.setVisibility(View.VISIBLE);
                // Entries are added in a fixed order and the nested list shows them in that order.
                // The TSR test used below means userType "1" or stored identity "TSR", combined as
                // an OR.
                List<TeamListInfo.Type> list = new ArrayList<>();
                if (!TextUtils.isEmpty(userType)&&userType.equals("1")||MyApplication.spUtil.get("identity").equals("TSR")){
                    // In the TSR case a kpi2 value is folded into the name as label, colon, value,
                    // with no separate number. For example, a value of 12 gives the kpi2 label
                    // followed by ":12".
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)) {
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.targetName = info.kpi2+":" + itemInfos.get(position).kpi2;
                        list.add(type);
                    }
                }else{
                    // In the non-TSR case kpi1 becomes a label plus an amount with the "元" suffix,
                    // so 500 shows as "500元".
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi1)) {
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        if (!TextUtils.isEmpty(userType)&&userType.equals("1")||MyApplication.spUtil.get("identity").equals("TSR")){
                            type.targetName =info.kpi1+":"+itemInfos.get(position).kpi1;
                        }else{
                            type.targetName =info.kpi1;
                            type.targetNum = itemInfos.get(position).kpi1+"元";
                        }
                        list.add(type);
                    }
                }
                // In the TSR case the call-rate entry is always listed, with "0" when the row has
                // no value, so it never disappears.
                if (!TextUtils.isEmpty(userType)&&userType.equals("1")||MyApplication.spUtil.get("identity").equals("TSR")){
                    if (!TextUtils.isEmpty(itemInfos.get(position).callRate)) {
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.targetName = info.callRate;
                        type.targetNum = itemInfos.get(position).callRate ;
                        list.add(type);
                    }else {
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.targetName = info.callRate;
                        type.targetNum = "0" ;
                        list.add(type);
                    }
                }

                if (!TextUtils.isEmpty(userType)&&userType.equals("1")||MyApplication.spUtil.get("identity").equals("TSR")){
                    // kpi8 is folded into the name with a "分" suffix, so a value of 4 gives the
                    // label followed by ":4分".
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)) {
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.targetName = info.kpi8+":"+ itemInfos.get(position).kpi8+"分";
                        list.add(type);
                    }
                }

                // When kpi5 is empty, the fallback entry uses the transactionRate label with "0"
                // instead of the kpi5 label.
                if (!TextUtils.isEmpty(userType)&&userType.equals("1")||MyApplication.spUtil.get("identity").equals("TSR")){
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)) {
                        type.targetName = info.kpi5 + ":"+itemInfos.get(position).kpi5;
                        list.add(type);
                    }else {
                        type.targetName = info.transactionRate;
                        type.targetNum = "0" ;
                        list.add(type);
                    }
                }

                // The average amount gets the "元/件" suffix for every user type, and the entry is
                // skipped when the row has no value.
                if (!TextUtils.isEmpty(itemInfos.get(position).monthAvgMoney)){
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.monthAvgMoney;
                    if (!TextUtils.isEmpty(userType)&&userType.equals("1")||MyApplication.spUtil.get("identity").equals("TSR")){
                        if (!TextUtils.isEmpty(itemInfos.get(position).monthAvgMoney)) {
                            type.targetNum =  itemInfos.get(position).monthAvgMoney+"元/件";
                        }else {
                            type.targetNum =  "0元/件";
                        }
                    }else{
                        type.targetNum =  itemInfos.get(position).monthAvgMoney+"元/件";
                    }
                    list.add(type);
                }
                // These remaining entries are added for all user types whenever their value is
                // non-empty, and the value is shown as-is.
                if (!TextUtils.isEmpty(itemInfos.get(position).closeRate)){
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.closeRate;
                    type.targetNum =  itemInfos.get(position).closeRate;
                    list.add(type);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi4)){
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi4;
                    type.targetNum =  itemInfos.get(position).kpi4;
                    list.add(type);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)){
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi5;
                    type.targetNum =  itemInfos.get(position).kpi5;
                    list.add(type);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)){
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi6;
                    type.targetNum =  itemInfos.get(position).kpi6;
                    list.add(type);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi7)){
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi7;
                    type.targetNum =  itemInfos.get(position).kpi7;
                    list.add(type);
                }
                // TSR rows also pass userType to the nested adapter. Both forms pass "2" and the
                // row position.
                if (!TextUtils.isEmpty(userType)&&userType.equals("1")||MyApplication.spUtil.get("identity").equals("TSR")){
                    performanceStringCenterListAdapter = new PerformanceStringListAdapter(context, list, "2",position,userType);
                }else{
                    performanceStringCenterListAdapter = new PerformanceStringListAdapter(context, list, "2",position);
                }
                // A new nested adapter replaces the old one on each bind. This adapter becomes its
                // click listener, so onItemClick gets the row position and section.
                viewHolder.recyclerViewCenter.setAdapter(performanceStringCenterListAdapter);
                performanceStringCenterListAdapter.notifyDataSetChanged();
                performanceStringCenterListAdapter.setOnItemClickListener(this);
            }
            // A replayType of "0" shows the add-review button, and "1" with a non-empty improve
            // shows that text. Every other case, including "1" with an empty improve, shows a
            // fixed placeholder that asks the user to tap for details.
            if (!TextUtils.isEmpty(itemInfos.get(position).replayType)&&itemInfos.get(position).replayType.equals("0")){
                viewHolder.tvAddFupan.setVisibility(View.VISIBLE);
                viewHolder.tvFupanContent.setVisibility(View.GONE);
                viewHolder.tvAddFupan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener!=null){
                            onItemClickListener.onViewClick( position,"3","new");
                        }
                    }
                });
            }else if (!TextUtils.isEmpty(itemInfos.get(position).replayType)&&itemInfos.get(position).replayType.equals("1")
                    &&!TextUtils.isEmpty(itemInfos.get(position).improve)){
                viewHolder.tvAddFupan.setVisibility(View.GONE);
                viewHolder.tvFupanContent.setVisibility(View.VISIBLE);
                viewHolder.tvFupanContent.setText(itemInfos.get(position).improve);
            }else{
                viewHolder.tvAddFupan.setVisibility(View.GONE);
                viewHolder.tvFupanContent.setText("无改进措施\n点击查看详情");
                viewHolder.tvFupanContent.setVisibility(View.VISIBLE);
            }
            // Attached on every bind in any mode, so tapping the review content always reports
            // section "3" with "info", even when type is "no".
            viewHolder.tvFupanContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onViewClick( position,"3","info");
                    }
                }
            });

            // Positions 0 through 6 map to the weekday labels Monday through Sunday. A higher
            // position leaves the label text as it was.
            if (position == 0){
                viewHolder.tvWeek.setText("周一");
            }else if (position == 1){
                viewHolder.tvWeek.setText("周二");
            }else if (position == 2){
                viewHolder.tvWeek.setText("周三");
            }else if (position == 3){
                viewHolder.tvWeek.setText("周四");
            }else if (position == 4){
                viewHolder.tvWeek.setText("周五");
            }else if (position == 5){
                viewHolder.tvWeek.setText("周六");
            }else if (position == 6){
                viewHolder.tvWeek.setText("周日");
            }
            // dayName loses its first five characters, so "abcdefgh" shows as "fgh". A non-empty
            // dayName shorter than five characters makes substring throw.
            if (!TextUtils.isEmpty(itemInfos.get(position).dayName)){
                viewHolder.tvTime.setText(itemInfos.get(position).dayName.substring(5,itemInfos.get(position).dayName.length()));
            }
        }
        // The last row gets the rounded bottom background. Other rows restore the background
        // captured when the holder was created, because a recycled holder may still carry the
        // rounded one.
        if (position == itemInfos.size()-1) {
            viewHolder.linBtm.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_10_left_right_btm));
        } else {
            viewHolder.linBtm.setBackground(viewHolder.linBtmBg);
        }

        // A nickname overrides the day text set above and hides the weekday label, and tapping the
        // name reports section "0". Without a nickname the click listener is removed, so a
        // recycled holder does not keep it.
        if (!TextUtils.isEmpty(itemInfos.get(position).nickName)) {
                viewHolder.tvTime.setText(itemInfos.get(position).nickName);
                viewHolder.tvWeek.setVisibility(View.GONE);
                viewHolder.tvTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener!=null){
                            onItemClickListener.onViewClick( position,"0","info");
                        }
                    }
                });
            } else {
                viewHolder.tvWeek.setVisibility(View.VISIBLE);
                viewHolder.tvTime.setOnClickListener(null);
            }

        // In "no" and "noEdit" modes the three add buttons are greyed out and disabled.
        if (!TextUtils.isEmpty(this.type)&&this.type.equals("no")||!TextUtils.isEmpty(this.type)&&this.type.equals("noEdit")){
            viewHolder.tvAddMubiao.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.tvAddFupan.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.tvAddKpi.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.tvAddMubiao.setEnabled(false);
            viewHolder.tvAddFupan.setEnabled(false);
            viewHolder.tvAddKpi.setEnabled(false);
        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void onItemClick(int position, String viewType) {
        // Relays a nested KPI entry click with the same mode rules as the target content: ignored
        // for "no", passed on as "noEdit", otherwise reported as "info".
        if (TextUtils.isEmpty(type)||!type.equals("no")){
            if (!TextUtils.isEmpty(type)&&type.equals("noEdit")) {
                onItemClickListener.onViewClick(position, viewType, "noEdit");
            }else{
                onItemClickListener.onViewClick(position, viewType, "info");
            }
        }
    }

    /**
     * Looks up each row view once. linBtmBg keeps the layout's original bottom background so that
     * binding can restore it on rows other than the last.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linLeft;
        private LinearLayout linTop;
        private LinearLayout llContent;
        private RecyclerView recyclerViewCenter;
        private TextView tvAddMubiao;
        private TextView tvAddKpi;
        private TextView tvAddFupan;
        private TextView tvFupanContent;
        private TextView tvTime;
        private TextView tvWeek;
        private LinearLayout linBtm;
        private Drawable linBtmBg;
        private TextView textView;
        private View v;
        private TextView tvTopTitle1;
        private TextView tvToday;
        private TextView tvCucheng;
        private TextView tvChchengName;
        private TextView tvNoCucheng;
        private TextView tvNocuchengName;
        private TextView tvXiHui;
        private TextView tvWuHui;

        public ViewHolder(View itemView) {
            super(itemView);
            linLeft = (LinearLayout) itemView.findViewById(R.id.left);
            linTop = (LinearLayout) itemView.findViewById(R.id.ll_top);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            recyclerViewCenter = (RecyclerView) itemView.findViewById(R.id.recyclerViewCenter);
            tvAddMubiao = (TextView) itemView.findViewById(R.id.tv_add_mubiao);
            tvAddKpi = (TextView) itemView.findViewById(R.id.tv_addkpi);
            tvAddFupan = (TextView) itemView.findViewById(R.id.tv_addfupan);
            tvFupanContent = (TextView) itemView.findViewById(R.id.tv_fupan_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_monday);
            tvWeek = (TextView) itemView.findViewById(R.id.tv_week);
            linBtm = (LinearLayout) itemView.findViewById(R.id.ll_left_btm);
            linBtmBg = linBtm.getBackground();
            tvTopTitle1 = (TextView) itemView.findViewById(R.id.tv_top_title_1);
            tvToday = (TextView) itemView.findViewById(R.id.tv_today);
            tvCucheng = (TextView) itemView.findViewById(R.id.tv_yicucheng);
            tvChchengName = (TextView) itemView.findViewById(R.id.tv_cecheng_name);
            tvNoCucheng = (TextView) itemView.findViewById(R.id.tv_weicucheng);
            tvNocuchengName = (TextView) itemView.findViewById(R.id.tv_nocucheng_name);
        }
    }

    public void setOnItemClickListener(PerformanceTrackingTSRAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String viewType);
    }

    /**
     * position is the row, viewType is the section code "0" to "3", and type is the mode "new",
     * "info" or "noEdit".
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, String viewType, String type);
    }

    /**
     * Forwards a click to the listener with the position, section and mode fixed at construction.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        String viewtype;
        String type;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, String viewtype,String type) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.type = type;
        }

        @Override
        public void onClick(android.view.View v) {
            onItemViewClickListener.onViewClick(position, viewtype,type);
        }
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
