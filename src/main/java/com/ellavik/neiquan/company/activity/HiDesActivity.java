/*
 * Shows a course detail screen: it checks whether the user may play the course, loads its details
 * and chapters, plays chapter video in a SuperPlayerView, and records viewing history and study
 * time when the screen is destroyed. Startup runs two request chains from the intent's id: isPay
 * may send the user to a purchase screen and finish, while initView starts netDes, whose reply
 * supplies type and cuserId for getHuaInfo. getHuaInfo fills the description WebView and chapter
 * list and asks getHuaVideoUrl to play the first chapter, and tapping a chapter calls
 * getHuaVideoUrl again with that chapter's ids. Every request goes through VolleyUtil.postJsonLis
 * with a body made by serializing a map with Gson and reparsing it into myJsonObject. onDestroy
 * writes the history list to the historicalPlay preference and, after more than ten seconds on the
 * page, uploads a study record through putUserDo.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.HiClassListGroupAdapter;
import com.ellavik.neiquan.company.adapter.HiClassListPositionAdapter;
import com.ellavik.neiquan.company.adapter.HiTeacherListAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.ResponseInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.StringBean;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.FreeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 课程详情
 */

public class HiDesActivity extends BaseActivity implements HiClassListGroupAdapter.OnItemClickListener, OnItemClickListener, HiClassListPositionAdapter.OnItemClickListener {
    // 点播应用 appId
    private static final int PLAYER_APP_ID = 0;
    private String TAG = "HiDesActivity";
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.mealdetails_training)
    TextView tvTraining;
    @BindView(R.id.recycleview_teach)
    RecyclerView recyclerViewTeach;
    @BindView(R.id.recycleview_class)
    RecyclerView recyclerViewClass;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mealdetails_setmeal)
    TextView tvSetmeal;
    @BindView(R.id.scroll_layout)
    ScrollView scrollView;
    @BindView(R.id.v_comment)
    View viewComment;
    @BindView(R.id.v_class)
    View viewClass;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.cardView_ai)
    FreeView freeViewAi;
    private HiTeacherListAdapter hiTeacherListAdapter;
    private HiClassListGroupAdapter hiClassListGroupAdapter;
    private HiClassListPositionAdapter hiClassListPositionAdapter;
    @BindView(R.id.video_player)
    SuperPlayerView standardGSYVideoPlayer;
    /**
     * Course id from the launching intent; onCreate finishes the activity when it is empty, so
     * every request here can rely on it. It is sent as courseId, dataId or targetId and is the
     * classId under which history and study records are stored.
     */
    private String id;
    private boolean isFull = false;
    private boolean isSpech = false;
    private boolean isMax = false;
    private Handler handler1 = new Handler();
    private int TIME = 5000;
    private boolean mIsLiveStreaming = false;//当前是否播放的是直播
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Chapters shown in the class list; replaced wholesale by getInfo or getHuaInfo and read by
     * onItemClick, so a tapped position indexes into whichever list the last reply stored.
     */
    private List<TeamInfo.UserTarget> chapterList = new ArrayList<>();
    /**
     * bStartTime and tStartTime are set to the same moment in initView; bStartTime feeds the
     * elapsed-time check in onDestroy, while tStartTime is what gets stored as the start time in
     * history and study records.
     */
    private long bStartTime = 0; // 记录页面打开的开始时间
    private long tStartTime = 0; // 记录页面打开的起始时间
    /**
     * Added to the elapsed time in onDestroy before it is compared with the ten-second threshold.
     */
    private long utime = 0; // 花费时间
    private Timer timer;
    private boolean isPlay = false;
    /**
     * True between onPause and onResume; the float-window close callback uses it to tell whether
     * the user has already left the screen.
     */
    private boolean isPause = false;
    /**
     * Raised only in onDestroy; while above zero, each play reply stretches the player to the full
     * screen height.
     */
    private int sizie = 0;

    /**
     * Reads the course id, then starts both startup chains: initView ends by calling netDes, and
     * isPay runs the purchase check. The replies arrive in whatever order the network gives, so
     * the page may start loading before isPay closes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_hi_des);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // Without an id no request can be built, so the screen closes before any view setup or
        // network call.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        initView();
        // 校验当前课程是否可播放
        isPay();
    }

    /**
     * Prepares the views and player callbacks, records the page start times and fires netDes; it
     * runs once, from onCreate.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("课程详情");
        // The floating assistant entry is hidden only when the xuanfu preference holds exactly -1;
        // an empty or any other value shows it.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("xuanfu")) && MyApplication.spUtil.get("xuanfu").equals("-1")) {
            freeViewAi.setVisibility(View.GONE);
        } else {
            freeViewAi.setVisibility(View.VISIBLE);
        }
        bStartTime = System.currentTimeMillis();
        tStartTime = System.currentTimeMillis();
        // Both lists get the linear setup from XRecyclerUtil here; their adapters are attached
        // later, when the detail replies arrive.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTeach, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewClass, 1);
        standardGSYVideoPlayer.showPIPIV(true);//当前视频是否支持画中画
        standardGSYVideoPlayer.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                LogUtil.i("onStartFullScreenPlay==================");
            }

            @Override
            public void onStopFullScreenPlay() {
                LogUtil.i("onStopFullScreenPlay==================");
            }

            // Closing the float window returns the player to window mode; if the activity is
            // paused at that moment the user has already left this screen, so the page is finished
            // and playback paused.
            @Override
            public void onClickFloatCloseBtn() {
                //点击悬浮窗关闭按钮，切回窗口模式
                standardGSYVideoPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                if (isPause) {
                    finish();
                    if (standardGSYVideoPlayer != null) {
                        standardGSYVideoPlayer.onPause();
                    }
                }
            }

            @Override
            public void onClickSmallReturnBtn() {
                finish();
            }

            @Override
            public void onStartFloatWindowPlay() {
            }

            @Override
            public void onPlayEnd() {
            }

            @Override
            public void onError(int code) {
            }

            @Override
            public void onPlaying() {
            }

            @Override
            public void onShowCacheListClick() {
            }
        });
        netDes();
    }

    /**
     * 给值
     */
    public void getInfo() {
        // Requests the full course detail for the logged-in user and, on success, fills the title,
        // description, teacher list and chapter groups, then plays the first video of the first
        // chapter. Playback starts twice: at once with the detail's videoUrl, and again when
        // getVideoUrl's reply replaces it with a resource URL.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("courseId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/hiFinance/team/courseDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                JsonObject root = gson.fromJson(json.toString(), JsonObject.class);
                // The data object is detached from response before TeamInfo is built from the
                // root, and is then parsed on its own as UserTarget; when response is not an
                // object, data is null.
                JsonElement data = root.get("response") instanceof JsonObject ? root.getAsJsonObject("response").remove("data") : null;
                TeamInfo info = gson.fromJson(root, TeamInfo.class);

                if (info.code.equals("0")) {
                    //点击播放有效
                    if (info.response != null) {
                        TeamInfo.UserTarget response = gson.fromJson(data, TeamInfo.UserTarget.class);
                        tvTitle.setText(response.courseName);
                        //内容描述
                        if (!TextUtils.isEmpty(response.courseDescription)) {
                            tvContent.setText(Html.fromHtml(response.courseDescription));
                        }

                        String url = "";
                        if (response.chapterList != null && response.chapterList.size() > 0) {

                            // Only the first video of the first chapter is marked checked and
                            // requested; with no chapters or no videos, url stays empty and no
                            // resource URL is fetched.
                            if (response.chapterList != null && response.chapterList.get(0).videoList != null && response.chapterList.get(0).videoList.size() > 0) {
                                url = response.chapterList.get(0).videoList.get(0).videoUrl;
                                response.chapterList.get(0).videoList.get(0).isCheck = true;
                                getVideoUrl(response.chapterList.get(0).videoList.get(0).videoId);
                            }
                        }
                        ImageView imageView = new ImageView(HiDesActivity.this);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        SuperPlayerModel model = new SuperPlayerModel();
                        model.appId = PLAYER_APP_ID;
                        model.url = url;
                        LogUtil.i("size========="+sizie);
                        // sizie is non-zero only after onDestroy ran, in which case the player is
                        // given the full screen height.
                        if (sizie > 0) {
                            standardGSYVideoPlayer.getLayoutParams().height = ScreenUtil.getScreenHeight(context);;
                        }
                        standardGSYVideoPlayer.playWithModelNeedLicence(model);

                        hiTeacherListAdapter = new HiTeacherListAdapter(context);
                        recyclerViewTeach.setAdapter(hiTeacherListAdapter);
                        hiTeacherListAdapter.setDatas(response.teacherList);

                        chapterList = response.chapterList;
                        seetItem();
                        // Backslashes are stripped from the cover address before Glide loads it,
                        // so an escaped a\/b.jpg becomes a/b.jpg.
                        String urlCon = response.courseCover.replace("\\","");
                        // No image load is started once the activity is finishing.
                        if (!isFinishing())
                        GlideUtil.glideImg(context, urlCon, imageView);
                    }

                }
            }
        });
    }

    /**
     * 获取新课的播放链接
     */
    public void getVideoUrl(String resourceId) {
        // Asks the server for the playable URL of one resource of this course and plays it with
        // the fixed PLAYER_APP_ID; a reply with a non-zero code or no response leaves the current
        // video as it is.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("courseId", id);
        map.put("resourceId", resourceId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/hiFinance/team/getResourceUrl", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TopicInfo info = gson.fromJson(json.toString(), TopicInfo.class);

                if (info.code.equals("0")) {
                    //点击播放有效
                    if (info.response != null) {
                        String url = info.response.data;
                        ImageView imageView = new ImageView(HiDesActivity.this);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        SuperPlayerModel model = new SuperPlayerModel();
                        model.appId = PLAYER_APP_ID;
                        model.url = url;
                        standardGSYVideoPlayer.playWithModelNeedLicence(model);
                        LogUtil.i("size======="+sizie);
                        if (sizie > 0) {
                            standardGSYVideoPlayer.getLayoutParams().height = ScreenUtil.getScreenHeight(context);;
                        }
                    }

                }
            }
        });
    }

    /**
     * Binds chapterList to a new group adapter, used on the getInfo path, with this activity as
     * the click listener.
     */
    private void seetItem() {
        hiClassListGroupAdapter = new HiClassListGroupAdapter(context);
        recyclerViewClass.setAdapter(hiClassListGroupAdapter);
        hiClassListGroupAdapter.setDatas(chapterList);
        hiClassListGroupAdapter.setOnItemClickListener(this);
    }

    private String cuserId;
    private String type;

    /**
     * 获取话的详情
     */
    public void netDes() {
        // First link of the detail chain: sends account and dataId, takes attribution and type
        // from the reply's details, stores them in cuserId and type and passes them to getHuaInfo.
        // Malformed JSON is caught and logged, and a reply whose code is not 0 is ignored; in both
        // cases nothing further loads.
        Map map = new HashMap();
        map.put("account", MyApplication.spUtil.get("account"));
        map.put("dataId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bigLecture/details", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "http://api.example:9001/jt/bigLecture/detailspost请求成功DETAILS" + json);
                try {
                    //response转义
                    ResponseInfo info = new Gson().fromJson(json, ResponseInfo.class);
                    if (info != null && "0".equals(info.getCode())) {
                        BaseInfo response = info.getResponse();
                        //渲染返回数据
                        cuserId = response.getDetails().getAttribution();
                        type = response.getDetails().getType();
                        getHuaInfo(type, cuserId);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取话的详情
     */
    public void getHuaInfo(String type, String huaId) {
        // Loads the item's details with the type and attribution from netDes; on success it shows
        // the title, renders the tag HTML in the WebView, starts the first chapter through
        // getHuaVideoUrl and replaces the chapter list with a position adapter.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", huaId);
        map.put("type", type);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/uat/rental/details", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(json.toString(), TeamInfo.class);

                if (info.code.equals("0")) {
                    //点击播放有效
                    if (info.response != null) {
                        TeamInfo.ResponseInfoBean response = info.response;
                        tvTitle.setText(response.title.toString());
                        //内容描述
                        if (!TextUtils.isEmpty(response.tag)) {

                            // The tag HTML goes through getNewData so images fit the WebView
                            // width; a null base URL makes WebView load it as about:blank.
                            webView.loadDataWithBaseURL(null, getNewData(info.response.tag), "text/html", "utf-8", null);
                        }
                        // Only the first chapter starts on its own; with no chapters nothing
                        // plays, and with an empty list there is no row to tap either.
                        if (response.chapter_list != null && response.chapter_list.size() > 0) {
                            getHuaVideoUrl(cuserId, response.chapter_list.get(0).id, response.chapter_list.get(0).column_id);
                        }
                        ImageView imageView = new ImageView(HiDesActivity.this);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideUtil.glideImg(context, response.cover_url, imageView);
                        LogUtil.i("width====" + imageView.getWidth());
                        hiTeacherListAdapter = new HiTeacherListAdapter(context);
                        recyclerViewTeach.setAdapter(hiTeacherListAdapter);

                        // chapterList now holds this reply's chapters, which onItemClick indexes
                        // by position.
                        chapterList = response.chapter_list;
                        seetHuaItem();
                    }

                }
            }
        });
    }

    /**
     * Binds chapterList to a position adapter created with 0 and registers this activity, whose
     * onItemClick(int, int) marks and plays the tapped chapter.
     */
    private void seetHuaItem() {
        this.hiClassListPositionAdapter = new HiClassListPositionAdapter(context, 0);
        this.recyclerViewClass.setAdapter(this.hiClassListPositionAdapter);
        this.hiClassListPositionAdapter.setDatas(this.chapterList);
        this.hiClassListPositionAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取话的视频播放地址
     */
    public void getHuaVideoUrl(String userId, String chapterId, String columnId) {
        // Fetches the player parameters for one chapter and plays them. The userId argument is
        // sent as id and the stored account as userId, and type comes from the field set by
        // netDes, not from a parameter. The reply gives appID, fileID and psign, so the player
        // resolves the video by file id rather than by URL.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", type);
        map.put("id", userId);
        map.put("chapter_id", chapterId);
        map.put("column_id", columnId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/uat/rental/getPlayUrl", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TopicInfo info = gson.fromJson(json.toString(), TopicInfo.class);

                if (info.code.equals("0")) {
                    //点击播放有效
                    if (info.response != null) {
                        SuperPlayerModel model = new SuperPlayerModel();
                        model.appId = info.response.appID;

                        model.videoId = new SuperPlayerVideoId();
                        model.videoId.fileId = info.response.fileID;
                        model.videoId.pSign = info.response.psign;
                        // Playback is skipped when the activity is finishing, since a reply can
                        // arrive after the user has left.
                        if (!isFinishing() && standardGSYVideoPlayer != null) {
                            standardGSYVideoPlayer.playWithModelNeedLicence(model);
                        }
                        LogUtil.i("size======="+sizie+"height==="+standardGSYVideoPlayer.getWidth()+"width==="+standardGSYVideoPlayer.getHeight());
                        // Besides sizie, a player wider than the screen is tall also triggers full
                        // screen: a 2400 px wide player on a screen reporting a 1080 px height
                        // takes the screen height and switches to FULLSCREEN.
                        if (sizie > 0||standardGSYVideoPlayer.getWidth()>ScreenUtil.getScreenHeight(context)) {
                            standardGSYVideoPlayer.getLayoutParams().height = ScreenUtil.getScreenHeight(context);;
                            standardGSYVideoPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
                        }
                    }

                }
            }
        });
    }

    /**
     * 监听事件
     */
    @OnClick({R.id.title_back, R.id.mealdetails_training, R.id.mealdetails_setmeal, R.id.cardView_ai, R.id.tv_toplay})
    public void onClick(View view) {
        // Handles taps on the bound views; the two tab cases swap between the chapter list
        // (rlClass) and the description (scrollView) and bold the active tab.
        switch (view.getId()) {
            case R.id.tv_toplay:
                // Moves playback into a floating window; closing that window later goes through
                // onClickFloatCloseBtn.
                standardGSYVideoPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
                break;
            case R.id.cardView_ai:
                // Playback is paused before the service details page opens, so it does not keep
                // playing behind it.
                standardGSYVideoPlayer.onPause();
                MyServerDetailsActivity.startIntent(context, "1", id);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.mealdetails_training:
                //课程详情
                scrollView.setVisibility(View.GONE);
                rlClass.setVisibility(View.VISIBLE);
                viewComment.setVisibility(View.GONE);
                viewClass.setVisibility(View.VISIBLE);
                tvSetmeal.setTypeface(Typeface.DEFAULT);
                tvTraining.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.mealdetails_setmeal:
                //简介
                scrollView.setVisibility(View.VISIBLE);
                viewComment.setVisibility(View.VISIBLE);
                viewClass.setVisibility(View.GONE);
                tvSetmeal.setTypeface(Typeface.DEFAULT_BOLD);
                tvTraining.setTypeface(Typeface.DEFAULT);
                rlClass.setVisibility(View.GONE);
                break;
        }
    }

    //跳转
    public static void startIntent(final Context context, String id) {
        // Does nothing for an empty id; otherwise the context must be an Activity, because it is
        // cast before starting, and any other context throws ClassCastException.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, HiDesActivity.class);
            intent.putExtra("id", id);
            ((Activity) context).startActivity(intent);
        }
    }

    //跳转
    public static void startIntent(final Context context, String id, String type) {
        // Same as the one-argument form plus a type extra; onCreate reads only id, and the type
        // field used by this screen comes from netDes's reply.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, HiDesActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            ((Activity) context).startActivity(intent);
        }
    }

    private String localUrl;

    /**
     * Tears down the player, then records this visit in the historicalPlay history and, when the
     * time on the page exceeds ten seconds, sends a study record through putUserDo.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Because sizie is raised here, the height and full-screen adjustments in the play replies
        // apply only to replies that arrive after this point.
        sizie++;
        standardGSYVideoPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        standardGSYVideoPlayer.resetPlayer();
        // Besides resetting the SuperPlayerView, any GSYVideoPlayer instances are released through
        // that library's global manager.
        GSYVideoManager.releaseAllVideos();
        //用户的轨迹
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("historicalPlay"))) {
            // A stored history is parsed and scanned for an entry with this course id; a match
            // gets the current progress and end time and is moved to the front.
            BuriedPointInfo info = new Gson().fromJson(MyApplication.spUtil.get("historicalPlay"), BuriedPointInfo.class);
            boolean hasClass = false;
            if (info.historicalJson != null && info.historicalJson.size() > 0) {
                for (int i = 0; i < info.historicalJson.size(); i++) {
                    if (info.historicalJson.get(i).classId != null && info.historicalJson.get(i).classId.equals(id)) {
                        info.historicalJson.get(i).playTime = standardGSYVideoPlayer.getProgress() + "";
                        info.historicalJson.get(i).endTime = System.currentTimeMillis() + "";
                        BuriedPointInfo.ResponseInfoBean responseInfoBean = info.historicalJson.get(i);
                        // Removing index i and inserting at 0 shifts the entries before i up by
                        // one, so the loop continues at i+1 without skipping or revisiting any:
                        // with A,B,X,C and X at index 2 the result is X,A,B,C.
                        info.historicalJson.remove(i);
                        info.historicalJson.add(0, responseInfoBean);
                        hasClass = true;
                    }
                }
            }
            // A course not yet in the history is added at the front with classType column; playUrl
            // and playTime are filled only when localUrl is non-empty.
            if (!hasClass) {
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.classId = id;
                responseInfoBean.type = type;
                responseInfoBean.classType = "column";
                responseInfoBean.title = tvTitle.getText().toString();
                if (!TextUtils.isEmpty(localUrl)) {
                    responseInfoBean.playUrl = localUrl;
                    responseInfoBean.playTime = standardGSYVideoPlayer.getProgress() + "";
                }

                responseInfoBean.endTime = System.currentTimeMillis() + "";
                // The last entry is dropped only when more than 50 are stored, before the new one
                // is added, so the list settles at 51: 51 entries lose one and gain one, while 50
                // grow to 51. Moving an existing entry to the front never trims.
                if (info.historicalJson.size() > 50) {
                    info.historicalJson.remove(info.historicalJson.size() - 1);
                }
                info.historicalJson.add(0, responseInfoBean);
            }
            String json = new Gson().toJson(info);
            MyApplication.spUtil.put("historicalPlay", json);
        } else {
            // With no stored history, a fresh BuriedPointInfo is created with the page start time,
            // and its first entry is tagged classType 11 instead of column.
            BuriedPointInfo info = new BuriedPointInfo();
            info.startTime = tStartTime + "";
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.classId = id;
            responseInfoBean.type = type;
            responseInfoBean.classType = "11";
            responseInfoBean.title = tvTitle.getText().toString();
            if (!TextUtils.isEmpty(localUrl)) {
                responseInfoBean.playUrl = localUrl;
                responseInfoBean.playTime = standardGSYVideoPlayer.getProgress() + "";
            }
            responseInfoBean.endTime = System.currentTimeMillis() + "";

            info.historicalJson.add(0, responseInfoBean);
            String json = new Gson().toJson(info);
            MyApplication.spUtil.put("historicalPlay", json);
        }
        //保存打点后台上传数据，无打点剔除
        long tStartTime1 = System.currentTimeMillis();
        // Time on the page is now minus bStartTime plus utime, and only visits over 10000 ms are
        // reported: opened at 1,000,000 and closed at 1,012,000 gives 12000, which is sent as
        // useTime 12000.
        if ((tStartTime1 - bStartTime + utime) > 10000) {
            BuriedPointInfo info;
            // Pending records from the buriedpointinfo preference are reused so this record is
            // uploaded together with them; without any, a new container starts at bStartTime.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                info = new BuriedPointInfo();
                info.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.classId = id;
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = tStartTime + "";
            responseInfoBean.useTime = tStartTime1 - bStartTime + utime + "";
            responseInfoBean.endTime = tStartTime1 + "";
            responseInfoBean.goIntoTyp = MyApplication.getIntance().studyPath;
            // The comment, share, collection and praise flags are all sent as 2 from this screen.
            responseInfoBean.isComment = "2";
            responseInfoBean.isShare = "2";
            responseInfoBean.isCollection = "2";
            responseInfoBean.isPraise = "2";
            responseInfoBean.taskPackageId = MyApplication.getIntance().pakageId + "";
            responseInfoBean.taskChildId = MyApplication.getIntance().taskId + "";
            responseInfoBean.taskDayId = MyApplication.getIntance().taskDayId + "";
            // The updated container is not written back here; the preference is rewritten only on
            // putUserDo's success path, with every list cleared.
            info.studyJson.add(responseInfoBean);
            String json = new Gson().toJson(info);
            putUserDo(info);
        }
    }


    /**
     * Sets isPause for the float-window close callback; onResume clears it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    /**
     * Handles a tap on a chapter row: every chapter's isCheck is cleared, the tapped one is set,
     * its play parameters are requested through getHuaVideoUrl, and the position adapter is
     * refreshed to show the selection. The position must be valid for the current chapterList.
     */
    @Override
    public void onItemClick(int position, int subPosition) {
        for (int i = 0; i < chapterList.size(); i++) {
            for (int j = 0; j < chapterList.size(); j++) {
                chapterList.get(i).isCheck = false;
            }
        }
        chapterList.get(position).isCheck = true;
        getHuaVideoUrl(cuserId, chapterList.get(position).id, chapterList.get(position).column_id);
        // The refresh runs at once, so the highlight moves before the new video's reply arrives.
        hiClassListPositionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
        }
    }

    /**
     * Rewrites the description HTML with Jsoup so images fit the WebView: paragraphs holding an
     * image are centred, and each img gets an inline max-width of 100% with auto height. The attr
     * calls overwrite any style already on those elements, and the returned string is the whole
     * parsed document, wrapped in html, head and body.
     */
    private String getNewData(String oldHtml) {
        Document doc = Jsoup.parse(oldHtml);
        // 图片居中并限制宽度，高度自适应
        Elements select = doc.select("p:has(img)");
        for (Element ele : select) {
            ele.attr("style", "text-align:center");
            ele.attr("max-width", ScreenUtils.getScreenWidth() + "px").attr("height", "auto");
        }
        Elements images = doc.select("img");
        for (Element img : images) {
            img.attr("max-width", "100%").attr("height", "auto");
            // This inline style is what limits each image to the WebView width while keeping its
            // aspect ratio.
            img.attr("style", "max-width:100%;height:auto");
        }
        String newHTML = doc.toString();
        Log.i("newData:", newHTML);
        return newHTML;
    }

    /**
     * 掉后台
     *
     * @param buriedPointInfo
     */
    public void putUserDo(BuriedPointInfo buriedPointInfo) {
        // Uploads the five pending lists of the given container. On a reply with code 0 it empties
        // them, restarts startTime, saves the emptied container to buriedpointinfo and broadcasts
        // ref_Task with id 3. isStart is reset once the reply is handled, and also when it cannot
        // be parsed.
        Map map = new HashMap();
        map.put("studyJson", buriedPointInfo.studyJson);
        map.put("communityJson", buriedPointInfo.communityJson);
        map.put("loginJson", buriedPointInfo.loginJson);
        map.put("modularJson", buriedPointInfo.modularJson);
        map.put("studyScheduleJson", buriedPointInfo.studyScheduleJson);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json===" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Gson gson = new Gson();
                StringBean info = null;
                try {
                    info = gson.fromJson(json.toString(), StringBean.class);
                    if (info.code.equals("0")) {
                        buriedPointInfo.loginJson.clear();
                        buriedPointInfo.studyJson.clear();
                        buriedPointInfo.communityJson.clear();
                        buriedPointInfo.modularJson.clear();
                        buriedPointInfo.studyScheduleJson.clear();
                        buriedPointInfo.startTime = System.currentTimeMillis() + "";
                        String infoJson = new Gson().toJson(buriedPointInfo);
                        MyApplication.spUtil.put("buriedpointinfo", infoJson);
                        //网络请求成功 id为3 更新我的任务
                        Intent intent = new Intent();
                        intent.setAction("ref_Task");
                        intent.putExtra("id", "3");
                        sendBroadcast(intent);
                    }
                    MyApplication.getIntance().isStart = false;
                } catch (JsonSyntaxException e) {
                    MyApplication.getIntance().isStart = false;
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean isTopWindow = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private List<SaleListInfo> recommendPackageList = new ArrayList();
    private SaleListInfo nowClassInfo = new SaleListInfo();

    /**
     * 接口二 用户校验当前课程是否可播放
     */
    public void isPay() {
        // Checks whether the user has bought this course. checkResult 1 means playable and nothing
        // happens; 0 opens SetUpMealActivity with the recommended packages and current class info,
        // shows a toast and closes this page, unless there are no packages and the current class
        // has no price, in which case the page stays. Any other code or result leaves the page
        // open.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("targetId", this.id);
        String json = new Gson().toJson(map);
        try {
            this.myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this.context, "http://api.example:9001/jt/payRelevant/checkBuyStatus", this.myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // The loading dialog is dismissed on every reply, before the result is checked.
                DialogUtil.dismissLoading();
                TopicInfo info = new Gson().fromJson(json, TopicInfo.class);
                if (info.code.equals("0")) {
                    // Returns when response exists and checkResult equals 1.
                    if (!(info.response == null || info.response.checkResult == null || !info.response.checkResult.equals("1"))) {
                        return;
                    }
                    if (info.response != null && info.response.checkResult != null && info.response.checkResult.equals("0")) {
                        // With no packages, the purchase page opens only if nowClassInfo carries a
                        // price: a null list with a price opens it, while a null list with no
                        // price leaves this page open.
                        if (info.response.recommendPackageList == null || info.response.recommendPackageList.size() <= 0) {
                            if (!(info.response.nowClassInfo == null || info.response.nowClassInfo.price == null)) {
                                SetUpMealActivity.startIntent(HiDesActivity.this.context, info.response.recommendPackageList, info.response.nowClassInfo);
                                ToastUtil.showTest(HiDesActivity.this.context, "请先购买课程");
                                finish();
                                return;
                            }
                            return;
                        }
                        SetUpMealActivity.startIntent(HiDesActivity.this.context, info.response.recommendPackageList, info.response.nowClassInfo);
                        ToastUtil.showTest(HiDesActivity.this.context, "请先购买课程");
                        finish();
                    }
                }
            }
        });
    }
}
