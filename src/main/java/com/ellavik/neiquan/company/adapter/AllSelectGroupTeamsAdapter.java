/*
 * Shows each team entry as a row that names the team and then lists its members' names joined with
 * "、". The data list comes in through refresh, which swaps the reference and redraws every row.
 * getItemCount reads that same list, so refresh must be given a list before the RecyclerView asks
 * for items. When the constructor's type is "2", binding rewrites each entry's memberList in place
 * so that it holds one member named from tlName. Row taps go to the listener set through
 * setOnItemClickListener, along with the bound position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

public class AllSelectGroupTeamsAdapter extends RecyclerView.Adapter {
    /**
     * Only the value "2" changes binding, by cutting each member list down to a single entry built
     * from tlName.
     */
    private String type;
    private List<TeamMangerInfoList.Info> saleItemInfos;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private SelectGroundAdapter creatSelectGroundAdapter;
    private SlidingButtonView mMenu = null;

    public AllSelectGroupTeamsAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.item_allselect_groupteam, parent, false);


        return new AllSelectGroupTeamsAdapter.ViewHolder(view);
    }

    /**
     * Text is set in two passes: first a fallback "小组:" label from tlNname, then, only when
     * memberList has entries, a joined name string that overwrites groupName and also fills
     * tvTaskName.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final ViewHolder holder = (ViewHolder) viewholder;
        if (saleItemInfos != null) {
            TeamMangerInfoList.Info singTaskDetailInfo = saleItemInfos.get(position);
            if (singTaskDetailInfo != null) {
                holder.groupName.setText("小组:" + singTaskDetailInfo.tlNname);

            }

            holder.tvTaskName.setText("");
            holder.itemView.setOnClickListener(null);
            if (singTaskDetailInfo != null && singTaskDetailInfo.memberList != null && singTaskDetailInfo.memberList.size() > 0) {
                if (!TextUtils.isEmpty(type) && type.equals("2")) {
                    //清空原来的数据，只保留组长
                    singTaskDetailInfo.memberList.clear();
                    TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
                    userTarget.name = singTaskDetailInfo.tlName;
                    singTaskDetailInfo.memberList.add(userTarget);
                }
                String command = "";
                // Each member adds name if that is non-empty, otherwise tsrName, otherwise
                // nothing, and the separator goes in only once command is non-empty; members with
                // name "A", tsrName "B" and both empty give "A、B".
                for (int i = 0; i < singTaskDetailInfo.memberList.size(); i++) {
                    if (!TextUtils.isEmpty(singTaskDetailInfo.memberList.get(i).name)) {
                        if (!TextUtils.isEmpty(command)) {
                            command = command + "、" + singTaskDetailInfo.memberList.get(i).name;
                        } else {
                            command = singTaskDetailInfo.memberList.get(i).name;
                        }
                    } else if (!TextUtils.isEmpty(singTaskDetailInfo.memberList.get(i).tsrName)) {
                        if (!TextUtils.isEmpty(command)) {
                            command = command + "、" + singTaskDetailInfo.memberList.get(i).tsrName;
                        } else {
                            command = singTaskDetailInfo.memberList.get(i).tsrName;
                        }
                    }


                }


                holder.tvTaskName.setText(command);
                // With teamName "T1" and command "A、B" the label becomes "T1:A、B"; without a
                // teamName it is just the joined names.
                if (!TextUtils.isEmpty(singTaskDetailInfo.teamName)) {
                    holder.groupName.setText(singTaskDetailInfo.teamName + ":" + command);
                } else {
                    holder.groupName.setText(command);

                }
                // The listener field is read when the tap happens, so a listener set after binding
                // still gets the tap; the position is the one captured at bind time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list last passed to refresh; the constructor does not set it.
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list by reference, so changes the caller makes later show up on the next
     * bind or on refresh().
     */
    public void refresh(List<TeamMangerInfoList.Info> saleItemInfos) {

        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws from the current list, for contents that were changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * Looks the row's views up once per inflated row, so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvTaskName;
        public RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_teamname);
            tvTaskName = (TextView) itemView.findViewById(R.id.tv_taskname);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

        }
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }


    //define interface
    public static interface IonSlidingViewClickListener {
        /**
         * Each callback receives the tapped view and the row position.
         */
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);


    }


}
