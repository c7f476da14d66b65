/*
 * Shows a list of DataProduct records, one row each, with title, start time, score and a nested
 * vertical list of that record's skillList. A VerificationAndImprovementDetailsAdapter feeds the
 * nested list. Data arrives through refresh, which swaps the list reference and redraws every row.
 * A row tap reports the bound adapter position to the OnItemClickListener when one is set. Binding
 * needs ViewHolder rows made by onCreateViewHolder, because onBindViewHolder casts to that type.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class VerificationAndImprovementAdapter extends RecyclerView.Adapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until refresh supplies data.
     */
    private List<UserFindInfo.DataProduct> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Only the details adapter of the most recently bound row is kept here, because every bind
     * overwrites it.
     */
    private VerificationAndImprovementDetailsAdapter verificationAndImprovementDetailsAdapter;

    public VerificationAndImprovementAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_verificationandimprovement, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The click listener is replaced on every bind and captures that bind's position. A
        // recycled row therefore reports the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // RecyclerView asks only for positions below getItemCount, which is the list size, so
        // get(position) stays in range while the list is non-null.
        if (itemInfos != null) {
            Log.e("tag", "item==null" + itemInfos.size());
            UserFindInfo.DataProduct item = itemInfos.get(position);
            ((ViewHolder) holder).tvTime.setText("起始时间：" + item.time);
            ((ViewHolder) holder).tvTitle.setText(item.title);
            ((ViewHolder) holder).tvGrade.setText(item.number + "分");
            // The nested list's layout manager is set up again on each bind, because a recycled
            // holder keeps whatever the previous item left on it.
            XRecyclerUtil.initRecyclerViewLinear(context, ((ViewHolder) holder).recyclerView, 1);
            // A fresh nested adapter per bind means a recycled row never shows the skills of the
            // item it held before.
            verificationAndImprovementDetailsAdapter = new VerificationAndImprovementDetailsAdapter(context);
            ((ViewHolder) holder).recyclerView.setAdapter(verificationAndImprovementDetailsAdapter);
            // The skill list is handed over by reference. The nested adapter's refresh stores it
            // and redraws its rows.
            verificationAndImprovementDetailsAdapter.refresh(item.skillList);

        } else {
            Log.d("tag", "item==null");
        }


    }

    @Override
    public int getItemCount() {
        // The row count is exactly the current list's size.
        return itemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The fields stay package-visible so the ViewBinding class can assign them. ButterKnife.bind
     * in the constructor fills them once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.xrecyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.tv_grade)
        TextView tvGrade;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Forwards a fixed position and viewtype to the listener given at construction. onClick calls
     * that listener without a null check, so it must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;

        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,
                                int position,
                                int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    /**
     * Stores the caller's list itself, not a copy, and then has every visible row rebound against
     * it.
     */
    public void refresh(List<UserFindInfo.DataProduct> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }

}
