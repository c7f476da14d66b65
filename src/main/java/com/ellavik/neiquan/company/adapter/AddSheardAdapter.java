/*
 * Lists TeamInfo.Info entries as checkable rows. A row shows its title in red with a checked icon
 * when the entry's isOpen is true, and in grey with an unchecked icon otherwise. Data arrive
 * through setDatas, which passes them to the base adapter, keeps them here and redraws. A row tap
 * reports its position and the type given at construction to the listener set with this class's
 * own OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class AddSheardAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setDatas is called.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    /**
     * Caller-chosen tag returned with every row tap, so one listener can serve several of these
     * lists.
     */
    private int type;
    public AddSheardAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_addsheard,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, final int position) {
        ViewHolder viewHolder = (ViewHolder) v;
        if (itemInfos != null) {
          viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reports the position captured when the row was bound, not the current
                        // adapter position.
                        mOnItemClickListener.onItemClick(position,type);
                    }
                }
            });
        }
        viewHolder.tvContnt.setText(itemInfos.get(position).title);
        // Both branches set both colour and icon, so a recycled row never keeps the look of the
        // row it showed before.
        if (itemInfos.get(position).isOpen) {
            viewHolder.tvContnt.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.check_yes));
        }else {
            viewHolder.tvContnt.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_check_no));
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCheck;
        private TextView tvContnt;
        public ViewHolder( View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvContnt = itemView.findViewById(R.id.tv_content);
        }
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This overload sets the listener that row taps call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped row's position and the adapter's type.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position,int type);
    }

}
