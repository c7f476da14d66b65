/*
 * Lists the menu entries of one course unit in a RecyclerView and, on tap, opens the detail screen
 * for an entry while reporting progress to the server. The constructor fixes the unit id, its Sort
 * position, the study mode and the isNor flag. onBindViewHolder uses these to decide whether a tap
 * may open the entry, by comparing the unit number kept on MyApplication with Sort. Taps write
 * studyPath and unitId to the shared MyApplication instance before startIntent builds the Intent.
 * postHead and postStartUnit send JSON built from the same shared fields plus the saved account.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing rows, replaced by refresh(List). Each row's isStudy must be non-null, because
     * binding calls equals on it.
     */
    private List<TopicInfo.Menu> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * id is the unit id that is sent with every post and copied to MyApplication.unitId. Sort must
     * hold a decimal integer, since clicks pass it to Integer.valueOf. studyType must be non-null,
     * because clicks call equals on it.
     */
    private String id,Sort,studyType;
    /**
     * When true, a tap can also record the unit start through postStartUnit, if the stored unit
     * number matches Sort.
     */
    private boolean isNor=false;
    /**
     * Holds the last request body built by postHead or postStartUnit, and both methods share it.
     */
    public JSONObject myJsonObject;
    public CourseListDetailsAdapter(Context context, List<TopicInfo.Menu> saleItemInfos,String id,String sort,String studyType,boolean isNor) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.id=id;
        this.Sort=sort;
        this.studyType=studyType;
        this.isNor=isNor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both adapters inflate the same row layout, whose tv_title view the ViewHolder binds.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_costomspass_details, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final  TopicInfo.Menu saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            viewHolder.groupName.setText(saleItemInfo.title);
            for (int i=0;i<saleItemInfos.size();i++){
                if (saleItemInfos.get(i).isStudy.equals("0")){
                    break;
                }
            }
            // Any isStudy other than "0" greys the title. "0" restores the colors captured when
            // the holder was created, which matters because a recycled view may still carry the
            // grey from an earlier row.
            if (!saleItemInfo.isStudy.equals("0")){
                viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
            } else {
                viewHolder.groupName.setTextColor(viewHolder.defaultColors);
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // These globals are set before any branch, so even a refused tap leaves studyPath
                 // at "1" and unitId at this unit.
                 MyApplication.getIntance().studyPath="1";
                 MyApplication.getIntance().unitId=id;

                 // Free study (studyType "no") or a pass already passed ("1") opens the entry
                 // without the unit gate and without reporting it.
                 if(studyType.equals("no")||MyApplication.getIntance().passIsTrue.equals("1")){
                     startIntent(context,false,saleItemInfo.classId,saleItemInfo.title,saleItemInfo.type);
                 }else{
                     // Gate: the stored unit number must be at least this unit's Sort. For
                     // example, unit number 3 with Sort 2 opens the entry, while unit number 1
                     // with Sort 2 shows the toast instead.
                     if(!TextUtils.isEmpty(""+MyApplication.getIntance().unitNum)&&(Integer.valueOf(MyApplication.getIntance().unitNum)>=Integer.valueOf(Sort))){
                         // The row is greyed and marked studied in place, so it stays grey on
                         // later binds without a reload. The visit is then reported.
                         viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                         saleItemInfo.isStudy="1";
                         startIntent(context,false,saleItemInfo.classId,saleItemInfo.title,saleItemInfo.type);
                         postHead(saleItemInfo.classId,saleItemInfo.type);
                     }else{
                         // The toast asks the user to finish the unit named by the stored unit
                         // number first.
                         ToastUtil.showTest(context,"请先完成第"+MyApplication.getIntance().unitNum+"单元");
                     }
                 }
                // Runs after either branch, including a refused tap, and only when isNor is set
                // and the stored unit number matches Sort, to record that the unit was started.
                if(!TextUtils.isEmpty(""+MyApplication.getIntance().unitNum)&&(Integer.valueOf(MyApplication.getIntance().unitNum)==Integer.valueOf(Sort))&&isNor){
                    postStartUnit();
                }

            }
        });
    }

    /**
     * The id parameter is the class id passed to the detail screen, while this.id, the unit id,
     * goes to MyApplication.unitId. context must be an Activity, because of the cast before
     * startActivity.
     */
    public void startIntent(Context context, boolean can_share, String id, String title, String type) {
        MyApplication.getIntance().unitId=this.id;
        Intent intent;
        // Devices above API 19 (KITKAT) open DesActivity_ and older ones open DesActivity. Both
        // get the same extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, id);
        intent.putExtra(DES_NAME, title);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, can_share);
        // isStudy is passed as the string "true", not as a boolean.
        intent.putExtra("isStudy","true");//到单元学习进去
        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        /**
         * Captured from the inflated layout before any recoloring, so binding can restore the
         * original color.
         */
        public android.content.res.ColorStateList defaultColors;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
            defaultColors = groupName.getTextColors();
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void refresh(List<TopicInfo.Menu> saleItemInfo) {
        saleItemInfos = saleItemInfo;
        notifyDataSetChanged();
    }

    /**
     * Redraws without replacing the list, for example after a row's isStudy was changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Sends mealId, passId and activeId from MyApplication, the saved account as userId, this
     * adapter's unit id, and the class id and type of the opened entry.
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

        // Gson serializes the map and org.json parses it back, because VolleyUtil.postJsonLis
        // takes a JSONObject. If parsing throws, myJsonObject keeps its previous value (null on
        // the first call), and that value is posted.
        String jsonString = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the success callback is supplied, and it logs the response.
        VolleyUtil.postJsonLis(context,"http://api.example/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功"+json);
            }
        });
    }

    /**
     * Posts the current unit id with the user and MyApplication ids to the unit start-time
     * endpoint. The click handler calls it only when isNor is set.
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
