/*
 * Lists group search results, one item_searchresults row per UserBean.Friend entry, showing its
 * name, "账号:" followed by its number, and its headpic avatar. The list is given at construction
 * and can be swapped by refresh or setDatas, both of which redraw. getItemCount shows three rows
 * or all rows depending on mIsNOHead, which reFresh can switch. A row tap passes its position to
 * onItemClick1.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.RoundImageView;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

/**
 * 聊天搜索
 */

public class SearchResultsGroupAdapter extends BaseRecycleViewAdapter {

    private Context context;

    private List<UserBean.Friend> itemInfos;
    private boolean mIsNOHead;

    /**
     * itemInfos must be non-null before the first layout, since getItemCount reads its size
     * directly.
     */
    public SearchResultsGroupAdapter(Context context, List<UserBean.Friend> itemInfos, boolean isNOHead) {
        this.context = context;
        this.itemInfos = itemInfos;
        this.mIsNOHead = isNOHead;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchresults, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The listener keeps the position given at bind time and passes it to onItemClick1 when a
     * listener is set.
     */
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos != null) {
            ((ViewHolder) holder).tvName.setText(itemInfos.get(position).name);
            ((ViewHolder) holder).tvSignature.setText("账号:" + itemInfos.get(position).number);
            // The picture is loaded only when headpic is non-empty. Otherwise the view's
            // image is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
            } else {
                ((ViewHolder) holder).mIvUserHead.setImageDrawable(null);
            }
        }
    }

    /**
     * With mIsNOHead false, 10 groups give 3 rows and 2 groups give 2; with it true all 10 show.
     */
    @Override
    public int getItemCount() {
        int size;
        if (mIsNOHead) {
            size = itemInfos.size();
        } else {
            size = itemInfos.size() <= 3 ? itemInfos.size() : 3;
        }
        return size;
    }

    /**
     * The three views are looked up by id through the matching ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_avatar)
        RoundImageView mIvUserHead;
        @BindView(R.id.search_name)
        TextView tvName;
        @BindView(R.id.search_signature)
        TextView tvSignature;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * On click, forwards the stored position and view type to onViewClick.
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


    //item点击事件
    public interface OnItemClickListener1 {
        void onItemClick1(int position);
    }

    //itemView的控件监听
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    //自定义Listener
    public OnItemClickListener1 onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    //设置点击事件
    public void setOnItemClickListener(OnItemClickListener1 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Unlike the friend adapters' refresh, this one redraws right away.
     */
    public void refresh(List<UserBean.Friend> mlist) {
        this.itemInfos = mlist;
        notifyDataSetChanged();
    }

    /**
     * Switches between the three-row preview (false) and the full list (true), then redraws.
     */
    public void reFresh(boolean ismore) {
        this.mIsNOHead = ismore;
        notifyDataSetChanged();
    }

    /**
     * Stores the list both in the base adapter and as itemInfos, then redraws.
     */
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
