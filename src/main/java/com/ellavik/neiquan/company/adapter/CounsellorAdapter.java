/*
 * Shows a list of team member rows in a RecyclerView, one row per TeamListInfo.ResponseInfoBean.
 * onCreateViewHolder inflates item_counsellor, and the ViewHolder binds its text views.
 * onBindViewHolder then fills those views from itemInfos at the same position, shades alternate
 * rows and sizes each column to a fifth of the usable width. refresh and setDatas replace the list
 * and call notifyDataSetChanged so the rows rebind. A tap on a row is passed by position to the
 * OnItemClickListener if one is set.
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
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CounsellorAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * The list starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;

    public CounsellorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_counsellor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A new listener is attached on every bind, so a recycled row reports the position it now
        // shows. The listener field is read at click time, so setting it after binding still takes
        // effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // Even positions get layout_bg and odd ones white: position 0 is tinted, position 1 is
            // white and position 2 is tinted.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // Name wins over nickname. If both are empty, the text is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
                ((ViewHolder) holder).mTvName.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            } else if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
                ((ViewHolder) holder).mTvName.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            } else {
                ((ViewHolder) holder).mTvName.setText("");
                ((ViewHolder) holder).mTvName.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            }
            // Each column width is (screen width minus dip2px(15)) / 5 with integer division. For
            // a 1080 px screen where dip2px returns 45, that gives 1035 / 5 = 207 px. The width is
            // set in both branches, so a recycled row keeps the same layout.
            if (!TextUtils.isEmpty(itemInfos.get(position).schedule)) {
                ((ViewHolder) holder).mTvSchedule.setText(itemInfos.get(position).schedule);
                ((ViewHolder) holder).mTvSchedule.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            } else {
                ((ViewHolder) holder).mTvSchedule.setText("");
                ((ViewHolder) holder).mTvSchedule.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            }
            // Empty text is written when the value is null or empty, because a recycled row would
            // otherwise still show the previous item's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).paperSize)) {
                ((ViewHolder) holder).mTvPaperSize.setText(itemInfos.get(position).paperSize);
                ((ViewHolder) holder).mTvPaperSize.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            } else {
                ((ViewHolder) holder).mTvPaperSize.setText("");
                ((ViewHolder) holder).mTvPaperSize.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).paperNum)) {
                ((ViewHolder) holder).mTvPagerNum.setText(itemInfos.get(position).paperNum);
                ((ViewHolder) holder).mTvPagerNum.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            } else {
                ((ViewHolder) holder).mTvPagerNum.setText("");
                ((ViewHolder) holder).mTvPagerNum.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            }


            // The recite count follows the same pattern: TextUtils.isEmpty treats null and ""
            // alike, and both end with blank text.
            if (!TextUtils.isEmpty(itemInfos.get(position).recordReciteNum)) {
                ((ViewHolder) holder).tvRecordRectiteNumm.setText(itemInfos.get(position).recordReciteNum);
                ((ViewHolder) holder).tvRecordRectiteNumm.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            } else {
                ((ViewHolder) holder).tvRecordRectiteNumm.setText("");
                ((ViewHolder) holder).tvRecordRectiteNumm.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 15)) / 5;
            }
        } else {
            // This is reached only when itemInfos was set to null through refresh or setDatas, and
            // the row then keeps whatever it showed before.
            Log.d("tag", "item==null");
        }

    }

    @Override
    public int getItemCount() {
        // This counts the list last given to refresh or setDatas, so the count and the binding
        // read the same list.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Forwards a click on a child view with the position and view type fixed at construction. It
     * calls the listener without a null check, so it must be built with a non-null listener.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        // The caller's list itself is kept rather than a copy of its contents, so later edits to
        // that list appear on the next bind.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw list is stored in the typed field without a check. Its elements must be
        // ResponseInfoBean, or onBindViewHolder fails with a ClassCastException when it reads
        // them.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields by id when the holder is created, so
     * onBindViewHolder can use them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_object_papersize)
        TextView mTvPaperSize;
        @BindView(R.id.tv_object_schedule)
        TextView mTvSchedule;
        @BindView(R.id.tv_object_papernum)
        TextView mTvPagerNum;
        @BindView(R.id.tv_object_recordAnalysisNum)
        TextView tvRecordAnalysisNum;
        @BindView(R.id.tv_object_recordRectiteNum)
        TextView tvRecordRectiteNumm;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
