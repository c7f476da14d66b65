/*
 * Shows sales-progress KPI figures for one user, organised by the nodes of a strategy tree. On
 * start it reads the intent extras, sets up the two lists and a period radio group, then asks the
 * server for the strategy nodes. The first node becomes selected and its KPIs are loaded. Tapping
 * a node or a period button updates the shared tlPersonStrageId and tlPersonStrageType pair and
 * refetches, so every KPI request carries the latest node and period together. Each KPI response
 * rebuilds the row list with a fresh PerformanceReportAdapter, and tapping a row opens
 * AcquisitionMangerActivity for that row's userId.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PerformanceReportAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceReportAllBean;
import com.ellavik.neiquan.company.adapter.PerformanceTrackingUserAdapter;
import com.ellavik.neiquan.company.adapter.PersonDataStrageAdapter;
import com.ellavik.neiquan.company.info.ClassInfoBean;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//销售进程
public class PerformanceTrackingUserActivity extends BaseActivity implements PerformanceTrackingUserAdapter.OnItemClickListener,PerformanceReportAdapter.OnItemViewClickListener,
        PersonDataStrageAdapter.OnItemClickListener{
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recycleview_strage)
    RecyclerView recyclerViewStrage;
    @BindView(R.id.recycleview_tlPersonList)
    RecyclerView recyclerViewTlPersonList;
    @BindView(R.id.radiogroup_tlperson)
    RadioGroup radioGroupTlPerson;
    private PerformanceReportAdapter performanceReportAdapter;
    private PersonDataStrageAdapter personDataStrageAdapter;
    private PerformanceTrackingUserAdapter performanceTrackingAdapter;
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    public List<TeamListInfo.Type> tsrlistData = new ArrayList<>();
    private String titlestr = "";
    /**
     * Strategy nodes from the last list response. After a load or a tap, exactly one entry has
     * isCheck set, and its dataId is mirrored in tlPersonStrageId.
     */
    public List<TeamListInfo.ResponseInfoBean> strageList = new ArrayList<>();
    public String nowTime;
    /**
     * KPI rows shown in the lower list: index 0 is a header row mapping each key to its title,
     * followed by the server's node rows.
     */
    public List<Map<String, Object>> reportDataArray=new ArrayList<>();;
    public List<String> reportKeyArray=new ArrayList<>();
    /**
     * Currently selected node id, empty until the node list arrives. The period code defaults to
     * "1", which matches the today button.
     */
    private String tlPersonStrageId="";
    private String tlPersonStrageType="1";
    private int performanceRequestSeq = 0;
    private String name;
    public String number;
    private String userId,type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_performancetracking_user);
        ButterKnife.bind(this);
        // startIntent puts only userId and title, so type, name and number are null when the
        // screen is launched through it.
        type=getIntent().getStringExtra("type");

        userId=getIntent().getStringExtra("userId");
        titlestr=getIntent().getStringExtra("title");
        name=getIntent().getStringExtra("name");
        number=getIntent().getStringExtra("number");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // A null or empty title extra falls back to the bare heading instead of showing a leading
        // blank.
        if(!TextUtils.isEmpty(titlestr)){
            title.setText(titlestr+"  销售进程");
        }else{
            title.setText("销售进程");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerViewStrage,0);
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerViewTlPersonList,1);
        // Monday of the current week, formatted as year-month-day text.
        nowTime=new SimpleDateFormat("yyyy-MM-dd").format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        radioGroupTlPerson.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button only records its period code (today 1, week 2, month 3, yesterday 4,
                // all 0) and refetches with the current node id. Before the node list has loaded,
                // that id is still empty.
                switch (checkedId) {
                    case R.id.radio_tlthisday:
                        tlPersonStrageType="1";
                        getPerformance(tlPersonStrageId,tlPersonStrageType);
                        break;
                    case R.id.radio_tlthisweek:
                        tlPersonStrageType="2";
                        getPerformance(tlPersonStrageId,tlPersonStrageType);
                        break;
                    case R.id.radio_tlthismonth:
                        tlPersonStrageType="3";
                        getPerformance(tlPersonStrageId,tlPersonStrageType);
                        break;
                    case R.id.radio_tlyestarday:
                        tlPersonStrageType="4";
                        getPerformance(tlPersonStrageId,tlPersonStrageType);
                        break;
                    case R.id.radio_tlalll:
                        tlPersonStrageType="0";
                        getPerformance(tlPersonStrageId,tlPersonStrageType);
                        break;
                    default:
                        break;
                }
            }
        });
        // The node list is requested last, so the period listener is already in place when the
        // first KPI load starts.
        getStratagList();
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:    //返回
                finish();
                break;
        }
    }

    /**
     * The context must be an Activity; otherwise the cast throws ClassCastException.
     */
    public static void startIntent(Context context,String userId,String title) {
        Intent intent = new Intent(context, PerformanceTrackingUserActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("title",title);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Single-position callback: rebuilds the strategy adapter from the current strageList, the
     * same way setStrageList does, without changing which node is selected.
     */
    @Override
    public void onItemClick(int position) {
        personDataStrageAdapter = new PersonDataStrageAdapter(context);
        recyclerViewStrage.setAdapter(personDataStrageAdapter);
        personDataStrageAdapter.refresh(strageList);
        personDataStrageAdapter.setOnItemClickListener(this);
    }

    public void getStratagList() {
        Map<String, Object> map = new HashMap<>();
        // The node list is always requested for the logged-in account from spUtil, never for the
        // userId extra. The request body is built in the inherited myJsonObject field, which
        // getPerformance also overwrites.
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://crm.example:9001/jt/strategy/customer/searchConditionList";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo aritcleList = gson.fromJson(result.toString(), TeamInfo.class);
                // Only code "0" with a non-empty node list changes state. Any other reply leaves
                // the screen empty and sends no KPI request.
                if (aritcleList.code.equals("0")) {
                    if(aritcleList.response!=null){
                        strageList=aritcleList.response.strategyNodeList;
                        if(strageList!=null&&strageList.size()>0){
                            // The first node is selected by default and its KPIs are fetched with
                            // the current period code.
                            tlPersonStrageId=strageList.get(0).dataId;
                            strageList.get(0).isCheck=true;
                            getPerformance(tlPersonStrageId,tlPersonStrageType);
                            setStrageList();
                        }
                    }
                }
            }
        });
    }

    private void setStrageList() {
        personDataStrageAdapter = new PersonDataStrageAdapter(context);
        recyclerViewStrage.setAdapter(personDataStrageAdapter);
        personDataStrageAdapter.refresh(strageList);
        personDataStrageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, int postion2) {
        // Clearing every flag before setting one keeps the selection single. The period is kept,
        // so switching node while the month button is checked fetches month figures.
        for (int i=0;i<strageList.size();i++) {
            strageList.get(i).isCheck=false;
        }
        tlPersonStrageId=strageList.get(position).dataId;
        strageList.get(position).isCheck=true;
        getPerformance(tlPersonStrageId,tlPersonStrageType);
        personDataStrageAdapter.notifyDataSetChanged();
    }

    //获取策略树节点业绩和目标
    public void getPerformance(String strategyId,String type) {
        Map<String, Object> map = new HashMap<>();
        // The viewed user falls back to the logged-in account when no userId extra was passed.
        if(!TextUtils.isEmpty(userId)){
            map.put("userId",userId);
        }else{
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("strategyId", strategyId);
        map.put("queryType", type);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://crm.example:9001/jt/strategy/customer/queryTeamNodeKPI";
        final int requestSeq = ++performanceRequestSeq;
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                if (requestSeq != performanceRequestSeq) {
                    return;
                }
                PerformanceReportAllBean aritcleList = gson.fromJson(result.toString(), PerformanceReportAllBean.class);
                // A null response leaves the previously shown rows in place.
                if (aritcleList.response != null) {
                    List<Object> listvalue=new ArrayList<>();
                    ClassInfoBean classInfoBean=aritcleList.response;
                    Map<String,Object> mapvalue=new HashMap<>();
                    // Builds the header row by pairing keys and titles by index. For example, keys
                    // [a, b] with titles [A, B] give {a=A, b=B}, so titles must be at least as
                    // long as keys.
                    for(int i=0;i<classInfoBean.keys.size();i++){
                        mapvalue.put(classInfoBean.keys.get(i),classInfoBean.titles.get(i));
                        listvalue.add(mapvalue);
                    }

                    // The header row is inserted at index 0, which shifts every node row down by
                    // one.
                    classInfoBean.nodeKPIs.add(0,mapvalue);
                    reportDataArray = classInfoBean.nodeKPIs;
                    reportKeyArray=classInfoBean.keys;
                    // Every row, the header included, gets the string "true" under isCheck.
                    if (reportDataArray.size()>0){
                        for (int i=0;i<reportDataArray.size();i++) {
                            reportDataArray.get(i).put("isCheck","true");
                        }
                    }
                    setPerformanceItem();
                }
            }
        });
    }

    private void setPerformanceItem() {
        // A new adapter is created for each response, with reportKeyArray as its column keys.
        performanceReportAdapter = new PerformanceReportAdapter(context,reportKeyArray,true);
        recyclerViewTlPersonList.setAdapter(performanceReportAdapter);
        performanceReportAdapter.setDatas(reportDataArray);
        performanceReportAdapter.setOnItemViewClickListener(this);
    }

    @Override
    public void onViewClick(int groupPosition, int childPosition) {
        // groupPosition indexes reportDataArray directly, with the header at 0. The tapped row
        // must hold a userId entry, or toString() throws NullPointerException.
        AcquisitionMangerActivity.startIntent(context,reportDataArray.get(groupPosition).get("userId").toString());
    }
}
