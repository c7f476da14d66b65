/*
 * Shows a recording-check report, either as a web page in an X5 web view or as native score, list
 * and remark views, and plays the call audio linked to the report with a seek bar. onCreate reads
 * the intent extras, and initView then picks the mode. In share mode, a result of "1" fetches the
 * report data over the network and fills the native views, while any other non-empty result is
 * loaded as a URL. Otherwise the application-wide BaseInfo supplies either a URL or native
 * content, and the title button submits the remark. For a linked recording, a details request
 * supplies the audio URL and initPlay prepares the MediaPlayer; a one-second Handler loop then
 * starts playback and moves the seek bar once both preparation and the play tap have happened.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CustomerBackGroundAdapter;
import com.ellavik.neiquan.company.adapter.VerificationAndImprovementAdapter;
import com.ellavik.neiquan.company.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.util.AutoGridLayoutManager;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.utils.X5WebView;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TempletReportActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.xrecyclerview2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_znum)
    TextView tvZnum;
    private BaseInfo baseInfo;
    private CustomerBackGroundAdapter customerBackGroundAdapter;
    private List<UserFindInfo.DataProduct> verificationAndImprovementList;
    private List<UserFindInfo.DataProduct> customerBackground;
    private VerificationAndImprovementAdapter verificationAndImprovementAdapter;
    @BindView(R.id.notice)
    EditText notice;
    /**
     * Held as a field so the anonymous listeners and Volley callbacks below can pass the activity
     * wherever a Context is needed.
     */
    private Context context = this;
    @BindView(R.id.webview)
    X5WebView webview;
    /**
     * Raw REPORT_URL extra. In share mode, the value "1" means the report is fetched by
     * passListId, and any other non-empty value is a page URL; the share button reads it the same
     * way.
     */
    private String result;
    private String nickname;
    private static final String REPORT_URL = "report_url";
    private static final String REPORT_ID = "reportId";
    /**
     * URL that the no-argument settingContent loads; it is assigned just before each call to that
     * method.
     */
    private String html;
    @BindView(R.id.title_iv)
    ImageView ivShare;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.current)
    TextView tvCurrent;
    @BindView(R.id.total)
    TextView tvTotal;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.play)
    ImageView ivPlay;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuYIn;
    private MediaPlayer mPlayer;
    private String audioUrl;
    /**
     * Becomes true in onPrepared; until then the tick loop neither starts playback nor reads
     * positions from the player.
     */
    private boolean isTrue = false;
    private boolean isStart = false;
    /**
     * Sent as questionlogId when fetching the report and as the share data id; a non-empty value
     * also lets a successful submit call postSave.
     */
    private String passListId;
    /**
     * Mode from the intent. "share" shows the share icon, "un" and "tracer" choose which counter
     * and broadcast a submit updates, and any other value, null included, is handled as submit
     * mode in initView.
     */
    private String type;
    private String userid;
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_templetreport);
        passListId = getIntent().getStringExtra("passListId");
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        result = getIntent().getStringExtra(REPORT_URL);
        // initView reads baseInfo outside share mode, so it must be taken from the application
        // before that call.
        baseInfo = MyApplication.getIntance().baseInfo;

        // Views are bound before initView and setSeekBarListener, because both touch bound fields.
        ButterKnife.bind(this);
        // Registers the activity under its class name; a successful netKeep later removes this key
        // along with those of the earlier screens.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        setSeekBarListener();
    }

    private void settingContent() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false keeps every link inside this web view instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        WebSettings webSettings = webview.getSettings();
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。
        webSettings.setUseWideViewPort(true);//启用宽视口
        webSettings.setSupportMultipleWindows(false);//多窗口
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // The cache, database and geolocation directories are private to the app.
        String appCachePath = getDir("appcache", Context.MODE_PRIVATE).getPath();//应用程序在 Webkit 架中的这个路径下缓存文档数据
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());//加载地理位置信息
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);//设置WebView是否启用插件
        // Only the time to return from loadUrl is logged; the page itself loads asynchronously
        // after that call.
        long time = System.currentTimeMillis();
        webview.loadUrl(html);
        TbsLog.d("time-cost", "cost time: "
                + (System.currentTimeMillis() - time));

        // createInstance runs before getInstance so that the sync has a manager to act on.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

    }

    /**
     * Fills the native layout from a BaseInfo. type is compared with equals and would throw on
     * null, so both callers pass a literal ("creat" or "old").
     */
    private void settingContent(final BaseInfo baseInfo, final String type) {
        // The score gets the 分 suffix, so a totalNumber of 85 shows as 85分; the share title later
        // reuses this text.
        tvZnum.setText(baseInfo.totalNumber + "分");
        nickname = baseInfo.nickName;
        tvTitle.setText(baseInfo.getTitle());
        customerBackground = baseInfo.customerBackground;
        // The audio panel appears only when a recording id is linked; netDes then fetches that
        // recording's audio URL asynchronously.
        if (!TextUtils.isEmpty(baseInfo.getRelevanceRecordingId())) {
            llLuYIn.setVisibility(View.VISIBLE);
            netDes(baseInfo.getRelevanceRecordingId());
        } else {
            llLuYIn.setVisibility(View.GONE);
        }
        // Adapters are created only for non-empty lists, so a null or empty list leaves its
        // RecyclerView without an adapter.
        if (customerBackground != null && customerBackground.size() > 0) {
            customerBackGroundAdapter = new CustomerBackGroundAdapter(context);
            recyclerView.setAdapter(customerBackGroundAdapter);
            customerBackGroundAdapter.refresh(customerBackground);
        }
        verificationAndImprovementList = baseInfo.verificationAndImprovement;
        if (verificationAndImprovementList != null && verificationAndImprovementList.size() > 0) {
            verificationAndImprovementAdapter = new VerificationAndImprovementAdapter(context);
            recyclerView2.setAdapter(verificationAndImprovementAdapter);
            verificationAndImprovementAdapter.refresh(verificationAndImprovementList);
        }
        // A remark that is empty or only whitespace counts as missing; an existing remark is shown
        // read-only.
        if (!TextUtils.isEmpty(baseInfo.getRemark()) && !TextUtils.isEmpty(baseInfo.getRemark().trim())) {
            notice.setText(baseInfo.getRemark());
            notice.setVisibility(View.VISIBLE);
            notice.setEnabled(false);
        } else {
            notice.setVisibility(View.GONE);
        }

        // When the report's user differs from the logged-in account, the remark box is locked.
        if (!TextUtils.isEmpty(userid)) {
            if (!userid.equals(MyApplication.spUtil.get("account"))) {
                notice.setEnabled(false);
            }
        }
        // In create mode the box is shown even without a remark, so text can be typed for netKeep
        // to submit. It stays disabled if a remark already existed.
        if (type.equals("creat")) {
            notice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("录音核查报告");

        // Customer background items are laid out in two columns, and verification items in a
        // vertical list.
        AutoGridLayoutManager gridLayoutManager = new AutoGridLayoutManager(context, 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView.setLayoutManager(gridLayoutManager);

        if (!TextUtils.isEmpty(type) && type.equals("share")) {
            complete.setVisibility(View.GONE);
            ivShare.setVisibility(View.VISIBLE);
            ivShare.setImageDrawable(getResources().getDrawable(R.mipmap.share_luyinhecha));
            // "1" means the report content must be fetched; the native layout is shown first and
            // filled when netToReport returns.
            if (!TextUtils.isEmpty(result) && result.equals("1")) {
                webview.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                netToReport();
            } else if (!TextUtils.isEmpty(result)) {
                html = result;
                notice.setVisibility(View.GONE);
                llContent.setVisibility(View.GONE);
                settingContent();
                webview.setVisibility(View.VISIBLE);
            }
        } else {
            complete.setVisibility(View.VISIBLE);
            complete.setText("提交");
            // In submit mode, a URL on BaseInfo wins over the native layout; without one, the
            // native content is built in create mode.
            if (!TextUtils.isEmpty(baseInfo.getUrl())) {
                html = baseInfo.getUrl();
                llContent.setVisibility(View.GONE);
                settingContent();
                webview.setVisibility(View.VISIBLE);
            } else {
                webview.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                settingContent(baseInfo, "creat");
            }
        }

    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // The submit request is sent only when Util.isFastClick2 returns true, which gates
                // repeated taps.
                if (Util.isFastClick2())
                    netKeep();
                break;
            case R.id.title_iv:
                // In share mode, the share is first recorded on the server with the report id,
                // then a forward payload is built.
                if (!TextUtils.isEmpty(type) && type.equals("share")) {
                    postShare("好友", getIntent().getStringExtra(REPORT_ID));
                    Intent mIntent = new Intent(context, NewForwardMessageActivity.class);
                    DesInfo details = new DesInfo();
                    EaseUser user = new EaseUser("1");
                    // The title uses nickname, score and report title when both nickname and score
                    // text exist. Otherwise it falls back to the stored nickname with a fixed
                    // suffix.
                    if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(tvZnum.getText().toString()))
                        details.setTitle(nickname + "   " + tvZnum.getText().toString() + "\n" + tvTitle.getText().toString());
                    else {
                        details.setTitle(MyApplication.spUtil.get("nickname") + "分享的录音核查");
                    }
                    // A fetched report ("1") is referenced by passListId, and a web report by its
                    // URL.
                    if ("1".equals(result)) {
                        details.setDataId(passListId);
                    } else {
                        details.setUrl(result);
                    }
                    details.setName(getIntent().getStringExtra(REPORT_ID));
                    user.setDetails(details);
                    // The EaseUser and its details are serialized with Gson, and that JSON string
                    // is what ShareActivity receives.
                    String sharejson = new Gson().toJson(user, EaseUser.class);
                    mIntent.putExtra("forward_msg_id", sharejson);
                    ShareActivity.startIntent(context, sharejson);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // The web view is destroyed explicitly after the activity's own teardown.
            webview.destroy();
        }
        // stop releases the player and nulls it, which also ends the tick loop on its next
        // message.
        stop();
    }

    /**
     * Submits the remark for the report id and, on success, closes out the flow. It updates an
     * application counter, broadcasts by type, and saves progress when a passListId is present.
     */
    private void netKeep() {
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/question/updateGenerate.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                ToastUtil.showMust(context, "添加成功");

                // A plain string event tells EventBus subscribers that an analysis was added.
                EventBus.getDefault().post("add_analysis_after");
                // Removes the registry entries of the screens in this flow, including this
                // activity's own key registered in onCreate.
                MyApplication.delete(ChooseTapeActivity.class.getSimpleName());
                MyApplication.delete("SearchChooseTapeActivity");
                MyApplication.delete(TempletActivity.class.getSimpleName());
                MyApplication.delete(ProblemActivity.class.getSimpleName());
                MyApplication.delete(TempletNoStartActivity.class.getSimpleName());
                MyApplication.delete(RecordingProgressActivity.class.getSimpleName());
                MyApplication.delete(ProjectUtil.getClassName(context));
                if (!TextUtils.isEmpty(type) && type.equals("un")) {
                    MyApplication.getIntance().recordAnalysisNum++;

                    Intent intent = new Intent();
                    intent.setAction("ref_tracer_un");
                    intent.putExtra("id", "6");
                    sendBroadcast(intent);
                    if (!TextUtils.isEmpty(passListId)) {
                        postSave();
                    }
                } else {
                    if (!TextUtils.isEmpty(type) && type.equals("tracer")) {
                        // recordAnalysis is parsed with Integer.valueOf before being incremented
                        // by one.
                        MyApplication.getIntance().recordAnalysis = Integer.valueOf(MyApplication.getIntance().recordAnalysis) + 1;
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer");
                        intent.putExtra("id", "6");
                        sendBroadcast(intent);
                        if (!TextUtils.isEmpty(passListId)) {
                            postSave();
                        }
                    }
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("questionlogId  " + getIntent().getStringExtra(REPORT_ID) + "\t  remark  " + notice.getText().toString().trim());
                // The request carries the report id from the intent and the trimmed remark text.
                VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(REPORT_ID));
                return VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
            }
        });

    }

    /**
     * Saves a progress record with type "6" for the logged-in account, using ids held by the
     * application. unitId is added only for the "un" type.
     */
    public void postSave() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("passId", MyApplication.getIntance().passId);
        params.put("activeId", MyApplication.getIntance().activeId);
        params.put("type", "6");
        if (!TextUtils.isEmpty(type) && type.equals("un")) {
            params.put("unitId", MyApplication.getIntance().unitId);
        }
        params.put("classId", getIntent().getStringExtra(REPORT_ID));
        // The map becomes JSON text with Gson and is parsed back into a JSONObject, because
        // postJsonLis takes a JSONObject.
        String mReqStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(mReqStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/track/saveUserPassInfoByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                }
            }
        });

    }

    /**
     * Builds the intent extras read in onCreate. The context must be an Activity, or the cast
     * below throws ClassCastException.
     */
    public static void startIntent(Context context, String id, String result, String passListId, String type) {
        Intent intent = new Intent(context, TempletReportActivity.class);
        intent.putExtra(REPORT_ID, id);
        intent.putExtra(REPORT_URL, result);
        intent.putExtra("passListId", passListId);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Records a share on the server. options carries the report id and code the target label, such
     * as 好友 from the share button.
     */
    public void postShare(String code, String options) {
        // The loading dialog is shown here and dismissed in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("name", options);
        params.put("bigName", "1");
        params.put("address", code);
        String mReqStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(mReqStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                TopicInfo teamInfo = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (teamInfo.code.equals("0")) {
                }
            }
        });

    }

    /**
     * Fetches the report data for passListId and fills the native layout in "old" mode, so the
     * remark box is not forced visible.
     */
    private void netToReport() {
        DialogUtil.showLoading(context, false);
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/question/recordAnalysisInfo.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                LogUtil.i("baseInfo url " + baseInfo.getUrl());
                settingContent(baseInfo, "old");
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // userId is taken from the userid extra first, then the stored newUserId, then the
                // logged-in account.
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("userId", userid);
                } else {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("newUserId"))) {
                        VolleyUtil.PostValues.put("userId", MyApplication.spUtil.get("newUserId"));
                    } else {
                        VolleyUtil.PostValues.put("userId", MyApplication.spUtil.get("account"));
                    }
                }
                return VolleyUtil.PostValues.put("questionlogId", passListId);
            }
        });

    }

    private void netDes(final String relevanceRecordingId) {
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // The content field of the recording details is used as the audio URL for the
                // player.
                audioUrl = baseInfo.getDetails().getContent();
                initPlay();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", relevanceRecordingId);
            }
        });
    }

    /**
     * Turns milliseconds into minutes and zero-padded seconds. For example, 65000 gives 65 s,
     * which is "1:05", and 3725000 gives "62:05", since minutes are not capped.
     */
    public static String formatTime(int time) {
        if (time / 1000 % 60 < 10) {
            return time / 1000 / 60 + ":0" + time / 1000 % 60;
        } else {
            return time / 1000 / 60 + ":" + time / 1000 % 60;
        }
    }

    public void initPlay() {
        //setDataSource设置流媒体的路径，可以是本地文件路径，也可以是网络地址
        mPlayer = new MediaPlayer();
        try {
            // If the data source cannot be set, the catch below releases and nulls the player, so
            // the tap handler and tick loop do nothing.
            mPlayer.setDataSource(audioUrl);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isStart = false;
                    ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mPlayer.release();
            mPlayer = null;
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
                            // The spinner turns 3,600,000 degrees over 20,000,000 ms, that is 180
                            // degrees per second, while waiting. The tick that starts playback
                            // clears it.
                            RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 10000,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(20000 * 1000);
                            rotateAnimation.setInterpolator(new LinearInterpolator());
                            rotateAnimation.setRepeatCount(Animation.INFINITE);
                            rotateAnimation.setRepeatMode(Animation.RESTART);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(rotateAnimation);
                            // Starts the one-second tick loop that actually calls start once the
                            // player is prepared.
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
     * 暂停
     */
    public void setPause() {
        // Pausing only acts on a playing player; the caller clears isStart so the next tick does
        // not resume playback.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));

        }
    }

    public void stop() {
        if (mPlayer != null) {
            // The player is released and nulled, so later taps, ticks and onPause checks find no
            // player.
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing isStart along with pausing stops the next tick from restarting playback while
        // the activity is in the background.
        if (mPlayer != null && mPlayer.isPlaying()) {
            isStart = false;
            setPause();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so ticks can update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                if (isTrue) {
                    // isStart is set by the play tap and cleared by pause, onPause and completion. While it
                    // stays true, every tick calls start() again and resets the icon, so playback
                    // begins on the first tick after preparation finishes.
                    if (isStart) {
                        mPlayer.start();
                        ivPlay.clearAnimation();
                        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));

                    }
                    // The position is in milliseconds, matching the seek bar maximum set from the
                    // duration in onPrepared.
                    int currentPosition = mPlayer.getCurrentPosition();
                    seekBar.setProgress(currentPosition);
                    String time = formatTime(currentPosition);
                    tvCurrent.setText(time);
                }
                // The loop reschedules itself every second while a player exists; once mPlayer is
                // null, the chain ends.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Seek bar progress is in milliseconds, so a dragged value can go straight to seekTo.
     */
    public void setSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //进度改变后调用

                if (fromUser && mPlayer != null) {
                    // Only user drags seek; the progress changes the tick loop makes with
                    // setProgress are ignored.
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //拖动开始调用
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //拖动结束调用
            }
        });
    }

    /**
     * 播放界面seekbar
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Marks the player ready and sizes the seek bar to the duration. A 65000 ms clip shows a
        // total of "1:05" with a maximum of 65000.
        isTrue = true;
        int duration = mPlayer.getDuration();
        String total = formatTime(duration);
        tvTotal.setText(total);
        seekBar.setMax(duration);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }
}
