/*
 * Shows a list of TeamInfo.Info items as plain title rows, and tapping a row opens a detail
 * activity for that item. The list comes in through the constructor or refresh and is read
 * directly by getItemCount and onBindViewHolder, so it must not be null. Each tap goes through
 * startIntent, which copies the adapter's id into the MyApplication singleton and then starts the
 * activity with the item's dataId, title and type as extras.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

import org.json.JSONObject;

public class SearchCourseListDetailsAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Extra keys shared with the detail activity, which reads the same names to get the row's
     * data.
     */
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private boolean isNor = false;
    private List<TeamInfo.Info> saleItemInfos;
    private String Sort, id, studyType;
    /**
     * Public, so callers can reach it directly on the adapter.
     */
    public JSONObject myJsonObject;

    public SearchCourseListDetailsAdapter(Context context, List<TeamInfo.Info> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every row uses the same layout, so viewType is ignored.
        holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_costomspass_details, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The item is final so the click listener below can capture it for this bind.
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // A null entry leaves the title text unchanged, so a recycled holder keeps the text it
        // showed before.
        if (saleItemInfo != null) {
            viewHolder.groupName.setText(saleItemInfo.title);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is always turned off for rows opened from this list.
                startIntent(context, false, saleItemInfo.dataId, saleItemInfo.title, saleItemInfo.type);
            }
        });
    }

    /**
     * The mode parameter carries the item's dataId under the data-id extra. The context must be an
     * Activity, because of the cast before startActivity; any other Context type throws
     * ClassCastException.
     */
    public void startIntent(Context context, boolean can, String mode, String name, String type) {
        Intent intent = null;
        // The application-wide unitId is set before the activity starts, so the detail screen sees
        // this adapter's id.
        MyApplication.getIntance().unitId = id;
        // API level 20 and above opens DesActivity_, and API 19 or lower opens DesActivity; both
        // get the same extras.
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, mode);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, can);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;


        public ViewHolder(View itemView) {
            super(itemView);
            // The title view is found once per holder and reused on every bind.
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * Replaces the list reference, which is not copied, and redraws every row; later changes to
     * the caller's list show up on the next redraw.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws with the current list after the caller has changed it in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

}
