/*
 * Fills RecyclerView rows from a list of TeamInfo.UserTarget records, showing name, age, a
 * sex-and-level or birthday line, a visit time or deal amount, and a rounded avatar loaded through
 * GlideUtil. The list is replaced through refresh or setDatas, each of which keeps the given list
 * and redraws all rows. A row tap reports the bound position to the listener set with
 * setOnItemClickListener. closeMenu and menuIsOpen work on the stored SlidingRelatyView, so
 * menuIsOpen should be checked before closeMenu.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingRelatyView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ReplayMarkingIsPayListAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty; refresh and setDatas store the caller's list itself rather than a copy.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;
    private SlidingRelatyView mMenu = null;
    private boolean isCheck = false;

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public ReplayMarkingIsPayListAdapter(Context conatbt) {
        this.context = conatbt;
    }

    public ReplayMarkingIsPayListAdapter(Context context, boolean isCheck) {
        this.context = context;
        this.isCheck = isCheck;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acquistion_list_add, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder holder2 = (ViewHolder) holder;

        // A fresh listener is set on every bind, so a recycled row reports the position of its
        // latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            holder2.mTvName.setText(itemInfos.get(position).name);

            // age is a string: empty hides the view, otherwise it is parsed with Integer.valueOf,
            // so "25" shows "25岁", "0" hides it, and a non-numeric value throws
            // NumberFormatException.
            if (TextUtils.isEmpty(itemInfos.get(position).age)) {
                holder2.mTvTc.setVisibility(View.GONE);
            } else {
                if (Integer.valueOf(itemInfos.get(position).age) > 0) {
                    holder2.mTvTc.setVisibility(View.VISIBLE);
                    holder2.mTvTc.setText(itemInfos.get(position).age + "岁");
                } else {
                    holder2.mTvTc.setVisibility(View.GONE);
                }
            }
            // Level defaults to 熟客, which stays for "A", an empty level or any unknown value; "B"
            // gives 半熟客 and "C" gives 生客.
            String string = "熟客";
            if (!TextUtils.isEmpty(itemInfos.get(position).level)) {
                if (itemInfos.get(position).level.equals("A")) {
                } else if (itemInfos.get(position).level.equals("B")) {
                    string = "半熟客";
                } else if (itemInfos.get(position).level.equals("C")) {
                    string = "生客";
                }
            }
            // sex "0" gives 男 and any other non-empty value 女; with an empty sex the text is left
            // as it was.
            if (!TextUtils.isEmpty(itemInfos.get(position).sex)) {
                if (itemInfos.get(position).sex.equals("0")) {
                    holder2.tvSex.setText("男" + "  " + string);
                } else {
                    holder2.tvSex.setText("女" + "  " + string);
                }
            }

            // A non-empty birthday replaces the sex and level text with a date, parsed with
            // Long.valueOf and formatted by TimeUtil.ConverToDateLongYMD.
            if (!TextUtils.isEmpty(itemInfos.get(position).birthday)) {
                holder2.tvSex.setText("生日:" + TimeUtil.ConverToDateLongYMD(Long.valueOf(itemInfos.get(position).birthday)));
            }
            if (itemInfos.get(position).visitTime > 0) {
                holder2.tvTime.setText(TimeUtil.currentDateStrByDate(itemInfos.get(position).visitTime));
            }
            GlideUtil.glideImgRound(context, itemInfos.get(position).headImg, holder2.ivAvatar);
            // A non-empty amount overwrites any visit time, e.g. amount "12" shows 成交业绩12万.
            if (!TextUtils.isEmpty(itemInfos.get(position).amount)) {
                holder2.tvTime.setText("成交业绩" + itemInfos.get(position).amount + "万");
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated
     * ReplayMarkingIsPayListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvTc;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click with the position and viewtype fixed at construction; it does no null
     * check, so the listener passed in must be non-null.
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
     * Requires an open menu, since mMenu is dereferenced; clearing it afterwards makes menuIsOpen
     * return false.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemViewClickListener {
        /**
         * itemView中子View的点击事件
         *
         * @param position 点击事件在列表中的位置
         * @param viewType view的类型
         */
        void onViewClick(int position, int viewType);
    }

    //单击事件的回调接口
    public interface OnItemClickListener {
        /**
         * 单击Item事件
         *
         * @param position 单击事件在列表中的位置
         */
        void onItemClick1(int position);
    }
}
