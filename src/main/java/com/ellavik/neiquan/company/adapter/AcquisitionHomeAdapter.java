/*
 * Lists target users in a RecyclerView whose rows are SlidingRelatyView items that can slide open
 * to show a side button. The adapter tracks at most one open row in mMenu. Each row reports
 * opening through onMenuIsOpen and touches through onDownOrMove. The open row is closed when
 * another row is touched or when a row or its content is tapped. Taps on the body go to
 * IonSlidingViewClickListener.onItemClick, and taps on the side button go to onDeleteBtnCilck.
 * onBindViewHolder renders name, age, sex, visit time, avatar and follow-up stage.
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
import com.ellavik.neiquan.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AcquisitionHomeAdapter extends BaseRecycleViewAdapter implements SlidingRelatyView.IonSlidingButtonListener{


    /**
     * Starts empty, so the count is 0 before data arrives. refresh and setDatas replace it by
     * reference.
     */
    private List<TeamInfo.UserTarget> itemInfos= new ArrayList<>();
    private Context context;

    public AcquisitionHomeAdapter(Context context) {
        this.context = context;
    }
    /**
     * The row whose side menu is open, or null when none is. menuIsOpen reports exactly whether
     * this is set.
     */
    private SlidingRelatyView mMenu = null;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acquistion_home_list, parent, false);
        return new AcquisitionHomeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder.
        final ViewHolder holder1=(ViewHolder)holder;
      // If any row's menu is open, a tap only closes that menu and is not delivered. The first tap
      // after a slide therefore never reaches onItemClick.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (menuIsOpen()) {
                  closeMenu();//如果有菜单打开则关闭菜单，关闭侧滑删除
              }else{
              if (ionSlidingViewClickListener != null) {
                  ionSlidingViewClickListener.onItemClick(v,position);
              }
              }
          }
      });
        // Same rule as the whole-row tap, applied to the content layout.
        holder1.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();//如果有菜单打开则关闭菜单，关闭侧滑删除
                }else{
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v,position);
                    }
                }
            }
        });
        // The side button calls onDeleteBtnCilck directly, without the open-menu check, so this
        // tap does not close the menu.
        holder1.rlBoDa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v,position);
                }
            }
        });

        // The content width is the screen width minus Utils.dip2px(context, 20). For example, if
        // dip2px returns 60 on a 1080px-wide screen, the width is 1020. This runs before the null
        // check, so every bound row gets it.
        holder1.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - Utils.dip2px(context, 20);
        if (itemInfos == null) {
            return;
        }

        holder1.mTvName.setText(itemInfos.get(position).name);
        // Age is shown only when it parses as an integer above zero, with "岁" appended, so "25"
        // shows as "25岁". Values such as "0", "-3" or "abc" hide the view with GONE, so it takes
        // no space.
        if (!TextUtils.isEmpty(itemInfos.get(position).age) && isPositiveNumber(itemInfos.get(position).age)){
            holder1.mTvTc.setVisibility(View.VISIBLE);
            holder1.mTvTc.setText(itemInfos.get(position).age+"岁");
        }else{
            holder1.mTvTc.setVisibility(View.GONE);
        }
        // The text is cleared first so a recycled row never keeps an old value. "0" shows 男, and
        // any other non-empty value shows 女.
        holder1.tvSex.setText("");
        if (!TextUtils.isEmpty(itemInfos.get(position).sex)){
            if (itemInfos.get(position).sex.equals("0")){
                holder1.tvSex.setText("男");
            }else{
                holder1.tvSex.setText("女");
            }
        }
        // A zero or negative visitTime leaves the time text empty.
        holder1.tvTime.setText("");
        if (itemInfos.get(position).visitTime>0){
            holder1.tvTime.setText(""+TimeUtil.currentDateStrByDate(itemInfos.get(position).visitTime));
        }
        GlideUtil.glideImgRound(context,itemInfos.get(position).headImg,holder1.ivAvatar);
        // Cleared first. followStep "1" to "5" map to fixed stage labels, and any other value
        // leaves the text blank.
        holder1.tvType.setText("");
        if (!TextUtils.isEmpty(itemInfos.get(position).followStep)){
            if (itemInfos.get(position).followStep.equals("1")){
                holder1.tvType.setText("待介绍");
            }else if (itemInfos.get(position).followStep.equals("2")){
                holder1.tvType.setText("需求分析");
            }else if (itemInfos.get(position).followStep.equals("3")){
                holder1.tvType.setText("待促成");
            }else if (itemInfos.get(position).followStep.equals("4")){
                holder1.tvType.setText("待转介绍");
            }else if (itemInfos.get(position).followStep.equals("5")){
                holder1.tvType.setText("待加保");
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * 删除菜单打开信息接收
     */
    @Override
    public void onMenuIsOpen(View view) {
        // Records the row that just opened. The view passed in must be a SlidingRelatyView, or the
        // cast throws.
        mMenu = (SlidingRelatyView)view;
    }

    /**
     * 滑动或者点击了Item监听
     * @param slidingButtonView
     * 推动第一个条目时，第二个不能侧滑删除
     */
    @Override
    public void onDownOrMove(SlidingRelatyView slidingButtonView) {
        // Touching a different row while one is open closes the open one, which keeps at most one
        // menu open. Touching the open row itself leaves it open.
        if(menuIsOpen()){
            if(mMenu != slidingButtonView){
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // A menu must be open when this is called, since mMenu is used without a check. Every
        // caller in this adapter checks menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 判断是否有菜单打开
     */
    public Boolean menuIsOpen() {
        if(mMenu != null){
            return true;
        }
        return false;
    }

    /**
     * Integer.parseInt rejects decimals, whitespace and values outside int range, and all of these
     * count as not positive. For example, "18" gives true, while "18.5" and "3000000000" give
     * false.
     */
    private static boolean isPositiveNumber(String text) {
        try {
            return Integer.parseInt(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public interface OnItemClickListener {
        void onItemClick1(int position);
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
    /**
     * Stores the caller's list by reference and redraws all rows. Unlike setDatas, it does not
     * pass the list to the base adapter.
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

    /**
     * Sends a click with the position and view type fixed when it is built. The listener given
     * must not be null, since onClick calls it without a check.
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
     * An inner class because the constructor registers the enclosing adapter as the row's sliding
     * listener. The inflated row root must be a SlidingRelatyView, or that cast throws.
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

        @BindView(R.id.layout_content)
        RelativeLayout layout_content;
        @BindView(R.id.boda)
        RelativeLayout rlBoDa;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ((SlidingRelatyView) itemView).setSlidingButtonListener(AcquisitionHomeAdapter.this);

        }
    }

    /**
     * Receives every row and side-button tap. When it is null, taps that do not close a menu are
     * ignored.
     */
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener iSlidingViewClickListener){
        ionSlidingViewClickListener = iSlidingViewClickListener;
    }
    /**
     * 侧滑删除时后面按钮的两个点击监听
     */
    public static interface IonSlidingViewClickListener{
        void onItemClick(View view, int position);
        void onDeleteBtnCilck(View view, int position);
        void onEditBtnCilck(View view, int position);
    }
}
