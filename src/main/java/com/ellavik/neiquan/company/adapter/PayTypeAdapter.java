/*
 * Shows payment options from a list of TopicInfo.Menu as item_paytype cards. Each card has a name,
 * a price, an optional corner label and a selected state. Each bind reads the entry's check flag
 * to choose the background and the corner marker, so the selection lives in the data and not in
 * the adapter. After changing check, a caller must call refresh or a notify method to redraw. Taps
 * on a card go to the OnItemClickListener with the view and the position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Held by reference from the constructor or from refresh. Null entries are allowed, and such a
     * row keeps whatever it showed last.
     */
    private List<TopicInfo.Menu> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;



    public PayTypeAdapter(Context context, List<TopicInfo.Menu> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paytype, parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        final TopicInfo.Menu saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            viewHolder.title.setText(saleItemInfo.name);
            viewHolder.tvPrice.setText(saleItemInfo.price);
            // The corner icon and text are shown together only for a non-empty connerMark.
            // Otherwise both are hidden, so a recycled card drops an old label.
            if(!TextUtils.isEmpty(saleItemInfo.connerMark)){
                viewHolder.tvLeft.setText(saleItemInfo.connerMark);
                viewHolder.ivLeft.setVisibility(View.VISIBLE);
                viewHolder.tvLeft.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ivLeft.setVisibility(View.GONE);
                viewHolder.tvLeft.setVisibility(View.GONE);
            }
            // check chooses one of two backgrounds, and the corner marker is shown only for a
            // checked entry.
            if(saleItemInfo.check){
                viewHolder.linear.setBackground(context.getResources().getDrawable(R.drawable.bg_10_red_fen));
                viewHolder.ivJiao.setVisibility(View.VISIBLE);
            }else{
                viewHolder.linear.setBackground(context.getResources().getDrawable(R.drawable.bg_10_divider_whith));
                viewHolder.ivJiao.setVisibility(View.GONE);
            }
            // Only the rl layout reacts to taps. The reported position is the one captured at bind
            // time, and nothing happens while no listener is set.
            viewHolder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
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

    /**
     * Looks up its views once with findViewById in the constructor, so every later bind reuses
     * them. tvLeft comes from tv_youhui_tex.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title,tvPrice;
        private ImageView ivJiao;
        private RelativeLayout linear;
        private ImageView ivLeft;
        private TextView tvLeft;

        public ViewHolder(View view) {
            super(view);
            linear = (RelativeLayout)view.findViewById(R.id.rl);
            title = (TextView)view.findViewById(R.id.tv_title);
            tvPrice = (TextView)view.findViewById(R.id.tv_price);
            ivJiao = (ImageView) view.findViewById(R.id.iv_jiaobiao);
            ivLeft = (ImageView) view.findViewById(R.id.iv_left);
            tvLeft = (TextView) view.findViewById(R.id.tv_youhui_tex);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Swaps in the new list without copying it and redraws all cards, which also applies changed
     * check flags.
     */
    public void refresh(List<TopicInfo.Menu> infoList) {
        this.saleItemInfos = infoList;
        notifyDataSetChanged();
    }
}
