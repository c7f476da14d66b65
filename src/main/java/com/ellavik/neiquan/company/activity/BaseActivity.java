package com.ellavik.neiquan.company.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.util.ToastUtil;

import org.json.JSONObject;

/**
 * Base of the app's screens. Subclasses set their layout in onCreate and then set up their views
 * in initView; myJsonObject holds the body of their JSON posts. When the app was not started
 * through WelcomeActivity (its process was restarted on a later screen), protectApp runs.
 */
public class BaseActivity extends AppCompatActivity {
    public JSONObject myJsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.flag != 1) {
            protectApp();
        }
    }

    protected void initView() {
    }

    /** Shows a short message to the user. */
    protected void showToast(String msg) {
        ToastUtil.showMust(this, msg);
    }

    /** Called when the app's start state is missing; screens that need it start over. */
    protected void protectApp() {
    }
}
