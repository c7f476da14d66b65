/*
 * Binds a list of TeamInfo.UserTarget records into item_home_person_list rows. Each row shows the
 * person's name with a node title, and a visit time reformatted through TimeUtil. Data arrives
 * through refresh or setDatas, and both replace the backing list reference and redraw every row. A
 * row tap first calls CustomerDetailsActivity.startIntent with that row's customerId, then reports
 * the position with view type 0x10 to the registered OnItemViewClickListener, if there is one. The
 * class also acts as a MasteryKnowledgeOfPositionAdapter listener and forwards those clicks to the
 * same listener, dropping the first argument.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomePersonListAdapter extends BaseRecycleViewAdapter implements MasteryKnowledgeOfPositionAdapter.OnItemViewClickListener {
    public OnItemClickListener onItemClickListener;
    /**
     * Receives both row taps and forwarded nested clicks; it may stay null, so every call site
     * checks it first.
     */
    public HomePersonListAdapter.OnItemViewClickListener onItemViewClickListener;

    /**
     * Starts empty so getItemCount returns 0 before any data is set; refresh and setDatas then
     * keep the caller's list object itself.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();

    private Context context;

    /**
     * Kept so a row tap can start the detail screen with it.
     */
    public HomePersonListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_person_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final TeamInfo.UserTarget itemData = itemInfos.get(position);

        // The handler captures the bind-time position, so a tap reports that index even if rows
        // have moved since the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time, so the customerId comes from whatever
                // list is current when tapped.
                CustomerDetailsActivity.startIntent(context, itemInfos.get(position).customerId);

                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0x10);
                }
            }
        });


        if (itemInfos != null) {

            if (!TextUtils.isEmpty(itemData.followStep)){
                if(itemData.followStep.equals("1")){

                }else if(itemData.followStep.equals("2")){

                }else if(itemData.followStep.equals("3")){

                }else if(itemData.followStep.equals("4")){

                }
            }

            // visitTime arrives as a millisecond count; 0 (unset) reads as empty.
            String visitTime = itemData.visitTime > 0 ? String.valueOf(itemData.visitTime) : "";
            if (!TextUtils.isEmpty(visitTime)) {
                // visitTime is either a formatted date or a millisecond timestamp
                if (visitTime.contains("-")) {
                    // The raw text is set first, so the row still shows the original string if the
                    // parse below fails.
                    viewHolder.mTvContent.setText(visitTime);
                    // SimpleDateFormat parses only a leading match of this minute-precision
                    // pattern in the device time zone, so any text after the minutes is ignored.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if(!TextUtils.isEmpty(visitTime)){
                        try {
                            Date outDateTime = sdf.parse(visitTime);
                            viewHolder.mTvContent.setText(TimeUtil.getTimeByMillHHSecond(outDateTime.getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A value with no dash must be a decimal millisecond count; Long.valueOf
                    // throws NumberFormatException otherwise, and nothing here catches it.
                    viewHolder.mTvContent.setText(TimeUtil.getTimeByMillHHSecond(Long.valueOf(visitTime)));
                }
            }

            // Name and node title are joined by two spaces; a null field shows as the text null,
            // because that is how string concatenation renders it.
            viewHolder.mTvTitle.setText(itemData.name + "" + "  " + itemData.nodeTitle);

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void onViewClick(int type, int position, int viewtype) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }

    }

    /**
     * ButterKnife.bind fills the two TextViews from tv_title and tv_meal through the matching
     * ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_meal)
        TextView mTvContent;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a fixed position and view type for one view; it calls the listener without a null
     * check, so it must be given a non-null one.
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
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


    public void setOnItemClickListener(HomePersonListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(HomePersonListAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * The list must not be null, because getItemCount calls size on it directly.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

}
