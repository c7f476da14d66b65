/*
 * Renders a list of TeamInfo.Info task entries in a RecyclerView, where every row uses one layout
 * holding two alternative sections: a study section when the entry has classInfo, and a trace
 * section otherwise. Binding picks the section and fills its texts and badges from packageType and
 * type. It also installs a click handler. When the adapter id is "task", that handler toggles a
 * checkbox and reports the position to an OnItemClickListener. Otherwise it writes task
 * identifiers into shared MyApplication fields and then starts the matching activity. The two post
 * methods build JSON bodies from the adapter id plus MyApplication and spUtil values, send them
 * through VolleyUtil and only log the reply.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.ellavik.neiquan.company.activity.AnalysisActivity;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.activity.MySpeechActivity;
import com.ellavik.neiquan.company.activity.MyTapeActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.TestQuestionActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter keeps the caller's list by reference, so edits the caller makes to that list only
 * show after refresh() or refresh(List) calls notifyDataSetChanged.
 */
public class MapListDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Shared by both post methods; each call rebuilds it from a fresh map just before handing it
     * to VolleyUtil.
     */
    public JSONObject myJsonObject;
    private List<TeamInfo.Info> saleItemInfos;
    private Context context;
    /**
     * Sent as the unit id by both post methods and copied into MyApplication.unitId on study
     * clicks. The literal value "task" also puts trace rows into checkbox-selection mode instead
     * of navigation mode.
     */
    private String id;

    /**
     * Null until setOnItemClickListener is called; every call site checks for null first.
     */
    private OnItemClickListener mOnItemClickListener;

    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    //分享
    private static final String DES_CAN_SHARE = "des_can_share";

    /**
     * Stores references only; nothing is loaded or bound until RecyclerView asks for views.
     */
    public MapListDetailsAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String id) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.id = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType, so onBindViewHolder has to set
        // the rlStudy/rlTrace visibility on each bind, because recycled views keep the previous
        // row's state.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_map_costomspass_details, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final MapListDetailsAdapter.ViewHolder vh = (MapListDetailsAdapter.ViewHolder) holder;

        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // A null entry returns before any view is touched.
        if (saleItemInfo == null) {
            return;
        }

        // The presence of classInfo alone decides the section: study rows hide rlTrace, and trace
        // rows do the reverse below.
        if (saleItemInfo.classInfo != null) {
            vh.rlTrace.setVisibility(View.GONE);
            vh.rlStudy.setVisibility(View.VISIBLE);
            vh.groupName.setText(saleItemInfo.classInfo.title);
            if ("task".equals(saleItemInfo.isStudy)) {
                vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
            } else {
                vh.groupName.setTextColor(vh.titleColors);
            }
            // Shows studied time over the standard, for example userStudyTime 12 and standardNum
            // 30 give "12/30分钟".
            vh.tvTime.setText(((saleItemInfo.classInfo.userStudyTime) + "/" + saleItemInfo.standardNum + "分钟"));
            // Only packageType "0", "2" and "4" get a label and a red, blue or yellow background;
            // an empty packageType hides the badge.
            if (!TextUtils.isEmpty(saleItemInfo.packageType)) {
                vh.tvTaskType.setVisibility(View.VISIBLE);
                if (saleItemInfo.packageType.equals("0")) {
                    vh.tvTaskType.setText("系统");
                    vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red));
                } else if (saleItemInfo.packageType.equals("2")) {
                    vh.tvTaskType.setText("组长");
                    vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                } else if (saleItemInfo.packageType.equals("4")) {
                    vh.tvTaskType.setText("自定义");
                    vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow));
                } else {
                    vh.tvTaskType.setVisibility(View.GONE);
                }
            } else {
                vh.tvTaskType.setVisibility(View.GONE);
            }
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These shared application fields are written on click rather than at bind
                    // time, because another row's click may have overwritten them since this row
                    // was bound.
                    MyApplication.getIntance().studyPath = "1";
                    MyApplication.getIntance().unitId = id;
                    MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                    // The grey title colour is applied to this view only, while isStudy = "task"
                    // is stored on the model object itself.
                    vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                    saleItemInfo.isStudy = "task";
                    //进入详情页
                    if (!TextUtils.isEmpty(saleItemInfo.classInfo.taskType) && saleItemInfo.classInfo.taskType.equals("14")) {
                        InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                    } else {
                        DesActivity.startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title,
                                saleItemInfo.classInfo.type, "task");
                    }
                }
            });
        } else {
            // Trace section: the same checks on packageType are repeated here, but against the
            // second badge view, tvTaskType1.
            vh.rlTrace.setVisibility(View.VISIBLE);
            vh.rlStudy.setVisibility(View.GONE);
            // The type switch below replaces this title with a fixed label, and then
            // taskDetailsTitle is written again after the switch. So whenever type is non-empty,
            // the text left showing is taskDetailsTitle.
            vh.groupName1.setText(saleItemInfo.taskDetailsTitle);
            vh.tvContent.setText(saleItemInfo.taskDetailsInfo);

            if (!TextUtils.isEmpty(saleItemInfo.packageType)) {
                vh.tvTaskType1.setVisibility(View.VISIBLE);
                if (saleItemInfo.packageType.equals("0")) {
                    vh.tvTaskType1.setText("系统");
                    vh.tvTaskType1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red));
                } else if (saleItemInfo.packageType.equals("2")) {
                    vh.tvTaskType1.setText("组长");
                    vh.tvTaskType1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                } else if (saleItemInfo.packageType.equals("4")) {
                    vh.tvTaskType1.setText("自定义");
                    vh.tvTaskType1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow));
                } else {
                    vh.tvTaskType1.setVisibility(View.GONE);
                }
            } else {
                vh.tvTaskType1.setVisibility(View.GONE);
            }

            // In selection mode the checkbox image mirrors isCheck on each bind, so recycled rows
            // show the model's state; outside that mode ivPaper is not set here.
            if (!TextUtils.isEmpty(id) && id.equals("task")) {
                if (saleItemInfo.isCheck) {
                    vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                } else {
                    vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                }
            }

            // Rows whose type is empty skip this whole block, so they get no label or icon from
            // this bind, and any earlier click listener is cleared.
            if (!TextUtils.isEmpty(saleItemInfo.type)) {
                // Default progress label, for example fackNum "3" and standardNum "5" give "3/5".
                // Type "6" adds a points suffix and type "13" replaces the label with filled or
                // unfilled text.
                vh.tvLabel.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum);
                switch (saleItemInfo.type) {
                    case "1":
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.huashu_daguan));
                        vh.groupName1.setText("话术演练");
                        break;
                    case "2":
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyin_daguan));
                        vh.groupName1.setText("自我录音");
                        break;
                    case "3":
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyinfenxi_daguan));
                        vh.groupName1.setText("录音分析");
                        break;
                    case "4":
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_huashu));
                        vh.groupName1.setText("话术背诵");
                        break;
                    case "5":
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_zhineng));
                        vh.groupName1.setText("智能陪练");
                        break;
                    case "6":
                        vh.tvLabel.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "分");
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.kaoshi_daguan));
                        vh.groupName1.setText("技能测试");
                        break;
                    case "13":
                        if (!TextUtils.isEmpty(saleItemInfo.fackNum)) {
                            // For type "13", fackNum must be a numeric string when it is
                            // non-empty, since Long.valueOf throws NumberFormatException
                            // otherwise. Any value above zero counts as filled.
                            if (Long.valueOf(saleItemInfo.fackNum) > 0) {
                                vh.tvLabel.setText("已填写");
                            } else {
                                vh.tvLabel.setText("未填写");
                            }
                        } else {
                            vh.tvLabel.setText("未填写");
                        }
                        break;
                }
                vh.groupName1.setText(saleItemInfo.taskDetailsTitle);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // id is read when the click happens, but it only ever changes in the
                        // constructor, so this takes the same branch as the bind-time check above.
                        if (!TextUtils.isEmpty(id) && id.equals("task")) {
                            // The flag is flipped on the model before the listener runs, so
                            // onItemClick1 sees the new isCheck value. position is the index that
                            // was captured when this row was bound.
                            if (saleItemInfo.isCheck) {
                                vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                                saleItemInfo.isCheck = false;
                            } else {
                                vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                                saleItemInfo.isCheck = true;
                            }

                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick1(position);
                            }

                        } else {
                            // taskId is set once for every type before the switch. Only type "6"
                            // writes any further shared fields.
                            MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                            switch (saleItemInfo.type) {
                                case "1":
                                    MySpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                                    break;
                                case "2":
                                    MyTapeActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                                    break;
                                case "3":
                                    // The analysis screen gets targetId only when one exists;
                                    // otherwise the shorter overload is used.
                                    if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                        AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                                    } else {
                                        AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                                    }
                                    break;
                                case "4":
                                    // Both branches make the same call, passing targetId even when
                                    // it is empty; "1" here and "2" for type "5" are the mode
                                    // argument given to SpeechPracticeReportActivity.
                                    if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                        SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle,"");
                                    } else {
                                        SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle,"");
                                    }
                                    break;
                                case "5":
                                    if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                        SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle,"");
                                    } else {
                                        SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle,"");
                                    }
                                    break;
                                case "6":
                                    // The test screen gets targetId directly, and studyType and
                                    // targetId are also stored in the shared studyId and id fields
                                    // before it starts.
                                    MyApplication.getIntance().studyId = saleItemInfo.studyType;
                                    MyApplication.getIntance().id = saleItemInfo.targetId;
                                    TestQuestionActivity.startIntent(context, saleItemInfo.targetId, "task");
                                    break;
                                case "13":
                                    // Type "13" logs the remark and passes it, together with the
                                    // entry's own id, to PromoteActivity.
                                    LogUtil.i("remark==" + saleItemInfo.remark);
                                    PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");
                                    break;
                            }
                        }
                    }
                });
            } else {
                vh.itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, null ones included; null entries are bound as rows whose views are
        // left untouched.
        return saleItemInfos.size();
    }

    /**
     * Fired only from selection-mode clicks, after the clicked entry's isCheck has already been
     * toggled.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Replaces the list reference and rebinds every visible row; the list passed in becomes the
     * adapter's own list.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Rebinds rows after entries have been changed in place, for example when isCheck values are
     * set from outside.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Looks up the views of both sections once per inflated row; binding then shows only one of
     * the two containers.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName, tvTime, tvTaskType;
        public ColorStateList titleColors;
        public RelativeLayout rlStudy;

        //轨迹
        public TextView groupName1, tvLabel,tvTaskType1,tvContent;
        public ImageView ivContent,ivPaper;
        public RelativeLayout rlTrace;


        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
            titleColors = groupName.getTextColors();
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvTaskType = (TextView) itemView.findViewById(R.id.tv_tasktype);


            groupName1 = (TextView) itemView.findViewById(R.id.item_track_info_paper);
            tvContent = (TextView) itemView.findViewById(R.id.tv_paper_content);
            ivContent = (ImageView) itemView.findViewById(R.id.imageview_paper);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_paper_lable);
            tvTaskType1 = (TextView) itemView.findViewById(R.id.tv_tasktype1);
            ivPaper = (ImageView) itemView.findViewById(R.id.iv_paper);
            rlStudy = (RelativeLayout) itemView.findViewById(R.id.rl_study);
            rlTrace = (RelativeLayout) itemView.findViewById(R.id.rl_trace);
        }
    }

    /**
     * The map goes through Gson into a string and then into a JSONObject because
     * VolleyUtil.postJsonLis takes a JSONObject body. unitId comes from the adapter id, classId
     * from units and type from the caller, and the other values are read from MyApplication and
     * spUtil at call time.
     */
    public void postHead(String units, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("unitId", id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", units);
        map.put("type", type);
        Gson gson = new Gson();
        String strJsonBycreatedUserId = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strJsonBycreatedUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success listener is passed in; the reply is logged, and no state or view is
        // changed.
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
            }
        });
    }

    /**
     * Same request path as postHead, but the unit goes under the key currentUnitId and no classId
     * or type is sent.
     */
    public void postStartUnit() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentUnitId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        Gson gson = new Gson();
        String strJsonBycreatedUserId = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strJsonBycreatedUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in postHead, the reply is only logged, so calling this has no effect on the list or
        // its rows.
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post单元开始" + result);
            }
        });
    }

}
