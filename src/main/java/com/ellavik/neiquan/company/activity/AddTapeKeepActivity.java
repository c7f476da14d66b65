/*
 * Lets the user record an audio clip, play it back and save it with a title and remark, either as
 * a new record or as a replacement for an existing one. A "type" extra longer than 20 characters
 * switches to edit mode: the same string is used as the record id, the existing record is fetched
 * and its remote audio is prepared for playback. Recording is driven by doNext from a popup, and
 * the stop button hands off to wavHandler, which reads the recorded wav and elapsed time. On save,
 * a new wav is first uploaded to Aliyun OSS and the resulting URL is posted to the add or update
 * endpoint. The player, the timers and the two handlers are shared fields; onDestroy tears them
 * down.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.HmsUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Tools;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.recoder.AudioRecorder;
import com.ellavik.neiquan.company.util.recoder.FileUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTapeKeepActivity extends BaseActivity implements View.OnClickListener  {

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.title_complete)
    TextView complete;

    @BindView(R.id.iv_addluyin)
    Button ivAdd;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.current)
    TextView current;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.play)
    ImageView play;

    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    /**
     * Action of the broadcast sent after a successful edit, carrying type "ok" and the new title.
     */
    private static String BROADCAST_ACTION = "edit";
    @BindView(R.id.et_title)
    EditText name;

    @BindView(R.id.notice)
    EditText notice;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * Recreated by initTotal and play, and released and set to null when playback completes, so
     * any use after that must allow for null.
     */
    private MediaPlayer player = null;
    private Context context = this;
    private View chargeView;
    private PopupWindow sharePop;
    private TextView stop;
    private TextView hour;
    private TextView minute;
    private TextView second;
    private ImageView ivAdmin;
    private AnimationDrawable animationDrawable;
    /**
     * Shared recorder instance; its status (not ready, started, otherwise paused) decides what
     * doNext does.
     */
    private AudioRecorder audioRecorder;
    private int durcation;
    private Timer timer;
    /**
     * True when the next tap on play must start playback from scratch; set false on the first tap
     * and back to true on completion.
     */
    private boolean isFirst = true;
    Handler wavHandler = null;

    /**
     * Duration of the clip in two forms. For 0 h 3 min 25 s, timeLength is "03/25" (sent to the
     * server) and textTime is "03:25" (shown after the slash in total). For 1 h 3 min 25 s they
     * are "01/03/25" and "01:03:25".
     */
    private String timeLength = "", textTime = "";
    private static final String SOUNDPATH = "soundpath";
    private static final String TIME_LENGTH = "time_length";

    /**
     * Runs on the main thread on each timer tick (what == 1) to move the seek bar and the position
     * label; exceptions are caught, including a null player after completion has released it.
     */
    private Handler myhandler = new Handler() {//更新界面的handler
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // The seek bar works in milliseconds because its max is set from getDuration
                    // in the prepared listeners.
                    seekbar.setProgress(player.getCurrentPosition());
                    // The default zone's raw offset is subtracted from the position before it is
                    // passed to TimeUtil.getTimeByMillSecond.
                    current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition() - TimeZone.getDefault().getRawOffset()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Remote audio URL from netSelect in edit mode; reused unchanged by netEditUpload when no new
     * recording was made.
     */
    private String url;
    private String type;
    private String passListId;

    /**
     * Runs on the Timer's background thread, so it only posts a message and leaves all view
     * updates to myhandler.
     */
    class MyTimerTask extends TimerTask {//TimerTask不断的向handler对象发送信息
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 1;
            myhandler.sendMessage(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on so recording and playback are not cut short by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Handles the delayed message sent after the stop button. If a wav file exists, it builds
        // timeLength and textTime from the popup's hour, minute and second fields (hours are
        // dropped when they read "00"), shows the playback row and prepares the first wav for
        // playback.
        wavHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    if (FileUtils.getWavFiles().size() != 0) {
                        if ("00".equals(hour.getText().toString().trim())) {
                            timeLength = minute.getText().toString().trim() + "/" + second.getText().toString().trim();
                            textTime = minute.getText().toString().trim() + ":" + second.getText().toString().trim();
                        } else {
                            textTime = hour.getText().toString().trim() + ":" + minute.getText().toString().trim() + ":" + second.getText().toString().trim();
                            timeLength = hour.getText().toString().trim() + "/" + minute.getText().toString().trim() + "/" + second.getText().toString().trim();
                        }
                        rlRecord.setVisibility(View.VISIBLE);
                        initTotal(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addsoundspeech2);
        ButterKnife.bind(this);
        // The application-wide pcm and wav lists are cleared on entry and again in onDestroy.
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
        // type is read without a null check, and initView calls type.length(), so callers must
        // always supply this extra.
        type = getIntent().getStringExtra("type");
        passListId = getIntent().getStringExtra("passListId");
        initView();
        initChargeView();
        settingContent();
    }


    private void settingContent() {
        // Creates a Timer only if none exists; play replaces it with a new one each time playback
        // starts.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        audioRecorder = AudioRecorder.getInstance();

        // The record id is passed in through type; netSelect sends this string back as "id" to
        // load the existing record.
        if (type.length() > 20) {
            title.setText("编辑录音");
            netSelect();
        } else {
            title.setText("添加录音");
        }

        complete.setVisibility(View.VISIBLE);
        tvTime.setText(Util.getThisTime());
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // On release of the thumb, playback jumps to the chosen millisecond position. The
            // label is updated even when there is no player.
            @Override
            public void onStopTrackingTouch(SeekBar seek) {
                if (player != null) {
                    player.pause();
                    player.seekTo(seek.getProgress());
                    player.start();
                }
                current.setText(TimeUtil.getTimeByMillSecond(seek.getProgress() - TimeZone.getDefault().getRawOffset()));
            }
        });
    }

    /**
     * Replaces any current player with a new one. setDataSource and prepareAsync run on a
     * background thread, while the prepared listener is attached on the calling thread right after
     * that thread starts. When no wav exists, an empty url is skipped, so the player stays
     * unprepared. On prepare, the seek bar max becomes the duration in ms and total shows "/" plus
     * textTime.
     */
    private void initTotal(final String url) {
        if (player != null) {//如果正在播放，停止播放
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
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            player.setDataSource(url);
                            player.prepareAsync();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                LogUtil.i("durcation  " + AddTapeKeepActivity.this.player.getDuration());
                seekbar.setMax(AddTapeKeepActivity.this.player.getDuration());
                total.setText("/" + textTime);
            }
        });
    }

    /**
     * Plays the first local wav from currentpos milliseconds. reset lets an existing player be
     * reused with a new data source.
     */
    public void play(final int currentpos) {
        if (player == null) {
            player = new MediaPlayer();
        }
        player.reset();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                LogUtil.i("durcation  " + AddTapeKeepActivity.this.player.getDuration());
                seekbar.setMax(AddTapeKeepActivity.this.player.getDuration());
                // Seeking happens in onPrepared because the async prepare must finish first. A new
                // Timer then ticks after 100 ms and every 1000 ms after that.
                AddTapeKeepActivity.this.player.seekTo(currentpos);
                player.start();
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new MyTimerTask(), 100, 1000);
            }
        });
        try {
            // On completion, the player is released and set to null and the timer is cancelled, so
            // the next tap on play takes the isFirst path and builds a fresh player.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    AddTapeKeepActivity.this.player.release();
                    AddTapeKeepActivity.this.player = null;
                    timer.cancel();
                    play.setImageResource(R.mipmap.icon_play);
                    isFirst = true;
                    seekbar.setProgress(0);
                }
            });
        } catch (Exception ex) {
            LogUtil.i("播放失败");
        }
    }

    // tv_stop lives in the popup view and is wired via stop.setOnClickListener(this)
    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.play, R.id.iv_addluyin})

    public void onClick(View view) {
        // Handles the title bar, the play button, the record button and the popup's stop button
        // (wired in initChargeView).
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:

                // Edit mode with no new wav saves only the text fields plus the existing url. A
                // new wav is uploaded first in both modes. Add mode needs both a wav and a
                // non-empty title.
                if (type.length() > 20) {//修改录音
                    if (FileUtils.getWavFiles() == null || FileUtils.getWavFiles().size() == 0) {
                        netEditUpload(url);
                    } else {
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    }
                } else {
                    if (FileUtils.getWavFiles().size() != 0) {
                        if (!TextUtils.isEmpty(name.getText().toString().trim())) {
                            netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        } else {
                            ToastUtil.showTest(context, "请填写标题");
                        }
                    } else {
                        ToastUtil.showTest(context, "请添加录音");
                    }
                }
                break;
            case R.id.play:
                // First tap: with a local wav, play builds a player from the seek bar position.
                // Otherwise it starts the remote player that initTotal prepared for edit mode.
                if (isFirst) {
                    isFirst = false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    if (FileUtils.getWavFiles().size() != 0) {
                        play(seekbar.getProgress());
                    } else {
                        player.start();
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                    }
                } else {
                    // Later taps toggle between pause and resume. Resume seeks to the seek bar
                    // position, because the user may have dragged it while playback was paused.
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_play);
                        timer.cancel();
                    } else {
                        play.setImageResource(R.mipmap.addsoundspeech_ing);
                        player.seekTo(seekbar.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                    }
                }
                break;


            case R.id.iv_addluyin:
                // In edit mode a confirmation dialog comes first, because a new recording replaces
                // the saved one. Both paths ask for RECORD_AUDIO if it is not granted; after that
                // request the user must tap again to start.
                if (type.length() > 20) {
                    new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("您已经添加了一段录音，继续操作将替换掉上一次的录音，是否继续？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (ContextCompat.checkSelfPermission(AddTapeKeepActivity.this,
                                            Manifest.permission.RECORD_AUDIO)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(AddTapeKeepActivity.this,
                                                new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                                    } else {
                                        ivAdd.setVisibility(View.GONE);
                                        doNext();
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                            .create()
                            .show();
                } else {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                    } else {
                        ivAdd.setVisibility(View.GONE);
                        doNext();
                    }
                }
                break;

            case R.id.tv_stop:

                // Stops the popup animation, restores the record button, closes the popup and
                // stops both the elapsed-time counter and the recorder.
                if (null != animationDrawable && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivAdd.setVisibility(View.VISIBLE);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                HmsUtil.getInstance().stopHms();
                audioRecorder.stopRecord(context);
                // wavHandler runs 500 ms later and acts only if FileUtils.getWavFiles() is
                // non-empty by then.
                wavHandler.sendEmptyMessageDelayed(1, 500);

                break;


        }
    }

    /**
     * 直接添加录音调用的接口
     */


    private void netKeep(final String soundAliyunPath) {

        // Posts a new record with the uploaded audio URL. On success it disables the record button
        // and returns result code 4. For type "tracer" or "un", it bumps the matching application
        // counter, broadcasts a refresh with id "4", and calls postSave with the returned id when
        // passListId is set.
        VolleyUtil.post(context, "http://api.example/telephone-operator/recording/addrecording.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                Tools.dismissWaitDialog();
                ivAdd.setEnabled(false);
                ToastUtil.showCompletedToast(context, "保存成功");
                setResult(4);
                String classId = "";
                if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getId())) {
                    classId = baseInfo.getId();
                }

                if (!TextUtils.isEmpty(type) && type.equals("tracer")) {
                    MyApplication.getIntance().record = Integer.valueOf(MyApplication.getIntance().record) + 1;
                    Intent intent = new Intent();
                    intent.setAction("ref_tracer");
                    intent.putExtra("id", "4");
                    sendBroadcast(intent);


                    if (!TextUtils.isEmpty(passListId)) {

                        postSave(classId);
                    }


                } else if (!TextUtils.isEmpty(type) && type.equals("un")) {
                    MyApplication.getIntance().recordNum = MyApplication.getIntance().recordNum + 1;
                    Intent intent = new Intent();
                    intent.setAction("ref_tracer_un");
                    intent.putExtra("id", "4");
                    sendBroadcast(intent);
                    if (!TextUtils.isEmpty(passListId)) {
                        postSave(classId);
                    }

                }
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {

                LogUtil.i("timelength   " + timeLength + "\t content " + soundAliyunPath + "\t  title " + name.getText().toString().trim() + "\t remark " + notice.getText().toString().trim());
                // The params go into the shared VolleyUtil.PostValues, and the return value of the
                // last put is handed back as the request parameters.
                VolleyUtil.PostValues.put("timeLength", timeLength);
                VolleyUtil.PostValues.put("content", soundAliyunPath);
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                return VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
            }
        });
    }

    /**
     * Builds a map of the current user, meal, pass and active ids with type "5" and the new
     * record's classId. unitId is added only for type "un". The map goes through Gson into a
     * JSONObject for a JSON POST.
     */
    public void postSave(String classId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);

        if (!TextUtils.isEmpty(type) && type.equals("un")) {
            map.put("unitId", MyApplication.getIntance().unitId);
        }
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("type", "5");
        map.put("classId", classId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/track/saveUserPassInfoByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String baseinfo) {
                Log.i("aa", "post请求成功" + baseinfo);
                TeamInfo info = new Gson().fromJson(baseinfo.toString(), TeamInfo.class);
                // The response code is parsed, but neither result leads to further action here.
                if (info.code.equals("0")) {

                }

            }
        });


    }


    /**
     * 编辑录音访问数据的接口
     */


    private void netSelect() {
        // Loads the record whose id is type and fills the title and remark. A non-empty content
        // URL also sets both duration strings from the server's time length and prepares that URL
        // for playback.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(this, "http://api.example/telephone-operator/recording/selectOneWords.do ", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {

                DialogUtil.dismissLoading();
                name.setText(info.getTitle());
                notice.setText(info.getRemark());
                url = info.getContent();
                if (!TextUtils.isEmpty(url)) {
                    textTime = info.getTimeLength();
                    timeLength = info.getTimeLength();
                    initTotal(url);
                    rlRecord.setVisibility(View.VISIBLE);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("id", type);
            }
        });
    }

    /**
     * 传值方法
     */

    public static void startIntent(Context context, String soundPath, String timeLength, String type, String passListId) {
        // context is cast to Activity, so this must be called with an Activity or a
        // ClassCastException is thrown.
        Intent intent = new Intent(context, AddTapeKeepActivity.class);
        intent.putExtra(SOUNDPATH, soundPath);
        intent.putExtra(TIME_LENGTH, timeLength);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 语音上传到阿里云，同时获取地址信息
     */

    private void netSoundtoAliyun(final String soundPath) {

        // Uploads the local wav under the "audiofile/" prefix while a wait dialog is shown. The
        // full URL rootPath + objectKey goes to the update or add request, depending on the same
        // length test as elsewhere. On failure the dialog is dismissed and nothing is saved.
        Tools.showWaitDialog(this, "录音正在云存储,需要几分钟\n请耐心等待");
        AliyunUploadUtils.getInstance(this).uploadSound(soundPath, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String bucketName1, String objectKey) {
                LogUtil.i("RootPathimgsound     " + rootPath + objectKey);
                if (type.length() > 20) {//修改录音
                    netEditUpload(rootPath + objectKey);
                } else {
                    netKeep(rootPath + objectKey);
                }
            }

            @Override
            public void onFailure(String RootPath, OSSException ossException) {
                LogUtil.i("RootPathimgsound   fail " + ossException.toString());
                Tools.dismissWaitDialog();
            }
        });
    }

    /**
     * 开始、暂停或继续录音
     */


    public void doNext() {
        // Moves the recorder along its states. Not ready: it starts the time counter, creates a
        // wav named from the current time, starts recording, shows the popup and its animation.
        // Started: it pauses the counter and the recorder. Any other status: it resumes both.
        // IllegalStateException from the recorder is only logged.
        try {
            if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                HmsUtil.getInstance().startHms(hour, minute, second);
                String wavFileName = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                audioRecorder.createDefaultAudio(wavFileName);
                audioRecorder.startRecord(null);
                sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);
                if (null != animationDrawable && !animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            } else if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                HmsUtil.getInstance().stopHms();
                audioRecorder.pauseRecord();
            } else {
                HmsUtil.getInstance().startHms(hour, minute, second);
                audioRecorder.startRecord(null);
            }
        } catch (IllegalStateException e) {
            LogUtil.i("IllegalStateException :" + e.getMessage());
        }

    }

    /**
     * 初始化录音弹窗
     */
    private void initChargeView() {
        // Inflates the recording popup once and keeps references to its time fields. These are the
        // fields that doNext hands to the counter and that wavHandler reads. The stop view is
        // routed to onClick.
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_luyin, null);
        hour = (TextView) chargeView.findViewById(R.id.hour);
        minute = (TextView) chargeView.findViewById(R.id.minute);
        second = (TextView) chargeView.findViewById(R.id.second);
        stop = (TextView) chargeView.findViewById(R.id.tv_stop);
        ivAdmin = (ImageView) chargeView.findViewById(R.id.iv_admin);
        // The animation is taken from the image's background, so the popup layout must give
        // iv_admin an animation-list background or this cast fails.
        animationDrawable = (AnimationDrawable) (ivAdmin.getBackground());
        stop.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the recorder and timers and clears pending messages on both handlers, so no tick
        // or wav message reaches this activity after destruction.
        HmsUtil.getInstance().clear();
        audioRecorder.stopRecord(context);
        if (timer != null) {
            timer.cancel();
        }
        myhandler.removeCallbacksAndMessages(null);
        wavHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
        if (DialogUtil.dialog != null && DialogUtil.isShow()) {
            DialogUtil.dismissLoading();
        }

    }

    /**
     * The back key is always consumed. It closes the screen only when the recording popup is
     * absent or hidden, so a recording cannot be left running by pressing back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            System.out.println("按下了back键   onKeyDown()");
            if (sharePop != null)
                sharePop.setFocusable(true);
            if (null == sharePop || !sharePop.isShowing()) {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    /**
     * 编辑并上传接口
     */


    private void netEditUpload(final String url) {

        // Updates the record whose id is type. content is sent only when a URL exists, and passId
        // with type "3" only when passListId is set. On success it returns result 4 and sends the
        // edit broadcast with the title.
        VolleyUtil.post(this, "http://api.example/telephone-operator/recording/updateWords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                Tools.dismissWaitDialog();
                setResult(4);
                Intent intent = new Intent();
                intent.setAction(BROADCAST_ACTION);
                intent.putExtra("type", "ok");
                intent.putExtra("title", name.getText().toString());
                sendBroadcast(intent);
                ToastUtil.showCompletedToast(context, "保存成功");
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                if (!TextUtils.isEmpty(url)) {
                    VolleyUtil.PostValues.put("content", url);
                }
                if (!TextUtils.isEmpty(passListId)) {
                    VolleyUtil.PostValues.put("passId", passListId);
                    VolleyUtil.PostValues.put("type", "3");
                }
                VolleyUtil.PostValues.put("remark", notice.getText().toString());
                return VolleyUtil.PostValues.put("id", type);
            }
        });
    }

}
