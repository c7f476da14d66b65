/*
 * Runs a scripted speech-practice chat in which a bot speaks prompts and the user answers by
 * typing or by recording audio. A queue of bot prompts is loaded either by scene id (postHead) or
 * by a kyc list (getSpeech). The first prompt is shown and played from its system audio or spoken
 * by the iFlytek synthesizer. Each user turn is appended to saleItemInfos and logged into the
 * shared MyApplication submission lists through netSoundtoAliyun; then the next queued prompt is
 * dequeued, and when the queue is empty the end panel appears. mHandler joins the steps: message 1
 * plays the newest prompt's audio, and message 0 polls playback progress of the single MediaPlayer
 * field.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SpeechMessageDetailsListAdapter;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.SpeechInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.recoder.AudioRecorder;
import com.ellavik.neiquan.company.util.recoder.FileUtils;
import com.ellavik.neiquan.company.util.recoder.RecordStreamListener;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话术训练机器人
 */

public class SpeechTrainingBotActivity extends BaseActivity implements View.OnClickListener, SpeechMessageDetailsListAdapter.OnItemViewClickListener, RecordStreamListener {
    private Context context = this;
    @BindView(R.id.chat_message_input)
    EditText editText;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.send_btn)
    TextView tvSendBtn;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.rl_pause)
    RelativeLayout rlPause;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;
    @BindView(R.id.tv_no)
    TextView tvNO;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_anim_left)
    ImageView ivAnimLeft;
    @BindView(R.id.iv_anim_right)
    ImageView animRight;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    /**
     * Frame animations taken from the two indicator views' backgrounds; visPopup starts them when
     * recording begins and the stop-recording branch of onClick stops them.
     */
    private AnimationDrawable speechAnimationLeft;
    private AnimationDrawable speechAnimationRight;
    /**
     * kyc values sent to the random-script service by getSpeech; used only when no scene id was
     * passed in.
     */
    private ArrayList<String> kyc;
    /**
     * The conversation as shown: the list handed to the adapter and grown in place, so every add
     * here is followed by an adapter notify.
     */
    private List<TeamInfo.Info> saleItemInfos = new ArrayList<>();
    /**
     * Queue of bot prompts not yet shown; index 0 is always the next one, moved into saleItemInfos
     * and removed after each user turn.
     */
    private List<TeamInfo.Info> infos = new ArrayList<>();
    private List<PracticeTemplateInfo.Info> sceneContentList;
    private LinearLayoutManager layoutManager;
    /**
     * When non-empty, overrides taskTitle in getSpeech and is set as the name of scene items that
     * carry tips in postHead.
     */
    private String name;
    private String id;
    private SpeechMessageDetailsListAdapter messageDetailsListAdapter;
    private PopupWindow sharePop;
    private View chargeView;
    private String fileName;

    private AnimationDrawable animationDrawable;
    /**
     * A non-empty fenshu makes postHead keep each item's sceneTemplate answer even for scenes
     * whose title type is "1".
     */
    private String fenshu;
    /**
     * Activity start time; tv_yes turns it into the total elapsed seconds.
     */
    private long startTIme;
    private String taskTitle;
    private String type;
    /**
     * Time the current bot prompt was shown, reset each time one is dequeued; netSoundtoAliyun
     * measures the reply time from it.
     */
    private long thisTime;

    /**
     * Null between recordings: doNext fetches the AudioRecorder singleton on demand, and the stop
     * branch of onClick sets it back to null.
     */
    private AudioRecorder audioRecorder;
    private ImageView ivAdmin;

    /**
     * 播放Radio
     */
    private MediaPlayer player = null;
    /**
     * Seek bar of the clip that is playing now; handler message 0 writes the player position into
     * it.
     */
    private SeekBar adaSeekBar;
    private SpeechSynthesizer mTts;

    /**
     * Chooses the synthesizer volume in speechText: 80 when true, 0 when false.
     */
    private boolean isSound=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_speech_training_bot);
        ButterKnife.bind(this);
        // Extras from one of the two startIntent overloads; an id selects the scene path,
        // otherwise kyc, name and type drive the random-script path.
        kyc = getIntent().getStringArrayListExtra("kyc");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        fenshu = getIntent().getStringExtra("fenshu");
        startTIme=System.currentTimeMillis();
        thisTime=System.currentTimeMillis();
        type=getIntent().getStringExtra("type");
        taskTitle = getIntent().getStringExtra("title");
        // Initialises the iFlytek speech SDK, which SpeechSynthesizer.createSynthesizer in
        // speechText depends on, so it must run before the first prompt is spoken.
        SpeechUtility.createUtility(context, "appid=YOUR_APP_ID");
        initView();
        initChargeView();
    }


    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (audioRecorder != null) {
            audioRecorder.stopRecord(context);
            audioRecorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("话术训练机器人");
        // The casts need both views to have AnimationDrawable backgrounds in the layout; anything
        // else throws ClassCastException here.
        speechAnimationLeft = (AnimationDrawable) ivAnimLeft.getBackground();
        speechAnimationRight = (AnimationDrawable) animRight.getBackground();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A scene id takes precedence: with one, the prompts come from postHead and kyc is
        // ignored.
        if (!TextUtils.isEmpty(id)) {
            postHead();
        } else {
            getSpeech(kyc);
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    sendMessage();
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Swaps the action icon between send and add depending on whether the input box
                // holds text.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_server_send));
                } else {
                    ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_server_add));
                }
            }
        });
        // On any editor action, sends the typed text when the box is non-empty; returning false
        // leaves the keyboard's default handling in place.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    sendMessage();
                }
                return false;
            }
        });
    }

    /**
     * 按 KYC 获取随机话术
     *
     * @param info
     */
    public void getSpeech(List<String> info) {
        // Builds the body {"kycs": [...]} with Gson and converts it to a JSONObject, because
        // VolleyUtil.postJsonLis takes a JSONObject.
        DialogUtil.showLoading(context, true);
        Map map = new HashMap();
        map.put("kycs", info);
        String points = new Gson().toJson(map);
        LogUtil.i("json===" + points);
        try {
            myJsonObject = new JSONObject(points);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://nlp.speech-service.example:8001/random-script", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override

            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                SpeechInfo info = new Gson().fromJson(response.toString(), SpeechInfo.class);
                // A response without a payload is ignored, so the screen stays without messages.
                if (info.response != null) {
                    // Clears the shared recording, content and scene lists so this session's
                    // submissions start empty.
                    MyApplication.getIntance().submitLuYin.clear();
                    MyApplication.getIntance().submitContent.clear();
                    MyApplication.getIntance().sceneContentList.clear();
                    // type picks the prompt source: "1" invitation only, "2" interview only, "3"
                    // invitation followed by interview (for example 3 invitation + 4 interview
                    // gives a 7-item queue); any other value leaves infos as the empty starting
                    // list.
                    if(type.equals("3")){
                        infos = info.response.invitation;
                        infos.addAll(info.response.interview);
                    }else if(type.equals("1")){
                        infos = info.response.invitation;
                    }else if(type.equals("2")){
                        infos = info.response.interview;
                    }
                    // A name passed in becomes the title handed on when the exercise finishes.
                    if (!TextUtils.isEmpty(name)) {
                        taskTitle = name;
                    }
                    if (infos != null && infos.size() > 0) {
                        for (int i = 0; i < infos.size(); i++) {
                            // Marks every prompt as a bot text message and copies query into info,
                            // which the adapter, speechText and netSoundtoAliyun read.
                            infos.get(i).isMe = false;
                            infos.get(i).messageType = "text";
                            infos.get(i).info = infos.get(i).query;
                        }
                        // Shows only the first prompt; the rest stay queued in infos until the
                        // user answers.
                        saleItemInfos.add(infos.get(0));
                        thisTime=System.currentTimeMillis();
                        infos.remove(0);
                    }
                    // A fresh adapter is bound to the same saleItemInfos list that later turns add
                    // to.
                    messageDetailsListAdapter = new SpeechMessageDetailsListAdapter(context);
                    recyclerView.setAdapter(messageDetailsListAdapter);
                    messageDetailsListAdapter.refresh(saleItemInfos);
                    messageDetailsListAdapter.setOnItemViewClickListener(SpeechTrainingBotActivity.this);
                    recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                    // Posted so the scroll runs after layout has measured the new row.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    // Prompts with a system audio URL are played through handler message 1,
                    // delayed 1000 ms so the new row can be laid out before it is looked up;
                    // prompts without one are spoken by TTS at once.
                    if (!TextUtils.isEmpty(saleItemInfos.get(saleItemInfos.size() - 1).systemAudioUrl)) {
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        speechText(saleItemInfos.get(0).info);
                    }

                }
            }
        });
    }

    /**
     * 按场景 id 获取话术内容
     */
    public void postHead(  ) {
        // Loads the prompts for scene id through the sceneInfoList service.
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("sceneTitleId", id);
        // voiceType comes from the stored "xiao" value: "xiaoyan" gives "2", "xiaofeng" gives "1",
        // no stored value gives "2", and any other value sends no voiceType.
        if(MyApplication.spUtil.get("xiao")!=null){
            if(MyApplication.spUtil.get("xiao").equals("xiaoyan")){
                map.put("voiceType", "2");
            }else if(MyApplication.spUtil.get("xiao").equals("xiaofeng")){
                map.put("voiceType", "1");
            }
        }else{
            map.put("voiceType", "2");
        }
        String points = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(points);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.speech-service.example:8088/telephone-operator/aiTopic/sceneInfoList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                DialogUtil.dismissLoading();
                SpeechInfo info = new Gson().fromJson(response.toString(), SpeechInfo.class);
                // Only code "0" is processed; other codes leave the screen without messages.
                if (info.code.equals("0")) {
                    MyApplication.getIntance().submitLuYin.clear();
                    MyApplication.getIntance().submitContent.clear();
                    MyApplication.getIntance().sceneContentList.clear();
                    sceneContentList = info.response.sceneContentList;
                    // Also published on MyApplication for use outside this screen.
                    MyApplication.getIntance().sceneContentList = info.response.sceneContentList;
                    if (sceneContentList != null && sceneContentList.size() > 0) {
                        for (int i = 0; i < sceneContentList.size(); i++) {
                            TeamInfo.Info item = new TeamInfo.Info();
                            item.isMe = false;
                            item.messageType = "text";
                            // Items that carry tips get the passed-in name attached.
                            if (!TextUtils.isEmpty(sceneContentList.get(i).tips)) {
                                item.name = name;
                            }
                            // A non-empty source sceneCategoryId is copied to the item; an empty
                            // one is left unset.
                            if(!TextUtils.isEmpty(sceneContentList.get(i).sceneCategoryId)){
                                item.sceneCategoryId=sceneContentList.get(i).sceneCategoryId;
                            }
                            item.info = sceneContentList.get(i).title;
                            // The template answer is attached unless the scene title type is "1"
                            // and fenshu is empty: type "1" without fenshu gives no answer, while
                            // type "1" with a non-empty fenshu, or any other type, gives one.
                            if (TextUtils.isEmpty(info.response.sceneTitleInfo.type) || !info.response.sceneTitleInfo.type.equals("1") || !TextUtils.isEmpty(fenshu)) {
                                item.answer = sceneContentList.get(i).sceneTemplate;
                            }
                            item.tips = sceneContentList.get(i).sceneTips;
                            item.systemAudioUrl = sceneContentList.get(i).systemAudioUrl;
                            infos.add(item);
                        }
                        // As in getSpeech, only the first prompt is shown and the rest wait in
                        // infos.
                        saleItemInfos.add(infos.get(0));
                        infos.remove(0);
                        thisTime=System.currentTimeMillis();
                        messageDetailsListAdapter = new SpeechMessageDetailsListAdapter(context);
                        recyclerView.setAdapter(messageDetailsListAdapter);
                        messageDetailsListAdapter.refresh(saleItemInfos);
                        messageDetailsListAdapter.setOnItemViewClickListener(SpeechTrainingBotActivity.this);
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                        // Same choice as in getSpeech: delayed audio through handler message 1, or
                        // immediate TTS.
                        if (!TextUtils.isEmpty(saleItemInfos.get(saleItemInfos.size() - 1).systemAudioUrl)) {
                            mHandler.sendEmptyMessageDelayed(1, 1000);

                        } else {
                            speechText(saleItemInfos.get(0).info);
                        }
                    }
                }
            }
        });
    }


    @OnClick({R.id.title_back, R.id.send_btn, R.id.iv_add, R.id.voice_input_switch, R.id.rl_play,  R.id.iv_pause, R.id.iv_ok,  R.id.tv_no, R.id.tv_tospeech
    , R.id.tv_yes})
    @Override
    public void onClick(View view) {
        // The views listed in @OnClick, plus the popup's iv_admin wired in initChargeView, all
        // arrive here.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.send_btn:
            // The send button and the add icon both send, and only when the box has text.
            case R.id.iv_add:
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    sendMessage();
                }
                break;
            case R.id.tv_tospeech:
            case R.id.voice_input_switch:
                // Recording needs RECORD_AUDIO; when it is not granted this tap only requests it
                // with request code 0 and starts nothing.
                if (ContextCompat.checkSelfPermission(SpeechTrainingBotActivity.this,
                        Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SpeechTrainingBotActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            0);
                } else {
                    visPopup();

                }
                break;
            case R.id.rl_play:
                if (ContextCompat.checkSelfPermission(SpeechTrainingBotActivity.this,
                        Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SpeechTrainingBotActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            0);
                } else {
                    visPopup();
                }
                break;
            case R.id.iv_ok:
                finish();
                break;
            // iv_admin is not in @OnClick; it reaches here because initChargeView registers this
            // activity as its click listener. Both it and iv_pause end a recording turn.
            case R.id.iv_admin:
            case R.id.iv_pause:
                // Only acts if a recording was started; the popup dismissal and the bottom bar
                // below run in every case.
                if (audioRecorder != null) {
                    audioRecorder.stopRecord(context);
                    try {
                        // Waits 500 ms on this thread after stopping, before the recorder's WAV
                        // output is read back from FileUtils.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (FileUtils.getWavFiles() != null && FileUtils.getWavFiles().size() > 0) {
                        // Called before the voice item is added, so the logged entry describes the
                        // bot prompt being answered, with its reply time.
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        TeamInfo.Info item = new TeamInfo.Info();
                        item.messageType = "video";
                        item.url = FileUtils.getWavFiles().get(0).getAbsolutePath();
                        item.isMe = true;
                        saleItemInfos.add(item);
                        // Rebinds the bot row just before the new voice row, when there is one,
                        // together with the new row.
                        if (saleItemInfos.size() > 1) {
                            if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                                messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                            }
                        }
                        messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
                        recyclerView.scrollToPosition(saleItemInfos.size() - 1);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                        editText.setText("");
                        editText.setHint("向我提问...");

                        // Dequeues the next prompt, plays or speaks it and restarts the reply
                        // timer; with an empty queue the end panel appears.
                        if(infos!=null&&infos.size()>0){
                            saleItemInfos.add(infos.get(0));
                            messageDetailsListAdapter.notifyDataSetChanged();
                            if(!TextUtils.isEmpty(infos.get(0).systemAudioUrl)){
                                mHandler.sendEmptyMessageDelayed(1, 1000);
                            }else{
                                speechText(infos.get(0).info);
                            }
                            thisTime=System.currentTimeMillis();
                            infos.remove(0);
                        }else{
                            rlEnd.setVisibility(View.VISIBLE);
                        }
                    }
                    // Restores the record button and hides the pause button.
                    rlPlay.setVisibility(View.VISIBLE);
                    rlPause.setVisibility(View.GONE);
                    // Drops the recorder reference and clears the shared pcm and wav lists so the
                    // next turn starts from empty lists.
                    audioRecorder = null;
                    MyApplication.getIntance().pcmfileList.clear();
                    MyApplication.getIntance().wavFileList.clear();
                    if (speechAnimationLeft != null) {
                        if (speechAnimationLeft.isRunning()) {
                            speechAnimationLeft.stop();
                        }
                    }
                    if (speechAnimationRight != null) {
                        if (speechAnimationRight.isRunning()) {
                            speechAnimationRight.stop();
                        }
                    }
                }
                // Hides the popup, if one was created, and shows the bottom input bar again.
                if (sharePop != null) {
                    sharePop.dismiss();
                }
                llBtm.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_no:
                finish();
                break;
            case R.id.tv_yes:
                // Opens the finish screen with the total seconds from startTIme, using integer
                // division: 95,300 ms gives "95".
                NewFinishExerciseActivity.startIntent(context,id,taskTitle,(System.currentTimeMillis()-startTIme)/1000+"","");
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Random-script entry: passes kyc, name and type and no id, so initView takes the getSpeech
     * path. context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startIntent(Context context, ArrayList<String> kyc,String name, String type) {
        Intent intent = new Intent(context, SpeechTrainingBotActivity.class);
        intent.putStringArrayListExtra("kyc", kyc);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Scene entry: passes id, fenshu and title, so initView takes the postHead path; type is not
     * set here.
     */
    public static void startIntent(Context context, String id, String fenshu, String name) {
        Intent intent = new Intent(context, SpeechTrainingBotActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fenshu", fenshu);
        intent.putExtra("title", name);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onViewClick(int position, int viewId, String info) {
        // viewId 11 plays the user's recording (url) with the right-hand seek bar and icon; 12
        // plays the prompt's systemAudioUrl with the left-hand ones. Nothing plays when the row is
        // off screen.
        if (viewId == 11) {
            View view = layoutManager.findViewByPosition(position);
            ImageView ivBtn = view.findViewById(R.id.iv_icon);
            SeekBar adaSeekBar = view.findViewById(R.id.seekbar);
            if(view!=null) {
                initPlay(saleItemInfos.get(position).url, view.findViewById(R.id.seekbar), view.findViewById(R.id.iv_icon));
            }
        }  else if (viewId == 12) {
            View view = layoutManager.findViewByPosition(position);
            if(view!=null) {
                initPlay(saleItemInfos.get(position).systemAudioUrl, view.findViewById(R.id.seekbar_left), view.findViewById(R.id.iv_left_icon));
            }
        }

    }

    /**
     * 发送信息的方法
     */
    private void sendMessage() {
        // Creates the adapter if no prompt load has bound one yet, so typing works before the
        // prompts arrive.
        if (messageDetailsListAdapter == null) {
            messageDetailsListAdapter = new SpeechMessageDetailsListAdapter(context);
            recyclerView.setAdapter(messageDetailsListAdapter);
            messageDetailsListAdapter.refresh(saleItemInfos);
        }
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            TeamInfo.Info item = new TeamInfo.Info();
            item.messageType = "text";
            item.info = editText.getText().toString();
            item.isMe = true;
            // Called before the typed item is added, so the logged entry describes the bot prompt
            // being answered; the empty path is recorded as its audio.
            netSoundtoAliyun("");
            saleItemInfos.add(item);
            // Rebinds the preceding bot row, when there is one, as well as the new user row.
            if (saleItemInfos.size() > 1) {
                if (!saleItemInfos.get(saleItemInfos.size() - 2).isMe) {
                    messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 2);
                }
            }
            messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
            editText.setText("");
            editText.setHint("向我提问...");
            // Same dequeue as after a recording: the next prompt is shown, played or spoken, and
            // the timer restarts; with an empty queue the end panel appears.
            if(infos!=null&&infos.size()>0){
                saleItemInfos.add(infos.get(0));
                if(!TextUtils.isEmpty(infos.get(0).systemAudioUrl)){
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }else{
                    speechText(infos.get(0).info);
                }
                thisTime=System.currentTimeMillis();
                infos.remove(0);
            }else{
                rlEnd.setVisibility(View.VISIBLE);
            }
            // Notifies and scrolls again because a bot prompt may have been appended after the
            // user's row.
            messageDetailsListAdapter.notifyItemChanged(saleItemInfos.size() - 1);
            recyclerView.scrollToPosition(saleItemInfos.size() - 1);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * chargePOP
     */
    private void initChargeView() {
        // Inflates the recording popup's view once; its iv_admin click is routed to onClick.
        chargeView = LayoutInflater.from(context).inflate(
                R.layout.popup_message, null);
        ivAdmin = chargeView.findViewById(R.id.iv_admin);
        ivAdmin.setOnClickListener(this);
        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();
    }

    private void visPopup() {
        // Swaps the record button for the pause button, starts both indicator animations and
        // begins recording through doNext.
        rlPlay.setVisibility(View.GONE);
        rlPause.setVisibility(View.VISIBLE);
        if (speechAnimationLeft != null) {
            if (!speechAnimationLeft.isRunning()) {
                speechAnimationLeft.start();
            }
        }
        if (speechAnimationRight != null) {
            if (!speechAnimationRight.isRunning()) {
                speechAnimationRight.start();
            }
        }

        doNext();
    }

    @Override
    public void recordOfByte(byte[] data, int begin, int end, int length) {

    }

    public void doNext() {
        // Names the recording after the current time as yyyyMMddhhmmss and starts it with this
        // activity as the stream listener; an IllegalStateException from the recorder is only
        // logged.
        if (audioRecorder != null) {
            try {
                SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddhhmmss");
                Date dt = new Date();
                fileName = ft.format(dt);
                audioRecorder.createDefaultAudio(fileName);
                audioRecorder.startRecord(this);
            } catch (IllegalStateException e) {
                LogUtil.i("IllegalStateException :" + e.getMessage());
            }


        } else {
            // With no recorder yet, takes the singleton and recurses once, which then takes the
            // branch above.
            audioRecorder = AudioRecorder.getInstance();
            doNext();
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 0: while a player exists, copies its position into adaSeekBar and
                // reschedules itself every 1000 ms; the loop ends when the completion callback
                // sets player to null.
                case 0:
                    if (player != null) {
                        int pos = player.getCurrentPosition();
                        adaSeekBar.setProgress(pos);
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                // Message 1: plays the newest message's system audio in its row; if that row is
                // not laid out, speaks its text instead.
                case 1:
                    View view = layoutManager.findViewByPosition(saleItemInfos.size()-1);
                    LogUtil.i("poss===="+saleItemInfos.size());
                    if(view!=null) {
                        initPlay(saleItemInfos.get(saleItemInfos.size()-1).systemAudioUrl, view.findViewById(R.id.seekbar_left), view.findViewById(R.id.iv_left_icon));
                    }else{
                        speechText(saleItemInfos.get(saleItemInfos.size()-1).info);
                    }
                    break;
            }
        }
    };

    public void initPlay(String uri, SeekBar seekBar, ImageView ivBottom) {
        // Remembers the seek bar for the handler's progress loop and stops any clip already
        // playing, so only one MediaPlayer is active.
        adaSeekBar = seekBar;
        seekBar.setVisibility(View.VISIBLE);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        // Sets the source and starts asynchronous preparation off the main thread; an empty uri
        // prepares nothing, so no prepared callback follows.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(uri)) {
                        player.setDataSource(uri);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // Once prepared: starts playback, shows the playing icon, sets the seek bar maximum to the
        // duration in ms and starts the 1000 ms progress loop.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                ivBottom.setImageResource(R.mipmap.addsoundspeech_ing);
                seekBar.setMax(player.getDuration());
                seekBar.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessageDelayed(0, 1000);
                try {
                    // On completion, releases the player and clears the field, which stops the
                    // progress loop, then resets the icon and the seek bar to 0.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            player.release();
                            player = null;
                            ivBottom.setImageResource(R.mipmap.icon_blue_bofang);
                            seekBar.setProgress(0);
                        }
                    });
                } catch (Exception e) {
                    LogUtil.i("播放失败");

                }


            }
        });
    }

    /**
     * Appends root to the shared recording list, creating the list if null, then logs one content
     * entry built from the last item of saleItemInfos.
     */
    private void netSoundtoAliyun(String root) {
        if (MyApplication.getIntance().submitLuYin != null) {
            MyApplication.getIntance().submitLuYin.add(root);
        } else {
            MyApplication.getIntance().submitLuYin = new ArrayList<>();
            MyApplication.getIntance().submitLuYin.add(root);
        }
        PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
        // With no messages shown, only the recording path is stored and no content entry is added.
        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            info.topicId = saleItemInfos.get(saleItemInfos.size() - 1).topicId;
            // Reply time in whole seconds since the prompt was shown: 12,400 ms gives "12".
            info.audioTime = (System.currentTimeMillis() - thisTime) / 1000 + "";
            info.sceneContentTitle = saleItemInfos.get(saleItemInfos.size() - 1).info;
            info.topicTitle = saleItemInfos.get(saleItemInfos.size() - 1).info;
            info.systemAudioUrl = saleItemInfos.get(saleItemInfos.size() - 1).systemAudioUrl;
            info.sceneCategoryId = saleItemInfos.get(saleItemInfos.size() - 1).sceneCategoryId;
            MyApplication.getIntance().submitContent.add(info);
        }
    }

    /**
     * Callbacks for TTS playback; none of them does anything, so speaking is not tied to the rest
     * of the flow.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
        }

        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        //开始播放
        public void onSpeakBegin() {
        }

        //暂停播放
        public void onSpeakPaused() {
        }

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        //恢复播放回调接口
        public void onSpeakResumed() {
        }

        //会话事件回调接口
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };
    private void speechText(String info){
        // Creates a new synthesizer for each prompt with voice "1", speed 40 and the cloud engine,
        // then speaks info.
        mTts = SpeechSynthesizer.createSynthesizer(context, null);
        mTts.setParameter(SpeechConstant.VOICE_NAME, "1");//设置发音人
        mTts.setParameter(SpeechConstant.SPEED, "40");//设置语速
        // Volume 80 when isSound is set, 0 otherwise; the range is 0 to 100.
        if(isSound){
            mTts.setParameter(SpeechConstant.VOLUME, "80");//设置音量，范围0~100
        }else{
            mTts.setParameter(SpeechConstant.VOLUME, "0");//设置音量，范围0~100
        }

        mTts.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddhhmmss");
        Date dt = new Date();
        String fileName = ft.format(dt);
        mTts.startSpeaking(info, mSynListener);
    }
    /**
     * Prepares uri to read its length only: sets the seek bar maximum and shows the total as "/"
     * plus the TimeUtil.generateTime text with "m" turned into ":" and "s" removed, so "01m05s"
     * would show as "/01:05".
     */
    private void initTotal(String uri, SeekBar seekBar, TextView tvTotal) {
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
                    // Both branches set uri and prepare it; the second only does so when uri is
                    // non-empty.
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(uri);
                        player.prepareAsync();

                    } else if (!TextUtils.isEmpty(uri)) {
                        player.setDataSource(uri);
                        player.prepareAsync();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(e.getMessage());
                }
            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.i("durcation  " + player.getDuration());
                seekBar.setMax(player.getDuration());
                // A duration of zero or less shows a toast asking the user to pick or record again
                // instead of a total.
                if (player.getDuration() > 0) {
                    tvTotal.setText("/" + TimeUtil.generateTime(player.getDuration()).replace("m", ":").replace("s", ""));
                } else {
                    ToastUtil.showCompletedToast(context, "该录音不可用，请重新选择或重新录制");
                }
            }
        });
    }
}
