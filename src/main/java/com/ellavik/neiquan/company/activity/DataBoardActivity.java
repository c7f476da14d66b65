package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CounsellorAdapter;
import com.ellavik.neiquan.company.adapter.DataBoardCourseListDetailsNewAdapter;
import com.ellavik.neiquan.company.adapter.DataBoardPaperDetailsNewAdapter;
import com.ellavik.neiquan.company.adapter.DataBoardTraceDetailsNewAdapter;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.adapter.MonthPerformanceTypeAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceReportAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceReportAllBean;
import com.ellavik.neiquan.company.adapter.PerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceTrackingUserAdapter;
import com.ellavik.neiquan.company.adapter.PersonDataAnalysisAdapter;
import com.ellavik.neiquan.company.adapter.PersonDataAnalysisHAdapter;
import com.ellavik.neiquan.company.adapter.PersonDataStrageAdapter;
import com.ellavik.neiquan.company.adapter.TLPerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.company.adapter.TSRFollowUpRecprdsAdapter;
import com.ellavik.neiquan.company.adapter.TSRPerformanceTrackingAdapter;
import com.ellavik.neiquan.company.info.ClassInfoBean;
import com.ellavik.neiquan.company.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.HolePieChartEntity;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click interfaces of many adapters so their rows call back here; each callback
 * reads the list field the latest response stored (listData, listDataTsr, list, reportFormsData,
 * strageList or reportDataArray), so a position is only meaningful against the data that adapter
 * was last given.
 */
public class DataBoardActivity extends BaseActivity implements LvAdapter.OnItemClickListener, TSRPerformanceTrackingAdapter.OnItemViewClickListener, PerformanceTrackingTSRAdapter.OnItemViewClickListener, TLPerformanceTrackingTSRAdapter.OnItemViewClickListener, View.OnClickListener, PerformanceTrackingUserAdapter.OnItemClickListener, CounsellorAdapter.OnItemViewClickListener, XRecyclerView.LoadingListener, PersonDataAnalysisHAdapter.OnItemClickListener, PersonDataStrageAdapter.OnItemClickListener, PerformanceReportAdapter.OnItemViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    /**
     * Cancel text inside the week picker popup; its id is handled by the R.id.quxiao case of
     * onClick, which closes the popup and restores window alpha.
     */
    private TextView tvQuen;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * This activity as a Context, passed to adapters, popups, chart helpers and VolleyUtil.
     */
    private Context context = this;
    @BindView(R.id.tv_traceNum)
    TextView tvTraceNum;
    @BindView(R.id.tv_studyTime)
    TextView tvStudyTime;
    /**
     * dataId of the strategy chosen in the strategy list, sent as strategyId by getPerformance; it
     * stays empty until getStratagList returns at least one strategy.
     */
    private String tlPersonStrageId = "";
    /**
     * Period code for the team-lead person report, set by radioGroupTlPerson: 1 today, 4
     * yesterday, 2 this week, 3 this month, 0 all; it starts at 1 to match the first
     * getPerformance call.
     */
    private String tlPersonStrageType = "1";
    /**
     * Rows of the weekly tracking list, replaced by each getWeek reply and by getWeekTsr with type
     * 1; onViewClick reads listData.get(position), so it has to match what the recyclerView
     * adapter currently shows.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    /**
     * Per-member rows for today from getWeekTsr with type 2, shown in recyclerViewTsrPerformance
     * and read by the type 0 branch of onViewClick.
     */
    public List<TeamListInfo.Type> listDataTsr = new ArrayList<>();
    /**
     * One entry per week, built once in initShareView; start and stop hold the Monday and Sunday
     * strings, and id holds the text true on the current or picked week, false on the others after
     * a pick.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollView;
    @BindView(R.id.ll_child1)
    LinearLayout child1;
    @BindView(R.id.ll_child2)
    LinearLayout child2;
    @BindView(R.id.ll_child3)
    LinearLayout child3;
    @BindView(R.id.ll_child4)
    LinearLayout child4;
    @BindView(R.id.ll_child5)
    LinearLayout child5;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerViewTlStudy;
    @BindView(R.id.tv_lookNum)
    TextView tvLookNum;
    /**
     * Week picker popup created in initShareView; onClick toggles it from ivDataChange, so
     * initShareView must have run before any click reaches that case.
     */
    private PopupWindow popupWindow;//弹窗
    private View shareView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recycleview)
    RecyclerView recyclerViewType;
    @BindView(R.id.recycleview_study)
    RecyclerView xrecyclerview;
    /**
     * List inside the week picker popup, found in shareView rather than bound by ButterKnife.
     */
    private RecyclerView recyclerViewTime;
    @BindView(R.id.recycleview_person)
    RecyclerView recyclerViewPerson;
    @BindView(R.id.recycleview_h)
    RecyclerView recyclerViewH;
    @BindView(R.id.recycleview_strage)
    RecyclerView recyclerViewStrage;
    @BindView(R.id.recycleviewPosition)
    RecyclerView recyclerViewPoition;
    @BindView(R.id.recycleview_tlPersonList)
    RecyclerView recyclerViewTlPersonList;
    @BindView(R.id.recycleview_trace)
    RecyclerView recyclerViewTrace;
    @BindView(R.id.recycleview_paper)
    RecyclerView recyclerViewPaper;
    @BindView(R.id.tv_look_number)
    TextView tvLookNumber;
    @BindView(R.id.tv_look_myShare)
    TextView tvLookMyShare;
    @BindView(R.id.tv_zhuanf_number)
    TextView tvZHuanfNumber;
    @BindView(R.id.ll_badjob)
    LinearLayout llBadJob;
    @BindView(R.id.ll_goodjob)
    LinearLayout llGoodJob;
    @BindView(R.id.ll_improve)
    LinearLayout llImprove;
    @BindView(R.id.recyclerViewTsrPerformance)
    RecyclerView recyclerViewTsrPerformance;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radiogroup_tlperson)
    RadioGroup radioGroupTlPerson;
    @BindView(R.id.radio_alll)
    RadioButton radioAll;
    @BindView(R.id.radio_thismonth)
    RadioButton radioThisMonth;
    @BindView(R.id.radio_thisweek)
    RadioButton radioThisWeek;
    @BindView(R.id.radio_thisday)
    RadioButton radioThisDay;
    @BindView(R.id.ll_tlStudy)
    LinearLayout llTlStudy;
    @BindView(R.id.ll_tlPerson)
    LinearLayout llTlPerson;
    @BindView(R.id.tv_titleWeek)
    TextView tvTitleTlWeek;
    @BindView(R.id.mPieChart)
    PieChartView mPieChart;
    @BindView(R.id.mPieChart2)
    PieChartView mPieChart2;
    @BindView(R.id.mPieChart3)
    PieChartView mPieChart3;
    @BindView(R.id.tv_cha)
    TextView tvCha;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.pie_chart2)
    PieChart pieChart2;
    @BindView(R.id.pie_chart_person)
    PieChart pieChartQueryPerformance;
    @BindView(R.id.tv_dunjiao_c)
    TextView tvDunJiaoC;
    @BindView(R.id.tv_qijiao_c)
    TextView tvQijiaoC;
    @BindView(R.id.tv_jijin_c)
    TextView tvJijinc;
    @BindView(R.id.tv_jijin)
    TextView tvJijin;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_dunjiao)
    TextView tvDunjiao;
    @BindView(R.id.tv_celue)
    TextView tvCelue;
    @BindView(R.id.tv_qijiao)
    TextView tvQijiao;
    private PerformanceTrackingUserAdapter performanceTrackingUserAdapter;
    private CounsellorAdapter counsellorAdapter;
    @BindView(R.id.iv_data_change)
    ImageView ivDataChange;
    @BindView(R.id.iv_study_shouqi)
    ImageView ivStudyShouqi;
    @BindView(R.id.iv_looknum)
    ImageView ivLookNum;
    @BindView(R.id.iv_mynum)
    ImageView ivMyNum;
    @BindView(R.id.iv_otheernum)
    ImageView ivOtherNum;
    @BindView(R.id.iv_study_btm)
    ImageView ivStudyBtm;
    @BindView(R.id.iv_paper_btm)
    ImageView ivPaperBtm;
    @BindView(R.id.iv_trace_btm)
    ImageView ivTraceBtm;
    @BindView(R.id.rl_contnet)
    RelativeLayout rlPopup;
    @BindView(R.id.rl_contnet2)
    RelativeLayout rlPopup2;
    @BindView(R.id.rl_contnet3)
    RelativeLayout rlPopup3;
    /**
     * Text view inside the tip popup, looked up in initImgPopView.
     */
    TextView tvPopupContent;
    private LvAdapter lvAdapter;
    /**
     * id is the replay record id from getInfo and, when non-empty, makes putInfo update instead of
     * create; name is the nickname passed to the daily checking screen.
     */
    private String id, name;
    @BindView(R.id.et_goodjob)
    EditText etGoodJob;
    @BindView(R.id.et_badjob)
    EditText etBadJob;
    @BindView(R.id.et_improve)
    EditText etImprove;
    /**
     * When userId is non-empty, requests ask for that user's data instead of the logged-in account
     * and the tracking adapters are built in their non-editing modes; userType is sent alongside
     * it.
     */
    private String userId, userType;
    private String targetId;
    private String days = "";
    private String floowlevel = "";
    /**
     * Product type code taken from the first entry of getReplyType's reply and also sent as the
     * taskType extra; onViewClick compares it with 2 and 1 to pick a destination, and the starting
     * value tl matches neither, so those branches reach their last case until the reply arrives.
     */
    private String type = "tl";
    /**
     * yyyy-MM-dd formatter created in initView before the first request and reused by getWeek
     * callers and the broadcast receiver.
     */
    private SimpleDateFormat formatWeek2;
    /**
     * Monday of the week chosen in the picker, in yyyy-MM-dd, passed to getWeek.
     */
    private String nowTime;
    private PersonDataAnalysisAdapter personDataAnalysisAdapter;
    private PersonDataAnalysisHAdapter personDataAnalysisHAdapter;
    private PersonDataStrageAdapter personDataStrageAdapter;
    private TSRFollowUpRecprdsAdapter tsrFollowUpRecprdsAdapter;
    private TLPerformanceTrackingTSRAdapter performanceTrackingAdapter;
    private TSRPerformanceTrackingAdapter tsrPerformanceTrackingAdapter;
    private PerformanceTrackingTSRAdapter tsrThisPerformanceTrackingAdapter;
    private DataBoardCourseListDetailsNewAdapter courseListDetailsAdapter;
    private DataBoardPaperDetailsNewAdapter dataBoardPaperDetailsNewAdapter;
    private DataBoardTraceDetailsNewAdapter dataBoardTraceDetailsNewAdapter;
    /**
     * Follow-up records from getPersonList; their ids become followIds when putInfo saves the
     * replay.
     */
    private List<TeamListInfo.ResponseInfoBean> personList = new ArrayList<>();
    /**
     * Team-lead study rows from getTlStudy, shown by CounsellorAdapter; onViewClick(int, int)
     * reads list.get(position).userId.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Per-strategy amounts from getQueryPerformance, drawn as slices by setQueryPerfonmanceData.
     */
    private List<TeamListInfo.ResponseInfoBean> queryPerformance = new ArrayList<>();
    /**
     * Page number for the study log; onRefresh resets it to 1 and onLoadMore increments it before
     * requesting the next page of 10.
     */
    private int currentpage = 1;
    private int currentpagePaper = 1;
    private int currentpageTrace = 1;
    private List<TeamInfo.UserTarget> listCourst = new ArrayList<>();
    private List<TeamInfo.UserTarget> listPaper = new ArrayList<>();
    private List<TeamInfo.UserTarget> listTrace = new ArrayList<>();
    public List<TeamListInfo.Type> tsrlistData = new ArrayList<>();
    /**
     * Latest reply of getPerformanceTracking holding targets, ratios and amounts for the three
     * products; it is null until that reply arrives, which is why the three tab cases in onClick
     * break early on null.
     */
    private TeamInfo.ResponseInfoBean infoBean;
    private String replayId;
    /**
     * True while the study section is collapsed; the iv_study_shouqi case flips it.
     */
    private boolean isStudyPut = false;
    /**
     * True while the performance lists are expanded; the iv_data_shouqi case flips it.
     */
    private boolean isDataPut = true;
    /**
     * Gate for saving the replay text in onDestroy; putInfo runs there only when this is true.
     */
    private boolean isEditDay = false;

    /**
     * Period code passed as the queryType extra to the detail screens opened from the study list:
     * 1 today, 2 week, 3 month, 0 all.
     */
    private String queryType = "1";
    /**
     * Sent as type to the target ratio and strategy performance queries: 0 for the day and week
     * buttons, 1 for the month button.
     */
    private String timeType = "0";
    /**
     * Formatter for the week range bounds sent by getNumber for users who are not team leads.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Order matters here: cycleHandler exists before any reply can call setData2, ButterKnife.bind
     * runs before initView touches views, and targetId is read before initView uses it to choose
     * sections.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles message 1 posted by setData2(int, int): each message bumps positi and, while it
        // is below 7, redraws the four-segment pieChart and posts itself again after 500 ms.
        cycleHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    positi++;
                    // Trace from positi 0: the messages give 1 odd (all unreached), 2 even
                    // (coloured by ratioPercent), and so on up to 6 even, so six redraws end on
                    // the coloured state, and at 7 no further message is posted.
                    if (positi < 7) {
                        if (positi % 2 == 0) {
                            setint(4, true);
                        } else {
                            setint(4, false);
                        }
                        cycleHandler.sendEmptyMessageDelayed(1, 500);  //0.5秒后发送一个消息
                    }
                }
            }
        };
        setContentView(R.layout.me_act_databoart);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerBoradcastReceiver();
        // Optional section selector from startIntent(Context, String); null when started through
        // startIntent(Context).
        targetId = getIntent().getStringExtra("targetId");
        initView();
        initShareView();
        initImgPopView();


    }


    /**
     * Completion percent, which can exceed 100, stored by whichever of initQijiao, initDunjiao or
     * initJjinjiao ran last; setint reads it when the Handler re-colours the segmented chart.
     */
    private int ratioPercent;

    @Override
    protected void initView() {
        super.initView();
        title.setText("数据看板");
        // Lists are configured before any request so reply callbacks can set adapters on them
        // straight away.
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewPerson, 1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewTsrPerformance, 1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewTlStudy, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTrace, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPaper, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewType, 0);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewH, 0);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewStrage, 0);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPoition, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTlPersonList, 1);
        // Each branch hides all five sections and shows one: 1 or 11 shows child1, an id
        // containing 2 shows child2, then 3, 4 and 5 are tried in that order, so 12 shows child2
        // and 13 shows child3; any other non-empty id shows all five, and a null or empty id keeps
        // the layout's own visibility.
        if (!TextUtils.isEmpty(targetId)) {
            if (targetId.equals("1") || targetId.equals("11")) {
                child1.setVisibility(View.GONE);
                child2.setVisibility(View.GONE);
                child3.setVisibility(View.GONE);
                child4.setVisibility(View.GONE);
                child5.setVisibility(View.GONE);
                child1.setVisibility(View.VISIBLE);
            } else if (targetId.contains("2") || targetId.equals("12")) {
                child1.setVisibility(View.GONE);
                child2.setVisibility(View.GONE);
                child3.setVisibility(View.GONE);
                child4.setVisibility(View.GONE);
                child5.setVisibility(View.GONE);
                child2.setVisibility(View.VISIBLE);
            } else if (targetId.contains("3") || targetId.equals("13")) {
                child1.setVisibility(View.GONE);
                child2.setVisibility(View.GONE);
                child3.setVisibility(View.GONE);
                child4.setVisibility(View.GONE);
                child5.setVisibility(View.GONE);
                child3.setVisibility(View.VISIBLE);
            } else if (targetId.contains("4") || targetId.equals("14")) {
                child1.setVisibility(View.GONE);
                child2.setVisibility(View.GONE);
                child3.setVisibility(View.GONE);
                child4.setVisibility(View.GONE);
                child5.setVisibility(View.GONE);
                child4.setVisibility(View.VISIBLE);
            } else if (targetId.contains("5") || targetId.equals("15")) {
                child1.setVisibility(View.GONE);
                child2.setVisibility(View.GONE);
                child3.setVisibility(View.GONE);
                child4.setVisibility(View.GONE);
                child5.setVisibility(View.GONE);
                child5.setVisibility(View.VISIBLE);
            } else {
                child1.setVisibility(View.VISIBLE);
                child2.setVisibility(View.VISIBLE);
                child3.setVisibility(View.VISIBLE);
                child4.setVisibility(View.VISIBLE);
                child5.setVisibility(View.VISIBLE);
            }
        }
        // Period buttons for the tracking block: day, week and month each reset the study page to
        // 1, store queryType and timeType, reload the target ratio charts and, for team leads,
        // reload the study list with the matching code.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_thisday:
                        queryType = "1";
                        currentpage = 1;
                        timeType = "0";
                        getPerformanceTracking(timeType);
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                            getTlStudy(1);
                        }
                        break;
                    case R.id.radio_thisweek:
                        queryType = "2";
                        currentpage = 1;
                        timeType = "0";
                        getPerformanceTracking(timeType);
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                            getTlStudy(2);
                        }
                        break;
                    case R.id.radio_thismonth:
                        queryType = "3";
                        currentpage = 1;
                        timeType = "1";
                        getPerformanceTracking(timeType);
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                            getTlStudy(3);
                        }
                        break;
                    case R.id.radio_alll:
                        // The all button only records queryType 0 for later detail screens;
                        // nothing is reloaded.
                        queryType = "0";
                        break;
                }
            }
        });
        // Period buttons for the person report: team leads reload getPerformance for the selected
        // strategy with the new code, other users reload getNumber with a from-to date range
        // computed from today.
        radioGroupTlPerson.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_tlthisday:
                        tlPersonStrageType = "1";
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                            getPerformance(tlPersonStrageId, tlPersonStrageType);
                        } else {
                            // Today as both bounds gives a one-day report.
                            getNumber(TimeUtil.currentDateStrByDateThisDay(), TimeUtil.currentDateStrByDateThisDay());
                        }
                        break;
                    case R.id.radio_tlyestarday:
                        tlPersonStrageType = "4";
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                            getPerformance(tlPersonStrageId, tlPersonStrageType);
                        } else {
                            getNumber(TimeUtil.currentYesDayDateStrByDateThisDay(), TimeUtil.currentYesDayDateStrByDateThisDay());
                        }
                        break;
                    case R.id.radio_tlthisweek:
                        tlPersonStrageType = "2";
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                            getPerformance(tlPersonStrageId, tlPersonStrageType);
                        } else {
                            // Monday to the end of the current week, formatted with mFormatter.
                            getNumber(mFormatter.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))), mFormatter.format(TimeUtil.getThisWeekEnd(new Date(System.currentTimeMillis()))));
                        }
                        break;
                    case R.id.radio_tlthismonth:
                        tlPersonStrageType = "3";
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                            getPerformance(tlPersonStrageId, tlPersonStrageType);
                        } else {
                            getNumber(TimeUtil.getSupportBeginDayofMonth(new Date(System.currentTimeMillis())), TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis())));
                        }
                        break;
                    case R.id.radio_tlalll:
                        tlPersonStrageType = "0";
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                            getPerformance(tlPersonStrageId, tlPersonStrageType);
                        } else {
                            // The all range runs from a fixed start, the same first year the week
                            // picker covers, up to today.
                            getNumber("2020-01-01", TimeUtil.currentDateStrByDateThisDay());
                        }
                        break;

                }
            }
        });
        // Created before the requests below because getWeek, getWeekTsr and the receiver format
        // dates with it.
        formatWeek2 = new SimpleDateFormat("yyyy-MM-dd");
        // Monday of the current week, the week getWeek asks for until the picker changes it.
        nowTime = formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        // First page of each log, drawn in replace mode (isLoading false).
        getStudyList(false, currentpage);
        getPaperList(false, currentpagePaper);
        getTraceList(false, currentpageTrace);
        getReplyType();
        // Uses timeType 0, so the first target ratio charts are for the day and week period.
        getPerformanceTracking(timeType);
        getShareNum();
        // Team leads see the team lists, person report and study list and lose the three personal
        // study totals; others get today's report and their own weekly tracking.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
            recyclerViewTsrPerformance.setVisibility(View.VISIBLE);
            llTlPerson.setVisibility(View.VISIBLE);
            llTlStudy.setVisibility(View.VISIBLE);
            tvTitleTlWeek.setVisibility(View.VISIBLE);
            tvStudyTime.setVisibility(View.GONE);
            tvTraceNum.setVisibility(View.GONE);
            tvLookNum.setVisibility(View.GONE);
            // Type 1 fills recyclerView with the team week for this Monday; type 2 fills
            // recyclerViewTsrPerformance with today's member list.
            getWeekTsr(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))), "1");
            getWeekTsr(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))), "2");
            getTlStudy(1);
            getStratagList();
        } else {
            // Today as both bounds, the same range the day button of the person report sends.
            getNumber(formatWeek2.format(System.currentTimeMillis()), formatWeek2.format(System.currentTimeMillis()));
            getWeek(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        }
        // Segmented progress chart; setint and setData2 supply its four fixed slices, and
        // initQijiao and its siblings replace the placeholder centre text with the completed
        // amount.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterText("x`");
        pieChart.setCenterTextColor(Color.WHITE);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(context.getResources().getColor(R.color.piccentr));
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // Hole radius and translucent ring are percentages of the chart radius, so the band
        // between 50 and 61 shows as a pale ring.
        pieChart.setHoleRadius(50f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        // Starts the first slice at the top, so colouring slices in order fills the ring clockwise
        // from twelve o'clock.
        pieChart.setRotationAngle(-90);
        // enable rotation of the pieChart by touch
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // Legend hidden; the segment colours alone show progress.
        l.setEnabled(false);
        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);

        // Two-slice ring driven by setData2(int, int); with an 80 percent hole only a thin band
        // shows.
        pieChart2.setRotationAngle(-90);
        pieChart2.setUsePercentValues(false);// 去掉百分比
        pieChart2.getDescription().setEnabled(false);
        pieChart2.setExtraOffsets(5, 10, 5, 5);
        pieChart2.setDragDecelerationFrictionCoef(0.95f);
        pieChart2.setDrawHoleEnabled(true);
        pieChart2.setHoleColor(context.getResources().getColor(R.color.pop_bg_normal));
        pieChart2.setTransparentCircleColor(Color.WHITE);
        pieChart2.setTransparentCircleAlpha(110);
        pieChart2.setHoleRadius(80f);
        pieChart2.setDrawCenterText(false);
        // enable rotation of the pieChart by touch
        pieChart2.setRotationEnabled(false);
        pieChart2.setHighlightPerTapEnabled(true);
        // Animates the first draw over 1400 ms.
        pieChart2.animateY(1400, Easing.EaseInOutQuad);
        Legend l2 = pieChart2.getLegend();
        l.setDrawInside(false);
        l2.setEnabled(false);
        pieChart2.setEntryLabelColor(Color.WHITE);
        pieChart2.setEntryLabelTextSize(12f);
        // The strategy share chart gets its own styling because it keeps a visible legend and a
        // white hole.
        initQueryPicChart(pieChartQueryPerformance);
    }

    /**
     * Styles the strategy share chart in place: percent values, white hole with dark centre text,
     * and a legend inside on the right naming each strategy slice.
     */
    private void initQueryPicChart(PieChart mPieChart) {
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        // The 55 right offset leaves room for the legend drawn inside on the right of the chart.
        mPieChart.setExtraOffsets(5, 10, 55, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setCenterText("x`");
        mPieChart.setCenterTextColor(Color.BLACK);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(context.getResources().getColor(R.color.white));
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(50f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(-90);
        // enable rotation of the mPieChart by touch
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setEnabled(true);
        // Replaces the placeholder centre text set above with the fixed chart caption.
        mPieChart.setCenterText("策略业绩\n占比");
        // entry label styling
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(12f);
    }


    /**
     * Handles the ButterKnife-bound ids plus the cancel text in the week popup, which
     * initShareView wires by hand.
     */
    @Override
    @OnClick({R.id.iv_data_change, R.id.tv_look_myShare, R.id.ll_share, R.id.tv_share, R.id.title_iv, R.id.iv_study_shouqi, R.id.iv_otheernum, R.id.iv_looknum, R.id.iv_mynum, R.id.tv_qijiao_c, R.id.tv_dunjiao_c, R.id.tv_jijin_c, R.id.iv_data_shouqi, R.id.title_back})
    public void onClick(View v) {
        // All three tip popups are closed on every click, so at most one tip is open and tapping
        // another info icon swaps the tip.
        PopupWindowUtil.dismiss(context, imgPop, rlPopup);
        PopupWindowUtil.dismiss(context, imgPop, rlPopup2);
        PopupWindowUtil.dismiss(context, imgPop, rlPopup3);
        switch (v.getId()) {
            case R.id.ll_share:
            case R.id.tv_share:
                ShareListActivity.startIntent(context);

                break;
            case R.id.iv_looknum:
                // The returned popup is kept in imgPop so the next click can close it.
                imgPop = PopupWindowUtil.showPopImgTop(context, popView, ivLookNum, rlPopup);
                break;
            case R.id.iv_mynum:
                imgPop = PopupWindowUtil.showPopImgTop(context, popView, ivMyNum, rlPopup2);
                break;
            case R.id.iv_otheernum:
                imgPop = PopupWindowUtil.showPopImgTop(context, popView, ivOtherNum, rlPopup3);
                break;
            // Toggles the week picker; before showing, the last week marked true is located,
            // staying at index 0 when none is marked.
            case R.id.iv_data_change:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    int checkedIndex = 0;
                    for (int i = 0; i < teamTargetList.size(); i++) {
                        if (!TextUtils.isEmpty(teamTargetList.get(i).id) && teamTargetList.get(i).id.equals("true")) {
                            checkedIndex = i;
                        }
                    }
                    if (checkedIndex != -1 && checkedIndex != 0) {
                        recyclerView.scrollToPosition(checkedIndex);//这个方式是滚动到一个item的顶部
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(checkedIndex, 0);//这个方式是滚动指定的offset像素。有时候因为recyclerview设置了ItemDecoration，所以这种方式为了更精确。
                    }
                    popupWindow.showAsDropDown(ivDataChange);
                    // Dims the whole window while the picker is open; dismiss restores alpha 1.
                    backgroundAlpha(0.7f);
                }
                break;
            // Collapses or expands both tracking lists; the week title only comes back for team
            // leads because only they show it.
            case R.id.iv_data_shouqi:
                if (isDataPut) {
                    isDataPut = false;
                    recyclerView.setVisibility(View.GONE);
                    recyclerViewTsrPerformance.setVisibility(View.GONE);
                    tvTitleTlWeek.setVisibility(View.GONE);
                    ((ImageView) v).setImageDrawable(getResources().getDrawable(R.mipmap.icon_data_shouqi));
                } else {
                    isDataPut = true;
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerViewTsrPerformance.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                        tvTitleTlWeek.setVisibility(View.VISIBLE);
                    }
                    ((ImageView) v).setImageDrawable(getResources().getDrawable(R.mipmap.icon_data_zhankai));
                }
                break;
            // isStudyPut true means collapsed: expanding shows llTlStudy for team leads or the
            // three study totals for others, plus both study lists.
            case R.id.iv_study_shouqi:
                if (isStudyPut) {
                    isStudyPut = false;
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                        llTlStudy.setVisibility(View.VISIBLE);
                    } else {
                        tvStudyTime.setVisibility(View.VISIBLE);
                        tvTraceNum.setVisibility(View.VISIBLE);
                        tvLookNum.setVisibility(View.VISIBLE);
                    }
                    xrecyclerview.setVisibility(View.VISIBLE);
                    recyclerViewTlStudy.setVisibility(View.VISIBLE);
                    ivStudyShouqi.setImageDrawable(getResources().getDrawable(R.mipmap.icon_data_shouqi));
                } else {
                    isStudyPut = true;
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                        llTlStudy.setVisibility(View.GONE);
                    } else {
                        tvStudyTime.setVisibility(View.GONE);
                        tvTraceNum.setVisibility(View.GONE);
                        tvLookNum.setVisibility(View.GONE);
                    }
                    xrecyclerview.setVisibility(View.GONE);
                    recyclerViewTlStudy.setVisibility(View.GONE);
                    ivStudyShouqi.setImageDrawable(getResources().getDrawable(R.mipmap.icon_data_zhankai));
                }
                break;
            case R.id.title_back:
                finish();
                break;
            // Saves a capture of the whole scroll content to the gallery.
            case R.id.title_iv:
                screenshot();
                break;
            // The three product tabs need infoBean, so a tap before getPerformanceTracking replies
            // does nothing; otherwise the tapped tab turns blue, the title and target text change
            // and that product's charts are redrawn.
            case R.id.tv_dunjiao_c:
                if (infoBean == null) break;
                tvDunJiaoC.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvQijiaoC.setTextColor(getResources().getColor(R.color.black));
                tvJijinc.setTextColor(getResources().getColor(R.color.black));
                tvTypeTitle.setText("趸缴");
                if (!TextUtils.isEmpty(infoBean.insuranceAllToPayTarget)) {
                    tvDunjiao.setText("目标：" + infoBean.insuranceAllToPayTarget + "万");
                }
                initDunjiao();
                break;
            case R.id.tv_jijin_c:
                if (infoBean == null) break;
                tvDunJiaoC.setTextColor(getResources().getColor(R.color.black));
                tvQijiaoC.setTextColor(getResources().getColor(R.color.black));
                tvJijinc.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvTypeTitle.setText("基金");
                if (!TextUtils.isEmpty(infoBean.fundTarget)) {
                    tvJijin.setText("目标：" + infoBean.fundTarget + "万");
                }
                initJjinjiao();
                break;
            case R.id.tv_qijiao_c:
                if (infoBean == null) break;
                tvDunJiaoC.setTextColor(getResources().getColor(R.color.black));
                tvQijiaoC.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvJijinc.setTextColor(getResources().getColor(R.color.black));
                tvTypeTitle.setText("期缴");
                if (!TextUtils.isEmpty(infoBean.insurancePeriodToPayTarget)) {
                    tvQijiao.setText("目标：" + infoBean.insurancePeriodToPayTarget + "万");
                }
                initQijiao();
                break;

            // Cancel in the week picker.
            case R.id.quxiao:
                dismiss(context, popupWindow);
                break;
        }
    }


    /**
     * context must be an Activity because it is cast before starting; no targetId extra is added,
     * so initView leaves section visibility as in the layout.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, DataBoardActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Same as above with targetId, which initView uses to show a single section.
     */
    public static void startIntent(Context context, String targetId) {
        Intent intent = new Intent(context, DataBoardActivity.class);
        intent.putExtra("targetId", targetId);
        ((Activity) context).startActivity(intent);
    }

    //查询每日举动数据
    public void getWeek(String targetTime) {
        // Maps the stored identity to a userType code: TL gives 2, TSR or no identity gives 1, UM
        // or a studyTime value of UM gives 3, and any other identity keeps 1.
        String identity = "1";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("targetTime", targetTime);
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identity = "2";
            } else if (!MyApplication.spUtil.get("identity").equals("TSR")) {
                if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    identity = "3";
                }
            } else {
                identity = "1";
            }
        } else {
            identity = "1";
        }
        // && binds tighter than ||, so this reads as userId set with userType 1, or userId set
        // with userType 3; only then is the viewed user's id and type sent instead of the account.
        if (!TextUtils.isEmpty(userId) && userType.equals("1") || !TextUtils.isEmpty(userId) && userType.equals("3")) {
            map.put("userType", userType);
            map.put("userId", userId);
        } else {
            map.put("userType", identity);
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // followStep is always 1 for this weekly list.
        map.put("followStep", "1");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        // Turns Gson's JSON text into the org.json object VolleyUtil takes; myJsonObject is shared
        // by all request methods, so each builds and posts it in one step.
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankAchievement/queryWeekListTsr", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Team-lead replies are a bare list, others nest it under response.listData, so
                // the parse class depends on identity.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                    PerformanceTrackingListInfo teamInfo = gson.fromJson(response.toString(), PerformanceTrackingListInfo.class);
                    listData = teamInfo.response;
                    TeamListInfo.Type typeBean = new TeamListInfo.Type();
                    // The Type bean only carries column captions: team leads see team performance,
                    // count and per-case average, others the five personal activity counts.
                    typeBean.kpi6 = "团队成交业绩";
                    typeBean.kpi5 = "团队成交件数";
                    typeBean.eachPiece = "团队成交件均";
                    seeting(typeBean);
                } else {
                    TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                    listData = teamInfo.response.listData;
                    TeamListInfo.Type typeBean = new TeamListInfo.Type();
                    typeBean.kpi2 = "触客数量";
                    typeBean.kpi1 = "有效沟通";
                    typeBean.kpi8 = "邀约成功";
                    typeBean.kpi9 = "当日面谈";
                    typeBean.kpi5 = "成交件数";
                    seeting(typeBean);
                }
            }
        });
    }

    /**
     * Shows listData in recyclerView; a null or empty list leaves the previous adapter in place.
     * Viewing another user whose userType is not 1 uses TSRPerformanceTrackingAdapter; otherwise
     * PerformanceTrackingTSRAdapter is used, in noEdit mode for another user and mode 2 for the
     * account owner.
     */
    private void seeting(TeamListInfo.Type typeBean) {
        if (listData != null && listData.size() > 0) {
            if ((!TextUtils.isEmpty(userId) && !userType.equals("1"))) {
                tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingAdapter(context, typeBean, "no", "2");
                recyclerView.setAdapter(tsrPerformanceTrackingAdapter);
                tsrPerformanceTrackingAdapter.setDatas(listData);
                tsrPerformanceTrackingAdapter.setOnItemViewClickListener(this);
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    tsrThisPerformanceTrackingAdapter = new PerformanceTrackingTSRAdapter(context, typeBean, "noEdit", userType);
                } else {
                    tsrThisPerformanceTrackingAdapter = new PerformanceTrackingTSRAdapter(context, typeBean, "2", userType);
                }
                recyclerView.setAdapter(tsrThisPerformanceTrackingAdapter);
                tsrThisPerformanceTrackingAdapter.setDatas(listData);
                tsrThisPerformanceTrackingAdapter.setOnItemViewClickListener(this);
            }
        }
    }


    /**
     * Builds the week picker once: a full-width focusable popup whose list holds every week from
     * the first covered year to this year, scrolled so the current week is at the top.
     */
    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerViewTime = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        popupWindow = new PopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touches close the popup, and being focusable lets it take the back key.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Any dismissal, including outside taps, restores the window alpha lowered by
        // backgroundAlpha(0.7f).
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss(context, popupWindow);
            }
        });
        // Touches that no child of the content view consumes reach this listener and close the
        // popup; returning false leaves the event unconsumed.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewTime, 1);
        tvQuen.setOnClickListener(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Only this calendar's YEAR is read below, to bound the year loop.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        sdf.format(calendar.getTime());
        // 从2020年起至今年，按周生成时间段（每年按实际周数，52或53周）
        for (int year = 0; year <= calendar.get(Calendar.YEAR) - 2020; year++) {
            // The start day comes from TimeUtil for the year and 1, and weeks are produced while
            // TimeUtil.weekBelongsToYear accepts the start day.
            String startDay = sdf.format(TimeUtil.getSupportBeginDayofMonth(year + 2020, 1));
            int week = 0;
            while (TimeUtil.weekBelongsToYear(startDay, year + 2020)) {
                Calendar cal = Calendar.getInstance();
                TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
                try {
                    cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(startDay));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // 调整到所在周的周一
                cal.add(Calendar.DAY_OF_WEEK, cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK));
                String monday = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                cal.add(Calendar.DAY_OF_WEEK, 6);
                String sunday = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                // Flags the week whose Monday equals this week's Monday, which then selects and
                // scrolls to it.
                if (getMondayOfThisWeek().equals(monday)) {
                    teamTarget.id = "true";
                }
                teamTarget.start = monday;
                teamTarget.stop = sunday;
                week++;
                // week resets for each year, so names restart at week 1 per year.
                teamTarget.name = "第" + week + "周";
                teamTargetList.add(teamTarget);
                // The next start is the day after this Sunday, which is the following Monday.
                startDay = getSpecifiedDayAfter(sunday);
            }
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerViewTime.setAdapter(lvAdapter);
        // Same scan as in onClick: the last week flagged true, or 0 when none.
        int checkedIndex = 0;
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id) && teamTargetList.get(i).id.equals("true")) {
                checkedIndex = i;
            }
        }
        if (checkedIndex != -1 && checkedIndex != 0) {
            recyclerViewTime.scrollToPosition(checkedIndex);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewTime.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(checkedIndex, 0);
        }
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * Null-checked close that also restores full window alpha.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the activity window's alpha; 0.7 dims everything behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Calendar numbers Sunday as 1 through Saturday as 7, so dayOfWeek becomes 0 for Sunday and is
     * moved to 7; adding 1 minus it steps back to Monday, e.g. Wednesday gives 3 and a step of -2,
     * Sunday gives 7 and a step of -6.
     */
    public static String getMondayOfThisWeek() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        c.add(Calendar.DATE, -dayOfWeek + 1);
        return df.format(c.getTime());
    }

    /**
     * Parses the date, sets the day of month one higher and lets the lenient Calendar roll over,
     * so the last day of a month becomes the 1st of the next; the result is formatted as
     * yyyy-MM-dd.
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Marks the picked week as the only true one, reloads tracking for its Monday and closes the
     * picker.
     */
    @Override
    public void onItemClick1(int pos) {
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(pos).id = "true";
        lvAdapter.notifyDataSetChanged();
        nowTime = teamTargetList.get(pos).start;
        getWeek(nowTime);
        dismiss(context, popupWindow);
    }

    /**
     * Parses a yyyy-MM-dd string; a malformed string throws ParseException.
     */
    public static Date ConverToDate(String strDate) throws Exception {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }

    /**
     * Loads the person report for a date range; a reply with code 0 and a response replaces
     * reportFormsData and redraws it with the first entry selected, while other codes change
     * nothing.
     */
    public void getNumber(String visitStartTime, String visitEndTime) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("visitEndTime", visitEndTime);
        map.put("visitStartTime", visitStartTime);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/strategy/customer/queryUserDataTotal", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        reportFormsData = teamInfo.response.reportFormsData;
                        setItem(true, 0);
                    }
                }
            }
        });
    }

    /**
     * Fetches target, ratio and amount for the three products for the given period code, using
     * userId when viewing another user.
     */
    public void getPerformanceTracking(String type) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("type", type);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/BankPremiumTotal/queryTargetRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        // infoBean is replaced before the redraw, so later tab taps use the latest
                        // figures.
                        infoBean = teamInfo.response;
                        // Always redraws the period-payment tab, whichever tab was highlighted
                        // before.
                        initQijiao();
                    }
                }
            }
        });
    }

    /**
     * Loads the three sharing counts into their text views, shown as the server sends them.
     */
    public void getShareNum() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/jxAchievement/queryForwardTotal", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        tvLookNumber.setText(teamInfo.response.lookNum);
                        tvZHuanfNumber.setText(teamInfo.response.otherForwardingNum);
                        tvLookMyShare.setText(teamInfo.response.oneselfForwardingNum);
                    }
                }
            }
        });
    }

    /**
     * Draws the period-payment progress: target text, remaining amount, the three charts and the
     * strategy share query. infoBean must be non-null.
     */
    private void initQijiao() {//期交
        if (!TextUtils.isEmpty(infoBean.insurancePeriodToPayTarget)) {
            tvQijiao.setText("目标：" + infoBean.insurancePeriodToPayTarget + "万");
        }
        DecimalFormat fnum = new DecimalFormat("######0");
        float amout = 0;
        // Everything below needs a ratio; with a null ratio the charts keep their last drawing.
        if (infoBean.insurancePeriodToPayRatio != null) {
            if (!TextUtils.isEmpty(infoBean.insurancePeriodToPayTarget)) {
                // Completed amount is target times ratio: target 10 and ratio 0.456 give about
                // 4.56 for the centre text. Both fields must be numeric text.
                amout = Float.valueOf(infoBean.insurancePeriodToPayTarget) * Float.valueOf(infoBean.insurancePeriodToPayRatio);
                pieChart.setCenterText("已完成\n" + amout + "万");
                // Remaining amount is target times one minus ratio, rounded by the pattern: 10 ×
                // 0.544 = 5.44 shows 5; setData2 below replaces this text when target and ratio
                // are set or the percent reaches 100.
                tvCha.setText("距离业绩达成还差" + fnum.format(Float.valueOf(infoBean.insurancePeriodToPayTarget) * (1 - Float.valueOf(infoBean.insurancePeriodToPayRatio))));
            } else {
                tvCha.setText("暂无业绩目标");
            }
            // An explicit amount replaces the computed centre text.
            if (!TextUtils.isEmpty(infoBean.insurancePeriodToPayAmount)) {
                pieChart.setCenterText("已完成\n" + infoBean.insurancePeriodToPayAmount + "万");
            }
            ArrayList<PieEntry> entries = new ArrayList<>();
            // Ratio to whole percent: 0.456 × 100 = 45.6 formats to 46 under DecimalFormat's
            // default half-even rounding, and 1.2 gives 120, so values above 100 pass through.
            int ratioper = Integer.valueOf(fnum.format(Double.valueOf(infoBean.insurancePeriodToPayRatio) * 100));
            int[] doublecolors1;
            // Below 100 the rings use the product's own two colours; at 100 or more they switch to
            // the done colour pair.
            if (ratioper < 100) {
                doublecolors1 = new int[]{context.getResources().getColor(R.color.barchart_yelow), context.getResources().getColor(R.color.barchart_yelow33)};

            } else {
                doublecolors1 = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.layout_bg)};
            }
            entries.add(new PieEntry(ratioper, ""));
            entries.add(new PieEntry(100 - ratioper, ""));
            List<SliceValue> list = new ArrayList<>();


            // Slices for the hole chart: 0 or below is one full pale slice, 100 or above one full
            // strong slice, and 46 becomes 46 strong plus 54 pale.
            if (ratioper <= 0) {
                SliceValue slice = new SliceValue(100, doublecolors1[1]);
                list.add(slice);
            } else if (ratioper >= 100) {
                SliceValue slice = new SliceValue(100, doublecolors1[0]);
                list.add(slice);
            } else {
                SliceValue slice = new SliceValue(ratioper, doublecolors1[0]);
                SliceValue slice1 = new SliceValue(100 - ratioper, doublecolors1[1]);
                list.add(slice);
                list.add(slice1);
            }

            // Kept so the Handler blink can re-colour pieChart for the same percent.
            ratioPercent = ratioper;


            // Order matters: the five-argument setData2 redraws pieChart and may replace tvCha;
            // the two-argument one redraws pieChart2 and schedules the blink.
            setData2(4, 10, ratioPercent, infoBean.insurancePeriodToPayTarget, infoBean.insurancePeriodToPayRatio);
            setData2(2, ratioper);
            // Hands the slices, raw ratio and strong colour to HolePieChartEntity for the
            // period-payment ring mPieChart.
            HolePieChartEntity holePieChartEntity0 = new HolePieChartEntity(mPieChart, list, infoBean.insurancePeriodToPayRatio, doublecolors1[0]);
            holePieChartEntity0.setCenterText(infoBean.insurancePeriodToPayRatio, doublecolors1[0]);
            // amout is the target-times-ratio value computed above, or 0 when there was no target,
            // in which case getQueryPerformance hides the share chart.
            getQueryPerformance(timeType, infoBean.insurancePeriodToPayType, amout);
        }
    }

    /**
     * Single-payment counterpart of initQijiao drawing on mPieChart2, with two differences: the
     * completed amount comes from insuranceAllToPayAmount rather than target times ratio, and the
     * target text or no-target message is set even when the ratio is null.
     */
    private void initDunjiao() {//趸缴
        DecimalFormat fnum = new DecimalFormat("######0");
        if (!TextUtils.isEmpty(infoBean.insuranceAllToPayTarget)) {
            tvDunjiao.setText("目标：" + infoBean.insuranceAllToPayTarget + "万");

            if (infoBean.insuranceAllToPayRatio != null) {
                tvCha.setText("距离业绩达成还差" + fnum.format(Float.valueOf(infoBean.insuranceAllToPayTarget) * (1 - Float.valueOf(infoBean.insuranceAllToPayRatio))));
            }

        } else {
            tvCha.setText("暂无业绩目标");
        }
        float amout = 0;
        // The reported amount is used both for the centre text and as the total that the share
        // chart divides by.
        if (!TextUtils.isEmpty(infoBean.insuranceAllToPayAmount)) {
            amout = Float.valueOf(infoBean.insuranceAllToPayAmount);
            pieChart.setCenterText("已完成\n" + infoBean.insuranceAllToPayAmount + "万");
        }
        // With a null ratio the rings and share chart keep their previous drawing.
        if (infoBean.insuranceAllToPayRatio != null) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            // Same rounding as initQijiao, e.g. 0.999 gives 99.9 and formats to 100, which picks
            // the done colours.
            int ratioper = Integer.valueOf(fnum.format(Double.valueOf(infoBean.insuranceAllToPayRatio) * 100));
            int[] colors_Blue;
            if (ratioper < 100) {
                colors_Blue = new int[]{context.getResources().getColor(R.color.newblue), context.getResources().getColor(R.color.newblue80)};

            } else {
                colors_Blue = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.layout_bg)};
            }
            entries.add(new PieEntry(ratioper, ""));
            entries.add(new PieEntry(100 - ratioper, ""));
            List<SliceValue> list = new ArrayList<>();


            if (ratioper <= 0) {
                SliceValue slice = new SliceValue(100, colors_Blue[1]);
                list.add(slice);
            } else if (ratioper >= 100) {
                SliceValue slice = new SliceValue(100, colors_Blue[0]);
                list.add(slice);
            } else {
                SliceValue slice = new SliceValue(ratioper, colors_Blue[0]);
                SliceValue slice1 = new SliceValue(100 - ratioper, colors_Blue[1]);
                list.add(slice);
                list.add(slice1);
            }

            ratioPercent = ratioper;


            setData2(4, 10, ratioPercent, infoBean.insuranceAllToPayTarget, infoBean.insuranceAllToPayRatio);
            setData2(2, ratioper);
            HolePieChartEntity holePieChartEntity0 = new HolePieChartEntity(mPieChart2, list, infoBean.insuranceAllToPayRatio, colors_Blue[0]);
            holePieChartEntity0.setCenterText(infoBean.insuranceAllToPayRatio, colors_Blue[0]);
            getQueryPerformance(timeType, infoBean.insuranceAllToPayType, amout);
        }
    }

    /**
     * Fund counterpart drawing on mPieChart3; as in initDunjiao the amount comes from fundAmount,
     * and the remaining text here also ends with the unit.
     */
    private void initJjinjiao() {//基金
        DecimalFormat fnum = new DecimalFormat("######0");
        if (!TextUtils.isEmpty(infoBean.fundTarget)) {
            tvJijin.setText("目标：" + infoBean.fundTarget + "万");
            if (infoBean.fundRatio != null) {
                // Target 20 and ratio 0.25 give 20 × 0.75 = 15 followed by the unit, until
                // setData2 replaces it.
                tvCha.setText("距离业绩达成还差" + fnum.format(Float.valueOf(infoBean.fundTarget) * (1 - Float.valueOf(infoBean.fundRatio))) + "万");
            }
        } else {
            tvCha.setText("暂无业绩目标");
        }
        float amout = 0;
        if (!TextUtils.isEmpty(infoBean.fundAmount)) {
            amout = Float.valueOf(infoBean.fundAmount);
            pieChart.setCenterText("已完成\n" + infoBean.fundAmount + "万");
        }
        if (infoBean.fundRatio != null) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            int ratioper = Integer.valueOf(fnum.format(Double.valueOf(infoBean.fundRatio) * 100));
            int[] colors_red;
            if (ratioper < 100) {
                colors_red = new int[]{context.getResources().getColor(R.color.newred), context.getResources().getColor(R.color.red20)};

            } else {
                colors_red = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.layout_bg)};
            }
            entries.add(new PieEntry(ratioper, ""));
            entries.add(new PieEntry(100 - ratioper, ""));
            List<SliceValue> list = new ArrayList<>();


            if (ratioper <= 0) {
                SliceValue slice = new SliceValue(100, colors_red[1]);
                list.add(slice);
            } else if (ratioper >= 100) {
                SliceValue slice = new SliceValue(100, colors_red[0]);
                list.add(slice);
            } else {
                SliceValue slice = new SliceValue(ratioper, colors_red[0]);
                SliceValue slice1 = new SliceValue(100 - ratioper, colors_red[1]);
                list.add(slice);
                list.add(slice1);
            }

            ratioPercent = ratioper;


            setData2(4, 10, ratioPercent, infoBean.fundTarget, infoBean.fundRatio);
            setData2(2, ratioper);
            HolePieChartEntity holePieChartEntity0 = new HolePieChartEntity(mPieChart3, list, infoBean.fundRatio, colors_red[0]);
            holePieChartEntity0.setCenterText(infoBean.fundRatio, colors_red[0]);
            getQueryPerformance(timeType, infoBean.fundType, amout);
        }
    }

    /**
     * Requests one page of 10 study log rows for the account. With isLoading false the page
     * replaces listCourst and the adapter is rebuilt with the summary figures; with isLoading true
     * it is appended to listCourst and refreshed.
     */
    public void getStudyList(boolean isLoading, int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/task/knowledge/queryStudyLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    // The three study totals are written whenever the reply has totalList, also
                    // for team leads, whose totals stay hidden.
                    if (teamInfo.response.totalList != null) {
                        tvStudyTime.setText("学习时长：" + teamInfo.response.totalList.classCount + "分钟");
                        tvTraceNum.setText("训练次数：" + teamInfo.response.totalList.recordCount);
                        tvLookNum.setText("社区浏览次数：" + teamInfo.response.totalList.communityCount);
                    }
                    if (isLoading) {
                        currentpage = teamInfo.response.pageData.currentPage;
                        listCourst.addAll(teamInfo.response.pageData.list);
                        courseListDetailsAdapter.refresh(listCourst);
                    } else {
                        // The replace path reads the page number from response.currentPage, the
                        // append path from pageData.currentPage.
                        currentpage = teamInfo.response.currentPage;
                        listCourst = teamInfo.response.pageData.list;
                        // studyTime is converted with toString, so it must be present in the
                        // reply.
                        settingItem(listCourst, teamInfo.response.totalData.studyTime.toString(), teamInfo.response.totalData.studyNum, teamInfo.response.totalData.classNum);
                    }
                    boolean hasNext = teamInfo.response.pageData.hasNext;
                }
            }
        });
    }

    /**
     * Loads one page of 10 exam paper log rows; the replace path rebuilds recyclerViewPaper with
     * question and paper totals.
     */
    public void getPaperList(boolean isLoading, int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/task/knowledge/queryPaperLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (isLoading) {
                        currentpage = teamInfo.response.pageData.currentPage;
                        listPaper.addAll(teamInfo.response.pageData.list);
                        courseListDetailsAdapter.refresh(listPaper);
                    } else {
                        currentpage = teamInfo.response.currentPage;
                        listPaper = teamInfo.response.pageData.list;
                        settingPaperItem(listPaper, teamInfo.response.totalData.questionNum.toString(), teamInfo.response.totalData.paperNum);
                    }
                    boolean hasNext = teamInfo.response.pageData.hasNext;
                }
            }
        });
    }

    /**
     * Loads one page of 10 topic training log rows; the replace path rebuilds recyclerViewTrace
     * with total and training counts and an empty third header value.
     */
    public void getTraceList(boolean isLoading, int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/task/knowledge/queryTopicTrainLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (isLoading) {
                        currentpage = teamInfo.response.pageData.currentPage;
                        listTrace.addAll(teamInfo.response.pageData.list);
                        courseListDetailsAdapter.refresh(listTrace);
                    } else {
                        currentpage = teamInfo.response.currentPage;
                        listTrace = teamInfo.response.pageData.list;
                        settingTraceItem(listTrace, teamInfo.response.totalData.totalNum.toString(), teamInfo.response.totalData.trainNum, "");
                    }
                    boolean hasNext = teamInfo.response.pageData.hasNext;
                }
            }
        });
    }


    //编辑复盘信息
    public void putInfo() {
        // Starts with the account; userType, date, texts and follow ids are added below.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String identity = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identity = "2";
            } else if (!MyApplication.spUtil.get("identity").equals("TSR")) {
                if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    identity = "3";
                }
            } else {
                identity = "1";
            }
        } else {
            identity = "1";
        }
        // A known replay id from getInfo means the same day's record is updated; otherwise a new
        // one is created.
        String url = "";
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
            url = "http://api.example:9001/jt/replay/updateReplay";
        } else {
            url = "http://api.example:9001/jt/replay/createReplay";
        }
        map.put("userType", identity);
        // replayTime is today, so the saved replay always belongs to the current date.
        map.put("replayTime", TimeUtil.currentDateStrByDate(System.currentTimeMillis()));
        map.put("goodJob", etGoodJob.getText().toString());
        map.put("badJob", etBadJob.getText().toString());
        // Links the replay to the task held in MyApplication when one is set.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            map.put("taskChildId", MyApplication.getIntance().taskId);
        }
        // followIds is always sent, as an empty list when no follow-up records were loaded.
        List<String> list = new ArrayList<>();
        if (personList != null && personList.size() > 0) {
            for (int i = 0; i < personList.size(); i++) {
                list.add(personList.get(i).id);
            }
        }
        map.put("followIds", list);

        // A userType 1 user with follow-up records sends a fixed improve text instead of the
        // field's content.
        if (identity.equals("1") && list.size() > 0) {
            map.put("improve", "今日复盘");
        } else {
            map.put("improve", etImprove.getText().toString());
        }
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo info = gson.fromJson(response.toString(), TeamListInfo.class);
                // On success the stored drafts are cleared, the refresh broadcast is sent (this
                // activity's own receiver handles it too while registered) and result code 1 is
                // set for the caller.
                if (info.code.equals("0")) {
                    MyApplication.spUtil.put("goodjob", "");
                    MyApplication.spUtil.put("badjob", "");
                    MyApplication.spUtil.put("improve", "");
                    Intent intent = new Intent();
                    intent.setAction("refush_performancetracking");
                    sendBroadcast(intent);
                    setResult(1);
                }
            }
        });

    }

    /**
     * Product types from getReplyType; the first one is selected and drives the type field.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    private MonthPerformanceTypeAdapter monthPerformanceTrackingAdapter;

    /**
     * Loads the product type tabs; when the reply lists any, the first is marked checked, its type
     * stored in the type field and its title shown, then the tab list is drawn. An empty reply
     * still creates the adapter but shows nothing.
     */
    public void getReplyType() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/BankPremiumTotal/queryProductTypeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo info = gson.fromJson(response.toString(), TeamListInfo.class);
                monthPerformanceTrackingAdapter = new MonthPerformanceTypeAdapter(context);
                if (info.response != null && !info.response.isEmpty()) {
                    saleItemInfos = info.response;
                    saleItemInfos.get(0).isCheck = true;
                    type = saleItemInfos.get(0).type;
                    tvTypeTitle.setText(saleItemInfos.get(0).title);
                    typeItem();
                }
            }
        });
    }


    /**
     * Needs monthPerformanceTrackingAdapter from getReplyType, its only caller.
     */
    private void typeItem() {
        recyclerViewType.setAdapter(monthPerformanceTrackingAdapter);
        monthPerformanceTrackingAdapter.refresh(saleItemInfos);
    }

    /**
     * Loads today's follow-up records linked to a replay and shows them in recyclerViewPerson;
     * personList is then what putInfo sends as followIds.
     */
    public void getPersonList(String replayId) {
        String identity = "1";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identity = "2";
            } else if (!MyApplication.spUtil.get("identity").equals("TSR")) {
                if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    identity = "3";
                }
            } else {
                identity = "1";
            }
        } else {
            identity = "1";
        }
        map.put("userType", identity);
        map.put("dayTime", TimeUtil.currentDateStrByDate(System.currentTimeMillis()));
        map.put("replayId", replayId);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/follow/queryReplayFollowListByDate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                if (teamInfo.code.equals("0")) {
                    personList = teamInfo.response;
                    tsrFollowUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context, true);
                    recyclerViewPerson.setAdapter(tsrFollowUpRecprdsAdapter);
                    tsrFollowUpRecprdsAdapter.setDatas(personList);
                }
            }
        });

    }

    /**
     * Null or empty rows hide the list and its bottom icon; otherwise a new adapter carrying the
     * summary figures is set and filled.
     */
    private void settingItem(List<TeamInfo.UserTarget> listCourst, String studyTime, String studyNum, String classNum) {
        if (listCourst == null || listCourst.size() == 0) {
            ivStudyBtm.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                courseListDetailsAdapter = new DataBoardCourseListDetailsNewAdapter(context, studyTime, studyNum, classNum);
                xrecyclerview.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(listCourst);
            }
        }
    }

    /**
     * Same rule as settingItem, for the paper list.
     */
    private void settingPaperItem(List<TeamInfo.UserTarget> listCourst, String questionNum, String paperNum) {
        if (listCourst == null || listCourst.size() == 0) {
            ivPaperBtm.setVisibility(View.GONE);
            recyclerViewPaper.setVisibility(View.GONE);
        } else {
            if (recyclerViewPaper != null) {
                recyclerViewPaper.setVisibility(View.VISIBLE);
                dataBoardPaperDetailsNewAdapter = new DataBoardPaperDetailsNewAdapter(context, questionNum, paperNum);
                recyclerViewPaper.setAdapter(dataBoardPaperDetailsNewAdapter);
                dataBoardPaperDetailsNewAdapter.refresh(listCourst);
            }
        }
    }

    /**
     * Same rule as settingItem, for the trace list.
     */
    private void settingTraceItem(List<TeamInfo.UserTarget> listCourst, String totalNum, String trainNum, String studyNum) {
        if (listCourst == null || listCourst.size() == 0) {
            ivTraceBtm.setVisibility(View.GONE);
            recyclerViewTrace.setVisibility(View.GONE);
        } else {
            if (recyclerViewTrace != null) {
                recyclerViewTrace.setVisibility(View.VISIBLE);
                dataBoardTraceDetailsNewAdapter = new DataBoardTraceDetailsNewAdapter(context, totalNum, trainNum, studyNum);
                recyclerViewTrace.setAdapter(dataBoardTraceDetailsNewAdapter);
                dataBoardTraceDetailsNewAdapter.refresh(listCourst);
            }
        }
    }


    /**
     * Team-lead tracking loader. Type 1 posts this week's Monday and the stored number to get the
     * team's weekly rows into recyclerView; type 2 ignores targetTime and asks for today's
     * per-member list, shown in recyclerViewTsrPerformance.
     */
    public void getWeekTsr(String targetTime, String type) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        map.put("followStep", "1");
        String identity = "1";
        // A set userType is sent as is; otherwise identity maps TL to 2, UM to 3 and everything
        // else to 1, without the studyTime check getWeek uses.
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    identity = "2";
                } else if (!MyApplication.spUtil.get("identity").equals("TSR")) {
                    if (MyApplication.spUtil.get("identity").equals("UM")) {
                        identity = "3";
                    }
                } else {
                    identity = "1";
                }
            } else {
                identity = "1";
            }

            map.put("userType", identity);
        }
        String addres = "";

        if (type.equals("1")) {
            addres = "http://api.example:9001/jt/bankAchievement/queryWeekListTl";
            map.put("targetTime", targetTime);
            map.put("number", MyApplication.spUtil.get("number"));
        } else {
            addres = "http://api.example:9001/jt/bankAchievement/queryBankDayList";
            map.put("targetTime", new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()));
        }
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, addres, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                // Type 1 replies nest rows under response.listData; type 2 replies are a bare
                // list.
                if (type.equals("1")) {
                    TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                    if (teamInfo.code.equals("0")) {
                        listData = teamInfo.response.listData;
                        TeamListInfo.Type typeBean = new TeamListInfo.Type();
                        typeBean.kpi6 = "团队成交业绩";
                        typeBean.kpi5 = "团队成交件数";
                        typeBean.eachPiece = "团队成交件均";
                        seetingTsr(typeBean, type);
                    }
                } else {
                    PerformanceTrackingListInfo teamInfo = gson.fromJson(response.toString(), PerformanceTrackingListInfo.class);
                    if (teamInfo.code.equals("0")) {
                        listDataTsr = teamInfo.response;
                        TeamListInfo.Type typeBean = new TeamListInfo.Type();
                        typeBean.kpi2 = "触客数量";
                        typeBean.kpi1 = "有效沟通";
                        typeBean.kpi8 = "邀约成功";
                        typeBean.kpi9 = "当日面谈";
                        typeBean.kpi5 = "成交件数";
                        seetingTsr(typeBean, type);
                    }
                }
            }
        });
    }

    /**
     * Type 2 shows listDataTsr in recyclerViewTsrPerformance with the member adapter; any other
     * type shows listData in recyclerView, in noEdit mode when viewing another user.
     */
    private void seetingTsr(TeamListInfo.Type typeBean, String type) {
        if (type.equals("2")) {
            tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingAdapter(context, typeBean, "no", "1");
            recyclerViewTsrPerformance.setAdapter(tsrPerformanceTrackingAdapter);
            tsrPerformanceTrackingAdapter.setDatas(listDataTsr);
            tsrPerformanceTrackingAdapter.setOnItemViewClickListener(this);
        } else {
            if (!TextUtils.isEmpty(userId)) {
                performanceTrackingAdapter = new TLPerformanceTrackingTSRAdapter(context, typeBean, "noEdit", "2");
            } else {
                performanceTrackingAdapter = new TLPerformanceTrackingTSRAdapter(context, typeBean, "2");
            }
            recyclerView.setAdapter(performanceTrackingAdapter);
            performanceTrackingAdapter.setDatas(listData);
            performanceTrackingAdapter.setOnItemViewClickListener(this);
        }

    }

    /**
     * Loads team-lead study rows for a period code (1 day, 2 week, 3 month, as sent by the period
     * buttons) and the stored number; a null response leaves the list unchanged.
     */
    public void getTlStudy(int type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("queryType", type + "");
        map.put("number", MyApplication.spUtil.get("number"));
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/training/tlTrainingTsrListBank", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        list = teamInfo.response;
                        settingTlStudyItem(list);
                    }
                }
            }
        });
    }

    /**
     * Loads per-strategy amounts for a product and period; the share chart is drawn only for a
     * code 0 reply with at least one row and a positive total, because each slice is its amount
     * divided by that total, and otherwise it is hidden.
     */
    public void getQueryPerformance(String type, String targetType, float amount) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("targetType", targetType + "");
        map.put("type", type);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/BankPremiumTotal/queryPerformance", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        queryPerformance = teamInfo.response;
                        if (queryPerformance != null && queryPerformance.size() > 0 && amount > 0) {
                            setQueryPerfonmanceData(amount);
                        } else {
                            pieChartQueryPerformance.setVisibility(View.GONE);
                        }
                    } else {
                        pieChartQueryPerformance.setVisibility(View.GONE);
                    }
                } else {
                    pieChartQueryPerformance.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * An empty list hides the study list; a non-empty one gets a fresh CounsellorAdapter, given
     * the rows through both refresh and setDatas.
     */
    private void settingTlStudyItem(List<TeamListInfo.ResponseInfoBean> listCourst) {
        if (listCourst.size() == 0) {
            recyclerViewTlStudy.setVisibility(View.GONE);
        } else {
            if (recyclerViewTlStudy != null) {
                recyclerViewTlStudy.setVisibility(View.VISIBLE);
                counsellorAdapter = new CounsellorAdapter(context);
                recyclerViewTlStudy.setAdapter(counsellorAdapter);
                counsellorAdapter.refresh(listCourst);
                counsellorAdapter.setDatas(listCourst);
                counsellorAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    /**
     * Unregisters the receiver from onCreate, then saves the replay only when isEditDay is true
     * and at least one of the three text fields has text.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        if (!TextUtils.isEmpty(etGoodJob.getText().toString()) || !TextUtils.isEmpty(etBadJob.getText().toString()) || !TextUtils.isEmpty(etImprove.getText().toString())) {
            if (isEditDay) {
                putInfo();
            }
        }
    }


    /**
     * Row callback from the tracking adapters and the report table. type says what was tapped (1,
     * 2, 3 or 0 from tracking rows, 11 from the report) and infoComdition carries the adapter's
     * mode string; position indexes listData for 1 to 3, listDataTsr for 0 and reportDataArray for
     * 11.
     */
    @Override
    public void onViewClick(int position, String type, String infoComdition) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (type.equals("1")) {
            // A replay type of 1 or 2 on the row selects this set of destinations; the type field
            // and userId then choose the acquisition manager screen or the target screen in noEdit
            // or info mode.
            if (!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2") || !TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("1")) {
                if (this.type.equals("2")) {
                    AcquisitionMangerActivity.startIntent(context, listData.get(position).userId, simpleDateFormat.format(new Date(System.currentTimeMillis())), "1");
                } else {
                    if (this.type.equals("1")) {
                        TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, "noEdit", this.userId, this.userType, MyApplication.spUtil.get("number"));
                    } else {
                        if (!TextUtils.isEmpty(this.userId)) {
                            AcquisitionMangerActivity.startIntent(context, this.userId);
                        } else {
                            TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, "info", MyApplication.spUtil.get("number"));
                        }
                    }
                }
            } else {
                if (this.type.equals("2")) {
                    AcquisitionMangerActivity.startIntent(context, listData.get(position).userId, simpleDateFormat.format(new Date(System.currentTimeMillis())), "1");
                } else {
                    if (!TextUtils.isEmpty(this.userId)) {
                        TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, "noEdit", this.userId, this.userType, MyApplication.spUtil.get("number"));
                    } else {
                        TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, infoComdition, MyApplication.spUtil.get("number"));
                    }
                }
            }

        } else if (type.equals("2")) {
            // A kpiType of 0 or a replay type of 2 selects this branch; the type field and userId
            // then choose between today's read-only deal screen for the row's user, the viewed
            // user's read-only screen and the screen in the adapter's mode.
            if ( !TextUtils.isEmpty(listData.get(position).kpiType) && listData.get(position).kpiType.equals("0") ||!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2")) {
                if (this.type.equals("2")) {
                    TSRActualDealActivity.startIntent(context, simpleDateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1");
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, "noEdit", this.userId, this.userType);
                    } else {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, infoComdition);
                    }
                }
            } else {
                if (this.type.equals("2")) {
                    TSRActualDealActivity.startIntent(context, simpleDateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1");
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, "noEdit", this.userId, this.userType);
                    } else {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, infoComdition);
                    }
                }
            }

        } else if (type.equals("3")) {
            // The name falls back from the row's nickname to the stored nickname; if both are
            // empty the row's empty nickname is kept.
            if (!TextUtils.isEmpty(listData.get(position).nickName)) {
                name = listData.get(position).nickName;
            } else {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("nickname"))) {
                    name = MyApplication.spUtil.get("nickname");
                } else {
                    name = listData.get(position).nickName;
                }
            }
            // info mode opens the daily checking screen, in noEdit mode for type 2 or another user
            // and with an empty mode otherwise; any other mode opens the new checking screen with
            // that mode.
            if (infoComdition.equals("info")) {
                if (this.type.equals("2")) {
                    TSRDailyCheckingActivity.startIntent(context, simpleDateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1", name, MyApplication.spUtil.get("number"));
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        if (this.type.equals("1")) {
                            TSRDailyCheckingActivity.startIntent(context, listData.get(position).dayName, "noEdit", this.userId, this.userType, name, MyApplication.spUtil.get("number"));
                        } else {
                            TSRDailyCheckingActivity.startIntent(context, simpleDateFormat.format(new Date(System.currentTimeMillis())), "noEdit", this.userId, this.userType, name, MyApplication.spUtil.get("number"));
                        }
                    } else {
                        TSRDailyCheckingActivity.startIntent(context, listData.get(position).dayName, "", MyApplication.spUtil.get("number"));
                    }
                }
            } else {
                TSRNewCheckingActivity.startIntent(context, listData.get(position).dayName, infoComdition, MyApplication.spUtil.get("number"));
            }
        } else if (type.equals("0")) {
            // Opens the member's tracking screen with userType 1 and the member's nickname.
            TSRPerformanceTrackingActivity.startIntent(context, listDataTsr.get(position).userId, "1", listDataTsr.get(position).nickName);
        } else if (type.equals("11")) {
            // Report rows are maps and index 0 is the header row getPerformance inserts, so data
            // rows start at position 1.
            AcquisitionMangerActivity.startIntent(context, reportDataArray.get(position).get("userId").toString());
        }
    }


    /**
     * Makes report entry position the only checked one and redraws its node list without
     * rebuilding the top adapter.
     */
    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < reportFormsData.size(); i++) {
            reportFormsData.get(i).isCheck = false;
        }
        reportFormsData.get(position).isCheck = true;
        setItem(false, position);
    }

    /**
     * Study list callback: 2 and 6 open the practice report with type 2 or 1, while 3, 4 and 5
     * open the speech, tape and analysis screens. Each passes the row's userId, queryType and the
     * type field as taskType; other codes do nothing.
     */
    @Override
    public void onViewClick(int position, int type) {
        if (type == 3) {/////话术等次数
            Intent intent = new Intent(context, MySpeechActivity.class);
            intent.putExtra("userid", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", this.type);
            startActivity(intent);
        } else if (type == 4) {/////录音
            Intent intent = new Intent(context, MyTapeActivity.class);
            intent.putExtra("userid", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", this.type);
            startActivity(intent);
        } else if (type == 5) {//////////////////////////////////   提分
            Intent intent = new Intent(context, AnalysisActivity.class);
            intent.putExtra("userid", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", this.type);
            startActivity(intent);
        } else if (type == 6) {/////录录音次数
            Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("userId", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", this.type);
            ((Activity) context).startActivity(intent);
        } else if (type == 2) {/////训练次数
            Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("userId", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", this.type);
            ((Activity) context).startActivity(intent);
        }
    }


    /**
     * Request code matched in onRequestPermissionsResult to retry the screenshot.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    /**
     * 提示用户授予写存储权限去请求权限回调
     */
    private void showDialogTipUserRequestWeiterPermission() {
        // Not cancelable; choosing cancel finishes the whole activity, and choosing enable asks
        // for write storage with the request code above.
        new AlertDialog.Builder(this)
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能截图")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ActivityCompat.requestPermissions(DataBoardActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WEITER_FILE
                        );
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setCancelable(false).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Checks the current permission state rather than grantResults; if granted the screenshot
        // is retried, otherwise a toast asks the user to enable it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE) {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {

                screenshot();
            }
        }
    }


    /**
     * Bitmap height is the summed height of the scroll view's children, so it is tall enough for
     * content below the visible area; width is the scroll view's own width.
     */
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        //记录高度
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        //生成对应高度的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background is set before drawing so transparent areas are not left transparent
        // in the ARGB bitmap; the view keeps the white background afterwards.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Renders the scroll content into a bitmap and inserts it into the media store; a null Uri
     * shows a failure toast, and an exception leads to the permission dialog when write storage is
     * not granted.
     */
    private void screenshot() {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        Bitmap cropedBitmap = getScrollViewBitmap(scrollView);
        // Bitmap.createBitmap(Bitmap) returns an immutable bitmap with the source's content,
        // possibly the same object.
        cropedBitmap = Bitmap.createBitmap(cropedBitmap);
//保存图片
        if (cropedBitmap != null) {
            try {
                String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), cropedBitmap, "date","description");
                if (savedUri != null) {
                    ToastUtil.showCompletedToast(context,"截图成功,已经保存到相册，可以去分享啦~");
                } else {
                    Toast.makeText(this, "截图失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserRequestWeiterPermission();
                } else {
                    Toast.makeText(this, "截图失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * imgPop is the tip popup currently shown, returned by PopupWindowUtil.showPopImgTop; popView
     * is its content, inflated once and reused for every tip.
     */
    private PopupWindow imgPop;
    private View popView;

    private void initImgPopView() {
        popView = getLayoutInflater().inflate(R.layout.popup_data_tip, null);
        tvPopupContent = (TextView) popView.findViewById(R.id.tv_popup_content);
    }


    /**
     * Top-level entries of the person report, each with isCheck and nodeList; filled by getNumber.
     */
    public List<TeamListInfo.ResponseInfoBean> reportFormsData = new ArrayList<>();/////报表

    /**
     * isshow true builds the top adapter and marks entry 0 checked; false only notifies the
     * existing adapter, so a true call must come first. Either way the detail list is rebuilt from
     * entry positio's nodeList.
     */
    private void setItem(boolean isshow, int positio) {
        if (reportFormsData != null && reportFormsData.size() > 0) {
            if (isshow) {
                personDataAnalysisHAdapter = new PersonDataAnalysisHAdapter(context);
                recyclerViewH.setAdapter(personDataAnalysisHAdapter);
                personDataAnalysisHAdapter.refresh(reportFormsData);
                personDataAnalysisHAdapter.setOnItemClickListener(this);
                //默认选中第0位
                reportFormsData.get(0).isCheck = true;
            } else {
                personDataAnalysisHAdapter.notifyDataSetChanged();
            }
            personDataAnalysisAdapter = new PersonDataAnalysisAdapter(context);
            recyclerViewPoition.setAdapter(personDataAnalysisAdapter);
            personDataAnalysisAdapter.refresh(reportFormsData.get(positio).nodeList);
        }
    }


    /**
     * Strategies from getStratagList; the checked one supplies tlPersonStrageId.
     */
    public List<TeamListInfo.ResponseInfoBean> strageList = new ArrayList<>();/////策略

    /**
     * Loads the strategy list for team leads; the first strategy becomes selected and its report
     * is loaded with the current period code before the list is drawn.
     */
    public void getStratagList() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/strategy/customer/searchConditionList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        strageList = info.response.strategyNodeList;
                        // The strategy caption shows as soon as a response exists, even if the
                        // list is empty.
                        tvCelue.setVisibility(View.VISIBLE);
                        if (strageList != null && strageList.size() > 0) {
                            tlPersonStrageId = strageList.get(0).dataId;
                            //默认选中第0位
                            strageList.get(0).isCheck = true;
                            getPerformance(tlPersonStrageId, tlPersonStrageType);
                            setStrageList();
                        }
                    }
                }
            }
        });

    }


    /**
     * Rebuilds the strategy chip list from strageList and listens for picks.
     */
    private void setStrageList() {
        personDataStrageAdapter = new PersonDataStrageAdapter(context);
        recyclerViewStrage.setAdapter(personDataStrageAdapter);
        personDataStrageAdapter.refresh(strageList);
        personDataStrageAdapter.setOnItemClickListener(this);
    }

    /**
     * Strategy pick: clears all checks, stores the picked dataId, reloads the report for the
     * current period and redraws the chips.
     */
    @Override
    public void onItemClick(int position, int type) {
        for (int i = 0; i < strageList.size(); i++) {
            strageList.get(i).isCheck = false;
        }
        tlPersonStrageId = strageList.get(position).dataId;
        strageList.get(position).isCheck = true;
        getPerformance(tlPersonStrageId, tlPersonStrageType);
        personDataStrageAdapter.notifyDataSetChanged();
    }

    /**
     * reportDataArray holds one map per report row keyed by column key, with the header map at
     * index 0; reportKeyArray gives the column order.
     */
    public List<Map<String, Object>> reportDataArray = new ArrayList<>();
    public List<String> reportKeyArray = new ArrayList<>();
    private PerformanceReportAdapter performanceReportAdapter;

    /**
     * Loads the team node KPI table for a strategy and period code. On a non-null response the
     * header row is built from keys and titles, put in front of the rows, and every row is flagged
     * isCheck true before the table is redrawn.
     */
    public void getPerformance(String strageId, String type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("strategyId", strageId);
        map.put("queryType", type);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/strategy/customer/queryTeamNodeKPI", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                PerformanceReportAllBean changeBeanAllBean = gson.fromJson(response.toString(), PerformanceReportAllBean.class);
                ClassInfoBean bean = changeBeanAllBean.response;
                if (bean != null) {
                    // 表头行：key 对应标题
                    List<Map<String, Object>> titlearry = new ArrayList<>();
                    Map<String, Object> object_title = new HashMap<String, Object>();
                    // keys and titles are read by the same index, so titles must be at least as
                    // long as keys; key a with title b puts a mapped to b in the header map.
                    for (int i = 0; i < bean.keys.size(); i++) {
                        object_title.put(bean.keys.get(i), bean.titles.get(i));
                        titlearry.add(object_title);
                    }
                    // Inserting at 0 shifts every data row down by one, which the type 11 branch
                    // of onViewClick relies on.
                    bean.nodeKPIs.add(0, object_title);
                    reportDataArray = bean.nodeKPIs;
                    reportKeyArray = bean.keys;
                    if (reportDataArray.size() > 0) {
                        for (int i = 0; i < reportDataArray.size(); i++) {
                            reportDataArray.get(i).put("isCheck", "true");
                        }
                    }
                    setPerformanceItem();
                }
            }
        });
    }

    /**
     * The adapter receives the key list to know which map values make up each column, in order.
     */
    private void setPerformanceItem() {
        performanceReportAdapter = new PerformanceReportAdapter(context, reportKeyArray, true);
        recyclerViewTlPersonList.setAdapter(performanceReportAdapter);
        performanceReportAdapter.setDatas(reportDataArray);
        performanceReportAdapter.setOnItemViewClickListener(this);
    }


    /**
     * Created in onCreate; setData2(int, int) posts to it and handleMessage drives the blink.
     */
    Handler cycleHandler = null;
    /**
     * Blink step counter, advanced by each message 1.
     */
    private int positi = 0;

    /**
     * Pull to refresh reloads the study log from page 1 in replace mode.
     */
    @Override
    public void onRefresh() {
        if (xrecyclerview != null) {
            currentpage = 1;
            getStudyList(false, currentpage);
        }
    }

    /**
     * Loads the next study page in append mode; the counter is advanced before the request.
     */
    @Override
    public void onLoadMore() {
        currentpage++;
        getStudyList(true, currentpage);
    }

    /**
     * Index 0 colours a reached segment, index 1 an unreached one.
     */
    private static String[] colors1 = {"#FA6464",  "#DFEFFD"};

    /**
     * Slice i of the share chart uses colour i, one per strategy.
     */
    private static String[] colorsPerformance = {"#3b87fb", "#FF4361", "#FF7F01"};


    private Typeface tf;
    private static String[] parties = new String[]{"30", "30", "20", "20"};
    /**
     * Segment sizes of the four-part chart: 30, 30, 20 and 20, summing to 100, so segment ends
     * fall at 30, 60, 80 and 100 percent.
     */
    private static float[] partiesf = new float[]{30.0f, 30.0f, 20.0f, 20.0f};


    private static String[] parties2 = new String[]{"20", "80"};
    /**
     * Replaced on each setData2(int, int) call by the current percent and its remainder.
     */
    private static float[] partiesf2 = new float[]{50, 50};
    /**
     * Ring colours for pieChart2: index 0 for the done part, index 1 for the rest.
     */
    private static String[] colors22 = {"#94BCF9", "#F3FAFE"};

    /**
     * Redraws pieChart's four segments for the blink: isShow true colours them by ratioPercent
     * with the same thresholds as setData2, false draws all four unreached. count must not exceed
     * the four sizes in partiesf.
     */
    private void setint(int count, boolean isShow) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry(partiesf[i], "", null));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawIcons(false);

        dataSet.setDrawValues(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        // isShow false is the off state of the blink, every segment unreached.
        if (isShow) {
            if (ratioPercent < 30) {
                colors.add(Color.parseColor(colors1[0]));
                colors.add(Color.parseColor(colors1[1]));
                colors.add(Color.parseColor(colors1[1]));
                colors.add(Color.parseColor(colors1[1]));
            } else if (ratioPercent < 60) {
                colors.add(Color.parseColor(colors1[0]));
                colors.add(Color.parseColor(colors1[0]));
                colors.add(Color.parseColor(colors1[1]));
                colors.add(Color.parseColor(colors1[1]));
            } else if (ratioPercent < 80) {
                colors.add(Color.parseColor(colors1[0]));
                colors.add(Color.parseColor(colors1[0]));
                colors.add(Color.parseColor(colors1[0]));
                colors.add(Color.parseColor(colors1[1]));
            } else if (ratioPercent < 100) {
                colors.add(Color.parseColor(colors1[0]));
                colors.add(Color.parseColor(colors1[0]));
                colors.add(Color.parseColor(colors1[0]));
                colors.add(Color.parseColor(colors1[0]));
            } else {
                colors.add(Color.parseColor(colors1[1]));
                colors.add(Color.parseColor(colors1[1]));
                colors.add(Color.parseColor(colors1[1]));
                colors.add(Color.parseColor(colors1[1]));
            }
        } else {
            colors.add(Color.parseColor(colors1[1]));
            colors.add(Color.parseColor(colors1[1]));
            colors.add(Color.parseColor(colors1[1]));
            colors.add(Color.parseColor(colors1[1]));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        data.setDrawValues(false);
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();

    }


    /**
     * Draws the four-segment chart for a percent and sets tvCha to the amount still missing to the
     * next threshold. target and ratio are numeric text; when either is empty the text is left as
     * it was, except at 100 and over.
     */
    private void setData2(int count, float range, int ratioPercent, String target, String ratio) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        DecimalFormat fnum = new DecimalFormat("######0");
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry(partiesf[i], "", null));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawIcons(false);

        dataSet.setDrawValues(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        LogUtil.i("du===" + ratioPercent);
        // Thresholds: below 30 one segment is reached, below 60 two, below 80 three, below 100 all
        // four; e.g. target 10 and ratio 0.456 (percent 46) colour two segments and show 10 × 0.6
        // − 10 × 0.456 = 1.44 as 1.
        if (ratioPercent < 30) {
            colors.add(Color.parseColor(colors1[0]));
            colors.add(Color.parseColor(colors1[1]));
            colors.add(Color.parseColor(colors1[1]));
            colors.add(Color.parseColor(colors1[1]));
            if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(ratio)) {
                tvCha.setText("距离30%业绩达成还差" + fnum.format(Double.valueOf(Float.valueOf(target) * 0.3 - Float.valueOf(target) * Float.valueOf(ratio))) + "万,请继续努力");
            }

        } else if (ratioPercent < 60) {
            colors.add(Color.parseColor(colors1[0]));
            colors.add(Color.parseColor(colors1[0]));
            colors.add(Color.parseColor(colors1[1]));
            colors.add(Color.parseColor(colors1[1]));
            if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(ratio)) {
                tvCha.setText("距离60%业绩达成还差" + fnum.format(Double.valueOf(Float.valueOf(target) * 0.6 - Float.valueOf(target) * Float.valueOf(ratio))) + "万,请继续努力");
            }
        } else if (ratioPercent < 80) {
            colors.add(Color.parseColor(colors1[0]));
            colors.add(Color.parseColor(colors1[0]));
            colors.add(Color.parseColor(colors1[0]));
            colors.add(Color.parseColor(colors1[1]));
            if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(ratio)) {
                tvCha.setText("距离80%业绩达成还差" + fnum.format(Double.valueOf(Float.valueOf(target) * 0.8 - Float.valueOf(target) * Float.valueOf(ratio))) + "万,请继续努力");
            }
        } else if (ratioPercent < 100) {
            colors.add(Color.parseColor(colors1[0]));
            colors.add(Color.parseColor(colors1[0]));
            colors.add(Color.parseColor(colors1[0]));
            colors.add(Color.parseColor(colors1[0]));
            if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(ratio)) {
                tvCha.setText("距离100%业绩达成还差" + fnum.format((Float.valueOf(target) * (1 - Float.valueOf(ratio)))) + "万,请继续努力");
            }
        } else {
            // 100 or more draws every segment in the unreached colour and shows the reached
            // message.
            tvCha.setText("业绩已达成，请继续保持");
            colors.add(Color.parseColor(colors1[1]));
            colors.add(Color.parseColor(colors1[1]));
            colors.add(Color.parseColor(colors1[1]));
            colors.add(Color.parseColor(colors1[1]));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }


    /**
     * Draws one slice per strategy as its amount over amout times 100; amout must be positive,
     * which getQueryPerformance checks before calling.
     */
    private void setQueryPerfonmanceData(float amout) {
        pieChartQueryPerformance.setVisibility(View.VISIBLE);
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        DecimalFormat fnum = new DecimalFormat("######0");
        for (int i = 0; i < queryPerformance.size(); i++) {
            // amout 4 with amounts 1 and 3 gives slices 25 and 75; amount strings must be numeric.
            entries.add(new PieEntry(Float.valueOf(queryPerformance.get(i).amount) / amout * 100, queryPerformance.get(i).strategyTitle, null));
            colors.add(Color.parseColor(colorsPerformance[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Labels round to whole numbers and add a percent sign; with percent values enabled on
        // this chart, the value passed in is each slice's share of the slice total.
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat fnum = new DecimalFormat("######0");
                String p = fnum.format(value);
                return p+"%";
            }
        });
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(true);
        pieChartQueryPerformance.setData(data);
        // undo all highlights
        pieChartQueryPerformance.highlightValues(null);
        pieChartQueryPerformance.invalidate();
    }

    /**
     * Draws the two-slice ring on pieChart2 and starts the blink by posting message 1 in 500 ms.
     * Every caller passes count 2, matching partiesf2's two values.
     */
    private void setData2(int count, int ratio) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (ratio < 100) {
            // Percent 46 gives slices 46 and 54 labelled 46.0% and 54.0%.
            partiesf2 = new float[]{ratio, 100 - ratio};
            for (int i = 0; i < count; i++) {
                entries.add(new PieEntry(partiesf2[i], partiesf2[i] + "%", null));
            }
        } else {
            // At 100 or more the ring is an empty 0 slice plus a full 100 slice, and the single
            // colour below is used for both.
            partiesf2 = new float[]{0, 100};
            for (int i = 0; i < count; i++) {
                entries.add(new PieEntry(partiesf2[i], partiesf2[i] + "%", null));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<>();
        if (ratio < 100) {
            colors.add(Color.parseColor(colors22[0]));
            colors.add(Color.parseColor(colors22[1]));
        } else {
            colors.add(Color.parseColor(colors22[1]));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        pieChart2.setData(data);
        // undo all highlights
        pieChart2.highlightValues(null);
        pieChart2.invalidate();
        cycleHandler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Loads the replay saved for a day and fills the three text fields with whichever parts are
     * non-empty; the record id is kept so putInfo updates it.
     */
    public void getInfo(String replayTime) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String identity = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identity = "2";
            } else if (!MyApplication.spUtil.get("identity").equals("TSR")) {
                if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    identity = "3";
                }
            } else {
                identity = "1";
            }
        } else {
            identity = "1";
        }

        map.put("userType", identity);
        map.put("replayTime", replayTime);
        if (!identity.equals("1")) {
            identity.equals("2");
        }
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryBankReplay", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    // Stored even when empty, in which case a later putInfo creates a record.
                    id = teamInfo.response.id;
                    if (!TextUtils.isEmpty(teamInfo.response.goodJob)) {
                        etGoodJob.setText(teamInfo.response.goodJob);
                    }
                    if (!TextUtils.isEmpty(teamInfo.response.badJob)) {
                        etBadJob.setText(teamInfo.response.badJob);
                    }
                    if (!TextUtils.isEmpty(teamInfo.response.improve)) {
                        etImprove.setText(teamInfo.response.improve);
                    }
                }
            }
        });

    }

    /**
     * Reacts to the refresh action sent after a replay is saved: users who are not team leads
     * reload today's replay and this week's tracking, team leads reload both team lists and
     * today's replay.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refush_performancetracking")) {
                if (TextUtils.isEmpty(MyApplication.spUtil.get("identity")) || !MyApplication.spUtil.get("identity").equals("TL")) {
                    getInfo(formatWeek2.format(System.currentTimeMillis()));
                    getWeek(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
                } else {
                    getWeekTsr(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))), "1");
                    getWeekTsr(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))), "2");
                    getInfo(formatWeek2.format(System.currentTimeMillis()));
                }
            }
        }
    };

    /**
     * Subscribes mBroadcastReceiver to the refresh action; called once in onCreate and undone in
     * onDestroy.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_performancetracking");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
