/*
 * Shows a team's performance rows for one week in a horizontal list, and lets the user pick
 * another week from a popup. onCreateView binds the views. initView then reads the level and
 * number arguments, fills the month and week labels and calls postHead. initShareView builds the
 * popup's list of Monday-to-Sunday weeks over three years and scrolls it to the current week.
 * postHead's reply is stored in baseBean and shown through settingItem; tapping a row calls
 * postKPI for that position, and picking a week updates the labels and calls postHead again.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.StatementDetailsActivity;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.adapter.StatementAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceMangerFragment extends BaseFragment implements OnItemClickListener,
        StatementAdapter.OnItemClickListener, View.OnClickListener, LvAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    private View shareView;//周选择的布局
    private PopupWindow timePop;//时间选择POP
    private TextView tvQuen;//取消
    private RecyclerView recyclerView;

    /**
     * Adapter of the week popup; onItemClick1 redraws it after moving the "true" mark.
     */
    private LvAdapter lvAdapter;
    private Context context;
    private View view;
    /**
     * Read from the "number" argument; postHead sends it and postKPI passes it on to the details
     * screen.
     */
    private String number;
    /**
     * Read from the "type" argument and sent as "level" in postHead.
     */
    private String type;
    /**
     * Start date, as yyyy-MM-dd, of the week last picked in the popup.
     */
    private String nowTime;

    /**
     * Rows from the last successful postHead reply; emptied when a new week is picked.
     */
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    private StatementAdapter statementAdapter;
    /**
     * Last parsed postHead reply; postKPI indexes its response list by the tapped row position, so
     * it must be set before any row tap.
     */
    private TeamListInfo baseBean;
    /**
     * Weeks shown in the popup; an id of "true" marks the selected week, and after a pick exactly
     * one is marked.
     */
    private List<TeamInfo.TeamTarget> list=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.frag_oldsale, container, false);
        ButterKnife.bind(this, view);
        initView();
        initShareView();
        return view;
    }

    /**
     * Returns this week's Monday as yyyy-MM-dd, with Sunday as the last day of the week.
     * DAY_OF_WEEK minus one gives Monday 1 to Saturday 6 and Sunday 0, which is remapped to 7.
     * Moving back by that value minus one lands on Monday: Wednesday (3) goes back 2 days and
     * Sunday (7) back 6.
     */
    public static String getMondayOfThisWeek() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 1);
        String now = sdf.format(c.getTime());
        return now;
    }

    /**
     * Same Monday as getMondayOfThisWeek, formatted as year and month for the start-time label, so
     * a week that began in the previous month shows that month.
     */
    public static String getMondayOfThisWeek2() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 1);
        String now = sdf.format(c.getTime());
        return now;
    }

    /**
     * Returns this week's Sunday as yyyy-MM-dd by moving forward 7 minus the Monday-based day
     * number: Wednesday (3) moves 4 days, and Sunday (7) stays.
     */
    public static String getSundayOfThisWeek() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 7);
        String now = sdf.format(c.getTime());
        return now;
    }
    /**
     * Returns the day after a yyyy-MM-dd date, in the same format. Setting DATE to day+1 relies on
     * the lenient Calendar to roll over, so day 31 of a 31-day month becomes day 1 of the next
     * month.
     */
    public static String getSpecifiedDayAfter(String specifiedDay){
        Calendar c = Calendar.getInstance();
        Date date=null;
        try {
            // A four-digit year still parses literally here, because SimpleDateFormat applies
            // two-digit century handling only to exactly two digits.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day=c.get(Calendar.DATE);
        c.set(Calendar.DATE,day+1);

        String dayAfter=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }

    /**
     * The start-time label opens the week popup; this is also the listener of the cancel view in
     * that popup, where it closes it.
     */
    @Override
    @OnClick({R.id.tv_starttime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quxiao:
                PopupWindowUtil.dismiss(context,timePop, popLinear);
                break;
            case R.id.tv_starttime:
                // Keeps the shown popup in timePop so the cancel view and onItemClick1 can dismiss
                // the same one.
                timePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_oldsale;
    }

    @Override
    protected void initView() {
        // Arguments are optional; without them, type and number stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            number = bundle.getString("number");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xrecyclerview.setLayoutManager(layoutManager);
        tvStartTime.setText(getMondayOfThisWeek2());
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);//设置一个星期的第一天为星期一
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(7);//一年中第一周至少的天数
        calendar.setTime(new Date());//重新获取时间，获取当前时间
        // Because of the Monday start and the seven minimal days, WEEK_OF_YEAR counts from the
        // first full Monday-to-Sunday week of the year; the label shows that number plus one.
        Integer time = calendar.get(Calendar.WEEK_OF_YEAR);
        tvWeek.setText("第" + (time + 1) + "周" + "   " + getMondayOfThisWeek() + "至" + getSundayOfThisWeek());

        // Runs after type and number are read, because the request sends them.
        postHead();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps on the sale item react, showing the position as a toast.
        switch (view.getId()) {
            case R.id.item_sale_linear:
                ToastUtil.showTest(context, position + "");

                break;
        }
    }

    /**
     * 团队统计
     */
    public void postHead(){
        // The map becomes a JSON string through Gson, then the shared myJsonObject field that
        // VolleyUtil posts.
        final Map<String,String> params = new HashMap<>();
        params.put("level",type);
        params.put("number",number);
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10:8085/telephone-operator/teamIndex/tlProformanceAnalysis.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The reply is kept in baseBean for postKPI. A code other than "0", or a null
                // response list, leaves the shown rows unchanged.
                baseBean = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (baseBean.code.equals("0")) {
                    if (baseBean.response != null) {
                        if (responseInfoBeanList != null) {
                            // The old list is emptied before the field is pointed at the new list.
                            responseInfoBeanList.clear();
                        }
                        responseInfoBeanList = baseBean.response;
                        settingItem(responseInfoBeanList);
                    }

                }
            }
        });
    }

    /**
     * 设置item的值
     *
     * @param list
     */
    private void settingItem(final List<TeamListInfo.ResponseInfoBean> list) {
        // An empty reply hides the list. Otherwise a new adapter is built on every call, and this
        // fragment receives row taps through onItemClick(int).
        if (list.size()==0){
            xrecyclerview.setVisibility(View.GONE);
        }else if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            statementAdapter = new StatementAdapter(context);
            xrecyclerview.setAdapter(statementAdapter);
            statementAdapter.refresh(list);
            statementAdapter.setDatas(list);
            statementAdapter.setOnItemClickListener(this);
        }

    }

    @Override
    public void onItemClick(int position) {
        postKPI(position);
    }


    private void initShareView() {//周选择POP的弹窗
        // Inflated with no parent; clicks on the cancel view go to onClick.
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = shareView.findViewById(R.id.pop_recycleview);
        tvQuen = shareView.findViewById(R.id.quxiao);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, LinearLayoutManager.VERTICAL);
        tvQuen.setOnClickListener(this);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar=Calendar.getInstance();
        // Starts from the first day of the current year, whose YEAR field gives the three years
        // below: this year minus two up to this year.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        Date time=   calendar.getTime();
        String nowTime=""+format.format(calendar.getTime());

        // Builds 3 years of 52 or 53 weeks, from two years ago to this year. Each year restarts from the
        // date TimeUtil gives for its January.
        for (int m=0;m<3;m++){
            // dateMoond holds the first day of the next week to place; for each year it starts
            // from the date TimeUtil gives for that year's January.
            String dateMoond=format.format(TimeUtil.getSupportBeginDayofMonth(calendar.get(Calendar.YEAR) - 2 + m, 1) );
            for (int i = 0; TimeUtil.weekBelongsToYear(dateMoond, calendar.get(Calendar.YEAR) - 2 + m); i++) {

                Calendar cd = Calendar.getInstance();
                TeamInfo.TeamTarget teamInfo = new TeamInfo.TeamTarget();
                try {
                    cd.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(dateMoond ));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int day_of_week = cd.get(Calendar.DAY_OF_WEEK);
                // Shifts back to Monday. Sunday moves -6, and other days move 2 minus DAY_OF_WEEK,
                // e.g. Monday (2) moves 0 and Thursday (5) moves -3.
                if (day_of_week == Calendar.SUNDAY) {
                    day_of_week = -6;
                } else {
                    day_of_week = 2 - cd.get(Calendar.DAY_OF_WEEK);
                }
                cd.add(Calendar.DAY_OF_WEEK, day_of_week);//获取本周一的日期
                String currentDay = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
                cd.add(Calendar.DAY_OF_WEEK, 6);//这里+6就是本周日的时间
                String lastDay = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());//本周日的时间为这个过程中截止的时间

                // Marks the week that contains today, so the list can scroll to it below.
                if (getMondayOfThisWeek().equals(currentDay)) {
                    teamInfo.id = "true";
                }
                teamInfo.start = currentDay;
                teamInfo.stop = lastDay;
                // Week numbers restart at 1 for each of the three years.
                teamInfo.name= "第" + (i+1) + "周";
                list.add(teamInfo);
                // The day after Sunday is the next Monday, which starts the next pass; the loop
                // stops once TimeUtil says that date no longer belongs to the year.
                dateMoond=getSpecifiedDayAfter(lastDay);
            }
        }

        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(list);
        recyclerView.setAdapter(lvAdapter);
        int scroll=0;
        // The scroll target is the last index marked "true". With no match it stays 0, and no
        // scroll happens, the same as when the current week is the first entry.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).id)&&list.get(i).id.equals("true")) {
                scroll=i;
            }
        }
        if (scroll!=-1&&scroll!=0){
            // The offset call puts the current week at the top of the popup list instead of only
            // bringing it into view.
            recyclerView.scrollToPosition(scroll);
            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll,0);
        }
        lvAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick1(int position) {
        // Clears every mark, then marks the picked week, so only that week is highlighted.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).id = "false";
        }
        list.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();

        // Shows the first seven characters of the start date, its yyyy-MM part, not the year-month
        // format that initView sets.
        tvStartTime.setText(list.get(position).start.substring(0,7));
        tvWeek.setText(list.get(position).name + "      " + list.get(position).start + "至" + list.get(position).stop);
        nowTime=list.get(position).start;
        PopupWindowUtil.dismiss(context,timePop, popLinear);
        // Old rows are dropped, and the adapter, if one exists, is told to redraw before the stats
        // are requested again.
        if (responseInfoBeanList != null) {
            responseInfoBeanList.clear();
            if (statementAdapter!=null) {
                statementAdapter.notifyDataSetChanged();
            }
        }
        postHead();
    }


    private void settingContent() {
    }

    /**
     * Needs a successful postHead first, since user_id and level are read from baseBean.response
     * at the tapped position.
     */
    public void postKPI(final int position){
        final Map<String,String> params = new HashMap<>();
        final String userId=baseBean.response.get(position).user_id;
        params.put("userId",userId);
       params.put("level",baseBean.response.get(position).level);
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/teamIndex/tlStudyProformanceAnalysis.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // This local TeamInfo is used only to check the code; the details screen receives
                // the raw reply string together with number and userId.
                TeamInfo baseBean= new Gson().fromJson(response.toString(), TeamInfo.class);
                if (baseBean.code.equals("0")) {
                    StatementDetailsActivity.startIntent(context,response.toString(),number,userId);
                }
            }
        });
    }
}
