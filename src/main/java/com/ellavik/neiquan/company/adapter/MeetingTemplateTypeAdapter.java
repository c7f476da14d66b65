/*
 * Shows a list of TeamListInfo.ResponseInfoBean entries, one text row per entry showing its
 * formwork text, and reports row taps by position. Data arrives through refresh or setDatas; both
 * replace itemInfos and redraw every row. getItemCount reads the same list, so the rows always
 * follow the last list handed in. A tap calls onItemClick1 on the registered OnItemClickListener,
 * if one is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class MeetingTemplateTypeAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so getItemCount returns 0 before any data is set. refresh and setDatas swap in
     * the caller's list reference rather than copying entries.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public MeetingTemplateTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_template_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The anonymous listener captures the position from bind time, so a tap reports the index
        // the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            // A null or empty formwork leaves the TextView untouched, so a recycled row keeps the
            // text from its previous binding.
            if (!TextUtils.isEmpty(itemInfos.get(position).formwork))
            ((ViewHolder) holder).tvContetn.setText(itemInfos.get(position).formwork);
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> list) {
        // Keeps the caller's list itself, so later edits to that list reach the screen only after
        // another notify call.
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * Binds tvContetn to tv_content through ButterKnife once, when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.ellavik.neiquan.company.R.id.tv_content)
        TextView tvContetn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click to the stored OnItemViewClickListener with the position and view type fixed
     * at construction. It calls the listener without a null check.
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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

    public interface OnItemViewClickListener {
        public void onViewClick(int pos, int viewtype);
    }

    public interface OnItemClickListener {
        public void onItemClick1(int pos);
    }

    @Override
    public void setDatas(List datas) {
        // Gives the list to the base class and also keeps it in itemInfos, which onBindViewHolder
        // and getItemCount read. The raw List is treated as ResponseInfoBean entries with no
        // check.
        super.setDatas(datas);
        itemInfos = datas;

        notifyDataSetChanged();
    }
}
