/*
 * 新增关系: adds one relationship record for a customer (userId), the kind of row that
 * RelationshipMangerFragment lists from getCustomerRemark: how the customer was reached
 * (communicateType "1" phone, "2" WeChat, "3" SMS), the greeting (type "1" birthday, "2"
 * holiday), the day (remarkTime, yyyy-MM-dd, today until another is picked) and the remark. Saving
 * posts them to addCustomerRemark beside getCustomerRemark; a reply with code "0" sends
 * "refush_followup", so the list reloads, and closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the date dialog's listener: the dialog calls onDateSet with the picked day.
 */
public class NewRelationshipMangerActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.radio_goutong)
    RadioGroup radioGouTong;
    @BindView(R.id.radio_type)
    RadioGroup radioType;
    @BindView(R.id.tv_remark_time)
    TextView tvRemarkTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Created once in initView and toggled by taps on the date text.
     */
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private String userId;
    /**
     * communication and type start at "1" (phone, birthday), and those values are sent until a
     * different radio button is checked.
     */
    private String communication = "1";
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_relationship);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("新增关系");
        // The date text doubles as state: addRemark sends whatever it shows, which is today's date
        // until onDateSet replaces it.
        tvRemarkTime.setText(mFormatter.format(new Date()));
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        radioGouTong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than tv_weixin or tv_ems maps to "1", so the phone button
                // needs no case of its own.
                communication = checkedId == R.id.tv_weixin ? "2" : checkedId == R.id.tv_ems ? "3" : "1";
            }
        });
        radioType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Likewise only tv_festival gives "2"; every other id gives "1".
                type = checkedId == R.id.tv_festival ? "2" : "1";
            }
        });
    }

    @Override
    public void onDateSet(Date date) {
        // The picked Date is reduced to yyyy-MM-dd, so any time of day it carries is dropped from
        // the sent remarkTime.
        tvRemarkTime.setText(mFormatter.format(date));
    }

    @OnClick({R.id.title_back, R.id.tv_remark_time, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_remark_time:
                // The same tap opens the dialog or closes it if it is already showing.
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.btn_add:
                addRemark();
                break;
        }
    }

    public void addRemark() {
        Map<String, Object> map = new HashMap<>();
        // Here userId is the signed-in account from spUtil; the customer from the intent is sent
        // as customerId.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", userId);
        map.put("communicateType", communication);
        map.put("type", type);
        map.put("remarkTime", tvRemarkTime.getText().toString());
        // The remark is sent exactly as typed, empty text included, with no check before the
        // request.
        map.put("remark", etRemark.getText().toString());
        try {
            // On JSONException only the trace is printed, and the request still goes out with
            // whatever myJsonObject holds.
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/customer/addCustomerRemark", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                TeamInfo teamInfo = new Gson().fromJson(response, TeamInfo.class);
                if ("0".equals(teamInfo.code)) {
                    // This is a Context broadcast rather than a LocalBroadcastManager one, so the
                    // list's receiver must be registered on a context to hear it. A reply with any
                    // other code leaves the screen open with no message.
                    sendBroadcast(new Intent("refush_followup"));
                    finish();
                }
            }
        });
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, NewRelationshipMangerActivity.class);
        // The customer id travels as the "userId" extra and is read back in onCreate.
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }
}
