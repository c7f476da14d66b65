/*
 * Builds the whole performance table as a vertical list of rows, each holding its own horizontal
 * RecyclerView driven by a new PerformanceItemReportAdapter. Each row map from itemInfos is handed
 * to its child together with the row position, which the child treats as its row index, so row 0
 * becomes the header. Clicks from the children are relayed through this adapter's two listeners.
 * The list shows at most four rows until it is expanded through tvAll.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PerformanceReportAdapter extends RecyclerView.Adapter implements PerformanceItemReportAdapter.OnItemClickListener {
    /**
     * One map per table row, keyed like reportKeyArray; it is set by reference through refresh or
     * setDatas.
     */
    private List<Map<String, Object>> itemInfos = new ArrayList<>();
    private List<String> reportKeyArray = new ArrayList<>();
    private Context context;
    /**
     * Overwritten on every bind, so it only ever points at the child adapter of the most recently
     * bound row.
     */
    private PerformanceItemReportAdapter performanceItemReportAdapter;
    /**
     * While false, getItemCount caps the list at four rows; the only place that changes it is the
     * tvAll click, which sets it to true.
     */
    private boolean isOpen = false;
    /**
     * When 1, every child is built in single-cell mode, so each row shows only its first column.
     */
    private int size = 0;


    public PerformanceReportAdapter(Context context, List<String> reportKeyArray, boolean isOpen) {
        this.context = context;
        this.reportKeyArray = reportKeyArray;
        this.isOpen = isOpen;
    }

    public PerformanceReportAdapter(Context context, List<String> reportKeyArray, boolean isOpen, int size) {
        this.context = context;
        this.reportKeyArray = reportKeyArray;
        this.isOpen = isOpen;
        this.size = size;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (itemInfos != null && itemInfos.size() > 0) {
            // A new manager is created on every bind; vertical scrolling is disabled so the nested
            // row never takes vertical gestures from the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    //禁止垂直滑动
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ViewHolder) holder).recyclerView.setLayoutManager(layoutManager);

            // Rows whose "isvib" value is the string "false" hide their cell list; position 0 is
            // excluded so the header always stays visible.
            if(itemInfos.get(position).get("isvib") != null && !TextUtils.isEmpty(itemInfos.get(position).get("isvib").toString())
                    && itemInfos.get(position).get("isvib").toString().equals("false") && position>0){
                ((ViewHolder) holder).recyclerView.setVisibility(View.GONE);
            }else{
                ((ViewHolder) holder).recyclerView.setVisibility(View.VISIBLE);
            }

            // Converts an "istop" string "true" into Boolean true inside the caller's map, so
            // binding changes the data as a side effect.
            if(itemInfos.get(position) != null && itemInfos.get(position).get("istop") != null && !TextUtils.isEmpty(itemInfos.get(position).get("istop").toString())){
                if(  itemInfos.get(position).get("istop").toString().equals("true")){
                    itemInfos.get(position).put("istop",true);
                }
            }
            // The row position is passed as the child's size, which makes row 0 the clickable
            // header and gives the other rows their alternating colours.
            if (size == 1) {
                performanceItemReportAdapter = new PerformanceItemReportAdapter(context, position, reportKeyArray,"1");
                ((ViewHolder) holder).recyclerView.setAdapter(performanceItemReportAdapter);
                performanceItemReportAdapter.setDatas(itemInfos.get(position));
            } else {
                performanceItemReportAdapter = new PerformanceItemReportAdapter(context, position, reportKeyArray);
                ((ViewHolder) holder).recyclerView.setAdapter(performanceItemReportAdapter);
                performanceItemReportAdapter.setDatas(itemInfos.get(position));
            }
            // Header cell clicks pass the column index straight through to this adapter's item
            // listener.
            performanceItemReportAdapter.setOnItemClickListener(new PerformanceItemReportAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // The child already reports the row index with type 11; the type is sent on as 11
            // whatever value arrives.
            performanceItemReportAdapter.setOnItemViewClickListener(new PerformanceItemReportAdapter.OnItemViewClickListener() {
                @Override
                public void onViewClick(int position, int Viewtype) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 11);
                    }
                }
            });

            // The expand link is handled only while the list is collapsed and has more than four
            // rows; tapping it opens the list once and rebinds all rows.
            if (!isOpen && itemInfos.size() > 4) {
                if (position == 3) {
                    ((ViewHolder) holder).tvAll.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).tvAll.setVisibility(View.GONE);
                }
                ((ViewHolder) holder).tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isOpen) {
                            isOpen = true;
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                ((ViewHolder) holder).tvAll.setVisibility(View.GONE);
            }

        } else {
            Log.d("tag", "item==null");
        }

    }


    @Override
    public int getItemCount() {
        // Example: 10 rows show 4 while collapsed and all 10 once isOpen is set; 3 rows always
        // show 3.
        if (isOpen) {
            return itemInfos.size();
        } else {
            if (itemInfos.size() > 4) {
                return 4;
            }
        }
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView tvAll;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            tvAll = (TextView) itemView.findViewById(R.id.tv_all);
        }

    }

    // 点击事件的监听接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int Viewtype);
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public void refresh(List<Map<String, Object>> itemInfoList) {
        itemInfos = itemInfoList;
        notifyDataSetChanged();
    }

    /**
     * Clears the current list in place, so a list handed in through refresh or setDatas is emptied
     * for its owner as well.
     */
    public void clear() {
        itemInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Accepts a raw List and assigns it unchecked; its elements must be Map<String, Object>, or
     * binding fails with a cast error.
     */
    public void setDatas(List itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Required by the implemented interface but empty; child clicks reach the outside through the
     * anonymous listeners set in onBindViewHolder.
     */
    @Override
    public void onItemClick(int position) {
    }
}
