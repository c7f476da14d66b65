/*
 * Lists replay courses in a RecyclerView. Each row holds the course title, a fixed rounded
 * picture, and a line giving how many times the course was studied and for how many minutes.
 * Tapping a row opens the course detail screen through startIntent. That method also sets the
 * app-wide study path, and when a customer id is present it posts the course to that customer's
 * history. When the server answers that post with code "0", it sends a broadcast. postHead and
 * postStartUnit send tracking records built from values held on MyApplication. All three posts
 * turn a string map into JSON through Gson and keep the result in the shared myJsonObject field
 * before handing it to VolleyUtil.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.GlideRoundTransform;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayCourseListDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until refresh(List) is called, and both getItemCount and binding read it, so the
     * list must be set before the adapter is attached.
     */
    private List<TeamInfo.UserTarget> saleItemInfos;
    private boolean isNor = false;

    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private String studyTime;
    public JSONObject myJsonObject;
    private String studyNum;
    private String studyClass;
    private String studyType;
    private String id;
    private String cusId;
    private String Sort;

    public ReplayCourseListDetailsAdapter(Context context) {
        this.context = context;
    }
    public ReplayCourseListDetailsAdapter(Context context, String studyTime, String studyNum, String studyClass) {
        this.context = context;
        this.studyTime=studyTime;
        this.studyNum=studyNum;
        this.studyClass=studyClass;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_replay_study, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TeamInfo.UserTarget saleItemInfo = saleItemInfos.get(position);
        // A null entry leaves the row's views as they were and gives it no click handler.
        if (saleItemInfo != null) {

            viewHolder.groupName.setText(saleItemInfo.classTitle);
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .transform(new GlideRoundTransform(context, 8));
            // Every row loads the same bundled picture, not one taken from its entry.
            Glide.with(context)
                    .load(R.mipmap.pic2)
                    .apply(options)
                    .into(viewHolder.ivContent);

            // Both branches write the same text, so the count line appears whenever userTime and
            // studyCount are both set, whatever minuteNum holds. If either of them is missing, the
            // line is left empty.
            viewHolder.count.setText("");
            if (!TextUtils.isEmpty(saleItemInfo.minuteNum)) {
                if (!TextUtils.isEmpty(saleItemInfo.userTime)) {
                    // 分钟
                    int time = Integer.valueOf(saleItemInfo.userTime) / 1000 / 60;
                    if (!TextUtils.isEmpty(saleItemInfo.studyCount)) {
                        viewHolder.count.setText("学习/" + saleItemInfo.studyCount+ "次      时长" + time + "分钟");
                    }
                }
            } else if (!TextUtils.isEmpty(saleItemInfo.userTime) && !TextUtils.isEmpty(saleItemInfo.studyCount)) {
                // userTime is in milliseconds and must parse as an int. Integer division drops the
                // remainders: "150000" gives 150000 / 1000 = 150, then 150 / 60 = 2 minutes.
                int time = Integer.valueOf(saleItemInfo.userTime) / 1000 / 60;
                viewHolder.count.setText("学习/" + saleItemInfo.studyCount + "次      时长" + time + "分钟");
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always passes false as isNor, which goes out under the des_can_share extra.
                    startIntent(context, false, saleItemInfo.classId, saleItemInfo.classTitle, saleItemInfo.classType);


                }
            });


        }
    }

    public void startIntent(Context context, boolean isNor, String dataId, String name, String type) {
        // Sets the app-wide studyPath to "6" on every launch from this list, matching the inType
        // extra below.
        MyApplication.getIntance().studyPath="6";
        Intent intent = null;

        //判断versionCode
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, isNor);
        // isStudy is sent as the string "false", not a boolean, so the receiving screen must read
        // it as a string.
        intent.putExtra("isStudy", "false");
        intent.putExtra("inType", "6");
        // The history post is made only when cusId is non-empty. It is sent before the activity
        // starts, and nothing waits for its response.
        if (!TextUtils.isEmpty(cusId)) {
            addHistor(dataId);
        }
        ((Activity) (context)).startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws using the current list, for entries that were changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * 打卡埋点
     */
    public void postHead(String dataId, String classType) {


        // Values come from MyApplication and the stored account; the id field supplies unitId.
        Map<String, String> map = new HashMap<>();
        map.put("unitId", id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", dataId);
        map.put("type", classType);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        // If parsing fails, myJsonObject keeps whatever the previous post left in it, and that is
        // what gets sent.
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only success is handled here, and it only logs the response.
        VolleyUtil.postJsonLis(context, "http://api.service.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

            }
        });
    }


    /**
     * Posts a unit start record through the same map-to-JSON path as postHead, with id as
     * currentUnitId and no class fields.
     */
    public void postStartUnit() {
        Map<String, String> map = new HashMap<>();
        map.put("currentUnitId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.service.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);


            }
        });
    }

    /**
     * Adds classId to the history of customer cusId under the current account.
     */
    public void addHistor(String classId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", cusId);
        map.put("classId", classId);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.service.example:9001/jt/customer/addSaleSupportClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                // The reply must parse as a TeamInfo carrying a code; only code "0" sends the
                // refush_salessupport broadcast through the adapter's context.
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);


                }
            }
        });
    }

    /**
     * Its views are looked up by id once per holder and reused each time the row is bound again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivContent;
        private TextView groupName;
        private TextView count;


        public ViewHolder(View view) {
            super(view);
            groupName = (TextView) view.findViewById(R.id.tv_title);
            count = (TextView) view.findViewById(R.id.tv_num);
            ivContent = (ImageView) view.findViewById(R.id.iv_content);


        }
    }
}
