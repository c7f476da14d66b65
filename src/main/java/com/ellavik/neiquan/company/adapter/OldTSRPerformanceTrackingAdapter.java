/*
 * Binds one row per TeamListInfo.Type into a grid. Each row has a targets column (left), a KPI
 * column (center), a review text and a day or name label. Both columns are
 * PerformanceStringListAdapter instances built fresh on every bind, with this adapter as their
 * click listener. Taps inside them come back through onItemClick and are forwarded to the
 * OnItemViewClickListener with the row index and a column code. Direct taps on the add buttons and
 * the review text go to the same listener, tagged "new" or "info". The constructor's info object
 * supplies the KPI names shared by every row. Each row supplies the values, and rows appear only
 * after setDatas.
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

public class OldTSRPerformanceTrackingAdapter extends BaseRecycleViewAdapter implements PerformanceStringListAdapter.OnItemClickListener {
    /**
     * Starts empty, so getItemCount returns 0 until setDatas replaces this reference.
     */
    private List<TeamListInfo.Type> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Reassigned on each bind, so after scrolling it holds only the inner adapter of the most
     * recently bound row.
     */
    private PerformanceStringListAdapter performanceStringListAdapter;
    private PerformanceStringListAdapter performanceStringCenterListAdapter;
    /**
     * Receives every tap this adapter reports: the position, a column code ("0" name, "1" targets,
     * "2" KPI, "3" review), and "new", "info" or "noEdit".
     */
    public OnItemViewClickListener onItemClickListener;
    /**
     * Mode string: "no" or "noEdit" greys out and disables the three add buttons, and "noEdit"
     * also changes the tag sent for taps inside the inner lists.
     */
    private String type;
    /**
     * Supplies the KPI names (kpi1 to kpi7) used as labels in every row's center list; each row's
     * own kpi fields supply only the values.
     */
    private TeamListInfo.Type info;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When "1" (or when the stored identity is "TSR"), kpi1 and kpi2 are shown without the "元"
     * suffix, and the center list may show six entries instead of four.
     */
    private String userType;

    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, String viewType, String type);
    }

    /**
     * Leaves type null, so the add buttons stay enabled and inner-list taps are forwarded as
     * "info".
     */
    public OldTSRPerformanceTrackingAdapter(Context context, TeamListInfo.Type info, String userType) {
        this.context = context;
        this.info = info;
        this.userType = userType;
    }

    public OldTSRPerformanceTrackingAdapter(Context context, TeamListInfo.Type info, String type, String userType) {
        this.context = context;
        this.info = info;
        this.type = type;
        this.userType = userType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching; RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_performance_tracking, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            // The header strip and left label column are shown only on the first row and hidden on
            // all others.
            if (position == 0) {
                viewHolder.linTop.setVisibility(View.VISIBLE);
                viewHolder.linLeft.setVisibility(View.VISIBLE);
            } else {
                viewHolder.linTop.setVisibility(View.GONE);
                viewHolder.linLeft.setVisibility(View.GONE);
            }
            // Layout managers are set again on every bind, because the holders may be recycled
            // between rows.
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewCenter, 1);
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewLeft, 1);
            // A non-empty targetList fills the left list. A null or empty one shows the add button
            // instead, and tapping it reports column "1" with "new".
            if (itemInfos.get(position).targetList != null && itemInfos.get(position).targetList.size() > 0) {
                viewHolder.tvAddMubiao.setVisibility(View.GONE);
                viewHolder.recyclerViewLeft.setVisibility(View.VISIBLE);
                // "1" is the column code the inner adapter passes back through onItemClick;
                // position is passed so the inner list can report this outer row.
                performanceStringListAdapter = new PerformanceStringListAdapter(context, itemInfos.get(position).targetList, "1", position);
                viewHolder.recyclerViewLeft.setAdapter(performanceStringListAdapter);
                performanceStringListAdapter.notifyDataSetChanged();
                performanceStringListAdapter.setOnItemClickListener(this);
            } else {
                viewHolder.tvAddMubiao.setVisibility(View.VISIBLE);
                viewHolder.recyclerViewLeft.setVisibility(View.GONE);
                viewHolder.tvAddMubiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onViewClick(position, "1", "new");
                        }
                    }
                });
            }

            // kpiType "0" shows the add button (a tap reports column "2" with "new"); "1" builds
            // the center list. Any other value, or an empty one, changes neither view.
            if (!TextUtils.isEmpty(itemInfos.get(position).kpiType) && itemInfos.get(position).kpiType.equals("0")) {
                viewHolder.tvAddKpi.setVisibility(View.VISIBLE);
                viewHolder.recyclerViewCenter.setVisibility(View.GONE);
                viewHolder.tvAddKpi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onViewClick(position, "2", "new");
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(itemInfos.get(position).kpiType) && itemInfos.get(position).kpiType.equals("1")) {
                viewHolder.tvAddKpi.setVisibility(View.GONE);
                viewHolder.recyclerViewCenter.setVisibility(View.VISIBLE);
                // Built fresh on each bind. For kpi1, kpi2, kpi4 and kpi5, an entry is added only
                // when both the row value and the name from info are non-empty.
                List<TeamListInfo.Type> list = new ArrayList<>();
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi1) && !TextUtils.isEmpty(info.kpi1)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi1;
                    // Because && binds tighter than ||, this reads (userType is "1") or (identity
                    // is "TSR"). Example: a kpi1 of "500" shows as "500" in that case, and as
                    // "500元" otherwise.
                    if (!TextUtils.isEmpty(userType) && userType.equals("1") || MyApplication.spUtil.get("identity").equals("TSR")) {
                        type.targetNum = itemInfos.get(position).kpi1;
                    } else {
                        type.targetNum = itemInfos.get(position).kpi1 + "元";
                    }
                    list.add(type);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi2) && !TextUtils.isEmpty(info.kpi2)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi2;
                    if (!TextUtils.isEmpty(userType) && userType.equals("1") || MyApplication.spUtil.get("identity").equals("TSR")) {
                        type.targetNum = itemInfos.get(position).kpi2;
                    } else {
                        type.targetNum = itemInfos.get(position).kpi2 + "元";
                    }
                    list.add(type);
                }

                if (!TextUtils.isEmpty(itemInfos.get(position).kpi4) && !TextUtils.isEmpty(info.kpi4)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi4;
                    // kpi4 and kpi5 always get a "%" suffix: a value of "12" shows as "12%".
                    type.targetNum = itemInfos.get(position).kpi4 + "%";
                    list.add(type);

                }

                if (!TextUtils.isEmpty(itemInfos.get(position).kpi5) && !TextUtils.isEmpty(info.kpi5)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi5;
                    type.targetNum = itemInfos.get(position).kpi5 + "%";
                    list.add(type);
                }


                // kpi6 and kpi7 need only a non-empty row value, so their name taken from info may
                // be null.
                if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi6;
                    type.targetNum = itemInfos.get(position).kpi6;
                    list.add(type);
                }

                if (!TextUtils.isEmpty(itemInfos.get(position).kpi7)) {
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.targetName = info.kpi7;
                    type.targetNum = itemInfos.get(position).kpi7;
                    list.add(type);
                }

                // The five-argument constructor passes "1" as userType, which raises the inner
                // list's cap from four to six entries. With seven KPI entries, a TSR user sees six
                // and others see four.
                if (!TextUtils.isEmpty(userType) && userType.equals("1") || MyApplication.spUtil.get("identity").equals("TSR")) {
                    performanceStringCenterListAdapter = new PerformanceStringListAdapter(context, list, "2", position, "1");
                } else {
                    performanceStringCenterListAdapter = new PerformanceStringListAdapter(context, list, "2", position);
                }
                viewHolder.recyclerViewCenter.setAdapter(performanceStringCenterListAdapter);
                performanceStringCenterListAdapter.notifyDataSetChanged();
                performanceStringCenterListAdapter.setOnItemClickListener(this);
            }

            // replayType "0" shows the add button. "1" with non-empty improve shows that text.
            // Every other case shows the fixed placeholder text instead.
            if (!TextUtils.isEmpty(itemInfos.get(position).replayType) && itemInfos.get(position).replayType.equals("0")) {
                viewHolder.tvAddFupan.setVisibility(View.VISIBLE);
                viewHolder.tvFupanContent.setVisibility(View.GONE);
                viewHolder.tvAddFupan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onViewClick(position, "3", "new");
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(itemInfos.get(position).replayType) && itemInfos.get(position).replayType.equals("1") && !TextUtils.isEmpty(itemInfos.get(position).improve)) {
                viewHolder.tvAddFupan.setVisibility(View.GONE);
                viewHolder.tvFupanContent.setVisibility(View.VISIBLE);
                viewHolder.tvFupanContent.setText(itemInfos.get(position).improve);
            } else {
                viewHolder.tvAddFupan.setVisibility(View.GONE);
                viewHolder.tvFupanContent.setText("无改进措施\n点击查看详情");
                viewHolder.tvFupanContent.setVisibility(View.VISIBLE);

            }

            // Tapping the review text reports column "3" with "info", whichever of the three
            // branches above set its content.
            viewHolder.tvFupanContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onViewClick(position, "3", "info");
                    }
                }
            });

            // The weekday label comes from a fixed table of seven strings indexed by position, so
            // only positions 0 to 6 set it.
            if (position == 0) {
                viewHolder.tvWeek.setText("周一");
            } else if (position == 1) {
                viewHolder.tvWeek.setText("周二");
            } else if (position == 2) {
                viewHolder.tvWeek.setText("周三");
            } else if (position == 3) {
                viewHolder.tvWeek.setText("周四");
            } else if (position == 4) {
                viewHolder.tvWeek.setText("周五");
            } else if (position == 5) {
                viewHolder.tvWeek.setText("周六");
            } else if (position == 6) {
                viewHolder.tvWeek.setText("周日");
            }
            // substring(5) drops the first five characters: a ten-character value "abcde12345"
            // shows as "12345". dayName must have at least five characters, or substring throws.
            if (!TextUtils.isEmpty(itemInfos.get(position).dayName)) {
                viewHolder.tvTime.setText(itemInfos.get(position).dayName.substring(5, itemInfos.get(position).dayName.length()));
            }
        }
        // A non-empty nickName replaces the day text set above, hides the weekday label, and makes
        // the label report column "0" with "info". Otherwise the tap listener is cleared, so a
        // recycled view does not keep an earlier row's action.
        if (!TextUtils.isEmpty(itemInfos.get(position).nickName)) {
            viewHolder.tvTime.setText(itemInfos.get(position).nickName);
            viewHolder.tvWeek.setVisibility(View.GONE);
            viewHolder.tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onViewClick(position, "0", "info");
                    }
                }
            });
        } else {
            viewHolder.tvWeek.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setOnClickListener(null);
        }
        // Either mode greys out and disables all three add buttons, so their click listeners do
        // not fire.
        if (!TextUtils.isEmpty(type) && type.equals("no") || !TextUtils.isEmpty(type) && type.equals("noEdit")) {
            viewHolder.tvAddMubiao.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.tvAddFupan.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.tvAddKpi.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.tvAddMubiao.setEnabled(false);
            viewHolder.tvAddFupan.setEnabled(false);
            viewHolder.tvAddKpi.setEnabled(false);
        }


    }

    /**
     * Looks up the views once per inflated row; tvTime is bound to the view with id tv_monday.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linLeft;
        private LinearLayout linTop;
        private RecyclerView recyclerViewCenter;
        private RecyclerView recyclerViewLeft;
        private TextView tvAddMubiao;
        private TextView tvAddKpi;
        private TextView tvAddFupan;
        private TextView tvFupanContent;
        private TextView tvTime;
        private TextView tvWeek;
        private LinearLayout linBtm;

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
        private LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            linLeft = (LinearLayout) itemView.findViewById(R.id.left);
            linTop = (LinearLayout) itemView.findViewById(R.id.ll_top);
            recyclerViewCenter = (RecyclerView) itemView.findViewById(R.id.recyclerViewCenter);
            recyclerViewLeft = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            tvAddMubiao = (TextView) itemView.findViewById(R.id.tv_add_mubiao);
            tvAddKpi = (TextView) itemView.findViewById(R.id.tv_addkpi);
            tvAddFupan = (TextView) itemView.findViewById(R.id.tv_addfupan);
            tvFupanContent = (TextView) itemView.findViewById(R.id.tv_fupan_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_monday);
            tvWeek = (TextView) itemView.findViewById(R.id.tv_week);
            linBtm = (LinearLayout) itemView.findViewById(R.id.ll_left_btm);

            tvTopTitle1 = (TextView) itemView.findViewById(R.id.tv_top_title_1);
            tvToday = (TextView) itemView.findViewById(R.id.tv_today);
            tvCucheng = (TextView) itemView.findViewById(R.id.tv_yicucheng);
            tvChchengName = (TextView) itemView.findViewById(R.id.tv_cecheng_name);
            tvNoCucheng = (TextView) itemView.findViewById(R.id.tv_weicucheng);
            tvNocuchengName = (TextView) itemView.findViewById(R.id.tv_nocucheng_name);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }


    @Override
    public int getItemCount() {
        // Follows whatever list setDatas last supplied.
        return itemInfos.size();
    }


    /**
     * Called by both inner adapters with this adapter's row index and column code "1" or "2". It
     * forwards "noEdit" in that mode and "info" otherwise.
     */
    @Override
    public void onItemClick(int position, String type) {
        if (!TextUtils.isEmpty(this.type) && this.type.equals("noEdit")) {
            onItemClickListener.onViewClick(position, type, "noEdit");
        } else {
            onItemClickListener.onViewClick(position, type, "info");
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Click listener that forwards a fixed position, view code and tag, all captured at
     * construction. Its listener must be non-null when the click happens.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype, type);
        }
    }
}
