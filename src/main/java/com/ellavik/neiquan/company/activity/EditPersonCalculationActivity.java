/*
 * Lets a user view and set a personal target amount for one target id. It loads the target's start
 * date, stop date and amount from a server, shows them, and posts the edited amount back with a
 * type code chosen by the button pressed. startIntent launches it for a result under request code
 * 1. initView runs from onCreate after view binding; it reads the id extra and calls getInfo,
 * whose response fills the date views, the amount field and the content snapshot. onClick compares
 * that snapshot with the field to decide whether leaving needs a save prompt. A successful
 * updateInfo ends the screen with result code 5.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPersonCalculationActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_price)
    EditText etPrice;
    /**
     * Start and stop as numeric strings. They come from the server in getInfo, or from getTime on
     * a picked day in onActivityResult.
     */
    private String startTime;
    private String stopTime;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_stopTime)
    TextView tvStopTime;
    /**
     * The day strings last returned through onActivityResult, shown as-is in the date views.
     */
    private String start, stop;
    private Context context = this;
    private String number;
    /**
     * The amount last loaded from the server. It stays empty unless getInfo returns a non-empty
     * value, and on back it is compared with etPrice to detect unsaved edits.
     */
    private String content = "";
    /**
     * Target id from the launch intent. It is replaced by the id in the getInfo response once that
     * arrives, and all three updateInfo calls pass this field.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_edit_target_person_calculation);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        title.setText("目标制定");
        getInfo();
    }

    /**
     * All three buttons share this handler. On back, an unchanged amount finishes at once.
     * Otherwise a dialog offers to save through updateInfo with type "2", and cancelling only
     * closes the dialog, keeping the screen open. tv_yes and tv_no send types "1" and "0", but an
     * empty amount gets a toast instead.
     */
    @OnClick({R.id.title_back, R.id.tv_yes, R.id.tv_no})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                if (content.equals(etPrice.getText().toString())) {
                    finish();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否保存本次修改的内容？？")
                            .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    updateInfo(id, etPrice.getText().toString(), "2");
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
                }
                break;
            case R.id.tv_yes:
                if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                    updateInfo(id, etPrice.getText().toString(), "1");
                } else {
                    ToastUtil.showCompletedToast(context, "请填写目标业绩");
                }
                break;
            case R.id.tv_no:
                if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                    updateInfo(id, etPrice.getText().toString(), "0");
                } else {
                    ToastUtil.showCompletedToast(context, "请填写目标业绩");
                }
                break;
        }
    }

    /**
     * The context must be an Activity, because it is cast in order to start this screen for a
     * result under request code 1. The caller receives result code 5 after a successful save.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, EditPersonCalculationActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    //个人目标制定
    public void getInfo() {
        // Builds the request as a map, turns it into JSON text with Gson and then into a
        // JSONObject, since the Volley helper posts a JSONObject. If that parse throws, the stack
        // trace is printed and myJsonObject keeps whatever it held before.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("tsrTargetId", id);
        Gson gson = new Gson();
        String jsonStu = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStu);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://api.company.example:8001/gx/target/queryTsrTargetInfo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamInfo.TsrTargetInfo info = gson.fromJson(response.toString(), TeamInfo.TsrTargetInfo.class);
                        // Only code "0" fills the views; any other code leaves the screen
                        // unchanged. Both times are parsed as longs before TimeUtil formats them.
                        // An empty amount leaves content and the field empty, so until the user
                        // types, back finishes without a prompt.
                        if (info.code.equals("0")) {
                            startTime = info.response.startTime;
                            stopTime = info.response.stopTime;
                            // The server's id replaces the intent id, and it is the one later
                            // saves send.
                            id = info.response.id;

                            tvStartTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(startTime)));
                            tvStopTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(stopTime)));
                            if (!TextUtils.isEmpty(info.response.proformance)) {
                                content = info.response.proformance;
                                etPrice.setText(info.response.proformance);
                            }
                        }
                    }
                });
    }

    //个人目标制定
    public void updateInfo(String id, String proformance, String targetType) {
        // The parameter id shadows the field of the same name. On code "0", result code 5 is set
        // before finish so the launching screen can tell a save happened. Any other code leaves
        // this screen open with no message.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", id);
        map.put("targetType", targetType);
        map.put("proformance", proformance);
        Gson gson = new Gson();
        String jsonStu = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStu);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://api.company.example:8001/gx/target/aloneUpdateTsrTarget", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                        if (info.code.equals("0")) {
                            setResult(5);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 4 is handled. The extras are day strings in
        // yyyy-MM-dd form: they are converted by getTime into millisecond strings for startTime
        // and stopTime, while the raw strings are what the views display.
        if (requestCode == 1 && resultCode == 4) {
            start = data.getStringExtra("start");
            stop = data.getStringExtra("stop");
            startTime = getTime(start);
            stopTime = getTime(stop);
            tvStartTime.setText(start);
            tvStopTime.setText(stop);
            tvStartTime.setTextColor(getResources().getColor(R.color.color2a2a2a));
        }
    }

    /**
     * 将字符串转为时间戳
     *
     * @param user_time 格式为字符串
     */
    public static String getTime(String user_time) {
        // Parses the day as midnight in the device's default time zone and returns its epoch
        // milliseconds as a decimal string. Text that does not match the pattern prints a stack
        // trace and yields null.
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    /**
     * 将Date类型转为yyyy-MM-dd格式的字符串
     */
    public static String getTime(Date d) {
        // Uses the same pattern and default time zone as the string overload, so parsing this
        // result with that overload gives midnight of the same day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }
}
