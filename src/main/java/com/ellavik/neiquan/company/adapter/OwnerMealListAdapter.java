/*
 * Lists TeamInfo.Info entries as item_owner_meal_list rows, each with a title, HTML-rendered
 * content and a picture. Data arrives through setDatas or refresh, which replace the list
 * reference and redraw all rows. A row tap first starts MealDetailsActivity with that entry's id
 * and title. It then reports the tap to the IonSlidingViewClickListener, if one is set. The other
 * listener interfaces and setters only store their listeners.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Html;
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
import com.ellavik.neiquan.company.activity.MealDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnerMealListAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so the count is 0 before data arrives. refresh and setDatas replace the
     * reference rather than copying it.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private boolean isDelete = false;
    /**
     * menuIsOpen treats any non-null value as an open menu, and closeMenu resets it to null.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);
        void onDeleteBtnCilck(View view, int position);
        void onEditBtnCilck(View view, int position);
    }

    private Context context;
    public OwnerMealListAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_owner_meal_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null) {
            // The title takes priority over the name. With title "A" and name "B" the row shows
            // "A". With an empty title it shows "B". When both are empty, the row keeps its
            // previous text.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            }else if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            }
            // content is parsed as HTML, so markup is rendered instead of shown as raw text. Empty
            // content leaves the old text in a recycled row.
            if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).content));
            }
            GlideUtil.glideImg(context,itemInfos.get(position).mealImg,((ViewHolder) holder).ivPic);

            // The listener captures the position of this bind and is replaced on every rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen gets the title even when the row displayed the name
                    // instead, so an empty title is passed as it is. The activity starts before
                    // the sliding listener is called.
                    MealDetailsActivity.startIntent(context,itemInfos.get(position).id,itemInfos.get(position).title);
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(view,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Bound by ButterKnife in the constructor, so all three fields are set before the first bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list_title)
        TextView mTvName;
        @BindView(R.id.tv_list_content)
        TextView tvContent;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * item布局中View的点击监听
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamInfo.Info> infoList) {
        this.itemInfos = infoList;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List infos) {
        super.setDatas(infos);
        // Every element must be a TeamInfo.Info, or the cast fails when a row is bound. The base
        // class receives the list first.
        this.itemInfos = (List<TeamInfo.Info>) infos;
        notifyDataSetChanged();
    }

    /**
     * Forwards a fixed position and view type on each click. The stored listener must be non-null,
     * because it is called without a check.
     */
    class ViewClikListener implements View.OnClickListener{
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,int viewtype){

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
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires an open menu, since mMenu is used without a null check. Check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }
    /**
     * 判断是否有菜单打开
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * The listener set here receives onItemClick after MealDetailsActivity has been started for
     * the tapped row.
     */
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }

}
