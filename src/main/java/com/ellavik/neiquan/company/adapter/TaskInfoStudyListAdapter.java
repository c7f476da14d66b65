/*
 * Lists study tasks as title-only rows, numbering each TeamInfo.Info through its sort field and
 * opening a detail screen on tap according to its type. Besides display, it can send two JSON POST
 * requests with Volley: one linking a class to a unit, one recording a unit's start time. Both
 * build a map from the adapter's id plus session values from MyApplication and the stored account,
 * and reuse the shared myJsonObject field for the body.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskInfoStudyListAdapter extends RecyclerView.Adapter {
    private static final String DES_NAME = "des_name";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Holds the last request body built by postHead or postStartUnit; both methods overwrite it.
     */
    public JSONObject myJsonObject;
    private Context context;
    private List<TeamInfo.Info> saleItemInfos;
    /**
     * Set only by the four-argument constructor; with the other constructor it stays 0.
     */
    private int groupPosition;
    private OnItemClickListener mOnItemClickListener;
    private boolean isEdit;
    private String id;

    public TaskInfoStudyListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, boolean isEdit) {
        super();
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isEdit = isEdit;
    }

    public TaskInfoStudyListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, boolean isEdit, int groupPosition) {
        super();
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isEdit = isEdit;
        this.groupPosition = groupPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's context; attachToRoot is false because RecyclerView adds the
        // row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_task_info_study_list, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holderTemp = (ViewHolder) holder;

        if (saleItemInfos != null) {
            final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);

            if (saleItemInfo != null) {
                holderTemp.groupName.setText(saleItemInfo.taskDetailsTitle);
                // Numbering is written into the model at bind time and is one-based: the row at
                // position 0 gets sort "1".
                saleItemInfo.sort = "" + (position + 1);
                // type "14" opens an information detail page, type "0" opens the description page
                holderTemp.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // TextUtils.isEmpty guards the equals calls against a null type; types
                        // other than "14" and "0" make the tap do nothing.
                        if (!TextUtils.isEmpty(saleItemInfo.type) && saleItemInfo.type.equals("14")) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.targetId, "");
                        } else if (!TextUtils.isEmpty(saleItemInfo.type) && saleItemInfo.type.equals("0")) {
                            DesActivity.startIntent(context, false, saleItemInfo.targetId, saleItemInfo.title, saleItemInfo.type);
                        }
                    }
                });
            }
        }
    }



    @Override
    public int getItemCount() {
        // The list given to the constructor or refresh must be non-null, since its size is read
        // here directly.
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;

        public ViewHolder(View view) {
            super(view);
            groupName = view.findViewById(R.id.tv_title);
        }
    }

    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows without changing the list, for when its items were changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void postHead(String classid, String type) {
        // Keys of this map become the JSON field names; Gson by default drops entries whose value
        // is null.
        Map<String, Object> map = new HashMap<>();
        map.put("unitId", id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", classid);
        map.put("type", type);

        String gsonResultString = new Gson().toJson(map);
        // Going through a Gson string turns the map into an org.json JSONObject; on a
        // JSONException the trace is printed and myJsonObject keeps its earlier value.
        try {
            myJsonObject = new JSONObject(gsonResultString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example:8088/telephone-operator/track/addUnitClassByOrg.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    // Only a successful response is logged; nothing else is done with it.
                    @Override
                    public void OnSuccess(String aa) {
                        Log.i("aa", "post请求成功" + aa);

                    }
                });
    }

    public void postStartUnit() {
        // Same body as postHead without classId and type, with the unit id sent under
        // currentUnitId.
        Map<String, Object> map = new HashMap<>();
        map.put("currentUnitId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);

        String gsonResultString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonResultString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example:8088/telephone-operator/deed/recordUnitStartTime.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String aa) {
                        Log.i("aa", "post单元开始" + aa);

                    }
                });
    }
}
