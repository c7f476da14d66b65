/*
 * Runs the password-recovery screen on the registration layout, relabelling the title and button
 * and routing three taps through onClick. The get-code tap checks the phone number, starts the
 * CodeUtil countdown on the button and posts the number to pushCode.do. The submit tap checks that
 * all four fields are filled, that the passwords match and their length, then posts all four
 * values to forgotPassword.do. The activity registers itself in MyApplication under its class name
 * on create and removes that entry after a successful reset; onDestroy stops the countdown.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.util.CodeUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.Map;

/**
 * 找回密码
 */
public class ForgetPswActivity extends BaseActivity {

    /**
     * Set first in onCreate and used as the Context for toasts, requests and the countdown, so it
     * must be set before any tap or callback runs.
     */
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The registration layout is reused; initView turns it into the recovery form by replacing
        // the title and button texts.
        setContentView(R.layout.me_act_register);
        MyApplication.add(ProjectUtil.getClassName(context),context);
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // precede initView, which writes to title and register.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Bound fields are package-private because the binding class assigns them directly.
     */
    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.register_phone)
    EditText phone;

    @BindView(R.id.register_code)
    EditText code;

    @BindView(R.id.register_getcode)
    TextView getcode;

    @BindView(R.id.register_psw)
    EditText psw;

    @BindView(R.id.register_confirmpsw)
    EditText confirmpsw;

    @BindView(R.id.register_register)
    TextView register;


    @Override
    protected void initView() {
        super.initView();
        title.setText("找回密码");
        register.setText("提交");
    }

    @OnClick({
            R.id.title_back,
            R.id.register_getcode,
            R.id.register_register
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back: {
                finish();
                break;
            }
            case R.id.register_getcode: {
                // The request path runs only when Util.isFastClick() returns true; otherwise the
                // tap is dropped with no message.
                if (Util.isFastClick()) {
                    // A number failing ValidatorUtil.isMobile gets a toast, and neither the
                    // countdown nor the request starts.
                    if (ValidatorUtil.isMobile(phone.getText().toString().trim())) {
                        // Disabled before the request goes out, so further taps are ignored while
                        // it is pending; the countdown gives the button back whatever the reply.
                        getcode.setClickable(false);
                        CodeUtil.getInstance().startCodePlay(getcode,context);
                        // The number is passed by value, so later edits to the field don't change
                        // this request.
                        netGetcode(phone.getText().toString().trim());
                    } else {
                        ToastUtil.showMust(context, "手机号输入不正确");
                    }
                }
                break;
            }
            case R.id.register_register: {
                // Checks run in order: any trimmed field empty, then the passwords differing, then
                // length, each with its own toast. Only when all pass is the reset sent; because
                // equality comes first, 'abc' against 'abd' reports a mismatch, not a length
                // problem.
                if (ValidatorUtil.isEmptyMore(
                        phone.getText().toString().trim(),
                        code.getText().toString().trim(),
                        psw.getText().toString().trim(),
                        confirmpsw.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else {
                    if (psw.getText().toString().trim().equals(confirmpsw.getText().toString().trim())) {
                        // Both passwords are equal here, so this effectively tests one value; the
                        // toast gives the range as 6 to 20 characters.
                        if (ValidatorUtil.isPswLength(psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                            netForgetPsw();
                        } else {
                            ToastUtil.showMust(context, "密码长度为6-20位字符");
                        }
                    } else {
                        ToastUtil.showMust(context, "两次密码输入不一致");
                    }
                }
                break;
            }
        }
    }


    private void netForgetPsw() {
        VolleyUtil.post(
                context,
                "https://api.example/telephone-operator/ulogin/forgotPassword.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        // Drops the entry added in onCreate under the same class-name key, then
                        // tells the user to log in.
                        MyApplication.delete(ProjectUtil.getClassName(context));
                        ToastUtil.showMust(context, "密码找回成功，请登录");
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Values go into the shared VolleyUtil.PostValues map, and the result of
                        // the last put is returned as the body; fields are read when the request
                        // builds its parameters, not at the tap.
                        VolleyUtil.PostValues.put("verCode", code.getText().toString().trim());
                        VolleyUtil.PostValues.put("password", psw.getText().toString().trim());
                        VolleyUtil.PostValues.put("password2", confirmpsw.getText().toString().trim());
                        return VolleyUtil.PostValues.put("phone", phone.getText().toString().trim());
                    }
                }
        );
    }


    private void netGetcode(final String phoneText) {
        VolleyUtil.post(
                context,
                "https://api.example/telephone-operator/ulogin/pushCode.do",
                new VolleyUtil.OnSuccessListener() {
                    // A successful reply triggers nothing here; the button stays under the
                    // countdown started before the request.
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("phone", phoneText);
                    }
                }
        );
    }


    /**
     * The context is cast to Activity, so an application or service context throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ForgetPswActivity.class);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The CodeUtil singleton was handed this activity's button and context; stopping it here
        // keeps the countdown from running on after the screen is gone.
        CodeUtil.getInstance().stopCodePlay();
    }
}
