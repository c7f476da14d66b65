/*
 * Collects policy search filters: a name, two amount ranges and a payment date range. It pre-fills
 * them from a map held by the application object, and on search or reset broadcasts them under the
 * action "search_policy" and then closes. Dates come from a year-month-day dialog, and onDateSet
 * writes each pick to startTime or stopTime depending on isStop, which onClick sets just before
 * showing the dialog. Both time fields hold epoch milliseconds as strings, or "" when unset, and
 * are broadcast raw while the views show them formatted.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SearchPolicyActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener {

    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.tv_startPolicyPrice)
    EditText etStartPolicyPrice;//保额开始

    @BindView(R.id.tv_stopPolicyPrice)
    EditText etStopPolicyPrice;//保额结束

    @BindView(R.id.tv_policy_name)
    EditText etPolicyName;//保险名称

    @BindView(R.id.tv_startPrice)
    EditText etStartPrice;//保费开始

    @BindView(R.id.tv_stopPrice)
    EditText etStopPreice;//保费结束

    @BindView(R.id.et_starttime)
    TextView etStartTime;//缴费开始

    @BindView(R.id.et_stoptime)
    TextView etStopTIme;//缴费结束

    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Used for display only; the raw millisecond strings are what get broadcast.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Chooses which end of the date range the next onDateSet writes; false means the start.
     */
    private boolean isStop = false;
    /**
     * Points at the application's map rather than a copy, so it holds the same entries that reset
     * clears.
     */
    public Map<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_policy);
        // Binding must come before initView(), which writes to the bound views. In the other
        // order, the setText calls would hit null fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("搜索");
        // Created once here and toggled by hideOrShow() on each date click. This activity is
        // passed in as the listener that receives onDateSet.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        if (MyApplication.getIntance().policyMap != null) {
            map = MyApplication.getIntance().policyMap;
            // Each key is copied into its input only when present and non-empty after toString(),
            // so a missing filter leaves its input blank.
            if (map.get("insuranceName") != null && !TextUtils.isEmpty(map.get("insuranceName").toString())) {
                etPolicyName.setText(map.get("insuranceName").toString());
            }
            if (map.get("periodPayMin") != null && !TextUtils.isEmpty(map.get("periodPayMin").toString())) {
                etStartPrice.setText(map.get("periodPayMin").toString());
            }
            if (map.get("periodPayMax") != null && !TextUtils.isEmpty(map.get("periodPayMax").toString())) {
                etStopPreice.setText(map.get("periodPayMax").toString());
            }
            if (map.get("insuranceQuotaMin") != null && !TextUtils.isEmpty(map.get("insuranceQuotaMin").toString())) {
                etStartPolicyPrice.setText(map.get("insuranceQuotaMin").toString());
            }
            if (map.get("insuranceQuotaMax") != null && !TextUtils.isEmpty(map.get("insuranceQuotaMax").toString())) {
                etStopPolicyPrice.setText(map.get("insuranceQuotaMax").toString());
            }
            // A stored "0" counts as no date. Otherwise the value must parse as a long, or
            // Long.valueOf throws NumberFormatException. It is kept in startTime so a search
            // without a new pick resends it.
            if (map.get("paymentDateStart") != null && !TextUtils.isEmpty(map.get("paymentDateStart").toString()) && !map.get("paymentDateStart").toString().equals("0")) {
                startTime = map.get("paymentDateStart").toString();
                etStartTime.setText("" + mFormatter.format(Long.valueOf(startTime)));
            }
            if (map.get("paymentDateEnd") != null && !TextUtils.isEmpty(map.get("paymentDateEnd").toString()) && !map.get("paymentDateEnd").toString().equals("0")) {
                stopTime = map.get("paymentDateEnd").toString();
                etStopTIme.setText("" + mFormatter.format(Long.valueOf(stopTime)));
            }
        }
    }

    @OnClick({R.id.title_back, R.id.btn_search, R.id.et_stoptime, R.id.et_starttime, R.id.btn_reset})
    public void onClick(View view) {
        // Built for every click, but only search and reset fill and broadcast it.
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_search:
                // Amounts and name are sent as trimmed text, so a blank input sends "". No numeric
                // or min/max check is done here.
                it.putExtra("startPolicyPrice", etStartPolicyPrice.getText().toString().trim());
                it.putExtra("stopPolicyPrice", etStopPolicyPrice.getText().toString().trim());
                it.putExtra("startPrice", etStartPrice.getText().toString().trim());
                it.putExtra("stopPrice", etStopPreice.getText().toString().trim());
                it.putExtra("startTime", startTime);
                it.putExtra("stopTime", stopTime);
                it.putExtra("policyName", etPolicyName.getText().toString().trim());
                it.setAction("search_policy");
                sendBroadcast(it);
                finish();
                break;
            case R.id.et_stoptime:
                // Set before the dialog shows, so onDateSet fills the end date.
                isStop = true;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.et_starttime:
                isStop = false;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.btn_reset:
                // Reset blanks the inputs and both times, and clears the application's map so a
                // later visit pre-fills nothing. It then broadcasts the same extras, now all "",
                // under the same action.
                etStartPolicyPrice.setText("");
                etStopPolicyPrice.setText("");
                etStartPrice.setText("");
                etStopPreice.setText("");
                etStartTime.setText("");
                etStopTIme.setText("");
                etPolicyName.setText("");
                stopTime = "";
                startTime = "";
                if (MyApplication.getIntance().policyMap != null) {
                    MyApplication.getIntance().policyMap.clear();
                }
                it.putExtra("startPolicyPrice", etStartPolicyPrice.getText().toString().trim());
                it.putExtra("stopPolicyPrice", etStopPolicyPrice.getText().toString().trim());
                it.putExtra("startPrice", etStartPrice.getText().toString().trim());
                it.putExtra("stopPrice", etStopPreice.getText().toString().trim());
                it.putExtra("startTime", startTime);
                it.putExtra("stopTime", stopTime);
                it.putExtra("policyName", etPolicyName.getText().toString().trim());
                it.setAction("search_policy");
                sendBroadcast(it);
                finish();
                break;
        }


    }

    /**
     * The cast needs an Activity context; any other Context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearchPolicyActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onDateSet(Date date) {
        if (!isStop) {
            startTime = "" + date.getTime();
            etStartTime.setText("" + mFormatter.format(date));
        } else {
            stopTime = "" + date.getTime();
            etStopTIme.setText("" + mFormatter.format(date));
        }
    }

    /**
     * Both are initialised to "" before onCreate runs, so a search with no date chosen sends empty
     * strings.
     */
    private String startTime = "";
    private String stopTime = "";
}
