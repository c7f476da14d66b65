package com.ellavik.neiquan.company.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. Subclasses set their layout in onCreate and then set up their views
 * in initView.
 */
public class BaseActivity extends AppCompatActivity {

    protected void initView() {
    }
}
