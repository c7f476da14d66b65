/*
 * Drives a detail screen for a recorded item: a web header built from a stored base URL plus the
 * item id, a paged list of text and voice notes under it, and a bottom bar that switches between
 * typing a note and holding a button to record one. Form posts through VolleyUtil's shared
 * PostValues map load the details, note pages, collect state and note add/delete; JSON posts send
 * related-info, share, lookup and study-time requests. A voice note goes touch down (start
 * AudioRecorder and chronometer), touch up (stop), then the send button uploads the first WAV file
 * and posts its URL as a type-2 note. Study time is kept in preferences: a 10-second handler tick
 * updates "studydata", onResume/onPause add foreground spans into utime, and onDestroy reports the
 * time and queues a record in "buriedpointinfo". onCreate's init order matters: the header must
 * exist before initView adds it to the list, and the adapter must exist before the first note page
 * returns.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NodeAdapter;
import com.ellavik.neiquan.company.adapter.TopicInfoStringAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.DesInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.info.StringBean;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.KeyBoardUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TextDrawableUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.UShareUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.recoder.AudioRecorder;
import com.ellavik.neiquan.company.util.recoder.FileUtils;
import com.ellavik.neiquan.company.util.utils.X5WebView;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click handler for bound views and for the dialog and popup views built in
 * code, as the row-click listener for the note adapter, and as the pull-to-refresh and load-more
 * listener of the list.
 */
public class MyTapeDetailsActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * Kept so anonymous listeners and callbacks can reach the activity as a Context without
     * writing MyTapeDetailsActivity.this.
     */
    private Context context = this;
    /**
     * Page index of the note list as last reported by the server; onLoadMore asks for this value
     * plus one, while onRefresh and a successful post reset it to 1.
     */
    private int currentpage = 1;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Y position of the finger at ACTION_DOWN on the hold-to-talk button, compared against later
     * move events to detect the slide-up cancel gesture.
     */
    private int startY;//按下时的y坐标
    // Views ==========================================================================================================================

    @BindView(R.id.title_back)
    ImageView back;

    /**
     * Collect icon in the content bar; netDes and both collection calls keep it and the title-bar
     * icon in step, filled when iscoll is "1".
     */
    @BindView(R.id.des_collection)
    ImageView collection;

    /**
     * Title-bar collect icon; initView hides it in both branches, but it is still updated and
     * clickable through onClick.
     */
    @BindView(R.id.title_complete)
    ImageView complete;

    @BindView(R.id.title_title)
    TextView title;

    private View headerView;
    @BindView(R.id.des_word)
    EditText word;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.chronometer)
    Chronometer chronometer;

    @BindView(R.id.des_write)
    TextView write;
    @BindView(R.id.des_sound)
    TextView sound;
    @BindView(R.id.soundpost)
    TextView soundpost;
    @BindView(R.id.des_post)
    TextView post;
    private TextView btn_send;
    private EditText et_comment;

    @BindView(R.id.des_center)
    TextView center;
    @BindView(R.id.des_center_linear)
    LinearLayout centerLinear;
    @BindView(R.id.des_center_icon)
    ImageView centerIcon;
    /**
     * Edit entry in the title bar; initView shows it only for type "3" or "5" with accountType
     * "1", then hides it again for the "CCM" identity or when isme is "false".
     */
    @BindView(R.id.title_complete_tv)
    TextView tvComplete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    // Variables ======================================================================================================================
    private AudioManager am;

    // 提交评论的PopupWindow
    private PopupWindow etPop;

    // 分享的PopupWindow
    private PopupWindow sharePop;

    /**
     * Shared recorder instance taken from AudioRecorder.getInstance() in initView; the touch
     * listener starts and stops it.
     */
    private AudioRecorder audioRecorder;

    /**
     * Details returned by netDes; null until that request succeeds, which is why the collect
     * branches in onClick check it before reading iscoll.
     */
    private DesInfo desInfo;

    private String strResponse;

    /**
     * Backing list of the note adapter. A first-page load replaces this reference with the
     * server's list, and load-more appends to whatever list it then points to; positions from the
     * adapter index into it.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();

    /**
     * Read from the "des_type" extra, the same key as DES_TYPE; "3", "5" and "1" pick the edit
     * screen, share title and share type in onClick.
     */
    private String desType;

    /**
     * Index of the note whose audio is playing, so the hold-to-talk handler can clear that row's
     * selected state when it stops playback.
     */
    private int currentPos;

    /**
     * Row index held while the delete confirmation dialog is open; the confirm button passes it to
     * netNoteDelete.
     */
    private int itemPosition;

    private boolean isMy;

    // Adapters =======================================================================================================================
    private NodeAdapter nodeAdapter;

    // Extra String names =============================================================================================================
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";

    /**
     * Intent extra keys shared by startIntent and newstartIntent; the title extra is also used as
     * the share name.
     */
    private static final String DES_NAME = "des_name";

    private static final String DES_TYPE = "des_type";

    private static final String DES_CAN_SHARE = "des_can_share";

    /**
     * True while the bar is in text mode. netPost sends type "1" for true and "2" for false, so
     * voice uploads rely on this being false when the send button is tapped.
     */
    private boolean isPostText = true;

    /**
     * False once the finger has slid up more than 200 px during recording; on release it decides
     * between offering the send button and going back to the hold button, and the send button only
     * uploads while it is true.
     */
    private boolean centerPost = true;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    private LinearLayout llContent;
    // WebView
    private X5WebView webview;

    /**
     * Full-window layout params shared by the fullscreen holder and the custom view placed inside
     * it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Holder, view and callback of a web fullscreen video; all three are set together in
     * showCustomView and cleared in hideCustomView, and customView being non-null means fullscreen
     * is active.
     */
    private FrameLayout fullscreenContainer;

    private WebChromeClient.CustomViewCallback customViewCallback;

    private View customView;

    private WebView wbContent;

    private TextView tvTitle2;

    private RecyclerView recyclerView;

    private LinearLayout tvTitle;

    /**
     * Header page URL built in settingWebView; reused as the link in every share action.
     */
    private String html;

    private String isLook = "";

    private TopicInfoStringAdapter topicInfoStringAdapter;

    private String titlestr;

    /**
     * Both are set to the creation time in onCreate; bStartTime is the base for the 10-second
     * checks in onDestroy and initData, and tStartTime becomes the record's start time.
     */
    private long bStartTime = 0;
    private long tStartTime = 0;
    /**
     * Set on each onResume; onPause adds the time since then into utime.
     */
    private long rStartTime = 0;    //页面回到前台的时间，用于累计使用时长
    /**
     * Fallback class id used whenever the data-id extra is empty; each id lookup tries the extra
     * first.
     */
    private String dataId;

    private String wbStringContent;

    private String type;

    private String titleType;

    private int TIME = 1 * 60 * 1000;// 1分钟

    private Handler handler = new Handler();
    private int i = 0;
    private boolean isOpen = false;

    private List<TopicInfo.Menu> relatedClassList = new ArrayList<>();

    /**
     * Copied from the "isStudy" extra; study data is only written to preferences and only reported
     * to the server when it equals "true".
     */
    private String isStudy;//不为"true"时不记录学习时间

    private AudioManager mAudioManager;
    private boolean mAudioFocus;
    /**
     * Player for tapped note rows. play() and stop() release the old instance before dropping it;
     * it is separate from mediaPlayer, which plays audio links from the web page.
     */
    private MediaPlayer player;
    /**
     * Wall-clock times of recording start and end; netPost sends their difference, formatted by
     * TimeUtil, as timeLength.
     */
    private long startTime, endTime;
    /**
     * From the "isme" extra; the value "false" hides the edit button.
     */
    private String isMe;//为"false"时不显示编辑按钮

    /**
     * Milliseconds spent in the foreground, summed over every onResume-to-onPause span; onDestroy
     * falls back to it when no stored time is found.
     */
    private long utime = 0;

    // 每10秒记录一次学习时间
    Handler h = null;

    /**
     * The handler is created before super.onCreate so it exists before the first tick is posted
     * further down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Handler on the main looper that runs every 10 seconds (message 1) to keep this item's
        // study-time entry in "studydata" current; it reschedules itself at the end of each tick.
        h = new Handler() {

            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    long currentTime = System.currentTimeMillis();
                    // Without both stored strings there is nothing to update, so initData appends
                    // a fresh entry instead.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata")) && !TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                        BuriedPointInfo busuiedPointInfoo = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                        if (busuiedPointInfoo.mealStudyJson != null && busuiedPointInfoo.mealStudyJson.size() > 0) {
                            // When the first entry has neither classId nor mealId, the stored list
                            // is treated as blank and a new entry is appended rather than updated.
                            if (TextUtils.isEmpty(busuiedPointInfoo.mealStudyJson.get(0).classId) && TextUtils.isEmpty(busuiedPointInfoo.mealStudyJson.get(0).mealId)) {
                                initData();
                            } else {
                                String cId = "";
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                                    cId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                                } else if (!TextUtils.isEmpty(dataId)) {
                                    cId = dataId;
                                }
                                // For each entry whose classId matches this item, adds the time
                                // since its startTime to useTime and restarts the span at now.
                                // Example: startTime 1000, useTime 5000, now 11000 gives useTime
                                // 15000 and startTime 11000.
                                for (int i = 0; i < busuiedPointInfoo.mealStudyJson.size(); i++) {
                                    if (busuiedPointInfoo.mealStudyJson.get(i).classId.equals(cId)) {
                                        long l = System.currentTimeMillis() - Long.valueOf(busuiedPointInfoo.mealStudyJson.get(i).startTime) + Long.valueOf(busuiedPointInfoo.mealStudyJson.get(i).useTime);
                                        busuiedPointInfoo.mealStudyJson.get(i).endTime = "" + currentTime;
                                        busuiedPointInfoo.mealStudyJson.get(i).useTime = "" + l;
                                        busuiedPointInfoo.mealStudyJson.get(i).startTime = "" + currentTime;
                                    }
                                }
                                // The updated entries are only saved for study sessions; otherwise
                                // the changes stay in this local object and are dropped.
                                if (!TextUtils.isEmpty(isStudy)) {
                                    if (isStudy.equals("true")) {
                                        String json = new Gson().toJson(busuiedPointInfoo);
                                        MyApplication.spUtil.put("studydata", json);
                                    }
                                }

                            }
                        } else {
                            initData();
                        }
                    } else {
                        initData();
                    }

                    // Reschedules the next tick; onDestroy stops the chain by removing all of the
                    // handler's messages.
                    h.sendEmptyMessageDelayed(1, 10000);
                }
            }
        };
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_des);
        ButterKnife.bind(this);
        isLook = getIntent().getStringExtra("islook");
        desType = getIntent().getStringExtra("des_type");
        isMe = getIntent().getStringExtra("isme");
        isStudy = getIntent().getStringExtra("isStudy");
        // Both start times are 0 on a fresh instance, so this runs once per creation, setting both
        // to now and posting the first tick 10 seconds later.
        if (bStartTime == 0 || tStartTime == 0) {
            bStartTime = System.currentTimeMillis();
            tStartTime = System.currentTimeMillis();
            h.sendEmptyMessageDelayed(1, 10000);//10秒记一次
        }

        // Views are built before settingContent starts any request, so the callbacks always find
        // the header, adapter and editor views in place.
        initChargeView();
        initHeaderView();
        initView();
        initShareView();
        settingItem();
        settingContent();
        initEtView();//底部评论框
    }

    private View chargeView;
    private TextView charge, notice, cancel;
    private Dialog chargeDialog;

    //删除
    private void initChargeView() {
        // Builds the delete confirmation view once; its confirm and cancel buttons are handled in
        // onClick by id, and the Dialog from DialogUtil is kept for show and dismiss calls.
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);

        notice.setText("您确定要删除吗？");

        charge.setText("确定");

        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context, chargeView);

    }

    private View shareView;
    private TextView qq;
    private TextView qzone;
    private TextView weixin;
    private TextView circle;
    private TextView tvFriend;

    //分享
    private void initShareView() {
        // Inflates the share panel and routes each target button to onClick, where the share_* ids
        // pick the platform.
        shareView = LayoutInflater.from(context).inflate(R.layout.me_share, null);
        qq = (TextView) shareView.findViewById(R.id.share_qq);
        qzone = (TextView) shareView.findViewById(R.id.share_qzone);
        weixin = (TextView) shareView.findViewById(R.id.share_weixin);
        circle = (TextView) shareView.findViewById(R.id.share_circle);
        tvFriend = (TextView) shareView.findViewById(R.id.share_friend);

        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        weixin.setOnClickListener(this);
        circle.setOnClickListener(this);
        tvFriend.setOnClickListener(this);
    }

    private void initHeaderView() {
        // Inflates the list header: the main web page, a rich-text WebView for related comments,
        // and a related-class title and list that postContent fills or hides.
        headerView = LayoutInflater.from(context).inflate(R.layout.me_header_webview, null);
        webview = (X5WebView) headerView.findViewById(R.id.webview);
        tvTitle = (LinearLayout) headerView.findViewById(R.id.tv_head_title);
        tvTitle2 = (TextView) headerView.findViewById(R.id.tv_title2);
        wbContent = (WebView) headerView.findViewById(R.id.tv_content);
        llContent = (LinearLayout) headerView.findViewById(R.id.ll_content);
        recyclerView = (RecyclerView) headerView.findViewById(R.id.xrecyclerview);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        tvTitle.setOnClickListener(this);

    }

    private void settingContent() {
        // Starts three requests in order: the web header, the item details, then the first page of
        // notes.
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        settingWebView();//加载web内容
        netDes();//请求信息
        netNote(false, currentpage);//请求笔记
    }

    /**
     * Loads one page of notes. isLoading true appends the page to the current list (load more),
     * false replaces the list (first load, refresh, after post or after returning from the comment
     * screen).
     */
    private void netNote(final boolean isLoading, final int page) {
        LogUtil.i("=============" + isLoading);
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/comment/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // Ends both the refresh and the load-more indicators, since either could have
                // started this request.
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                if (baseInfo != null) {
                    // Stores the page the server answered for, so the next onLoadMore asks for the
                    // one after it.
                    currentpage = baseInfo.getCurrentPage();
                    if (isLoading) {
                        LogUtil.i("=======isLoading======");
                        if (saleItemInfos != null) {
                            LogUtil.i("=======saleItemInfos != null======");
                            List<SaleItemInfo> list = baseInfo.getList();
                            if (list != null) {
                                saleItemInfos.addAll(list);
                            }
                            LogUtil.i("=======saleItemInfos.addAll(baseInfo.getList());");
                            if (nodeAdapter != null)
                                nodeAdapter.refresh(saleItemInfos);
                            LogUtil.i("=======nodeAdapter.refresh(saleItemInfos);======");
                        }
                    } else {
                        LogUtil.i("=======} else {======");
                        // A fresh load turns load-more back on, in case an earlier last page had
                        // turned it off.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        saleItemInfos = baseInfo.getList();
                        nodeAdapter.refresh(saleItemInfos);
                        LogUtil.i("=======baseInfo.getList();======");
                    }
                    // When the server says there are no more pages, load-more is switched off and
                    // the list shows its no-more state.
                    if (!baseInfo.isHasNext()) {
                        LogUtil.i("=======!baseInfo.isHasNext() != null======");
                        xrecyclerview.setLoadingMoreEnabled(false);
                        xrecyclerview.noMoreLoading();
                    }

                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Fills the shared parameter map: page number, a fixed page size of 10 and the
                // item id. The last put returns the map, which is what the request sends.
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    private void settingItem() {
        // Creates the adapter over the current list and registers the activity for row clicks
        // (delete and play).
        nodeAdapter = new NodeAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(this);
    }

    /**
     * Fetches the item details; on success it stores them, keeps the title and type for sharing,
     * and sets both collect icons from iscoll.
     */
    private void netDes() {
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                desInfo = baseInfo.getDetails();
                titlestr = desInfo.getTitle();
                type = desInfo.getType();
                if ("1".equals(desInfo.getIscoll())) {
                    collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                    complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                } else {
                    complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                    collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    private void initEtView() {
        // Builds the comment editor used in the popup; "完成" posts the text through netPost and
        // "tv_diss" closes the popups.
        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        et_comment = (EditText) etView.findViewById(R.id.et_content);
        btn_send = (TextView) etView.findViewById(R.id.tv_send);
        tvDiss = (TextView) etView.findViewById(R.id.tv_diss);
        et_comment.setHint("请输入笔记内容");
        btn_send.setText("完成");
        tvDiss.setOnClickListener(this);
        btn_send.setOnClickListener(this);

    }

    private void settingWebView() {
        // Query holds the item id, the type extra, sj set to the current time in milliseconds so
        // each load has a distinct URL, and a fixed and=1.
        html = MyApplication.spUtil.get("html5") + "?relevanceId=" + getIntent().getStringExtra(INTENT_TO_DES_DATA_ID) + "&type=" + getIntent().getStringExtra(DES_TYPE) + "&sj=" + System.currentTimeMillis() + "&and=1";
        LogUtil.i("html5html " + html);
        // The loading dialog opened here is closed in onPageFinished.
        DialogUtil.showLoading(context, true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {

                Log.d("tag", "url===" + s);
                // Links with the "@@@" marker carry a name after it; s1[1] is the text between the
                // first and second marker, e.g. "page@@@abc" gives "abc", which postHead looks up.
                // Returning true keeps the web view from navigating.
                if (s.contains("@@@")) {
                    String[] s1 = s.split("@@@");
                    postHead(s1[1]);
                    return true;
                }

                // Links to the media host are played in-app through playVoice instead of being
                // opened.
                if (s.contains("http://media.example")) {
                    playVoice(s);
                    return true;
                }

                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                LogUtil.i("========onPageFinished==========url==" + url);
                super.onPageFinished(view, url);
                LogUtil.i("========superonPageFinished==========");
                DialogUtil.dismissLoading();
            }
        });
        webview.loadUrl(html);
    }

    /**
     * Puts a web fullscreen view over the whole window inside a black holder and hides the status
     * bar; a second request while one is shown is refused at once through its own callback.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, MyTapeDetailsActivity.COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, MyTapeDetailsActivity.COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        this.customViewCallback = customViewCallback;
    }

    /**
     * Undoes showCustomView: shows the status bar, removes the holder, clears the fields, then
     * tells the web page through the saved callback that the view is gone.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webview.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with the fullscreen mask sets or clears only that flag: 0 clears it (status bar
        // shown), FLAG_FULLSCREEN sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Back release first leaves web fullscreen, then steps back in the web history, and only
     * finishes the screen when neither applies.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Black backdrop for fullscreen web video; returning true from onTouchEvent stops touches that
     * the video ignores from reaching views under it.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        audioRecorder = AudioRecorder.getInstance();

        // With sharing allowed, the content-bar collect icon is shown; without it the share icon
        // is hidden. The title-bar icon is hidden in both cases.
        if (getIntent().getBooleanExtra(DES_CAN_SHARE, false)) {
            collection.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.GONE);
            complete.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("accountType"))) {

            // Edit is offered only for type "3" or "5" together with accountType "1"; when the
            // accountType extra is missing the button keeps its layout visibility.
            if ((desType.equals("3") && getIntent().getStringExtra("accountType").equals("1")) || (desType.equals("5") && getIntent().getStringExtra("accountType").equals("1"))) {
                tvComplete.setVisibility(View.VISIBLE);
            } else {
                tvComplete.setVisibility(View.GONE);
            }
        }


        // Runs after the check above, so the "CCM" identity or isme "false" always hides edit
        // whatever the type.
        if (MyApplication.spUtil.get("identity").equals("CCM") || (!TextUtils.isEmpty(isMe) && isMe.equals("false"))) {
            tvComplete.setVisibility(View.GONE);
        }


        title.setText("");

        title.setVisibility(View.GONE);

        // The header has to be added before the list starts showing the note adapter's rows.
        xrecyclerview.addHeaderView(headerView);

        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);

        xrecyclerview.setLoadingListener(this);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Hold-to-talk: ACTION_DOWN starts recording, ACTION_MOVE switches between send and cancel
        // prompts, ACTION_UP stops recording and shows either the send button or the hold button
        // again.
        sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.i("isFmActive: closecloseclose");
                        // Stops a playing note first so it is not recorded, and clears that row's
                        // highlight.
                        if (player != null && player.isPlaying()) {
                            stop();
                            saleItemInfos.get(currentPos).setSelected(false);
                            nodeAdapter.refresh(saleItemInfos);
                        }
                        startY = (int) motionEvent.getY();
                        LogUtil.i("motionevent  start  " + startY);
                        startRecodeSound();
                        centerLinear.setVisibility(View.VISIBLE);
                        sound.setText("松开 结束");

                        // Transient focus is asked for before timing starts; ACTION_UP gives it
                        // back.
                        requestAudioFocus();
                        //计时开始
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.start();
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.i("motionevent  movesize  " + (startY - motionEvent.getY()));
                        // Slide-up check in pixels: down at y=900 and a move to y=650 gives 250,
                        // over 200, so the cancel prompt shows and centerPost becomes false;
                        // moving back below the limit restores the send prompt.
                        if (startY - motionEvent.getY() > 200) {
                            centerPost = false;
                            centerIcon.setImageResource(R.mipmap.des_icon_soundcancel);
                            center.setText("松开手指 取消");
                            center.setTextColor(context.getResources().getColor(R.color.red));
                            sound.setText("松开 取消");
                        } else {
                            centerPost = true;
                            centerIcon.setImageResource(R.mipmap.des_icon_sounding);
                            center.setText("手指上滑 取消");
                            center.setTextColor(context.getResources().getColor(R.color.white));
                            sound.setText("松开 结束");
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A kept recording swaps the hold button for the send button; a cancelled
                        // one restores the hold button. Recording stops in both cases.
                        if (centerPost) {
                            soundpost.setVisibility(View.VISIBLE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.GONE);
                        } else {
                            soundpost.setVisibility(View.GONE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.VISIBLE);
                        }
                        LogUtil.i("motionevent  upup  " + motionEvent.getY());

                        audioRecorder.stopRecord(context);
                        //计时结束
                        chronometer.stop();
                        //释放AudioManager
                        abandonAudioFocus();
                        centerLinear.setVisibility(View.GONE);
                        sound.setText("按住 说话");
                        // Closes the span timed from ACTION_DOWN; netPost sends endTime minus
                        // startTime as the note length.
                        endTime = System.currentTimeMillis();
                        LogUtil.i("timetimetime   "+TimeUtil.getTimeByMillSecond(endTime - startTime));
                        break;
                }
                // Returning true keeps the move and up events coming to this listener.
                return true;
            }
        });
        // Loads the related comment, skill and class list into the header for this item id.
        postContent(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));

    }

    // 上传录音文件，成功后以文件地址发布语音笔记
    private void netSoundtoAliyun(String path) {
        // Uploads the recorded file into the "audiofile/" folder; on success the full URL (root
        // path plus file name) is posted as the note content, and on failure a toast is shown and
        // nothing is posted.
        DialogUtil.showLoading(context, false);
        AliyunUploadUtils.getInstance(this).uploadSound(path, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String uploadPath, String fileName) {
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound     " + rootPath + fileName);
                netPost(rootPath + fileName);
            }

            @Override
            public void onFailure(String failedPath, OSSException e) {
                LogUtil.i("RootPathimgsound   fail " + e.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "语音上传失败");
            }
        });
    }

    /**
     * Asks for transient focus on the music stream only when the flag says it is not held; the
     * flag is set only when the request is granted.
     */
    private void requestAudioFocus() {
        Log.v("ContentValues", "requestAudioFocus mAudioFocus = " + mAudioFocus);
        if (!mAudioFocus) {
            int result = mAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            } else {
                Log.e("ContentValues", "AudioManager request Audio Focus result = " + result);
            }
        }
    }

    /**
     * Gives focus back only when the flag says it is held, then clears the flag.
     */
    private void abandonAudioFocus() {
        Log.v("ContentValues", "abandonAudioFocus mAudioFocus = " + mAudioFocus);
        if (mAudioFocus) {
            mAudioManager.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
        }
    }

    /**
     * On leaving the foreground, focus is given up and any playing note is stopped and released.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //释放AudioManager
        mAudioManager.abandonAudioFocus(afChangeListener);
        stop();
    }

    /**
     * Stops and releases the web audio player if it is playing; if it exists but is not playing,
     * the reference is only cleared.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else {
            if (mediaPlayer != null) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * One dispatcher for the ButterKnife-bound ids in the annotation and for views wired by hand
     * (dialog confirm/cancel, editor send/close, share targets), compared by id in order.
     */
    @OnClick({R.id.title_back, R.id.soundpost, R.id.iv_add, R.id.des_post, R.id.des_collection, R.id.des_word, R.id.des_write, R.id.title_complete, R.id.iv_share,R.id.title_complete_tv})
    @Override
    public void onClick(View view) {
        // Toggles collection from the iscoll value of the loaded details; nothing happens until
        // netDes has filled desInfo.
        if (view.getId() == R.id.title_complete) {
            if (desInfo != null)
                if ("1".equals(desInfo.getIscoll())) {
                    netCollectionRemove();
                } else {
                    netCollectionAdd();
                }
        } else if (view.getId() == R.id.cancel) {
            if (chargeDialog.isShowing()) {
                chargeDialog.dismiss();
            }
        } else if (view.getId() == R.id.title_back) {
            finish();
        } else if (view.getId() == R.id.title_complete_tv) {//去编辑
            // Opens the matching editor by type ("3" text script, "5" recording) with the current
            // id, then closes this screen.
            if (desType.equals("3")) {
                AddTextSpeechActivity.startIntent(context, getIntent().getStringExtra(INTENT_TO_DES_DATA_ID),"");
            } else if (desType.equals("5")) {
                AddTapeKeepActivity.startIntent(context,"","",getIntent().getStringExtra(INTENT_TO_DES_DATA_ID),"");
            }
            finish();


        } else if (view.getId() == R.id.des_write) {
            // Switches between text mode and voice mode. Entering voice mode stops both players
            // and shows the hold button; going back to text mode shows the input and post button.
            if (isPostText) {
                stop();
                stopMediaPlayer();
                isPostText = false;
                TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.des_icon_sound, 2);
                write.setText("语音");
                sound.setVisibility(View.VISIBLE);
                post.setVisibility(View.GONE);
                word.setVisibility(View.GONE);
                soundpost.setVisibility(View.GONE);
            } else {
                isPostText = true;
                TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.icon_write, 2);
                write.setText("笔记");
                sound.setVisibility(View.GONE);
                post.setVisibility(View.VISIBLE);
                word.setVisibility(View.VISIBLE);
                soundpost.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.charge) {
            if (chargeDialog.isShowing()) {
                chargeDialog.dismiss();
                // The dialog is dismissed before the request, and the request uses the row index
                // saved when delete was tapped.
                netNoteDelete(itemPosition);
            }
        } else if (view.getId() == R.id.tv_head_title) {
            // 标题点击不做处理
        } else if (view.getId() == R.id.soundpost) {
            // Sends only when the last gesture was not cancelled, and only when at least one WAV
            // file exists; the first one returned by FileUtils is uploaded.
            if (centerPost) {
                if (FileUtils.getWavFiles().size() != 0)
                    netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
            }
        } else if (view.getId() == R.id.des_word || view.getId() == R.id.iv_add) {
            // Opens the note editor with code 4, the value onActivityResult checks before
            // reloading the notes.
            CommentActivity.startIntent(context, 4, getIntent().getStringExtra("intent_to_des_dataid"));
        } else if (view.getId() == R.id.des_post) {
            if (ValidatorUtil.isEmpty(word.getText().toString().trim())) {
                ToastUtil.showMust(context, "请输入内容");
            } else {
                netPost(word.getText().toString().trim());//发布
            }

        } else if (view.getId() == R.id.des_collection) {

            if (desInfo != null)
                if ("1".equals(desInfo.getIscoll())) {
                    netCollectionRemove();
                } else {
                    netCollectionAdd();
                }

        } else if (view.getId() == R.id.iv_share) {
            // Logs the share under "好友", then builds a chat user whose details carry this item
            // (id, page URL, type, name) and passes it as JSON to the share screen.
            postShare("好友", getIntent().getStringExtra(DES_NAME));
            Intent intent = new Intent(context, ShareActivity.class);
            // Local variable of the chat library's own DesInfo type, separate from the desInfo
            // field.
            com.hyphenate.easeui.domain.DesInfo desInfo = new com.hyphenate.easeui.domain.DesInfo();
            EaseUser mEaseUser = new EaseUser("1");
            desInfo.setDataId(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            desInfo.setUrl(html);
            desInfo.setDataType(desType);
            desInfo.setName(getIntent().getStringExtra(DES_NAME));
            mEaseUser.setDetails(desInfo);
            desInfo.setAccountType(desType);

            // Share title is the stored nickname plus a phrase chosen by type "3", "5" or "1",
            // with titlestr included when the details have loaded a title.
            if (desType.equals("3")) {
                if (!TextUtils.isEmpty(titlestr)) {
                    desInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的话术：" + titlestr + "话术");
                } else {
                    desInfo.setTitle(MyApplication.spUtil.get("nickname") + "的分享话术");
                }
            } else if (desType.equals("5")) {
                if (!TextUtils.isEmpty(titlestr)) {
                    desInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的录音:" + titlestr);
                } else {
                    desInfo.setTitle(MyApplication.spUtil.get("nickname") + "的分享录音");
                }
            } else if (desType.equals("1")) {
                if (!TextUtils.isEmpty(titlestr)) {
                    desInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的课程:" + titlestr);
                } else {
                    desInfo.setTitle(MyApplication.spUtil.get("nickname") + "的分享课程");
                }
            }
            if (desType.equals("3")) {
                intent.putExtra("type", "topic");
                intent.putExtra("id", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            } else if (desType.equals("5")) {
                intent.putExtra("type", "tape");
                intent.putExtra("id", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
            // The same JSON is passed under both extras.
            String console = new Gson().toJson(mEaseUser, EaseUser.class);
            intent.putExtra("forward_msg_id", console);
            intent.putExtra("easeuser", console);
            startActivity(intent);

        } else if (view.getId() == R.id.tv_diss) {
            PopupWindowUtil.dismiss(context, etPop, popLinear);
            PopupWindowUtil.dismiss(context, sharePop, popLinear);

        } else if (view.getId() == R.id.tv_send) {
            if (ValidatorUtil.isEmpty(et_comment.getText().toString().trim())) {
                ToastUtil.showMust(context, "请输入内容");
            } else {
                netPost(et_comment.getText().toString().trim());//发布
            }
        } else if (view.getId() == R.id.share_qq) {
            postShare("QQ", getIntent().getStringExtra(DES_NAME));
            // Prefix comes from the type in the loaded details; for a type other than "3" or "5",
            // titleType keeps whatever value it already had.
            if (type.equals("3")) {
                titleType = "话术:";
            } else if (type.equals("5")) {
                titleType = "录音:";
            }
            UShareUtil.share(context, SHARE_MEDIA.QQ, html, titleType + getIntent().getStringExtra(DES_NAME), "");
            PopupWindowUtil.dismiss(context, sharePop, popLinear);

        } else if (view.getId() == R.id.share_qzone) {
            postShare("QQ空间", getIntent().getStringExtra(DES_NAME));
            if (type.equals("3")) {
                titleType = "话术:";
            } else if (type.equals("5")) {
                titleType = "录音:";
            }
            UShareUtil.share(context, SHARE_MEDIA.QZONE, html, titleType + getIntent().getStringExtra(DES_NAME), "");
            PopupWindowUtil.dismiss(context, sharePop, popLinear);

        } else if (view.getId() == R.id.share_weixin) {
            postShare("微信", getIntent().getStringExtra(DES_NAME));
            if (type.equals("3")) {
                titleType = "话术:";
            } else if (type.equals("5")) {
                titleType = "录音:";
            }
            UShareUtil.shareToWechat(context, SHARE_MEDIA.WEIXIN, html, titleType + getIntent().getStringExtra(DES_NAME), "");
            PopupWindowUtil.dismiss(context, sharePop, popLinear);

        } else if (view.getId() == R.id.share_circle) {
            postShare("朋友圈", getIntent().getStringExtra(DES_NAME));
            if (type.equals("3")) {
                titleType = "话术:";
            } else if (type.equals("5")) {
                titleType = "录音:";
            }
            UShareUtil.shareToWechat(context, SHARE_MEDIA.WEIXIN_CIRCLE, html, titleType + getIntent().getStringExtra(DES_NAME), "");
            PopupWindowUtil.dismiss(context, sharePop, popLinear);

        }
    }

    /**
     * Names the file from the current time with "yyyyMMddhhmmss", where hh is the 12-hour clock,
     * so 14:05:09 becomes ...020509.
     */
    private void startRecodeSound() {

        // 用当前时间给取得的音频起名
        String audioname = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());

        // Without the microphone permission this only asks for it with request code 0; the
        // recording is then started from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(MyTapeDetailsActivity.this,
                android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MyTapeDetailsActivity.this,
                    new String[]{android.Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            audioRecorder.createDefaultAudio(audioname);
            audioRecorder.startRecord(null);
        }

    }

    /**
     * For code 0, a granted permission starts recording with a time-based file name; a denial only
     * shows a toast. Other codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // 用当前时间给取得的音频起名
                String audioname = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());

                audioRecorder.createDefaultAudio(audioname);
                audioRecorder.startRecord(null);
            } else {
                Toast.makeText(context, "请允许录音权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    /**
     * Posts a JSON body of account id and recording id. Because of the "" + dataId concatenation,
     * a null id is sent as the text "null".
     */
    public void postContent(String dataId) {
        Map<String, String> map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("recordingId", "" + dataId);
        String videoName = new Gson().toJson(map);
        try {
            // myJsonObject is a field shared by every JSON request here; it is set just before
            // each call, and a JSONException leaves the previous value in place.
            myJsonObject = new JSONObject(videoName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/recording/info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo baseInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                // Only code "0" updates the header; llContent is hidden whenever the request
                // succeeds.
                if (baseInfo.code.equals("0")) {
                    llContent.setVisibility(View.GONE);
                    // Non-empty related-comment HTML goes into the inner WebView with a
                    // transparent background; otherwise that view is hidden.
                    if (!TextUtils.isEmpty(baseInfo.response.relatedComment) && wbContent != null) {

                        wbStringContent = baseInfo.response.relatedComment;
                        wbContent.setVisibility(View.VISIBLE);
                        wbContent.setBackgroundColor(Color.TRANSPARENT);
                        wbContent.loadDataWithBaseURL(null, baseInfo.response.relatedComment, "text/html", "utf-8", null);
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        wbContent.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.GONE);
                    }
                    // The related-class block is shown only when both the skill title and a
                    // non-empty class list are present; otherwise the title and list are hidden.
                    if (!TextUtils.isEmpty(baseInfo.response.relatedSkill) && baseInfo.response.relatedClass != null && baseInfo.response.relatedClass.size() > 0) {
                        tvTitle2.setText(baseInfo.response.relatedSkill);
                        relatedClassList = baseInfo.response.relatedClass;
                        topicInfoStringAdapter = new TopicInfoStringAdapter(context);
                        topicInfoStringAdapter.refresh(relatedClassList);
                        recyclerView.setAdapter(topicInfoStringAdapter);
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        tvTitle2.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

        });


    }

    // 开启下一个笔记Activity的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result reloads the first note page only when request and result codes match and equal
        // 4, the code passed when opening the note editor.
        if (requestCode == resultCode) {
            if (requestCode == 4) {
                netNote(false, currentpage);
            }
        }
    }

    /**
     * Adds a note with the given content. On success the bar returns to text mode, both editors
     * are cleared, the popup is closed and page 1 of the notes is loaded again.
     */
    private void netPost(final String content) {
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/comment/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.icon_write, 2);
                write.setText("笔记");
                isPostText = true;
                word.setVisibility(View.VISIBLE);
                soundpost.setVisibility(View.GONE);
                write.setVisibility(View.VISIBLE);
                post.setVisibility(View.VISIBLE);
                word.setText("");
                currentpage = 1;
                KeyBoardUtil.closeKeybord(word, MyTapeDetailsActivity.this);
                ToastUtil.showCompletedToast_(MyTapeDetailsActivity.this, "发表成功");
                et_comment.setText("");
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                netNote(false, currentpage);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Type "1" is a text note and "2" a voice note whose content is the uploaded URL.
                if (isPostText) {
                    VolleyUtil.PostValues.put("type", "1");
                } else {
                    VolleyUtil.PostValues.put("type", "2");
                }
                VolleyUtil.PostValues.put("content", content);
                // timeLength is taken from the last recording's start and end times, for text
                // notes as well.
                VolleyUtil.PostValues.put("timeLength", TimeUtil.getTimeByMillSecond(endTime - startTime));
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Removes the item from the collection; on success iscoll is set to "0" locally and both icons
     * show the empty state without reloading details.
     */
    private void netCollectionRemove() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/collection/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                desInfo.setIscoll("0");
                collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Adds the item to the collection with the type from the loaded details; on success iscoll
     * becomes "1" and both icons show the filled state.
     */
    private void netCollectionAdd() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/collection/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                strResponse = new Gson().toJson(baseInfo, BaseInfo.class);
                desInfo.setIscoll("1");
                collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("type", desInfo.getType());
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Opens the detail screen: on API levels above 19 it starts DesActivity_, on 19 and below this
     * class. The context has to be an Activity because of the cast.
     */
    public static void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        Intent intent;
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, MyTapeDetailsActivity.class);
        }

        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Delete only remembers the row and opens the confirmation; the request is sent from the
        // dialog's confirm button.
        if (view.getId() == R.id.delete) {
            if (chargeDialog != null) {
                itemPosition = position;
                chargeDialog.show();
            }
        } else if (view.getId() == R.id.sound_linear) {
            // Marks only the tapped row as selected so the adapter shows one playing item, then
            // starts its audio.
            currentPos = position;
            for (int i = 0; i < saleItemInfos.size(); i++) {
                if (i == position) {
                    saleItemInfos.get(i).setSelected(true);
                } else {
                    saleItemInfos.get(i).setSelected(false);
                }
            }
            play(position);
            nodeAdapter.refresh(saleItemInfos);
        }
    }

    /**
     * Releases any previous player, then prepares and starts the row's content URL on a new
     * thread, because prepare() blocks. The thread holds the instance in a local variable, so it
     * keeps using that one even if player is replaced.
     */
    private void play(int position) {
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        final MediaPlayer preparing = player;
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    preparing.setDataSource(saleItemInfos.get(position).getContent());
                    preparing.prepare();
                    preparing.start();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        };
        thread.start();
        // When playback ends, the row's highlight is cleared; the listener is attached on the
        // calling thread right after the preparing thread starts.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                saleItemInfos.get(position).setSelected(false);
                nodeAdapter.refresh(saleItemInfos);

            }
        });


    }

    /**
     * Stops the note player if it is playing, releases it and clears the field; safe to call when
     * nothing is playing.
     */
    private void stop() {
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }
    }


    /**
     * Deletes the note at the given row. The parameter is read from the list when the request is
     * built, and on success the same index is removed locally and the adapter refreshed.
     */
    private void netNoteDelete(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/comment/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                saleItemInfos.remove(position);
                nodeAdapter.refresh(saleItemInfos);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 and replaces the list.
        currentpage = 1;
        netNote(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the page after the last one the server reported and appends it.
        netNote(true, currentpage + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentpage = 1;
        long currentTime = System.currentTimeMillis();
        String userTime = "";
        // Study time is reported only when the screen was open more than 10 seconds and this is a
        // study session.
        if (currentTime - bStartTime > 10 * 1000 && !TextUtils.isEmpty(isStudy) && isStudy.equals("true")) {
            // With stored data, userTime is the useTime of the last entry matching this class id;
            // with none stored, it is elapsed time plus foreground time minus 10 s. Example: open
            // 60000 ms, utime 45000 gives 95000.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))) {
                BuriedPointInfo busuiedPointInfoo = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                if (busuiedPointInfoo.mealStudyJson != null && busuiedPointInfoo.mealStudyJson.size() > 0) {
                    String cId = "";
                    if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                        cId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                    } else if (!TextUtils.isEmpty(dataId)) {
                        cId = dataId;
                    }

                    userTime = "";
                    for (int i = 0; i < busuiedPointInfoo.mealStudyJson.size(); i++) {
                        if (busuiedPointInfoo.mealStudyJson.get(i).classId.equals(cId)) {
                            userTime = busuiedPointInfoo.mealStudyJson.get(i).useTime;
                        }
                    }
                }
            } else {
                long l = currentTime - bStartTime + utime - 10 * 1000;
                userTime = "" + l;
            }

            if (!TextUtils.isEmpty(isStudy) && isStudy.equals("true")) {
                // Sends the found time when it is positive and a meal id is set, otherwise the
                // foreground total when that is positive.
                if (!TextUtils.isEmpty(userTime) && Long.valueOf(userTime) > 0 && MyApplication.getIntance().mealId != null) {
                    postUpdateTime(userTime);
                } else if (utime > 0 && MyApplication.getIntance().mealId != null) {
                    postUpdateTime("" + utime);
                }
            }
        }

        // The header is taken out of the list before the web view is destroyed.
        if ((webview != null)) {
            xrecyclerview.removeView(headerView);
            webview.destroy();
        }

        // Adds a study record to the "buriedpointinfo" batch, starting a new batch at bStartTime
        // when nothing is stored; the record's use time is userTime if positive, else utime if
        // positive.
        if (currentTime - bStartTime > 10 * 1000) {
            BuriedPointInfo busuiedPointInfoo = new BuriedPointInfo();
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {//如果本地存有学习时间记录
                busuiedPointInfoo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                busuiedPointInfoo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean studyInfo = new BuriedPointInfo.ResponseInfoBean();
            if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                studyInfo.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
            } else if (!TextUtils.isEmpty(dataId)) {
                studyInfo.classId = dataId;
            }
            studyInfo.userId = MyApplication.spUtil.get("account");
            studyInfo.startTime = tStartTime + "";
            studyInfo.endTime = currentTime + "";

            if (!TextUtils.isEmpty(userTime) && Long.valueOf(userTime) > 0) {//如果在本地找到了停留时间
                studyInfo.useTime = "" + userTime;
            } else if (utime > 0) {
                studyInfo.useTime = "" + utime;
            }

            studyInfo.goIntoTyp = MyApplication.getIntance().studyPath;


            busuiedPointInfoo.studyJson.add(studyInfo);
            String json = new Gson().toJson(busuiedPointInfoo);

            if (busuiedPointInfoo != null && !TextUtils.isEmpty(busuiedPointInfoo.startTime)) {
                // b is the batch age in whole 10-second steps, and the batch is uploaded only when
                // b exceeds 1. Example: 19999 ms gives 1 (not sent) and 20000 ms gives 2 (sent).
                long sTime = currentTime - Long.valueOf(busuiedPointInfoo.startTime);//计算时间差
                long b = sTime / (10 * 1000);
                if (b > 1) {
                    MyApplication.getIntance().isStart = true;
                    LogUtil.i("courseList==========3333333333333333333333======" + new Gson().toJson(busuiedPointInfoo));
                    putUserDo(busuiedPointInfoo);
                } else {
                    MyApplication.getIntance().isStart = false;
                }
            }


        }
        // Removes every pending message so the 10-second study tick stops with the screen.
        h.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Adds the span since the last onResume. Example: resumed at 1000, paused at 7000 adds
        // 6000 ms.
        utime = System.currentTimeMillis() - rStartTime + utime;

    }

    @Override
    protected void onResume() {
        super.onResume();
        rStartTime = System.currentTimeMillis();

    }

    /**
     * Back press closes an open share popup first, otherwise finishes; it returns true so the base
     * class does not handle it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回快捷键
            if (sharePop != null && sharePop.isShowing()) {
                sharePop.dismiss();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up the item named by a web link. On code "0" it reloads the header page and opens the
     * returned item's detail screen, passing this screen's isStudy flag on.
     */
    public void postHead(String sessionName) {
        Map<String, String> map = new HashMap();
        map.put("name", "" + sessionName);
        String videoName = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(videoName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo baseInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (baseInfo.code.equals("0")) {
                        webview.reload();
                        newstartIntent(context, false, baseInfo.response.dataId, baseInfo.response.title, baseInfo.response.type);

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Same routing as startIntent (DesActivity_ above API 19) with the isStudy flag added.
     */
    public void newstartIntent(Context context, boolean canShare, String id, String name, String type) {
        Intent intent;
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, MyTapeDetailsActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, id);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", isStudy);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Logs a share event for the given target and item name with bigName fixed at "1"; the reply
     * is only parsed, and the loading dialog closes when it arrives.
     */
    public void postShare(String address, String name) {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("name", name);
        map.put("bigName", "1");
        map.put("address", address);
        String videoName = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(videoName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    TopicInfo baseInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (baseInfo.code.equals("0")) {
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports use time for this class together with the app-wide meal, pass, active and unit ids
     * and goIntoType "1". It posts with the application context because onDestroy calls it.
     */
    public void postUpdateTime(String userTime) {
        Map<String, String> map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            map.put("classId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        } else if (!TextUtils.isEmpty(dataId)) {
            map.put("classId", dataId);
        }
        map.put("useTime", userTime);
        LogUtil.i("userTIme=======" + userTime);
        map.put("goIntoType", "1");
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("unitId", MyApplication.getIntance().unitId);

        String subjectId = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(MyApplication.applicationContext, "http://203.0.113.10:8085/telephone-operator/track/recordUnitStudyTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post时间更新" + response);
                try {
                    UserBean bean = new Gson().fromJson(response.toString(), UserBean.class);

                    // On code "0", entries matching this class are removed from "studydata" and
                    // the result saved, then a "ref_tracer_un" broadcast carries id "ke" and the
                    // server's userUnitTime.
                    if (bean.code.equals("0")) {
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))) {
                            BuriedPointInfo busuiedPointInfoo = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                            if (busuiedPointInfoo.mealStudyJson != null && busuiedPointInfoo.mealStudyJson.size() > 0) {
                                String cId = "";
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                                    cId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                                } else if (!TextUtils.isEmpty(dataId)) {
                                    cId = dataId;
                                }

                                for (int i = 0; i < busuiedPointInfoo.mealStudyJson.size(); i++) {
                                    if (busuiedPointInfoo.mealStudyJson.get(i).classId.equals(cId)) {
                                        busuiedPointInfoo.mealStudyJson.remove(i);
                                    }
                                }

                            }
                            String json = new Gson().toJson(busuiedPointInfoo);
                            MyApplication.spUtil.put("studydata", json);
                        }
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer_un");
                        intent.putExtra("id", "ke");
                        intent.putExtra("time", bean.response.userUnitTime);
                        context.sendBroadcast(intent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Scales a drawable to w by h through a bitmap: a 100x50 drawable with w=200, h=200 gets
     * factors 2.0 and 4.0, giving a 200x200 bitmap.
     */
    private Drawable zoomDrawable(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable); //drawable转换成bitmap
        Matrix matrix = new Matrix();   //创建操作图片用的Matrix对象
        float scaleWidth = ((float) w / width);   //计算缩放比例
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);         //设置缩放比例
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);       //建立新的bitmap，其内容是对原bitmap的缩放后的图
        return new BitmapDrawable(null, newbmp);       //把bitmap转换成drawable并返回
    }

    /**
     * Draws the drawable at its intrinsic size, using ARGB_8888 when it may be transparent and
     * RGB_565 when opaque. Drawables without an intrinsic size report -1, and Bitmap.createBitmap
     * throws for sizes of 0 or less.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   //获取drawable长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);         //建立对应bitmap的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      //把drawable内容画到画布中
        return bitmap;
    }

    /**
     * Scrolls a RecyclerView toward a position using the first and last laid-out children as the
     * visible range.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // movePosition is the target's index among attached children, e.g. target 7 with first
            // visible 4 gives child 3, whose top offset is scrolled by so it lands at the top.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // A target past the visible range scrolls only until it appears; the target and a flag
            // are stored for a later alignment.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Appends a study entry for this class to "studydata": useTime is the time since bStartTime
     * (10000 on the first tick), startTime is now for the next span, and the meal, pass, active
     * and unit ids come from the application. It is saved only for study sessions.
     */
    private void initData() {
        long currentTime = System.currentTimeMillis();
        BuriedPointInfo busuiedPointInfoo = new BuriedPointInfo();
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))) {//如果本地存有学习时间记录
            busuiedPointInfoo = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
        } else {
            busuiedPointInfoo.startTime = bStartTime + "";
        }
        BuriedPointInfo.ResponseInfoBean studyInfo = new BuriedPointInfo.ResponseInfoBean();
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            studyInfo.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
        } else if (!TextUtils.isEmpty(dataId)) {
            studyInfo.classId = dataId;
        }
        long a = currentTime - bStartTime;
        studyInfo.endTime = currentTime + "";
        studyInfo.useTime = a + "";
        studyInfo.goIntoTyp = MyApplication.getIntance().studyPath;
        studyInfo.startTime = System.currentTimeMillis() + "";
        studyInfo.mealId = MyApplication.getIntance().mealId;
        studyInfo.passId = MyApplication.getIntance().passId;
        studyInfo.activeId = MyApplication.getIntance().activeId;
        studyInfo.unitId = MyApplication.getIntance().unitId;
        studyInfo.isStudy = isStudy;
        busuiedPointInfoo.mealStudyJson.add(studyInfo);
        if (!TextUtils.isEmpty(isStudy)) {
            if (isStudy.equals("true")) {
                String json = new Gson().toJson(busuiedPointInfoo);
                MyApplication.spUtil.put("studydata", json);
            }
        }

    }

    @Override
    protected void protectApp() {
        Intent intent = new Intent(MyTapeDetailsActivity.this, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Uploads the five batched lists. On code "0" all lists are cleared, the batch restarts at now
     * and is saved to "buriedpointinfo"; isStart is reset whether or not the upload was accepted.
     */
    public void putUserDo(final BuriedPointInfo baseInfo) {
        Map<String, Object> map = new HashMap();

        map.put("studyJson", baseInfo.studyJson);
        map.put("communityJson", baseInfo.communityJson);
        map.put("loginJson", baseInfo.loginJson);
        map.put("modularJson", baseInfo.modularJson);
        map.put("studyScheduleJson", baseInfo.studyScheduleJson);
        String subjectId = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                try {
                    StringBean stringBean = new Gson().fromJson(response.toString(), StringBean.class);

                    if (stringBean.code.equals("0")) {

                        baseInfo.loginJson.clear();
                        baseInfo.studyJson.clear();
                        baseInfo.communityJson.clear();
                        baseInfo.modularJson.clear();
                        baseInfo.studyScheduleJson.clear();

                        baseInfo.startTime = System.currentTimeMillis() + "";

                        String json = new Gson().toJson(baseInfo);
                        MyApplication.spUtil.put("buriedpointinfo", json);

                    }
                    MyApplication.getIntance().isStart = false;

                } catch (JsonSyntaxException e) {
                    MyApplication.getIntance().isStart = false;
                    e.printStackTrace();
                }
            }
        });

    }

    private TextView tvDiss;
    private View etView;


    private boolean mShouldScroll;
    private int mToPosition;

    // 播放网页中点击的音频
    public void playVoice(String url) {
        String file = url;
        if (!file.startsWith("http") && !new File(file).exists()) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // Follows the chat speaker setting: speaker on uses normal mode and the ring stream,
        // speaker off uses in-call mode and the voice-call stream so sound comes from the
        // earpiece.
        if (EaseUI.getInstance().getSettingsProvider().isSpeakerOpened()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            // 把声音设定成Earpiece（听筒）出来，设定为正在通话中
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            mediaPlayer.setDataSource(file);
            mediaPlayer.prepare();
            // After playback the player is released and the field cleared, so stopPlayVoice then
            // finds no player.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice();

                }

            });
            mediaPlayer.start();
        } catch (Exception e) {
            // Any setup or playback exception is caught here, and the audio is simply not played.
            System.out.println();
        }
    }

    //停止播放声音

    private MediaPlayer mediaPlayer;

    /**
     * Stops and releases the web audio player; the field keeps the released instance.
     */
    public void stopPlayVoice() {

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }


    /**
     * Mirrors focus changes into mAudioFocus. Because each branch sets the flag before calling the
     * helper, and both helpers check the flag first, the helper calls make no further request or
     * release.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_LOSS");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                // 2 and 3 are the platform values of AUDIOFOCUS_GAIN_TRANSIENT and
                // AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, as the log lines name them.
                case 2:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case 3:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                default:
                    Log.i("ContentValues", "AudioFocusChange focus = " + focusChange);
                    break;
            }
        }

    };
}
