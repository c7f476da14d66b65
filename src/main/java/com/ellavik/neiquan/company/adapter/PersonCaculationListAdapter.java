/*
 * Shows a list of TeamListInfo.ResponseInfoBean records as rows with a date range, nickname, pass
 * label, monthly figure and a check icon. refresh and setDatas both replace the list reference and
 * redraw every row, and getItemCount follows that list. onBindViewHolder fills a row from the
 * record at its position. It sends row taps to OnItemClickListener and check-icon taps to
 * OnItemViewClickListener with view type 0. Binding also writes isEdit into each record, so the
 * list passed in carries that state back to its owner.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonCaculationListAdapter extends BaseRecycleViewAdapter {
    /**
     * Public, and also set through the setters. While it is null, taps on rows do nothing, and the
     * same holds for the check-icon listener below.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data is given. refresh and setDatas
     * replace this reference rather than copying into it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public PersonCaculationListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_calculation, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new listener is attached on each bind, replacing the old one. It reports the position
        // this row had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            // startTime and stopTime each go through Long.valueOf only when non-empty. An empty
            // stopTime leaves the range open, and an empty startTime clears the text.
            if (!TextUtils.isEmpty(itemInfos.get(position).startTime)) {
                ((ViewHolder) holder).mTvTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(itemInfos.get(position).startTime)) + "-" + (TextUtils.isEmpty(itemInfos.get(position).stopTime) ? "" : TimeUtil.getTimeByYMD(Long.valueOf(itemInfos.get(position).stopTime))));
            } else {
                ((ViewHolder) holder).mTvTime.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // The check icon is set here first, but the type and target branches below may replace
            // it with test_radio_nor_divider, so the last call wins. For example, targetType "1"
            // with isCheck true still ends on the divider.
            if (itemInfos.get(position).isCheck) {
                ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
            } else {
                ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
            }
            // Only the exact string "1" counts as passed. Empty, null or any other value shows the
            // not-passed label in colorffc63c.
            if (!TextUtils.isEmpty(itemInfos.get(position).targetType) && itemInfos.get(position).targetType.equals("1")) {
                ((ViewHolder) holder).mTvType.setText("已通过 ");
                ((ViewHolder) holder).mTvType.setTextColor(context.getResources().getColor(R.color.color7ed321));
                ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_nor_divider));
            } else {
                ((ViewHolder) holder).mTvType.setText("未通过 ");
                ((ViewHolder) holder).mTvType.setTextColor(context.getResources().getColor(R.color.colorffc63c));
            }
            // updateNum is parsed as an int, and a value that is not a number throws
            // NumberFormatException here. "0" gives the not-set text and isEdit false, while "2"
            // or an empty updateNum both take the else branch.
            if (!TextUtils.isEmpty(itemInfos.get(position).updateNum) && Integer.valueOf(itemInfos.get(position).updateNum) < 1) {
                ((ViewHolder) holder).mTvTal.setText("还未制定");
                // isEdit is written into the shared record itself, so it reflects the most recent
                // bind of this position.
                itemInfos.get(position).isEdit = false;
                ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_nor_divider));
            } else {
                itemInfos.get(position).isEdit = true;
                // A proformance of "12" shows as "12万/月". When it is empty the text reads not set
                // and the icon is replaced, though isEdit stays true.
                if (!TextUtils.isEmpty(itemInfos.get(position).proformance)) {
                    ((ViewHolder) holder).mTvTal.setText(itemInfos.get(position).proformance + "万/月");
                } else {
                    ((ViewHolder) holder).mTvTal.setText("还未制定");
                    ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_nor_divider));
                }
            }
            ((ViewHolder) holder).ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // Check-icon taps always report view type 0 along with the bound position.
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                }
            });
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
     * Keeps the caller's list itself, so later changes to that list show after the next notify.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Forwards a click with the position and view type fixed at construction. It calls the
     * listener with no null check, so a listener must be supplied.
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
        // The raw list goes to the base class and is also kept here as the typed list. Items that
        // are not ResponseInfoBean fail with ClassCastException only when their row is bound.
        super.setDatas(data);
        this.itemInfos = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_total)
        TextView mTvTal;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_type)
        TextView mTvType;

        @BindView(R.id.iv_check)
        ImageView ivCheck;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }
}
