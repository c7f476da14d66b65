/*
 * Shows a ranked list of teams, each row with the leader's name, avatar, group name and head
 * count, plus a collapsible four-column grid of action entries. Tapping a row toggles its grid
 * open and closes the others. The tap also records that row's number, user_id and umId in adapter
 * fields and stores the user id under "newUserId". A later tap in any grid calls onItemClick,
 * which opens that entry's screen with the recorded values. The isOpen flag on each Info item is
 * the only record of which grid is open, and every rebind reads it.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CounsellorActivity;
import com.ellavik.neiquan.company.activity.MangerObjectActivity;
import com.ellavik.neiquan.company.activity.MeetingMangerActivity;
import com.ellavik.neiquan.company.activity.PersonTrainingDetailsActivity;
import com.ellavik.neiquan.company.activity.PrPActivity;
import com.ellavik.neiquan.company.activity.RankingActivity;
import com.ellavik.neiquan.company.activity.SelectedMealActivity;
import com.ellavik.neiquan.company.activity.StatementAnalysisActivity;
import com.ellavik.neiquan.company.activity.StudyMapActivity;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

public class TeamMangerListAdapter extends RecyclerView.Adapter<TeamMangerListAdapter.MyViewHolder> implements OnItemClickListener {

    /**
     * Backing list, which must be non-null because getItemCount reads its size. Row clicks change
     * the isOpen flags of its items in place.
     */
    private List<TeamMangerInfoList.Info> saleItemInfos;
    private Context context;
    private SlidingButtonView mMenu = null;
    /**
     * Replaced on every bind, so it refers only to the grid adapter of the row bound last.
     */
    private HomeTypeAdapter homeTypeAdapter;
    private int positionThis;
    /**
     * number, userid and umId hold the values of the most recently clicked row and stay null until
     * a row is clicked. onItemClick passes them to whichever screen it opens.
     */
    private String number;
    private String userid;
    private String umId;

    public TeamMangerListAdapter(Context context, List<TeamMangerInfoList.Info> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_ccmteam, parent, false);
        holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        positionThis = position;
        final TeamMangerInfoList.Info saleItemInfo = saleItemInfos.get(position);
        holder.name.setText(saleItemInfo.name);
        GlideUtil.glideImgRound(context, saleItemInfo.headPic, holder.ivAvatar);
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All arguments come from this row.
                PersonTrainingDetailsActivity.startIntent(context,saleItemInfo.number, saleItemInfo.user_id,saleItemInfo.tlNname,saleItemInfo.headPic,"组长");
            }
        });
        holder.towtitle.setText("小组:" + saleItemInfo.tlNname);
        holder.tvPeopleNum.setText(saleItemInfo.peopleNumber + "人");
        final TeamMangerInfoList.Info curr = saleItemInfo;
        // Positions 0 to 2 get medal images and hide the number views. From position 3 on, the
        // 1-based rank is shown as text, e.g. position 3 shows "4".
        if (position == 0) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.rlPosition.setVisibility(View.INVISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.iv_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_one));
        } else if (position == 1) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.rlPosition.setVisibility(View.INVISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.iv_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_tow));
        } else if (position == 2) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.rlPosition.setVisibility(View.INVISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.iv_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_three));
        } else {
            holder.rlPosition.setText((position + 1)+"");
            holder.rlPosition.setVisibility(View.VISIBLE);
            holder.iv_logo.setVisibility(View.GONE);
            // tvPosition gets the same rank text but stays hidden, so only rlPosition shows ranks
            // above three.
            holder.tvPosition.setText((position+1)+"");
            holder.tvPosition.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An open row is simply closed. Otherwise every flag is cleared first and then
                // this row's is set, so exactly one row is open after the click.
                if ((saleItemInfos.get(position)).isOpen) {
                    (saleItemInfos.get(position)).isOpen = false;
                } else {
                    for (int i = 0; i < saleItemInfos.size(); i++) {
                        (saleItemInfos.get(i)).isOpen = false;
                    }
                    // Shows the grid at once; the rebind from notifyDataSetChanged below then sets
                    // every row's visibility from isOpen.
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    (saleItemInfos.get(position)).isOpen = true;

                }
                // Recorded even when the click closes the row, so onItemClick always uses the row
                // clicked last.
                number = curr.number;
                userid =curr.user_id;
                umId = curr.umId;
                MyApplication.spUtil.put("newUserId",userid);
                // A full rebind is needed because closing the other rows changes their isOpen
                // flags, not just this row's.
                notifyDataSetChanged();
            }
        });
        // Each bind creates a fresh layout manager and grid adapter for the row, with this adapter
        // as the grid's click listener.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        homeTypeAdapter = new HomeTypeAdapter(context,3);
        holder.recyclerView.setAdapter(homeTypeAdapter);
        homeTypeAdapter.setOnItemClickListener(this);
        // Reapplies the open state, since a recycled holder may still show another row's grid.
        if (saleItemInfo.isOpen) {
            holder.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Maps the grid index to a screen, and indexes outside 0 to 7 do nothing. Cases 2, 5 and 7
        // start the activity through a cast of context, so context must be an Activity.
        switch (position){
            case 0:
                MangerObjectActivity.startIntent(context,MyApplication.spUtil.get("identity"),number);
                break;
            case 1:
                CounsellorActivity.startIntent(context,number);
                break;
            case 2:
                // Sends number, the stored "identity" value as type, and umId.
                Intent intent3 = new Intent(context, PrPActivity.class);
                intent3.putExtra("number", number);
                intent3.putExtra("type",MyApplication.spUtil.get("identity"));
                intent3.putExtra("umId",umId);
                ((Activity)context).startActivity(intent3);
                break;
            case 3:
                MeetingMangerActivity.startIntent(context,number,userid);
                break;
            case 4:
                SelectedMealActivity.startIntent(context,userid);
                break;
            case 5:
                Intent intent = new Intent(context, RankingActivity.class);
                intent.putExtra("number", number);
                intent.putExtra("umId", umId);
                intent.putExtra("userId", userid);
                ((Activity)context).startActivity(intent);
                break;
            case 6:
                StatementAnalysisActivity.startIntent(context,number);
                break;
            case 7:
                //学习地图
                Intent intent2 = new Intent(context, StudyMapActivity.class);
                intent2.putExtra("userId", userid);
                ((Activity)context).startActivity(intent2);
                break;
        }
    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat the lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        private ImageView iv_logo;
        private TextView towtitle;
        private TextView tvPosition;
        private TextView rlPosition;
        private RecyclerView recyclerView;
        private TextView tvPeopleNum;
        private ImageView ivAvatar;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_name);
            iv_logo = (ImageView) itemView.findViewById(R.id.item_logo);
            towtitle = (TextView) itemView.findViewById(R.id.item_towtitle);
            tvPosition = (TextView) itemView.findViewById(R.id.item_position);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.xrecyclerview);
            tvPeopleNum = (TextView) itemView.findViewById(R.id.item_personnum);
            rlPosition = (TextView) itemView.findViewById(R.id.rl_position);
            ivAvatar=(ImageView)itemView.findViewById(R.id.item_avatar);
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * on the next bind.
     */
    public void refresh(List<TeamMangerInfoList.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

}
