/*
 * Lists test entries, each showing a title and either a score or an image-and-height view, and
 * forwards row taps by position to an OnItemClickListener set by the caller.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.List;

/**
 * Test list rows. getItemCount uses the base class's datas, while binding reads itemInfos.
 * setDatas and refresh both update datas and itemInfos.
 */
public class TestPositionAdapter extends BaseRecycleViewAdapter {
    private List<SaleListInfo> itemInfos;

    /**
     * Both listeners are optional; with a null onItemClickListener, row taps do nothing.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private Context context;

    public TestPositionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_testcenter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener is replaced on every bind and reports the position this holder was last
        // bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Until refresh or setDatas supplies a list, bound rows keep the layout's default content.
        if (null != itemInfos) {
            ViewHolder h = (ViewHolder) holder;
            h.mTvTitle.setText(itemInfos.get(position).name);
            // The score is shown only when paperNum is set, e.g. a paperNum of 85 shows "85分".
            // Otherwise the image and height views are shown and the score is hidden.
            if (null != itemInfos.get(position).paperNum) {
                h.iv.setVisibility(View.GONE);
                h.tvNum.setText(itemInfos.get(position).paperNum + "分");
                h.tvNum.setVisibility(View.VISIBLE);
                h.tvHeight.setVisibility(View.GONE);
            } else {
                h.iv.setVisibility(View.VISIBLE);
                // Clears a score left over when this holder was recycled from a row that had one.
                h.tvNum.setText("");
                h.tvNum.setVisibility(View.GONE);
                h.tvHeight.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * The same list object is stored in both places, so both refer to one list until the next
     * call.
     */
    public void refresh(List<SaleListInfo> itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_testcenter_tv)
        TextView mTvTitle;
        @BindView(R.id.item_testcenter_num)
        TextView tvNum;
        @BindView(R.id.item_testcenter_height)
        TextView tvHeight;
        @BindView(R.id.item_testcenter_iv)
        ImageView iv;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class, which must happen
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a position and view type fixed at construction and passes both to onViewClick on each
     * click, so the listener given must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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
     * Callback for a click on a particular view inside a row, identified by position and view
     * type.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Callback for a tap on a whole row, given its position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
