/*
 * Shows one record's detail page: a bridge web view, loaded from a stored base address plus the
 * record id, sits as the header of a paged list of text and voice notes for that record. Details,
 * the note list, adding and deleting notes and the collection toggle all go through VolleyUtil
 * form posts whose fields are gathered in the shared VolleyUtil.PostValues map, keyed by the
 * record id taken from the launching intent. Voice notes are recorded with a press-and-hold
 * button, uploaded, and then posted as a note whose content is the uploaded file's path. A handler
 * ticking every ten seconds, together with onPause, onResume and onDestroy, adds up study time in
 * the shared-preference entries "studydata" and "buriedpointinfo" and reports it through
 * postUpdateTime.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.support.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjhrq1991.library.BridgeHandler;
import com.hjhrq1991.library.BridgeWebView;
import com.hjhrq1991.library.CallBackFunction;
import com.hjhrq1991.library.SimpleBridgeWebViewClientListener;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NodeAdapter;
import com.ellavik.neiquan.company.adapter.TopicInfoStringAdapter;
import com.ellavik.neiquan.company.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.DesInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.KeyBoardUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.TextDrawableUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.recoder.AudioRecorder;
import com.ellavik.neiquan.company.util.recoder.FileUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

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
 * Serves three listener roles: the notes adapter reports item clicks here, the recycler reports
 * pull-to-refresh and load-more here, and the views that are inflated by hand (dialog buttons and
 * the popup editor) share the same onClick as the ButterKnife-bound views.
 */
public class DesActivity_ extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, View.OnClickListener {

    /**
     * Extra key for the record id. It is sent as dataId or relevanceId by most requests, and
     * several methods read the literal "intent_to_des_dataid" instead of this constant, so the two
     * spellings must stay identical.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    /**
     * Boolean extra, false when absent. initView uses it to choose between the collection icon and
     * the share icon.
     */
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Record type extra. The values "3" and "5" decide which edit screen title_complete_tv opens
     * and whether that button is shown at all.
     */
    private static final String DES_TYPE = "des_type";
    private Context context = this;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;


    /**
     * Page index of the last loaded note page. It is set from the server response on every
     * success, reset to 1 on refresh and after posting, and onLoadMore asks for currentpage + 1.
     */
    private int currentpage = 1;
    private NodeAdapter nodeAdapter;
    private TopicInfoStringAdapter topicInfoStringAdapter;
    /**
     * Backing list for nodeAdapter. A fresh load replaces the reference, load-more appends to it,
     * and the positions reported by adapter clicks index straight into it.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.des_collection)
    ImageView collection;
    @BindView(R.id.des_center)
    TextView center;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.des_sound)
    TextView sound;
    @BindView(R.id.soundpost)
    TextView soundpost;
    @BindView(R.id.des_post)
    TextView post;
    @BindView(R.id.des_word)
    EditText word;
    private String desType;
    @BindView(R.id.des_center_linear)
    LinearLayout centerLinear;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.des_center_icon)
    ImageView centerIcon;
    @BindView(R.id.des_write)
    TextView write;
    /**
     * True while the bottom bar is in text-note mode. netPost also reads it to send type "1" for
     * text or "2" for voice, so it must still be false when an uploaded voice note is posted.
     */
    private boolean isPostText = true;
    /**
     * Cleared while the finger is dragged more than 200 px above the press point during recording.
     * On release it decides whether the send button for the recording appears, and soundpost
     * uploads nothing while it is false.
     */
    private boolean centerPost = true;
    private View headerView;
    private String isLook = "";
    @BindView(R.id.title_complete_tv)
    TextView tvComplete;
    private View chargeView;
    private TextView charge;
    private TextView notice;
    private TextView cancel;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    private Dialog chargeDialog;
    private View etView;
    private EditText et_comment;
    private TextView btn_send;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    private TextView tvDiss;
    /**
     * Not read by any method in this class.
     */
    private int TIME = 60 * 1000;
    private Handler timeHandler = new Handler();
    private int index = 0;
    private boolean isOpen = false;
    private String htmlStr = "";
    private String wbStringContent;
    /**
     * Popup holding the comment editor. It is opened by des_word or iv_add and closed by tv_diss
     * or after a successful post.
     */
    private PopupWindow etPop;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Start of the study-time span being measured now. onResume moves it to 11 s before the
     * current time unless the page reports playback, and onDestroy only records time when it is
     * above zero.
     */
    private long bStartTime = 0;
    /**
     * Moment the page was first opened. It is set once in onCreate and written as the startTime of
     * the entry saved in onDestroy.
     */
    private long tStartTime = 0;
    /**
     * Study milliseconds collected so far from finished spans. onPause, the end-of-playback bridge
     * call and onDestroy each add to it.
     */
    private long thisUtime = 0;
    private String isMe;
    private String isStudy;
    private String dataId;
    /**
     * Set and cleared by the page's initSignNetShare and initSignNetShareEnd bridge calls. While
     * it is true, the ten-second tick keeps running during pause and onResume leaves bStartTime
     * alone.
     */
    private boolean isPlay = false;

    //学习记录埋点参数
    private boolean isPause = false;
    /**
     * Once true, onPause no longer shows the "come back after playback" toast. Back navigation
     * sets it, and so does the first time the toast is shown.
     */
    private boolean isFirst = false;
    /**
     * Record type taken from the details response. The share payload is built from it, so it is
     * null until netDes returns.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The handler is created before super.onCreate so that lifecycle methods can use it.
        // Message 1 is the study tick: it either appends a new entry through initData or advances
        // the matching entries of "studydata".
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    long tEndTime = System.currentTimeMillis();
                    // Both preference entries must be non-empty before existing entries are
                    // updated. If either is empty, every tick appends a new entry instead.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata")) && !TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo")) ) {
                        BuriedPointInfo info_h = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                        if(info_h.mealStudyJson != null && info_h.mealStudyJson.size()>0){
                            // Only the first entry is checked. If it has neither a class id nor a
                            // meal id, a new entry is appended rather than updating any existing
                            // one.
                            if(TextUtils.isEmpty(info_h.mealStudyJson.get(0).classId) && TextUtils.isEmpty(info_h.mealStudyJson.get(0).mealId)){
                                initData();
                            }else {
                                String classid = "";
                                // The class id comes from the intent extra first and falls back to
                                // the dataId field. The same rule is repeated in onDestroy,
                                // postUpdateTime and initData.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_to_des_dataid"))) {
                                    classid = getIntent().getStringExtra("intent_to_des_dataid");
                                } else if (!TextUtils.isEmpty(dataId)) {
                                    classid = dataId;
                                }
                                for (int i = 0; i < info_h.mealStudyJson.size(); i++) {
                                    if (info_h.mealStudyJson.get(i).classId.equals(classid)) {
                                        // Adds the time since the entry's last tick to its stored
                                        // total. For example, startTime 100000, useTime 5000 and a
                                        // tick at 110000 give useTime 15000, and startTime becomes
                                        // 110000 for the next tick.
                                        long us =  (System.currentTimeMillis() - Long.valueOf(info_h.mealStudyJson.get(i).startTime)) + Long.valueOf(info_h.mealStudyJson.get(i).useTime);
                                        info_h.mealStudyJson.get(i).endTime = tEndTime + "";
                                        info_h.mealStudyJson.get(i).useTime = us+"";
                                        info_h.mealStudyJson.get(i).startTime = tEndTime + "";
                                    }
                                }
                                String json1 = new Gson().toJson(info_h);
                                MyApplication.spUtil.put("studydata", json1);
                            }
                        }else {
                            initData();
                        }

                    }else {
                        initData();
                    }
                    //闲置状态也保存
                    if (!(isPause) || isPlay) {
                        h.sendEmptyMessageDelayed(1,10*1000);
                    }
                }
            }
        };
        // The window feature must be requested before any content is set, so this call comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_des);
        // The activity's root content frame. The chrome client adds full-screen video views here.
        mFrameLayout = (FrameLayout) findViewById(android.R.id.content);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        isLook = getIntent().getStringExtra("islook");
        desType = getIntent().getStringExtra(DES_TYPE);
        isMe = getIntent().getStringExtra("isme");
        isStudy = getIntent().getStringExtra("isStudy");
        // On a fresh instance both start times are 0, so both become the current time here.
        if(bStartTime == 0 || tStartTime == 0){
            bStartTime = System.currentTimeMillis();
            tStartTime = System.currentTimeMillis();
        }
        // The header is inflated before initView because initView attaches it to the recycler. The
        // adapter is created in settingItem before settingContent starts the first note request,
        // whose callback refreshes nodeAdapter.
        initHeaderView();
        initView();
        initChargeView();
        settingItem();
        settingContent();
        initEtView();
    }

    /**
     * Builds the delete-confirmation dialog once and keeps it for later delete clicks. Its confirm
     * and cancel buttons are routed to onClick through this activity.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        charge.setText("确定");
        notice.setText("您确定要删除吗？");
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context, chargeView);
    }

    private BridgeWebView webview;
    private MediaPlayer player;
    private MediaPlayer mediaPlayer;

    /**
     * The header holding the bridge web view is inflated separately so that initView can add it to
     * the recycler and settingWebView can load it.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.me_header_webview_, null);
        webview = (BridgeWebView) headerView.findViewById(R.id.webview);
    }

    private DesInfo desInfo;

    /**
     * Gets the audio service, starts loading the web header, and sends the details request and the
     * first note-page request, which may answer in either order.
     */
    private void settingContent() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        settingWebView();
        netDes();
        netNote(false, currentpage);
    }

    //获取评论数据
    private void netNote(final boolean isLoading, final int pageIndex) {
        LogUtil.i("=============" + isLoading);
        VolleyUtil.post(context, "http://api.service.example/telephone-operator/comment/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(final BaseInfo baseInfo) {
                // Both completion calls are made so that whichever spinner started the request,
                // refresh or load-more, stops.
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                currentpage = baseInfo.getCurrentPage();

                if (baseInfo != null) {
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
                            if (nodeAdapter != null) {
                                nodeAdapter.refresh(saleItemInfos);
                            }
                            LogUtil.i("=======nodeAdapter.refresh(saleItemInfos);======");
                        }
                    } else {
                        LogUtil.i("=======} else {======");
                        xrecyclerview.setLoadingMoreEnabled(true);
                        // The list reference is replaced, so the adapter is refreshed with the new
                        // list object.
                        saleItemInfos = baseInfo.getList();
                        nodeAdapter.refresh(saleItemInfos);
                        LogUtil.i("=======baseInfo.getList();======");

                    }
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
                // For example, onLoadMore with currentpage 2 sends pageIndex "3", and the response
                // then sets currentpage to the page the server returns.
                VolleyUtil.PostValues.put("pageIndex", pageIndex + "");
                if (getIntent().getStringExtra(INTENT_TO_DES_DATA_ID) != null)
                    VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                return VolleyUtil.PostValues.put("pageSize", "10");
            }
        });
    }

    //初始化笔记列表
    private void settingItem() {
        // The adapter is built on the same list object as saleItemInfos. Clicks on a row's sound
        // area or delete button reach onItemClick.
        nodeAdapter = new NodeAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(this);
    }

    //获取记录
    private void netDes() {
        // Fetches the record details. It stores desInfo, the title used by sharing and the record
        // type, and sets both collection icons to the filled image when iscoll is "1". Collection
        // clicks are ignored until desInfo is set here.
        VolleyUtil.post(context, "http://api.service.example/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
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

    /**
     * Builds the popup editor. Its send button posts the trimmed text as a note and its dismiss
     * button closes the popup, both through onClick.
     */
    private void initEtView() {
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
        // The page address is the stored base plus the record id, the type, the current time in ms
        // and a fixed flag. The sj timestamp makes every built address different. The same string
        // is reused as the share link.
        html = MyApplication.spUtil.get("html5") + "?relevanceId=" + getIntent().getStringExtra(INTENT_TO_DES_DATA_ID)
                + "&type=" + getIntent().getStringExtra(DES_TYPE)
                + "&sj=" + System.currentTimeMillis() + "&and=1";
        LogUtil.i("html5html " + html);
        webview.setBridgeWebViewClientListener(new SimpleBridgeWebViewClientListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("ContentValues", "超链接：" + url);
                // A link containing "@@@" is treated as a lookup: the segment after the first
                // "@@@" is sent to postHead and the web view does not navigate. For example,
                // "x@@@abc" calls postHead("abc").
                if (url.contains("@@@")) {
                    String trim = url;
                    String[] split = trim.split("@@@");
                    postHead(split[1]);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.i("========onPageFinished==========url==" + url);
                // A finished page whose address contains "@@@" makes the web view load the built
                // address again and also runs the postHead lookup. The loading dialog is dismissed
                // on every finished page.
                if (url.contains("@@@")) {
                    view.loadUrl(html);
                    String trim = url;
                    String[] split = trim.split("@@@");
                    postHead(split[1]);
                    super.onPageFinished(null, "");
                } else {
                    super.onPageFinished(view, url);
                }
                LogUtil.i("========superonPageFinished==========" + tStartTime + "sStartTime" + bStartTime);

                DialogUtil.dismissLoading();
            }


        });
        mMyWebChromeClient = new MyWebChromeClient();
        webview.setWebChromeClient(mMyWebChromeClient);
        long sStartTime = System.currentTimeMillis();
        webview.loadUrl(html);
        webview.setCustom("TestJavascriptBridge");
        // Answers the page's submitFromWeb call with a fixed reply string.
        webview.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.i("data============" + data);
                Log.e("ContentValues", "指定Handler接收来自web的数据：" + data);
                function.onCallBack("指定Handler收到Web发来的数据，回传数据给你");
            }
        });
        // The page reports that playback has started. The flag keeps the study tick alive and
        // stops onResume from resetting bStartTime.
        webview.registerHandler("initSignNetShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.i("回传结果：" + data);
                isPlay = true;
            }
        });
        webview.registerHandler("initSignNetShareEnd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                isPlay = false;
                if(bStartTime > 0){
                    long bEndTime = System.currentTimeMillis();
                    // Adds the span since bStartTime minus 10 s and restarts the span 10 s in the
                    // past. For example, bStartTime 1000000, an end at 1060000 and thisUtime 0
                    // give thisUtime 50000 and bStartTime 1050000.
                    thisUtime = bEndTime - bStartTime + thisUtime - 10000;
                    bStartTime = System.currentTimeMillis() - 10000;
                }
            }
        });
        // The next three handlers accept their calls from the page and do nothing.
        webview.registerHandler("jsHandler1", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        webview.registerHandler("log", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        webview.registerHandler("TestJavascriptBridge", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
    }

    /**
     * Set when smoothMoveToPosition scrolls toward an item below the visible range.
     */
    private int mToPosition;
    private boolean mShouldScroll;
    private AudioManager audioManager;
    private MyWebChromeClient mMyWebChromeClient;


    /**
     * Goes full screen in landscape and leaves it in portrait. The chrome client below switches to
     * landscape when video enters full screen and back to portrait when it leaves.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation){
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏时全屏显示
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏时退出全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    /**
     * Plays web video full screen by hiding the web view and adding the video view to the
     * activity's root content frame. mCustomView is non-null exactly while such a view is shown.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(final View view, final CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second request while a view is already shown is answered at once as hidden and is
            // not added.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;
            webview.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The web view is made visible again before the null check, so it returns even if no
            // custom view was added.
            webview.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            // Tells the web view that full screen has ended before the field is cleared.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the page counts as deliberate, so onPause will not show the playback toast. Web
        // history is walked back first, and the activity only closes when there is none left.
        isFirst = true;
        if (webview.canGoBack()) {
            webview.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void initView() {
        super.initView();
        audioRecorder = AudioRecorder.getInstance();

        // Shareable pages show the collection icon. Other pages hide the share icon.
        // title_complete is hidden in both cases.
        if (getIntent().getBooleanExtra(DES_CAN_SHARE, false)) {
            collection.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.GONE);
            complete.setVisibility(View.GONE);

        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("accountType"))){
            if ((desType.equals("3") && getIntent().getStringExtra("accountType").equals("1")) ||
                    (desType.equals("5") && getIntent().getStringExtra("accountType").equals("1"))) {
                tvComplete.setVisibility(View.VISIBLE);

            } else {
                tvComplete.setVisibility(View.GONE);

            }
        }
        if (MyApplication.spUtil.get("identity").equals("CCM")) {
            tvComplete.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(isMe) && isMe.equals("false")){
            tvComplete.setVisibility(View.GONE);
        }
        title.setText("");
        // The header is added before the layout manager is set, so the web view is row 0 of the
        // list.
        xrecyclerview.addHeaderView(headerView);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On DOWN, any note playback is stopped, the press position is saved and recording
                // starts. MOVE switches between send and cancel states. UP stops the recorder and
                // either shows the send button or returns to the record button.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.i("isFmActive: closecloseclose");
                        if (player != null) {
                            if (player.isPlaying()) {
                                stop();
                                // currentPos is the row played last. Its selection mark is cleared
                                // so that the list no longer shows it as playing.
                                saleItemInfos.get(currentPos).setSelected(false);
                                nodeAdapter.refresh(saleItemInfos);

                            }
                        }
                        startY = (int) event.getY();
                        LogUtil.i("motionevent  start  " + startY);
                        startRecodeSound();
                        centerLinear.setVisibility(View.VISIBLE);
                        sound.setText("松开 结束");
                        requestAudioFocus();
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.start();
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release in the send state shows soundpost and hides the record button.
                        // A release after sliding up keeps the record button so the user can try
                        // again.
                        if (centerPost) {
                            soundpost.setVisibility(View.VISIBLE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.GONE);
                        } else {
                            soundpost.setVisibility(View.GONE);
                            write.setVisibility(View.VISIBLE);
                            sound.setVisibility(View.VISIBLE);
                        }
                        LogUtil.i("motionevent  upup  " + event.getY());
                        audioRecorder.stopRecord(context);
                        chronometer.stop();
                        abandonAudioFocus();
                        centerLinear.setVisibility(View.GONE);
                        sound.setText("按住 说话");
                        // endTime - startTime becomes the timeLength field that netPost sends.
                        endTime = System.currentTimeMillis();
                        LogUtil.i("timetimetime   " + TimeUtil.getTimeByMillSecond(endTime - startTime));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.i("motionevent  movesize  " + (startY - event.getY()));
                        // The distance is measured upward from the press point. For example, a
                        // press at y 900 and a move to y 650 gives 250, which is past 200, so the
                        // cancel state is shown; moving back to y 800 gives 100 and returns to the
                        // send state.
                        if (startY - event.getY() > 200) {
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

                }
                // Returning true consumes every event, which keeps MOVE and UP arriving at this
                // view after DOWN.
                return true;
            }
        });
    }

    /**
     * Uploads the recorded file into the "audiofile/" folder with a loading dialog shown. On
     * success it posts RootPath + localFilePath as the note content, and since isPostText is false
     * in voice mode, the note goes out as type "2".
     */
    private void netSoundtoAliyun(String sd) {
        DialogUtil.showLoading(context,false);
        AliyunUploadUtils.getInstance(this).uploadSound(sd, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String remoteFilePath, String localFilePath) {
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound     " + RootPath + localFilePath);
                netPost(RootPath + localFilePath);
            }

            @Override
            public void onFailure(String RootPath, OSSException e) {
                LogUtil.i("RootPathimgsound   fail " + e.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "语音上传失败");
            }
        });
    }

    /**
     * Scrolls so that position ends up at or near the top. For example, with rows 4 to 9 visible
     * and target 7, child index 3 is found and the list scrolls by that child's top. A target
     * outside the visible rows uses smoothScrollToPosition, and one below the visible rows is also
     * recorded in mToPosition.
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
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Whether transient audio focus is held. Both helpers check it so that a request or an abandon
     * is not repeated.
     */
    private boolean mAudioFocus;

    /**
     * Asks for transient focus on the music stream while recording. The flag is set only when the
     * request is granted, and any other result is just logged.
     */
    private void requestAudioFocus() {
        Log.v("ContentValues", "requestAudioFocus mAudioFocus = " + mAudioFocus);
        if (!mAudioFocus) {
            int focus = mAudioManager.requestAudioFocus(afChangeListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            } else {
                Log.e("ContentValues", "AudioManager request Audio Focus result = " + focus);
            }
        }
    }

    private void abandonAudioFocus() {
        Log.v("ContentValues", "abandonAudioFocus mAudioFocus = " + mAudioFocus);
        if (mAudioFocus) {
            mAudioManager.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
        }
    }

    private AudioManager mAudioManager;
    private long startTime;

    /**
     * Each case first stores the new state in mAudioFocus and then calls the matching helper. Both
     * helpers check that flag, so the combined effect of each case is the flag update.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                //重新获得焦点
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                //丢失焦点
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_LOSS");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                default:
                    Log.i("ContentValues", "AudioFocusChange focus = " + focusChange);
                    break;
            }
        }
    };

    /**
     * Handles mediaPlayer, which is separate from the player used for notes. A playing instance is
     * stopped and released, and a non-playing one is just dropped.
     */
    public void stopMediaPlayer() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (null != mediaPlayer) {
            mediaPlayer = null;
        }
    }

    private FrameLayout mFrameLayout;

    /**
     * Leaving the foreground gives up the audio focus listener and stops and releases any note
     * playback.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mAudioManager.abandonAudioFocus(afChangeListener);
        stop();
    }

    /**
     * A pause with nothing playing closes the current span into thisUtime. For example, resuming
     * at 200000 sets bStartTime to 189000, and pausing at 230000 adds 41000. While the page
     * reports playback, the span is left open for the tick to count.
     */
    protected void onPause() {
        super.onPause();
        isPause = true;
        // The toast appears only once per page, and only while the app process is still in the
        // foreground and playback is reported.
        if(isAppOnForeground() && !isFirst && isPlay){
            ToastUtil.showMust(context,"录音播完记得回到APP查看，否则学习时长更新会不及时哦~");
            isFirst = true;
        }
        if(!isPlay && bStartTime > 0){
            long bEndTime = System.currentTimeMillis();
            thisUtime = bEndTime - bStartTime + thisUtime;
        }
    }

    @Override
    @OnClick({R.id.title_complete, R.id.des_collection, R.id.title_back, R.id.des_word,
            R.id.iv_add, R.id.des_post, R.id.des_write, R.id.soundpost,
            R.id.iv_share, R.id.title_complete_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
                // Reports the share first, then builds a payload holding the record id, the page
                // address, the type, the name and a title made from the stored nickname plus the
                // record title for types "3" and "5". The payload is serialised to JSON and handed
                // to ShareActivity.
                postShare("好友", getIntent().getStringExtra("des_name"));
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                com.hyphenate.easeui.domain.DesInfo data = new com.hyphenate.easeui.domain.DesInfo();
                EaseUser details = new EaseUser("1");
                data.setDataId(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                data.setUrl(html);
                data.setDataType(type);
                data.setName(getIntent().getStringExtra(DES_NAME));
                details.setDetails(data);
                data.setAccountType(type);
                if(type.equals("3")){
                    if(!TextUtils.isEmpty(titlestr)){
                        data.setTitle(MyApplication.spUtil.get("nickname")+"分享的话术："+titlestr+"话术");
                    }else {
                        data.setTitle(MyApplication.spUtil.get("nickname")+"的分享话术");
                    }
                }else if(type.equals("5")){
                    if(!TextUtils.isEmpty(titlestr)){
                        data.setTitle(MyApplication.spUtil.get("nickname")+"分享的录音:"+titlestr);
                    }else {
                        data.setTitle(MyApplication.spUtil.get("nickname")+"的分享录音");
                    }
                }

                String noticeJson = new Gson().toJson(details, EaseUser.class);
                intent.putExtra("forward_msg_id", noticeJson);
                ShareActivity.startIntent(context, noticeJson);

                break;
            case R.id.iv_add:
            case R.id.des_word:
                // Both the note field and the add icon open the popup editor, anchored to
                // popLinear.
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                break;
            case R.id.charge:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                    // Deletes the row stored in itemPosition by the last delete click.
                    netNoteDelete(itemPosition);
                }
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                break;
            case R.id.tv_send:
                if (ValidatorUtil.isEmpty(et_comment.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    netPost(et_comment.getText().toString().trim());
                }
                break;
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }
                break;
            case R.id.title_back:
                isFirst = true;
                finish();
                break;
            // Opens the edit screen that matches the record type and closes this page, for any
            // type.
            case R.id.title_complete_tv:
                if (desType.equals("3")) {
                    AddTextSpeechActivity.startIntent(context, getIntent().getStringExtra(INTENT_TO_DES_DATA_ID), "");
                } else if (desType.equals("5")) {
                    AddTapeKeepActivity.startIntent(context, "", "", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID), "");
                }
                finish();
                break;
            case R.id.title_complete:
            case R.id.des_collection:
                // Removes or adds the collection depending on the last known iscoll state. Clicks
                // before the details have loaded do nothing.
                if (desInfo != null) {
                    if ("1".equals(desInfo.getIscoll())) {
                        netCollectionRemove();
                    } else {
                        netCollectionAdd();
                    }
                }
                break;
            case R.id.des_write:
                // Switching to voice mode stops both players and shows the record button.
                // Switching back shows the text field and the post button. soundpost is hidden
                // either way until the next recording is released.
                if (isPostText) {
                    //停止播放
                    stop();
                    stopMediaPlayer();
                    //Sound
                    isPostText = false;
                    TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.des_icon_sound, 2);
                    write.setText("语音");
                    sound.setVisibility(View.VISIBLE);
                    post.setVisibility(View.GONE);
                    word.setVisibility(View.GONE);
                    soundpost.setVisibility(View.GONE);

                } else {
                    //Write
                    isPostText = true;
                    TextDrawableUtil.settingTextDrawable(context, write, R.mipmap.icon_write, 2);
                    write.setText("笔记");
                    sound.setVisibility(View.GONE);
                    post.setVisibility(View.VISIBLE);
                    word.setVisibility(View.VISIBLE);
                    soundpost.setVisibility(View.GONE);
                }
                break;
            case R.id.soundpost:
                //Sound

                if (centerPost) {
                    // Uploads the first wav file that FileUtils lists, and only when the last
                    // release was not a cancel. Nothing happens if no wav file exists.
                    if (FileUtils.getWavFiles().size() != 0)
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                }
                break;
            case R.id.des_post:
                if (ValidatorUtil.isEmpty(word.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    netPost(word.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    private long endTime;

    /**
     * Starts a recording named by the current time. The hh field is 12-hour, so morning and
     * afternoon times share values. If the recording permission is missing, it is requested with
     * code 0 and recording starts from onRequestPermissionsResult instead.
     */
    private void startRecodeSound() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
        final String format = simpleDateFormat.format(new Date());

        if (ContextCompat.checkSelfPermission(DesActivity_.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(DesActivity_.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            audioRecorder.createDefaultAudio(format);
            audioRecorder.startRecord(null);
        }


    }

    private int startY = 0;
    private AudioRecorder audioRecorder;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 is the recording permission request made by startRecodeSound. On a grant,
        // recording starts here with a fresh time-based name.
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
                String format = simpleDateFormat.format(new Date());
                audioRecorder.createDefaultAudio(format);
                audioRecorder.startRecord(null);
            } else {
                Toast.makeText(context, "请允许录音权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //添加笔记
    private void netPost(final String content) {
        VolleyUtil.post(context, "http://api.service.example/telephone-operator/comment/add.do", new VolleyUtil.OnSuccessListener() {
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
                KeyBoardUtil.closeKeybord(word, DesActivity_.this);
                ToastUtil.showCompletedToast_(DesActivity_.this, "发表成功");
                et_comment.setText("");
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                netNote(false, currentpage);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                if (isPostText) {
                    VolleyUtil.PostValues.put("type", "1");
                } else {
                    VolleyUtil.PostValues.put("type", "2");
                }
                VolleyUtil.PostValues.put("content", content);
                VolleyUtil.PostValues.put("timeLength", TimeUtil.getTimeByMillSecond(endTime - startTime));
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    //取消收藏
    private void netCollectionRemove() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.service.example/telephone-operator/collection/delete.do", new VolleyUtil.OnSuccessListener() {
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

    //添加收藏
    private void netCollectionAdd() {
        DialogUtil.showLoading(context, true);

        VolleyUtil.post(context, "http://api.service.example/telephone-operator/collection/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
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
     * Launches this page for record id s with display name s1. The context must be an Activity,
     * because it is cast for startActivity.
     */
    public static void startIntent(Context context, boolean canShare, String s, String s1, String desType) {
        Intent intent = new Intent(context, DesActivity_.class);
        intent.putExtra(INTENT_TO_DES_DATA_ID, s);
        intent.putExtra(DES_NAME, s1);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Row chosen for deletion, saved when the delete dialog opens and read when it is confirmed.
     */
    private int itemPosition;
    private int currentPos;

    @Override
    public void onItemClick(View view, int position) {
        // A sound-area click marks only that row as selected and plays its content. A delete click
        // remembers the row and shows the confirmation dialog.
        switch (view.getId()) {
            case R.id.sound_linear:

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
                break;
            case R.id.delete:
                if (chargeDialog != null) {
                    itemPosition = position;
                    chargeDialog.show();
                }
                break;
        }

    }

    /**
     * Releases any earlier player, then prepares and starts a new one on a worker thread, using
     * the note's content as the data source. The local copy keeps the thread on this instance even
     * if the field is replaced. Finishing playback clears the row's selection mark.
     */
    private void play(final int position) {
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        final MediaPlayer preparing = player;
        new Thread() {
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
        }.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                saleItemInfos.get(position).setSelected(false);
                nodeAdapter.refresh(saleItemInfos);
                LogUtil.i("   playerfinish");
            }
        });

    }

    /**
     * Releases the note player and clears the field. The next play or stop then sees null.
     */
    private void stop() {
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }

    }

    //删除笔记
    private void netNoteDelete(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.service.example/telephone-operator/comment/delete.do", new VolleyUtil.OnSuccessListener() {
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
        currentpage = 1;
        netNote(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        netNote(true, currentpage + 1);
    }


    /**
     * Web page address built in settingWebView, also sent as the share link.
     */
    private String html;
    private String titlestr;
    private String titleType;
    private List<TopicInfo.Menu> relatedClassList = new ArrayList<>();

    /*
   * 学习时长统计
   * */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //防止已经在播放
        if (isPlay) {
            if(bStartTime > 0){
                long bEndTime = System.currentTimeMillis();
                thisUtime = bEndTime - bStartTime + thisUtime;
            }
        }
        h.removeCallbacksAndMessages(null);
        long tEndTime = System.currentTimeMillis();
        if(bStartTime > 0){
            currentpage = 1;
            String us = "";
            //该次页面大于10秒，且是学习记录
            if (tEndTime - bStartTime > 10 * 1000 && !TextUtils.isEmpty(isStudy) && isStudy.equals("true")) {
                //有学习监控数据
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))) {
                    BuriedPointInfo info_h = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                    if(info_h.mealStudyJson != null && info_h.mealStudyJson.size()>0){
                        String classid = "";
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_to_des_dataid"))) {
                            classid = getIntent().getStringExtra("intent_to_des_dataid");
                        } else if (!TextUtils.isEmpty(dataId)) {
                            classid = dataId;
                        }
                        for (int i = 0; i < info_h.mealStudyJson.size(); i++) {
                            if (info_h.mealStudyJson.get(i).classId.equals(classid)) {
                                us = info_h.mealStudyJson.get(i).useTime;
                            }
                        }
                    }

                } else {
                    // Example: bStartTime 100000, a close at 160000 and thisUtime 5000 give 55000
                    // ms.
                    us = tEndTime - bStartTime + thisUtime -  10 * 1000 + "";
                }

            }

            // The text form of a long is never empty, so this branch depends only on thisUtime
            // being over 10000 ms.
            if (!TextUtils.isEmpty(thisUtime + "") && thisUtime > 10 * 1000) {
                postUpdateTime(thisUtime + "");
                BuriedPointInfo info;
                if ((!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo")))) {
                    info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    info = new BuriedPointInfo();
                    info.startTime =bStartTime+"";

                }
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_to_des_dataid"))) {
                    responseInfoBean.classId = getIntent().getStringExtra("intent_to_des_dataid");
                } else if (!TextUtils.isEmpty(dataId)) {
                    responseInfoBean.classId = dataId;
                }
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.startTime = tStartTime + "";
                responseInfoBean.endTime = tEndTime + "";
                responseInfoBean.useTime = thisUtime + "";
                responseInfoBean.goIntoTyp = MyApplication.getIntance().studyPath;
                info.studyJson.add(responseInfoBean);
                String json1 = new Gson().toJson(info);
                MyApplication.spUtil.put("buriedpointinfo", json1);
            }
            else if (!TextUtils.isEmpty(us + "") && Long.valueOf(us) > 10 * 1000) {
                // In this branch isStudy is not null, because us can only be non-empty after
                // isStudy has matched "true".
                if(isStudy.equals("true")){
                    postUpdateTime(us + "");
                }
                BuriedPointInfo info;
                if ((!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo")))) {
                    info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    info = new BuriedPointInfo();
                    info.startTime = bStartTime + "";

                }
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_to_des_dataid"))) {
                    responseInfoBean.classId = getIntent().getStringExtra("intent_to_des_dataid");
                } else if (!TextUtils.isEmpty(dataId)) {
                    responseInfoBean.classId = dataId;
                }
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.startTime = tStartTime + "";
                responseInfoBean.endTime = tEndTime + "";
                responseInfoBean.useTime = us + "";
                responseInfoBean.goIntoTyp = MyApplication.getIntance().studyPath;
                info.studyJson.add(responseInfoBean);
                String json1 = new Gson().toJson(info);
                MyApplication.spUtil.put("buriedpointinfo", json1);

            }

            if (webview != null) {
                xrecyclerview.removeView(headerView);
                webview.destroy();
            }
        }
    }

    /**
     * Reports whether this app's process is listed with foreground importance. A null process list
     * counts as not in the foreground.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void protectApp() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }


    /**
     * Study tick handler, created at the top of onCreate.
     */
    Handler h = null;

    @Override
    protected void onResume() {
        super.onResume();
        // Unless playback is reported, the span restarts 11 s in the past. For example, resuming
        // at 500000 sets bStartTime to 489000. Each resume queues a tick 10 s later.
        isPause = false;
        if(!isPlay){
            bStartTime = System.currentTimeMillis() - 11 * 1000;
        }
        h.sendEmptyMessageDelayed(1, 10*1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 根据链接中的名称查询对应记录并打开
     *
     * @param strname
     */
    public void postHead(String strname) {
        MyApplication.getQueue();
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", "" + strname);
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo bean = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (bean.code.equals("0")) {
                    webview.reload();
                    newstartIntent(context, false, bean.response.dataId, bean.response.title, bean.response.type);

                }
            }
        });
    }

    /**
     * Chooses this class on SDK levels above 19 and DesActivity otherwise. The study flag is
     * passed on so that the next page also counts study time.
     */
    public void newstartIntent(Context context, boolean canShare, String s, String s1, String desType) {
        Intent intent ;
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, s);
        intent.putExtra(DES_NAME, s1);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy",isStudy);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 上报分享
     * @param strtype
     * @param strname
     */
    public void postShare(String strtype,String strname) {
        DialogUtil.showLoading(context,false);
        MyApplication.getQueue();
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId",MyApplication.spUtil.get("account"));
        params.put("name", strname);
        params.put("bigName", "1");
        params.put("address", strtype);
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example/telephone-operator/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TopicInfo bean = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (bean.code.equals("0")) {


                }
            }
        });
    }

    /**
     * Sends strname as useTime for this class along with the course ids stored in MyApplication.
     * When the code is "0", it drops this class's "studydata" entries and broadcasts
     * "ref_tracer_un" with the new total. Any other code shows a failure toast.
     */
    public void postUpdateTime(String strname) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_to_des_dataid"))) {
            params.put("classId", getIntent().getStringExtra("intent_to_des_dataid"));
        } else if (!TextUtils.isEmpty(dataId)) {
            params.put("classId", dataId);
        }
        params.put("useTime", strname);
        params.put("goIntoType", "1");
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("passId", MyApplication.getIntance().passId);
        params.put("activeId",MyApplication.getIntance().activeId);
        params.put("unitId",MyApplication.getIntance().unitId);
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(DesActivity_.this, "http://api.service.example/telephone-operator/track/recordUnitStudyTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post时间更新" + response);
                try {
                    UserBean bean = new Gson().fromJson(response.toString(), UserBean.class);
                    if (bean.code.equals("0")) {
                        //移除已上报的监控数据
                        if(!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))){
                            BuriedPointInfo info_h = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                            if(info_h.mealStudyJson != null && info_h.mealStudyJson.size()>0){
                                String classid = "";
                                if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_to_des_dataid"))) {
                                    classid = getIntent().getStringExtra("intent_to_des_dataid");
                                } else if (!TextUtils.isEmpty(dataId)) {
                                    classid = dataId;
                                }
                                for (int i = 0; i < info_h.mealStudyJson.size(); i++) {
                                    if (info_h.mealStudyJson.get(i).classId.equals(classid)) {
                                        info_h.mealStudyJson.remove(i);
                                    }

                                }
                            }
                            String json1 = new Gson().toJson(info_h);
                            MyApplication.spUtil.put("studydata", json1);
                        }
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer_un");
                        intent.putExtra("id", "ke");
                        intent.putExtra("time", bean.response.userUnitTime);
                        context.sendBroadcast(intent);

                    } else {
                        ToastUtil.showMust(DesActivity_.this.context,"学习时长更新失败");

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Scales the drawable to w by h. For example, a 100 × 50 drawable scaled to 200 × 200 uses
     * factors 2.0 and 4.0.
     */
    private Drawable zoomDrawable(Drawable drawable, int w, int h)
    {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable); // drawable 转换成 bitmap
        Matrix matrix = new Matrix();   // 创建操作图片用的 Matrix 对象
        float scaleWidth = ((float)w / width);   // 计算缩放比例
        float scaleHeight = ((float)h / height);
        matrix.postScale(scaleWidth, scaleHeight);         // 设置缩放比例
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);       // 建立新的 bitmap ，其内容是对原 bitmap 的缩放后的图
        return new BitmapDrawable(null, newbmp);       // 把 bitmap 转换成 drawable 并返回
    }


    /**
     * Draws the drawable at its intrinsic size into a new bitmap. The bitmap uses ARGB_8888 unless
     * the drawable is opaque, in which case it uses RGB_565.
     */
    private Bitmap drawableToBitmap(Drawable drawable) // drawable 转换成 bitmap
    {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;// 取 drawable 的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);// 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      // 把 drawable 内容画到画布中
        return bitmap;
    }

    //保存本次学习监控数据
    private void initData() {
        long tEndTime = System.currentTimeMillis();
        BuriedPointInfo info;
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))) {
            info = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
        } else {
            info = new BuriedPointInfo();
            info.startTime = bStartTime + "";
        }
        BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_to_des_dataid"))) {
            responseInfoBean.classId = getIntent().getStringExtra("intent_to_des_dataid");
        } else if (!TextUtils.isEmpty(dataId)) {
            responseInfoBean.classId = dataId;
        }
        long us = tEndTime - bStartTime;
        responseInfoBean.endTime = tEndTime + "";
        responseInfoBean.useTime = us + "";
        responseInfoBean.goIntoTyp = MyApplication.getIntance().studyPath;
        responseInfoBean.startTime = System.currentTimeMillis() + "";
        responseInfoBean.mealId = MyApplication.getIntance().mealId;
        responseInfoBean.passId = MyApplication.getIntance().passId;
        responseInfoBean.activeId = MyApplication.getIntance().activeId;
        responseInfoBean.unitId = MyApplication.getIntance().unitId;
        responseInfoBean.isStudy = isStudy;
        info.mealStudyJson.add(responseInfoBean);
        String json1 = new Gson().toJson(info);
        MyApplication.spUtil.put("studydata", json1);
    }

}
