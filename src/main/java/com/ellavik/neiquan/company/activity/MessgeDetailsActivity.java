/*
 * Runs a voice-guided study dialog for one task package, shown as a chat transcript. It fetches
 * three task lists from the server: interrupted items, review items and the main course list. It
 * walks them with one cursor per list plus a numeric stage code in startPosition, and adds every
 * bot line, task card and user answer to saleItemInfos, which the chat adapter displays. Each bot
 * line is narrated, and mSynListener.onCompleted picks the next step from the cursors and the
 * stage, so the end of narration is what moves the flow forward. Answers from chat-button taps
 * (onViewClick) and from speech recognition (recognizerListener) both go through isOrNo, while
 * Volley POST callbacks reload lists, check exam limits and move the schedule to the next day.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MessageAllTaskAdapter;
import com.ellavik.neiquan.company.adapter.MessageDetailsListOldAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassInfoList;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;
import com.ellavik.neiquan.company.widget.FreeView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.TIMMentionEditText;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the chat adapter's item-click callback so buttons inside bubbles can answer prompts.
 * It also implements Runnable so the recognizer's begin-of-speech callback can start a thread on
 * this instance.
 */
public class MessgeDetailsActivity extends BaseActivity implements MessageDetailsListOldAdapter.OnItemViewClickListener, Runnable {
    /**
     * Kept as a field so the anonymous listeners and response callbacks below can pass an Activity
     * context to toasts, adapters and launch helpers.
     */
    private Context context = this;
    /**
     * Created while the activity is constructed on the main thread, so Looper.myLooper() is the
     * main looper and handleMessage may touch views; onDestroy empties its queue.
     */
    MyHandler handler = new MyHandler(Looper.myLooper(), MessgeDetailsActivity.this);

    /**
     * Day-level pattern shared by four jobs: parsing the time extra and each trainDate into
     * millis, and formatting the dayTime and schedule request fields.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The chat transcript in display order: bot prompts, user answers and task cards. Task cards
     * are the same TeamInfo.Info objects held in the three task lists, so changing a list item
     * also changes its bubble. It is serialized as a BuriedPointInfo under the "Message"
     * preference.
     */
    private List<TeamInfo.Info> saleItemInfos = new ArrayList<>();
    /**
     * Interrupted items from the latest task-list response; breakListPosition indexes into it.
     */
    public List<TeamInfo.Info> breakList = new ArrayList<>(); //中断
    /**
     * Cursor into breakList. -1 means not started and a valid index is the current item. isOrNo
     * sets 100 when the user declines, so checks such as breakListPosition < breakList.size() fail
     * for any list of up to 100 items.
     */
    private int breakListPosition = -1;
    /**
     * Cursor into reviewList, with the same -1 / index / 100 meanings as breakListPosition.
     */
    private int reviewListPosition = -1;
    /**
     * Cursor into studyTrainList, -1 meaning no main item is open yet. After an item is handled it
     * usually points at the next item, so it can equal the list size once everything has been
     * walked.
     */
    private int studyTrainListPosition = -1;
    /**
     * Dialog stage read by onCompleted, isOrNo and the helpers: 0 initial, 1 a listing was shown,
     * 2 a yes/no prompt waits, 3 offer to enter an exam, 4 a task card is open, 5 all passed and
     * relearning offered, 6 failed items and relearning offered, 7 retake offered, 8 practice
     * retry offered, 97/98/99 review, interrupted and main lists finished, 100 chapter done with
     * the next offered, 101 stop and use list mode.
     */
    private int startPosition = 0;//开始标识
    public List<TeamInfo.Info> studyTrainList = new ArrayList<>();//课程
    public List<TeamInfo.Info> reviewList = new ArrayList<>();//复习
    /**
     * Running concatenation of every recognized phrase handled in onResult.
     */
    private String userContent = "";
    /**
     * Set by the first onEndOfSpeech. Once it is true, later end-of-speech events only dismiss the
     * popup and return.
     */
    private boolean isDestory = false;
    /**
     * While true, getHomeTaskMessage may make the floating card visible when messages exist.
     */
    private boolean isFirst = true;
    /**
     * Sound toggle. When false, speechText narrates at volume 0 and visPopup opens nothing, so
     * answers can then come only from taps on chat buttons.
     */
    private boolean isSound = false;

    /**
     * Replaced by a new synthesizer on every speechText call; pausing from the sound toggle or
     * onPause acts only on the most recent one.
     */
    private SpeechSynthesizer mTts;
    private TextToSpeech textToSpeech;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_title2)
    TextView title2;
    @BindView(R.id.title_complete)
    TextView titleComplete;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.recycleview_allTask)
    RecyclerView recyclerViewOldTask;
    @BindView(R.id.chat_message_input)
    TIMMentionEditText editText;
    @BindView(R.id.send_btn)
    TextView btnSned;
    @BindView(R.id.tv_bot_tip)
    TextView tvBotTip;
    @BindView(R.id.unread_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.ll_allTask)
    LinearLayout llAllTask;
    @BindView(R.id.ll_dayTask)
    LinearLayout llDayTask;
    @BindView(R.id.cardView)
    FreeView cardView;
    @BindView(R.id.tv_oldtask)
    TextView tvOldTask;
    @BindView(R.id.tv_thistask)
    TextView tvThisTask;
    @BindView(R.id.tv_task_info)
    TextView tvTaskInfo;


    /**
     * Millis of the course day. It comes from the time extra or the current time, is then replaced
     * by the first main item's trainDate, and stage 100 adds one day before studyDayAdd sends it
     * as the schedule.
     */
    private long time;//课程日期
    /**
     * Raw yyyy-MM-dd text from the launching intent; empty means today.
     */
    private String topTime;//顶部时间
    private ClassInfo.ResponseInfoBean info;
    private String taskPackageId;
    /**
     * Chat adapter. The field has the same name as its class, and in expressions Java resolves the
     * name to the variable first, so calls written as
     * MessageDetailsListOldAdapter.notifyDataSetChanged() go to this instance. In the implements
     * clause the same name still means the type.
     */
    private MessageDetailsListOldAdapter MessageDetailsListOldAdapter;
    /**
     * List-mode panel adapter; a new one is made each time the panel switches between reviewList
     * and studyTrainList.
     */
    private MessageAllTaskAdapter messageAllTaskAdapter;
    /**
     * Frame animation taken from the popup's iv_admin background. Whether it is already running
     * decides if visPopup starts recognition.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Content view of the listening popup, inflated once in initChargeView and reused for every
     * popup.
     */
    private View chargeView;
    private ImageView ivAdmin;
    /**
     * The popup currently shown by visPopup. Answers and end of speech dismiss it, and handler
     * messages 5 and 6 expect it to exist.
     */
    private PopupWindow sharePop;

    /**
     * Extra keys written by the instance startIntent when it opens a detail screen.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";

    /**
     * First page of pending messages from getHomeTaskMessage; its size drives the unread badge.
     */
    private List<TeamInfo.Info> responseInfoBeanTaskList = new ArrayList<>();

    /**
     * Each bot line is narrated through this listener, and onCompleted chooses the next step once
     * the narration ends. The interrupted list takes precedence while breakListPosition is 0, then
     * the review list while reviewListPosition is 0, and otherwise the main list. Within each
     * branch, the stage code picks the action.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
            LogUtil.i("bofangwanbi");
            // Built before the branch is known; branches that do not add it to the transcript
            // simply drop it.
            TeamInfo.Info info = new TeamInfo.Info();
            // Interrupted branch. Stage 1 means a listing was just narrated, so the yes/no prompt
            // follows. Stage 2 means that prompt was just narrated, so the listening popup opens.
            if (breakListPosition == 0) {
                if (startPosition == 1) {
                    info.messageType = "select";
                    info.info = "是否立即开始中断温习课程内容";
                    info.isMe = false;
                    saleItemInfos.add(info);
                    // The stage must become 2 before speechText: this prompt's own narration ends
                    // in this listener, and stage 2 makes that call open the popup instead of
                    // adding the prompt again.
                    startPosition = 2;
                    speechText(info.info);
                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    MessageDetailsListOldAdapter.notifyDataSetChanged();
                } else if (startPosition == 2) {
                    // Does nothing unless sound is on; see visPopup.
                    visPopup();
                }
            } else if (reviewListPosition == 0) {
                if (startPosition == 1) {
                    info.messageType = "select";
                    info.info = "是否立即开始昨日未通过课程课程内容";
                    info.isMe = false;
                    saleItemInfos.add(info);
                    startPosition = 2;
                    speechText(info.info);
                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    MessageDetailsListOldAdapter.notifyDataSetChanged();
                } else if (startPosition == 2) {
                    visPopup();
                }
            } else {
                // No main item is open yet (cursor below 0), so this branch offers lists or
                // prompts instead of evaluating an item.
                if (studyTrainListPosition < 0) {
//                学习
                    if (startPosition == 0) {
                        // At stage 0 nothing from the server has been shown yet, so the task list
                        // is requested. This happens when the welcome narration from initData ends
                        // before the first response has changed the stage, and it makes postHead
                        // run a second time.
                        postHead();
                    } else if (startPosition == 1) {
                        // Stage 1 without an open main item: a listing was narrated, so ask
                        // whether to start now and move to stage 2.
                        info.messageType = "select";
                        info.info = "是否立即开始";
                        info.isMe = false;
                        saleItemInfos.add(info);
                        startPosition = 2;
                        speechText(info.info);
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                        MessageDetailsListOldAdapter.notifyDataSetChanged();
                    } else if (startPosition == 2) {
                        visPopup();
                    } else if (startPosition == 98) {
//                中断结束后自由选择
                        String taskDetailsTitle = "今日正课内容\n";
                        // Titles are joined with a newline plus a <br> marker after each one.
                        for (int i = 0; i < studyTrainList.size(); i++) {
                            taskDetailsTitle += studyTrainList.get(i).taskDetailsTitle + "\n<br>";
                        }
                        info.messageType = "text";
                        info.info = taskDetailsTitle;
                        info.isMe = false;
                        saleItemInfos.add(info);
                        startPosition = 1;
                        speechText("开启今日正课内容学习，如下");
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                        MessageDetailsListOldAdapter.notifyDataSetChanged();
                    } else if (startPosition == 97) {
//                复习结束后自由选择
                        if (breakList != null && breakList.size() > 0 && breakListPosition < breakList.size()) {
                            // breakListPosition becomes the last index that is finished
                            // (finishType "3") or has both counts filled. Unlike postHead, there
                            // is no fackNum > 0 test and no +1 step. Example: with three items
                            // where only index 1 has counts, it becomes 1, and 1 < 2 lets the
                            // offer go out.
                            breakListPosition = 0;
                            String taskDetailsTitle = "今日中断课程温习内容\n<br>";
                            for (int i = 0; i < breakList.size(); i++) {
                                if ((!TextUtils.isEmpty(breakList.get(i).finishType)) &&
                                        breakList.get(i).finishType.equals("3")) {
                                    breakListPosition = i;
                                } else if ((!TextUtils.isEmpty(breakList.get(i).fackNum) && !TextUtils.isEmpty(breakList.get(i).standardNum))) {
                                    breakListPosition = i;
                                }
                                taskDetailsTitle += breakList.get(i).taskDetailsTitle + "\n<br>";
                            }
                            // If the last marked index is the final item, nothing is added and
                            // nothing is narrated. No further onCompleted follows, so the dialog
                            // rests at stage 97.
                            if (breakListPosition < breakList.size() - 1) {
                                info.messageType = "text";
                                info.info = taskDetailsTitle;
                                info.isMe = false;
                                saleItemInfos.add(info);
                                startPosition = 1;
                                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                MessageDetailsListOldAdapter.notifyDataSetChanged();

                                // A second bubble object, so the listing and the question both
                                // stay in the transcript; only the question is narrated.
                                TeamInfo.Info info1 = new TeamInfo.Info();
                                info1.messageType = "select";
                                info1.info = "是否立即开始中断温习课程内容";
                                info1.isMe = false;
                                saleItemInfos.add(info1);
                                startPosition = 2;
                                speechText(info1.info);
                                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                MessageDetailsListOldAdapter.notifyDataSetChanged();
                            }


                        } else {
                            // No usable interrupted list: show today's main items at stage 1, as
                            // in the stage 98 case.
                            String taskDetailsTitle = "今日正课内容\n";
                            for (int i = 0; i < studyTrainList.size(); i++) {
                                taskDetailsTitle += studyTrainList.get(i).taskDetailsTitle + "\n<br>";
                            }
                            info.messageType = "text";
                            info.info = taskDetailsTitle;
                            info.isMe = false;
                            saleItemInfos.add(info);
                            startPosition = 1;
                            speechText("开启今日正课内容学习，如下");
                            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                            MessageDetailsListOldAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    // Stage 1 with an open main item: conteniuStudy evaluates the item at the
                    // cursor and adds whatever comes next. The scroll and notify below then show
                    // it.
                    if (startPosition == 1) {
                        conteniuStudy();
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                        MessageDetailsListOldAdapter.notifyDataSetChanged();
                    } else if (startPosition == 3 ||
                            startPosition == 5 ||
                            startPosition == 6 ||
                            startPosition == 7 || startPosition == 8) {
//                考试
                        visPopup();

                    } else if (startPosition == 99) {
//                学习完毕之后
                        boolean istrue = true;
                        for (int i = 0; i < studyTrainList.size(); i++) {
                            if ((TextUtils.isEmpty(studyTrainList.get(i).type) || !studyTrainList.get(i).type.equals("6") ||
                                    TextUtils.isEmpty(studyTrainList.get(i).fackNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).fackNum) || TextUtils.isEmpty(studyTrainList.get(i).standardNum) ||
                                            Integer.valueOf(studyTrainList.get(i).fackNum) < Integer.valueOf(studyTrainList.get(i).standardNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).finishType) ||
                                            !studyTrainList.get(i).finishType.equals("3"))) {
                                istrue = false;
                            }
                        }
                        // Finishing also needs the cursor at or past the end. Otherwise the chat
                        // says to use list mode, and the list panel opens with its title tab
                        // styled as selected, just as a tap on title_title2 does.
                        if (!istrue || studyTrainListPosition < studyTrainList.size()) {
                            info.messageType = "text";
                            info.info = "还有任务没有完成，请切换到列表模式去学习训练";
                            info.isMe = false;
                            saleItemInfos.add(info);
                            ToastUtil.showCompletedToast(context, "还有任务没有完成，切换到列表模式去学习训练");
                            // No case in onCompleted handles 101, so the end of this narration
                            // adds nothing and the voice flow stops here.
                            startPosition = 101;
                            speechText(info.info);
                            llAllTask.setVisibility(View.VISIBLE);
                            title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                            title2.setTypeface(Typeface.DEFAULT_BOLD);
                            title.setTypeface(Typeface.DEFAULT);
                            title.setTextColor(getResources().getColor(R.color.dark_black));
                        } else {
                            // Everything is finished and passed: offer relearning at stage 5,
                            // where a yes in isOrNo lists the main items again from the top.
                            info.messageType = "select";
                            info.info = "您已经全部学完，并已经考试通过，是否需要重新学习？";
                            info.isMe = false;
                            saleItemInfos.add(info);
                            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                            MessageDetailsListOldAdapter.notifyDataSetChanged();
                            startPosition = 5;
                            speechText(info.info);
                        }


                    } else if (startPosition == 98) {
//                中断结束后自由选择
                        String taskDetailsTitle = "今日正课内容\n";
                        for (int i = 0; i < studyTrainList.size(); i++) {
                            taskDetailsTitle += studyTrainList.get(i).taskDetailsTitle + "\n<br>";
                        }
                        info.messageType = "text";
                        info.info = taskDetailsTitle;
                        info.isMe = false;
                        saleItemInfos.add(info);
                        startPosition = 1;
                        speechText("开启今日正课内容学习，如下");
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                        MessageDetailsListOldAdapter.notifyDataSetChanged();
                    } else if (startPosition == 97) {
//                复习结束后自由选择
                        if (breakList != null && breakList.size() > 0 && breakListPosition < breakList.size()) {
                            breakListPosition = 0;
                            String taskDetailsTitle = "今日中断课程温习内容\n<br>";
                            for (int i = 0; i < breakList.size(); i++) {
                                if ((!TextUtils.isEmpty(breakList.get(i).finishType)) &&
                                        breakList.get(i).finishType.equals("3")) {
                                    breakListPosition = i;
                                } else if ((!TextUtils.isEmpty(breakList.get(i).fackNum) && !TextUtils.isEmpty(breakList.get(i).standardNum))) {
                                    breakListPosition = i;
                                }
                                taskDetailsTitle += breakList.get(i).taskDetailsTitle + "\n<br>";
                            }
                            if (breakListPosition < breakList.size() - 1) {
                                info.messageType = "text";
                                info.info = taskDetailsTitle;
                                info.isMe = false;
                                saleItemInfos.add(info);
                                startPosition = 1;
                                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                MessageDetailsListOldAdapter.notifyDataSetChanged();

                                TeamInfo.Info info1 = new TeamInfo.Info();
                                info1.messageType = "select";
                                info1.info = "是否立即开始中断温习课程内容";
                                info1.isMe = false;
                                saleItemInfos.add(info1);
                                startPosition = 2;
                                speechText(info1.info);
                                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                MessageDetailsListOldAdapter.notifyDataSetChanged();
                            }
                        } else {
                            String taskDetailsTitle = "今日正课内容\n";
                            for (int i = 0; i < studyTrainList.size(); i++) {
                                taskDetailsTitle += studyTrainList.get(i).taskDetailsTitle + "\n<br>";
                            }
                            info.messageType = "text";
                            info.info = taskDetailsTitle;
                            info.isMe = false;
                            saleItemInfos.add(info);
                            startPosition = 1;
                            speechText("开启今日正课内容学习，如下");
                            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                            MessageDetailsListOldAdapter.notifyDataSetChanged();
                        }
                    } else if (startPosition == 100) {
//                    下一天学习
                        visPopup();
                    }
                }
            }
        }

        // The remaining synthesizer callbacks play no part in the flow and are left empty.
        public void onSpeakBegin() {

        }

        public void onSpeakPaused() {

        }

        public void onSpeakResumed() {

        }

        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onEvent(int eventType, int i1, int i2, Bundle obj) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before initView uses them, the extras are read before
        // initView parses topTime and initData posts taskPackageId, and the speech SDK is set up
        // before initData may narrate the welcome line.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_message_details);
        // Global flag that stays true while this screen exists; onDestroy sets it back to false.
        MyApplication.getIntance().isMessageDetails = true;
        ButterKnife.bind(this);
        // Registered before the first request, so ref_Task broadcasts sent from getInfo or
        // postSaveTask reach this screen's receiver.
        registerBoradcastReceiver();
        // Package whose task lists every request on this screen uses.
        taskPackageId = getIntent().getStringExtra("taskPackageId");
        topTime = getIntent().getStringExtra("time");
        // Initializes the speech SDK with the app id parameter string before any synthesizer or
        // recognizer is created.
        SpeechUtility.createUtility(context, "appid=YOUR_APP_ID");
        initView();
        // Prepares the popup content after initView. The popup is only needed once a prompt's
        // narration has ended, which comes after the first asynchronous response.
        initChargeView();

    }

    /**
     * Both handled actions schedule handler message 2 after 500 ms, which calls postHead to reload
     * the lists and continue with the current cursors.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_Task")) {
                handler.sendEmptyMessageDelayed(2, 500);
            } else if (action.equals("refush_performancetracking")) {
                handler.sendEmptyMessageDelayed(2, 500);
            }

        }
    };

    @Override
    protected void initView() {
        super.initView();
        // The title bar's text action and icon both lead to MasteryKnowledgeOfActivity in onClick.
        titleComplete.setText("可视化");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_go_study));
        ivTitle.setVisibility(View.VISIBLE);
        // The floating card is hidden only when the xuanfu preference is exactly "-1"; an empty or
        // any other value shows it.
        if (TextUtils.isEmpty(MyApplication.spUtil.get("xuanfu")) || !MyApplication.spUtil.get("xuanfu").equals("-1")) {
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewOldTask, 1);
        // topTime is parsed as yyyy-MM-dd. Text that does not parse is rethrown as a
        // RuntimeException and stops the screen from starting; empty text uses the current time
        // instead.
        if (!TextUtils.isEmpty(topTime)) {
            try {
                time = mFormatter.parse(topTime).getTime();
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else {
            time = System.currentTimeMillis();
        }
        // Runs last, because initData depends on the adapters and lists set up above.
        initData();
    }

    /**
     * Loads the three task lists for the package and continues the dialog. When all cursors are -1
     * it picks the first list with work left, shows its summary, and asks or lists. Otherwise it
     * resumes the open list: fresh progress is copied onto the last bubble and the cursor moves
     * on. It is called from initData, from onCompleted at stage 0, from handler message 2 and
     * after studyDayAdd resets the cursors.
     */
    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", taskPackageId);
        // The map becomes JSON text through Gson and then a JSONObject, the form postJsonLis
        // takes; Gson output for a string map is valid JSON, so the catch is not expected to run.
        String str = new Gson().toJson(map);
        LogUtil.i("json==" + str);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success listener is passed here; the dialog changes state only inside it.
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/workFlowTaskList",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                        // Nothing changes unless code is "0" and a response body exists.
                        if (info.code.equals("0") && info.response != null) {
                            // Stored globally; getInfo reads it back as the taskPackageId field.
                            MyApplication.getIntance().pakageId = taskPackageId;
                            if (context == null) {
                                return;
                            }
                            // All three lists are replaced as a whole while the cursors keep their
                            // values, so on a reload the cursors index into the new lists.
                            studyTrainList = info.response.studyTrainList;
                            breakList = info.response.breakList;
                            reviewList = info.response.reviewList;
                            // Fresh session: no cursor has moved, either right after launch or
                            // after studyDayAdd has reset them for a new day.
                            if (studyTrainListPosition == -1 &&
                                    breakListPosition == -1 && reviewListPosition == -1) {
                                // Interrupted items come first. breakListPosition ends as the last
                                // index that is finished, or has standardNum set and fackNum above
                                // 0, and then moves one past it unless that index is 0. Example
                                // with 3 items: last done at 1 gives 2, and 2 <= 2 so the list is
                                // offered. Last done at 2 gives 3, which skips the list. Nothing
                                // done, or only item 0, leaves 0.
                                if (breakList != null && breakList.size() > 0) {
                                    breakListPosition = 0;
                                    String taskDetailsTitle = "您之前有课程未学完，如下\n";
                                    for (int i = 0; i < breakList.size(); i++) {
                                        if ((!TextUtils.isEmpty(breakList.get(i).finishType)) &&
                                                breakList.get(i).finishType.equals("3")) {
                                            breakListPosition = i;
                                        } else if ((!TextUtils.isEmpty(breakList.get(i).fackNum) && !TextUtils.isEmpty(breakList.get(i).standardNum))
                                                && Integer.valueOf(breakList.get(i).fackNum) > 0) {
                                            breakListPosition = i;
                                        }
                                        taskDetailsTitle += breakList.get(i).taskDetailsTitle + "\n";
                                    }
                                    if (breakListPosition > 0) {
                                        breakListPosition = breakListPosition + 1;
                                    }
                                    // Both bubbles are added together but only the question is
                                    // narrated. Stage 2 makes its narration end open the popup,
                                    // and the return keeps the later lists from being offered in
                                    // the same pass.
                                    if (breakListPosition <= breakList.size() - 1) {
                                        TeamInfo.Info info1 = new TeamInfo.Info();
                                        info1.messageType = "text";
                                        info1.info = taskDetailsTitle;
                                        info1.isMe = false;
                                        saleItemInfos.add(info1);
                                        startPosition = 1;
                                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                        MessageDetailsListOldAdapter.notifyDataSetChanged();

                                        TeamInfo.Info infonew = new TeamInfo.Info();
                                        infonew.messageType = "select";
                                        infonew.info = "是否立即开始之前中断的内容？";
                                        infonew.isMe = false;
                                        saleItemInfos.add(infonew);
                                        startPosition = 2;
                                        speechText(infonew.info);
                                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                        MessageDetailsListOldAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                                // Review items use the same selection rule as the interrupted
                                // list. Both task tabs of the list panel become visible so it can
                                // switch to review items.
                                if (reviewList != null && reviewList.size() > 0) {
                                    tvOldTask.setVisibility(View.VISIBLE);
                                    tvThisTask.setVisibility(View.VISIBLE);
                                    reviewListPosition = 0;
                                    String taskDetailsTitle = "根据您过往学习记录，需要温习以下内容\n";
                                    for (int i = 0; i < reviewList.size(); i++) {
                                        if ((!TextUtils.isEmpty(reviewList.get(i).finishType)) &&
                                                reviewList.get(i).finishType.equals("3")) {
                                            reviewListPosition = i;
                                        } else if ((!TextUtils.isEmpty(reviewList.get(i).fackNum) && !TextUtils.isEmpty(reviewList.get(i).standardNum))
                                                && Integer.valueOf(reviewList.get(i).fackNum) > 0) {
                                            reviewListPosition = i;
                                        }
                                        taskDetailsTitle += reviewList.get(i).taskDetailsTitle + "\n<br>";
                                    }
                                    if (reviewListPosition > 0) {
                                        reviewListPosition = reviewListPosition + 1;
                                    }
                                    if (reviewListPosition <= reviewList.size() - 1) {
                                        TeamInfo.Info info1 = new TeamInfo.Info();
                                        info1.messageType = "text";
                                        info1.info = taskDetailsTitle;
                                        info1.isMe = false;
                                        saleItemInfos.add(info1);
                                        startPosition = 1;
                                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                        MessageDetailsListOldAdapter.notifyDataSetChanged();

                                        TeamInfo.Info info2 = new TeamInfo.Info();
                                        info2.messageType = "select";
                                        info2.info = "是否立即开始温习？";
                                        info2.isMe = false;
                                        saleItemInfos.add(info2);
                                        startPosition = 2;
                                        speechText(info2.info);
                                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                        MessageDetailsListOldAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                                // Main list: when the first item has a trainDate, it replaces the
                                // course day in time.
                                if (studyTrainList != null && studyTrainList.size() > 0) {
                                    if (!TextUtils.isEmpty(studyTrainList.get(0).trainDate)) {
                                        try {
                                            time = mFormatter.parse(studyTrainList.get(0).trainDate).getTime();
                                        } catch (ParseException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }


                                    // The listing numbers items from 1 and ends each line with a
                                    // newline.
                                    String taskDetailsTitle = "以下是本章节需要学习的正课内容\n\n";
                                    // The cursor becomes one past the last item that qualifies as
                                    // done, and stays -1 if none qualifies. An item qualifies as a
                                    // type "6" item with both counts set and fackNum above 0, as
                                    // finished (finishType "3"), or as passed (fackNum >=
                                    // standardNum). Example: items 0 and 1 passed with item 2
                                    // untouched gives 2.
                                    for (int i = 0; i < studyTrainList.size(); i++) {
                                        if (studyTrainList.get(i).type.equals("6") &&
                                                (!TextUtils.isEmpty(studyTrainList.get(i).fackNum) && !TextUtils.isEmpty(studyTrainList.get(i).standardNum))
                                                && Integer.valueOf(studyTrainList.get(i).fackNum) > 0) {
//                                    跳过综合考试的完成
                                            studyTrainListPosition = i + 1;
                                        } else if ((!TextUtils.isEmpty(studyTrainList.get(i).finishType)) &&
                                                studyTrainList.get(i).finishType.equals("3")) {
                                            studyTrainListPosition = i + 1;
                                        } else if ((!TextUtils.isEmpty(studyTrainList.get(i).fackNum) && !TextUtils.isEmpty(studyTrainList.get(i).standardNum)) &&
                                                Integer.valueOf(studyTrainList.get(i).fackNum) >= Integer.valueOf(studyTrainList.get(i).standardNum)) {
                                            studyTrainListPosition = i + 1;
                                        }
                                        taskDetailsTitle += (i + 1) + "." + studyTrainList.get(i).taskDetailsTitle + "\n";
                                    }
                                    // The list-mode panel shows the main items for this session.
                                    messageAllTaskAdapter = new MessageAllTaskAdapter(context);
                                    recyclerViewOldTask.setAdapter(messageAllTaskAdapter);
                                    messageAllTaskAdapter.refresh(studyTrainList);
                                    TeamInfo.Info info1 = new TeamInfo.Info();
                                    info1.messageType = "text";
                                    info1.info = taskDetailsTitle;
                                    info1.isMe = false;
                                    saleItemInfos.add(info1);
                                    // Stage 1 routes the listing's narration end to the main
                                    // branch of onCompleted. With the cursor still -1 it asks
                                    // whether to start; otherwise conteniuStudy evaluates the item
                                    // at the cursor.
                                    startPosition = 1;
                                    speechText("开启本章节内容学习，如下");
                                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                    MessageDetailsListOldAdapter.notifyDataSetChanged();
                                    // Every item was already walked, so the completeness test from
                                    // onCompleted decides between the list-mode notice (stage 101)
                                    // and the next-chapter offer (stage 100).
                                    if (studyTrainListPosition >= studyTrainList.size()) {
                                        boolean istrue = true;
                                        for (int i = 0; i < studyTrainList.size(); i++) {
                                            if ((TextUtils.isEmpty(studyTrainList.get(i).type) || !studyTrainList.get(i).type.equals("6") ||
                                                    TextUtils.isEmpty(studyTrainList.get(i).fackNum)) &&
                                                    (TextUtils.isEmpty(studyTrainList.get(i).fackNum) || TextUtils.isEmpty(studyTrainList.get(i).standardNum) ||
                                                            Integer.valueOf(studyTrainList.get(i).fackNum) < Integer.valueOf(studyTrainList.get(i).standardNum)) &&
                                                    (TextUtils.isEmpty(studyTrainList.get(i).finishType) ||
                                                            !studyTrainList.get(i).finishType.equals("3"))) {
                                                istrue = false;
                                            }

                                        }
                                        if (!istrue || studyTrainListPosition < studyTrainList.size()) {
                                            info1.messageType = "text";
                                            info1.info = "还有任务没有完成，请切换到列表模式去学习训练";
                                            info1.isMe = false;
                                            saleItemInfos.add(info1);
                                            ToastUtil.showCompletedToast(context, "还有任务没有完成，切换到列表模式去学习训练");
                                            startPosition = 101;
                                            speechText(info1.info);
                                            llAllTask.setVisibility(View.VISIBLE);
                                            title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                                            title2.setTypeface(Typeface.DEFAULT_BOLD);
                                            title.setTypeface(Typeface.DEFAULT);
                                            title.setTextColor(getResources().getColor(R.color.dark_black));
                                        } else {

                                            TeamInfo.Info info2 = new TeamInfo.Info();
                                            info2.messageType = "select";
                                            info2.info = "本章节学习已结束，是否开始学习下一章节内容？";
                                            info2.isMe = false;
                                            saleItemInfos.add(info2);
                                            // Stage 100: a yes in isOrNo moves the course day
                                            // forward and asks the server for the new schedule.
                                            startPosition = 100;
                                            speechText(info2.info);
                                        }
                                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                        MessageDetailsListOldAdapter.notifyDataSetChanged();
                                    }
                                    return;
                                }
//                                    辅导完毕，任务学习结束
                                TeamInfo.Info info1 = new TeamInfo.Info();
                                info1.messageType = "text";
                                info1.info = "任务已完成，学习结束";
                                info1.isMe = false;
                                saleItemInfos.add(info1);
                                startPosition = 101;
                                speechText(info1.info);
                                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                MessageDetailsListOldAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                // The interrupted list is still in progress when its cursor is
                                // inside the list; a declined list holds 100 and falls through to
                                // the next check.
                                if (breakList != null && breakList.size() > 0 && breakList.size() > breakListPosition) {
//                                第一次中断学习
                                    if (breakListPosition == -1) {
                                        // isSave skips adding a second card when an item with the
                                        // same title is already in the restored transcript.
                                        if (!isSave(breakList.get(0).taskDetailsTitle)) {
                                            saleItemInfos.add(breakList.get(0));
                                        }
                                        breakListPosition = 0;
                                        speechText("开启今日学习" + breakList.get(0).taskDetailsTitle);
                                    } else {
//                            学习下一条
                                        if (breakList.get(breakListPosition).type.equals("4") && !TextUtils.isEmpty(MyApplication.getIntance().tongguanfenshu)) {
                                            saleItemInfos.get(saleItemInfos.size() - 1).fenshu = MyApplication.getIntance().tongguanfenshu;
                                            MyApplication.getIntance().tongguanfenshu = "";
                                        }
                                        saleItemInfos.get(saleItemInfos.size() - 1).fackNum = breakList.get(breakListPosition).fackNum;
                                        saleItemInfos.get(saleItemInfos.size() - 1).standardNum = breakList.get(breakListPosition).standardNum;
                                        conteniuBreakStudy();
                                    }
                                } else if (reviewList != null && reviewList.size() > 0 && reviewList.size() > reviewListPosition) {
//                                 第一次复习学习
                                    if (reviewListPosition == -1) {
                                        if (!isSave(reviewList.get(0).taskDetailsTitle)) {
                                            saleItemInfos.add(reviewList.get(0));
                                        }
                                        reviewListPosition = 0;
                                        speechText("开启今日学习" + reviewList.get(0).taskDetailsTitle);
                                    } else {
//                            学习下一条
                                        if (reviewList.get(reviewListPosition).type.equals("4") && !TextUtils.isEmpty(MyApplication.getIntance().tongguanfenshu)) {
                                            saleItemInfos.get(saleItemInfos.size() - 1).fenshu = MyApplication.getIntance().tongguanfenshu;
                                            MyApplication.getIntance().tongguanfenshu = "";
                                        }
                                        saleItemInfos.get(saleItemInfos.size() - 1).fackNum = reviewList.get(reviewListPosition).fackNum;
                                        saleItemInfos.get(saleItemInfos.size() - 1).standardNum = reviewList.get(reviewListPosition).standardNum;
                                        conteniuReviewStudy();
                                    }

                                } else if (studyTrainList != null && studyTrainList.size() > 0 && studyTrainList.size() > studyTrainListPosition) {
                                    if (!TextUtils.isEmpty(studyTrainList.get(0).trainDate)) {
                                        try {
                                            time = mFormatter.parse(studyTrainList.get(0).trainDate).getTime();
                                        } catch (ParseException e) {
                                            throw new RuntimeException(e);
                                        }

                                    }
                                    // An already open cursor is kept as it is.
                                    if (studyTrainListPosition >= 0) {//有进行中的
                                        if (studyTrainList.get(studyTrainListPosition).type.equals("6") &&
                                                !TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).fackNum) &&
                                                !TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).standardNum)) {
                                            Integer.valueOf(studyTrainList.get(studyTrainListPosition).fackNum);
                                        }
                                    } else {
                                        // No cursor yet: the same one-past-last-done rule as the
                                        // fresh path, plus a rule that any item with fackNum above
                                        // 0 pulls the cursor back to that item itself. Example:
                                        // item 1 with fackNum 3 of 3 first gives 2 by the pass
                                        // rule, then the fackNum > 0 rule sets 1, so item 1 is
                                        // resumed.
                                        for (int i = 0; i < studyTrainList.size(); i++) {
                                            if (studyTrainList.get(i).type.equals("6") &&
                                                    (!TextUtils.isEmpty(studyTrainList.get(i).fackNum) && !TextUtils.isEmpty(studyTrainList.get(i).standardNum))
                                                    && Integer.valueOf(studyTrainList.get(i).fackNum) > 0) {
//                                    跳过综合考试的完成
                                                studyTrainListPosition = i + 1;
                                            } else if ((!TextUtils.isEmpty(studyTrainList.get(i).finishType)) &&
                                                    studyTrainList.get(i).finishType.equals("3")) {
                                                studyTrainListPosition = i + 1;
                                            } else if ((!TextUtils.isEmpty(studyTrainList.get(i).fackNum) && !TextUtils.isEmpty(studyTrainList.get(i).standardNum)) &&
                                                    Integer.valueOf(studyTrainList.get(i).fackNum) >= Integer.valueOf(studyTrainList.get(i).standardNum)) {
                                                studyTrainListPosition = i + 1;
                                            }
                                            if ((!TextUtils.isEmpty(studyTrainList.get(i).fackNum) && !TextUtils.isEmpty(studyTrainList.get(i).standardNum)) &&
                                                    Integer.valueOf(studyTrainList.get(i).fackNum) > 0) {
                                                studyTrainListPosition = i;
                                            }

                                        }
                                    }
                                    // Nothing was attempted: list the chapter at stage 1, so the
                                    // end of that narration asks whether to start.
                                    if (studyTrainListPosition == -1) {
                                        String taskDetailsTitle = "本章节正课内容\n";
                                        for (int i = 0; i < studyTrainList.size(); i++) {
                                            taskDetailsTitle += studyTrainList.get(i).taskDetailsTitle + "\n<br>";
                                        }
                                        TeamInfo.Info info1 = new TeamInfo.Info();
                                        info1.messageType = "text";
                                        info1.info = taskDetailsTitle;
                                        info1.isMe = false;
                                        saleItemInfos.add(info1);
                                        startPosition = 1;
                                        speechText("开启本章节正课内容学习，如下");
                                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                        MessageDetailsListOldAdapter.notifyDataSetChanged();

                                        if (studyTrainListPosition >= studyTrainList.size()) {
                                            boolean istrue = true;
                                            for (int i = 0; i < studyTrainList.size(); i++) {
                                                if ((TextUtils.isEmpty(studyTrainList.get(i).type) || !studyTrainList.get(i).type.equals("6") ||
                                                        TextUtils.isEmpty(studyTrainList.get(i).fackNum)) &&
                                                        (TextUtils.isEmpty(studyTrainList.get(i).fackNum) || TextUtils.isEmpty(studyTrainList.get(i).standardNum) ||
                                                                Integer.valueOf(studyTrainList.get(i).fackNum) < Integer.valueOf(studyTrainList.get(i).standardNum)) &&
                                                        (TextUtils.isEmpty(studyTrainList.get(i).finishType) ||
                                                                !studyTrainList.get(i).finishType.equals("3"))) {
                                                    istrue = false;
                                                }

                                            }
                                            if (!istrue || studyTrainListPosition < studyTrainList.size()) {
                                                info1.messageType = "text";
                                                info1.info = "还有任务没有完成，请切换到列表模式去学习训练";
                                                info1.isMe = false;
                                                saleItemInfos.add(info1);
                                                ToastUtil.showCompletedToast(context, "还有任务没有完成，切换到列表模式去学习训练");
                                                startPosition = 101;
                                                speechText(info1.info);
                                                llAllTask.setVisibility(View.VISIBLE);
                                                title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                                                title2.setTypeface(Typeface.DEFAULT_BOLD);
                                                title.setTypeface(Typeface.DEFAULT);
                                                title.setTextColor(getResources().getColor(R.color.dark_black));
                                            } else {

                                                info1.messageType = "select";
                                                info1.info = "本章节学习已结束，是否开始学习下一章节内容？";
                                                info1.isMe = false;
                                                saleItemInfos.add(info1);
                                                startPosition = 100;
                                                speechText(info1.info);
                                            }
                                            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                            MessageDetailsListOldAdapter.notifyDataSetChanged();
                                        }
                                        return;
                                    } else {
                                        // The same pass-score hand-off, also written onto the list
                                        // item, because conteniuStudy reads the score from the
                                        // item's fenshu for type "4".
                                        if (studyTrainList.get(studyTrainListPosition).type.equals("4") && !TextUtils.isEmpty(MyApplication.getIntance().tongguanfenshu)) {
                                            TeamInfo.Info info1 = saleItemInfos.get(saleItemInfos.size() - 1);
                                            info1.fenshu = MyApplication.getIntance().tongguanfenshu;
                                            studyTrainList.get(studyTrainListPosition).fenshu = MyApplication.getIntance().tongguanfenshu;
                                            saleItemInfos.get(saleItemInfos.size() - 1).fenshu = MyApplication.getIntance().tongguanfenshu;
                                            MyApplication.getIntance().tongguanfenshu = "";
                                        }
                                        // The last bubble is taken to be the card of the item just
                                        // returned from, and it receives that item's current
                                        // counts.
                                        saleItemInfos.get(saleItemInfos.size() - 1).fackNum = studyTrainList.get(studyTrainListPosition).fackNum;
                                        saleItemInfos.get(saleItemInfos.size() - 1).standardNum = studyTrainList.get(studyTrainListPosition).standardNum;
//                            学习下一条
                                        conteniuStudy();
                                        // The list panel is rebuilt so it shows the counts that
                                        // came back with this reload.
                                        messageAllTaskAdapter = new MessageAllTaskAdapter(context);
                                        recyclerViewOldTask.setAdapter(messageAllTaskAdapter);
                                        messageAllTaskAdapter.refresh(studyTrainList);
                                    }
                                } else {
                                    // No list applies: report that there is nothing today and set
                                    // stage 100, so the end of that narration opens the
                                    // next-chapter popup.
                                    TeamInfo.Info info1 = new TeamInfo.Info();
                                    info1.messageType = "text";
                                    info1.info = "今日暂无学习";
                                    info1.isMe = false;
                                    saleItemInfos.add(info1);
                                    startPosition = 100;
                                    speechText(info1.info);
                                }

                                // The fresh-session paths return before this point, so their
                                // bubbles are saved by onDestroy; this resume path saves the
                                // transcript right away.
                                BuriedPointInfo item = new BuriedPointInfo();
                                item.messageList = saleItemInfos;
                                String Bury = new Gson().toJson(item);
                                MyApplication.spUtil.put("Message", Bury);

                                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                                MessageDetailsListOldAdapter.notifyDataSetChanged();
                            }


                        }
                    }
                });
    }

    /**
     * Fetches the main list for today's dayTime and jumps straight to its last item as an exam.
     * The cursor is set to the last index, the item is retitled and shown as a card at stage 4,
     * its studyType and targetId go to globals, and paperNum checks whether an attempt may start.
     * Only studyTrainList is replaced, and the response is expected to hold at least one main
     * item.
     */
    public void posRefushtHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", taskPackageId);
        map.put("dayTime", mFormatter.format(System.currentTimeMillis()));
        String str = new Gson().toJson(map);
        LogUtil.i("json==" + str);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/workFlowTaskList",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                        if (info.code.equals("0") && info.response != null) {
                            if (context == null) {
                                return;
                            }
                            studyTrainList = info.response.studyTrainList;
                            studyTrainListPosition = studyTrainList.size() - 1;
                            studyTrainList.get(studyTrainListPosition).title = "开始进入考试";
                            saleItemInfos.add(studyTrainList.get(studyTrainListPosition));
                            startPosition = 4;
                            speechText("开始进入" + studyTrainList.get(studyTrainListPosition).taskDetailsTitle);
                            MyApplication.getIntance().studyId = studyTrainList.get(studyTrainListPosition).studyType;
                            MyApplication.getIntance().id = studyTrainList.get(studyTrainListPosition).targetId;
                            paperNum(studyTrainList.get(studyTrainListPosition).taskChildId,
                                    studyTrainList.get(studyTrainListPosition).studyType, studyTrainList.get(studyTrainListPosition).targetId);


                        }
                    }
                });
    }

    /**
     * Scans the transcript for a bubble with the same taskDetailsTitle. Bubbles with a blank title
     * never match, and a null argument matches nothing because equals(null) is false.
     */
    private boolean isSave(String taskDetailsTitle) {
        boolean iscz = false;
        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            for (int i = 0; i < saleItemInfos.size(); i++) {
                if (!TextUtils.isEmpty(saleItemInfos.get(i).taskDetailsTitle) && saleItemInfos.get(i).taskDetailsTitle.equals(taskDetailsTitle))
                    iscz = true;
            }

        }

        return iscz;
    }

    /**
     * ButterKnife sends clicks on all the listed view ids to this method.
     */
    @OnClick({R.id.title_back, R.id.title_title, R.id.title_title2, R.id.title_complete, R.id.title_iv, R.id.send_btn, R.id.iv_sound, R.id.iv_bot, R.id.cardView, R.id.tv_oldtask, R.id.tv_thistask})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The title_title tab hides the list panel and title_title2 shows it; the bold blue
            // style marks the active tab.
            case R.id.title_title:
                llAllTask.setVisibility(View.GONE);
                title2.setTextColor(getResources().getColor(R.color.dark_black));
                title2.setTypeface(Typeface.DEFAULT);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextColor(getResources().getColor(R.color.color3b97fb));
                break;
            case R.id.title_title2:
                llAllTask.setVisibility(View.VISIBLE);
                title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                title2.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTypeface(Typeface.DEFAULT);
                title.setTextColor(getResources().getColor(R.color.dark_black));
                break;
            // Review tab: restyles both tabs, changes the caption, and fills a new adapter with
            // reviewList.
            case R.id.tv_oldtask:
                tvOldTask.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvOldTask.setBackground(getResources().getDrawable(R.drawable.bg_20_blue));
                tvThisTask.setTextColor(getResources().getColor(R.color.dark_black));
                tvThisTask.setBackground(getResources().getDrawable(R.drawable.bg_20_divider_whith));
                tvTaskInfo.setText("以下是本章节需要温习内容");
                messageAllTaskAdapter = new MessageAllTaskAdapter(context);
                recyclerViewOldTask.setAdapter(messageAllTaskAdapter);
                messageAllTaskAdapter.refresh(reviewList);
                break;
            // Main tab: the mirror of the review tab, filled with studyTrainList.
            case R.id.tv_thistask:
                tvThisTask.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvThisTask.setBackground(getResources().getDrawable(R.drawable.bg_20_blue));
                tvOldTask.setTextColor(getResources().getColor(R.color.dark_black));
                tvOldTask.setBackground(getResources().getDrawable(R.drawable.bg_20_divider_whith));
                tvTaskInfo.setText("以下是本章节需要学习的正课内容");
                messageAllTaskAdapter = new MessageAllTaskAdapter(context);
                recyclerViewOldTask.setAdapter(messageAllTaskAdapter);
                messageAllTaskAdapter.refresh(studyTrainList);
                break;
            // The bot icon and the floating card both open SupervisionActivity for this package.
            case R.id.iv_bot:
            case R.id.cardView:
                SupervisionActivity.startIntent(context, taskPackageId);
                break;
            // The title text action and the title icon both open MasteryKnowledgeOfActivity for
            // this package.
            case R.id.title_complete:
            case R.id.title_iv:
                MasteryKnowledgeOfActivity.startIntent(context, taskPackageId);
                break;
            case R.id.send_btn:
                // Typed text is only added as a user bubble. isOrNo is not called, so typing does
                // not answer a prompt.
                if (!TextUtils.isEmpty(editText.getText().toString())) {

                    TeamInfo.Info info = new TeamInfo.Info();
                    info.messageType = "text";
                    info.info = editText.getText().toString();
                    info.isMe = true;
                    saleItemInfos.add(info);
                    // A single append, so an insert notification for the last index is enough
                    // here.
                    MessageDetailsListOldAdapter.notifyItemInserted(saleItemInfos.size() - 1);
                }
                break;
            // Turning sound off pauses the current narration at once. Turning it on only affects
            // the next speechText, which reads isSound to choose the volume, and lets visPopup
            // open the listening popup.
            case R.id.iv_sound:
                if (isSound) {
                    isSound = false;
                    if (mTts != null) {
                        mTts.pauseSpeaking();
                    }
                    ivSound.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sund_nor));
                    ivSound.setColorFilter(getResources().getColor(R.color.dark_black));
                } else {
                    isSound = true;
                    ivSound.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sound_yes));
                    ivSound.setColorFilter(getResources().getColor(R.color.color3b97fb));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Launch helper. context must be an Activity because of the cast, and time is yyyy-MM-dd text,
     * or empty for today.
     */
    public static void startIntent(Context context, String taskPackageId, String time) {
        Intent intent = new Intent(context, MessgeDetailsActivity.class);
        intent.putExtra("taskPackageId", taskPackageId);
        intent.putExtra("time", time);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Restores the saved transcript, or seeds it with a welcome line, binds it to the chat
     * adapter, registers this screen for bubble clicks, and requests the task lists.
     */
    private void initData() {
        System.currentTimeMillis();
        BuriedPointInfo item = new BuriedPointInfo();
        TeamInfo.Info info1 = new TeamInfo.Info();
        // A saved transcript under "Message" is reused as it is and no welcome line is narrated,
        // so the dialog continues only once postHead's response speaks.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("Message"))) {
            item = new Gson().fromJson(MyApplication.spUtil.get("Message"), BuriedPointInfo.class);
        } else {
            item = new BuriedPointInfo();
            info1.messageType = "text";
            info1.info = "欢迎使用能力养成工作流，我们要开始今天的学习之旅了，加油哦~";
            info1.isMe = false;
            // The welcome narration can end while the stage is still 0; the stage 0 case in
            // onCompleted then requests the task list again.
            speechText(info1.info);
            // Saved right away, so the welcome line is not repeated on the next launch.
            item.messageList.add(info1);
            String Bury = new Gson().toJson(item);
            MyApplication.spUtil.put("Message", Bury);
        }
        // From here the transcript is whatever was restored or seeded; every later bubble is added
        // to this list.
        saleItemInfos = item.messageList;
        MessageDetailsListOldAdapter = new MessageDetailsListOldAdapter(context);
        recyclerView.setAdapter(MessageDetailsListOldAdapter);
        MessageDetailsListOldAdapter.refresh(saleItemInfos);
        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
        MessageDetailsListOldAdapter.setOnItemViewClickListener(MessgeDetailsActivity.this);
        // The response from this call sets the first real stage; see postHead.
        postHead();
    }

    /**
     * Chooses the next step for the main item at studyTrainListPosition, which must be a valid
     * index. Type "6" items branch on childClassNum, type "4" items on their fenshu score, and any
     * other type goes to isPaper. Advancing always means incrementing the cursor, then studyStart,
     * or studyOf once the cursor passes the end.
     */
    private void conteniuStudy() {
        if (studyTrainList.get(studyTrainListPosition).type != null &&
                studyTrainList.get(studyTrainListPosition).type.equals("6")) {
            if (studyTrainList.get(studyTrainListPosition).childClassNum != null) {
                String childClassNum = studyTrainList.get(studyTrainListPosition).childClassNum;
                // childClassNum "1": no exam for this item, so move on.
                if (childClassNum.equals("1")) { //不考试
                    studyTrainListPosition++;
                    if (studyTrainListPosition < studyTrainList.size()) {
                        studyStart();
                    } else {
                        studyOf();
                    }
                } else if (childClassNum.equals("2")) { //每次都考试
                    if ((!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).fackNum) && !TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).standardNum))
                            && Integer.valueOf(studyTrainList.get(studyTrainListPosition).fackNum) >= Integer.valueOf(studyTrainList.get(studyTrainListPosition).standardNum)) {
                        boolean istrue = true;
                        for (int i = 0; i < studyTrainList.size(); i++) {
                            if ((TextUtils.isEmpty(studyTrainList.get(i).type) || !studyTrainList.get(i).type.equals("6") ||
                                    TextUtils.isEmpty(studyTrainList.get(i).fackNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).fackNum) || TextUtils.isEmpty(studyTrainList.get(i).standardNum) ||
                                            Integer.valueOf(studyTrainList.get(i).fackNum) < Integer.valueOf(studyTrainList.get(i).standardNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).finishType) ||
                                            !studyTrainList.get(i).finishType.equals("3"))) {
                                istrue = false;
                            }

                        }
                        // The cursor is still on the exam item, so position + 1 < size means later
                        // items remain. Example: 5 items with the exam at index 4 gives 5 < 5
                        // false, leaving only the completeness test to decide.
                        if (!istrue || studyTrainListPosition + 1 < studyTrainList.size()) {
                            TeamInfo.Info info1 = new TeamInfo.Info();
                            ToastUtil.showCompletedToast(context, "还有任务没有完成，切换到列表模式去学习训练");
                            info1.messageType = "text";
                            info1.info = "还有任务没有完成，请切换到列表模式去学习训练";
                            info1.isMe = false;
                            saleItemInfos.add(info1);
                            startPosition = 101;
                            speechText(info1.info);
                            llAllTask.setVisibility(View.VISIBLE);
                            title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                            title2.setTypeface(Typeface.DEFAULT_BOLD);
                            title.setTypeface(Typeface.DEFAULT);
                            title.setTextColor(getResources().getColor(R.color.dark_black));
                        } else {

                            TeamInfo.Info info = new TeamInfo.Info();
                            info.messageType = "select";
                            info.info = "您已经全部学完，并已经考试通过，是否需要重新学习？";
                            info.isMe = false;
                            saleItemInfos.add(info);
                            startPosition = 5;
                            speechText(info.info);
                        }


                    } else {
                        isPaperNum(studyTrainList.get(studyTrainListPosition).taskChildId, 6,
                                toNum(studyTrainList.get(studyTrainListPosition).fackNum), toNum(studyTrainList.get(studyTrainListPosition).standardNum));
                    }
                } else if (childClassNum.equals("3")) { //综合考试
                    if ((!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).fackNum) && !TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).standardNum))
                            && Integer.valueOf(studyTrainList.get(studyTrainListPosition).fackNum) >= Integer.valueOf(studyTrainList.get(studyTrainListPosition).standardNum)) {
                        boolean istrue = true;
                        for (int i = 0; i < studyTrainList.size(); i++) {
                            if ((TextUtils.isEmpty(studyTrainList.get(i).type) || !studyTrainList.get(i).type.equals("6") ||
                                    TextUtils.isEmpty(studyTrainList.get(i).fackNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).fackNum) || TextUtils.isEmpty(studyTrainList.get(i).standardNum) ||
                                            Integer.valueOf(studyTrainList.get(i).fackNum) < Integer.valueOf(studyTrainList.get(i).standardNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).finishType) ||
                                            !studyTrainList.get(i).finishType.equals("3"))) {
                                istrue = false;
                            }

                        }
                        if (istrue && studyTrainListPosition >= studyTrainList.size()) {
                            TeamInfo.Info info1 = new TeamInfo.Info();
                            info1.messageType = "select";
                            info1.info = "您已经全部学完，并已经考试通过，是否需要重新学习？";
                            info1.isMe = false;
                            saleItemInfos.add(info1);
                            startPosition = 5;
                            speechText(info1.info);
                        } else {

                            TeamInfo.Info info = new TeamInfo.Info();
                            info.messageType = "text";
                            info.info = "还有任务没有完成，请切换到列表模式去学习训练";
                            info.isMe = false;
                            saleItemInfos.add(info);
                            ToastUtil.showCompletedToast(context, "还有任务没有完成，切换到列表模式去学习训练");
                            startPosition = 101;
                            speechText(info.info);
                            llAllTask.setVisibility(View.VISIBLE);
                            title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                            title2.setTypeface(Typeface.DEFAULT_BOLD);
                            title.setTypeface(Typeface.DEFAULT);
                            title.setTextColor(getResources().getColor(R.color.dark_black));
                        }
                        // Hands the whole transcript to the adapter again, rather than only
                        // notifying it.
                        MessageDetailsListOldAdapter.refresh(saleItemInfos);
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    } else {
                        // Not passed: the server check runs with 5 as the second argument.
                        isPaperNum(studyTrainList.get(studyTrainListPosition).taskChildId, 5,
                                toNum(studyTrainList.get(studyTrainListPosition).fackNum), toNum(studyTrainList.get(studyTrainListPosition).standardNum));
                    }
                } else {
                    studyTrainListPosition++;
                    if (studyTrainListPosition < studyTrainList.size()) {
                        studyStart();
                    } else {
                        studyOf();
                    }
                }
            } else {
                studyTrainListPosition++;
                if (studyTrainListPosition < studyTrainList.size()) {
                    studyStart();
                } else {
                    studyOf();
                }
            }
        } else if (!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).type) &&
                studyTrainList.get(studyTrainListPosition).type.equals("4")) {
            // fenshu is the score copied from the global tongguanfenshu during postHead's resume
            // path; empty means no score was recorded.
            String fenshu = studyTrainList.get(studyTrainListPosition).fenshu;

            if (TextUtils.isEmpty(fenshu)) {
                studyTrainListPosition++;
                if (studyTrainListPosition < studyTrainList.size()) {
                    studyStart();
                } else {
                    studyOf();
                }
            } else if (!TextUtils.isEmpty(fenshu) && Integer.valueOf(fenshu) >= 4) {
                studyTrainListPosition++;
                if (studyTrainListPosition < studyTrainList.size()) {
                    studyStart();
                } else {
                    studyOf();
                }
            } else {
                TeamInfo.Info info = new TeamInfo.Info();
                info.messageType = "select";
                info.info = "您的通关未通过，是否需要重新练习一遍？";
                info.isMe = false;
                saleItemInfos.add(info);
                // Stage 8: in isOrNo a yes re-adds the item as a fresh practice, and a no moves
                // past it.
                startPosition = 8;
                speechText(info.info);
                MessageDetailsListOldAdapter.refresh(saleItemInfos);
                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
            }
        } else {
//            考试
            isPaper();
        }
    }

    /**
     * Next step for the interrupted item at breakListPosition. Type "6" items advance when
     * childClassNum is "1", another value or missing. With "2" or "3" they end the interrupted
     * list through breakOf, whether or not the exam was passed. Other items go to isBreakPaper
     * only when finished or passed; otherwise nothing is added or narrated, so the dialog waits at
     * its current stage.
     */
    private void conteniuBreakStudy() {
        if (breakList.get(breakListPosition).type != null &&
                breakList.get(breakListPosition).type.equals("6")) {
            if (breakList.get(breakListPosition).childClassNum != null) {
                String childClassNum = breakList.get(breakListPosition).childClassNum;
                if (childClassNum.equals("1")) { //不考试
                    breakListPosition++;
                    if (breakListPosition < breakList.size()) {
                        breakStart();
                    } else {
                        breakOf();
                    }
                } else if (childClassNum.equals("2")) { //每次都考试
                    if ((!TextUtils.isEmpty(breakList.get(breakListPosition).fackNum) && !TextUtils.isEmpty(breakList.get(breakListPosition).standardNum))
                            && Integer.valueOf(breakList.get(breakListPosition).fackNum) >= Integer.valueOf(breakList.get(breakListPosition).standardNum)) {
                        breakOf();
                    } else {
                        breakOf();
                    }
                } else if (childClassNum.equals("3")) {
                    if ((!TextUtils.isEmpty(breakList.get(breakListPosition).fackNum) && !TextUtils.isEmpty(breakList.get(breakListPosition).standardNum))
                            && Integer.valueOf(breakList.get(breakListPosition).fackNum) >= Integer.valueOf(breakList.get(breakListPosition).standardNum)) {
                        breakOf();
                    } else {
                        breakOf();
                    }
                } else {
                    breakListPosition++;
                    if (breakListPosition < breakList.size()) {
                        breakStart();
                    } else {
                        breakOf();
                    }
                }
            } else {
                breakListPosition++;
                if (breakListPosition < breakList.size()) {
                    breakStart();
                } else {
                    breakOf();
                }
            }
        } else if (!TextUtils.isEmpty(breakList.get(breakListPosition).finishType) &&
                breakList.get(breakListPosition).finishType.equals("3")) {
            isBreakPaper();
        } else if ((!TextUtils.isEmpty(breakList.get(breakListPosition).fackNum) && !TextUtils.isEmpty(breakList.get(breakListPosition).standardNum))
                && Integer.valueOf(breakList.get(breakListPosition).fackNum) >= Integer.valueOf(breakList.get(breakListPosition).standardNum)) {
            isBreakPaper();
        }
    }

    /**
     * Next step for the review item at reviewListPosition. Every type "6" item moves on through
     * reviewStartAdd, whatever its childClassNum. Other items go to isViewPaper when finished or
     * passed; otherwise nothing is added or narrated.
     */
    private void conteniuReviewStudy() {
        if (reviewList.get(reviewListPosition).type != null &&
                reviewList.get(reviewListPosition).type.equals("6")) {
            if (reviewList.get(reviewListPosition).childClassNum != null) {
                String childClassNum = reviewList.get(reviewListPosition).childClassNum;
                if (childClassNum.equals("1")) { //不考试
                    reviewStartAdd();
                } else if (childClassNum.equals("2")) { //每次都考试
                    if ((!TextUtils.isEmpty(reviewList.get(reviewListPosition).fackNum) && !TextUtils.isEmpty(reviewList.get(reviewListPosition).standardNum))
                            && Integer.valueOf(reviewList.get(reviewListPosition).fackNum) >= Integer.valueOf(reviewList.get(reviewListPosition).standardNum)) {
                        reviewStartAdd();
                    } else {
                        reviewStartAdd();
                    }
                } else if (childClassNum.equals("3")) {
                    if ((!TextUtils.isEmpty(reviewList.get(reviewListPosition).fackNum) && !TextUtils.isEmpty(reviewList.get(reviewListPosition).standardNum))
                            && Integer.valueOf(reviewList.get(reviewListPosition).fackNum) >= Integer.valueOf(reviewList.get(reviewListPosition).standardNum)) {
                        reviewStartAdd();
                    } else {
                        reviewStartAdd();
                    }
                } else {
                    reviewStartAdd();
                }
            } else {
                reviewStartAdd();
            }
        } else if (!TextUtils.isEmpty(reviewList.get(reviewListPosition).finishType) &&
                reviewList.get(reviewListPosition).finishType.equals("3")) {
            isViewPaper();
        } else if ((!TextUtils.isEmpty(reviewList.get(reviewListPosition).fackNum) && !TextUtils.isEmpty(reviewList.get(reviewListPosition).standardNum))
                && Integer.valueOf(reviewList.get(reviewListPosition).fackNum) >= Integer.valueOf(reviewList.get(reviewListPosition).standardNum)) {
            isViewPaper();
        }
    }

    /**
     * Runs for a main item that is not an exam. If the next item is a type "6" exam, childClassNum
     * "2" opens it at once as a comprehensive exam card without calling paperNum. "3" opens it as
     * a remedial quiz and calls paperNum. Any other value asks at stage 3 whether to take the
     * exam, leaving the cursor in place for isOrNo to move on a yes. With no exam next, the cursor
     * advances only when the current item is finished or passed.
     */
    private void isPaper() {
        if ((studyTrainListPosition + 1 < studyTrainList.size()) &&
                studyTrainList.get(studyTrainListPosition + 1).type.equals("6")) {
            TeamInfo.Info info = new TeamInfo.Info();
            if (!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition + 1).childClassNum) &&
                    studyTrainList.get(studyTrainListPosition + 1).childClassNum.equals("2")) {
                studyTrainListPosition++;
                studyTrainList.get(studyTrainListPosition).title = "开始进入综合考试";
                saleItemInfos.add(studyTrainList.get(studyTrainListPosition));
                startPosition = 4;
                speechText("开始进入综合考试" + studyTrainList.get(studyTrainListPosition).taskDetailsTitle);
                // The exam's studyType and targetId are published globally while its card is
                // shown.
                MyApplication.getIntance().studyId = studyTrainList.get(studyTrainListPosition).studyType;
                MyApplication.getIntance().id = studyTrainList.get(studyTrainListPosition).targetId;
            } else if (!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition + 1).childClassNum) &&
                    studyTrainList.get(studyTrainListPosition + 1).childClassNum.equals("3")) {
                studyTrainListPosition++;
                studyTrainList.get(studyTrainListPosition).title = "有知识点不合格，开始进入综合小考";
                saleItemInfos.add(studyTrainList.get(studyTrainListPosition));
                startPosition = 4;
                speechText("有知识点不合格，开始进入综合小考" + studyTrainList.get(studyTrainListPosition).taskDetailsTitle);
                MyApplication.getIntance().studyId = studyTrainList.get(studyTrainListPosition).studyType;
                MyApplication.getIntance().id = studyTrainList.get(studyTrainListPosition).targetId;
                paperNum(studyTrainList.get(studyTrainListPosition).taskChildId,
                        studyTrainList.get(studyTrainListPosition).studyType, studyTrainList.get(studyTrainListPosition).targetId);
            } else {
                info.messageType = "select";
                // The question names the item just learned; the cursor still points at it.
                info.info = "您已经学完" + studyTrainList.get(studyTrainListPosition).taskDetailsTitle + "知识点，是否进入考试环节";
                info.isMe = false;
                saleItemInfos.add(info);
                startPosition = 3;
                speechText(info.info);
            }

        } else if (!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).finishType) &&
                studyTrainList.get(studyTrainListPosition).finishType.equals("3")) {
            studyTrainListPosition++;
            if (studyTrainListPosition < studyTrainList.size()) {
                studyStart();
            } else {
                studyOf();
            }
        } else if ((!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).fackNum) && !TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).standardNum))
                && Integer.valueOf(studyTrainList.get(studyTrainListPosition).fackNum) >= Integer.valueOf(studyTrainList.get(studyTrainListPosition).standardNum)) {
            studyTrainListPosition++;
            if (studyTrainListPosition < studyTrainList.size()) {
                studyStart();
            } else {
                studyOf();
            }
        }


    }

    /**
     * Interrupted-list version of isPaper, with the same handling when the next item is a type "6"
     * exam. When no exam follows, the cursor advances without any further check, because
     * conteniuBreakStudy calls this method only for finished or passed items.
     */
    private void isBreakPaper() {
        if ((breakListPosition + 1 < breakList.size()) &&
                breakList.get(breakListPosition + 1).type.equals("6")) {//是试卷
            TeamInfo.Info info = new TeamInfo.Info();
            if (!TextUtils.isEmpty(breakList.get(breakListPosition + 1).childClassNum) &&
                    breakList.get(breakListPosition + 1).childClassNum.equals("2")) {
                breakListPosition++;
                breakList.get(breakListPosition).title = "开始进入综合考试";
                saleItemInfos.add(breakList.get(breakListPosition));
                startPosition = 4;
                speechText("开始进入综合考试" + breakList.get(breakListPosition).taskDetailsTitle);
                MyApplication.getIntance().studyId = breakList.get(breakListPosition).studyType;
                MyApplication.getIntance().id = breakList.get(breakListPosition).targetId;
            } else if (!TextUtils.isEmpty(breakList.get(breakListPosition + 1).childClassNum) &&
                    breakList.get(breakListPosition + 1).childClassNum.equals("3")) {
                breakListPosition++;
                breakList.get(breakListPosition).title = "有知识点不合格，开始进入综合小考";
                saleItemInfos.add(breakList.get(breakListPosition));
                startPosition = 4;
                speechText("有知识点不合格，开始进入综合小考" + breakList.get(breakListPosition).taskDetailsTitle);
                MyApplication.getIntance().studyId = breakList.get(breakListPosition).studyType;
                MyApplication.getIntance().id = breakList.get(breakListPosition).targetId;
                paperNum(breakList.get(breakListPosition).taskChildId,
                        breakList.get(breakListPosition).studyType, breakList.get(breakListPosition).targetId);
            } else {
                info.messageType = "select";
                info.info = "您已经学完" + breakList.get(breakListPosition).taskDetailsTitle + "知识点，是否进入考试环节";
                info.isMe = false;
                saleItemInfos.add(info);
                startPosition = 3;
                speechText(info.info);
            }

        } else {
            breakListPosition++;
            if (breakListPosition < breakList.size()) {
                breakStart();
            } else {
                breakOf();
            }
        }

    }

    /**
     * Review-list version of isPaper, advancing through reviewStart or reviewOf. The unconditional
     * advance holds because conteniuReviewStudy calls this method only for finished or passed
     * items.
     */
    private void isViewPaper() {
        if ((reviewListPosition + 1 < reviewList.size()) &&
                reviewList.get(reviewListPosition + 1).type.equals("6")) {//是试卷
            TeamInfo.Info info = new TeamInfo.Info();
            if (!TextUtils.isEmpty(reviewList.get(reviewListPosition + 1).childClassNum) &&
                    reviewList.get(reviewListPosition + 1).childClassNum.equals("2")) {
                reviewListPosition++;
                reviewList.get(reviewListPosition).title = "开始进入综合考试";
                saleItemInfos.add(reviewList.get(reviewListPosition));
                startPosition = 4;
                speechText("开始进入综合考试" + reviewList.get(reviewListPosition).taskDetailsTitle);
                MyApplication.getIntance().studyId = reviewList.get(reviewListPosition).studyType;
                MyApplication.getIntance().id = reviewList.get(reviewListPosition).targetId;
            } else if (!TextUtils.isEmpty(reviewList.get(reviewListPosition + 1).childClassNum) &&
                    reviewList.get(reviewListPosition + 1).childClassNum.equals("3")) {
                reviewListPosition++;
                reviewList.get(reviewListPosition).title = "有知识点不合格，开始进入综合小考";
                saleItemInfos.add(reviewList.get(reviewListPosition));
                startPosition = 4;
                speechText("有知识点不合格，开始进入综合小考" + reviewList.get(reviewListPosition).taskDetailsTitle);
                MyApplication.getIntance().studyId = reviewList.get(reviewListPosition).studyType;
                MyApplication.getIntance().id = reviewList.get(reviewListPosition).targetId;
                paperNum(reviewList.get(reviewListPosition).taskChildId,
                        reviewList.get(reviewListPosition).studyType, reviewList.get(reviewListPosition).targetId);
            } else {
                info.messageType = "select";
                info.info = "您已经学完" + reviewList.get(reviewListPosition).taskDetailsTitle + "知识点，是否进入考试环节";
                info.isMe = false;
                saleItemInfos.add(info);
                startPosition = 3;
                speechText(info.info);
            }

        } else {
            reviewListPosition++;
            if (reviewListPosition < reviewList.size()) {
                reviewStart();
            } else {
                reviewOf();
            }
        }

    }

    @Override
    public void onViewClick(int type, int position, String content) {
        if (position == 6) {
            // The exam request goes out only when Util.isFastClick() returns true.
            if (Util.isFastClick()) {
                ToastUtil.showCompletedToast(context, "正在生成试卷，请稍等");
                posRefushtHead();
            }
        } else if (position == 0) {
            if (sharePop != null) {
                sharePop.dismiss();
            }
            TeamInfo.Info info = new TeamInfo.Info();
            info.messageType = "text";
            info.info = "是";
            info.isMe = true;
            saleItemInfos.add(info);
            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
            MessageDetailsListOldAdapter.notifyDataSetChanged();
            stopPracticing();
            isOrNo("是");

        } else if (position == 1) {
            if (sharePop != null) {
                sharePop.dismiss();
            }
            TeamInfo.Info info = new TeamInfo.Info();
            info.messageType = "text";
            info.info = "否";
            info.isMe = true;
            saleItemInfos.add(info);
            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
            MessageDetailsListOldAdapter.notifyDataSetChanged();
            stopPracticing();
            isOrNo("否");
        }

    }

    /**
     * Narrates one line and has mSynListener.onCompleted run when it ends, which is what moves the
     * dialog forward. Each call creates a new cloud synthesizer with voice "1" and speed 40. With
     * sound off the volume is 0, but startSpeaking still runs with the same listener, so the flow
     * continues silently.
     */
    private void speechText(String data) {
        //1.创建SpeechSynthesizer对象, 第二个参数：本地合成时传InitListener
        mTts = SpeechSynthesizer.createSynthesizer(context, null);
        mTts.setParameter(SpeechConstant.VOICE_NAME, "1");
        mTts.setParameter(SpeechConstant.SPEED, "40");
        if (isSound) {
            mTts.setParameter(SpeechConstant.VOLUME, "80");
        } else {
            mTts.setParameter(SpeechConstant.VOLUME, "0");
        }
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
        // 3.开始合成
        mTts.startSpeaking(data, mSynListener);
    }


    /**
     * 当activity不处于前台时暂停播放
     */
    @Override
    public void onPause() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (mTts != null) {
            mTts.pauseSpeaking();
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getIntance().isMessageDetails = false;
        unregisterReceiver(mBroadcastReceiver);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // Saving here covers every bubble added since the last save, including the fresh-session
        // paths of postHead, which return without saving.
        BuriedPointInfo item = new BuriedPointInfo();
        item.messageList = saleItemInfos;
        String Bury = new Gson().toJson(item);
        MyApplication.spUtil.put("Message", Bury);
        stopPracticing();
    }

    /**
     * Opens the listening popup, but only when sound is on. Recognition is started only if the
     * popup's frame animation was not already running, and the animation is started in the same
     * step.
     */
    private void visPopup() {
        if (isSound) {
            sharePop = PopupWindowUtil.showPopImg(context, chargeView, null);
            if (animationDrawable != null && animationDrawable.isRunning() == false) {
                // 开启帧动画
                animationDrawable.start();
                initSpeachtoText();

            }
        }
    }

    /**
     * Main list finished: stage 99 makes the end of this narration run the completeness test in
     * onCompleted.
     */
    private void studyOf() {
        TeamInfo.Info info = new TeamInfo.Info();
        info.messageType = "text";
        info.info = "今日学习完毕";
        info.isMe = false;
        saleItemInfos.add(info);
        startPosition = 99;
        speechText(info.info);
    }

    /**
     * Opens the main item at the cursor as a card at stage 4 and narrates it. No case in
     * onCompleted handles stage 4, so after this narration the dialog waits for a reload or a tap.
     * Past the end it falls back to studyOf.
     */
    private void studyStart() {
        startPosition = 4;
        if (studyTrainListPosition < studyTrainList.size()) {
            saleItemInfos.add(studyTrainList.get(studyTrainListPosition));
            speechText("继续学习" + studyTrainList.get(studyTrainListPosition).taskDetailsTitle);
        } else {
            studyOf();
        }
    }

    /**
     * Interrupted list finished: stage 98 makes the end of this narration list the main items.
     */
    private void breakOf() {
        TeamInfo.Info info = new TeamInfo.Info();
        info.messageType = "text";
        info.info = "温习课程学习完毕";
        info.isMe = false;
        saleItemInfos.add(info);
        startPosition = 98;
        speechText(info.info);
    }

    /**
     * Interrupted-list version of studyStart.
     */
    private void breakStart() {
        startPosition = 4;
        if (breakListPosition < breakList.size()) {
            saleItemInfos.add(breakList.get(breakListPosition));
            speechText("继续学习" + breakList.get(breakListPosition).taskDetailsTitle);
        } else {
            breakOf();
        }
    }

    /**
     * Review list finished: stage 97 makes the end of this narration offer remaining interrupted
     * items or the main list.
     */
    private void reviewOf() {
        TeamInfo.Info info = new TeamInfo.Info();
        info.messageType = "text";
        info.info = "加强学习完毕";
        info.isMe = false;
        saleItemInfos.add(info);
        startPosition = 97;
        speechText(info.info);
    }

    /**
     * Review-list version of studyStart.
     */
    private void reviewStart() {
        startPosition = 4;
        if (reviewListPosition < reviewList.size()) {
            saleItemInfos.add(reviewList.get(reviewListPosition));
            speechText("继续学习" + reviewList.get(reviewListPosition).taskDetailsTitle);
        } else {
            reviewOf();
        }
    }

    /**
     * Main-thread handler for delayed steps. The weak reference lets handleMessage return early
     * once the activity has been collected. Message 1 redraws the last bubble, 2 reloads through
     * postHead, 3 asks whether to start, 4 opens the first or current main item, and 5 and 6
     * record a yes or a no and then schedule 4.
     */
    public class MyHandler extends Handler {
        WeakReference<MessgeDetailsActivity> mactivity;

        public MyHandler(Looper looper, MessgeDetailsActivity activity) {
            super(looper);
            mactivity = new WeakReference<MessgeDetailsActivity>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            MessgeDetailsActivity activity = mactivity.get();

            if (activity == null) {
                return;
            }
            TeamInfo.Info info;
            switch (message.what) {
                case 1:
                    // Redraws only the newest bubble, as needed after its fields change.
                    MessageDetailsListOldAdapter.notifyItemChanged(saleItemInfos.size() - 1);
                    break;
                case 2:
                    postHead();
                    break;
                case 3:
                    info = new TeamInfo.Info();
                    info.messageType = "select";
                    info.info = "是否立即开始";
                    info.isMe = false;
                    saleItemInfos.add(info);
                    startPosition = 2;
                    speechText(info.info);
                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    MessageDetailsListOldAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // A cursor above 0 resumes through studyStart. Otherwise item 0 is shown and
                    // the cursor is set to 1, already pointing at the following item.
                    if (studyTrainListPosition > 0) {
                        studyStart();
                    } else {
                        if (studyTrainList != null && studyTrainList.size() > 0) {
                            saleItemInfos.add(studyTrainList.get(0));
                            studyTrainListPosition = 1;
                            startPosition = 4;
                            speechText("开启今日学习" + studyTrainList.get(0).taskDetailsTitle);
                        } else {
                            studyOf();
                        }
                    }
                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    MessageDetailsListOldAdapter.notifyDataSetChanged();
                    break;
                // Expects sharePop to have been shown; both 5 and 6 dismiss it.
                case 5:
                    sharePop.dismiss();
                    info = new TeamInfo.Info();
                    info.messageType = "text";
                    info.info = "是";
                    info.isMe = true;
                    saleItemInfos.add(info);
                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    MessageDetailsListOldAdapter.notifyDataSetChanged();
                    // Both answers lead to message 4: after 1 s for yes and after 2 s for no.
                    handler.sendEmptyMessageDelayed(4, 1000);
                    break;
                case 6:
                    sharePop.dismiss();
                    info = new TeamInfo.Info();
                    info.messageType = "text";
                    info.info = "否";
                    info.isMe = true;
                    saleItemInfos.add(info);
                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    MessageDetailsListOldAdapter.notifyDataSetChanged();
                    handler.sendEmptyMessageDelayed(4, 2000);
                    break;
                default:
                    break;
            }

        }


    }


    /*初始化功能*/
    private void initChargeView() {
        //初始化View
        chargeView = LayoutInflater.from(context)
                .inflate(R.layout.popup_message, null);
        // The popup layout's iv_admin background must be an AnimationDrawable for the cast on the
        // next line to succeed.
        ivAdmin = chargeView.findViewById(R.id.iv_admin);
        // 通过ImageView对象拿到背景显示的AnimationDrawable
        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();

    }

    /**
     * Interprets one answer, spoken or tapped, against the current cursors and stage. Keyword
     * routing comes first: 盘点 and 复盘 open other screens. Before any main item is open, it starts
     * or declines the interrupted, review or main list. Once a main item is open, the stage
     * decides what yes or no means. Every path ends by scrolling to and redrawing the transcript.
     */
    private void isOrNo(String info) {
        TeamInfo.Info info1 = new TeamInfo.Info();
        if (info.contains("盘点")) {
            RiteListPreparationActivity.startIntent(context);
        } else if (info.contains("复盘")) {
            RiteReViewActivity.startIntent(context);
        } else if (studyTrainListPosition < 0) {//课程
            // Affirmative keywords are tested before negative ones, so an answer such as 不要 is
            // taken as yes because it contains 要.
            if (info.contains("好") || info.contains("是") || info.contains("开") || info.contains("可") || info.contains("要")) {
//                开始任务
                if (breakListPosition >= 0 && breakListPosition < breakList.size()) {
//                开启中断学习
                    saleItemInfos.add(breakList.get(breakListPosition));
                    startPosition = 4;
                    speechText("开启中断学习" + breakList.get(breakListPosition).taskDetailsTitle);
                    if (breakList.get(breakListPosition).classInfo != null &&
                            !TextUtils.isEmpty(breakList.get(breakListPosition).classInfo.dataId)) {
                        MyApplication.getIntance().taskId = breakList.get(breakListPosition).taskChildId;
                    }
                } else if (reviewListPosition >= 0 && reviewList.size() > 0 && reviewListPosition < reviewList.size()) {
//                开启复习学习
                    saleItemInfos.add(reviewList.get(reviewListPosition));
                    startPosition = 4;
                    speechText("开启温习学习" + reviewList.get(reviewListPosition).taskDetailsTitle);
                    if (reviewList.get(reviewListPosition).classInfo != null &&
                            !TextUtils.isEmpty(reviewList.get(reviewListPosition).classInfo.dataId)) {
                        MyApplication.getIntance().taskId = reviewList.get(reviewListPosition).taskChildId;
                    }
                } else if (studyTrainListPosition > 0) {
                    studyStart();
                } else {
                    // Nothing else is pending: start main item 0. Unlike handler message 4, the
                    // cursor is set to 0 here.
                    if (studyTrainList != null && studyTrainList.size() > 0) {
                        saleItemInfos.add(studyTrainList.get(0));
                        studyTrainListPosition = 0;
                        startPosition = 4;
                        speechText("开启今日学习" + studyTrainList.get(0).taskDetailsTitle);
                        if (studyTrainList.get(0).classInfo != null &&
                                !TextUtils.isEmpty(studyTrainList.get(0).classInfo.dataId)) {
                            MyApplication.getIntance().taskId = studyTrainList.get(0).taskChildId;
                        }
                    } else {
                        studyOf();
                    }

                }
            } else if (info.contains("否") || info.contains("不")) {
//                不开始任务，判断是否开始下一卷
                if (breakListPosition >= 0 && breakListPosition < breakList.size()) {
                    // 100 parks the interrupted list past its end, so checks like
                    // breakListPosition < breakList.size() skip it from now on. The main listing
                    // then follows at stage 1, and the end of that narration asks whether to
                    // start.
                    breakListPosition = 100;
//                开启今日正课内容学习，如下
                    String taskDetailsTitle = "今日正课内容\n";
                    for (int i = 0; i < studyTrainList.size(); i++) {
                        taskDetailsTitle += studyTrainList.get(i).taskDetailsTitle + "\n<br>";
                    }
                    info1.messageType = "text";
                    info1.info = taskDetailsTitle;
                    info1.isMe = false;
                    saleItemInfos.add(info1);
                    startPosition = 1;
                    speechText("开启今日正课内容学习，如下");
                } else if (reviewListPosition >= 0 && reviewListPosition < reviewList.size()) {
                    // Declining review parks it at 100 and resumes the main list at the last
                    // finished or passed index. One is added when that index is above 0, and the
                    // cursor stays at 0 if it is item 0 or nothing qualifies. conteniuStudy then
                    // evaluates that item. Example: with item 1 done, the main list continues at
                    // 2.
                    reviewListPosition = 100;
                    if (studyTrainList != null && studyTrainList.size() > 0) {
                        studyTrainListPosition = 0;
                        for (int i = 0; i < studyTrainList.size(); i++) {
                            if ((!TextUtils.isEmpty(studyTrainList.get(i).finishType)) &&
                                    studyTrainList.get(i).finishType.equals("3")) {
                                studyTrainListPosition = i;
                            } else if ((!TextUtils.isEmpty(studyTrainList.get(i).fackNum) && !TextUtils.isEmpty(studyTrainList.get(i).standardNum)) &&
                                    Integer.valueOf(studyTrainList.get(i).fackNum) >= Integer.valueOf(studyTrainList.get(i).standardNum)) {
                                studyTrainListPosition = i;
                            }

                        }
                        if (studyTrainListPosition > 0) {
                            studyTrainListPosition = studyTrainListPosition + 1;
                        }
                        conteniuStudy();

                    } else {
//                    辅导完毕，任务学习结束
                        boolean istrue = true;
                        for (int i = 0; i < studyTrainList.size(); i++) {
                            if ((TextUtils.isEmpty(studyTrainList.get(i).type) || !studyTrainList.get(i).type.equals("6") ||
                                    TextUtils.isEmpty(studyTrainList.get(i).fackNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).fackNum) || TextUtils.isEmpty(studyTrainList.get(i).standardNum) ||
                                            Integer.valueOf(studyTrainList.get(i).fackNum) < Integer.valueOf(studyTrainList.get(i).standardNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).finishType) ||
                                            !studyTrainList.get(i).finishType.equals("3"))) {
                                istrue = false;
                            }

                        }

                        if (istrue && studyTrainListPosition >= studyTrainList.size()) {
                            info1.messageType = "select";
                            info1.info = "本章节学习已结束，是否开始学习下一章节内容？";
                            info1.isMe = false;
                            saleItemInfos.add(info1);
                            startPosition = 100;
                            speechText(info1.info);
                        } else {
                            info1 = new TeamInfo.Info();
                            info1.messageType = "text";
                            info1.info = "还有任务没有完成，请切换到列表模式去学习训练";
                            info1.isMe = false;
                            saleItemInfos.add(info1);
                            ToastUtil.showCompletedToast(context, "还有任务没有完成，切换到列表模式去学习训练");
                            startPosition = 101;
                            speechText(info1.info);
                            llAllTask.setVisibility(View.VISIBLE);
                            title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                            title2.setTypeface(Typeface.DEFAULT_BOLD);
                            title.setTypeface(Typeface.DEFAULT);
                            title.setTextColor(getResources().getColor(R.color.dark_black));
                        }
                    }
                }
            }

        } else {//一课内容
            // A main item is open, so the stage decides what yes means.
            if (info.contains("好") || info.contains("是") || info.contains("开") || info.contains("可") || info.contains("要")) {
                // Stage 3 yes: the cursor moves onto the following exam item, which is retitled,
                // shown at stage 4, published through globals and checked through paperNum.
                if (startPosition == 3) {
//                    进入考试
                    studyTrainListPosition++;
                    studyTrainList.get(studyTrainListPosition).title = "开始进入考试";
                    saleItemInfos.add(studyTrainList.get(studyTrainListPosition));
                    startPosition = 4;
                    speechText("开始进入" + studyTrainList.get(studyTrainListPosition).taskDetailsTitle);
                    MyApplication.getIntance().studyId = studyTrainList.get(studyTrainListPosition).studyType;
                    MyApplication.getIntance().id = studyTrainList.get(studyTrainListPosition).targetId;
                    paperNum(studyTrainList.get(studyTrainListPosition).taskChildId,
                            studyTrainList.get(studyTrainListPosition).studyType, studyTrainList.get(studyTrainListPosition).targetId);
                } else if (startPosition == 5) {
                    String taskDetailsTitle = "今日正课内容\n";
                    for (int i = 0; i < studyTrainList.size(); i++) {
                        taskDetailsTitle += studyTrainList.get(i).taskDetailsTitle + "\n<br>";
                    }
                    info1.messageType = "text";
                    info1.info = taskDetailsTitle;
                    info1.isMe = false;
                    saleItemInfos.add(info1);
                    startPosition = 1;
                    studyTrainListPosition = -1;
                    speechText("开启今日正课内容学习，如下");
                } else if (startPosition == 6) {
//                    不合格课程内容
                    papergetIdNum(studyTrainList.get(studyTrainListPosition).taskChildId);
                } else if (startPosition == 100) {//下一天学习
                    time += 24 * 60 * 60 * 1000;
                    studyDayAdd(taskPackageId);
                } else if (startPosition == 7) {
                    studyTrainList.get(studyTrainListPosition).info = "继续考试";
                    saleItemInfos.add(studyTrainList.get(studyTrainListPosition));

                } else if (startPosition == 8) {
                    studyTrainList.get(studyTrainListPosition).info = "练习通关";
                    studyTrainList.get(studyTrainListPosition).fackNum = "0";
                    studyTrainList.get(studyTrainListPosition).fenshu = "10";
                    saleItemInfos.add(studyTrainList.get(studyTrainListPosition));

                }

            } else if (info.contains("否") || info.contains("不")) {
//                不开始任务，判断是否开始下一个知识点
                if (startPosition == 3) {
                    for (int i = 0; i < studyTrainList.size(); i++) {
                        if ((!TextUtils.isEmpty(studyTrainList.get(i).finishType)) &&
                                studyTrainList.get(i).finishType.equals("3")) {
                            studyTrainListPosition = i;
                        } else if ((!TextUtils.isEmpty(studyTrainList.get(i).fackNum) && !TextUtils.isEmpty(studyTrainList.get(i).standardNum)) &&
                                Integer.valueOf(studyTrainList.get(i).fackNum) >= Integer.valueOf(studyTrainList.get(i).standardNum)) {
                            studyTrainListPosition = i;
                        }

                    }

                    if (studyTrainListPosition > 0) {
                        studyTrainListPosition = studyTrainListPosition + 1;
                    }

                    if (studyTrainListPosition < studyTrainList.size()) {
                        startPosition = 4;
                        studyStart();
                    } else {
                        boolean istrue = true;
                        for (int i = 0; i < studyTrainList.size(); i++) {
                            if ((TextUtils.isEmpty(studyTrainList.get(i).type) || !studyTrainList.get(i).type.equals("6") ||
                                    TextUtils.isEmpty(studyTrainList.get(i).fackNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).fackNum) || TextUtils.isEmpty(studyTrainList.get(i).standardNum) ||
                                            Integer.valueOf(studyTrainList.get(i).fackNum) < Integer.valueOf(studyTrainList.get(i).standardNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).finishType) ||
                                            !studyTrainList.get(i).finishType.equals("3"))) {
                                istrue = false;
                            }

                        }
                        if (istrue && studyTrainListPosition >= studyTrainList.size()) {
                            info1.messageType = "select";
                            info1.info = "本章节学习已结束，是否开始学习下一章节内容？";
                            info1.isMe = false;
                            saleItemInfos.add(info1);
                            startPosition = 100;
                            speechText(info1.info);
                        } else {
                            info1 = new TeamInfo.Info();
                            info1.messageType = "text";
                            info1.info = "还有任务没有完成，请切换到列表模式去学习训练";
                            info1.isMe = false;
                            saleItemInfos.add(info1);
                            ToastUtil.showCompletedToast(context, "还有任务没有完成，切换到列表模式去学习训练");
                            startPosition = 101;
                            speechText(info1.info);
                            llAllTask.setVisibility(View.VISIBLE);
                            title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                            title2.setTypeface(Typeface.DEFAULT_BOLD);
                            title.setTypeface(Typeface.DEFAULT);
                            title.setTextColor(getResources().getColor(R.color.dark_black));
                        }

                    }
                } else if (startPosition == 8) {
//                    是否开启下一个学习任务
                    studyTrainListPosition++;
                    if (studyTrainListPosition < studyTrainList.size()) {
                        startPosition = 4;
                        studyStart();
                    } else {
                        boolean istrue = true;
                        for (int i = 0; i < studyTrainList.size(); i++) {
                            if ((TextUtils.isEmpty(studyTrainList.get(i).type) || !studyTrainList.get(i).type.equals("6") ||
                                    TextUtils.isEmpty(studyTrainList.get(i).fackNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).fackNum) || TextUtils.isEmpty(studyTrainList.get(i).standardNum) ||
                                            Integer.valueOf(studyTrainList.get(i).fackNum) < Integer.valueOf(studyTrainList.get(i).standardNum)) &&
                                    (TextUtils.isEmpty(studyTrainList.get(i).finishType) ||
                                            !studyTrainList.get(i).finishType.equals("3"))) {
                                istrue = false;
                            }

                        }
                        if (istrue && studyTrainListPosition >= studyTrainList.size()) {
                            info1.messageType = "select";
                            info1.info = "本章节学习已结束，是否开始学习下一章节内容？";
                            info1.isMe = false;
                            saleItemInfos.add(info1);
                            startPosition = 100;
                            speechText(info1.info);
                        } else {
                            info1 = new TeamInfo.Info();
                            info1.messageType = "text";
                            info1.info = "还有任务没有完成，请切换到列表模式去学习训练";
                            info1.isMe = false;
                            saleItemInfos.add(info1);
                            ToastUtil.showCompletedToast(context, "还有任务没有完成，切换到列表模式去学习训练");
                            startPosition = 101;
                            speechText(info1.info);
                            llAllTask.setVisibility(View.VISIBLE);
                            title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                            title2.setTypeface(Typeface.DEFAULT_BOLD);
                            title.setTypeface(Typeface.DEFAULT);
                            title.setTextColor(getResources().getColor(R.color.dark_black));
                        }

                    }


                }

                // These checks follow the branches above within the same negative answer. Stages 3
                // and 8 have already changed startPosition there, so they cannot fall into these
                // cases. Stage 7 no turns into an offer to relearn failed items at stage 6.
                if (startPosition == 7) {
                    info1.messageType = "select";
                    info1.info = "有知识点成绩不合格，是否重新学习";
                    info1.isMe = false;
                    saleItemInfos.add(info1);
                    startPosition = 6;
                    speechText(info1.info);
                } else if (startPosition == 5 || startPosition == 6) {
                    if (startPosition == 6) {
                        studyTrainListPosition++;
                    }

                    boolean istrue = true;
                    for (int i = 0; i < studyTrainList.size(); i++) {
                        if ((TextUtils.isEmpty(studyTrainList.get(i).type) || !studyTrainList.get(i).type.equals("6") ||
                                TextUtils.isEmpty(studyTrainList.get(i).fackNum)) &&
                                (TextUtils.isEmpty(studyTrainList.get(i).fackNum) || TextUtils.isEmpty(studyTrainList.get(i).standardNum) ||
                                        Integer.valueOf(studyTrainList.get(i).fackNum) < Integer.valueOf(studyTrainList.get(i).standardNum)) &&
                                (TextUtils.isEmpty(studyTrainList.get(i).finishType) ||
                                        !studyTrainList.get(i).finishType.equals("3"))) {
                            istrue = false;
                        }

                    }
                    LogUtil.i("istrue====" + istrue + "studyTrainListPosition==" + studyTrainListPosition + "studyTrainList==" + studyTrainList);
                    if (!istrue || studyTrainListPosition < studyTrainList.size()) {
                        info1.messageType = "text";
                        info1.info = "还有任务没有完成，请切换到列表模式去学习训练";
                        info1.isMe = false;
                        saleItemInfos.add(info1);
                        ToastUtil.showCompletedToast(context, "还有任务没有完成，切换到列表模式去学习训练");
                        startPosition = 101;
                        speechText(info1.info);
                        llAllTask.setVisibility(View.VISIBLE);
                        title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                        title2.setTypeface(Typeface.DEFAULT_BOLD);
                        title.setTypeface(Typeface.DEFAULT);
                        title.setTextColor(getResources().getColor(R.color.dark_black));
                    } else {
                        info1.messageType = "select";
                        info1.info = "本章节学习已结束，是否开始学习下一章节内容？";
                        info1.isMe = false;
                        saleItemInfos.add(info1);
                        startPosition = 100;
                        speechText(info1.info);
                    }


                }
            }
        }


        // Shared tail for every answer, including the keyword routes that open other screens.
        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
        MessageDetailsListOldAdapter.notifyDataSetChanged();
    }


    /*解析语音识别的类*/
    public class Voice {

        /**
         * Gson model of the recognizer's JSON result: ws holds one entry per recognized segment,
         * and each entry holds candidate words in cw, each with its text in w.
         */
        public ArrayList<WSBean> ws;

        public class WSBean {
            public ArrayList<CWBean> cw;
        }

        public class CWBean {
            public String w;
        }
    }

    /*使用gson解析语音识别内容的方法*/
    public String parseVoice(String str) {
        // Joins the first candidate of each segment. Example:
        // {"ws":[{"cw":[{"w":"是"}]},{"cw":[{"w":"的"}]}]} gives 是的. Every segment must carry at
        // least one candidate for get(0) to work.
        Gson voice = new Gson();
        Voice resultVoice = voice.fromJson(str, Voice.class);
        StringBuffer sb = new StringBuffer();
        ArrayList<Voice.WSBean> ws = resultVoice.ws;
        for (Voice.WSBean wsBean : ws) {
            String word = wsBean.cw.get(0).w;
            sb.append(word);
        }
        return sb.toString();
    }

    // 语音识别对象
    private SpeechRecognizer mIat;

    private void initSpeachtoText() {
        // A new recognizer is created for each prompt and starts listening right away; results go
        // to recognizerListener and the init status to mInitListener.
        mIat = SpeechRecognizer.createRecognizer(MessgeDetailsActivity.this, mInitListener);
        //2.设置听写参数
        if (mIat != null) {
            //1.设置它的语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            //2.设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
            // Mandarin Chinese, with a 2000 ms limit for leading silence; the next parameter gives
            // trailing silence the same 2000 ms.
            mIat.setParameter(SpeechConstant.VAD_BOS, "2000");
            //后端点静音检测时间
            mIat.setParameter(SpeechConstant.VAD_EOS, "2000");
            //设置采样率
            mIat.setParameter(SpeechConstant.SAMPLE_RATE, "16000");
            // Audio is captured as 16 kHz PCM.
            mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
            //3.开始录音
            mIat.startListening(recognizerListener);
        }
    }

    //语音识别回调
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
        }

        @Override
        public void onBeginOfSpeech() {
            Log.e("tag", "onBeginOfSpeech开始录音 ");
            // Starts a thread on this activity's run method.
            new Thread(MessgeDetailsActivity.this).start();
        }

        @Override
        public void onEndOfSpeech() {
            // Dismisses the popup on every end of speech. Only the first one also sets isDestory
            // and stops the recognizer.
            Log.e("tag", "onEndOfSpeech结束录音 ");
            if (sharePop != null) {
                sharePop.dismiss();
            }
            if (isDestory) {
                return;
            }
            isDestory = true;
            stopPracticing();
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            // Handles only the calls whose boolean flag is false. Each such chunk becomes a user
            // bubble; when its text is non-empty, recognition stops and the text is answered
            // through isOrNo.
            Log.e("tag", "onResult");
            if (!b) {
                String str = recognizerResult.getResultString();
                String javaCanShu = parseVoice(str);
                userContent = userContent + javaCanShu;
                TeamInfo.Info info = new TeamInfo.Info();
                info.messageType = "text";
                info.info = javaCanShu;
                info.isMe = true;
                saleItemInfos.add(info);
                recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                MessageDetailsListOldAdapter.notifyDataSetChanged();
                if (sharePop != null) {
                    sharePop.dismiss();
                }
                // 根据用户的回答继续对话
                if (!TextUtils.isEmpty(javaCanShu)) {
                    stopPracticing();
                    isOrNo(javaCanShu);
                }
                Log.e("tag", "onResult" + javaCanShu);

            }

        }

        @Override
        public void onError(SpeechError speechError) {
            // Shows a dialog with two buttons; the exit button calls MyApplication.delete with
            // this screen's class name and then finishes the activity.
            Log.e("tag", "onError==" + speechError.toString());
            AlertDialog dialog = new AlertDialog.Builder(MessgeDetailsActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("音频识别出现了点小问题，点击重试重新开始本轮对话")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("退出练习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MyApplication.delete(ProjectUtil.getClassName(context));
                            finish();
                        }
                    }).create();
            dialog.show();
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            Log.e("tag", "onResult");
        }
    };

    //语音识别初始化监听函数
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int i) {
            // Any init code other than ErrorCode.SUCCESS is shown as a long toast with the number.
            Log.e("tag", "SpeechRecognizer init() code = " + i);
            if (i != ErrorCode.SUCCESS) {
                Toast.makeText(MessgeDetailsActivity.this, "初始化失败，错误码：" + i, Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    public void run() {
    }

    /*结束答题之后调用的方法*/
    public void stopPracticing() {

        // Cancels and then stops the current recognizer; both steps are skipped until
        // initSpeachtoText has created one.
        if (null != mIat) {
            //取消
            mIat.cancel();
        }
        if (null != mIat) {
            //停止听写
            mIat.stopListening();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 with the first result granted reruns initData, which rebinds the
        // transcript and reloads the tasks. A denial shows where to enable the recording
        // permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initData();
            } else {
                Toast.makeText(context, "请打开录音权限，设置》应用权限管理》阶T》录音权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks the server whether the child task's exam may be taken. Unless paperType is "0", the
     * exam context goes into globals (studyPath "1", task id, study type, target id). The
     * speaking-exercise screen then opens with the literal "3" plus the pass mark, the full mark,
     * the user's attempt count and the attempt limit from the response. With "0" only the server's
     * msgInfo toast, if there is one, is shown.
     */
    public void paperNum(String taskChildId, String studyType, String targetId) {
        Map<String, String> map = new HashMap<>();
        map.put("childId", taskChildId);
        map.put("userId", MyApplication.spUtil.get("account"));
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/checkPaperRestrictCount",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post单元开始" + response);
                        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (TextUtils.isEmpty(info.response.paperType) || !info.response.paperType.equals("0")) {
                            MyApplication.getIntance().studyPath = "1";
                            MyApplication.getIntance().taskId = taskChildId;
                            MyApplication.getIntance().studyId = studyType;
                            MyApplication.getIntance().id = targetId;
                            BeginSpeakingExerciseActivity.startIntent(context, targetId, "",
                                    "3", info.response.paperPassMark, info.response.paperFullMark,
                                    info.response.userPaperCount, info.response.restrictCount);
                        } else {
                            if (context != null) {
                                if (!TextUtils.isEmpty(info.response.msgInfo)) {
                                    ToastUtil.showCompletedToast(context, info.response.msgInfo);

                                }
                            }
                        }
                    }
                });

    }

    /**
     * The same server check, used after a failed exam. If paperType is not "0", a retake offer
     * goes out at stage 7. Otherwise, when msgInfo is present, the completeness test together with
     * a strict fackNum > standardNum selects the all-passed offer at stage 5. Failing that, the
     * server message is prefixed to a relearn offer at stage 6 and list mode opens. Example:
     * fackNum 8 with standardNum 8 fails the strict test, so the relearn offer is used.
     */
    public void isPaperNum(String taskChildId, int num, int fackNum, int standardNum) {
        Map<String, String> map = new HashMap<>();
        map.put("childId", taskChildId);
        map.put("userId", MyApplication.spUtil.get("account"));
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/checkPaperRestrictCount",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post单元开始" + response);
                        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (TextUtils.isEmpty(info.response.paperType) || !info.response.paperType.equals("0")) {
                            TeamInfo.Info info1 = new TeamInfo.Info();
                            info1.messageType = "select";
                            info1.info = "考试不合格，是否重新考试？";
                            info1.isMe = false;
                            saleItemInfos.add(info1);
                            startPosition = 7;
                            speechText(info1.info);
                            MessageDetailsListOldAdapter.refresh(saleItemInfos);
                            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                        } else {
                            // Without msgInfo nothing is added to the transcript.
                            if (context != null) {
                                if (!TextUtils.isEmpty(info.response.msgInfo)) {
                                    boolean istrue = true;
                                    for (int i = 0; i < studyTrainList.size(); i++) {
                                        if ((TextUtils.isEmpty(studyTrainList.get(i).type) || !studyTrainList.get(i).type.equals("6") ||
                                                TextUtils.isEmpty(studyTrainList.get(i).fackNum)) &&
                                                (TextUtils.isEmpty(studyTrainList.get(i).fackNum) || TextUtils.isEmpty(studyTrainList.get(i).standardNum) ||
                                                        Integer.valueOf(studyTrainList.get(i).fackNum) < Integer.valueOf(studyTrainList.get(i).standardNum)) &&
                                                (TextUtils.isEmpty(studyTrainList.get(i).finishType) ||
                                                        !studyTrainList.get(i).finishType.equals("3"))) {
                                            istrue = false;
                                        }

                                    }
                                    if (fackNum > standardNum && istrue) {
                                        TeamInfo.Info info1 = new TeamInfo.Info();
                                        info1.messageType = "select";
                                        info1.info = "您已经全部学完，并已经考试通过，是否需要重新学习？";
                                        info1.isMe = false;
                                        saleItemInfos.add(info1);
                                        startPosition = 5;
                                        speechText(info1.info);
                                    } else {
                                        TeamInfo.Info info1 = new TeamInfo.Info();
                                        info1.messageType = "select";
                                        info1.info = info.response.msgInfo + "并且有知识点成绩不合格，是否重新学习";
                                        info1.isMe = false;
                                        saleItemInfos.add(info1);
                                        ToastUtil.showCompletedToast(context, "还有任务没有完成，切换到列表模式去学习训练");
                                        startPosition = 6;
                                        speechText(info1.info);
                                        llAllTask.setVisibility(View.VISIBLE);
                                        title2.setTextColor(getResources().getColor(R.color.color3b97fb));
                                        title2.setTypeface(Typeface.DEFAULT_BOLD);
                                        title.setTypeface(Typeface.DEFAULT);
                                        title.setTextColor(getResources().getColor(R.color.dark_black));
                                    }

                                    MessageDetailsListOldAdapter.refresh(saleItemInfos);
                                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);

                                }
                            }
                        }
                    }
                });

    }

    /**
     * Fetches the classes under the child task. If any come back, they are shown as one "task"
     * bubble (type "6", dataList) at stage 4, and refushPaperNum is then called for the same child
     * task. An empty response adds nothing.
     */
    public void papergetIdNum(String taskChildId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskChildId", taskChildId);
        map.put("userId", MyApplication.spUtil.get("account"));
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/queryClassByChildId",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post单元开始" + response);
                        ClassInfoList info = new Gson().fromJson(response.toString(), ClassInfoList.class);
                        if (info.response != null && info.response.size() > 0) {
                            TeamInfo.Info info1 = new TeamInfo.Info();
                            info1.messageType = "task";
                            info1.info = "今日不合格课程内容，如下";
                            info1.isMe = false;
                            info1.type = "6";
                            info1.dataList = info.response;
                            saleItemInfos.add(info1);
                            startPosition = 4;
                            speechText("今日不合格课程内容，如下");
                            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                            MessageDetailsListOldAdapter.notifyDataSetChanged();
                            refushPaperNum(taskChildId);
                        }
                    }
                });

    }

    /**
     * Posts the child task to the add-paper endpoint; the parsed response does not change any
     * state on this screen.
     */
    public void refushPaperNum(String taskChildId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskChildId", taskChildId);
        map.put("userId", MyApplication.spUtil.get("account"));
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/addPaperByChildId",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post单元开始" + response);
                        ClassInfoList info = new Gson().fromJson(response.toString(), ClassInfoList.class);
                    }
                });

    }

    /**
     * Sends time as the package's schedule day in yyyy-MM-dd form. On code "0" every cursor goes
     * back to -1 and the stage to 0, so postHead takes the fresh-session path for the new day.
     */
    public void studyDayAdd(String taskPackageId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskPackageId", taskPackageId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("schedule", mFormatter.format(time));
        String str = new Gson().toJson(map);
        LogUtil.i("json==" + str);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/updateUserPackageSchedule",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post单元开始" + response);
                        ClassInfoList info = new Gson().fromJson(response.toString(), ClassInfoList.class);
                        if (info.code.equals("0")) {
                            breakListPosition = -1;
                            reviewListPosition = -1;
                            studyTrainListPosition = -1;
                            startPosition = 0;
                            postHead();
                        }
                    }
                });

    }

    /**
     * Opens a detail screen for one item after setting studyPath "1" globally. "column" items go
     * to HiDesActivity. Otherwise DesActivity_ is used above API 19 and DesActivity at 19 or
     * below, with the data id, name, type, share flag and isStudy "task" as extras. context must
     * be an Activity.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String dataName, String type) {
        MyApplication.getIntance().studyPath = "1";
        if (!TextUtils.isEmpty(type) && type.equals("column")) {
            HiDesActivity.startIntent(context, dataId, type);
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, dataName);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "task");
        ((Activity) context).startActivity(intent);
    }

    /**
     * Empty or null gives 0; otherwise the text is parsed, so "12" gives 12.
     */
    private int toNum(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.valueOf(value);
    }

    /**
     * Moves the review cursor on, then opens the next review item or reports the review list as
     * finished.
     */
    private void reviewStartAdd() {
        reviewListPosition++;
        if (reviewListPosition < reviewList.size()) {
            reviewStart();
        } else {
            reviewOf();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the first page (size 10) of type "1" messages with readType "0" for this package. A
     * non-empty page shows the badge with the page's entry count and a tip built from the first
     * title; the floating card is shown only while isFirst is true. An empty page hides both the
     * badge and the card.
     */
    public void getHomeTaskMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("taskPackageId", taskPackageId);
        map.put("readType", "0");
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/push/queryMsgList",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson()
                                .fromJson(response.toString(), ClassInfo.class);
                        if (info.code.equals("0") && info.response != null) {
                            responseInfoBeanTaskList = info.response.list;
                            if (responseInfoBeanTaskList != null && responseInfoBeanTaskList.size() > 0) {
                                tvMsgNumber.setVisibility(View.VISIBLE);
                                if (isFirst) {
                                    cardView.setVisibility(View.VISIBLE);
                                }

                                tvMsgNumber.setText("" + responseInfoBeanTaskList.size());
                                tvBotTip.setText(responseInfoBeanTaskList.get(0).title);
                                // The span starts at index 7, the colon that ends the 8-character
                                // prefix 主人!您该去做:, so the colon and the title are drawn in blue;
                                // this spanned text replaces the plain title set just before.
                                SpannableString spanText = new SpannableString("主人!您该去做:" + responseInfoBeanTaskList.get(0).title);
                                spanText.setSpan(new ForegroundColorSpan(Color.BLUE), 7, spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvBotTip.setText(spanText);
                            } else {
                                tvMsgNumber.setVisibility(View.GONE);
                                cardView.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    /**
     * Marks one message as read and, on code "0", reloads the message page so the badge and tip
     * reflect the change.
     */
    public void messageLook(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("msgId", "" + id);
        String str = new Gson().toJson(map);
        LogUtil.i("str==" + str + "url==http://server.example:9001/jt/push/readMessage");
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/push/readMessage",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson()
                                .fromJson(response.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            getHomeTaskMessage();
                        }
                    }
                });

    }

    /**
     * Reports the child task as finished (type "1") with the global taskDayId and pakageId, the
     * latter set in postHead. On success it broadcasts ref_Task with id "3", which this screen's
     * receiver turns into a reload through handler message 2.
     */
    public void getInfo(String taskChildId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", taskChildId);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);
        map.put("type", "1");
        String str = new Gson().toJson(map);
        LogUtil.i("json==" + str);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/finishWaitTodo",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (info.code.equals("0")) {

                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            context.sendBroadcast(intent);

                        }
                    }
                });
    }

    /**
     * Logs a task action of the given type for the global taskId. On code "0" it shows a
     * completion toast with the global taskTitle and broadcasts ref_Task, which reloads this
     * screen.
     */
    public void postSaveTask(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", type);
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/addUserTaskLog",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        ResponseBeanInfo info = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                        if (info.getCode().equals("0")) {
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
     * Copies the current main item's context into globals. Items with class data carrying a dataId
     * set only the child task id. Type "4" items without that set the child task id, the type and
     * a title: taskDetailsTitle, else title, else empty. Any other item sets nothing.
     */
    public void startTask() {
        //            classInfo != null
        if (studyTrainList.get(studyTrainListPosition).classInfo != null &&
                !TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).classInfo.dataId)
        ) {
            MyApplication.getIntance().taskId = studyTrainList.get(studyTrainListPosition).taskChildId;

        } else if (TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).type) ||
                (!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).type) &&
                        !studyTrainList.get(studyTrainListPosition).type.equals("6"))
        ) {
            if (!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).type) &&
                    studyTrainList.get(studyTrainListPosition).type.equals("4")) {
                MyApplication.getIntance().taskId = studyTrainList.get(studyTrainListPosition).taskChildId;
                MyApplication.getIntance().taskType = studyTrainList.get(studyTrainListPosition).type;
                if (!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).taskDetailsTitle)) {
                    MyApplication.getIntance().taskTitle = studyTrainList.get(studyTrainListPosition).taskDetailsTitle;
                } else if (!TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).title)) {
                    MyApplication.getIntance().taskTitle = studyTrainList.get(studyTrainListPosition).title;
                } else {
                    MyApplication.getIntance().taskTitle = "";
                }
                TextUtils.isEmpty(studyTrainList.get(studyTrainListPosition).targetId);

            }
        }
    }


    /**
     * 注册广播接收者
     */
    public void registerBoradcastReceiver() {
        // Three actions are registered. onReceive reacts to ref_Task and
        // refush_performancetracking, while refush_studylpan matches neither branch there.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("refush_studylpan");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
