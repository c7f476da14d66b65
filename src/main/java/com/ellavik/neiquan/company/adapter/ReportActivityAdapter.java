/*
 * Renders report cards, one for each TeamInfo.TeamTarget. Each card shows the target's id and
 * name, a nested ReportPositionAdapter table fed five value lists, and a combined chart. The chart
 * draws personal values as a line over bars for the centre, company and platform averages. The
 * type given at construction picks the period: "2" gives a monthly team report with five week
 * labels, "1" a weekly team report, and any other value a weekly personal report, the last two
 * with seven weekday labels. A description under each chart comes from miaoshu or, when that is
 * empty, from a fallback array indexed by row position.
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

public class ReportActivityAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamInfo.TeamTarget> list = new ArrayList<>();
    private int size = 0;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Stored by the overload that takes a SalePositionAdapter listener; onBindViewHolder does not
     * call it.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    /**
     * Replaced with a new table adapter on every bind, so it holds only the latest one.
     */
    private ReportPositionAdapter reportPositionAdapter;
    private List<List<String>> stringList;
    private String time;
    private String perType;
    private String type;

    /**
     * type must be non-null, because onBindViewHolder calls type.equals on it.
     */
    public ReportActivityAdapter(Context context, String time, String type) {
        this.context = context;
        this.time = time;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report, parent, false));
    }

    /**
     * Fallback descriptions for personal weekly reports, indexed by row position; rows past the
     * eleventh get no description.
     */
    String[] stringsTSR = {"本周净承保业绩累计", "本周净承保件数累计", "本周累计学习时长", "本周考试分数累计 / 次数累计", "本周改进提高次数累计", "本周话术训练次数累计", "本周录音核查训练累计", "本周社区阅读次数+分享次数+评论次数累计", "本周通时累计/ 通次累计", "本周通次累计", "本周通时累计"};
    /**
     * The same kind of fallback for weekly team reports.
     */
    String[] stringsTL = {"本周团队承保保费累计", "本周团队承保件数累计", "本周团队学习时长累计", "本周团队人均考试分数累计/ 人数", "本周团队改进提高累计", "本周团队话术训练次数累计", "本周团队录音核查次数累计", "本周团队社区阅读次数+分享次数+评论次数", "本周团队通时累计/ 团队通次累计", "本周团队通次累计", "本周团队通时累计"};
    /**
     * And for monthly team reports, used when type is "2".
     */
    String[] stringsTLMonth = {"本月团队承保保费累计", "本月团队承保件数累计", "本月团队学习时长累计", "本月团队人均考试分数累计/ 人数", "本月团队改进提高累计", "本月团队话术训练次数累计", "本月团队录音核查次数累计", "本月团队社区阅读次数+分享次数+评论次数", "本月团队通时累计/ 团队通次累计", "本月团队通次累计", "本月团队通时累计"};

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewHolder holder_ = (ViewHolder) holder;
        if (list != null) {
            // position is captured at bind time and passed to the listener unchanged.
            holder_.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });

            holder_.rlRight.setVisibility(View.GONE);

            if (list.get(position).id != null) {
                holder_.itemTitle.setText(list.get(position).id);
            }
            if (list.get(position).name != null) {
                holder_.itemContnet.setText(list.get(position).name);
            }
            holder_.rlRight.setVisibility(View.GONE);

            holder_.tvTime.setVisibility(View.GONE);
            XRecyclerUtil.initRecyclerViewLinearNor(context, holder_.recyclerView, 1);
            reportPositionAdapter = new ReportPositionAdapter(context, type);
            stringList = new ArrayList<>();
            // Row order of the nested table is titles, personal, centre average, company average,
            // platform average; a null list here is passed on as it is.
            stringList.add(list.get(position).title);
            stringList.add(list.get(position).personalValue);
            stringList.add(list.get(position).centerAvgValue);
            stringList.add(list.get(position).companyAvgValue);
            stringList.add(list.get(position).platformsAvgValue);
            holder_.recyclerView.setAdapter(reportPositionAdapter);
            reportPositionAdapter.setDatas(stringList);
            List<Entry> entries_A = new ArrayList<>();
            List<BarEntry> entries_B = new ArrayList<>();
            List<BarEntry> entries_C = new ArrayList<>();
            List<BarEntry> entries_D = new ArrayList<>();
            if (list.get(position).centerAvgValue != null) {
                // The bar loop runs over the length of the centre averages and reads the company
                // and platform lists at the same index j, so both must be at least that long. Each
                // string must parse as a float, or Float.valueOf throws NumberFormatException.
                for (int j = 0; j < list.get(position).centerAvgValue.size(); j++) {
                    entries_B.add(new BarEntry(j, Float.valueOf(list.get(position).centerAvgValue.get(j))));
                    entries_C.add(new BarEntry(j, Float.valueOf(list.get(position).companyAvgValue.get(j))));
                    entries_D.add(new BarEntry(j, Float.valueOf(list.get(position).platformsAvgValue.get(j))));
                }
            }
            if (list.get(position).personalValue != null) {
                for (int i = 0; i < list.get(position).personalValue.size(); i++) {
                    // Line points sit half a step to the right of the bars: personal value 0 is
                    // drawn at x = 0.5, while its bars sit at x = 0.
                    entries_A.add(new Entry(i + 0.5f, Float.valueOf(list.get(position).personalValue.get(i))));
                }
            }
            // The three colours go to CombinedChartEntityReport in this order: red, yellow, new
            // blue.
            int[] chartColors = {context.getResources().getColor(R.color.red), context.getResources().getColor(R.color.barchart_yelow), context.getResources().getColor(R.color.newblue)};
            List<String> weekList = new ArrayList<>();
            // Type "2" labels the x axis with five weeks and titles the card as a team monthly
            // comparison.
            if (type.equals("2")) {
                weekList.add("第一周");
                weekList.add("第二周");
                weekList.add("第三周");
                weekList.add("第四周");
                weekList.add("第五周");
                holder_.tvTypeTitle.setText("团队月均值数据对比");
                if (!TextUtils.isEmpty(list.get(position).miaoshu)) {
                    holder_.tvGengXin.setText("说明：" + list.get(position).miaoshu);
                } else {
                    // The fallback index is the row position, so with eleven entries, a twelfth
                    // row gets an empty description instead of throwing.
                    holder_.tvGengXin.setText(position < stringsTLMonth.length ? "说明：" + stringsTLMonth[position] : "");
                }

            } else {
                weekList.add("周一");
                weekList.add("周二");
                weekList.add("周三");
                weekList.add("周四");
                weekList.add("周五");
                weekList.add("周六");
                weekList.add("周日");
                // Here type is already not "2", so "1" selects the team wording and every other
                // value the personal wording.
                if (type.equals("1") || type.equals("2")) {
                    holder_.tvTypeTitle.setText("团队周均值数据对比");
                    holder_.tvGeRen.setText("团队");
                    if (!TextUtils.isEmpty(list.get(position).miaoshu)) {
                        holder_.tvGengXin.setText("说明：" + list.get(position).miaoshu);
                    } else {
                        holder_.tvGengXin.setText(position < stringsTL.length ? "说明：" + stringsTL[position] : "");
                    }
                } else {
                    holder_.tvTypeTitle.setText("个人周均值数据对比");
                    holder_.tvGeRen.setText("个人");
                    if (!TextUtils.isEmpty(list.get(position).miaoshu)) {
                        holder_.tvGengXin.setText("说明：" + list.get(position).miaoshu);
                    } else {
                        holder_.tvGengXin.setText(position < stringsTSR.length ? "说明：" + stringsTSR[position] : "");
                    }
                }
            }

            // The chart is built from the line series, the colours, the axis labels and the three
            // bar series, and setAxisYLeft is called only after the entries are in place.
            CombinedChartEntityReport combinedChartEntity = new CombinedChartEntityReport(holder_.barChart, entries_A, chartColors, 10, weekList, entries_B, entries_C, entries_D);
            combinedChartEntity.setAxisYLeft();

        }
    }

    @Override
    public int getItemCount() {
        // list must be non-null; calling setDatas with null would make this throw.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle, itemContnet;
        private CombinedChart barChart;
        private RecyclerView recyclerView;
        private TextView tvTime, tvTypeTitle, tvGeRen;
        private ImageView ivRight;
        private RelativeLayout rlRight;
        private TextView tvGengXin, tvMore, content;

        /**
         * Views are looked up by id once per holder and reused across binds, so each bind must
         * reset whatever it changes.
         */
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
            tvGengXin = (TextView) view.findViewById(R.id.tv_gengxin);
            tvMore = (TextView) view.findViewById(R.id.tv_more);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * This overload's listener is the one that row taps call.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // Keeps the caller's list by reference after also passing it to the base class; its
        // elements must be TeamInfo.TeamTarget, since onBindViewHolder reads them as that type.
        this.list = datas;
        this.notifyDataSetChanged();
    }
}
