/*
 * Shows a questionnaire fetched from the server, collects single-choice, multi-choice and text
 * answers plus per-question remarks, and posts them back with a start and stop time picked as
 * minutes and seconds. Answers flow from the adapter callbacks onItemClick and saveEdit into the
 * SaleItemInfo objects and into answerMaps and remarkrMaps, whose entries the submit handler joins
 * into brace-wrapped strings for netCommit. When a related recording id is passed, the recording's
 * audio URL is fetched and played inside a popup whose views come from initImgPopView. Playback is
 * driven by a MediaPlayer, the prepared flag isTrue, the play-request flag isStart and a
 * once-per-second Handler loop that starts playback and updates the seek bar. The position extra
 * decides the mode: "0" hides the time bar, requires every question to be answered and skips the
 * time check, while any other value does the opposite.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ProblemAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.AlertPickerSingleTime;
import com.ellavik.neiquan.company.util.CollectionsUtil;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProblemActivity extends BaseActivity implements ProblemAdapter.OnItemClickListener,
        ProblemAdapter.SaveEditListener, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Intent extra keys shared by startIntent and the reads in this activity; the
     * relevanceRecordingId and position extras use literal keys instead.
     */
    private static final String TEMPLET_NAME = "templet_name";
    private static final String DATAID = "dataid";
    private static final String REPORTID = "reportid";
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.title_complete)
    ImageView title_complete;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_stoptime)
    TextView tvStopTime;
    private PopupWindow imgPop;
    private View popView;
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private ProblemAdapter problemAdapter;
    private HashMap<String, String> answerMaps = new HashMap<String, String>();//答案集合
    /**
     * Remarks keyed by question dataId, each value a "\"dataId\":\"remark\"" fragment built in
     * saveEdit; entries are replaced but never removed, even when a remark is cleared.
     */
    private HashMap<String, String> remarkrMaps = new HashMap<String, String>();
    /**
     * Mode flag from the intent, compared with "0" throughout; it must be non-null because
     * initView and the submit check call equals on it.
     */
    private String position;
    /**
     * When empty, no recording popup is offered and no audio is fetched.
     */
    private String relevanceRecordingId;
    private TextView tvCurrent, tvTotal, tvAgain, tvPackUp;
    private ImageView ivPlay;
    private SeekBar seekBar;
    private MediaPlayer mPlayer;
    private String audioUrl;
    /**
     * Picker wheel values filled in initView: two-digit strings "00" to "99" for minutes and "00"
     * to "59" for seconds.
     */
    private ArrayList<String> fen = new ArrayList<>();
    private ArrayList<String> miao = new ArrayList<>();
    /**
     * Numeric minute and second chosen in each picker; they stay 0 until the user picks, and only
     * these, not the label texts, are compared at submit.
     */
    private int startfen, startmiao, stopfen, stopmiao;
    /**
     * Holds the minute string from a picker's first wheel until its second wheel completes, so the
     * label can be written as minute:second; both pickers share it.
     */
    private String time = "";
    /**
     * Set once the player is prepared; mHandler only reads the position or starts playback while
     * it is true.
     */
    private boolean isTrue = false;
    /**
     * Records that the user pressed play; each handler tick keeps calling start while it holds, so
     * pausing must clear it.
     */
    private boolean isStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problem);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        relevanceRecordingId = getIntent().getStringExtra("relevanceRecordingId");
        position = getIntent().getStringExtra("position");
        initView();
        initImgPopView();
        setSeekBarListener();
        if (TextUtils.isEmpty(relevanceRecordingId)) {
            title_complete.setVisibility(View.GONE);
        } else {
            title_complete.setVisibility(View.VISIBLE);
            netDes();
        }
    }

    private void settingContent() {
        netQuestion();
    }

    private void netQuestion() {
        // Loads the question list for the module in the DATAID extra, behind a loading dialog that
        // the success callback dismisses. The result replaces saleItemInfos, so later answer
        // callbacks index into the server's list; if the server sends both times, they are written
        // into the time labels and the top bar visibility is reapplied.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/question/banklist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                saleItemInfos = baseInfo.getList();
                if (!TextUtils.isEmpty(baseInfo.getStartTime()) && !TextUtils.isEmpty(baseInfo.getStopTime())) {
                    if (position.equals("0")) {
                        llTop.setVisibility(View.GONE);
                    } else {
                        llTop.setVisibility(View.VISIBLE);
                    }
                    tvStopTime.setText(baseInfo.getStopTime());
                    tvStartTime.setText(baseInfo.getStartTime());
                }
                // A null list leaves the recycler without an adapter, and submit then returns
                // early.
                if (saleItemInfos != null) {
                    settingItem(saleItemInfos);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("moduleId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    private void settingItem(List<SaleItemInfo> streamItemInfos) {
        // Builds a fresh adapter on each load and registers this activity for both item clicks and
        // text edits; the adapter also receives the mode flag.
        problemAdapter = new ProblemAdapter(context, streamItemInfos, false, position);
        recyclerview.setAdapter(problemAdapter);
        problemAdapter.notifyDataSetChanged();
        problemAdapter.setOnItemClickListener(this);
        problemAdapter.setOnSaveEditListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(getIntent().getStringExtra(TEMPLET_NAME));
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerview, 1);
        if (!TextUtils.isEmpty(position)) {
            if (position.equals("0")) {
                llTop.setVisibility(View.GONE);
            } else {
                llTop.setVisibility(View.VISIBLE);
            }
        }
        // Builds both wheel lists in one pass: indexes below 10 get a leading zero in both lists,
        // 10 to 59 go into both, and 60 to 99 only into minutes, so fen ends with 100 entries and
        // miao with 60.
        for (int i = 0; i < 100; i++) {
            if (i < 10) {
                fen.add("0" + i);
                miao.add("0" + i);
            } else if (i < 60) {
                miao.add(i + "");
                fen.add(i + "");
            } else {
                fen.add(i + "");
            }
        }
        // Either mode loads the question list the same way.
        if (position.equals("0")) {
            settingContent();
        } else {
            settingContent();
        }
    }

    /**
     * Handles the title bar, the two time pickers, submit and the popup's replay and collapse
     * buttons; tv_again and tv_packup arrive through the listeners set in initImgPopView rather
     * than through the annotation.
     */
    @Override
    @OnClick({R.id.title_back, R.id.tv_starttime, R.id.tv_stoptime, R.id.submit, R.id.title_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.submit:
                // Completeness means every question has itemSelected set; an empty list counts as
                // incomplete.
                if (saleItemInfos == null) return;
                boolean isAllSelected;
                if (saleItemInfos.size() != 0) {
                    isAllSelected = true;
                    for (int i = 0; i < saleItemInfos.size(); i++) {
                        if (!saleItemInfos.get(i).isItemSelected()) {
                            isAllSelected = false;
                            break;
                        }
                    }
                } else {
                    isAllSelected = false;
                }
                // Outside mode "0", unanswered questions are allowed through.
                if (!position.equals("0")) {
                    isAllSelected = true;
                }
                if (isAllSelected) {
                    // Joins the entries listed from answerMaps with commas inside braces. A single
                    // entry is wrapped directly because the loop closes the brace only on the last
                    // index, and index 0 would take the first branch instead. Two entries A and B
                    // give "{" + A, then "," + B + "}", i.e. {A,B}. With no entries the string
                    // stays "{" and is turned into "{}" below.
                    String answer = "{";
                    if (CollectionsUtil.covertMapToArrayList(answerMaps).size() == 1) {
                        answer = "{" + CollectionsUtil.covertMapToArrayList(answerMaps).get(0) + "}";
                    } else {
                        for (int i = 0; i < CollectionsUtil.covertMapToArrayList(answerMaps).size(); i++) {
                            if (i == 0) {
                                answer = answer + CollectionsUtil.covertMapToArrayList(answerMaps).get(i);
                            } else if (i == CollectionsUtil.covertMapToArrayList(answerMaps).size() - 1) {
                                answer = answer + "," + CollectionsUtil.covertMapToArrayList(answerMaps).get(i) + "}";
                            } else {
                                answer = answer + "," + CollectionsUtil.covertMapToArrayList(answerMaps).get(i);
                            }
                        }
                    }
                    // Remarks are joined the same way as the answers.
                    String remark = "{";
                    if (CollectionsUtil.covertMapToArrayList(remarkrMaps).size() == 1) {
                        remark = "{" + CollectionsUtil.covertMapToArrayList(remarkrMaps).get(0) + "}";
                    } else {
                        for (int i = 0; i < CollectionsUtil.covertMapToArrayList(remarkrMaps).size(); i++) {
                            if (i == 0) {
                                remark = remark + CollectionsUtil.covertMapToArrayList(remarkrMaps).get(i);
                            } else if (i == CollectionsUtil.covertMapToArrayList(remarkrMaps).size() - 1) {
                                remark = remark + "," + CollectionsUtil.covertMapToArrayList(remarkrMaps).get(i) + "}";
                            } else {
                                remark = remark + "," + CollectionsUtil.covertMapToArrayList(remarkrMaps).get(i);
                            }
                        }
                    }
                    if (answer.equals("{")) {
                        answer = "{}";
                    }
                    if (remark.equals("{")) {
                        remark = "{}";
                    }
                    Log.i("aaa", "answer++++++++++++++++++++" + answer + "remark===" + remark);
                    // && binds tighter than ||, so the check passes either when both labels hold
                    // text other than their initial prompt texts or, regardless of the labels, in
                    // mode "0".
                    if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvStopTime.getText().toString()) && !tvStartTime.getText().toString().equals("开始时间") && !tvStopTime.getText().toString().equals("结束时间") || (position.equals("0"))) {
                        // Stop must come after start: a later minute, or the same minute with a
                        // later second; in mode "0" both branches pass. Example: start 05:30 and
                        // stop 05:45 fails the first test because 5 > 5 is false, but passes the
                        // second because 45 > 30; stop 05:30 fails both and shows the error toast.
                        if (stopfen > startfen || position.equals("0")) {
                            if (Util.isFastClick()) {
                                netCommit(answer, remark);
                            }
                        } else if (stopfen == startfen && stopmiao > startmiao || position.equals("0")) {
                            if (Util.isFastClick()) {
                                netCommit(answer, remark);
                            }
                        } else {
                            ToastUtil.showMust(context, "请正确选择开始时间和结束时间");
                        }
                    } else {
                        ToastUtil.showMust(context, "请选择开始时间和结束时间");
                    }
                } else {
                    ToastUtil.showMust(context, "还有未完成的题目，请答完后再提交");
                }
                break;
            case com.ellavik.neiquan.company.R.id.title_complete:
                // Opens the audio popup built in initImgPopView and keeps the returned window so
                // tv_packup can dismiss it.
                imgPop = PopupWindowUtil.showPopImg(context, popView, popLinear);
                break;
            case R.id.tv_starttime:
                // The minute wheel callback stores the number and keeps the string in time; the
                // second wheel callback then writes "mm:ss" into the label and switches it to the
                // dark text colour.
                AlertPickerSingleTime.Builder build1 = new AlertPickerSingleTime.Builder(this).
                        setData(fen).setData2(miao).
                        setCancelable(true).
                        setOnItemSelectListener(new AlertPickerSingleTime.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingleTime alertPickerSingleTime, boolean hasCenterView, int position, String item) {
                                startfen = Integer.valueOf(item);
                                time = item;
                            }

                            @Override
                            public void endMiaoSelect(AlertPickerSingleTime alertPickerSingleTime, boolean hasCenterView, int position, String item) {
                                startmiao = Integer.valueOf(item);
                                tvStartTime.setText(time + ":" + item);
                                tvStartTime.setTextColor(getResources().getColor(R.color.dark_black));
                            }

                        });
                build1.show();
                break;
            case R.id.tv_stoptime:
                // Mirrors the start picker but fills stopfen, stopmiao and the stop label.
                AlertPickerSingleTime.Builder build = new AlertPickerSingleTime.Builder(this).
                        setData(fen).setData2(miao).
                        setCancelable(true).
                        setOnItemSelectListener(new AlertPickerSingleTime.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerSingleTime alertPickerSingleTime, boolean hasCenterView, int position, String item) {
                                stopfen = Integer.valueOf(item);
                                time = item;
                            }

                            @Override
                            public void endMiaoSelect(AlertPickerSingleTime alertPickerSingleTime, boolean hasCenterView, int position, String item) {
                                stopmiao = Integer.valueOf(item);
                                tvStopTime.setText(time + ":" + item);
                                tvStopTime.setTextColor(getResources().getColor(R.color.dark_black));
                            }

                        });
                build.show();
                break;
            case R.id.tv_again:
                // Replay releases the current player and builds a new one from the same audioUrl.
                stop();
                initPlay();
                break;
            case R.id.tv_packup:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
        }
    }

    private void netCommit(String answer, String remark) {
        // Sends the joined answers, the remarks, both time labels and the report and module ids;
        // the remark string is passed through fastjson's toJSON and its string form is what gets
        // posted. On success it returns RESULT_OK with "result" and "position" extras to the
        // caller and closes.
        Object obj = JSONObject.toJSON(remark);
        final String finalRemork = obj.toString();
        LogUtil.i("obj=================" + obj.toString());
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/question/addallproblem.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                Intent intent = new Intent();
                intent.putExtra("result", "templet_commit_ok");
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                ToastUtil.showCompletedToast(context, "提交成功");
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("answerididi  " + answer + "\t reprotidid   " + getIntent().getStringExtra(REPORTID) + "\tmoduleid  " + getIntent().getStringExtra(DATAID));
                VolleyUtil.PostValues.put("answers", answer);
                VolleyUtil.PostValues.put("remarks", finalRemork);
                VolleyUtil.PostValues.put("startTime", tvStartTime.getText().toString());
                VolleyUtil.PostValues.put("stopTime", tvStopTime.getText().toString());
                VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(REPORTID));
                return VolleyUtil.PostValues.put("mooduleId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    public static void startIntent(Context context, String dataid, String reportID, String templetName, int requestCode, String relevanceRecordingId, String position) {
        // Starts this screen for a result; context must be an Activity because of the cast, and
        // the result arrives from the setResult in netCommit.
        Intent intent = new Intent(context, ProblemActivity.class);
        intent.putExtra(REPORTID, reportID);
        intent.putExtra(DATAID, dataid);
        intent.putExtra("relevanceRecordingId", relevanceRecordingId);
        intent.putExtra(TEMPLET_NAME, templetName);
        intent.putExtra("position", position);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onItemClick(View view, int position, int itempos) {
        Log.i("aaa", "itempos++++++++++++" + itempos);
        SaleItemInfo info = saleItemInfos.get(position);
        if ("1".equals(info.getType())) {//单选
            info.setUanswer("" + itempos);
            info.setItemSelected(true);
        } else if ("2".equals(info.getType())) {//多选
            if (info.getUanswer().contains("" + itempos)) {
                if (info.getUanswer().endsWith("" + itempos)) {
                    info.setUanswer(info.getUanswer().replace("" + itempos, ""));
                } else {
                    info.setUanswer(info.getUanswer().replace(itempos + ",", ""));
                }
            } else {
                info.setUanswer(ValidatorUtil.isEmptyIgnoreBlank(info.getUanswer()) ? itempos + "" : info.getUanswer() + "," + itempos);
            }
            // Removes a trailing comma left when the last of two values is dropped: "1,3" minus 3
            // becomes "1," and is cut to "1".
            if (info.getUanswer().length() == 2) {
                info.setUanswer(info.getUanswer().substring(0, 1));
            }
            LogUtil.i("uanswer====" + info.getUanswer());
            // A multi-choice question counts as answered only while at least one option remains.
            if (!ValidatorUtil.isEmptyIgnoreBlank(info.getUanswer())) {
                info.setItemSelected(true);
            } else {
                info.setItemSelected(false);
            }
        }
        problemAdapter.notifyItemChanged(position);
        answerMaps.put(info.getDataId(), "\"" + info.getDataId() + "\"" + ":" + "\"" + info.getUanswer() + "\"");
    }

    private void initImgPopView() {
        // Inflates the audio popup once and keeps references to its views; it must run before
        // setSeekBarListener and initPlay, which use seekBar and ivPlay.
        popView = getLayoutInflater().inflate(com.ellavik.neiquan.company.R.layout.popup_audio, null);
        tvCurrent = (TextView) popView.findViewById(R.id.current);
        tvTotal = (TextView) popView.findViewById(R.id.total);
        tvAgain = (TextView) popView.findViewById(R.id.tv_again);
        tvPackUp = (TextView) popView.findViewById(R.id.tv_packup);
        seekBar = (SeekBar) popView.findViewById(R.id.seekbar);
        ivPlay = (ImageView) popView.findViewById(R.id.play);
        tvAgain.setOnClickListener(this);
        tvPackUp.setOnClickListener(this);
    }

    @Override
    public void saveEdit(EditText editText, int position, String content, String type) {
        LogUtil.i("texttexttexttextisisiactivity " + position + "----" + content + "type====" + type);
        if (type.equals("uanswer")) {
            saleItemInfos.get(position).setUanswer(content);
            if ("0".equals(saleItemInfos.get(position).getType())) {
                if (ValidatorUtil.isEmptyIgnoreBlank(content)) {
                    saleItemInfos.get(position).setItemSelected(false);
                    answerMaps.remove(saleItemInfos.get(position).getDataId());
                } else {
                    saleItemInfos.get(position).setItemSelected(true);
                    content = saleItemInfos.get(position).getUanswer().replaceAll("\"", "“");
                    answerMaps.put(saleItemInfos.get(position).getDataId(), "\"" + saleItemInfos.get(position).getDataId() + "\"" + ":" + "\"" + content + "\"");
                }
            }
        } else {
            saleItemInfos.get(position).setRemark(content);
            content = saleItemInfos.get(position).getRemark().replaceAll("\"", "“");
            remarkrMaps.put(saleItemInfos.get(position).getDataId(), "\"" + saleItemInfos.get(position).getDataId() + "\"" + ":" + "\"" + content + "\"");
        }
    }

    private void netDes() {
        // Fetches the details for relevanceRecordingId and uses their content as the audio source
        // passed to initPlay.
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                audioUrl = baseInfo.getDetails().getContent();
                initPlay();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", relevanceRecordingId);
            }
        });
    }


    public void initPlay() {
        // Creates a new player, begins asynchronous preparation so onPrepared fires later, and
        // installs the play button handler; an IOException from setDataSource is only printed,
        // leaving the player unprepared.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audioUrl);//音频路径
            mPlayer.prepareAsync();//异步准备，真正播放准备工作
            mPlayer.setOnPreparedListener(this);//设置准备监听
        } catch (IOException e) {
            e.printStackTrace();
        }
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Pausing clears isStart first, or the next handler tick would call start
                    // again. Starting only sets isStart and shows a spinning loading icon;
                    // playback itself begins in mHandler once the player is prepared.
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();
                        } else {
                            isStart = true;
                            // The rotation covers 3,600,000 degrees in 20,000,000 ms, i.e. 180
                            // degrees per second or one turn every two seconds, repeated until
                            // mHandler clears it.
                            RotateAnimation rotateAnimation = new RotateAnimation(0f, 3600000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(20000000);
                            rotateAnimation.setInterpolator(new LinearInterpolator());
                            rotateAnimation.setRepeatCount(Animation.INFINITE);
                            rotateAnimation.setRepeatMode(Animation.RESTART);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(rotateAnimation);
                            // Kicks off the one-second tick loop in mHandler.
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * @desc: 暂停播放
     */
    public void setPause() {
        // Only acts while playing, so a paused or unprepared player keeps its current icon.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }


    /**
     * @desc:结束播放
     */
    public void stop() {
        // Releases the player and nulls the field; the null ends the mHandler loop at its next
        // tick and makes the play button and seek bar ignore input.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses when leaving the foreground and clears isStart so the tick loop does not resume
        // playback while hidden.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                isStart = false;
                setPause();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here also ends the handler loop, which only reschedules while mPlayer is
        // non-null.
        stop();
    }


    /**
     * Runs about once per second on the thread that created the activity. While prepared, it
     * starts playback if the user asked for it, repeating start each tick while isStart holds, and
     * swaps the spinner for the playing icon; then it mirrors the position into the seek bar and
     * current-time label. It reschedules itself as long as a player exists.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                if (isTrue) {
                    if (isStart) {
                        mPlayer.start();
                        ivPlay.clearAnimation();
                        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                    }
                    int currentPosition = mPlayer.getCurrentPosition();
                    seekBar.setProgress(currentPosition);
                    String s = formatTime(currentPosition);
                    tvCurrent.setText(s);
                }
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * @desc:SeekBar的监听
     */
    public void setSeekBarListener() {
        // Seeks only on user drags, where b is true; the handler's own setProgress calls arrive
        // with b false, so they do not feed back into seekTo. Progress is in milliseconds because
        // onPrepared sets the maximum to the duration.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (mPlayer != null && b) {
                    mPlayer.seekTo(i);//装载进度
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Marks the player ready for mHandler, sizes the seek bar to the duration in milliseconds
        // and shows that duration as minutes:seconds.
        isTrue = true;
        int duration = mPlayer.getDuration();
        String s = formatTime(duration);
        tvTotal.setText(s);
        seekBar.setMax(duration);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

    }

    public static String formatTime(int time) {
        // Converts milliseconds to m:ss, truncating to whole seconds; minutes are neither padded
        // nor capped at 60. Examples: 75000 gives 75 seconds, so "1:15"; 65000 gives "1:05";
        // 3,725,000 gives "62:05".
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        if (seconds < 10) {
            return totalSeconds / 60 + ":0" + seconds;
        } else {
            return totalSeconds / 60 + ":" + seconds;
        }
    }

}
