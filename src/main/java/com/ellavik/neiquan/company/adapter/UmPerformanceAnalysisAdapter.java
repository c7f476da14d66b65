/*
 * Shows one row per TeamInfo.Info period, each with a title and a paged inner list of team
 * results. onBindViewHolder chooses the title and the child list from the month, quarter or year
 * fields and sizes the inner PageRecyclerView's pages. It then wires the details link to
 * onItemViewClickListener and calls initAdapter, which builds a new PageAdapter whose rows are
 * MyHolder instances. The latest inner adapter is kept in myAdapter, and each MyHolder keeps its
 * own adapter so that a long press can remove that row.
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
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.widget.PageIndicatorView;
import com.ellavik.neiquan.company.widget.PageRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UmPerformanceAnalysisAdapter extends RecyclerView.Adapter {
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private Context context;
    private PageRecyclerView.PageAdapter myAdapter = null;

    public UmPerformanceAnalysisAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_jidu, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Rebound each time so the reported position matches this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // The title and list choices below read the entry at position, which must lie within
        // itemInfos.
        if (itemInfos != null && itemInfos.size() > 0) {
            // The title takes the first non-empty of mothTime, quarterTime and yearTime. When all
            // three are empty, tvTitle is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).mothTime)) {
                ((ViewHolder) holder).tvTitle.setText(itemInfos.get(position).mothTime);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).quarterTime)) {
                ((ViewHolder) holder).tvTitle.setText(itemInfos.get(position).quarterTime);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).yearTime)) {
                ((ViewHolder) holder).tvTitle.setText(itemInfos.get(position).yearTime);
            } else {
                ((ViewHolder) holder).tvTitle.setText("");
            }
            // Takes the first non-empty list among monthList, quarterList and yearList. If all are
            // null or empty, list stays the new empty list and the inner pager gets zero rows.
            List<TeamInfo.Info> list = new ArrayList<>();
            if (itemInfos.get(position).monthList != null && itemInfos.get(position).monthList.size() > 0) {
                list = itemInfos.get(position).monthList;
            } else if (itemInfos.get(position).quarterList != null && itemInfos.get(position).quarterList.size() > 0) {
                list = itemInfos.get(position).quarterList;
            } else if (itemInfos.get(position).yearList != null && itemInfos.get(position).yearList.size() > 0) {
                list = itemInfos.get(position).yearList;
            }


            final ViewHolder holder1 = (ViewHolder) holder;
            holder1.recyclerView.setIndicator(holder1.pageIndicatorView);
            // at most 6 rows per page
            if (list != null && list.size() >= 6) {
                // Page size follows the list length, capped at six: 9 entries give setPageSize(6,
                // 1), 4 entries give setPageSize(4, 1), and an empty list passes 0.
                holder1.recyclerView.setPageSize(6, 1);
            } else if (list != null && list.size() < 6) {
                holder1.recyclerView.setPageSize(list.size(), 1);
            }

            holder1.recyclerView.setPageMargin(30);

            // The details link passes the outer position as both arguments of onViewClick and does
            // nothing while no listener is set.
            holder1.tvDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, position);
                    }
                }
            });


            // Each bind creates and attaches a new inner PageAdapter over list, replacing the one
            // left by an earlier bind of this recycled holder.
            initAdapter(holder1.recyclerView, list);
        } else {
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * item单击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * item子控件单击事件点击事件接口
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Keeps the given list by reference and rebinds every row, which also rebuilds every visible
     * inner adapter.
     */
    public void refresh(List<TeamInfo.Info> Infos) {
        this.itemInfos = Infos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTitle;
        @BindView(R.id.xrecyclerview_year)
        PageRecyclerView recyclerView;
        @BindView(R.id.indicator_year)
        PageIndicatorView pageIndicatorView;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_monthDetails)
        TextView tvDetails;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click with the fixed position and viewtype; its listener must be non-null.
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
     * Holder for inner team rows. A long press on the rank text removes a row through ownerAdapter,
     * which is the inner adapter that created this holder.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView tv = null;
        private TextView tvGroupName;
        private TextView tvPerforBai;
        private TextView tvDoIf;
        /**
         * Assigned by initAdapter right after construction, so it is set before the row can be
         * long-pressed.
         */
        private PageRecyclerView.PageAdapter ownerAdapter;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_object_ts);
            tvPerforBai = (TextView) itemView.findViewById(R.id.tv_object_tc);
            tvDoIf = (TextView) itemView.findViewById(R.id.tv_object_js);

            // Even an empty handler makes the rank text clickable, so taps on it are consumed and
            // do nothing.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // getAdapterPosition gives the row's current index in ownerAdapter, which may
                    // differ from the index it was bound at after earlier removals. Returning true
                    // consumes the long press, so no click follows.
                    ownerAdapter.remove(getAdapterPosition());
                    return true;
                }
            });
        }
    }

    /**
     * Builds the PageAdapter for one outer row over dataList, which the callbacks index by inner
     * position.
     */
    private void initAdapter(PageRecyclerView recyclerView, final List<TeamInfo.Info> dataList) {

        // The one-slot array lets the anonymous CallBack reach the adapter it is passed to. The
        // slot is filled in the same statement that creates the adapter, before any holder exists,
        // so onCreateViewHolder can hand the adapter to each MyHolder.
        final PageRecyclerView.PageAdapter[] adapterRef = new PageRecyclerView.PageAdapter[1];
        // The chained assignment also stores the adapter in myAdapter, so that field holds the
        // adapter of the latest outer bind.
        recyclerView.setAdapter(myAdapter = adapterRef[0] = recyclerView.new PageAdapter(dataList, new PageRecyclerView.CallBack() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_um_performance_qubutuandui, parent, false);
                MyHolder myHolder = new MyHolder(view);
                myHolder.ownerAdapter = adapterRef[0];
                return myHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Rows alternate backgrounds by inner position: 0, 2 and 4 use layout_bg, while 1,
                // 3 and 5 use white.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
                } else {
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                }

                ((MyHolder) holder).tv.setText(dataList.get(position).ranking);
                ((MyHolder) holder).tvGroupName.setText(dataList.get(position).name);
                // The pattern prints no decimals, and teamTarget is parsed as a fraction and
                // scaled by 100: "0.856" gives 85.6, shown as "86%". A teamTarget that is not a
                // number makes Double.valueOf throw.
                DecimalFormat decimalFormat = new DecimalFormat("######0");
                ((MyHolder) holder).tvPerforBai.setText(decimalFormat.format(Double.valueOf(dataList.get(position).teamTarget) * 100) + "%");
                ((MyHolder) holder).tvDoIf.setText(dataList.get(position).userFactProformance);
            }

            // Clicks and long clicks on inner rows take no action here; long-press removal is
            // wired in MyHolder.
            @Override
            public void onItemClickListener(View view, int position) {

            }

            @Override
            public void onItemLongClickListener(View view, int position) {

            }
        }));
    }
}
