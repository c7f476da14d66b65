/*
 * Shows a list of task messages, each row with a category badge, a time and a title, and turns a
 * row click into navigation or a network call. On click the row's childInfo is read, its task id,
 * type and title are stored on the MyApplication singleton, and the type string picks a screen to
 * open or a helper to run. The three helpers each build a Gson map, convert it into the shared
 * myJsonObject, POST it through VolleyUtil and act on the reply. Data arrives through refresh or
 * setDatas, which swap the whole list and redraw every row. The singleton must be filled before
 * postSaveTask runs, because it reads taskId and its success toast reads taskTitle.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.AnalysisActivity;
import com.ellavik.neiquan.company.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.company.activity.CounsellorActivity;
import com.ellavik.neiquan.company.activity.DataBoardActivity;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.activity.InformationTaskActivity;
import com.ellavik.neiquan.company.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TSRActualDealActivity;
import com.ellavik.neiquan.company.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.company.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListHomeAdapter extends BaseRecycleViewAdapter {

    /**
     * Rows to show. Each element's own fields drive the display, while its childInfo drives the
     * click. refresh and setDatas replace this reference with the caller's list.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    /**
     * Request body shared by getInfo, postSaveTask and paperNum. Each of them overwrites it just
     * before posting.
     */
    public JSONObject myJsonObject;
    private Context context;
    /**
     * Reset from TimeUtil.getTime() on every bind and read inside click handlers, so a click sees
     * the value from the latest bind of any row, not only its own.
     */
    private String time;
    private String cusId;


    /**
     * Keeps cusId as well as the context. The context is later used to start activities, so it
     * should be an Activity (see startIntent).
     */
    public MessageListHomeAdapter(Context context, String cusId) {
        this.context = context;
        this.cusId = cusId;
    }

    /**
     * Leaves cusId null.
     */
    public MessageListHomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still lets the layout params from the row XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_home_list, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The click path uses the element's childInfo, not the element. A null childInfo turns the
        // click into a no-op, and the outer listener is not called either.
        final TeamInfo.Info saleItemInfo = itemInfos.get(position).childInfo;
        time = TimeUtil.getTime();
        // A fresh listener is set on every bind so it captures this row's final position and
        // saleItemInfo.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saleItemInfo == null) {
                    return;
                } else {
                    // Stored before the switch because postSaveTask later sends taskId as
                    // taskChildId.
                    MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                    MyApplication.getIntance().taskType = saleItemInfo.type;

                    // Title fallback: taskDetailsTitle first, then title, else empty. For example,
                    // taskDetailsTitle "" and title "Weekly call" gives "Weekly call". This
                    // becomes the text of postSaveTask's toast.
                    if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                        MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;
                    } else if (!TextUtils.isEmpty(saleItemInfo.title)) {
                        MyApplication.getIntance().taskTitle = saleItemInfo.title;
                    } else {
                        MyApplication.getIntance().taskTitle = "";
                    }


                    // Open the screen that belongs to the task type
                    switch (saleItemInfo.type) {
                        // Study item. A taskType of "14" opens the information details screen.
                        // Otherwise the description screen opens only when classInfo.dataId is
                        // non-empty; with an empty dataId nothing opens.
                        case "0":
                            MyApplication.getIntance().studyPath = "1";
                            MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                            // Written onto the shared row object, so the marker stays on this item
                            // after the click.
                            saleItemInfo.isStudy = "task";
                            if (!TextUtils.isEmpty(saleItemInfo.taskType) && saleItemInfo.taskType.equals("14")) {
                                InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                            }else {
                                if (!TextUtils.isEmpty(saleItemInfo.classInfo.dataId)) {
                                    startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                                }
                            }
                            break;
                        case "1":
                            AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                            break;
                        case "2":
                            AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.taskChildId);
                            break;
                        // A non-empty targetId selects the four-argument AnalysisActivity call;
                        // otherwise the three-argument form is used.
                        case "3":
                            if (!TextUtils.isEmpty(saleItemInfo.targetId)){
                                AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId,saleItemInfo.targetId);
                            }else {
                                AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                            }

                            break;
                        // Cases 4 and 5 differ only in the mode string, "1" or "2". A non-empty
                        // targetId starts the exercise; otherwise the practice report opens with
                        // an empty targetId.
                        case "4":
                            if (!TextUtils.isEmpty(saleItemInfo.targetId)){
                                BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "1");
                            }else {
                                SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                            }
                            break;
                        case "5":
                            if (!TextUtils.isEmpty(saleItemInfo.targetId)){
                                BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "2");
                            }else {
                                SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                            }
                            break;
                        // The studyId and id values are recorded now, but whether the exercise
                        // opens is decided later, when paperNum's reply arrives.
                        case "6":
                            MyApplication.getIntance().studyId = saleItemInfo.studyType;
                            MyApplication.getIntance().id = saleItemInfo.targetId;
                            paperNum(saleItemInfo.taskChildId,saleItemInfo.studyType,saleItemInfo.targetId);

                            break;
                        // A finishType of "3" skips the confirmation dialog. Otherwise getInfo
                        // runs only from the positive button, and the negative button's listener
                        // does nothing.
                        case "7":
                            if (saleItemInfo.finishType.equals("3")) {
                                break;
                            }
                            new AlertDialog.Builder(context).setTitle("您确认在规定时间完成了以下任务吗？").setMessage(saleItemInfo.taskDetailsInfo).setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    getInfo(saleItemInfo.taskChildId);

                                }
                            }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
                            break;
                        // An isWrite of "1" opens the deal screen in "info" mode; any other value
                        // opens it in "new" mode. Both use the time captured at bind.
                        case "8":
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRActualDealActivity.startIntent(context, time, "info");
                            } else {
                                TSRActualDealActivity.startIntent(context, time, "new");
                            }

                            break;
                        // Cases 9, 10, 11, 12 and 15 share this rule. A finishType of "2" opens
                        // the new-checking screen, in "info" mode when isWrite is "1" and in "new"
                        // mode otherwise. For other finishType values, an isWrite of "1" opens
                        // daily checking and anything else opens new checking. For example,
                        // finishType "1" with isWrite "1" opens TSRDailyCheckingActivity.
                        case "9":
                            if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                                if (saleItemInfo.isWrite.equals("1")) {
                                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            } else {
                                if (saleItemInfo.isWrite.equals("1")) {
                                    TSRDailyCheckingActivity.startIntent(context, time, "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            }
                            break;
                        case "10":
                            if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                                if (saleItemInfo.isWrite.equals("1")) {
                                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            } else {
                                if (saleItemInfo.isWrite.equals("1")) {
                                    TSRDailyCheckingActivity.startIntent(context, time, "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            }
                            break;
                        case "11":
                            if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                                if (saleItemInfo.isWrite.equals("1")) {
                                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            } else {
                                if (saleItemInfo.isWrite.equals("1")) {
                                    TSRDailyCheckingActivity.startIntent(context, time, "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            }
                            break;
                        case "12":
                            if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                                // Unlike cases 9 to 11, cases 12 and 15 first test isWrite with
                                // isEmpty, so an empty isWrite counts as not written.
                                if (!TextUtils.isEmpty(saleItemInfo.isWrite) && saleItemInfo.isWrite.equals("1")) {
                                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            } else {
                                if (!TextUtils.isEmpty(saleItemInfo.isWrite) && saleItemInfo.isWrite.equals("1")) {
                                    TSRDailyCheckingActivity.startIntent(context, time, "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            }
                            break;
                        case "13":
                            LogUtil.i("remark==" + saleItemInfo.remark);
                            // Passes the row's remark and id, which is the element id, not
                            // taskChildId.
                            PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");
                            break;
                        case "14":
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                            break;
                        case "15":
                            if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                                if (!TextUtils.isEmpty(saleItemInfo.isWrite) && saleItemInfo.isWrite.equals("1")) {
                                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            } else {
                                if (!TextUtils.isEmpty(saleItemInfo.isWrite) && saleItemInfo.isWrite.equals("1")) {
                                    TSRDailyCheckingActivity.startIntent(context, time, "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            }
                            break;
                        case "16":
                            // Cases 16, 17 and 21 to 25 all open CounsellorActivity with the
                            // stored "number" value and their own type string.
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "16");
                            break;
                        case "17":
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "17");
                            break;
                        case "18":
                            TLPerformanceTrackingActivity.startIntent(context, "TSR", MyApplication.spUtil.get("number"));
                            // Logged right after the screen is started, without waiting for
                            // anything on it. The log carries the taskId stored at the top of the
                            // click.
                            postSaveTask("18");
                            break;
                        case "19":
                            InformationTaskActivity.startIntent(context);
                            break;
                        case "20":
                            TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "study", "task");
                            break;
                        case "21":
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "21");
                            break;
                        case "22":
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "22");
                            break;
                        case "23":
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "23");
                            break;
                        case "24":
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "24");
                            break;
                        case "25":
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "25");
                            break;
                        case "26":
                            TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "date", "task");
                            break;
                        case "27":
                            // Cases 27 to 31 all open the same screen with an empty argument.
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "28":
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "29":
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "30":
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "31":
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "32":
                            TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"), "task");
                            break;
                        case "33":
                            MonthPerformanceTrackingActivity.startIntent(context, "task");
                            break;
                        case "34":
                            DataBoardActivity.startIntent(context);
                            // Cases 34 to 37 open the data board and log completion under their
                            // own type string.
                            postSaveTask("34");
                            break;
                        case "35":
                            DataBoardActivity.startIntent(context);
                            postSaveTask("35");
                            break;
                        case "36":
                            DataBoardActivity.startIntent(context);
                            postSaveTask("36");
                            break;
                        case "37":
                            DataBoardActivity.startIntent(context);
                            postSaveTask("37");
                            break;
                    }

                    // Called after the switch for every click with a non-null childInfo, including
                    // type strings that matched no case.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });

        // Display uses the element itself, not childInfo.
        if (itemInfos != null) {
            // The time text is set only when creatTimeFormat is non-empty. Otherwise tvTime is
            // cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).creatTimeFormat)) {
                ((ViewHolder) holder).tvTime.setText(
                        TimeUtil.toTimeByMillYYMMDDSecond(itemInfos.get(position).creatTimeFormat));
            } else {
                ((ViewHolder) holder).tvTime.setText("");
            }
            ((ViewHolder) holder).tvContent.setText(itemInfos.get(position).title);
            // categoryType "1", "2" or "3" each set the badge text, background and text color
            // together. A null or other value leaves the badge with no text and no background.
            ((ViewHolder) holder).tvTaskType.setText("");
            ((ViewHolder) holder).tvTaskType.setBackground(null);
            if (itemInfos.get(position).categoryType != null) {
                if (itemInfos.get(position).categoryType.equals("1")) {
                    ((ViewHolder) holder).tvTaskType.setText("能力养成");
                    ((ViewHolder) holder).tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red_33));
                    ((ViewHolder) holder).tvTaskType.setTextColor(context.getResources().getColor(R.color.newred));
                } else if (itemInfos.get(position).categoryType.equals("2")) {
                    ((ViewHolder) holder).tvTaskType.setText("过程管理");
                    ((ViewHolder) holder).tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yelow_qian_33));
                    ((ViewHolder) holder).tvTaskType.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
                } else if (itemInfos.get(position).categoryType.equals("3")) {
                    ((ViewHolder) holder).tvTaskType.setText("绩效管理");
                    ((ViewHolder) holder).tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_33));
                    ((ViewHolder) holder).tvTaskType.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * Set by the host. onBindViewHolder calls it with the adapter position after the type
     * dispatch.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the listener that ViewClikListener forwards to.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Holds a row's three text views, which ButterKnife looks up by id when the holder is
     * constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_type1)
        TextView tvTaskType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Forwards a view click to the listener, position and view type captured when it was built. It
     * does not read the adapter's own listener field at click time.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);

        }
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Extra keys read from the intent that startIntent builds for the description screen.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";

    /**
     * Swaps only this adapter's list reference, while setDatas also passes the list to the base
     * class. Later changes the caller makes to the list show up on the next bind.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * On API levels above 19 the intent targets DesActivity_, otherwise DesActivity; both get the
     * same extras plus isStudy "task". The cast means the context must be an Activity, or a
     * ClassCastException is thrown.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        Intent intent;
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "task");
        ((Activity) context).startActivity(intent);
    }

    public void getInfo(final String taskChildId) {

        // Request body: the stored account as userId, the given taskChildId, taskDayId and
        // pakageId from the singleton, and a fixed type of "1".
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", taskChildId);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);
        map.put("type", "1");
        // The map is serialised to a JSON string by Gson and then parsed back into a JSONObject,
        // because postJsonLis takes a JSONObject.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                Gson gson = new Gson();
                // Only code is checked. A "0" sends the "ref_Task" broadcast with id "3"; any
                // other code does nothing visible.
                TeamInfo listInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (listInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }


            }
        });
    }

    /**
     * Logs a task event under the given type. taskChildId comes from the singleton's taskId, which
     * the click handler sets first.
     */
    public void postSaveTask(String type) {


        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", type);
        Gson gson = new Gson();
        String json = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                Gson gson = new Gson();
                ResponseBeanInfo loginInfo = gson.fromJson(response.toString(), ResponseBeanInfo.class);
                // On code "0" it shows a completion toast holding the stored taskTitle, then sends
                // the same "ref_Task" broadcast as getInfo.
                if (loginInfo.getCode().equals("0")) {

                    ToastUtil.showCompletedToast_Task(context, "任务已完成\n" + MyApplication.getIntance().taskTitle);
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }

            }
        });
    }

    /**
     * Asks the server whether the paper for childId may still be taken. A paperType of "0" blocks
     * the exercise and shows msgInfo if present. An empty or any other paperType opens the
     * exercise in mode "3" with the pass mark, full mark, user attempt count and restrict count
     * from the reply. For example, paperType "1" opens it, and "0" only shows a toast.
     */
    public void paperNum(String childId,final String studyType,final String targetId) {

        Map map = new HashMap();
        map.put("childId", childId);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/checkPaperRestrictCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);

                Gson gson = new Gson();
                TeamInfo listInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (TextUtils.isEmpty(listInfo.response.paperType) || !listInfo.response.paperType.equals("0")) {
                    // Rewritten from the captured arguments because another click may have changed
                    // these singleton values while the request was pending.
                    MyApplication.getIntance().studyId = studyType;
                    MyApplication.getIntance().id = targetId;
                    BeginSpeakingExerciseActivity.startIntent(context, targetId, "", "3", listInfo.response.paperPassMark, listInfo.response.paperFullMark, listInfo.response.userPaperCount, listInfo.response.restrictCount);
                } else {
                    // The toast is skipped when the context is null or msgInfo is empty, so a
                    // blocked attempt can end with no feedback.
                    if (context != null && !TextUtils.isEmpty(listInfo.response.msgInfo)) {
                        ToastUtil.showCompletedToast(context, listInfo.response.msgInfo);
                    }
                }
            }
        });
    }

}
