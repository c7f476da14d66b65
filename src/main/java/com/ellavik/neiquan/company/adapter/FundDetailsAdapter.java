/*
 * Binds each TeamInfo.Info from the inherited itemInfos list to an item_fund_details row showing
 * fundName and code. Each bind sets two click handlers: the whole row reports its position to
 * onItemClickListener, and the edit text reports the position with view type 0 to
 * onItemViewClickListener. Both listeners are read when the click happens, so they can be set
 * before or after the list is shown, and a click with no listener set does nothing.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

/**
 * The funds a customer holds: name and code. A tap goes to onItemClick; the edit button reports
 * view type 0.
 */
public class FundDetailsAdapter extends BeanListAdapter<TeamInfo.Info> {
    /**
     * This field is public and also set through setOnItemClickListener, and both routes write the
     * same field.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public FundDetailsAdapter(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        /**
         * viewType tells the owner which control was tapped, and this adapter only ever sends 0,
         * for the edit text.
         */
        void onViewClick(int position, int viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TeamInfo.Info item = itemInfos.get(position);
        ((ViewHolder) holder).tvName.setText(item.fundName);
        ((ViewHolder) holder).tvCode.setText(item.code);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ((ViewHolder) holder).tvEdit.setOnClickListener(new View.OnClickListener() {
            // Because the edit text has its own click handler, it takes the tap, so a tap on it
            // does not also fire the row handler.
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCode, tvEdit;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvCode = view.findViewById(R.id.tv_code);
            tvEdit = view.findViewById(R.id.tv_edit);
        }
    }
}
