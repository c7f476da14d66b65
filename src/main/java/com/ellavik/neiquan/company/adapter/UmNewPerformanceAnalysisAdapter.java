/*
 * Renders a ranked list of TeamInfo.UserTarget entries, one row per person. Each bind picks which
 * four figures fill the value columns. It then shows either a UM name with a level tag or a name
 * with a team-leader line. The first three positions are marked with images and the rest with
 * their 1-based rank as text. Data arrives through refresh, and a row tap is forwarded to
 * onItemClickListener with the bound position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.widget.PageRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UmNewPerformanceAnalysisAdapter extends RecyclerView.Adapter {
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;
    private PageRecyclerView.PageAdapter myAdapter = null;

    public UmNewPerformanceAnalysisAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_um_performance_analysis_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Set again on every bind so a recycled holder reports its current position; with no
        // listener set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // An empty list skips binding and only logs; otherwise position must lie within itemInfos.
        if (itemInfos != null && itemInfos.size() > 0) {
            // study figures when present, otherwise performance figures
            if (!TextUtils.isEmpty(itemInfos.get(position).monStudyTime) && !TextUtils.isEmpty(itemInfos.get(position).reSize)) {
                // Both monStudyTime and reSize must be non-empty for this branch. For example,
                // monStudyTime "12" with reSize "" falls to the else branch, and the same four
                // TextViews show proformanceRatio, monthProformance, monthNumber and ratio
                // instead.
                viewHolder.tvDaCHenglV.setText(itemInfos.get(position).monStudyTime);
                viewHolder.tvBaoFei.setText(itemInfos.get(position).reSize);
                viewHolder.tvJianShu.setText(itemInfos.get(position).modularSize);
                viewHolder.tvPoLingLV.setText(itemInfos.get(position).studyscheduleSize);
            } else {
                viewHolder.tvDaCHenglV.setText(itemInfos.get(position).proformanceRatio);
                viewHolder.tvBaoFei.setText(itemInfos.get(position).monthProformance);
                viewHolder.tvJianShu.setText(itemInfos.get(position).monthNumber);
                viewHolder.tvPoLingLV.setText(itemInfos.get(position).ratio);
            }

            // A non-empty umName shows the level tag and blanks tvTiName. Otherwise the row shows
            // name, with 组长： and tlNname below it, and GONE removes the level tag from the layout
            // entirely.
            if (!TextUtils.isEmpty(itemInfos.get(position).umName)) {
                viewHolder.tvLevel.setVisibility(View.VISIBLE);
                viewHolder.tvName.setText(itemInfos.get(position).umName);
                viewHolder.tvTiName.setText("");
            } else {
                viewHolder.tvName.setText(itemInfos.get(position).name);
                viewHolder.tvTiName.setText("组长：" + itemInfos.get(position).tlNname);
                viewHolder.tvLevel.setVisibility(View.GONE);
            }

            // Positions 0, 1 and 2 use the number_one, number_tow and number_three images; later
            // rows show position + 1 as text, so position 3 shows 4. Each branch sets both
            // visibilities because a recycled holder may still carry the other state.
            if (position == 0) {
                viewHolder.ivNumber.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_one));
                viewHolder.ivNumber.setVisibility(View.VISIBLE);
                viewHolder.textView.setVisibility(View.GONE);
            } else if (position == 1) {
                viewHolder.ivNumber.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_tow));
                viewHolder.ivNumber.setVisibility(View.VISIBLE);
                viewHolder.textView.setVisibility(View.GONE);
            } else if (position == 2) {
                viewHolder.ivNumber.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_three));
                viewHolder.ivNumber.setVisibility(View.VISIBLE);
                viewHolder.textView.setVisibility(View.GONE);
            } else {
                // INVISIBLE hides the image but keeps its space in the row, unlike GONE.
                viewHolder.ivNumber.setVisibility(View.INVISIBLE);
                viewHolder.textView.setVisibility(View.VISIBLE);
                viewHolder.textView.setText((position + 1) + "");
            }
        } else {
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list set by refresh, or the initial empty list.
        return itemInfos.size();
    }

    /**
     * item单击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * item子控件单击事件点击事件接口
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(UmNewPerformanceAnalysisAdapter.OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Stores the given list by reference and calls notifyDataSetChanged, so every visible row is
     * rebound from it.
     */
    public void refresh(List<TeamInfo.UserTarget> Infos) {
        this.itemInfos = Infos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.level)
        TextView tvLevel;
        @BindView(R.id.tv_tlName)
        TextView tvTiName;

        @BindView(R.id.iv_number)
        ImageView ivNumber;
        @BindView(R.id.answer_item_tv)
        TextView textView;

        @BindView(R.id.tv_dachenglv)
        TextView tvDaCHenglV;
        @BindView(R.id.tv_polinlv)
        TextView tvPoLingLV;
        @BindView(R.id.tv_baofei)
        TextView tvBaoFei;
        @BindView(R.id.tv_jianshu)
        TextView tvJianShu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click with the position and viewtype fixed at construction; the given listener
     * must be non-null.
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
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
