/*
 * Shows one icon per TrackInfo in the given list, drawing each icon's background from the item's
 * isCheck flag and hiding the trailing divider on the last row. A tap on an icon goes to the
 * optional OnItemClickListener with the tapped view and its position. The list is held as passed,
 * so a caller that changes it or its isCheck flags must notify the adapter before the backgrounds
 * redraw.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TrackInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

public class NewTraingItemAdapter extends RecyclerView.Adapter{


    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Must be non-null, because getItemCount and binding read it directly.
     */
    private List<TrackInfo>saleItemInfos;

    public  NewTraingItemAdapter(Context context,List<TrackInfo> mSaleItemInfos){
        this.context = context;
        this.saleItemInfos = mSaleItemInfos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_traing_bottom,parent,false );
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder)holder;
        vh.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at tap time, so it may be set after the rows are bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(vh.type, position);
                }
            }
        });
        // Checked items get test_radio_white and all other items get test_radio_nor, set on every
        // bind so reused views lose the old state.
        if (saleItemInfos.get(position).isCheck){
            vh.type.setBackground(context.getResources().getDrawable(R.drawable.test_radio_white));
        }else {
            vh.type.setBackground(context.getResources().getDrawable(R.drawable.test_radio_nor));
        }
        // With three items, positions 0 and 1 keep the divider's space as INVISIBLE, while
        // position 2 gives it up with GONE.
        if (position == saleItemInfos.size()-1){
            vh.view.setVisibility(View.GONE);
        }else {
            vh.view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView type;
        private  View  view;
        public ViewHolder(View view ){
            super(view);
            type = (ImageView)view.findViewById(R.id.iv_type);
            this.view = view.findViewById(R.id.item_view);
        }
    }
}
