/*
 * Shows one exam question at a time, taken from the question list held in
 * MyApplication.getIntance().response, and moves between questions by finishing itself and
 * starting a new copy whose "id" extra is the next or previous index. An "id" of fewer than three
 * characters is read as a question index into that shared list. A longer "id" is sent to the
 * server by postHead, which fills the list and shows the first question. When the user moves on,
 * the choices are graded and the score is written back into the shared question objects, which
 * TestGradeActivity and the review mode ("an") later read. Up to five audio clips per question,
 * taken from a comma-separated title_music field, each get their own MediaPlayer, seek bar and
 * once-per-second Handler loop. The main clip starts only after onPrepared has fired.
 */
package com.ellavik.neiquan.company.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.OptionsAdapter;
import com.ellavik.neiquan.company.adapter.RadioAdapter;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.util.ClickMovementMethod;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TestQuestionActivity extends BaseActivity implements View.OnClickListener, OptionsAdapter.OnItemClickListener, MediaPlayer.OnPreparedListener{

    /**
     * ButterKnife.bind in onCreate injects these views, so they are null until that call; initView
     * and setSeekBarListener both run after it.
     */
    @BindView(R.id.textquestion_radio) RecyclerView rvRadio;
    @BindView(R.id.testquest_type)TextView tvType;
    @BindView(R.id.testquest_title)TextView tvTitle;
    @BindView(R.id.xrecyclerview) RecyclerView xRecyclerView;
   /**
    * Play control, seek bar and labels of the main clip (slot 0 of title_music): tvTime shows the
    * elapsed time and tvTime2 the total length.
    */
   @BindView(R.id.testquest_play)ImageView ivPlay;
    @BindView(R.id.testquest_seekbar)SeekBar seekBar;
    @BindView(R.id.testquest_time)TextView tvTime;
    @BindView(R.id.testquest_time2)TextView tvTime2;

    /**
     * tvIn shows the 1-based position of the current question and tvAll shows "/" followed by the
     * question count, e.g. "3" and "/10".
     */
    @BindView(R.id.testquesition_in)TextView tvIn;
    @BindView(R.id.testquesition_all)TextView tvAll;
    @BindView(R.id.testquestion_type)TextView tvTestType;

    /**
     * Answer-analysis panel, made visible only in the "an" mode; tvGrade holds the resolve text
     * with code links added by getZz.
     */
    @BindView(R.id.testgrade_ll)LinearLayout llTestGrade;
    @BindView(R.id.testgrade_grade)TextView tvGrade;

    /**
     * Clip in slot 1 of title_music: the row is shown only when that slot exists and is not empty.
     */
    @BindView(R.id.testquesition_ll1)LinearLayout llAudio1;
    @BindView(R.id.testquest_play1)ImageView ivPlay1;
    @BindView(R.id.testquest_seekbar1)SeekBar seekBar1;
    @BindView(R.id.testquest_time1)TextView tvTime1;

    /**
     * Clip in slot 2: mHandler2 writes its elapsed time to tvTimea2, and the click handler writes
     * its length to tvTime22. tvTime21, tvTime23 and tvTime24 receive the lengths of clips 1, 3
     * and 4.
     */
    @BindView(R.id.testquesition_ll2)LinearLayout llAudio2;
    @BindView(R.id.testquest_play2)ImageView ivPlay2;
    @BindView(R.id.testquest_seekbar2)SeekBar seekBar2;
    @BindView(R.id.testquest_time21)TextView tvTime21;
    @BindView(R.id.testquest_time22)TextView tvTime22;
    @BindView(R.id.testquest_time23)TextView tvTime23;
    @BindView(R.id.testquest_time24)TextView tvTime24;

    @BindView(R.id.testquesition_ll3)LinearLayout llAudio3;
    @BindView(R.id.testquest_play3)ImageView ivPlay3;
    @BindView(R.id.testquest_seekbar3)SeekBar seekBar3;
    @BindView(R.id.testquest_time3)TextView tvTime3;

    @BindView(R.id.testquesition_ll4)LinearLayout llAudio4;
    @BindView(R.id.testquest_play4)ImageView ivPlay4;
    @BindView(R.id.testquest_seekbar4)SeekBar seekBar4;
    @BindView(R.id.testquest_time4)TextView tvTime4;

    /**
     * Row of the main clip; it is hidden when the first title_music entry is empty.
     */
    @BindView(R.id.testquesition_ll)LinearLayout llAudio;
    @BindView(R.id.testquest_timea2)TextView tvTimea2;

    @BindView(R.id.testquset_next)Button btnNext;
    @BindView(R.id.testquset_top)Button btnTop;
    @BindView(R.id.title_title)TextView title;
    @BindView(R.id.title_back)ImageView back;
    /**
     * Question kind of the current item; on a correct answer it picks the score: "1" gives lnum
     * and "2" gives snum.
     */
    private String type;
    /**
     * Score values copied from the first response entry; one of them is written into fenshu when
     * the answer is correct.
     */
    private String snum;
    private String lnum;


    /**
     * First comma-separated entry of title_music, played by mPlayer.
     */
    private String audioUrl = "";
    private Context context = this;
    private OptionsAdapter optionsAdapter;
    private RadioAdapter radioAdapter;
    /**
     * Index of the current question within option; every write to the shared list goes through
     * response.get(0).option.get(allPosition).
     */
    private int allPosition;
    /**
     * Raw "id" extra: a short question index such as "0" or "4", or a longer exam id sent to the
     * server by postHead.
     */
    private String id = "";
    /**
     * Mode taken from the "type" extra; it stays "" when that extra is absent, so the equals
     * checks on it are never made on null.
     */
    private String an = "";
    /**
     * Question list of the current exam. It refers to the same objects as the shared response
     * list, so changes made through either are seen by both.
     */
    private List<SaleListInfo> option = new ArrayList<>();
    /**
     * Answer options of the current question, the same list object that onItemClick edits through
     * MyApplication, so the grading in onClick sees the user's checks.
     */
    private List<SaleListInfo> options = new ArrayList<>();
    /**
     * Grading result for the current question, set by the single- or multiple-choice checks in
     * onClick.
     */
    private boolean istrue = false;
    private boolean isMake = false;
    /**
     * "1" marks a single-choice question and "2" a multiple-choice one; any other value leaves the
     * choice handling and grading in onItemClick and onClick doing nothing.
     */
    private String patterType;
    /**
     * When this is "true", the resolve text's touch listener is built with "1"; otherwise it is
     * built with "0".
     */
    private String isTracer = "false";
    /**
     * Optional total from the intent; after a server load it replaces num on the first response
     * entry.
     */
    private String zongfen;

    private MediaPlayer mPlayer, mPlayer1, mPlayer2, mPlayer3, mPlayer4;
    /**
     * title_music split on commas; index i feeds the player of slot i.
     */
    private String[] temp=null;
    /**
     * True while the user wants the main clip playing. mHandler calls start() on every tick while
     * this and isTrue are both set.
     */
    private boolean isStart = false;
    /**
     * Set only by onPrepared; until then mHandler keeps the main play icon idle instead of
     * starting playback.
     */
    private boolean isTrue = false;
    /**
     * Playing flags saved by onPause in slot order (main, then 1 to 4) and read back by onResume.
     */
    private boolean[] resumePlay = new boolean[5];

    /**
     * Registers the activity in MyApplication under its class name; finsh removes it again. It
     * then reads the extras before initView, because initView branches on id, an and isTracer. The
     * seek-bar listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_testquestion);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context),context);
        id = this.getIntent().getStringExtra("id");
        if (getIntent().getStringExtra("type")!=null){
            an = this.getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("isTracer")!=null) {
            isTracer = this.getIntent().getStringExtra("isTracer");
        }
        zongfen = this.getIntent().getStringExtra("zongfen");

        initView();

        MyApplication.getIntance().studyPath="5";

        setSeekBarListener();
    }

    /**
     * Fills the screen either from the shared list already in memory or, when that cannot be used,
     * by loading the exam with postHead.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("试题");

        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, rvRadio, 1);

        // Because && binds tighter than ||, the cached list is used when it is non-empty and
        // either id is shorter than 3 characters or the mode is "an". A long exam id outside
        // review mode goes to postHead instead.
        if (MyApplication.getIntance().response != null && MyApplication.getIntance().response.size() > 0 && (id != null && id.length() < 3  ||
                (an != null && an.equals("an")))) {
            title.setText(MyApplication.getIntance().response.get(0).name);
            // In review mode a long exam id means "start at the first question"; otherwise id is
            // parsed as the index, e.g. "4" opens the fifth question and tvIn shows 5.
            if (id.length() > 3 && an.equals("an")){
                allPosition = 0;
            }else
                allPosition = Integer.valueOf(id);
            tvIn.setText("" + (allPosition + 1));
            option = MyApplication.getIntance().response.get(0).option;

            snum = MyApplication.getIntance().response.get(0).snum;
            lnum = MyApplication.getIntance().response.get(0).lnum;
            patterType = MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type;
            type = MyApplication.getIntance().response.get(0).option.get(allPosition).type;

            tvAll.setText("/" + option.size());
            tvTitle.setText(MyApplication.getIntance().response.get(0).option.get(allPosition).title);
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type) && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("1")) {
                tvType.setText("单选：");
            } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type) && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("2")) {
                tvType.setText("多选：");
            }
            // Review stamp, turned 15 degrees: an answered question with a non-empty fenshu is
            // marked correct, an answered one with an empty fenshu is marked wrong, and an
            // unanswered one is marked not done.
            if (an.equals("an")) {
                tvTestType.setVisibility(View.VISIBLE);
                tvTestType.setRotation(15);
                if (MyApplication.getIntance().response.get(0).option.get(allPosition).isMake) {
                    if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu)) {
                        tvTestType.setText("正确");
                    } else {
                        tvTestType.setText("错误");
                    }
                } else {
                    tvTestType.setText("未做");
                }
            }

            // No previous question exists at index 0, so the back-step button is greyed out and
            // disabled.
            if (allPosition == 0) {
                btnTop.setTextColor(getResources().getColor(R.color.color_999));
                btnTop.setEnabled(false);
            }

            // Splits the clip list and shows one row per non-empty slot. For "a.mp3,,c.mp3" the
            // array is [a.mp3, "", c.mp3]: the main and slot-2 rows are shown and slot 1 is
            // hidden. String.split drops trailing empty entries, so "a.mp3,," gives length 1.
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).title_music)){
                temp = MyApplication.getIntance().response.get(0).option.get(allPosition).title_music.split(",");
                audioUrl = temp[0];

                List<String> mData = new ArrayList<>();
                for (int i=0;i<temp.length;i++){
                    mData.add(temp[i]);
                }
                // Hands the whole clip list to the radio adapter; settingItemRadio keeps that list
                // view hidden.
                settingItemRadio(mData);
                if (!android.text.TextUtils.isEmpty(audioUrl)) {
                    initPlay();
                    llAudio.setVisibility(View.VISIBLE);
                }else
                    llAudio.setVisibility(View.GONE);

                if (temp.length > 1  &&!android.text.TextUtils.isEmpty(temp[1])) {
                    initPlay1(temp[1]);
                    llAudio1.setVisibility(View.VISIBLE);
                } else
                    llAudio1.setVisibility(View.GONE);

                if (temp.length>2 &&!android.text.TextUtils.isEmpty(temp[2])){
                    initPlay2(temp[2]);
                    llAudio2.setVisibility(View.VISIBLE);
                }else
                    llAudio2.setVisibility(View.GONE);

                if (temp.length>3 &&!android.text.TextUtils.isEmpty(temp[3])){
                    initPlay3(temp[3]);
                    llAudio3.setVisibility(View.VISIBLE);
                }else
                    llAudio3.setVisibility(View.GONE);

                if (temp.length>4&& !android.text.TextUtils.isEmpty(temp[4])){
                    initPlay4(temp[4]);
                    llAudio4.setVisibility(View.VISIBLE);
                }else
                    llAudio4.setVisibility(View.GONE);
            }

            // Keeps options pointing at the shared option list, which onItemClick edits and the
            // grading in onClick reads.
            options = option.get(allPosition).options;
            settingItem(option.get(allPosition).options, option.get(allPosition).patter_type);

            // On the last index the next button is relabelled to finish, matching the onClick
            // branch that leaves for the grade screen.
            if (allPosition == option.size() - 1) {
                btnNext.setText("完成");
            }

            if (an.equals("an")) {
                llTestGrade.setVisibility(View.VISIBLE);
                // Turns literal backslash-n sequences into real newlines, then every newline into
                // <br/> for Html.fromHtml. For example "A\nB" (backslash and n) becomes "A<br/>B".
                String aa = option.get(allPosition).resolve.replace("\\n","\n");
                String bb = aa.replace("\n","<br/>");
                tvGrade.setText(Html.fromHtml(getZz(bb)));
                if(isTracer.equals("true")){
                    tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "1"));
                }else {
                    tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "0"));
                }
            }
        }else {
            postHead();
        }
    }

    /**
     * Creates the main player and prepares it asynchronously. Playback itself is started by
     * mHandler once onPrepared has set isTrue, so a tap before preparation only shows the loading
     * spinner.
     */
    public void initPlay(){
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audioUrl);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On completion the main clip rewinds to 0, and isStart is cleared so the next mHandler
        // tick does not start it again.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                isStart = false;
                mPlayer.seekTo(0);
                seekBar.setProgress(0);
            }
        });

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();
                        } else {
                            if (mPlayer != null) {
                                isStart = true;
                                // The spinner turns 3,600,000 degrees over 20,000,000 ms, i.e. 180
                                // degrees per second, one turn every 2 seconds. mHandler clears it
                                // when playback actually starts.
                                RotateAnimation animation = new RotateAnimation(0, 360*10000,
                                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                                        0.5f);
                                animation.setDuration(20000000);
                                animation.setInterpolator(new LinearInterpolator());
                                animation.setRepeatCount(Animation.INFINITE);
                                animation.setRepeatMode(Animation.RESTART);
                                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                                ivPlay.startAnimation(animation);
                                // Starts the once-per-second mHandler loop, which calls start()
                                // when the player is ready.
                                mHandler.sendEmptyMessageDelayed(0, 1000);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Player for clip slot 1. Unlike the main clip, a tap calls start() directly and reads the
     * duration right away to set the seek-bar range and the length label.
     */
    public void initPlay1(String url1){
        mPlayer1 = new MediaPlayer();
        try {
            mPlayer1.setDataSource(url1);
            mPlayer1.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                mPlayer1.seekTo(0);
                seekBar1.setProgress(0);
            }
        });

        // A tap toggles this clip: while it plays it pauses, otherwise it starts, shows the
        // playing icon and schedules the progress loop of mHandler1.
        ivPlay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mPlayer1 != null) {
                        if (mPlayer1.isPlaying()) {
                            setPause1();
                        } else {
                            mPlayer1.start();
                            int duration1 = mPlayer1.getDuration();
                            tvTime21.setText(formatTime(duration1));
                            seekBar1.setMax(duration1);
                            mHandler1.sendEmptyMessageDelayed(0, 1000);
                            ivPlay1.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Player for clip slot 2; same flow as slot 1, with tvTime22 and mHandler2.
     */
    public void initPlay2(String url2){
        mPlayer2 = new MediaPlayer();
        try {
            mPlayer2.setDataSource(url2);
            mPlayer2.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                mPlayer2.seekTo(0);
                seekBar2.setProgress(0);
            }
        });

        ivPlay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mPlayer2 != null) {
                        if (mPlayer2.isPlaying()) {
                            setPause2();
                        } else {
                            mPlayer2.start();
                            int duration2 = mPlayer2.getDuration();
                            tvTime22.setText(formatTime(duration2));
                            seekBar2.setMax(duration2);
                            mHandler2.sendEmptyMessageDelayed(0, 1000);
                            ivPlay2.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Player for clip slot 3; same flow as slot 1, with tvTime23 and mHandler3.
     */
    public void initPlay3(String url3){
        mPlayer3 = new MediaPlayer();
        try {
            mPlayer3.setDataSource(url3);
            mPlayer3.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPlayer3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                mPlayer3.seekTo(0);
                seekBar3.setProgress(0);
            }
        });

        ivPlay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mPlayer3 != null) {
                        if (mPlayer3.isPlaying()) {
                            setPause3();
                        } else {
                            mPlayer3.start();
                            int duration3 = mPlayer3.getDuration();
                            tvTime23.setText(formatTime(duration3));
                            seekBar3.setMax(duration3);
                            mHandler3.sendEmptyMessageDelayed(0, 1000);
                            ivPlay3.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Player for clip slot 4; same flow as slot 1, with tvTime24 and mHandler4.
     */
    public void initPlay4(String url4) {
        mPlayer4 = new MediaPlayer();
        try {
            mPlayer4.setDataSource(url4);
            mPlayer4.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPlayer4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                mPlayer4.seekTo(0);
                seekBar4.setProgress(0);
            }
        });

        ivPlay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mPlayer4 != null) {
                        if (mPlayer4.isPlaying()) {
                            setPause4();
                        } else {
                            mPlayer4.start();
                            int duration4 = mPlayer4.getDuration();
                            tvTime24.setText(formatTime(duration4));
                            seekBar4.setMax(duration4);
                            mHandler4.sendEmptyMessageDelayed(0, 1000);
                            ivPlay4.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Runs every second for as long as mPlayer is non-null; it stops only when onDestroy removes
     * its messages. Before preparation it resets the icon. After preparation it starts playback if
     * isStart is set and updates the seek bar and elapsed label, e.g. 75000 ms shows "1:15".
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                if (isTrue) {
                    if (isStart) {
                        mPlayer.start();
                        ivPlay.clearAnimation();
                        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                    }
                    int position = mPlayer.getCurrentPosition();
                    seekBar.setProgress(position);
                    String length = formatTime(position);
                    tvTime.setText(length);
                }else{
                    ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                }
                // Reschedules itself on every tick, even while paused, so a resume in onResume
                // needs only isStart set again to restart playback on the next tick.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Progress loop for clip 1: it copies the current position into the seek bar and tvTime1. It
     * ends at the first tick after stop() has set mPlayer1 to null.
     */
    Handler mHandler1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer1!=null){
                int position1 = mPlayer1.getCurrentPosition();
                seekBar1.setProgress(position1);
                String length1 = formatTime(position1);
                tvTime1.setText(length1);
                mHandler1.sendEmptyMessageDelayed(0,1000);
            }
        }
    };

    /**
     * Progress loop for clip 2; its elapsed time goes to tvTimea2.
     */
    Handler mHandler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer2!=null){
                int position2 = mPlayer2.getCurrentPosition();
                seekBar2.setProgress(position2);
                String length2 = formatTime(position2);
                tvTimea2.setText(length2);
                mHandler2.sendEmptyMessageDelayed(0,1000);
            }
        }
    };

    /**
     * Progress loop for clip 3, writing to seekBar3 and tvTime3.
     */
    Handler mHandler3 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer3!=null){
                int position3 = mPlayer3.getCurrentPosition();
                seekBar3.setProgress(position3);
                String length3 = formatTime(position3);
                tvTime3.setText(length3);
                mHandler3.sendEmptyMessageDelayed(0,1000);
            }
        }
    };

    /**
     * Progress loop for clip 4, writing to seekBar4 and tvTime4.
     */
    Handler mHandler4 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer4!=null){
                int position4 = mPlayer4.getCurrentPosition();
                seekBar4.setProgress(position4);
                String length4 = formatTime(position4);
                tvTime4.setText(length4);
                mHandler4.sendEmptyMessageDelayed(0,1000);
            }
        }
    };

    @Override
    @OnClick({R.id.testquset_next, R.id.title_back,R.id.testquset_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.testquset_top:
                // Stepping back works only for index ids. At index 0 it just greys the next
                // button's text; above 0 it reopens the activity at id minus 1, e.g. "3" opens
                // "2".
                if (id.length() < 3) {
                    int p = Integer.valueOf(id);
                    if (p == 0) {
                        btnNext.setTextColor(getResources().getColor(R.color.color_999));
                    } else if (p > 0) {
                        int positon = Integer.valueOf(id) - 1;
                        finish();
                        startIntent(context, positon + "", an);
                    }
                }

                break;

            case R.id.testquset_next:

                // Grading and navigation run only when Util.isFastClick2() returns true.
                if (Util.isFastClick2()) {
                    // A question counts as answered once any option is checked, and the flag is
                    // stored on the shared question so the review stamp can read it.
                    for (int i=0; i<options.size(); i++) {
                        if (options.get(i).isCheck) {
                            isMake = true;
                            MyApplication.getIntance().response.get(0).option.get(allPosition).isMake = true;
                        }
                    }

                    // Single choice is correct when any checked option has type "1". Because
                    // onItemClick keeps at most one option checked, this means the checked option
                    // is the right one.
                    if (!TextUtils.isEmpty(patterType) && patterType.equals("1")){
                        for (int i=0; i<options.size(); i++){
                            if (options.get(i).type.equals("1")&&options.get(i).isCheck){
                                istrue = true;
                            }
                        }
                    }else if (!TextUtils.isEmpty(patterType) && patterType.equals("2")){
                        // Multiple choice stops at the first right option left unchecked or the
                        // first wrong option checked. Options types [1,0,1] with checks
                        // [yes,no,yes] end true. Checks [yes,no,no] end false at the third option.
                        for (int i=0; i<options.size(); i++){
                            if (options.get(i).type.equals("1") && !options.get(i).isCheck){
                                istrue = false;
                                break;
                            } else if (options.get(i).type.equals("0") && options.get(i).isCheck) {
                                istrue = false;
                                break;
                            }else if (options.get(i).type.equals("1") && options.get(i).isCheck){
                                istrue = true;
                            }
                        }
                    }

                    // A correct answer stores lnum or snum as fenshu depending on the question
                    // kind. A wrong one stores "", which the review stamp reads as wrong and the
                    // score sum below skips.
                    if (istrue){
                        if (type.equals("1")){  //是正确的
                            MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = lnum;
                        }else if (type.equals("2")){
                            MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = snum;
                        }
                    }else {
                        MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = "";
                    }

                    // After a server-loaded exam (long id), the next screen is index "1" when
                    // there are at least two questions; otherwise it goes straight to the grade
                    // screen.
                    if (id.length() > 3) {
                        if (MyApplication.getIntance().response.get(0).option.size() > 1) {
                            finish();
                            startIntent(context,"1",an);
                        } else {
                            finish();
                            TestGradeActivity.startIntent(context, an);
                        }

                    } else {
                        // On the last index the mode chooses the exit: review mode returns to
                        // question "0", and every other mode goes to TestGradeActivity.
                        if (id.equals((option.size() - 1) + "")) {

                            if (an.equals("an")) {
                                finish();
                                startIntent(context, "0", an);
                            } else if (an.equals("tracer")) {
                                Intent intent = new Intent();
                                intent.setAction("ref_tracer");
                                intent.putExtra("id", "2");
                                // Adds up the non-empty fenshu values of all questions, e.g. "5",
                                // "" and "10" give 15. paperNum is replaced only when it is
                                // non-empty and smaller than that sum.
                                int num = 0;
                                for (int i=0; i<MyApplication.getIntance().response.get(0).option.size(); i++) {
                                    if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                                        int a = Integer.valueOf(MyApplication.getIntance().response.get(0).option.get(i).fenshu);
                                        num = num + a;
                                    }
                                }
                                if (!TextUtils.isEmpty(MyApplication.getIntance().paperNum)){
                                    if (num>Integer.valueOf(MyApplication.getIntance().paperNum)){
                                        MyApplication.getIntance().paperNum = "" + num;
                                    }
                                }

                                finish();
                                TestGradeActivity.startIntent(this,an);



                            } else if (an.equals("tracerIsPlay")) {


                                finish();
                                TestGradeActivity.startIntent(this,an);
                            } else {
                                finish();
                                TestGradeActivity.startIntent(context, an);
                            }
                        } else {
                            // Not the last question: reopen at the next index, e.g. "2" becomes
                            // "3".
                            int positon = Integer.valueOf(id) + 1;
                            finish();
                            startIntent(context, positon + "", an);
                        }
                    }
                }
                break;
            // Review mode closes at once; other modes ask for confirmation through finsh first.
            case R.id.title_back:
                if (an.equals("an")) {
                    finish();
                } else
                    finsh();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (an.equals("an")) {
            finish();
        } else
            finsh();
    }

    /**
     * Confirmation dialog: confirming removes the activity from MyApplication's registry, undoing
     * the add in onCreate, and finishes it; cancelling keeps the test open.
     */
    private void finsh() {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("退出后将重新考试，确定要退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.delete(ProjectUtil.getClassName(context));
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }


    /**
     * Pauses the main clip only if it is playing and shows the idle icon. isStart is left as it
     * is, so callers that want the pause to last clear it themselves.
     */
    @SuppressLint("SdCardPath")
    public void setPause() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
            }
        }
    }

    /**
     * Pause helpers for clips 1 to 4; each is a no-op when its player is null or not playing.
     */
    @SuppressLint("SdCardPath")
    public void setPause1(){
        if (mPlayer1!=null){
            if (mPlayer1.isPlaying()){
                mPlayer1.pause();
                ivPlay1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
            }
        }
    }

    @SuppressLint("SdCardPath")
    public void setPause2(){
        if (mPlayer2!=null){
            if (mPlayer2.isPlaying()){
                mPlayer2.pause();
                ivPlay2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
            }
        }
    }

    @SuppressLint("SdCardPath")
    public void setPause3(){
        if (mPlayer3!=null){
            if (mPlayer3.isPlaying()){
                mPlayer3.pause();
                ivPlay3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
            }
        }
    }

    @SuppressLint("SdCardPath")
    public void setPause4(){
        if (mPlayer4!=null){
            if (mPlayer4.isPlaying()){
                mPlayer4.pause();
                ivPlay4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
            }
        }
    }


    /**
     * Stops and releases every player that exists and sets it to null, which ends the progress
     * loops of mHandler1 to mHandler4 at their next tick, then calls setDestroy on the radio
     * adapter.
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mPlayer1!=null){
            mPlayer1.stop();
            mPlayer1.release();
            mPlayer1 = null;
        }
        if (mPlayer2!=null){
            mPlayer2.stop();
            mPlayer2.release();
            mPlayer2 = null;
        }
        if (mPlayer3!=null){
            mPlayer3.stop();
            mPlayer3.release();
            mPlayer3 = null;
        }
        if (mPlayer4!=null){
            mPlayer4.stop();
            mPlayer4.release();
            mPlayer4 = null;
        }
        if (radioAdapter != null) {
            radioAdapter.setDestroy();
        }


    }

    /**
     * Each seek bar seeks its own player, but only on user drags (fromUser). Progress set by the
     * handlers does not feed back into seekTo.
     */
    public void setSeekBarListener(){
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPlayer!=null&&fromUser){
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPlayer1!=null&&fromUser){
                    mPlayer1.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPlayer2!=null&&fromUser){
                    mPlayer2.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPlayer3!=null&&fromUser){
                    mPlayer3.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPlayer4!=null&&fromUser){
                    mPlayer4.seekTo(progress);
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

    /**
     * mHandler's messages are removed before stop() releases the players. mHandler1 to mHandler4
     * end on their own when they find their players null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        stop();
    }

    /**
     * Saves which clips were playing before pausing them. The main clip is saved by its isStart
     * intent rather than isPlaying, since it may still be waiting for preparation.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumePlay = new boolean[]{isStart, isPlaying(mPlayer1), isPlaying(mPlayer2), isPlaying(mPlayer3), isPlaying(mPlayer4)};
        isStart = false;
        setPause();
        setPause1();
        setPause2();
        setPause3();
        setPause4();
    }

    /**
     * Clips 1 to 4 restart directly; the main clip restarts on the next mHandler tick once isStart
     * is restored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isStart = resumePlay[0];
        resumeAudio(mPlayer1, ivPlay1, resumePlay[1]);
        resumeAudio(mPlayer2, ivPlay2, resumePlay[2]);
        resumeAudio(mPlayer3, ivPlay3, resumePlay[3]);
        resumeAudio(mPlayer4, ivPlay4, resumePlay[4]);
    }

    /**
     * Treats a null player as not playing.
     */
    private boolean isPlaying(MediaPlayer player) {
        return player != null && player.isPlaying();
    }

    /**
     * Restarts the player and shows the playing icon only when it was playing at pause time and
     * still exists.
     */
    private void resumeAudio(MediaPlayer player, ImageView iv, boolean play) {
        if (play && player != null) {
            player.start();
            iv.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. The mode goes under the
     * "type" extra, which onCreate reads back into an.
     */
    public static void startIntent(Context context, String id, String an) {
        Intent intent = new Intent(context, TestQuestionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", an);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Turns milliseconds into minutes and zero-padded seconds, e.g. 125000 gives 125 seconds, so
     * "2:05", and 600000 gives "10:00". Remaining milliseconds are dropped.
     */
    public static String formatTime(int length) {
        int totalSeconds = length / 1000;
        int seconds = totalSeconds % 60;
        if (seconds<10){
            return totalSeconds / 60 + ":0" + seconds;
        }
        return totalSeconds / 60 + ":" + seconds;
    }

    /**
     * Posts {"examId": id}, built with Gson and turned into a JSONObject. On success it stores the
     * parsed response in MyApplication and shows the first question the same way initView does,
     * with the back-step button disabled.
     */
    public void postHead() {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("examId", id);

        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://exam-server.example/telephone-operator/exam/examInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {

                    // The parsed list replaces the shared response, so later question screens
                    // opened by startIntent read it from MyApplication.
                    SaleInfo saleInfo = new Gson().fromJson(response.toString(), SaleInfo.class);
                    MyApplication.getIntance().response = saleInfo.response;

                    if (saleInfo.response != null && saleInfo.response.size() > 0) {
                        title.setText(saleInfo.response.get(0).name);
                        tvIn.setText("1");
                        allPosition = 0;
                        if (saleInfo.response.get(0).option != null && saleInfo.response.get(0).option.size() > 0) {
                            option = saleInfo.response.get(0).option;
                            patterType = saleInfo.response.get(0).option.get(0).patter_type;
                            type = saleInfo.response.get(0).option.get(0).type;

                            snum = saleInfo.response.get(0).snum;
                            lnum = saleInfo.response.get(0).lnum;


                            if (!TextUtils.isEmpty(zongfen)) {
                                MyApplication.getIntance().response.get(0).num = zongfen;
                            }
                            tvAll.setText("/" + saleInfo.response.get(0).option.size());
                            tvTitle.setText(saleInfo.response.get(0).option.get(0).title);
                            if (!TextUtils.isEmpty(saleInfo.response.get(0).option.get(0).patter_type) && saleInfo.response.get(0).option.get(0).patter_type.equals("1")) {
                                tvType.setText("单选：");
                            } else if (!TextUtils.isEmpty(saleInfo.response.get(0).option.get(0).patter_type) && saleInfo.response.get(0).option.get(0).patter_type.equals("2")) {
                                tvType.setText("多选：");
                            }
                            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).title_music)){
                                temp = MyApplication.getIntance().response.get(0).option.get(allPosition).title_music.split(",");
                                audioUrl = temp[0];

                                List<String> mData = new ArrayList<>();
                                for (int i=0;i<temp.length;i++){
                                    mData.add(temp[i]);
                                }
                                settingItemRadio(mData);
                                if (!android.text.TextUtils.isEmpty(audioUrl)) {
                                    initPlay();
                                    llAudio.setVisibility(View.VISIBLE);
                                }else
                                    llAudio.setVisibility(View.GONE);

                                if (temp.length > 1  &&!android.text.TextUtils.isEmpty(temp[1])) {
                                    initPlay1(temp[1]);
                                    llAudio1.setVisibility(View.VISIBLE);
                                } else
                                    llAudio1.setVisibility(View.GONE);

                                if (temp.length>2 &&!android.text.TextUtils.isEmpty(temp[2])){
                                    initPlay2(temp[2]);
                                    llAudio2.setVisibility(View.VISIBLE);
                                }else
                                    llAudio2.setVisibility(View.GONE);

                                if (temp.length>3 &&!android.text.TextUtils.isEmpty(temp[3])){
                                    initPlay3(temp[3]);
                                    llAudio3.setVisibility(View.VISIBLE);
                                }else
                                    llAudio3.setVisibility(View.GONE);

                                if (temp.length>4&& !android.text.TextUtils.isEmpty(temp[4])){
                                    initPlay4(temp[4]);
                                    llAudio4.setVisibility(View.VISIBLE);
                                }else
                                    llAudio4.setVisibility(View.GONE);
                            }


                            btnTop.setTextColor(getResources().getColor(R.color.color_999));
                            btnTop.setEnabled(false);

                            options = option.get(0).options;

                            settingItem(option.get(0).options, option.get(0).patter_type);

                            if (an.equals("an")) {
                                llTestGrade.setVisibility(View.VISIBLE);
                                String aa = option.get(allPosition).resolve.replace("\\n","\n");
                                String bb = aa.replace("\n","<br/>");
                                tvGrade.setText(Html.fromHtml(getZz(bb)));
                                if(isTracer.equals("true")){
                                    tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "1"));
                                }else {
                                    tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "0"));
                                }
                            }

                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 问题列表
     */
    private void settingItem(List<SaleListInfo> data, String patterType) {
        if (data.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
        } else {
            if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.VISIBLE);
                optionsAdapter = new OptionsAdapter(context, patterType, an);
                xRecyclerView.setAdapter(optionsAdapter);
                optionsAdapter.setDatas(data);
                optionsAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * The clip list is given to a new RadioAdapter, but the list view is hidden in both branches;
     * stop() later calls setDestroy on this adapter.
     */
    private void settingItemRadio(List<String> data){
        if (data.size() == 0) {
            rvRadio.setVisibility(View.GONE);
        } else {
            if (rvRadio != null) {
                rvRadio.setVisibility(View.GONE);
                radioAdapter = new RadioAdapter(context);
                rvRadio.setAdapter(radioAdapter);
                radioAdapter.setDatas(data);
            }
        }
    }

    @Override
    public void onItemClick(int positon) {
        if (!TextUtils.isEmpty(patterType) && patterType.equals("1")) {
            for (int i = 0; i < options.size(); i++) {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(i).isCheck = false;
            }
            MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(positon).isCheck = true;
            optionsAdapter.notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(patterType) && patterType.equals("2")) {
            if (!options.get(positon).isCheck) { //点击前 没选中，点击后选中
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(positon).isCheck = true;

                optionsAdapter.notifyDataSetChanged();
            } else { //点击前 选过，点击后取消
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(positon).isCheck = false;

                optionsAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Finds every run of two capital letters followed by three digits, e.g. "AB123", and wraps it
     * in a red anchor whose href is a fixed base address, three '@' characters and the code. The
     * set removes duplicates, so each code goes through one replace, which covers all of its
     * occurrences.
     */
    public String getZz(String sourceString) {
        Set set = new HashSet();
        Pattern p = Pattern.compile("[A-Z]{2}[0-9]{3}");
        Matcher m = p.matcher(sourceString);
        while (m.find()) {
            String Str = m.group(0).substring(0, 5);
            set.add(Str);
        }
        Iterator ite = set.iterator();

        while (ite.hasNext()) {
            String code = ite.next() + "";
            sourceString = sourceString.replace(code, ""
                    + "<a href='" + "http://link-server.example:16243/telephone-operator"
                    + '@' + '@' + '@' + code + "' " + "style='color:red'>" + code + "</a>");
        }
        return sourceString;
    }


    /**
     * Posts the user's account from spUtil, the paper id, the given score, passId and studyId; the
     * reply is only logged.
     */
    public void postUpdateFenshu(String num) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("paperId", MyApplication.getIntance().id); //试卷id
        map.put("paperNum", num + "");
        map.put("passId", MyApplication.getIntance().passId + "");
        map.put("activeId", MyApplication.getIntance().studyId + "");

        String jsonStr = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://exam-server.example/telephone-operator/track/savePaperNumByPassId.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonarray) {
                Log.i("aa", "post请求成功xin" + jsonarray);
            }
        });
    }

    /**
     * Registered only on the main player: it marks the clip ready through isTrue and sets its
     * length label and seek-bar range. It reads mPlayer rather than the mp argument.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        isTrue = true;
        int duration = mPlayer.getDuration();
        tvTime2.setText(formatTime(duration));
        seekBar.setMax(duration);
    }
}
