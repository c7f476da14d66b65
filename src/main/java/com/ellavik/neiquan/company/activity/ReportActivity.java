/*
 * Shows a performance report screen. On creation it reads the report kind, user, period number and
 * person type from the launching intent. It posts them as JSON to one of three report endpoints,
 * then fills the header, rankings, evaluation text, quadrant bubbles, metric list and a four-axis
 * radar chart from the reply. Each radar value is a score divided by twice the matching platform
 * score and scaled to 0–10, which puts the platform level at 5 on every axis. Views must be bound
 * before postHead runs, because the success callback writes straight into them and into the list
 * and skillCore fields.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ReportActivityAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.RadarChartMangerNew;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * startIntent is the entry point; it passes four string extras that onCreate reads back under the
 * same keys.
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.ll_xiangxian)
    LinearLayout llXiangxian;
    @BindView(R.id.radarchart)
    RadarChart radarChart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl)
    RelativeLayout rlXiangQin;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_center_rank)
    TextView tvCenterRank;
    @BindView(R.id.tv_company_rank)
    TextView tvCompanyRank;
    @BindView(R.id.tv_fen)
    TextView tvFenl;
    @BindView(R.id.tv_four)
    TextView tvFore;
    @BindView(R.id.tv_geren)
    TextView tvGeRen;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_teamrank)
    TextView tvTeamRank;
    @BindView(R.id.tv_terrace_rank)
    TextView tvTerraceRank;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    /**
     * The activity itself, used as the Context for the loading dialog, Glide, dp conversion and
     * the adapter.
     */
    private Context context = this;
    private ReportActivityAdapter reportAdapterAdapter;
    /**
     * Radar entries for the personal, center, company and platform series, each in KPI, practice,
     * premium, study order. They are rebuilt on each successful reply and read by setData.
     */
    private ArrayList<RadarEntry> entries1;
    private ArrayList<RadarEntry> entriesCenter;
    private ArrayList<RadarEntry> entriesCompany;
    private ArrayList<RadarEntry> entriesplatforms;
    /**
     * Metric rows handed to ReportActivityAdapter. The success callback appends eleven rows per
     * reply, in a fixed category order.
     */
    private List<TeamInfo.TeamTarget> list = new ArrayList<>();
    /**
     * Evaluation lines indexed by the server's personalStudyType: 0 is 待改进 (needs improvement), 1
     * is 良好 (good), 2 is 优秀 (excellent). The same 0–2 scheme applies to practise, kpi, premium and
     * premiumCenter, so each type value must be 0, 1 or 2.
     */
    private String[] study = {
            "学习：学习时长每天低于30分钟，月度低于500分钟，属于待改进",
            "学习：学习时长每天接近45分钟，月度接近700分钟，属于良好",
            "学习：学习时长每天接近60分钟，月度接近1000分钟，属于优秀"};
    private String[] practise = {
            "训练：每周使用训练工具低于1次，月度训练次低于5次， 属于待改进",
            "训练：每周使用训练工具3次，月度训练次接近12次， 属于良好",
            "训练：每天使用训练工具1次，月度训练次接近22次， 属于优秀"};
    private String[] kpi = {
            "KPI：每天的通时低于150分钟，通次低于50，均通低于2分钟，属于待改进",
            "KPI：每天的通时接近180分钟，通次50-60，均通2分钟，属于良好",
            "KPI：每天的通时接近210分钟，通次60-70，均通2分钟，属于优秀"};
    /**
     * Performance lines used only when personType is "1".
     */
    private String[] premium = {
            "业绩：月度业绩低于1万，属于待改进",
            "业绩：每周1单，件均5000元，持续3周开单，月度业绩1.5万以上，属于良好",
            "业绩：每周1单，件均5000元，持续4周开单，月度业绩2万以上，属于优秀"};
    /**
     * Chosen instead of premium whenever personType is empty or anything other than "1". It uses
     * the same 0–2 index scheme with higher monthly targets.
     */
    private String[] premiumCenter = {
            "业绩：月度业绩低于3万，属于待改进",
            "业绩：每周2单，件均6000元，持续5周开单，月度业绩接近5万，属于良好",
            "业绩：每周2单，件均7000元，持续6周开单，月度业绩接近6万，属于优秀"};
    private List<String> mActivities = new ArrayList<>();
    /**
     * Divisors for the radar scaling: twice each platform score, stored as strings in KPI,
     * practice, premium, study order. Indexes 0–3 below rely on that order.
     */
    private List<String> skillCore = new ArrayList<>();
    /**
     * Report kind from the intent: "1" is team weekly, "2" is team monthly, and anything else uses
     * the queryTsrWeekReport endpoint. It must be non-null, because postHead and the callback call
     * equals on it.
     */
    private String type;
    /**
     * When non-empty it is sent as userId; otherwise the stored account is sent along with number.
     */
    private String userId;
    private String number;
    /**
     * Only "1" selects the premium texts; any other value, including null, selects premiumCenter.
     */
    private String personType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_report);
        // Binding has to come before initView, which sets the title and starts the request whose
        // callback fills the bound views.
        ButterKnife.bind(this);
        // The extra keys must match those written by startIntent.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        number = getIntent().getStringExtra("number");
        personType = getIntent().getStringExtra("personType");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Blank until the reply supplies weekString.
        title.setText("");

        // Prepares recyclerView here; its adapter is only attached later, inside the response
        // callback.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        postHead();
    }

    /**
     * post请求
     */
    public void postHead() {
        // The dialog is dismissed inside the success callback, after the list adapter has been
        // set.
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        // A supplied userId wins. Without one, the logged-in account from spUtil is sent, and
        // number is added only in that case.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
            map.put("number", number);
        }
        // The map goes through Gson to a string and then into org.json's JSONObject, since
        // postJsonLis takes a JSONObject. A JSONException is only printed, and myJsonObject is not
        // reassigned.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Endpoint choice: type "1" gives the team weekly report, "2" the team monthly report, and
        // any other value the queryTsrWeekReport endpoint.
        String url = type.equals("1") ? "http://api.example/telephone-operator/achievements/queryTeamWeekReport.do"
                : type.equals("2") ? "http://api.example/telephone-operator/achievements/queryTeamMonthReport.do"
                : "http://api.example/telephone-operator/achievements/queryTsrWeekReport.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // The reply is parsed with Gson into TeamInfo. Code "0" with a non-null response
                // fills the screen; any other code closes the activity.
                TeamInfo info = new Gson().fromJson(json.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        final TeamInfo.ResponseInfoBean beanInfo = info.response;
                        title.setText(beanInfo.weekString);
                        GlideUtil.glideImgRound(context, beanInfo.headpic, ivAvatar);
                        tvName.setText(beanInfo.nickname);
                        tvFenl.setText(beanInfo.totalScore);
                        // An empty team ranking hides its label instead of showing an empty value.
                        if (!TextUtils.isEmpty(beanInfo.teamRanking)) {
                            tvTeamRank.setText("团队排名：" + beanInfo.teamRanking);
                        } else {
                            tvTeamRank.setVisibility(View.GONE);
                        }
                        tvCenterRank.setText("中心排名：" + beanInfo.centerRanking);
                        tvCompanyRank.setText("公司排名:" + beanInfo.companyRanking);
                        tvTerraceRank.setText("平台排名：" + beanInfo.platformsRanking);
                        // Team reports relabel tvGeRen as 团队 (team); individual reports keep the
                        // layout's text.
                        if (type.equals("1") || type.equals("2")) {
                            tvGeRen.setText("团队");
                        }
                        entries1 = new ArrayList<>();
                        entriesCenter = new ArrayList<>();
                        entriesCompany = new ArrayList<>();
                        entriesplatforms = new ArrayList<>();
                        mActivities.add("KPI");
                        mActivities.add("训练");
                        mActivities.add("学习");
                        mActivities.add("业绩");
                        // For example, platformsKpiScore "20" becomes "40.0". A personal KPI of 30
                        // then plots as 30 / 40 × 10 = 7.5, and the platform itself plots as 5.
                        // The add order fixes what get(0) to get(3) mean below.
                        skillCore.add(String.valueOf(Float.valueOf(beanInfo.radarChart.platformsKpiScore) * 2));
                        skillCore.add(String.valueOf(Float.valueOf(beanInfo.radarChart.platformsPracticeScorem) * 2));
                        skillCore.add(String.valueOf(Float.valueOf(beanInfo.radarChart.platformsPremiumScore) * 2));
                        skillCore.add(String.valueOf(Float.valueOf(beanInfo.radarChart.platformsStudyScore) * 2));

                        // personType picks the performance text table: premium for "1",
                        // premiumCenter otherwise.
                        if (!TextUtils.isEmpty(personType) && personType.equals("1")) {
                            // The server levels are used only when all four type fields are
                            // present. Each is parsed as an index 0–2, and the lines are joined in
                            // study, practice, KPI, performance order.
                            if (beanInfo.radarChart.personalKpiType != null && beanInfo.radarChart.personalPracticeType != null && beanInfo.radarChart.personalPremiumType != null && beanInfo.radarChart.personalStudyType != null) {
                                // The local variable named study shadows the array field, hence
                                // ReportActivity.this.study.
                                String study = ReportActivity.this.study[Integer.valueOf(beanInfo.radarChart.personalStudyType)] + "\n" + practise[Integer.valueOf(beanInfo.radarChart.personalPracticeType)] + "\n" + kpi[Integer.valueOf(beanInfo.radarChart.personalKpiType)] + "\n" + premium[Integer.valueOf(beanInfo.radarChart.personalPremiumType)];
                                tvPingjia.setText(study);
                            } else {
                                // If any type is missing, every line falls back to index 0 (needs
                                // improvement) and llPingjia is made visible.
                                String study = ReportActivity.this.study[0] + "\n" + practise[0] + "\n" + kpi[0] + "\n" + premium[0];
                                tvPingjia.setText(study);
                                llPingjia.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Same selection as above, but the performance line comes from
                            // premiumCenter.
                            if (beanInfo.radarChart.personalKpiType != null && beanInfo.radarChart.personalPracticeType != null && beanInfo.radarChart.personalPremiumType != null && beanInfo.radarChart.personalStudyType != null) {
                                String study = ReportActivity.this.study[Integer.valueOf(beanInfo.radarChart.personalStudyType)] + "\n" + practise[Integer.valueOf(beanInfo.radarChart.personalPracticeType)] + "\n" + kpi[Integer.valueOf(beanInfo.radarChart.personalKpiType)] + "\n" + premiumCenter[Integer.valueOf(beanInfo.radarChart.personalPremiumType)];
                                tvPingjia.setText(study);
                            } else {
                                String study = ReportActivity.this.study[0] + "\n" + practise[0] + "\n" + kpi[0] + "\n" + premiumCenter[0];
                                tvPingjia.setText(study);
                                llPingjia.setVisibility(View.VISIBLE);
                            }
                        }


                        // fen1 to fen4 hold the values actually charted for personal, center,
                        // company and platform. Each is in KPI, study, practice, performance order
                        // to match the axis labels in chartBanding, which differs from the order
                        // of the entries lists.
                        List<Float> fen1 = new ArrayList<>();
                        List<Float> fen2 = new ArrayList<>();
                        List<Float> fen3 = new ArrayList<>();
                        List<Float> fen4 = new ArrayList<>();
                        // Personal entries carry the raw score plus 分 as their data and the scaled
                        // value as the point.
                        entries1.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.personalKpiScore) / Float.valueOf(skillCore.get(0)) * 10, beanInfo.radarChart.personalKpiScore + "分"));
                        entries1.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.personalPracticeScorem) / Float.valueOf(skillCore.get(1)) * 10, beanInfo.radarChart.personalPracticeScorem + "分"));
                        entries1.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.personalPremiumScore) / Float.valueOf(skillCore.get(2)) * 10, beanInfo.radarChart.personalPremiumScore + "分"));
                        entries1.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.personalStudyScore) / Float.valueOf(skillCore.get(3)) * 10, beanInfo.radarChart.personalStudyScore + "分"));
                        // Each charted value is capped at 10, the outer edge. For example, a
                        // personal KPI of 100 over a divisor of 40 gives 25 and is stored as 10.
                        // Values below 0 are not adjusted.
                        if (Float.valueOf(beanInfo.radarChart.personalKpiScore) / Float.valueOf(skillCore.get(0)) * 10 > 10) {
                            fen1.add(10f);
                        } else {
                            fen1.add(Float.valueOf(beanInfo.radarChart.personalKpiScore) / Float.valueOf(skillCore.get(0)) * 10);
                        }
                        if (Float.valueOf(beanInfo.radarChart.personalStudyScore) / Float.valueOf(skillCore.get(3)) * 10 > 10) {
                            fen1.add(10f);
                        } else {
                            fen1.add(Float.valueOf(beanInfo.radarChart.personalStudyScore) / Float.valueOf(skillCore.get(3)) * 10);
                        }
                        if (Float.valueOf(beanInfo.radarChart.personalPracticeScorem) / Float.valueOf(skillCore.get(1)) * 10 > 10) {
                            fen1.add(10f);
                        } else {
                            fen1.add(Float.valueOf(beanInfo.radarChart.personalPracticeScorem) / Float.valueOf(skillCore.get(1)) * 10);
                        }
                        if (Float.valueOf(beanInfo.radarChart.personalPremiumScore) / Float.valueOf(skillCore.get(2)) * 10 > 10) {
                            fen1.add(10f);
                        } else {
                            fen1.add(Float.valueOf(beanInfo.radarChart.personalPremiumScore) / Float.valueOf(skillCore.get(2)) * 10);
                        }

                        // Counts personal axes that scaled to exactly zero.
                        int ling = 0;
                        for (int i = 0; i < fen1.size(); i++) {
                            if (fen1.get(i) == 0) {
                                ling++;
                            }
                        }
                        LogUtil.i("ling====" + ling);
                        // Exactly three zero axes are raised to 0.1, so [0, 0, 0, 6.2] becomes
                        // [0.1, 0.1, 0.1, 6.2]. Two or fewer zeros, or all four, are left
                        // unchanged. Only the personal series gets this treatment.
                        if (ling == 3) {
                            for (int i = 0; i < fen1.size(); i++) {
                                if (fen1.get(i) == 0) {
                                    fen1.set(i, 0.1f);
                                }
                            }
                        }
                        // Center entries follow the same scaling and the same KPI, practice,
                        // premium, study order as the personal ones.
                        entriesCenter.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.centerKpiScore) / Float.valueOf(skillCore.get(0)) * 10, beanInfo.radarChart.centerKpiScore + "分"));
                        entriesCenter.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.centerPracticeScorem) / Float.valueOf(skillCore.get(1)) * 10, beanInfo.radarChart.centerPracticeScorem + "分"));
                        entriesCenter.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.centerPremiumScore) / Float.valueOf(skillCore.get(2)) * 10, beanInfo.radarChart.centerPremiumScore + "分"));
                        entriesCenter.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.centerStudyScore) / Float.valueOf(skillCore.get(3)) * 10, beanInfo.radarChart.centerStudyScore + "分"));

                        // Center values are capped at 10 and added in KPI, study, practice,
                        // performance order, like fen1.
                        if (Float.valueOf(beanInfo.radarChart.centerKpiScore) / Float.valueOf(skillCore.get(0)) * 10 > 10) {
                            fen2.add(10f);
                        } else {
                            fen2.add(Float.valueOf(beanInfo.radarChart.centerKpiScore) / Float.valueOf(skillCore.get(0)) * 10);
                        }
                        if (Float.valueOf(beanInfo.radarChart.centerStudyScore) / Float.valueOf(skillCore.get(3)) * 10 > 10) {
                            fen2.add(10f);
                        } else {
                            fen2.add(Float.valueOf(beanInfo.radarChart.centerStudyScore) / Float.valueOf(skillCore.get(3)) * 10);
                        }
                        if (Float.valueOf(beanInfo.radarChart.centerPracticeScorem) / Float.valueOf(skillCore.get(1)) * 10 > 10) {
                            fen2.add(10f);
                        } else {
                            fen2.add(Float.valueOf(beanInfo.radarChart.centerPracticeScorem) / Float.valueOf(skillCore.get(1)) * 10);
                        }
                        if (Float.valueOf(beanInfo.radarChart.centerPremiumScore) / Float.valueOf(skillCore.get(2)) * 10 > 10) {
                            fen2.add(10f);
                        } else {
                            fen2.add(Float.valueOf(beanInfo.radarChart.centerPremiumScore) / Float.valueOf(skillCore.get(2)) * 10);
                        }


                        // Company entries are built when either the KPI or the practice score is
                        // non-empty. fen3 below is computed from the company scores regardless of
                        // this check.
                        if (!TextUtils.isEmpty(beanInfo.radarChart.companyKpiScore) || !TextUtils.isEmpty(beanInfo.radarChart.companyPracticeScorem)) {
                            entriesCompany.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.companyKpiScore) / Float.valueOf(skillCore.get(0)) * 10, beanInfo.radarChart.companyKpiScore + "分"));
                            entriesCompany.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.companyPracticeScorem) / Float.valueOf(skillCore.get(1)) * 10, beanInfo.radarChart.companyPracticeScorem + "分"));
                            entriesCompany.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.companyPremiumScore) / Float.valueOf(skillCore.get(2)) * 10, beanInfo.radarChart.companyPremiumScore + "分"));
                            entriesCompany.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.companyStudyScore) / Float.valueOf(skillCore.get(3)) * 10, beanInfo.radarChart.companyStudyScore + "分"));
                        }

                        if (Float.valueOf(beanInfo.radarChart.companyKpiScore) / Float.valueOf(skillCore.get(0)) * 10 > 10) {
                            fen3.add(10f);
                        } else {
                            fen3.add(Float.valueOf(beanInfo.radarChart.companyKpiScore) / Float.valueOf(skillCore.get(0)) * 10);
                        }
                        if (Float.valueOf(beanInfo.radarChart.companyStudyScore) / Float.valueOf(skillCore.get(3)) * 10 > 10) {
                            fen3.add(10f);
                        } else {
                            fen3.add(Float.valueOf(beanInfo.radarChart.companyStudyScore) / Float.valueOf(skillCore.get(3)) * 10);
                        }
                        if (Float.valueOf(beanInfo.radarChart.companyPracticeScorem) / Float.valueOf(skillCore.get(1)) * 10 > 10) {
                            fen3.add(10f);
                        } else {
                            fen3.add(Float.valueOf(beanInfo.radarChart.companyPracticeScorem) / Float.valueOf(skillCore.get(1)) * 10);
                        }
                        if (Float.valueOf(beanInfo.radarChart.companyPremiumScore) / Float.valueOf(skillCore.get(2)) * 10 > 10) {
                            fen3.add(10f);
                        } else {
                            fen3.add(Float.valueOf(beanInfo.radarChart.companyPremiumScore) / Float.valueOf(skillCore.get(2)) * 10);
                        }

                        // Platform entries use the same scaling, so each one works out to 5.
                        entriesplatforms.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.platformsKpiScore) / Float.valueOf(skillCore.get(0)) * 10, beanInfo.radarChart.platformsKpiScore + "分"));
                        entriesplatforms.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.platformsPracticeScorem) / Float.valueOf(skillCore.get(1)) * 10, beanInfo.radarChart.platformsPracticeScorem + "分"));
                        entriesplatforms.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.platformsPremiumScore) / Float.valueOf(skillCore.get(2)) * 10, beanInfo.radarChart.platformsPremiumScore + "分"));
                        entriesplatforms.add(new RadarEntry(Float.valueOf(beanInfo.radarChart.platformsStudyScore) / Float.valueOf(skillCore.get(3)) * 10, beanInfo.radarChart.platformsStudyScore + "分"));
                        // The platform series is a constant 5 per axis: a nonzero platform score s
                        // scales to s / (2s) × 10 = 5, so it is not computed from the reply.
                        fen4.add(5f);
                        fen4.add(5f);
                        fen4.add(5f);
                        fen4.add(5f);
                        if (beanInfo.quadrantJson != null) {
                            // quadrantJson is a JSON string inside the reply, parsed with fastjson
                            // into counts one to four. Each count labels a bubble with 人 (people).
                            final TeamInfo.TeamTarget teamTarget = JSON.parseObject(beanInfo.quadrantJson, TeamInfo.TeamTarget.class);
                            rlXiangQin.setVisibility(View.VISIBLE);
                            llXiangxian.setVisibility(View.VISIBLE);
                            tvOne.setText(teamTarget.one + "人");
                            tvTwo.setText(teamTarget.two + "人");
                            tvThree.setText(teamTarget.three + "人");
                            tvFore.setText(teamTarget.four + "人");
                            // Bubble size is count / 10 + 1, capped at 3, times 35dp (floating
                            // division). For example, 5 people gives 1.5 × 35dp = 52.5dp, and 20
                            // or more gives 105dp. A zero or absent count keeps the layout's size.
                            if (teamTarget.one != null && Integer.valueOf(teamTarget.one) > 0) {
                                double we = Double.valueOf(teamTarget.one) / 10 + 1;
                                if (we > 3) {
                                    we = 3.0;
                                }
                                int px = Util.dip2px(context, 35);
                                double v = px * we;
                                // The cast requires tvOne's parent to be a RelativeLayout.
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvOne.getLayoutParams();
                                params.width = (int) v;
                                params.height = (int) v;
                                tvOne.setLayoutParams(params);
                            }
                            // Same sizing rule as tvOne.
                            if (teamTarget.two != null && Integer.valueOf(teamTarget.two) > 0) {
                                double we = Double.valueOf(teamTarget.two) / 10 + 1;
                                if (we > 3) {
                                    we = 3.0;
                                }
                                int px = Util.dip2px(context, 35);
                                double v = px * we;
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTwo.getLayoutParams();
                                params.width = (int) v;
                                params.height = (int) v;
                                tvTwo.setLayoutParams(params);
                            }
                            // Same sizing rule as tvOne.
                            if (teamTarget.three != null && Integer.valueOf(teamTarget.three) > 0) {
                                double we = Double.valueOf(teamTarget.three) / 10 + 1;
                                if (we > 3) {
                                    we = 3.0;
                                }
                                int px = Util.dip2px(context, 35);
                                double v = px * we;
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvThree.getLayoutParams();
                                params.width = (int) v;
                                params.height = (int) v;
                                tvThree.setLayoutParams(params);
                            }
                            // Same sizing rule as tvOne.
                            if (teamTarget.four != null && Integer.valueOf(teamTarget.four) > 0) {
                                double we = Double.valueOf(teamTarget.four) / 10 + 1;
                                if (we > 3) {
                                    we = 3.0;
                                }
                                int px = Util.dip2px(context, 35);
                                double v = px * we;
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvFore.getLayoutParams();
                                params.width = (int) v;
                                params.height = (int) v;
                                tvFore.setLayoutParams(params);
                            }
                        } else {
                            // Without quadrant data, team reports still show rlXiangQin, while
                            // individual reports hide both quadrant views.
                            if (type.equals("1") || type.equals("2")) {
                                rlXiangQin.setVisibility(View.VISIBLE);
                            } else {
                                rlXiangQin.setVisibility(View.GONE);
                                llXiangxian.setVisibility(View.GONE);
                            }
                        }

                        // chartJson is a second embedded JSON string; its metric fields are
                        // TeamTarget rows for the list below.
                        final TeamInfo.ResponseInfoBean responseInfoBean = JSON.parseObject(beanInfo.chartJson, TeamInfo.ResponseInfoBean.class);
                        // Each metric gets a category id and a display name before it is added.
                        // Rows go in 业绩, 学习, 训练, 线上KPI order, eleven in all, and the adapter shows
                        // them in that order.
                        responseInfoBean.premium.id = "业绩";
                        responseInfoBean.insuranceNumber.id = "业绩";
                        responseInfoBean.premium.name = "净承保保费";
                        responseInfoBean.insuranceNumber.name = "净承保件数";
                        list.add(responseInfoBean.premium);
                        list.add(responseInfoBean.insuranceNumber);
                        responseInfoBean.studyTime.id = "学习";
                        responseInfoBean.avgPaperScore.id = "学习";
                        responseInfoBean.improvementNumber.id = "学习";
                        responseInfoBean.studyTime.name = "学习总时长";
                        responseInfoBean.avgPaperScore.name = "考试平均分";
                        responseInfoBean.improvementNumber.name = "改进提高";
                        list.add(responseInfoBean.studyTime);
                        list.add(responseInfoBean.avgPaperScore);
                        list.add(responseInfoBean.improvementNumber);
                        responseInfoBean.topicNumber.id = "训练";
                        responseInfoBean.recordAnalysisNumber.id = "训练";
                        responseInfoBean.communityNumber.id = "训练";
                        responseInfoBean.topicNumber.name = "话术训练";
                        responseInfoBean.recordAnalysisNumber.name = "录音分析";
                        responseInfoBean.communityNumber.name = "社区活跃度";
                        list.add(responseInfoBean.topicNumber);
                        list.add(responseInfoBean.recordAnalysisNumber);
                        list.add(responseInfoBean.communityNumber);
                        responseInfoBean.avgCallTime.id = "线上KPI";
                        responseInfoBean.callNumbers.id = "线上KPI";
                        responseInfoBean.callTime.id = "线上KPI";
                        responseInfoBean.avgCallTime.name = "均通";
                        responseInfoBean.callNumbers.name = "通次";
                        responseInfoBean.callTime.name = "通时";
                        list.add(responseInfoBean.avgCallTime);
                        list.add(responseInfoBean.callNumbers);
                        list.add(responseInfoBean.callTime);
                        // A new adapter is created per reply with an empty string and the report
                        // type, then given the field list.
                        reportAdapterAdapter = new ReportActivityAdapter(context, "", type);
                        recyclerView.setAdapter(reportAdapterAdapter);
                        reportAdapterAdapter.setDatas(list);
                        // Dismissed only after the list is populated, and before the chart is
                        // drawn.
                        DialogUtil.dismissLoading();
                        // Series order personal, center, company, platform is the order
                        // chartBanding passes on.
                        List<List<Float>> entries = new ArrayList<>();
                        entries.add(fen1);
                        entries.add(fen2);
                        entries.add(fen3);
                        entries.add(fen4);
                        //绑定数据
                        chartBanding(entries);
                    }
                } else {
                    finish();
                }
            }
        });
    }

    private void chartBanding(List<List<Float>> entries) {
        // Drawing is delegated to RadarChartMangerNew, which wraps the bound radarChart.
        RadarChartMangerNew radarChartManger = new RadarChartMangerNew(ReportActivity.this, radarChart);
        List<Drawable> mDrawables = new ArrayList<Drawable>();
        List<String> mShowCores = new ArrayList<>();
        // This local shadows the field of the same name. Its label order KPI, 学习, 训练, 业绩 is what
        // each fen list follows.
        List<String> mActivities = new ArrayList<>();
        List<String> mSkillCore = new ArrayList<>();
        // Four empty strings are passed in the score-text position, one per axis.
        List<String> mSkillCoreBlank = new ArrayList<>();
        mSkillCoreBlank.add("");
        mSkillCoreBlank.add("");
        mSkillCoreBlank.add("");
        mSkillCoreBlank.add("");
        mActivities.add("KPI");
        mActivities.add("学习");
        mActivities.add("训练");
        mActivities.add("业绩");
        // Four gradient drawables passed alongside the four series lists.
        mDrawables.add(getResources().getDrawable(R.drawable.shape_gradient_blue));
        mDrawables.add(getResources().getDrawable(R.drawable.shape_gradient_yellow));
        mDrawables.add(getResources().getDrawable(R.drawable.shape_gradient));
        mDrawables.add(getResources().getDrawable(R.drawable.shape_gradient_ju));
        radarChartManger.showRadarChart(mActivities, entries, mSkillCoreBlank, mDrawables);
    }


    /**
     * Builds an MPAndroidChart RadarData directly from the four entry fields, which must already
     * have been filled by the success callback. Sets are added in personal, center, company,
     * platform order, each with its own colour and fill.
     */
    private void setData() {
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        RadarDataSet set1 = new RadarDataSet(entries1, "");
        set1.setColor(getResources().getColor(R.color.green));
        set1.setFillColor(getResources().getColor(R.color.green));
        // Fill is drawn at alpha 200 of 255 with a 0.5 line; highlight circles are on and
        // highlight lines are off. The same styling repeats for each set.
        set1.setDrawFilled(true);
        set1.setFillAlpha(200);
        set1.setLineWidth(0.5f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        RadarDataSet set2 = new RadarDataSet(entriesCenter, "");
        set2.setColor(getResources().getColor(R.color.barchart_yelow));
        set2.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient_yellow));
        set2.setDrawFilled(true);
        set2.setFillAlpha(200);
        set2.setLineWidth(0.5f);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);

        RadarDataSet set3 = new RadarDataSet(entriesCompany, "");
        set3.setColor(getResources().getColor(R.color.newred));
        set3.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient));
        set3.setDrawFilled(true);
        set3.setFillAlpha(200);
        set3.setLineWidth(0.5f);
        set3.setDrawHighlightCircleEnabled(true);
        set3.setDrawHighlightIndicators(false);

        RadarDataSet set4 = new RadarDataSet(entriesplatforms, "");
        set4.setColor(getResources().getColor(R.color.achieve_ju));

        set4.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient_ju));
        set4.setDrawFilled(true);
        set4.setFillAlpha(200);
        set4.setLineWidth(0.5f);
        set4.setDrawHighlightCircleEnabled(true);
        set4.setDrawHighlightIndicators(false);


        sets.add(set1);
        sets.add(set2);
        sets.add(set3);
        sets.add(set4);

        RadarData data1 = new RadarData(sets);
        // The later setValueFormatter replaces this PercentFormatter. It truncates to an int and
        // appends 分, so 7.9 shows as 7分. With setDrawValues(false), no value labels are drawn.
        data1.setValueFormatter(new PercentFormatter());
        data1.setValueTextSize(12f);
        data1.setDrawValues(false);
        data1.setValueTextColor(Color.RED);
        data1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int) value+"分";
            }
        });
        radarChart.setData(data1);
        // Clears any highlight, then invalidate forces a redraw with the new data.
        radarChart.highlightValues(null);
        radarChart.invalidate();
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        // The back arrow is the only bound click target, and it closes the screen.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * context must be an Activity, because it is cast before startActivity. The extras use the
     * keys that onCreate reads.
     */
    public static void startIntent(Context context, String type, String userId, String number, String personType) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("number", number);
        intent.putExtra("personType", personType);
        ((Activity) context).startActivity(intent);
    }
}
