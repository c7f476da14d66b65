/*
 * Shows up to three supervision task entries in a RecyclerView. Tapping an entry opens a screen
 * chosen by its type code, and some codes also post a request to the task service. Each click
 * first writes the task id, type and title into the MyApplication singleton, and postSaveTask
 * later reads the id and title from there. getInfo and postSaveTask broadcast a ref_Task action
 * when the server answers with code "0". paperNum either shows the server's message or opens the
 * exam screen. All three requests build a map, turn it into JSON with Gson, and keep the result in
 * the shared myJsonObject field before posting.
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

public class SupervisionMessageListAdapter extends BaseRecycleViewAdapter {
    /**
     * Extra keys that startIntent uses to pass the data id, name, type and share flag to the
     * detail screen.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Holds the body of whichever request was built last: getInfo, postSaveTask and paperNum each
     * overwrite it before posting.
     */
    public JSONObject myJsonObject;
    private Context context;
    private String type;
    /**
     * Reset from TimeUtil on every bind, then passed to the check-in and report screens on click.
     * Because it is a field, a click carries the time of the most recent bind of any row, not of
     * the row that was tapped.
     */
    private String time;
    /**
     * Starts as an empty list so getItemCount works before any data arrives. refresh and setDatas
     * replace the reference rather than copying the list.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    /**
     * This context starts activities, loads drawables, builds dialogs, shows toasts and sends
     * broadcasts. startIntent casts it to Activity, so it must be one whenever a type 0 course
     * entry is tapped.
     */
    public SupervisionMessageListAdapter(Context context) {
        this.context = context;
    }

    public SupervisionMessageListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself. Every row uses this one
        // layout, whatever its task type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tipmessage_toplist, parent, false);
        SupervisionMessageListAdapter.ViewHolder saleViewHolder = new SupervisionMessageListAdapter.ViewHolder(view);

        return saleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Each adapter entry wraps its task data in childInfo. The badge, the time text and the
        // click action read the child, while the title and the unit suffix read the outer entry.
        // The child is final so the click listener can capture it.
        final TeamInfo.Info saleItemInfo = itemInfos.get(position).childInfo;
        // Taken at bind time, not at click time, so a screen opened long after the last scroll
        // gets that older time.
        time = TimeUtil.getTime();

        // Each bind sets a new listener on the holder's item view. A recycled holder therefore
        // always acts on the entry currently bound to it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These globals are written before the switch because postSaveTask sends taskId
                // and its toast shows taskTitle.
                MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                MyApplication.getIntance().taskType = saleItemInfo.type;
                // The title falls back in order: taskDetailsTitle, then title, then an empty
                // string. For example, an empty taskDetailsTitle with a set title stores title.
                if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                    MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;
                } else if (!TextUtils.isEmpty(saleItemInfo.title)) {
                    MyApplication.getIntance().taskTitle = saleItemInfo.title;
                } else
                    MyApplication.getIntance().taskTitle = "";
                // Dispatches on the child's type code as a string. A code not listed here changes
                // nothing beyond the global writes above.
                switch (saleItemInfo.type) {
                    case "0":
                        MyApplication.getIntance().studyPath = "1";
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                        saleItemInfo.isStudy = "task";
                        // Type 0 with taskType "14" opens the information detail screen, the same
                        // target as type 14 below. It skips the course detail path.
                        if (!TextUtils.isEmpty(saleItemInfo.taskType) && saleItemInfo.taskType.equals("14")) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                            break;
                        }
                        // A course entry without a data id opens nothing.
                        if (!TextUtils.isEmpty(saleItemInfo.classInfo.dataId)) {
                            startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                        }
                        break;
                    case "1":
                        AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        break;
                    case "2":
                        AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.taskChildId);
                        break;
                    case "3":
                        // If a targetId is present it is passed to the analysis screen as well;
                        // otherwise the shorter overload is used.
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                        } else
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        break;
                    case "4":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            // The last argument is "1" here and "2" for type 5, passed through
                            // unchanged. With no targetId the report screen opens instead,
                            // receiving the same code.
                            BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "1");
                        } else
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        break;
                    case "5":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "2");
                        } else
                            SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        break;
                    case "6":
                        // Stores the study type and target id globally now. paperNum stores them
                        // again before the exam opens, which only happens when the server's
                        // paperType is not "0".
                        MyApplication.getIntance().studyId = saleItemInfo.studyType;
                        MyApplication.getIntance().id = saleItemInfo.targetId;
                        paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId);
                        break;
                    case "7":
                        // finishType "3" skips the dialog entirely. Any other value asks for
                        // confirmation, and only the positive button calls getInfo; the negative
                        // button just closes the dialog.
                        if (saleItemInfo.finishType.equals("3"))
                            break;
                        else {
                            new AlertDialog.Builder(context).setTitle("您确认在规定时间完成了以下任务吗？").setMessage(saleItemInfo.taskDetailsInfo).setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    getInfo(saleItemInfo.taskChildId);

                                }
                            })
                                    .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create().show();
                        }
                        break;
                    case "8":
                        // isWrite "1" passes "info" to the deal screen; any other value passes
                        // "new".
                        if (saleItemInfo.isWrite.equals("1")) {
                            com.ellavik.neiquan.company.activity.TSRActualDealActivity.startIntent(context, time, "info");
                        } else
                            com.ellavik.neiquan.company.activity.TSRActualDealActivity.startIntent(context, time, "new");
                        break;
                    case "9":
                        // Types 9 to 12 and 15 share this branching. finishType "2" with isWrite
                        // "1" opens the new-check screen with "info". isWrite "1" alone opens the
                        // daily check screen. Any other isWrite opens the new-check screen with
                        // "new". Binding may already have turned finishType "2" into "1", which
                        // sends such entries down the else branch.
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                        }
                        break;
                    case "10":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                        }
                        break;
                    case "11":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                        }
                        break;
                    case "12":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                        }
                        break;
                    case "13":
                        LogUtil.i("remark==" + saleItemInfo.remark);
                        // Passes the child's remark and id, not taskChildId, to the promote
                        // screen.
                        PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");
                        break;
                    case "14":
                        InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                        break;
                    case "15":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                        }
                        break;
                    case "16":
                        // Counsellor types 16, 17 and 21 to 25 all pass the stored number and
                        // their own code through unchanged.
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "16");
                        break;
                    case "17":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "17");
                        break;
                    case "18":
                        // Types 18 and 34 to 37 open a screen and at once log the task with
                        // postSaveTask under the same code. The request does not wait for that
                        // screen.
                        TLPerformanceTrackingActivity.startIntent(context, "TSR", MyApplication.spUtil.get("number"));
                        postSaveTask("18");
                        break;
                    case "19":
                        InformationTaskActivity.startIntent(context);
                        break;
                    case "20":
                        // Types 20 and 26 open the same report screen and differ only in the
                        // "study" or "date" argument.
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
                        // Types 27 to 31 all open the acquisition screen with an empty argument.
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
            }
        });
        if (itemInfos != null) {
            // Sets the badge text and background for type 6, type 0, and types 1 to 5. Any other
            // type leaves the badge as its previous binding left it.
            if (saleItemInfo.type != null) {
                if (saleItemInfo.type.equals("6")) {
                    ViewHolder saleViewHolder = (ViewHolder) viewHolder;
                    saleViewHolder.ivTaskType.setText("考试");
                    saleViewHolder.ivTaskType.setBackground(context.getResources().getDrawable(R.mipmap.icon_data_green));
                } else if (saleItemInfo.type.equals("0")) {
                    ViewHolder saleViewHolder = (ViewHolder) viewHolder;
                    saleViewHolder.ivTaskType.setText("课程");
                    saleViewHolder.ivTaskType.setBackground(context.getResources().getDrawable(R.mipmap.icon_data_class));
                } else if (saleItemInfo.type.equals("1") || saleItemInfo.type.equals("2") || saleItemInfo.type.equals("3") || saleItemInfo.type.equals("4") || saleItemInfo.type.equals("5")) {
                    ViewHolder saleViewHolder = (ViewHolder) viewHolder;
                    saleViewHolder.ivTaskType.setText("训练");
                    saleViewHolder.ivTaskType.setBackground(context.getResources().getDrawable(R.mipmap.icon_data_blue));
                }
            }
            // Unit suffix shown after the progress numbers
            String type;
            // Uses the outer entry's type, not the child's. An empty type, 0 or 14 gives 分钟; 6
            // gives 分; 27 to 31 give no suffix; any other code gives 次.
            if (TextUtils.isEmpty(itemInfos.get(position).type) || itemInfos.get(position).type.equals("0") || itemInfos.get(position).type.equals("14")) {
                type = "分钟";
            } else if (itemInfos.get(position).type.equals("6")) {
                type = "分";
            } else {
                if (itemInfos.get(position).type.equals("27") || itemInfos.get(position).type.equals("28") || itemInfos.get(position).type.equals("29") || itemInfos.get(position).type.equals("30") || itemInfos.get(position).type.equals("31")) {
                    type = "";
                } else {
                    type = "次";
                }
            }
            ViewHolder saleViewHolder = (ViewHolder) viewHolder;
            saleViewHolder.tvTitle.setText(itemInfos.get(position).title);

            // Picks the time text in order: a start~end range, else fackNum/standardNum with the
            // unit, else userStudyTime/standardNum in 分钟, else empty. For example, fackNum "3" and
            // standardNum "5" on an outer type 6 entry show 3/5分.
            if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {
                String time = saleItemInfo.startTime + "~" + saleItemInfo.endTime + "  ";
                saleViewHolder.tvTime.setText(time);
            } else if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                saleViewHolder.tvTime.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + type);
                // Showing progress rewrites finishType "2" to "1" on the shared child object. This
                // changes where later clicks on types 9 to 12 and 15 go, and it persists across
                // rebinds.
                if (saleItemInfo.finishType.equals("2")) {
                    saleItemInfo.finishType = "1";
                }
            }else if(!TextUtils.isEmpty(saleItemInfo.userStudyTime) && !TextUtils.isEmpty(saleItemInfo.standardNum)){
                saleViewHolder.tvTime.setText(saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟");
                if (saleItemInfo.finishType.equals("2")) {
                    saleItemInfo.finishType = "1";
                }
            }
            else
                saleViewHolder.tvTime.setText("");
        }
    }

    /**
     * Rows past the third are never bound or clickable, though the full list stays in itemInfos.
     */
    @Override
    public int getItemCount() {
        // Show at most three entries
        return itemInfos.size() > 3 ? 3 : itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * The list must not be null, because getItemCount calls size on it. Every row is redrawn.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Also hands the raw list to the base adapter. The unchecked assignment assumes the list holds
     * TeamInfo.Info items; if it does not, binding throws ClassCastException.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Opens DesActivity_ on API levels above 19 and DesActivity otherwise. The context must be an
     * Activity because of the cast, and isStudy is set to "task" on every call.
     */
    public void startIntent(Context context, boolean isFilePush, String tagId, String tagName, String desType) {
        Intent intent;
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, tagId);
        intent.putExtra(DES_NAME, tagName);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, isFilePush);
        intent.putExtra("isStudy", "task");
        ((Activity) context).startActivity(intent);
    }

    /**
     * ButterKnife.bind fills the three fields from the annotated ids when the holder is built,
     * using the binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_type)
        TextView ivTaskType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click to the given listener with the position and view type fixed at
     * construction. The listener must be non-null by the time the click happens.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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
        public void onViewClick(int itemPosition, int viewtype);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Reports the child task as finished for the stored account, together with the day and package
     * ids held in MyApplication and type "1". On code "0" it broadcasts ref_Task with id "3".
     */
    public void getInfo(String tastId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", tastId);
        params.put("taskDayId", MyApplication.getIntance().taskDayId);
        params.put("taskPackageId", MyApplication.getIntance().pakageId);
        params.put("type", "1");
        String entity = new Gson().toJson(params);
        LogUtil.i("json==" + entity);
        // Gson writes the map as a flat JSON object of strings, and JSONObject parses it back. The
        // catch only logs, so if parsing fails myJsonObject keeps the previous request's body.
        try {
            myJsonObject = new JSONObject(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);

                TeamInfo courseCategories = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Any code other than "0" ends the callback silently.
                if (courseCategories.code.equals("0")) {
                    Intent taskIntent = new Intent();
                    taskIntent.setAction("ref_Task");
                    taskIntent.putExtra("id", "3");
                    context.sendBroadcast(taskIntent);
                }
            }
        });
    }

    /**
     * Logs the task for the stored account with the given type code and the taskId written at
     * click time. On code "0" it shows a completion toast with the stored title and sends the same
     * ref_Task broadcast as getInfo.
     */
    public void postSaveTask(String typeid){
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", MyApplication.getIntance().taskId);
        params.put("type", typeid);
        String entity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                ResponseBeanInfo response = new Gson().fromJson(result.toString(), ResponseBeanInfo.class);
                // Parses into ResponseBeanInfo, while getInfo parses into TeamInfo; only the code
                // field is checked.
                if (response.getCode().equals("0")) {
                    ToastUtil.showCompletedToast_Task(context, "任务已完成\n" + MyApplication.getIntance().taskTitle);
                    Intent taskIntent = new Intent();
                    taskIntent.setAction("ref_Task");
                    taskIntent.putExtra("id", "3");
                    context.sendBroadcast(taskIntent);
                }
            }
        });

    }

    /**
     * Asks the server whether the exam paper for this child task may be taken by the stored
     * account. paperType "0" shows the server's msgInfo. Any other value, including an empty one,
     * opens the exam screen in mode "3" with the pass mark, full mark, attempt count and limit
     * from the response.
     */
    public void paperNum(String taskId, String studyType, String itemId) {
        Map<String, String> params = new HashMap<>();
        params.put("childId", taskId);
        params.put("userId", MyApplication.spUtil.get("account"));
        String entity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/taskTrain/checkPaperRestrictCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post单元开始" + result);
                TeamInfo courseCategories = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (!TextUtils.isEmpty(courseCategories.response.paperType) && courseCategories.response.paperType.equals("0")) {
                    // Skips the toast when the context is gone or the message is empty, so a
                    // blocked exam can end with nothing shown.
                    if (context != null && !TextUtils.isEmpty(courseCategories.response.msgInfo)) {
                        ToastUtil.showCompletedToast(context, courseCategories.response.msgInfo);
                    }
                } else {
                    // Rewritten from this call's arguments so the globals match the exam being
                    // opened, even if another row was clicked while the request was running.
                    MyApplication.getIntance().studyId = studyType;
                    MyApplication.getIntance().id = itemId;
                    BeginSpeakingExerciseActivity.startIntent(context, itemId, "", "3", courseCategories.response.paperPassMark, courseCategories.response.paperFullMark, courseCategories.response.userPaperCount, courseCategories.response.restrictCount);
                }
            }
        });

    }
}
