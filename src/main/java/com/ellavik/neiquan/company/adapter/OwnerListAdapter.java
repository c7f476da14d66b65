/*
 * Shows a list of TeamInfo.Info entries as item_expert rows in a RecyclerView. Each row has a
 * name, an info text, a head picture, a message marker and up to three category tags. Data arrives
 * through setDatas or refresh. Both replace the whole list reference and call
 * notifyDataSetChanged, so every row is rebound from the new list. onBindViewHolder fills a
 * ButterKnife-bound ViewHolder and reports a row tap to the OnItemViewClickListener with view type
 * 0. A listener that is still null when a row is tapped gets no call.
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
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnerListAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so getItemCount returns 0 before any data is set. refresh and setDatas replace
     * the reference without copying, so later changes to the caller's list appear on the next
     * rebind.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private boolean isDelete = false;
    /**
     * Holds the sliding row whose menu is open. menuIsOpen reports open exactly while this is
     * non-null, and closeMenu sets it back to null.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);
        void onDeleteBtnCilck(View view, int position);
        void onEditBtnCilck(View view, int position);
    }

    private Context context;
    public OwnerListAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets item_expert's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null) {
            // Text is set from the value when it is non-empty. An empty name or info clears the
            // text the recycled row showed before.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                ((ViewHolder) holder).tvContent.setText(itemInfos.get(position).info);
            } else {
                ((ViewHolder) holder).tvContent.setText("");
            }
            GlideUtil.glideImgRoundInt(context,itemInfos.get(position).headPic,((ViewHolder) holder).ivContent,8);
            // The message icon and text appear only when status is exactly "1". Null, empty or any
            // other value hides both. Both branches set visibility, so a recycled row never keeps
            // the previous entry's state.
            if (!TextUtils.isEmpty(itemInfos.get(position).status)
                    && itemInfos.get(position).status.equals("1")){
                ((ViewHolder) holder).ivMessage.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvMessage.setVisibility(View.VISIBLE);
            }else{
                ((ViewHolder) holder).ivMessage.setVisibility(View.GONE);
                ((ViewHolder) holder).tvMessage.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).iv1.setVisibility(View.GONE);
            ((ViewHolder) holder).iv2.setVisibility(View.GONE);
            ((ViewHolder) holder).iv3.setVisibility(View.GONE);
            // All three tags were hidden just above, then one is shown per comma-separated
            // category, up to three. For example, "a,b" shows iv1 = "a" and iv2 = "b" and leaves
            // iv3 hidden. A fourth category is never shown.
            if(!TextUtils.isEmpty(itemInfos.get(position).categoryArray)){
                String[] typeList = itemInfos.get(position).categoryArray.split(",");
                // The three checks are separate ifs, each gated on the array length, so tags fill
                // from left to right.
                if(typeList.length>0){
                    ((ViewHolder) holder).iv1.setText(typeList[0]);
                    ((ViewHolder) holder).iv1.setVisibility(View.VISIBLE);
                }if(typeList.length>1){
                    ((ViewHolder) holder).iv2.setText(typeList[1]);
                    ((ViewHolder) holder).iv2.setVisibility(View.VISIBLE);
                }if(typeList.length>2){
                    ((ViewHolder) holder).iv3.setText(typeList[2]);
                    ((ViewHolder) holder).iv3.setVisibility(View.VISIBLE);
                }
            }
            // A new listener is set on every bind and captures this bind's position. It reports
            // view type 0 and does nothing while onItemViewClickListener is null.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.iv_content)
        public ImageView ivContent;
        @BindView(R.id.iv_1)
        TextView iv1;
        @BindView(R.id.iv_2)
        TextView iv2;
        @BindView(R.id.iv_3)
        TextView iv3;
        @BindView(R.id.iv_message)
        ImageView ivMessage;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        ViewHolder(View view) {
            super(view);
            // Must run in the constructor so every field is set before onBindViewHolder first
            // reads it. A missing id in the layout fails here.
            ButterKnife.bind(this, view);
        }
    }
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void refresh(List<TeamInfo.Info> infoList) {
        this.itemInfos = infoList;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List infos) {
        super.setDatas(infos);
        // Every element must be a TeamInfo.Info; otherwise onBindViewHolder fails with a
        // ClassCastException when it reads that row. The base class receives the same list first.
        this.itemInfos = (List<TeamInfo.Info>) infos;
        notifyDataSetChanged();
    }

    /**
     * Fixes a listener, position and view type at construction and forwards them on each click.
     * The listener must be non-null, because onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener{
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,int viewtype){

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
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires an open menu, since mMenu is used without a null check. Call menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }
    /**
     * 判断是否有菜单打开
     */
    public Boolean menuIsOpen() {
        // Returns a boxed Boolean that is never null.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }

}
