/*
 * Shows TeamListInfo.ResponseInfoBean entries as cards with a title, a rounded image and a
 * recent-learner count. A tap opens TaskLookDetailsActivity for the entry's taskPackageId. refresh
 * and setDatas swap the backing list and call notifyDataSetChanged, and getItemCount and
 * onBindViewHolder read that list by position. Every displayed field has two possible sources in
 * the bean, and onBindViewHolder applies a fixed precedence between them. mMenu holds the
 * open-menu state that menuIsOpen reads and closeMenu clears.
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
import com.ellavik.neiquan.company.activity.TaskLookDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassMeamlAdapter extends BaseRecycleViewAdapter {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int ViewType);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Starts empty, so the count is 0 until refresh or setDatas replaces it by reference.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    private boolean isDelete = false;

    /**
     * The currently open sliding menu; null means none is open.
     */
    private SlidingButtonView mMenu = null;

    private Context context;

    public ClassMeamlAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the meal-card row without attaching it, because RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_meal_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binds nothing when the list is null or empty.
        if (itemInfos != null &&itemInfos.size()>0) {
            // Both title sources are written in order, so a non-empty title overrides
            // taskPackageTitle. For example, taskPackageTitle "A" with title "B" shows B.
            ((ViewHolder) holder).mTvName.setText("");
            if (!TextUtils.isEmpty(itemInfos.get(position).taskPackageTitle)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).taskPackageTitle);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            }
            // mainImg is preferred over cover, and both load with radius 8 through GlideUtil. With
            // neither present, the image view is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).mainImg)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).mainImg, ((ViewHolder) holder).ivIcon, 8);
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).cover)) {
                    GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover, ((ViewHolder) holder).ivIcon, 8);
                } else {
                    ((ViewHolder) holder).ivIcon.setImageDrawable(null);
                }
            }
            // studySize is preferred over studyNum and is appended directly to the prefix, so
            // studyNum "12" shows 最近在学12.
            if (!TextUtils.isEmpty(itemInfos.get(position).studySize)) {
                ((ViewHolder) holder).tvStudyNmu.setText("最近在学" + itemInfos.get(position).studySize);
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).studyNum)) {
                    ((ViewHolder) holder).tvStudyNmu.setText("最近在学" + itemInfos.get(position).studyNum);
                } else {
                    ((ViewHolder) holder).tvStudyNmu.setText("");
                }
            }
            // Reads the entry by the captured position when tapped and passes only its
            // taskPackageId.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TaskLookDetailsActivity.startIntent(context, itemInfos.get(position).taskPackageId);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The size of the current backing list.
        return itemInfos.size();
    }

    /**
     * The title, count and icon views are filled from their ids by ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_studynum)
        TextView tvStudyNmu;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Forwards a click to OnItemViewClickListener with the position and view type fixed at
     * construction.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int viewtype;

        int position;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtypte) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtypte;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Keeps the caller's list and redraws every row.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }


    /**
     * 关闭菜单
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * True exactly when mMenu is non-null.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    /**
     * Callbacks for a row tap and for the delete and edit buttons;
     * setOnIonSlidingViewClickListener stores the implementation.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view,int position);
        void onDeleteBtnCilck(View view, int position);
        void onEditBtnCilck(View view, int position);
    }

    private IonSlidingViewClickListener ionSlidingViewClickListener;


    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }
}
