/*
 * Renders one group's videos, each row showing a name, a cover image and a duration from
 * TeamInfo.UserTarget entries handed in through setDatas. The type given to the constructor is
 * stored once and sent back with the row position on every tap, which lets the parent tell groups
 * apart. Checked entries get a highlight text color.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class HiClassListPositionAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private OnItemClickListener mOnItemClickListener;

    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private int type;

    public HiClassListPositionAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HiClassListPositionAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hi_class_position, parent, false));
    }

    /**
     * The name and the duration each have two sources, and the later source wins when both are
     * present because it overwrites the text set just before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, type);
                    }
                }
            });
            if (itemInfos.get(position).isCheck) {
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            } else {
                viewHolder.tvName.setTextColor(viewHolder.defaultNameColors);
            }
            viewHolder.tvName.setText("");
            viewHolder.tvTime.setText("");
            // title is applied after videoName, so an entry with both shows the title.
            if (!TextUtils.isEmpty(itemInfos.get(position).videoName)) {
                viewHolder.tvName.setText(itemInfos.get(position).videoName);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                viewHolder.tvName.setText(itemInfos.get(position).title);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).cover_url)) {
                GlideUtil.glideImgRoundInt(context,itemInfos.get(position).cover_url,viewHolder.ivContent,8);
            } else {
                viewHolder.ivContent.setImageDrawable(null);
            }

            // A value containing a colon is shown as given. Any other value is parsed with
            // Long.valueOf and formatted by TimeUtil.generateFenTime, so it must be digits or a
            // NumberFormatException is thrown.
            if (!TextUtils.isEmpty(itemInfos.get(position).videoDuration)) {
                if(itemInfos.get(position).videoDuration.contains(":")) {
                    viewHolder.tvTime.setText(itemInfos.get(position).videoDuration + "时长");
                } else {
                    viewHolder.tvTime.setText(TimeUtil.generateFenTime(Long.valueOf(itemInfos.get(position).videoDuration)) + "时长");

                }
            }

            // timelength is handled the same way and, because it is applied second, replaces any
            // text set from videoDuration.
            if (!TextUtils.isEmpty(itemInfos.get(position).timelength)) {
                if(itemInfos.get(position).timelength.contains(":")) {
                    viewHolder.tvTime.setText(itemInfos.get(position).timelength + "时长");
                } else {
                    viewHolder.tvTime.setText(TimeUtil.generateFenTime(Long.valueOf(itemInfos.get(position).timelength)) + "时长");

                }
            }
        }
    }


    /**
     * The row count follows the size of the list last passed to setDatas.
     */
    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * Only stores the SalePositionAdapter listener; taps go to the listener set through the
     * overload below.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int type);
    }

    /**
     * Looks up its three views by ID once, when the holder is created, so binding does no view
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivContent;
        private TextView tvTime;
        private ColorStateList defaultNameColors;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_className);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            defaultNameColors = tvName.getTextColors();

            ivContent = (ImageView) itemView.findViewById(R.id.avatar);
        }
    }
}
