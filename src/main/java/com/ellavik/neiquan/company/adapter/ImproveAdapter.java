/*
 * Shows entries as rows with a title, a time and a one-line summary built from up to four name
 * fields. Data arrives through setDatas, which also passes the list to the base class, or through
 * refresh, which sets only itemInfos; both redraw the whole list. Binding wires only the row-click
 * listener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for item_improve rows. Binding and the count read itemInfos, and the count falls back
 * to the base class list when itemInfos is null.
 */
public class ImproveAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private List<String> stringList = new ArrayList<>();
    /**
     * Rows read during binding; null until the first setDatas or refresh, and while null
     * onBindViewHolder sets no text.
     */
    private List<TopicInfo.ListInfo> itemInfos;

    /**
     * Only the context is stored; both listeners start null, so row clicks are dropped until
     * setOnItemClickListener is called.
     */
    public ImproveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_improve, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, and checks the listener on each
                // click.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).message);
            ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).dtCreat);
            // The summary starts empty, and each non-empty part is appended in a fixed order:
            // nickname, then "/" plus mealName, then passName and unitName with no separator. With
            // all four set to A, B, C and D it reads "A/BCD"; with only mealName set to B it reads
            // "/B".
            String string = "";
            if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                string = itemInfos.get(position).nickname;
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).mealName)) {
                string = string + "/" + itemInfos.get(position).mealName;
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).passName)) {
                string = string +  itemInfos.get(position).passName;
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).unitName)) {
                string = string + itemInfos.get(position).unitName ;
            }
            ((ViewHolder) holder).tvContent.setText(string);

        }
    }

    @Override
    public int getItemCount() {
        // The count follows itemInfos, so refresh() changes it too.
        return itemInfos != null ? itemInfos.size() : datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Sets only itemInfos; the base class list keeps its previous contents.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row from the current itemInfos without changing any data.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The list must hold TopicInfo.ListInfo elements: it is stored unchecked, and binding
        // casts each element it reads.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * ButterKnife fills these three TextViews of item_improve by id when the holder is
     * constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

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
        public void onClick(View view) {
            // There is no null check here, so the listener passed at construction must be
            // non-null.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
