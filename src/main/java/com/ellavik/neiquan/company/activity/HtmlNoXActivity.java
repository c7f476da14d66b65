/*
 * Shows a web page in an embedded WebView, with a back button and a title taken from the launching
 * intent. onCreate reads the html and type extras. Then initView sets the title and settingContent
 * picks and loads the URL. Both depend on type, so it must be read first. The two startIntent
 * helpers fill the type, name and optional html extras this screen reads.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.LogUtil;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.utils.TbsLog;

/**
 * 	 h5页面
 */
public class HtmlNoXActivity extends BaseActivity{

    private String html;

    private Context context=this;

    @BindView(R.id.webview1)
    WebView webview;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;

    private String type;
    private static final String TYPE = "type";
    private static final String NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_noxhtml);
        ButterKnife.bind(this);
        html = getIntent().getStringExtra("html");
        type = getIntent().getStringExtra(TYPE);
        initView();

        settingContent();
    }

    private void settingContent() {
        String url;
        // URL choice, in order: type equal to yinsi loads the name extra as the address; otherwise
        // a non-empty html extra is loaded; otherwise a query URL is built from type, the current
        // millisecond time and the stored account. For example, startIntent(ctx, "2", "Help") with
        // no html takes the last branch and shows Help as the title.
        if (!TextUtils.isEmpty(type )&& type.equals("yinsi")) {
            url = getIntent().getStringExtra(NAME);
        } else if (!TextUtils.isEmpty(  html)) {
            url = html;
        } else {
            // The sj timestamp makes each built URL distinct between launches.
            url = "http://service.example:8088/telephone-operator/chain/queryInstructions.do?type=" + getIntent().getStringExtra("type") + "&sj=" + System.currentTimeMillis() + "&account=" + MyApplication.spUtil.get("account");
        }
        LogUtil.i("htmlhtmlh5  "+url);
        webview.getSettings().setLoadWithOverviewMode(true);
        // Only the time for loadUrl to return is measured. WebView loads the page asynchronously,
        // so this is not the page load time.
        long time = System.currentTimeMillis();
        webview.loadUrl(url);
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // The instance is created first because getInstance is called right after to sync cookies.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void initView() {
        super.initView();

        // With yinsi the name extra holds the address, so a fixed title is shown instead of it.
        if (!TextUtils.isEmpty(type) && type.equals("yinsi")) {
            title.setText("隐私政策");
        } else {
            title.setText(getIntent().getStringExtra(NAME));
        }
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * context must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    public static void startIntent(Context context, String type, String name) {
        Intent intent = new Intent(context, HtmlNoXActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(NAME, name );
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String type, String name, String html) {
        Intent intent = new Intent(context, HtmlNoXActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(NAME, name );
        intent.putExtra( "html", html);
        ((Activity) context).startActivity(intent);
    }

}
