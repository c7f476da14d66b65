package com.ellavik.neiquan.company.chatim.ui;

import android.view.View;

/**
 * Base of the chat screens whose layouts call back(View) from their back button.
 */
public class BaseActivity extends com.ellavik.neiquan.company.activity.BaseActivity {

    public void back(View view) {
        finish();
    }
}
