/*
 * Lists report indicators, one card per TeamInfo.TeamTarget, each with a value table and a
 * combined line-and-bar chart. The list starts collapsed to a single card; the toggle on the first
 * card sets size to the list length or back to zero, and getItemCount derives the visible count
 * from that shared field. For each card, binding fills a nested ReportPositionAdapter with five
 * value rows and builds chart entries from the same lists. The type string picks week or weekday
 * axis labels, the heading and the fallback description array.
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

public class ReportAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamInfo.TeamTarget> list = new ArrayList<>();
    private String perType;
    /**
     * Shown under each card when not empty; when empty, the card hides both the time and the
     * expand toggle.
     */
    private String time;
    private List<List<String >>   stringList;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Zero means collapsed; otherwise it holds the number of cards shown while expanded.
     */
    private  int size = 0;
    private  String type;
    public  ReportAdapter(Context context,String time,String type) {
        this.context = context;
        this.time = time;
        this.type = type;
    }
    /**
     * Fallback descriptions for personal weekly data, indexed by card position; each of the three
     * arrays holds eleven entries, for positions 0 to 10.
     */
    String[] stringsTSR= new String[]{"本周净承保业绩累计","本周净承保件数累计","本周累计学习时长","本周考试分数累计 / 次数累计","本周改进提高次数累计","本周话术训练次数累计","本周录音核查训练累计","本周社区阅读次数+分享次数+评论次数累计",
            "本周通时累计/ 通次累计","本周通次累计","本周通时累计"};
    /**
     * Fallback descriptions for team weekly data, used when type is not "2" but is "1".
     */
    String[] stringsTL = new String[]{"本周团队承保保费累计", "本周团队承保件数累计", "本周团队学习时长累计", "本周团队人均考试分数累计/ 人数", "本周团队改进提高累计", "本周团队话术训练次数累计", "本周团队录音核查次数累计", "本周团队社区阅读次数+分享次数+评论次数", "本周团队通时累计/ 团队通次累计", "本周团队通次累计", "本周团队通时累计"};
    /**
     * Fallback descriptions for team monthly data, used when type is "2".
     */
    String[] stringsTLMonth = new String[]{"本月团队承保保费累计", "本月团队承保件数累计", "本月团队学习时长累计", "本月团队人均考试分数累计/ 人数", "本月团队改进提高累计", "本月团队话术训练次数累计", "本月团队录音核查次数累计", "本月团队社区阅读次数+分享次数+评论次数", "本月团队通时累计/ 团队通次累计", "本月团队通次累计", "本月团队通时累计"};
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (list!=null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener!=null)

                        mOnItemClickListener.onItemClick(position);
                }
        });
            // Only the first card carries the expand and collapse control, because it is the one
            // card visible while collapsed.
            if (position==0){
                viewHolder.rlRight.setVisibility(View.VISIBLE);
            }else{
                viewHolder.rlRight.setVisibility(View.GONE);
            }
            viewHolder.rlRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Expanding sets size to the list length; collapsing resets it to zero. With
                    // five targets the view goes from one card to five and back, and
                    // notifyDataSetChanged makes getItemCount apply the new count.
                    if(size==0){
                    size =list.size();
                    viewHolder.tvMore.setText("点击收起");
                    viewHolder.ivRight.animate().rotation(90);
                }else{
                    size = 0;
                    viewHolder.tvMore.setText("查看更多");
                    viewHolder.ivRight.animate().rotation(-90);
                }
                notifyDataSetChanged();
                }
            });
            // Label and arrow are set again on every bind from size, so redrawn cards match the
            // current expanded state.
            if(size==0){
                viewHolder.tvMore.setText("查看更多");
                viewHolder.ivRight.animate().rotation(90);
            }else{
                viewHolder.tvMore.setText("点击收起");
                viewHolder.ivRight.animate().rotation(-90);
            }
            if (list.get(position).id != null) {
                viewHolder.itemTitle.setText(list.get(position).id);
            }
            if (list.get(position).name != null) {
                viewHolder.itemContnet.setText(list.get(position).name);

            }
            if (!TextUtils.isEmpty(time)){
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                viewHolder.tvTime.setText(time);
            }else {
                viewHolder.rlRight.setVisibility(View.GONE);
                viewHolder.tvTime.setVisibility(View.GONE);
            }

            // A fresh inner adapter is created on every bind, so a recycled card never keeps rows
            // from an earlier target.
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerView, 1);
            reportPositionAdapter = new ReportPositionAdapter(context ,type);
            // Row order for the inner table: title, personal values, centre average, company
            // average, platform average.
            stringList =  new ArrayList<>();
            stringList.add(list.get(position).title);
            stringList.add(list.get(position).personalValue);
            stringList.add(list.get(position).centerAvgValue);
            stringList.add(list.get(position).companyAvgValue);
            stringList.add(list.get(position).platformsAvgValue);
            viewHolder.recyclerView.setAdapter(reportPositionAdapter);
            reportPositionAdapter.setDatas(stringList);
            List<Entry> mpChartPoint = new ArrayList<>();
            List<BarEntry> mpChartPoint2 = new ArrayList<>();
            List<BarEntry> mpChartPoint3 = new ArrayList<>();
            List<BarEntry> mpChartPoint4 = new ArrayList<>();
            // The loop runs over the centre average list and reads company and platform averages
            // at the same index, so those two lists must be at least as long, and every value must
            // be a string Float.valueOf can parse.
            if (list.get(position).centerAvgValue!= null) {
                for (int i = 0; i < list.get(position).centerAvgValue.size(); i++) {
                    mpChartPoint2.add(new BarEntry(i, Float.valueOf(list.get(position).centerAvgValue.get(i))));
                    mpChartPoint3.add(new BarEntry(i, Float.valueOf(list.get(position).companyAvgValue.get(i))));
                    mpChartPoint4.add(new BarEntry(i, Float.valueOf(list.get(position).platformsAvgValue.get(i))));
                }
            }
            if (list.get(position).personalValue != null) {
                for (int j = 0; j < list.get(position).personalValue.size(); j++) {
                    // Personal points sit at x = 0.5 + j while bar points sit at integer x, so the
                    // first personal value is placed at 0.5 next to bars at 0.
                    mpChartPoint.add(new Entry(0.5f + j, Float.valueOf(list.get(position).personalValue.get(j))));
                }
            }
            int[] colors = new int[]{context.getResources().getColor(R.color.red),  context.getResources().getColor(R.color.barchart_yelow), context.getResources().getColor(R.color.newblue)};
            List<String> axisValueList = new ArrayList<>();
            // Type "2" is the monthly view with five week labels; every other type gets seven
            // weekday labels.
            if (type.equals("2")) {
                axisValueList.add("第一周");
                axisValueList.add("第二周");
                axisValueList.add("第三周");
                axisValueList.add("第四周");
               axisValueList.add("第五周");
                viewHolder.tvTypeTitle.setText("团队月均值数据对比");
                // A description from the data takes precedence; the fixed array entry for this
                // position is only the fallback.
                if (!TextUtils.isEmpty(list.get(position).miaoshu)){
                    viewHolder.tvGengXin.setText("指标说明："+list.get(position).miaoshu);
                }else {
                    viewHolder.tvGengXin.setText("指标说明："+stringsTLMonth[position]);

                }
            } else {
                axisValueList.add("周一");
                axisValueList.add("周二");
                axisValueList.add("周三");
                axisValueList.add("周四");
                axisValueList.add("周五");
                axisValueList.add("周六");
                axisValueList.add("周日");
                // Only types other than "2" reach this branch, so in practice the team weekly
                // heading is shown for type "1". All other types get the personal heading.
                if (type.equals("1") || type.equals("2")) {
                    viewHolder.tvTypeTitle.setText("团队周均值数据对比");
                    viewHolder.tvGeRen.setText("团队");
                    if (!TextUtils.isEmpty(list.get(position).miaoshu)){
                        viewHolder.tvGengXin.setText("指标说明："+list.get(position).miaoshu);
                    }else {
                        viewHolder.tvGengXin.setText("指标说明："+stringsTL[position]);

                    }
                } else {
                    viewHolder.tvTypeTitle.setText("个人周均值数据对比" );
                    viewHolder.tvGeRen.setText("个人");
                    if (!TextUtils.isEmpty(list.get(position).miaoshu)){
                        viewHolder.tvGengXin.setText("指标说明："+list.get(position).miaoshu);
                    }else {
                        viewHolder.tvGengXin.setText("指标说明："+stringsTSR[position]);

                    }
                }
            }
            // The chart gets the personal line points, three bar series, the three colours, the
            // value 10f and the axis labels, and then its left Y axis is set up.
            CombinedChartEntityReport combinedChartEntity = new  CombinedChartEntityReport(viewHolder.barChart, mpChartPoint, colors, 10f, axisValueList, mpChartPoint2,mpChartPoint3,mpChartPoint4);
            combinedChartEntity.setAxisYLeft();


        }


    }


    @Override
    public int getItemCount() {
        // collapsed: only the first item; nothing when there is no data
        return size!=0?size:(list == null || list.isEmpty() ? 0 : 1);
    }





    /**
     * This overload only stores the listener; taps on a card call the listener set through the
     * other overload.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The base adapter gets the data too, while this class keeps its own typed reference for
     * binding.
     */
    @Override
    public void setDatas(List list) {
        super.setDatas(list);
        this.list = list;
        // An expanded view stays expanded and follows the new list length; a collapsed view stays
        // at one card.
        if (size != 0) {
            size = list == null ? 0 : list.size();
        }
        notifyDataSetChanged();
    }
    private ReportPositionAdapter reportPositionAdapter;

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are found by id in the constructor, so every id must exist in item_report or the
         * field stays null.
         */
        private TextView itemTitle;
        private TextView itemContnet;
        private TextView tvTime;
        private TextView content,tvGeRen,tvGengXin;
        private TextView tvTypeTitle,tvMore;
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
            rlRight = (RelativeLayout)view.findViewById(R.id.rl_right);
            ivRight = (ImageView)view.findViewById(R.id.iv_right);
            tvGengXin = (TextView)view.findViewById(R.id.tv_gengxin);
            tvMore = (TextView)view.findViewById(R.id.tv_more);

        }
    }
}
