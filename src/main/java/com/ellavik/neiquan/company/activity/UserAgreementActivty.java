/*
 * Sets the layout, then initView titles the bar, makes the back button finish, and loads the
 * agreement address into the web view after passing it through MyApplication.rewrite.
 */
package com.ellavik.neiquan.company.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellavik.neiquan.company.Constant.NetURL;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;

/**
 * 用户协议: the agreement page the backend serves, shown in a web view.
 */
public class UserAgreementActivty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_user_agreement);
        // initView runs after setContentView because every view it looks up comes from the layout
        // set just before.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("用户协议");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((WebView) findViewById(R.id.webview)).loadUrl(MyApplication.rewrite(NetURL.USER_AGREEMENT));
    }
}
