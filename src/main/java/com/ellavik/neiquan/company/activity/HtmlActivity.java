/*
 * Shows a web page in the app's X5 page view, under a title bar whose back button closes the
 * screen. The page is picked the way HtmlNoXActivity picks it: type "yinsi" loads the name extra
 * and shows the privacy title, a given html extra is loaded as it is, and otherwise the
 * instructions page for the type is built with the time and the stored account.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.utils.X5WebView;

/**
 * h5页面
 */
public class HtmlActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    private String type;
    private static final String TYPE = "type";
    private static final String NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_html);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra(TYPE);
        initView();
        settingContent();
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(type) && type.equals("yinsi")) {
            title.setText("隐私政策");
        } else {
            title.setText(getIntent().getStringExtra(NAME));
        }
    }

    private void settingContent() {
        String html = getIntent().getStringExtra("html");
        String url;
        if (!TextUtils.isEmpty(type) && type.equals("yinsi")) {
            url = getIntent().getStringExtra(NAME);
        } else if (!TextUtils.isEmpty(html)) {
            url = html;
        } else {
            url = "http://service.example:8088/telephone-operator/chain/queryInstructions.do?type=" + type + "&sj=" + System.currentTimeMillis() + "&account=" + MyApplication.spUtil.get("account");
        }
        LogUtil.i("htmlhtmlh5  " + url);
        webview.loadUrl(url);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context, String type, String name) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(NAME, name);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String type, String name, String html) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(NAME, name);
        intent.putExtra("html", html);
        ((Activity) context).startActivity(intent);
    }
}
