/*
 * Shows a list of TeamInfo.UserTarget entries as checkable rows in a RecyclerView. Data arrives
 * through refresh, which swaps in the caller's list and redraws every row. In edit mode, tapping a
 * row flips that entry's isCheck flag in place, swaps the check icon and reports the row position
 * together with the groupPosition fixed at construction. That lets a caller holding several of
 * these adapters tell which list the tap came from. Outside edit mode the rows only display state,
 * and the listeners may be set at any time because each use checks them for null first.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class CreatSelectGroundAdapter extends RecyclerView.Adapter {
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private boolean isEdit;
    /**
     * Stays 0 when the two-argument constructor is used, so every tap from such an adapter reports
     * group 0.
     */
    private int groupPosition;
    /**
     * Starts as an empty list so getItemCount returns 0 before the first refresh.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<TeamInfo.UserTarget>();

    public CreatSelectGroundAdapter(Context context, boolean isEdit) {
        this.context = context;
        this.isEdit = isEdit;
    }
    public CreatSelectGroundAdapter(Context context,boolean isEdit,int groupPosition) {
        this.context = context;
        this.isEdit = isEdit;
        this.groupPosition = groupPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_select_group, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(itemInfos != null){
            final TeamInfo.UserTarget saleItemInfo = itemInfos.get(position);
            // Both branches set the icon on every bind because ViewHolders are recycled; setting
            // only one state would let a reused row keep the previous entry's icon.
            if(saleItemInfo.isCheck){
                ((ViewHolder)holder).ivCheck.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.check_yes));
            }else {
                ((ViewHolder)holder).ivCheck.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.check_no));
            }
            // isEdit is fixed for the adapter's lifetime, so a holder never carries a click
            // listener left over from an edit-mode bind.
            if(isEdit){
                ((ViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle changes the model object itself, so the selection survives
                        // rebinding and can be read from the list the caller passed to refresh.
                        if(saleItemInfo.isCheck){
                            ((ViewHolder)holder).ivCheck.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.check_no));
                            saleItemInfo.isCheck = false;
                        }else {
                            ((ViewHolder)holder).ivCheck.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.check_yes));
                            saleItemInfo.isCheck = true;
                        }
                        if (onItemClickListener != null) {
                            // position is the one captured when this row was bound; groupPosition
                            // comes from the constructor.
                            onItemClickListener.onItemClick(position,groupPosition);
                        }
                    }
                });
            }

            // Title precedence is name, then tsrName. With tsrName "A" and rankName "B" the title
            // becomes "A" on one line and "(B)" on the next. If both names are empty the text is
            // cleared.
            if(!TextUtils.isEmpty(saleItemInfo.name)){
                ((ViewHolder)holder).tvTitle.setText(saleItemInfo.name);
            }else if(!TextUtils.isEmpty(saleItemInfo.tsrName)){
                ((ViewHolder)holder).tvTitle.setText(saleItemInfo.tsrName);
                if(!TextUtils.isEmpty(saleItemInfo.rankName)){
                    ((ViewHolder)holder).tvTitle.setText(saleItemInfo.tsrName+"\n("+saleItemInfo.rankName+")");
                }
            }else {
                ((ViewHolder)holder).tvTitle.setText("");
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
    /**
     * Stores the caller's list reference rather than a copy, so isCheck changes made by taps are
     * visible through that same list.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by ButterKnife.bind from the matching ids in item_creat_select_group.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.rl_content1)
        RelativeLayout rlContent1;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.iv_check1)
        ImageView ivCheck1;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * groupposition receives the groupPosition given to the adapter's constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,int groupposition);
    }
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }


    class ViewClikListener implements View.OnClickListener{
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener( OnItemViewClickListener onItemViewClickListener, int position, int viewtype){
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
