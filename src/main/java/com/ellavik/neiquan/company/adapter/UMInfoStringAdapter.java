/*
 * Shows a list of UMListInfo.ResponseInfoBean entries as one-line rows, with each row's TextView
 * holding the entry's name. Callers supply data through refresh, which swaps the backing list and
 * redraws every row, and register click callbacks with the setters. On each bind, onBindViewHolder
 * attaches a fresh row click listener that reports the bound position to onItemClickListener.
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
import com.ellavik.neiquan.company.info.UMListInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UMInfoStringAdapter extends RecyclerView.Adapter {
    private List<UMListInfo.ResponseInfoBean> itemInfos=new ArrayList<>();
    private Context context;
    public JSONObject myJsonObject;

    public UMInfoStringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_umstring, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener is replaced on each bind and captures the position the row was bound at;
        // with no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            ((ViewHolder) holder).tvTitle.setText(itemInfos.get(position).name);
        } else {
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        // Starts at zero rows because itemInfos begins as an empty list.
        return itemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up at the next
     * rebind.
     */
    public void refresh(List<UMListInfo.ResponseInfoBean> Infos) {
        itemInfos = Infos;
        notifyDataSetChanged();
    }

    /**
     * item子控件单击事件点击事件接口
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int view);
    }

    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Reports the position and viewtype fixed at construction to the given
     * OnItemViewClickListener; that listener must not be null when a click arrives.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * item单击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pop_img_album)
        TextView tvTitle;

        /**
         * ButterKnife.bind fills tvTitle through the generated binding, which throws if the
         * inflated layout lacks the bound id.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
