/*
 * Shows a fixed row of 5 score cells, each displaying only an entry's number, highlighted when the
 * entry is today. A scale-in animation plays on a cell each time it is attached to the window.
 * setDatas supplies the DayBean list and redraws, and a cell tap passes its position to the
 * listener if one is set. The list must hold at least 5 entries whenever the row binds, since
 * getItemCount ignores its size.
 */
package com.ellavik.neiquan.company.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.widget.ScaleInAnimation;

import java.util.ArrayList;
import java.util.List;

public class ClockInPingFenAdapter extends BaseRecycleViewAdapter {

    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private List<DayBean> itemInfos = new ArrayList<>();

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * One instance serves every cell; addAnimation starts the animators it returns for each cell's
     * view.
     */
    private ScaleInAnimation mSelectAnimation = new ScaleInAnimation();

    public ClockInPingFenAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_clockin, parent, false));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Runs on every attach, so a cell that is detached and attached again animates again.
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)){
            // Each animator runs for 300 ms; setDuration returns the animator itself, so start is
            // called on it directly.
            anim.setDuration(300).start();
            anim.setInterpolator(new LinearInterpolator());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder vh = (ViewHolder) holder;

        if (itemInfos!=null){
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }

        ViewGroup.LayoutParams params = vh.itemView.getLayoutParams();
        // Cells get a sixth of the screen width left after Util.dip2px(context, 50). With a 1080px
        // screen and 150px from that call, (1080 - 150) / 6 = 155px.
        params.width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 50)) / 6;
        vh.itemView.setLayoutParams(params);


        // The item_clockin layout is shared with ClockInAdapter; this row hides its time label and
        // shows only the number.
        vh.tvRizi.setVisibility(View.GONE);
        vh.textView.setText(itemInfos.get(position).getNum());
        // Both branches set color and background, so a recycled cell does not keep the other
        // state's style.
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
        return 5;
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
            tvRizi = (TextView) itemView.findViewById(R.id.tv_rizi);
        }
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }
}
