/*
 * Lists exam entries from TeamInfo.UserTarget, showing a title, the test count with pass mark, and
 * the score in red when below the pass mark or green otherwise. Rows come from refresh(list), and
 * getItemCount treats a null list as empty. Three request helpers each build a map from the id or
 * cusId fields, MyApplication state and the stored account, turn it into a JSONObject through
 * Gson, keep it in myJsonObject and post it with VolleyUtil.postJsonLis. Only addHistor acts on
 * the reply, sending the refush_salessupport broadcast when the returned code is "0".
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayPaperListDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Shared by all three post methods and replaced on each call; when JSON conversion fails, the
     * previous object, or null on the first call, is what gets posted.
     */
    public JSONObject myJsonObject;
    private List<TeamInfo.UserTarget> saleItemInfos;
    private Context context;
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_TYPE = "des_type";
    private static final String DES_NAME = "des_name";
    private static final String DES_CAN_SHARE = "des_can_share";
    private boolean isNor = false;
    private String studyTime;
    private String studyNum;
    private String studyClass;
    private OnItemClickListener mOnItemClickListener;
    private String id;
    private String studyType;
    private String Sort;
    private String cusId;

    public ReplayPaperListDetailsAdapter(Context context) {
        this.context = context;
    }

    public ReplayPaperListDetailsAdapter(Context context, String studyTime, String studyNum, String studyClass) {
        this.context = context;
        this.studyTime = studyTime;
        this.studyNum = studyNum;
        this.studyClass = studyClass;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_replay_paper, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // getItemCount returns 0 for a null list, so bind runs only with a list; a null entry
        // leaves the row unchanged.
        final TeamInfo.UserTarget item = saleItemInfos.get(position);
        if (item != null) {

            holder1.groupName.setText(item.title);
            // An empty num blanks the line; num "3" with standardNum "60" gives 考试/3次 followed by
            // 达标/60分.
            if (!TextUtils.isEmpty(item.num))
                holder1.count.setText("考试/" + item.num + "次      达标/" + item.standardNum + "分");
            else
                holder1.count.setText("");
            if (!TextUtils.isEmpty(item.examNum)) {
                holder1.tvIsOpen.setText(item.examNum + "分");
            } else {
                holder1.tvIsOpen.setText("");
            }

            // Both strings are parsed with Integer.valueOf, so non-numeric text throws
            // NumberFormatException; examNum "58" against "60" is red, "60" against "60" is green.
            // If either is empty, color and visibility stay as the recycled row left them.
            if (!TextUtils.isEmpty(item.examNum) && !TextUtils.isEmpty(item.standardNum)) {
                if (Integer.valueOf(item.examNum) < Integer.valueOf(item.standardNum)) {
                    holder1.tvIsOpen.setTextColor(context.getResources().getColor(R.color.newred));
                    holder1.tvIsOpen.setVisibility(View.VISIBLE);
                } else {
                    holder1.tvIsOpen.setTextColor(context.getResources().getColor(R.color.green));
                    holder1.tvIsOpen.setVisibility(View.VISIBLE);
                }
            }

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * groupName is tv_title, count is tv_num and tvIsOpen is tv_isopen in me_item_replay_paper.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView groupName;
        private TextView count;
        private TextView tvIsOpen;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
            count = (TextView) itemView.findViewById(R.id.tv_num);
            tvIsOpen = (TextView) itemView.findViewById(R.id.tv_isopen);
        }
    }

    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws after the caller has changed the current list in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void postHead(String yuanId, String type) {

        // unitId comes from the id field and classId from yuanId; userId is the account value in
        // MyApplication.spUtil.
        Map<String, Object> map = new HashMap<>();
        map.put("unitId", id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", yuanId);
        map.put("type", type);

        // Gson serializes the map and JSONObject parses it back because postJsonLis takes a
        // JSONObject.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map); //转换成json字符串
        try {
            myJsonObject = new JSONObject(jsonStr);//转换成JSONObject
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A success reply is only logged.
        VolleyUtil.postJsonLis(context, "http://server.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
            }
        });
    }

    public void postStartUnit() {

        Map<String, Object> map = new HashMap<>();
        // The unit id is sent as currentUnitId here, unlike the unitId key in postHead.
        map.put("currentUnitId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map); //转换成json字符串
        try {
            myJsonObject = new JSONObject(jsonStr);//转换成JSONObject
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like postHead, the reply is only logged.
        VolleyUtil.postJsonLis(context, "http://server.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post单元开始" + jsonObject);
            }
        });
    }


    /**
     * The parameter id hides the id field, so classId is the caller's value while customerId comes
     * from the cusId field.
     */
    public void addHistor(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", cusId);
        map.put("classId", id);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map); //转换成json字符串
        try {
            myJsonObject = new JSONObject(jsonStr);//转换成JSONObject
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/customer/addSaleSupportClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                // The reply is parsed into TeamInfo and its code compared with "0"; a null code
                // would throw NullPointerException.
                TeamInfo Info = new Gson().fromJson(jsonObject.toString(), TeamInfo.class);
                String num = Info.code;
                if (num.equals("0")) {
                    // On code "0" an Intent with action refush_salessupport is sent through
                    // context.sendBroadcast for any registered receiver.
                    Intent intent = new Intent();
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);
                }
            }
        });
    }
}
