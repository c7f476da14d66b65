/*
 * Shows a flat list of strings, one per row in tv_name. Data comes in through refresh or setDatas,
 * both of which replace the list and rebind. The click listeners can be registered, but binding
 * attaches no click handlers to the rows.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomerLabelPositionAdapter extends BaseRecycleViewAdapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Starts empty so the adapter shows nothing until data arrives; getItemCount reads its size
     * directly, so it must not be set to null.
     */
    private List<String> itemInfos=new ArrayList<>();

    public CustomerLabelPositionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_labelposition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CustomerLabelPositionAdapter.ViewHolder viewHolder= (ViewHolder) holder;
        // Guards only the binding; a null list would already have failed in getItemCount.
        if(itemInfos!=null){
            viewHolder.tvLabel.setText(itemInfos.get(position));
        }
    }

 @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show after the next rebind.
     */
    public void refresh(List<String> skuInfoBeens){
        this.itemInfos=skuInfoBeens;
        notifyDataSetChanged();
    }
    /**
     * Stores the raw list without checking its elements; a non-String element fails with
     * ClassCastException when its row is bound.
     */
    @Override
    public void setDatas(List list) {
        super.setDatas(list);
        this.itemInfos=list;
        notifyDataSetChanged();
    }






    /**
     * ButterKnife.bind fills tvLabel from tv_name in the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }



        @BindView(R.id.tv_name)
        TextView tvLabel;


    }
    /**
     * Forwards a click with the position and view type fixed at construction; it does not check
     * the listener for null.
     */
    class ViewClikListener implements View.OnClickListener{
        int position;
        int viewtype;
        CustomerLabelPositionAdapter.OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;

            this.position = position;
            this.viewtype = viewtype;
        }


        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
    /**定义单击点击回调接口*/
    public interface OnItemClickListener {
        /**
         * Reports a click by parent position and a child given as a string.
         */
        public void onItemClick1(int parantPosition, String childPosition);
    }

    /**
     *
     * @category 定义View的点击事件的回调接口
     */
    public interface OnItemViewClickListener {
        /**
         * Reports a click on a view inside a row; viewType tells which view was tapped.
         */
        public void onViewClick(int position,int viewType);
    }


}
