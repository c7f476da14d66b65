/*
 * Shows a leader's team target or a member's personal target. On creation it reads the role ("TL"
 * or "TSR") and a number from the launching Intent. postHead then posts userId, type and number as
 * JSON. From the TeamInfo response it fills in the remaining target, the remaining and elapsed
 * work days, a per-day target, two percentage bars and a member list. The two buttons branch on
 * the role, on isCreat and on the fields saved from that response. Coming back from the
 * calculation screen with result 4 posts again, and onDestroy appends a usage record to shared
 * preferences for visits longer than 10 seconds.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MangerObjectAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 目标管理
 */
public class MangerObjectOldActivity extends BaseActivity implements MangerObjectAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.btn_calculation)
    Button btnCalculation;
    @BindView(R.id.btn_detail)
    Button btnDetail;
    @BindView(R.id.tv_proformance)
    TextView tvProformance;
    @BindView(R.id.tv_shengworkdays)
    TextView tvShengWorkDays;
    @BindView(R.id.tv_dayfactproformance)
    TextView tvDayFactProFormance;
    @BindView(R.id.tv_pastworkdays)
    TextView tvPastWorkDays;
    @BindView(R.id.tv_factproformance)
    TextView tvFactProFormance;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.progressBar)
    ProgressBar tbTime;
    @BindView(R.id.progressBar2)
    ProgressBar tbObject;
    @BindView(R.id.tv_pb1)
    TextView tvPb;
    @BindView(R.id.tv_pb2)
    TextView tvPb2;

    private Context context = this;
    private MangerObjectAdapter mangerObjectAdapter;
    private String type;//区分组长还是组员 组长->TL 组员->TSR
    /**
     * Sent unchanged to the server and passed on to the calculation and detail screens.
     */
    private String number;
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Id of the team target from the last response, or null when that response had no teamTarget;
     * the detail screens receive it.
     */
    private String id;
    /**
     * The target, stop and start values are kept as the raw strings from teamTarget and forwarded
     * to CalculationOldActivity; they stay null until a response with factProformance arrives.
     */
    private String proformance;
    private String stop;
    private String start;
    /**
     * Set only for "TSR", and read by the personal calculation button.
     */
    private TeamInfo.TeamTarget userInfo;
    private boolean isCreat = false;//判断服务器有无返回组目标，有为true,无为false
    /**
     * Milliseconds taken in onCreate; onDestroy subtracts it to get the visit length.
     */
    private long bStartTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the layout is inflated, so the recorded time covers the whole visit.
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_mangerobject_old);
        // Binding has to come before initView, because initView and postHead use the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The list is shown in full in one go, so pull-to-refresh and load-more are switched off.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();

        // type must be present; any value other than "TSR" keeps the leader labels and is sent as
        // target "1".
        type = getIntent().getStringExtra("type");
        number = getIntent().getStringExtra("number");
        title.setText("目标管理");
        complete.setText("历史目标");
        complete.setVisibility(View.GONE);//隐藏历史目标
        if (type.equals("TSR")) {
            btnCalculation.setText("个人业绩计算");
            btnDetail.setText("个人达成明细");
        }
        String identity = MyApplication.spUtil.get("identity");
        if (identity.equals("CCM")) {
            btnCalculation.setVisibility(View.GONE);//CCM身份不显示业绩计算
        }
        // Starts the request; the screen stays at its layout defaults until the callback fills it.
        postHead();
    }

    @OnClick({R.id.title_back, R.id.btn_calculation, R.id.btn_detail, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_calculation:
                // A member opens the personal calculation with the target values from the last
                // response; until one with target_revenues arrives, a toast is shown instead.
                if (type.equals("TSR")) {
                    if (userInfo == null || userInfo.target_revenues == null) {
                        ToastUtil.showTest(context, "您还没有被分配任务，请通知组长添加业绩目标");
                    } else {
                        PersonCaculationActivity.startIntent(context, "", userInfo.target_revenues, userInfo.performance_objectives, userInfo.piece_num, userInfo.call_comple, userInfo.turnover_ratio, userInfo.work_days, userInfo.each_tele_time, userInfo.turnover_piece, userInfo.name, userInfo.level, userInfo.headpic, "true", "");
                    }
                } else {
                    // A leader opens the calculation with request code 1; onActivityResult reloads
                    // when it finishes with result 4. proformance, start and stop may still be
                    // null here.
                    Intent intent = new Intent(context, CalculationOldActivity.class);
                    intent.putExtra("number", number);
                    intent.putExtra("proformance", proformance);
                    intent.putExtra("start", start);
                    intent.putExtra("stop", stop);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.btn_detail:
                // isCreat becomes true only after a response with targetType "1", so a tap before
                // the request completes shows the toast.
                if (isCreat) {
                    if (type.equals("TSR")) {
                        PersonalGoalsActivity.startIntent(context, MyApplication.spUtil.get("account"), id, "", number);
                    } else {
                        ADetailsActivity.startIntent(context, number, id);
                    }
                } else {
                    if (type.equals("TSR")) {
                        ToastUtil.showTest(context, "还没有制定目标，请通知小组长计算进行目标制定");
                    } else {
                        ToastUtil.showTest(context, "还没有制定目标，请点击业绩计算进行目标制定");
                    }
                }
                break;
        }
    }

    //启动目标管理页面
    public static void startIntent(Context context, String type, String number) {
        // context is cast to Activity, so callers must pass an Activity.
        Intent intent = new Intent(context, MangerObjectOldActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    //post请求数据
    public void postHead() {
        Map<String, String> params = new HashMap<String, String>();
        // Defaults to "1", so every type except "TSR" is sent as a leader.
        String target = "1";
        if (type.equals("TL")) {
            target = "1";//类型（1.组长,2.小组成员）
        } else if (type.equals("TSR")) {
            target = "2";
        }
        // Leaders use newUserId when it is stored, and account otherwise; members always send
        // account.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("newUserId")) && !type.equals("TSR")) {
            params.put("userId", MyApplication.spUtil.get("newUserId"));
        } else {
            params.put("userId", MyApplication.spUtil.get("account"));
        }

        params.put("type", target);//类型（1.组长,2.小组成员）
        params.put("number", number);

        // The map goes through Gson to a JSON string and is then parsed into the JSONObject that
        // postJsonLis sends.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example/telephone-operator/target/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                // Only code "0" is handled; any other code leaves the screen unchanged with no
                // message.
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response.targetType.equals("1")) {
                        isCreat = true;
                        id = teamInfo.response.teamTarget != null ? teamInfo.response.teamTarget.id : null;
                        if (teamInfo.response.teamTarget != null && teamInfo.response.teamTarget.factProformance != null) {
                            // Each server value is a numeric string, parsed as a double and cast
                            // to int, which truncates toward zero: "1234.9" becomes 1234.
                            // Multiplying by 1 changes nothing.
                            int factProFormance = (int) (1 * Double.valueOf(teamInfo.response.teamTarget.factProformance));
                            int pastWorkDays = (int) (1 * Double.valueOf(teamInfo.response.teamTarget.pastWorkDays));
                            int allWorkDays = (int) (1 * Double.valueOf(teamInfo.response.teamTarget.allWorkDays));
                            int proFormance = (int) (1 * Double.valueOf(teamInfo.response.teamTarget.proformance));
                            proformance = teamInfo.response.teamTarget.proformance;
                            stop = teamInfo.response.teamTarget.stop;
                            start = teamInfo.response.teamTarget.start;
                            // The remaining target is target minus done, for example 10000 - 4000
                            // = 6000.
                            tvProformance.setText((proFormance - factProFormance) + "");
                            tvShengWorkDays.setText((allWorkDays - pastWorkDays) + "天");
                            // Integer division of the remaining target by the remaining days, with
                            // 0 shown when no days remain. For example 6000 / (22 - 10) = 500, and
                            // 6005 / 12 also gives 500.
                            tvDayFactProFormance.setText((allWorkDays - pastWorkDays) == 0 ? "0" : (proFormance - factProFormance) / (allWorkDays - pastWorkDays) + "");
                            tvPastWorkDays.setText("已过去" + pastWorkDays + "天");
                            tvFactProFormance.setText("已完成" + factProFormance);
                            if (type.equals("TSR")) {
                                userInfo = teamInfo.response.userInfo;
                            }
                            // The pattern formats with no decimals, using DecimalFormat's default
                            // half-even rounding, so 62.5 gives "62" and 63.5 gives "64".
                            DecimalFormat decimalFormat = new DecimalFormat("######0");
                            if (factProFormance == 0) {
                                tbObject.setProgress(0);
                                tvPb2.setText("0%");
                                tvPb2.setTextColor(context.getResources().getColor(R.color.dark_black));
                            } else {
                                if (proFormance == 0) {
                                    tvPb2.setText("0%");
                                    tvPb2.setTextColor(context.getResources().getColor(R.color.dark_black));
                                } else {
                                    // Percent done is done / target * 100, rounded. For example
                                    // 4000 / 10000 gives 40, which becomes both the bar progress
                                    // and the "40%" label.
                                    tbObject.setProgress((Integer.valueOf(decimalFormat.format((Double.valueOf(factProFormance) / Double.valueOf(proFormance)) * 100))));
                                    String a = "" + (decimalFormat.format((Double.valueOf(factProFormance) / Double.valueOf(proFormance)) * 100));
                                    // A small negative ratio such as -0.3 formats as "-0", which
                                    // is shown as "0".
                                    if (a.equals("-0")) {
                                        a = "0";
                                    }
                                    tvPb2.setText(a + "%");
                                    // The colour test uses the unrounded percent, so 49.6 shows
                                    // "50%" but stays dark; 50 or above is white.
                                    if (((Double.valueOf(factProFormance) / Double.valueOf(proFormance)) * 100) < 50) {
                                        tvPb2.setTextColor(context.getResources().getColor(R.color.dark_black));
                                    } else {
                                        tvPb2.setTextColor(context.getResources().getColor(R.color.white));
                                    }
                                }

                            }

                            // The time bar uses the same rule with elapsed over total days, for
                            // example 10 / 22 gives 45.45, shown as "45%".
                            if (pastWorkDays == 0) {
                                tbTime.setProgress(0);
                                tvPb.setText("0%");
                                tvPb.setTextColor(context.getResources().getColor(R.color.dark_black));
                            } else {
                                if (allWorkDays == 0) {
                                    tvPb.setText("0%");
                                } else {
                                    tbTime.setProgress(Integer.valueOf(decimalFormat.format((Double.valueOf(pastWorkDays) / Double.valueOf(allWorkDays)) * 100)));
                                    tvPb.setText(decimalFormat.format((Double.valueOf(pastWorkDays) / Double.valueOf(allWorkDays)) * 100) + "%");
                                    if (((Double.valueOf(pastWorkDays) / Double.valueOf(allWorkDays)) * 100) < 50) {
                                        tvPb.setTextColor(context.getResources().getColor(R.color.dark_black));
                                    } else {
                                        tvPb.setTextColor(context.getResources().getColor(R.color.white));
                                    }

                                }

                            }
                        }
                        // The member list is replaced only when the response includes one;
                        // otherwise the earlier list stays on screen.
                        if (teamInfo.response.userTarget != null) {
                            list = teamInfo.response.userTarget;
                            settingItem(list);
                        }
                    } else {
                        // Without a target (targetType other than "1"), only a toast appears and
                        // the fields keep their earlier values.
                        if (type.equals("TSR")) {
                            ToastUtil.showTest(context, "还没有制定目标，请通知小组长计算进行目标制定");
                        } else {
                            ToastUtil.showTest(context, "还没有制定目标，请点击业绩计算进行目标制定");
                        }
                    }

                }
            }
        });
    }

    //刷新数据
    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty list hides the view. Otherwise a new adapter is created on each call and
        // receives the same list through both refresh and setDatas.
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            mangerObjectAdapter = new MangerObjectAdapter(context);
            xrecyclerview.setAdapter(mangerObjectAdapter);
            mangerObjectAdapter.refresh(list);
            mangerObjectAdapter.setDatas(list);
            mangerObjectAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 that finishes with result 4 reloads; any other result keeps the current
        // data.
        if (requestCode == 1 && resultCode == 4) {
            postHead();
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        long bTime = bEndTime - bStartTime;
        // Visits of 10000 ms or less are not recorded.
        if (bTime > 10000) {
            BuriedPointInfo info = null;
            // A stored record is extended; if none exists, a new one is started with this visit's
            // start time.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);

            } else {
                info = new BuriedPointInfo();
                info.startTime=bStartTime+"";
            }

            BuriedPointInfo.ResponseInfoBean buriedpointBean = new BuriedPointInfo.ResponseInfoBean();
            buriedpointBean.userId = MyApplication.spUtil.get("account");
            buriedpointBean.startTime = bStartTime + "";
            buriedpointBean.endTime = bEndTime + "";
            buriedpointBean.useTime = (bEndTime - bStartTime) + "";
            // The fixed click type this screen writes for each record.
            buriedpointBean.clickType = "2";

            // Appended and saved back, so records from repeated visits build up in the stored JSON
            // string.
            info.modularJson.add(buriedpointBean);

            String infoStr = new Gson().toJson(info);
            MyApplication.spUtil.put("buriedpointinfo", infoStr);
        }
    }
}
