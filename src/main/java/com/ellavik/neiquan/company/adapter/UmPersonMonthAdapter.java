/*
 * Lists monthly performance rows in a RecyclerView, each showing the primary, intermediate, senior
 * and totai strings of one TeamInfo.UmPerformanceSubsidiary. The list starts empty and is replaced
 * wholesale by refresh, which redraws every row. onBindViewHolder sets a tap listener, chooses a
 * row background and the visibility of view_add from position and the primary value, then fills
 * the four text fields. OnItemViewClickListener and ViewClikListener carry a position plus a view
 * type for per-view taps.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class UmPersonMonthAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TeamInfo.UmPerformanceSubsidiary> itemInfos = new ArrayList<>();

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    /**
     * No list is taken here, so rows appear only after refresh supplies one.
     */
    public UmPersonMonthAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_um_person_month, parent, false);
        ViewHolder h = new ViewHolder(inflate);

        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Taps report the position captured at bind time, and they are ignored while no listener
        // is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            // Row 0 and rows with a null or empty primary stay white, while other rows alternate.
            // For example, position 2 with primary "5" gets layout_bg and position 3 gets white.
            if (position == 0 || TextUtils.isEmpty(itemInfos.get(position).primary)) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
                } else {
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                }

            }
            // view_add shows only when position is not 0 and primary is exactly the empty string,
            // so a null primary hides it just as a non-empty one does. For example, position 4
            // with primary "" shows it, and position 4 with primary "3" hides it.
            if (position==0 || itemInfos.get(position).primary==null || !itemInfos.get(position).primary.equals("")) {
                ((ViewHolder) holder).viewAdd.setVisibility(View.GONE);

            } else {
                ((ViewHolder) holder).viewAdd.setVisibility(View.VISIBLE);

            }
            // Each text is set from a non-empty value. An empty value clears the TextView's
            // text.
            if(!TextUtils.isEmpty(itemInfos.get(position).primary)) {
                ((ViewHolder) holder).mTvNew.setText(itemInfos.get(position).primary);
            } else {
                ((ViewHolder) holder).mTvNew.setText("");
            }
            if(!TextUtils.isEmpty(itemInfos.get(position).intermediate)) {

                ((ViewHolder) holder).mMiddleClass.setText(itemInfos.get(position).intermediate);
            } else {
                ((ViewHolder) holder).mMiddleClass.setText("");
            }
            if(!TextUtils.isEmpty(itemInfos.get(position).senior)) {
                ((ViewHolder) holder).mChip.setText(itemInfos.get(position).senior);
            } else {
                ((ViewHolder) holder).mChip.setText("");
            }
            if(!TextUtils.isEmpty(itemInfos.get(position).totai)) {
                ((ViewHolder) holder).mMin.setText(itemInfos.get(position).totai);
            } else {
                ((ViewHolder) holder).mMin.setText("");
            }

        } else {
            Log.d("tag", "item==null");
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list are not
     * announced to the RecyclerView until refresh is called again.
     */
    public void refresh(List<TeamInfo.UmPerformanceSubsidiary> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Static holder whose fields ButterKnife.bind fills through
     * UmPersonMonthAdapter$ViewHolder_ViewBinding, which needs each of these IDs to be present in
     * item_um_person_month.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_new)
        TextView mTvNew;
        @BindView(R.id.tv_zhong)
        TextView mMiddleClass;
        @BindView(R.id.tv_you)
        TextView mChip;
        @BindView(R.id.tv_min)
        TextView mMin;
        @BindView(R.id.view_add)
        View viewAdd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * 自定义view 的点击事件
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /**
         * Stores the listener, position and view type so that onClick can pass the last two back.
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            // Calls the stored listener without a null check, so it must be non-null when this
            // object is constructed.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
