/*
 * Shows one recording or script item, picked by the data id in the launching intent, with a paged
 * list of text and voice notes attached to it. onCreate builds a list header holding a web view
 * for the item body and a related-notes and related-class block. It then binds the notes adapter
 * and starts the page load, the details request, the related-content request and the first notes
 * page. Volley callbacks write their results into shared fields such as saleItemInfos, desInfo and
 * currentpage. Voice notes are recorded while a button is held, uploaded through AliyunUploadUtils
 * and posted as a note holding the uploaded path. A Handler ticks once a minute so onDestroy can
 * report the count as study time.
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
import android.os.Bundle;
import android.os.Handler;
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
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Chronometer;
import android.widget.EditText;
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
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NodeAdapter;
import com.ellavik.neiquan.company.adapter.TopicInfoStringAdapter;
import com.ellavik.neiquan.company.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.company.info.BaseInfo;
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
 * 我的笔记详情activity
 */
public class MySpeechDeatilsActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so nothing
     * may touch them before setContentView and bind have run.
     */
    @BindView(R.id.des_word)
    EditText word;
    @BindView(R.id.des_write)
    TextView write;
    @BindView(R.id.des_post)
    TextView post;
    @BindView(R.id.des_sound)
    TextView sound;
    @BindView(R.id.des_center_icon)
    ImageView centerIcon;
    @BindView(R.id.des_center)
    TextView center;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.des_center_linear)
    LinearLayout centerLinear;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.title_complete_tv)
    TextView tvComplete;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.des_collection)
    ImageView collection;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.soundpost)
    TextView soundpost;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    //录音
    private AudioRecorder audioRecorder;
    /**
     * Wall-clock times of pressing and releasing the hold-to-talk button; netPost sends their
     * difference as timeLength, so a text note posted after a recording still carries the last
     * recording's length.
     */
    private long startTime;
    private long endTime;
    /**
     * Item details from the details request; null until that request succeeds, which is why the
     * collection click checks it before reading the collected flag.
     */
    private DesInfo desInfo;
    private Context context = this;
    private NodeAdapter nodeAdapter;
    /**
     * Page number of the notes list, reset to 1 on refresh or after posting and overwritten by the
     * page the server reports in each list response.
     */
    private int currentpage = 1;
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private List<TopicInfo.Menu> relatedClassList = new ArrayList<>();
    /**
     * True while the bottom bar is in text mode; netPost turns it into note type "1" for text and
     * "2" for voice.
     */
    private boolean isPostText = true;
    private String titlestr;
    /**
     * True while a held recording should be kept on release; a finger slide of more than 200
     * pixels upward sets it false, meaning the release cancels.
     */
    private boolean centerPost = true;
    private TopicInfoStringAdapter topicInfoStringAdapter;
    private Dialog chargeDialog;
    private View chargeView;
    private TextView charge;
    private TextView notice;
    private TextView cancel;
    /**
     * List position chosen for deletion, kept here while the confirmation dialog is open so the
     * dialog's confirm button can delete the right note.
     */
    private int itemPosition;
    private String isLook = "";
    private RecyclerView recyclerView;
    private LinearLayout llContent;
    private TextView tvTitle2;
    private View headerView;
    private WebView webview;
    private LinearLayout tvTitle;
    //学习计时间隔
    private int TIME = 60000;
    /**
     * Posts the study-time runnable; the interval is TIME, so 60000 ms gives one count per minute.
     */
    private Handler handler = new Handler();
    /**
     * Number of study intervals elapsed; for example, leaving the page after 3.5 minutes gives i =
     * 3, the value onDestroy sends.
     */
    private int i = 0;
    private WebView wbContent;
    private String wbStringContent;
    private String isMe;
    private boolean isOpen = false;
    private String htmlStr = "";
    private String desType;
    private AudioManager am;
    private int currentPos;
    private boolean mShouldScroll;
    private int mToPosition;
    private MediaPlayer player;
    private MediaPlayer mediaPlayer;
    private PopupWindow etPop;
    private View etView;
    private EditText et_comment;
    private TextView btn_send;
    /**
     * Intent extra keys shared by startIntent, which writes them, and the reads spread through
     * this activity.
     */
    private static final String DES_NAME = "des_name";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private String html;
    private TextView tvDiss;
    private String type;
    private TextView friend;
    private int startY;


    /**
     * The call order matters: the header views must exist before initView adds the header to the
     * list and postContent fills it, and the adapter must exist before settingContent triggers the
     * first notes response that refreshes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_des);
        ButterKnife.bind(this);
        desType = getIntent().getStringExtra("des_type");
        isMe = getIntent().getStringExtra("isme");
        initHeaderView();//需要在第一步初始化
        initView();
        initChargeView();
        settingItem();
        settingContent();
        initEtView();
        handler.postDelayed(runnable, TIME);
    }


    /**
     * Builds the delete confirmation dialog once; its confirm and cancel buttons send clicks to
     * onClick, where the "charge" case deletes the note at itemPosition and the "cancel" case only
     * closes the dialog.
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

    //创建头部view
    private void initHeaderView() {
        // Inflates the list header once; initView adds it to xrecyclerview, and netDes,
        // settingWebView and postContent write into the views found here.
        headerView = LayoutInflater.from(context).inflate(R.layout.me_header_webview_myspeech, null);
        //webview
        webview = (WebView) headerView.findViewById(R.id.webview);
        //头部标题
        tvTitle = (LinearLayout) headerView.findViewById(R.id.tv_head_title);
        // Second header title and the views that show the related notes HTML and the related-class
        // list filled by postContent.
        tvTitle2 = (TextView) headerView.findViewById(R.id.tv_title2);
        wbContent = (WebView) headerView.findViewById(R.id.tv_content);
        llContent = (LinearLayout) headerView.findViewById(R.id.ll_content);
        recyclerView = (RecyclerView) headerView.findViewById(R.id.xrecyclerview);
        tvTitle.setOnClickListener(this);
    }


    /**
     * Keeps the audio service, then loads the web page and item details and requests the first
     * page of notes.
     */
    private void settingContent() {
        am = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        settingWebView();
        netNote(false, currentpage);
    }

    /**
     * Requests one page of notes, ten per page. When isLoading is true the page is appended to
     * saleItemInfos; otherwise it replaces the list and load-more is enabled again. When the
     * server reports no next page, load-more is turned off. The relevance id is sent only when the
     * intent carries it.
     */
    private void netNote(final boolean isLoading, final int page) {
        VolleyUtil.post(context, "http://api.example/telephone-operator/comment/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                currentpage = baseInfo.getCurrentPage();
                if (baseInfo != null) {
                    currentpage = baseInfo.getCurrentPage();
                    //是加载更多
                    if (isLoading) {
                        // Load-more path: append the new page to the current list, skipping a null
                        // page, then let the adapter redraw the whole list.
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
                        // Refresh path: the server page becomes the list object itself, so later
                        // appends go into this returned list.
                        LogUtil.i("=======} else {======");
                        xrecyclerview.setLoadingMoreEnabled(true);
                        saleItemInfos = baseInfo.getList();
                        nodeAdapter.refresh(saleItemInfos);
                        LogUtil.i("=======baseInfo.getList();======");

                    }
                    // Runs after either path, so even a refresh that returns the final page leaves
                    // load-more off.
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
                // Parameters go into the shared VolleyUtil.PostValues map; page is the value given
                // to netNote, not the field, so load-more asks for currentpage + 1.
                VolleyUtil.PostValues.put("pageIndex", "" + page);
                if (getIntent().getStringExtra("intent_to_des_dataid") != null) {
                    VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra("intent_to_des_dataid"));
                }
                return VolleyUtil.PostValues.put("pageSize", "10");
            }
        });
    }

    /**
     * Creates the notes adapter around the current list; item clicks such as delete and play come
     * back to onItemClick.
     */
    private void settingItem() {
        nodeAdapter = new NodeAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(this);
    }

    /**
     * Fetches the item details for the intent's data id and the stored account. On success it
     * keeps the details, title and type for sharing, loads the remark HTML into the header web
     * view, and sets both collection icons from the collected flag.
     */
    private void netDes() {
        VolleyUtil.post(context, "http://api.example/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(final BaseInfo baseInfo) {
                desInfo = baseInfo.getDetails();
                titlestr = desInfo.getTitle();
                //把详情内容以html显示
                webview.loadDataWithBaseURL(null, getHtmlData(baseInfo.getDetails().getRemark()), "text/html", "utf-8", null);
                type = desInfo.getType();
                //"1"已收藏 其他未收藏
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
                VolleyUtil.PostValues.put("dataId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                return VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
            }
        });
    }

    /**
     * Builds the popup used to write a note; the finish button posts the entered text through
     * netPost, and the dismiss button closes the popup.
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
     * Builds the page URL from the stored "html5" base plus the relevance id, the type extra, the
     * current time in milliseconds and a fixed and=1. The time makes each built URL different.
     * Example: base B, id 7, type 3 give B?relevanceId=7&type=3&sj=<millis>&and=1.
     */
    private void settingWebView() {

        html = MyApplication.spUtil.get("html5")
                + "?relevanceId=" + getIntent().getStringExtra(INTENT_TO_DES_DATA_ID)
                + "&type=" + getIntent().getStringExtra(DES_TYPE)
                + "&sj=" + (System.currentTimeMillis())
                + "&and=1";
        LogUtil.i("html5html " + html);
        // Loading indicator shown here is closed in onPageFinished.
        DialogUtil.showLoading(context, true);
        //设置webviewclient,为了拦截资源请求，监听页面跳转
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "url===" + url);
                //接收到特定的scheme,做页面跳转
                if (url.contains("@@@")) {
                    // A link whose URL contains "@@@" is not followed; the part after the first
                    // "@@@" is sent to postHead as a title. For "x@@@Intro@@@y" split gives ["x",
                    // "Intro", "y"], so only "Intro" is used.
                    String[] split = url.split("@@@");
                    postHead(split[1]);
                    return true;

                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.i("========onPageFinished==========url==" + url);
                super.onPageFinished(view, url);
                LogUtil.i("========superonPageFinished==========");
                DialogUtil.dismissLoading();
            }
        });
        // Asks for transient music focus up to 10 times and stops at the first grant; if every try
        // fails the page still loads.
        int ret = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (int i = 0; i < 10; i++) {
            ret = am.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {
                            LogUtil.i("onAudioFocusChange: " + focusChange);
                        }
                    },
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                LogUtil.i("I get Audio right: ");
                break;
            }
        }
        //设置默认文字编码
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        //加载需要显示的网页
        webview.loadUrl(html);
        // netDes later loads the details remark into the same header web view with
        // loadDataWithBaseURL.
        netDes();
    }

    /**
     * Sets title-bar and bottom-bar visibility from the intent extras, attaches the header and
     * layouts to both lists, wires the hold-to-talk button, and starts the related-content
     * request.
     */
    @Override
    protected void initView() {
        super.initView();
        audioRecorder = AudioRecorder.getInstance();
        // Shareable items show the in-page collection icon and hide the title icon; other items
        // hide the share icon. The title icon is hidden in both branches, and only desType "1"
        // below shows it again.
        if (getIntent().getBooleanExtra(DES_CAN_SHARE, false)) {
            collection.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.GONE);
            complete.setVisibility(View.GONE);
        }
        // For desType "1" the title collection icon starts as not collected, the bottom note bar
        // is hidden and the add button, which opens the note popup, is shown.
        if (desType != null) {
            if (desType.equals("1")) {
                complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                complete.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("accountType"))) {
            //1 自己的 2非自己的
            if (desType.equals("3") && getIntent().getStringExtra("accountType").equals("1") || (desType.equals("5")) && getIntent().getStringExtra("accountType").equals("1")) {
                // Edit button shows only when accountType is "1" and desType is "3" or "5"; the
                // identity and isme checks below can still hide it.
                tvComplete.setVisibility(View.VISIBLE);
            } else {
                tvComplete.setVisibility(View.GONE);
            }
        }
        if (MyApplication.spUtil.get("identity").equals("CCM") || (!TextUtils.isEmpty(isMe) && isMe.equals("false"))) {
            tvComplete.setVisibility(View.GONE);

        }
        title.setText(getIntent().getStringExtra(DES_NAME));

        // The header is added before the layout manager is set, so the web view and related blocks
        // sit above the first note row.
        xrecyclerview.addHeaderView(headerView);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);

        xrecyclerview.setLoadingListener(this);

        //获取音频管理器
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Hold-to-talk handler. Press stops any playing note, starts recording, the chronometer
        // and startTime. Move compares the start Y with the current Y: starting at 800 and moving
        // to 550 gives 250, above 200, so the cancel state is shown. Release stops recording and
        // shows the send button only when still in the keep state.
        sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.i("isFmActive: closecloseclose");
                        // A playing note is stopped first and its row unselected so playback does
                        // not mix with the recording.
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
                        requestAudioFocus();
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.start();
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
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
                        // Recording is stopped on every release, kept or cancelled; a cancelled
                        // recording is only left unsent.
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
                        // 200 is pixels measured upward from the press point; sliding back down
                        // below that restores the keep state.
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
                    default:
                        break;
                }
                return true;
            }
        });
        // Uses the data id from the intent; when it is empty the request is sent without
        // recordingId.
        postContent(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));

    }


    /**
     * Uploads the recorded file to the "audiofile/" folder. On success the root path joined with
     * the object name is posted as the note content; because voice mode is active, netPost marks
     * it type "2". On failure a toast is shown and nothing is posted.
     */
    private void netSoundtoAliyun(String file) {
        DialogUtil.showLoading(context, false);
        AliyunUploadUtils.getInstance(this).uploadSound(file, "audiofile/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String purpose, String outObjectName) {
                DialogUtil.dismissLoading();
                LogUtil.i("RootPathimgsound     " + rootPath + outObjectName);
                netPost(rootPath + outObjectName);
            }

            @Override
            public void onFailure(String outObjectName, OSSException ossException) {
                LogUtil.i("RootPathimgsound   fail " + ossException.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "语音上传失败");
            }
        });
    }

    //音频焦点管理
    private AudioManager mAudioManager;

    /**
     * Tracks whether this activity believes it holds audio focus; requestAudioFocus and
     * abandonAudioFocus act only when this flag says the call is needed.
     */
    private boolean mAudioFocus;

    /**
     * 实现OnAudioFocusChangeListener接口的audio focus change 回调通知
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        // Maps each focus change to the flag: any loss sets it false, any gain sets it true, and
        // other codes are only logged.
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_LOSS");
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN");
                    mAudioFocus = true;
                    requestAudioFocus();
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
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i("ContentValues", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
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

    /**
     * 音频输出焦点的获取和释放
     */
    private void requestAudioFocus() {
        //开始播放音频(获取焦点)
        Log.v("ContentValues", "requestAudioFocus mAudioFocus = " + mAudioFocus);

        //如果没有获取焦点,获取焦点,注册回调
        if (!mAudioFocus) {
            // Requests transient focus for the music stream with afChangeListener, so later focus
            // changes reach the switch above.
            int result = mAudioManager.requestAudioFocus(afChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            } else {
                Log.e("ContentValues", "AudioManager request Audio Focus result = " + result);
            }
        }
    }

    /**
     * Releases focus only when the flag says it is held, then clears the flag so a second call
     * does nothing.
     */
    private void abandonAudioFocus() {
        //结束播放音频(放弃焦点)
        Log.v("ContentValues", "abandonAudioFocus mAudioFocus = " + mAudioFocus);

        //如果获取了焦点,放弃焦点,取消回调
        if (mAudioFocus) {
            mAudioManager.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
        }
    }

    /**
     * Leaving the screen gives up focus and releases the note player, so a note does not keep
     * playing in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mAudioManager.abandonAudioFocus(afChangeListener);
        stop();
    }

    /**
     * Stops and releases the player when it is playing; when it exists but is not playing, only
     * the reference is cleared without calling release.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    }


    /**
     * Handles the ButterKnife-bound buttons and the popup and dialog buttons registered with
     * setOnClickListener(this); "charge", "cancel", "tv_diss" and "tv_send" only arrive through
     * those registrations.
     */
    @OnClick({R.id.title_back, R.id.des_collection, R.id.title_complete, R.id.des_write, R.id.des_word, R.id.soundpost, R.id.des_post, R.id.iv_share, R.id.title_complete_tv, R.id.iv_add})
    @Override
    public void onClick(View v) {
        // Collection toggles: the title icon and the in-page icon share one path, which removes or
        // adds based on the collected flag from the details request.
        switch (v.getId()) {
            case R.id.title_complete:
            case R.id.des_collection:
                if (desInfo != null) {
                    if ("1".equals(desInfo.getIscoll())) {
                        netCollectionRemove();
                    } else {
                        netCollectionAdd();
                    }
                }
                break;
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_add:
            case R.id.des_word:
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                break;
            // Opens the matching editor for script type "3" or recording type "5", then closes
            // this page; other types only close it.
            case R.id.title_complete_tv:
                if (desType.equals("3")) {
                    AddTextSpeechActivity.startIntent(context, getIntent().getStringExtra(INTENT_TO_DES_DATA_ID), "");
                } else if (desType.equals("5")) {
                    AddTapeKeepActivity.startIntent(context, "", "", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID), "");
                }
                finish();
                break;
            // Switches between text and voice mode. Entering voice mode stops both players and
            // shows the hold-to-talk button; returning to text shows the text field and send
            // button. The send-recording button is hidden either way.
            case R.id.des_write:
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
            // Sends only when the last release was in the keep state and at least one WAV file
            // exists; the first file in the list returned by FileUtils.getWavFiles is uploaded.
            case R.id.soundpost:
                if (centerPost) {
                    if (FileUtils.getWavFiles().size() != 0) {
                        //String用来存放解析的路径
                        String filePath = FileUtils.getWavFiles().get(0).getAbsolutePath();
                        netSoundtoAliyun(filePath);
                    }
                }
                break;
            // Blank or whitespace-only text is refused with a toast; otherwise the trimmed text is
            // posted.
            case R.id.des_post:
                if (ValidatorUtil.isEmpty(word.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    netPost(word.getText().toString().trim());
                }
                break;
            // Records the share on the server, then builds a share card holding the data id, page
            // URL, type and name. Its title depends on type: for nickname N and title T, type "3"
            // gives N分享的话术：T话术 and type "5" gives N分享的录音:T. The card is wrapped in an EaseUser,
            // turned into JSON and passed to ShareActivity.
            case R.id.iv_share:
                postShare("好友", getIntent().getStringExtra(DES_NAME));
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                com.hyphenate.easeui.domain.DesInfo desinfor = new com.hyphenate.easeui.domain.DesInfo();
                EaseUser easeUser = new EaseUser("1");
                desinfor.setDataId(getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
                desinfor.setUrl(html);
                desinfor.setDataType(type);
                desinfor.setName(getIntent().getStringExtra(DES_NAME));

                easeUser.setDetails(desinfor);
                desinfor.setAccountType(type);
                if (!TextUtils.isEmpty(type) && type.equals("3")) {
                    if (!TextUtils.isEmpty(titlestr)) {
                        desinfor.setTitle(MyApplication.spUtil.get("nickname") + "分享的话术：" + titlestr + "话术");
                    } else {
                        desinfor.setTitle(MyApplication.spUtil.get("nickname") + "的分享话术");
                    }
                } else if (!TextUtils.isEmpty(type) && type.equals("5")) {
                    if (!TextUtils.isEmpty(titlestr)) {
                        desinfor.setTitle(MyApplication.spUtil.get("nickname") + "分享的录音:" + titlestr);
                    } else {
                        desinfor.setTitle(MyApplication.spUtil.get("nickname") + "的分享录音");
                    }
                }
                String json = new Gson().toJson(easeUser, EaseUser.class);
                intent.putExtra("forward_msg_id", json);
                ShareActivity.startIntent(context, json);
                break;
            // Confirm button of the delete dialog; deletion runs only if the dialog was still
            // showing.
            case R.id.charge:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                    netNoteDelete(itemPosition);
                }
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                break;
            // Finish button of the note popup; same blank check as the bottom field, but it reads
            // the popup's own text field.
            case R.id.tv_send:
                if (ValidatorUtil.isEmpty(et_comment.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                } else {
                    netPost(et_comment.getText().toString().trim());
                }
                break;
        }
    }


    /**
     * Starts a WAV recording named from the current time in yyyyMMddhhmmss form. Without the
     * microphone permission it only requests it with code 0, and recording then starts from
     * onRequestPermissionsResult, not from this press.
     */
    private void startRecodeSound() {
        String fileName = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());

        // hh in the pattern is the 12-hour clock, so the name does not tell morning from
        // afternoon.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {  //没有授权,去授权
            ActivityCompat.requestPermissions(MySpeechDeatilsActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {                                       //已有授权
            audioRecorder.createDefaultAudio(fileName);
            audioRecorder.startRecord(null);
        }
    }

    /**
     * Code 0 is the microphone request from startRecodeSound; a grant starts recording with a
     * fresh timestamp name, a denial shows a toast, and other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String fileName = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                audioRecorder.createDefaultAudio(fileName);
                audioRecorder.startRecord(null);
            } else {
                Toast.makeText(context, "请允许录音权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Posts a note for this item. On success the bar returns to text mode, both inputs are
     * cleared, the keyboard and popup close, and the list reloads from page 1. The type is read
     * from isPostText when the request builds its parameters.
     */
    private void netPost(final String content) {
        VolleyUtil.post(context, "http://api.example/telephone-operator/comment/add.do", new VolleyUtil.OnSuccessListener() {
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
                KeyBoardUtil.closeKeybord(word, MySpeechDeatilsActivity.this);
                ToastUtil.showCompletedToast_(MySpeechDeatilsActivity.this, "发表成功");
                et_comment.setText("");
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                netNote(false, currentpage);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                if (isPostText) {//text
                    VolleyUtil.PostValues.put("type", "1");
                } else {
                    VolleyUtil.PostValues.put("type", "2");
                }
                VolleyUtil.PostValues.put("content", content);
                // Sent for text notes too; it is the gap between the last press and release, or
                // zero if no recording was made.
                VolleyUtil.PostValues.put("timeLength", TimeUtil.getTimeByMillSecond(endTime - startTime));
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * Removes the item from the collection by data id; on success the local flag becomes "0" and
     * both icons show not collected.
     */
    private void netCollectionRemove() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example/telephone-operator/collection/delete.do", new VolleyUtil.OnSuccessListener() {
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
     * Adds the item to the collection using the type from desInfo, so it must only run after
     * details loaded, as onClick ensures; on success the flag becomes "1" and both icons switch.
     */
    private void netCollectionAdd() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example/telephone-operator/collection/add.do", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        desInfo.setIscoll("1");
                        collection.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                        complete.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        VolleyUtil.PostValues.put("type", desInfo.getType());
                        return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));

                    }
                });
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; hasShare controls which
     * collection and share icons initView shows.
     */
    public static void startIntent(Context context, boolean hasShare, String dataId, String name, String type) {
        Intent intent = new Intent(context, MySpeechDeatilsActivity.class);
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, hasShare);
        ((Activity) context).startActivity(intent);
    }

    //item 监听
    @Override
    public void onItemClick(View view, int position) {
        // Delete opens the confirmation dialog and keeps the position. Playing a note marks only
        // that row selected, for example row 2 in a list of 4 leaves rows 0, 1 and 3 unselected,
        // then starts playback and redraws.
        switch (view.getId()) {
            case R.id.delete:
                if (chargeDialog != null) {
                    itemPosition = position;
                    chargeDialog.show();
                }
                break;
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
            default:
                break;
        }
    }

    /**
     * Releases any earlier player, then creates a new one and prepares and starts it on a new
     * thread using the note content as the data source. The local preparing keeps the thread tied
     * to this player even if player is replaced. Errors in the thread are only printed. Completion
     * unselects the row and redraws.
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
     * Stops if playing, releases and clears the field; calling it with no player does nothing.
     */
    private void stop() {
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Deletes the note at position, reading its data id when the request builds its parameters; on
     * success that index is removed locally and the list redraws.
     */
    private void netNoteDelete(final int position) {

        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example/telephone-operator/comment/delete.do", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        saleItemInfos.remove(position);
                        nodeAdapter.refresh(saleItemInfos);
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
                    }
                });
    }


    /**
     * Sends the account and item id as JSON, stored in myJsonObject. On code "0" the related notes
     * HTML is shown on a transparent background, or hidden with its title when empty. The
     * related-class list and its heading are shown only when the heading text is present and the
     * list has at least one entry.
     */
    public void postContent(String id) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(id)) {
            map.put("recordingId", "" + id);
        }
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/recording/info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                //解析
                Log.i("aa", "post请求成功" + result);
                TopicInfo responseInt = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (responseInt.code.equals("0")) {
                    llContent.setVisibility(View.GONE);
                    //相关笔记
                    if (!TextUtils.isEmpty(responseInt.response.relatedComment)) {
                        wbStringContent = responseInt.response.relatedComment;
                        wbContent.setVisibility(View.VISIBLE);
                        wbContent.setBackgroundColor(Color.TRANSPARENT);
                        wbContent.getBackground().setAlpha(0);
                        wbContent.loadDataWithBaseURL(null, responseInt.response.relatedComment, "text/html", "utf-8", null);
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        wbContent.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(responseInt.response.relatedSkill) && responseInt.response.relatedClass != null && responseInt.response.relatedClass.size() > 0) {
                        tvTitle2.setText(responseInt.response.relatedSkill);
                        relatedClassList = responseInt.response.relatedClass;
                        topicInfoStringAdapter = new TopicInfoStringAdapter(context);
                        topicInfoStringAdapter.refresh(relatedClassList);
                        recyclerView.setAdapter(topicInfoStringAdapter);
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle2.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh reloads from the first page, replacing the list.
     */
    @Override
    public void onRefresh() {
        //重置页数
        currentpage = 1;
        netNote(false, currentpage);
    }

    /**
     * Asks for the page after the last one reported; after page 2 this requests page 3.
     */
    @Override
    public void onLoadMore() {
        netNote(true, currentpage + 1);
    }

    /**
     * Stops the study timer before sending its count so i no longer changes, then detaches the
     * header and destroys the header web view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        postUpdateTime("" + i);
        currentpage = 1;
        if (webview != null) {
            xrecyclerview.removeView(headerView);
            webview.destroy();
        }
    }

    /**
     * Passes every key to the base class unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }


    //根据标题查询文件id
    public void postHead(String title) {

        // Sends the title from an "@@@" link as a name lookup; on code "0" the matching item opens
        // in DesActivity with the returned id, title and type and no share option.
        MyApplication.getQueue();


        Map map = new HashMap();
        map.put("name", "" + title);


        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                //解析
                Log.i("aa", "post请求成功" + result);
                TopicInfo responseInt = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (responseInt.code.equals("0")) {
                    //直接跳转html话术
                    DesActivity.startIntent(context, false, responseInt.response.dataId, responseInt.response.title, responseInt.response.type);

                }
            }
        });
    }


    /**
     * POST 分享
     */
    public void postShare(String subjectName, String name) {
        // Posts a share record with the account, item name, address set to subjectName and bigName
        // "1"; the loading dialog closes when the response arrives.
        DialogUtil.showLoading(context, false);

        MyApplication.getQueue();
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("name", name);
        map.put("bigName", "1");
        map.put("address", subjectName);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                //解析
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                TopicInfo responseInt = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (responseInt.code.equals("0")) {

                }
            }
        });
    }


    /**
     * 提交学习时长
     */
    public void postUpdateTime(String time) {
        // Sends the elapsed minute count for the account. It uses the application context, since
        // onDestroy calls it while the activity is being destroyed. A reply with code "0" also
        // removes any pending timer post, and an unparseable reply is only printed.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number", time);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(MyApplication.applicationContext, "http://api.example/telephone-operator/studySchedule/updateUserStudyTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                //解析
                Log.i("aa", "post时间更新" + result);
                try {
                    UserBean responseInt = new Gson().fromJson(result.toString(), UserBean.class);
                    if (responseInt.code.equals("0")) {
                        handler.removeCallbacks(runnable);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Each run adds one to i and schedules itself again after TIME, so the count grows once per
     * interval until onDestroy or a successful time update removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每个间隔计数一次
            i++;
            Log.e("tag", "i============" + i);
            handler.postDelayed(runnable, TIME);
        }
    };

    /**
     * Scales a drawable to w by h pixels. For a 100 by 50 drawable and w = h = 200, sx = 2 and sy
     * = 4.
     */
    private Drawable zoomDrawable(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // drawable转换成bitmap
        Bitmap oldbmp = drawableToBitmap(drawable);
        // 创建操作图片用的Matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float sx = ((float) w / width);
        // The intrinsic size must be positive; a zero or -1 size makes the division meaningless
        // and the bitmap creation below fails.
        float sy = ((float) h / height);
        // 设置缩放比例
        matrix.postScale(sx, sy);
        // 建立新的bitmap，其内容是对原bitmap的缩放后的图
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height,
                matrix, true);
        // The new drawable is built with null resources, so no screen density is applied to it.
        return new BitmapDrawable(null, newbmp);
    }

    // Drawable转换成Bitmap
    private Bitmap drawableToBitmap(Drawable drawable) {
        // Draws the drawable into a bitmap of its intrinsic size, using ARGB_8888 when it has any
        // transparency and RGB_565 when it is opaque. Drawables without an intrinsic size report
        // -1, and Bitmap.createBitmap throws for sizes that are not positive.
        int width = drawable.getIntrinsicWidth();   // 取drawable的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565; // 取drawable的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应bitmap的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      // 把drawable内容画到画布中
        return bitmap;
    }

    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // Three cases against the visible range. With rows 5 to 12 visible: target 3
        // smooth-scrolls to it; target 8 gives movePosition 3 and scrolls by that child's top so
        // it lands at the top; target 20 smooth-scrolls toward it.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards the child lookup, since getChildAt uses on-screen child index, not adapter
            // position.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
            // Beyond the visible range the target and a flag are kept in mToPosition and
            // mShouldScroll for a later adjustment.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Wraps a body fragment in a page whose style limits images to the container width while
     * keeping their proportions; a null body is joined as the text "null".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
