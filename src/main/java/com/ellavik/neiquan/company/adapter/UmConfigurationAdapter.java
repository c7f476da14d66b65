/*
 * Shows team configuration groups from TeamInfo.Info; each row has a title, two summary texts and
 * a paged inner list of the group's dataList entries. It extends RecyclerView.Adapter directly, so
 * data comes in only through refresh. Each outer bind links the inner PageRecyclerView to its
 * indicator and sets its page size from the entry count. It then calls initAdapter, which builds a
 * new PageAdapter whose CallBack inflates and fills MyHolder entries. Outer row taps go to the
 * OnItemClickListener, and a long press on an inner entry removes it through the page adapter.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.widget.PageIndicatorView;
import com.ellavik.neiquan.company.widget.PageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/*
 团队配置分析
 */
public class UmConfigurationAdapter extends RecyclerView.Adapter {
    private Context context;
    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;
    private List<TeamInfo.Info> itemInfos= new ArrayList<>();
    private ArrayList<Integer> integers;
    private ArrayList<String> xValueList;
    /**
     * Holds the page adapter from the latest initAdapter call; each outer bind overwrites it, so
     * it refers to the most recently bound row.
     */
    private PageRecyclerView.PageAdapter myAdapter = null;

    public UmConfigurationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_um_configurationanalysis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new listener per bind, capturing this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // The title prefers mealName, then passName; with both empty it is left as it was.
        if (itemInfos!=null) {
            if (!TextUtils.isEmpty(itemInfos.get(position).mealName)){
                ((ViewHolder) holder).tvTitle.setText(itemInfos.get(position).mealName);
            }else if(!TextUtils.isEmpty(itemInfos.get(position).passName)){
                ((ViewHolder) holder).tvTitle.setText(itemInfos.get(position).passName);
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            // The two summary texts show the group's own numCount and accountedCount.
            viewHolder.tvAllPerson.setText(itemInfos.get(position).numCount);
            viewHolder.tvDetails.setText(itemInfos.get(position).accountedCount);
            // The indicator is linked to the inner list on each bind, before its page size and
            // adapter are set.
            viewHolder.recyclerView.setIndicator(viewHolder.pageIndicatorView);
            // Pages hold at most 6 entries. For example, 10 entries give setPageSize(6, 1), 4 give
            // setPageSize(4, 1) and an empty list gives setPageSize(0, 1). A null dataList skips
            // both calls, and the holder keeps its earlier size.
            if(itemInfos.get(position).dataList!=null&& itemInfos.get(position).dataList.size()>=6){
                viewHolder.recyclerView.setPageSize(6, 1);
            }else if(itemInfos.get(position).dataList!=null&& itemInfos.get(position).dataList.size()<6){
                viewHolder.recyclerView.setPageSize(itemInfos.get(position).dataList.size(), 1);
            }
            // A page margin of 30 is applied on every bind.
            viewHolder.recyclerView.setPageMargin(30);
            // A new inner adapter is built for this row's dataList on every bind.
            initAdapter(viewHolder.recyclerView,itemInfos.get(position).dataList);
        } else {
            Log.d("tag","item==null");
        }

    }

    /**
     * Size of the current list; 0 until refresh supplies data.
     */
    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * One listener is kept, and null disables outer row taps through the check in the click
     * handler.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * The only way data enters this adapter: it stores the caller's list and redraws all rows.
     */
    public void refresh(List<TeamInfo.Info> data) {
        itemInfos = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewtype);
    }


    /**
     * Holds the outer row's views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recyclerview)
        PageRecyclerView recyclerView;
        @BindView(R.id.indicator)
        PageIndicatorView pageIndicatorView;
        @BindView(R.id.tv_all_person)
        TextView tvAllPerson;
        @BindView(R.id.tv_all_details)
        TextView tvDetails;
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Forwards a fixed position and view type to its listener, which must be non-null because
     * onClick calls it directly.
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
     * Builds a PageAdapter tied to this pageRecyclerView over dataList and installs it. The
     * CallBack reads dataList directly, so every position it receives must index into that same
     * list.
     */
    private void initAdapter(final PageRecyclerView pageRecyclerView, final List<TeamInfo.Info> dataList) {
        myAdapter = pageRecyclerView.new PageAdapter(dataList, new PageRecyclerView.CallBack() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inner entries inflate with the adapter's context rather than the parent's.
                View view = LayoutInflater.from(context).inflate(R.layout.item_um_configuration_pager, parent, false);
                return new MyHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Inner entries stripe the same way as outer lists: even positions layout_bg, odd
                // ones white.
                if (position%2==0){
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
                }else {
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                // The entry label prefers mealName, then teamName; with both empty it keeps its
                // previous text.
                if (!TextUtils.isEmpty(dataList.get(position).mealName)){
                    ((MyHolder) holder).tv.setText(dataList.get(position).mealName);
                }else if(!TextUtils.isEmpty(dataList.get(position).teamName)){
                    ((MyHolder) holder).tv.setText(dataList.get(position).teamName);
                }

                ((MyHolder) holder).tvGroupName.setText(dataList.get(position).numCount);
                ((MyHolder) holder).tvPerforBai.setText(dataList.get(position).accountedCount);

            }

            // Short taps on inner entries do nothing here; MyHolder handles taps on its label
            // itself.
            @Override
            public void onItemClickListener(View view, int pos) {
            }

            // Removes the entry through the page adapter attached to this pageRecyclerView.
            @Override
            public void onItemLongClickListener(View view, int pos) {
                ((PageRecyclerView.PageAdapter) pageRecyclerView.getAdapter()).remove(pos);

            }
        });
        // Setting the adapter replaces any page adapter still on the recycled inner list.
        pageRecyclerView.setAdapter(myAdapter);
    }

    /**
     * Holds an inner entry's label, person-count and details views, found by id when the holder is
     * built.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView tv = null;//item标题显示控件
        private TextView tvGroupName;
        private TextView tvPerforBai;
        private TextView tvDoIf;

        public MyHolder(View itemView) {
            super(itemView);
            // item_um_configuration_pager must contain tv_name, or the listener setup below
            // throws; tv_person and tv_details are needed once binding writes to them.
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_person);
            tvPerforBai = (TextView) itemView.findViewById(R.id.tv_details);

            // The label handles its own taps, showing a short toast instead of reaching the
            // adapter's listeners.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast shows the entry's adapter position.
                    Toast.makeText(context, "" + getAdapterPosition(), Toast.LENGTH_SHORT).show();
                }
            });
            // Returning true reports the long press on the label as consumed.
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

}
