/*
 * Shows a week of personal goal figures, one row per PersonalGoalsInfo.Info, with the day label
 * taken from the row's position rather than from the record. refresh and setDatas swap the list
 * reference and redraw everything, and getItemCount follows that list. onBindViewHolder shades
 * alternate rows and fills the time text. It then fills five figures, coloring each by its own
 * companion flag. Row taps go to OnItemClickListener with the bound position.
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
import com.ellavik.neiquan.company.info.PersonalGoalsInfo;

import java.util.ArrayList;
import java.util.List;

public class PersonalGoalsAdapter extends BaseRecycleViewAdapter {
    /**
     * Public, and also set by the setters. While onItemClickListener is null, row taps do nothing.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until data arrives. refresh and setDatas keep the
     * caller's list rather than copying it.
     */
    private List<PersonalGoalsInfo.Info> itemInfos = new ArrayList<>();

    public PersonalGoalsAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_persongoals, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Re-attached on each bind. The click reports the position the row had at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // Even positions get layout_bg and odd ones white, so position 0 is shaded, 1 plain
            // and 2 shaded again. Both branches set a color, so a recycled row never keeps the
            // other shade.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(
                        R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(
                        R.color.white));
            }
            // Positions 0 through 6 map to 周一 through 周日, so the list is read Monday first. A
            // position of 7 or more sets no text and keeps whatever the recycled row last showed.
            if (position == 0) {
                ((ViewHolder) holder).mTvName.setText("周一");
            } else if (position == 1) {
                ((ViewHolder) holder).mTvName.setText("周二");
            } else if (position == 2) {
                ((ViewHolder) holder).mTvName.setText("周三");
            } else if (position == 3) {
                ((ViewHolder) holder).mTvName.setText("周四");
            } else if (position == 4) {
                ((ViewHolder) holder).mTvName.setText("周五");
            } else if (position == 5) {
                ((ViewHolder) holder).mTvName.setText("周六");
            } else if (position == 6) {
                ((ViewHolder) holder).mTvName.setText("周日");
            }
            // An empty nowTime shows "-", as the figures below also fall
            // back to "-".
            if (!TextUtils.isEmpty(itemInfos.get(position).nowTime)) {
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).nowTime);
            } else {
                ((ViewHolder) holder).mTvTc.setText("-");
            }
            // Each figure follows one pattern: non-empty text is shown in dark_black when its flag
            // is exactly "1", and in red for any other flag, including null. Empty text becomes
            // "-" in dark_black. For example, periodPayTotal "8" with flag "0" shows a red 8 in
            // mTvTs (tv_teletime).
            if (!TextUtils.isEmpty(itemInfos.get(position).periodPayTotal)) {
                ((ViewHolder) holder).mTvTs.setText(itemInfos.get(position).periodPayTotal);
                if (itemInfos.get(position).periodPayTotalColor != null && itemInfos.get(position).periodPayTotalColor.equals("1")) {
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
                } else {
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                ((ViewHolder) holder).mTvTs.setText("-");
                ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            // demand fills mTvJs, bound to tv_piecenum, with demandColor as its flag.
            if (!TextUtils.isEmpty(itemInfos.get(position).demand)) {
                ((ViewHolder) holder).mTvJs.setText(itemInfos.get(position).demand);
                if (itemInfos.get(position).demandColor != null && itemInfos.get(position).demandColor.equals("1")) {
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
                } else {
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                ((ViewHolder) holder).mTvJs.setText("-");
                ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            // promoteClinchADeal fills mTvJj (tv_money), flagged by promoteClinchADealColor.
            if (!TextUtils.isEmpty(itemInfos.get(position).promoteClinchADeal)) {
                ((ViewHolder) holder).mTvJj.setText(itemInfos.get(position).promoteClinchADeal);
                if (itemInfos.get(position).promoteClinchADealColor != null && itemInfos.get(position).promoteClinchADealColor.equals("1")) {
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
                } else {
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                ((ViewHolder) holder).mTvJj.setText("-");
                ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            // introduce fills mTvVisit (tv_gjhf), flagged by introduceColor.
            if (!TextUtils.isEmpty(itemInfos.get(position).introduce)) {
                ((ViewHolder) holder).mTvVisit.setText(itemInfos.get(position).introduce);
                if (itemInfos.get(position).introduceColor != null && itemInfos.get(position).introduceColor.equals("1")) {
                    ((ViewHolder) holder).mTvVisit.setTextColor(context.getResources().getColor(R.color.dark_black));
                } else {
                    ((ViewHolder) holder).mTvVisit.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                ((ViewHolder) holder).mTvVisit.setText("-");
                ((ViewHolder) holder).mTvVisit.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            // numberTotal fills mTvTeleTime (tv_object_jt), flagged by numberTotalColor.
            if (!TextUtils.isEmpty(itemInfos.get(position).numberTotal)) {
                ((ViewHolder) holder).mTvTeleTime.setText(itemInfos.get(position).numberTotal);
                if (itemInfos.get(position).numberTotalColor != null && itemInfos.get(position).numberTotalColor.equals("1")) {
                    ((ViewHolder) holder).mTvTeleTime.setTextColor(context.getResources().getColor(R.color.dark_black));
                } else {
                    ((ViewHolder) holder).mTvTeleTime.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                ((ViewHolder) holder).mTvTeleTime.setText("-");
                ((ViewHolder) holder).mTvTeleTime.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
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

    /**
     * Keeps the given list itself and redraws all rows. onBindViewHolder checks for null, but
     * getItemCount reads size() with no check, so a null list throws NullPointerException there.
     */
    public void refresh(List<PersonalGoalsInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Forwards a click with the position and view type fixed at construction. The listener is
     * called without a null check, so a listener must be supplied.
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

    @Override

    public void setDatas(List data) {
        // The raw list goes to the base class and is also kept as the typed list. Items that are
        // not PersonalGoalsInfo.Info fail with ClassCastException only when their row is bound.
        super.setDatas(data);
        this.itemInfos = data;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through the binding class. The field names differ from
     * their ids, as the annotations show.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTc;
        @BindView(R.id.tv_teletime)
        TextView mTvTs;
        @BindView(R.id.tv_piecenum)
        TextView mTvJs;
        @BindView(R.id.tv_money)
        TextView mTvJj;
        @BindView(R.id.tv_gjhf)
        TextView mTvVisit;
        @BindView(R.id.tv_object_jt)
        TextView mTvTeleTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }
}
