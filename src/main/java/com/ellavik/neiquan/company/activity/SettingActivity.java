/*
 * Runs the settings screen: push toggle, cache size and clearing, password and privacy links,
 * version label and logout. Push state lives in the "isPush" preferences under key "name", where
 * "0" means on and "1" off, and both settingContent and the toggle click act only on those two
 * values. Logout runs in order: the chat helper logs out, then netLogout sends the server logout
 * and clears spUtil, and when the server reports success the saved usage record is uploaded
 * through putUserDo if it is old enough. Cache clearing runs on a worker thread and reports back
 * through myhandler.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.EMCallBack;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.StringBean;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.FileUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：设置中心
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.setting_clean) TextView clean;
    @BindView(R.id.setting_logout) TextView logout;
    @BindView(R.id.set_linear_setpwd) LinearLayout setpwd;
    @BindView(R.id.setting_versionName) TextView versigoName;
    @BindView(R.id.mine_linear_clean) LinearLayout cleanLinear;
    @BindView(R.id.mine_linear_push) LinearLayout pushLinear;
    @BindView(R.id.setting_push) ImageView push;

    private Context context = this;
    /**
     * The message code myhandler expects when the cache-clearing thread finishes.
     */
    private static final int CLEAN_FINISH = 1;
    /**
     * Points at MyApplication.appPath, whose folder size fills the cache label.
     */
    private File file;
    private SharedPreferences userSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_setting);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        userSettings = getSharedPreferences("isPush", Context.MODE_PRIVATE);
        initView();
        settingContent();

    }

    private void settingContent() {
        // With no stored value, the default "" matches neither case, so the icon stays as laid out
        // and the JPush state is left unchanged.
        if (userSettings.getString("name", "").equals("0")) {
            push.setImageResource(R.mipmap.push_check_yes);
            JPushInterface.resumePush(context);
        } else if (userSettings.getString("name", "").equals("1")) {
            push.setImageResource(R.mipmap.push_check_no);
            JPushInterface.stopPush(context);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("设置");
        file = new File(MyApplication.appPath);
        LogUtil.i("sizeisidjze   " + FileUtil.getFolderSize(file));
        // An empty folder shows "暂无缓存", anything else a formatted size; onClick compares against
        // that same text to decide whether to clear.
        clean.setText(FileUtil.getFolderSize(file) == 0 ? "暂无缓存" : FileUtil.getFormatSize(FileUtil.getFolderSize(file)));
        versigoName.setText("V" + getAppVersionName(context));

    }

    /**
     * Created on the main thread, so the message sent from the cleaning thread is handled there,
     * where the dialog and label can be changed.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CLEAN_FINISH:
                    DialogUtil.dismissLoading();
                    ToastUtil.showMust(context, "清除缓存成功");
                    clean.setText("暂无缓存");
                    break;
            }
        }
    };

    @OnClick({R.id.title_back, R.id.setting_logout,
            R.id.set_linear_setpwd, R.id.set_linear_yinsi, R.id.mine_linear_clean,
            R.id.mine_linear_push})
    public void onClick(View view) {

        // Made on every click, though only the push case writes through it.
        SharedPreferences.Editor editor = userSettings.edit();
        switch (view.getId()) {
            case R.id.title_back://←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←返回
                finish();
                break;
            case R.id.set_linear_setpwd://←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←修改密码
                ChangePswActivity.startIntent(context);
                break;
            case R.id.set_linear_yinsi://←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←隐私条款
                HtmlActivity.startIntent(context, "yinsi", "http://web.app.example:8088/telephone-operator/downLoad/iosAgreement.do");
                break;
            case R.id.mine_linear_clean://←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←清理缓存
                // Skips clearing when the label already shows the empty-cache text.
                if (!"暂无缓存".equals(clean.getText().toString().trim())) clean();
                break;
            case R.id.mine_linear_push://←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←开启推送消息
                // Flips "0" to "1" and back, keeping the icon, JPush and the stored value in step;
                // commit writes synchronously, so the next click reads the new value.
                if (userSettings.getString("name", "").equals("0")) {//如果是开启状态，点击后变为关闭状态
                    push.setImageResource(R.mipmap.push_check_no);
                    JPushInterface.stopPush(context);
                    editor.putString("name", "1");
                    editor.commit();
                } else if (userSettings.getString("name", "").equals("1")) {
                    push.setImageResource(R.mipmap.push_check_yes);
                    JPushInterface.resumePush(context);
                    editor.putString("name", "0");
                    editor.commit();
                }
                break;
            case R.id.setting_logout://←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←←注销
                logout();
                break;
        }
    }

    private void clean() {
        // The loading dialog stays up until CLEAN_FINISH arrives from the worker thread that
        // deletes the files.
        DialogUtil.showLoading(context, true);
        new Thread() {
            @Override
            public void run() {
                super.run();
                FileUtil.clearFiles(MyApplication.appPath);
                myhandler.sendEmptyMessage(CLEAN_FINISH);
            }
        }.start();
    }

    private void netLogout() {
        // Read before spUtil.clear() runs at the end of this method, so the success callback still
        // has the record after the store is emptied.
        final String buriedPointJson = MyApplication.spUtil.get("buriedpointinfo");
        VolleyUtil.post(context, "http://api.app.example/telephone-operator/ulogin/logout.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo info) {
                        long bEndTime = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(buriedPointJson)) {
                            // 缓存存在
                            Gson gson = new Gson();
                            BuriedPointInfo model = gson.fromJson(buriedPointJson, BuriedPointInfo.class);
                            // Whole minutes since the record's startTime, by integer division;
                            // e.g. 150000 ms gives 2 and uploads, 119999 ms gives 1 and does not,
                            // so at least two full minutes must have passed.
                            long temp = (bEndTime - Long.valueOf(model.startTime)) / 60000;
                            if (temp > 1) {
                                putUserDo(model);
                            }
                        }

                        // Opens the login screen and removes MainActivity from MyApplication once
                        // the server answers.
                        LoginActivity.startIntent(context);
                        MyApplication.delete(MainActivity.class.getSimpleName());
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        Map<String, String> postValues = VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                        return postValues;
                    }
                });
        // These run as soon as VolleyUtil.post returns, not after the answer; the captured
        // buriedPointJson is why the callback does not read the record from spUtil.
        MyApplication.delete(MainActivity.class.getSimpleName());
        MyApplication.delete(ProjectUtil.getClassName(context));
        MyApplication.spUtil.clear();
    }

    /**
     * The context is cast to Activity, so it must be one.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Shows a progress dialog that outside touches cannot close while DemoHelper logs out; both
     * callbacks go through runOnUiThread before touching the dialog.
     */
    void logout() {
        final ProgressDialog pd = new ProgressDialog(context);
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server logout starts only after the chat logout succeeds; on error
                        // only a toast is shown and netLogout never runs.
                        pd.dismiss();
                        // show login screen
                        netLogout();
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        pd.dismiss();
                        Toast.makeText(context, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


    /**
     * Returns the versionName from the package manager, or "" if the lookup throws, in which case
     * the label reads just "V".
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // 获得Package Info
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pi.versionName;
            int versioncode = pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Sends the record's five lists as one JSON object; the map is serialized by Gson and reparsed
     * into a JSONObject because postJsonLis takes that type. On a reply with code "0" the lists
     * are emptied, startTime is reset to now, and the record is stored again under
     * "buriedpointinfo".
     */
    public void putUserDo(BuriedPointInfo model) {
        Map<String, Object> responseInfo = new HashMap<>();
        responseInfo.put("studyJson", model.studyJson);
        responseInfo.put("communityJson", model.communityJson);
        responseInfo.put("loginJson", model.loginJson);
        responseInfo.put("modularJson", model.modularJson);
        responseInfo.put("studyScheduleJson", model.studyScheduleJson);
        final Gson gson = new Gson();
        String jsonMode = gson.toJson(responseInfo);
        try {
            // If parsing fails, the exception is only printed and myJsonObject keeps whatever it
            // held before.
            myJsonObject = new JSONObject(jsonMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://api.app.example/telephone-operator/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Gson gson = new Gson();
                        Log.i("aa", "put更新了===============" + response);
                        try {
                            // A reply that Gson cannot parse as StringBean is caught below and
                            // leaves the stored record unchanged.
                            StringBean stringBean = gson.fromJson(response.toString(), StringBean.class);
                            // 用户埋点数据上传成功-清除之前埋点数据
                            if (stringBean.code.equals("0")) {
                                model.loginJson.clear();
                                model.studyJson.clear();
                                model.communityJson.clear();
                                model.modularJson.clear();
                                model.studyScheduleJson.clear();
                                // Resetting startTime restarts the two-minute window that
                                // netLogout checks before uploading.
                                model.startTime = "" + System.currentTimeMillis();
                                String json = gson.toJson(model);
                                MyApplication.spUtil.put("buriedpointinfo", json);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
