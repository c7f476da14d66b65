/*
 * Shows SaleItemInfo templates as a plain list of titles, with no selection icons or default
 * marker, and passes each title tap to the shared OnItemClickListener with the TextView and its
 * position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.List;

public class TempletConfirmAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;

    private OnItemClickListener mOnItemClickListener;

    public TempletConfirmAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder mHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_templet, parent, false));
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // The list and each entry must be non-null: the title is read without a check, and
        // getItemCount calls size() directly.
        SaleItemInfo info = saleItemInfos.get(position);
        vh.type.setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTitle()) ? "" : info.getTitle());
        // The position is captured when the row is bound, while the listener is read at click
        // time, so a listener set after binding still receives taps.
        vh.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(vh.type, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;

        public ViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Can be called at any time; while the listener is null, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
