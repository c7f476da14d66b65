/*
 * Shows one week of calendar entries as seven Monday-to-Sunday rows, either for a past date range
 * or for the current week, and lets the current week's entries be edited. The type extra picks the
 * mode: "ago" sets the history title and calls postHead with the start and stop extras, while any
 * other value shows the title-bar button and calls postNow. Both requests build saleListInfoList
 * in weekday order and pass it to settingItem. In current-week mode a tapped row opens
 * EditActivity. onActivityResult then writes the new text into the remembered row, and postEdit
 * sends all seven entries back with the id and dtCreat kept from postNow.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.HistoricalCalendarDetailsAdapter;
import com.ellavik.neiquan.company.chatim.ui.EditActivity;
import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：历史行事历详情
 */

public class HistoricalCalendarDetailsActivity extends BaseActivity implements HistoricalCalendarDetailsAdapter.OnItemClickListener {
    /**
     * Request code for the edit screen; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private HistoricalCalendarDetailsAdapter historicalCalendarAdapter;
    /**
     * Filled by postHead or postNow in Monday-to-Sunday order; rows are appended and never
     * cleared, and initView triggers a single load per screen.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    private String start;
    private String stop;
    private String type;
    /**
     * id and dtCreat stay empty strings until postNow succeeds, and postEdit sends them back
     * unchanged.
     */
    private String id = "";
    private String dtCreat = "";
    /**
     * Position of the row opened for editing, read again when the edit result returns.
     */
    private int staPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_historicalcalendar_details);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        start = getIntent().getStringExtra("start");
        stop = getIntent().getStringExtra("stop");
        type = getIntent().getStringExtra("type");
        // The type extra must be present, since equals is called on it directly; "ago" selects
        // history mode, and any other value, including "now", selects the current week.
        if (type.equals("ago")) {
            title.setText("历史行事历详情");
            postHead();
        } else {
            title.setText("时间管理");
            // Only the current-week mode shows this button, which opens the history list.
            complete.setText("查看历史行事历");
            complete.setVisibility(View.VISIBLE);
            postNow();
        }
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        //显示没有更多的提示语句。
        xrecyclerview.noMoreLoading2();
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            case R.id.title_complete://历史行事历
                // Launches the history list with an empty number extra.
                HistoricalCalendarActivity.startIntent(context, "");
                break;

        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity; type should be "ago" or "now"
     * to match the checks in initView and onItemClick.
     */
    public static void startIntent(Context context, String start, String stop, String type) {
        Intent intent = new Intent(context, HistoricalCalendarDetailsActivity.class);
        intent.putExtra("start", start);
        intent.putExtra("stop", stop);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Asks for the entries saved between start and stop for the logged-in account and, on code
     * "0", turns them into seven dated rows.
     */
    public void postHead() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("start", start);
        params.put("stop", stop);
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/calendar/selectCalendarByTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                 Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                // Any code other than "0" leaves the list untouched.
                if (teamInfo.code.equals("0")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    try {
                        // Both start and stop must be yyyy-MM-dd strings. If start fails to parse,
                        // the calendar keeps the current time; if stop fails, the loop is skipped
                        // and no rows appear.
                        calendar.setTime(sdf.parse(start));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    List<String> dates = new ArrayList<>();
                    try {
                        long startmillis = calendar.getTimeInMillis();
                        long stopmillis = sdf.parse(stop).getTime();
                        // Collects every day from start through stop inclusive, each formatted as
                        // yyyy-MM-dd. For example, a stop six days after start gives seven strings
                        // at indexes 0 to 6, and get_D_Plaus_1 advances the shared calendar one
                        // day per pass.
                        while (startmillis <= stopmillis) {
                            System.out.println(sdf.format(startmillis));
                            dates.add(sdf.format(startmillis) + "");
                            startmillis = get_D_Plaus_1(calendar);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Rows are built only when at least seven dates exist. The first seven are
                    // labelled Monday through Sunday in order, so the labels match real weekdays
                    // only when start is a Monday, and dates past the seventh are not shown.
                    if (dates.size() > 6) {
                        SaleListInfo saleListInfo1 = new SaleListInfo();
                        saleListInfo1.content = teamInfo.response.mon;
                        saleListInfo1.start = "周一";
                        saleListInfo1.time = dates.get(0);
                        saleListInfoList.add(saleListInfo1);

                        SaleListInfo saleListInfo2 = new SaleListInfo();
                        saleListInfo2.content = teamInfo.response.tue;
                        saleListInfo2.start = "周二";
                        saleListInfo2.time = dates.get(1);
                        saleListInfoList.add(saleListInfo2);

                        SaleListInfo saleListInfo3 = new SaleListInfo();
                        saleListInfo3.content = teamInfo.response.wed;
                        saleListInfo3.start = "周三";
                        saleListInfo3.time = dates.get(2);
                        saleListInfoList.add(saleListInfo3);

                        SaleListInfo saleListInfo4 = new SaleListInfo();
                        saleListInfo4.content = teamInfo.response.thu;
                        saleListInfo4.start = "周四";
                        saleListInfo4.time = dates.get(3);
                        saleListInfoList.add(saleListInfo4);

                        SaleListInfo saleListInfo5 = new SaleListInfo();
                        saleListInfo5.content = teamInfo.response.fri;
                        saleListInfo5.start = "周五";
                        saleListInfo5.time = dates.get(4);
                        saleListInfoList.add(saleListInfo5);

                        SaleListInfo saleListInfo6 = new SaleListInfo();
                        saleListInfo6.content = teamInfo.response.sta;
                        saleListInfo6.start = "周六";
                        saleListInfo6.time = dates.get(5);
                        saleListInfoList.add(saleListInfo6);

                        SaleListInfo saleListInfo7 = new SaleListInfo();
                        saleListInfo7.content = teamInfo.response.sun;
                        saleListInfo7.start = "周日";
                        saleListInfo7.time = dates.get(6);
                        saleListInfoList.add(saleListInfo7);
                        settingItem(saleListInfoList);
                    }
                }
            }
        });
    }

    /**
     * An empty list hides the recycler view; otherwise each call builds a fresh adapter over
     * around and registers this activity for row clicks.
     */
    private void settingItem(List<SaleListInfo> around) {
        if (around.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                historicalCalendarAdapter = new HistoricalCalendarDetailsAdapter(context);
                xrecyclerview.setAdapter(historicalCalendarAdapter);
                historicalCalendarAdapter.setDatas(around);
                historicalCalendarAdapter.setOnItemClickListener(this);
            }
        }

    }

    @Override
    public void onItemClick(int position) {
        // Only the current week is editable; in history mode taps do nothing. The tapped position
        // is kept in staPosition so the result can be written back to the same row.
        if (type.equals("now")) {
            staPosition = position;
            startActivityForResult(new Intent(this, EditActivity.class)
                    .putExtra("title", "编辑行事历")
                    .putExtra("data", saleListInfoList.get(position).content)
                    .putExtra("editable", true), REQUEST_CODE_EDIT_GROUPNAME);
        }

    }

    /**
     * Moves the given calendar forward one day in place and returns its new time in milliseconds.
     * Setting DAY_OF_MONTH past the month's end relies on the calendar's lenient default, so the
     * last day of a 31-day month plus one becomes the first of the next month.
     */
    public static long get_D_Plaus_1(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        return calendar.getTimeInMillis();
    }
    /**
     * Loads the current week's entries for the logged-in account; on code "0" it saves id and
     * dtCreat for postEdit and builds seven rows, Monday to Sunday.
     */
    public void postNow() {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/calendar/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                 Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    id = teamInfo.response.id;
                    dtCreat = teamInfo.response.dtCreat;
                    SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日", Locale.getDefault());
                    Calendar calendar = Calendar.getInstance();
                    // Converts DAY_OF_WEEK (Sunday 1 through Saturday 7) to a Monday-based count,
                    // moving Sunday from 0 to 7, so Monday is 1 and Saturday is 6.
                    int dayToWeek= calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    if (dayToWeek==0){
                        dayToWeek=7;
                    }
                    // Adds 7 minus that count to reach this week's Sunday: on a Wednesday the
                    // count is 3 and four days are added, while on a Sunday nothing is added.
                    calendar.add(Calendar.DAY_OF_MONTH, -dayToWeek+7);
                    SaleListInfo saleListInfo1 = new SaleListInfo();
                    saleListInfo1.content = teamInfo.response.mon;
                    saleListInfo1.start = "周一";
                    // Monday to Saturday take their dates from indexes 1 to 6 of
                    // Util.getWeekData(), which is called again for each row; only Sunday uses the
                    // calendar computed above, formatted as MM月dd日.
                    saleListInfo1.time = Util.getWeekData().get(1).getTime();
                    saleListInfoList.add(saleListInfo1);


                    SaleListInfo saleListInfo2 = new SaleListInfo();
                    saleListInfo2.content = teamInfo.response.tue;
                    saleListInfo2.start = "周二";
                    saleListInfo2.time = Util.getWeekData().get(2).getTime();
                    saleListInfoList.add(saleListInfo2);

                    SaleListInfo saleListInfo3 = new SaleListInfo();
                    saleListInfo3.content = teamInfo.response.wed;
                    saleListInfo3.start = "周三";
                    saleListInfo3.time = Util.getWeekData().get(3).getTime();
                    saleListInfoList.add(saleListInfo3);

                    SaleListInfo saleListInfo4 = new SaleListInfo();
                    saleListInfo4.content = teamInfo.response.thu;
                    saleListInfo4.start = "周四";
                    saleListInfo4.time = Util.getWeekData().get(4).getTime();
                    saleListInfoList.add(saleListInfo4);

                    SaleListInfo saleListInfo5 = new SaleListInfo();
                    saleListInfo5.content = teamInfo.response.fri;
                    saleListInfo5.start = "周五";
                    saleListInfo5.time = Util.getWeekData().get(5).getTime();
                    saleListInfoList.add(saleListInfo5);

                    SaleListInfo saleListInfo6 = new SaleListInfo();
                    saleListInfo6.content = teamInfo.response.sta;
                    saleListInfo6.start = "周六";
                    saleListInfo6.time = Util.getWeekData().get(6).getTime();
                    saleListInfoList.add(saleListInfo6);

                    SaleListInfo saleListInfo7 = new SaleListInfo();
                    saleListInfo7.content = teamInfo.response.sun;
                    saleListInfo7.start = "周日";
                    saleListInfo7.time = sdf.format(calendar.getTime());
                    saleListInfoList.add(saleListInfo7);
                    settingItem(saleListInfoList);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the edit request are handled; a missing intent, a missing data extra or
        // an empty string leaves both the row and the server copy unchanged.
        if (requestCode == REQUEST_CODE_EDIT_GROUPNAME) {
            if (null==data||data.getStringExtra("data")==null){
                return;
            }
            String newName = data.getStringExtra("data");

            if (!TextUtils.isEmpty(newName)) {
                Log.e("tag", "conten===" + newName);
                // The row and the adapter are updated before the save is sent, so the new text
                // stays on screen even if the server reports a failure.
                saleListInfoList.get(staPosition).content=newName;
                historicalCalendarAdapter.notifyDataSetChanged();
                postEdit();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends all seven rows back, reading indexes 0 to 6 as Monday to Sunday, together with the id
     * and dtCreat from postNow. It is reached only from onActivityResult, after postNow has filled
     * seven rows.
     */
    public void postEdit() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("id", id);
        params.put("dtCreat", dtCreat);
        params.put("mon", saleListInfoList.get(0).content);
        params.put("tue", saleListInfoList.get(1).content);
        params.put("wed", saleListInfoList.get(2).content);
        params.put("thu", saleListInfoList.get(3).content);
        params.put("fri", saleListInfoList.get(4).content);
        params.put("sta", saleListInfoList.get(5).content);
        params.put("sun", saleListInfoList.get(6).content);
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/calendar/saveOrUpdateCalendar.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                 Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                // Success is silent; any code other than "0" shows a short toast saying the save
                // failed.
                if (!teamInfo.code.equals("0")) {
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
