/*
 * Binds a list of team entries into rows, each showing a team name, a manager and district line,
 * and a nested list of members taken from tsrList or else memberList, with a new
 * CreatSelectGroundAdapter built on every bind. A type of "detele" turns on delete mode: member
 * lists get an adapter built with true, and each row shows a delete icon that removes its entry
 * and rebinds all rows. refresh(List) keeps the caller's list reference, so deletions also change
 * the caller's list. Row clicks go to the OnItemClickListener with the row position.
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

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.AutoGridLayoutManager;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.List;

public class SelectGroupTeamsAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mOnItemClickListener;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private SlidingButtonView mMenu = null;
    /**
     * Reassigned on every bind, so it only refers to the nested adapter of the most recently bound
     * row.
     */
    private CreatSelectGroundAdapter creatSelectGroundAdapter;
    private Context context;
    /**
     * Only the exact value "detele" enables delete mode; null, empty or any other string leaves it
     * off.
     */
    private String type;

    public SelectGroupTeamsAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_groupteam, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewholder = (ViewHolder) holder;
        // Rows bind only after refresh has supplied a list; until then getItemCount returns 0 and
        // nothing is bound.
        if (saleItemInfos != null) {
            TeamMangerInfoList.Info info = saleItemInfos.get(position);
            if (info != null) {
                // Both texts are written again further down, so the prefixed team name and the
                // bare tlName set here are replaced.
                viewholder.groupName.setText("小组:" + info.teamName);
                viewholder.tvContent.setText(info.tlName);
            }
            AutoGridLayoutManager layoutManager = new AutoGridLayoutManager(context, 4);
            // The nested list is set up on every bind because holders are reused for different
            // rows.
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewholder.recyclerView, 1);
            // tsrList wins over memberList; its adapter is always built with true, while the
            // memberList adapter follows delete mode.
            if (info != null && info.tsrList != null && info.tsrList.size() > 0) {
                creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
                viewholder.recyclerView.setAdapter(creatSelectGroundAdapter);
                creatSelectGroundAdapter.refresh(info.tsrList);
                creatSelectGroundAdapter.notifyDataSetChanged();
            } else if (info != null && info.memberList != null && info.memberList.size() > 0) {
                if (!TextUtils.isEmpty(type) && type.equals("detele")) {
                    creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
                } else {
                    creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, false);
                }
                viewholder.recyclerView.setAdapter(creatSelectGroundAdapter);
                creatSelectGroundAdapter.refresh(info.memberList);
                creatSelectGroundAdapter.notifyDataSetChanged();
            } else {
                viewholder.recyclerView.setAdapter(null);
            }

            // Example: tlName "A" and umName "B" give "管理职：A  所属区部：B"; tlName "A" alone gives
            // "管理职：A"; an empty tlName leaves the text set earlier in this method.
            viewholder.groupName.setText(info.teamName);
            if (!TextUtils.isEmpty(info.tlName) && !TextUtils.isEmpty(info.umName)) {
                viewholder.tvContent.setText("管理职：" + info.tlName + "  所属区部：" + info.umName);
            } else if (!TextUtils.isEmpty(info.tlName)) {
                viewholder.tvContent.setText("管理职：" + info.tlName);
            }
            // Reports the position captured at bind time; with no listener set the click does
            // nothing.
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // In delete mode each group gets a delete icon that removes it from the list
            if (!TextUtils.isEmpty(type) && type.equals("detele")) {
                viewholder.ivDetele.setVisibility(View.VISIBLE);
                viewholder.ivDetele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry from the list passed to refresh, then rebinds every
                        // row so later rows pick up their new positions.
                        saleItemInfos.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private List<TeamMangerInfoList.Info> saleItemInfos;

    /**
     * Stores the reference without copying, so later changes the caller makes show up after
     * refresh().
     */
    public void refresh(List<TeamMangerInfoList.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinds all rows after the caller has changed the list passed in earlier.
     */
    public void refresh() {
        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView groupName, tvContent;
        public ImageView ivDetele;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title_hiry);
            tvContent = (TextView) itemView.findViewById(R.id.tv_hir);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            ivDetele = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int poaition);
    }
}
