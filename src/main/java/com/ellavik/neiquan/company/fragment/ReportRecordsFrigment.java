/*
 * Loads the report of one practice by topic id and shows its header, a pass/fail pie with the pass
 * rate, and the recorded answers. Playback goes through the single mediaPlayer field. play
 * releases any previous player before making a new one, so one recording sounds at a time.
 * Play-all walks the records through playFrom, and each completion starts the next record with
 * audio. A row's own button first stops play-all. stop clears the play-all index and icon, and
 * onDestroyView calls it so the player is released with the view.
 */
package com.ellavik.neiquan.company.fragment;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ReportRecordsAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.PieNorChartEntity;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习记录: the recorded answers of one practice (argument "id", of the user "userId" or the
 * account), with the practice's name, scene and time, a pie of passed and failed answers, and the
 * recordings to play one by one or all in a row.
 */
public class ReportRecordsFrigment extends BaseFragment implements ReportRecordsAdapter.OnItemViewClickListener {
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.tv_topicName)
    TextView tvTopicName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.rl_playAll)
    RelativeLayout rlPlayAll;
    @BindView(R.id.iv_playAll)
    ImageView ivPlayAll;
    @BindView(R.id.ll_lianximoshi)
    RelativeLayout llLianximoshi;
    @BindView(R.id.tv_moshi)
    TextView tvMoshhi;
    @BindView(R.id.tv_center)
    TextView tvCenter;

    private String id, userId;
    /**
     * Replaced by the reply's content list. Adapter positions and playFrom both index it.
     */
    private List<TeamListInfo.ResponseInfoBean> records = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    /**
     * Index of the record playing in play-all mode, or -1 when play-all is off.
     */
    private int playAllIndex = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_report_records;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            userId = getArguments().getString("userId");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, 1);
        postReportRecord();
    }

    public void postReportRecord() {
        Map<String, Object> params = new HashMap<>();
        params.put("userTopicId", id);
        // Without a userId argument, the report is the logged-in account's own.
        params.put("userId", TextUtils.isEmpty(userId) ? MyApplication.spUtil.get("account") : userId);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", jsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo info = new Gson().fromJson(result, TeamInfo.class);
                // Leaves the page as it is when the reply failed or the fragment is no longer
                // attached with its views.
                if (!"0".equals(info.code) || info.response == null || tvName == null || !isAdded()) {
                    return;
                }
                TeamInfo.TeamTarget topic = info.response.userTopicInfo;
                if (topic != null) {
                    tvName.setText(topic.practiceName);
                    tvTopicName.setText(topic.sceneTitle);
                    tvTime.setText(topic.dtCreat);
                    // The practice mode row is hidden when there is no alias.
                    if (TextUtils.isEmpty(topic.sceneTitleAlias)) {
                        llLianximoshi.setVisibility(View.GONE);
                    } else {
                        tvMoshhi.setText(topic.sceneTitleAlias);
                    }
                    setPie(topic.pass, topic.noPass);
                }
                if (info.response.sceneContentList != null) {
                    records = info.response.sceneContentList;
                }
                // The adapter is built even when no content list came. The list then shows the
                // records held before, which start empty.
                ReportRecordsAdapter adapter = new ReportRecordsAdapter(getActivity());
                xrecyclerview.setAdapter(adapter);
                adapter.refresh(records);
                adapter.setOnItemViewClickListener(ReportRecordsFrigment.this);
            }
        });
    }

    private void setPie(String pass, String noPass) {
        // Empty counts become 0, so a missing pass or fail value draws as an empty slice.
        float passNum = TextUtils.isEmpty(pass) ? 0 : Float.valueOf(pass);
        float noPassNum = TextUtils.isEmpty(noPass) ? 0 : Float.valueOf(noPass);
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(passNum, "通过"));
        entries.add(new PieEntry(noPassNum, "未通过"));
        // Colours pair with the entries by order: blue with 通过, red with 未通过.
        int[] colors = {getResources().getColor(R.color.newblue), getResources().getColor(R.color.red)};
        // The chart's own centre text is cleared, and the rate goes into tvCenter instead.
        new PieNorChartEntity(getActivity(), pieChart, entries, colors).setCenterText("");
        tvCenter.setText(passRate(passNum, noPassNum));
    }

    /**
     * The passed share in whole percent, "0%" when nothing was answered.
     */
    public static String passRate(float pass, float noPass) {
        // Guards the division, since with no answers the rate would be 0/0.
        if (pass + noPass == 0) {
            return "0%";
        }
        // Example: 3 passed and 1 failed give 300 / 4 = 75, so "75%". 2 and 1 give 66.67, rounded
        // to "67%".
        return Math.round(pass * 100 / (pass + noPass)) + "%";
    }

    @OnClick(R.id.rl_playAll)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_playAll) {
            // A non-negative index means play-all is running, so the same button stops it.
            if (playAllIndex >= 0) {
                stop();
            } else {
                ivPlayAll.setImageDrawable(getResources().getDrawable(R.mipmap.stop_shipin));
                playFrom(0);
            }
        }
    }

    /**
     * Plays the first record from index on that has a recording; play-all ends after the last.
     */
    private void playFrom(int index) {
        // Example: if record 0 has no audioUrl and record 1 has one, playFrom(0) starts record 1.
        // When all remaining records lack audio, the loop reaches the size and play-all stops.
        while (index < records.size() && TextUtils.isEmpty(records.get(index).audioUrl)) {
            index++;
        }
        if (index >= records.size()) {
            stop();
            return;
        }
        playAllIndex = index;
        play(records.get(index).audioUrl, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reads the index stored above, so each finished record moves play-all on by one.
                playFrom(playAllIndex + 1);
            }
        });
    }

    private void play(String url, MediaPlayer.OnCompletionListener onCompletionListener) {
        // Releasing first keeps only one player alive.
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Preparation runs asynchronously, and playback starts in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // A source that cannot be set counts as finished. Play-all then moves on, and a row's
            // icon resets.
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    private void stop() {
        // Clearing the index marks play-all as off for onClick.
        playAllIndex = -1;
        release();
        // ivPlayAll may be null when the view is not bound, so the icon is reset only when it
        // exists.
        if (ivPlayAll != null) {
            ivPlayAll.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * A row's play button plays that row's recording alone.
     */
    @Override
    public void onViewClick(int position, int veittype, final ImageView v, final SeekBar sb, TextView time) {
        // Stops play-all and any current recording before the row's own playback.
        stop();
        // The row shows its loading icon until completion swaps in the play icon and rewinds the
        // seek bar.
        v.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
        play(records.get(position).audioUrl, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                v.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                sb.setProgress(0);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the player and ends play-all before the views are destroyed.
        stop();
        super.onDestroyView();
    }
}
