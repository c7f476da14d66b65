/*
 * Shows a list of BuyMealInfo titles, one text row each, and reports taps by position. The list
 * passed to the constructor is kept and read on every bind. Each row's tap listener is set when
 * the row is bound and forwards that position to the listener registered through
 * setOnItemClickListener, if one is registered.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.BuyMealInfo;

import java.util.ArrayList;
import java.util.List;

public class MealDetailsSubMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, which getItemCount and
     * onBindViewHolder then read.
     */
    private List<BuyMealInfo> saleListInfoList=new ArrayList<>();
    private MealDetailsTwoAdapter mealDetailsTwoAdapter;

    public MealDetailsSubMenuAdapter(Context context, List<BuyMealInfo> saleListInfoList) {
        this.context=context;
        this.saleListInfoList = saleListInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mealdetailssubmenu,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv.setText(saleListInfoList.get(position).title);
        // A new listener is made on each bind with that bind's position, so a recycled row reports
        // the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleListInfoList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.item_mealdetails_tv);
        }

        @Override
        public void onClick(View v) {


        }
    }


    /**
     * The listener that row taps consult, set only through setOnItemClickListener.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener
                                               mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    //条目点击监听接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
