/*
 * Shows one expandable card per team target, each with a summary table and a combined bar and line
 * chart of daily or weekly values. Data comes in through setDatas as a list of
 * TeamInfo.TeamTarget, and each bind copies one target's title, personal, centre, company and
 * platform series into a nested ReportPositionAdapter and into CombinedChartEntityReport. The
 * shared size field drives expand and collapse: while it is zero only the first card shows, and
 * the toggle on that card switches between one card and the whole list. The type string passed at
 * construction picks the X-axis labels and the caption set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.CombinedChartEntityReport;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapterAdapter extends BaseRecycleViewAdapter {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Rows to display; setDatas replaces it wholesale.
     */
    private List<TeamInfo.TeamTarget> list = new ArrayList<>();
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private ReportPositionAdapter reportPositionAdapter;
    private List<List<String>> stringList;
    private String time, type,perType;
    /**
     * Zero means collapsed, so getItemCount reports one row; otherwise it holds the list size
     * captured when the user expanded.
     */
    private int size = 0;
    private boolean isOpen = false;

    public ReportAdapterAdapter(Context context, String time, String type) {
        this.context = context;
        this.time = time;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report, parent, false));
    }
    /**
     * Per-row caption texts for the individual view, picked by adapter position; a position past
     * the array end gets an empty caption.
     */
    String[] stringsTSR={"每天净承保业绩累计","每天净承保件数累计","每天学习时长累计"
            ,"每天考试分数累计 / 次数累计","每天改进提高次数累计","每天话术训练次数累计","每天录音核查训练累计"
    ,"每天社区阅读次数+分享次数+评论次数累计","每天通时累计/ 通次累计","每天通次累计","每天通时累计"};
    /**
     * Team counterpart of stringsTSR, used when type is "1".
     */
    String[] stringsTL={"每天团队净承保业绩累计","每天团队净承保件数累计","每天团队累计学习时长","每天团队考试分数累计 / 次数累计"
            ,"每天团队改进提高次数累计","每天团队话术训练次数累计","每天团队录音核查训练累计"
            ,"每天团队社区阅读次数+分享次数+评论次数累计","每天团队通时累计/ 通次累计","每天团队通次累计","每天团队通时累计"};
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        if (list != null) {
            // The listener captures the position at bind time and reports that value on click.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            // Only the first card carries the expand/collapse control, because in the collapsed
            // state it is the only card shown.
            if (position == 0) {
                vh.rlRight.setVisibility(View.VISIBLE);
            } else {
                vh.rlRight.setVisibility(View.GONE);
            }
            vh.rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the shared state: for example, with 6 targets, collapsed size 0
                    // becomes 6 and the list grows to six cards, and a second click sets it back
                    // to 0.
                    if (size == 0) {
                        size = list.size();
                        vh.tvMore.setText("点击收起");
                        vh.ivRight.animate().rotation(90);
                    } else {
                        size = 0;
                        vh.tvMore.setText("查看更多");
                        vh.ivRight.animate().rotation(-90);
                    }
                    // A full refresh is needed because getItemCount jumps between 1 and the list
                    // size.
                    notifyDataSetChanged();
                }
            });
            // Re-applies the label and the arrow on every bind so that a recycled holder matches
            // the current size state.
            if (size == 0) {
                vh.tvMore.setText("查看更多");
                vh.ivRight.animate().rotation(90);
            } else {
                vh.tvMore.setText("点击收起");
                vh.ivRight.animate().rotation(-90);
            }
            if (list.get(position).id != null) {
                vh.itemTitle.setText(list.get(position).id);
            }
            if (list.get(position).name != null) {
                vh.itemContnet.setText(list.get(position).name);
            }
            if (!TextUtils.isEmpty(time)) {
                vh.tvTime.setVisibility(View.VISIBLE);
                vh.tvTime.setText(time);
            } else {
                // Without a time the toggle is hidden even on the first card, so the list stays in
                // whatever expand state it already has.
                vh.rlRight.setVisibility(View.GONE);
                vh.tvTime.setVisibility(View.GONE);
            }
            //RecyclerView初始化
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerView, 1);

            // A new inner adapter is built on each bind. It receives five rows in a fixed order:
            // titles, personal, centre, company and platform values.
            reportPositionAdapter = new ReportPositionAdapter(context,type);
            stringList = new ArrayList<>();
            stringList.add(list.get(position).title);
            stringList.add(list.get(position).personalValue);
            stringList.add(list.get(position).centerAvgValue);
            stringList.add(list.get(position).companyAvgValue);
            stringList.add(list.get(position).platformsAvgValue);

            vh.recyclerView.setAdapter(reportPositionAdapter);
            reportPositionAdapter.setDatas(stringList);

            // 折线数据
            List<Entry> entries = new ArrayList<>();
            List<BarEntry> entriesB1 = new ArrayList<>();
            List<BarEntry> entriesB2 = new ArrayList<>();
            List<BarEntry> entriesB3 = new ArrayList<>();
            // The three bar series share x = i and are driven by the centre list's length. The
            // company and platform lists are read at the same indices, so they must be at least as
            // long, and every string must parse as a float or Float.valueOf throws
            // NumberFormatException.
            if (list.get(position).centerAvgValue != null) {

                for (int i = 0; i <
                        list.get(position).centerAvgValue.size(); i++) {
                    entriesB1.add(new BarEntry(i,
                            Float.valueOf(list.get(position).centerAvgValue.get(i))));
                    entriesB2.add(new BarEntry(i,
                            Float.valueOf(list.get(position).companyAvgValue.get(i))));
                    entriesB3.add(new BarEntry(i,
                            Float.valueOf(list.get(position).platformsAvgValue.get(i))));

                }
            }
            if (list.get(position).personalValue != null) {
                for (int i = 0; i <
                        list.get(position).personalValue.size(); i++) {
                    // Personal values are shifted half a unit off the bar positions; for example,
                    // the third value is plotted at x = 2.5.
                    entries.add(new Entry(i + 0.5f,
                            Float.valueOf(list.get(position).personalValue.get(i))));

                }
            }


            int[] colors = {context.getResources().getColor(R.color.red),
                    context
                            .getResources().getColor(R.color.barchart_yelow), context.getResources().getColor(R.color.newblue)};
            List<String> xXvalues = new ArrayList<>();
            // Type "2" gets five week labels and a monthly title; any other type gets seven
            // weekday labels plus team or individual captions.
            if (type.equals("2")) {
                xXvalues.add("第一周");
                xXvalues.add("第二周");
                xXvalues.add("第三周");
                xXvalues.add("第四周");
                xXvalues.add("第五周");
                vh.tvTypeTitle.setText("团队月均值数据对比");
            } else {
                xXvalues.add("周一");
                xXvalues.add("周二");
                xXvalues.add("周三");
                xXvalues.add("周四");
                xXvalues.add("周五");
                xXvalues.add("周六");
                xXvalues.add("周日");
                if (type.equals("1")||type.equals("2")){
                    vh.tvTypeTitle.setText("团队均值数据对比");
                    vh.tvGeRen.setText("团队");
                    vh.tvGengxin.setText(position < stringsTL.length ? "说明："+stringsTL[position] : "");
                }else {
                    vh.tvTypeTitle.setText("个人均值数据对比");
                    vh.tvGeRen.setText("个人");
                    vh.tvGengxin.setText(position < stringsTSR.length ? "说明："+stringsTSR[position] : "");
                }
            }
            // Hands the line series, colours, the value 10, the X labels and the three bar series
            // to the chart helper, then has it set up the left Y axis.
            CombinedChartEntityReport combinedChartEntity = new CombinedChartEntityReport(vh.barChart, entries, colors,
                    10, xXvalues, entriesB1, entriesB2, entriesB3);
            combinedChartEntity.setAxisYLeft();
        }

    }

    @Override
    public int getItemCount() {
        // An empty or null list gives 0. A collapsed list gives 1. An expanded one gives the size
        // captured at expand time, for example 6 for six targets.
        return list == null || list.isEmpty() ? 0 : (size != 0 ? size : 1);
    }

    /**
     * Caches the card's views once per inflated layout so that binds only look them up through
     * fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle, itemContnet, tvTime, tvTypeTitle, tvGeRen, tvGengxin, tvMore;
        private TextView content;
        private CombinedChart barChart;
        private RecyclerView recyclerView;
        private RelativeLayout rlRight;
        private ImageView ivRight;

        public ViewHolder(View view) {
            super(view);
            itemTitle = (TextView) view.findViewById(R.id.item_title);
            itemContnet = (TextView) view.findViewById(R.id.tv_content);
            barChart = (CombinedChart) view.findViewById(R.id.bar_chart);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvTypeTitle = (TextView) view.findViewById(R.id.tv_typetitle);
            tvGeRen = (TextView) view.findViewById(R.id.item_tv);
            rlRight = (RelativeLayout) view.findViewById(R.id.rl_right);
            ivRight = (ImageView) view.findViewById(R.id.iv_right);
            tvMore = (TextView) view.findViewById(R.id.tv_more);
            tvGengxin = (TextView) view.findViewById(R.id.tv_gengxin);
        }
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.list = datas;
        size = 0;
        notifyDataSetChanged();
    }

}
