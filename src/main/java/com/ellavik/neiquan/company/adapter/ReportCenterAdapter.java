/*
 * Lists SaleInfo rows in a swipe-menu RecyclerView, each showing a title, a smoothed line chart of
 * its points and two summary labels. Those labels are the mean and the sum of at most the last
 * five Y values. Rows come from the constructor or from refresh, and every chart shares one list
 * of X-axis labels. The chart is configured first, and a single-point series then gets a fixed
 * 0–100 viewport instead of the computed one.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

@SuppressWarnings("deprecation")
public class ReportCenterAdapter extends SwipeMenuAdapter<ReportCenterAdapter.DefaultViewHolder> {
    private Context context;
    private List<SaleInfo> saleListInfoList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private boolean hideInto;
    /**
     * X-axis labels shared by every row's chart; the one-argument constructor leaves this list
     * empty.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    public ReportCenterAdapter(Context context) {
        this.context = context;
    }

    public ReportCenterAdapter(Context context, List<SaleInfo> saleListInfoList, List<AxisValue> axisXValues) {
        this.context = context;
        this.saleListInfoList = saleListInfoList;
        this.mAxisXValues = axisXValues;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_reportcenter, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        if (saleListInfoList != null) {
            // Calculation is switched back on first because a recycled holder may have had it
            // turned off by an earlier single-point row.
            holder.lineChart.setViewportCalculationEnabled(true);
            initLineChart(holder.lineChart, saleListInfoList.get(position).pointValues);
            // A lone point would otherwise get a degenerate computed range, so calculation is
            // disabled and a fixed viewport is set instead.
            if (saleListInfoList.get(position).pointValues.size() == 1) {
                holder.lineChart.setViewportCalculationEnabled(false);
                resetViewport(holder.lineChart, saleListInfoList.get(position).pointValues);
            }
            holder.content.setText(saleListInfoList.get(position).title);

            DecimalFormat decimalFormat = new DecimalFormat("######0.0");
            double value = 0;
            double _value;
            double average;
            // For more than five points only the last five are summed; for example, Y values 1–6
            // give 2+3+4+5+6 = 20 and an average of 4.0. Five or fewer points are all used.
            if (saleListInfoList.get(position).pointValues.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    _value = saleListInfoList.get(position).pointValues.get(saleListInfoList.get(position)
                            .pointValues.size() - 1 - i).getY();
                    value += _value;
                }
                average = value / 5;
            } else {
                for (int i = 0; i < saleListInfoList.get(position).pointValues.size(); i++) {
                    _value = saleListInfoList.get(position).pointValues.get(i).getY();
                    value += _value;
                }
                // With an empty point list this divides zero by zero, which yields NaN.
                average = value / saleListInfoList.get(position).pointValues.size();
            }
            decimalFormat.format(average);

            holder.value.setText("近五日均值：" + decimalFormat.format(average));
            // The total is the raw double sum, so it prints as, for example, 20.0, without going
            // through the formatter.
            holder.total.setText("近五日合计：" + value);
        }
    }

    @Override
    public int getItemCount() {
        return saleListInfoList.size();
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {
        private TextView content, total, value;
        private LineChartView lineChart;

        public DefaultViewHolder(View view) {
            super(view);
            lineChart = (LineChartView) view.findViewById(R.id.line_chart);
            content = (TextView) view.findViewById(R.id.reportcenter_content);
            total = (TextView) view.findViewById(R.id.reportcenter_total);
            value = (TextView) view.findViewById(R.id.reportcenter_meanvalue);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Swaps in a new list reference and redraws every row.
     */
    public void refresh(List<SaleInfo> datas) {
        this.saleListInfoList = datas;
        notifyDataSetChanged();
    }

    /**
     * Builds a filled, curved, labelled line in the red33 colour with circle points, and adds a
     * bottom axis with the shared labels and a left axis.
     */
    private void initLineChart(LineChartView lineChartView, List<PointValue> mPointValues) {

        Line line = new Line(mPointValues).setColor(context.getResources().getColor(R.color.red33));
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);
        line.setStrokeWidth(1);
        line.setFilled(true);
        line.setHasLabels(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setPointRadius(4);
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelTextSize(10);
        data.setValueLabelsTextColor((context.getResources().getColor(R.color.red33)));


        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(false);
        axisX.setTextColor(Color.parseColor("#D6D6D9"));
        axisX.setTextSize(8);
        axisX.setMaxLabelChars(6);
        axisX.setValues(mAxisXValues);
        data.setAxisXBottom(axisX);
        axisX.setHasLines(true);

        Axis axisY = new Axis();
        axisY.setName("");
        axisY.setTextSize(11);
        axisY.setHasLines(true);
        axisY.setMaxLabelChars(5);
        data.setAxisYLeft(axisY);
        lineChartView.setInteractive(true);
        lineChartView.setZoomType(ZoomType.HORIZONTAL);
        // The maximum zoom scales with the point count; for example, 12 points give 2.0.
        lineChartView.setMaxZoom(mPointValues.size() / 6f);//最大放大比例
        lineChartView.setZoomEnabled(false);
        lineChartView.setLineChartData(data);
        lineChartView.setVisibility(View.VISIBLE);

        // The view initially spans x from 0 to 6 and keeps the vertical range from the maximum
        // viewport.
        Viewport porV = new Viewport(lineChartView.getMaximumViewport());
        porV.left = 0;//X轴起始点
        porV.right = 6;//终止点
        lineChartView.setCurrentViewport(porV);
    }

    /**
     * Fixes both the maximum and the current viewport to Y 0–100 and X 0 to the point count. A
     * single point therefore sits in an X range of 0 to 1.
     */
    private void resetViewport(LineChartView lineChartView, List<PointValue> mPointValues) {
        // Reset viewport height range to (0,100)
        final Viewport v = new Viewport(lineChartView.getMaximumViewport());
        v.bottom = 0;
        v.top = 100;
        v.left = 0;
        v.right = mPointValues.size();
        lineChartView.setMaximumViewport(v);
        lineChartView.setCurrentViewport(v);
    }
}
