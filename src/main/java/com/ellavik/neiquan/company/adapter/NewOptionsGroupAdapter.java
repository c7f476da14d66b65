/*
 * Shows a list of option groups, each a title from the type array above a two-column grid of
 * options run by its own NewOptionsAdapter. setDatas takes a list of lists, with one inner
 * SaleListInfo list per group. Each child adapter is built with its group index and reports taps
 * back to this adapter. This adapter then forwards them as (position, groupPosition) to its own
 * OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.List;

public class NewOptionsGroupAdapter extends BaseRecycleViewAdapter implements NewOptionsAdapter.OnPositionItemClickListener {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<List<SaleListInfo>> itemInfos;

    private String label;
    /**
     * Group titles indexed by row position. The array must hold at least as many entries as there
     * are groups, because binding reads type[position].
     */
    private String[] type;
    private NewOptionsAdapter newOptionsAdapter;

    public NewOptionsGroupAdapter(Context context, String[] type) {
        this.context = context;
        this.type = type;
        this.label = label;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_options_group, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {

            viewHolder.num.setText(type[position]);
            // A new layout manager and child adapter are made on every bind, so a recycled row
            // never keeps the previous group's options or group index. The newOptionsAdapter field
            // holds only the child bound most recently.
            viewHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            newOptionsAdapter = new NewOptionsAdapter(context, position);
            viewHolder.recyclerView.setAdapter(newOptionsAdapter);
            // The child's setDatas triggers its own redraw. The callback registered on the next
            // line is read only when a tap happens, so the order of these two calls does not
            // matter.
            newOptionsAdapter.setDatas(itemInfos.get(position));
            newOptionsAdapter.setOnPositionItemClickListener(this);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void onPositionItemClick(int position, int group) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position,group);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position,int groupPosition);
    }




    /**
     * This public field is separate from mOnItemClickListener; setOnItemClickListener writes only
     * the private field.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView num;
        private ImageView ivCheck;
        private RecyclerView recyclerView;


        public ViewHolder(View view) {
            super(view);
            num = (TextView) view.findViewById(R.id.item_options_num);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        }
    }

}
