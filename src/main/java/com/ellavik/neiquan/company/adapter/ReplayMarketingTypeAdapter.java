/*
 * Draws a horizontal strip of selectable title tabs from TeamListInfo.ResponseInfoBean items. Each
 * tab is styled by its isCheck flag and its place in the strip: the first uses left-edge
 * drawables, the last uses right-edge drawables, and the ones in between use plain styles. Nothing
 * in the adapter changes isCheck. The caller updates the flags and then calls refresh() or
 * refresh(list) to redraw. Taps go to the shared OnItemClickListener with the view and its
 * position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

public class ReplayMarketingTypeAdapter extends RecyclerView.Adapter {
    private String Sort;
    private String id;
    private String cusId;
    private String studyType;

    private boolean isNor=false;

    private OnItemClickListener mOnItemClickListener;


    private Context context;
    /**
     * Stays null until refresh(list) is called, so that call must come before the RecyclerView
     * asks for the item count.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;


    public ReplayMarketingTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.item_replaymarketing_type, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder villageHolder = (ViewHolder) holder;
        // Null entries are allowed, and no text or style is bound for them.
        final TeamListInfo.ResponseInfoBean mInfo = saleItemInfos.get(position);
        if (mInfo != null) {
            villageHolder.groupName.setText(mInfo.title);
            // Position 0 is tested first. In a one-item list the only tab therefore gets the
            // left-edge style, never the right-edge one.
            if (position==0){
                if (mInfo.isCheck) {
                    villageHolder.groupName.setTextColor(context.getResources().getColor(R.color.white));
                    villageHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.bg_um_gray_pre_blue));
                } else {
                    villageHolder.groupName.setTextColor(context.getResources().getColor(R.color.dark_black));
                    villageHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.bg_um_gray_nor_left));
                }
            }else if (position==saleItemInfos.size()-1){
                if (mInfo.isCheck) {
                    villageHolder.groupName.setTextColor(context.getResources().getColor(R.color.white));
                    villageHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.bg_um_gray_pre_right_blue));
                } else {
                    villageHolder.groupName.setTextColor(context.getResources().getColor(R.color.dark_black));
                    villageHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.bg_um_gray_nor_right_blue));
                }
            }else {
                if (mInfo.isCheck) {
                    villageHolder.groupName.setTextColor(context.getResources().getColor(R.color.white));
                    // A selected middle tab gets a solid color background, which replaces any
                    // drawable left on a recycled holder.
                    villageHolder.groupName.setBackgroundColor(context.getResources().getColor(R.color.color3b97fb));
                } else {
                    villageHolder.groupName.setTextColor(context.getResources().getColor(R.color.dark_black));
                    villageHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.bg_um_gray_nor_blue));
                }
            }
            villageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is the one captured at bind time and is handed straight to
                        // the listener.
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }




    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView count;
        public TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Swaps in the caller's list reference and redraws every tab.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
    /**
     * Redraws without a new list. Use it after changing isCheck on items already held.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
