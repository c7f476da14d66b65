/*
 * Shows a list of SaleListInfo entries as checkboxes labelled with each entry's content and lets
 * the user toggle them. Each toggle is written straight back into the list the adapter was given.
 * A checked box stores type "1" and an unchecked one stores "0", so whoever holds that list reads
 * the choices from the same objects. Row clicks are reported by position to an optional
 * OnItemClickListener.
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
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.List;

public class NewCheckingPoputString2Adapter extends BaseRecycleViewAdapter{
    private List<SaleListInfo> saleItemInfos;//列表数据Bean
    private Context context;

    private int thisposition;


    public OnItemClickListener onItemClickListener;

    public NewCheckingPoputString2Adapter(Context context, List<SaleListInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_checking_popup_string, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder my = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {

                    onItemClickListener.onItemClick(position);
                }
            }
        });
        my.rbYes.setText(saleItemInfos.get(position).content);
        // The listener is removed before the checked state is set. Otherwise setChecked on a
        // recycled holder would fire the previous row's listener and overwrite that row's type.
        my.rbYes.setOnCheckedChangeListener(null);
        // Only type "1" shows as checked. null, empty or any other value shows unchecked but is
        // not rewritten until the user toggles the box.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).type) && saleItemInfos.get(position).type.equals("1")) {//已达成
            my.rbYes.setChecked(true);
        } else {
            my.rbYes.setChecked(false);
        }
        // Recreated on each bind so it captures this row's position, which means a toggle always
        // updates the element shown in this holder.
        my.rbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){//是的，已达成
                    saleItemInfos.get(position).type = "1";
                }else{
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


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the new list by reference, so later toggles change the caller's objects.
     */
    public void refresh(List<SaleListInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
