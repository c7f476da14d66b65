/*
 * Lists TeamInfo.Info task items, each showing an optional time range with a coloured title and
 * its details text. In edit mode a delete icon is shown; tapping it notifies the listener, removes
 * the item from the list the adapter was given and redraws. Tapping a row opens
 * CreatTaskItemActivity with the outer index, row index, item and ident. Each bind also writes the
 * item's 1-based sort order back into it, so list order becomes sort order. getInfo is separate
 * from binding: it posts a finish request and announces success with a broadcast.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CreatTaskItemActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatTaskItemListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeamInfo.Info> saleItemInfos;
    private boolean isEdit;
    /**
     * This value and ident are passed unchanged to CreatTaskItemActivity.startIntent when a row is
     * tapped.
     */
    private int topposition;
    private OnItemClickListener mOnItemClickListener;
    private String ident;

    public CreatTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, boolean isEdit, int topposition, String ident) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isEdit = isEdit;
        this.topposition = topposition;
        this.ident = ident;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_creat_itemlist_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder saleViewHolder = (ViewHolder) holder;
        if (saleItemInfos != null) {
            final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
            if (saleItemInfo != null) {

                // Icon visibility is set on every bind, even for items with an empty type, so
                // recycled rows follow the current edit mode.
                if (isEdit) {
                    saleViewHolder.ivType.setVisibility(View.VISIBLE);
                } else {
                    saleViewHolder.ivType.setVisibility(View.GONE);
                }

                // For items with an empty type the texts and click listeners are cleared and the
                // sort value is not set.
                if (!TextUtils.isEmpty(saleItemInfo.type)) {
                    String time = "";
                    // The time prefix is used only when both ends exist, for example "09:00" and
                    // "10:00" give "09:00~10:00" before the title; otherwise the title appears
                    // alone.
                    if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {
                        time = saleItemInfo.startTime + "~" + saleItemInfo.endTime;
                        ForegroundColorSpan blueSpna = new ForegroundColorSpan(Color.BLUE);
                    } else {
                        ForegroundColorSpan blueSpna = new ForegroundColorSpan(Color.BLUE);
                    }
                    // Only the title is wrapped in the font tag, so only the title is coloured and
                    // the time prefix keeps the default text colour.
                    saleViewHolder.groupName.setText(Html.fromHtml(time + "<font color='#3b87fb'>" + saleItemInfo.taskDetailsTitle + "</font>"));
                    saleViewHolder.tvContent.setText(saleItemInfo.taskDetailsInfo);
                    // The addition runs left to right as ints before the string is appended, so
                    // position 0 gives "1" and position 4 gives "5".
                    saleItemInfo.sort = position + 1 + "";
                    saleViewHolder.ivType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                // The listener runs before the removal, so it still finds the
                                // tapped item at this position.
                                mOnItemClickListener.onItemClick(v, position);
                            }
                            // Removing from the shared list changes the caller's data as well; the
                            // full redraw then rebinds every row, which also renumbers sort.
                            saleItemInfos.remove(position);
                            notifyDataSetChanged();
                        }
                    });

                    saleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CreatTaskItemActivity.startIntent(context, topposition, position, saleItemInfo, ident);
                        }
                    });

                } else {
                    saleViewHolder.groupName.setText("");
                    saleViewHolder.tvContent.setText("");
                    saleViewHolder.ivType.setOnClickListener(null);
                    saleViewHolder.itemView.setOnClickListener(null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvTime;
        public TextView tvContent;
        public ImageView ivType;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivType = itemView.findViewById(R.id.iv_type);

        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Replaces the list reference without copying, so later deletions act on the list passed here.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * For callers that changed the current list in place and only need the rows redrawn.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Holds the request body built by the most recent getInfo call.
     */
    public JSONObject myJsonObject;

    /**
     * Marks the waiting task as finished and broadcasts a task refresh on success.
     */
    public void getInfo(String id) {
        // The body carries the stored account as userId, the given id as taskChildId, the day and
        // package ids kept on MyApplication, and type "1".
        Map taskMap1 = new HashMap();
        taskMap1.put("userId", MyApplication.spUtil.get("account"));
        taskMap1.put("taskChildId", id);
        taskMap1.put("taskDayId", MyApplication.getIntance().taskDayId);
        taskMap1.put("taskPackageId", MyApplication.getIntance().pakageId);
        taskMap1.put("type", "1");
        Gson taskG1 = new Gson();
        // The map is turned into a JSON string by Gson and then parsed into a JSONObject, because
        // postJsonLis takes a JSONObject body.
        String taskJson = taskG1.toJson(taskMap1);
        LogUtil.i("json==" + taskJson);
        try {
            myJsonObject = new JSONObject(taskJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String taskUrl = "http://app.example:9001/jt/taskTrain/finishWaitTodo";
        VolleyUtil.postJsonLis(context, taskUrl, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson g = new Gson();
                // The reply is parsed as TeamInfo and only its code is read; any code other than
                // "0" produces no broadcast.
                TeamInfo mRegisteredInfo = g.fromJson(response.toString(), TeamInfo.class);
                String msg = mRegisteredInfo.code;
                if (msg.equals("0")) {
                    Intent intent = new Intent();
                    // Receivers registered for "ref_Task" get an extra "id" with the value "3".
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }
        });
    }
}
