/*
 * Shows task template cards whose rows slide sideways to reveal a delete button. Each row's
 * SlidingButtonView reports to this adapter, which remembers the single open row in mMenu and
 * closes it when another row is touched, so at most one row is open at a time. A tap on a card's
 * content first closes any open menu; only a tap with nothing open starts CreatTaskActivity and
 * notifies the IonSlidingViewClickListener. Delete taps are forwarded to the same listener, which
 * is responsible for changing the data and calling refresh or setDatas.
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
import com.ellavik.neiquan.company.activity.CreatTaskActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TaskTemplateListAdapter extends BaseRecycleViewAdapter implements SlidingButtonView.IonSlidingButtonListener {
    private Context context;

    /**
     * Read by getItemCount, so it must stay non-null; refresh and setDatas replace it by
     * reference.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private boolean isCheck = false;
    /**
     * When false, every bound row hides its delete button.
     */
    private boolean isDelete = false;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private String type;
    /**
     * The row whose sliding menu is currently open, or null when none is; menuIsOpen, closeMenu
     * and onDownOrMove all depend on it.
     */
    private SlidingButtonView mMenu = null;

    public TaskTemplateListAdapter(Context context, boolean isCheck, boolean isDelete) {
        this.context = context;
        this.isCheck = isCheck;
        this.isDelete = isDelete;
    }

    public TaskTemplateListAdapter(Context context, boolean isCheck, boolean isDelete, String type) {
        this.context = context;
        this.isCheck = isCheck;
        this.isDelete = isDelete;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_template_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        if (itemInfos != null) {
            // Both titles are applied in order, so a non-empty title overrides a non-empty
            // taskPackageTitle.
            viewHolder.mTvName.setText("");
            if (!TextUtils.isEmpty(itemInfos.get(position).taskPackageTitle)) {
                viewHolder.mTvName.setText(itemInfos.get(position).taskPackageTitle);
            }
            if(!TextUtils.isEmpty(itemInfos.get(position).title)){
                viewHolder.mTvName.setText(itemInfos.get(position).title);
            }
            // Places taskDayNum between a fixed prefix and suffix.
            viewHolder.tvContent.setText("训练周期："+itemInfos.get(position).taskDayNum+"天");
            // The share button appears only when recommendType is exactly "1"; empty, null or any
            // other value hides it.
            if (!TextUtils.isEmpty(itemInfos.get(position).recommendType) && itemInfos.get(position).recommendType.equals("1")) {

                viewHolder.btnShare.setVisibility(View.VISIBLE);

            } else {
                viewHolder.btnShare.setVisibility(View.GONE);
            }
            // A non-empty price is shown with a yuan sign in front, e.g. "99" becomes ￥99;
            // otherwise the price view is hidden.
            if (!TextUtils.isEmpty(itemInfos.get(position).price)) {
                viewHolder.tvPrice.setVisibility(View.VISIBLE);
                viewHolder.tvPrice.setText("￥" + itemInfos.get(position).price);
            } else {
                viewHolder.tvPrice.setVisibility(View.GONE);
            }


            // The image is loaded through GlideUtil with the value 10 only when mainImg is
            // non-empty; otherwise the view is hidden with GONE.
            if (!TextUtils.isEmpty(itemInfos.get(position).mainImg)) {
                viewHolder.ivContent.setVisibility(View.VISIBLE);

                GlideUtil.glideImgRoundInt(context,itemInfos.get(position).mainImg, viewHolder.ivContent, 10);

            } else {
                viewHolder.ivContent.setVisibility(View.GONE);

            }

            // All three type badges start hidden, so a recycled row never keeps badges from its
            // previous item.
            viewHolder.ivType.setVisibility(View.GONE);
            viewHolder.ivTypeShalon.setVisibility(View.GONE);
            viewHolder.ivTypeGaoke.setVisibility(View.GONE);
            if (itemInfos.get(position).strategyList != null && itemInfos.get(position).strategyList.size() > 0) {
                for (int i = 0; i < itemInfos.get(position).strategyList.size(); i++) {


                    // Each strategy title is tested against three keywords in order, and only the
                    // first match in the else-if chain shows its badge for that entry. A title
                    // must be non-null, or contains throws.
                    if (itemInfos.get(position).strategyList.get(i).title.contains("外呼")) {
                        viewHolder.ivType.setVisibility(View.VISIBLE);
                    } else if (itemInfos.get(position).strategyList.get(i).title.contains("沙龙")) {
                        viewHolder.ivTypeShalon.setVisibility(View.VISIBLE);
                        } else if (itemInfos.get(position).strategyList.get(i).title.contains("高客")) {
                        viewHolder.ivTypeGaoke.setVisibility(View.VISIBLE);
                    }

                }
            } else {

                viewHolder.ivType.setVisibility(View.GONE);
                viewHolder.ivTypeShalon.setVisibility(View.GONE);
                viewHolder.ivTypeGaoke.setVisibility(View.GONE);

            }

            // Sets the content width to the screen width minus 30 dp converted by Util.dip2px,
            // e.g. a 1080 px screen where 30 dp is 90 px gives 990 px.
            viewHolder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - Util.dip2px(context,30f);

            if(!isDelete){
                viewHolder.delete.setVisibility(View.GONE);

            }
            // A tap while any row's menu is open only closes that menu. Otherwise it opens
            // CreatTaskActivity with the item's taskPackageId and "2", then informs the sliding
            // listener with the position captured at bind time.
            viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {

                        CreatTaskActivity.startIntent(context, itemInfos.get(position).taskPackageId, "2");
                        if (ionSlidingViewClickListener != null) {
                            ionSlidingViewClickListener.onItemClick(view, position);
                        }

                    }
                }
            });

            // Delete taps only forward the bind-time position to the sliding listener; nothing is
            // removed from the list here.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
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

        void onItemClick(int posi);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }


    public interface OnItemViewClickListener {

        void onViewClick(int posi, int viewtype);

    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {

        this.onItemViewClickListener = onItemViewClickListener;

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_selected)
        TextView mTvName;
        @BindView(R.id.layout_content)
        RelativeLayout layout_content;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.tv_meal)
        TextView tvContent;
        @BindView(R.id.btn_share)
        TextView btnShare;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.iv_type_shalong)
        ImageView ivTypeShalon;
        @BindView(R.id.iv_type_gaoke)
        ImageView ivTypeGaoke;

        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_content)
        ImageView ivContent;

        /**
         * The inflated root must be a SlidingButtonView, since the constructor casts itemView to
         * it and registers this adapter as its listener.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ((SlidingButtonView) itemView).setSlidingButtonListener(TaskTemplateListAdapter.this);

        }
    }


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

    public void refresh(final List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }

    /**
     * The raw list goes to the base class and is also kept here. Its elements must be
     * TeamListInfo.ResponseInfoBean, or binding throws ClassCastException.
     */
    @Override
    public void setDatas(final List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Called by a row when its menu opens; recording it here is what makes menuIsOpen return true.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    /**
     * A touch that starts on a different row closes the open menu, while touching the open row
     * itself leaves it open.
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Needs an open menu, since mMenu is dereferenced, so callers check menuIsOpen first. Clearing
     * mMenu afterwards marks no row as open.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * True once onMenuIsOpen has recorded a row and until closeMenu clears it.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }

    /**
     * onItemClick and onDeleteBtnCilck are called from a bound row's content and delete views with
     * the position captured at bind time.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

}
