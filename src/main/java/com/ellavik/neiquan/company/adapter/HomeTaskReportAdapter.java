/*
 * Shows one row per TeamInfo.ResponseInfoBean, each with the item's title and a ring chart of its
 * completion rate. refresh or setDatas replace the list and redraw every row. onBindViewHolder
 * turns the rate string, a fraction, into a whole percent, picks red below 100 and green at or
 * above, builds the hellocharts slices and hands them to HolePieChartEntity together with the
 * chart view. The click listener fields and ViewClikListener only forward a position and view type
 * to whoever is registered.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.PieEntry;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.HolePieChartEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 任务上报适配器
 */
public class HomeTaskReportAdapter extends BaseRecycleViewAdapter {


    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; refresh and setDatas replace
     * the reference with the caller's list rather than copying it.
     */
    private List<TeamInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public HomeTaskReportAdapter(Context context) {
        this.context = context;
    }


    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    public interface OnItemClickListener {
        void onItemClick1(int positon, String inttype);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_taskreport, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The pattern has no decimal places, so format rounds the scaled rate to a whole number
        // using DecimalFormat's default half-even rounding.
        DecimalFormat df = new DecimalFormat("######0");

        if (itemInfos != null) {
            holder.tvLabel.setText(itemInfos.get(position).title.toString());

            // Items without a rate get only their title set; their chart view is hidden.
            if (itemInfos.get(position).rate != null) {
                holder.pieChartView.setVisibility(View.VISIBLE);
                int rate;
                int[] color;
                ArrayList<PieEntry> recruitList = new ArrayList<>();

                // rate arrives as a fraction in text: "0.856" becomes 85.6, formats to "86" and
                // parses to 86, while "1.2" gives 120. A non-numeric string throws here.
                rate = Integer.valueOf(df.format(Double.valueOf(itemInfos.get(position).rate) * 100));
                // Below 100 percent the filled colour is red, otherwise green; the second colour,
                // white, fills the remainder.
                if (rate < 100) {
                    color = new int[]{context.getResources().getColor(R.color.newred), context.getResources().getColor(R.color.white)};

                } else {
                    color = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.white)};

                }


                recruitList.add(new PieEntry(rate, ""));
                recruitList.add(new PieEntry(100 - rate, ""));

                List<SliceValue> mPieDatas;
                mPieDatas = new ArrayList<>();
                // The slices always total 100: at 0 or less one white slice fills the ring, at 100
                // or more one filled slice does, and 86 gives 86 filled plus 14 white. Clamping
                // here keeps a negative slice out when the rate is above 100.
                if (rate <= 0) {
                    SliceValue  rateValue = new SliceValue(100, color[1]);
                    mPieDatas.add(rateValue);
                } else if (rate >= 100) {
                    SliceValue value1 = new SliceValue(100, color[0]);
                    mPieDatas.add(value1);
                } else {
                    SliceValue value1 = new SliceValue(rate, color[0]);
                    SliceValue value2 = new SliceValue(100 - rate, color[1]);
                    mPieDatas.add(value1);
                    mPieDatas.add(value2);
                }


                // Receives the raw rate string rather than the rounded percent, together with the
                // filled colour.
                HolePieChartEntity holePieChartEntity = new HolePieChartEntity(holder.pieChartView, mPieDatas, itemInfos.get(position).rate
                        , color[0]);

                // The center text is the rounded percent without a sign, e.g. "86", drawn in the
                // filled colour.
                holePieChartEntity.setCenterText(rate + "", color[0]);


            } else {
                holder.pieChartView.setVisibility(View.INVISIBLE);
            }
        }


    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * The fields are filled by the ViewHolder_ViewBinding class through ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvLabel;

        @BindView(R.id.mPieChart)
        PieChartView pieChartView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Click handler that reports a fixed position and view type to the listener it was built with;
     * that listener must be non-null by the time the view is clicked.
     */
    class ViewClikListener implements View.OnClickListener {

        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Keeps the given list itself, so later edits to it appear after the next notify.
     */
    public void refresh(List<TeamInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The raw list must hold TeamInfo.ResponseInfoBean items, because binding reads title and rate
     * from them; the base class receives the list before this adapter keeps it and redraws.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
