/*
 * Shows a list of TeamListInfo.Type entries as checkboxes labelled with each entry's proposalInfo,
 * and keeps each entry's type string in step with its box, "1" for checked and "0" for unchecked.
 * The list given to the constructor or to refresh is the one read and written, so toggles change
 * those objects in place. Row taps are passed by index to an optional OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.List;

public class NewCheckingPoputStringAdapter extends BaseRecycleViewAdapter {

    /**
     * Backing list; checkbox toggles write straight into these objects, and refresh swaps it for
     * another list.
     */
    private List<TeamListInfo.Type> saleItemInfos;
    private Context context;

    private int thisposition;

    /**
     * Optional; while it is null, row taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NewCheckingPoputStringAdapter(Context context, List<TeamListInfo.Type> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_new_checking_popup_string, parent,
                false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NewCheckingPoputStringAdapter.this.onItemClickListener != null) {
                    NewCheckingPoputStringAdapter.this.onItemClickListener.onItemClick(position);
                }
            }
        });
        vh.rbYes.setText(saleItemInfos.get(position).proposalInfo);
        // The listener is cleared first because this holder may be recycled from another row, and
        // calling setChecked with the old listener attached would write this row's state into the
        // entry at the old row's position.
        vh.rbYes.setOnCheckedChangeListener(null);
        // Only the exact string "1" checks the box; null, empty, "0" or any other value leaves it
        // unchecked.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).type)) {
            if (saleItemInfos.get(position).type.equals("1")) {
                vh.rbYes.setChecked(true);
            } else {
                vh.rbYes.setChecked(false);
            }
        } else {
            vh.rbYes.setChecked(false);
        }
        // Attached after the initial state is set, so only user toggles reach the model; for
        // example, unchecking the third row stores "0" in the third entry's type.
        vh.rbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    saleItemInfos.get(position).type = "1";
                } else {
                    saleItemInfos.get(position).type = "0";
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox rbYes;

        public ViewHolder(View view) {
            super(view);
            rbYes = (CheckBox) view.findViewById(R.id.radio_yeji_yes);
        }
    }

    /**
     * Replaces the backing list and redraws every row from the new entries' type values.
     */
    public void refresh(List<TeamListInfo.Type> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

}
