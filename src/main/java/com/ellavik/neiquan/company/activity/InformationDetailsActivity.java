/*
 * Shows one news item. On start it reads the item id from the intent, fetches the item's metadata,
 * reports a read and loads the first page of comments. It then renders the article body in a web
 * view and, depending on the item type, an audio player or a video player. Likes, collecting,
 * comments, complaints and comment likes or deletions each post a JSON body through VolleyUtil,
 * and they change local flags or views only when the reply's code is "0". Comment paging shares
 * currentpage, itemInfos and hasNext between the list's load-more, the scroll-to-end callback and
 * the reloads after comment changes. Visible time is summed across pause and resume, and on
 * destroy a visit longer than ten seconds is appended to a stored analytics record.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.InformationCommentListAdapter;
import com.ellavik.neiquan.company.adapter.InformationLableAdapter;
import com.ellavik.neiquan.company.adapter.InformationRecycleAdapter;
import com.ellavik.neiquan.company.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TextDrawableUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.utils.X5WebView;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;
import com.ellavik.neiquan.company.widget.CustomScrollView;
import com.ellavik.neiquan.company.widget.MediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * usage:资讯
 **/
public class InformationDetailsActivity extends BaseActivity implements XRecyclerView.LoadingListener, InformationCommentListAdapter.OnItemViewClickListener, InformationCommentListAdapter.OnItemClickListener, View.OnClickListener, InformationRecycleAdapter.OnItemClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, CustomScrollView.OnScrollChangeListener {
    private Context context = this;
    private String TAG = "tag";
    private InformationCommentListAdapter informationCommentListAdapter;
    private InformationRecycleAdapter informationAdapterTop;
    private InformationLableAdapter informationLableAdapter;
    /**
     * Intent extra keys used only by newstartIntent when it opens the linked-data screen.
     */
    private static final String DES_TYPE = "des_type";
    private static final String DES_NAME = "des_name";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private String videoUrl = "http://gslb.miaopai.com/stream/ed5HCfnhovu3tyIQAiv60Q__.mp4";
    /**
     * Content id from the "id" extra. Every item-level request sends it as consultationId or
     * contentId, and the analytics record stores it.
     */
    private String id;
    private String type;
    private String titlestr;
    /**
     * Like count kept as text from postHead's reply. FadHead parses it and increments it locally
     * after a successful like.
     */
    private String zanNum;
    /**
     * Last comment page the server reported, starting at 1. onLoadMore and onScrollToEnd ask for
     * currentpage + 1, onRefresh resets it to 1, and settingContent reloads this same page.
     */
    private int currentpage = 1;
    /**
     * Comments currently shown. A first-page load replaces the list and a next-page load appends
     * to it; onViewClick and CommentDelete index it by adapter position, so it must stay in step
     * with the adapter.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private List<TopicInfo.ListInfo> lableList = new ArrayList<>();
    private List<TopicInfo.ListInfo> wonderfulList = new ArrayList<>();
    private String audioUrl = "";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.tv_comment)
    TextView tvComent;
    @BindView(R.id.tv_commentnum)
    TextView tvComentNum;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_zan)
    RelativeLayout rlZan;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.ll_bg)
    LinearLayout llNorthingBg;
    @BindView(R.id.ll_bg_xia)
    LinearLayout llBGXia;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Whether the item is in the user's collection. postHead sets it, and CollHead or
     * DeteteCollHead flip it on success; it decides which of the two the star button calls.
     */
    private boolean isColl = false;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.title)
    LinearLayout rlTitle;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_comment1)
    TextView tvComment;
    /**
     * Used only to post runnable, which hides the video cover TIME ms (5000) after the video is
     * prepared.
     */
    private Handler handler1 = new Handler();
    private int TIME = 5000;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.webview_x5)
    X5WebView webview;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.tv_zanlive)
    TextView tvZanLive;
    @BindView(R.id.testquesition_ll4)
    RelativeLayout rlRecord;
    @BindView(R.id.testquest_seekbar4)
    SeekBar seekBar;
    @BindView(R.id.testquest_time4)
    TextView tvTime4;
    @BindView(R.id.testquest_time24)
    TextView tvTime24;
    @BindView(R.id.LoadingView)
    View loadingView;
    @BindView(R.id.CoverView)
    ImageView mCoverView;
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.VideoView)
    PLVideoView mVideoView;

    /**
     * Mode of the shared popup. When tv_send is pressed, true sends the typed text as a complaint
     * and false sends it as a comment.
     */
    private boolean isTouSu = true;
    private ImageView ivPlay;
    private MediaPlayer mPlayer;
    /**
     * Becomes true once the MediaPlayer finishes async preparation. Until then the handler loop
     * neither starts playback nor reads the position.
     */
    private boolean isTrue = false;
    /**
     * Whether audio should be playing. The handler loop calls start on each tick while both this
     * and isTrue are true.
     */
    private boolean isStart=false;
    /**
     * Set when onPause paused audio that was playing, so onResume can set isStart again and the
     * handler loop can resume playback.
     */
    private boolean resumeAudio = false;

    private boolean mIsLiveStreaming = false;
    private MediaController mMediaController;
    private TextView addFriend, addGroup, tvDiss, tvSend;
    private LinearLayout llAdd, llTouSu;
    private EditText etContent;
    /**
     * hasNext flag from the last comment-list reply. onScrollToEnd fetches another page only while
     * it is true.
     */
    private boolean hasNext;
    private PopupWindow sharePop;
    /**
     * Popup content inflated once in initAddView. It is reused for both the report menu and the
     * text input; llAdd and llTouSu decide which part shows.
     */
    private View AddView;
    private String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_informationdetails);
        ButterKnife.bind(this);
        // bStartTime marks the start of the current visible span and is reset in onResume.
        // tStartTime keeps the creation time and goes into the analytics record unchanged.
        bStartTime = System.currentTimeMillis();
        tStartTime = System.currentTimeMillis();
        initView();
        // initAddView creates llAdd, llTouSu, etContent and tvSend, which onClick's popup cases
        // and the send path use.
        initAddView();
        setSeekBarListener();
    }

    @Override
    protected void initView() {
        super.initView();
        // The audio play button is not bound by ButterKnife, so it is looked up here before
        // initPlay attaches its click listener.
        ivPlay = (ImageView) findViewById(R.id.testquest_play4);
        scrollView.setOnScrollChangeListener(this);

        // The id must be read before the three requests at the end of this method, because each of
        // them sends it.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        title.setText("");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.point_nav_shequxq));
        ivTitle.setVisibility(View.VISIBLE);

        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // Pull-to-refresh is off on the comment list; load-more stays on and reaches onLoadMore
        // through the listener set next.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingListener(this);
        LinearLayoutManager linearLaoutManager = new LinearLayoutManager(context);
        linearLaoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewList.setLayoutManager(linearLaoutManager);
        xrecyclerview.setHasFixedSize(true);
        // Nested scrolling is disabled so the list moves with the enclosing CustomScrollView,
        // whose onScrollToEnd also pages comments.
        xrecyclerview.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLaoutManager1 = new LinearLayoutManager(context);
        linearLaoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLable.setLayoutManager(linearLaoutManager1);
        // Above API 19 the platform WebView is used; otherwise the X5WebView is used. postHead and
        // newstartIntent repeat the same version test, so all three must stay in step.
        if (Build.VERSION.SDK_INT > 19) {
            initWebView(true);
        } else {
            initWebView(false);
        }

        // The metadata, read-count and first-comment-page requests are issued back to back, and
        // each callback updates only its own views.
        postHead();
        SaveHead();
        settingContent();
    }

    /**
     * ButterKnife routes clicks from the listed views here. tv_diss and tv_send live in the popup
     * view and reach this method through setOnClickListener(this) in initAddView.
     */
    @OnClick({R.id.title_back, R.id.iv_share, R.id.tv_comment1, R.id.rl_comment, R.id.iv_shoucang, R.id.iv_white_tousu, R.id.title_iv, R.id.tv_zanlive, R.id.rl_zan, R.id.tv_zan, R.id.iv_white_back, R.id.CoverView})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_white_back:
                finish();
                break;
            case R.id.CoverView:
                // Toggles playback and swaps the cover icon to the next action: the play icon
                // after pausing and the stop icon after starting.
                if (mVideoView.isPlaying()) {
                    //暂停
                    mVideoView.pause();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
                } else {
                    //播放
                    mVideoView.start();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.stop_shipin));
                }
                break;
            case R.id.iv_share:
                // Share counts as done when the share screen opens, not when sharing completes;
                // the flag goes into the analytics record.
                isShare = "1";
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                DesInfo desInfo = new DesInfo();
                EaseUser easeUser = new EaseUser("1");
                desInfo.setNewsId(id);
                desInfo.setTitle(titlestr);
                desInfo.setAccountType("news");
                easeUser.setDetails(desInfo);
                // The item id and title are wrapped in an EaseUser's DesInfo with account type
                // "news" and serialised with Gson; ShareActivity receives that JSON string.
                String message = new Gson().toJson(easeUser, EaseUser.class);
                intent.putExtra("forward_msg_id", message);
                ShareActivity.startIntent(context, message);
                break;
            case R.id.tv_comment1:
                // Comment mode: the report menu is hidden and the text box shown, so tv_send will
                // call SaveComment.
                isTouSu = false;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);
                etContent.setHint("请输入您的评论");
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.rl_comment:
                // The scroll is posted instead of run inline, so it happens after the click
                // handling returns, scrolling to tvComent's top offset.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, tvComent.getTop());
                    }
                });
                break;
            case R.id.iv_shoucang:
                // isColl flips only after the server answers with code "0", so a second tap before
                // the reply arrives repeats the same request.
                if (isColl) {
                    DeteteCollHead();
                } else {
                    CollHead();
                }
                break;
            case R.id.iv_white_tousu:
                // Report path: the menu is shown first. Its complaint entry, addFriend in
                // initAddView, then switches the popup to the input in complaint mode.
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.title_iv:
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.rl_zan:
                // The like buttons share FadHead, which allows at most one successful like per
                // screen.
                FadHead();
                break;
            case R.id.tv_zan:
                FadHead();
                break;
            case R.id.tv_zanlive:
                FadHead();
                break;

            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.tv_send:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                // The popup closes before sending. isTouSu, set when the popup was opened or the
                // complaint entry was tapped, chooses the endpoint.
                if (isTouSu) {
                    ComplaintConsulta();
                } else {
                    SaveComment();
                }
                break;
        }
    }

    public static void startIntent(Context context, String id,
                                   String type) {
        // The context is cast to Activity before startActivity, so callers must pass an Activity.
        // The id and type travel under the keys "id" and "type".
        Intent intent = new Intent(context, InformationDetailsActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The information list also names the page it opens (资讯详情); the details screen keeps its
     * own title.
     */
    public static void startIntent(Context context, String id, String type, String title) {
        startIntent(context, id, type);
    }

    public void postHead() {
        // Each request method builds its body the same way: a String map is serialised with Gson
        // and parsed back into the shared myJsonObject field. That field always holds the most
        // recently built body.
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fetches this item's details for the current account and builds the page from the reply.
        VolleyUtil.postJsonLisNO(context, "http://api.example/telephone-operator/consultation/info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功yrl" + json);
                DialogUtil.dismissLoading();
                InformationInfo informationInfo = new Gson().fromJson(json.toString(), InformationInfo.class);
                // Any code other than "0" shows the llBGXia error layout and hides the bottom
                // action bar instead.
                if (informationInfo.code.equals("0")) {
                    llBGXia.setVisibility(View.GONE);
                    // The article body is a server-rendered page for this id, loaded into
                    // whichever web view initView made visible.
                    html = "http://api.example/telephone-operator/consultation/consultationInfo.do?id=" + id;
                    if (Build.VERSION.SDK_INT > 19) {
                        webView.loadUrl(html);
                    } else {
                        webview.loadUrl(html);
                    }

                    titlestr = informationInfo.response.info.title;
                    lableList = informationInfo.response.info.labelList;
                    tvTitle.setText(titlestr);
                    informationLableAdapter = new InformationLableAdapter(context);
                    rvLable.setAdapter(informationLableAdapter);
                    informationLableAdapter.refresh(lableList);
                    tvTime.setText(informationInfo.response.info.dtCreat);
                    tvName.setText(informationInfo.response.info.authorUserId);
                    // The badge is shown only for a non-empty count other than "0". A first-page
                    // comment load later overwrites it with the comment count.
                    if (!TextUtils.isEmpty(informationInfo.response.info.zanNum)) {
                        if (!informationInfo.response.info.zanNum.equals("0")) {
                            tvComentNum.setText(informationInfo.response.info.zanNum);
                            tvComentNum.setVisibility(View.VISIBLE);
                        }
                    }
                    wonderfulList = informationInfo.response.wonderful;
                    // The related list is built only when the reply has at least one entry.
                    // settingRecycle then routes its item clicks to onItemClick.
                    if (!(wonderfulList == null || wonderfulList.size() <= 0)) {
                        informationAdapterTop = new InformationRecycleAdapter(context, "bottm");
                        recyclerViewList.setAdapter(informationAdapterTop);
                        informationAdapterTop.refresh(wonderfulList);
                        settingRecycle();
                    }
                    // Type "1" with a non-empty record URL selects audio mode: the title bar and
                    // player row are shown and the MediaPlayer is prepared from audioUrl. Type "2"
                    // selects video mode, and any other type shows neither player.
                    if (informationInfo.response.info.type.equals("1") && !(TextUtils.isEmpty(informationInfo.response.info.record))) {
                        rlTitle.setVisibility(View.VISIBLE);
                        rlRecord.setVisibility(View.VISIBLE);
                        audioUrl = informationInfo.response.info.record;
                        initPlay();
                        tvZanLive.setVisibility(View.GONE);
                    } else if (informationInfo.response.info.type.equals("2")) {
                        rlTitle.setVisibility(View.GONE);
                        // Video mode hides the title bar, wires the loading view, cover image and
                        // listeners into the PLVideoView, and sets the path from the reply.
                        // Looping stays off unless the launching intent carries a true boolean
                        // "loop" extra.
                        rlVideo.setVisibility(View.VISIBLE);
                        //设置loading动画，可选
                        mVideoView.setBufferingIndicator(loadingView);

                        //设置CoverView，可选
                        mVideoView.setCoverView(imageView);

                        //设置监听回调
                        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
                        mVideoView.setOnCompletionListener(mOnCompletionListener);
                        mVideoView.setOnErrorListener(mOnErrorListener);
                        mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
                        mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);

                        //设置播放地址
                        mVideoView.setVideoPath(informationInfo.response.info.video);

                        //设置loop
                        mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));

                        mMediaController = new MediaController(context, false, mIsLiveStreaming);
                        //设置调速监听
                        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
                        mVideoView.setMediaController(mMediaController);
                        mVideoView.setOnPreparedListener(mOnPreparedListener);
                        // Backslashes are stripped from the cover URL before Glide loads it; for
                        // example a\/b.jpg becomes a/b.jpg.
                        String cover = informationInfo.response.info.videoImg.replace("\\", "");
                        LogUtil.i("son===" + informationInfo.response.info.video);
                        GlideUtil.glideImg(context, cover, imageView);
                        // In video mode the like control moves from rl_zan to tvZanLive.
                        rlZan.setVisibility(View.GONE);
                        tvZanLive.setVisibility(View.VISIBLE);
                    }
                    if (!informationInfo.response.info.isFab.equals("0")) {
                        tvZan.setText(informationInfo.response.info.zanNum + "人赞过");
                    }
                    tvZan.setText(informationInfo.response.info.zanNum + "人赞过");
                    // zanNum stays text here. FadHead parses it with Integer.valueOf, so it must
                    // be a decimal count.
                    zanNum = informationInfo.response.info.zanNum;
                    // Any isColl value other than "0" marks the item as already collected and
                    // shows the filled star.
                    if (!informationInfo.response.info.isColl.equals("0")) {
                        ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                        isColl = true;
                    }
                } else {
                    llBGXia.setVisibility(View.VISIBLE);
                    llBtm.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * bb selects the platform WebView when true and the X5WebView when false; only the selected
     * one is made visible and given a client. Both clients behave alike: a URL containing "@@@" is
     * not loaded but looked up through postHead(String), and onPageFinished closes the loading
     * dialog.
     */
    public void initWebView(boolean bb) {
        if (bb) {
            webview.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d(TAG, "url===" + url);
                    // Example: "page@@@abc" splits into ["page", "abc"], so "abc" is sent as the
                    // lookup name. Returning true stops the web view from navigating to that URL.
                    if (url.contains("@@@")) {
                        String[] break_idS = url.split("@@@");
                        String breakId = break_idS[1];
                        postHead(breakId);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    LogUtil.i("========onPageFinished=====url=====" + s);
                    super.onPageFinished(webView, s);
                    LogUtil.i("========superonPageFinished==========");
                    DialogUtil.dismissLoading();
                }
            });
            final WebSettings settings = webView.getSettings();
            // File access is disabled, including from file URLs, while JavaScript, DOM storage and
            // databases are enabled for the server page.
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            // Single-column layout with a wide viewport and overview mode fits the page to the
            // screen width, and zoom controls are available.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false);
            settings.setLoadWithOverviewMode(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setGeolocationEnabled(true);
        } else {
            webView.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            webview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                    Log.d(TAG, "url===" + s);
                    if (s.contains("@@@")) {
                        String[] break_idS = s.split("@@@");
                        String breakId = break_idS[1];
                        postHead(breakId);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(webView, s);
                }

                @Override
                public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                    Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                    LogUtil.i("========onPageFinished==========url==" + s);
                    super.onPageFinished(webView, s);
                    LogUtil.i("========superonPageFinished==========");
                    DialogUtil.dismissLoading();
                }
            });
        }
    }

    /**
     * Reports one read of this item, sending only consultationId.
     */
    public void SaveHead() {
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", id);
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/saveConsultationReadNum.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                new Gson().fromJson(json.toString(), InformationInfo.class).code.equals("0");
            }
        });
    }

    public void FadHead() {
        // Once a like has succeeded, isLike is "1" and later taps return here without sending a
        // request.
        if ("1".equals(isLike)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/consultationFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                InformationInfo informationInfo = new Gson().fromJson(json.toString(), InformationInfo.class);
                if (informationInfo.code.equals("0")) {
                    isLike = "1";
                    // The tvZanLive icon changes to the liked image on success.
                    TextDrawableUtil.settingTextDrawableTwo(context, tvZanLive, getResources().getDrawable(R.mipmap.zan2_shipin_), 2);
                    // The count is updated locally instead of refetched. For example "12" becomes
                    // "13" and the label reads 13人赞过.
                    int zanInt = Integer.valueOf(zanNum);
                    zanNum = String.valueOf(zanInt + 1);
                    tvZan.setText(zanNum + "人赞过");
                }
            }
        });
    }

    public void CollHead() {
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/saveConsultationColl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                InformationInfo informationInfo = new Gson().fromJson(json.toString(), InformationInfo.class);
                if (informationInfo.code.equals("0")) {
                    // isCollection records for the analytics record that a collect succeeded
                    // during this visit.
                    isCollection = "1";
                    isColl = true;
                    ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                }
            }
        });
    }

    public void ComplaintConsulta() {
        Map<String, String> map = new HashMap<>();
        map.put("contentId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        // Sends the complaint text with type "1" and the item id as contentId; the text box is
        // left as typed.
        map.put("content", etContent.getText().toString());
        map.put("type", "1");
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/complaintConsultation.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                InformationInfo informationInfo = new Gson().fromJson(json.toString(), InformationInfo.class);
                if (informationInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "投诉成功");
                }
            }
        });
    }

    public void SaveComment() {
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("content", etContent.getText().toString());
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/saveComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                InformationInfo informationInfo = new Gson().fromJson(json.toString(), InformationInfo.class);
                if (informationInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "评论成功");
                    // On success the box is cleared, isComment is recorded for analytics, and
                    // comments reload from page 1 as a replacement, so the new comment appears in
                    // a fresh list.
                    etContent.setText("");
                    isComment = "1";
                    postCommentList(false, 1);
                }
            }
        });
    }

    public void DeteteCollHead() {
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/deleteConsultationColl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                InformationInfo informationInfo = new Gson().fromJson(json.toString(), InformationInfo.class);
                if (informationInfo.code.equals("0")) {
                    isColl = false;
                    ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                }
            }
        });
    }

    private void settingContent() {
        // Opens the loading dialog and reloads page currentpage as a replacement; the comment
        // callback closes the dialog. After two pages have loaded, currentpage is 2, so this
        // refetches page 2 alone.
        DialogUtil.showLoading(context, false);
        postCommentList(false, currentpage);
    }

    /**
     * isLoading true appends the reply's list to itemInfos and refreshes the existing adapter.
     * false replaces itemInfos and rebuilds the adapter through settingItem. Each page asks for 10
     * comments.
     */
    public void postCommentList(final boolean isLoading, int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", id);
        map.put("pageNum", "" + currentPage);
        map.put("pageSize", 10 + "");
        map.put("userId", MyApplication.spUtil.get("account"));
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/consultationComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                // The list's loading indicators end before the code check, so a reply with another
                // code does not leave the list showing a load in progress.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                InformationInfo informationInfo = new Gson().fromJson(json.toString(), InformationInfo.class);
                if (informationInfo.code.equals("0")) {
                    // A null response changes nothing: the page number, list and hasNext all keep
                    // their values.
                    if (informationInfo.response == null) {
                    } else {
                        if (isLoading) {
                            // currentpage comes from the server rather than from the requested
                            // number. A reply with currentPage 3 makes the next load request page
                            // 4.
                            currentpage = informationInfo.response.currentPage;
                            itemInfos.addAll(informationInfo.response.list);
                            informationCommentListAdapter.refresh(itemInfos);
                        } else {
                            currentpage = informationInfo.response.currentPage;
                            itemInfos = informationInfo.response.list;
                            // On a first-page load, a non-empty count other than "0" replaces the
                            // badge value that postHead set.
                            if (!TextUtils.isEmpty(informationInfo.response.count)) {
                                if (!informationInfo.response.count.equals("0")) {
                                    tvComentNum.setText(informationInfo.response.count);
                                    tvComentNum.setVisibility(View.VISIBLE);
                                }
                            }
                            settingItem(itemInfos);
                        }
                        hasNext = informationInfo.response.hasNext;
                        // When the server reports no more pages, load-more is switched off on the
                        // list. onScrollToEnd is gated separately by hasNext.
                        if (!informationInfo.response.hasNext && xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio that is playing gets paused and flagged with resumeAudio. isStart goes false so
        // the handler loop does not restart it while the screen is hidden.
        if (mPlayer!=null) {
            if (mPlayer.isPlaying()){
                isStart=false;
                resumeAudio = true;
                setPause();
            }
        }
        // mMediaController exists only in video mode, so this test also tells whether the video
        // view is in use.
        if (mMediaController != null) {
            mMediaController.getPopupWindow().dismiss();
            mVideoView.pause();
        }
        // Adds this visible span to utime in milliseconds. For example, resumed at 1000 and paused
        // at 8500 adds 7500.
        utime += System.currentTimeMillis() - bStartTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentpage = 1;
        // stop releases the MediaPlayer and nulls mPlayer, which also ends the mHandler loop
        // because its next tick posts nothing.
        stop();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
        }
        mVideoView.stopPlayback();
        long bEndTime = System.currentTimeMillis();
        // Visits with 10000 ms of visible time or less leave no analytics entry.
        if (utime <= 10000) {
            return;
        }
        BuriedPointInfo buriedPointInfo;
        // Entries accumulate in one JSON object stored under "buriedpointinfo". A new object takes
        // startTime from bStartTime; an existing one keeps its own and gains one entry.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
            buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
        } else {
            buriedPointInfo = new BuriedPointInfo();
            buriedPointInfo.startTime = bStartTime + "";
        }
        BuriedPointInfo.ResponseInfoBean dataBean = new BuriedPointInfo.ResponseInfoBean();
        dataBean.consultationId = id;
        dataBean.userId = MyApplication.spUtil.get("account");
        dataBean.startTime = tStartTime + "";
        dataBean.useTime = utime + "";
        dataBean.endTime = bEndTime + "";
        dataBean.goIntoTyp = MyApplication.getIntance().studyPath;
        // Each flag is "1" if that action happened during this visit and keeps its default "2"
        // otherwise.
        dataBean.isComment = isComment;
        dataBean.isShare = isShare;
        dataBean.isCollection = isCollection;
        dataBean.isPraise = isLike;
        buriedPointInfo.communityJson.add(dataBean);
        String info = new Gson().toJson(buriedPointInfo);
        MyApplication.spUtil.put("buriedpointinfo", info);

    }

    @Override
    protected void onResume() {
        super.onResume();
        bStartTime = System.currentTimeMillis();
        // Restores the wish to play if onPause paused audio. The still-running handler loop then
        // calls start within about a second.
        if (resumeAudio) {
            resumeAudio = false;
            isStart = true;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and reloads page 1 as a replacement.
        currentpage = 1;
        postCommentList(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one the server reported and appends it to the list.
        postCommentList(true, currentpage + 1);
    }

    private void settingRecycle() {
        if (informationAdapterTop != null) {
            informationAdapterTop.setOnItemClickListener(this);
        }
    }

    private void settingItem(List<TopicInfo.ListInfo> list) {
        // An empty first page leaves the list and the empty-state view as they were. Each
        // non-empty first-page load creates a fresh adapter; append loads use whichever adapter
        // this last created.
        if (list.size() != 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                llNorthingBg.setVisibility(View.GONE);
                informationCommentListAdapter = new InformationCommentListAdapter(context, "");
                xrecyclerview.setAdapter(informationCommentListAdapter);
                informationCommentListAdapter.setDatas(list);
                informationCommentListAdapter.setOnItemClickListener(this);
                informationCommentListAdapter.setOnItemViewClickListener(this);

            } else {
                // If the bound list is missing, it is looked up again and the current page
                // reloaded, which calls back into this method.
                try {
                    initXrecycleView();
                    settingContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void initXrecycleView() {
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
    }

    @Override
    public void onViewClick(final int position, int action) {
        if (action == 1) {
            if (itemInfos.get(position).isFab.equals("1")) {
                CommentZan(itemInfos.get(position).id);
            } else {
                CommentDeleteZan(itemInfos.get(position).id);
            }
        } else if (action == 2) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CommentDelete(itemInfos.get(position).id, position);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create().show();
        } else {
            HotCommentDetailAtivity.startIntent(context, itemInfos.get(position).id, itemInfos.get(position));
        }
    }

    public void CommentZan(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/commentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                try {
                    TopicInfo info = new Gson().fromJson(json.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        // After a successful like change, the current comment page is reloaded
                        // through settingContent so the counts come from the server.
                        settingContent();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void CommentDeleteZan(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/deleteCommentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                try {
                    TopicInfo info = new Gson().fromJson(json.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        settingContent();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void CommentDelete(final String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("commentId", id);
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/deleteComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                try {
                    TopicInfo info = new Gson().fromJson(json.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        // The row is removed locally by the position captured when the dialog was
                        // shown, and the adapter is notified without a refetch.
                        itemInfos.remove(position);
                        informationCommentListAdapter.notifyDataSetChanged();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化播放器
     */
    public void initPlay() {
        // Creates the player and starts async preparation. This activity's onPrepared then sets
        // isTrue, the duration label and the seek bar's max.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audioUrl);
            mPlayer.prepareAsync();//异步预加载
            mPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ivPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer != null) {
                        // A tap while playing pauses. Otherwise it sets isStart, shows a spinning
                        // loading icon and posts the first tick of the handler loop, which starts
                        // playback once preparation has finished.
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();
                        } else {
                            isStart = true;
                            // The icon turns 3600000 degrees over 20000000 ms, which is 0.18
                            // degrees per ms or one turn every 2000 ms, repeating forever. The
                            // handler loop clears it when playback starts.
                            RotateAnimation mAnimation = new RotateAnimation(0f, 3600000,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            mAnimation.setDuration(20000000);
                            // 设置插值器（匀速旋转）
                            mAnimation.setInterpolator(new LinearInterpolator());
                            //无限重复
                            mAnimation.setRepeatCount(Animation.INFINITE);
                            //设置动画重复模式：从头再来
                            mAnimation.setRepeatMode(Animation.RESTART);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(mAnimation);
                            // Each tap while not playing posts one more message, and after that
                            // the loop reposts itself every 1000 ms.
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
     * Ticks once a second while mPlayer is non-null. After preparation it starts playback and sets
     * the playing icon when isStart is true, then copies the position in milliseconds into the
     * seek bar and tvTime4.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                if (isTrue) {
                    if (isStart){
                        mPlayer.start();
                        ivPlay.clearAnimation();
                        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                    }
                    int currentPosition = mPlayer.getCurrentPosition();
                    seekBar.setProgress(currentPosition);
                    String time1 = formatTime(currentPosition);
                    tvTime4.setText(time1);
                }
                // Reposting inside the null check means the loop ends by itself once stop has set
                // mPlayer to null.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    //异步缓冲音频时候会回调
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Seek bar units are milliseconds. A 95000 ms file gives a max of 95000 and a total label
        // of 1:35.
        isTrue = true;
        int duration = mPlayer.getDuration();
        String time = formatTime(duration);
        tvTime24.setText(time);
        seekBar.setMax(duration);
    }

    public void setPause() {
        // Pauses only when playing and shows the play icon. Callers manage isStart themselves.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
            }
        }
    }

    public void stop() {
        if (mPlayer != null) {
            // The player is released and nulled, so initPlay must create a new one before any
            // further playback.
            mPlayer.stop();
            //当不再使用MediaPlayer实例也释放播放器
            mPlayer.release();
            mPlayer = null;
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Hides the play/pause cover that mOnPreparedListener showed.
            mCoverView.setVisibility(View.GONE);
        }
    };

    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. Progress set by the handler loop arrives with
                // fromUser false and is ignored, so the loop's updates never trigger a seek.
                if (mPlayer != null) {
                    if (fromUser) {
                        //用户自己修改进度

                        mPlayer.seekTo(progress);
                    }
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
     * Converts milliseconds to m:ss, truncating partial seconds and never rolling minutes into
     * hours. 65000 gives 1:05, 59999 gives 0:59, and 3725000 gives 62:05.
     */
    public static String formatTime(int time) {
        int time1 = time / 1000;
        int second = time1 % 60;
        if (second < 10) {
            return time1 / 60 + ":0" + second;
        }
        return time1 / 60 + ":" + second;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 4 reloads the current comment page; every other result
        // is ignored.
        if (requestCode == 1 && resultCode == 4) {
            settingContent();
        }
    }

    @Override
    public void onItemClick(int position) {
        // A click on the related-items list closes this screen.
        finish();
    }

    private void initAddView() {
        // Inflated with no parent because PopupWindowUtil shows this view later inside a popup
        // over popLinear.
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_add, null);
        addFriend = (TextView) AddView.findViewById(R.id.pop_addfriend);
        llTouSu = (LinearLayout) AddView.findViewById(R.id.ll_tousu);
        llAdd = (LinearLayout) AddView.findViewById(R.id.ll_add);
        tvDiss = (TextView) AddView.findViewById(R.id.tv_diss);
        tvSend = (TextView) AddView.findViewById(R.id.tv_send);
        etContent = (EditText) AddView.findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing hides the menu and turns the send label red. Clearing the text does not
                // undo either change.
                if (!TextUtils.isEmpty(editable.toString())) {
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        // The first menu entry is relabelled as the report entry and the second is hidden, so the
        // menu offers a single action.
        addFriend.setText("举报投诉");
        TextDrawableUtil.settingTextDrawable(context, addFriend, R.mipmap.nubao_shequ, 1);
        addGroup = (TextView) AddView.findViewById(R.id.pop_addgroup);
        addGroup.setVisibility(View.GONE);
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the open popup from the menu to the text input in complaint mode.
                isTouSu = true;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * bStartTime is the start of the current visible span, tStartTime the creation time, and utime
     * the summed visible milliseconds.
     */
    private long bStartTime;
    private long tStartTime;
    private long utime;
    /**
     * Analytics flags: "2" means not done and "1" means done during this visit.
     */
    private String isComment = "2";
    private String isLike = "2";
    private String isShare = "2";
    private String isCollection = "2";

    /**
     * Writes two uppercase hex digits per byte, high nibble first. Byte 0xAB becomes v = 171; 171
     * >>> 4 = 10 gives 'A' and 171 & 0x0F = 11 gives 'B', so the result is "AB".
     */
    private String bytesToHex(byte[] bytes) {
        final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // The mask is needed because a Java byte is signed. Without it 0xAB would be -85, and
            // shifting it would produce an index far outside the 16-entry table.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * 预览速度调配
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // 1/1 倍速
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            // 2/1 倍速
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            // 1/2 倍速
            mVideoView.setPlaySpeed(65538);
        }
    };
    /**
     * 监听器
     */
    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + ts);
            // Only frames with format 2 are inspected. Bytes 19 to 22 are hex-encoded and compared
            // with a fixed marker.
            if (format == 2) {
                byte[] codeByte = Arrays.copyOfRange(data, 19, 23);
                String code = bytesToHex(codeByte);
                if (code.equals("74733634")) {
                    // On a match, bytes 23 to 30 are hex-encoded and parsed in radix 16 as one
                    // big-endian number. Bytes 00 00 01 8F 00 00 00 10 become "0000018F00000010"
                    // and then that long value.
                    byte[] timestamp = Arrays.copyOfRange(data, 23, 31);
                    String timestampCode = bytesToHex(timestamp);
                    Long timeLong = Long.valueOf(timestampCode, 16);
                    Log.i(TAG, " timestamp: " + timeLong);
                }
            }
        }
    };

    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int sampleRate, int channels, int format, long ts) {
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + sampleRate + ", " + channels + ", " + format + ", " + ts);
        }
    };

    /**
     * 视频加载完成监听器
     */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            // The play/pause cover is shown once the video is ready and hidden again after TIME ms
            // through handler1.
            mCoverView.setVisibility(View.VISIBLE);
            handler1.postDelayed(runnable, TIME);
        }
    };

    /**
     * 播放异常监听器
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            // IO errors only log and return false, and a failed seek shows a toast and returns
            // true. Open, cache and unknown errors show a toast, close the screen and return true.
            switch (errorCode) {
                //点播流不在线或不存在
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    Log.e(TAG, "IO Error!");
                    return false;
                //解码失败
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    ToastUtil.showTest(context, "failed to open player !");
                    break;
                //播放过程拖动失败
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    ToastUtil.showTest(context, "failed to seek !");
                    return true;
                //边缓存边播放中相关文件操作失败
                case PLOnErrorListener.ERROR_CODE_CACHE_FAILED:
                    ToastUtil.showTest(context, "failed to cache url !");
                    break;
                //系统异常
                default:
                    ToastUtil.showTest(context, "unknown error !");
                    break;
            }
            finish();
            return true;
        }
    };

    /**
     * 播放完成监听器
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");
            // On completion the cover reappears with the play icon, so tapping it starts the video
            // again through onClick.
            mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
            mCoverView.setVisibility(View.VISIBLE);
            // mIsLiveStreaming is only ever assigned false at its declaration, so the controller's
            // progress is always refreshed here.
            if (!mIsLiveStreaming) {
                mMediaController.refreshProgress();
            }
        }
    };

    /**
     * 缓冲监听器
     */
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            Log.i(TAG, "onBufferingUpdate: " + percent);
        }
    };

    /**
     * 视频大小变化监听器
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);


        }
    };

    @Override
    public void onScrollToEnd() {
        // Waits 200 ms, then loads and appends the next page if the last reply said one exists.
        // XRecyclerView's own load-more requests the same currentpage + 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasNext) {
                    postCommentList(true, currentpage + 1);
                }
            }
        }, 200);
    }

    @Override
    public void onScrollToStart() {

    }

    private boolean isMax = false;

    /**
     * 切换全屏
     *
     * @param view
     */
    public void onClickSwitchScreen(View view) {
        // Toggles the video frame's height between 200 dp and the full display height in pixels;
        // the width is not changed.
        if (isMax) {
            isMax = false;
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = dp2px(context, 200);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) framelayout.getLayoutParams();
            layoutParams.height = height;
            framelayout.setLayoutParams(layoutParams);
        } else {
            isMax = true;
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) framelayout.getLayoutParams();
            Params.height = height;
            framelayout.setLayoutParams(Params);
        }
    }

    private int dp2px(Context context, float dipVale) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. 200 dp at density 2.75 gives
        // 550.5, so 550; at density 1.5 it gives exactly 300.
        return (int) (dipVale * scale + 0.5f);

    }

    /**
     * Looks up linked data by the name cut from an "@@@" URL. On code "0" it reloads the webview
     * field and opens the data screen with the returned id, title and type, with sharing off.
     */
    public void postHead(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("name", id + "");
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TopicInfo topicInfo = new Gson().fromJson(json.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    webview.reload();
                    newstartIntent(context, false, topicInfo.response.dataId, topicInfo.response.title, topicInfo.response.type);
                }
            }
        });
    }


    public void newstartIntent(Context context, boolean canShare, String desId, String desName, String desType) {
        Intent intent;
        // DesActivity_ is chosen above API 19 and DesActivity otherwise, the same version split as
        // initView's web view choice.
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, desId);
        intent.putExtra(DES_NAME, desName);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        // isStudy travels as the string "false", not as a boolean extra.
        intent.putExtra("isStudy", "false");
        ((Activity) context).startActivity(intent);
    }

}
