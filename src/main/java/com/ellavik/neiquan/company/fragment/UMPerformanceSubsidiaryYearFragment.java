/*
 * Shows five distribution charts for one selected month in a vertical list, with the data fetched
 * from a server by getTimeList. onVisible runs the first load only while proformance is empty: it
 * builds the current year's months for a picker popup, sets the title and requests the current
 * period. Picking a month, an "oftime" broadcast switching between personal ("0") and team ("1")
 * data, or onResume finding a stored "oftime" unequal to type1 each call getTimeList again with
 * the shared time and type1 fields. A successful reply replaces the five public chart lists and
 * attaches a new adapter holding one entry per chart. The receiver is registered in initView and
 * unregistered in onDestroyView.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.adapter.UmPersonYearAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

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
 * UMPerformanceSubsidiaryYearFragment
 * 业绩分布图 -- 按月份选择查询  Fragment
 */
public class UMPerformanceSubsidiaryYearFragment extends BaseFragment implements LvAdapter.OnItemClickListener,View.OnClickListener {

    /**
     * Main chart list, one row per chart; filled only through the adapter created in a successful
     * response.
     */
    @BindView(R.id.recyclerview)
    RecyclerView xRecyclerView;
    @BindView(R.id.item_title)
    TextView tvTime;


    /**
     * Replaced by a new instance on every successful response instead of being refreshed in place.
     */
    private UmPersonYearAdapter umPersonMonthAdapter;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Month picker content built by initShareView and shown in a popup when rl_time is clicked.
     */
    private View shareView;
    private RecyclerView recyclerView;
    private TextView tvQuen;
    private LvAdapter lvAdapter;

    private Context context = getActivity();
    /**
     * Read from the "number" argument in initView and sent as the request's number field; stays
     * empty when no arguments are passed.
     */
    private String number = "";
    private List<TeamInfo.ResponseInfoBean> umPerformanceSubsidiaries = new ArrayList<>();
    /**
     * Becomes true the first time the fragment turns visible and is never reset, so the receiver
     * only ignores broadcasts before that.
     */
    private boolean isVisible = false;

    /**
     * Current data type, "0" for personal or "1" for team as set by the broadcast handler;
     * onResume compares it with the stored "oftime".
     */
    private String  type1 = "0" ;
    /**
     * Period last requested; empty until onVisible runs, which keeps onResume from refreshing
     * before the first load.
     */
    private String  time = "" ;
    @Override
    protected int getLayoutResource() {
        return R.layout.frg_performancesubsidiary_years;
    }

    @Override
    protected void initView() {
        // Registered at setup and paired with unregisterReceiver in onDestroyView.
        registerBoradcastReceiver();
        if (getArguments() != null){
            number = getArguments().getString("number");
        }
        LinearLayoutManager mManager=new LinearLayoutManager(context);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(mManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields and the rl_time click handler to the inflated view.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only a change to visible is acted on; becoming hidden leaves isVisible true.
        if (isVisible) {
            this.isVisible = isVisible;
            onVisible();
        }
    }

    // 切换Fragment  刷新
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when a stored "oftime" exists, differs from type1 and a period was
        // already loaded; for example stored "1" with type1 "0" sends a request, and getTimeList
        // then uses the stored "1" as the type.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("oftime")) && !MyApplication.spUtil.get("oftime").equals(type1) && !TextUtils.isEmpty(time)){
            getTimeList(time+"",type1);
        }

    }

    protected void onVisible() {
        // Runs the setup only while no chart data has arrived, so later visibility changes don't
        // reload.
        if (proformance == null || proformance.size()<= 0){
            SimpleDateFormat onTime = new SimpleDateFormat("yyyy-MM");
            Calendar cal_1=Calendar.getInstance();//获取当前日期
            cal_1.set(Calendar.DAY_OF_YEAR, 1);//设置为当年第一天
            Date dt=cal_1.getTime();
            String mYearOne=onTime.format(dt);
            // getActualMaximum gives 365 or 366, so the calendar moves to the last day of the year
            // and this bound is its December.
            cal_1.set(Calendar.DAY_OF_YEAR, cal_1.getActualMaximum(Calendar.DAY_OF_YEAR));//获取一年最后一天
            dt=cal_1.getTime();
            String mYears=onTime.format(dt);

            try {
                // Months between the two bounds fill the picker list; if the call throws, list
                // keeps its earlier contents.
                list = TimeUtil.getMonthBetween(mYearOne , mYears);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The popup view has to exist before a click on rl_time can show it.
            initShareView();
            time = TimeUtil.getTime();
            tvTime.setText(TimeUtil.getYearMonthTime());
            getTimeList(TimeUtil.getTime()+"",this.type1);
        }

    }


    /**
     *
     * @param time  年月 --》 月份查询
     * @param type  数据类型
     */
    public  void getTimeList(String time,String type){
        Map<String , String > mapTime = new HashMap<String, String>();
        mapTime.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("oftime"))){
            mapTime.put("type", MyApplication.spUtil.get("oftime"));
        }else {
            mapTime.put("type", type);
        }
        mapTime.put("number", number);
        mapTime.put("date", time );
        mapTime.put("userId", MyApplication.spUtil.get("account"));

        Gson gson = new Gson();
        String strEntity = gson.toJson(mapTime);

        // If parsing fails, myJsonObject is not reassigned and keeps whatever it held before.
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/share/chartProformanceUM.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result );
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Only code "0" updates the screen; any other code leaves the current charts as
                // they are.
                if (teamInfo.code.equals("0")){
                    proformance = teamInfo.response.proformance;
                    continuedPolicy = teamInfo.response.continuedPolicy;
                    productivity = teamInfo.response.productivity;
                    customerConversion = teamInfo.response.customerConversion;
                    underwrite = teamInfo.response.underwrite;

                    // Cleared and rebuilt with five entries in fixed order; each carries its chart
                    // data in the proformance field and its title in name.
                    umPerformanceSubsidiaries.clear();
                    TeamInfo.ResponseInfoBean responseInfoBean = new TeamInfo.ResponseInfoBean();
                    responseInfoBean.proformance = proformance ;
                    responseInfoBean.name = "业绩达成率分布图" ;
                    umPerformanceSubsidiaries.add(responseInfoBean); // 业绩达成率分布图

                    TeamInfo.ResponseInfoBean responseInfoBean1 = new TeamInfo.ResponseInfoBean();
                    responseInfoBean1.proformance = productivity ;
                    responseInfoBean1.name = "产能平台分布图" ;
                    umPerformanceSubsidiaries.add(responseInfoBean1); // 产能平台分布图

                    TeamInfo.ResponseInfoBean responseInfoBean2 = new TeamInfo.ResponseInfoBean();
                    responseInfoBean2.proformance = continuedPolicy;
                    responseInfoBean2.name = "持续出单分布图（W）" ;
                    umPerformanceSubsidiaries.add(responseInfoBean2); // 持续出单分布图（W）

                    TeamInfo.ResponseInfoBean responseInfoBean3= new TeamInfo.ResponseInfoBean();
                    responseInfoBean3.proformance = customerConversion; // 准客户转化率分布图
                    responseInfoBean3.name = "准客户转化率分布图" ;
                    umPerformanceSubsidiaries.add(responseInfoBean3);

                    TeamInfo.ResponseInfoBean responseInfoBean4= new TeamInfo.ResponseInfoBean();
                    responseInfoBean4.proformance = underwrite;  // 承保率分布图
                    responseInfoBean4.name = "承保率分布图" ;
                    umPerformanceSubsidiaries.add(responseInfoBean4);

                    // A fresh adapter is attached, then given the rebuilt list.
                    umPersonMonthAdapter = new UmPersonYearAdapter(getActivity());
                    xRecyclerView.setAdapter(umPersonMonthAdapter);
                    umPersonMonthAdapter.refresh(umPerformanceSubsidiaries);

                }
            }
        });
    }

    /**
     * Replaced on each successful response; onVisible checks proformance's emptiness to decide
     * whether to load.
     */
    public List<TeamInfo.UmPerformanceSubsidiary> proformance = new ArrayList<>(); // 业绩达成率分布图
    public List<TeamInfo.UmPerformanceSubsidiary> continuedPolicy = new ArrayList<>(); // 持续出单分布图（W）
    public List<TeamInfo.UmPerformanceSubsidiary> productivity = new ArrayList<>(); // 产能平台分布图
    public List<TeamInfo.UmPerformanceSubsidiary> customerConversion = new ArrayList<>(); // 准客户转化率分布图
    public List<TeamInfo.UmPerformanceSubsidiary> underwrite = new ArrayList<>(); // 承保率分布图


    /**
     * Switches between personal and team data on "oftime" broadcasts, reusing the current period.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 如果接收到的广播是关于oftime的，则执行下列操作
            if (action.equals("oftime")) {
                // Ignored until the fragment has been visible once; a type other than "0" or "1"
                // changes nothing.
                if (isVisible) {
                    String oftimes = intent.getStringExtra("type");
                    if (oftimes.equals("0")) {  //个人数据
                        type1 = "0";
                        getTimeList(time+"","0");
                    }else if (oftimes.equals("1")){  // 团队数据
                        type1 = "1";
                        getTimeList(time+"","1");
                    }
                }
            }
        }
    };

    /**
     * 注册广播
     */

    public  void  registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("oftime"); //判断 是个人数据还是团队数据
        // 注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Months of the current year for the picker; each entry's id holds "true" or "false" as the
     * selection mark and name holds the yyyy-MM text.
     */
    private List<TeamInfo.TeamTarget> list = new ArrayList<>();

    /**
     * Inflates the picker popup content, wires its cancel button to onClick and its item clicks to
     * onItemClick1.
     */
    private void initShareView() {
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView)shareView.findViewById(R.id.quxiao);
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);
        tvQuen.setOnClickListener(this);
        lvAdapter = new LvAdapter(getActivity());
        lvAdapter.setDatas(list);
        recyclerView.setAdapter(lvAdapter);
        lvAdapter.setOnItemClickListener(this);
    }


    /**
     * Assigned when the picker is shown; the cancel button and an item click dismiss it.
     */
    private PopupWindow timePop;
    @OnClick(R.id.rl_time)
    @Override
    public void onClick(View view) {
        // Both the popup's cancel button, wired in initShareView, and rl_time, wired by the
        // binding class, arrive here.
        switch (view.getId()) {
            case R.id.quxiao:
                PopupWindowUtil.dismiss(getActivity(),timePop, popLinear);
                break;
            case R.id.rl_time:
                timePop = PopupWindowUtil.showPopImg(getActivity(),  shareView, popLinear);
                break;

        }
    }

    @Override
    public void onItemClick1(int position) {
        // Clears every selection mark and then marks the tapped entry, so for position 2 only that
        // entry holds "true".
        for (int i = 0; i < list.size(); i++) {
            list.get(i).id = "false";
        }
        list.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        tvTime.setText(list.get(position).name);
        // name 为年月 (yyyy-MM)
        String yearMonth = list.get(position).name + "-01";
        // The chosen yyyy-MM name gets "-01" appended, so the request date is the first day of
        // that month; the popup closes before the reload.
        PopupWindowUtil.dismiss(context,timePop,popLinear);

        // Empties the shown charts so the previous month's data disappears while the new request
        // is pending.
        if (umPerformanceSubsidiaries != null){
            umPerformanceSubsidiaries.clear();
            if (umPersonMonthAdapter != null ){
                umPersonMonthAdapter.notifyDataSetChanged();
            }
        }
        // Stored so later broadcasts and onResume reload the same month.
        this.time = yearMonth;
        getTimeList(yearMonth, this.type1);
    }

}
