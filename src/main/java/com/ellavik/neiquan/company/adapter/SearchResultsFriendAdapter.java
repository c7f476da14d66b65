/*
 * Shows friend search results in a RecyclerView, one item_searchresults row per UserBean.Friend in
 * itemInfos. setDatas, updateList and refresh each replace itemInfos; onBindViewHolder then reads
 * the entry at the row's position to fill the avatar, name, masked phone and checkbox.
 * getItemCount caps the list at three rows unless mIsNOHead is true, so the same data can back a
 * short preview or a full list. A row tap passes its position to onItemClickListener, and the two
 * sort-letter methods map between positions and index letters.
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
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.RoundImageView;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.List;

/**
 * 聊天搜索
 */

public class SearchResultsFriendAdapter extends BaseRecycleViewAdapter {

    private Context context;

    private List<UserBean.Friend> itemInfos;
    /**
     * When true, every item in itemInfos is counted; when false, getItemCount shows at most three.
     */
    private boolean mIsNOHead;

    public SearchResultsFriendAdapter(Context context, boolean isNOHead) {
        this.context = context;
        this.mIsNOHead = isNOHead;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchresults, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The click listener keeps the position passed in at bind time, so onItemClick receives that
     * value even if the list changes before a rebind.
     */
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            // Group entries get a cleared avatar instead of a loaded image. Other entries load
            // headpic through GlideUtil.
            if (itemInfos.get(position).type != null && itemInfos.get(position).type.equals("group")) {
                ((ViewHolder) holder).mIvUserHead.setImageDrawable(null);
                if (!TextUtils.isEmpty(itemInfos.get(position).checkbox)) {
                    ((ViewHolder) holder).cb.setVisibility(View.VISIBLE);
                    if (itemInfos.get(position).checkbox.equals("1")) {
                        ((ViewHolder) holder).cb.setChecked(true);
                    } else {
                        ((ViewHolder) holder).cb.setChecked(false);
                    }
                } else {
                    ((ViewHolder) holder).cb.setVisibility(View.GONE);
                }
            } else {
                GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
            }
            // TextUtils.isEmpty is true for null and "", so a missing nickname falls back to the
            // phone.
            if (TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                ((ViewHolder) holder).tvName.setText(itemInfos.get(position).phone);
            } else {
                ((ViewHolder) holder).tvName.setText(itemInfos.get(position).nickname);
            }
            // Numbers accepted by isMobile keep their first three and their characters from index
            // 7 on, with four stars between. For example, "12345678901" becomes "123" + "****" +
            // "8901".
            if (ValidatorUtil.isMobile(itemInfos.get(position).phone)) {
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone.substring(0, 3) + "****" +
                        itemInfos.get(position).phone
                                .substring(7, itemInfos.get(position).phone.length()));
            } else {
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone);
            }
        }
        // Runs for every row, group or not, so a recycled view never keeps another row's checkbox
        // state. The box is shown only when checkbox is non-empty, and it is ticked only when
        // checkbox equals "1".
        if (!TextUtils.isEmpty(itemInfos.get(position).checkbox)) {
            ((ViewHolder) holder).cb.setVisibility(View.VISIBLE);
            if (itemInfos.get(position).checkbox.equals("1")) {
                ((ViewHolder) holder).cb.setChecked(true);
            } else {
                ((ViewHolder) holder).cb.setChecked(false);
            }
        } else {
            ((ViewHolder) holder).cb.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. Otherwise, with mIsNOHead false, 5 items give 3 rows and 2
        // items give 2.
        int size;
        if (itemInfos == null) {
            return 0;
        }
        if (mIsNOHead) {
            size = itemInfos.size();
        } else {
            size = itemInfos.size() <= 3 ? itemInfos.size() : 3;
        }
        return size;
    }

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
     * Keeps a listener, position and view type, and on click passes the stored position and view
     * type to onViewClick.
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
     * Replaces the list without notifyDataSetChanged, so the caller must notify the adapter before
     * the RecyclerView shows the new data.
     */
    public void refresh(List<UserBean.Friend> mlist) {
        this.itemInfos = mlist;
    }

    /**
     * Passes the list to the base adapter and keeps the same list as itemInfos, then redraws.
     */
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Same as refresh, but it also redraws all rows.
     */
    public void updateList(List<UserBean.Friend> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * position must be inside itemInfos; there is no bounds check.
     */
    public Object getItem(int position) {
        return itemInfos.get(position);
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter, so "A" gives 65. sortLetters must be
        // non-empty.
        return itemInfos.get(position).sortLetters.charAt(0);
    }

    /**
     * 根据分类的首字母获取其第一次出现该首字母的位置
     */
    public int getSortLettersFirstPosition(String sortLetters) {
        if (itemInfos == null || itemInfos.isEmpty()) {
            return -1;
        }

        // Linear scan that returns the first index whose whole sortLetters string equals the
        // argument, or -1 when nothing matches or the list is null or empty.
        for (int i = 0; i < itemInfos.size(); i++) {
            if (itemInfos.get(i).sortLetters.equals(sortLetters)) {
                return i;
            }
        }
        return -1;
    }
}
