/*
 * Shows a short list of name/value pairs inside one row of an outer adapter, which passes its own
 * row index and a column code in the constructor. A tap on any entry reports that outer row index
 * and column code rather than the entry's own position, so the outer adapter can tell which row
 * and column was touched. The number of visible entries is capped by the user's identity.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.List;

public class PerformanceStringListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamListInfo.Type> saleItemInfos;
    public OnItemClickListener onItemClickListener;
    /**
     * Column code echoed back unchanged on every tap.
     */
    private String type;
    /**
     * Row index in the outer list, reported on tap in place of this list's own position.
     */
    private int thisposition;
    /**
     * "1" raises the visible cap to six, the same as a stored "TSR" identity.
     */
    private String userType;

    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }


    public PerformanceStringListAdapter(Context context, List<TeamListInfo.Type> saleItemInfos, String type, int thisposition) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.type = type;
        this.thisposition = thisposition;
    }

    public PerformanceStringListAdapter(Context context, List<TeamListInfo.Type> saleItemInfos, String type, int thisposition, String userType) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.type = type;
        this.thisposition = thisposition;
        this.userType = userType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_performance_string, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Every entry reports the same outer row and column code, so which entry was tapped is not
        // passed on.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(thisposition,type);
                }
            }
        });
        viewHolder.tvName.setText(saleItemInfos.get(position).targetName);
        // An empty targetNum hides the value; the other branch shows it and sets the text.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).targetNum)) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setText(saleItemInfos.get(position).targetNum);
        } else {
            viewHolder.tvContent.setVisibility(View.GONE);
        }
        // The extra view is hidden on every bind.
        viewHolder.tvMore.setVisibility(View.GONE);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvContent;
        public TextView tvMore;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at six for a TSR identity or userType "1", and at four otherwise.
        // Example: with five entries, the first case shows all five and the second shows four;
        // entries past the cap are never bound.
        if (MyApplication.spUtil.get("identity").equals("TSR") || !TextUtils.isEmpty(userType) && userType.equals("1")) {
            if (saleItemInfos.size() > 6) {
                return 6;
            } else {
                return saleItemInfos.size();
            }
        } else {
            if (saleItemInfos.size() > 4) {
                return 4;
            } else {
                return saleItemInfos.size();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and redraws; the cap in getItemCount still applies.
     */
    public void refresh(List<TeamListInfo.Type> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
