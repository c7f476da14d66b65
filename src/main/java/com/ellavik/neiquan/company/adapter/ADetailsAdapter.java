/*
 * Shows team member rows in a RecyclerView, one item_object row per TeamListInfo.ResponseInfoBean.
 * Data arrives through refresh or setDatas, and both replace the list reference and redraw every
 * row. onBindViewHolder fills a row's name and five value columns. It stripes backgrounds by even
 * or odd position and colors each value from its matching color flag. Row taps go to the
 * OnItemClickListener given to setOnItemClickListener.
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
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class ADetailsAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. refresh and setDatas
     * replace it with the caller's list instead of copying into it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos= new ArrayList<>();
    /**
     * Used only to look up row background and text colors from resources.
     */
    private Context context;
    public ADetailsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_object, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        // The listener captures the position at bind time, so a tap reports the position the row
        // had when it was last bound. It is set before the null check, so a row bound with no list
        // still responds to taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemClickListener is read when the tap happens, not at bind time, so a
                // listener set later also applies to rows already bound. With none set, the tap is
                // ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos == null) {
            return;
        }
        // Even positions get layout_bg and odd positions get white, so rows 0, 2 and 4 share one
        // shade. The color is set on every bind because a recycled row keeps its last background.
        if (position%2==0){
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
        }else{
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // A null or empty nickname clears the text, so a recycled row does not keep an earlier
        // name.
        if(!TextUtils.isEmpty(itemInfos.get(position).nickname)){
            ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);//成员昵称
        }else{
            ((ViewHolder) holder).mTvName.setText("");
        }

        // Each value column follows one rule. A non-empty value is shown in dark_black when its
        // flag is exactly "1", and in red for any other flag, including null. A null or empty
        // value shows "-" in dark_black. Every branch sets the text color, so no old color stays
        // on a recycled row.
        if (!TextUtils.isEmpty(itemInfos.get(position).periodPayTotal)){
            ((ViewHolder) holder).mTvTs.setText(itemInfos.get(position).periodPayTotal);
            // The null check has to come first because equals is called on the flag itself.
            if (itemInfos.get(position).periodPayTotalColor!=null && itemInfos.get(position).periodPayTotalColor.equals("1")){
                ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
            }else{
                ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.red));
            }
        }else{
            ((ViewHolder) holder).mTvTs.setText("-");
            ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
        }

        // Same rule as above: demand and demandColor drive mTvJs.
        if (!TextUtils.isEmpty(itemInfos.get(position).demand)){
            ((ViewHolder) holder).mTvJs.setText(itemInfos.get(position).demand);//需求
            if (itemInfos.get(position).demandColor!=null && itemInfos.get(position).demandColor.equals("1")){
                ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
            }else{
                ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.red));
            }
        }else{
            ((ViewHolder) holder).mTvJs.setText("-");
            ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
        }

        // Same rule: promoteClinchADeal and promoteClinchADealColor drive mTvJj.
        if (!TextUtils.isEmpty(itemInfos.get(position).promoteClinchADeal)){
            ((ViewHolder) holder).mTvJj.setText(itemInfos.get(position).promoteClinchADeal);
            if (itemInfos.get(position).promoteClinchADealColor!=null && itemInfos.get(position).promoteClinchADealColor.equals("1")){
                ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
            }else{
                ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.red));
            }
        }else{
            ((ViewHolder) holder).mTvJj.setText("-");
            ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
        }

        // Same rule: introduce and introduceColor drive mTvVisit, which is bound to
        // tv_object_gjhf.
        if (!TextUtils.isEmpty(itemInfos.get(position).introduce)){
            ((ViewHolder) holder).mTvVisit.setText(itemInfos.get(position).introduce);
            if (itemInfos.get(position).introduceColor!=null && itemInfos.get(position).introduceColor.equals("1")){
                ((ViewHolder) holder).mTvVisit.setTextColor(context.getResources().getColor(R.color.dark_black));
            }else{
                ((ViewHolder) holder).mTvVisit.setTextColor(context.getResources().getColor(R.color.red));
            }
        }else{
            ((ViewHolder) holder).mTvVisit.setText("-");
            ((ViewHolder) holder).mTvVisit.setTextColor(context.getResources().getColor(R.color.dark_black));
        }

        // Same rule: numberTotal and numberTotalColor drive mTvTeleTime, which is bound to
        // tv_object_jt.
        if (!TextUtils.isEmpty(itemInfos.get(position).numberTotal)){
            ((ViewHolder) holder).mTvTeleTime.setText(itemInfos.get(position).numberTotal);
            if (itemInfos.get(position).numberTotalColor!=null && itemInfos.get(position).numberTotalColor.equals("1")){
                ((ViewHolder) holder).mTvTeleTime.setTextColor(context.getResources().getColor(R.color.dark_black));
            }else{
                ((ViewHolder) holder).mTvTeleTime.setTextColor(context.getResources().getColor(R.color.red));
            }
        }else{
            ((ViewHolder) holder).mTvTeleTime.setText("-");
            ((ViewHolder) holder).mTvTeleTime.setTextColor(context.getResources().getColor(R.color.dark_black));

        }
    }

    @Override
    public int getItemCount() {
        // One row per list element, with no header or footer rows added.
        return itemInfos.size();
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife.bind fills its fields through
     * ADetailsAdapter$ViewHolder_ViewBinding, using the ids in the BindView annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;//name
        @BindView(R.id.tv_object_ts)
        TextView mTvTs;
        @BindView(R.id.tv_object_js)
        TextView mTvJs;
        @BindView(R.id.tv_object_jj)
        TextView mTvJj;
        @BindView(R.id.tv_object_gjhf)
        TextView mTvVisit;
        @BindView(R.id.tv_object_jt)
        TextView mTvTeleTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click with the position and view type fixed when it is built. The listener passed
     * in must not be null, since onClick calls it without a check.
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
     * These are public, so callers can also assign them directly instead of going through the
     * setters.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the caller's list by reference and redraws every row. Unlike setDatas, it does not
     * pass the list to the base adapter.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The list must hold TeamListInfo.ResponseInfoBean items. It is stored unchecked, and rows
     * read its elements as that type when they are bound.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
