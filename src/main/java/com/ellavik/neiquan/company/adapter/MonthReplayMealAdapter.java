/*
 * Lists StudyInfo rows as a title, an info text and a button that opens CreatTaskActivity for that
 * row's id. A list set through refresh or setDatas is held by reference and triggers a full
 * rebind. Until one is set, itemInfos is null and getItemCount reports 0. Whole-row clicks go to
 * OnItemClickListener when one is registered, while the button always starts the activity with the
 * adapter's Context.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CreatTaskActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.StudyInfo;

import java.util.List;

public class MonthReplayMealAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Null until refresh or setDatas runs; getItemCount and onBindViewHolder both check for that.
     */
    private List<StudyInfo> itemInfos;

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;


    public MonthReplayMealAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monthreplay_meal, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // Registered even when no list is set. The click is dropped if no OnItemClickListener is
        // registered, and the index it reports is the position from bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {

            ViewHolder mViewHolder = (ViewHolder) holder;

            mViewHolder.mTvTitle.setText(itemInfos.get(position).name);
            mViewHolder.tvContent.setText(itemInfos.get(position).info);

            // The id is read when the button is tapped, not when the row is bound. The lookup uses
            // whatever list itemInfos refers to at that moment, at the position from bind time.
            mViewHolder.btnMeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreatTaskActivity.startIntent(context,itemInfos.get(position).getId());
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int positon);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Forwards each click to onViewClick with the listener, position and view type captured at
     * construction.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int postion, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = postion;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setupmeal_title)
        TextView mTvTitle;
        @BindView(R.id.setupmeal_content)
        TextView tvContent;
        @BindView(R.id.btn_meal)
        Button btnMeal;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<StudyInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // The base class receives the list first; this adapter then keeps the same reference and
        // rebinds all rows.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
