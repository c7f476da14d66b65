/*
 * Shows a user's appointment calendar together with three reminder counts fetched from a server.
 * onCreate stores the userId extra, binds the views and calls initView, which sets up the
 * MaterialCalendarView, fetches the counts once and fetches calendar events for the current month.
 * Later month swipes go through the month listener, which requests events for the newly shown
 * month. Both request methods build the same userId body, falling back to the stored "account"
 * value, and write it into the shared myJsonObject field before posting. Their success callbacks
 * update the views only when the response code is "0".
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.RemindDecorator;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see 我的预约日程
 */

public class CustomersBookingActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_insuranceRenewNum)
    TextView tvInsurancRenewNum;//保险续险
    @BindView(R.id.tv_insuranceSuccessNum)
    TextView tvInsurancSuccrssNum;//保险出单
    @BindView(R.id.tv_birthdaynum)
    TextView tvBirthdayNum;//生日提醒
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarView;
    /**
     * Kept as a Context so the anonymous callbacks below can pass it to VolleyUtil and
     * RemindDecorator without qualifying the outer instance.
     */
    private Context context = this;
    /**
     * Null when the launching Intent has no "userId" extra; the request methods then send the
     * stored "account" value instead.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_customersbooking);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout, and must precede initView, which writes to title.
        ButterKnife.bind(CustomersBookingActivity.this);
        // Read before initView because initView immediately issues requests that use userId.
        userId = getIntent().getStringExtra("userId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("预约客户");

        materialCalendarView.setSelectionColor(getResources().getColor(R.color.color3b97fb));
        //设置初始时间
        materialCalendarView.setCurrentDate(new Date(System.currentTimeMillis()));
        //设置月的监听改变事件的监听
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
               // Converts the newly displayed month's date into the year-month string that the
               // calendar request sends as monthId.
               String monthId= TimeUtil.currentDateStrByDateYM(date.getDate());
                getCusTomerCanlendar(monthId);//更新每个月的备忘录日历

            }
        });
        //日历点击的监听事件
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget,@NonNull CalendarDay date, boolean selected) {
                // selected is false when a day is deselected; only a selection fills the Intent.
                if (selected) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "home_date");//日程
                    // startTime is the selected day's epoch milliseconds written as a decimal
                    // string.
                    intent.putExtra("startTime", date.getDate().getTime() + "");
                    intent.setAction("AcquisitionHomeFragment");
                }
            }
        });
        // Reminder counts are fetched once per initView, while calendar events are fetched here
        // for the current month and again on every month change.
        getMatterRmind();
        String currentNewTime= TimeUtil.currentDateStrByDateYM();
        getCusTomerCanlendar(currentNewTime);
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * The cast means callers must pass an Activity context; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, CustomersBookingActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }
    /**获取生日提醒，本月续单、等*/
    public void getMatterRmind() {
        // The body holds only userId; Gson serialises it and the string is re-parsed into a
        // JSONObject because postJsonLis takes a JSONObject.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        // If parsing throws, the exception is only printed and myJsonObject keeps the value it
        // held before, which is then posted.
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/index/matterRemind", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                // The loading indicator is dismissed as soon as any reply arrives, before its code
                // is checked.
                DialogUtil.dismissLoading();
                TeamListInfo systemInfo = new Gson().fromJson(jsonObject.toString(), TeamListInfo.class);
                // Only code "0" with a non-null response updates the texts; otherwise the three
                // views keep their previous text.
                if (systemInfo.code.equals("0")) {
                    if (systemInfo.response != null) {
                        // Only the first element of response is read; its three counts fill the
                        // renewal, this-month issued and birthday texts.
                        tvInsurancRenewNum.setText("下个月有" + systemInfo.response.get(0).insuranceRenewNum + "个续期用户");
                        tvInsurancSuccrssNum.setText("您本月出单" + systemInfo.response.get(0).insuranceSuccessNum + "件");
                        tvBirthdayNum.setText("一个月内您有" + systemInfo.response.get(0).birthdayNum + "个客户过生日");
                    }
                }
            }
        });
    }

    /**
     * 获取日程表日历事件
     */
    public void getCusTomerCanlendar(String monthId) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // monthId is added alongside userId; the first call passes
        // TimeUtil.currentDateStrByDateYM() for the current month.
        map.put("monthId", monthId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/index/customerCalendar", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                DialogUtil.dismissLoading();
                TeamListInfo systemInfo = new Gson().fromJson(jsonObject.toString(), TeamListInfo.class);
                if (systemInfo.code.equals("0")) {
                    if (systemInfo.response != null) {
                        // A new RemindDecorator built from the whole response list is added on
                        // every successful reply, once for each month requested.
                        materialCalendarView.addDecorator(new RemindDecorator(context, systemInfo.response));
                    }
                }
            }
        });
    }
}
