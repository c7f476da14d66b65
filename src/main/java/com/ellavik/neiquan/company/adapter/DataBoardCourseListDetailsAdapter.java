/*
 * Shows a customer's course study records in a RecyclerView: each row gives the course title, how
 * many times it was studied and the minutes studied, and tapping a row opens that course. Opening
 * goes through startIntent, which marks the study path on the application singleton. When the
 * adapter was built with a customer id, startIntent first reports the course to the server through
 * addHistor. addHistor, postHead and postStartUnit all build a parameter map, turn it into JSON
 * with Gson, store it in the shared myJsonObject field and post it with VolleyUtil. addHistor also
 * sends a broadcast when the server answers with code "0".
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
import com.ellavik.neiquan.company.activity.DesActivity;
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

public class DataBoardCourseListDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Intent extra keys that startIntent puts on the course detail intent; DES_CAN_SHARE carries
     * the isNor flag.
     */
    private static final String DES_NAME = "des_name";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private OnItemClickListener mOnItemClickListener;
    private boolean isNor = false;


    private Context context;
    /**
     * Starts null; refresh(List) must set it before the RecyclerView calls getItemCount or
     * onBindViewHolder.
     */
    private List<TeamInfo.UserTarget> saleItemInfos;
    private String id;
    private String studyType;
    private String Sort;
    /**
     * Customer id. When it is non-empty, opening a course also posts that course through
     * addHistor.
     */
    private String cusId;
    /**
     * Holds the JSON body of the most recent post; each post method overwrites it.
     */
    public org.json.JSONObject myJsonObject;

    public DataBoardCourseListDetailsAdapter(Context mContext) {
        this.context = mContext;
    }

    public DataBoardCourseListDetailsAdapter(Context mContext, String cusId) {
        this.context = mContext;
        this.cusId = cusId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_master_costomspass_details, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder myholder = (ViewHolder) holder;
        final TeamInfo.UserTarget saleItemInfo = saleItemInfos.get(position);
        // A null entry leaves the row's views as inflated, with no click handler.
        if (saleItemInfo != null) {
            //设置课程组名
            myholder.groupName.setText(saleItemInfo.classTitle);
            //设置课程学习次数
            if (!TextUtils.isEmpty(saleItemInfo.studyCount)) {
                myholder.count.setText("已学习" + saleItemInfo.studyCount + "次");
            }
            //设置学习时长
            if (!TextUtils.isEmpty(saleItemInfo.minuteNum)) {
                if (!TextUtils.isEmpty(saleItemInfo.userTime)) {
                    // userTime is divided by 1000 and then by 60 with integer division, giving
                    // whole minutes rounded down. For example, "150000" gives 2, shown as "2/30分钟"
                    // when minuteNum is "30".
                    myholder.time.setText(Integer.valueOf(saleItemInfo.userTime) / 1000 / 60 + "/" + saleItemInfo.minuteNum + "分钟");
                }
            } else {
                if (!TextUtils.isEmpty(saleItemInfo.userTime)) {
                    myholder.time.setText(Integer.valueOf(saleItemInfo.userTime) / 1000 / 60 + "分钟");
                }
            }
            //跳转相应课程
            myholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always passes isNor false, so DES_CAN_SHARE is false for courses opened from
                    // this list.
                    startIntent(context, false, saleItemInfo.classId, saleItemInfo.classTitle, saleItemInfo.classType);
                }
            });
        }
    }

    /**
     * Routes "column" courses to HiDesActivity. Every other type opens DesActivity_ on API levels
     * above 19 and DesActivity otherwise, with the course id, name, type and share flag as extras.
     * context must be an Activity because of the cast before startActivity.
     */
    public void startIntent(Context context, boolean isNor, String dataId, String name, String type) {
        // Sets the application-wide study path to "6" before either branch; the detail intent also
        // carries "6" as inType.
        MyApplication.getIntance().studyPath = "6";
        if (!TextUtils.isEmpty(type) && type.equals("column")) {
            HiDesActivity.startIntent(context, dataId, type);
        } else {
            Intent intent;
            if (Build.VERSION.SDK_INT > 19) {
                intent = new Intent(context, DesActivity_.class);
            } else {
                intent = new Intent(context, DesActivity.class);
            }
            intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
            intent.putExtra(DES_NAME, name);
            intent.putExtra(DES_TYPE, type);
            intent.putExtra(DES_CAN_SHARE, isNor);
            intent.putExtra("isStudy", "false");
            intent.putExtra("inType", "6");
            // addHistor posts asynchronously, so the course screen starts without waiting for the
            // server's reply.
            if (!TextUtils.isEmpty(cusId)) {
                addHistor(dataId);
            }
            ((Activity) context).startActivity(intent);
        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list object rather than a copy. After editing that list, calling
     * refresh() with no argument redraws it.
     */
    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Posts a class addition for the unit in id, with meal, pass and active ids from the
     * application singleton and the account from spUtil. The reply is only logged.
     */
    public void postHead(final String classId, final String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("unitId", id);
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("passId", MyApplication.getIntance().passId);
        params.put("activeId", MyApplication.getIntance().activeId);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("classId", classId);
        params.put("type", type);
        // Gson serializes the map to a string, which is then parsed into a JSONObject, the form
        // postJsonLis is given.
        Gson gson = new Gson();
        String com = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(com);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String response) {
                Log.i("aa", "post请求成功" + response.toString());

            }
        });
    }


    /**
     * Records the start time of unit id for the current account on the server. The reply is only
     * logged.
     */
    public void postStartUnit() {
        Map<String, Object> params = new HashMap<>();
        params.put("currentUnitId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("passId", MyApplication.getIntance().passId);
        params.put("activeId", MyApplication.getIntance().activeId);
        Gson gson = new Gson();
        String com = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(com);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String response) {
                Log.i("aa", "post单元开始" + response.toString());

            }
        });
    }

    /**
     * Links the course to customer cusId for the current account.
     */
    public void addHistor(String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("customerId", cusId);
        params.put("classId", classId);
        Gson gson = new Gson();
        String com = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(com);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example:9001/jt/customer/addSaleSupportClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String response) {
                Log.i("aa", "post请求成功" + response.toString());
                Gson gson = new Gson();
                String com = response.toString();
                // Parses the reply as TeamInfo. Only code "0" sends the "refush_salessupport"
                // broadcast, so receivers registered for that action can refresh.
                TeamInfo teamInfor = gson.fromJson(com, TeamInfo.class);

                if (teamInfor.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);
                }

            }
        });
    }

    /**
     * Holds the title, time and study-count TextViews, looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView groupName;
        private TextView time;
        private TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            count = (TextView) itemView.findViewById(R.id.tv_study_number);
        }
    }
}
