/*
 * Shows teams with their members as nested lists. Each team row gets its own
 * CreatSelectGroundAdapter bound to that team's tsrList, and this adapter listens to it through
 * CreatSelectGroundAdapter.OnItemClickListener. Ticking a team's box sets isCheck on the team and
 * on every member, then rebinds that row. A member tap calls onItemClick, which recomputes the
 * team flag from its members and redraws all rows. All selection state lives in isCheck fields on
 * the shared TeamMangerInfoList.Info objects, so the caller reads results from the list it passed
 * to refresh.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.List;

/**
 * Implements the child adapter's listener so that member taps can update the owning team's check
 * state.
 */
public class AddTaskTeamAdapter extends RecyclerView.Adapter implements CreatSelectGroundAdapter.OnItemClickListener {

    /**
     * Of these callbacks, only onItemClick is called from this class.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    /**
     * menuIsOpen and closeMenu read this field, where null means no menu is open.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Holds only the child adapter created by the most recent bind; each row's RecyclerView keeps
     * its own adapter.
     */
    private CreatSelectGroundAdapter selectGroundAdapter;
    /**
     * Null until refresh(List) is called; the list is held by reference.
     */
    private List<TeamMangerInfoList.Info> saleItemInfos;
    private Context context;

    public AddTaskTeamAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_addtaskteam, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;

        if (saleItemInfos != null) {
            final TeamMangerInfoList.Info saleItemInfo = saleItemInfos.get(position);
            if (saleItemInfo != null) {
                // Default labels: a "group:" prefix before tlName, and teamName below. The member
                // branch overwrites both.
                vh.groupName.setText("小组:" + saleItemInfo.tlName);
                vh.tvContent.setText(saleItemInfo.teamName);
            }

            // Teams with members show the nested list and relabel the texts. Teams with a null or
            // empty tsrList hide it and keep the default labels.
            if (saleItemInfo != null && saleItemInfo.tsrList != null && saleItemInfo.tsrList.size() > 0) {

                vh.recyclerView.setVisibility(View.VISIBLE);
                XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerView, 1);
                // A new child adapter is built on every bind from the current tsrList. It receives
                // this row's position, which onItemClick below treats as its second argument to
                // find the team.
                selectGroundAdapter = new CreatSelectGroundAdapter(context, true, position);
                vh.recyclerView.setAdapter(selectGroundAdapter);
                selectGroundAdapter.refresh(saleItemInfo.tsrList);
                selectGroundAdapter.setOnItemClickListener(this);
                selectGroundAdapter.notifyDataSetChanged();

                vh.groupName.setText(saleItemInfo.teamName);
                // Both names present gives manager plus area. Only tlName gives just the manager,
                // for example tlName "A" with umName "" becomes "管理职：A". An empty tlName leaves
                // the teamName text set above.
                if (TextUtils.isEmpty(saleItemInfo.tlName)||TextUtils.isEmpty(saleItemInfo.umName)){
                    if (!TextUtils.isEmpty(saleItemInfo.tlName)){
                        vh.tvContent.setText("管理职：" + saleItemInfo.tlName );
                    }
                }else {
                    vh.tvContent.setText("管理职：" + saleItemInfo.tlName + "  所属区部：" + saleItemInfo.umName);
                }

                // The whole-row listener is set only in this branch, that is, for teams that have
                // members.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });

            }else{
                vh.recyclerView.setVisibility(View.GONE);
                vh.itemView.setOnClickListener(null);
            }


            vh.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v, position);
                    }
                }
            });
            // The image is set from isCheck on every bind, since holders are reused.
            if (saleItemInfo != null && saleItemInfo.isCheck) {
                vh.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_yes));
            } else {
                vh.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_no));

            }
            // Toggles the team and copies the new value to every member. notifyItemChanged then
            // rebinds the row so the nested list shows the new member states. A team without
            // members only changes its own flag and image.
            vh.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if (saleItemInfo == null) {
                        return;
                    }
                    if (saleItemInfo.isCheck) {
                        vh.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_no));
                        saleItemInfo.isCheck = false;
                        if (saleItemInfo.tsrList != null && saleItemInfo.tsrList.size() > 0) {

                            for (int i = 0; i < saleItemInfo.tsrList.size(); i++) {
                                saleItemInfo.tsrList.get(i).isCheck=false;
                            }
                            notifyItemChanged(position);
                        }
                    } else {
                        vh.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_yes));
                        saleItemInfo.isCheck = true;
                        if (saleItemInfo.tsrList != null && saleItemInfo.tsrList.size() > 0) {

                            for (int i = 0; i < saleItemInfo.tsrList.size(); i++) {
                                saleItemInfo.tsrList.get(i).isCheck = true;
                            }
                            notifyItemChanged(position);
                        }
                    }


                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Requires refresh(List) to have been called first, since the list is read directly.
        return saleItemInfos.size();
    }

    // The team stays checked while at least one of its members is checked
    @Override
    public void onItemClick( int childPosition, int position) {
        // Example: members [false, true, false] set the team to true, and all false sets it to
        // false. A team whose tsrList is null or empty is left as it is, with no redraw.
        boolean isCheck=false;
        if (saleItemInfos.get(position).tsrList!=null&&saleItemInfos.get(position).tsrList.size()>0){
            for (int i=0;i<saleItemInfos.get(position).tsrList.size();i++){
                if (saleItemInfos.get(position).tsrList.get(i).isCheck){
                    isCheck=true;
                }
            }
            if (isCheck){
                saleItemInfos.get(position).isCheck=true;
            }else {
                saleItemInfos.get(position).isCheck=false;
            }

            // Rebinds every row, which rebuilds each nested adapter from the updated flags.
            notifyDataSetChanged();
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvContent;
        public RecyclerView recyclerView;
        private RelativeLayout layout_content;
        private ImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);

            groupName = itemView.findViewById(R.id.tv_title_hiry);
            tvContent = itemView.findViewById(R.id.tv_hir);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            layout_content = itemView.findViewById(R.id.layout_content);
            checkBox = itemView.findViewById(R.id.check);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Stores the caller's list by reference; later in-place changes appear after refresh().
     */
    public void refresh(List<TeamMangerInfoList.Info> plans) {
        this.saleItemInfos = plans;
        notifyDataSetChanged();
    }

    public void refresh() {

        notifyDataSetChanged();
    }

    //关闭菜单
    public void closeMenu() {
        // Callers should check menuIsOpen first, because mMenu is dereferenced directly here.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener( IonSlidingViewClickListener ionSlidingViewClickListener ) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

}
