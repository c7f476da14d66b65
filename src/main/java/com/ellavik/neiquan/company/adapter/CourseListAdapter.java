/*
 * Binds a list of course units, each a TopicInfo.Menu, into expandable RecyclerView rows. Each row
 * shows a category label, an introduction, study time, optional after-class sections with progress
 * labels, and a nested list of classes that CourseListDetailsAdapter renders. Binding also checks
 * whether the user has passed the current unit, and shares that state through MyApplication. When
 * the unit is passed, binding posts a stop request, resets the shared counters, advances unitNum,
 * broadcasts a refresh and shows a toast. Section clicks store the unit id in MyApplication and
 * post a start request when no class of the unit is studied yet. They then open the matching
 * activity.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.CourseListActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.TestQuestionActivity;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, load drawables, show toasts, send broadcasts and start activities. The
     * paper click casts it to Activity, so it must be one.
     */
    private Context context;
    /**
     * Backing list of units; replaced wholesale by refresh.
     */
    private List<TopicInfo.Menu> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Reassigned on every bind, so it refers to the details adapter of the row bound most
     * recently.
     */
    private CourseListDetailsAdapter courseListDetailsAdapter;
    /**
     * Only forwarded to PromoteActivity from the improvement-scheme click.
     */
    private String activId;
    /**
     * When "no", binding skips the pass check and shows progress labels only if passIsTrue is "1".
     */
    private String studyType;
    /**
     * "5" makes binding derive each unit's sort from its position, and makes the pass check
     * compare unitNum with factunitNum instead of dtCreat.
     */
    private String type;

    /**
     * Stores the arguments without copying or checking them; type and studyType are later compared
     * with equals, so neither may be null.
     */
    public CourseListAdapter(Context context, List<TopicInfo.Menu> saleItemInfos,String activId,String studyType,String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.activId=activId;
        this.studyType=studyType;
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final TopicInfo.Menu saleItemInfo = saleItemInfos.get(position);
        // For type "5" the list holds the last units, ending at factunitNum. For example, with
        // factunitNum 10 and 4 items, position 0 gets sort 10-4+0+1=7 and position 3 gets sort 10.
        if (type.equals("5")) {
            saleItemInfo.sort = (Integer.valueOf(MyApplication.getIntance().factunitNum)-saleItemInfos.size()+position+1)+"";
        }
        if (saleItemInfo != null) {
            vh.groupName.setText(saleItemInfo.title);
            if(!TextUtils.isEmpty(saleItemInfo.trainIntroduction)){
                vh.tvContentLater.setVisibility(View.VISIBLE);
                vh.tvContentLater.setText(saleItemInfo.trainIntroduction);
            }else {
                vh.tvContentLater.setVisibility(View.GONE);
            }
            // Shows the user's minutes against the unit's required minutes, joined with a slash.
            vh.tvStudyTime.setText("已学课程学习时长："+saleItemInfo.userUnitTime+"/"+saleItemInfo.unitTime+"分钟");
            // Maps ascriptionType "1" to "5" onto five category labels; any other value leaves
            // tvChildTitle as it is.
            if (!TextUtils.isEmpty(saleItemInfo.ascriptionType)){
                if (saleItemInfo.ascriptionType.equals("1")){
                    vh.tvChildTitle.setText("专业知识");
                }else if (saleItemInfo.ascriptionType.equals("2")){
                    vh.tvChildTitle.setText("心态训练");
                }else if (saleItemInfo.ascriptionType.equals("3")){
                    vh.tvChildTitle.setText("技能训练");
                }else if (saleItemInfo.ascriptionType.equals("4")){
                    vh.tvChildTitle.setText("习惯训练");
                }else if (saleItemInfo.ascriptionType.equals("5")){
                    vh.tvChildTitle.setText("案例学习");
                }
            }
            // Prefixes the introduction with the category label in a coloured font tag plus a
            // slash, which Html.fromHtml renders as styled text.
            String content="<font color='#FF4361'>"+vh.tvChildTitle.getText().toString()+"/</font>"+saleItemInfo.introduction;
            vh.tvContent.setText(Html.fromHtml(content));
            // The pass check runs only for the row whose sort lines up with the global unitNum,
            // meaning the unit currently being studied.
            if (!studyType.equals("no")){
                // Each flag starts false and becomes true when its requirement is met or when the
                // unit has no such requirement.
                if (Integer.valueOf(MyApplication.getIntance().unitNum)== Integer.valueOf(saleItemInfo.sort)){
                    boolean isPaper=false;
                    boolean isLuyin=false;
                    boolean isFenxi=false;
                    boolean isGaijin=false;
                    boolean isTime=false;
                    // Paper is met when the user's score reaches paperNum. For example, paperNum
                    // 60 and userPaperNum 75 gives 60 <= 75, so it is met; an empty userPaperNum
                    // leaves it unmet.
                    if (!TextUtils.isEmpty(saleItemInfo.paperId)){
                        if (!TextUtils.isEmpty(saleItemInfo.userPaperNum)&&Integer.valueOf(saleItemInfo.paperNum)<=Integer.valueOf(saleItemInfo.userPaperNum)){
                            isPaper=true;
                        }
                    }else {
                        isPaper=true;
                    }
                    // Time is met when userUnitTime >= unitTime, for example 30 >= 25. If either
                    // value is empty, time does not block.
                    if (!TextUtils.isEmpty(saleItemInfo.userUnitTime)&&!TextUtils.isEmpty(saleItemInfo.unitTime)){
                        if (Integer.valueOf(saleItemInfo.userUnitTime)>=Integer.valueOf(saleItemInfo.unitTime)){
                            isTime=true;
                        }
                    }else {
                        isTime=true;
                    }
                    // The talk-practice requirement is folded into isPaper. If the unit needs more
                    // topics than MyApplication.topicNum holds, isPaper is forced to false.
                    if (!TextUtils.isEmpty(saleItemInfo.topicIntroduction)){
                        if (Integer.valueOf(saleItemInfo.topicNum)>MyApplication.getIntance().topicNum){
                            isPaper=false;
                        }
                    }
                    // Recording is met once the shared recordNum reaches the required count, for
                    // example a required 3 against a counter of 3.
                    if (!TextUtils.isEmpty(saleItemInfo.recordIntroduction)){
                        if (Integer.valueOf(saleItemInfo.recordNum)<=MyApplication.getIntance().recordNum){
                            isLuyin=true;
                        }
                    }else {
                        isLuyin=true;
                    }
                    // Analysis is met once the shared recordAnalysisNum reaches recordAnalysisNum.
                    if (!TextUtils.isEmpty(saleItemInfo.recordingAnalysisIntroduction)){
                        if (Integer.valueOf(saleItemInfo.recordAnalysisNum)<=MyApplication.getIntance().recordAnalysisNum){
                            isFenxi=true;
                        }
                    }else {
                        isFenxi=true;
                    }
                    // Improvement is met as soon as userImprovementScheme holds any text.
                    if (!TextUtils.isEmpty(saleItemInfo.ImprovementScheme)){
                        if (!TextUtils.isEmpty(saleItemInfo.userImprovementScheme)){
                            isGaijin=true;
                        }
                    }else {
                        isGaijin=true;
                    }
                    // Every other requirement is met but the time is short, so only a toast is
                    // shown and the unit is not passed.
                    if (isPaper&&isLuyin&&isFenxi&&isGaijin&!isTime){
                        ToastUtil.showCompletedToast(context,"学习时长未满足过关条件！");
                    }
                    if (isPaper&&isLuyin&&isFenxi&&isGaijin&&isTime){
                        // The unit is passed only if no class has been marked studied. An empty
                        // classList leaves isUn true.
                        boolean isUn=true;
                        for (int i=0;i<saleItemInfo.classList.size();i++){
                            if (!saleItemInfo.classList.get(i).isStudy.equals("0")){
                                isUn=false;
                                break;
                            }
                        }
                        // The stop request is posted first with this unit's id. The shared
                        // counters are then zeroed for the next unit. Incrementing unitNum stops
                        // this row from matching the current unit again, so a later rebind does
                        // not pass it twice.
                        if (isUn&&MyApplication.getIntance().passIsTrue.equals("0")){
                            postStopUnit(saleItemInfo.id);
                            MyApplication.getIntance().topicNum=0;
                            MyApplication.getIntance().recordNum=0;
                            MyApplication.getIntance().recordAnalysisNum=0;
                            MyApplication.getIntance().unitNum++;
                            if (type.equals("5")) {
                                // Same sort formula as at the start of the method.
                                saleItemInfo.sort = (Integer.valueOf(MyApplication.getIntance().factunitNum)-saleItemInfos.size()+position+1)+"";
                                // Passing beyond the last unit increments the String counter
                                // activeNum, broadcasts "ref_tracer_un" with id "1", shows a toast
                                // and passes CourseListActivity's simple name to
                                // MyApplication.delete.
                                if (MyApplication.getIntance().unitNum>MyApplication.getIntance().factunitNum&&!MyApplication.getIntance().passIsTrue.equals("1")){
                                    MyApplication.getIntance().activeNum=(Integer.valueOf(MyApplication.getIntance().activeNum)+1)+"";
                                    Intent intent = new Intent();
                                    intent.setAction("ref_tracer_un");
                                    intent.putExtra("id", "1");
                                    context.sendBroadcast(intent);
                                    ToastUtil.showTest(context,"已学习所有单元");
                                    MyApplication.delete(CourseListActivity.class.getSimpleName());
                                }else if (!MyApplication.getIntance().passIsTrue.equals("1")){
                                    Intent intent = new Intent();
                                    intent.setAction("ref_tracer_un");
                                    intent.putExtra("id", "1");
                                    context.sendBroadcast(intent);
                                    ToastUtil.showTest(context,"恭喜您完成本单元学习");
                                }
                            }else if (MyApplication.getIntance().unitNum>Integer.valueOf(saleItemInfo.dtCreat)&&!MyApplication.getIntance().passIsTrue.equals("1")){
                                MyApplication.getIntance().activeNum=(Integer.valueOf(MyApplication.getIntance().activeNum)+1)+"";
                                Intent intent = new Intent();
                                intent.setAction("ref_tracer_un");
                                intent.putExtra("id", "1");
                                context.sendBroadcast(intent);
                                ToastUtil.showTest(context,"已学习所有单元");
                                MyApplication.delete(CourseListActivity.class.getSimpleName());
                            }else if (!MyApplication.getIntance().passIsTrue.equals("1")){
                                Intent intent = new Intent();
                                intent.setAction("ref_tracer_un");
                                intent.putExtra("id", "1");
                                context.sendBroadcast(intent);
                                ToastUtil.showTest(context,"恭喜您完成本单元学习");
                            }

                        }
                    }
                }
            }

            // The paper section is shown only when the unit has a paperId. Its label shows the
            // user's score followed by a unit suffix.
            if (!TextUtils.isEmpty(saleItemInfo.paperId)) {
                vh.rlPaper.setVisibility(View.VISIBLE);
                vh.tvContentPaper.setText(saleItemInfo.paperIntroduction);
                if (!TextUtils.isEmpty(saleItemInfo.paperTitle)){

                }
                vh.tvLablePaper.setText(saleItemInfo.userPaperNum+"分");
            } else {
                vh.rlPaper.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(saleItemInfo.topicIntroduction)) {
                vh.rlHuaShu.setVisibility(View.VISIBLE);
                vh.tvContentHuaShu.setText(saleItemInfo.topicIntroduction);
                // Cleared first so a recycled holder never shows another row's count. The count is
                // then filled in only when passIsTrue is "1", or for the current unit when
                // studyType is not "no".
                vh.tvLale.setText("");
                if (MyApplication.getIntance().passIsTrue.equals("1")) {
                    vh.tvLale.setText(saleItemInfo.userTopicNum + "/" + saleItemInfo.topicNum);
                }else {
                    if (!studyType.equals("no")) {
                        if (Integer.valueOf(MyApplication.getIntance().unitNum) == Integer.valueOf(saleItemInfo.sort)) {
                            vh.tvLale.setText(saleItemInfo.userTopicNum + "/" + saleItemInfo.topicNum);
                        }
                    }
                }

            } else {
                vh.rlHuaShu.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(saleItemInfo.recordIntroduction)) {
                vh.rlLuyin.setVisibility(View.VISIBLE);
                vh.tvContentLuYIn.setText(saleItemInfo.recordIntroduction);
                // Shows userRecordNum against recordNum under the same conditions as the
                // talk-practice label.
                if (MyApplication.getIntance().passIsTrue.equals("1")) {
                    vh.tvLale_luyin.setText(saleItemInfo.userRecordNum + "/" + saleItemInfo.recordNum);
                }else {
                    if (!studyType.equals("no")) {
                        if (Integer.valueOf(MyApplication.getIntance().unitNum) == Integer.valueOf(saleItemInfo.sort)) {
                            vh.tvLale_luyin.setText(saleItemInfo.userRecordNum + "/" + saleItemInfo.recordNum);
                        }
                    }
                }

            } else {
                vh.rlLuyin.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(saleItemInfo.recordingAnalysisIntroduction)) {
                vh.rlFenXi.setVisibility(View.VISIBLE);
                vh.tvContentFenXi.setText(saleItemInfo.recordingAnalysisIntroduction);
                // Shows userRecordAnalyzeNum against recordAnalysisNum under the same conditions.
                if (MyApplication.getIntance().passIsTrue.equals("1")) {
                    vh.tvLale_fenxi.setText(saleItemInfo.userRecordAnalyzeNum + "/" + saleItemInfo.recordAnalysisNum);
                }else {
                    if (!studyType.equals("no")) {
                        if (Integer.valueOf(MyApplication.getIntance().unitNum) == Integer.valueOf(saleItemInfo.sort)) {
                            vh.tvLale_fenxi.setText(saleItemInfo.userRecordAnalyzeNum + "/" + saleItemInfo.recordAnalysisNum);
                        }
                    }
                }
            } else {
                vh.rlFenXi.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(saleItemInfo.ImprovementScheme)) {
                vh.rlGaiJin.setVisibility(View.VISIBLE);
                vh.tvContentGaiJin.setText(saleItemInfo.ImprovementScheme);
            } else {
                vh.rlGaiJin.setVisibility(View.GONE);
            }
            // Hides the whole after-class block when none of its five sections has content.
            if (TextUtils.isEmpty(saleItemInfo.ImprovementScheme) &&
                    TextUtils.isEmpty(saleItemInfo.recordingAnalysisIntroduction)
                    && TextUtils.isEmpty(saleItemInfo.topicIntroduction) && TextUtils.isEmpty(saleItemInfo.recordIntroduction)&&TextUtils.isEmpty(saleItemInfo.paperId)) {
                vh.llKeHou.setVisibility(View.GONE);
            } else {
                vh.llKeHou.setVisibility(View.VISIBLE);
            }
            // Passed to CourseListDetailsAdapter and to the click handlers. It stays false when
            // classList is empty, because the loop never runs.
            boolean isNor=false;
            // A row is unlocked when its sort is at or below unitNum, or when passIsTrue is "1".
            // Only the current unit starts expanded; earlier units start collapsed.
            if (Integer.valueOf(MyApplication.getIntance().unitNum)>= Integer.valueOf(saleItemInfo.sort)||MyApplication.getIntance().passIsTrue.equals("1")) {
                if (Integer.valueOf(MyApplication.getIntance().unitNum)== Integer.valueOf(saleItemInfo.sort)) {
                    vh.llZong.setVisibility(View.VISIBLE);
                    saleItemInfo.check=true;
                    vh.arrow.setImageDrawable(context.getResources().getDrawable(R.mipmap.arrow_up));
                } else {
                    vh.llZong.setVisibility(View.GONE);
                    saleItemInfo.check=false;
                    vh.arrow.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_into));
                }
                // true only when every class of the unit is still unstudied
                for (int i=0;i<saleItemInfo.classList.size();i++){
                    if (!saleItemInfo.classList.get(i).isStudy.equals("0")){
                        isNor=false;
                        break;
                    }else {
                        isNor=true;
                    }
                }
                // Copied to a final local so the anonymous listeners can capture it.
                final boolean finalIsNor = isNor;
                vh.rlHuaShu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every section click stores this unit's id in MyApplication.unitId. If no
                        // class is studied yet, it also posts the start request before opening the
                        // section's screen.
                        MyApplication.getIntance().unitId=saleItemInfo.id;
                        if (finalIsNor){
                            postStartUnit(saleItemInfo.id);
                        }
                        AddTextSpeechActivity.startIntent(context,"un", saleItemInfo.id);
                    }
                });
                vh.rlLuyin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.getIntance().unitId=saleItemInfo.id;
                        if (finalIsNor){
                            postStartUnit(saleItemInfo.id);
                        }
                        AddTapeKeepActivity.startIntent(context, "", "", "un", saleItemInfo.id);
                    }
                });
                vh.rlFenXi.setOnClickListener(new View.OnClickListener() {
                    // Only records the unit id and, when finalIsNor holds, posts the unit start;
                    // it opens no screen.
                    @Override
                    public void onClick(View v) {
                        MyApplication.getIntance().unitId=saleItemInfo.id;
                        if (finalIsNor){
                            postStartUnit(saleItemInfo.id);
                        }


                    }
                });
                vh.rlGaiJin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.getIntance().unitId=saleItemInfo.id;
                        if (finalIsNor){
                            postStartUnit(saleItemInfo.id);
                        }
                        PromoteActivity.startIntent(context, "un", saleItemInfo.userImprovementScheme, saleItemInfo.id, activId, "tracer");
                    }
                });
                vh.rlPaper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes paperId, the type "un" and paperNum to the test screen, and also
                        // stores paperId in MyApplication.id.
                        if (finalIsNor){
                            postStartUnit(saleItemInfo.id);
                        }
                        MyApplication.getIntance().unitId=saleItemInfo.id;
                        MyApplication.getIntance().id = saleItemInfo.paperId;
                        Intent intent = new Intent(context, TestQuestionActivity.class);
                        intent.putExtra("id", saleItemInfo.paperId);
                        intent.putExtra("type", "un");
                        intent.putExtra("zongfen",saleItemInfo.paperNum);
                        ((Activity) context).startActivity(intent);
                    }
                });
            } else {
                // Locked rows clear all five listeners, so a recycled holder cannot keep handlers
                // left over from an unlocked row.
                vh.rlHuaShu.setOnClickListener(null);
                vh.rlLuyin.setOnClickListener(null);
                vh.rlFenXi.setOnClickListener(null);
                vh.rlGaiJin.setOnClickListener(null);
                vh.rlPaper.setOnClickListener(null);
            }
            // Toggles expansion on the model's check flag, using the holder captured when the row
            // was bound. For unlocked rows, the next bind resets check to the current-unit rule.
            vh.rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getIntance().unitId=saleItemInfo.id;
                    if (saleItemInfo.check) {
                        vh.llZong.setVisibility(View.GONE);
                        saleItemInfo.check=false;
                        vh.arrow.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_into));
                    } else {
                        vh.llZong.setVisibility(View.VISIBLE);
                        saleItemInfo.check=true;
                        vh.arrow.setImageDrawable(context.getResources().getDrawable(R.mipmap.arrow_up));
                    }

                }
            });
            // Each bind creates a new layout manager and a new details adapter for the nested
            // list, built from the unit's classList, id, sort, studyType and isNor.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            vh.recyclerView.setLayoutManager(manager);
            courseListDetailsAdapter = new CourseListDetailsAdapter(context, saleItemInfo.classList,saleItemInfo.id,saleItemInfo.sort,studyType,isNor);
            vh.recyclerView.setAdapter(courseListDetailsAdapter);
            courseListDetailsAdapter.refresh(saleItemInfo.classList);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so saleItemInfos must not be null.
        return saleItemInfos.size();
    }

    /**
     * Only stores the listener.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Caches the row's views once per inflated layout, so binding does not repeat findViewById
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName, tvContent, tvTitleLater, tvContentLater, tvContentHuaShu, tvContentLuYIn,
                tvContentFenXi, tvLale, tvContentGaiJin, tvLale_luyin, tvLale_fenxi, tvLale_gaijin,tvLablePaper,tvContentPaper;
        public ImageView arrow;
        public LinearLayout llZong;
        public RelativeLayout rlHuaShu, rlLuyin, rlFenXi, rlGaiJin,rlPaper;
        private RelativeLayout rlTitle;
        public RecyclerView recyclerView;
        private LinearLayout llKeHou;
        private TextView tvPaperTitle,tvChildTitle,tvStudyTime;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
            arrow = (ImageView) itemView.findViewById(R.id.tv_right);
            llZong = (LinearLayout) itemView.findViewById(R.id.ll_zong);
            tvContent = (TextView) itemView.findViewById(R.id.tv_child_name);
            tvTitleLater = (TextView) itemView.findViewById(R.id.tv_title_later);
            tvContentLater = (TextView) itemView.findViewById(R.id.tv_content_later);
            rlHuaShu = (RelativeLayout) itemView.findViewById(R.id.rl_huashu);
            rlLuyin = (RelativeLayout) itemView.findViewById(R.id.rl_luyin);
            rlFenXi = (RelativeLayout) itemView.findViewById(R.id.rl_fenxi);
            rlGaiJin = (RelativeLayout) itemView.findViewById(R.id.rl_gaijin);
            tvContentHuaShu = (TextView) itemView.findViewById(R.id.tv_content);
            tvContentLuYIn = (TextView) itemView.findViewById(R.id.tv_content_luyin);
            tvContentFenXi = (TextView) itemView.findViewById(R.id.tv_content_fenxi);
            tvLale = (TextView) itemView.findViewById(R.id.tv_lable);
            tvContentGaiJin = (TextView) itemView.findViewById(R.id.tv_content_gaijin);
            tvLale_luyin = (TextView) itemView.findViewById(R.id.tv_lable_luyin);
            tvLale_fenxi = (TextView) itemView.findViewById(R.id.tv_lable_fenxi);
            tvLale_gaijin = (TextView) itemView.findViewById(R.id.tv_lable_gaijin);
            rlTitle = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            llKeHou = (LinearLayout) itemView.findViewById(R.id.ll_kehouxunlian);
            tvChildTitle=(TextView)itemView.findViewById(R.id.tv_child_title);
            rlPaper=(RelativeLayout)itemView.findViewById(R.id.rl_paper);
            tvContentPaper=(TextView)itemView.findViewById(R.id.tv_paper_content);
            tvLablePaper=(TextView)itemView.findViewById(R.id.tv_paper_lable);
            tvPaperTitle=(TextView)itemView.findViewById(R.id.item_track_info_paper);
            tvStudyTime=(TextView)itemView.findViewById(R.id.tv_study_time);
        }
    }

    /**
     * Swaps in a new list and redraws every row, which reruns the pass check for the current unit.
     */
    public void refresh(List<TopicInfo.Menu> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Forwards the list only to the details adapter from the most recent bind, and does nothing
     * before the first bind.
     */
    public void refreshTwo(List<TopicInfo.Menu> saleItemInfos) {
        if (courseListDetailsAdapter!=null){
            courseListDetailsAdapter.refresh(saleItemInfos);
        }
    }

    /**
     * Holds the last request body built by postStartUnit or postStopUnit; both methods overwrite
     * it.
     */
    public JSONObject myJsonObject;
    /**
     * Builds a body from the unit id (toneType), the stored account and MyApplication's mealId,
     * passId and activeId. It converts the map to JSON with Gson, parses that into a JSONObject,
     * posts it through VolleyUtil and only logs the response.
     */
    public void postStartUnit(final String toneType) {
        Map<String ,Object> map=new HashMap<>();
        map.put("currentUnitId",toneType);
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("mealId",MyApplication.getIntance().mealId);
        map.put("passId",MyApplication.getIntance().passId);
        map.put("activeId",MyApplication.getIntance().activeId);
        String toJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.server.example/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String responses) {
                Log.i("aa","post单元开始"+responses);
            }
        });
    }

    /**
     * Same body as postStartUnit, sent to the stop endpoint. Binding calls it when the current
     * unit is passed.
     */
    public void postStopUnit(final String toneType) {
        Map<String ,Object> map=new HashMap<>();
        map.put("currentUnitId",toneType);
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("mealId",MyApplication.getIntance().mealId);
        map.put("passId",MyApplication.getIntance().passId);
        map.put("activeId",MyApplication.getIntance().activeId);
        // If parsing throws, the stack trace is printed and myJsonObject keeps whatever it held
        // before, which is what gets posted.
        String toJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.server.example/telephone-operator/deed/recordUnitStopTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String responses) {
                Log.i("aa","post单元结束"+responses);
            }
        });
    }

}
