/*
 * Shows follow-up records (TeamListInfo.ResponseInfoBean) in a RecyclerView, one
 * item_tsr_followup_recprds row per record. The list is swapped in whole through refresh or
 * setDatas, and both call notifyDataSetChanged so that getItemCount and onBindViewHolder read the
 * new list. onBindViewHolder turns coded string fields (buyWish, followStep) into label text and
 * styling, formats visitTime, and sends row taps to OnItemClickListener. When isEdit is true, the
 * delete view removes the record from the shared list. ViewHolder gets its views from ButterKnife
 * in its constructor.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TSRFollowUpRecprdsAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. refresh and setDatas assign
     * the caller's list rather than copying it, so deletes made here change that same list.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Set only at construction. When true, rows get a delete handler on tvDelete, and the
     * followStep "4" branch hides ivYes.
     */
    private boolean isEdit = false;

    public TSRFollowUpRecprdsAdapter(Context context) {
        this.context = context;
    }

    public TSRFollowUpRecprdsAdapter(Context context, boolean isEdit) {
        this.context = context;
        this.isEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tsr_followup_recprds, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;

        final TeamListInfo.ResponseInfoBean itemInfo = itemInfos.get(position);

        // position is captured when the row is bound, so the callback reports the index the row
        // had at its last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        // The delete handler is attached only in edit mode. It removes the record at the captured
        // position from itemInfos, then calls notifyDataSetChanged so the visible rows are bound
        // again against the shortened list.
        if (isEdit) {
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemInfos.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
        if (itemInfos != null) {
            // buyWish codes "1" to "3" choose the label text, and either a blue or a grey style,
            // for tvYiyuan. Any other non-empty code leaves the text and style the view already
            // had.
            if (!TextUtils.isEmpty(itemInfo.buyWish)) {
                viewHolder.tvYiyuan.setVisibility(View.GONE);
                if (itemInfo.buyWish.equals("1")) {
                    viewHolder.tvYiyuan.setText("意愿高");
                    viewHolder.tvYiyuan.setTextColor(ContextCompat.getColor(context, R.color.color5788ff));
                    viewHolder.tvYiyuan.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_color_20_blue_33));
                } else if (itemInfo.buyWish.equals("2")) {
                    viewHolder.tvYiyuan.setText("意愿中");
                    viewHolder.tvYiyuan.setTextColor(ContextCompat.getColor(context, R.color.color5788ff));
                    viewHolder.tvYiyuan.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_color_20_blue_33));
                } else if (itemInfo.buyWish.equals("3")) {
                    viewHolder.tvYiyuan.setText("意愿低");
                    viewHolder.tvYiyuan.setTextColor(ContextCompat.getColor(context, R.color.text_color_02));
                    viewHolder.tvYiyuan.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_color_20_layout));
                }
            } else {
                viewHolder.tvYiyuan.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(itemInfo.followLevel)) {
                if (itemInfo.followLevel.equals("1")) {

                } else if (itemInfo.followLevel.equals("2")) {

                } else if (itemInfo.followLevel.equals("3")) {

                }
            }
            // followStep codes "1" to "4" map to four stage labels in tvType. Stages 1 to 3 hide
            // ivYes, and stage 4 hides it only in edit mode. An unknown code leaves tvType
            // unchanged.
            if (!TextUtils.isEmpty(itemInfo.followStep)) {
                if (itemInfo.followStep.equals("1")) {
                    viewHolder.tvType.setText("待邀约");
                    viewHolder.ivYes.setVisibility(View.GONE);
                } else if (itemInfo.followStep.equals("2")) {
                    viewHolder.tvType.setText("待面谈");
                    viewHolder.ivYes.setVisibility(View.GONE);

                } else if (itemInfo.followStep.equals("3")) {
                    viewHolder.tvType.setText("待成交");
                    viewHolder.ivYes.setVisibility(View.GONE);
                } else if (itemInfo.followStep.equals("4")) {
                    viewHolder.tvType.setText("已成交");
                    viewHolder.ivYes.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                }
            }
            // visitTime arrives in two forms. Text containing "-" is parsed with the pattern
            // yyyy-MM-dd HH:mm; any other text is read as epoch milliseconds. Either way the
            // millisecond value goes to TimeUtil.getTimeByMillHHSecond for display.
            if (!TextUtils.isEmpty(itemInfo.visitTime)) {

                if (itemInfo.visitTime.contains("-")) {
                    // The raw text is set first, so if parsing throws ParseException the row still
                    // shows the unparsed string.
                    viewHolder.mTvTitle.setText(itemInfo.visitTime);

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (!TextUtils.isEmpty(itemInfo.visitTime)) {
                        try {
                            viewHolder.mTvTitle.setText(TimeUtil.getTimeByMillHHSecond(formatter.parse(itemInfo.visitTime).getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    viewHolder.mTvTitle.setText(TimeUtil.getTimeByMillHHSecond(Long.valueOf(itemInfo.visitTime)));
                }
            }
            viewHolder.tvName.setText(itemInfo.name);
            viewHolder.mTvTc.setText(itemInfo.remark);
            // amount is shown with the 万元 unit suffix only when it is non-empty; otherwise tvMoney
            // is cleared.
            if (!TextUtils.isEmpty(itemInfo.amount))
                viewHolder.tvMoney.setText(itemInfo.amount + "万元");
            else
                viewHolder.tvMoney.setText("");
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
     * Adopts the caller's list without copying it, then redraws every row.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> mList) {
        this.itemInfos = mList;
        this.notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick1(int postion);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewtype);
    }

    // 带View点击事件
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;// view的类型

        /**
         * Forwards a click on one view within a row to the given listener, together with the row
         * position and a view type chosen by the caller. The listener must be non-null by the time
         * the view is clicked.
         */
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_typ)
        TextView tvType;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_yiyuan)
        TextView tvYiyuan;
        @BindView(R.id.iv_yes)
        ImageView ivYes;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
