/*
 * Runs one round of a spoken practice dialogue: fetch the round's prompt from the server, play it,
 * record and transcribe the user's answer, then hand off to the next round or to the finish
 * screen. The first round (position 0) asks with postHead and resets the session kept in
 * MyApplication; later rounds use postNew and re-send the counters carried in the intent. The
 * prompt plays from audioUrl through MediaPlayer, or through the iFlytek synthesizer when no URL
 * is given. A ringtone cue then plays, messageHandler polls until it stops, and initSpeachtoText
 * starts recognition into a PCM file. Once speech begins, a background thread sends one tick per
 * second to handler, which counts down; timeout, end of speech or a tap then call stopPracticing
 * exactly once, guarded by isDestory.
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
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.carlos.voiceline.mylibrary.VoiceLineView;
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
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.recoder.FileUtils;
import com.ellavik.neiquan.company.util.recoder.PcmToWav;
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

public class StartPracticingAiActivity extends BaseActivity implements Runnable {
    @BindView(R.id.voicLine)
    VoiceLineView voiceLineView;
    static final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * Computed once when the class loads, for mono 16-bit PCM at SAMPLE_RATE_IN_HZ.
     * AudioRecord.getMinBufferSize returns a negative error code if the device does not support
     * that configuration.
     */
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Shows the seconds left in the round, updated on each tick.
     */
    @BindView(R.id.tv_pb1)
    TextView tvTime;
    /**
     * Fill grows with elapsed time; setProgressBaiFen sets its coloured segments from each server
     * response.
     */
    @BindView(R.id.progressBar)
    MultistageProgress tbTime;
    @BindView(R.id.tv_over)
    TextView tvOver;//完成
    @BindView(R.id.rl_jindu)
    RelativeLayout rlJindu;//完成进度
    @BindView(R.id.tv_huashu)
    TextView tvHuaShu;//话术
    @BindView(R.id.tv_tishi)
    TextView tvTishi;//提示
    @BindView(R.id.iv_tishi)
    ImageView ivTishi;//提示
    @BindView(R.id.src_tv)
    ScrollView scrollView;//滚动话术
    @BindView(R.id.iv_gif)
    ImageView ivGif;//gif头像
    /**
     * Used as the Context for Glide, dialogs, loading indicators and intents.
     */
    private Context context = this;
    /**
     * Set only when the response carries audioUrl; stored as systemAudio in the round record.
     */
    private String audio;//语音地址
    private String id;//类型Id
    /**
     * Round index parsed from the intent. 0 selects postHead and a two-tick delay before the
     * countdown; above 0 selects postNew.
     */
    private int position;//位置
    private String title;//标题
    private String optionId;
    /**
     * Countdown length in seconds for this round. It is 60 in the first round; later rounds take
     * countDown from the response, or 60 when it is absent.
     */
    private int time;//录音时间
    private MediaPlayer player = null;
    private SpeechSynthesizer mTts;
    /**
     * Keeps both the tick thread in run() and timeRunable going; cleared by stopPracticing and
     * onDestroy.
     */
    private boolean isAlive = true;
    /**
     * Seconds elapsed in this round. It drives the remaining-time label, is stored as
     * userAudioTime and is added to zongTime at the end.
     */
    private int oldTime = 0;//计算的时间
    private int nordb = 0;
    /**
     * Tracks whether rlTitle is visible, so a tap on the avatar can toggle it.
     */
    private boolean isTitleViblit = false;
    /**
     * Counts every tick received, including the ones the first round ignores.
     */
    private int tishi = 0;
    /**
     * Created on the main thread, so UI updates are safe from ticks posted by the background run()
     * loop. Each message is one elapsed second. Example with time 60: after 15 counted ticks,
     * remaining 45, 45*100/60 = 75, progress 100-75 = 25.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tishi++;
            // In the first round the first two ticks only raise tishi; counting starts on the
            // third tick.
            if (position == 0) {
                if (tishi > 2) {
                    ivTishi.setVisibility(View.GONE);
                    oldTime = oldTime + 1;
                    tvTime.setText(time - oldTime + "s");
                    if (oldTime < time) {
                        // The value passed in is already an int from integer division. The pattern
                        // has no fraction digits, so format gives back the same whole number, and
                        // valueOf parses it.
                        DecimalFormat decimalFormat = new DecimalFormat("######0");
                        tbTime.setProgress(100 - Integer.valueOf(decimalFormat.format((time - oldTime) * 100 / time)));
                    } else {
                        // isDestory is shared with onEndOfSpeech and the tap handler, so whichever
                        // path comes first ends the round and the others do nothing.
                        if (!isDestory) {
                            isDestory = true;
                            stopPracticing();
                        }
                    }
                }

            } else {
                // Later rounds hide the hint and count from the very first tick.
                ivTishi.setVisibility(View.GONE);
                oldTime = oldTime + 1;
                tvTime.setText(time - oldTime + "s");
                if (oldTime < time) {
                    DecimalFormat decimalFormat = new DecimalFormat("######0");
                    tbTime.setProgress(100 - Integer.valueOf(decimalFormat.format((time - oldTime) * 100 / time)));
                } else {
                    if (!isDestory) {
                        isDestory = true;
                        stopPracticing();
                    }
                }
            }
        }
    };
    /**
     * Running total of seconds across rounds. It is seeded from the intent's "time", grows by
     * oldTime in stopPracticing and is forwarded to the next round or the finish screen.
     */
    private int zongTime = 0;
    /**
     * Gates prompt playback in both response handlers; while it is false, every successful
     * response plays the prompt.
     */
    private boolean isFarst = false;
    /**
     * Concatenated recognizer text for this round. It is sent to the next round as "content" and
     * stored as resultContent.
     */
    private String userContent = "";
    /**
     * The value "11" sends the flow to FinishExerciseActivity, both after the prompt finishes and
     * in stopPracticing.
     */
    private String currentReplyType;//是否直接跳转结束(不需要录音)
    private String normalFlowNum;//正常应对数量
    private String reasonableNum;//合理性应对数量
    private String dissentFlowNum;//异议应对数量
    private String unidentifiedFrequency;//未识别次数
    private String flowId;//流程id
    private String stageId;//阶段id
    /**
     * Incremented once per stretch of 37 consecutive quiet volume callbacks; copied into the
     * current flow entry as a string.
     */
    private int pauseNum = 0;//静默时间

    /**
     * Average loud-volume value, scaled in netSoundtoAliyun. It keeps its previous value when no
     * loud samples were collected.
     */
    private int decibel = 0;//分贝
    private String lastFlowType;//位置
    private String normalSceneId;//模拟场景id
    private String dissentSceneId;//异议场景id
    private String currentFlowType;//最后一个结束

    private String mp3File = "";
    /**
     * Set when onPause or finsh interrupts playback or recognition, so onResume or the dialog's
     * cancel button knows to resume playback or refetch the round.
     */
    private boolean isPause = false;

    /**
     * One-shot guard: the first caller sets it and runs stopPracticing, and later timer,
     * speech-end or tap events skip it.
     */
    private boolean isDestory = false;//销毁

    private double db;//当前声音


    /**
     * Passed with every segment array to setProgressBaiFen, in the order given by the comment
     * below.
     */
    private int[] DEF_COLORS = new int[]{
            // 进度色 提示色 背景色
            Color.parseColor("#4b7ba4"), Color.parseColor("#5b96c8"), Color.parseColor("#4b7ba4")};

    //合成
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //开始播放
        public void onSpeakBegin() {
        }

        //暂停播放
        public void onSpeakPaused() {
        }

        //恢复播放
        public void onSpeakResumed() {
        }

        //合成回调事件
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }

        //缓冲进度回调
        public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
        }

        //进度回调
        public void onSpeakProgress(int arg0, int arg1, int arg2) {
        }

        //合成结束回调
        public void onCompleted(SpeechError error) {
            // After the synthesized prompt ends, the waveform and the end-recording hint are
            // shown, and playSound starts the cue that leads to recognition.
            voiceLineView.setVisibility(View.VISIBLE);
            playSound();
            tvOver.setText("点击波纹结束录音");
            rlJindu.setVisibility(View.VISIBLE);
            tvOver.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Polls the ringtone by re-posting what=1 to itself with no delay. When isplay is true and the
     * ringtone has stopped, it clears isplay and starts recognition without re-posting, so
     * recognition starts once per cue.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (isplay) {
                    if (!ringtone.isPlaying()) {
                        isplay = false;
                        initSpeachtoText();
                    } else {
                        messageHandler.sendEmptyMessage(1);
                    }
                } else {
                    // A message that arrives while isplay is false is re-queued until playSound
                    // sets isplay again.
                    messageHandler.sendEmptyMessage(1);
                }
            }
        }
    };
    /**
     * True from playSound until the polling in messageHandler sees the cue finish.
     */
    private boolean isplay = true;
    /**
     * Static, so it is shared by every instance of this activity; playSound replaces it on each
     * call.
     */
    private static Ringtone ringtone;//通知播放

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen awake for the whole round, since recording and the countdown run
        // without touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_startaipracticing);
        // Initializes the iFlytek SDK before any recognizer or synthesizer is created in this
        // activity.
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        ButterKnife.bind(this);
        // Runs on every round, because each round is a new instance, so these application-wide
        // file lists only hold the current round's files.
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
        MyApplication.getIntance().jiqifileList.clear();
        MyApplication.delete(ProjectUtil.getClassName(context));
        id = getIntent().getStringExtra("id");
        // Integer.valueOf throws NumberFormatException if the extra is missing or not numeric.
        // startIntent and stopPracticing both put position and time as strings.
        position = Integer.valueOf(getIntent().getStringExtra("position"));
        title = getIntent().getStringExtra("title");
        zongTime = Integer.valueOf(getIntent().getStringExtra("time"));
        initView();
        // Called directly rather than posted, so the first 1000 ms step is counted immediately;
        // after that it reschedules itself on mhandle every second.
        timeRunable.run();
    }

    /**
     * Hides the title bar, makes the progress bar visible, makes the script scrollable, starts the
     * request that matches the round, and loads the avatar for the stored voice.
     */
    protected void initView() {
        super.initView();
        rlTitle.setVisibility(View.GONE);
        tbTime.setVisibility(View.VISIBLE);
        tvHuaShu.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (position > 0) {//二轮模拟房
            // Later rounds re-send the previous round's recognized text and counters exactly as
            // they were put into the intent.
            postNew(getIntent().getStringExtra("content"), getIntent().getStringExtra("normalFlowNum")//正常应对数据
                    , getIntent().getStringExtra("dissentFlowNum")//异议数量
                    , getIntent().getStringExtra("unidentifiedFrequency")//未识别数量
                    , getIntent().getStringExtra("currentFlowId")//流程id
                    , getIntent().getStringExtra("currentFlowType")//当前是否结束
                    , getIntent().getStringExtra("lastFlowType")//位置
                    , getIntent().getStringExtra("normalSceneId")//模拟场景id
                    , getIntent().getStringExtra("dissentSceneId"));//异议场景id
        } else {
            postHead();
        }
        //进入页面大头像
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Written as a constant-first equals, so a missing "xiao" value falls through to the other
        // avatar instead of throwing.
        if ("xiaoyan".equals(MyApplication.spUtil.get("xiao"))) {
            Glide.with(context).load(R.mipmap.xiaohui_up).apply(requestOptions).into(ivGif);
        } else {
            Glide.with(context).load(R.mipmap.xiaozhi_up).apply(requestOptions).into(ivGif);
        }
    }


    @OnClick({2131822311, 2131822310, 2131821279, 2131822305, 2131822306, 2131822309, 2131822312})
    public void onClick(View view) {
        // The back icon asks for confirmation; the avatar toggles the title bar; the hint and the
        // script text swap which of them is shown; the finish label and the waveform both end the
        // round.
        switch (view.getId()) {
            case R.id.title_back:
                finsh();
                break;
            case R.id.iv_gif:
                if (!isTitleViblit) {
                    rlTitle.setVisibility(View.VISIBLE);
                    isTitleViblit = true;
                } else {
                    rlTitle.setVisibility(View.GONE);
                    isTitleViblit = false;
                }
                break;
            case R.id.tv_tishi:
                ivTishi.setVisibility(View.GONE);
                tvTishi.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                tvHuaShu.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_huashu:
                tvTishi.setVisibility(View.VISIBLE);
                tvHuaShu.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                break;
            case R.id.tv_over:
            case R.id.voicLine:
                // Requires Util.isFastClick() to be true, the guard to be unset and a recognizer
                // to exist, so taps before recognition starts are ignored.
                if (Util.isFastClick() && !isDestory && mIat != null) {
                    isDestory = true;
                    stopPracticing();
                }
                break;
            default:
                break;
        }
    }

    //结束次轮模拟
    public void stopPracticing() {
        // Cancels recognition, then calls stopListening on the same recognizer. If no recognizer
        // was ever created, this method only stops the timers and adds the elapsed time; no next
        // screen is opened.
        if (mIat != null) {
            //取消识别回调
            mIat.cancel();
        }
        isAlive = false;
        // Example: an intent "time" of 45 and 20 seconds used this round give 65, which is passed
        // on as "time".
        zongTime = zongTime + oldTime;
        if (mIat != null) {
            //此方法非取消识别，而是通知sdk音频输入结束，等待结果
            mIat.stopListening();
            // Each round records a single PCM file (url), which is wrapped as a WAV named after
            // fileName. The last entry in FileUtils.getWavFiles() is then taken as this round's
            // WAV.
            List<String> pcmList = new ArrayList<>();
            pcmList.add(url);
            if (PcmToWav.mergePCMFilesToWAVFile(pcmList, fileName)) {
                try {
                    // Blocks the calling thread for 500 ms before the WAV list is read.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //记录本轮录音信息
                netSoundtoAliyun(FileUtils.getWavFiles().get(FileUtils.getWavFiles().size() - 1).getAbsolutePath());
            }
            // "11" ends the exercise. Any other value opens a fresh instance for the next round.
            if (!currentReplyType.equals("11")) {
                // Every carried value is turned into a string with "" +, so a field that was never
                // set reaches the next round as the text "null".
                Intent intent = new Intent(StartPracticingAiActivity.this.context, StartPracticingAiActivity.class);
                intent.putExtra("id", id);
                // Next round's index. Any value above 0 makes the new instance use postNew.
                intent.putExtra("position", "" + (position + 1));
                intent.putExtra("title", title);
                intent.putExtra("time", "" + zongTime);
                intent.putExtra("normalFlowNum", "" + normalFlowNum);
                intent.putExtra("dissentFlowNum", "" + dissentFlowNum);
                intent.putExtra("unidentifiedFrequency", "" + unidentifiedFrequency);
                intent.putExtra("currentFlowId", "" + flowId);
                intent.putExtra("stageId", "" + stageId);
                intent.putExtra("currentFlowType", "" + currentFlowType);
                intent.putExtra("lastFlowType", "" + lastFlowType);
                intent.putExtra("normalSceneId", "" + normalSceneId);
                intent.putExtra("dissentSceneId", "" + dissentSceneId);
                intent.putExtra("content", "" + userContent);
                startActivity(intent);
                // Closes this round without the confirmation dialog, so only the new round's
                // screen stays on the back stack.
                finsh2();
            } else {
                FinishExerciseActivity.startIntent(StartPracticingAiActivity.this.context, id, title, "" + zongTime, "2");
                finsh2();
            }
        }
    }

    /**
     * Starts the activity; context must be an Activity because of the cast. Both position and time
     * must parse as ints, and position "0" selects the first-round request.
     */
    public static void startIntent(Context context, String id, String position, String title, String time) {
        Intent intent = new Intent(context, StartPracticingAiActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops both tick loops, releases the prompt player, cancels recognition, destroys the
        // synthesizer and releases any recorder.
        isAlive = false;
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (mIat != null) {
            mIat.cancel();
        }
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
            mTts = null;
        }
        releaseRecorder();
        super.onDestroy();
    }

    /**
     * Started from onBeginOfSpeech, so the countdown begins when the recognizer detects speech. It
     * sends one tick per second until isAlive becomes false.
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

    @Override
    public void onBackPressed() {
        finsh();
    }

    /**
     * Pauses whatever is active (the prompt player, otherwise the recognizer) before asking.
     * Confirming leaves without saving. Cancelling resumes a paused player, or refetches the round
     * if recognition was cancelled, because a cancelled recognizer cannot continue.
     */
    private void finsh() {
        if (player != null && player.isPlaying()) {
            player.pause();
            isPause = true;
        } else if (mIat != null) {
            mIat.cancel();
            isPause = true;
        }
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage
                ("现在退出不保存练习记录，确定要退出练习吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MyApplication.delete(ProjectUtil.getClassName(context));
                finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The player still exists and is idle, so the prompt was paused mid-way and is
                // started again.
                if (player != null && !player.isPlaying()) {
                    if (isPause) {
                        player.start();
                        isPause = false;
                    }
                } else {
                    // Recognition was cancelled; refetching replays the prompt and restarts the
                    // cue-and-record chain.
                    if (isPause) {
                        isPause = false;
                        if (position > 0) {//二轮模拟房
                            postNew(getIntent().getStringExtra("content"), getIntent().getStringExtra("normalFlowNum")//正常应对数据
                                    , getIntent().getStringExtra("dissentFlowNum")//异议数量
                                    , getIntent().getStringExtra("unidentifiedFrequency")//未识别数量
                                    , getIntent().getStringExtra("currentFlowId")//流程id
                                    , getIntent().getStringExtra("currentFlowType")//当前是否结束
                                    , getIntent().getStringExtra("lastFlowType")//位置
                                    , getIntent().getStringExtra("normalSceneId")//模拟场景id
                                    , getIntent().getStringExtra("dissentSceneId"));//异议场景id
                        } else {
                            postHead();
                        }
                    }
                }
            }
        }).create().show();
    }

    /**
     * Plain finish with no dialog, used when moving on to the next screen.
     */
    private void finsh2() {
        finish();
    }

    /**
     * First-round request. It sends stageId from the intent id and a voiceType: "2" for the stored
     * voice xiaoyan, "1" for xiaofeng or when no voice is stored, and no voiceType for any other
     * name.
     */
    public void postHead() {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("stageId", id);//模拟房间类型Id
        if (MyApplication.spUtil.get("xiao") != null) {
            if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
                map.put("voiceType", "2");
            } else if (MyApplication.spUtil.get("xiao").equals("xiaofeng")) {
                map.put("voiceType", "1");
            }
        } else {
            map.put("voiceType", "1");
        }
        Gson gson = new Gson();
        // The map goes through a Gson string to the JSONObject that VolleyUtil.postJsonLis takes.
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = "http://practice.example/telephone-operator/analogTopic/flowAnalogInfo.do";
        VolleyUtil.postJsonLis(context, URL, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                DialogUtil.dismissLoading();
                // Only code "0" is acted on. Any other code just closes the loading indicator and
                // leaves the screen empty.
                PracticeTemplateInfo ptf = new Gson().fromJson(response, PracticeTemplateInfo.class);
                if (ptf.code.equals("0")) {
                    // The first round starts a new session: it clears the submit lists, the
                    // accumulated time and the moni record.
                    MyApplication.getIntance().submitLuYin.clear();
                    MyApplication.getIntance().submitContent.clear();
                    MyApplication.getIntance().sceneContentList.clear();
                    MyApplication.getIntance().time = 0;
                    if (MyApplication.getIntance().moni != null && MyApplication.getIntance().moni.flowList != null) {
                        MyApplication.getIntance().moni.flowList.clear();
                    }
                    MyApplication.getIntance().moni = null;
                    MyApplication.getIntance().moni = new PracticeTemplateInfo.Info();
                    tvTitle.setText(ptf.response.title);
                    tvContent.setText(ptf.response.openingWords);
                    // The first round always lasts 60 seconds, whatever countDown says; countDown
                    // only shapes the bar segments.
                    tvTime.setText(60 + "s");
                    time = 60;
                    currentReplyType = ptf.response.currentReplyType;
                    flowId = ptf.response.currentFlowId;
                    normalFlowNum = ptf.response.normalFlowNum;
                    reasonableNum = ptf.response.reasonableNum;
                    dissentFlowNum = ptf.response.dissentFlowNum;
                    unidentifiedFrequency = ptf.response.unidentifiedFrequency;
                    stageId = ptf.response.stageId;
                    lastFlowType = ptf.response.lastFlowType;
                    normalSceneId = ptf.response.normalSceneId;
                    dissentSceneId = ptf.response.dissentSceneId;
                    currentFlowType = ptf.response.currentFlowType;
                    optionId = ptf.response.optionId;
                    // A non-empty audioUrl plays through MediaPlayer; otherwise openingWords is
                    // spoken by the synthesizer. Either path ends by playing the cue.
                    if (!isFarst) {
                        if (!TextUtils.isEmpty(ptf.response.audioUrl)) {
                            audio = ptf.response.audioUrl;
                            initPlay(audio);
                        } else {
                            speechText(ptf.response.openingWords);
                        }
                    }
                    // If any of the three timing fields is missing, the bar falls back to {100, 0,
                    // 100}.
                    if (TextUtils.isEmpty(ptf.response.specifiedTimeStop)
                            || TextUtils.isEmpty(ptf.response.specifiedTimeStart)
                            || TextUtils.isEmpty(ptf.response.countDown)
                            ) {
                        float[] value = {100, 0, 100};
                        tbTime.setProgressBaiFen(value, DEF_COLORS);
                    } else {
                        int start = Integer.valueOf(ptf.response.specifiedTimeStart);
                        int stop = Integer.valueOf(ptf.response.specifiedTimeStop);
                        int countDown = Integer.valueOf(ptf.response.countDown);
                        // A countDown of 0 skips the segment setup, which avoids dividing by zero.
                        if (countDown != 0) {
                            // Percentages use integer division. Example: start 10, stop 40,
                            // countDown 60 gives zhong 30*100/60 = 50, back 20*100/60 = 33 and
                            // fore 10*100/60 = 16, so the segments are {33, 50, 16}.
                            int zhong = ((stop - start) * 100) / countDown;
                            int back;
                            if (countDown - stop != 0) {
                                back = ((countDown - stop) * 100) / countDown;
                            } else {
                                back = 0;
                            }
                            int fore = (start * 100) / countDown;
                            float value[] = {back, zhong, fore};
                            tbTime.setProgressBaiFen(value, DEF_COLORS);
                        }
                    }
                    // At most one entry is added: the loop appends the current flow at the first
                    // entry whose flowId differs, then returns from the callback.
                    if (MyApplication.getIntance().moni.flowList != null && MyApplication.getIntance().moni.flowList.size() > 0) {
                        for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                            if (!MyApplication.getIntance().moni.flowList.get(i).flowId.equals(ptf.response.currentFlowId)) {
                                PracticeTemplateInfo.Info stage = new PracticeTemplateInfo.Info();
                                stage.flowId = ptf.response.currentFlowId;
                                MyApplication.getIntance().moni.flowList.add(stage);
                                return;
                            }
                        }
                    } else {
                        // With no flows yet, moni becomes a stage-level Info with stageId, holding
                        // one flow entry for the current flow. Calling add without a null check
                        // requires a new Info to create flowList itself.
                        PracticeTemplateInfo.Info stage = new PracticeTemplateInfo.Info();
                        stage.stageId = ptf.response.stageId;
                        PracticeTemplateInfo.Info stage2 = new PracticeTemplateInfo.Info();
                        stage2.flowId = ptf.response.currentFlowId;
                        MyApplication.getIntance().moni = stage;
                        MyApplication.getIntance().moni.flowList.add(stage2);
                    }
                }
            }
        });
    }

    /**
     * Request for later rounds. It carries the previous round's recognized text and counters, with
     * the same voiceType rule as postHead.
     */
    public void postNew(String userContent, String normalFlowNum, String dissentFlowNum, String unidentifiedFrequency, String currentFlowId, String currentFlowType, String lastFlowType, String normalSceneId, String dissentSceneId) {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("stageId", id);//模拟房间类型Id
        map.put("content", userContent);
        if (MyApplication.spUtil.get("xiao") != null) {
            if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
                map.put("voiceType", "2");
            } else if (MyApplication.spUtil.get("xiao").equals("xiaofeng")) {
                map.put("voiceType", "1");
            }
        } else {
            map.put("voiceType", "1");
        }
        map.put("normalFlowNum", normalFlowNum);
        map.put("dissentFlowNum", dissentFlowNum);
        map.put("unidentifiedFrequency", unidentifiedFrequency);
        map.put("currentFlowId", currentFlowId);
        map.put("currentFlowType", currentFlowType);
        map.put("lastFlowType", lastFlowType);

        map.put("normalSceneId", normalSceneId);//模拟场景id
        map.put("dissentSceneId", dissentSceneId);//异议场景id
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = "http://practice.example/telephone-operator/analogTopic/flowAnalogInfo.do";//模拟流程
        VolleyUtil.postJsonLis(context, URL, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo ptf = new Gson().fromJson(response, PracticeTemplateInfo.class);
                // Unlike postHead, this keeps moni and the accumulated time, so the session's flow
                // list grows round by round.
                if (ptf.code.equals("0")) {
                    MyApplication.getIntance().submitLuYin.clear();
                    MyApplication.getIntance().submitContent.clear();
                    MyApplication.getIntance().sceneContentList.clear();
                    tvTitle.setText(ptf.response.title);
                    tvContent.setText(ptf.response.openingWords);
                    // A present countDown sets both the length and the label (shown without the
                    // "s" suffix).
                    if (!TextUtils.isEmpty(ptf.response.countDown)) {
                        tvTime.setText(ptf.response.countDown);
                        time = Integer.valueOf(ptf.response.countDown);
                        if (TextUtils.isEmpty(ptf.response.specifiedTimeStop)
                                || TextUtils.isEmpty(ptf.response.specifiedTimeStart)
                                || TextUtils.isEmpty(ptf.response.countDown)
                                ) {
                            float[] value = {100, 0, 100};
                            tbTime.setProgressBaiFen(value, DEF_COLORS);
                        } else {
                            int start = Integer.valueOf(ptf.response.specifiedTimeStart);
                            int stop = Integer.valueOf(ptf.response.specifiedTimeStop);
                            int countDown = Integer.valueOf(ptf.response.countDown);
                            if (countDown != 0) {
                                int zhong = ((stop - start) * 100) / countDown;
                                int back;
                                if (countDown - stop != 0) {
                                    back = ((countDown - stop) * 100) / countDown;
                                } else {
                                    back = 0;
                                }
                                int fore = (start * 100) / countDown;
                                float value[] = {back, zhong, fore};
                                tbTime.setProgressBaiFen(value, DEF_COLORS);
                            }
                        }
                    } else {
                        // Without countDown the round lasts 60 seconds. Fixed segment values are
                        // used when both start and stop are present; otherwise the plain fallback
                        // is used.
                        tvTime.setText("60");
                        time = 60;
                        if (TextUtils.isEmpty(ptf.response.specifiedTimeStop)
                                || TextUtils.isEmpty(ptf.response.specifiedTimeStart)
                                ) {
                            float[] value = {100, 0, 100};
                            tbTime.setProgressBaiFen(value, DEF_COLORS);
                        } else {
                            float[] value = {0, 142, 540};
                            tbTime.setProgressBaiFen(value, DEF_COLORS);
                        }
                    }
                    currentReplyType = ptf.response.currentReplyType;
                    flowId = ptf.response.currentFlowId;
                    StartPracticingAiActivity.this.normalFlowNum = ptf.response.normalFlowNum;
                    StartPracticingAiActivity.this.dissentFlowNum = ptf.response.dissentFlowNum;
                    StartPracticingAiActivity.this.unidentifiedFrequency = ptf.response.unidentifiedFrequency;
                    stageId = ptf.response.stageId;
                    StartPracticingAiActivity.this.lastFlowType = ptf.response.lastFlowType;
                    StartPracticingAiActivity.this.normalSceneId = ptf.response.normalSceneId;
                    StartPracticingAiActivity.this.dissentSceneId = ptf.response.dissentSceneId;
                    StartPracticingAiActivity.this.currentFlowType = ptf.response.currentFlowType;
                    optionId = ptf.response.optionId;
                    if (!isFarst) {
                        if (!TextUtils.isEmpty(ptf.response.audioUrl)) {
                            audio = ptf.response.audioUrl;
                            initPlay(audio);
                        } else {
                            speechText(ptf.response.openingWords);
                        }
                    }
                    // A flow entry is appended only when the last entry's flowId differs from the
                    // current one. Example: last "F1" and current "F1" adds nothing, while current
                    // "F2" adds an entry.
                    if (MyApplication.getIntance().moni.flowList != null && MyApplication.getIntance().moni.flowList.size() > 0) {
                        if (!MyApplication.getIntance().moni.flowList.get(MyApplication.getIntance().moni.flowList.size() - 1).flowId.equals(ptf.response.currentFlowId)) {
                            PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
                            info.flowId = ptf.response.currentFlowId;
                            MyApplication.getIntance().moni.flowList.add(info);
                        }
                    } else {
                        PracticeTemplateInfo.Info stage = new PracticeTemplateInfo.Info();
                        stage.stageId = ptf.response.stageId;
                        PracticeTemplateInfo.Info stage2 = new PracticeTemplateInfo.Info();
                        stage2.flowId = ptf.response.currentFlowId;
                        MyApplication.getIntance().moni = stage;
                        MyApplication.getIntance().moni.flowList.add(stage2);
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
     * Stores this round locally. Every flow entry whose flowId matches the current flowId gets a
     * new content record and updated pause, volume and counter fields.
     */
    private void netSoundtoAliyun(String audioPath) {
        if (MyApplication.getIntance().moni.flowList != null && MyApplication.getIntance().moni.flowList.size() > 0) {
            for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                if (MyApplication.getIntance().moni.flowList.get(i).flowId.equals(flowId)) {
                    PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
                    info.resultContent = userContent;//用户内容
                    info.title = "" + title;//标题
                    info.content = tvContent.getText().toString();//系统
                    info.systemAudio = audio;//系统音频
                    info.userAudio = audioPath;//用户语音
                    info.userAudioTime = "" + oldTime;//时间
                    info.optionId = "" + optionId;//是否跳转
                    info.isReasonable = "";//是否合理性
                    MyApplication.getIntance().moni.flowList.get(i).pauseNum = "" + pauseNum;
                    // Appends this round's loud-volume samples to the entry, so the average covers
                    // every round recorded in that flow.
                    MyApplication.getIntance().moni.flowList.get(i).integerList.addAll(integerList);
                    if (MyApplication.getIntance().moni.flowList.get(i).integerList != null && MyApplication.getIntance().moni.flowList.get(i).integerList.size() > 0) {
                        int sum = 0;
                        for (int j = 0; j < MyApplication.getIntance().moni.flowList.get(i).integerList.size(); j++) {
                            sum = sum + MyApplication.getIntance().moni.flowList.get(i).integerList.get(j);
                        }
                        // Average volume times 100, divided by 30. Example: samples 10, 20 and 30
                        // give a sum of 60; 6000/3 = 2000, and 2000/30 = 66.
                        decibel = sum * 100 / MyApplication.getIntance().moni.flowList.get(i).integerList.size() / 30;
                    }
                    MyApplication.getIntance().moni.flowList.get(i).dissentFlowNum = dissentFlowNum;
                    MyApplication.getIntance().moni.flowList.get(i).normalFlowNum = normalFlowNum;
                    MyApplication.getIntance().moni.flowList.get(i).reasonableNum = "" + reasonableNum;
                    MyApplication.getIntance().moni.flowList.get(i).decibel = "" + decibel;
                    MyApplication.getIntance().moni.flowList.get(i).contentList.add(info);
                }
            }
        }
    }

    //录音
    private File file;
    private String fileName;

    /**
     * Clearing the reference after release makes a second call do nothing.
     */
    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Replaces any previous synthesizer, then speaks openingWords with the stored voice, speed 40
     * and volume 80 on the cloud engine. The synthesized audio is saved to a temp .mp3, and
     * onCompleted in mSynListener continues the round.
     */
    private void speechText(String openingWords) {
        // 1.创建SpeechSynthesizer对象,第二个可以传null或者InitListener()对象
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        mTts = SpeechSynthesizer.createSynthesizer(context, null);
        // 2.合成参数设置，详见《科大讯飞MSC API手册(Android)》SpeechSynthesizer类
        mTts.setParameter(SpeechConstant.VOICE_NAME, MyApplication.spUtil.get("xiao"));//设置发音人
        mTts.setParameter(SpeechConstant.SPEED, "40");// 设置语速
        mTts.setParameter(SpeechConstant.VOLUME, "80");// 设置音量，范围 0~100
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
        // hh is the 12-hour clock. createTempFile adds random characters to the prefix, so the
        // names stay distinct anyway.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
        String format = simpleDateFormat.format(new Date());
        file = null;
        try {
            file = File.createTempFile(format, ".mp3", MyApplication.getIntance().PCM_FILE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MyApplication.getIntance().pcmfileList.add(file);
        // Makes the SDK save the synthesized audio to this file while it speaks.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, file.getPath());
        MyApplication.getIntance().jiqifileList.add(file);
        // 3.开始合成,参数1- 需要合成的文本； 参数2-合成监听器
        mTts.startSpeaking(openingWords, mSynListener);
    }

    /**
     * Replaces any previous player. setDataSource and prepareAsync run on a worker thread, and
     * onPrepared starts playback. On completion the player is released, and then either the round
     * is stored and the finish screen opens ("11"), or the cue plays before recording.
     */
    public void initPlay(String play_url) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // When WAV files already exist, the URL is set without the emptiness check
                    // that the other branch applies.
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(play_url);
                        player.prepareAsync();//同步转异步
                    } else {
                        if (!TextUtils.isEmpty(play_url)) {
                            player.setDataSource(play_url);
                            player.prepareAsync();
                            LogUtil.i("play_url======  " + play_url);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//异步回调
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " + player.getDuration());
                mp.start();
                try {
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (player != null) {
                                player.release();
                                player = null;
                                //系统播放完毕
                                if (currentReplyType.equals("11")) {
                                    // An empty path is stored because no user recording happens in
                                    // an ending round.
                                    netSoundtoAliyun("");
                                    //跳转结束代码
                                    FinishExerciseActivity.startIntent(StartPracticingAiActivity.this.context, id, title, "" + zongTime, "2");
                                    finsh2();
                                } else {
                                    playSound();
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                    LogUtil.i("播放失败");
                }
            }
        });
    }

    /**
     * Plays the bundled ringnotice sound and starts the polling in messageHandler, which starts
     * recognition once the sound ends.
     */
    public void playSound() {
        Uri notification = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ringnotice);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
        ringtone.play();
        isplay = true;
        messageHandler.sendEmptyMessage(1);
    }

    //语音转化文字
    private SpeechRecognizer mIat;
    private String url;

    /**
     * If createRecognizer returns null, mIat stays null; taps are then ignored and stopPracticing
     * will not navigate.
     */
    private void initSpeachtoText() {
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        if (mIat == null) {
            // 创建单例失败
            return;
        }
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");  // 设置语言
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");// 设置语言区域

        // Front-endpoint timeout in milliseconds, the counterpart of VAD_EOS below.
        mIat.setParameter(SpeechConstant.VAD_BOS, "2000");

        mIat.setParameter(SpeechConstant.VAD_EOS, "2000"); //后端点超时，即讲话结束后，静默2s语音识别中断
        mIat.setParameter(SpeechConstant.SAMPLE_RATE, "16000");
        //使用pcm格式，pcm格式可以实时返回音量大小
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
        // The same timestamp later names the WAV that stopPracticing creates from this round's
        // PCM.
        fileName = simpleDateFormat.format(new Date());
        File file = null;
        try {
            file = File.createTempFile(fileName, ".pcm", MyApplication.getIntance().PCM_FILE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Kept so stopPracticing can convert this exact PCM file.
        url = file.getAbsolutePath();
        MyApplication.getIntance().pcmfileList.add(file);
        LogUtil.i("position==" + position + "file===" + file);
        // Makes the recognizer write the captured audio to the temp file while it listens.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, file.getAbsolutePath());
        mIat.startListening(recognizerListener);
    }

    /**
     * Counts consecutive callbacks with volume below 2; reset by any louder callback.
     */
    private int dbint = 0;
    /**
     * Volume values of 2 or more from this round, averaged into decibel by netSoundtoAliyun.
     */
    private List<Integer> integerList = new ArrayList<>();
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // Scales the SDK volume by 5 for the waveform view.
            voiceLineView.setVolume(i * 5);
            if (i < 2) {
                dbint++;
                // The test is for exactly 37, so a quiet stretch counts one pause however long it
                // lasts; a loud sample resets the run.
                if (dbint == 37) {
                    pauseNum++;
                }
            } else {
                integerList.add(i);
                dbint = 0;
            }
        }

        @Override
        public void onBeginOfSpeech() {
            Log.e("tag", "onBeginOfSpeech开始录音 ");
            // Each detected speech start launches the per-second tick thread, which then runs
            // until isAlive is cleared.
            new Thread(StartPracticingAiActivity.this).start();
            voiceLineView.setVisibility(View.VISIBLE);
            tvOver.setText("点击波纹结束录音");
            rlJindu.setVisibility(View.VISIBLE);
            tvOver.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEndOfSpeech() {
            Log.e("tag", "onEndOfSpeech结束录音 " + currentReplyType + "position===" + position + "url====" + url);
            //停止识别
            if (!isDestory) {
                isDestory = true;
                stopPracticing();
            }
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            Log.e("tag", "onResult");
            // Only non-final results are appended; the text of the final callback is not added.
            if (!isLast) {
                String s = parseVoice(recognizerResult.getResultString());
                userContent = userContent + s;
                Log.e("tag", "onResult" + s + "content====" + userContent);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            Log.e("tag", "onError==" + speechError.toString());
            // Retry refetches the current round, which replays the prompt and restarts recording.
            // Exit leaves without saving.
            new AlertDialog.Builder(StartPracticingAiActivity.this).setTitle("温馨提示")
                    .setMessage("音频识别出现了点小问题，点击重试重新开始本轮对话")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (position > 0) {
                                String string = getIntent().getStringExtra("content");
                                postNew(string, getIntent().getStringExtra("normalFlowNum")//正常应对数据
                                        , getIntent().getStringExtra("dissentFlowNum")//异议数量
                                        , getIntent().getStringExtra("unidentifiedFrequency")//未识别数量
                                        , getIntent().getStringExtra("currentFlowId")//流程id
                                        , getIntent().getStringExtra("currentFlowType")//当前是否结束
                                        , getIntent().getStringExtra("lastFlowType")//位置
                                        , getIntent().getStringExtra("normalSceneId")//模拟场景id
                                        , getIntent().getStringExtra("dissentSceneId"));//异议场景id
                            } else {
                                postHead();
                            }
                        }
                    }).setNegativeButton("退出练习", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyApplication.delete(ProjectUtil.getClassName(context));
                    finish();
                }
            }).create().show();
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            Log.e("tag", "onResult");
        }
    };

    //把用户的识别语音语句转化成JsonBean类
    public String parseVoice(String resultstring) {
        Gson gson = new Gson();
        Voice voice = gson.fromJson(resultstring, Voice.class);
        StringBuffer sb = new StringBuffer();
        ArrayList<Voice.WSBean> ws = voice.ws;
        for (Voice.WSBean wsBean : ws) {
            String word = wsBean.cw.get(0).w;//提取第一个结果
            sb.append(word);
        }
        return sb.toString();
    }

    /**
     * Failure only shows the error code; recognition is not retried here.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.e("tag", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(StartPracticingAiActivity.this, "初始化失败，错误码：" + code, Toast.LENGTH_LONG).show();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Adds 1000 ms per second on the main thread while isAlive is true. The first run after
     * isAlive clears adds the total to MyApplication's time and stops rescheduling.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            if (isAlive) {
                currentSecond += 1000;
                Long.valueOf(currentSecond);
                mhandle.postDelayed(this, 1000);
            } else {
                MyApplication.getIntance().time = MyApplication.getIntance().time + currentSecond;
            }
        }
    };
    private Handler mhandle = new Handler();
    /**
     * Milliseconds counted by timeRunable since onCreate, in steps of 1000.
     */
    private long currentSecond = 0;

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.pause();
            isPause = true;
        } else if (mIat != null) {
            mIat.cancel();
            isPause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null && !player.isPlaying()) {
            if (isPause) {
                player.start();
                isPause = false;
            }
        } else {
            // A cancelled recognition cannot continue, so the round is fetched again and restarts
            // from its prompt.
            if (isPause) {
                isPause = false;
                if (position > 0) {
                    postNew(getIntent().getStringExtra("content"), getIntent().getStringExtra("normalFlowNum")//正常应对数据
                            , getIntent().getStringExtra("dissentFlowNum")//异议数量
                            , getIntent().getStringExtra("unidentifiedFrequency")//未识别数量
                            , getIntent().getStringExtra("currentFlowId")//流程id
                            , getIntent().getStringExtra("currentFlowType")//当前是否结束
                            , getIntent().getStringExtra("lastFlowType")//位置
                            , getIntent().getStringExtra("normalSceneId")//模拟场景id
                            , getIntent().getStringExtra("dissentSceneId"));//异议场景id
                } else {
                    postHead();
                }
            }
        }
    }

    private MediaRecorder mMediaRecorder;

    /**
     * Gson model of the recognizer's result JSON: ws holds segments, each cw holds candidate
     * words, and w is a word's text.
     */
    public class Voice {
        public ArrayList<WSBean> ws;

        public class WSBean {
            public ArrayList<CWBean> cw;
        }

        public class CWBean {
            public String w;
        }
    }

}
