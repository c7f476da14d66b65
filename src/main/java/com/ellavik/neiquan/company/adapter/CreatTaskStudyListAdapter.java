/*
 * Shows a list of task items, each with a title, a type icon, a count with a unit chosen by the
 * type code, plus and minus buttons, and delete buttons. The adapter edits the caller's list and
 * its items in place. Binding rewrites each item's sort to its 1-based position, plus and minus
 * change standardNum, and the delete actions remove entries and redraw. Tapping a row opens a
 * detail screen for types 14 and 0. postHead and postStartUnit send JSON requests built from the
 * application-wide ids and the id field.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.TextUtils;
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
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatTaskStudyListAdapter extends RecyclerView.Adapter {
    /**
     * This is the list given by the caller, not a copy, so sort, standardNum edits and removals
     * all show up in the caller's list.
     */
    private List<TeamInfo.Info> saleItemInfos;
    private Context context;
    /**
     * When false, the delete icons are hidden and plus and minus become INVISIBLE, but a non-empty
     * standardNum makes plus and minus VISIBLE again during the same bind.
     */
    private boolean isEdit;

    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    /**
     * Set only by the four-argument constructor; with the other constructor it stays 0.
     */
    private int groupPosition;

    public CreatTaskStudyListAdapter(Context context, List<TeamInfo.Info> itemInfos, boolean isEdit) {
        this.context = context;
        this.saleItemInfos = itemInfos;
        this.isEdit = isEdit;
    }

    public CreatTaskStudyListAdapter(Context context, List<TeamInfo.Info> itemInfos, boolean isEdit, int groupPosition) {
        this.context = context;
        this.saleItemInfos = itemInfos;
        this.isEdit = isEdit;
        this.groupPosition=groupPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder view = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_creat_task_study_list, parent, false));
        return view;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // With no list nothing is bound, and the row keeps whatever a recycled view last showed.
        if (saleItemInfos == null) return;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        if(saleItemInfo!=null){
            vh.groupName.setText(saleItemInfo.taskDetailsTitle);
            vh.groupName.setTextColor(vh.defaultTitleColors);
            // Renumbers the item on each bind so sort follows display order; e.g. the third row
            // gets "3". Items that have not been bound keep their old sort.
            saleItemInfo.sort=""+(position+1);
            if (isEdit) {
                vh.ivRight.setVisibility(View.VISIBLE);
                vh.ivLeft.setVisibility(View.VISIBLE);
            }else{
                vh.ivDelete.setVisibility(View.GONE);
                vh.ivDeleteItem.setVisibility(View.GONE);
                vh.ivRight.setVisibility(View.INVISIBLE);
                vh.ivLeft.setVisibility(View.INVISIBLE);
            }
            // The count controls depend on standardNum alone: with a value, plus, minus and the
            // count are shown even outside edit mode, and without one all three are GONE.
            if(!TextUtils.isEmpty(saleItemInfo.standardNum)){
                vh.ivRight.setVisibility(View.VISIBLE);
                vh.ivLeft.setVisibility(View.VISIBLE);
                vh.tvTime.setVisibility(View.VISIBLE);
                // The unit suffix comes from the type: 0 and 14 give 分钟, 6 gives 分, 27 to 31 give
                // 条, any other code gives 次, and an empty type gives 分钟. For example, standardNum
                // 5 with type 6 shows 5分.
                if(!TextUtils.isEmpty(saleItemInfo.type)){
                    if(saleItemInfo.type.equals("0")){
                        vh.tvTime.setText(saleItemInfo.standardNum+"分钟");
                    }else if(saleItemInfo.type.equals("14")){
                        vh.tvTime.setText(saleItemInfo.standardNum+"分钟");
                    }else if(saleItemInfo.type.equals("6")){
                        vh.tvTime.setText(saleItemInfo.standardNum+"分");
                    }else if(saleItemInfo.type.equals("27")||saleItemInfo.type.equals("28")||saleItemInfo.type.equals("29")||
                            saleItemInfo.type.equals("30")||saleItemInfo.type.equals("31")){
                        vh.tvTime.setText(saleItemInfo.standardNum+"条");
                    }else {
                        vh.tvTime.setText(saleItemInfo.standardNum+"次");
                    }
                }else {
                    vh.tvTime.setText(saleItemInfo.standardNum+"分钟");
                }
            }else {
                vh.ivRight.setVisibility(View.GONE);
                vh.ivLeft.setVisibility(View.GONE);
                vh.tvTime.setVisibility(View.GONE);
            }

        }
        if(!TextUtils.isEmpty(saleItemInfo.type)){
            // 默认图标，已知类型在下面覆盖
            vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
            // Codes without a case, such as 14, keep the default icon set just above. With an
            // empty type no icon is set at all, so a recycled view keeps its old image.
            switch (saleItemInfo.type){
                case "5": case "4":vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_beisong));break;
                case "6":vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_kaoshi));break;
                case "0":vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_class));break;
                case "3":vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_hecha));break;
                case "2":vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_luyin));break;
                case "1":vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_xinde));break;
            }
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Greys the title once the row is tapped. Only types 14 and 0 open a screen, and
                // any other type changes only the colour.
                vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                if (!TextUtils.isEmpty(saleItemInfo.type) && saleItemInfo.type.equals("14")) {
                    InformationDetailsActivity.startIntent(context,saleItemInfo.targetId,"");
                } else if (!TextUtils.isEmpty(saleItemInfo.type) && saleItemInfo.type.equals("0")) {
                    DesActivity.startIntent(context,false, saleItemInfo.targetId , saleItemInfo.title ,  saleItemInfo.type);

                }
            }
        });
        vh.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(saleItemInfo.standardNum)) {
                    // standardNum must hold a decimal integer for this parse to work, and there is
                    // no upper limit; e.g. 5 becomes "6".
                    int pNum = Integer.valueOf(saleItemInfo.standardNum);
                    pNum = pNum+1;
                    saleItemInfo.standardNum=""+pNum;
                    // Only this row's label is rewritten, with no notify, so the other rows are
                    // not redrawn.
                    if(!TextUtils.isEmpty(saleItemInfo.type)){
                        if(saleItemInfo.type.equals("0")){
                            vh.tvTime.setText(saleItemInfo.standardNum+"分钟");
                        }else if(saleItemInfo.type.equals("14")){
                            vh.tvTime.setText(saleItemInfo.standardNum+"分钟");
                        }else if(saleItemInfo.type.equals("6")){
                            vh.tvTime.setText((saleItemInfo.standardNum)+"分");
                        }else if(saleItemInfo.type.equals("27")||saleItemInfo.type.equals("28")||saleItemInfo.type.equals("29")||
                                saleItemInfo.type.equals("30")||saleItemInfo.type.equals("31")){
                            vh.tvTime.setText(saleItemInfo.standardNum+"条");
                        }else {
                            vh.tvTime.setText((saleItemInfo.standardNum)+"次");
                        }
                    }else {
                        vh.tvTime.setText(saleItemInfo.standardNum+"分钟");
                    }
                }

            }
        });
        vh.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1. From 3 it becomes 2, and at 1 a confirmation
                // dialog offers to delete the item instead.
                if (!TextUtils.isEmpty(saleItemInfo.standardNum)&&!saleItemInfo.standardNum.equals("1")) {
                    int pNum = Integer.valueOf(saleItemInfo.standardNum);
                    pNum = pNum - 1;
                    saleItemInfo.standardNum=""+pNum;
                    if(!TextUtils.isEmpty(saleItemInfo.type)){
                        if(saleItemInfo.type.equals("0")){
                            vh.tvTime.setText(saleItemInfo.standardNum+"分钟");
                        }else if(saleItemInfo.type.equals("14")){
                            vh.tvTime.setText(saleItemInfo.standardNum+"分钟");
                        }else if(saleItemInfo.type.equals("6")){
                            vh.tvTime.setText(saleItemInfo.standardNum+"分");
                        }else if(saleItemInfo.type.equals("27")||saleItemInfo.type.equals("28")||saleItemInfo.type.equals("29")||
                                saleItemInfo.type.equals("30")||saleItemInfo.type.equals("31")){
                            vh.tvTime.setText(saleItemInfo.standardNum+"条");
                        }else {
                            vh.tvTime.setText((saleItemInfo.standardNum)+"次");
                        }
                    }else {
                        vh.tvTime.setText(saleItemInfo.standardNum+"分钟");
                    }
                }else if(!TextUtils.isEmpty(saleItemInfo.standardNum)&&saleItemInfo.standardNum.equals("1")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder
                            .setTitle("温馨提示")
                            .setMessage("您确定要删除这个任务吗？")
                            .setCanceled(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Removes the entry at the position captured when the row was
                                    // bound, then redraws all rows; the redraw also renumbers
                                    // sort.
                                    saleItemInfos.remove(position);
                                    notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }).create().show();
                }

            }
        });
        vh.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before removal, so it can still read the entry at this
                // position.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
                saleItemInfos.remove(position);
                notifyDataSetChanged();
            }
        });
        vh.ivDeleteItem.setOnClickListener(new View.OnClickListener() {//删除任务
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示")
                        .setMessage("您确定要删除这个任务吗？")
                        .setCanceled(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Same order as the plain delete button: notify the listener, then
                                // remove and redraw. The difference is that this waits for the
                                // confirming button in the dialog.
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClick(v, position);
                                }
                                saleItemInfos.remove(position);
                                notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create().show();

            }
        });
    }

    /**
     * The type icon is the view with id iv_play, and ivDelete is the view with id iv_type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvTime;
        private ImageView ivRight, ivLeft;
        private ImageView ivType;
        private ImageView ivDelete;
        private ImageView ivDeleteItem;
        private ColorStateList defaultTitleColors;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
            defaultTitleColors = groupName.getTextColors();
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivRight = (ImageView) itemView.findViewById(R.id.iv_right);
            ivLeft = (ImageView) itemView.findViewById(R.id.iv_left);
            ivDelete =  itemView.findViewById(R.id.iv_type);
            ivType = itemView.findViewById(R.id.iv_play);
            ivDeleteItem =  itemView.findViewById(R.id.iv_delete);
        }
    }

    @Override
    public int getItemCount() {
        // The list from the constructor or refresh must not be null, because its size is read
        // directly.
        return saleItemInfos.size();
    }

    /**
     * Sent as unitId by postHead and as currentUnitId by postStartUnit.
     */
    private String id;
    /**
     * Optional. Both delete paths call it before the entry is removed.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //刷新数据
    public void refresh(List<TeamInfo.Info> itemInfos) {
        // Swaps in a new list reference, and later in-place edits then apply to that list.
        this.saleItemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public void refresh( ) {
        // Redraws after the caller has changed the current list in place.
        notifyDataSetChanged();
    }

    /**
     * Holds the body of the most recent request. If parsing fails it is not reassigned, so the
     * previous body, or null, is what gets posted.
     */
    public JSONObject myJsonObject;

    public void postHead(String classId, String type) {
        // The body is built as a map, turned into JSON with Gson and parsed back into a JSONObject
        // for VolleyUtil.postJsonLis. Gson leaves out null values by default, so a null id or null
        // session field drops that key from the body.
        Map map = new HashMap();
        map.put("unitId", id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", classId);
        map.put("type", type);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                // Only logs the response, and the list is not changed.
                Log.i("aa", "post请求成功" + response);
            }
        });
    }

    public void postStartUnit() {
        // Carries the same user and session fields as postHead, with id sent as currentUnitId and
        // no classId or type.
        Map map = new HashMap();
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
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);
            }
        });
    }


}
