/*
 * Lists customer follow-up entries (TeamInfo.UserTarget) in item_acquistion_list_and_fllow. Each
 * row shows name, age, birthday, avatar, a time or strategy title, a follow-step label, visit
 * time, amount and remark. The isCheck flag given at construction hides the time and step columns.
 * A tap on the row or its content area goes to IonSlidingViewClickListener.onItemClick, unless an
 * open sliding menu is being tracked, in which case the tap only closes that menu. refresh and
 * setDatas both replace the list and redraw.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingRelatyView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.PixelUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ReplayMarkingFllowListAdapter extends BaseRecycleViewAdapter {
    /**
     * Receives taps. The shown binding calls only onItemClick, and a tap while a menu is open
     * never reaches it.
     */
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public static interface OnItemClickListener {
        public void onItemClick1(int customerId);
    }

    /**
     * Public, set by setOnItemClickListener.
     */
    public OnItemClickListener onItemClickListener;

    private Context context;
    /**
     * Empty by default so getItemCount returns 0 before any data arrives.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();

    public ReplayMarkingFllowListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A non-null value means a sliding menu counts as open. menuIsOpen tests this field, and
     * closeMenu closes the menu and clears it.
     */
    private SlidingRelatyView mMenu = null;
    /**
     * Defaults to false, so the single-argument constructor keeps the time and type columns
     * visible.
     */
    private boolean isCheck = false;

    public ReplayMarkingFllowListAdapter(Context context, boolean isCheck) {
        this.context = context;
        this.isCheck = isCheck;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Inflates with the parent's context. The stored context is used for resources, screen
        // width and image loading.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acquistion_list_and_fllow, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // When a menu is open, a tap only closes it and delivers no click, so the user
                // must tap again to open the item.
                if (menuIsOpen()) {
                    closeMenu();

                } else {
                    if (ionSlidingViewClickListener != null) {

                        ionSlidingViewClickListener.onItemClick(v, position);
                    }

                }
            }
        });
        // Visibility is set both ways on every bind because holders are recycled between rows.
        if (isCheck) {
            viewHolder.tvTime.setVisibility(View.GONE);
            viewHolder.tvType.setVisibility(View.GONE);
        } else {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            viewHolder.tvType.setVisibility(View.VISIBLE);
        }

        // Applies the same close-or-click logic to the content area, so taps there behave like
        // taps on the row itself.
        viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (menuIsOpen()) {
                    closeMenu();

                } else {
                    if (ionSlidingViewClickListener != null) {

                        ionSlidingViewClickListener.onItemClick(v, position);
                    }

                }
            }
        });

        // Sets the content width to the screen width minus 20dp. For example, on a 1080-pixel
        // screen where dip2px gives 60, the width is 1020 pixels.
        viewHolder.layout_content.getLayoutParams().width = PixelUtil.getScreenWidth(context) - Util.dip2px(context, 20);

        if (itemInfos != null) {
            viewHolder.mTvName.setText(itemInfos.get(position).name);
            // The age text is parsed as an integer, so it must hold digits. Only a positive age is
            // shown, with a years suffix. An empty age or one of zero or less hides the field.
            if (!TextUtils.isEmpty(itemInfos.get(position).age) && Integer.valueOf(itemInfos.get(position).age) > 0) {
                viewHolder.mTvTc.setText(itemInfos.get(position).age + "岁");
                viewHolder.mTvTc.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvTc.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).level)) {
                if (itemInfos.get(position).level.equals("A")) {

                } else if (itemInfos.get(position).level.equals("B")) {

                } else if (itemInfos.get(position).level.equals("C")) {

                } else if (itemInfos.get(position).level.equals("D")) {

                }

            }
            if (!TextUtils.isEmpty(itemInfos.get(position).birthday)) {
                // birthday holds epoch time as digits, parsed to long and formatted by
                // TimeUtil.ConverToDateLongYMD.
                viewHolder.tvSex.setText("生日:" + TimeUtil.ConverToDateLongYMD(Long.valueOf(itemInfos.get(position).birthday)));
            } else {
                viewHolder.tvSex.setText("");
            }
            if (itemInfos.get(position).visitTime > 0) {
                viewHolder.tvTime.setText(TimeUtil.currentDateStrByDate(itemInfos.get(position).visitTime));
            }
            // Written after visitTime, so strategyTitle wins in tvTime when both are present.
            if (!TextUtils.isEmpty(itemInfos.get(position).strategyTitle)) {
                viewHolder.tvTime.setText(itemInfos.get(position).strategyTitle);
            }

            GlideUtil.glideImgRound(context, itemInfos.get(position).headImg, viewHolder.ivAvatar);

            if (!TextUtils.isEmpty(itemInfos.get(position).followStep)) {
                // Steps "1" to "4" map to string resources and "5" to fixed text. Other values
                // leave tvType as it was.
                if (itemInfos.get(position).followStep.equals("1")) {
                    viewHolder.tvType.setText("" + context.getResources().getString(R.string.daijiechu));
                } else if (itemInfos.get(position).followStep.equals("2")) {
                    viewHolder.tvType.setText("" + context.getResources().getString(R.string.daimiantan));
                } else if (itemInfos.get(position).followStep.equals("3")) {
                    viewHolder.tvType.setText("" + context.getResources().getString(R.string.yimiantan));
                } else if (itemInfos.get(position).followStep.equals("4")) {
                    viewHolder.tvType.setText("" + context.getResources().getString(R.string.yichengjiao));
                } else if (itemInfos.get(position).followStep.equals("5")) {
                    viewHolder.tvType.setText("退保客户" + "");
                }
            }

            // visitTime is also shown in the title whether or not it is empty.
            viewHolder.tvTitle.setText(itemInfos.get(position).visitTime > 0 ? TimeUtil.currentDateStrByDate(itemInfos.get(position).visitTime) : "");
            viewHolder.tvContent.setText(itemInfos.get(position).amount);
            viewHolder.tvRemork.setText("促点:" + itemInfos.get(position).remark);

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * Dereferences mMenu, so it must only be called when menuIsOpen returns true, as both click
     * handlers do.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean that is true exactly when a menu reference is held.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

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

        @BindView(R.id.layout_content)
        RelativeLayout layout_content;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_remork)
        TextView tvRemork;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the generated ViewHolder_ViewBinding
            // class.
            ButterKnife.bind(this, itemView);

        }


    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int viewId);
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }


    public void setOnItemViewClickListener(OnItemViewClickListener l) {
        this.onItemViewClickListener = l;
    }

    /**
     * Binds a fixed position and view id to a listener. onClick calls the listener without a null
     * check.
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
     * Typed replacement that leaves the base class's data alone. setDatas also passes the list to
     * the base class first.
     */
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

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }
}
