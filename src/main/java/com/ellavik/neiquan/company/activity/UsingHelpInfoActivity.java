/*
 * Shows one help-manual, FAQ or feedback detail screen, chosen by the "type" extra that
 * startIntent stores next to the detail id. For type "2", onCreate calls postHead, which posts the
 * account and id as JSON and, when the reply code is "0", fills the title and text views and wires
 * up the video player with its listeners and media controller. Any other non-empty type goes
 * through settingContent instead, which configures the WebView and loads the matching server page
 * for the id. The player callbacks share mCoverView and handler1: preparing shows the cover and
 * schedules runnable to hide it after TIME ms, completion shows it again, and onDestroy cancels
 * that runnable and stops the web view and player.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.util.LogUtil;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.PixelUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.MediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UsingHelpInfoActivity extends BaseActivity {

    /**
     * Each BindView field is filled by ButterKnife.bind in onCreate, so none of them may be used
     * before that call.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rl_video)
    LinearLayout rlVideo;
    @BindView(R.id.VideoView)
    PLVideoView mVideoView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.LoadingView)
    View loadingView;
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.CoverView)
    ImageView mCoverView;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private String TAG = "UsingHelpInfoActivity";
    private static final String TYPE = "type";
    private String type;
    private static final String NAME = "name";
    private String html;
    private Context context = this;
    /**
     * Tracks whether onClickSwitchScreen last expanded the player frame to full screen height
     * (true) or restored it to 200 dp (false).
     */
    private boolean isMax = false;
    private MediaController mMediaController;
    /**
     * Passed to the MediaController and checked in onCompletion; it starts false and nothing here
     * changes it.
     */
    private boolean mIsLiveStreaming = false;
    private Handler handler1 = new Handler();
    /**
     * Delay in milliseconds before runnable hides the cover once the video is prepared.
     */
    private int TIME=5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_help_info);
        // Binding must come before initView and the type branches below, because they touch title,
        // webview and the player views.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra(TYPE);
        initView();
        // A missing or empty type starts neither the request nor a page load, leaving only the
        // bare layout.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("2")) {//常见问题获取详情接口
                postHead();
            } else if (type.equals("feedback")) {//我的象限 反馈历史 详情
                title.setText("反馈详情");
                settingContent();
            } else {//帮助手册
                settingContent();
            }
        }
    }

    /**
     * Fetches one FAQ entry and, on success, turns the screen into a video view with title and
     * text; the reply arrives in a Volley callback after this method returns.
     */
    public void postHead() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", getIntent().getStringExtra(NAME));
        // The map goes through Gson to a string and back into a JSONObject because postJsonLis
        // takes a JSONObject; if parsing fails the exception is only printed and myJsonObject
        // keeps whatever it held before.
        String gson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example/telephone-operator/help/queryQaInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo topicInfo = new Gson().fromJson(response.toString(), TopicInfo.class);
                // Any other code leaves every view as it was, with no message to the user.
                if (topicInfo.code.equals("0")) {
                    rlVideo.setVisibility(View.VISIBLE);
                    tvContent.setText(topicInfo.response.content);
                    tvTitle.setText(topicInfo.response.title);
                    webview.setVisibility(View.GONE);
                    // The indicator, cover, listeners, path and controller are all set here, but
                    // nothing in this method starts playback; the first start comes from tapping
                    // the cover in onClick.
                    mVideoView.setBufferingIndicator(loadingView);
                    mVideoView.setCoverView(imageView);
                    mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
                    mVideoView.setOnCompletionListener(mOnCompletionListener);
                    mVideoView.setOnErrorListener(mOnErrorListener);
                    mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
                    mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
                    mVideoView.setVideoPath(topicInfo.response.videoUrl);
                    // Reads a "loop" boolean extra, defaulting to false; startIntent never sets
                    // it.
                    mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));
                    mMediaController = new MediaController(context, false, mIsLiveStreaming);
                    mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
                    mVideoView.setMediaController(mMediaController);
                    mVideoView.setOnPreparedListener(mOnPreparedListener);
                }
            }
        });
    }

    /**
     * Configures the WebView and loads the detail page for the current type and id, with the
     * stored account and token as query parameters.
     */
    private void settingContent() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Math.min keeps substring in range, so a 10-character URL logs all 10 characters
                // instead of throwing.
                Log.d("tag", "url===" + url + "u==" + url.substring(0, Math.min(18, url.length())));
                // Returning true for URLs containing "@@@" stops the WebView from navigating to
                // them; all other URLs get the default handling.
                if (url.contains("@@@")) {
                    String[] arr = url.split("@@@");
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
                // The regex masks the token value before logging, so "token=abc&x=1" is written as
                // "token=***&x=1".
                LogUtil.i("========onPageFinished=====url=====" + String.valueOf(url).replaceAll("token=[^&]*", "token=***"));
                super.onPageFinished(view, url);
                LogUtil.i("========superonPageFinished==========");
                // Dismisses DialogUtil's loading dialog once the page has finished loading.
                DialogUtil.dismissLoading();
            }
        });
        WebSettings ws = webview.getSettings();
        ws.setAllowFileAccess(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setSupportZoom(true);    //支持缩放
        ws.setBuiltInZoomControls(true);  //启用内置缩放装置
        ws.setUseWideViewPort(true); //将图片调整到适合webview的大小
        ws.setSupportMultipleWindows(false);     //多窗口
        ws.setLoadWithOverviewMode(true);   //缩放至屏幕的大小
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        // JavaScript, DOM storage and database support are switched on for whatever page is loaded
        // below.
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);   //启用地理定位
        // Picks the endpoint by type; for example type "feedback" with id "42" loads the
        // feedback-info page with id=42, account and token appended.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("2")) {
                html = "http://app.example/telephone-operator/help/queryQaInfo.do?id=" + getIntent().getStringExtra(NAME) + "&account=" + MyApplication.spUtil.get("account") + "&token=" + MyApplication.spUtil.get("token");
            } else if (type.equals("feedback")) {//我的象限 反馈历史 详情
                html = "http://app.example/telephone-operator/help/useFeedbackInfo.do?id=" + getIntent().getStringExtra(NAME) + "&account=" + MyApplication.spUtil.get("account") + "&token=" + MyApplication.spUtil.get("token");
            } else {
                html = "http://app.example/telephone-operator/help/useHelpInfo.do?id=" + getIntent().getStringExtra(NAME) + "&account=" + MyApplication.spUtil.get("account") + "&token=" + MyApplication.spUtil.get("token");
            }
        }
        LogUtil.i("html===" + String.valueOf(html).replaceAll("token=[^&]*", "token=***"));
        webview.loadUrl(html);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * The cover-hiding runnable is removed so it cannot run after the activity is gone, and
     * stopPlayback runs even when postHead never configured the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
        }
        handler1.removeCallbacks(runnable);
        mVideoView.stopPlayback();
    }

    @OnClick({R.id.title_back, R.id.CoverView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.CoverView:
                // The icon set after each tap matches the player state: the play icon after
                // pausing, the stop icon after starting.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
                } else {
                    mVideoView.start();
                    mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.stop_shipin));
                }
                break;
        }
    }

    /**
     * @param type 2：常见问题 feedback：我的象限 反馈历史 详情 其他：帮助手册
     * @param id   详情id
     */
    public static void startIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, UsingHelpInfoActivity.class);
        // TYPE and NAME are the same keys that onCreate, postHead and settingContent read back.
        intent.putExtra(TYPE, type);
        intent.putExtra(NAME, id);
        ((Activity) context).startActivity(intent);
    }

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            // Code -3 only logs and returns false; -4 shows a toast and returns true while keeping
            // the screen open; -2, -5 and every other code show a toast, then reach finish() and
            // close the activity.
            switch (errorCode) {
                case -3://IO错误
                    Log.e(TAG, "IO Error!");
                    return false;
                case -2://打开失败
                    ToastUtil.showTest(context, "failed to open player !");
                    break;
                case -4://seek失败
                    ToastUtil.showTest(context, "failed to seek !");
                    return true;
                case -5://缓存失败
                    ToastUtil.showTest(context, "failed to cache url !");
                    break;
                default:
                    ToastUtil.showTest(context, "unknown error !");
                    break;
            }
            finish();
            return true;
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");
            // Puts the play icon back and makes the cover visible again, so the next tap on it
            // restarts playback through onClick.
            mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
            mCoverView.setVisibility(View.VISIBLE);
            if (!mIsLiveStreaming) {
                mMediaController.refreshProgress();
            }
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            Log.i(TAG, "onBufferingUpdate: " + percent);
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + ts);
            // Only frames with format 2 are checked: 4 bytes at offset 19 are compared as hex with
            // a fixed marker, then the 8 bytes at offsets 23 to 30 are read as one big-endian
            // number by parsing their 16 hex digits in base 16.
            if (format == 2 && bytesToHex(Arrays.copyOfRange(data, 19, 23)).equals("74733634")) {
                long unixTime = Long.valueOf(bytesToHex(Arrays.copyOfRange(data, 23, 31)), 16);
                Log.i(TAG, " timestamp: " + unixTime);
            }
        }
    };

    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channel, int format, long ts) {
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " + channel + ", " + format + ", " + ts);
        }
    };

    // 倍速：高16位为分子，低16位为分母
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // Per the packing above, 0x10001 is 1/1, the normal speed.
            mVideoView.setPlaySpeed(0x10001);
        }

        @Override
        public void onClickFaster() {
            // 0x20001 is 2 over 1, twice the normal speed.
            mVideoView.setPlaySpeed(0x20001);
        }

        @Override
        public void onClickSlower() {
            // 0x10002 is 1 over 2, half the normal speed.
            mVideoView.setPlaySpeed(0x10002);
        }
    };

    /*
	 * 预加载
	 */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            // The cover is shown as soon as the video is ready, then hidden TIME ms later by
            // runnable.
            mCoverView.setVisibility(View.VISIBLE);
            handler1.postDelayed(runnable,TIME);
        }
    };
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            mCoverView.setVisibility(View.GONE);
        }
    };



    /**
     * Turns each byte into two uppercase hex digits, high nibble first; for example bytes {0x0A,
     * -1} give "0AFF".
     */
    private String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF drops sign extension, so byte -1 becomes 255 and v >>> 4 stays
            // within 0..15 as an index into hexArray.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * Toggles the player frame between 200 dp and the full screen height and tells the
     * MediaController the new state; mMediaController exists only after postHead succeeded.
     */
    public void onClickSwitchScreen(View v) {
        if (isMax) {
            isMax = false;
            mMediaController.setShowWindow(isMax, context);
            // 获取屏幕尺寸

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            // Collapsing sets only the frame height, converted from 200 dp to pixels by PixelUtil;
            // the width stays as the layout set it.
            int height = PixelUtil.dp2px(context, 200);
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) framelayout.getLayoutParams();
            lps.height = height;
            framelayout.setLayoutParams(lps);
        } else {
            isMax = true;
            mMediaController.setShowWindow(isMax, context);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) framelayout.getLayoutParams();
            // Expanding uses ScreenUtil's screen height for the frame, again leaving the width to
            // the layout.
            lps.height = ScreenUtil.getScreenHeight(context);
            framelayout.setLayoutParams(lps);
        }
    }
}
