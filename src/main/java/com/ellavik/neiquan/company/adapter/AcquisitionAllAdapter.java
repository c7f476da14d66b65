/*
 * Shares the customer look with AcquisitionAddAdapter by calling its bindCustomer, and leaves both
 * taps to the owning screen. The row tap goes to onItemClickListener and the delete button to
 * onItemViewClickListener, each with the position the row was bound at. A listener that is not set
 * turns its tap into nothing.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

/**
 * Customers chosen for a marketing package. A row tap goes to onItemClick1; the delete button
 * reports view type 12.
 */
public class AcquisitionAllAdapter extends BeanListAdapter<TeamInfo.UserTarget> {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private String type;

    public AcquisitionAllAdapter(Context context) {
        super(context);
    }

    /**
     * The second constructor also keeps a type string.
     */
    public AcquisitionAllAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acquisition_all, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Binding goes through AcquisitionAddAdapter.bindCustomer, so any change there to how age,
        // sex or avatar show affects this list too.
        AcquisitionAddAdapter.bindCustomer(context, itemInfos.get(position), viewHolder.ivAvatar, viewHolder.tvName, viewHolder.tvAge, viewHolder.tvSex);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a row tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // 12 is the view type reported for delete, apart from the 0 that
                    // AcquisitionAddAdapter reports for add.
                    onItemViewClickListener.onViewClick(position, 12);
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

    /**
     * Same view ids as the add row, with tv_delete in place of tv_add.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName, tvAge, tvSex, tvDelete;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvAge = view.findViewById(R.id.tv_age);
            tvSex = view.findViewById(R.id.tv_sex);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
