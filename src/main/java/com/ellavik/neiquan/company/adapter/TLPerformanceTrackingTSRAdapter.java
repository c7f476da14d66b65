/*
 * Renders one row per day or per team member of a weekly performance-tracking table. Each row
 * shows a target summary, a nested list of KPI values and a review note, and taps are forwarded to
 * one OnItemViewClickListener. Rows come from setDatas, while the TeamListInfo.Type given to the
 * constructor supplies the KPI names shared by every row. Each tap reports a section code ("0"
 * name, "1" summary, "2" KPI, "3" review) and a mode word chosen from the type field. Taps inside
 * the nested KPI lists come back through onItemClick, which applies the same mode rules.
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
 * Registers itself as the listener of every nested PerformanceStringListAdapter it creates, so KPI
 * taps come back to onItemClick below.
 */
public class TLPerformanceTrackingTSRAdapter extends BaseRecycleViewAdapter implements PerformanceStringListAdapter.OnItemClickListener {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setDatas supplies rows.
     */
    private List<TeamListInfo.Type> itemInfos = new ArrayList<>();
    /**
     * Name template: its kpi1 to kpi11 fields give the display names for the matching KPI values
     * of every row.
     */
    private TeamListInfo.Type info;
    private Context context;
    /**
     * Compared against "1" and "3" to choose the unit suffixes and the top title; the stored
     * identity preference can switch the same choices on its own.
     */
    private String userType;
    public interface OnItemClickListener {
        void onItemClick(int p, String s);
    }

    public interface OnItemViewClickListener{
        void onViewClick(int p, String s,String editor);
    }


    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives each tap from the rows and the nested lists as (position, section code, mode).
     */
    public OnItemViewClickListener onItemClickListener;

    private PerformanceStringListAdapter performanceStringCenterListAdapter;

    private PerformanceStringListAdapter performanceStringListAdapter;


    /**
     * Leaves type null, which every mode check treats like any value other than "no" or "noEdit",
     * so taps report the "info" mode and the add buttons are never disabled.
     */
    public TLPerformanceTrackingTSRAdapter(Context context, TeamListInfo.Type info,String userType) {
        this.context = context;
        this.info = info;
        this.userType = userType;
    }

    private String type;
    /**
     * type selects the mode: "no" or "noEdit" grey out and disable the add buttons, and any other
     * value behaves like the first constructor.
     */
    public TLPerformanceTrackingTSRAdapter(Context context, TeamListInfo.Type info,String type,String userType) {
        this.context = context;
        this.info = info;
        this.type = type;
        this.userType = userType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_performance_tracking_tsr, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    /**
     * Rebuilds every part of the row from itemInfos at this position; because holders are
     * recycled, each element is set or restored explicitly, and the click listeners capture the
     * position at bind time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if(itemInfos!=null){
            // Only the first row shows the header and left-column blocks, so the table header
            // appears once, at the top.
            if (position==0){
                viewHolder.linTop.setVisibility(View.VISIBLE);
                viewHolder.linLeft.setVisibility(View.VISIBLE);
            }else {
                viewHolder.linTop.setVisibility(View.GONE);
                viewHolder.linLeft.setVisibility(View.GONE);
            }
            // The nested list is configured on every bind, but an adapter is attached to it only
            // when kpiType is "1".
            XRecyclerUtil.initRecyclerViewLinearNor(context,viewHolder.recyclerViewCenter,1);
            // && binds tighter than ||, so this reads (userType is "3") or (stored identity is
            // "UM"); either one switches the header title.
            if(!TextUtils.isEmpty(userType) && userType.equals("3")||MyApplication.spUtil.get("identity").equals("UM")){
                viewHolder.tvTopTitle1.setText("目标管理");
            }

            viewHolder.tvAddMubiao.setVisibility(View.GONE);

            viewHolder.llContent.setVisibility(View.VISIBLE);
            // targetType "1" fills the met and not-met counts and names; any other value hides the
            // whole summary block.
            if (itemInfos.get(position).targetType!=null&&itemInfos.get(position).targetType.equals("1")){
                viewHolder.tvToday.setVisibility(View.GONE);
                viewHolder.tvCucheng.setText("促成个数达标"+itemInfos.get(position).yesTotalNumber+"人");
                viewHolder.tvChchengName.setText(itemInfos.get(position).yesTotalName);
                viewHolder.tvNoCucheng.setText("促成个数未达标"+itemInfos.get(position).notYotalNumber+"人");
                viewHolder.tvNocuchengName.setText(""+itemInfos.get(position).notYotalName);
                viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both "no" and "noEdit" report the "noEdit" mode for the summary, whereas
                        // onItemClick drops nested taps in "no" mode.
                        if (!TextUtils.isEmpty(type)&&type.equals("no")){
                            onItemClickListener.onViewClick(position,"1","noEdit");

                        }else if (!TextUtils.isEmpty(type)&&type.equals("noEdit")){
                            onItemClickListener.onViewClick(position,"1","noEdit");

                        }else {
                            onItemClickListener.onViewClick(position,"1","info");
                        }
                    }
                });
            }else {
                viewHolder.llContent.setVisibility(View.GONE);
            }


            // kpiType "0" means no KPI is set yet, so the add button is offered and the list is
            // hidden; "1" builds the list from the filled KPI values.
            if (!TextUtils.isEmpty(itemInfos.get(position).kpiType)&&itemInfos.get(position).kpiType.equals("0")){
                viewHolder.tvAddKpi.setVisibility(View.VISIBLE);
                viewHolder.recyclerViewCenter.setVisibility(View.GONE);
                viewHolder.tvAddKpi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener!=null){
                            onItemClickListener.onViewClick(position,"2","new");

                        }
                    }
                });
            }else if (!TextUtils.isEmpty(itemInfos.get(position).kpiType)&&itemInfos.get(position).kpiType.equals("1")){

                viewHolder.tvAddKpi.setVisibility(View.GONE);
                viewHolder.recyclerViewCenter.setVisibility(View.VISIBLE);
                // Collects one entry for each non-empty kpiN of this row, in order from kpi1 to
                // kpi11, so empty KPIs leave no gap in the list.
                List<TeamListInfo.Type> data = new ArrayList<>();
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi1)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    // The local info shadows the field, so this.info is needed to read the name
                    // template rather than the new entry.
                    info.targetName=this.info.kpi1;
                    // Same precedence as above: userType "1" or identity "TSR" gives kpi1 and kpi2
                    // the first unit suffix, and everyone else gets the second; for example, kpi1
                    // "12" shows as "12通" for a TSR.
                    if((!TextUtils.isEmpty(userType)&&userType.equals("1"))||MyApplication.spUtil.get("identity").equals("TSR")){
                        info.targetNum=itemInfos.get(position).kpi1+"通";

                    }else {
                        info.targetNum=itemInfos.get(position).kpi1+"元";

                    }

                    data.add(info);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    info.targetName=this.info.kpi2;
                    if((!TextUtils.isEmpty(userType)&&userType.equals("1"))||MyApplication.spUtil.get("identity").equals("TSR")){
                        info.targetNum=itemInfos.get(position).kpi2+"通";

                    }else {
                        info.targetNum=itemInfos.get(position).kpi2+"元";

                    }
                    data.add(info);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi3)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    info.targetName=this.info.kpi3;
                    // kpi3 to kpi7, kpi10 and kpi11 are shown exactly as stored, with no suffix.
                    info.targetNum=itemInfos.get(position).kpi3;
                    data.add(info);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi4)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    info.targetName=this.info.kpi4;
                    info.targetNum=itemInfos.get(position).kpi4;

                    data.add(info);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    info.targetName=this.info.kpi5;
                    info.targetNum=itemInfos.get(position).kpi5;

                    data.add(info);
                }

                if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    info.targetName=this.info.kpi6;
                    info.targetNum=itemInfos.get(position).kpi6;

                    data.add(info);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi7)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    info.targetName=this.info.kpi7;
                    info.targetNum=itemInfos.get(position).kpi7;

                    data.add(info);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    info.targetName=this.info.kpi8;
                    // kpi8 and kpi9 get "%" appended, so "85" shows as "85%".
                    info.targetNum=itemInfos.get(position).kpi8+"%";

                    data.add(info);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi9)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    info.targetName=this.info.kpi9;
                    info.targetNum=itemInfos.get(position).kpi9+"%";

                    data.add(info);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi10)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    info.targetName=this.info.kpi10;
                    info.targetNum=itemInfos.get(position).kpi10;

                    data.add(info);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi11)){
                    TeamListInfo.Type info = new TeamListInfo.Type();
                    info.targetName=this.info.kpi11;
                    info.targetNum=itemInfos.get(position).kpi11;

                    data.add(info);
                }
                // A new nested adapter is built on every bind, with mode "2" and this row's
                // position. This adapter is set as its listener, so nested taps reach onItemClick.
                performanceStringCenterListAdapter = new PerformanceStringListAdapter(context,data,"2",position);
                viewHolder.recyclerViewCenter.setAdapter(performanceStringCenterListAdapter);
                performanceStringCenterListAdapter.notifyDataSetChanged();
                performanceStringCenterListAdapter.setOnItemClickListener(this);
            }

            // replayType "0" offers the add-review button. "1" with a non-empty improve shows that
            // text. Anything else shows a fixed placeholder message, which can still be tapped to
            // open the detail view.
            if (!TextUtils.isEmpty(itemInfos.get(position).replayType)&&itemInfos.get(position).replayType.equals("0")){
                viewHolder.tvAddFupan.setVisibility(View.VISIBLE);
                viewHolder.tvFupanContent.setVisibility(View.GONE);
                viewHolder.tvAddFupan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener!=null){
                            onItemClickListener.onViewClick(position,"3","new");

                        }
                    }
                });
            }else if (!TextUtils.isEmpty(itemInfos.get(position).replayType)&&itemInfos.get(position).replayType.equals("1")
                    &&!TextUtils.isEmpty(itemInfos.get(position).improve)){

                viewHolder.tvAddFupan.setVisibility(View.GONE);
                viewHolder.tvFupanContent.setVisibility(View.VISIBLE);
                viewHolder.tvFupanContent.setText(itemInfos.get(position).improve);

            }else {
                viewHolder.tvAddFupan.setVisibility(View.GONE);
                viewHolder.tvFupanContent.setText("无改进措施\n点击查看详情");
                viewHolder.tvFupanContent.setVisibility(View.VISIBLE);


            }

            // The review text always reports section "3" in "info" mode, whether it holds the
            // improve text or the placeholder.
            viewHolder.tvFupanContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onViewClick(position,"3","info");
                    }
                }
            });
            // Positions 0 to 6 map, in order, to the seven fixed weekday labels; rows beyond 6 get
            // no label set here.
            if (position==0){
                viewHolder.tvWeek.setText("周一");
            }else if (position==1){
                viewHolder.tvWeek.setText("周二");
            }else if (position==2){
                viewHolder.tvWeek.setText("周三");
            }else if (position==3){
                viewHolder.tvWeek.setText("周四");
            }else if (position==4){
                viewHolder.tvWeek.setText("周五");
            }else if (position==5){
                viewHolder.tvWeek.setText("周六");
            }else if (position==6){
                viewHolder.tvWeek.setText("周日");
            }

            // Drops the first five characters of dayName, so a ten-character value keeps its last
            // five. A non-empty dayName shorter than five characters makes substring throw.
            if (!TextUtils.isEmpty(itemInfos.get(position).dayName)){
                viewHolder.tvTime.setText(itemInfos.get(position).dayName.substring(5,itemInfos.get(position).dayName.length()));
            }


        }


        // The last row gets the rounded bottom drawable. Other rows get back the background saved
        // in the ViewHolder constructor, because a recycled holder may have been the last row
        // before.
        if (position==itemInfos.size()-1){
            viewHolder.linBtm.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_10_left_right_btm));
        }else {
            viewHolder.linBtm.setBackground(viewHolder.linBtmBg);
        }


        // A nickname replaces the time text, hides the weekday and makes the name tappable as
        // section "0". This check runs after the dayName step, so the nickname wins when both are
        // set.
        if (!TextUtils.isEmpty(itemInfos.get(position).nickName)){
            viewHolder.tvTime.setText(itemInfos.get(position).nickName);
            viewHolder.tvWeek.setVisibility(View.GONE);
            viewHolder.tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onViewClick(position,"0","info");
                    }
                }
            });
        }else {
            viewHolder.tvWeek.setVisibility(View.VISIBLE);
            // Clearing the listener stops a recycled holder from reporting taps left over from a
            // nickname row.
            viewHolder.tvTime.setOnClickListener(null);
        }


            // The read-only modes grey out and disable the three add buttons.
            if (!TextUtils.isEmpty(type)&&type.equals("no")||(!TextUtils.isEmpty(type)&&type.equals("noEdit"))){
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
    public void onItemClick(int p, String s) {
        if (!TextUtils.isEmpty(type)&&type.equals("no")){
            // clicks are ignored in "no" mode

        }else if (!TextUtils.isEmpty(type)&&type.equals("noEdit")){
            onItemClickListener.onViewClick(p,s,"noEdit");

        }else {
            onItemClickListener.onViewClick(p,s,"info");
        }
    }

    /**
     * Holds the row's views; linBtmBg keeps the layout's original bottom background so that
     * onBindViewHolder can restore it.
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
        private TextView tvWeek;
        private TextView tvTime;
        private LinearLayout linBtm;
        private Drawable linBtmBg;
        private TextView tvTopTitle1;
        private TextView tvToday;
        private TextView tvCucheng;
        private TextView tvChchengName;
        private TextView tvNoCucheng;
        private TextView tvNocuchengName;
        private TextView textView;
        private TextView tvWuHui;
        private TextView tvXiHui;



        private View v;



        public ViewHolder(View view) {
            super(view);
            linLeft = view.findViewById(R.id.left);
            linTop = view.findViewById(R.id.ll_top);
            llContent = view.findViewById(R.id.ll_content);
            recyclerViewCenter = view.findViewById(R.id.recyclerViewCenter);
            tvAddMubiao = view.findViewById(R.id.tv_add_mubiao);
            tvAddKpi = view.findViewById(R.id.tv_addkpi);
            tvAddFupan = view.findViewById(R.id.tv_addfupan);
            tvFupanContent = view.findViewById(R.id.tv_fupan_content);
            tvTime = view.findViewById(R.id.tv_monday);
            tvWeek = view.findViewById(R.id.tv_week);
            linBtm = view.findViewById(R.id.ll_left_btm);
            // Captured before any bind changes it, so it holds the inflated default.
            linBtmBg = linBtm.getBackground();
            tvTopTitle1 = view.findViewById(R.id.tv_top_title_1);
            tvToday = view.findViewById(R.id.tv_today);
            tvCucheng = view.findViewById(R.id.tv_yicucheng);
            tvChchengName = view.findViewById(R.id.tv_cecheng_name);
            tvNoCucheng = view.findViewById(R.id.tv_weicucheng);
            tvNocuchengName = view.findViewById(R.id.tv_nocucheng_name);

        }
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Click listener that forwards a position, a section code and a mode, all fixed when it is
     * constructed.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        String viewtype;
        String type;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,String viewtype,String type){
            this.onItemViewClickListener=onItemViewClickListener;
            this.position=position;
            this.viewtype = viewtype;
            this.type = type;


        }
        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype,type);
        }
    }

}
