/*
 * Binds a list of TeamListInfo.ResponseInfoBean entries to item_sale_position rows in a
 * RecyclerView. Each row shows the entry's nickname, total score and number, plus a lettered badge
 * chosen from its quadrant value. The list arrives through refresh or setDatas, which both replace
 * the held reference and redraw every row. onCreateViewHolder inflates a row, and its ViewHolder
 * binds the views with ButterKnife. onBindViewHolder then fills them by position and sets a click
 * handler that passes the position to the OnItemClickListener, when one is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class StatementPositionAdapter extends BaseRecycleViewAdapter {



    private String type;

    /**
     * Optional and public; while it is null, a row click does nothing.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Starts empty, so getItemCount returns 0 before any data is set; refresh and setDatas swap in
     * the caller's list itself, not a copy.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public StatementPositionAdapter(Context context1) {
        context = context1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_position, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is replaced on every bind and captures that bind's position, so a click
        // reports the position the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos!=null){
            // An empty or null nickname leaves the name text as it was.
            if (!TextUtils.isEmpty(itemInfos.get(position).nickname))
            ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
            // quadrantValue "0" hides the badge, and "1" to "4" show it with a letter and a
            // background; for example, "4" gives a visible badge reading C on the yellow drawable.
            // Any other value, or an empty one, leaves the badge as last set.
            if (!TextUtils.isEmpty(itemInfos.get(position).quadrantValue)){
                if (itemInfos.get(position).quadrantValue.equals("0")){
                    ((ViewHolder) holder).viewRound.setVisibility(View.GONE);
                    ((ViewHolder) holder).viewRound.setBackgroundResource(R.drawable.test_radio_nor);
                }

                // "0" fails every test in this chain, so it is handled by the branch above alone.
                if (itemInfos.get(position).quadrantValue.equals("1")){
                    ((ViewHolder) holder).viewRound.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).viewRound.setBackgroundResource(R.drawable.test_radio_blue_10);
                    ((ViewHolder) holder).viewRound.setText("B");
                }else if (itemInfos.get(position).quadrantValue.equals("2")){
                    ((ViewHolder) holder).viewRound.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).viewRound.setBackgroundResource(R.drawable.test_radio);
                    ((ViewHolder) holder).viewRound.setText("D");
                }else if (itemInfos.get(position).quadrantValue.equals("4")){
                    ((ViewHolder) holder).viewRound.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).viewRound.setBackgroundResource(R.drawable.test_radio_yellow);
                    ((ViewHolder) holder).viewRound.setText("C");
                }else if (itemInfos.get(position).quadrantValue.equals("3")){
                    ((ViewHolder) holder).viewRound.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).viewRound.setBackgroundResource(R.drawable.test_radio_green);
                    ((ViewHolder) holder).viewRound.setText("A");
                }
            }
            ((ViewHolder) holder).tvDeFen.setText(itemInfos.get(position).totalScore);
            // Number is written only when non-empty, while the score above is written without a
            // check.
            if (!TextUtils.isEmpty(itemInfos.get(position).number)){
                ((ViewHolder) holder).tvJianShu.setText(itemInfos.get(position).number);
            }
        }else {
            // Only logged; no view is changed.
            Log.d("tag","item===null");
        }

    }

    @Override
    public int getItemCount() {
        // Reads the field directly, so the count follows whatever list refresh or setDatas stored
        // last.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Replaces the list reference and stores type, then notifyDataSetChanged makes every visible
     * row rebind from the new list.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> orderItems,String type){
        this.itemInfos = orderItems;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Callback for a click on a view inside a row, carrying the row position and a caller-chosen
     * view type.
     */
    public interface OnItemViewClickListener{
        void onViewClick(int position, int viewType);
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView     mTvName;
        @BindView(R.id.view_round)
        TextView viewRound;
        @BindView(R.id.tv_month_jianshu)
        TextView tvJianShu;
        @BindView(R.id.tv_defen)
        TextView tvDeFen;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Hands the raw list to the base adapter and keeps the same reference here as the typed list.
     * The elements must be TeamListInfo.ResponseInfoBean, or reading them in onBindViewHolder
     * fails with a cast error.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    /**
     * Forwards a fixed position and view type to the given OnItemViewClickListener; that listener
     * must be non-null, because onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener{

        OnItemViewClickListener onItemViewClickListener;
        int position,viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position,int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
}
