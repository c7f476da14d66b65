/*
 * Shows TeamInfo.UserTarget titles in a RecyclerView and opens the detail screen for a tapped
 * entry. There is no unit gate here: every non-null row opens the detail activity with its dataId,
 * after studyPath on MyApplication is set to "6". The list arrives only through refresh(List). The
 * two post methods build the same JSON requests as CourseListDetailsAdapter from the id field and
 * MyApplication's shared values.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListDetailsNewAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts null, since the constructor takes only a context. refresh(List) must run before the
     * RecyclerView asks for a count or binds, because getItemCount calls size() on it.
     */
    private List<TeamInfo.UserTarget> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private String id,Sort,studyType;
    private boolean isNor=false;
    public JSONObject myJsonObject;
    /**
     * Only the context is stored. It must be an Activity, because startIntent casts it before
     * starting the detail screen.
     */
    public CourseListDetailsNewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_costomspass_details, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final  TeamInfo.UserTarget saleItemInfo = saleItemInfos.get(position);
        // Null rows get no text and no listener, so tapping them opens nothing.
        if (saleItemInfo != null) {
            viewHolder.groupName.setText(saleItemInfo.title);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Passes dataId as the detail id, and can_share is always false here.
                   startIntent(context,false,saleItemInfo.dataId,saleItemInfo.title,saleItemInfo.type);

                }
            });
        }
    }

    /**
     * Sets the shared studyPath to "6" before the Intent is built. It also tags the Intent with
     * inType "6" and isStudy "false", where CourseListDetailsAdapter sends "true".
     */
    public void startIntent(Context context, boolean can_share, String id, String title, String type) {
        MyApplication.getIntance().studyPath="6";
        Intent intent;
        // Above API 19 (KITKAT) DesActivity_ opens, otherwise DesActivity, with identical extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, id);
        intent.putExtra(DES_NAME, title);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, can_share);
        intent.putExtra("isStudy","false");
        intent.putExtra("inType","6");
        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * No default colors are kept, since this adapter never recolors titles.
         */
        public TextView groupName;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void refresh(List<TeamInfo.UserTarget> saleItemInfo) {
        saleItemInfos = saleItemInfo;
        notifyDataSetChanged();
    }

    /**
     * Redraws the current list without replacing it.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Posts the unit id field, the MyApplication ids, the saved account, and the given class id
     * and type as JSON to the unit-class tracking endpoint.
     */
    public void postHead(String classId,String type){
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("unitId",id);
        param.put("mealId",MyApplication.getIntance().mealId);
        param.put("passId",MyApplication.getIntance().passId);
        param.put("activeId",MyApplication.getIntance().activeId);
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("classId",classId);
        param.put("type",type);

        String jsonString = new Gson().toJson(param);
        try {
            // If parsing throws, the previous myJsonObject, or null on the first call, is what
            // gets posted.
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://api.example/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功"+json);
            }
        });
    }

    /**
     * Posts the current unit id with the user and MyApplication ids to the unit start-time
     * endpoint. Only the success response is handled, and it is logged.
     */
    public void postStartUnit(){
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("currentUnitId",id);
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("mealId",MyApplication.getIntance().mealId);
        param.put("passId",MyApplication.getIntance().passId);
        param.put("activeId",MyApplication.getIntance().activeId);
        String jsonString = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post单元开始"+json);
            }
        });
    }

}
