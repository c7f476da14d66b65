/*
 * Lets a user view and send a personal performance target for a period. On start it reads "number"
 * and "id" from the launching intent and posts the account id and number to a target-info
 * endpoint. The reply fills in the period dates, record id, update count and any earlier value,
 * and the update count decides whether the form stays editable. Send posts the entered value with
 * the record id to a confirm endpoint and closes the screen on success. A result with request code
 * 1 and result code 4 can replace the shown date range.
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
import android.widget.Button;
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

public class PersonCalculationActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_price)
    EditText etPrice;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_stopTime)
    TextView tvStopTime;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    /**
     * startTime and stopTime hold epoch-millisecond strings. start and stop hold the "yyyy-MM-dd"
     * text received in onActivityResult. id starts as the intent extra and is replaced by the
     * server's record id.
     */
    private String startTime, stopTime, start, stop, number, id;
    /**
     * Send count reported by the server; 0 sends directly, 1 asks for confirmation, 2 or more
     * locks the form.
     */
    private int updateNum;
    // Set once getInfo has returned code "0", so id and updateNum come from the server
    private boolean infoLoaded;
    // Once a target has been sent before, the next send asks for confirmation
    private boolean isFirst = true;
    /**
     * Kept so the anonymous listeners can use the activity as a Context.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_target_person_calculation);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // number keys the info request and is also passed to the history list screen.
        number = getIntent().getStringExtra("number");
        id = getIntent().getStringExtra("id");
        title.setText("目标制定");
        tvComplete.setText("历史目标");
        tvComplete.setTextColor(this.getResources().getColor(R.color.color2a2a2a));
        tvComplete.setVisibility(View.VISIBLE);
        // Called after the title views are set; the server reply then fills the remaining views
        // asynchronously.
        getInfo();
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete://历史目标
                CaculationListActivity.startIntent(context, number,"TSR");
                break;
            case R.id.btn_send:
                // Without a loaded reply, id and updateNum may still be intent or default values,
                // so sending is refused and the fetch is retried.
                if (!infoLoaded) {
                    ToastUtil.showCompletedToast(context, "正在获取目标信息，请稍后再试");
                    getInfo();
                    break;
                }
                // isFirst is false only when the server reported updateNum of 1, so this dialog is
                // the last chance to send.
                if (!isFirst) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("本次修改后将不能再次修改，请确认是否发送？")
                            .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // The empty check is repeated in both branches because the
                                    // dialog path sends from its own callback.
                                    if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                                        updateInfo(id, etPrice.getText().toString());
                                    } else {
                                        ToastUtil.showCompletedToast(context, "请填写目标业绩");
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })
                            .create()
                            .show();
                } else {
                    if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                        updateInfo(id, etPrice.getText().toString());
                    } else {
                        ToastUtil.showCompletedToast(context, "请填写目标业绩");
                    }
                }

                break;
        }
    }

    /**
     * The cast means context must be an Activity, otherwise a ClassCastException is thrown.
     * Request code 1 is the code this activity checks in onActivityResult.
     */
    public static void startIntent(Context context, String number) {
        Intent intent = new Intent(context, PersonCalculationActivity.class);
        intent.putExtra("number", number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Builds the request body from a HashMap via Gson, then wraps it in a JSONObject for
     * VolleyUtil.
     */
    public void getInfo() {
        HashMap<String, Object> map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number", number);
        String parms = new Gson().toJson(map);// 将Map转成Json传参
        // If parsing fails, myJsonObject keeps whatever value it held before and that is what gets
        // posted.
        try {
            myJsonObject = new JSONObject(parms);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/target/tsrTargetInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String info) {
                Log.i("aa", "post请求成功" + info);
                TeamInfo.TsrTargetInfo bannex = new Gson().fromJson(info.toString(), TeamInfo.TsrTargetInfo.class);
                // Any code other than "0" leaves every field unchanged, so infoLoaded stays false
                // and send keeps retrying the fetch.
                if (bannex.code.equals("0")) {

                    startTime = bannex.response.startTime;
                    stopTime = bannex.response.stopTime;
                    id = bannex.response.id;
                    updateNum = bannex.response.updateNum;
                    // Server times are epoch-millisecond strings, formatted for display by
                    // TimeUtil.
                    tvStartTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(startTime)));
                    tvStopTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(stopTime)));
                    // For example, updateNum 2 disables input and button, updateNum 1 sets isFirst
                    // false so send confirms first, and updateNum 0 leaves isFirst true.
                    if (updateNum >= 2) {
                        etPrice.setEnabled(false);
                        btnSend.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_divider));
                        btnSend.setEnabled(false);
                    } else if (updateNum > 0) {
                        isFirst = false;
                    }
                    // Set even when the form is locked; the disabled button already blocks sending
                    // then.
                    infoLoaded = true;
                    // An earlier value is shown only when the server sends a non-empty one, so the
                    // user's typing is otherwise kept.
                    if (!TextUtils.isEmpty(bannex.response.proformance)) {
                        etPrice.setText(bannex.response.proformance);
                    }
                }
            }
        });
    }

    /**
     * historyId is the server record id loaded by getInfo; price is sent as the raw text from the
     * field.
     */
    public void updateInfo(String historyId, String price) {
        HashMap<String, Object> map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", historyId);
        map.put("proformance", price);

        String parms = new Gson().toJson(map);// 将Map转成Json传参
        try {
            myJsonObject = new JSONObject(parms);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/target/confirmTsrTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String info) {
                Log.i("aa", "post请求成功" + info);
                TeamInfo bannex = new Gson().fromJson(info.toString(), TeamInfo.class);
                // On success the activity finishes; on failure it stays open so the user can send
                // again.
                if (bannex.code.equals("0")) {
                    ToastUtil.showCompletedToast(PersonCalculationActivity.this.context, "发送成功，等待组长审核");
                    finish();

                } else {
                    ToastUtil.showCompletedToast(PersonCalculationActivity.this.context, "发送失败，请重试");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both "start" and "stop" extras are read from data in "yyyy-MM-dd" form.
        if (requestCode == 1 && resultCode == 4) {
            start = data.getStringExtra("start");
            stop = data.getStringExtra("stop");
            // Stored as millisecond strings, matching the form getInfo stores; only the start text
            // gets the dark colour.
            startTime = getTime(start);
            stopTime = getTime(stop);
            tvStartTime.setText(start);
            tvStopTime.setText(stop);
            tvStartTime.setTextColor(this.getResources().getColor(R.color.color2a2a2a));
        }

    }

    /**
     * Parses with the default time zone, so the result is local midnight in milliseconds; returns
     * null when the text does not match "yyyy-MM-dd".
     */
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date d;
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
     * Reverse direction of the String overload: formats a Date as "yyyy-MM-dd" in the default time
     * zone.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
