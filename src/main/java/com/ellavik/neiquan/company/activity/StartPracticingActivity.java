/*
 * Runs one step of a spoken practice scene: it shows one item of a scene content list, plays its
 * prompt, then a short tone, then records the user's answer. The prompt is either a server audio
 * URL played by MediaPlayer or cloud text-to-speech of the item's text, and both completion
 * callbacks call playSound, whose ringtoneHandler polling calls doNext to start AudioRecorder.
 * Position 0 fetches the list in postHead and stores it in MyApplication, and later positions read
 * it from there. A Runnable posts one tick per second to handler, which counts oldTime against the
 * item's countDown. Recording ends on a tap, after 50 quiet audio chunks in a row, or when time
 * runs out; each path stores the first WAV path and item metadata in MyApplication lists, adds
 * oldTime to zongTime and relaunches this activity for position + 1, or opens
 * FinishExerciseActivity after the last item.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.HmsUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.recoder.AudioRecorder;
import com.ellavik.neiquan.company.util.recoder.FileUtils;
import com.ellavik.neiquan.company.util.recoder.RecordStreamListener;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;
import com.ellavik.neiquan.company.widget.MultistageProgress;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始练习场景
 */
public class StartPracticingActivity extends BaseActivity implements Runnable, MultistageProgress.OnProgressChangeListener, RecordStreamListener {
    static final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * Minimum AudioRecord buffer size in bytes for 8 kHz mono 16-bit PCM, computed once when the
     * class loads.
     */
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.progressBar)
    MultistageProgress tbTime;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_tishi)
    ImageView ivTishi;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_huashu)
    TextView tvHuaShu;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.voicLine)
    VoiceLineView voiceLineView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_pb1)
    TextView tvTime;
    @BindView(R.id.rl_jindu)
    RelativeLayout rlJindu;
    @BindView(R.id.src_tv)
    ScrollView scrollView;
    private Context context = this;
    private String id;
    /**
     * Index of the current item in the scene list; 0 means the list must still be fetched by
     * postHead, larger values read the list already held by MyApplication.
     */
    private int position;
    private MediaRecorder mMediaRecorder;
    private File file;
    private AudioRecorder audioRecorder;
    private MediaPlayer player = null;
    private SpeechSynthesizer mTts;
    /**
     * Keeps run's tick loop going and gates recordOfByte's end checks; cleared by every path that
     * ends the step, so the end logic runs once.
     */
    private boolean isAlive = true;
    private List<PracticeTemplateInfo.Info> sceneContentList = new ArrayList<>();
    /**
     * Seconds counted by handler for this item; it is also reported as audioTime and added to
     * zongTime when the step ends.
     */
    private int oldTime = 0;
    private double db;
    /**
     * Count of consecutive recorder chunks quieter than 30; any louder chunk resets it to zero.
     */
    private int nordb = 0;
    private String title;
    private boolean isTitleViblit = false;
    /**
     * Number of ticks received so far, used only to delay counting on the first item.
     */
    private int tishi = 0;
    /**
     * Receives the once-per-second message from run on the main thread and advances the countdown
     * text and progress bar.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            tishi++;
            // On the first item the timer thread starts as soon as the list loads, so ticks 1 and
            // 2 are ignored and the tip icon stays up for about two seconds before counting
            // begins.
            if (position == 0) {
                if (tishi > 2) {
                    ivTishi.setVisibility(View.GONE);
                    oldTime++;
                    LogUtil.i("oldTime===" + oldTime);
                    tvTime.setText(time - oldTime + "s");
                    // Guard keeps the division below from running when time is 0 (oldTime is at
                    // least 1 here) and stops updating once the countdown is used up.
                    if (oldTime < time) {
                        DecimalFormat df2 = new DecimalFormat("######0");   //四舍五入
                        // Integer division happens before formatting, e.g. time 60 and oldTime 15
                        // give (45 * 100) / 60 = 75, so the bar is set to 100 - 75 = 25.
                        String matr2 = df2.format(((time - oldTime) * 100) / time);
                        tbTime.setProgress(100 - Integer.valueOf(matr2));
                    }
                }

            } else {

                ivTishi.setVisibility(View.GONE);
                oldTime++;
                LogUtil.i("oldTime===" + oldTime);
                tvTime.setText(time - oldTime + "s");
                if (oldTime < time) {
                    DecimalFormat df2 = new DecimalFormat("######0");   //四舍五入
                    String matr2 = df2.format(((time - oldTime) * 100) / time);
                    tbTime.setProgress(100 - Integer.valueOf(matr2));
                }
            }


        }
    };
    /**
     * Running total of practiced seconds across all items; it arrives through the "time" extra and
     * is passed on to the next step or to FinishExerciseActivity.
     */
    private int zongTime = 0;
    /**
     * Set when the newbie guide shows a page; postHead then skips automatic prompt playback,
     * because the guide's last button starts it instead.
     */
    private boolean isFarst = false;
    /**
     * One color per progress segment; the two outer segments share a color so the middle window
     * stands out.
     */
    private int[] DEF_COLORS = new int[]{
            Color.parseColor("#4b7ba4"), Color.parseColor("#5b96c8"),
            Color.parseColor("#4b7ba4")
    };
    /**
     * Text-to-speech callbacks; only completion matters, since it is what moves the step from
     * prompt to recording.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {//开始播放

        }

        @Override
        public void onSpeakPaused() {//暂停播放
        }

        @Override
        public void onSpeakProgress(int arg0, int arg1, int arg2) {//播放进度
        }

        @Override
        public void onSpeakResumed() {//恢复播放
        }

        @Override
        public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
        }

        @Override
        public void onCompleted(SpeechError error) {//播放完成
            // Same sequence as the MediaPlayer completion in initPlay: show the voice line, play
            // the tone, then reveal the end-recording hint and progress row.
            voiceLineView.setVisibility(View.VISIBLE);
            playSound();

            tvOver.setText("点击波纹结束录音");
            rlJindu.setVisibility(View.VISIBLE);
            tvOver.setVisibility(View.VISIBLE);


        }

        @Override
        public void onEvent(int what, int arg1, int arg2, Bundle bundle) {
        }
    };
    /**
     * Countdown length in seconds for the current item, parsed from its countDown field.
     */
    private int time;

    /**
     * All values travel as strings; onCreate parses position and time with Integer.valueOf, so
     * both must be numeric, and context must be an Activity because of the cast.
     */
    public static void startIntent(Context context, String id, String position, String title, String time) {
        Intent intent = new Intent(context, StartPracticingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Static so the tone object outlives the activity instance; playSound replaces it on each
     * call.
     */
    private static Ringtone ringtone;

    Handler ringtoneHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Polls the tone: message 1 keeps re-posting itself until the tone stops, then doNext
        // starts recording.
        ringtoneHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 1) {
                    // isplay starts true, so only the first finished tone triggers doNext;
                    // afterwards message 1 keeps re-posting without calling doNext again until
                    // onDestroy clears the queue.
                    if (isplay == true) {

                        if (!ringtone.isPlaying()) {
                            isplay = false;
                            doNext();
                        } else {
                            // Re-posted with no delay, so the check repeats as fast as the main
                            // looper runs.
                            ringtoneHandler.sendEmptyMessage(1);
                        }
                    } else {
                        ringtoneHandler.sendEmptyMessage(1);
                    }
                }

            }

        };
        // Keeps the screen awake for the whole practice step so recording is not interrupted by
        // the display timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_startpracticing);
        SpeechUtility.createUtility(this, "appid=" + "YOUR_APP_ID");
        ButterKnife.bind(this);
        // Empties the application-wide file lists so this step starts with no PCM, WAV or
        // synthesized audio from earlier steps.
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
        MyApplication.getIntance().jiqifileList.clear();
        MyApplication.delete(ProjectUtil.getClassName(context));
        id = getIntent().getStringExtra("id");
        // Throws NumberFormatException if the extra is missing or not a number.
        position = Integer.valueOf(getIntent().getStringExtra("position"));
        title = getIntent().getStringExtra("title");
        zongTime = Integer.valueOf(getIntent().getStringExtra("time"));
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        rlTitle.setVisibility(View.GONE);
        tvHuaShu.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Shared recorder instance; onClick later sets this field to null so the end paths stop
        // touching it.
        audioRecorder = AudioRecorder.getInstance();
        // Later items reuse the list stored by the first step instead of fetching it again.
        if (position > 0) {
            sceneContentList = MyApplication.getIntance().sceneContentList;
            // If position is past the end, the views stay blank and no prompt plays, so recording
            // never starts.
            if (position < sceneContentList.size()) {

                tvContent.setText(sceneContentList.get(position).title);
                tvContent.setText(sceneContentList.get(position).contents);
                tvTime.setText(sceneContentList.get(position).countDown + "s");
                time = Integer.valueOf(sceneContentList.get(position).countDown);
                tvTitle.setText(sceneContentList.get(position).title);
                tvHuaShu.setText(sceneContentList.get(position).sceneTemplate);
                tvTishi.setText(sceneContentList.get(position).sceneTips);
                tvTishi.setVisibility(View.VISIBLE);
                // The segmented bar needs start, stop and countDown; if any is empty a fixed
                // 50/0/50 split is used.
                if (!TextUtils.isEmpty(sceneContentList.get(position).specifiedTimeStop) && !TextUtils.isEmpty(sceneContentList.get(position).specifiedTimeStart) && !TextUtils.isEmpty(sceneContentList.get(position).countDown)) {

                    int fiestTiem = Integer.valueOf(sceneContentList.get(position).specifiedTimeStart);
                    int endTime = Integer.valueOf(sceneContentList.get(position).specifiedTimeStop);
                    int zhongTime = Integer.valueOf(sceneContentList.get(position).countDown);
                    // A zero countDown skips setting segments, avoiding division by zero.
                    if (!(zhongTime == 0)) {
                        // Example: start 10, stop 20, countDown 60 give pp = 1000 / 60 = 16, pp1 =
                        // 4000 / 60 = 66 and the last segment 1000 / 60 = 16, so integer division
                        // can leave the total under 100.
                        int pp = ((endTime - fiestTiem) * 100) / zhongTime;
                        int pp1 = (zhongTime - endTime != 0) ? ((zhongTime - endTime) * 100) / zhongTime : 0;

                        // Segment order is time after stop, the stop-minus-start window, then time
                        // before start.
                        float[] progress = new float[]{pp1, pp, fiestTiem * 100 / zhongTime};
                        tbTime.setProgressBaiFen(progress, DEF_COLORS);

                    }

                } else {
                    float[] progress = new float[]{50, 0, 50};
                    tbTime.setProgressBaiFen(progress, DEF_COLORS);
                }

                // A server audio URL is preferred; without one the item text is read by
                // text-to-speech.
                if (!TextUtils.isEmpty(sceneContentList.get(position).systemAudioUrl)) {
                    initPlay(sceneContentList.get(position).systemAudioUrl);
                } else {
                    speechText(sceneContentList.get(position).contents);
                }


            }
        } else {
            // The first item has no list yet, so it is loaded from the server and the views are
            // filled in the callback.
            postHead();
        }
        RequestOptions option = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The avatar matches the chosen voice: "xiaoyan" gets one image and any other value the
        // other.
        if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
            Glide.with(context).load(R.mipmap.xiaohui).apply(option).into(ivGif);
        } else {
            Glide.with(context).load(R.mipmap.xiaozhi).apply(option).into(ivGif);
        }
        tbTime.setProgressChangeListener(this);
        // The two-page guide runs unless the "yindao" preference is exactly "0".
        if (TextUtils.isEmpty(MyApplication.spUtil.get("yindao")) || !MyApplication.spUtil.get("yindao").equals("0")) {
            // Empty click handler for the highlighted area; dismissal goes through each page's own
            // button.
            HighlightOptions options = new HighlightOptions.Builder().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }).build();

            // Second guide page, highlighting the end-recording text; its button is what starts
            // the first prompt when the guide is shown.
            final GuidePage guidePage2 = GuidePage.newInstance()
                    .addHighLightWithOptions(tvOver, options)
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                        @Override
                        public void onLayoutInflated(View view, final Controller controller) {
                            TextView tv_iknow = (TextView) view.findViewById(R.id.tv_Iknow);
                            tv_iknow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    controller.remove();
                                    // Clears the guide flag and starts item 0's prompt here,
                                    // because postHead skipped it while the guide was up.
                                    isFarst = false;
                                    if (sceneContentList != null && sceneContentList.size() > 0) {
                                        if (!TextUtils.isEmpty(sceneContentList.get(0).systemAudioUrl)) {
                                            String inetUrl = sceneContentList.get(0).systemAudioUrl;

                                            initPlay(inetUrl);

                                        } else {

                                            speechText(sceneContentList.get(0).contents);
                                        }
                                    }


                                }
                            });
                        }
                    })
                    .setLayoutRes(R.layout.popup_yindao4_1);


            // First guide page, highlighting the progress bar; its button shows the second page
            // under its own label.
            GuidePage guidePage = GuidePage.newInstance()
                    .addHighLightWithOptions(tbTime, options)
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                        @Override
                        public void onLayoutInflated(View view, final Controller controller) {
                            TextView tv_iknow = (TextView) view.findViewById(R.id.tv_Iknow);
                            tv_iknow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    controller.remove();
                                    NewbieGuide.with(StartPracticingActivity.this)
                                            .setLabel("guide4_1")
                                            .alwaysShow(false)
                                            .addGuidePage(guidePage2)
                                            .show();

                                }
                            });
                        }
                    })
                    .setLayoutRes(R.layout.popup_yindao4);


            NewbieGuide.with(this)
                    .setLabel("guide4")
                    .alwaysShow(false)
                    .setOnPageChangedListener(new OnPageChangedListener() {
                        @Override
                        public void onPageChanged(int page) {

                            // Any page shown marks the guide as active so postHead leaves playback
                            // to the guide.
                            isFarst = true;
                        }
                    })
                    .addGuidePage(guidePage)
                    .show();


        }

    }

    /**
     * Handles every clickable view: back, the tip/script toggle, the avatar's title toggle, and
     * ending the recording from either the voice line or the hint text.
     */
    @OnClick({R.id.title_back, R.id.tv_over, R.id.iv_gif, R.id.tv_tishi, R.id.tv_huashu, R.id.voicLine, R.id.iv_tishi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finsh();
                break;
            // Tapping the script switches back to the tip; the tip and the script area are shown
            // one at a time.
            case R.id.tv_huashu:
                tvTishi.setVisibility(View.VISIBLE);
                tvHuaShu.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);

                break;
            case R.id.tv_tishi:
                ivTishi.setVisibility(View.GONE);
                tvTishi.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                tvHuaShu.setVisibility(View.VISIBLE);
                break;

            // Toggles the hidden title bar and records its state in isTitleViblit.
            case R.id.iv_gif:
                if (!isTitleViblit) {
                    rlTitle.setVisibility(View.VISIBLE);
                    isTitleViblit = true;
                } else {
                    rlTitle.setVisibility(View.GONE);
                    isTitleViblit = false;
                }


                break;
            case R.id.voicLine:
            case R.id.tv_over:
                // The end-recording branch runs only when Util.isFastClick() returns true.
                if (Util.isFastClick()) {
                    // Stops run's tick loop and keeps recordOfByte from ending the step a second
                    // time.
                    isAlive = false;
                    if (audioRecorder != null) {
                        audioRecorder.stopRecord(context);
                        releaseRecorder();
                        try {
                            // Pauses the main thread half a second between stopping the recorder
                            // and reading the WAV list.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }


                        // Only the first WAV file is stored; with none, the step still advances
                        // without a stored answer.
                        if (FileUtils.getWavFiles().size() > 0) {
                            File file = FileUtils.getWavFiles().get(0);
                            String asbPath = file.getAbsolutePath();
                            netSoundtoAliyun(asbPath);
                        }
                    }
                    audioRecorder = null;
                    // The time spent on this item is added before it is handed to the next step.
                    zongTime = zongTime + oldTime;
                    // More items remain: relaunch this activity for the next index, otherwise open
                    // the summary screen marked "1".
                    if (position + 1 < sceneContentList.size()) {
                        startIntent(context, id, "" + (position + 1), title, "" + zongTime);
                        finsh2();
                    } else {
                        FinishExerciseActivity.startIntent(context, id, title, "" + zongTime, "1");
                        finsh2();
                    }
                }

                break;
        }
    }

    /**
     * One-shot latch read by ringtoneHandler so the tone triggers doNext only once.
     */
    boolean isplay = true;

    /**
     * Drives the recorder by its status: a fresh recorder gets a timestamp-named file and starts,
     * a running one pauses, and any other state resumes.
     */
    public void doNext() {

        if (audioRecorder != null) {
            try {

                if (audioRecorder != null && (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");

                    String name = sdf.format(new Date());
                    audioRecorder.createDefaultAudio(name);
                    audioRecorder.startRecord(this);
                    // Item 0's timer thread was already started by postHead, so only later items
                    // start one here.
                    if (position != 0) {
                        new Thread(this).start();
                    }
                } else if (audioRecorder != null && (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START)) {
                    HmsUtil.getInstance().stopHms();

                    audioRecorder.pauseRecord();
                } else {
                    audioRecorder.startRecord(this);
                    if (position != 0) {
                        new Thread(this).start();
                    }
                }

            } catch (IllegalStateException e) {
                LogUtil.i("IllegalStateException :" + e.getMessage());
            }
        }


    }

    /**
     * Stops every audio source this step may own: tick loop, recorder, tone polling, MediaPlayer
     * and the synthesizer.
     */
    @Override
    protected void onDestroy() {

        isAlive = false;
        if (audioRecorder != null) {
            audioRecorder.stopRecord(context);
        }
        releaseRecorder();
        // Removes the self-reposting tone check so it stops with the activity.
        ringtoneHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
            mTts = null;
        }

        super.onDestroy();
    }

    /**
     * Timer thread: posts one tick per second to handler until isAlive is cleared; the tick work
     * runs on the main thread.
     */
    @Override
    public void run() {
        while (isAlive) {
            handler.sendEmptyMessage(0);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Back goes through the same confirmation as the title back button.
     */
    @Override
    public void onBackPressed() {
        finsh();
    }

    /**
     * Asks before leaving because quitting mid-exercise does not keep the practice record; cancel
     * does nothing.
     */
    private void finsh() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("现在退出不保存练习记录，确定要退出练习吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Same MyApplication.delete call onCreate makes, before closing.
                        MyApplication.delete(ProjectUtil.getClassName(context));
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    /**
     * Closes without asking; used when moving to the next item or to the summary.
     */
    private void finsh2() {


        finish();
    }

    /**
     * Fetches the scene's item list for the first step, sending the scene id and a voice type
     * picked from the saved voice.
     */
    public void postHead() {
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("sceneTitleId", id);
        // "xiaoyan" maps to "2", "xiaofeng" to "1", no saved voice to "2"; any other value sends
        // no voiceType.
        if (MyApplication.spUtil.get("xiao") != null) {
            if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {

                map.put("voiceType", "2");
            } else if (MyApplication.spUtil.get("xiao").equals("xiaofeng")) {
                map.put("voiceType", "1");
            }

        } else {
            map.put("voiceType", "2");
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);


        try {
            // The map is turned into JSON by Gson and then wrapped in a JSONObject for the Volley
            // request.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/aiTopic/sceneInfoList.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String json) {


                        LogUtil.i("post请求成功" + json);

                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        PracticeTemplateInfo type = gson.fromJson(json,
                                PracticeTemplateInfo.class);

                        // Only code "0" fills the screen; any other code just closes the loading
                        // dialog and leaves the step idle.
                        String code = type.code;
                        if (code.equals("0")) {
                            // Clears answers and items from any earlier run before the new list is
                            // stored.
                            MyApplication.getIntance().submitLuYin.clear();
                            MyApplication.getIntance().submitContent.clear();
                            MyApplication.getIntance().sceneContentList.clear();
                            sceneContentList = type.response.sceneContentList;
                            title = type.response.sceneTitleInfo.title;
                            String introduction = type.response.sceneTitleInfo.introduction;

                            // Stored globally so later steps, which get only an index, can read
                            // the same items.
                            MyApplication.getIntance().sceneContentList = sceneContentList;
                            if (sceneContentList != null && sceneContentList.size() > 0) {
                                tvTitle.setText(sceneContentList.get(0).title);
                                tvContent.setText(sceneContentList.get(0).title);

                                tvContent.setText(sceneContentList.get(0).contents);
                                tvTime.setText(sceneContentList.get(0).countDown + "s");
                                time = Integer.valueOf(sceneContentList.get(0).countDown);

                                tvHuaShu.setText(sceneContentList.get(0).sceneTemplate);
                                tvTishi.setText(sceneContentList.get(0).sceneTips);
                                tvTishi.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(sceneContentList.get(0).specifiedTimeStop) && !TextUtils.isEmpty(sceneContentList.get(0).specifiedTimeStart) && !TextUtils.isEmpty(sceneContentList.get(0).countDown)) {
                                    int fiestTiem = Integer.valueOf(sceneContentList.get(0).specifiedTimeStart);
                                    int endTime = Integer.valueOf(sceneContentList.get(0).specifiedTimeStop);
                                    int zhongTime = Integer.valueOf(sceneContentList.get(0).countDown);
                                    if (!(zhongTime == 0)) {
                                        int pp = ((endTime - fiestTiem) * 100) / zhongTime;
                                        int pp1 = (zhongTime - endTime != 0) ? ((zhongTime - endTime) * 100) / zhongTime : 0;

                                        float[] progress = new float[]{pp1, pp, fiestTiem * 100 / zhongTime};
                                        tbTime.setProgressBaiFen(progress, DEF_COLORS);

                                    }

                                } else {
                                    float[] progress = new float[]{50, 0, 50};
                                    tbTime.setProgressBaiFen(progress, DEF_COLORS);
                                }

                                // Skipped while the guide is active; its final button plays item 0
                                // instead.
                                if (!isFarst) {
                                    if (!TextUtils.isEmpty(sceneContentList.get(0).systemAudioUrl)) {
                                        String inetUrl = sceneContentList.get(0).systemAudioUrl;
                                        initPlay(inetUrl);

                                    } else {

                                        speechText(sceneContentList.get(0).contents);
                                    }
                                }
                                ivTishi.setVisibility(View.VISIBLE);
                                // Starts the tick thread at once for item 0; handler ignores the
                                // first two ticks.
                                new Thread(StartPracticingActivity.this).start();
                            }


                        }

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stores the answer locally: the WAV path and a metadata record for the current item go into
     * the application's submission lists.
     */
    private void netSoundtoAliyun(String asbPath) {


        // The path is added even when the scene list is empty, in which case no metadata record is
        // added.
        MyApplication.getIntance().submitLuYin.add(asbPath);

        PracticeTemplateInfo.Info content = new PracticeTemplateInfo.Info();
        if (sceneContentList != null && sceneContentList.size() > 0) {
            content.topicId = sceneContentList.get(position).topicId;
            // The counted seconds are stored as the answer length.
            content.audioTime = oldTime + "";
            content.sceneContentTitle = sceneContentList.get(position).title;
            content.topicTitle = sceneContentList.get(position).contents;
            content.systemAudioUrl = sceneContentList.get(position).systemAudioUrl;
            content.sceneCategoryId = sceneContentList.get(position).sceneCategoryId;
            MyApplication.getIntance().submitContent.add(content);
        }
    }


    /**
     * Releases the MediaRecorder field if set and nulls it so a repeat call does nothing.
     */
    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Reads text with a fresh cloud synthesizer, replacing any earlier one, and also saves the
     * synthesized audio to a temporary PCM file.
     */
    private void speechText(String contents) {
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        mTts = SpeechSynthesizer.createSynthesizer(context, null);

        // The voice name comes from the same "xiao" preference that chooses the avatar and
        // voiceType.
        mTts.setParameter(SpeechConstant.VOICE_NAME, MyApplication.spUtil.get("xiao"));

        mTts.setParameter(SpeechConstant.SPEED, "40");//设置语速
        mTts.setParameter(SpeechConstant.VOLUME, "80");//设置音量
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");

        String name = sdf.format(new Date());

        // Reset so a failed createTempFile leaves no path from an earlier call.
        file = null;

        try {
            // createTempFile adds random characters between the timestamp prefix and ".pcm", so
            // names stay distinct.
            file = File.createTempFile(name, ".pcm", MyApplication.getIntance().PCM_FILE);


        } catch (IOException e) {
            e.printStackTrace();
        }
        //设置合成音频保存路径
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, file.getPath());

        // The synthesized file is tracked with the list onCreate clears at the start of each step.
        MyApplication.getIntance().jiqifileList.add(file);

        mTts.startSpeaking(contents, mSynListener);
    }

    /**
     * Plays a prompt URL: any earlier player is released, the data source is set and prepared on a
     * worker thread, and playback starts once prepared.
     */
    public void initPlay(final String audioUrl) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();

        // setDataSource and prepareAsync run off the main thread so network setup does not block
        // the UI.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // With no WAV files the URL is checked for emptiness first; otherwise it is
                    // used as is.
                    if (FileUtils.getWavFiles().size() == 0) {
                        if (!TextUtils.isEmpty(audioUrl)) {
                            player.setDataSource(audioUrl);
                            player.prepareAsync();
                        }
                    } else {
                        // 设置数据源
                        player.setDataSource(audioUrl);
                        // 进行缓冲
                        player.prepareAsync();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }.start();
        // Prepared: start playback, then register the completion step that begins recording.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {


                LogUtil.i("durcation  " + player.getDuration());
                // 开始播放
                mp.start();
                try {
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The player is released on completion so onDestroy and the next
                            // initPlay find it null.
                            player.release();
                            player = null;

                            voiceLineView.setVisibility(View.VISIBLE);
                            playSound();

                            tvOver.setText("点击波纹结束录音");
                            rlJindu.setVisibility(View.VISIBLE);
                            tvOver.setVisibility(View.VISIBLE);
                        }
                    });

                } catch (Exception e) {
                    LogUtil.i("播放失败");

                }

            }

        });
    }


    /**
     * Progress bar changes need no handling here.
     */
    @Override
    public void onProgressChange(float progress, int changedByUser) {

    }

    /**
     * Called by the recorder with each audio chunk and its level; it drives the voice line and
     * ends the step on sustained silence or when time is up.
     */
    @Override
    public void recordOfByte(byte[] data, int begin, int end, int db) {

        voiceLineView.setVolume(db);

        // Chunks under 30 add to the silence count; any louder chunk restarts it.
        if (db < 30) {
            nordb++;
        } else {
            nordb = 0;
        }

        // Both end checks need a live recorder and isAlive, so once one path runs the rest are
        // skipped.
        if (audioRecorder != null && isAlive) {

            // Exactly 50 quiet chunks in a row end the step as if the user had tapped to finish.
            if (nordb == 50) {
                if (audioRecorder != null) {
                    audioRecorder.stopRecord(context);
                    isAlive = false;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Unlike onClick, this path reads the first WAV file without checking the list
                    // size.
                    File file = FileUtils.getWavFiles().get(0);
                    String asbPath = file.getAbsolutePath();
                    netSoundtoAliyun(asbPath);

                }
                // Same hand-off as the tap path: add the time, then open the next item or the
                // summary.
                zongTime = zongTime + oldTime;
                if (position + 1 < sceneContentList.size()) {
                    startIntent(context, id, "" + (position + 1), title, "" + zongTime);
                    finsh2();
                } else {
                    FinishExerciseActivity.startIntent(context, id, title, "" + zongTime, "1");
                    finsh2();
                }
            } else {
                // Time is up when the counted seconds reach the item's countDown; ends the step
                // the same way as silence.
                if (oldTime >= time) {
                    if (audioRecorder != null) {
                        audioRecorder.stopRecord(context);
                        isAlive = false;
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        File file = FileUtils.getWavFiles().get(0);
                        String asbPath = file.getAbsolutePath();
                        netSoundtoAliyun(asbPath);

                    }
                    zongTime = zongTime + oldTime;
                    if (position + 1 < sceneContentList.size()) {
                        startIntent(context, id, "" + (position + 1), title, "" + zongTime);
                        finsh2();
                    } else {
                        FinishExerciseActivity.startIntent(context, id, title, "" + zongTime, "1");
                        finsh2();
                    }
                }


            }


        }


    }

    /**
     * 播放提示音
     */

    public void playSound() {

        // Builds an android.resource URI for the bundled tone in res/raw so RingtoneManager can
        // load it.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.icon_luyingwancheng);
        // Replaces the shared static tone; ringtoneHandler checks this object to know when it has
        // finished.
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
        ringtone.play();
        // Starts polling; once the tone stops, doNext begins recording.
        ringtoneHandler.sendEmptyMessage(1);


    }
}
