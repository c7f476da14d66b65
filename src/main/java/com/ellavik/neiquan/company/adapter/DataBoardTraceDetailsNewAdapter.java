/*
 * Backs a list of training items whose first row doubles as a header, showing study totals and a
 * toggle that expands or collapses every row at once. Callers build it with one of two
 * constructors and must then supply the list through refresh(List) before it is shown, since
 * getItemCount and onBindViewHolder both read that list. The header's click handler flips the
 * shared isNor flag, rewrites isVibit on every item and rebinds all rows, so the expanded state
 * lives in the data items and not in the holders. Three helper methods post JSON built from a map,
 * each reusing the public myJsonObject field as the request body.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据看板追踪全部
 */

public class DataBoardTraceDetailsNewAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Customer id that addHistor sends; only the two-argument constructor sets it.
     */
    private String cusId;
    private List<TeamInfo.UserTarget> saleItemInfos;
    /**
     * Header value for row 0; when it is null or empty, the header shows the first item's infoBean
     * counts instead of the constructor strings.
     */
    private String studyNum;
    private String studyTime;
    private String studyClass;
    private String studyType;
    private String Sort;
    private String  id ;
    /**
     * Holds the body of whichever post method ran last; each call overwrites it before sending.
     */
    public JSONObject myJsonObject;

    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_TYPE = "des_type";
    private static final String DES_NAME = "des_name";
    private static final String DES_CAN_SHARE = "des_can_share";

    /**
     * The study header fields stay null with this constructor, so row 0 shows the first item's
     * infoBean values.
     */
    public DataBoardTraceDetailsNewAdapter(Context mContext, String cusId){
        this.context = mContext;
        this.cusId=cusId;
    }

    /**
     * Supplies the header texts directly; passing null for studyNum, as
     * DayListMasteryKnowledgeOfAdapter does, makes the header fall back to item data.
     */
    public DataBoardTraceDetailsNewAdapter(Context context, String studyTime, String studyNum, String studyClass) {
        this.context=context;
        this.studyTime=studyTime;
        this.studyNum=studyNum;
        this.studyClass=studyClass;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_databoard_trace_details, parent, false));
    }
    /**
     * Records whether the last header tap expanded all rows; it starts false, so the first tap
     * expands. It belongs to the adapter, not to an item, and only the header click changes it.
     */
    private boolean isNor=false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holderPosition = (ViewHolder) holder;
        final TeamInfo.UserTarget info = saleItemInfos.get(position);
        // Only row 0 shows the header strip, the circle marker and the second connector line;
        // every other row hides them, so a recycled header holder does not carry them to another
        // position.
        if (position==0){
            holderPosition.rlTop.setVisibility(View.VISIBLE);
            holderPosition.vYuan.setVisibility(View.VISIBLE);
            holderPosition.line2.setVisibility(View.VISIBLE);
            // Example: studyNum "5" shows the three constructor strings. With a null studyNum, and
            // infoBean totalNum "12" and trainNum "3", the texts become 12 and 3 and the class
            // text is blanked. If infoBean is also null, the texts keep what the holder last
            // showed.
            if (!TextUtils.isEmpty(studyNum)){
                holderPosition.tvStudyTime.setText(studyTime);
                holderPosition.tvStucyNum.setText(studyNum);
                holderPosition.tvStudyClass.setText(studyClass);
            }else{
             if (info.infoBean!=null){
                 holderPosition.tvStudyTime.setText(info.infoBean.totalNum);
                 holderPosition.tvStucyNum.setText(info.infoBean.trainNum);
                 holderPosition.tvStudyClass.setText("");
             }
            }
            holderPosition.ivDown.setColorFilter(context.getResources().getColor(R.color.black));
            // The toggle changes isVibit on every item and then calls notifyDataSetChanged, so
            // every row rebinds and the branch below applies the new state, including the arrow
            // rotation on the header.
            holderPosition.rlTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNor){
                        isNor=false;
                        for (int i = 0; i <saleItemInfos.size() ; i++) {
                            saleItemInfos.get(i).isVibit=false;
                        }
                        notifyDataSetChanged();
                    }else{
                        isNor=true;
                        for (int i = 0; i <saleItemInfos.size() ; i++) {
                            saleItemInfos.get(i).isVibit=true;
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }else{
            holderPosition.rlTop.setVisibility(View.GONE);
            holderPosition.vYuan.setVisibility(View.GONE);
            holderPosition.line2.setVisibility(View.GONE);
        }
        if (info != null) {
            // The per-item flag decides the arrow rotation (0 when expanded, 180 when collapsed),
            // whether the content is visible, and the height of the vertical connector line.
            if (info.isVibit){
                holderPosition.rlContent.setVisibility(View.VISIBLE);
                holderPosition.ivDown.setRotation(0);
                if (position==0){
                    // Row 0 needs a taller connector (110dp expanded, 40dp collapsed) because it
                    // also holds the header; other rows use 70dp expanded and 0 collapsed, which
                    // hides the line. The width is half of one dp in pixels by integer division,
                    // so a conversion of 3 px gives 1 px.
                    ViewGroup.LayoutParams params= holderPosition.line.getLayoutParams();
                    params.height= Util.dip2px(context,110);
                    params.width= Util.dip2px(context,1)/2;
                    holderPosition.line.setLayoutParams(params);
                }else{
                    ViewGroup.LayoutParams params= holderPosition.line.getLayoutParams();
                    params.height= Util.dip2px(context,70);
                    params.width= Util.dip2px(context,1)/2;
                    holderPosition.line.setLayoutParams(params);
                }
            }else {
                holderPosition.ivDown.setRotation(180);
                holderPosition.rlContent.setVisibility(View.GONE);
                if (position==0){
                    ViewGroup.LayoutParams params= holderPosition.line.getLayoutParams();
                    params.height= Util.dip2px(context,40);
                    params.width= Util.dip2px(context,1)/2;
                    holderPosition.line.setLayoutParams(params);
                }else{
                    ViewGroup.LayoutParams params= holderPosition.line.getLayoutParams();
                    params.height= Util.dip2px(context,0);
                    params.width= Util.dip2px(context,1)/2;
                    holderPosition.line.setLayoutParams(params);
                }

            }

            holderPosition.groupName.setText(info.title);
            // Each label is set only when its source value is non-empty, so an empty value leaves
            // the text the view last had. With trainDate "4" the label reads 练习/4次.
            if (!TextUtils.isEmpty(info.trainDate)){
                holderPosition.time.setText("练习/"+info.trainDate+"次");
            }

            if (!TextUtils.isEmpty(info.standardNum)){
                holderPosition.count.setText("所需练习次数" + info.standardNum);
            }
            holderPosition.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * The list starts null, so this throws if refresh(List) was never called.
     */
    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    /**
     * Looks up the item layout's views once per holder; rlTop, vYuan and line2 form the header
     * that is shown only on row 0.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;
        public TextView time;
        public TextView count;
        public RelativeLayout rlTop;
        public View vYuan;
        public TextView tvStudyClass;
        public TextView tvStucyNum;
        public TextView tvStudyTime;
        public View line;
        private ImageView ivDown;
        public View line2;
        public RelativeLayout rlContent;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            count = itemView.findViewById(R.id.tv_study_number);
            tvStudyClass = itemView.findViewById(R.id.tv_study_class);
            tvStucyNum = itemView.findViewById(R.id.tv_study_duca);
            tvStudyTime = itemView.findViewById(R.id.tv_study_time);
            vYuan = itemView.findViewById(R.id.yuan);
            rlTop = itemView.findViewById(R.id.rl_top);
            rlContent = itemView.findViewById(R.id.rl_content);
            line = itemView.findViewById(R.id.view);
            ivDown = itemView.findViewById(R.id.iv_down);
            line2 = itemView.findViewById(R.id.view2);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Keeps the caller's list by reference, so the caller's later edits and the header toggle's
     * writes to isVibit act on the same objects.
     */
    public void refresh(List<TeamInfo.UserTarget> data) {
        this.saleItemInfos = data;
        notifyDataSetChanged();
    }
    /**
     * Rebinds from the current list, for use after items were changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Builds the body as a map so Gson does the serialization, then parses that string into a
     * JSONObject because postJsonLis takes one. unitId comes from the id field, classId and type
     * come from the arguments, and the other values come from the application object and the
     * stored account. The response is only logged.
     */
    public void postHead(String classid, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("unitId", id);
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("passId", MyApplication.getIntance().passId);
        params.put("activeId", MyApplication.getIntance().activeId);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("classId", classid);
        params.put("type", type);
        Gson gson = new Gson();
        String strJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new
                VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String responce) {
                        Log.i("aa", "post请求成功" + responce);
                    }
                });
    }
    /**
     * Follows the same pattern as postHead, with only the unit, user and session ids; the response
     * is only logged.
     */
    public void postStartUnit() {
        Map<String, Object> params = new HashMap<>();
        params.put("currentUnitId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("passId", MyApplication.getIntance().passId);
        params.put("activeId", MyApplication.getIntance().activeId);
        Gson gson = new Gson();
        String strJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new
                VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String responce) {
                        Log.i("aa", "post单元开始" + responce);
                    }
                });
    }
    /**
     * The id parameter shadows the field, so classId is the argument, while customerId is cusId
     * from the first constructor.
     */
    public void addHistor(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("customerId", cusId);
        params.put("classId", id);
        Gson gson = new Gson();
        String strJson = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/customer/addSaleSupportClass", myJsonObject, new
                VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String responce) {
                        Log.i("aa", "post请求成功" + responce);
                        // A response code of "0" sends a broadcast with action refush_salessupport
                        // to any receivers registered for it; any other code does nothing beyond
                        // the log.
                        TeamInfo instance = new Gson().fromJson(responce.toString(), TeamInfo.class);
                        if (instance.code.equals("0")) {
                            Intent stickyIntent = new Intent();
                            stickyIntent.setAction("refush_salessupport");
                            context.sendBroadcast(stickyIntent);
                        }

                    }
                });
    }
}
