/*
 * Shows a list of task rows in a RecyclerView. Each row has a title and an action button whose
 * text, color and background come from the row's finishType, and a tap opens a screen chosen by
 * the row's type code. Before dispatching, the tap handler writes the task's child id, type and
 * title into the MyApplication singleton, where postSaveTask and its toast read them. Some task
 * types also call the server: getInfo marks a confirmed task finished, postSaveTask records a task
 * log, getCustmId looks up a customer before opening it, and paperNum checks the exam attempt
 * count before an exam starts. Each request body is a string map that Gson serializes and
 * JSONObject parses back into the shared myJsonObject field, and getInfo and postSaveTask
 * broadcast ref_Task when the server answers with code "0".
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.AllocatingTaskActivity;
import com.ellavik.neiquan.company.activity.AnalysisActivity;
import com.ellavik.neiquan.company.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.company.activity.CounsellorActivity;
import com.ellavik.neiquan.company.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.company.activity.DataBoardActivity;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.activity.HiDesActivity;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.activity.InformationTaskActivity;
import com.ellavik.neiquan.company.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.NewActualDealActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.ReplayHomeActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.company.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the raw RecyclerView.Adapter type, so the create and bind callbacks use the base
 * ViewHolder type and onBindViewHolder has to cast back to the inner ViewHolder.
 */
public class PersonTaskItemListAdapter extends RecyclerView.Adapter  {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Request body shared by getInfo, postSaveTask, getCustmId and paperNum. Each of them rebuilds
     * it just before posting, so it only ever holds the most recently built request.
     */
    public JSONObject myJsonObject;

    /**
     * Held by reference, not copied, so a caller that edits this same list in place only needs
     * refresh() to redraw.
     */
    private   List<TeamInfo.Info> saleItemInfos;
    private Context context;
    /**
     * Period string passed unchanged to the deal, checking and team report screens that a tap
     * opens.
     */
    private  String time ="";
    /**
     * When this equals "home", getItemCount shows at most four rows. Null or any other value shows
     * the whole list.
     */
    public   String type;
    private boolean kpiType = false;
    /**
     * Stays empty in the shown code. Its value is copied into MyApplication.unitId on type "0"
     * taps and in startIntent.
     */
    private String id = "";
    /**
     * Extra keys under which startIntent stores the data id, name, type and share flag for the
     * detail screen.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";

    /**
     * Leaves type null, so getItemCount shows every row.
     */
    public PersonTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
    }

    /**
     * Passing "home" limits the list to its first four rows. Any other value behaves like the
     * three-argument constructor.
     */
    public PersonTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time, String hometype) { ///hometype首页
        this.context = context;
        this.saleItemInfos =  saleItemInfos;
        this.time = time;
        this.type = hometype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself. viewType
        // is ignored because every row uses the same layout.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_itemlist_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          // The cast holds because onCreateViewHolder only creates the inner ViewHolder.
          ViewHolder mHolder = (ViewHolder) holder;
          // Declared final so the click listener below can capture this row's item.
          final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
            if(saleItemInfo != null) {


         if(!TextUtils.isEmpty(saleItemInfo.type) && !saleItemInfo.type.equals("0") && !saleItemInfo.type.equals("14") &&
                 !saleItemInfo.type.equals("6")&& !saleItemInfo.type.equals("27") && !saleItemInfo.type.equals("28") &&
                 !saleItemInfo.type.equals("29") && !saleItemInfo.type.equals("30")){
                 saleItemInfo.type.equals("31");
             }
          // The three branches are tried in order and only one runs. If both times are present,
          // finishType stays as the server sent it. Otherwise a count or a study-time goal
          // recomputes it. Long.valueOf throws NumberFormatException if a time is not plain
          // digits.
          if(!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)){
                  String startTime = TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.startTime));
                  String endTime = TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.endTime));
            }else if(!TextUtils.isEmpty(saleItemInfo.fackNum )&& !TextUtils.isEmpty(saleItemInfo.standardNum)){
              // Overwrites finishType on the item itself, so the click handler later sees the
              // derived value. For example, fackNum "5" and standardNum "5" gives "3", and "4" of
              // "5" gives "1". Integer.valueOf throws on non-numeric text.
              int        finishNum = Integer.valueOf(saleItemInfo.fackNum);
              int  totalNum = Integer.valueOf(saleItemInfo.standardNum);

              if(finishNum >=totalNum){
                  saleItemInfo.finishType = "3";
              }else{
                  saleItemInfo.finishType = "1";
              }

          }else if (!TextUtils.isEmpty(saleItemInfo.userStudyTime )&& !TextUtils.isEmpty(saleItemInfo.standardNum)){
              // Same rule, applied to study time against the standard, and reached only when the
              // count fields are missing. For example, userStudyTime "30" with standardNum "45"
              // gives "1", and "45" gives "3".
              int finishNum = Integer.valueOf(saleItemInfo.userStudyTime);
              int totalNum = Integer.valueOf(saleItemInfo.standardNum);

              if(finishNum>=totalNum){
                  saleItemInfo.finishType = "3";
              }else{
                  saleItemInfo.finishType = "1";
              }
          }
          // Resets the button to the text, colors and background captured from the freshly
          // inflated layout. A recycled view may still carry another row's styling, and an empty
          // finishType or "1" does not set all three properties.
          mHolder.tvGoto.setText(mHolder.defaultGotoText);
          mHolder.tvGoto.setTextColor(mHolder.defaultGotoColor);
          mHolder.tvGoto.setBackground(mHolder.defaultGotoBg);
          if(TextUtils.isEmpty(saleItemInfo.finishType)){

          }else if(saleItemInfo.finishType.equals("3")){
             // finishType "3" shows the completed label with the done color and background. The
             // label is only set when type is not empty.
             if(!TextUtils.isEmpty(saleItemInfo.type)) {
                 if (saleItemInfo.type.equals("7") || saleItemInfo.type.equals("19") || saleItemInfo.type.equals("17")) {
                     mHolder.tvGoto.setText("已完成");
                 } else {
                     mHolder.tvGoto.setText("已完成");
                 }
             }
             mHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.taskyes));
             mHolder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_10_task_yes));
          }else if(saleItemInfo.finishType.equals("4")){
              mHolder.tvGoto.setText("去修改");
              mHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.color3b97fb));
              mHolder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
          }else if(saleItemInfo.finishType.equals("1")){
              mHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
          }else if(saleItemInfo.finishType.equals("2")){ ///逾期
              // The overdue state keeps the go-complete label but uses the red color and the
              // gradient background.
              mHolder.tvGoto.setText("去完成");
              mHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.taskRed));
              mHolder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.shape_gradient_yxjc_right));
          }

          // Title and content are only touched when the row has a type. The content text is stored
          // when present, but the view is hidden in both branches.
          if(!TextUtils.isEmpty(saleItemInfo.type)) {
                  if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                      mHolder.groupName.setText(saleItemInfo.taskDetailsTitle);
                  }
                  if(!TextUtils.isEmpty(saleItemInfo.taskDetailsInfo)){
                      mHolder.tvContent.setText(saleItemInfo.taskDetailsInfo);
                      mHolder.tvContent.setVisibility(View.GONE);
                  }else{
                      mHolder.tvContent.setVisibility(View.GONE);
                  }

          }



           }
          // Every bind installs a new listener that captures this row's item, replacing the one
          // the view had for its previous row.
          mHolder.itemView.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                  // These globals must be written before the switch. postSaveTask sends
                  // MyApplication.taskId and its success toast shows taskTitle, and the screens
                  // started below can read them too.
                  MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                  MyApplication.getIntance().taskType = saleItemInfo.type;
                  MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;
                  // A switch on a String type code. Codes not listed, such as "38", "39" or "45",
                  // do nothing beyond the globals above, and a null type makes the String switch
                  // throw NullPointerException.
                  switch (saleItemInfo.type){
                      // Course content: a classInfo whose taskType is "14" opens information
                      // details, and any other classInfo goes through startIntent. With no
                      // classInfo nothing opens, although the title is still greyed and isStudy
                      // set.
                      case "0":
                          MyApplication.getIntance().studyPath = "1";
                          MyApplication.getIntance().unitId = id;
                          MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                          mHolder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                          saleItemInfo.isStudy = "task";
                          if (saleItemInfo.classInfo != null && (!TextUtils.isEmpty(saleItemInfo.classInfo.taskType)) && saleItemInfo.classInfo.taskType.equals("14")) {
                              InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                          } else if (saleItemInfo.classInfo != null) {
                              startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                          }
                          break;
                      case "1":
                          AddTextSpeechActivity.startIntent(context, "task",saleItemInfo.taskChildId);
                          break;
                      case "2":
                          AddTapeKeepActivity.startIntent(context,"","","task",saleItemInfo.taskChildId);
                          break;
                      case "3":
                          // With a targetId, the four-argument AnalysisActivity overload receives
                          // it. Without one, the three-argument overload is used.
                          if(!TextUtils.isEmpty(saleItemInfo.targetId)){
                              AnalysisActivity.startIntent(context,"task",saleItemInfo.taskChildId,saleItemInfo.targetId);
                          }else{
                              AnalysisActivity.startIntent(context,"task",saleItemInfo.taskChildId);
                          }
                          break;
                      case "4":
                          // Types "4" and "5" follow the same pattern and differ only in the mode
                          // string "1" or "2". A targetId starts the exercise, otherwise the
                          // practice report opens with the empty targetId.
                          if(!TextUtils.isEmpty(saleItemInfo.targetId)){
                              BeginSpeakingExerciseActivity.startIntent(context,saleItemInfo.targetId,saleItemInfo.taskDetailsTitle,"1");
                          }else{
                              SpeechPracticeReportActivity.startIntent(context,"1",saleItemInfo.targetId,saleItemInfo.taskDetailsTitle,"");
                          }
                          break;
                      case "5":
                          if(!TextUtils.isEmpty(saleItemInfo.targetId)){
                              BeginSpeakingExerciseActivity.startIntent(context,saleItemInfo.targetId,saleItemInfo.taskDetailsTitle,"2");
                          }else{
                              SpeechPracticeReportActivity.startIntent(context,"2",saleItemInfo.targetId,saleItemInfo.taskDetailsTitle,"");
                          }
                          break;
                      case "6": //考试
                          //校验考试次数是否用完
                          MyApplication.getIntance().studyId = saleItemInfo.studyType;
                          // The exam is not opened here. It only starts from paperNum's server
                          // response, after the attempt check.
                          MyApplication.getIntance().id = saleItemInfo.targetId;
                          paperNum(saleItemInfo.taskChildId,saleItemInfo.studyType,saleItemInfo.targetId);
                          break;
                      case "7":
                          // Once finishType is "3" the tap does nothing. Otherwise a dialog shows
                          // taskDetailsInfo as its message, and only the positive button calls
                          // getInfo. The negative button just closes the dialog.
                          if("3".equals(saleItemInfo.finishType)){
                          }else {
                              new AlertDialog.Builder(context).setTitle("您确认在规定时间完成了以下任务吗？")
                                      .setMessage(saleItemInfo.taskDetailsInfo)
                                      .setPositiveButton("确认完成",
                                              new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int which) {
                                                      getInfo(saleItemInfo.taskChildId);

                                                  }
                                              }).setNegativeButton("返回",
                                      new DialogInterface.OnClickListener() {

                                          public void onClick(DialogInterface dialog, int which) {
                                          }
                                      }).create().show();
                          }
                          break;
                      case "8":
                          // isWrite "1" opens the deal screen in "info" mode, and anything else in
                          // "new" mode. isWrite must not be null, because equals is called on it.
                          if(saleItemInfo.isWrite.equals("1")){
                              NewActualDealActivity.startIntent(context, time,"info");
                          }else{
                              NewActualDealActivity.startIntent(context, time,"new");
                          }
                          break;
                      case "9":
                          // Types "9" to "12" and "15" open daily checking when isWrite is "1" and
                          // new checking otherwise, passing the adapter's time. isWrite must be
                          // non-null here as well.
                          if(!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")){ ///逾期
                              if(saleItemInfo.isWrite.equals("1")){
                                  TSRDailyCheckingActivity.startIntent(context, time,"");
                              }else{
                                  TSRNewCheckingActivity.startIntent(context, time,"new");
                              }
                          }else{
                              if(saleItemInfo.isWrite.equals("1")){
                                  TSRDailyCheckingActivity.startIntent(context, time,"");
                              }else{
                                  TSRNewCheckingActivity.startIntent(context, time,"new");
                              }
                          }
                          break;
                      case "10":
                          if(!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")){ ///逾期
                              if(saleItemInfo.isWrite.equals("1")){
                                  TSRDailyCheckingActivity.startIntent(context, time,"");
                              }else{
                                  TSRNewCheckingActivity.startIntent(context, time,"new");
                              }
                          }else{

                              if(saleItemInfo.isWrite.equals("1")){
                                  TSRDailyCheckingActivity.startIntent(context, time,"");
                              }else{
                                  TSRNewCheckingActivity.startIntent(context, time,"new");

                              }

                          }
                          break;
                      case "11":
                          if(!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")){ ///逾期
                              if(saleItemInfo.isWrite.equals("1")){
                                  TSRDailyCheckingActivity.startIntent(context, time,"");
                              }else{
                                  TSRNewCheckingActivity.startIntent(context, time,"new");
                              }
                          }else{
                              if(saleItemInfo.isWrite.equals("1")){
                                  TSRDailyCheckingActivity.startIntent(context, time,"");
                              }else{
                                  TSRNewCheckingActivity.startIntent(context, time,"new");

                              }

                          }
                          break;
                      case "12":
                          if(!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")){ ///逾期
                              if(saleItemInfo.isWrite.equals("1")){
                                  TSRDailyCheckingActivity.startIntent(context, time,"");
                              }else{
                                  TSRNewCheckingActivity.startIntent(context, time,"new");
                              }
                          }else{
                              if(saleItemInfo.isWrite.equals("1")){
                                  TSRDailyCheckingActivity.startIntent(context, time,"");
                              }else{
                                  TSRNewCheckingActivity.startIntent(context, time,"new");
                              }
                          }
                          break;
                      case "13":
                          ///跳转推广引流
                          LogUtil.i("remark=="+saleItemInfo.remark);
                          // Passes the row's own id, not taskChildId, together with remark to the
                          // promote screen.
                          PromoteActivity.startIntent(context,"task",saleItemInfo.remark,saleItemInfo.id, "","task");
                          break;
                      case "14":
                          // Unlike type "0", classInfo is not null-checked here, so a type "14"
                          // row must carry one.
                          InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                          break;
                      case "15":
                          if(!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")){ ///逾期
                              if(saleItemInfo.isWrite.equals("1")){
                                  TSRDailyCheckingActivity.startIntent(context, time,"");
                              }else{
                                  TSRNewCheckingActivity.startIntent(context, time,"new");
                              }
                          }else{
                              if(saleItemInfo.isWrite.equals("1")){
                                  TSRDailyCheckingActivity.startIntent(context, time,"");
                              }else{
                                  TSRNewCheckingActivity.startIntent(context, time,"new");
                              }
                          }
                          break;
                      case "16":
                          // Types "16", "17" and "21" to "25" open the counsellor screen for the
                          // stored user number, passing the type code itself as the last argument.
                          CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"16");
                          break;
                      case "17":
                          CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"17");
                          break;
                      case "18":
                          // Opens the tracking screen and records the task log at once. The log
                          // request runs while the new screen opens.
                          TLPerformanceTrackingActivity.startIntent(context,"TSR",
                                  MyApplication.spUtil.get("number"));
                          postSaveTask("18");
                          break;
                      case "19":
                          InformationTaskActivity.startIntent(context);
                          break;
                      case "20":

                          // Types "20" and "26" open the same team report, differing only in the
                          // "study" or "date" argument.
                          TeamDataAndStudyReportActivity.startIntent(context,"tl",time,"study","task");
                          break;
                      case "21":
                          CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"21");
                          break;
                      case "22":
                          CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"22");
                          break;
                      case "23":
                          CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"23");
                          break;
                      case "24":
                          CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"24");
                          break;
                      case "25":
                          CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"25");
                          break;
                      case "26":

                          TeamDataAndStudyReportActivity.startIntent(context,"tl",time,"date","task");
                          break;
                      case "27":
                          // Types "27" to "31", "41" and "42" all open the acquisition manager
                          // with an empty argument.
                          AcquisitionMangerActivity.startIntent(context,"");
                          break;
                      case "28":
                          AcquisitionMangerActivity.startIntent(context,"");
                          break;
                      case "29":
                          AcquisitionMangerActivity.startIntent(context,"");
                          break;
                      case "30":
                          AcquisitionMangerActivity.startIntent(context,"");
                          break;
                      case "31":
                          AcquisitionMangerActivity.startIntent(context,"");
                          break;
                      case "32":
                          TLMonthPerformanceTrackingActivity.startIntent(context,MyApplication.spUtil.get("number"),"task");
                          break;
                      case "33": //月绩效
                          MonthPerformanceTrackingActivity.startIntent(context,"task");
                          break;
                      case "34":
                          // Types "34" to "37" and "40" open the data board, with targetId for
                          // "35" to "37". Each of them also records the task log under its own
                          // code.
                          DataBoardActivity.startIntent(context);

                          postSaveTask("34");
                          break;
                      case "35":
                          DataBoardActivity.startIntent(context,saleItemInfo.targetId);
                          postSaveTask("35");
                          break;
                      case "36":
                          DataBoardActivity.startIntent(context,saleItemInfo.targetId);
                          postSaveTask("36");
                          break;
                      case "37":
                          DataBoardActivity.startIntent(context,saleItemInfo.targetId);
                          postSaveTask("37");
                          break;
                      case "40":
                          DataBoardActivity.startIntent(context);

                          postSaveTask("40");
                          break;
                      case "41":
                          AcquisitionMangerActivity.startIntent(context,"");
                          break;
                      case "42":
                          AcquisitionMangerActivity.startIntent(context,"");
                          break;
                      case "43":////跳转分配任务
                          AllocatingTaskActivity.startIntent(context,"task");
                          break;
                      case "44": ///复盘
                          ReplayHomeActivity.startIntent(context,"task");
                          break;
                      case "46":
                          // Opens no screen. The success toast and ref_Task broadcast from
                          // postSaveTask are the only feedback.
                          postSaveTask("46");
                          break;
                      case "47": //客户详情
                          // The customer id is not taken from the row. getCustmId fetches it using
                          // targetId and opens the details screen on success, with taskDetailsInfo
                          // as the title.
                          getCustmId(saleItemInfo.targetId,saleItemInfo.taskDetailsInfo);
                          break;

                  }
           }
    });
      }


    @Override
    public int getItemCount() {

        // On the home screen at most four rows show: a list of 7 items returns 4, and a list of 3
        // returns 3.
        if(!TextUtils.isEmpty(type) && type.equals("home")){
            if(saleItemInfos.size() > 4){
                return 4;
            }else{
                return saleItemInfos.size();
            }
        }else{
            return saleItemInfos.size();
        }

    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It captures the
     * button's inflated text, colors and background once, so onBindViewHolder can reset a recycled
     * row before styling it.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView groupName;
        public TextView tvGoto;
        public TextView tvContent;
        public RelativeLayout rlBg;
        public CharSequence defaultGotoText;
        public ColorStateList defaultGotoColor;
        public Drawable defaultGotoBg;

        public ViewHolder(View view) {
            super(view);
            groupName = (TextView) view.findViewById(R.id.tv_title);
            tvGoto = (TextView) view.findViewById(R.id.tv_goto);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            defaultGotoText = tvGoto.getText();
            defaultGotoColor = tvGoto.getTextColors();
            defaultGotoBg = tvGoto.getBackground();

        }
    }


    /**
     * Stores the listener in mOnItemClickListener. Row taps are handled by the listener that
     * onBindViewHolder installs.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }



    /**
     * Swaps in a new list reference and redraws every row. Rebinding derives finishType again for
     * each visible item.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos =  saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * For callers that changed the current list in place. It redraws without swapping the
     * reference.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * Marks a confirm-type task finished on the server. taskDayId and pakageId are read from the
     * application singleton, so they hold whatever another screen stored last, and type is fixed
     * at "1".
     */
    public void getInfo(String mId){
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId",mId);
        params.put("taskDayId",MyApplication.getIntance().taskDayId);
        params.put("taskPackageId",MyApplication.getIntance().pakageId);
        params.put("type","1");
           // Gson turns the map into a JSON string and JSONObject parses it back, because
           // postJsonLis takes a JSONObject. With default Gson settings, a null map value such as
           // a missing account is left out of the body.
           Gson gson = new Gson();
        String json = gson.toJson(params);
        LogUtil.i("json=="+json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is supplied. The reply is parsed as TeamInfo, and code "0"
        // broadcasts ref_Task with id "3" to receivers of that action.
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson(){
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                Gson gson = new Gson();
                TeamInfo  info = gson.fromJson(response.toString(), TeamInfo.class);
                if(info.code.equals("0")){
                    Intent intent=new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }
        });


    }

    /**
     * Records a task log for MyApplication.taskId, so the click handler must set taskId before
     * calling this. The parameter shadows the adapter's type field, so the home check is not
     * affected.
     */
    public void postSaveTask(String type){
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId",MyApplication.getIntance().taskId);
        params.put("type",type);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson(){
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                Gson gson = new Gson();
                ResponseBeanInfo  info = gson.fromJson(response.toString(), ResponseBeanInfo.class);
                // On code "0" it shows a completion toast with the stored task title and sends the
                // same ref_Task broadcast as getInfo. Any other code produces no feedback.
                if(info.getCode().equals("0")){
                    ToastUtil.showCompletedToast_Task(context,"任务已完成\n"+ MyApplication.getIntance().taskTitle);
                    Intent intent=new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }


        });
    }



    /**
     * Looks up the record for the marketing plan mId, then opens customer details with the
     * returned customerId and the given title. A non-zero code opens nothing.
     */
    public void getCustmId(String mId,String title){
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskMarketingPlanId" ,mId);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        LogUtil.i("id======="+json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/marketingFlow/queryMarketingFlowInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson(){
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                Gson gson = new Gson();
                TeamInfo  info = gson.fromJson(response.toString(), TeamInfo.class);
                if(info.code.equals("0")){
                    CustomerDetailsActivity.startIntent(context, info.response.customerId,"",title);
                }
            }
        });


    }



    /**
     * "column" and "live" open HiDesActivity with the data id. Anything else, including null,
     * opens the detail activity with the data id, name, type, share flag and isStudy "task" as
     * extras. context must be an Activity, because it is cast before startActivity.
     */
    public void startIntent(Context context, boolean isScroll, String dataId, String name, String type){
        MyApplication.getIntance().unitId = id;
        if(!TextUtils.isEmpty(type) && type.equals("column")){

            HiDesActivity.startIntent(context,dataId,type);

        }else if(!TextUtils.isEmpty(type) && type.equals("live")){
            HiDesActivity.startIntent(context,dataId,type);
        }else {
            Intent intent = null;
            // Above API level 19 the DesActivity_ class is started, otherwise DesActivity. Both
            // receive the same extras.
            if (Build.VERSION.SDK_INT > 19) {
                intent = new Intent(context, DesActivity_.class);
            } else {
                intent = new Intent(context, DesActivity.class);
            }
            intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
            intent.putExtra(DES_NAME, name);
            intent.putExtra(DES_TYPE, type);
            intent.putExtra(DES_CAN_SHARE, isScroll);
            intent.putExtra("isStudy", "task");
            ((Activity) context).startActivity(intent);
        }

    }


    //获取考试次数
    public void paperNum(String childId,String type,String id) {
        // Asks the server whether exam attempts remain for childId and the stored account. The
        // type and id arguments are only used when the reply arrives.
        Map<String, String> params = new HashMap<>();

        params.put("childId", childId);
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(params);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/checkPaperRestrictCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson(){
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);

                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                // paperType "0" starts no exam and toasts the server's msgInfo if present. Any
                // other value, including empty, starts mode "3" with the reply's paperPassMark,
                // paperFullMark, userPaperCount and restrictCount.
                if (!TextUtils.isEmpty(info.response.paperType) && info.response.paperType.equals("0")) {
                    if (!(context == null)) {
                        if (!TextUtils.isEmpty(info.response.msgInfo)) {
                            ToastUtil.showCompletedToast(context, info.response.msgInfo);
                        }
                    }
                } else {
                    // Writes this request's values into the globals again, so they match the exam
                    // being opened even if another tap changed them while the request was pending.
                    MyApplication.getIntance().studyId = type;
                    MyApplication.getIntance().id = id;
                    BeginSpeakingExerciseActivity.startIntent(context,id,"","3",info.response.paperPassMark,info.response.paperFullMark,info.response.userPaperCount,info.response.restrictCount);

                }


            }
        });

    }

}
