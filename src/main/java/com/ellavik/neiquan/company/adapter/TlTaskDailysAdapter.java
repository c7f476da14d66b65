/*
 * Shows a list of team members' daily figures and opens a detail screen when a row is tapped. Data
 * arrives through refresh or setDatas, which replace itemInfos and redraw all rows.
 * onBindViewHolder then fills each row from the matching ResponseInfoBean and shows the two header
 * layouts only on the first row. The target screen for a tap is chosen by the groupposition given
 * at construction. The sliding-menu and listener members only store references for callers, and
 * closeMenu and menuIsOpen share the mMenu field.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRPerformanceTrackingActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class TlTaskDailysAdapter extends BaseRecycleViewAdapter{
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set. refresh and
     * setDatas replace it by reference and do not copy it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private boolean isDelete = false;
    private boolean isVis = false;
    public OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * The currently open sliding menu: non-null means a menu is open, which menuIsOpen reports and
     * closeMenu clears.
     */
    private SlidingButtonView mMenu = null;
    /**
     * Passed unchanged to TSRDailyCheckingActivity when a row is tapped; it stays null when the
     * one-argument constructor is used.
     */
    private String type;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Chooses the screen a row tap opens: 0 opens the daily checking screen, and any other value
     * opens the performance tracking screen.
     */
    private int groupposition=0;

    /**
     * Leaves type null and groupposition 0, so taps go to the daily checking screen with a null
     * type.
     */
    public TlTaskDailysAdapter(Context context) {
        this.context = context;
    }

    public TlTaskDailysAdapter(Context context,String type,int groupposition) {
        this.context = context;
        this.type=type;
        this.groupposition=groupposition;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=null;
            itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tl_dailys_looktsr, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TlTaskDailysAdapter.ViewHolder viewHolder = (TlTaskDailysAdapter.ViewHolder) holder;
        // Skips binding when there is no data, so get(position) is only called on a non-empty
        // list.
        if (itemInfos!=null&&itemInfos.size()>0) {
            TeamListInfo.ResponseInfoBean responseInfoBean=itemInfos.get(position);
            // Holders are recycled, so the header layouts must be set on every bind: visible on
            // the first row and hidden on all others.
            if (position == 0) {
                viewHolder.llTop.setVisibility(View.VISIBLE);
                viewHolder.llTop2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llTop.setVisibility(View.GONE);
                viewHolder.llTop2.setVisibility(View.GONE);
            }
            // Each text is set from its value when non-empty. An empty or null value clears the
            // view, so no text is kept from a previously bound row.
            if (!TextUtils.isEmpty(responseInfoBean.nickname)) {
                viewHolder.tvName.setText(itemInfos.get(position).nickname);
                viewHolder.tvName2.setText(itemInfos.get(position).nickname);
            } else {
                viewHolder.tvName.setText("");
                viewHolder.tvName2.setText("");
            }
            if (!TextUtils.isEmpty(responseInfoBean.replayNum)) {
                viewHolder.tvJianshuNum.setText(itemInfos.get(position).replayNum);
            } else {
                viewHolder.tvJianshuNum.setText("");
            }
            if (!TextUtils.isEmpty(responseInfoBean.numRatioName)) {
                viewHolder.tvJianshuRadio.setText(itemInfos.get(position).numRatioName);
            } else {
                viewHolder.tvJianshuRadio.setText("");
            }
            if (!TextUtils.isEmpty(responseInfoBean.replayAvg)) {
                viewHolder.tvJianjunNum.setText(itemInfos.get(position).replayAvg);
            } else {
                viewHolder.tvJianjunNum.setText("");
            }
            if (!TextUtils.isEmpty(responseInfoBean.avgRatioName)) {
                viewHolder.tvJianJunRadio.setText(itemInfos.get(position).avgRatioName);
            } else {
                viewHolder.tvJianJunRadio.setText("");
            }
            // The listener captures the position at bind time but reads itemInfos at click time,
            // so it uses whatever list is current when the row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with groupposition 0, a tap on row 2 opens TSRDailyCheckingActivity
                    // with that row's userId and nickname and the "noEdit" flag. With
                    // groupposition 1, the same tap opens TSRPerformanceTrackingActivity without
                    // the type.
                    if (groupposition==0){
                        TSRDailyCheckingActivity.startIntent(context, type, "noEdit", itemInfos.get(position).userId, "1", itemInfos.get(position).nickname);
                    }else {
                        TSRPerformanceTrackingActivity.startIntent(context,  itemInfos.get(position).userId, "1", itemInfos.get(position).nickname);

                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Counts rows straight from itemInfos, so the list must not be null when RecyclerView asks
        // for the count.
        return itemInfos.size();
    }


    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields from the inflated item
     * layout, so each id must exist in item_tl_dailys_looktsr.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_jianshu_num)
        TextView tvJianshuNum;
        @BindView(R.id.tv_jianshu_radio)
        TextView tvJianshuRadio;
        @BindView(R.id.tv_jianjun_num)
        TextView tvJianjunNum;
        @BindView(R.id.tv_jianjun_radio)
        TextView tvJianJunRadio;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.ll_top2)
        LinearLayout llTop2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * 监听接口
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Swaps in the new list by reference and redraws all rows; unlike setDatas, it does not hand
     * the list to the base adapter.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    // 关闭menu
    public void closeMenu() {
        // Call only when menuIsOpen returns true, since mMenu is dereferenced without a null
        // check. Clearing it afterwards makes menuIsOpen report false.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * Stored by setOnIonSlidingViewClickListener and holds the item, delete and edit callbacks for
     * sliding rows.
     */
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public interface IonSlidingViewClickListener {
        void onItemClick(View v, int position);

        void onDeleteBtnCilck(View v, int position);

        void onEditBtnCilck(View v, int position);

    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int p);
    }


    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewId);
    }

    /**
     * View是Click
     */
    class ViewClikListener implements View.OnClickListener {
        /**
         * Forwards a click with the position and view type fixed at construction; the listener
         * must be non-null when the click arrives.
         */
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int vewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = vewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


}
