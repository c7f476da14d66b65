/*
 * Shows a case's recording-check progress as a two-column grid of template items plus a final
 * "generate check report" entry, and plays the case recording in a popup. The intent extras supply
 * the items, the report id and the recording id. Tapping a template opens its form or its result,
 * and onActivityResult marks a submitted one done. The last entry asks the server to build the
 * report only when every template is done. Audio runs through one MediaPlayer that is prepared
 * asynchronously, while a Handler tick once a second starts a pending play request and moves the
 * seek bar and time labels; isTrue and isStart carry that state between them.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.RecordingProgressAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.AutoGridLayoutManager;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as the grid's item-click listener, the click listener for the popup's buttons and the
 * player's prepared listener.
 */
public class RecordingProgressActivity extends BaseActivity implements RecordingProgressAdapter.OnItemClickListener, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title_iv)
    ImageView complete;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    private RecordingProgressAdapter recordingProgressAdapter;
    /**
     * Replaced by the intent list in settingContent; list index equals adapter position, and the
     * last element is the report entry appended there.
     */
    private ArrayList<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private static final String SALEITEM_INFOS = "saleiteminfos";
    private static final String REPORT_ID = "report_id";
    private String reportId = "";
    private PopupWindow imgPop;
    private View popView;
    private MediaPlayer mPlayer;
    private String audioUrl;
    /**
     * Becomes true only in onPrepared, so the handler never starts playback or reads the position
     * of an unprepared player; replay resets it.
     */
    private boolean isTrue = false;
    /**
     * A pending play request: the play button sets it and the next handler tick after preparation
     * consumes it.
     */
    private boolean isStart = false;
    private String id;
    private String title1;
    private String passListId;
    private String type;
    private TextView tvCurrent;
    private TextView tvTotal;
    private SeekBar seekBar;
    private ImageView ivPlay;
    private TextView tvAgain;
    private TextView tvPackUp;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_recordingprogress);
        ButterKnife.bind(this);
        // Registers this activity with MyApplication under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        passListId = getIntent().getStringExtra("passListId");
        type = getIntent().getStringExtra("type");
        // initView may start the recording request, and setSeekBarListener needs the seek bar that
        // initImgPopView finds in the popup layout, so this order matters.
        initView();
        initImgPopView();
        setSeekBarListener();
    }

    private void settingContent() {
        saleItemInfos = getIntent().getParcelableArrayListExtra(SALEITEM_INFOS);
        reportId = getIntent().getStringExtra(REPORT_ID);
        id = getIntent().getStringExtra("_id");
        title1 = getIntent().getStringExtra("_title");
        complete.setImageDrawable(getResources().getDrawable(R.mipmap.erji1_luyinhecha));
        // With no recording id the headset button is hidden and nothing is fetched; otherwise the
        // recording details are requested right away.
        if(TextUtils.isEmpty(id)){
            complete.setVisibility(View.GONE);
        }else{
            complete.setVisibility(View.VISIBLE);
            netDes();
        }
        // Appends the "generate check report" entry that onItemClick recognises by its last
        // position; its cache flag "0" never blocks the report, because the completeness loop
        // skips the last index.
        SaleItemInfo saleItemInfo = new SaleItemInfo(Parcel.obtain());
        saleItemInfo.setTitle("生成核查报告");
        saleItemInfo.setIsCache("0");
        saleItemInfos.add(saleItemInfo);
        recordingProgressAdapter = new RecordingProgressAdapter(context);
        recyclerView.setAdapter(recordingProgressAdapter);
        recordingProgressAdapter.refresh(saleItemInfos);
        recordingProgressAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("录音核查进度");
        // Two columns per row.
        AutoGridLayoutManager layoutManager = new AutoGridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        settingContent();
    }

    @Override
    @OnClick({R.id.title_back, R.id.title_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // tv_again and tv_packup live in the popup and reach this method through
            // setOnClickListener(this) in initImgPopView, not through @OnClick.
            case R.id.tv_again:
                stop();
                isTrue = false;
                isStart = false;
                initPlay();
                break;
            case R.id.tv_packup:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.title_iv:
                // Kept so the pack-up button can later dismiss this same popup.
                imgPop = PopupWindowUtil.showPopImg(context, popView, popLinear);
                break;
        }
    }

    private static final int REQUEST_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("requestCode===" + requestCode);
        if (requestCode == REQUEST_CODE) {
            if (data != null && "templet_commit_ok".equals(data.getStringExtra("result"))) {
                // The position comes back as the string that onItemClick passed out, for example
                // "2", and indexes saleItemInfos directly; a non-numeric value makes
                // Integer.valueOf throw.
                int position = Integer.valueOf(data.getStringExtra("position"));
                saleItemInfos.get(position).setContent("已完成");
                saleItemInfos.get(position).setIsCache("1");
                recordingProgressAdapter.notifyDataSetChanged();
                // Records the template's data id as done in the app-wide map, which netToReport
                // clears after a successful report.
                MyApplication.templetDone.put(saleItemInfos.get(position).getDataId(), "1");
            }
        }
    }

    /**
     * context is cast to Activity, so it must be one.
     */
    public static void startIntent(Context context, ArrayList saleItemInfos, String report_id, String id, String title, String passListId, String type) {
        Intent intent = new Intent(context, RecordingProgressActivity.class);
        intent.putExtra(SALEITEM_INFOS, saleItemInfos);
        intent.putExtra(REPORT_ID, report_id);
        intent.putExtra("_id", id);
        intent.putExtra("_title", title);
        intent.putExtra("passListId", passListId);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * A field, so with no template items the loop below does not run and the value left from
     * before (false at first) decides.
     */
    private boolean canEnd;

    @Override
    public void onItemClick(int position) {
        String isCache = saleItemInfos.get(position).getIsCache();
        if (position == saleItemInfos.size() - 1) {
            // Checks every entry except the last; for flags "1","0","1" it stops at index 1 with
            // canEnd false, and for "1","1" it ends true.
            for (int i = 0; i < saleItemInfos.size() - 1; i++) {
                if (("0").equals(saleItemInfos.get(i).getIsCache())) {
                    canEnd = false;
                    break;
                } else {
                    canEnd = true;
                }
            }
            if (canEnd) {
                LogUtil.i("donedonedone   can");
                netToReport();
            } else {
                LogUtil.i("donedonedone   over");
                ToastUtil.showMust(context, "还有未完成的模板，提交后才能生成报告");
            }

        } else {
            // Flag "0" opens the editable form and "1" the submitted result; an entry with any
            // other flag does nothing.
            if (("0").equals(isCache)) {
                ProblemActivity.startIntent(context, saleItemInfos.get(position).getDataId(), reportId, saleItemInfos.get(position).getTitle(), 1, id, "" + position);
            } else if (("1").equals(saleItemInfos.get(position).getIsCache())) {
                ProblemResultActivity.startIntent(context, saleItemInfos.get(position).getDataId(), reportId, saleItemInfos.get(position).getTitle(), id, type, "" + position);
            }
        }
    }

    private void initImgPopView() {
        popView = getLayoutInflater().inflate(R.layout.popup_audio, null);
        tvCurrent = (TextView) popView.findViewById(R.id.current);
        tvTotal = (TextView) popView.findViewById(R.id.total);
        tvAgain = (TextView) popView.findViewById(R.id.tv_again);
        tvPackUp = (TextView) popView.findViewById(R.id.tv_packup);
        seekBar = (SeekBar) popView.findViewById(R.id.seekbar);
        ivPlay = (ImageView) popView.findViewById(R.id.play);
        tvAgain.setOnClickListener(this);
        tvPackUp.setOnClickListener(this);
    }

    /**
     * Posts questionlogId=reportId; on success it clears the done-map, stores the response on the
     * app singleton and opens the report screen.
     */
    private void netToReport() {
        VolleyUtil.post(context, "http://203.0.113.1:8085/telephone-operator/question/generate.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        LogUtil.i("baseInfo url " + baseInfo.getUrl());
                        MyApplication.templetDone.clear();
                        MyApplication.getIntance().baseInfo = baseInfo;
                        TempletReportActivity.startIntent(context, reportId, "", passListId, type);
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        Map<String, String> params = VolleyUtil.PostValues.put("questionlogId",
                                reportId);
                        return params;
                    }
                });
    }

    /**
     * Posts dataId=id and treats the content of the response details as the audio URL, then builds
     * the player from it.
     */
    private void netDes() {
        VolleyUtil.post(context, "http://203.0.113.1:8085/telephone-operator/recording/details.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        audioUrl = baseInfo.getDetails().getContent();
                        initPlay();
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        Map<String, String> params = VolleyUtil.PostValues.put("dataId",
                                id);
                        return params;
                    }
                });
    }

    public void initPlay() {
        // Each call makes a new player, so replay calls stop() first to release the previous one.
        mPlayer = new MediaPlayer();
        try {

            //设置要播放的文件
            mPlayer.setDataSource(audioUrl);

            mPlayer.prepareAsync();

            //给mediaPlayer设置一个异步准备的监听（当异步准备完成会回调 onPrepared方法）
            mPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
            mPlayer.release();
            mPlayer = null;
            ToastUtil.showMust(context, "音频加载失败");
        }
        // The click does not start playback itself: it shows a loading spinner and schedules a
        // tick, and the handler starts the player once onPrepared has set isTrue.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            //停止
                            isStart = false;
                            setPause();
                        } else {
                            isStart = true;
                            //开始播放
                            RotateAnimation rotate = new RotateAnimation(0f, 3600000, Animation.RELATIVE_TO_SELF,
                                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotate.setDuration(20000000);
                            rotate.setInterpolator(new LinearInterpolator());
                            rotate.setRepeatCount(Animation.INFINITE);
                            rotate.setRepeatMode(Animation.RESTART);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(rotate);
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
     * Only acts while playing, and swaps the icon back to the play image.
     */
    public void setPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }

    /**
     * Nulling the player also ends the handler's loop, because it reschedules only while mPlayer
     * is non-null.
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null && mPlayer.isPlaying()) {
            isStart = false;
            setPause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
    }

    /**
     * Ticks every 1000 ms while a player exists; before preparation it only reschedules, and
     * afterwards it starts a pending request, then copies the position in milliseconds to the seek
     * bar and label.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                if (isTrue) {
                    if (isStart) {
                        mPlayer.start();
                        isStart = false;
                        ivPlay.clearAnimation();
                        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                    }
                    int currentPosition = mPlayer.getCurrentPosition();
                    seekBar.setProgress(currentPosition);
                    String str = formatTime(currentPosition);
                    tvCurrent.setText(str);
                }
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };


    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //拉动进度条进度发生改变的时候执行的方法
                //当用户手动拉动进度，MediaPlayer播放时长改变
                if (mPlayer != null && fromUser) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //进度条按下的方法
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //进度条抬起的方法
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        //percent : 0~100
        //缓存进度
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isTrue = true;
        // The duration is in milliseconds and becomes the seek bar maximum, so progress and player
        // position use the same units.
        int time = mPlayer.getDuration();
        tvTotal.setText(formatTime(time));
        seekBar.setMax(time);
    }

    // 毫秒转换为 分:秒
    public static String formatTime(int duration) {
        // Truncates to whole seconds: 75500 ms gives 75 s, so 15 seconds and "1:15"; 65000 ms
        // gives 5 seconds, which takes the zero-padded branch and returns "1:05".
        duration /= 1000;
        int single = duration % 60;
        if (single < 10) {
            return duration / 60 + ":0" + duration % 60;
        } else {
            return duration / 60 + ":" + duration % 60;
        }
    }

}
