/*
 * Shows a one-week strip of day cells: getItemCount is fixed at 7, and each cell shows an entry's
 * time text and number, with the number highlighted when the entry is today. setDatas supplies the
 * DayBean list and redraws. A cell tap passes its position to the listener if one is set. The list
 * must hold at least 7 entries whenever the strip binds, or get throws IndexOutOfBoundsException,
 * and the initial empty list does not.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ClockInAdapter extends BaseRecycleViewAdapter {

    /**
     * Only stored by its overload; the cell click handler reads mOnItemClickListener instead.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private List<DayBean> itemInfos = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public ClockInAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_clockin, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder vh = (ViewHolder) holder;

        if (itemInfos != null) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }

        ViewGroup.LayoutParams params = vh.itemView.getLayoutParams();
        // Each cell gets an eighth of the screen width left after Util.dip2px(context, 50). With a
        // 1080px screen and 150px from that call, (1080 - 150) / 8 = 116px, integer division
        // dropping the remainder.
        params.width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 50)) / 8;
        vh.itemView.setLayoutParams(params);


        vh.tvRizi.setText(itemInfos.get(position).getTime());

        vh.textView.setText(itemInfos.get(position).getNum());

        // Today's cell is white text on test_option_pre and every other cell is clockin_text on
        // test_option_15; setting both branches keeps a recycled cell from carrying over the other
        // style.
        if (itemInfos.get(position).isToday()) {
            vh.textView.setTextColor(context.getResources().getColor(R.color.white));
            vh.textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_option_pre));
        } else {
            vh.textView.setTextColor(context.getResources().getColor(R.color.clockin_text));
            vh.textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_option_15));
        }

    }


    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return 7;
    }



    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private TextView tvRizi;

        public ViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.tv_week_day);
            tvRizi= (TextView) itemView.findViewById(R.id.tv_rizi);
        }
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }
}
