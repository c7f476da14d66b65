/*
 * Shows one consultation item in detail. The item id and type arrive as intent extras, postHead
 * fetches the header data, and the body is a server page loaded into the platform WebView on SDK
 * above 19 or into the X5 view otherwise. Depending on the returned type, the screen also sets up
 * a MediaPlayer audio strip or a PLVideoView player, and it lists labels, related items and a
 * paged comment list loaded through postCommentList. Each request method turns a parameter map
 * into the shared myJsonObject field, posts it through VolleyUtil and updates views and the flag
 * strings isComment, isLike, isShare and isCollection in its success callback. Visible time is
 * summed from onResume to onPause, and onDestroy appends a usage record to shared preferences once
 * that sum passes ten seconds.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ellavik.neiquan.company.service.IMusicService;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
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
import com.pili.pldroid.player.widget.PLVideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationDetailsActivity2 extends BaseActivity implements XRecyclerView.LoadingListener, InformationCommentListAdapter.OnItemViewClickListener, InformationCommentListAdapter.OnItemClickListener, View.OnClickListener, InformationRecycleAdapter.OnItemClickListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        CustomScrollView.OnScrollChangeListener
        {
    /**
     * Extra keys under which newstartIntent passes the looked-up data id, name, type and share
     * flag to the description screen.
     */
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    /**
     * Audio progress bar. Its max becomes the track duration in milliseconds once onPrepared runs,
     * and a user drag seeks the MediaPlayer to that position.
     */
    private SeekBar seekBar;
    /**
     * Audio play button. It also acts as a loading indicator by spinning while the handler waits
     * for the player to become ready.
     */
    private ImageView ivPlay;
    //声音里播放列表
    private static ArrayList<String> mList = new ArrayList<>();
    /**
     * Kept as a field so the anonymous callbacks below can pass the activity wherever a Context is
     * needed.
     */
    private Context context = this;
    /**
     * Views bound by ButterKnife.bind in onCreate. They are null until that call, so initView must
     * run after it.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_comment)
    TextView tvComent;
    @BindView(R.id.tv_commentnum)
    TextView tvComentNum;
    @BindView(R.id.tv_comment1)
    TextView tvComment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    @BindView(R.id.ll_bg_xia)
    LinearLayout llBGXia;
    @BindView(R.id.ll_bg)
    LinearLayout llNorthingBg;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_zanlive)
    TextView tvZanLive;
    @BindView(R.id.testquest_time24)
    TextView tvTime24;
    @BindView(R.id.testquest_time4)
    TextView tvTime4;
    @BindView(R.id.title)
    LinearLayout rlTitle;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.testquesition_ll4)
    RelativeLayout rlRecord;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_zan)
    RelativeLayout rlZan;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Two web views share one layout slot. initView shows webView on SDK above 19 and the X5
     * webview otherwise, and every later load or reload repeats the same SDK test so it reaches
     * the visible one.
     */
    @BindView(R.id.webview) WebView webView;
    @BindView(R.id.webview_x5) X5WebView webview;
    /**
     * Views inside the shared popup inflated by initAddView: llAdd holds the report entry, llTouSu
     * the text input, and tvSend submits either a complaint or a comment.
     */
    private LinearLayout llAdd;
    private LinearLayout llTouSu;
    private View AddView;
    /**
     * sharePop holds the popup currently on screen so tv_diss and tv_send can dismiss it.
     */
    private PopupWindow sharePop;
    private TextView addFriend;
    private TextView addGroup;
    private EditText etContent;
    private TextView tvDiss;
    private TextView tvSend;
    /**
     * Consultation id and type, read from the extras that startIntent sets. The id is sent with
     * every item-level request.
     */
    private String id;
    private String type;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerViewList;
    /**
     * Video player pieces, used only when the item type is "2": loadingView shows while buffering,
     * imageView is the cover, mCoverView is the tappable play/pause overlay, and framelayout is
     * resized by onClickSwitchScreen.
     */
    @BindView(R.id.LoadingView) View loadingView;
    @BindView(R.id.VideoView)
    PLVideoView mVideoView;
    @BindView(R.id.CoverView)
    ImageView mCoverView;
    @BindView(R.id.imageview) ImageView imageView;
    @BindView(R.id.framelayout) FrameLayout framelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both timers start here. bStartTime marks the start of the current visible stretch and is
        // reset in onResume; tStartTime marks the whole visit and is reported as startTime in
        // onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_informationdetails);
        ButterKnife.bind(this);
        bStartTime = System.currentTimeMillis();
        tStartTime = System.currentTimeMillis();
        // initView uses the bound views, so it must follow ButterKnife.bind. initAddView inflates
        // the popup whose etContent is later read by SaveComment and ComplaintConsulta.
        initView();
        initAddView();
        setSeekBarListener();
    }

    @Override
    protected void initView() {
        super.initView();
        // The activity receives onScrollToEnd from the outer scroll view, which drives comment
        // paging alongside XRecyclerView's own load-more.
        scrollView.setOnScrollChangeListener(this);
        // The audio controls are looked up directly rather than bound. setSeekBarListener in
        // onCreate relies on seekBar being set here.
        ivPlay = (ImageView) findViewById(R.id.testquest_play4);
        seekBar = (SeekBar) findViewById(R.id.testquest_seekbar4);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        title.setText("");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.point_nav_shequxq));
        ivTitle.setVisibility(View.VISIBLE);
        // The comment list sits inside the scroll view, so pull-to-refresh and nested scrolling
        // are turned off. Further pages come through onLoadMore or onScrollToEnd.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Related items use a vertical list; the labels in rvLable below use a horizontal one.
        recyclerViewList.setLayoutManager(layoutManager);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLable.setLayoutManager(layoutManager1);
        // SDK above 19 uses the platform WebView; 19 and below fall back to the X5 view.
        if (Build.VERSION.SDK_INT > 19) {
            initWebView(true);
        } else {
            initWebView(false);
        }
        // Starts the detail request, the read-count request and the first comment page. None of
        // these calls waits on another's result.
        postHead();
        SaveHead();
        settingContent();
    }

    /**
     * Handles the ButterKnife-bound ids listed above, plus tv_diss and tv_send from the popup,
     * which initAddView registers directly with this listener.
     */
    @OnClick({R.id.title_back, R.id.iv_share, R.id.tv_comment1,
            R.id.rl_comment, R.id.iv_shoucang, R.id.iv_white_tousu, R.id.title_iv, R.id.iv_white_back,
            R.id.tv_zanlive, R.id.rl_zan, R.id.tv_zan, R.id.CoverView})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.iv_white_back:
                finish();
                break;
            // Toggles video playback from the overlay and swaps the icon to match the new state.
            case R.id.CoverView:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
                }else {
                    mVideoView.start();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.stop_shipin));
                }
                break;
            // isShare is set to "1" as soon as the share flow starts, not when it completes. The
            // payload is an EaseUser whose DesInfo carries the news id, the title and account type
            // "news", serialized to JSON for ShareActivity.
            case R.id.iv_share:
                isShare = "1";
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                {
                    EaseUser user = new EaseUser("1");
                    DesInfo info = new DesInfo();
                    info.setNewsId(id);
                    info.setTitle(titlestr);
                    info.setAccountType("news");
                    user.setDetails(info);
                    Gson gson = new Gson();
                    String extraInfo = gson.toJson(user, EaseUser.class);
                    intent.putExtra("forward_msg_id", extraInfo);
                    ShareActivity.startIntent(context, extraInfo);
                }
                break;
            // Opens the popup in comment mode. Setting isTouSu to false makes tv_send call
            // SaveComment instead of ComplaintConsulta.
            case R.id.tv_comment1:
                isTouSu = false;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);
                etContent.setHint("请输入您的评论");
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.rl_comment:
                // The scroll is posted so it runs after the current event, when the comment
                // header's top reflects the finished layout.
                new Handler().post(new Runnable() {
                    public void run() {
                        scrollView.scrollTo(0, tvComent.getTop());
                    }
                });
                break;
            case R.id.iv_shoucang:
                // isColl decides whether this tap removes or adds the collection. It flips only in
                // the success callbacks, so a second tap before the reply repeats the same
                // request.
                if (isColl) {
                    DeteteCollHead();
                } else {
                    CollHead();
                }
                break;
            // Opens the same popup in menu mode, showing the report entry. Picking that entry
            // switches the popup to complaint input.
            case R.id.title_iv:
            case R.id.iv_white_tousu:
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.rl_zan:
            case R.id.tv_zan:
            case R.id.tv_zanlive:
                FadHead();
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            // The popup closes before sending; the request method reads the text from etContent.
            case R.id.tv_send:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                if (isTouSu) {
                    ComplaintConsulta();
                } else {
                    SaveComment();
                }
                break;
        }
    }

    /**
     * Entry point for other screens. initView reads the two extras back.
     */
    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, InformationDetailsActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Page URL built in the detail success callback from the item id.
     */
    private String html;

    /**
     * Requests the item detail for this user and fills the header. On code "0" it hides the error
     * background, loads the body page, and shows title, labels, time and author. It binds the
     * related list when that list is non-empty, then sets up audio for type "1" with a record URL
     * or video for type "2". Any other code shows the error background and hides the bottom bar.
     */
    public void postHead() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("consultationId", id);
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only this request uses postJsonLisNO; every other request method here uses postJsonLis.
        VolleyUtil.postJsonLisNO(context, "http://server.example/telephone-operator/consultation/info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功yrl" + response);
                DialogUtil.dismissLoading();
                InformationInfo info = gson.fromJson(response, InformationInfo.class);
                if (info.code.equals("0")) {
                    llBGXia.setVisibility(View.GONE);
                    // The body is a server-rendered page for this id, loaded into whichever web
                    // view initWebView made visible.
                    html = "http://server.example/telephone-operator/consultation/consultationInfo.do?id=" + id;
                    if (Build.VERSION.SDK_INT > 19) {
                        webView.loadUrl(html);
                    } else {
                        webview.loadUrl(html);
                    }
                    titlestr = info.response.info.title;
                    lableList = info.response.info.labelList;
                    tvTitle.setText(titlestr);
                    informationLableAdapter = new InformationLableAdapter(context);
                    rvLable.setAdapter(informationLableAdapter);
                    informationLableAdapter.refresh(lableList);
                    String time = info.response.info.dtCreat;
                    tvTime.setText(time);
                    tvName.setText(info.response.info.authorUserId);
                    wonderfulList = info.response.wonderful;
                    // Related items get an adapter only when the list is non-empty. settingRecycle
                    // then attaches this activity as their click listener.
                    if (wonderfulList != null && wonderfulList.size() > 0) {
                        informationAdapterTop = new InformationRecycleAdapter(context, "bottm");
                        recyclerViewList.setAdapter(informationAdapterTop);
                        informationAdapterTop.refresh(wonderfulList);
                        settingRecycle();
                    }
                    // Type "1" with a record URL shows the audio strip and starts preparing the
                    // MediaPlayer. Type "2" hides the title bar and wires the PLVideoView. Any
                    // other type shows neither player.
                    if (info.response.info.type.equals("1") && !TextUtils.isEmpty(info.response.info.record)) {
                        rlTitle.setVisibility(View.VISIBLE);
                        rlRecord.setVisibility(View.VISIBLE);
                        audioUrl = info.response.info.record;
                        initPlay();
                        tvZanLive.setVisibility(View.GONE);
                    } else if (info.response.info.type.equals("2")) {
                        rlTitle.setVisibility(View.GONE);
                        rlVideo.setVisibility(View.VISIBLE);
                        mVideoView.setBufferingIndicator(loadingView);
                        mVideoView.setCoverView(imageView);
                        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
                        mVideoView.setOnCompletionListener(mOnCompletionListener);
                        mVideoView.setOnErrorListener(mOnErrorListener);
                        mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
                        mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
                        mVideoView.setVideoPath(info.response.info.video);
                        // Looping comes from an optional "loop" intent extra and is false when the
                        // extra is absent.
                        mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));
                        mMediaController = new MediaController(context, false, mIsLiveStreaming);
                        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
                        mVideoView.setMediaController(mMediaController);

                        mVideoView.setOnPreparedListener(mOnPreparedListener);
                        // Backslashes are stripped from the cover URL before Glide loads it, and
                        // the load is skipped once the activity is finishing.
                        String icon = info.response.info.videoImg.replace("\\", "");
                        if (!isFinishing()) {
                            GlideUtil.glideImg(context, icon, imageView);
                        }

                        // In video mode the like row is hidden and tvZanLive, which also calls
                        // FadHead, takes its place.
                        rlZan.setVisibility(View.GONE);
                        tvZanLive.setVisibility(View.VISIBLE);
                    }
                    if (info.response.info.isFab.equals("0")) {
                    }
                    // zanNum keeps the server count as a string for FadHead, which shows it plus
                    // one after a successful like; for example "5" becomes "6人赞过".
                    tvZan.setText(info.response.info.zanNum + "人赞过");
                    zanNum = info.response.info.zanNum;
                    // Any isColl value other than "0" marks the item as already collected, so the
                    // next star tap calls DeteteCollHead.
                    if (!info.response.info.isColl.equals("0")) {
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
     * Shows one of the two web views and gives it a client. True selects the platform WebView and
     * applies the settings below; false selects the X5 view without them.
     */
    public void initWebView(boolean newwebview) {
        if (newwebview) {
            webview.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            WebSettings settings = webView.getSettings();

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d("tag", "url===" + url + "u==" + url.substring(0, Math.min(18, url.length())));
                    // A URL containing "@@@" is a lookup link. The text after the first marker, up
                    // to any second one, goes to postHead(String), and returning true consumes the
                    // navigation. Other URLs load normally. For example "x@@@term" sends "term".
                    if (url.contains("@@@")) {
                        String[] split = url.split("@@@");
                        postHead(split[1]);
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    return true;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    LogUtil.i("========onPageFinished=====url=====" + s);
                    super.onPageFinished(webView, s);
                    LogUtil.i("========superonPageFinished==========" );
                    // The loading dialog is also dismissed here, so it closes once the page has
                    // rendered even if the request callbacks already ran.
                    DialogUtil.dismissLoading();
                }
            });

            // File access, JavaScript, DOM storage and database storage are enabled for the page.
            // The wide viewport plus overview mode fit the page to the screen width, and zoom is
            // allowed with the built-in controls.
            settings.setAllowFileAccess(true);//设置可以访问文件
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setSupportZoom(true);// 支持缩放
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);// 开启页面自适应功能
            settings.setSupportMultipleWindows(false);//支持多窗口/false
            //设置此属性,可任意比例缩放。大视图模式
            settings.setLoadWithOverviewMode(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setGeolocationEnabled(true);//启用地理定位/true
        } else {
            webView.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            // The X5 branch mirrors the platform client: the same "@@@" interception and dismissal
            // on page finish, plus logging of each intercepted request URL.
            webview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                    Log.d("tag", "url===" + url);
                    if (url.contains("@@@")) {
                        String[] split = url.split("@@@");
                        postHead(split[1]);
                    } else {
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                    return true;
                }

                @Override
                public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                    Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                    return super.shouldInterceptRequest(webView, request);
                }

                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                    LogUtil.i("========onPageFinished==========url==" + s);
                    super.onPageFinished(webView, s);
                    LogUtil.i("========superonPageFinished==========" );
                    DialogUtil.dismissLoading();
                }
            });
        }
    }

    private String titlestr;
    /**
     * Adapters for related items, comments and labels. The comment adapter is rebuilt by
     * settingItem and reused for appends and deletions.
     */
    private InformationRecycleAdapter informationAdapterTop;
    private InformationCommentListAdapter informationCommentListAdapter;
    private InformationLableAdapter informationLableAdapter;

    /**
     * One-based number of the last comment page shown. Each response overwrites it with the
     * server's currentPage, and load-more asks for currentpage + 1.
     */
    private int currentpage = 1;

    /**
     * Reports one read of this item. The response is parsed, but nothing on screen changes
     * whatever its code.
     */
    public void SaveHead() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("consultationId", id);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/consultation/saveConsultationReadNum.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo info = gson.fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                }
            }
        });
    }

    /**
     * Likes the item for the current user. On code "0" it sets isLike to "1" for the usage record,
     * switches the video-mode like icon, and shows the detail response's count plus one.
     */
    public void FadHead() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("consultationId", id);
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/consultation/consultationFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo info = gson.fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    isLike = "1";
                    TextDrawableUtil.settingTextDrawableTwo(context, tvZanLive, getResources().getDrawable(R.mipmap.zan2_shipin_), 2);
                    // zanNum must already hold the detail response's count as a decimal string; it
                    // is set only in the detail callback.
                    tvZan.setText((Integer.valueOf(zanNum) + 1) + "人赞过");
                }
            }
        });
    }

    /**
     * Adds the item to the user's collection. On success it sets isColl so the next star tap calls
     * DeteteCollHead, sets isCollection to "1" for the usage record and shows the filled star.
     */
    public void CollHead() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("consultationId", id);
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/consultation/saveConsultationColl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo info = gson.fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    isCollection = "1";
                    isColl = true;
                    ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc2_tabbar_));
                }
            }
        });
    }

    /**
     * Sends the popup text as a complaint against this item with type "1". Success only shows a
     * toast and leaves etContent untouched.
     */
    public void ComplaintConsulta() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("contentId", id);
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("content", etContent.getText().toString());
        paramsMap.put("type", "1");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/consultation/complaintConsultation.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo info = gson.fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context, "投诉成功");
                }
            }
        });
    }

    /**
     * Posts the popup text as a comment. On success it sets isComment to "1", clears the input,
     * and reloads page one of the comments in replace mode so the new comment appears.
     */
    public void SaveComment() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("consultationId", id);
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("content", etContent.getText().toString());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/consultation/saveComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo info = gson.fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    isComment = "1";
                    ToastUtil.showTest(context, "评论成功");
                    etContent.setText("");
                    postCommentList(false, 1);
                }
            }
        });
    }

    /**
     * Removes the item from the collection and on success restores the empty star. isCollection
     * keeps whatever value it had.
     */
    public void DeteteCollHead() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("consultationId", id);
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/consultation/deleteConsultationColl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo info = gson.fromJson(response, InformationInfo.class);
                if (info.code.equals("0")) {
                    isColl = false;
                    ivShouCang.setImageDrawable(getResources().getDrawable(R.mipmap.sc1_tabbar));
                }
            }
        });
    }


    /**
     * Reloads comments in replace mode at currentpage. That is 1 on the first load, but after
     * load-more it is the last page fetched rather than the first.
     */
    private void settingContent() {
        postCommentList(false, currentpage);
    }

    /**
     * Fetches one page of ten comments. With isLoading true, the page is appended to itemInfos and
     * the existing adapter is refreshed. With false, the list is replaced, the count badge is
     * updated when non-empty and not "0", and settingItem rebuilds the adapter. hasNext is stored
     * for onScrollToEnd, and when it is false load-more is shut off.
     */
    public void postCommentList(final boolean isLoading, int page) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("consultationId", id);
        paramsMap.put("pageNum", page + "");
        paramsMap.put("pageSize", "10");
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String st = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(st);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/consultation/consultationComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Both loading indicators are stopped before parsing, so they end even when the
                // code is not "0".
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                InformationInfo info = gson.fromJson(response.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        if (isLoading) {
                            // Appending assumes informationCommentListAdapter already exists from
                            // an earlier replace-mode load.
                            currentpage = info.response.currentPage;
                            itemInfos.addAll(info.response.list);
                            informationCommentListAdapter.refresh(itemInfos);
                        } else {
                            currentpage = info.response.currentPage;
                            itemInfos = info.response.list;
                            if (!TextUtils.isEmpty(info.response.count)) {
                                if (!info.response.count.equals("0")) {
                                    tvComentNum.setText(info.response.count);
                                    tvComentNum.setVisibility(View.VISIBLE);
                                }
                            }
                            settingItem(itemInfos);
                        }
                        // Once hasNext is false, load-more stays disabled; nothing in this class
                        // turns it back on.
                        hasNext = info.response.hasNext;
                        if (!info.response.hasNext) {
                            if (xrecyclerview != null) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }
                        }

                    }
                }
            }
        });
    }


    /**
     * itemInfos backs the comment adapter, and positions passed to onViewClick index into it.
     * lableList and wonderfulList hold the labels and related items from the detail response.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private List<TopicInfo.ListInfo> lableList = new ArrayList<>();
    private List<TopicInfo.ListInfo> wonderfulList = new ArrayList<>();

    /**
     * Audio URL from the detail response. It is set before initPlay reads it.
     */
    private String audioUrl = "";
    private MediaController mMediaController;
    /**
     * isColl means the item is collected; isTouSu means tv_send files a complaint rather than a
     * comment; isTrue means the MediaPlayer has prepared; isStart means the user asked for audio,
     * so the handler tick starts it; isMax means the video is in full-screen layout.
     */
    private boolean isColl = false;
    private boolean isTouSu = true;
    private boolean isTrue = false;
    private boolean isStart = false;
    private boolean isMax = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Pauses video and closes the controller window only when a media controller exists, that is
     * for video items. The time since the last onResume is then added to utime.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaController != null) {
            mMediaController.getWindow().dismiss();
            mVideoView.pause();
        }
        if (mPlayer != null) {
        }
        utime += System.currentTimeMillis() - bStartTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentpage = 1;
        // Unbinds only when all three conditions hold. onItemClick sets isBound to true, which
        // skips this step.
        if (mConn != null && mService != null && !isBound) {
            unbindService(mConn);
        }
        // Releasing the player and dropping pending handler messages keeps the once-a-second
        // progress tick from touching a released player.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mHandler.removeCallbacksAndMessages(null);
            mPlayer = null;
        }
        // Both web views are bound, and both are destroyed whichever one was visible.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
        }
        mVideoView.stopPlayback();
        long currentTimeMillis = System.currentTimeMillis();
        // Only visits with more than 10,000 ms of visible time are recorded. For example, a 12 s
        // stretch between onResume and onPause gives utime 12000 and writes a record, while 8 s
        // writes nothing.
        if (utime > 1000 * 10) {//资讯在线阅读要大于10秒
            BuriedPointInfo pointinfo = null;
            // Records accumulate in one JSON object stored under "buriedpointinfo". An existing
            // object is parsed and extended; otherwise a new one is started with this visit's
            // bStartTime as its startTime.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                pointinfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                pointinfo = new BuriedPointInfo();
                pointinfo.startTime = bStartTime + "";
            }
            // Each record carries the visit start, the summed visible time, the end time, the
            // entry path and the four action flags. "1" means the action succeeded (for sharing,
            // that it was started) and "2" means it did not happen.
            BuriedPointInfo.ResponseInfoBean responsebean = new BuriedPointInfo.ResponseInfoBean();
            responsebean.consultationId = id;
            responsebean.userId = MyApplication.spUtil.get("account");
            responsebean.startTime = tStartTime + "";
            responsebean.useTime = utime + "";
            responsebean.endTime = currentTimeMillis + "";
            responsebean.goIntoTyp = MyApplication.getIntance().studyPath;
            responsebean.isComment = isComment;
            responsebean.isShare = isShare;
            responsebean.isCollection = isCollection;
            responsebean.isPraise = isLike;
            pointinfo.communityJson.add(responsebean);
            LogUtil.i("communityjson.size===" + pointinfo.communityJson.size());
            String json = new Gson().toJson(pointinfo);
            MyApplication.spUtil.put("buriedpointinfo", json);
        }
    }

    /**
     * bStartTime is the start of the current visible stretch, tStartTime the start of the visit,
     * and utime the summed milliseconds between onResume and onPause.
     */
    private long bStartTime = 0;
    private long tStartTime = 0;
    private long utime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting the stretch here keeps time spent in the background out of utime.
        bStartTime = System.currentTimeMillis();
    }

    /**
     * Resets to page one and reloads in replace mode. Pull-to-refresh itself is turned off in
     * initView.
     */
    @Override
    public void onRefresh() {
        currentpage = 1;
        postCommentList(false, currentpage);
    }

    /**
     * Requests the page after the last one received and appends it.
     */
    @Override
    public void onLoadMore() {
        postCommentList(true, currentpage + 1);
    }

    private void settingRecycle() {
        if (informationAdapterTop != null) {
            informationAdapterTop.setOnItemClickListener(this);
        }
    }

    /**
     * 赋值
     */
    private void settingItem(final List<TopicInfo.ListInfo> topicInfo) {
        // An empty page returns here and leaves the current adapter and views as they were.
        if (topicInfo.size() == 0) {
            return;
        }
        if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            llNorthingBg.setVisibility(View.GONE);
            // A fresh adapter is built on every non-empty replace-mode load, so load-more and
            // delete work on the adapter of the list on screen.
            informationCommentListAdapter = new InformationCommentListAdapter(context, "");
            xrecyclerview.setAdapter(informationCommentListAdapter);
            informationCommentListAdapter.setDatas(topicInfo);
            informationCommentListAdapter.setOnItemClickListener(this);
            informationCommentListAdapter.setOnItemViewClickListener(this);
        } else {
            // If the list view is null, it is looked up again and the comments are reloaded.
            // Exceptions are only logged.
            try {
                initXrecycleView();
                settingContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initXrecycleView() {
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
    }

    /**
     * Like count string from the detail response, used by FadHead.
     */
    private String zanNum;

    /**
     * Routes actions on a comment row. Action 1 sends a like when isFab is "1" and removes the
     * like otherwise; action 2 asks for confirmation before deleting; any other value opens the
     * comment detail screen. positon indexes itemInfos, so it must match the adapter's current
     * list.
     */
    @Override
    public void onViewClick(final int positon, int action) {
        if (action == 1) {
            if (itemInfos.get(positon).isFab.equals("1")) {
                CommentZan(itemInfos.get(positon).id);
            } else {
                CommentDeleteZan(itemInfos.get(positon).id);
            }
        } else if (action == 2) {
            new AlertDialog.Builder(InformationDetailsActivity2.this).setTitle("提示").setMessage("确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    CommentDelete(itemInfos.get(positon).id, positon);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            }).create().show();
        } else {
            HotCommentDetailAtivity.startIntent(context, itemInfos.get(positon).id, itemInfos.get(positon));
        }
    }

    /**
     * Deletes one comment by id. On success, the row at positon is removed from itemInfos and the
     * adapter is redrawn without another request. A response that is not valid JSON is logged and
     * ignored.
     */
    public void CommentDelete(String id, final int positon) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("commentId", id);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/consultation/deleteComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo info = gson.fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        // The index was captured when the row was clicked. The removal assumes
                        // itemInfos has not been reloaded in between.
                        itemInfos.remove(positon);
                        informationCommentListAdapter.notifyDataSetChanged();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Likes one comment, then reloads the list through settingContent so the new like state comes
     * from the server.
     */
    public void CommentZan(String id) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("commentId", id);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/consultation/commentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo info = gson.fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        settingContent();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes the current user's like from one comment, then reloads the list the same way.
     */
    public void CommentDeleteZan(String id) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("commentId", id);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/consultation/deleteCommentFab.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                try {
                    TopicInfo info = gson.fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        settingContent();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up a term taken from an "@@@" link in the page. On code "0" it reloads the visible web
     * view and opens the description screen with the returned data id, title and type, with
     * sharing disabled. Concatenating with "" sends the text "null" when name is null.
     */
    public void postHead(String name) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("name", "" + name);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo info = gson.fromJson(response.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    if (Build.VERSION.SDK_INT > 19) {
                        webView.reload();
                    } else {
                        webview.reload();
                    }
                    newstartIntent(context, false, info.response.dataId, info.response.title, info.response.type);
                }
            }
        });
    }

    /**
     * Chooses DesActivity_ on SDK above 19 and DesActivity otherwise. It passes the data through
     * the DES_* keys plus isStudy "true" and starts the screen from context, which must be an
     * Activity because of the cast.
     */
    public void newstartIntent(Context context, boolean canShare, String dataId, String name, String desType) {
        Intent intent;
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "true");
        ((Activity) context).startActivity(intent);
    }

    public void updatePlayText() {
    }



    /**
     * Turns milliseconds into minutes:seconds, padding seconds to two digits; minutes are neither
     * padded nor capped. For example 65,000 ms gives 65 s, so "1:05", and 600,000 ms gives
     * "10:00". Fractions of a second are dropped by the integer division.
     */
    public static String formatTime(int time) {
        time /= 1000;
        int minute = time / 60;
        int second = time % 60;
        String times;
        if (second < 10) {
            times = minute + ":0" + second;
        } else {
            times = minute + ":" + second;
        }
        return times;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returning result code 4 reloads the comments in replace mode at currentpage.
        if (requestCode == 1 && resultCode == 4) {
            settingContent();
        }
    }

    /**
     * Stores the connected binder as IMusicService in mService, which onDestroy checks before
     * unbinding.
     */
    class bindServiceConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = (IMusicService) service;
            updatePlayText();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Tapping a related item sets isBound and clears isStart so the handler tick will not restart
     * the audio, then pauses any audio that is playing.
     */
    @Override
    public void onItemClick(int position) {
        isBound = true;
        isStart = false;
        if (mPlayer != null) {
            setPause();
        }

    }

    private boolean isBound = false;

    /**
     * onPreExecute swaps the static playlist for a new empty list, and onPostExecute logs it.
     */
    class musicAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mList = new ArrayList<String>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            LogUtil.i(mList.toString());
        }
    }

    /**
     * mConn and mService belong to the music-service binding. mPlayer is the audio player created
     * by initPlay and released by stop or onDestroy.
     */
    private bindServiceConn mConn;
    private IMusicService mService;
    private MediaPlayer mPlayer;


    /**
     * Runs once the prepare started in initPlay finishes. isTrue lets the handler start playback,
     * and the duration in milliseconds sets both the total-time label and the seek bar range, so
     * bar values map directly to player positions.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        isTrue = true;
        int duration = mPlayer.getDuration();
        tvTime24.setText(formatTime(duration));
        seekBar.setMax(duration);
    }

    /**
     * Only user drags seek. The handler's setProgress calls also fire onProgressChanged, but with
     * fromUser false, so they never move the player.
     */
    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPlayer != null) {
                    if (fromUser) {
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

    private static void updateProgress() {

    }

    /**
     * Creates the MediaPlayer for audioUrl and prepares it without blocking; onPrepared reports
     * when it is ready. The play button either pauses, or sets isStart, shows a spinning loading
     * icon, and schedules the first handler tick one second later, which starts playback once
     * preparation is done.
     */
    public void initPlay() {
        mPlayer = new MediaPlayer();
        try {
            // An IOException from setDataSource is only logged. The player object stays assigned,
            // so later taps still reach it.
            mPlayer.setDataSource(audioUrl);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();
                        } else {
                            isStart = true;
                            // The rotation runs at a steady 3,600,000 degrees per 20,000,000 ms,
                            // which is 180 degrees per second. It repeats without end until the
                            // handler clears it.
                            RotateAnimation ra = new RotateAnimation(0, 3600000, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                            ra.setDuration(20000000);
                            ra.setInterpolator(new LinearInterpolator());//设置匀速转
                            ra.setRepeatCount(RotateAnimation.INFINITE);
                            ra.setRepeatMode(RotateAnimation.RESTART);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(ra);

                            // The one-second delay gives prepareAsync time. If the player is still
                            // not ready, the tick shows the play icon and tries again each second.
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
     * Pauses only a playing player and restores the play icon. Callers clear isStart first so the
     * next tick does not start it again.
     */
    public void setPause() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
            }
        }
    }

    /**
     * Stops and releases the player and drops the reference, so the handler tick and the click
     * handler see null and do nothing.
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

    }


    /**
     * Inflates the shared popup once. The same view serves as the report menu, the complaint input
     * and the comment input, with llAdd and llTouSu toggled by the caller.
     */
    private void initAddView() {
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_add, null);
        addFriend = (TextView) AddView.findViewById(R.id.pop_addfriend);

        llTouSu = (LinearLayout) AddView.findViewById(R.id.ll_tousu);
        llAdd = (LinearLayout) AddView.findViewById(R.id.ll_add);
        tvDiss = (TextView) AddView.findViewById(R.id.tv_diss);
        tvSend = (TextView) AddView.findViewById(R.id.tv_send);
        etContent = (EditText) AddView.findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once any text is entered, the report entry is hidden and the send button turns
                // red. Clearing the text does not undo this here.
                if (!TextUtils.isEmpty(s.toString())) {
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        addFriend.setText("举报投诉");
        TextDrawableUtil.settingTextDrawable(context, addFriend, R.mipmap.nubao_shequ, 1);
        addGroup = (TextView) AddView.findViewById(R.id.pop_addgroup);
        addGroup.setVisibility(View.GONE);
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        // Picking the report entry switches the popup to complaint input, so tv_send will call
        // ComplaintConsulta.
        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTouSu = true;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Action flags for the usage record. Each starts as "2" and is set to "1" by the matching
     * success callback or, for sharing, when the share flow starts.
     */
    private String isComment = "2";
    private String isLike = "2";
    private String isShare = "2";
    private String isCollection = "2";

    /**
     * Turns each byte into two uppercase hex digits, high nibble first. Masking with 0xFF keeps
     * negative bytes in 0–255 so they index the table; byte -1 gives "FF". For example {0x0A,
     * 0x3C} gives "0A3C".
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Codes -2, -5 and any unlisted code show a toast and close the screen. Code -4 shows a toast
     * but keeps the screen open, and -3 only logs and returns false, also leaving it open.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -2:
                    ToastUtil.showTest(InformationDetailsActivity2.this.context, "failed to open player !");
                    break;
                case -5:
                    ToastUtil.showTest(InformationDetailsActivity2.this.context, "failed to cache url !");
                    break;
                case -4:
                    ToastUtil.showTest(InformationDetailsActivity2.this.context, "failed to seek !");
                    return true;
                case -3:
                    Log.e(TAG, "IO Error!");
                    return false;
                default:
                    ToastUtil.showTest(InformationDetailsActivity2.this.context, "unknown error !");
                    break;
            }
            finish();
            return true;
        }
    };

    /**
     * When a clip ends, the overlay returns with the play icon so a tap restarts it, and the
     * controller's progress is refreshed unless the stream is live.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");
            mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
            mCoverView.setVisibility(View.VISIBLE);
            if (!mIsLiveStreaming) {
                mMediaController.refreshProgress();
            }
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int precent) {
            Log.i(TAG, "onBufferingUpdate: " + precent);
        }
    };

    private String TAG = "tag";
    /**
     * For frames with format 2 whose bytes 19 to 22 match a fixed hex string, bytes 23 to 30 are
     * read as a big-endian hex number and logged as a timestamp.
     */
    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + ts);

            if (format == 2 && bytesToHex(Arrays.copyOfRange(data, 19, 23)).equals("74733634")) {
                Log.i(TAG, " timestamp: " + Long.valueOf(bytesToHex(Arrays.copyOfRange(data, 23, 31)), 16));
            }
        }
    };

    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts) {
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " + channels + ", " + datawidth + ", " + ts);
        }
    };

    /**
     * Passed to MediaController as false, so playback is treated as non-live and completion
     * refreshes the progress.
     */
    private boolean mIsLiveStreaming = false;
    private String videoUrl = "http://gslb.miaopai.com/stream/ed5HCfnhovu3tyIQAiv60Q__.mp4";

    /**
     * Each speed button passes a fixed value to setPlaySpeed for normal, faster or slower
     * playback.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(65538);
        }
    };

    /**
     * On prepare the overlay is shown, then hidden TIME milliseconds later (5,000 ms) when
     * handler1 runs runnable.
     */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            mCoverView.setVisibility(View.VISIBLE);
            handler1.postDelayed(runnable, TIME);
        }
    };
    private Handler handler1 = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mCoverView.setVisibility(View.GONE);
        }
    };
    private int TIME = 5000;

    /**
     * Toggles between the inline and full-screen video layout, telling the controller of each
     * change. Inline restores the bottom bar and sets the frame height to 200 dp; full screen
     * hides the bottom bar and uses ScreenUtil's screen height.
     */
    public void onClickSwitchScreen(View v) {
        if (isMax) {
            isMax = false;
            llBtm.setVisibility(View.VISIBLE);
            mMediaController.setShowWindow(isMax, context);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            // 200 dp converted for this screen; for example 600 px at density 3.0.
            int screenHeight = dp2px(context, 200);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) framelayout.getLayoutParams();
            layoutParams.height = screenHeight;
            framelayout.setLayoutParams(layoutParams);


        } else {
            isMax = true;
            llBtm.setVisibility(View.GONE);
            mMediaController.setShowWindow(isMax, context);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) framelayout.getLayoutParams();
            layoutParams.height = ScreenUtil.getScreenHeight(context);
            framelayout.setLayoutParams(layoutParams);
        }

    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel. For example 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
     * stored as 28.
     */
    private int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Whether the last comment response reported more pages. onScrollToEnd checks it before
     * paging.
     */
    private boolean hasNext;

    @Override
    public void onScrollToStart() {
    }

    /**
     * When the outer scroll view reaches the bottom, this waits 200 ms, then loads the next
     * comment page if hasNext is set. Because the check runs after the delay, a reply that arrives
     * in between is taken into account.
     */
    @Override
    public void onScrollToEnd() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (hasNext) {
                    postCommentList(true, currentpage + 1);
                }
            }
        }, 200);
    }

            /**
             * MediaPlayer buffering callback required by the implemented interface; audio
             * buffering progress is not displayed.
             */
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            /**
             * Message 0 is a one-second tick for the audio strip. Once the player is prepared, it
             * starts playback if isStart is set, swaps the spinner for the playing icon, and
             * updates the seek bar and elapsed time; before then it shows the play icon. It
             * reschedules itself while mPlayer exists, so stop and onDestroy end it.
             */
            Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mPlayer != null) {
                        if (isTrue) {
                            if (isStart) {
                                mPlayer.start();
                                ivPlay.clearAnimation();
                                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                            }
                            // For example, a position of 75,400 ms sets the bar to 75400 and the
                            // label to "1:15".
                            int CurrentPosition = mPlayer.getCurrentPosition();
                            seekBar.setProgress(CurrentPosition);
                            String s = formatTime(CurrentPosition);
                            tvTime4.setText(s);
                        } else {
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                        }
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                default:
                    ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                    break;
            }

        }
    };
}
