/*
 * Shows a goal-management screen whose mode comes from the launching intent's "type" extra ("TL"
 * or "TSR"), along with a "number" extra. initView reads both extras, sets up the list and calls
 * postHead. postHead posts userId, a type code and number as JSON; when the response code is "0"
 * it fills the header texts, the two progress bars and the target list. The buttons open follow-up
 * screens chosen by type, and a result with request 1 and result code 4 runs postHead again.
 * onDestroy adds this screen's visible time to a JSON log in shared preferences when the visit
 * lasted over ten seconds.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 目标管理
 */
public class MangerObjectActivity extends BaseActivity implements MangerObjectAdapter.OnItemClickListener {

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
    /**
     * Rebuilt on every non-empty list delivery in settingItem, and stays null until the first one.
     */
    private MangerObjectAdapter mangerObjectAdapter;

    private Context context = this;
    /**
     * Starts empty and is replaced by the response's tlTargetList on each successful load.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Mode taken from the intent extra; it must be non-null because every branch calls type.equals
     * on it.
     */
    private String type;
    /**
     * Set true when either response branch fills the header.
     */
    private boolean isCreat = false;
    /**
     * Goal amount and period bounds, copied from whichever header source postHead used last.
     */
    private String proformance, start, stop;
    private String number;
    private String id;
    /**
     * Assigned only in TSR mode, from response.userInfo.
     */
    private TeamInfo.TeamTarget userInfo;

    /**
     * 开始时间，单位毫秒
     */
    private long bStartTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before layout and binding so the time logged in onDestroy covers the whole life of
        // the screen.
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_mangerobject);
        // Must follow setContentView, because binding looks up views in the window decor view and
        // throws on a missing id.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // Pull-to-refresh and paging are switched off, so the list only changes when postHead
        // delivers a new tlTargetList.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();

        // Both extras are put there by startIntent; launching without "type" makes the equals
        // calls below throw NullPointerException.
        type = getIntent().getStringExtra("type");
        number = getIntent().getStringExtra("number");

        title.setText("目标管理");
        complete.setText("历史目标");
        // The history link stays hidden, and onClick has no case for it.
        complete.setVisibility(View.GONE);

        // Only TSR relabels the two buttons; other types keep the texts from the layout.
        if (type.equals("TSR")) {
            btnCalculation.setText("制定目标");
            btnDetail.setText("个人达成明细");
        } else if (type.equals("TSR")) {

        }
        postHead();
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.btn_calculation, R.id.btn_detail})
    public void onClick(View view) {
        // title_complete is routed here by the binding but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_calculation: //制定目标
                // TSR opens the personal goal screen; any other type opens the list screen with
                // the literal "TL".
                if (type.equals("TSR")) {
                    PersonCalculationActivity.startIntent(context, number);
                } else {
                    CaculationListActivity.startIntent(context, number, "TL");
                }
                break;
            case R.id.btn_detail://团队/个人达成明细
                // TSR passes the stored account, the id field, an empty string and number; other
                // types pass number and id only.
                if (type.equals("TSR")) {
                    PersonalGoalsActivity.startIntent(context, MyApplication.spUtil.get("account"), id, "", number);
                } else {
                    ADetailsActivity.startIntent(context, number, id);
                }
                break;
        }
    }

    /**
     * context must be an Activity because it is cast before startActivity; any other Context
     * throws ClassCastException.
     */
    public static void startIntent(Context context, String type, String number) {
        Intent intent = new Intent(context, MangerObjectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    /*post请求头部*/
    public void postHead() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        String url = "";
        // Defaults to "1"; with a type other than TL or TSR, url stays empty and type "1" is
        // posted.
        String typeStr = "1";

        if (type.equals("TL")) {
            url = "http://api.app.example:8001/gx/target/tlIndex";
            typeStr = "1";
        } else if (type.equals("TSR")) {
            url = "http://api.app.example:8001/gx/target/tsrIndex";
            typeStr = "2";
        }
        hashMap.put("userId", MyApplication.spUtil.get("account"));
        hashMap.put("type", typeStr);
        hashMap.put("number", number);

        // The map is serialised with Gson and reparsed into a JSONObject for the request helper.
        // On a parse error the trace is printed and myJsonObject keeps its previous value.
        String appJson = new Gson().toJson(hashMap);
        try {
            myJsonObject = new JSONObject(appJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                LogUtil.i("post请求成功" + s);
                // Gson maps the body onto TeamInfo; nothing on screen changes unless code is "0".
                TeamInfo info = new Gson().fromJson(s.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    // The header comes from tlIndexTopInfo when it carries proformanceRatio.
                    // Otherwise only TSR falls back to the first entry of topList, and TL leaves
                    // the header as it was.
                    if (info.response.tlIndexTopInfo != null && info.response.tlIndexTopInfo.proformanceRatio != null) {
                        isCreat = true; //是否创建了 修改目标
                        String proformanceRatio;
                        int factpro = 0;
                        double days = 0;
                        if (info.response.tlIndexTopInfo != null) {
                            // The parsed total is truncated toward zero, so "1234.9" shows as
                            // 已完成1234.
                            factpro = (int) (Double.valueOf(info.response.tlIndexTopInfo.periodPayTotal) * 1);
                            days = Double.valueOf(info.response.tlIndexTopInfo.remainingDays);
                            proformance = info.response.tlIndexTopInfo.proformance;
                            stop = info.response.tlIndexTopInfo.stopTime;
                            start = info.response.tlIndexTopInfo.startTime;

                            tvProformance.setText(info.response.tlIndexTopInfo.surplusProformance);
                            tvShengWorkDays.setText(info.response.tlIndexTopInfo.remainingDays + "天");
                            tvDayFactProFormance.setText(info.response.tlIndexTopInfo.surplusDailyProformance);
                            tvPastWorkDays.setText("已过去" + info.response.tlIndexTopInfo.oldDays + "天");
                            tvFactProFormance.setText("已完成" + factpro);


                            if (type.equals("TSR")) {
                                userInfo = info.response.userInfo;
                            }

                            // The pattern has no fraction digits, so DecimalFormat rounds to a
                            // whole number with its default HALF_EVEN mode. A timeRatio of "0.456"
                            // becomes 45.6 and displays "46%".
                            DecimalFormat df = new DecimalFormat("######0");
                            proformanceRatio = info.response.tlIndexTopInfo.proformanceRatio;
                            // The bar gets the raw ratio; the "-0" to "0" rewrite only affects the
                            // label below.
                            tbObject.setProgress(Util.toPercent(proformanceRatio));
                            if (proformanceRatio.equals("-0")) {
                                proformanceRatio = "0";
                            }
                            tvPb2.setText(Util.toPercent(proformanceRatio) + "%");

                            String timeRatio = info.response.tlIndexTopInfo.timeRatio;
                            tbTime.setProgress(Util.toPercent(timeRatio));
                            tvPb.setText(df.format(Double.valueOf(timeRatio) * 100) + "%");
                        }
                    } else {
                        if (type.equals("TSR")) {
                            isCreat = true; //是否创建了 修改目标

                            DecimalFormat df = new DecimalFormat("######0");
                            String proformanceRatio;

                            // An empty or missing topList leaves the header untouched, even though
                            // isCreat is already true.
                            if (info.response.topList != null && info.response.topList.size() > 0) {
                                TeamInfo.TeamTarget teamTarget = info.response.topList.get(0);
                                int factpro = 0;
                                double days = 0;
                                // A blank periodPayTotal leaves the completed amount at 0 instead
                                // of failing to parse.
                                if (!TextUtils.isEmpty(teamTarget.periodPayTotal)) {
                                    factpro = (int) (Double.valueOf(teamTarget.periodPayTotal) * 1);
                                }
                                days = Double.valueOf(teamTarget.remainingDays);
                                proformance = teamTarget.proformance;
                                stop = teamTarget.stopTime;
                                start = teamTarget.startTime;

                                tvProformance.setText(teamTarget.surplusProformance);
                                tvShengWorkDays.setText(teamTarget.remainingDays + "天");
                                tvDayFactProFormance.setText(teamTarget.surplusDailyProformance);
                                tvPastWorkDays.setText("已过去" + teamTarget.oldDays + "天");
                                tvFactProFormance.setText("已完成" + factpro);


                                if (type.equals("TSR")) {
                                    userInfo = info.response.userInfo;
                                }

                                proformanceRatio = teamTarget.proformanceRatio;
                                tbObject.setProgress(Util.toPercent(proformanceRatio));
                                if (proformanceRatio.equals("-0")) {
                                    proformanceRatio = "0";
                                }
                                tvPb2.setText(Util.toPercent(proformanceRatio) + "%");

                                String timeRatio = teamTarget.timeRatio;
                                tbTime.setProgress(Util.toPercent(timeRatio));
                                tvPb.setText(df.format(Double.valueOf(timeRatio) * 100) + "%");
                            }
                        }
                    }
                    // The list is refreshed whenever tlTargetList is present, regardless of which
                    // header branch ran.
                    if (info.response.tlTargetList != null) {
                        list = info.response.tlTargetList;
                        settingItem(list);
                    }
                }
            }

        });
    }


    /**
     * 设置适配器数据
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty list hides the view and keeps any earlier adapter. A non-empty list gets a
        // fresh adapter each time, replacing the old one.
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                mangerObjectAdapter = new MangerObjectAdapter(context);
                xrecyclerview.setAdapter(mangerObjectAdapter);
                mangerObjectAdapter.refresh(list);
                mangerObjectAdapter.setDatas(list);
                // Item clicks come back to onItemClick in this activity.
                mangerObjectAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 4 reloads, and postHead rewrites the header and
        // list in place.
        if (requestCode == 1 && resultCode == 4) {
            postHead();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //计算在线时长
        long bEndTime = System.currentTimeMillis();
        // Only visits longer than 10 000 ms are logged. For example, start 1 000 and end 12 500
        // give 11 500, which is recorded with useTime "11500".
        if (bEndTime - bStartTime > 10 * 1000) {
            BuriedPointInfo buriedPointInfo;
            // An existing log is parsed and appended to; a new log takes this screen's start as
            // its own startTime.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime + "";
            responseInfoBean.endTime = bEndTime + "";
            responseInfoBean.useTime = (bEndTime - bStartTime) + "";
            responseInfoBean.clickType = "2";
            buriedPointInfo.modularJson.add(responseInfoBean);
            String json = new Gson().toJson(buriedPointInfo);
            // The whole log, earlier entries included, is written back under the same key.
            MyApplication.spUtil.put("buriedpointinfo", json);
        }
    }
}
