/*
 * Signs a user in from two text fields. onClick trims the inputs and hands them to login, which
 * checks them, shows a loading dialog and posts them as form values. The reply is parsed first as
 * LoginBean; when that fails the success test, it is parsed again as ResponseInfo to find an error
 * text. saveUser writes the session to MyApplication.spUtil before MainActivity opens, so the next
 * screen can already read it.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.Constant.NetURL;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.LoginBean;
import com.ellavik.neiquan.company.info.ResponseInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.Map;

/**
 * 登录: posts account and password to NetURL.LOGIN. On code "0" it stores the user, identity and
 * team number from the LoginBean reply in MyApplication.spUtil, opens MainActivity and closes.
 * Any other code shows the server's message.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private EditText etAccount;
    private EditText etPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_login);
        // Registers this screen in MyApplication under its class name, as MainActivity does too.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        etAccount = findViewById(R.id.et_account);
        etPsw = findViewById(R.id.et_psw);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Whitespace around the typed account and password is trimmed before validation
                // and sending.
                login(etAccount.getText().toString().trim(), etPsw.getText().toString().trim());
                break;
            case R.id.tv_forget:
                ForgetPswActivity.startIntent(context);
                break;
        }
    }

    private void login(final String account, final String psw) {
        // Nothing is sent when ValidatorUtil.isEmptyMore reports the inputs as empty; the user
        // only sees the toast.
        if (ValidatorUtil.isEmptyMore(account, psw)) {
            ToastUtil.showMust(context, "请输入账号和密码");
            return;
        }
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, NetURL.LOGIN, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // Dismissed first, so the dialog closes on every path through this listener,
                // including the parse error.
                DialogUtil.dismissLoading();
                try {
                    LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
                    // All four checks must pass before saveUser, which reads response.user fields
                    // without further null tests.
                    if (loginBean != null && "0".equals(loginBean.code) && loginBean.response != null
                            && loginBean.response.user != null) {
                        saveUser(account, loginBean.response);
                        MainActivity.startIntent(context);
                        finish();
                    } else {
                        // A failed login is parsed a second time to read its message; "登录失败" is
                        // shown when that parse gives null or an empty message.
                        ResponseInfo info = new Gson().fromJson(result, ResponseInfo.class);
                        ToastUtil.showMust(context, info == null || TextUtils.isEmpty(info.getErrorMessage())
                                ? "登录失败" : info.getErrorMessage());
                    }
                } catch (JsonSyntaxException e) {
                    // Reached when the reply is not JSON that fits LoginBean or ResponseInfo.
                    ToastUtil.showMust(context, "数据格式错误");
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The values are put into VolleyUtil.PostValues, and the map returned by the
                // second put is what Volley sends as the form body.
                VolleyUtil.PostValues.put("account", account);
                return VolleyUtil.PostValues.put("password", psw);
            }
        });
    }

    /**
     * Stores what the other screens read from spUtil. The user and the shop share one Info type and
     * each may hold only part of it, so the company fields fall back to the shop's.
     */
    private void saveUser(String account, LoginBean.ResponseInfoBean response) {
        LoginBean.Info user = response.user;
        LoginBean.Info shop = response.shopInfo != null ? response.shopInfo : new LoginBean.Info();
        // Falls back to the typed account when the server sends none, so later requests that read
        // "account" as userId still have a value.
        MyApplication.spUtil.put("account", TextUtils.isEmpty(user.account) ? account : user.account);
        MyApplication.spUtil.put("token", user.token);
        MyApplication.spUtil.put("identity", response.identity);
        MyApplication.spUtil.put("number", response.number);
        // Example: user.companyType empty and shop.companyType "2" stores "2"; with no shopInfo at
        // all, the empty Info supplies null.
        MyApplication.spUtil.put("companyType", TextUtils.isEmpty(user.companyType) ? shop.companyType : user.companyType);
        MyApplication.spUtil.put("corporateName", TextUtils.isEmpty(user.corporateName) ? shop.corporateName : user.corporateName);
        MyApplication.spUtil.put("nickname", user.nickname);
        MyApplication.spUtil.put("phone", user.phone);
        MyApplication.spUtil.put("headimg", user.headpic);
        MyApplication.spUtil.put("studyTime", user.studyTime);
        MyApplication.spUtil.put("userState", user.userState);
        MyApplication.spUtil.put("userTaskType", user.userTaskType);
        // expireTime is stored under the key "limit_time", so readers of the expiry must use that
        // key.
        MyApplication.spUtil.put("limit_time", user.expireTime);
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
