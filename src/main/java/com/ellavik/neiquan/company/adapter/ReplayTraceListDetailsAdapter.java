/*
 * Adapter that lists practice targets, one row per TeamInfo.UserTarget, showing its title, how
 * often it was practised against how often it must be, and a met or unmet badge. The list is
 * supplied through refresh(List) and read again on each bind. It also holds helpers that build
 * JSON bodies from a map of ids, partly taken from the MyApplication singleton and the stored
 * account, and post them with VolleyUtil. startIntent opens the detail screen and, when cusId is
 * set, first posts a history record through addHistor, whose success reply can trigger a refresh
 * broadcast.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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

public class ReplayTraceListDetailsAdapter extends RecyclerView.Adapter {
    private Context context;
    private String studyTime;
    private String studyNum;
    private String studyClass;
    /**
     * Holds the body of the most recent post; postHead, postStartUnit and addHistor each overwrite
     * it before sending, so all three share it.
     */
    public JSONObject myJsonObject;

    private boolean isNor = false;
    /**
     * Starts null; refresh(List) must supply it before RecyclerView asks for the count or binds a
     * row.
     */
    private List<TeamInfo.UserTarget> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Extra keys put on the intent that startIntent builds for the detail screen.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private String studyType;
    private String id;

    /**
     * When non-empty, startIntent also records the opened item through addHistor.
     */
    private String cusId;
    private String Sort;

    public ReplayTraceListDetailsAdapter(Context context, String studyTime, String studyNum, String studyClass) {
        this.context = context;
        this.studyTime = studyTime;
        this.studyNum = studyNum;
        this.studyClass = studyClass;
    }


    public ReplayTraceListDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_replay_trace, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder hodler = (ViewHolder) viewHolder;
        final TeamInfo.UserTarget s = saleItemInfos.get(i);
        if (s != null) {
            hodler.groupName.setText(s.title);

            // The count line is written only when num is present; standardNum is appended as it
            // is, so a missing value shows as the text "null".
            if (!TextUtils.isEmpty(s.num)) {
                hodler.count.setText("练习/" + s.num + "次      所需练习次数/" + s.standardNum);
            } else {
                hodler.count.setText("");
            }
            if (TextUtils.isEmpty(s.standardNum)) {
            }
            // validType "1" shows the badge and anything else hides it, but the comparison below
            // overrides this whenever both counts are present.
            hodler.tvIsOpen.setText(hodler.defaultOpenText);
            hodler.tvIsOpen.setTextColor(hodler.defaultOpenColors);
            if (!TextUtils.isEmpty(s.validType) && s.validType.equals("1")) {
                hodler.tvIsOpen.setVisibility(View.VISIBLE);
            } else {
                hodler.tvIsOpen.setVisibility(View.GONE);
            }
            // Both counts are parsed as integers, so a non-numeric value throws
            // NumberFormatException; num "3" with standardNum "5" gives 3 < 5 and the red unmet
            // badge, while "5" with "5" gives the green met badge.
            if (!TextUtils.isEmpty(s.num) && !TextUtils.isEmpty(s.standardNum)) {
                if (Integer.valueOf(s.num) < Integer.valueOf(s.standardNum)) {
                    hodler.tvIsOpen.setText("未达标");
                    hodler.tvIsOpen.setTextColor(context.getResources().getColor(R.color.newred));
                    hodler.tvIsOpen.setVisibility(View.VISIBLE);

                } else {
                    hodler.tvIsOpen.setText("达标");
                    hodler.tvIsOpen.setTextColor(context.getResources().getColor(R.color.green));
                    hodler.tvIsOpen.setVisibility(View.VISIBLE);

                }

            }

            hodler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * Sets studyPath to "6" on the application singleton, then starts the detail screen with the
     * item's id, name, type and share flag plus the fixed extras isStudy "false" and inType "6";
     * context must be an Activity, or the cast before startActivity throws ClassCastException.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        MyApplication.getIntance().studyPath = "6";
        Intent intent = null;
        // Above API 19 DesActivity_ is launched, otherwise DesActivity.
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "false");
        intent.putExtra("inType", "6");
        // The history post is sent before the activity starts, but it is asynchronous, so its
        // reply may arrive after the new screen is open.
        if (!TextUtils.isEmpty(cusId)) {
           addHistor(dataId);
        }

        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Caches the three TextViews of item_replay_trace so each bind skips the lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView groupName;
        private TextView count;
        private TextView tvIsOpen;
        private CharSequence defaultOpenText;
        private ColorStateList defaultOpenColors;

        public ViewHolder(View itemView) {
            super(itemView);

            groupName = (TextView) itemView.findViewById(R.id.tv_title);
            count = (TextView) itemView.findViewById(R.id.tv_num);
            tvIsOpen = (TextView) itemView.findViewById(R.id.tv_isopen);
            defaultOpenText = tvIsOpen.getText();
            defaultOpenColors = tvIsOpen.getTextColors();
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row.
     */
    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws with the current list, for when the caller has changed its items in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * Sends class s for the unit held in the field id: unitId comes from that field, the id
     * parameter is sent as type, and meal, pass and active ids come from MyApplication.
     */
    public void postHead(String s, String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("unitId", this.id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", s);
        map.put("type", id);
        // Gson turns the map into a JSON string that is reparsed into the JSONObject postJsonLis
        // takes; under Gson's default settings a null map value is left out of the body.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only success is handled here, by logging the response.
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/track/addUnitClassByOrg.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);

            }
        });
    }

    /**
     * Records the start of the unit in id for the current account, with the same meal, pass and
     * active ids as postHead.
     */
    public void postStartUnit() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("currentUnitId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/deed/recordUnitStartTime.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post单元开始" + json);

            }
        });
    }

    /**
     * Links classId to customer cusId for the current account.
     */
    public void addHistor(String classId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", cusId);
        map.put("classId", classId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/customer/addSaleSupportClass", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                // The reply is parsed as TeamInfo; code "0" sends the refush_salessupport
                // broadcast so receivers of that action can reload, and a reply without code
                // throws NullPointerException here.
                TeamInfo  bulletInfo = gson.fromJson(json.toString(), TeamInfo.class);
                if (bulletInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);
                }
            }
        });
    }

}
