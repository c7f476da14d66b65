/*
 * Shows users in rows from item_select_master, each with a name, a round avatar, a mentor mark and
 * a delete button. The mark shows only where isMyMentor is "1", and the delete button shows only
 * when the adapter was built with isDelete. The constructor casts its Context to
 * IonSlidingViewClickListener, and both row taps and delete taps go to it with the bound position.
 * refresh replaces the list and redraws it.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Mentors to pick from, or (isDelete) the agents the user tutors, each with a delete button. The
 * current mentor is marked. Taps and deletes go to the hosting activity, which must implement
 * IonSlidingViewClickListener.
 */
public class SelectMasterAdapter extends BaseRecycleViewAdapter {
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;
    private boolean isDelete;
    /**
     * Set only in the constructor by casting the context; a context that does not implement the
     * interface throws ClassCastException there.
     */
    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    public SelectMasterAdapter(Context context, boolean isDelete) {
        this.context = context;
        this.isDelete = isDelete;
        // The cast means the adapter must be created with the hosting activity itself, not another
        // Context.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_master, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        TeamInfo.UserTarget item = itemInfos.get(position);
        vh.tvName.setText(item.nickname);
        // The avatar is loaded from headpic through GlideUtil.
        GlideUtil.glideImgRound(context, item.headpic, vh.ivAvatar);
        // "1".equals is null-safe: a null or any other value hides the mark.
        vh.tvMentor.setVisibility("1".equals(item.isMyMentor) ? View.VISIBLE : View.GONE);
        // isDelete is fixed at construction, so all rows either show the delete button or none do.
        vh.tvDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes straight to the listener with no null check; the constructor's cast
                // supplies it.
                mIDeleteBtnClickListener.onItemClick(v, position);
            }
        });
        vh.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position; the activity decides what to remove.
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check, so refresh must not be given null.
        return itemInfos.size();
    }

    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        // The caller's list is kept by reference.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName, tvMentor, tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMentor = itemView.findViewById(R.id.tv_mentor);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
