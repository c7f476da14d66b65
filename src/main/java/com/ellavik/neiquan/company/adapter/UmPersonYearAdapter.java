/*
 * Draws one pie chart per TeamInfo.ResponseInfoBean in a RecyclerView, titled by the bean's name.
 * For each bound row, onBindViewHolder picks a fixed color array by position, turns the bean's
 * proformance items into whole-number PieEntry values, and hands the chart, entries and colors to
 * PieChartEntity. The list starts empty, and refresh replaces it and redraws all rows. Row taps go
 * by position to the optional OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.PieChartEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UmPersonYearAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TeamInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public UmPersonYearAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_umhome_piechart, parent, false);
        ViewHolder h = new ViewHolder(inflate);

        return h;
    }
    private ArrayList<String> xValueList;
    private ArrayList<Integer> integers;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The tap reports the position this row was bound at, and does nothing when no listener is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            int[] colors = null;
            // Color arrays are fixed per row: five colors for row 0, six for row 1, four for row 2
            // and three for rows 3 and 4. Any later row leaves colors null when it is passed to
            // PieChartEntity.
            if (position == 0) {

                colors = new int[]{context.getResources().getColor(R.color.red),
                        context.getResources().getColor(R.color.barchart_yelow),
                        context.getResources().getColor(R.color.newblue),
                        context.getResources().getColor(R.color.templetstart_bg) ,         //茶色
                        context.getResources().getColor(R.color.huang),          //黄色
                };
            } else if (position == 1) {
                colors = new int[]{context.getResources().getColor(R.color.red),
                        context.getResources().getColor(R.color.barchart_yelow),
                        context.getResources().getColor(R.color.newblue),
                        context.getResources().getColor(R.color.templetstart_bg) ,         //茶色
                        context.getResources().getColor(R.color.huang),          //黄色
                        context.getResources().getColor(R.color.newblue_shen),

                };
            } else if (position == 2) {
                colors = new int[]{context.getResources().getColor(R.color.red),
                        context.getResources().getColor(R.color.barchart_yelow),
                        context.getResources().getColor(R.color.newblue),
                        context.getResources().getColor(R.color.newblue_shen),

                };
            } else if (position == 3||position == 4) {
                colors = new int[]{context.getResources().getColor(R.color.red),
                        context.getResources().getColor(R.color.barchart_yelow),
                        context.getResources().getColor(R.color.newblue),

                };
            }
            ArrayList<PieEntry> yVlueArray =new ArrayList<>();
            // The pattern has no fraction digits, so format rounds to a whole number using
            // DecimalFormat's default half-even mode. For example, "12.6" becomes "13" and "2.5"
            // becomes "2".
            DecimalFormat decimalFormat=new DecimalFormat("######0");

            // Each proformance item yields at most one slice, labelled with the item's name and
            // added in list order.
            for (int i = 0; i < itemInfos.get(position).proformance.size(); i++) {

                // Null or blank totai values are skipped before any parsing.
                if(itemInfos.get(position).proformance.get(i).totai != null && !TextUtils.isEmpty(itemInfos.get(position).proformance.get(i).totai.trim())) {
                    // Only the exact string "0" is skipped, so "0.0" or "0.4" pass this test and
                    // round to a slice of value 0.
                    if (!itemInfos.get(position).proformance.get(i).totai.equals("0")) { //去掉为0的值
                        // The totai string goes through Double.valueOf, then the rounding format,
                        // then Integer.valueOf. A non-numeric totai makes Double.valueOf throw
                        // NumberFormatException.
                        yVlueArray.add(new PieEntry(Integer.valueOf(decimalFormat.format(Double.valueOf(itemInfos.get(position).proformance.get(i).totai))).intValue(),

                                itemInfos.get(position).proformance.get(i).name));
                    }
                }
            }
            ViewHolder viewHolder= (ViewHolder) holder;
            // Passes this row's chart, the slices built above and the position's colors to
            // PieChartEntity, together with 10, the text_color_02 color and OUTSIDE_SLICE.
            PieChartEntity entity = new PieChartEntity(viewHolder.pieChart, yVlueArray, colors
                    , 10, context.getResources().getColor(R.color.text_color_02)
                    , PieDataSet.ValuePosition.OUTSIDE_SLICE);

            // After construction, the center text is set to empty and the legend is turned off
            // through the entity.
            entity.setCenterText("");
            entity.setLegendEnabled(false);
            viewHolder.tvTitle.setText(itemInfos.get(position).name);

        } else {
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * Stores the caller's list reference rather than a copy and redraws every row.
     */
    public void refresh(List<TeamInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Static holder whose two fields ButterKnife.bind fills through
     * UmPersonYearAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content_type)
        TextView tvTitle;
        @BindView(R.id.mPieChart)
        PieChart pieChart;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * 自定义view 的点击事件
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            // Calls the stored listener without a null check, so it must be non-null when this
            // object is constructed.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
