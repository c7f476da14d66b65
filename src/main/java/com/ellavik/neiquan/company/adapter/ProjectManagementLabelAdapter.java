/*
 * Shows a list of labels in a RecyclerView, each row being a name plus a selection mark. Callers
 * fill it through refresh or setDatas, and both replace the held list and redraw every row;
 * getItemCount then reports that list's size. Each bound row reports its position to the item
 * click listener. The mark only follows the isCheck flag on each entry, so whatever a click should
 * change must be made on the list and followed by a refresh.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class ProjectManagementLabelAdapter extends BaseRecycleViewAdapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    private Context context;

    public ProjectManagementLabelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row its layout params
        // from the RecyclerView, while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_perjectmanagement_label, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //绑定数据
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is the one captured when the row was bound; with no listener
                    // set, a click does nothing.
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        // Binding reads the entry at position, which exists whenever the list holds at least one
        // item, since getItemCount already limits positions to its size.
        if (itemInfos != null && itemInfos.size() > 0) {

            // A null or empty title clears the name view.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);

            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // GONE rather than INVISIBLE, so an unchecked row also gives up the space the mark
            // takes.
            if (itemInfos.get(position).isCheck) {
                ((ViewHolder) holder).mIvSelect.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).mIvSelect.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        // The adapter keeps the caller's list itself, so later edits to that list show up at the
        // next notify.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        // The raw List is stored unchecked; its elements must be TeamListInfo.ResponseInfoBean, or
        // binding fails when it casts an entry to read its title.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;


        ViewHolder(View view) {
            super(view);
            // Fills mTvName and mIvSelect from the tv_name and iv_select views of this row.
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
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
        public void onClick(View view) {
            // Calls the listener without a null check, so it must be built with a non-null
            // listener; position and type are fixed when the object is made.
            this.onItemViewClickListener.onViewClick(position, viewtype);

        }
    }
}
