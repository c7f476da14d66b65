/*
 * Shows one detail item in a header web page placed above a paged list of notes attached to it.
 * Users can add text or voice notes to that list, play voice notes, delete notes, collect or
 * uncollect the item, and share it. The item id comes in through the intent, and each network call
 * reads it from there. Alongside the UI, a handler that fires every ten seconds and the lifecycle
 * callbacks keep study-time records as JSON under the "studydata" and "buriedpointinfo" keys of
 * MyApplication.spUtil. onDestroy turns those records and the foreground time into a server report
 * and a stored tracking entry.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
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
import android.view.Window;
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
import com.ellavik.neiquan.company.util.TextDrawableUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static android.content.ContentValues.TAG;

/**
 * Acts as the listener for its own widgets. onItemClick handles the play and delete views inside
 * NodeAdapter rows, onRefresh and onLoadMore handle XRecyclerView paging, and onClick handles the
 * ButterKnife-bound views plus the dialog and popup buttons that are wired by hand.
 */
public class DesActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * Intent extra keys. The startIntent overloads and newstartIntent write them, and onCreate,
     * initView, the click handlers and every request builder read them back.
     */
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";


    /**
     * The activity itself, used as the Context for inflating layouts, showing dialogs and toasts,
     * and making requests.
     */
    private Context context = this;
    /**
     * Read only as the fallback class id when the intent carries no INTENT_TO_DES_DATA_ID extra.
     */
    private String dataId;
    //XRecyclerView笔记列表
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    /**
     * Bottom bar container, bound by ButterKnife in onCreate.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    //底部添加选项
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    //底部分享按钮
    @BindView(R.id.iv_share)
    ImageView ivShare;
    //返回
    @BindView(R.id.title_back)
    ImageView back;
    //标题栏收藏按钮
    @BindView(R.id.title_complete)
    ImageView complete;
    //收藏图标
    @BindView(R.id.des_collection)
    ImageView collection;
    //笔记标题
    @BindView(R.id.title_title)
    TextView title;
    //弹出输入框的依附布局
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    //录音计时器
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    //笔记头布局
    private View headerView;
    //headerview头布局的webview
    private X5WebView webview;
    //当前页数
    private int currentpage = 1;
    //笔记adapter
    private NodeAdapter nodeAdapter;
    //收藏结果json
    private String strResponse;
    //笔记检索到的数据
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    //文字语音Tab
    @BindView(R.id.des_write)
    TextView write;
    //输入框布局
    @BindView(R.id.des_word)
    EditText word;
    //点击语音按钮
    @BindView(R.id.des_sound)
    TextView sound;
    //发表按钮
    @BindView(R.id.des_post)
    TextView post;
    //声音上传按钮
    @BindView(R.id.soundpost)
    TextView soundpost;
    //详情标题
    private String titlestr;
    private String titleType;
    //全屏布局参数
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    //文字语音是否切换
    private boolean isPostText = true;
    //笔记详情
    private DesInfo desInfo;
    //录音对象
    private AudioRecorder audioRecorder;
    //聊音 布局
    @BindView(R.id.des_center_linear)
    LinearLayout centerLinear;
    //聊音图标
    @BindView(R.id.des_center_icon)
    ImageView centerIcon;
    //聊音文字
    @BindView(R.id.des_center)
    TextView center;
    //上传或取消的标志
    private boolean centerPost = true;
    //录音播放
    private MediaPlayer mediaPlayer;
    //观察图标ischeck
    private String isLook = "";
    //收藏类型
    private String desType;
    //详情类型
    private String type;
    private boolean isMy;
    //完成按钮文字
    @BindView(R.id.title_complete_tv)
    TextView tvComplete;
    //判断是不是自己的备注
    private String isMe;

    //相关内容布局
    private LinearLayout llContent;
    /**
     * Platform WebView in the header. postContent fills it with the related-comment HTML it
     * receives.
     */
    private WebView wbContent;
    /**
     * Keeps the last related-comment HTML that postContent loaded into wbContent.
     */
    private String wbStringContent;
    /**
     * Header container that postContent hides once related content arrives.
     */
    private LinearLayout tvTitle;
    private TextView tvTitle2;
    /**
     * Header list that shows related classes when postContent returns a skill text together with a
     * non-empty class list.
     */
    private RecyclerView recyclerView;
    /**
     * Adapter created anew on each successful postContent that has related classes.
     */
    private TopicInfoStringAdapter topicInfoStringAdapter;


    //以下为添加笔记布局

    private PopupWindow etPop;; //添加内容弹窗布局
    /**
     * Content view of the add-note popup. initEtView inflates it once, and each tap on iv_add or
     * des_word shows it again through PopupWindowUtil.
     */
    private View etView; //添加内容弹窗布局
    /**
     * Text field of the add-note popup. tv_send posts its trimmed text, and a successful netPost
     * clears it.
     */
    private EditText et_comment; //笔记输入框
    private TextView btn_send; //发送按钮
    private TextView tvDiss; //取消按钮

    //以下为删除备注功能布局

    private TextView charge;
    /**
     * Message line of the delete confirmation dialog, filled in initChargeView.
     */
    private TextView notice;
    private TextView cancel;
    /**
     * Extra passed in by the launcher. onDestroy reports study time only when it equals "true",
     * initData stores it in the tracking entry, and newstartIntent forwards it to the next detail
     * screen.
     */
    private String isStudy;
    /**
     * Delete confirmation dialog built once in initChargeView. onItemClick shows it, and the
     * charge and cancel buttons dismiss it.
     */
    private Dialog chargeDialog;
    private View chargeView;
    /**
     * Index of the note row whose delete button was tapped. The confirm button passes it to
     * netNoteDelete, so it must still point at the same row when the dialog is confirmed.
     */
    private int itemPosition;


    //以下为实现声音焦点功能

    private AudioManager audioManager;
    /**
     * Audio manager used to request and abandon focus while recording and in onStop.
     */
    private AudioManager mAudioManager;
    //语音播放
    private MediaPlayer player;
    /**
     * True while this screen holds audio focus, so that requestAudioFocus and abandonAudioFocus do
     * nothing when the state already matches.
     */
    private boolean mAudioFocus;
    /**
     * Full-screen overlay and its content. A non-null customView means full-screen mode is active,
     * and onKeyUp uses that to decide what back does.
     */
    private FrameLayout fullscreenContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Sets up the study-time ticker first, then runs the base setup, binds views and builds the
     * screen pieces in a fixed order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Handler for message 1, which fires every ten seconds. If both tracking keys hold data
        // and "studydata" has entries, it adds the time since the matching entry's startTime to
        // that entry's useTime and moves startTime forward to now. Otherwise it calls initData to
        // write fresh records. Either way it schedules the next tick.
        timeHandler = new Handler(){
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        long endTimeStudy = System.currentTimeMillis();
                        //判断是不是从流程进入的
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata")) && !TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                            // Both stored JSON strings are parsed on every tick, so the records
                            // stay in step with changes that postUpdateTime or initData made since
                            // the last tick.
                            BuriedPointInfo infosStudy = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                            BuriedPointInfo infos = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                            if (infosStudy.mealStudyJson != null && infosStudy.mealStudyJson.size() > 0) {
                                String dataid = "";
                                // The class id comes from the intent extra first and from the
                                // dataId field second; if both are empty it stays "".
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                                    dataid = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                                } else if (!TextUtils.isEmpty(DesActivity.this.dataId)) {
                                    dataid = DesActivity.this.dataId;
                                }

                                long currUseTime = 0;
                                for (int i = 0; i < infosStudy.mealStudyJson.size(); i++) {
                                    if (infosStudy.mealStudyJson.get(i).classId.equals(dataid)) {
                                        // Each time slice is added to the stored total. For
                                        // example, with startTime 1000, useTime 5000 and the clock
                                        // at 11000, the new useTime is 11000 - 1000 + 5000 =
                                        // 15000.
                                        currUseTime = System.currentTimeMillis() - Long.valueOf(infosStudy.mealStudyJson.get(i).startTime) + Long.valueOf(infosStudy.mealStudyJson.get(i).useTime);
                                        infosStudy.mealStudyJson.get(i).endTime = endTimeStudy + "";
                                        infosStudy.mealStudyJson.get(i).useTime = currUseTime + "";
                                        // startTime moves to the current tick so the next tick
                                        // counts only the new ten-second slice instead of counting
                                        // the same time twice.
                                        infosStudy.mealStudyJson.get(i).startTime = endTimeStudy + "";
                                    }
                                }
                                // The matching "buriedpointinfo" entries get the same end time and
                                // total. currUseTime stays 0 when no "studydata" entry matched the
                                // class id.
                                for (int i = 0; i < infos.studyJson.size(); i++) {
                                    if (infos.studyJson.get(i).classId.equals(dataid)) {
                                        infos.studyJson.get(i).endTime = endTimeStudy + "";
                                        infos.studyJson.get(i).useTime = currUseTime + "";
                                    }
                                }
                                String infoJson = new Gson().toJson(infosStudy);
                                // Only the updated "studydata" record is written back here.
                                MyApplication.spUtil.put("studydata", infoJson);

                                String infosJson = new Gson().toJson(infos);
                            } else {
                                // There is no per-class entry to add to, so initData rebuilds both
                                // records from this screen's start time.
                                initData();
                            }
                        } else {
                            initData();
                        }

                        //发完后在次定时
                        timeHandler.sendEmptyMessageDelayed(1, 10 * 1000);
                        // The tick reschedules itself before this break, so it repeats until
                        // onDestroy removes all handler messages.
                        break;
                }
            }

            ;
        };
        // The handler above is created before the base onCreate runs, so timeHandler is already
        // set when anything later schedules on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_des);
        // Binding must come before the init calls below, because they use the bound views such as
        // xrecyclerview, collection and sound.
        ButterKnife.bind(this);
        // Launcher extras read once at start. desType drives the edit button and the edit target,
        // and isMe can hide the edit button.
        isLook = getIntent().getStringExtra("islook");
        desType = getIntent().getStringExtra(DES_TYPE);
        isMe = getIntent().getStringExtra("isme");
        // Builds the delete dialog early, so chargeDialog exists before any row can be tapped.
        initChargeView();
        isStudy = getIntent().getStringExtra("isStudy");
        //页面进入记录时间
        if (bStartTime == 0 || tStartTime == 0) {
            // A new instance starts with both times at zero, so the first visit stores its entry
            // time for tracking and queues the first tick ten seconds later.
            bStartTime = System.currentTimeMillis();
            tStartTime = System.currentTimeMillis();
            timeHandler.sendEmptyMessageDelayed(1, 10 * 1000);
        }

        // The header must be inflated before initView, which adds it to the list and calls
        // postContent to fill its views.
        initHeaderView();

        initView();

        // The adapter has to exist before settingContent, because netNote's success path calls
        // nodeAdapter.refresh.
        settingItem();

        // Starts the page load and the detail and page-one note requests. These run
        // asynchronously, so their results arrive after onCreate returns.
        settingContent();

        initEtView();


    }

    /**
     * Inflates the confirmation layout, sets its prompt and button text, and sends both buttons to
     * onClick, where charge deletes the note and cancel dismisses the dialog.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        notice.setText("您确定要删除吗？");
        charge.setText("确定");
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // The Dialog that DialogUtil returns is kept for reuse. onItemClick shows it again for
        // each delete request.
        chargeDialog = DialogUtil.showDialog(context, chargeView);
    }

    /**
     * Inflates the list header once and keeps references to its X5 web view, related-comment
     * WebView, title views and related-class list.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.me_header_webview, null);
        webview = (X5WebView) headerView.findViewById(R.id.webview);
        tvTitle = (LinearLayout) headerView.findViewById(R.id.tv_head_title);
        tvTitle2 = (TextView) headerView.findViewById(R.id.tv_title2);
        wbContent = (WebView) headerView.findViewById(R.id.tv_content);
        llContent = (LinearLayout) headerView.findViewById(R.id.ll_content);
        recyclerView = (RecyclerView) headerView.findViewById(R.id.xrecyclerview);
    }

    /**
     * Gets the audio service, then starts the header page load, the detail request and the first
     * page of notes, in that order.
     */
    private void settingContent() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        settingWebView();
        netDes();
        netNote(false, currentpage);
    }

    /**
     * Loads one page of ten notes for the item. When isLoading is true it appends the page to
     * saleItemInfos; otherwise it replaces the list. Both refresh and load-more go through here.
     */
    private void netNote(final boolean isLoading, final int page) {
        LogUtil.i("=============" + isLoading);
        VolleyUtil.post(context, "http://api.example/telephone-operator/comment/list.do",
                new VolleyUtil.OnSuccessListener() {

                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        // Both indicators are completed whichever gesture started the request, so
                        // neither spinner stays visible.
                        xrecyclerview.refreshComplete();
                        xrecyclerview.loadMoreComplete();
                        if (baseInfo != null) {
                            // The page number is taken from the server's reply, so onLoadMore asks
                            // for the page after the one the server says it returned.
                            currentpage = baseInfo.getCurrentPage();
                            if (isLoading) {
                                LogUtil.i("=======isLoading======");
                                if (saleItemInfos != null) {
                                    LogUtil.i("=======saleItemInfos != null======");
                                    List<SaleItemInfo> saleItemInfos1 = baseInfo.getList();
                                    // A page with a null list adds nothing, but the adapter is
                                    // still refreshed with the current list.
                                    if (saleItemInfos1 != null) {
                                        saleItemInfos.addAll(saleItemInfos1);
                                    }
                                    LogUtil.i("=======saleItemInfos.addAll(baseInfo.getList());");
                                    if (nodeAdapter != null) {
                                        nodeAdapter.refresh(saleItemInfos);
                                    }
                                    LogUtil.i("=======nodeAdapter.refresh(saleItemInfos);======");
                                }
                            } else {
                                LogUtil.i("=======} else {======");
                                // A reload turns load-more back on, because an earlier last page
                                // may have turned it off.
                                xrecyclerview.setLoadingMoreEnabled(true);
                                // The list field now points at the server's list, so later
                                // appends, selections and deletions act on that object.
                                saleItemInfos = baseInfo.getList();
                                nodeAdapter.refresh(saleItemInfos);
                                LogUtil.i("=======baseInfo.getList();======");
                            }

                            // When the server reports no further page, load-more is turned off and
                            // the footer shows its end state. A fresh load turns it on again.
                            if (baseInfo.isHasNext() != true) {
                                LogUtil.i("=======!baseInfo.isHasNext() != null======");
                                xrecyclerview.setLoadingMoreEnabled(false);
                                xrecyclerview.noMoreLoading();
                            }
                        }
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Page index and a fixed size of 10 go into VolleyUtil's shared
                        // PostValues. The value returned by the last put is the map that is
                        // posted.
                        VolleyUtil.PostValues.put("pageIndex", page + "");
                        VolleyUtil.PostValues.put("pageSize", "10");
                        return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));

                    }
                });
    }

    /**
     * The adapter starts on the empty saleItemInfos list. Row clicks come back to onItemClick with
     * the row index.
     */
    private void settingItem() {
        nodeAdapter = new NodeAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(this);
    }

    /**
     * Fetches the item detail. It stores the title and type used later by the share button, and
     * shows the collected or uncollected icon on both collection buttons.
     */
    private void netDes() {
        VolleyUtil.post(context, "http://api.example/telephone-operator/recording/details.do",
                new VolleyUtil.OnSuccessListener() {

                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {

                        desInfo = baseInfo.getDetails();
                        titlestr = desInfo.getTitle();
                        type = desInfo.getType();
                        // An iscoll of "1" means collected. That flag also decides whether the
                        // next tap on a collection button removes or adds.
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
     * Inflates the add-note popup once and sends its send and cancel buttons to onClick. The popup
     * is only shown later, from onClick.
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

    /**
     * URL that settingWebView loads. The share button also sends it as the shared item's URL.
     */
    private String html;

    private void settingWebView() {
        // The URL is the base stored under "html5" plus the item id, the item type, the current
        // time and a fixed "and=1". The time value makes every load's URL different.
        html = MyApplication.spUtil.get("html5") + "?relevanceId=" + getIntent().getStringExtra(INTENT_TO_DES_DATA_ID) + "&type=" + getIntent().getStringExtra(DES_TYPE) + "&sj=" + System.currentTimeMillis()+"&and=1";
        LogUtil.i("html5html " + html);
        // The loading dialog stays up until onPageFinished dismisses it.
        DialogUtil.showLoading(context, true);

        webview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                                     @Override
                                     public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                                         Log.d("tag", "url===" + s);
                                         // Links that contain "@@@" do not navigate. The text
                                         // after the first separator is sent to postHead, so
                                         // "page@@@Intro" sends "Intro", and returning true keeps
                                         // the web view on the current page.
                                         if (s.contains("@@@")) {
                                             String array[] = s.split("@@@");
                                             postHead(array[1]);
                                             return true;
                                         }
                                         return super.shouldOverrideUrlLoading(webView, s);
                                     }

                                     @Override
                                     public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                                         // Only logs each resource URL. Loading still follows the
                                         // default behaviour.
                                         Log.e("should", "request.getUrl().toString() is " + webResourceRequest.getUrl().toString());
                                         return super.shouldInterceptRequest(webView, webResourceRequest);
                                     }

                                     @Override
                                     public void onPageFinished(com.tencent.smtt.sdk.WebView arg0, String arg1) {
                                         LogUtil.i("========onPageFinished==========url==" + arg1);
                                         super.onPageFinished(arg0, arg1);
                                         LogUtil.i("========superonPageFinished==========");
                                         DialogUtil.dismissLoading();
                                     }
                                 }
        );
        // Starts the load. The client above must be set first so onPageFinished can close the
        // loading dialog.
        webview.loadUrl(html);

    }

    /**
     * Puts a view from the web page into a black full-screen holder on the window's decor view and
     * hides the status bar. If a custom view is already showing, it tells the new callback right
     * away that its view is hidden and does nothing else.
     */
    private void showCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
        if (this.customView != null)
        {
            paramCustomViewCallback.onCustomViewHidden();
            return;
        }
        Window localWindow = getWindow();
        localWindow.getDecorView();

        FrameLayout localFrameLayout = (FrameLayout) getWindow().getDecorView();
        this.fullscreenContainer = new FullscreenHolder(this);
        // Both the holder and the view inside it use match-parent in each direction, so together
        // they cover the whole window.
        this.fullscreenContainer.addView(paramView, COVER_SCREEN_PARAMS);
        localFrameLayout.addView(this.fullscreenContainer, COVER_SCREEN_PARAMS);
        this.customView = paramView;
        setStatusBarVisibility(false);
        // The callback is kept so hideCustomView can report when the full-screen view closes.
        this.customViewCallback = paramCustomViewCallback;
    }

    /**
     * Full-screen container with a black background. Returning true from onTouchEvent consumes any
     * touch that reaches it, so those touches do not pass to views underneath.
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


    /**
     * Reverses showCustomView. It shows the status bar again, removes the holder, clears both
     * fields, notifies the kept callback and makes the header web view visible. It does nothing
     * when no custom view is shown.
     */
    private void hideCustomView() {
        if (this.customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout localFrameLayout = (FrameLayout) getWindow().getDecorView();
        localFrameLayout.removeView(this.fullscreenContainer);

        this.fullscreenContainer = null;
        // customView is cleared before the callback runs, so a new showCustomView started from
        // that callback is not rejected.
        this.customView = null;
        this.customViewCallback.onCustomViewHidden();
        this.webview.setVisibility(View.VISIBLE);
    }

    /**
     * Uses 1024 as both the mask and the value. Passing true clears that single window flag and
     * passing false sets it, and no other flag changes.
     */
    private void setStatusBarVisibility(boolean paramBoolean) {
        int i;
        if (paramBoolean) {
            i = 0;
        } else {
            i = 1024;
        }
        getWindow().setFlags(i, 1024);
    }


    /**
     * Back key handling works in steps: first leave full screen, then go back in the header page's
     * history, and only when there is no history, finish. Returning true means the base class
     * never sees back. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent) {
        if (KeyEvent.KEYCODE_BACK != paramInt)
            return super.onKeyUp(paramInt, paramKeyEvent);
        if (this.customView != null)
        {
            hideCustomView();
        }
        else if (this.webview.canGoBack())
        {
            webview.goBack();
        }
        else
        {
            finish();
        }

        return true;
    }

    /**
     * Runs the base setup, then sets which title and bottom buttons are visible, attaches the
     * header to the note list, wires hold-to-record on the voice button and requests the related
     * content.
     */
    @Override
    protected void initView() {
        super.initView();

        // The recorder comes from AudioRecorder.getInstance; startRecodeSound and the touch
        // listener then use this instance.
        audioRecorder = AudioRecorder.getInstance();
        // The title collect icon is hidden in both branches. When sharing is allowed, collecting
        // is done through des_collection; otherwise the share button is hidden.
        if (getIntent().getBooleanExtra(DES_CAN_SHARE, false)) {
            collection.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.GONE);
            complete.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("accountType"))) {
            // The edit button shows only when accountType is "1" and desType is "3" or "5".
            // Without an accountType extra, the layout's own visibility applies.
            if (desType.equals("3") && getIntent().getStringExtra("accountType").equals("1")
                    || desType.equals("5") && getIntent().getStringExtra("accountType").equals("1")) {
                tvComplete.setVisibility(View.VISIBLE);
            } else {
                tvComplete.setVisibility(View.GONE);
            }
        }
        // This runs after the rule above, so an identity of "CCM" or an isMe of "false" hides the
        // edit button even when the account rule showed it.
        if (MyApplication.spUtil.get("identity").equals("CCM") || !TextUtils.isEmpty(isMe) && isMe.equals("false")) {
            tvComplete.setVisibility(View.GONE);
        }
        title.setText("");

        // The header must be added before the layout setup and before any page of notes comes
        // back, so it sits above the note rows.
        xrecyclerview.addHeaderView(headerView);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);


        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Hold-to-record. A press stops note playback, starts recording and the timer, and takes
        // audio focus. Moving the finger decides whether to keep or cancel. Releasing stops
        // recording either way and shows the upload button only when keeping. Returning true
        // consumes every event on this view.
        sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //如果正在播放则停止播放
                        LogUtil.i("isFmActive: closecloseclose");
                        if (player != null) {
                            if (player.isPlaying()) {
                                stop();
                                // currentPos is the row that play last started, so its playing
                                // mark is cleared when recording interrupts it.
                                saleItemInfos.get(currentPos).setSelected(false);
                                nodeAdapter.refresh(saleItemInfos);
                            }
                        }
                        // The press Y position is kept so that ACTION_MOVE can measure how far the
                        // finger has gone up.
                        startY = (int) motionEvent.getY();
                        LogUtil.i("motionevent  start  " + startY);
                        startRecodeSound();
                        centerLinear.setVisibility(View.VISIBLE);
                        sound.setText("松开 结束");
                        requestAudioFocus();
                        // Resetting the base to the current elapsed time makes the chronometer
                        // count from zero for this recording.
                        chronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
                        chronometer.start();//开始计时
                        // startTime and endTime bracket the press. netPost sends their difference
                        // as the note's time length.
                        startTime = System.currentTimeMillis();


                        break;
                    case MotionEvent.ACTION_UP:

                        // centerPost was last set by ACTION_MOVE. When true, the recording is kept
                        // and the upload button replaces the hold button. When false, the hold
                        // button returns and the upload button stays hidden.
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
                        // Recording is stopped whether the recording is kept or cancelled. A
                        // cancelled recording is simply never uploaded.
                        audioRecorder.stopRecord(context);
                        chronometer.stop();

                        abandonAudioFocus();

                        centerLinear.setVisibility(View.GONE);
                        sound.setText("按住 说话");
                        endTime = System.currentTimeMillis();
                        LogUtil.i("timetimetime   " + TimeUtil.getTimeByMillSecond(endTime - startTime));


                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.i("motionevent  movesize  " + (startY - motionEvent.getY()));
                        // Moving more than 200 pixels up from the press switches to cancel mode. A
                        // press at y 900 moved to y 650 is 250 pixels, so it cancels; moving back
                        // below the limit switches back to keep mode.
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
                    default:
                        break;
                }


                return true;
            }
        });

        // Requests the related comment and related classes for the item shown in the header.
        postContent(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
    }

    /**
     * Press and release times of the last recording. They stay zero until the first recording, so
     * a text note before any recording sends a time length computed from 0.
     */
    private long startTime;
    private long endTime;


    //上传阿里云 录音

    private void netSoundtoAliyun(String soundPath) {
        // Uploads the recording under "audiofile/". On success it posts a note whose content is
        // the root path joined with the object name. isPostText is false in voice mode, so that
        // note is sent as type 2. On failure it only shows a toast.
        DialogUtil.showLoading(context, false);

        AliyunUploadUtils.getInstance(this).uploadSound(soundPath, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String bucket, String objectName) {
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound     " + rootPath + objectName);
                netPost(rootPath + objectName);


            }

            @Override
            public void onFailure(String rootPath, OSSException clientException) {
                LogUtil.i("RootPathimgsound   fail " + clientException.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "语音上传失败");
            }

        });
    }


    //停止播放
    public void stopMediaPlayer() {
        // Releases mediaPlayer only while it is playing. When it is not playing, the reference is
        // dropped without calling release.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } else {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Handles both the ButterKnife-bound views listed in the annotation and the dialog and popup
     * buttons (cancel, charge, tv_diss, tv_send) registered by hand in initChargeView and
     * initEtView.
     */
    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.des_collection, R.id.des_word, R.id.iv_add, R.id.title_complete_tv, R.id.des_write, R.id.soundpost, R.id.des_post, R.id.iv_share})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }
                break;
            case R.id.title_back: //返回按钮
                finish();
                break;
            case R.id.iv_add: //底部添加按钮
            case R.id.des_word: //底部添加按钮
                // etPop is replaced on each show. Both tv_diss and a successful netPost dismiss
                // whichever popup is current.
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                break;


            case R.id.des_collection:
            case R.id.title_complete:
                // desInfo stays null until netDes succeeds, so taps made before that do nothing.
                // The current collected flag decides whether to remove or add.
                if (desInfo != null) {
                    if ("1".equals(desInfo.getIscoll())) {
                        netCollectionRemove();
                    } else {
                        netCollectionAdd();

                    }
                }
                break;
            case R.id.title_complete_tv: //编辑完成
                // desType "3" opens AddTextSpeechActivity and "5" opens AddTapeKeepActivity, both
                // with the item id. This screen finishes in every case, including other types.
                if (desType.equals("3")) {
                    AddTextSpeechActivity.startIntent(context, getIntent().getStringExtra(INTENT_TO_DES_DATA_ID), "");
                } else if (desType.equals("5")) {
                    AddTapeKeepActivity.startIntent(context, "", "", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID), "");
                }
                finish();
                break;
            case R.id.des_write: //文字语音交替

                //停止播放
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
                break;
            case R.id.soundpost: //声音上传
                // Uploads only a recording that was kept, and takes the first entry
                // FileUtils.getWavFiles returns. If that list is empty, nothing happens.
                if (centerPost) {
                    if (FileUtils.getWavFiles().size() != 0) {
                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    }
                }
                break;
            case R.id.des_post:
                // A blank or whitespace-only entry shows a toast and returns before any request.
                // Only the trimmed text is posted.
                if (ValidatorUtil.isEmpty(word.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                    return;
                }
                netPost(word.getText().toString().trim());

                break;
            case R.id.iv_share:

                // Records the share on the server, then builds the forwarded item description,
                // which carries the item id, the page URL, the type and a title made from the
                // nickname and the item title.
                postShare("好友",getIntent().getStringExtra(DES_NAME));

                Intent intent = new Intent(context, NewForwardMessageActivity.class);

                com.hyphenate.easeui.domain.DesInfo desInfom = new com.hyphenate.easeui.domain.DesInfo();
                EaseUser eu = new EaseUser("1");

                desInfom.setDataId(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                desInfom.setUrl(html);
                desInfom.setDataType(type);
                desInfom.setName(getIntent().getStringExtra(DES_NAME));
                eu.setDetails(desInfom);
                desInfom.setAccountType(type);
                // The title pattern depends on the detail type from netDes: "3" and "5" each have
                // their own wording, and a missing title falls back to shorter wording. Other
                // types get no title.
                if (type.equals("3")) {
                    if (!TextUtils.isEmpty(titlestr)) {
                        desInfom.setTitle(MyApplication.spUtil.get("nickname")  + "分享的话术：" + titlestr + "话术");
                    } else {
                        desInfom.setTitle(MyApplication.spUtil.get("nickname")  + "的分享话术");
                    }
                } else if (type.equals("5")) {
                    if (!TextUtils.isEmpty(titlestr)) {
                        desInfom.setTitle(MyApplication.spUtil.get("nickname")  + "分享的录音:" + titlestr);
                    } else {
                        desInfom.setTitle(MyApplication.spUtil.get("nickname")  + "的分享录音");
                    }
                }

                // The whole EaseUser, including its details, is serialized to JSON and passed to
                // ShareActivity.
                String json = new Gson().toJson(eu, EaseUser.class);
                intent.putExtra("forward_msg_id", json);

                ShareActivity.startIntent(context, json);
                break;
            // Confirming the dialog deletes the note at the row captured when its delete button
            // was tapped. Nothing is deleted if the dialog is no longer showing.
            case R.id.charge:  //删除
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                    netNoteDelete(itemPosition);
                }

                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                break;
            case R.id.tv_send:
                // Same blank check as des_post, applied to the popup's text field.
                if (ValidatorUtil.isEmpty(et_comment.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                    return;
                }
                netPost(et_comment.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Starts a recording named after the current time. Without the microphone permission it only
     * asks for it with request code 0, and onRequestPermissionsResult starts the recording once
     * the permission is granted.
     */
    private void startRecodeSound() {
        // The pattern uses hh, a 12-hour hour field, so 01:05 and 13:05 on the same day format
        // alike.
        String name = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            //动态申请录音权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);

        } else {
            audioRecorder.createDefaultAudio(name);
            audioRecorder.startRecord(null);
        }



    }

    /**
     * Request code 0 matches startRecodeSound. An empty result array, which happens when the
     * request is cancelled, counts as denied and shows a toast. Other codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // 如果请求被取消，则结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String name = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                audioRecorder.createDefaultAudio(name);
                audioRecorder.startRecord(null);
            } else {
                Toast.makeText(context, "请允许录音权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Posts the user id and recording id as a JSON body, then fills the header's related-comment
     * WebView and related-class list from the reply. Each part is hidden when its data is empty.
     */
    public void postContent(String relevanceId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Adding "" turns a null id into the string "null" instead of leaving it null.
        map.put("recordingId", relevanceId + "");
        String param = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/recording/info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                // Only a code of "0" updates the header. Any other code leaves the header views as
                // they are.
                if (topicInfo.code.equals("0")) {
                    llContent.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(topicInfo.response.relatedComment) && wbContent != null) {
                        wbStringContent = topicInfo.response.relatedComment;
                        wbContent.setVisibility(View.VISIBLE);
                        wbContent.setBackgroundColor(Color.TRANSPARENT);
                        // The HTML is loaded with no base URL, so it is rendered as text/html in
                        // UTF-8 with no page to resolve relative links against.
                        wbContent.loadDataWithBaseURL(null, topicInfo.response.relatedComment, "text/html", "utf-8", null);
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        wbContent.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.GONE);
                    }
                    // The related list appears only when the reply has both a skill title and at
                    // least one related class.
                    if (!TextUtils.isEmpty(topicInfo.response.relatedSkill) && topicInfo.response.relatedClass != null && topicInfo.response.relatedClass.size() > 0) {
                        tvTitle2.setText(topicInfo.response.relatedSkill);
                        relatedClassList = topicInfo.response.relatedClass;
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

    /**
     * Adds a note to the item, from the bottom field, from the popup, or as an uploaded recording
     * URL. On success it returns the bar to text mode, clears both inputs, closes the keyboard and
     * popup, and reloads page one.
     */
    private void netPost(final String content) {
        VolleyUtil.post(context, "http://api.example/telephone-operator/comment/add.do",
                new VolleyUtil.OnSuccessListener() {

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
                        // Resetting to page one and reloading without appending puts the new note
                        // into a fresh list.
                        currentpage = 1;
                        KeyBoardUtil.closeKeybord(word, DesActivity.this);
                        ToastUtil.showCompletedToast_(DesActivity.this, "发表成功");

                        et_comment.setText("");
                        PopupWindowUtil.dismiss(context, etPop, popLinear);
                        netNote(false, currentpage);
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // The type is read when the request is built, so it is 1 in text mode and
                        // 2 in voice mode at that moment.
                        if (isPostText) {
                            VolleyUtil.PostValues.put("type", "1");
                        } else {
                            VolleyUtil.PostValues.put("type", "2");
                        }
                        VolleyUtil.PostValues.put("content", content);
                        // The time length always comes from the last recording's press and release
                        // times, even for a text note.
                        VolleyUtil.PostValues.put("timeLength", TimeUtil.getTimeByMillSecond(endTime - startTime));
                        return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));

                    }
                });
    }

    /**
     * Removes the item from the collection by its id. Only after success does it clear the local
     * flag and show the uncollected icon, so the next tap adds it again.
     */
    private void netCollectionRemove() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example/telephone-operator/collection/delete.do",
                new VolleyUtil.OnSuccessListener() {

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
     * Adds the item to the collection using the detail's type and the item id. On success it sets
     * the local flag to "1" and shows the collected icon on both buttons.
     */
    private void netCollectionAdd() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example/telephone-operator/collection/add.do",
                new VolleyUtil.OnSuccessListener() {

                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        // The reply is kept as JSON in strResponse.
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
     * Opens a detail screen without a study flag, so onDestroy there will not report study time.
     * The context is cast to Activity, which throws ClassCastException for any other kind of
     * context.
     */
    public static void startIntent(Context context, boolean canShare, String dataId, String desName, String desType) {


        Intent intent;
        // Above SDK 19 it starts DesActivity_; on older versions it starts this class directly.
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, desName);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);

        ((Activity) context).startActivity(intent);
    }

    /**
     * As above, and passes isStudy (e.g. "task" when opened from a study task).
     */
    public static void startIntent(Context context, boolean canShare, String dataId, String desName, String desType, String isStudy) {
        // Same as the overload above plus the isStudy extra. onDestroy sends a study-time report
        // only when this value is exactly "true".
        Intent intent = new Intent(context, Build.VERSION.SDK_INT > 19 ? DesActivity_.class : DesActivity.class);
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, desName);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", isStudy);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Row whose recording play last started. ACTION_DOWN on the voice button uses it to clear that
     * row's playing mark.
     */
    private int currentPos;


    /**
     * A play tap marks only that row as selected, starts its audio and redraws the list. A delete
     * tap stores the row and asks for confirmation; it does nothing if the dialog was never
     * created.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.sound_linear: //播放录音
                currentPos = position;
                for (int i = 0; i < saleItemInfos.size(); i++) {
                    if (i == position) {
                        saleItemInfos.get(i).setSelected(true);
                    } else {
                        saleItemInfos.get(i).setSelected(false);
                    }
                }
                play(currentPos);
                nodeAdapter.refresh(saleItemInfos);
                break;
            case R.id.delete: //删除
                if (chargeDialog != null) {
                    itemPosition = position;
                    chargeDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Releases any previous player, then prepares and starts a new one on a background thread,
     * using the row's content as the audio source. When playback finishes, that row's selection is
     * cleared.
     */
    private void play(final int position) {
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        // The thread works on this local reference, so it keeps using the player it was given even
        // if player is replaced or nulled before the thread runs.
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
                    // A bad source or a failed prepare is only printed. The row then stays marked
                    // as selected because completion never fires.
                    e.printStackTrace();
                }
            }
        }.start();

        // The listener is set on the main thread after the thread starts. It refers to the row
        // index given to this call.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                saleItemInfos.get(position).setSelected(false);
                nodeAdapter.refresh(saleItemInfos);
            }
        });

    }


    /**
     * Stops and releases the note player if there is one and drops the reference, so a later play
     * starts from a new player.
     */
    private void stop(){
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Deletes the note at the given row on the server. Its id is read from the list when the
     * request is built, and the row is removed locally only after success.
     */
    private void netNoteDelete(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example/telephone-operator/comment/delete.do",
                new VolleyUtil.OnSuccessListener() {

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


    /**
     * Pull-to-refresh starts over from page one and replaces the list.
     */
    @Override
    public void onRefresh() {
        currentpage = 1;
        netNote(false, currentpage);
    }

    /**
     * Asks for the page after the one the server last reported and appends it.
     */
    @Override
    public void onLoadMore() {
        netNote(true, currentpage + 1);
    }

    /**
     * On exit it reports study time if the visit lasted more than ten seconds and isStudy is
     * "true", frees the header web view, appends a tracking entry for visits over ten seconds, and
     * stops the ten-second ticker.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();


        currentpage = 1;

        long endTimeStudy = System.currentTimeMillis();
        // The ten-second minimum matches the ticker's first delay, so very short visits are
        // neither reported nor tracked.
        if (endTimeStudy - bStartTime > (10 * 1000) && !TextUtils.isEmpty(isStudy) && isStudy.equals("true")) {
            String useTime = "";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))) {
                BuriedPointInfo info = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                if (info.mealStudyJson != null && info.mealStudyJson.size() > 0) {
                    String dataid = "";
                    if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                        dataid = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                    } else if (!TextUtils.isEmpty(DesActivity.this.dataId)) {
                        dataid = DesActivity.this.dataId;
                    }

                    for (int i = 0; i < info.mealStudyJson.size(); i++) {
                        if (info.mealStudyJson.get(i).classId.equals(dataid)) {
                            // The reported time is the total that the ticker built up in the
                            // matching "studydata" entry. If no entry matches, useTime stays ""
                            // and the utime fallback below is used.
                            useTime = info.mealStudyJson.get(i).useTime;
                        }
                    }

                }
            } else {
                // Without any stored study data, the time is computed from this visit. For
                // example, entering at 0, leaving at 40000 with utime 30000 gives 40000 + 30000 -
                // 10000 = 60000.
                useTime = (endTimeStudy - bStartTime + utime - (10 * 1000)) + "";
            }
            // A positive value is reported as is. Otherwise the foreground total from onPause is
            // reported when it is above zero.
            if (!TextUtils.isEmpty(useTime) && Long.valueOf(useTime) > 0) {
                postUpdateTime(useTime);
            } else {
                if (utime > 0) {
                    postUpdateTime(utime + "");
                }
            }
        }


        //webview的释放
        if (null != webview) {
            // The header holding the web view is removed from the list before the web view is
            // destroyed.
            xrecyclerview.removeView(headerView);
            webview.destroy();
        }

        // This entry is written for every visit longer than ten seconds, whatever isStudy is. It
        // records the entry time, the exit time and the foreground total.
        if (endTimeStudy - bStartTime > (10 * 1000)) {
            BuriedPointInfo infos = null;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                // Existing tracking data gets one more entry. If there is none, a new record
                // starts with this screen's entry time.
                infos = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                infos = new BuriedPointInfo();
                infos.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean inforesp = new BuriedPointInfo.ResponseInfoBean();
            if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                inforesp.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
            } else if (!TextUtils.isEmpty(DesActivity.this.dataId)) {
                inforesp.classId = DesActivity.this.dataId;
            }
            inforesp.userId = MyApplication.spUtil.get("account");
            inforesp.startTime = tStartTime + "";
            inforesp.endTime = endTimeStudy + "";
            inforesp.useTime = utime + "";
            inforesp.goIntoTyp = MyApplication.getIntance().studyPath;
            infos.studyJson.add(inforesp);
            String infoJson = new Gson().toJson(infos);
            MyApplication.spUtil.put("buriedpointinfo", infoJson);
        }
        // Passing null removes every pending tick and message, so the ten-second handler stops
        // once the activity is gone.
        timeHandler.removeCallbacksAndMessages(null);
    }

    //埋点统计进入时间
    private long bStartTime = 0;
    //埋点统计使用时长
    private long utime = 0;
    /**
     * Entry time written into each "buriedpointinfo" entry. It is set once in onCreate, together
     * with bStartTime.
     */
    private long tStartTime = 0;    //唯一进入流程到这里的时间用于埋点
    /**
     * Time of the last onResume. onPause subtracts it to add one foreground span to utime.
     */
    private long rStartTime = 0;    //页面回到前台的时间，用于累计使用时长
    //定时默认60秒
    private int TIME = 1 * 60 * 1000;
    private Handler handler = new Handler();
    /**
     * Created at the start of onCreate. Its message 1 is the repeating ten-second study-time tick.
     */
    Handler timeHandler = null;
    private int index = 0;
    private boolean isOpen = false; //判断是否展开
    /**
     * Related class list from postContent's last reply, handed to TopicInfoStringAdapter.
     */
    private List<TopicInfo.Menu> relatedClassList = new ArrayList<>();


    /**
     * Adds the span since the last resume to utime. Resuming at 5000 and pausing at 20000 gives
     * 15000; a second span from 30000 to 40000 brings it to 25000. onPause runs before onDestroy,
     * so the final span is counted.
     */
    @Override
    protected void onPause() {
        super.onPause();
        utime = ((System.currentTimeMillis() - rStartTime) + utime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the current foreground span, read back by the next onPause.
        rStartTime = System.currentTimeMillis();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Looks up the name taken from an intercepted "@@@" link. On a reply code of "0", it reloads
     * the header page and opens a new detail screen for the returned id, title and type. A
     * malformed reply is only printed.
     */
    public void postHead(String title) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("name", title + "");
        String param = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (topicInfo.code.equals("0")) {
                        webview.reload();
                        // The new screen gets canShare false and this screen's isStudy value.
                        newstartIntent(context, false, topicInfo.response.dataId, topicInfo.response.title, topicInfo.response.type);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Instance version of startIntent. Being an instance method lets it forward this screen's
     * isStudy value; it needs an Activity context for the same cast.
     */
    public void newstartIntent(Context context, boolean canShare, String dataId, String desName, String desType) {


        Intent intent;
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, desName);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy",isStudy);
        ((Activity) context).startActivity(intent);
    }


    //分享

    public void postShare(String title,String mTitle ) {

        // Records a share on the server with the user id, the item name, a fixed bigName of "1"
        // and the label given by the caller. The reply is parsed, but nothing is done with it
        // beyond closing the loading dialog.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("name", mTitle);
        map.put("bigName", "1");
        map.put("address", title);
        String param = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    TopicInfo topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (topicInfo.code.equals("0")) {

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reports the study time for this class along with the ids held by MyApplication. On success
     * it removes the class's entry from "studydata" and broadcasts the user's updated unit time
     * under the "ref_tracer_un" action.
     */
    public void postUpdateTime(String usUrl) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // The class id follows the same order as elsewhere: the intent extra first, then the
        // dataId field. If both are empty, no classId is sent.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            map.put("classId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
        } else if (!TextUtils.isEmpty(DesActivity.this.dataId)) {
            map.put("classId", DesActivity.this.dataId);
        }
        map.put("useTime", usUrl);
        map.put("goIntoType", "1");
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("unitId", MyApplication.getIntance().unitId);
        String param = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request uses the application context, since it is sent from onDestroy while this
        // activity is being torn down.
        VolleyUtil.postJsonLis(MyApplication.applicationContext, "http://api.example/telephone-operator/track/recordUnitStudyTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post时间更新" + response);
                try {
                    UserBean userBean = new Gson().fromJson(response.toString(), UserBean.class);
                    if (userBean.code.equals("0")) {
                        String strStudyInfo = MyApplication.spUtil.get("studydata");
                        if (!TextUtils.isEmpty(strStudyInfo)) {
                            BuriedPointInfo infos = new Gson().fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                            if (infos.mealStudyJson != null && infos.mealStudyJson.size() > 0) {
                                String dataId = "";
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
                                    dataId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
                                } else if (!TextUtils.isEmpty(DesActivity.this.dataId)) {
                                    dataId = DesActivity.this.dataId;
                                }
                                for (int i = 0; i < infos.mealStudyJson.size(); i++) {
                                    // Every entry whose classId matches is removed, so the
                                    // ticker's next initData call starts a new total for this
                                    // class.
                                    if (infos.mealStudyJson.get(i).classId.equals(dataId)) {
                                        infos.mealStudyJson.remove(i);
                                    }
                                }
                            }
                            String infoJson = new Gson().toJson(infos);
                            MyApplication.spUtil.put("studydata", infoJson);
                        }
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer_un");
                        intent.putExtra("id", "ke");
                        intent.putExtra("time", userBean.response.userUnitTime);
                        context.sendBroadcast(intent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Scales a drawable to w by h. The x factor is w over the intrinsic width and the y factor is
     * h over the intrinsic height; a 100 by 50 drawable with w and h of 200 gets factors 2.0 and
     * 4.0 and comes out 200 by 200.
     */
    private Drawable zoomDrawable(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable); // drawable转换成bitmap
        Matrix matrix = new Matrix(); // 创建操作图片用的Matrix对象
        float scaleWidth = ((float) w / width); // 计算缩放比例
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight); // 设置缩放比例
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true); // 建立新的bitmap，其内容是对原bitmap的缩放后的图
        return new BitmapDrawable(null, newbmp); // 把bitmap转换成drawable并返回
    }

    /**
     * drawable转换成bitmap
     *
     * @param drawable
     * @return
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // Draws the drawable into a new bitmap of its intrinsic size. ARGB_8888 is used unless the
        // drawable reports itself opaque, in which case RGB_565 is used. A drawable with no
        // intrinsic size gives a width or height of zero or below, and createBitmap rejects that.
        int width = drawable.getIntrinsicWidth(); // 取drawable的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565; // 创建对应的bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap); // 建立对应bitmap的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas); // 把drawable内容画到画布中
        return bitmap;
    }


    /**
     * Y position at the press on the voice button. ACTION_MOVE compares against it for the
     * 200-pixel cancel distance.
     */
    private int startY;

    /**
     * Target row and pending-scroll flag left by smoothMoveToPosition when the target lies beyond
     * the last visible row.
     */
    private int mToPosition; ///列表跳转定位
    private boolean mShouldScroll; ///列表跳转定位

    /**
     * Scrolls a list to a row in one of three ways. A row above the first visible row is scrolled
     * to directly. A visible row is scrolled by its child's top offset, so with rows 5 to 12
     * visible, target 8 scrolls by the top of child 3. A row below the last visible row is
     * scrolled toward, and then the target and flag are stored.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置在第一个位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollToPosition根本不会动，此时调用smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // The offset is used only when it matches an attached child, so getChildAt never
            // receives an index outside the child range.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            // 再通过onScrollStateChanged控制再次调用当前函数，进行第二次滚动（第一次滚动后，该position就处于第一个可见项之前）
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    /**
     * Tracks the focus state that the system reports. Any gain sets mAudioFocus to true and any
     * loss sets it to false before calling the matching helper. Unknown codes are only logged.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    mAudioFocus = true;
                    requestAudioFocus();

                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                default:
                    Log.i(TAG, "AudioFocusChange focus = " + focusChange);
                    break;

            }
        }
    };

    /**
     * Asks for transient focus on the music stream, used while recording. The request is skipped
     * when focus is already held, and a refusal is only logged.
     */
    private void requestAudioFocus() {
        Log.v(TAG, "requestAudioFocus mAudioFocus = " + mAudioFocus);
        if (!mAudioFocus) {
            int result = mAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) mAudioFocus = true;
            else
                Log.e(TAG, "AudioManager request Audio Focus result = " + result);
        }
    }

    /**
     * Gives focus back and clears the flag, but only when this screen holds it. That keeps
     * ACTION_UP and focus loss from releasing twice.
     */
    private void abandonAudioFocus() {
        Log.v(TAG, "abandonAudioFocus mAudioFocus = " + mAudioFocus);
        if (mAudioFocus) {
            //Abandon the Audio Focus
            mAudioManager.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
        }
    }

    /**
     * Leaving the foreground always gives up focus and stops note playback, whatever the focus
     * flag says.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mAudioManager.abandonAudioFocus(afChangeListener);
        stop();
    }


    /**
     * 重置埋点信息
     */

    private void initData() {
        // Writes new tracking records. "studydata" is replaced by one entry for this class, with
        // the time since entry as its total and the current time as its start; "buriedpointinfo"
        // gets one more entry. After this call both keys hold data, so later ticks take the adding
        // path.
        long endTimeStudy = System.currentTimeMillis();
        BuriedPointInfo infosStudy = new BuriedPointInfo();
        infosStudy.startTime = bStartTime + "";
        BuriedPointInfo.ResponseInfoBean inforesp = new BuriedPointInfo.ResponseInfoBean();
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            inforesp.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
        } else if (!TextUtils.isEmpty(DesActivity.this.dataId)) {
            inforesp.classId = DesActivity.this.dataId;
        }

        // The first total runs from screen entry. Entering at 100000 and calling this at 110000
        // gives 10000, and the next tick then adds the time since 110000.
        long currUseTime = System.currentTimeMillis() - bStartTime;

        inforesp.endTime = endTimeStudy + "";
        inforesp.useTime = currUseTime + "";
        inforesp.goIntoTyp = MyApplication.getIntance().studyPath;
        // startTime is set to now so the ticker's next slice is counted from this call, not from
        // screen entry.
        inforesp.startTime = System.currentTimeMillis() + "";
        inforesp.mealId = MyApplication.getIntance().mealId;
        inforesp.passId = MyApplication.getIntance().passId;
        inforesp.activeId = MyApplication.getIntance().activeId;
        inforesp.unitId = MyApplication.getIntance().unitId;
        inforesp.isStudy = isStudy;

        // The list on a new BuriedPointInfo may be null or already created; both cases end up with
        // exactly this one entry.
        if (infosStudy.mealStudyJson != null) {
            infosStudy.mealStudyJson.add(inforesp);
        } else {
            infosStudy.mealStudyJson = new ArrayList<BuriedPointInfo.ResponseInfoBean>();
            infosStudy.mealStudyJson.add(inforesp);
        }
        String infoJson = new Gson().toJson(infosStudy);
        MyApplication.spUtil.put("studydata", infoJson);

        BuriedPointInfo infos = null;
        // Existing tracking data is kept and extended. Only when the key is empty does a new
        // record start, with this screen's entry time.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
            infos = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
        } else {
            infos = new BuriedPointInfo();
            infos.startTime = bStartTime + "";
        }
        BuriedPointInfo.ResponseInfoBean inforespInfos = new BuriedPointInfo.ResponseInfoBean();
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID))) {
            inforespInfos.classId = getIntent().getStringExtra(INTENT_TO_DES_DATA_ID);
        } else if (!TextUtils.isEmpty(DesActivity.this.dataId)) {
            inforespInfos.classId = DesActivity.this.dataId;
        }
        inforespInfos.userId = MyApplication.spUtil.get("account");
        inforespInfos.startTime = tStartTime + "";
        inforespInfos.endTime = endTimeStudy + "";
        inforespInfos.useTime = currUseTime + "";
        inforespInfos.goIntoTyp = MyApplication.getIntance().studyPath;
        infos.studyJson.add(inforespInfos);
        String infosJson = new Gson().toJson(infos);
        MyApplication.spUtil.put("buriedpointinfo", infosJson);
    }

    /**
     * Base-class hook: opens WelcomeActivity and closes this screen.
     */
    @Override
    protected void protectApp() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }
}
