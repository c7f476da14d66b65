/*
 * Shows a list of groups, each row holding its own inner list of videos driven by a nested
 * HiClassListPositionAdapter. Every bind builds a fresh child adapter with the row's position as
 * its type and feeds it that group's videoList. It also registers this adapter as the child's
 * listener, so a child tap comes back through onItemClick and is relayed unchanged to the listener
 * set here. A tap on the group row itself reports the row position with 0.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class HiClassListGroupAdapter extends BaseRecycleViewAdapter implements HiClassListPositionAdapter.OnItemClickListener {
    private Context context;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private HiClassListPositionAdapter hiClassListPositionAdapter;

    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public HiClassListGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HiClassListGroupAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hi_class_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, 0);
                    }
                }
            });
        }

        // A new child adapter replaces the field on every bind, so the field only refers to the
        // adapter of the most recently bound row.
        XRecyclerUtil.initRecyclerViewLinear(context, viewHolder.recyclerView, 1);
        hiClassListPositionAdapter = new HiClassListPositionAdapter(context, position);
        viewHolder.recyclerView.setAdapter(hiClassListPositionAdapter);
        hiClassListPositionAdapter.setDatas(itemInfos.get(position).videoList);
        hiClassListPositionAdapter.setOnItemClickListener(this);

    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Receives the child position first and the group position second, because the child sends its
     * own position followed by the type it was built with. For example, tapping the third video of
     * the second group relays (2, 1).
     */
    @Override
    public void onItemClick(int currentposition, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(currentposition, position);
        }
    }

    /**
     * This overload, which takes a SalePositionAdapter listener, only stores it in
     * onItemClickListener. Row taps and relayed child taps go to the listener set through the
     * overload below.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int currentposition, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycleview);
        }
    }
}
