/*
 * Drives a screen that shows a user's task calendar, KPI figures and study plan inside one
 * XRecyclerView, whose header view holds the KPI fields, the tab titles and the empty-state
 * blocks. initView builds the header, maps the stored identity to userType, then requests the
 * current month's calendar. That response sets up the week/month calendar, marks the days that
 * have tasks and, for today or a tapped day, calls postHead to load that day's task detail into
 * the list. getInfo fills the KPI fields for a date, postStudyPlan and deletStudy manage the
 * study-plan list, and broadcasts or pull-to-refresh run these requests again. Shared fields such
 * as time, taskDayId, pacakgId, clickType and selectedDate carry the current selection from one
 * callback to the next.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.StudyListAdapter;
import com.ellavik.neiquan.company.adapter.TaskItemListAdapter;
import com.ellavik.neiquan.company.adapter.TaskListDetailsAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PixelUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.TaskRemindDecorator;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, list-item, sliding-row and pull-to-refresh listener, so header taps,
 * study-plan row buttons and refresh gestures all land in methods of this class.
 */
public class TeamDataFragment extends BaseFragment implements StudyListAdapter.OnItemViewClickListener, StudyListAdapter.IonSlidingViewClickListener, View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Combined calendar that switches between the week and month views bound below; its date and
     * month-change listeners are attached only after the first calendar response or in
     * initMonthWeek.
     */
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    /**
     * The single list for every tab; headerView is added on top of it, so the tab content and the
     * header scroll together.
     */
    @BindView(R.id.recyclerViewStudy)
    XRecyclerView recyclerView;
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    /**
     * The header widgets from here down to tvKpiEdit are not bound by ButterKnife; initHeaderView
     * looks them up in the inflated header, so they stay null until it has run.
     */
    TextView tvTitleItme;
    TextView tvTitleStudy;
    /**
     * These five KPI fields are editable only while kpiEdit is true; they start disabled, and
     * getInfo writes either the server values or a dash into them.
     */
    EditText tvKpi1;
    EditText tvKpi2;
    EditText tvKpi5;
    EditText tvKpi8;
    EditText tvKpi9;
    TextView tvContent;
    TextView tvTitleTrain;
    LinearLayout llNor;
    LinearLayout llNorTask;
    LinearLayout ll;
    LinearLayout llPerformance;
    TextView tvStudyPlan;
    LinearLayout llTopTitle;
    LinearLayout llTask;
    TextView tvDataTime;
    TextView tvKpiEdit;
    private ImageView ivEdit;
    private TextView tvGoToStudy;
    /**
     * Study-plan rows from the last postStudyPlan; a first-page load replaces the list, a refresh
     * appends to it, and a row delete looks it up by position.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Holds "1", "2" or "3", derived from the stored identity; "3" hides the task views and skips
     * every calendar and KPI request guarded by this value.
     */
    private String userType;
    /**
     * Never filled here; setNorDate binds it so the list shows no rows under the empty-task
     * header.
     */
    private List<TeamInfo.Info> norList = new ArrayList<>();
    /**
     * Ids sent by deletStudy; onDeleteBtnCilck adds the tapped row's id before it calls
     * deletStudy.
     */
    private List<String> stringList = new ArrayList<String>();
    private String id;
    /**
     * Latest task-day detail from postHead; the first three tab clicks read its processList,
     * studyTrainList and performanceList, so those tabs need a successful postHead first.
     */
    private ClassInfo.ResponseInfoBean info;
    @BindView(R.id.tv_time)
    TextView tvTIme;
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    /**
     * Date string of the current selection, sent as dayTime by postHead and as kpiTime by the
     * refresh paths; a tapped day that has a task replaces it with that entry's trainDate.
     */
    private String time;
    /**
     * Together with pacakgId this names the day whose detail is loaded. While both are empty, the
     * calendar response auto-loads today's task, and tv_today clears both to force that again.
     */
    private String taskDayId;
    private String pacakgId;
    /**
     * Null until the first calendar response has set the calendar up; that null check decides
     * whether the calendar is configured or only redecorated.
     */
    private CalendarDay selectedDate;
    private TaskItemListAdapter taskItemListAdapter;
    /**
     * The three task adapters are rebuilt on every tab switch or detail load rather than reused,
     * so each holds only the data it was built with.
     */
    private TaskListDetailsAdapter courseListDetailsAdapter;
    private TaskItemListAdapter taskTraceListAdapter;
    /**
     * Calendar entries for the requested month; tapped dates are matched against their trainDate
     * strings in yyyy-MM-dd form.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    private String startTime;
    private String stopTime;
    private String taskTime;
    /**
     * Calendar entries keyed by the two-digit day of the month for TaskRemindDecorator; only the
     * day is kept, so two entries on the same day collapse to the last one.
     */
    private Map<String, TeamListInfo.ResponseInfoBean> maps = new HashMap<>();
    private String type = "1";
    /**
     * Formats dates as yyyy-MM-dd to compare them with trainDate; a trainDate in any other form
     * never matches a tapped day or today.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.tv_today)
    TextView tvToday;
    private View headerView;
    /**
     * Study-plan adapter; postStudyPlan's append path calls refresh on it, so it must have been
     * created by settingItem or the tv_studyplan click first.
     */
    private StudyListAdapter classRightAdapter;
    private boolean isItemOpen = false;
    private boolean isStudyOpen = false;
    private boolean isTrainOpen = false;
    private boolean kpiType = true;
    /**
     * Selected tab: 0 is the process list, 1 the study/train list, 2 the performance list and 3
     * the study plan. postHead and settingItem rebuild the list for whichever tab this names. It
     * starts at 0, and initView sets it to 1 for TSR users.
     */
    private int clickType = 0;
    /**
     * Toggled by iv_edit; true means the five KPI fields accept input.
     */
    private boolean kpiEdit = false;
    // Value of Context.RECEIVER_NOT_EXPORTED
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_grouptask;
    }

    /**
     * Created in initView; message 1 adds the task markers to both calendar views again.
     */
    Handler handler = null;

    /**
     * Order matters here. The receiver is registered first, then initHeaderView must run, because
     * the identity branches hide header views. For TSR the KPIs for today are fetched and the
     * study tab is preselected. For an identity other than TSR or TL, userType becomes "3", only
     * the empty-task block is shown and no calendar request is made.
     */
    protected void initView() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Sent with a 200 ms delay when the calendar reloads after setup, so the markers
                // are rebuilt from the freshly filled maps.
                if (msg.what == 1) {
                    materialCalendarView.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                    materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                }
            }
        };
        registerBoradcastReceiver();
        initHeaderView();
        if (MyApplication.spUtil.get("identity").equals("TSR")) {
            userType = "1";
            time = TimeUtil.getTime();
            getInfo(time);
            clickType = 1;
        } else if (MyApplication.spUtil.get("identity").equals("TL")) {
            userType = "2";
            llPerformance.setVisibility(View.GONE);
        } else {
            llPerformance.setVisibility(View.GONE);
            userType = "3";
            llTask.setVisibility(View.GONE);
            llNorTask.setVisibility(View.VISIBLE);
            llTopTitle.setVisibility(View.GONE);
        }
        // Month bounds come from TimeUtil for the current time; the false flag lets a failed
        // response show the empty-task block.
        if (!userType.equals("3")) {
            tvTIme.setText(TimeUtil.getMonthYearTime());
            startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
            stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
            getTaskCusTomerCanlendar(startTime, stopTime, false);
        }
    }

    /**
     * 请求head部分的信息
     */
    public void postHead(final String taskDayId, final String pakgeId) {
        // Sends the day id, package id, userType and the shared time as dayTime. A "0" code with a
        // response fills tvContent and the list for the current clickType; otherwise the
        // empty-task block is shown. Callers set time, taskDayId and pacakgId before calling, so
        // the fields match the request.
        HashMap<String, Object> postinginfo = new HashMap<String, Object>();
        postinginfo.put("userId", MyApplication.spUtil.get("account"));
        postinginfo.put("taskDayId", taskDayId);
        postinginfo.put("taskPackageId", pakgeId);
        postinginfo.put("userType", userType);
        postinginfo.put("dayTime", time);
        String json = null;
        Gson gson = new Gson();
        json = gson.toJson(postinginfo);
        LogUtil.i("json==" + json);
        try {
            // myJsonObject is a shared field that every request method here overwrites, so it
            // always holds the latest payload built.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/taskTrain/ratioTaskDetail", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String returnCode) {
                        Log.i("aa", "post请求成功" + returnCode);
                        // Closes the loading dialog that the date-select listener opens before it
                        // calls this method.
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        ClassInfo teamdata = gson.fromJson(returnCode.toString(), ClassInfo.class);
                        if (teamdata.code.equals("0")) {
                            if (teamdata.response != null) {
                                // The ids go onto the application object only after the detail has
                                // loaded successfully.
                                MyApplication.getIntance().taskDayId = taskDayId;
                                MyApplication.getIntance().pakageId = pakgeId;
                                llTask.setVisibility(View.VISIBLE);
                                llTopTitle.setVisibility(View.VISIBLE);
                                llNorTask.setVisibility(View.GONE);
                                info = teamdata.response;
                                tvContent.setText(info.taskInfo);
                                id = info.id;
                                // Stops once the fragment is detached; the content text and id are
                                // already set, but the tab colours and the list are left
                                // unchanged.
                                if (getActivity() == null) return;
                                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                llNor.setVisibility(View.GONE);
                                // Rebuilds the list for the tab last chosen, so a new day keeps
                                // the user on the same tab; clickType 3 redraws the plan that is
                                // already loaded instead of task data.
                                if (clickType == 0) {
                                    tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                    taskItemListAdapter = new TaskItemListAdapter(getActivity(), info.processList, time);
                                    recyclerView.setAdapter(taskItemListAdapter);
                                    taskItemListAdapter.refresh(info.processList);
                                } else if (clickType == 1) {
                                    tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                    courseListDetailsAdapter = new TaskListDetailsAdapter(getActivity(), info.studyTrainList, "");
                                    recyclerView.setAdapter(courseListDetailsAdapter);
                                    courseListDetailsAdapter.refresh(info.studyTrainList);
                                } else if (clickType == 2) {
                                    tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                    taskTraceListAdapter = new TaskItemListAdapter(getActivity(), info.performanceList, "");
                                    recyclerView.setAdapter(taskTraceListAdapter);
                                    taskTraceListAdapter.refresh(info.performanceList);
                                } else if (clickType == 3) {
                                    tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                    settingItem(responseLableInfoBeanList);
                                }
                            } else {
                                setNorDate();
                            }
                        } else {
                            setNorDate();
                        }
                    }
                });
    }

    /**
     * 请求日历info
     */
    public void getTaskCusTomerCanlendar(String start, String end, final boolean isRefush) {
        // Requests the task calendar between start and end for this user and userType. isRefush
        // only matters on a non-"0" code: true (a month swipe after setup) keeps the current list,
        // and false shows the empty-task block.
        Map<String, Object> postinginfo = new HashMap<String, Object>();
        postinginfo.put("userId", MyApplication.spUtil.get("account"));
        postinginfo.put("startTime", start);
        postinginfo.put("endTime", end);
        postinginfo.put("userType", userType);
        String json = null;
        Gson gson = new Gson();
        json = gson.toJson(postinginfo);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/taskTrain/indexCalendar", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String returnCode) {
                        Log.i("aa", "post请求成功" + returnCode);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        TeamListInfo teamdata = gson.fromJson(returnCode.toString(), TeamListInfo.class);
                        // Week-view markers are cleared before new ones are added; the month view
                        // is not cleared here.
                        if (materialCalendarView != null) {
                            materialCalendarView.removeDecorators();
                        }
                        // Ends any pull-to-refresh or load-more spinner, whether or not the
                        // response succeeded.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        if (teamdata.code.equals("0")) {
                            if (teamdata.response != null) {
                                LearningTast = teamdata.response;
                                // Rebuilt from scratch on each response. For example, an entry
                                // whose trainDate falls on the 7th is stored under "07", and a
                                // second entry on the 7th replaces it.
                                maps.clear();
                                for (TeamListInfo.ResponseInfoBean bean : LearningTast) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd");
                                    Date date = TimeUtil.str2DateByDate(bean.trainDate);
                                    String dateStr = sdf.format(date.getTime());
                                    maps.put(dateStr, bean);
                                }
                                MyApplication.getIntance().LearningTast = teamdata.response;
                                // First successful response: loads plan page 1, selects today,
                                // switches to week mode, sets the first weekday to Calendar's
                                // value 2 and attaches the listeners. Later responses only redraw
                                // the markers through the handler.
                                if (selectedDate == null) {
                                    postStudyPlan(false, 1);
                                    selectedDate= CalendarDay.today();
                                    monthWeekMaterialCalendarView.setCurrentDate(selectedDate);//设置当前显示的日期
                                    monthWeekMaterialCalendarView.setSelectedDate(selectedDate);//设置选中的日期
                                    boolean b = monthWeekMaterialCalendarView.getShowOtherDates();//获取显示其它月份日期的属性值
                                    int[] a = new int[]{1, 2};
                                    int i = a[1];
                                    materialCalendarViewMonth.setVisibility(View.VISIBLE);
                                    monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
                                    //设置周起始日
                                    materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
                                    materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
                                    // Returning here skips the listeners and markers, yet
                                    // selectedDate is already set, so later responses will not run
                                    // this setup again.
                                    if (getActivity() == null) return;
                                    monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                    // The first edit sets listeners that only record the date; the
                                    // second edit, committed after it, sets the listeners that
                                    // load data.
                                    monthWeekMaterialCalendarView.state().edit()
                                            .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                                                @Override
                                                public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                                                    if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                                                    } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                                                    }
                                                }
                                            }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                                        @Override
                                        public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                                            selectedDate = date;
                                        }
                                    }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                                        @Override
                                        public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                                        }
                                    }).commit();
                                    monthWeekMaterialCalendarView.state().edit()
                                            .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                                                @Override
                                                public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                                                    if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                                                    } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                                                    }
                                                }
                                            }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                                        @Override
                                        public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                                            // When Util.isFastClick returns false, the tap is
                                            // ignored completely and selectedDate does not change.
                                            if (!Util.isFastClick()) {
                                                return;
                                            }
                                            selectedDate = date;
                                            DateFormatTitleFormatter dateFormat = new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd"));
                                            // taskTime and time both take the formatter's text for
                                            // the date; getInfo uses that text for the KPI request
                                            // before time is possibly replaced by a trainDate.
                                            taskTime = dateFormat.format(date).toString();
                                            if (selected && !userType.equals("3")) {
                                                DateFormatTitleFormatter dateFormat1 = new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd"));
                                                time = dateFormat1.format(date).toString();
                                                getInfo(taskTime);
                                                boolean isEmp = false;
                                                // Scans every entry without breaking; each entry
                                                // whose trainDate equals the tapped day in
                                                // yyyy-MM-dd triggers postHead, and the last match's
                                                // ids stay in the fields.
                                                if (LearningTast != null && LearningTast.size() > 0) {
                                                    for (int i = 0; i < LearningTast.size(); i++) {
                                                        if (LearningTast.get(i).trainDate.equals(mFormatter.format
                                                                (date.getDate().getTime()))) {
                                                            time = LearningTast.get(i).trainDate;
                                                            taskDayId = LearningTast.get(i).taskDayId;
                                                            pacakgId = LearningTast.get(i).taskPackageId;
                                                            DialogUtil.showLoading(getActivity(), true);
                                                            postHead(LearningTast
                                                                    .get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                                            isEmp = true;
                                                        }
                                                    }
                                                }
                                                // No task on that day: the package id is cleared and
                                                // the empty-task block is shown, while taskDayId
                                                // keeps its previous value.
                                                if (!isEmp) {
                                                    pacakgId = "";
                                                    setNorDate();
                                                }
                                            }
                                        }
                                    }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                                        @Override
                                        public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                                            // Sets the title to the new month and reloads that
                                            // month's calendar with isRefush true, so a failed
                                            // load keeps the current list.
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月yyyy年");
                                            tvTIme.setText(simpleDateFormat.format(date.getDate()));
                                            if (!userType.equals("3")) {
                                                startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                                                stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                                                getTaskCusTomerCanlendar(startTime, stopTime, true);
                                            }
                                        }
                                    }).commit();
                                    AddDecorator();
                                    // Markers are added directly here because this branch runs
                                    // only once; later loads go through the delayed handler
                                    // message.
                                    materialCalendarView.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                                    materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                                } else {
                                    handler.sendEmptyMessageDelayed(1, 200);
                                }
                                // Auto-loads today's task only while no day has been chosen,
                                // meaning both ids are empty; once the first match sets the ids,
                                // further matches fail the check. For example, after tv_today
                                // clears the ids, the next reload finds today's entry and calls
                                // postHead for it.
                                boolean isEpty = false;
                                for (int i = 0; i < LearningTast.size(); i++) {
                                    if (TextUtils.isEmpty(taskDayId) && TextUtils.isEmpty(pacakgId)
                                            && LearningTast
                                            .get(i).trainDate.equals(mFormatter.format(System.currentTimeMillis()))
                                            ) {
                                        time = LearningTast.get(i).trainDate;
                                        taskDayId = LearningTast.get(i).taskDayId;
                                        pacakgId = LearningTast.get(i).taskPackageId;
                                        postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                        isEpty = true;
                                    }
                                }
                                // Shows the empty-task block only when today has no entry and no
                                // day was chosen before; a chosen day keeps its content across
                                // reloads.
                                if (!isEpty && (TextUtils.isEmpty(taskDayId) && TextUtils.isEmpty(pacakgId))) {
                                    setNorDate();
                                }
                            } else {
                                setNorDate();
                            }
                        } else {
                            // The request failed before setup, so initMonthWeek still configures
                            // the calendar, in month mode, and date taps keep working.
                            if (selectedDate == null) {
                                initMonthWeek();
                            }
                            if (!isRefush) {
                                setNorDate();
                            }

                        }
                    }
                });
    }

    /**
     * Handles the header clicks registered in initHeaderView as well as tv_today, which
     * ButterKnife binds. The first three tabs read info, so they depend on a successful postHead;
     * tv_studyplan uses the plan already loaded.
     */
    @OnClick({R.id.tv_today})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_item://item点击
                clickType = 0;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                taskItemListAdapter = new TaskItemListAdapter(getActivity(), info.processList, time);
                recyclerView.setAdapter(taskItemListAdapter);
                taskItemListAdapter.refresh(info.processList);
                break;
            case R.id.tv_study://study点击
                clickType = 1;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                courseListDetailsAdapter = new TaskListDetailsAdapter(getActivity(), info.studyTrainList, "");
                recyclerView.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(info.studyTrainList);
                break;
            case R.id.tv_train://trian点击
                clickType = 2;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                taskTraceListAdapter = new TaskItemListAdapter(getActivity(), info.performanceList, "");
                recyclerView.setAdapter(taskTraceListAdapter);
                taskTraceListAdapter.refresh(info.performanceList);
                break;
            case R.id.tv_studyplan:
                clickType = 3;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                // For an empty plan, an empty adapter is bound and the no-plan block is shown;
                // otherwise settingItem builds the list with its row listeners.
                if (responseLableInfoBeanList == null || responseLableInfoBeanList.size() <= 0) {
                    classRightAdapter = new StudyListAdapter(getActivity(), false, true);
                    recyclerView.setAdapter(classRightAdapter);
                    classRightAdapter.setDatas(responseLableInfoBeanList);
                    llNor.setVisibility(View.VISIBLE);
                } else {
                    settingItem(responseLableInfoBeanList);
                }
                break;
            case R.id.tv_edit:
            case R.id.iv_edit:
                // Toggles the five KPI fields between read-only and editable; entering edit mode
                // swaps the edit icon for tvKpiEdit, and tapping tvKpiEdit swaps them back.
                if (kpiEdit) {
                    tvKpi1.setEnabled(false);
                    tvKpi2.setEnabled(false);
                    tvKpi5.setEnabled(false);
                    tvKpi8.setEnabled(false);
                    tvKpi9.setEnabled(false);
                    kpiEdit = false;
                    ivEdit.setVisibility(View.VISIBLE);
                    tvKpiEdit.setVisibility(View.GONE);
                } else {
                    tvKpi1.setEnabled(true);
                    tvKpi2.setEnabled(true);
                    tvKpi5.setEnabled(true);
                    tvKpi8.setEnabled(true);
                    tvKpi9.setEnabled(true);
                    kpiEdit = true;
                    ivEdit.setVisibility(View.GONE);
                    tvKpiEdit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_go_study:
                // Broadcasts home_class for another component; the receiver in this class does not
                // listen for that action.
                Intent intent = new Intent();
                intent.setAction("home_class");
                getActivity().sendBroadcast(intent);
                break;
            case R.id.tv_today:
                // Jumps the calendar to today and clears both ids, so the following calendar
                // response auto-loads today's task; time is reset to today before getInfo.
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);//设置当前显示的日期
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);//设置选中的日期
                tvTIme.setText(TimeUtil.getMonthYearTime());
                if (!userType.equals("3")) {
                    startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
                    stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
                    taskDayId = "";
                    pacakgId = "";
                    getTaskCusTomerCanlendar(startTime, stopTime, false);
                    time = TimeUtil.getTime();
                    getInfo(time);
                }
                break;
        }
    }

    /**
     * Fetches the KPIs for kpitime. When userType is still empty, it is derived from identity: TL
     * gives "2", TSR gives "1", and UM (in identity or in the studyTime key) gives "3"; anything
     * else stays "1". Before the request, the header date and the month title are set from
     * kpitime.
     */
    public void getInfo(String kpitime) {
        Map<String, Object> postinginfo = new HashMap<String, Object>();
        postinginfo.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(userType))
            postinginfo.put("userType", userType);
        else {
            userType = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL"))
                userType = "2";
            else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR"))
                userType = "1";
            else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && (MyApplication.spUtil.get("identity").equals("UM")
                    || MyApplication.spUtil.get("studyTime").equals("UM")))
                userType = "3";
            postinginfo.put("userType", userType);
        }
        postinginfo.put("kpiTime", kpitime);
        tvDataTime.setText(kpitime);
        tvTIme.setText(TimeUtil.getMonthYearTime(kpitime));
        String json = null;
        Gson gson = new Gson();
        json = gson.toJson(postinginfo);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/kpi/queryKpi", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String returnCode) {
                        Log.i("aa", "post请求成功" + returnCode);
                        Gson gson = new Gson();
                        TeamInfo teamdata = gson.fromJson(returnCode.toString(), TeamInfo.class);
                        // The fields are filled only for a TSR identity or userType "1"; other
                        // users keep what the fields already held. A non-"0" code writes "-" into
                        // all five fields, whatever the user type.
                        if (teamdata.code.equals("0")) {
                            id = teamdata.response.id;
                            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))
                                    && (MyApplication.spUtil.get("identity").equals("TSR")
                                    || (!TextUtils.isEmpty(userType) && userType.equals("1")))
                                    ) {
                                tvKpi1.setText(teamdata.response.kpi1);
                                tvKpi2.setText(teamdata.response.kpi2);
                                tvKpi5.setText(teamdata.response.kpi5);
                                tvKpi8.setText(teamdata.response.kpi8);
                                tvKpi9.setText(teamdata.response.kpi9);
                            }
                        } else {
                            tvKpi1.setText("-");
                            tvKpi2.setText("-");
                            tvKpi5.setText("-");
                            tvKpi8.setText("-");
                            tvKpi9.setText("-");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in initView, which keeps registrations balanced
        // across view creation and destruction.
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Task or performance refresh broadcasts reload the current month, the selected day's detail
     * when both ids are set, and the KPIs for time; the study-plan broadcast reloads only plan
     * page 1.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_Task") || action.equals("refush_performancetracking")) {
                getTaskCusTomerCanlendar(startTime, stopTime, false);
                if (!TextUtils.isEmpty(taskDayId) && !TextUtils.isEmpty(pacakgId))
                    postHead(taskDayId, pacakgId);
                getInfo(time);
            } else if (action.equals("refush_studylpan")) {
                postStudyPlan(false, 1);
            }
        }
    };

    /**
     * Listens for the three refresh actions; from API 26 the flags overload passes the
     * not-exported flag so the receiver is not registered as exported.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("refush_studylpan");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter, FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    /**
     * Requests one page of the study plan with 50 rows per page; the page number and page size go
     * as strings. With isRefush, the page is appended and pushed to the existing
     * classRightAdapter. Otherwise the list is replaced and drawn through settingItem, which draws
     * only while the study-plan tab is active.
     */
    public void postStudyPlan(final boolean isRefush, final int pageNum) {
        Map<String, Object> postinginfo = new HashMap<String, Object>();
        postinginfo.put("userId", MyApplication.spUtil.get("account"));
        postinginfo.put("pageNum", pageNum + "");
        postinginfo.put("pageSize", "50");
        String json = null;
        Gson gson = new Gson();
        json = gson.toJson(postinginfo);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/bigLecture/queryStudyPlan", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String returnCode) {
                        Log.i("aa", "post请求成功" + returnCode);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        ClassInfo classInfo = gson.fromJson(returnCode.toString(), ClassInfo.class);
                        if (classInfo.code.equals("0")) {
                            if (classInfo.response != null) {
                                if (isRefush) {
                                    // Appending keeps the earlier pages, so row positions in the
                                    // adapter still index this list for deletion.
                                    responseLableInfoBeanList.addAll(classInfo.response.list);
                                    classRightAdapter.refresh(responseLableInfoBeanList);
                                } else {
                                    responseLableInfoBeanList = classInfo.response.list;
                                    settingItem(responseLableInfoBeanList);
                                }
                            } else {
                                // With no data, the no-plan block is hidden rather than shown.
                                llNor.setVisibility(View.GONE);
                            }
                        } else {
                            llNor.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Acts only on the study-plan tab (clickType 3), so a plan loaded while another tab is open
     * stays in the field but is not drawn. A non-empty list gets a new adapter with item and
     * sliding-button listeners; a null or empty list shows the no-plan block.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (responseLableInfoBeanList != null && responseLableInfoBeanList.size() > 0 && clickType == 3) {
            llNor.setVisibility(View.GONE);
            classRightAdapter = new StudyListAdapter(getActivity(), false, true);
            recyclerView.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(responseLableInfoBeanList);
            classRightAdapter.setOnItemViewClickListener(this);
            classRightAdapter.setOnIonSlidingViewClickListener(this);
        } else if (clickType == 3)
            llNor.setVisibility(View.VISIBLE);
    }

    /**
     * Row taps and the edit button do nothing; only delete is wired to behaviour.
     */
    @Override
    public void onViewClick(int position, int index) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onEditBtnCilck(View view, final int position) {
    }

    /**
     * Asks for confirmation first. On confirm, the id of the row at position in
     * responseLableInfoBeanList is added to stringList and the delete request is sent; cancel does
     * nothing.
     */
    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您确定要删除学习清单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        stringList.clear();
                        stringList.add(responseLableInfoBeanList.get(position).id);
                        deletStudy();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).create().show();
    }

    /**
     * Sends every id in stringList. On a "0" code the local plan list is emptied and page 1 is
     * reloaded, so the list shows the server's state after the delete.
     */
    public void deletStudy() {
        Map<String, Object> postinginfo = new HashMap<String, Object>();
        postinginfo.put("userId", MyApplication.spUtil.get("account"));
        postinginfo.put("userStudyPlanIds", stringList);
        String json = null;
        Gson gson = new Gson();
        json = gson.toJson(postinginfo);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/bigLecture/deleteStudyPlan", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String returnCode) {
                        Log.i("aa", "post请求成功" + returnCode);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        ClassInfo classInfo = gson.fromJson(returnCode.toString(), ClassInfo.class);
                        if (classInfo.code.equals("0")) {
                            responseLableInfoBeanList.clear();
                            postStudyPlan(false, 1);
                        }
                    }
                });

    }

    /**
     * Left empty because initHeaderView switches loading more off.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Pull-to-refresh reloads the month's calendar and plan page 1; the calendar callback ends the
     * spinner, or it ends at once when no request runs.
     */
    @Override
    public void onRefresh() {
        if (!userType.equals("3")) {
            getTaskCusTomerCanlendar(startTime, stopTime, false);
            postStudyPlan(false, 1);
        } else {
            recyclerView.refreshComplete();
        }
    }

    /**
     * The same calendar setup as the first successful response, but in month mode, used when that
     * first response failed. Its month-change listener reloads with isRefush false, so a failed
     * month shows the empty-task block, and its date listener has no fast-click check.
     */
    private void initMonthWeek() {
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);//设置当前显示的日期
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);//设置选中的日期
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.MONTH);
        //设置周起始日
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));
        monthWeekMaterialCalendarView.state().edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                        } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                        }
                    }
                }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                selectedDate = date;
            }
        }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

            }
        }).commit();
        monthWeekMaterialCalendarView.state().edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                        } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                        }
                    }
                }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                selectedDate = date;
                DateFormatTitleFormatter dateFormat = new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd"));
                taskTime = dateFormat.format(date).toString();
                if (selected && !userType.equals("3")) {
                    DateFormatTitleFormatter dateFormat1 = new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd"));
                    time = dateFormat1.format(date).toString();
                    getInfo(taskTime);
                    boolean isEmp = false;
                    if (LearningTast != null && LearningTast.size() > 0) {
                        for (int i = 0; i < LearningTast.size(); i++) {
                            if (LearningTast.get(i).trainDate.equals(mFormatter.format
                                    (date.getDate().getTime()))) {
                                time = LearningTast.get(i).trainDate;
                                taskDayId = LearningTast.get(i).taskDayId;
                                pacakgId = LearningTast.get(i).taskPackageId;
                                DialogUtil.showLoading(getActivity(), true);
                                postHead(LearningTast
                                        .get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                isEmp = true;
                            }
                        }
                    }
                    if (!isEmp) {
                        pacakgId = "";
                        setNorDate();
                    }
                }
            }
        }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月yyyy年");
                tvTIme.setText(simpleDateFormat.format(date.getDate()));
                if (!userType.equals("3")) {
                    startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                    stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                    getTaskCusTomerCanlendar(startTime, stopTime, false);
                }
            }
        }).commit();
        AddDecorator();
    }

    private void AddDecorator() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        List<CalendarDay> list = new ArrayList<CalendarDay>();
        for (int i = 0; i < 30; i++) {
            list.add(CalendarDay.from(calendar));
            calendar.add(Calendar.DAY_OF_MONTH, 5);
        }
    }

    /**
     * Shows the no-task block, hides the task header and binds an adapter over the empty norList,
     * so the list has no rows; time is passed through unchanged.
     */
    private void setNorDate() {
        llTask.setVisibility(View.GONE);
        llNorTask.setVisibility(View.VISIBLE);
        llTopTitle.setVisibility(View.GONE);
        taskItemListAdapter = new TaskItemListAdapter(getActivity(), norList, time);
        recyclerView.setAdapter(taskItemListAdapter);
        taskItemListAdapter.refresh(norList);
    }

    /**
     * Must run before any header field is used. It resolves all the header widgets, starts the KPI
     * fields disabled, sizes the task blocks to the screen width, routes header clicks to onClick,
     * and attaches the header and a vertical layout manager to the list.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_grouptask_head, null);
        llTask = headerView.findViewById(R.id.ll_task);
        ll = headerView.findViewById(R.id.ll);
        tvContent = headerView.findViewById(R.id.tv_contnt);
        llNorTask = headerView.findViewById(R.id.ll_nortask);
        llPerformance = headerView.findViewById(R.id.ll_performance);
        tvTitleItme = headerView.findViewById(R.id.tv_item);
        tvTitleStudy = headerView.findViewById(R.id.tv_study);
        tvTitleTrain = headerView.findViewById(R.id.tv_train);
        tvKpi2 = headerView.findViewById(R.id.tv_kpi2);
        tvKpi1 = headerView.findViewById(R.id.tv_kpi1);
        tvKpi5 = headerView.findViewById(R.id.tv_kpi5);
        tvKpi8 = headerView.findViewById(R.id.tv_kpi8);
        tvKpi9 = headerView.findViewById(R.id.tv_kpi9);
        llTopTitle = headerView.findViewById(R.id.ll_toptitle);
        tvStudyPlan = headerView.findViewById(R.id.tv_studyplan);
        llNor = headerView.findViewById(R.id.lear_nor);
        ivEdit = headerView.findViewById(R.id.iv_edit);
        tvGoToStudy = headerView.findViewById(R.id.tv_go_study);
        tvDataTime = headerView.findViewById(R.id.tv_data_time);
        tvKpiEdit = headerView.findViewById(R.id.tv_edit);
        ivEdit.setColorFilter(getActivity().getResources().getColor(R.color.white));
        tvKpi1.setEnabled(false);
        tvKpi2.setEnabled(false);
        tvKpi5.setEnabled(false);
        tvKpi8.setEnabled(false);
        tvKpi9.setEnabled(false);
        // The task blocks span the full screen width; the performance block is 10dp narrower.
        llNorTask.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity());
        llPerformance.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity()) - PixelUtil.dp2px(getActivity(), 10f);
        llTask.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity());
        tvTitleItme.setOnClickListener(this);
        tvTitleStudy.setOnClickListener(this);
        tvTitleTrain.setOnClickListener(this);
        tvStudyPlan.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        tvGoToStudy.setOnClickListener(this);
        tvKpiEdit.setOnClickListener(this);

        // Pull-to-refresh goes to onRefresh, while load-more stays disabled, so onLoadMore is
        // never needed.
        recyclerView.addHeaderView(headerView);
        // 1 = vertical orientation
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), 1, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(false);
    }
}
