/*
 * Shows UserBean.Friend entries in RecyclerView rows with an avatar, a name, a masked phone line
 * and a check icon, and reports row taps by position to an OnItemClickListener. The list arrives
 * through setDatas, updateList or refresh; only the first two call notifyDataSetChanged. Unless
 * the adapter is built with NOHead true, getItemCount caps the rows at three.
 * getSortLettersFirstPosition and getSectionForPosition read each entry's sortLetters so that a
 * caller can find a letter's position in the list.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.List;

public class SharedAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private List<UserBean.Friend> itemInfos;
    private Context context;
    /**
     * When true, every entry gets a row; when false, getItemCount shows at most three.
     */
    private boolean mIsNOHead;

    /**
     * The list stays null until setDatas, updateList or refresh supplies one, and getItemCount
     * reads its size, so a list must be set before the RecyclerView asks for a count.
     */
    public SharedAdapter(Context context,boolean NOHead) {
        this.context = context;
        this.mIsNOHead=NOHead;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shardforward, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // Entries whose type is "group" get a fixed group icon instead of a loaded headpic.
            if (itemInfos.get(position).type!=null&&itemInfos.get(position).type.equals("group")){
                ((ViewHolder) holder).mIvUserHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.em_group_icon));
                if (!TextUtils.isEmpty(itemInfos.get(position).checkbox)){
                    ((ViewHolder) holder).cb.setVisibility(View.VISIBLE);
                    if (itemInfos.get(position).checkbox.equals("1")){
                        ((ViewHolder) holder).cb.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_green_homepage));
                    }else {
                        ((ViewHolder) holder).cb.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_default_homepage));
                    }
                }else {
                    ((ViewHolder) holder).cb.setVisibility(View.GONE);
                }
            }else {
                // Other entries load their headpic into the avatar through GlideUtil.
                GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
            }


            // An empty or null nickname falls back to the phone number as the shown name.
            if (TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                ((ViewHolder) holder).tvName.setText(itemInfos.get(position).phone);
            } else {
                ((ViewHolder) holder).tvName.setText(itemInfos.get(position).nickname);
            }

            // For a value that ValidatorUtil accepts as mobile, the characters at indexes 3 to 6
            // become four asterisks, so 13812345678 shows as 138****5678; any other value is shown
            // as it is.
            if (ValidatorUtil.isMobile(itemInfos.get(position).phone)) {
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone.substring(0, 3) + "****"
                        + itemInfos.get(position).phone.substring(7, itemInfos.get(position).phone.length()));
            } else {
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone);
            }
            ((ViewHolder) holder).tvSignature.setVisibility(View.VISIBLE);
        }
        // A checkbox value of "1" shows the green checked icon, any other non-empty value shows
        // the default icon, and an empty or null value hides the icon.
        if (!TextUtils.isEmpty(itemInfos.get(position).checkbox)){
            ((ViewHolder) holder).cb.setVisibility(View.VISIBLE);
            if (itemInfos.get(position).checkbox.equals("1")){
                ((ViewHolder) holder).cb.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_green_homepage));
            }else {
                ((ViewHolder) holder).cb.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_default_homepage));
            }
        }else {
            ((ViewHolder) holder).cb.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        int size;
        // With NOHead false the count is the smaller of the size and 3, so five entries show three
        // rows and two entries show two.
        if (mIsNOHead){
            size=itemInfos.size();
        }else {
            if (itemInfos.size() > 3) {
                size = 3;
            } else {
                size = itemInfos.size();
            }
        }
        return size;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Item 的事件监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,
                                int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;

        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);

        }
    }

    public interface OnItemViewClickListener {
        /**
         * 子View 的自定义Click事件监听
         */
        void onViewClick(int position, int viewID);
    }
    /**
     * Replaces the list without notifying the RecyclerView, so the caller must trigger a redraw
     * for the rows to change.
     */
    public void refresh(List<UserBean.Friend> itemInfos) {
        this.itemInfos = itemInfos;
    }

    @Override
    public void setDatas(List datas) {
        // The base adapter gets the list too; this raw List is stored unchecked, so its items must
        // be UserBean.Friend or binding fails with a ClassCastException.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through SharedAdapter$ViewHolder_ViewBinding, which
     * assigns them directly, so they cannot be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mIvUserHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.search_signature)
        TextView tvSignature;
        @BindView(R.id.item_check)
        ImageView cb;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void updateList(List<UserBean.Friend> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return itemInfos.get(position);
    }

    /**
     * Returns the char code of the first sortLetters character, so "A" gives 65; an empty
     * sortLetters throws.
     */
    public int getSectionForPosition(int position) {
        return itemInfos.get(position).sortLetters.charAt(0);
    }

    /**
     * Scans from the start and returns the first index whose sortLetters equals str exactly, or -1
     * for a null or empty list or when nothing matches.
     */
    public int getSortLettersFirstPosition(String str) {
        if (itemInfos == null || itemInfos.isEmpty())
            return -1;
        for (int i = 0; i < itemInfos.size(); i++) {
            if (itemInfos.get(i).sortLetters.equals(str)) {
                return i;
            }
        }
        return -1;
    }

}
