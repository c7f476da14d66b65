/*
 * Adapts a list of StringListInfo.ResponseInfoBean to a RecyclerView, with each row showing the
 * item's name in a single TextView inflated from item_lv. Rows whose answer is "1" are drawn in
 * the red colour and all others in dark black. A row tap passes its adapter position to an
 * optional OnItemClickListener. refresh swaps in a new list and redraws every row.
 */
package com.ellavik.neiquan.company.activity;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.StringListInfo;

import java.util.List;

public class StringListAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * The list is held by reference and must be non-null, because getItemCount calls size() on it.
     */
    private List<StringListInfo.ResponseInfoBean> saleItemInfos;
    public OnItemClickListener onItemClickListener;

    public StringListAdapter(Context context, List<StringListInfo.ResponseInfoBean> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lv, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewHolder itemHolder = (ViewHolder) holder;

        // A new listener is attached on each bind and captures the position at which the row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until setOnItemClickListener has supplied a listener.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // The isEmpty check also covers a null answer, so equals is called only on text. Both
        // branches set a colour because holders are recycled, and without the else branch a reused
        // row would keep an earlier red.
        if(!TextUtils.isEmpty(saleItemInfos.get(position).answer)&&saleItemInfos.get(position).answer.equals("1")){
            itemHolder.groupName.setTextColor(context.getResources().getColor(R.color.newred));
        }else {
            itemHolder.groupName.setTextColor(context.getResources().getColor(R.color.dark_black));
        }
        itemHolder.groupName.setText(saleItemInfos.get(position).name);

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.item_buymeal_day);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces the list reference and rebinds every visible row.
     */
    public void refresh(List<StringListInfo.ResponseInfoBean> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
