/*
 * Shows the progress of a recording check as a two-column grid of templates. It can also play the
 * linked recording in a popup. On create it posts the check's id, and the reply's head item plus
 * its module items fill saleItemInfos. A final report entry is appended to that list. Tapping an
 * item opens either the template form or its result. Tapping the last item generates the report,
 * but only once every other item is marked "1". Playback is driven by a prepared MediaPlayer, the
 * isTrue/isStart flags and a one-second Handler loop that starts the player and moves the seek
 * bar.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.ellavik.neiquan.company.adapter.TempletStartAdapter;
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
import java.util.List;
import java.util.Map;

/**
 * Screen that lists a check's templates and plays its linked recording; it receives list taps,
 * popup button clicks and MediaPlayer preparation callbacks itself.
 */
public class TempletNoStartActivity extends FragmentActivity implements RecordingProgressAdapter.OnItemClickListener, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Request code under which onActivityResult accepts a finished template and marks it done.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Intent extra key holding the check's id, which is sent as questionlogId and passed on to the
     * template and report screens.
     */
    private static final String DATAID = "dataId";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_guoqi)
    TextView tvGuoqQI;
    private TempletStartAdapter problemStartAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private String id;
    private PopupWindow imgPop;
    private View popView;
    private Context context = this;
    private String relevanceRecordingId;
    /**
     * Grid data: the head item, then the module items, then the appended report entry, which is
     * always last once initFragments has run.
     */
    private ArrayList<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private String passListId;
    /**
     * Recomputed on each tap of the report entry; true only when no earlier item has isCache "0".
     */
    private boolean canEnd;
    private RecordingProgressAdapter recordingProgressAdapter;
    private TextView tvCurrent, tvTotal, tvAgain, tvPackUp;
    private SeekBar seekBar;
    private ImageView ivPlay;
    private MediaPlayer mPlayer;
    private String audioUrl;
    private String type;
    /**
     * Set once the current player has finished preparing; until then the Handler neither starts
     * playback nor reads the position.
     */
    private boolean isTrue = false;
    /**
     * Set by the play button to ask the Handler to start playback on its next tick; cleared when
     * playback starts or is paused.
     */
    private boolean isStart = false;
    /**
     * Polling loop that re-posts itself every 1000 ms until mPlayer is null. A play request made
     * before preparation simply waits here until isTrue turns true.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer == null) {
                return;
            } else if (isTrue) {
                if (isStart) {
                    isStart = false;
                    // Starting here rather than in the click handler lets the tap come before
                    // preparation ends.
                    mPlayer.start();
                    ivPlay.clearAnimation();
                    ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                }
                int position = mPlayer.getCurrentPosition();
                // Progress is in milliseconds because onPrepared set the bar's max to the
                // duration.
                seekBar.setProgress(position);
                String time = formatTime(position);
                tvCurrent.setText(time);
            }
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problemstart);
        // These extras are read before binding, and passListId is only passed on to the report
        // screen.
        passListId = getIntent().getStringExtra("passListId");
        type = getIntent().getStringExtra("type");
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        settingContent();
        // The popup views exist before the network reply can reach initPlay, which uses ivPlay.
        initImgPopView();
        // Must follow initImgPopView, because the seek bar belongs to the popup layout.
        setSeekBarListener();
    }

    private void settingContent() {
        netTempletConfirm();
    }

    /**
     * 获取模板列表
     */
    private void netTempletConfirm() {
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/question/chooseloglist.do", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        // Clearing first keeps a repeated reply from duplicating items.
                        saleItemInfos.clear();
                        saleItemInfos.add(baseInfo.getHead());
                        saleItemInfos.addAll(baseInfo.getSelectmoodule());
                        settingContent(baseInfo, saleItemInfos);
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        LogUtil.i("didididitiri  id  " + getIntent().getStringExtra(DATAID));
                        return VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(DATAID));
                    }
                });
    }

    private void settingContent(BaseInfo baseInfo, ArrayList<SaleItemInfo> list) {
        initFragments(baseInfo, list);
    }

    private void initFragments(BaseInfo baseInfo, ArrayList<SaleItemInfo> saleItemInfos) {
        // The recording button is shown, and the recording details are fetched, only when the
        // check has a linked recording id.
        if (baseInfo != null) {
            relevanceRecordingId = baseInfo.getRelevanceRecordingId();
            if (TextUtils.isEmpty(relevanceRecordingId)) {
                complete.setVisibility(View.GONE);
            } else {
                complete.setVisibility(View.VISIBLE);
                netDes();
            }
        }
        // The report entry is built as a SaleItemInfo from a freshly obtained Parcel, and the
        // parcel is recycled at once.
        Parcel parcel = Parcel.obtain();
        SaleItemInfo reportInfo = new SaleItemInfo(parcel);
        parcel.recycle();
        reportInfo.setTitle("生成核查报告");
        // Marked "0" so the template branches in onItemClick never treat it as completed.
        reportInfo.setIsCache("0");
        saleItemInfos.add(reportInfo);
        recordingProgressAdapter = new RecordingProgressAdapter(context);
        recyclerView.setAdapter(recordingProgressAdapter);
        recordingProgressAdapter.refresh(saleItemInfos);
        recordingProgressAdapter.setOnItemClickListener(this);
    }

    protected void initView() {
        id = getIntent().getStringExtra("TempletNoStartActivity");
        title.setText("录音核查进度");
        complete.setImageDrawable(getResources().getDrawable(R.mipmap.erji1_luyinhecha));
        // The tvGuoqQI label is shown only when the type extra is exactly "0".
        if (!TextUtils.isEmpty(type)&&type.equals("0")) {
            tvGuoqQI.setVisibility(View.VISIBLE);
        }
        AutoGridLayoutManager autoLayout = new AutoGridLayoutManager(context, 2);
        recyclerView.setLayoutManager(autoLayout);
    }

    /**
     * Handles the title buttons through the binding, and the popup's replay and collapse buttons
     * through setOnClickListener(this).
     */
    @OnClick({R.id.title_complete, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_complete:
                imgPop = PopupWindowUtil.showPopImg(context, popView, popLinear);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_again:
                // Replay releases the current player and builds a new one, so the recording is
                // prepared again from the start.
                stop();
                //重置播放器状态
                initPlay();
                break;
            case R.id.tv_packup:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
        }
    }

    /**
     * @param dataId  模板Id
     */
    public static void startIntent(Context context, String dataId, String id, String passListId, String type, String traceType) {
        // The caller's context is cast to Activity, so a non-Activity context throws
        // ClassCastException.
        Intent intent = new Intent(context, TempletNoStartActivity.class);
        intent.putExtra(DATAID, dataId);
        intent.putExtra("TempletNoStartActivity", id);
        intent.putExtra("passListId", passListId);
        intent.putExtra("type", type);
        intent.putExtra("traceType", traceType);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (data != null) {
                    if ("templet_commit_ok".equals(data.getStringExtra("result"))) {
                        // The position is the string form of the grid index sent by onItemClick,
                        // for example "2"; a non-numeric value throws NumberFormatException.
                        int position = Integer.valueOf(data.getStringExtra("position"));
                        this.saleItemInfos.get(position).setContent("已完成");
                        this.saleItemInfos.get(position).setIsCache("1");
                        this.recordingProgressAdapter.notifyDataSetChanged();
                        // The template's dataId is also recorded in the application-wide
                        // templetDone map.
                        MyApplication.templetDone.put(saleItemInfos.get(position).getDataId(), "1");
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        String checkStatus = saleItemInfos.get(position).getIsCache();
        // The last index is always the report entry appended in initFragments.
        if (position == saleItemInfos.size() - 1) {
            // Example: isCache "1","0","1" before the report entry sets canEnd false at i=1 and
            // stops the loop.
            for (int i = 0; i < saleItemInfos.size() - 1; i++) {
                if ("0".equals(saleItemInfos.get(i).getIsCache())) {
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
        } else if ("0".equals(checkStatus)) {
            // A pending template opens the form, with the grid position passed along as a string.
            ProblemActivity.startIntent(context, saleItemInfos.get(position).getDataId(), getIntent().getStringExtra(DATAID), saleItemInfos.get(position).getTitle(), 1, relevanceRecordingId, "" + position);
        } else if ("1".equals(checkStatus)) {
            ProblemResultActivity.startIntent(context, saleItemInfos.get(position).getDataId(), getIntent().getStringExtra(DATAID), saleItemInfos.get(position).getTitle(), relevanceRecordingId, "", "" + position);
        }
    }

    /**
     * 生成核查报告
     */
    private void netToReport() {
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/question/generate.do", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        LogUtil.i("baseInfo url " + baseInfo.getUrl());
                        // After the report is generated, the completion map is cleared and the
                        // reply is stored on the application object for the report screen.
                        MyApplication.templetDone.clear();
                        MyApplication.getIntance().baseInfo = baseInfo;
                        //跳转报告预览页面
                        TempletReportActivity.startIntent(context, getIntent().getStringExtra(DATAID), "", passListId, getIntent().getStringExtra("traceType"));
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Two values are posted: the account from stored preferences and the check
                        // id.
                        VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                        return VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(DATAID));
                    }
                });
    }

    private void initImgPopView() {
        // Inflated once and reused whenever the popup is shown.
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
     * 获取录音详情
     */
    private void netDes() {
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        // The recording's address is taken from the details content, then a player
                        // is built for it.
                        audioUrl = baseInfo.getDetails().getContent();
                        initPlay();
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("dataId", relevanceRecordingId);
                    }
                });
    }

    /**
     * 播放录音
     */
    public void initPlay() {
        // Reset so the Handler ignores the new player until onPrepared runs.
        isTrue = false;
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audioUrl);
            // Preparation runs asynchronously, and onPrepared later supplies the duration.
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Re-attached on each initPlay so the toggle acts on the current player.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();
                        } else {
                            // Playback is not started here; a loading image spins until the
                            // Handler starts the player.
                            isStart = true;
                            RotateAnimation rotateAnimation = new RotateAnimation(0, 3600000, Animation.RELATIVE_TO_SELF,
                                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(20000000);
                            rotateAnimation.setInterpolator(new LinearInterpolator());
                            rotateAnimation.setRepeatCount(-1);
                            rotateAnimation.setRepeatMode(Animation.RESTART);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(rotateAnimation);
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
     * 暂停播放
     */
    public void setPause() {
        // Only a playing player is paused, so the icon is not swapped otherwise.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Setting mPlayer to null also ends the Handler loop at its next tick.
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
            // Clearing isStart keeps the Handler from resuming playback by itself.
            isStart = false;
            setPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
    }

    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPlayer == null) {
                    return;
                }
                // Only user drags seek; the Handler's own setProgress calls pass fromUser false.
                if (fromUser) {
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
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // From here the Handler may start playback and track position; the bar's range becomes the
        // duration in milliseconds.
        isTrue = true;
        int duration = mPlayer.getDuration();
        String time = formatTime(duration);
        tvTotal.setText(time);
        seekBar.setMax(duration);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Converts milliseconds to m:ss, with minutes left unpadded. Example: 65000 gives second 65
     * and s 5, which becomes "1:05". 75000 becomes "1:15".
     */
    public static String formatTime(int length) {
        int second = length / 1000;
        int s = second % 60;
        String time;
        if (s < 10) {
            time = second / 60 + ":" + "0" + second % 60;
        } else {
            time = second / 60 + ":" + second % 60;
        }
        return time;
    }

}
