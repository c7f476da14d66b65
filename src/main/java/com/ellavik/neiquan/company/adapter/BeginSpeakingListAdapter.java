/*
 * Shows script templates as rows with a suggested timing range, a title, the template text, tips
 * and a copy button that puts the title and the template on the clipboard. Data arrives through
 * refresh or setDatas; both replace itemInfos and redraw, and setDatas also hands the list to
 * BaseRecycleViewAdapter. Row taps go to OnItemClickListener.onItemClick1 with the bound position.
 * ButterKnife fills the holder's fields from their @BindView ids.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.ClipboardManager;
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
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 开口话术
 */
public class BeginSpeakingListAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Starts out empty, so getItemCount returns 0 before any data arrives.
     */
    private List<PracticeTemplateInfo.Info> itemInfos = new ArrayList<>();
    /**
     * item点击接口
     */
    public OnItemClickListener onItemClickListener;
    /**
     * 各item上的view点击事件接口
     */
    public OnItemViewClickListener onItemViewClickListener;

    public BeginSpeakingListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beginspeaking_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The row listener is set even when itemInfos is null, and it reads the listener field
        // only when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos != null) {
            try {
                // A start of 10 and a stop of 30 show as "建议节奏:10~30秒"; any exception while
                // filling the four fields is printed rather than rethrown, so binding goes on.
                viewHolder.mTvTime.setText("建议节奏:" + itemInfos.get(position).specifiedTimeStart + "~" + itemInfos.get(position).specifiedTimeStop + "秒");
                viewHolder.mTitle.setText(itemInfos.get(position).title);
                viewHolder.mContent.setText(itemInfos.get(position).sceneTemplate);
                viewHolder.mType.setText(itemInfos.get(position).sceneTips);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The clipboard text is the title and the template on two lines, read from itemInfos
            // at tap time using the bound position.
            viewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(itemInfos.get(position).title + "\n" + itemInfos.get(position).sceneTemplate);
                    ToastUtil.showTest(context, "已复制到剪切板，快去粘贴吧~");
                }
            });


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

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void refresh(List<PracticeTemplateInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mContent;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_type)
        TextView mType;
        @BindView(R.id.tv_copy)
        TextView tvCopy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    /**
     * 用于item上的view点击事件监听
     */
    public interface OnItemViewClickListener {
        /**
         * Receives the row position and an int saying which view in the row was tapped.
         */
        void onViewClick(int position, int v);
    }

    /**
     * Holds a position and a view type fixed at construction and passes both to
     * OnItemViewClickListener.onViewClick when clicked.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
