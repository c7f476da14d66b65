/*
 * Shows product entries of type TeamListInfo.ResponseInfoBean in a RecyclerView, one
 * item_product_list row per entry. Data arrives through refresh or setDatas; both swap the
 * itemInfos reference and redraw every row. onBindViewHolder then fills in the title, the info
 * rendered as HTML, the name, the issuer, a round avatar and a study count. Tapping a row opens
 * ProductDetailsActivity with that item's id, then tells the sliding-view listener if one is set.
 * The open-menu state lives only in mMenu, which closeMenu and menuIsOpen share.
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
import com.ellavik.neiquan.company.activity.ProductDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives. refresh and setDatas keep
     * the caller's list reference rather than copying it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Kept from the constructor for Glide image loading and for starting the details activity.
     */
    private Context context;



    public ProductListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int p) {
      // Copied into a final local so the anonymous click listener can capture it. It is the
      // position at bind time, not at click time.
      final   int position = p;
        // Skips all binding when the list reference is null, for example after refresh(null).
        if (itemInfos!=null) {
            // A null or empty title clears whatever text the view already holds.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // The info is parsed as HTML, so markup in it shows as styled text instead of raw
            // tags.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
            ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).info));
            } else {
                ((ViewHolder) holder).tvContent.setText("");
            }
            // With no name the nickname view is set to GONE, so it takes no space in the row.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
            ((ViewHolder) holder).tvNickName.setText(itemInfos.get(position).name);
            ((ViewHolder) holder).tvNickName.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).tvNickName.setVisibility(View.GONE);

            }
            // The issuer follows the same rule: shown when present, GONE when empty.
            if (!TextUtils.isEmpty(itemInfos.get(position).productIssuer)) {
                ((ViewHolder) holder).tvCompany.setText(itemInfos.get(position).productIssuer);
                ((ViewHolder) holder).tvCompany.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).tvCompany.setVisibility(View.GONE);
            }
            // GlideUtil loads the avatar into a rounded image using the adapter's context. An
            // empty address hides the image view instead.
            if (!TextUtils.isEmpty(itemInfos.get(position).headPic)) {
                GlideUtil.glideImgRound(context, itemInfos.get(position).headPic,((ViewHolder) holder).ivAvatar);
                ((ViewHolder) holder).ivAvatar.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).ivAvatar.setVisibility(View.GONE);

            }

            ((ViewHolder) holder).tvStudyNmu.setText(itemInfos.get(position).studySize + "人学习");
            // On a tap, navigation to the details screen happens first and the sliding listener
            // callback second, both with the bind-time position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the id of the item at the captured position in whatever list itemInfos
                    // points to when the tap happens.
                    ProductDetailsActivity.startIntent(context,itemInfos.get(position).id);
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v,position);
                    }

                }
            });

        }

    }


    @Override
    public int getItemCount() {
        // Follows the size of the current list reference.
        return itemInfos.size();
    }

    /**
     * Holds the six row views, which ButterKnife fills from item_product_list ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_studynum)
        TextView tvStudyNmu;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_company)
        TextView tvCompany;


        ViewHolder(View view) {
            super(view);
            // Binding runs in the constructor so that every field is set before onBindViewHolder
            // reads it.
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Unlike setDatas, this does not call super.setDatas, so only this adapter's own list changes.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> p) {
        itemInfos = p;
        notifyDataSetChanged();

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Forwards a click, together with the position and viewtype fixed at construction, to
     * OnItemViewClickListener. The listener must be non-null when the click arrives.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * The raw List is stored as itemInfos without a check. Its elements must be ResponseInfoBean,
     * otherwise reading their fields during binding fails.
     */
    @Override
    public void setDatas(List p) {
        super.setDatas(p);
        itemInfos = p;
        notifyDataSetChanged();
    }

    private boolean isDelete = false;
    /**
     * Holds the open sliding menu; null means no menu is open.
     */
    private SlidingButtonView mMenu = null;

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Needs mMenu to be non-null, so call it only when menuIsOpen returns true. Clearing the
        // reference afterwards makes menuIsOpen return false.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 返回存在isOpen 为True的菜单
     */
    public Boolean menuIsOpen() {
        // Returns true exactly when a menu reference is held.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * Set through setOnIonSlidingViewClickListener; row taps call its onItemClick.
     */
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    //创建自定义接口
    public interface IonSlidingViewClickListener {
        /**
         * Receives the tapped row view and the bind-time position.
         */
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    /**
     * 滑动侦听
     */
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

}
