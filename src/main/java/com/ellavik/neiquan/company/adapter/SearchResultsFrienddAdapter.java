/*
 * Shows friend search results as item_searchresults rows, like SearchResultsFriendAdapter, but
 * each entry is an AZItemEntity that wraps a UserBean.Friend and carries its own sort letters. The
 * sourceDatas list goes only to AZBaseAdapter; itemInfos, which binding and counting read, stays
 * null until setDatas or refresh supplies a list. onBindViewHolder unwraps each entry with
 * getValue() to fill the avatar, name, masked phone and checkbox. getItemCount shows three rows or
 * all rows depending on mIsNOHead, and a row tap passes its position to onItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.chatim.utils.AZBaseAdapter;
import com.ellavik.neiquan.company.chatim.utils.AZItemEntity;
import com.ellavik.neiquan.company.customview.RoundImageView;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.List;

/**
 * 聊天搜索
 */

public class SearchResultsFrienddAdapter extends AZBaseAdapter<UserBean.Friend, SearchResultsFrienddAdapter.ViewHolder> {

    private Context context;

    /**
     * Separate from the list held by AZBaseAdapter. Only refresh and setDatas assign it, so the
     * row count is 0 until one of them runs.
     */
    private List<AZItemEntity<UserBean.Friend>> itemInfos;
    private boolean mIsNOHead;

    /**
     * sourceDatas is handed to the base class only. Call setDatas afterwards to make rows appear
     * here.
     */
    public SearchResultsFrienddAdapter(Context context, boolean isNOHead, List<AZItemEntity<UserBean.Friend>> sourceDatas) {
        super(sourceDatas);
        this.context = context;
        this.mIsNOHead = isNOHead;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchresults, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The listener keeps the bind-time position, so onItemClick receives that index.
     */
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            // getValue() unwraps the Friend. Group entries get a cleared avatar and their checkbox
            // state here; other entries load headpic.
            if (itemInfos.get(position).getValue().type != null && itemInfos.get(position).getValue().type.equals("group")) {
                holder.mIvUserHead.setImageDrawable(null);
                if (!TextUtils.isEmpty(itemInfos.get(position).getValue().checkbox)) {
                    holder.cb.setVisibility(View.VISIBLE);
                    if (itemInfos.get(position).getValue().checkbox.equals("1")) {
                        holder.cb.setChecked(true);
                    } else {
                        holder.cb.setChecked(false);
                    }
                } else {
                    holder.cb.setVisibility(View.GONE);
                }
            } else {
                GlideUtil.glideImg(context, itemInfos.get(position).getValue().headpic, holder.mIvUserHead);
            }
            if (TextUtils.isEmpty(itemInfos.get(position).getValue().nickname)) {
                holder.tvName.setText(itemInfos.get(position).getValue().phone);
            } else {
                holder.tvName.setText(itemInfos.get(position).getValue().nickname);
            }
            // For numbers isMobile accepts, characters 3 to 6 are replaced by four stars, so
            // "12345678901" shows as "123****8901".
            if (ValidatorUtil.isMobile(itemInfos.get(position).getValue().phone)) {
                holder.tvSignature.setText(itemInfos.get(position).getValue().phone.substring(0, 3) + "****" +
                        itemInfos.get(position).getValue().phone
                                .substring(7, itemInfos.get(position).getValue().phone.length()));
            } else {
                holder.tvSignature.setText(itemInfos.get(position).getValue().phone);
            }
        }
        // Applied to every row so recycled views reset the checkbox. The box is visible only for a
        // non-empty checkbox value and is ticked only for "1".
        if (!TextUtils.isEmpty(itemInfos.get(position).getValue().checkbox)) {
            holder.cb.setVisibility(View.VISIBLE);
            if (itemInfos.get(position).getValue().checkbox.equals("1")) {
                holder.cb.setChecked(true);
            } else {
                holder.cb.setChecked(false);
            }
        } else {
            holder.cb.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // With mIsNOHead false, 7 entries give 3 rows; with it true they give 7.
        if (itemInfos == null) {
            return 0;
        }
        int size;
        if (mIsNOHead) {
            size = itemInfos.size();
        } else {
            size = itemInfos.size() <= 3 ? itemInfos.size() : 3;
        }
        return size;
    }

    /**
     * The four views are looked up by id through the matching ViewBinding class when the holder is
     * built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_avatar)
        RoundImageView mIvUserHead;
        @BindView(R.id.search_name)
        TextView tvName;
        @BindView(R.id.search_signature)
        TextView tvSignature;
        @BindView(R.id.checkbox)
        CheckBox cb;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * On click, forwards its stored position and view type to onViewClick.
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
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //itemView的控件监听
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    //自定义Listener
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    //设置点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Replaces itemInfos without notifying the adapter, so the caller must trigger a redraw.
     */
    public void refresh(List<AZItemEntity<UserBean.Friend>> mlist) {
        this.itemInfos = mlist;
    }

    /**
     * Gives the list to AZBaseAdapter and also keeps it as itemInfos, then redraws all rows.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return itemInfos.get(position);
    }

    /**
     * Entries whose sort letters are null or empty are skipped before comparing. For sort letters
     * "", "B", "B" and a search for "B", the result is 1; it is -1 when nothing matches or the
     * list is null or empty.
     */
    @Override
    public int getSortLettersFirstPosition(String sortLetters) {
        if (itemInfos == null || itemInfos.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < itemInfos.size(); i++) {
            if (!TextUtils.isEmpty(itemInfos.get(i).getSortLetters()))
                if (itemInfos.get(i).getSortLetters().equals(sortLetters)) {
                    return i;
                }
        }
        return -1;
    }
}
