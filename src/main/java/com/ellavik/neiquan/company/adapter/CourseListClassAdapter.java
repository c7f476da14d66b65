/*
 * Lists TeamInfo.UserTarget entries by title, opens the matching detail screen when a row is
 * tapped, and sends unit progress records to the server. Before any screen opens, startIntent
 * writes this adapter's unit id into the MyApplication instance, so the opened screen and later
 * requests share it. postHead and postStartUnit build their JSON bodies from that same id plus
 * mealId, passId and activeId held on MyApplication and the stored account, so those values must
 * be set before either is called.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.activity.HiDesActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListClassAdapter extends RecyclerView.Adapter {
    /**
     * Holds the body of the most recent postHead or postStartUnit request; both methods overwrite
     * it.
     */
    public JSONObject myJsonObject;
    private List<TeamInfo.UserTarget> saleItemInfos;
    private Context context;
    private String id;
    private String Sort;
    private String studyType;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Leaves saleItemInfos unset, so refresh(List) must supply a list before the RecyclerView asks
     * for getItemCount.
     */
    public CourseListClassAdapter(Context context) {
        this.context = context;
    }
    private boolean isNor = false;
    public CourseListClassAdapter(Context context, List<TeamInfo.UserTarget> saleItemInfos, String id,String Sort,String studyType, boolean isNor) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.id = id;
        this.Sort = Sort;
        this.studyType=studyType;
        this.isNor = isNor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_costomspass_details, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
       // Declared final so the click listener below can capture the entry for this bind.
       final TeamInfo.UserTarget  saleItemInfo = saleItemInfos.get(position);

        if (saleItemInfo != null) {
            viewHolder.groupName.setText(saleItemInfo.title);
            viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));

        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows always open with sharing turned off; the entry's dataId, title and type
                // decide the target in startIntent.
                startIntent(context, false, saleItemInfo.dataId, saleItemInfo.title, saleItemInfo.type);

            }
        });
    }


    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_TYPE = "des_type";

    /**
     * Requires context to be an Activity when type is not "column", because it is then cast to
     * Activity to start the screen.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String title, String type) {
        MyApplication.getIntance().unitId = id;
        // Type "column" goes to HiDesActivity with dataId and type; any other or empty type opens
        // DesActivity_ with the extras below.
        if(!TextUtils.isEmpty(type) && type.equals("column")){
            HiDesActivity.startIntent(context,dataId,type);
        }else {
            Intent intent;
            if (Build.VERSION.SDK_INT > 19) {
                intent = new Intent(context, DesActivity_.class);
            } else {
                intent = new Intent(context, DesActivity_.class);
            }
            intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
            intent.putExtra(DES_NAME, title);
            intent.putExtra(DES_TYPE, type);
            intent.putExtra(DES_CAN_SHARE, canShare);
            // isStudy is sent as the string "true", not a boolean, so the receiving screen must
            // read it as a String extra.
            intent.putExtra("isStudy", "true");

            ((Activity) context).startActivity(intent);
        }
    }
    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;

        public ViewHolder(View view) {
            super(view);
            groupName = (TextView) view.findViewById(R.id.tv_title);
        }
    }
    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
    public void refresh() {
        notifyDataSetChanged();
    }



    /**
     * layoutPosition is sent as classId. Gson first turns the map into a JSON string, which is
     * then parsed back into a JSONObject; Gson leaves out entries whose value is null, so an unset
     * mealId or passId is absent from the body rather than sent as null.
     */
    public void postHead(String layoutPosition,String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("unitId", id);
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("passId", MyApplication.getIntance().passId);
        params.put("activeId", MyApplication.getIntance().activeId);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("classId", layoutPosition);
        params.put("type", type);
        Gson gson = new Gson();
        String organizationRequest = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(organizationRequest);
        } catch (JSONException e) {
            // If parsing fails the error is only printed, and myJsonObject keeps whatever the
            // previous request left in it.
            e.printStackTrace();
        }
        // Only a success callback is given, and it just logs the reply.
        VolleyUtil.postJsonLis(context, "http://server.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String organizationRe2sult) {
                Log.i("aa", "post请求成功" + organizationRe2sult);

            }
        });
    }
    /**
     * Records the start of the unit named by id, sending it as currentUnitId together with the
     * account and the ids held on MyApplication, using the same map-to-JSON steps as postHead.
     */
    public void postStartUnit(){
        Map<String,Object> params=new HashMap<>();
        params.put("currentUnitId",id);
        params.put("userId",MyApplication.spUtil.get("account"));
        params.put("mealId",MyApplication.getIntance().mealId);
        params.put("passId",MyApplication.getIntance().passId);
        params.put("activeId",MyApplication.getIntance().activeId);
        Gson gs=new Gson();
        String unitStart=gs.toJson(params);
        try {
            myJsonObject=new JSONObject(unitStart);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://server.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String organizationResult1) {
                Log.i("aa","post单元开始"+organizationResult1);

            }
        });
    }

}
