/*
 * Shows one customer's follow-up records in a list and plays each record's audio in a floating
 * player. initView reads the customer id from the arguments, and postHead posts a paged query. The
 * response either replaces list and builds a new adapter, or it appends to list and refreshes the
 * existing adapter. Item clicks reach onViewClick, which opens a tape chooser or starts, pauses or
 * swaps audio through initTotal and play. A 1 s Timer feeds myhandler, which moves the seek bar
 * and the elapsed-time text. Broadcasts trigger a reload, or an audio analysis whose text getUrl
 * writes into one record.
 */
package com.ellavik.neiquan.company.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AddCustomPointActivity;
import com.ellavik.neiquan.company.activity.ChooseTapeActivity;
import com.ellavik.neiquan.company.adapter.FollowUpRecprdsAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.StringBean;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.FreeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's listener so that row clicks in the list come back to onViewClick with a
 * row position and a click type.
 */
public class CustomerEndFragment extends BaseFragment implements FollowUpRecprdsAdapter.OnItemViewClickListener {
    @BindView(R.id.recycleview)
    XRecyclerView xrecyclerview;

    private View view;

    private Context context;
    /**
     * Sent to the server as customerId; sId and nodeId are only passed on to
     * AddCustomPointActivity. All three stay null when the fragment has no arguments.
     */
    private String id;
    private String sId;
    private String nodeId;

    /**
     * Rows in display order; onViewClick and getUrl index into it by position. A first-page load
     * replaces the instance, and a footload appends to it.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Taken from each successful response's currentPage, and reused when the refresh broadcast
     * reloads the list.
     */
    private int currentpage = 1;
    private FollowUpRecprdsAdapter followUpRecprdsAdapter;
    @BindView(R.id.cardView)
    FreeView freeView;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.iv_play)
    ImageView ivLogo;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.current111)
    TextView current;
    @BindView(R.id.total111)
    TextView total;
    @BindView(R.id.tv_play10)
    TextView tvPlay10;
    @BindView(R.id.tv_play20)
    TextView tvPlay20;
    @BindView(R.id.super_play1)
    ImageView ivvSuperPlay10;
    @BindView(R.id.super_play2)
    ImageView ivvSuperPlay20;
    /**
     * The one audio player; null until a record is played, after playback completes and after
     * onDestroyView.
     */
    private MediaPlayer player = null;
    /**
     * Runs MyTimerTask every 1000 ms while audio plays; it is cancelled on pause, before a new
     * schedule, on completion and in onDestroyView.
     */
    private Timer timer;
    /**
     * URL of the audio last loaded by initTotal; onViewClick compares against it to choose between
     * toggling and loading.
     */
    private String localUrl;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("to_url".equals(action)) {
                // The position extra arrives as a string, and getUrl parses it back into a list
                // index.
                getUrl(intent.getStringExtra("url"), "133", intent.getStringExtra("position"));
            } else if ("refush_followup".equals(action)) {
                // footload is false, so the page's records replace the list and a fresh adapter is
                // built.
                postHead(false, currentpage);
            }
        }
    };
    /**
     * A Handler built with no Looper argument binds to the thread that creates the fragment, so
     * timer ticks from the Timer thread are handled there.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The player may already be null or released when a queued tick arrives; the catch
                // absorbs that.
                try {
                    seekBar.setProgress(player.getCurrentPosition());
                    // the raw time zone offset is subtracted so the formatted value shows elapsed time
                    current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition() - TimeZone.getDefault().getRawOffset()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    protected int getLayoutResource() {
        return R.layout.frag_customer_end;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Cached for network calls, dialogs, the adapter and the activity casts in onViewClick.
        context = getActivity();
        view = inflater.inflate(R.layout.frag_customer_end, container, false);
        // Binding must come before initView, which configures xrecyclerview.
        ButterKnife.bind(this, view);
        initView();
        // Paired with unregisterReceiver in onDestroyView.
        registerBoradcastReceiver();
        return view;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            nodeId = getArguments().getString("nodeId");

            sId = getArguments().getString("sId");
        }
        // Pull-to-refresh and load-more start off; postHead enables load-more after a first-page
        // response and disables it again when hasNext is false.
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, xrecyclerview, 1);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setPullRefreshEnabled(false);
        postHead(false, currentpage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
        // The timer is cancelled before the player is released, so no further ticks are scheduled
        // after release.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Opens AddCustomPointActivity, pre-filled from the first record. The overload depends on
     * which fields that record has: its id, else amount plus remark, else remark alone, else
     * nothing. For example, an empty id with amount "500" picks the amount-and-remark overload.
     */
    @OnClick({R.id.rl_btm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btm:
                if (list != null && list.size() > 0) {
                    if (!TextUtils.isEmpty(list.get(0).id)) {

                        AddCustomPointActivity.startIntent(context, id, list.get(0).id, sId, nodeId);
                    } else if (!TextUtils.isEmpty(list.get(0).amount)) {
                        AddCustomPointActivity.startIntent(context, id, list.get(0).amount, list.get(0).remark, sId, nodeId);
                    } else if (!TextUtils.isEmpty(list.get(0).remark)) {
                        AddCustomPointActivity.startIntent(context, id, "", list.get(0).remark, sId, nodeId);
                    } else {
                        AddCustomPointActivity.startIntent(context, id, sId, nodeId);
                    }
                } else {
                    AddCustomPointActivity.startIntent(context, id, sId, nodeId);
                }
                break;
        }
    }

    /**
     * footload true appends the returned page to list; false replaces list. pager goes out as
     * pageNum, with a fixed page size of 10. Only responses whose code is "0" change anything.
     */
    public void postHead(boolean footload, int pager) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pager + "");
        map.put("pageSize", "10");
        map.put("sortType", "1");
        map.put("days", "30");
        // The map goes through Gson and back into a JSONObject because VolleyUtil.postJsonLis
        // takes a JSONObject.
        String str = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/strategy/customer/queryFollowList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {


                    // xrecyclerview turns null once the view binding's unbind has run, so each use
                    // checks it.
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }

                    // A footload needs followUpRecprdsAdapter to exist already, and only a
                    // first-page load through settingItem creates it.
                    if (footload) {
                        currentpage = info.response.currentPage;
                        list.addAll(info.response.list);
                        followUpRecprdsAdapter.refresh(list);
                    } else {
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = info.response.currentPage;


                        // From here on, list is the server's list instance, so later positions
                        // refer to this page's rows.
                        list = info.response.list;
                        settingItem(list);
                    }
                    if (!info.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }


                }
            }

        });
    }

    /**
     * Hides the list when the page is empty. Otherwise it attaches a newly created adapter, fills
     * it with these rows and routes row clicks to this fragment.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                TeamInfo.UserTarget item = list.get(0);
                xrecyclerview.setVisibility(View.VISIBLE);

                followUpRecprdsAdapter = new FollowUpRecprdsAdapter(context);

                xrecyclerview.setAdapter(followUpRecprdsAdapter);
                followUpRecprdsAdapter.refresh(list);
                followUpRecprdsAdapter.setOnItemViewClickListener(this);


            }


        }
    }


    @Override
    public void onViewClick(final int position, int type) {
        if (type == 1) {
            Intent intent = new Intent(context, ChooseTapeActivity.class);
            intent.putExtra("type", "type");
            intent.putExtra("passListId", "passListId");
            intent.putExtra("isOut", "false");
            intent.putExtra("position", position + "");
            ((Activity) context).startActivityForResult(intent, 0);
        } else if (type == 3) {
            // A record without audio does nothing.
            if (TextUtils.isEmpty(list.get(position).audioUrl)) {
                return;
            }
            // Play and pause toggle only when the tapped record's URL is the one already loaded, a
            // player exists and the floating view is not being dragged. Otherwise the URL is
            // loaded fresh. For example, a second tap on the same playing record pauses it.
            if (!freeView.isDrag() && player != null && TextUtils.equals(list.get(position).audioUrl, localUrl)) {
                if (player.isPlaying()) {
                    player.pause();
                    play.setImageResource(R.mipmap.icon_bofang_des);
                    if (timer != null)
                        timer.cancel();
                } else {
                    play.setImageResource(R.mipmap.icon_zhanting);
                    // Resuming seeks to the bar's progress, which the last tick set, so playback
                    // continues where it paused.
                    player.seekTo(seekBar.getProgress());
                    player.start();
                    timer = new Timer();
                    // First tick at once, then one every second.
                    timer.schedule(new MyTimerTask(), 0, 1000);
                }
            } else {
                freeView.setVisibility(View.VISIBLE);
                initTotal(list.get(position).audioUrl);
            }
        }
    }

    /**
     * Registers on the host activity rather than the fragment. From API 33 the receiver is marked
     * not exported, so other apps' broadcasts do not reach it.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("to_url");
        myIntentFilter.addAction("refush_followup");
        // 注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    /**
     * Sends an audio URL for analysis and stores the returned text in the message field of the
     * record at position. The request body always carries type "133". A loading dialog is shown
     * before the request.
     */
    public void getUrl(String url, String type, final String position) {
        DialogUtil.showLoading(context, true);

        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", "133");
        String str = new Gson().toJson(map);
        LogUtil.i("json===" + str + "position==" + position);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://analysis.company.example:8001/audio-analysis", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                StringBean info = new Gson().fromJson(response.toString(), StringBean.class);
                // A missing or non-numeric position, a null response, or an index outside the
                // current list leaves every record unchanged.
                if (!TextUtils.isEmpty(position)) {
                    int index;
                    try {
                        index = Integer.parseInt(position);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (info.response != null && list != null && index >= 0 && index < list.size()) {

                        list.get(index).message = info.response;
                        if (followUpRecprdsAdapter != null) {
                            // Redraws all rows, because only one record's message changed and no
                            // single-item update is issued.
                            followUpRecprdsAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
    }

    /**
     * Records url as localUrl, then releases any previous player and prepares a new one off the
     * main thread. When it is prepared, the seek bar maximum and total time are set and play(url)
     * takes over. play resets the player and prepares the same URL a second time before starting.
     */
    private void initTotal(final String url) {
        localUrl = url;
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
                    if (!TextUtils.isEmpty(url)) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " + player.getDuration());
                seekBar.setMax(player.getDuration());

                if (player.getDuration() > 0) {
                    // getDuration is -1 when no duration is known, so the total text is only set
                    // for positive values. A formatted value such as 3m05s would become 3:05.
                    total.setText(TimeUtil.generateTime(player.getDuration()).replace("m", ":").replace("s", ""));
                }
                play.setImageResource(R.mipmap.icon_zhanting);

                play(url);
            }
        });
    }

    /**
     * Returns true only on API 23+ when the player accepts the new speed. It returns false below
     * API 23, or when applying the speed throws, in which case it logs the exception.
     */
    private boolean setPlaySpeed(float value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams playbackParams = player.getPlaybackParams();
                playbackParams.setSpeed(value);
                player.setPlaybackParams(playbackParams);
                return true;
            } catch (Exception e) {
                Log.e("ContentValues", "setPlaySpeed: ", e);
            }
        }
        return false;
    }

    /**
     * Reuses or creates the player, resets it and prepares localUrl asynchronously. On prepare it
     * starts playback and restarts the tick timer after 100 ms. On completion it releases the
     * player and nulls it, so the next tap on that record reloads through initTotal.
     */
    public void play(final String localUrl) {//播放音频
        if (player == null) {
            player = new MediaPlayer();
        }
        // reset returns the player to the idle state, the only state where setDataSource is
        // accepted.
        player.reset();
        // set the data source and start preparing off the main thread
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(localUrl)) {
                        player.setDataSource(localUrl);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " + player.getDuration());
                if (player != null)
                    seekBar.setMax(player.getDuration());
                mp.start();
                // Cancelling first keeps a single timer ticking.
                if (timer != null)
                    timer.cancel();
                timer = new Timer();
                timer.schedule(new MyTimerTask(), 100, 1000);
            }
        });
        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer player1) {

                    if (timer != null)
                        timer.cancel();
                    // Releases the field's player, which is the same instance as player1, and
                    // nulls it so onViewClick's toggle check fails afterwards.
                    player.release();
                    player = null;
                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }

    }

    /**
     * Runs on the Timer's own thread, so it only posts message 1; myhandler does the view updates
     * on its own thread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 1;
            myhandler.sendMessage(message);
        }

    }
}
