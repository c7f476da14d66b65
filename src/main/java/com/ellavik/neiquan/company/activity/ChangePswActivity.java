/*
 * Password change screen: it checks the old, new and confirm entries locally, posts them, and on
 * success clears stored preferences, removes registered screens from MyApplication and opens the
 * login screen. The activity registers itself in MyApplication in onCreate, under the same name
 * that the success path later deletes. Clicks come in through onClick, which runs the checks in a
 * fixed order before any request is made.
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
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.Map;

public class ChangePswActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.changepsw_oldpsw)
    EditText oldpsw;
    @BindView(R.id.changepsw_newpsw)
    EditText newpsw;
    @BindView(R.id.changepsw_confirmpsw)
    EditText confirmpsw;

    @BindView(R.id.changepsw_sure)
    TextView sure;

    /**
     * Holds the activity itself for the toasts, the Volley calls and the anonymous listeners.
     */
    private Context context = this;

    @OnClick({R.id.title_back, R.id.changepsw_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:

                finish();

                break;
            case R.id.changepsw_sure:
                // Checks run in order: all three trimmed entries present, new equals confirm, then
                // ValidatorUtil's length rule, whose message states 6 to 20 characters; only after
                // all three pass is the request sent.
                if (!ValidatorUtil.isEmptyMore(oldpsw.getText().toString().trim(),
                        newpsw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {

                    // Both sides are trimmed, so an entry with trailing spaces still matches the
                    // same text without them.
                    if (newpsw.getText().toString().trim().equals(confirmpsw.getText().toString().trim())) {
                        if (ValidatorUtil.isPswLength(oldpsw.getText().toString().trim(),
                                newpsw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                            netChangePsw();
                        } else {
                            ToastUtil.showMust(context, "密码长度为6-20位字符");
                        }

                    } else {
                        ToastUtil.showMust(context, "两次密码输入不一致");

                    }

                } else {
                    ToastUtil.showMust(context, "请完善输入信息");
                }

                break;

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_changepsw);
        ButterKnife.bind(this);
        // Registers this activity in MyApplication under its class name so the success path can
        // remove it by that name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("修改密码");
    }

    /**
     * Posts the new, confirm and old passwords; only the success callback is supplied, so a failed
     * request leaves the screen as it is.
     */
    private void netChangePsw() {
        VolleyUtil.post(context, "https://api.company.example/telephone-operator/user/updatePassword.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo o) {
                        ToastUtil.showMust(context, "密码修改成功，请重新登录");
                        // Clears all stored preferences, including the newUserId and account
                        // values that CalculationOldActivity reads for its userId.
                        MyApplication.spUtil.clear();
                        MyApplication.delete(ProjectUtil.getClassName(context));
                        // Screens are removed by simple class name, matching the name each was
                        // registered under.
                        MyApplication.delete(UserInfoActivity.class.getSimpleName());
                        MyApplication.delete(MainActivity.class.getSimpleName());
                        LoginActivity.startIntent(context);
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Parameters are read from the fields when the request is built and
                        // written into VolleyUtil's static PostValues under the keys password,
                        // password2 and oldPassword.
                        VolleyUtil.PostValues.put("password", newpsw.getText().toString().trim());
                        VolleyUtil.PostValues.put("password2", confirmpsw.getText().toString().trim());
                        return VolleyUtil.PostValues.put("oldPassword", oldpsw.getText().toString().trim());
                    }
                });
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ChangePswActivity.class);

        ((Activity) context).startActivity(intent);
        
    }

}
