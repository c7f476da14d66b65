/*
 * Shows a paged customer list with five follow-stage toggle filters, a popup of time and sort
 * filters, and per-stage counts, all loaded by JSON POST requests through Volley. The stage flags,
 * sortType and days fields hold the filter state. Clicks and checkbox changes update them and the
 * badge through timeNumberIsVivbersion. postHead turns them, the search name and the map shared on
 * MyApplication into one request body. Each stage toggle exists twice, on the page and in the
 * popup, and the code restyles both copies together. Broadcasts and delayed Handler messages let
 * other screens change the shared map or the name and trigger a reload from page 1.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.company.activity.NewCustomerActivity;
import com.ellavik.neiquan.company.activity.SearchAcquistionActivity;
import com.ellavik.neiquan.company.activity.SearchTypeActivity;
import com.ellavik.neiquan.company.adapter.AcquisitionHomeAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for list items, XRecyclerView pull-to-refresh and load-more, the slide
 * buttons on each row, popup clicks and the popup checkboxes, so each of those callbacks below is
 * reached through this instance.
 */
public class AcquisitionHomeFragment extends BaseFragment implements AcquisitionHomeAdapter.OnItemClickListener, XRecyclerView.LoadingListener, AcquisitionHomeAdapter.IonSlidingViewClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Serves as the log tag, as the broadcast action this screen listens for, and as the source
     * tag handed to the search screen.
     */
    private static String TAG = "AcquisitionHomeFragment";
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;
    @BindView(R.id.iv_time_number)
    TextView tvTimeNumber;//筛选条件的个数
    @BindView(R.id.tv_leiji)
    TextView tvtotleNum;//客户累计个数
    //各种状态的title栏
    @BindView(R.id.tv_djs)
    TextView tvDjs;//待加深
    @BindView(R.id.tv_djb)
    TextView tvDjb;//代加保
    @BindView(R.id.tv_dcc)
    TextView tvDcc;
    @BindView(R.id.tv_dzjs)
    TextView tvDzjs;
    @BindView(R.id.tv_xqfx)
    TextView tvXqfx;//有需求
    @BindView(R.id.tv_btm_djs)
    TextView tvBtmDjs;
    @BindView(R.id.tv_btm_djb)
    TextView tvBtmDjb;
    @BindView(R.id.tv_btm_dcc)
    TextView tvBtDcc;//促成
    @BindView(R.id.tv_btm_xqfx)
    TextView tvBtXqfx;//有需求
    @BindView(R.id.tv_btm_dzjs)
    TextView tvBtDzjs;
    @BindView(R.id.rl_xqfx)
    RelativeLayout rlXqfx;//有需求
    @BindView(R.id.rl_djs)
    RelativeLayout rlDjs;//待加深
    @BindView(R.id.rl_dcc)
    RelativeLayout rlDcc;//促成
    @BindView(R.id.rl_djb)
    RelativeLayout rlDjb;//代加保
    @BindView(R.id.rl_dzjs)
    RelativeLayout rlDzjs;
    /**
     * One-based number of the last requested page; onLoadMore advances it before the request, and
     * a successful response overwrites it with the page the server reports.
     */
    private int currentpage = 1;
    private AcquisitionHomeAdapter acquisitionHomeAdapter;
    /**
     * Sent as sortType: "1" after the creation-time box is touched, "2" after the other time box,
     * and set back to "1" by the reset button.
     */
    private String sortType = "1";
    /**
     * Rows currently shown; item and slide-button callbacks index into it by adapter position, so
     * it must stay in step with what the adapter holds.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    //筛选
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private PopupWindow imgPop;
    private View popView;
    private LinearLayout radioTime, radioTimeType;
    private CheckBox radioAllTime, radioCreatTime, radioInsTime, radioThisMonth, radioThisWeek, radioThisDay, radioThreeDay;
    private TextView tvReset, tvConfirm;
    /**
     * Start value for handler message 3, a millisecond count kept as a string that message 3
     * parses with Long.valueOf.
     */
    private String time;
    private String premiumStartPrice;//保费开始金额
    private String premiumStopPrice;//报费截至金额
    private String renewalStartTime;//续期开始时间
    private String renewalStopTime;//续期截至时间
    private String price;
    private boolean isStartTime = false;
    /**
     * True while one of the two sort-time boxes is checked; counts as one filter in the badge.
     */
    private boolean timeType = false;
    /**
     * True while a day-range box is checked; counts as one filter in the badge.
     */
    private boolean thisTime = false;

    private boolean isquery = false;//是否点击了查询
    private TextView tvDjsPop, tvDjbPop, tvDccPop, tvDzjsPop, tvXqfxPop;
    private RelativeLayout rlDjsPop, rlDjbPop, rlDccPop, rlDzjsPop, rlXqfxPop;
    /**
     * When true, each of these five stage flags adds one followStep code to the request: "1" for
     * isDJS, "2" for isXQFX, "3" for isDCC, "4" for isDZJS and "5" for isDJB.
     */
    private boolean isDJS = false;
    private boolean isXQFX = false;
    private boolean isDCC = false;
    private boolean isDZJS = false;
    private boolean isDJB = false;
    private TextView tvBtmDjsPop, tvBtmDjbPop, tvBtDccPop, tvBtXqfxPop, tvBtDzjsPop;
    /**
     * Day-range value sent with each request; "999" is what the all-time choice and each unchecked
     * day box write.
     */
    private String days = "999";
    /**
     * Created in initView and null before it, which is why selectList, selectDateList and the
     * receiver check it before posting.
     */
    Handler h = null;

    @Override
    protected void initView() {
        // Handles messages on the thread that created it; each case reloads from page 1. Message 1
        // also refreshes the stage counts, message 2 sets a birthday window and message 3 sets a
        // follow-up window.
        h = new Handler() {
            public void handleMessage(Message msg) {
                // A fresh map per message; messages 2 and 3 install it as the shared MyApplication
                // map, dropping any earlier filter keys there, and postHead copies it into the
                // request.
                Map<String, Object> map = new HashMap<>();
                switch (msg.what) {
                    case 1:
                        currentpage = 1;
                        getNumber();
                        postHead(false, currentpage);
                        break;
                    case 2: {
                        long time = System.currentTimeMillis();
                        // 1000 * 60 * 60 * 24 is 86,400,000 ms and fits in an int, so the window
                        // starts one day after now.
                        time += 1000 * 60 * 60 * 24;// 一天24小时，1小时3600秒，1秒1000毫秒
                        map.put("birthdayStart", time);
                        //规定天数
                        long times = 1000L * 60 * 60 * 24 * 30;// 一个月30天，一天24小时，1小时3600秒，1秒1000毫秒
                        // The 1000L keeps the 30-day span in long arithmetic, since 2,592,000,000
                        // ms is above the int maximum of 2,147,483,647; birthdayEnd therefore
                        // lands 31 days after now.
                        long alltime = times + time;
                        map.put("birthdayEnd", alltime);
                        map.put("userId", MyApplication.spUtil.get("account"));
                        MyApplication.getIntance().map = map;
                        Gson gg = new Gson();
                        String json = gg.toJson(map);
                        currentpage = 1;
                        postHead(false, currentpage);
                        break;
                    }
                    case 3:
                        // Here time is the String field set by selectDateList, not the local long
                        // of case 2, so the start goes in as that string while the end goes in as
                        // a number.
                        map.put("preFollowStartTime", time);
                        // The end is one day after the start: a time of "5000" gives 86,405,000. A
                        // time that is not a whole number makes Long.valueOf throw
                        // NumberFormatException.
                        long alltime1 = 1000 * 60 * 60 * 24 + Long.valueOf(time);
                        map.put("preFollowEndTime", alltime1);
                        map.put("userId", MyApplication.spUtil.get("account"));
                        MyApplication.getIntance().map = map;
                        Gson gg1 = new Gson();
                        String json1 = gg1.toJson(map);
                        currentpage = 1;
                        postHead(false, currentpage);
                        break;
                }

            }

        };
        // Registered here and unregistered in onDestroyView, so each created view adds one
        // registration that its destruction removes.
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // This first adapter gets only the item click listener; settingItem replaces it with one
        // that also has the slide-button listener once a non-empty first page arrives.
        acquisitionHomeAdapter = new AcquisitionHomeAdapter(getActivity());
        xrecyclerview.setAdapter(acquisitionHomeAdapter);
        acquisitionHomeAdapter.setOnItemClickListener(this);
        // The first load asks for page 1 with the defaults: no stage selected, sortType "1" and
        // days "999".
        postHead(false, currentpage);
        getNumber();
        initImgPopView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_acquisition;
    }

    @Override
    @OnClick({R.id.home_linear_search, R.id.tv_time, R.id.iv_addpolicy, R.id.hot_message, R.id.rl_djs, R.id.rl_xqfx, R.id.rl_dcc, R.id.rl_dzjs, R.id.rl_djb})
    public void onClick(View v) {
        switch (v.getId()) {
            //搜索框
            case R.id.home_linear_search:
                // Passes TAG so the search screen can answer with a broadcast of that action,
                // which mBroadcastReceiver handles.
                SearchTypeActivity.startIntent(getActivity(), TAG, tvName.getText().toString().trim());
                break;
            case R.id.tv_time:
                // Keeps the returned window so the confirm button can dismiss it.
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popView, llTop, popLinear);
                break;
            case R.id.iv_addpolicy:
                NewCustomerActivity.startIntent(getActivity(), null);
                break;
            case R.id.hot_message:
                SearchAcquistionActivity.startIntent(getActivity());
                break;
            case R.id.rl_djs:
                // Turning a stage off restores the neutral background and colors, turning it on
                // applies the stage color, on both the page label and its popup copy. Then the
                // badge is recounted and page 1 reloads with isquery set, so the response toasts
                // the result count. The four cases below follow the same steps with their own
                // colors.
                if (isDJS) {
                    isDJS = false;
                    tvDjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjs.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtmDjs.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvDjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjsPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtmDjsPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                } else {
                    isDJS = true;
                    tvDjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_green));
                    tvDjs.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtmDjs.setTextColor(getActivity().getResources().getColor(R.color.color7ed321));
                    tvDjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_green));
                    tvDjsPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtmDjsPop.setTextColor(getActivity().getResources().getColor(R.color.color7ed321));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_xqfx:
                if (isXQFX) {
                    isXQFX = false;
                    tvXqfx.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvXqfx.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtXqfx.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvXqfxPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                } else {
                    isXQFX = true;
                    tvXqfx.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvXqfx.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtXqfx.setTextColor(getActivity().getResources().getColor(R.color.colorffc63c));
                    tvXqfxPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.colorffc63c));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_dcc:
                if (isDCC) {
                    isDCC = false;
                    tvDcc.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDcc.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtDcc.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvDccPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDccPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtDccPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                } else {
                    isDCC = true;
                    tvDcc.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_ffa358));
                    tvDcc.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtDcc.setTextColor(getActivity().getResources().getColor(R.color.colorffa358));
                    tvDccPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_ffa358));
                    tvDccPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtDccPop.setTextColor(getActivity().getResources().getColor(R.color.colorffa358));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_dzjs:
                if (isDZJS) {
                    isDZJS = false;
                    tvDzjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDzjs.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtDzjs.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvDzjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                } else {
                    isDZJS = true;
                    tvDzjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_red));
                    tvDzjs.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtDzjs.setTextColor(getActivity().getResources().getColor(R.color.newred));
                    tvDzjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_red));
                    tvDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.newred));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_djb:
                if (isDJB) {
                    isDJB = false;
                    tvDjb.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjb.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtmDjb.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvDjbPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjbPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtmDjbPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                } else {
                    isDJB = true;
                    tvDjb.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_blue));
                    tvDjb.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtmDjb.setTextColor(getActivity().getResources().getColor(R.color.color5788ff));
                    tvDjbPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_blue));
                    tvDjbPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtmDjbPop.setTextColor(getActivity().getResources().getColor(R.color.color5788ff));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            // Dismisses the popup and reloads page 1 with the choices already held in days,
            // sortType and the stage flags; isquery makes the response toast the count.
            case R.id.tv_confirm:
                currentpage = 1;
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                isquery = true;//是否点击了查询
                postHead(false, currentpage);
                break;
            // Each setChecked(false) on a checked box fires onCheckedChanged, which may write days
            // and sortType, so the explicit assignments after the unchecks are what leave them at
            // "999" and "1". No request is sent here; the list changes on confirm or another
            // reload.
            case R.id.tv_chongzhi:
                radioAllTime.setChecked(false);
                radioThisDay.setChecked(false);
                radioThreeDay.setChecked(false);
                radioThisWeek.setChecked(false);
                radioThisMonth.setChecked(false);
                radioCreatTime.setChecked(false);
                radioInsTime.setChecked(false);
                timeType = false;
                thisTime = false;
                //各种状态
                isDJS = false;
                isXQFX = false;
                isDCC = false;
                isDZJS = false;
                isDJB = false;
                // The flags are cleared before this so the restyling and the badge count below
                // agree with them.
                initViewCheck();
                days = "999";
                sortType = "1";
                timeNumberIsVivbersion();
                break;
        }
    }

    //筛选请求
    public void postHead(final boolean isLoading, int currentpage) {
        Map<String, Object> map = new HashMap<>();
        List<String> test = new ArrayList<>();
        //followStep 跟进阶段
        int size = test.size();
        // Codes are added in fixed order from 1 to 5, so the array lists the selected stages in
        // that order and is empty when none is selected.
        if (isDJS) {
            test.add("1");
        }
        if (isXQFX) {
            test.add("2");
        }
        if (isDCC) {
            test.add("3");
        }
        if (isDZJS) {
            test.add("4");
        }
        if (isDJB) {
            test.add("5");
        }
        String[] ss = test.toArray(new String[size]);
        // The shared map's entries go in first so the keys set below win over them; a followStep
        // it holds is replaced by ss. When there is no shared map, one is created holding only ss.
        if (MyApplication.getIntance().map != null) {
            map.putAll(MyApplication.getIntance().map);
        } else {
            MyApplication.getIntance().map = new HashMap<>();
            MyApplication.getIntance().map.put("followStep", ss);
        }
        // A blank search name is sent as an empty string rather than left out.
        if (!TextUtils.isEmpty(tvName.getText().toString().trim())) {
            map.put("name", tvName.getText().toString().trim());//标题
        } else {
            map.put("name", "");
        }
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentpage + "");
        // Fixed page size of 10 rows.
        map.put("pageSize", "10");
        map.put("followStep", ss);//完成状态
        // sortType is left out only when it is empty.
        if (!TextUtils.isEmpty(sortType)) {
            map.put("sortType", sortType);//排序方式
        }
        map.put("days", days);
        Gson gg = new Gson();
        String json = gg.toJson(map);
        LogUtil.i("json====" + json);
        try {
            // On a JSONException the trace is printed and the call still goes ahead with
            // myJsonObject as it stands.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://crm-server.example:8001/gx/customer/queryList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String requestInfo) {
                        Log.i("aa", "post请求成功" + requestInfo);
                        TeamInfo teamInfo = new Gson().fromJson(requestInfo.toString(), TeamInfo.class);
                        // Both indicators are ended before the code is checked, so the pull and
                        // footer spinners stop even when nothing new is shown.
                        if (xrecyclerview != null) {
                            xrecyclerview.loadMoreComplete();
                            xrecyclerview.refreshComplete();
                        }
                        // Only code "0" fills the list. Any other code leaves the list unchanged
                        // and takes back the page a load-more counted on.
                        if (teamInfo.code.equals("0")) {
                            if (isLoading) {
                                // The server's page number replaces the local count, so the next
                                // onLoadMore continues from it.
                                AcquisitionHomeFragment.this.currentpage = teamInfo.response.currentPage;
                                list.addAll(teamInfo.response.list);
                                //adapter填值
                                acquisitionHomeAdapter.refresh(list);
                            } else {
                                // A refresh re-enables load-more first; the hasNext check below
                                // turns it off again when this is the last page.
                                xrecyclerview.setLoadingMoreEnabled(true);
                                AcquisitionHomeFragment.this.currentpage = teamInfo.response.currentPage;
                                // The list field now refers to the response's list, so position
                                // lookups in the click callbacks match the adapter that
                                // settingItem builds from it.
                                list = teamInfo.response.list;
                                if (isquery) {
                                    ToastUtil.showCompletedToast(getActivity(), "查询结果：" + teamInfo.response.size);
                                    isquery = false;
                                }
                                // settingItem hides the list for an empty page instead of showing
                                // an empty adapter.
                                settingItem(list);
                            }
                            // When the server reports no next page, the footer shows its end state
                            // and further load-more calls stop.
                            if(!teamInfo.response.hasNext){
                                if (xrecyclerview != null) {
                                    xrecyclerview.noMoreLoading();
                                    xrecyclerview.setLoadingMoreEnabled(false);
                                }
                            }
                        } else if (isLoading) {
                            AcquisitionHomeFragment.this.currentpage--;
                        }
                    }
                });
    }

    //获取状态个数
    public void getNumber() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gg = new Gson();
        String json = gg.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://crm-server.example:8001/gx/customer/followStepCount", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String requestInfo) {
                        Log.i("aa", "post请求成功" + requestInfo);
                        TeamInfo teamInfo = new Gson().fromJson(requestInfo.toString(), TeamInfo.class);
                        // Labels change only for code "0" with a response; a blank count leaves
                        // the previous text in place.
                        if (teamInfo.code.equals("0")) {
                            if (teamInfo.response != null) {
                                TeamInfo.ResponseInfoBean responseInfo = teamInfo.response;
                                if (!TextUtils.isEmpty(responseInfo.introduce)) {
                                    tvDjs.setText(responseInfo.introduce);
                                    tvDjsPop.setText(responseInfo.introduce);
                                }
                                if (!TextUtils.isEmpty(responseInfo.analysis)) {
                                    tvXqfx.setText(responseInfo.analysis);
                                    tvXqfxPop.setText(responseInfo.analysis);
                                }
                                if (!TextUtils.isEmpty(responseInfo.facilitate)) {
                                    tvDcc.setText(responseInfo.facilitate);
                                    tvDccPop.setText(responseInfo.facilitate);
                                }
                                if (!TextUtils.isEmpty(responseInfo.toIntroduce)) {
                                    tvDzjs.setText(responseInfo.toIntroduce);
                                    tvDzjsPop.setText(responseInfo.toIntroduce);
                                }
                                if (!TextUtils.isEmpty(responseInfo.toAddInsurance)) {
                                    tvDjb.setText(responseInfo.toAddInsurance);
                                    tvDjbPop.setText(responseInfo.toAddInsurance);
                                }
                                if (!TextUtils.isEmpty(responseInfo.totalNum)) {
                                    // For example, a totalNum of "12" shows as 累计客户（12）.
                                    tvtotleNum.setText("累计客户（" + responseInfo.totalNum + "）");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * With no rows the list view is hidden. Otherwise the view is shown again and a new adapter is
     * built, filled and wired with both click listeners, replacing the previous adapter.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                acquisitionHomeAdapter = new AcquisitionHomeAdapter(getActivity());
                xrecyclerview.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(list);
                acquisitionHomeAdapter.setOnItemClickListener(this);
                acquisitionHomeAdapter.setOnIonSlidingViewClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick1(int position) {
        CustomerDetailsActivity.startIntent(getActivity(), list.get(position).id);
    }

    //outter class implement
    @Override
    public void onRefresh() {
        currentpage = 1;
        getNumber();
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        currentpage++;
        postHead(true, currentpage);
    }

    /**
     * Handles two actions. "refush_qcq" with a "json" extra switches on the stages named in the
     * shared map's followStep and reloads page 1; without the extra it posts message 1 after 1000
     * ms. The TAG action carries a search name.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refush_qcq")) {
                if (intent != null && intent.getStringExtra("json") != null) {
                    if (MyApplication.getIntance().map != null) {
                        // Codes only switch stages on; a stage already on but absent from the
                        // array stays on. The cast expects the String array that postHead stores.
                        String[] ss = (String[]) MyApplication.getIntance().map.get("followStep");
                        if (ss != null) {
                            for (int i = 0; i < ss.length; i++) {
                                if (ss[i].equals("1")) {
                                    isDJS = true;
                                    tvDjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_green));
                                    tvDjs.setTextColor(getActivity().getResources().getColor(R.color.white));
                                    tvBtmDjs.setTextColor(getActivity().getResources().getColor(R.color.color7ed321));
                                    tvDjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_green));
                                    tvDjsPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                                    tvBtmDjsPop.setTextColor(getActivity().getResources().getColor(R.color.color7ed321));
                                } else if (ss[i].equals("2")) {
                                    isXQFX = true;
                                    tvXqfx.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                                    tvXqfx.setTextColor(getActivity().getResources().getColor(R.color.white));
                                    tvBtXqfx.setTextColor(getActivity().getResources().getColor(R.color.colorffc63c));
                                    tvXqfxPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                                    tvXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                                    tvBtXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.colorffc63c));
                                } else if (ss[i].equals("3")) {
                                    isDCC = true;
                                    tvDcc.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_ffa358));
                                    tvDcc.setTextColor(getActivity().getResources().getColor(R.color.white));
                                    tvBtDcc.setTextColor(getActivity().getResources().getColor(R.color.colorffa358));
                                    tvDccPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_ffa358));
                                    tvDccPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                                    tvBtDccPop.setTextColor(getActivity().getResources().getColor(R.color.colorffa358));
                                } else if (ss[i].equals("4")) {
                                    isDZJS = true;
                                    tvDzjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_red));
                                    tvDzjs.setTextColor(getActivity().getResources().getColor(R.color.white));
                                    tvBtDzjs.setTextColor(getActivity().getResources().getColor(R.color.newred));
                                    tvDzjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_red));
                                    tvDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                                    tvBtDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.newred));
                                } else if (ss[i].equals("5")) {
                                    isDJB = true;
                                    tvDjb.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_blue));
                                    tvDjb.setTextColor(getActivity().getResources().getColor(R.color.white));
                                    tvBtmDjb.setTextColor(getActivity().getResources().getColor(R.color.color5788ff));
                                    tvDjbPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_blue));
                                    tvDjbPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                                    tvBtmDjbPop.setTextColor(getActivity().getResources().getColor(R.color.color5788ff));
                                }
                            }
                        }
                    }
                    currentpage = 1;
                    postHead(false, currentpage);
                } else {
                    // Message 1 resets to page 1, refreshes the counts and reloads, one second
                    // later.
                    if (h != null) {
                        h.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            } else if (action.equals(TAG)) {//搜索
                // With a "type" extra the broadcast is ignored.
                if (intent != null && intent.getStringExtra("type") != null) {

                } else {
                    currentpage = 1;
                    //name 搜索用
                    if (intent != null) {
                        // The name written here is what postHead reads for the name key on the
                        // reload below.
                        tvName.setText(intent.getStringExtra("name"));
                    }
                    getNumber();
                    postHead(false, currentpage);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Matches the registration in initView; without it the receiver would outlive the view and
        // still touch its labels.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * 注册UI广播更新用户数据
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction(TAG);
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Posts message 2 after 1000 ms, which filters birthdays from one day to 31 days ahead and
     * reloads page 1.
     */
    public void selectList() {
        if (h != null) {
            h.sendEmptyMessageDelayed(2, 1000);
        }
    }

    //日期到期
    public void selectDateList(String time) {
        this.time = time;
        if (h != null) {
            h.sendEmptyMessageDelayed(3, 1000);
        }
    }

    /**
     * Restyles all five stage pairs to neutral; reset calls it after clearing the flags.
     */
    private void initViewCheck() {
        tvDzjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDzjs.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtDzjs.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDzjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

        tvDcc.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDcc.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtDcc.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDccPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDccPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtDccPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

        tvXqfx.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvXqfx.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtXqfx.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvXqfxPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

        tvDjb.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjb.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtmDjb.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDjbPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjbPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtmDjbPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

        tvDjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjs.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtmDjs.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjsPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtmDjsPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
    }

    @Override
    public void onItemClick(View view, int position) {
        CustomerDetailsActivity.startIntent(getActivity(), list.get(position).id);
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        callPhone1(list.get(position).phone);
    }

    /**
     * Search name shown on the page; postHead reads it for the name key, and the TAG broadcast
     * writes it.
     */
    @BindView(R.id.tv_name)
    TextView tvName;

    //popview初始化
    private void initImgPopView() {
        //初始化imgpop
        popView = getLayoutInflater().inflate(R.layout.popup_acquisition, null);
        //初始化筛选条件
        radioTime = (LinearLayout) popView.findViewById(R.id.radio_time);
        radioTimeType = (LinearLayout) popView.findViewById(R.id.radio_time_type);
        radioCreatTime = (CheckBox) popView.findViewById(R.id.radio_creattime);
        radioInsTime = (CheckBox) popView.findViewById(R.id.radio_instime);
        radioThisMonth = (CheckBox) popView.findViewById(R.id.radio_this_month);
        radioThisDay = (CheckBox) popView.findViewById(R.id.radio_this_day);
        radioThreeDay = (CheckBox) popView.findViewById(R.id.radio_three_day);
        radioThisWeek = (CheckBox) popView.findViewById(R.id.radio_this_week);
        radioAllTime = (CheckBox) popView.findViewById(R.id.radio_alltime);
        tvReset = (TextView) popView.findViewById(R.id.tv_chongzhi);
        tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        //筛选
        tvDjsPop = (TextView) popView.findViewById(R.id.tv_djs);
        tvBtmDjsPop = (TextView) popView.findViewById(R.id.tv_btm_djs);
        rlDjsPop = (RelativeLayout) popView.findViewById(R.id.rl_djs);
        tvDjbPop = (TextView) popView.findViewById(R.id.tv_djb);
        tvBtmDjbPop = (TextView) popView.findViewById(R.id.tv_btm_djb);
        rlDjbPop = (RelativeLayout) popView.findViewById(R.id.rl_djb);
        tvDccPop = (TextView) popView.findViewById(R.id.tv_dcc);
        tvBtDccPop = (TextView) popView.findViewById(R.id.tv_btm_dcc);
        rlDccPop = (RelativeLayout) popView.findViewById(R.id.rl_dcc);
        tvDzjsPop = (TextView) popView.findViewById(R.id.tv_dzjs);
        tvBtDzjsPop = (TextView) popView.findViewById(R.id.tv_btm_dzjs);
        rlDzjsPop = (RelativeLayout) popView.findViewById(R.id.rl_dzjs);
        tvXqfxPop = (TextView) popView.findViewById(R.id.tv_xqfx);
        tvBtXqfxPop = (TextView) popView.findViewById(R.id.tv_btm_xqfx);
        rlXqfxPop = (RelativeLayout) popView.findViewById(R.id.rl_xqfx);

        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        //各种状态
        rlDjsPop.setOnClickListener(this);
        rlDzjsPop.setOnClickListener(this);
        rlDjbPop.setOnClickListener(this);
        rlDccPop.setOnClickListener(this);
        rlXqfxPop.setOnClickListener(this);
        // The starting labels match the creation-time wording that onCheckedChanged restores.
        radioThreeDay.setText("近三天");
        radioThisWeek.setText("近一周");
        radioThisMonth.setText("近一个月");
        radioCreatTime.setOnCheckedChangeListener(this);
        radioInsTime.setOnCheckedChangeListener(this);
        radioThisMonth.setOnCheckedChangeListener(this);
        radioThisWeek.setOnCheckedChangeListener(this);
        radioThisDay.setOnCheckedChangeListener(this);
        radioThreeDay.setOnCheckedChangeListener(this);
        radioAllTime.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.radio_creattime:
                if (isChecked) {
                    radioInsTime.setChecked(false);
                    timeType = true;
                } else {
                    timeType = false;
                }
                // Set whether the box was checked or unchecked; the labels switch to past ranges.
                sortType = "1";
                radioThreeDay.setText("近三天");
                radioThisWeek.setText("近一周");
                radioThisMonth.setText("近一个月");
                timeNumberIsVivbersion();
                break;
            case R.id.radio_instime:
                if (isChecked) {
                    radioCreatTime.setChecked(false);
                    timeType = true;
                } else {
                    timeType = false;
                }
                // Set whether the box was checked or unchecked; the labels switch to coming
                // ranges, so the same boxes then read as days ahead.
                sortType = "2";
                radioThreeDay.setText("后三天");
                radioThisWeek.setText("今后一周");
                radioThisMonth.setText("今后一个月");
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_day:
                // The day boxes act as a single choice: checking one unchecks the rest and sets
                // days to 1, 3, 7, 30 or 999. Unchecking a box sets days back to 999.
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisMonth.setChecked(false);
                    // The nested uncheck callbacks above may have written "999" and false; these
                    // assignments come after them and win.
                    days = "1";
                    thisTime = true;
                } else {
                    days = "999";
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_three_day:
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThisMonth.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "3";
                    thisTime = true;
                } else {
                    days = "999";
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_week:
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisMonth.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "7";
                    thisTime = true;
                } else {
                    days = "999";
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_month:
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "30";
                    thisTime = true;
                } else {
                    days = "999";
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_alltime:
                // Checking all time keeps days at "999" but still counts as a chosen filter in the
                // badge.
                if (isChecked) {
                    radioThisMonth.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "999";
                    thisTime = true;
                } else {
                    // Unchecking leaves days as it was.
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
        }
    }

    /**
     * Counts active filters for the badge: one for a time type, one per stage flag and one for a
     * day range, giving 0 to 7. For example, the creation-time box with isDJS and isDCC on gives
     * 3. At 0 the badge is hidden.
     */
    private void timeNumberIsVivbersion() {
        int i = 0;
        // Assigns rather than adds because this is the first term of the count.
        if (timeType) {
            i = 1;
        }
        if (isDJB) {
            i++;
        }
        if (isDZJS) {
            i++;
        }
        if (isDCC) {
            i++;
        }
        if (isXQFX) {
            i++;
        }
        if (isDJS) {
            i++;
        }
        if (thisTime) {
            i++;
        }
        if (i > 0) {
            tvTimeNumber.setText(i + "");
            tvTimeNumber.setVisibility(View.VISIBLE);
        } else {
            tvTimeNumber.setVisibility(View.GONE);
        }
    }

    //打电话
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    //打电话
    public void callPhone1(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
