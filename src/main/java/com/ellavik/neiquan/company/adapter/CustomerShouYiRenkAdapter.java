/*
 * Shows TeamInfo.UserTarget entries as swipeable rows, each with a name, id number, phone,
 * address, email, a round avatar and an add icon whose visibility follows isVis. Data arrives
 * through refresh or setDatas, which both replace the list and redraw. Taps on a row and on its
 * boda view go to the IonSlidingViewClickListener with the bound position. While a slide menu is
 * tracked as open in mMenu, a row tap closes it instead of being passed on. SlidingRelatyView
 * callbacks set mMenu and closeMenu clears it.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingRelatyView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerShouYiRenkAdapter extends BaseRecycleViewAdapter implements SlidingRelatyView.IonSlidingButtonListener {

    /**
     * Starts empty so getItemCount returns 0 before any data is set; refresh and setDatas replace
     * this reference with the caller's list.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;
    public CustomerShouYiRenkAdapter.OnItemClickListener onItemClickListener;
    public CustomerShouYiRenkAdapter.OnItemViewClickListener onItemViewClickListener;
    /**
     * Set in the constructor and read on every bind to show or hide the row's ivAdd icon; a later
     * change only affects rows bound afterwards.
     */
    public boolean isVis = true;


    public CustomerShouYiRenkAdapter(Context context, boolean isVis) {
        this.context = context;
        this.isVis = isVis;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer_shouyiren, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {

        // A row tap closes an open slide menu first; only when no menu is open is it passed on as
        // onItemClick with this position.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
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

        if (isVis){
            ((ViewHolder)vh).ivAdd.setVisibility(View.VISIBLE);
        }else{
            ((ViewHolder)vh).ivAdd.setVisibility(View.GONE);
        }

        // A null entry hides the whole row and skips field binding; the ivAdd visibility set above
        // still applies.
        if (itemInfos == null || itemInfos.get(position) == null) {
            vh.itemView.setVisibility(View.GONE);
            return;
        }

        ViewHolder holder = (ViewHolder) vh;
        // Visibility is restored here because a recycled holder may have been hidden by a null
        // entry it showed before.
        vh.itemView.setVisibility(View.VISIBLE);
        // Recomputed on every bind so each recycled holder gets the width for the current screen:
        // the screen width minus the value Utils.dip2px returns for 20.
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - Utils.dip2px(context, 20.0F);

        // An empty or null field clears the view's text, so no earlier row's text stays shown.
        // The same rule applies to the fields below.
        if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
            holder.mTvName.setText(itemInfos.get(position).name);
        } else {
            holder.mTvName.setText("");
        }

        if (!TextUtils.isEmpty(itemInfos.get(position).certificateID)) {
            holder.mTvIdNumber.setText(itemInfos.get(position).certificateID);
        } else {
            holder.mTvIdNumber.setText("");
        }

        if (!TextUtils.isEmpty(itemInfos.get(position).phone)) {
            holder.tvPhone.setText(itemInfos.get(position).phone);
        } else {
            holder.tvPhone.setText("");
        }

        if (!TextUtils.isEmpty(itemInfos.get(position).address)) {
            holder.tvAddress.setText(itemInfos.get(position).address);
        } else {
            holder.tvAddress.setText("");
        }

        if (!TextUtils.isEmpty(itemInfos.get(position).email)) {
            holder.tvEmail.setText(itemInfos.get(position).email);
        } else {
            holder.tvEmail.setText("");
        }

        // headImg is passed on as is, even when null or empty, and GlideUtil decides what the
        // avatar then shows.
        GlideUtil.glideImgRound(context, itemInfos.get(position).headImg, holder.ivAvatar);


        // layout_content needs its own handler with the same menu-first rule, because a child with
        // a click listener consumes the tap before itemView sees it.
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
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

        // rlBoDa taps report onDeleteBtnCilck with this position and, unlike row taps, do not
        // check for an open menu first.
        holder.rlBoDa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(CustomerShouYiRenkAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnItemViewClickListener(CustomerShouYiRenkAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the caller's list by reference and redraws every row; the list must not be null
     * because getItemCount calls size on it.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_policyHolder_name)
        TextView mTvName;
        @BindView(R.id.tv_policyHolder_idnumber)
        TextView mTvIdNumber;
        @BindView(R.id.iv_pokucyHolder_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_policyHolder_phone)
        TextView tvPhone;
        @BindView(R.id.tv_policyHolder_email)
        TextView tvEmail;
        @BindView(R.id.tv_policyHolder_address)
        TextView tvAddress;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.layout_content)
        RelativeLayout layout_content;
        @BindView(R.id.boda)
        RelativeLayout rlBoDa;

        /**
         * Binds the annotated fields through ButterKnife, then registers the adapter as the row's
         * slide listener. The root of item_customer_shouyiren must therefore be a
         * SlidingRelatyView, or the cast fails.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ((SlidingRelatyView) itemView).setSlidingButtonListener(CustomerShouYiRenkAdapter.this);

        }
    }

  @Override
  public   void setDatas(List itemInfos){
      // The list goes to the base adapter and is also kept here, because binding reads only
      // itemInfos; the raw List is stored unchecked as a list of UserTarget.
      super.setDatas(itemInfos);
      this.itemInfos = itemInfos;
      notifyDataSetChanged();

    }



    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int v, int viewtype);
    }

    /**
     * Passes a click on as onViewClick with the position and view type fixed when the listener was
     * built; the wrapped listener must be non-null at click time.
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




    private CustomerShouYiRenkAdapter.IonSlidingViewClickListener ionSlidingViewClickListener;

    // 设置 Item 侧滑按钮监听
    public void setOnIonSlidingViewClickListener(CustomerShouYiRenkAdapter.IonSlidingViewClickListener listener){
        this.ionSlidingViewClickListener = listener;
    }

    /**
     * Called by a row when its slide menu opens; storing that row is what makes menuIsOpen true.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingRelatyView) view;
    }

    /**
     * On touch down or move in a row, a menu open on a different row is closed, while the touched
     * row's own menu is left alone.
     */
    @Override
    public void onDownOrMove(SlidingRelatyView slidingButtonView) {
        if(menuIsOpen()){
            if(mMenu != slidingButtonView){
                closeMenu();
            }
        }
    }

    /**
     * mMenu is used without a null check, so this may only run while menuIsOpen is true; each
     * caller in this adapter checks that first.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    private SlidingRelatyView mMenu = null;

    /**
     * Returns a boxed Boolean that is never null: true once a row reports an open menu, until
     * closeMenu runs.
     */
    public Boolean menuIsOpen() {
        if(mMenu != null){
            return true;
        }
        return false;
    }



    /**
     * Receives row and rlBoDa taps together with the position captured at bind time.
     */
    public interface IonSlidingViewClickListener{
        void onItemClick(View view, int position);
        void onDeleteBtnCilck(View view, int position);
        void onEditBtnCilck(View view, int position);
    }
}
