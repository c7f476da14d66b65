/*
 * Shows one day's study, topic-training and paper records for the signed-in account, under a
 * calendar that switches between week and month views. onCreateView binds the views, then initView
 * reads the taskPackageId argument, sets time to today, configures the calendar and starts a
 * request chain: getStudyList calls getTraceList when it succeeds, and getTraceList calls
 * getPaperList. On a response with code "0", each step adds its page of UserTarget rows to allList
 * as one group. The adapter is rebuilt from allList after the study step and after the paper step.
 * Picking a date or changing month restarts the chain, using the shared time field as both the
 * start and the end of the day range.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.MasteryKnowledgeDetailsActivity;
import com.ellavik.neiquan.company.adapter.DayListMasteryKnowledgeOfAdapter;
import com.ellavik.neiquan.company.adapter.MasteryKnowledgeOfAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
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

public class DayMasteryKnowledgeOfFragment extends Fragment implements XRecyclerView.LoadingListener, MasteryKnowledgeOfAdapter.OnItemClickListener, MasteryKnowledgeOfAdapter.OnItemViewClickListener {
    private View view;
    @BindView(R.id.recyclerViewStudy)
    XRecyclerView xrecyclerview;
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    @BindView(R.id.tv_time)
    TextView tvTIme;
    @BindView(R.id.tv_today)
    TextView tvToday;
    /**
     * The calendar's chosen day: today after initView and after the today button, otherwise the
     * last date the calendar reported as selected.
     */
    private CalendarDay selectedDate;
    /**
     * Sent as pageNum on study requests. The success callbacks of all three requests overwrite it
     * with the server's current page, so it holds the page from whichever response arrived last.
     */
    private int currentpage = 1;
    /**
     * currentpagePaper and currentpageTrace are only read, as the page for the chained calls, so
     * those requests always ask for page 1.
     */
    private int currentpagePaper = 1;
    private int currentpageTrace = 1;
    private View headerView;
    private DayListMasteryKnowledgeOfAdapter masteryKnowledgeOfAdapter;
    /**
     * Read only by onViewClick, through three levels of indexes.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> positionList = new ArrayList<>();
    private Context context;
    private String taskPackageId;
    /**
     * Day string sent as both dayStartTime and dayEndTime, so every request covers one day. It
     * comes from TimeUtil.getTime() at start, from the selected date as yyyy-MM-dd on date
     * selection, and from TimeUtil.getTime() again on the today button.
     */
    private String time;
    /**
     * On a fresh load, each of these three lists is replaced by the server's own list, and that
     * same list object is added to allList. A later addAll in loading mode therefore also grows
     * the group already held in allList.
     */
    private List<TeamInfo.UserTarget> listCourst = new ArrayList<>();
    private List<TeamInfo.UserTarget> listPaper = new ArrayList<>();
    private List<TeamInfo.UserTarget> listTrace = new ArrayList<>();
    /**
     * One inner list per record type, in the order the chain adds them: study, trace, paper.
     * A fresh study response replaces it with an empty list before the new groups are added. An
     * empty or null response adds no group, which shifts the positions of later groups.
     */
    private List<List<TeamInfo.UserTarget>> allList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        view = inflater.inflate(R.layout.me_frag_day_mastery_knowledge, container, false);
        // Binding must come before initView, which uses the bound views right away.
        ButterKnife.bind(this, view);
        initView();
        // The header is added here, synchronously, after the first request has been sent but
        // before any response can set an adapter.
        initHeaderView();
        return view;
    }


    private void initView() {
        if (getArguments() != null) {
            taskPackageId = getArguments().getString("taskPackageId");
        }
        time = TimeUtil.getTime();
        selectedDate = CalendarDay.today();
        xrecyclerview.setLayoutManager(new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLoadingListener(this);
        // Load-more starts off; only onRefresh turns it on.
        xrecyclerview.setLoadingMoreEnabled(false);
        //获取日历周视图
        initMonthWeek();
        // Starts the study → trace → paper chain for today's time value.
        getStudyList(false, currentpage);
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_day_masteryknowledge_head, null);
        View view = headerView.findViewById(R.id.view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Widens the header's inner view to the full screen width. The params object is changed in
        // place before the header is attached, so the next layout uses the new width.
        params.width = ScreenUtil.getScreenWidth(getActivity());
        xrecyclerview.addHeaderView(headerView);
    }

    /**
     * 设置条目
     **/
    private void settingItem(List<List<TeamInfo.UserTarget>> list) {
        // A null list keeps the current adapter. Otherwise a new adapter replaces the old one
        // instead of updating it.
        if (list != null) {
            masteryKnowledgeOfAdapter = new DayListMasteryKnowledgeOfAdapter(context);
            xrecyclerview.setAdapter(masteryKnowledgeOfAdapter);
            masteryKnowledgeOfAdapter.refresh(list);
        }
    }

    /**
     * First step of the chain, and the only request that sends taskPackageId. With isLoading true
     * it appends to listCourst and leaves allList and the adapter untouched. With false it
     * replaces listCourst, adds it to allList and rebuilds the adapter.
     */
    public void getStudyList(final boolean isLoading, int currentpage) {
        //post请求
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Page numbers are sent as strings; for example, page 1 is sent as "1", with a fixed page
        // size of "10".
        map.put("pageNum", currentpage + "");
        map.put("pageSize", "10");
        map.put("dayEndTime", time);
        map.put("dayStartTime", time);
        map.put("taskPackageId", taskPackageId);
        // The map is turned into JSON with Gson and then parsed into a JSONObject, because
        // VolleyUtil.postJsonLis takes a JSONObject. If parsing throws, myJsonObject keeps the
        // previous request's body.
        String s = new Gson().toJson(map);
        LogUtil.i("json-==" + s);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "http://server.example:9001/jt/task/knowledge/queryStudyLog";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String responseBody) {
                Log.i("aa", "post请求成功" + responseBody);
                TeamInfo teamInfo = new Gson().fromJson(responseBody.toString(), TeamInfo.class);
                if (!isLoading) {
                    allList = new ArrayList<>();
                }
                // Only code "0" counts as success. Any other code skips the list handling, but the
                // chain still goes on to getTraceList.
                if (teamInfo.code.equals("0")) {
                    TeamInfo.ResponseInfoBean responseInfoBean = teamInfo.response.totalList;
                    XRecyclerView ss = xrecyclerview;
                    if (isLoading) {
                        // In loading mode the page comes from pageData.currentPage; in fresh mode
                        // it comes from response.currentPage.
                        DayMasteryKnowledgeOfFragment.this.currentpage = teamInfo.response.pageData.currentPage;
                        listCourst.addAll(teamInfo.response.pageData.list);
                    } else {
                        DayMasteryKnowledgeOfFragment.this.currentpage = teamInfo.response.currentPage;
                        listCourst = teamInfo.response.pageData.list;
                        if (listCourst != null && listCourst.size() > 0) {
                            if (teamInfo.response.totalData != null) {
                                // The response's totalData is stored on the group's first row. A
                                // group with no rows gets no group and carries no totals.
                                listCourst.get(0).infoBean = teamInfo.response.totalData;
                            }
                            allList.add(listCourst);
                            // The adapter is rebuilt here so the study group is shown before the
                            // trace and paper responses arrive.
                            masteryKnowledgeOfAdapter = new DayListMasteryKnowledgeOfAdapter(context);
                            xrecyclerview.setAdapter(masteryKnowledgeOfAdapter);
                            masteryKnowledgeOfAdapter.refresh(allList);
                        }
                    }
                    boolean hasNext = teamInfo.response.pageData.hasNext;
                }
                // Runs after every successful callback, whatever the code, using the trace page
                // counter.
                getTraceList(false, currentpageTrace);
            }

        });
    }

    /**
     * Last step of the chain. It sends no taskPackageId, and on a fresh load it rebuilds the
     * adapter even when the paper list is empty.
     */
    public void getPaperList(final boolean isLoading, int currentpage) {
        //post请求
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentpage + "");
        map.put("pageSize", "10");
        map.put("dayEndTime", time);
        map.put("dayStartTime", time);
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "http://server.example:9001/jt/task/knowledge/queryPaperLog";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String responseBody) {
                Log.i("aa", "post请求成功" + responseBody);
                TeamInfo teamInfo = new Gson().fromJson(responseBody.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (isLoading) {
                        DayMasteryKnowledgeOfFragment.this.currentpage = teamInfo.response.pageData.currentPage;
                        listPaper.addAll(teamInfo.response.pageData.list);
                    } else {
                        DayMasteryKnowledgeOfFragment.this.currentpage = teamInfo.response.currentPage;
                        listPaper = teamInfo.response.pageData.list;
                        if (listPaper != null && listPaper.size() > 0) {
                            if (teamInfo.response.totalData != null) {
                                listPaper.get(0).infoBean = teamInfo.response.totalData;
                            }
                            allList.add(listPaper);
                        }
                        // This rebuild is outside the size check, so the trace group, which was
                        // added without a rebuild, becomes visible here.
                        masteryKnowledgeOfAdapter = new DayListMasteryKnowledgeOfAdapter(context);
                        xrecyclerview.setAdapter(masteryKnowledgeOfAdapter);
                        masteryKnowledgeOfAdapter.refresh(allList);
                    }
                    boolean hasNext = teamInfo.response.pageData.hasNext;
                }
            }

        });
    }

    /**
     * Middle step of the chain; it sends no taskPackageId. It adds its group to allList without
     * rebuilding the adapter, then hands on to getPaperList.
     */
    public void getTraceList(final boolean isLoading, int currentpage) {
        //post请求
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentpage + "");
        map.put("pageSize", "10");
        map.put("dayEndTime", time);
        map.put("dayStartTime", time);
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "http://server.example:9001/jt/task/knowledge/queryTopicTrainLog";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String responseBody) {
                Log.i("aa", "post请求成功" + responseBody);
                TeamInfo teamInfo = new Gson().fromJson(responseBody.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (isLoading) {
                        DayMasteryKnowledgeOfFragment.this.currentpage = teamInfo.response.pageData.currentPage;
                        listTrace.addAll(teamInfo.response.pageData.list);
                    } else {
                        DayMasteryKnowledgeOfFragment.this.currentpage = teamInfo.response.currentPage;
                        listTrace = teamInfo.response.pageData.list;
                        if (listTrace != null && listTrace.size() > 0) {
                            if (teamInfo.response.totalData != null) {
                                listTrace.get(0).infoBean = teamInfo.response.totalData;
                            }
                            allList.add(listTrace);
                        }
                    }
                    boolean hasNext = teamInfo.response.pageData.hasNext;
                }
                // Runs after every successful callback, whatever the code, using currentpagePaper.
                getPaperList(false, currentpagePaper);
            }

        });
    }


    @Override
    public void onRefresh() {
        // Only resets the counter and turns on load-more; no request is sent from here.
        currentpage = 1;
        xrecyclerview.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        // Only moves the counter on; no request is sent from here.
        currentpage++;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onViewClick(int i, int position, int pos) {
        // i picks the entry, position picks an element of its position list, and pos picks the
        // infoList item whose knowledgeId and taskPackageId open the details screen. Any index out
        // of range throws IndexOutOfBoundsException.
        MasteryKnowledgeDetailsActivity.startIntent(context, responseLableInfoBeanList.get(i).position.get(position).infoList.get(pos).knowledgeId,responseLableInfoBeanList.get(i).position.get(position).infoList.get(pos).taskPackageId);

    }

    /**
     * Request body shared by all three requests; each get method overwrites it just before
     * posting.
     */
    public JSONObject myJsonObject;


    private void initMonthWeek() {
        // initView has already set selectedDate, so this branch sets it to today again.
        if (selectedDate != null) {
            selectedDate = CalendarDay.today();
        }
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        boolean showOtherDates = monthWeekMaterialCalendarView.getShowOtherDates();
        int[] types = new int[]{1, 2};
        int date = types[1];
        materialCalendarViewMonth.setVisibility(View.VISIBLE);
        // The slide layout starts in week mode.
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
        // Both calendars start their weeks on Monday.
        materialCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .commit();
        materialCalendarViewMonth.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .commit();
        // Without an attached activity, no selection colour, listeners or decorator dates are set.
        if (getActivity() != null) {
            monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));
            monthWeekMaterialCalendarView.state().edit()
                    .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                        @Override
                        public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                            if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                            }
                            if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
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
            // A second edit that registers another set of listeners; these are the ones that
            // trigger requests.
            monthWeekMaterialCalendarView.state().edit()
                    .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {

                        @Override
                        public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                            if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                            }
                            if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                            }

                        }
                    }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                @Override
                public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

                    // A selection is acted on only when Util.isFastClick() returns true.
                    if (Util.isFastClick()) {
                        selectedDate = date;
                        //点击日期，传当前日期
                        time = new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(date).toString();
                        if (selected) {
                            time = new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(date).toString();
                            // A new day always starts from the first page.
                            getStudyList(false, 1);
                        }

                    }

                }
            }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                    // Label pattern: two-digit month followed by 月, then four-digit year followed
                    // by 年.
                    SimpleDateFormat saf = new SimpleDateFormat("MM月yyyy年");
                    tvTIme.setText(saf.format(date.getDate()));
                    // time is not changed on a month change, so the same day is requested again,
                    // from the first page.
                    getStudyList(false, 1);
                }
            }).commit();

            AddDecorator();
        }
    }

    /**
     * Builds 30 CalendarDay values, starting two months before now and stepping 5 days each time;
     * the last one is 29 × 5 = 145 days after the first. The list stays local to this method.
     */
    private void AddDecorator() {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -2);
        List<CalendarDay> dates = new ArrayList<>();
        int monthCount = 30;
        for (int month = 0; month < monthCount; month++) {
            dates.add(CalendarDay.from(instance));
            instance.add(Calendar.DATE, 5);
        }
    }


    /**
     * Resets the calendar, the month label and time to the present, and reloads today's records.
     */
    @OnClick({R.id.tv_today})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                time = TimeUtil.getTime();
                getStudyList(false, 1);
                break;
        }
    }
}
