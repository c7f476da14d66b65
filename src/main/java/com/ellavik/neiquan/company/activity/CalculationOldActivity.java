/*
 * Shows a team's performance target for a date range, loads its allocation figures and per-member
 * targets from the server, and saves an edited target and range. initView takes start, stop and
 * proformance from the launching intent, or else uses the current month with a target of 100000,
 * then calls postHead, whose reply fills the summary views and the member list. Picking dates goes
 * through LvActivity and comes back in onActivityResult, which updates both the yyyy-MM-dd strings
 * used by postHead and the millisecond strings used by postSave. postSave sends the id stored by
 * the last successful postHead, and on success sets isSave, returns result code 4 and finishes.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CalculationAdapter;
import com.ellavik.neiquan.company.calendar.LvActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculationOldActivity extends BaseActivity implements CalculationAdapter.OnItemClickListener {
    /**
     * Holds the activity itself, so the anonymous listeners and helper calls below can use it as a
     * Context.
     */
    private Context context = this;
@BindView(R.id.title_back)
ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.et_object)
    EditText etObject;
    /**
     * Handles the four bound views: back, save, the date range field and the button that requeries
     * with a typed target.
     */
    @OnClick({R.id.title_complete,R.id.title_back, R.id.tv_starttime, R.id.btn_object})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_back:

                // isSave is set only in postSave's success path, which already finishes, so
                // unsaved exits go through the confirmation dialog.
                if (isSave) {
                    finish();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您还没有保存，确定要退出吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .create()          //创建AlertDialog对象
                            .show();
                    // 显示对话框
                }

                break;
            case R.id.title_complete:
                postSave();
                break;
            case R.id.tv_starttime:
                // Request code 1 is matched in onActivityResult, where result 4 carries a new
                // range and result 5 only triggers a reload.
                startActivityForResult(new Intent(context, LvActivity.class), 1);

                break;
            case R.id.btn_object:

                // Both the typed target and start must be non-empty; stop is not checked here. The
                // typed text replaces proformance, so the server recomputes figures for it before
                // anything is saved.
                if (!TextUtils.isEmpty(etObject.getText().toString())) {
                    if (!TextUtils.isEmpty(start)) {
                        proformance = etObject.getText().toString();
                        postHead();
                    } else {
                        ToastUtil.showTest(context, "请选择时间");
                    }

                } else {
                    ToastUtil.showTest(context, "请填写业绩目标");
                }
                break;
        }

    }

    @BindView(R.id.tv_yifenpei)
    TextView tvYif;
    @BindView(R.id.tv_noobject)
    TextView tvNoObject;
    @BindView(R.id.tv_sumday)
    TextView tvSumDay;
    @BindView(R.id.tv_ping)
    TextView tvPing;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Passed in by startIntent and sent unchanged with every selectTarget query.
     */
    private String number;
    /**
     * Team target id taken from the selectTarget reply; postSave sends it to identify the record,
     * so it stays null until a query succeeds.
     */
    private String id;
    /**
     * yyyy-MM-dd display and query values; proformance is the target amount as text.
     */
    private String proformance,start,stop;
    /**
     * Epoch milliseconds as decimal strings, converted to numbers in postSave.
     */
    private String startTime, stopTime;
    private CalculationAdapter calculationAdapter;
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    /**
     * Last parsed selectTarget reply, kept so onItemClick can read the row data behind the list.
     */
    private TeamInfo baseBean;
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_caculation_old);
        ButterKnife.bind(this);

        initView();

    }


    @Override
    protected void initView() {
        super.initView();
        proformance=getIntent().getStringExtra("proformance");
        start=getIntent().getStringExtra("start");
        stop=getIntent().getStringExtra("stop");
        XRecyclerUtil.initRecyclerViewLinear(context,xrecyclerview,1);
        xrecyclerview.setPullRefreshEnabled(false);
       xrecyclerview.setLoadingMoreEnabled(false);
       xrecyclerview.noMoreLoading2();

        number = getIntent().getStringExtra("number");
        title.setText("业绩计算");
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);

        // All three extras must be non-null to use them; start and stop are parsed as yyyy-MM-dd,
        // so startTime and stopTime are local midnight in milliseconds, or null if parsing fails.
        if (proformance!=null&&start!=null&&stop!=null){
            startTime=getTime(start);
            stopTime =getTime(stop);
            tvStartTime.setText(start+"至"+stop);
            tvStartTime.setTextColor(getResources().getColor(R.color.dark_black));
            etObject.setText(proformance);
            etObject.setTextColor(getResources().getColor(R.color.dark_black));
            postHead();
        }else {
            // Default range is TimeUtil's first day of the month through its month end;
            // getTimeLong keeps the Date's full millisecond value, while getTime(Date) gives the
            // display string.
            startTime = getTimeLong(TimeUtil.getFirstDayOfMonth());
            stopTime  = getTimeLong(TimeUtil.getMonthEnd());
            start     = getTime(TimeUtil.getFirstDayOfMonth());
            stop      = getTime(TimeUtil.getMonthEnd());
            proformance="100000";
            etObject.setText("100000");
            etObject.setSelection(proformance.length());//将光标移至文字末尾
            tvStartTime.setText(start+"至"+stop);
            tvStartTime.setTextColor(getResources().getColor(R.color.dark_black));
            etObject.setTextColor(getResources().getColor(R.color.dark_black));
            postHead();
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. Passing null for
     * proformance, start or stop makes initView fall back to the current month.
     */
    public static void startIntent(Context context, String number, String proformance,String start,String stop) {
        Intent intent = new Intent(context, CalculationOldActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("proformance", proformance);
        intent.putExtra("start", start);
        intent.putExtra("stop", stop);

        ((Activity) context).startActivity(intent);

    }

    /**
     * Queries the target and allocation figures for the current start, stop, number and
     * proformance, then shows them.
     */
    public void postHead() {
        Map<String, Object> values = new HashMap<String, Object>();
        // Uses the stored newUserId when it is non-empty, otherwise the stored account value.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("newUserId"))){
            values.put("userId",MyApplication.spUtil.get("newUserId"));
        }else {
            values.put("userId",MyApplication.spUtil.get("account"));
        }

        values.put("start", start);
        values.put("stop", stop);
        values.put("number", number);
        values.put("proformance", proformance);
        // The map goes to JSON text with Gson and is parsed back into the inherited myJsonObject,
        // which is the body VolleyUtil posts.
        final Gson gson = new Gson();
        String bodyFor = gson.toJson(values);
        try {
            myJsonObject = new JSONObject(bodyFor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.company.example/telephone-operator/target/selectTarget.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                baseBean = gson.fromJson(json.toString(), TeamInfo.class);
                // Code "0" marks success; for any other code the screen is left as it was.
                if (baseBean.code.equals("0")) {
                    id=baseBean.response.teamTarget.id;
                    // The server's target replaces the local one, so a later query sends what the
                    // server returned.
                    proformance=baseBean.response.teamTarget.proformance;
                    tvYif.setText(baseBean.response.allocatedMoney);
                    tvNoObject.setText(baseBean.response.noAllocatedMoney);
                    tvSumDay.setText(baseBean.response.sumDays);
                    // The pattern keeps no decimals and rounds half-even by default, so an average
                    // of 1234.5 shows as 1234 and 1235.5 as 1236.
                    DecimalFormat df = new DecimalFormat("######0");
                    tvPing.setText(df.format(Double.valueOf(baseBean.response.averageMoney) * 1.0) + "");
                    list = baseBean.response.userTarget;
                    // list and baseBean.response.userTarget are the same list, so adapter
                    // positions match the rows onItemClick reads.
                    settingItem(list);

                }


            }
        });
    }

    /**
     * Saves the target typed at this moment, not the one from the last query, together with the
     * current millisecond range.
     */
    public void postSave() {
        Map<String, Object> values = new HashMap<String, Object>();

        proformance=etObject.getText().toString();
        values.put("id",id);
        // A null time string, as getTime returns on a parse error, is left out of the body instead
        // of sent.
        if (startTime!=null){
            values.put("startTime",Long.valueOf(startTime));
        }
        if (stopTime!=null){
            values.put("stopTime",Long.valueOf(stopTime));
        }
            values.put("proformance", proformance);

        final Gson gson = new Gson();
        String bodyFor = gson.toJson(values);
        try {
            myJsonObject = new JSONObject(bodyFor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.company.example/telephone-operator/target/updateTeamTarget.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo infoBean = gson.fromJson(json.toString(), TeamInfo.class);
                // Result code 4 and an empty intent tell the caller a save happened.
                if (infoBean.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "保存成功");
                    isSave=true;
                    Intent intent=new Intent();
                    setResult(4,intent);
                    finish();


                }


            }
        });
    }

    /**
     * An empty list hides the view. Otherwise a new adapter is built on every call and this
     * activity is set as its item listener.
     */
    private void settingItem(List<TeamInfo.UserTarget> info) {
        if (info.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);

        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                calculationAdapter = new CalculationAdapter(context);
                xrecyclerview.setAdapter(calculationAdapter);
                calculationAdapter.refresh(info);
                calculationAdapter.setOnItemClickListener(this);
            }
        }


    }

    /**
     * Result 4 from the date picker updates both pairs of time values and the label but does not
     * requery; result 5 requeries with the current values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == requestCode && 4 == resultCode) {
            start = data.getStringExtra("start");
            stop = data.getStringExtra("stop");
            startTime = getTime(start);
            stopTime =getTime(stop);
            tvStartTime.setText(start+"至"+stop);
            tvStartTime.setTextColor(getResources().getColor(R.color.dark_black));

        }else if (1 == requestCode && 5 == resultCode){
            postHead();
        }


    }

    /**
     * Opens the per-member screen with the fields of the tapped row from the last reply, plus the
     * literal flag "true".
     */
    @Override
    public void onItemClick(int position) {
        PersonCaculationActivity.startIntent(context,
                baseBean.response.userTarget.get(position).id,
                baseBean.response.userTarget.get(position).target_revenues,
                baseBean.response.userTarget.get(position).performance_objectives,
                baseBean.response.userTarget.get(position).piece_num,
                baseBean.response.userTarget.get(position).call_comple,
                baseBean.response.userTarget.get(position).turnover_ratio,
                baseBean.response.userTarget.get(position).work_days,
                baseBean.response.userTarget.get(position).each_tele_time,
                baseBean.response.userTarget.get(position).turnover_piece,
                baseBean.response.userTarget.get(position).name,
                baseBean.response.userTarget.get(position).level,
                baseBean.response.userTarget.get(position).headpic,
                "true",
                baseBean.response.userTarget.get(position).phone);
    }
    /**
     * Parses yyyy-MM-dd in the default time zone and returns midnight of that day as milliseconds
     * in decimal; on a parse error it prints the trace and returns null.
     */
    public static String getTime(String stime) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdr.parse(stime);
            String sd = String.valueOf(date.getTime());
            return sd;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);


    }
    /**
     * Returns the Date's milliseconds as decimal text, keeping any time of day, unlike
     * getTime(String), which always gives midnight.
     */
    public static String getTimeLong(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return String.valueOf(date.getTime());


    }
}
