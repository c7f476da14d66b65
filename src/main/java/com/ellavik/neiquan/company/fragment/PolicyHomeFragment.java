/*
 * Shows a paged list of insurance policies from a server, filtered by four state codes ("1" to
 * "4"), a time range, a customer name and search criteria sent in by broadcast, with a header of
 * per-state counts. Filter choices live in fields; postHead turns them into a JSON body, and its
 * success callback either replaces the list and builds a new adapter or appends to it. A filter
 * popup (popView) and a state-edit popup (popType) are inflated once and share the click, check
 * and date callbacks with the header, and isType decides which popup a shared confirm button or
 * date pick serves. Broadcasts and the delayed Handler messages posted by selectList and
 * selectNextList reset filters and reload both counts and list. The receiver is registered when
 * the layout id is requested and unregistered in onDestroyView.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AddNewPolicyActivity;
import com.ellavik.neiquan.company.activity.PolicyDetailsActivity;
import com.ellavik.neiquan.company.activity.SearchPolicyActivity;
import com.ellavik.neiquan.company.activity.SearchTypeActivity;
import com.ellavik.neiquan.company.adapter.PolicyHomeAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object handles every listener role for both popups and the list: item clicks, row edit
 * clicks, view clicks, checkbox changes and date picks.
 */
public class PolicyHomeFragment extends BaseFragment implements XRecyclerView.LoadingListener, PolicyHomeAdapter.OnItemClickListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener, PolicyHomeAdapter.OnItemViewClickListener {
    /**
     * Besides logging, this string is also one of the broadcast actions the receiver listens for.
     */
    private static String TAG = "PolicyHomeFragment";
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_chengbao)
    TextView tvChengbao;
    @BindView(R.id.tv_shixiao)
    TextView tvShixiao;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_leiji)
    TextView tvLeiJi;
    @BindView(R.id.tv_chengbao_btm)
    TextView tvChengbaoBtm;
    @BindView(R.id.tv_shixiao_btm)
    TextView tvShixiaoBtm;
    @BindView(R.id.tv_quxiao_btm)
    TextView tvQuxiaoBtm;
    @BindView(R.id.tv_shouli)
    TextView tvShouLi;
    @BindView(R.id.tv_shouli_btm)
    TextView tvShouliBtm;
    @BindView(R.id.tv_selectTime)
    TextView tvSelectTime;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.iv_time_number)
    TextView tvTimeNumber;

    /**
     * One-based page index sent as pageNum; reset to 1 for every fresh load and replaced by the
     * server's currentPage after each successful response.
     */
    private int currentpage = 1;
    /**
     * Rows currently shown; item clicks and state edits index into this list by adapter position,
     * so it must stay the same list the adapter was built from or refreshed with.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private PopupWindow imgPop;
    private View popView;
    /**
     * Formats epoch milliseconds or a Date for the date labels, for example a date shown as
     * 2024/03/05.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    private LinearLayout radioTime;
    private CheckBox radioInsTime;
    private CheckBox radioCreatTime;
    private TextView tvStartTime;
    private TextView tvStopTime;
    private CheckBox radioThressMonthh;
    private CheckBox radioHalfYear;
    private TextView tvReset;
    private TextView tvConfirm;
    private PolicyHomeAdapter policyHomeAdapter;
    /**
     * Chooses which bound a date pick in the filter popup writes: true for startTime, false for
     * stopTime.
     */
    private boolean isStartTime = false;
    /**
     * Insurance date range bounds in epoch milliseconds; 0 means no bound, and postHead sends a
     * bound only when it is above 0.
     */
    private long startTime;
    private long stopTime;
    /**
     * True while either the creation-time or insurance-time checkbox is checked; adds one to the
     * filter badge.
     */
    private boolean timeType = false;
    /**
     * True while a preset range (month, three months, half year) is active, so the badge counts
     * the time filter even though the date labels still show their placeholders.
     */
    private boolean thisTime = false;
    private CheckBox radioAllTime;
    private TextView tvConfirmType;
    private CheckBox radioThisMonth;
    /**
     * Set before a filter-driven reload so the next fresh response shows a toast with the result
     * size; cleared once that toast is shown.
     */
    private boolean isquery = false;
    /**
     * Selected state filters; postHead sends "1" for isShouLi, "2" for isChengBao, "3" for
     * isQuxiao and "4" for isShixiao in insuranceStateArr.
     */
    private boolean isShouLi = false;
    private boolean isChengBao = false;
    private boolean isQuxiao = false;
    private boolean isShixiao = false;
    /**
     * State code chosen in the state-edit popup, set by the RadioGroup listener and sent by
     * editList.
     */
    private String type;
    private RelativeLayout rlSelectTime;
    private TextView tvInsTime;
    /**
     * Date picked in the state-edit popup, in epoch milliseconds; editList sends it only for state
     * "2", and it is 0 until a date is picked.
     */
    private long time;
    /**
     * Insurance name filter; replaced by the search_policy broadcast.
     */
    private String policyName = "";
    private TextView tvCancel;
    /**
     * True while the state-edit popup is the target of tv_confirm and onDateSet; false while the
     * filter popup is.
     */
    private boolean isType = false;
    /**
     * Adapter position of the row being edited, saved in onViewClick and read when the edit is
     * confirmed.
     */
    private int position;
    private PopupWindow typePop;
    private RadioButton radioShouLi;
    private RadioButton radioQuxiao;
    private RadioButton radioChengbao;
    private RadioButton radioShixiao;
    private View popType;
    private RadioGroup radioTimeType;
    private TextView tvChengbaoPop;
    private TextView tvChengbaoBtmPop;
    private TextView tvQuxiaoPop;
    private TextView tvQuxiaoBtmPop;
    private TextView tvShixiaoPop;
    private TextView tvShixiaoBtmPop;
    private TextView tvShouLiPop;
    private TextView tvShouliBtmPop;
    private int i = 0;
    /**
     * Created in initView; selectList and selectNextList do nothing while it is still null.
     */
    Handler h = null;
    private LinearLayout llShouli;
    private LinearLayout llQuxiao;
    private LinearLayout llChengbao;
    private LinearLayout llShixiao;


    @Override
    protected int getLayoutResource() {
        // Registration happens whenever the layout id is requested; onDestroyView holds the
        // matching unregister call.
        registerBoradcastReceiver();
        return R.layout.me_frg_policyhome;
    }

    @Override
    protected void initView() {
        // Messages 1 and 2 come from selectList and selectNextList after a one-second delay; both
        // select only the chengbao state, reset to page 1 and reload counts and list.
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                HashMap<String, Object> map = new HashMap<>();
                switch (msg.what) {
                    case 1:
                        isChengBao = true;
                        isShouLi = false;
                        isQuxiao = false;
                        isShixiao = false;
                        // Case 1 needs the popup widgets to exist, and radioThisMonth is only set
                        // once initImgPopView has run.
                        if (radioThisMonth != null && getActivity() != null) {
                            checkInitView();
                            // Each setChecked here runs onCheckedChanged: checking radioInsTime
                            // unchecks radioCreatTime and leaves timeType true, and unchecking a
                            // checked preset zeros startTime and stopTime and resets the labels,
                            // so the range must be assigned after these calls.
                            radioInsTime.setChecked(true);
                            radioCreatTime.setChecked(false);
                            radioThisMonth.setChecked(false);
                            radioThressMonthh.setChecked(false);
                            radioHalfYear.setChecked(false);
                            long time = System.currentTimeMillis();
                            // Bounds of the current calendar month from TimeUtil; the renewal
                            // fields are set to "0", which postHead treats as no renewal filter.
                            startTime = TimeUtil.getFirstDayOfMonth().getTime();
                            stopTime = TimeUtil.getMonthEnd().getTime();
                            renewalStartTime = "0";
                            renewalStopTime = "0";
                            try {
                                tvStartTime.setText("" + mFormatter.format(startTime));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                tvStopTime.setText("" + mFormatter.format(stopTime));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Marks the range as a preset so the badge counts it.
                            thisTime = true;
                            timeNumberIsVivbersion();
                            currentpage = 1;
                            getNumber();
                            postHead(false, currentpage);
                        }
                        break;
                    case 2:
                        isChengBao = true;
                        isShouLi = false;
                        isQuxiao = false;
                        isShixiao = false;
                        if (getActivity() != null) {
                            checkInitView();
                            radioThisMonth.setChecked(true);
                            radioThressMonthh.setChecked(false);
                            radioHalfYear.setChecked(false);
                            // The long suffix matters: 30 days is 1000×60×60×24×30 = 2,592,000,000
                            // ms, above the int maximum of 2,147,483,647, so int arithmetic would
                            // overflow.
                            long time = System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 30;
                            // The renewal window comes from TimeUtil applied to the date 30 days
                            // ahead and is sent as paymentDateStart and paymentDateEnd.
                            renewalStartTime = TimeUtil.getSupportBeginDayofMonth(new Date(time));
                            renewalStopTime = TimeUtil.getSupportEndDayofMonth(new Date(time));
                            // Checking radioThisMonth above ran its listener, which set startTime
                            // to 30 days back and thisTime to true; these lines undo that so only
                            // the renewal window filters the list.
                            startTime = 0;
                            stopTime = 0;
                            thisTime = false;
                            timeNumberIsVivbersion();
                            currentpage = 1;
                            getNumber();
                            postHead(false, currentpage);
                        }
                        break;
                }
            }
        };
        // Must run before any load, because getNumber writes counts into the popup's text views
        // and the handler touches popup checkboxes.
        initImgPopView();
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // First load: page 1 with no filters, and isquery is false so no toast appears.
        postHead(false, currentpage);
        getNumber();
        // One date dialog serves both popups; its result arrives in onDateSet, routed by isType
        // and isStartTime.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(getActivity(), this, true, true, true);
    }

    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;

    /**
     * Annotation binding covers the header views, and initImgPopView registers the popup views by
     * hand; the ll_* ids occur in both the header and the filter popup, so tapping either copy
     * runs the same toggle.
     */
    @OnClick({R.id.hot_message, R.id.home_linear_search, R.id.iv_addpolicy, R.id.ll_shouli, R.id.ll_chengbao, R.id.ll_quxiao, R.id.ll_shixiao, R.id.tv_selectTime})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_linear_search://点击搜索
                // The string passed here is the same one the receiver accepts as an action.
                SearchTypeActivity.startIntent(getActivity(), "PolicyHomeFragmentclass", tvName.getText().toString().trim());
                break;
            // Reached through the listener set on the filter popup's start label; isType is
            // cleared so the picked date becomes startTime.
            case R.id.tv_starttime:
                isType = false;
                isStartTime = true;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.tv_stopTime:
                isType = false;
                isStartTime = false;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.iv_addpolicy:
                AddNewPolicyActivity.startIntent(getActivity());
                break;
            case R.id.hot_message:
                SearchPolicyActivity.startIntent(getActivity());
                break;
            // The date row in the state-edit popup, shown only when chengbao is chosen; isType
            // true makes onDateSet write the time field used by editList.
            case R.id.rl_time:
                isType = true;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            // Each of the four state toggles follows the same steps: flip the flag, restyle both
            // the header and popup copies so they show the same selection, recount the badge, set
            // isquery for the result toast and reload page 1.
            case R.id.ll_shouli:
                if (isShouLi) {
                    isShouLi = false;
                    tvShouLi.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvShouLi.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvShouliBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvShouLiPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvShouLiPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvShouliBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

                } else {
                    isShouLi = true;
                    tvShouLi.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_green));
                    tvShouLi.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvShouliBtm.setTextColor(getActivity().getResources().getColor(R.color.color7ed321));
                    tvShouLiPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_green));
                    tvShouLiPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvShouliBtmPop.setTextColor(getActivity().getResources().getColor(R.color.color7ed321));
                }
                // The request goes out right away, so the list follows each toggle without a
                // confirm.
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.ll_chengbao:
                if (isChengBao) {
                    isChengBao = false;
                    tvChengbao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvChengbao.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvChengbaoBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvChengbaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvChengbaoPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvChengbaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

                } else {
                    isChengBao = true;
                    tvChengbao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_blue));
                    tvChengbao.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvChengbaoBtm.setTextColor(getActivity().getResources().getColor(R.color.color5788ff));
                    tvChengbaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_blue));
                    tvChengbaoPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvChengbaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.color5788ff));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.ll_quxiao:
                if (isQuxiao) {
                    isQuxiao = false;
                    tvQuxiao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvQuxiao.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvQuxiaoBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvQuxiaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvQuxiaoPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvQuxiaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

                } else {
                    isQuxiao = true;
                    tvQuxiao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvQuxiao.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvQuxiaoBtm.setTextColor(getActivity().getResources().getColor(R.color.colorffc63c));
                    tvQuxiaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvQuxiaoPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvQuxiaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.colorffc63c));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.ll_shixiao:
                if (isShixiao) {
                    isShixiao = false;
                    tvShixiao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvShixiao.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvShixiaoBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvShixiaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvShixiaoPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvShixiaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

                } else {
                    isShixiao = true;
                    tvShixiao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_nor));
                    tvShixiao.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvShixiaoBtm.setTextColor(getActivity().getResources().getColor(R.color.color7b8aa6));
                    tvShixiaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_nor));
                    tvShixiaoPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvShixiaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.color7b8aa6));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.tv_selectTime://筛选
                // Clearing isType makes tv_confirm and later date picks act on the filter popup
                // rather than the state editor.
                isType = false;
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popView, llTop, popLinear);
                break;
            case R.id.tv_cancel://取消
                PopupWindowUtil.dismiss(getActivity(), typePop, popLinear);
                break;
            case R.id.tv_confirm://确认
                // Both popups contain a view with the tv_confirm id, so isType decides the action:
                // in edit mode the chosen type is sent for the row at the saved position,
                // otherwise the filters are applied as a new page-1 query with a result toast.
                if (isType) {
                    editList(list.get(position).id, type, position);
                    PopupWindowUtil.dismiss(getActivity(), typePop, popLinear);
                } else {
                    currentpage = 1;
                    PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                    isquery = true;
                    postHead(false, currentpage);
                }
                break;
            case R.id.tv_chongzhi://重置
                // Unchecking the checkboxes also fires their listeners, which zero the bounds and
                // reset labels again; no request is sent here, so the list stays as it is until
                // the filters are confirmed.
                startTime = 0;
                stopTime = 0;
                tvStartTime.setText("开始时间");
                tvStopTime.setText("结束时间");
                radioHalfYear.setChecked(false);
                radioThressMonthh.setChecked(false);
                radioThisMonth.setChecked(false);
                radioCreatTime.setChecked(false);
                radioInsTime.setChecked(false);
                timeType = false;
                thisTime = false;
                isShouLi = false;
                isQuxiao = false;
                isChengBao = false;
                isShixiao = false;
                InitView();
                timeNumberIsVivbersion();
                break;
        }
    }


    private String renewalStartTime;//续保开始时间
    private String renewalStopTime;//续保结束时间
    private String premiumStartPrice;//保费开始价格
    private String premiumStopPrice;//保费结束价格
    private String startPolicyPrice;//保单开始价格
    private String stopPolicyPrice;//保单结束价格

    /**
     * Builds one page request from the filter fields and posts it; isLoading true appends the
     * page, false replaces the list. Example: isShouLi and isShixiao set, page 3, give
     * insuranceStateArr ["1","4"], pageNum "3" and pageSize "10".
     */
    public void postHead(boolean isLoading, int currentPage) {
        HashMap<String, Object> map = new HashMap<>();
        String[] ss = {"1", "2", "3", "4"};
        // This local list shadows the field of the same name, which is why the callback writes
        // through PolicyHomeFragment.this.list.
        List<String> list = new ArrayList<>();
        if (isShouLi) {
            list.add("1");
        }
        if (isChengBao) {
            list.add("2");
        }
        if (isQuxiao) {
            list.add("3");
        }
        if (isShixiao) {
            list.add("4");
        }
        String[] s = list.toArray(new String[list.size()]);
        map.put("insuranceName", policyName);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentPage + "");
        map.put("pageSize", "10");
        map.put("insuranceStateArr", s);
        // Price and name criteria are sent only when non-empty, so a null or blank value from the
        // broadcast leaves that criterion out.
        if (!TextUtils.isEmpty(premiumStartPrice)) {
            map.put("periodPayMin", premiumStartPrice);
        }
        if (!TextUtils.isEmpty(tvName.getText().toString())) {
            map.put("customer", tvName.getText().toString());
        }
        if (!TextUtils.isEmpty(premiumStopPrice)) {
            map.put("periodPayMax", premiumStopPrice);
        }
        // Both quota bounds are sent together, keyed only on the minimum being present.
        if (!TextUtils.isEmpty(startPolicyPrice)) {
            map.put("insuranceQuotaMin", startPolicyPrice);
            map.put("insuranceQuotaMax", stopPolicyPrice);
        }
        // "0" marks an unset renewal bound, as set by handler message 1.
        if (!TextUtils.isEmpty(renewalStartTime) && !renewalStartTime.equals("0")) {
            map.put("paymentDateStart", renewalStartTime);
        }
        if (!TextUtils.isEmpty(renewalStopTime) && !renewalStopTime.equals("0")) {
            map.put("paymentDateEnd", renewalStopTime);
        }

        // Bounds in epoch milliseconds; 0 leaves that side of the range open.
        if (startTime > 0) {
            map.put("insuranceDateStart", startTime);
        }
        if (stopTime > 0) {
            map.put("insuranceDateEnd", stopTime);
        }
        // The most recent request map is kept on the application object.
        MyApplication.getIntance().policyMap = map;
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("jsonset====" + json);
        // The map goes through Gson to a string and then into a JSONObject because VolleyUtil
        // takes a JSONObject; if parsing throws, myJsonObject keeps whatever it held before.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8001/gx/insurance/list", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                // Closes the loading dialog shown by the PolicyHomeFragmentclass broadcast.
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TeamInfo teamInfoList = gson.fromJson(s.toString(), TeamInfo.class);
                // Both spinners are stopped whatever code the server returns.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                if (teamInfoList.code.equals("0")) {
                    // Load more: the currentpage field is synced to the server's page, the page is
                    // appended and the existing adapter is refreshed with the whole list.
                    if (isLoading) {
                        currentpage = teamInfoList.response.currentPage;
                        PolicyHomeFragment.this.list.addAll(teamInfoList.response.list);
                        policyHomeAdapter.refresh(PolicyHomeFragment.this.list);
                    } else {
                        // Fresh load: loading more is re-enabled because an earlier last page may
                        // have turned it off, then the list is replaced and a new adapter is built
                        // in settingItem.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = teamInfoList.response.currentPage;
                        PolicyHomeFragment.this.list = teamInfoList.response.list;
                        if (isquery) {
                            if (getActivity() != null) {
                                ToastUtil.showCompletedToast(getActivity(), "查询结果：" + teamInfoList.response.size);
                            }
                            isquery = false;
                        }
                        settingItem(PolicyHomeFragment.this.list);
                    }
                    // On the last page further onLoadMore calls are stopped until a fresh load
                    // enables them again.
                    if (!teamInfoList.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }

            }
        });

    }

    /**
     * Fetches per-state counts for the account and writes each count to both its header text view
     * and its popup copy, plus the total into the cumulative label.
     */
    public void getNumber() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8001/gx/insurance/queryInsuranceStateGroup", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamInfo teamInfoList = gson.fromJson(s.toString(), TeamInfo.class);
                if (teamInfoList.code.equals("0")) {
                    tvShouLi.setText(teamInfoList.response.acceptanceState);
                    tvChengbao.setText(teamInfoList.response.insuranceState);
                    tvQuxiao.setText(teamInfoList.response.cancelState);
                    tvShixiao.setText(teamInfoList.response.invalidState);
                    tvShouLiPop.setText(teamInfoList.response.acceptanceState);
                    tvChengbaoPop.setText(teamInfoList.response.insuranceState);
                    tvQuxiaoPop.setText(teamInfoList.response.cancelState);
                    tvShixiaoPop.setText(teamInfoList.response.invalidState);
                    tvLeiJi.setText("累计保单（" + teamInfoList.response.totalNum + "）");
                }
            }
        });
    }


    /**
     * An empty result hides the list; otherwise a new adapter is created on each fresh load and
     * both click listeners are attached to it again.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                if (getActivity() != null) {
                    xrecyclerview.setVisibility(View.VISIBLE);
                    policyHomeAdapter = new PolicyHomeAdapter(getActivity(), list);
                    xrecyclerview.setAdapter(policyHomeAdapter);
                    policyHomeAdapter.setOnItemClickListener(this);
                    policyHomeAdapter.setOnItemViewClickListener(this);
                }
            }

        }
    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        getNumber();
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        currentpage += 1;
        postHead(true, currentpage);
    }

    //点击跳转页面到详情
    @Override
    public void onItemClick1(int position) {
        // Uses the field list, the same one the adapter shows.
        PolicyDetailsActivity.startIntent(getActivity(), list.get(position).id);

    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration made when the layout id was requested.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    //注册一个动态广播
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_policy");
        myIntentFilter.addAction("search_policy");
        myIntentFilter.addAction("PolicyHomeFragmentclass");
        myIntentFilter.addAction(TAG);
        // The three-argument overload with an export flag exists from API 33;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
        }

    }


    /**
     * Handles four actions: a plain reload, advanced search criteria, and two actions that set the
     * customer name and reload.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i("zoule111111111111111111111111111111111");
            String action = intent.getAction();
            // Keeps every filter and reloads counts and page 1.
            if (action.equals("refush_policy")) {
                currentpage = 1;
                getNumber();
                postHead(false, currentpage);
            } else if (action.equals("search_policy")) {
                // Replaces all advanced criteria at once; an extra that is absent comes back null,
                // and postHead skips null or empty price and renewal values.
                renewalStartTime = intent.getStringExtra("startTime");
                renewalStopTime = intent.getStringExtra("stopTime");
                startPolicyPrice = intent.getStringExtra("startPolicyPrice");
                stopPolicyPrice = intent.getStringExtra("stopPolicyPrice");
                premiumStartPrice = intent.getStringExtra("startPrice");
                premiumStopPrice = intent.getStringExtra("stopPrice");
                policyName = intent.getStringExtra("policyName");
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
            } else if (action.equals(TAG)) {
                LogUtil.i("type=====" + intent.getStringExtra("type"));
                if ((intent.getStringExtra("type") != null && intent.getStringExtra("type").equals("home")) || (intent.getStringExtra("type") != null && intent.getStringExtra("type").equals("home_month"))) {
                    //home 和 home_month 类型不处理
                } else {//处理传过来的参数
                    currentpage = 1;
                    if (intent != null) {
                        tvName.setText(intent.getStringExtra("name"));
                    }
                    getNumber();
                    postHead(false, currentpage);
                }
            } else if (action.equals("PolicyHomeFragmentclass")) {
                // Shows a loading dialog that the postHead success callback dismisses.
                DialogUtil.showLoading(context, true);
                currentpage = 1;
                if (intent != null) {
                    tvName.setText(intent.getStringExtra("name"));
                }
                getNumber();
                postHead(false, currentpage);
            }
        }
    };

    /**
     * Posts message 1 after 1000 ms: only chengbao selected, insurance-time type, current calendar
     * month as the range.
     */
    public void selectList() {
        if (h != null) {
            h.sendEmptyMessageDelayed(1, 1000);
        }

    }

    /**
     * Posts message 2 after 1000 ms: only chengbao selected, renewal window from the date 30 days
     * ahead, no insurance date range.
     */
    public void selectNextList() {
        if (h != null) {
            h.sendEmptyMessageDelayed(2, 1000);
        }

    }

    /**
     * Styles chengbao as selected and the other three states as unselected, in the header and in
     * the popup, matching the flags set by the handler.
     */
    private void checkInitView() {
        if (getActivity() != null) {
            tvChengbao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_blue));
            tvChengbao.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvChengbaoBtm.setTextColor(getActivity().getResources().getColor(R.color.color5788ff));

            tvShixiao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvShixiao.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvShixiaoBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            tvQuxiao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvQuxiao.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvQuxiaoBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            tvShouLi.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvShouLi.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvShouliBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            //pop里面的重置
            tvChengbaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_blue));
            tvChengbaoPop.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvChengbaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.color5788ff));

            tvShixiaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvShixiaoPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvShixiaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            tvQuxiaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvQuxiaoPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvQuxiaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            tvShouLiPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvShouLiPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvShouliBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        }

    }

    /**
     * Styles all four states as unselected in both the header and the popup, matching the flags
     * cleared by reset.
     */
    private void InitView() {
        if (getActivity() != null) {
            tvChengbao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvChengbao.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvChengbaoBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            tvShixiao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvShixiao.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvShixiaoBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            tvQuxiao.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvQuxiao.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvQuxiaoBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            tvShouLi.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvShouLi.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvShouliBtm.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            //pop里面的重置
            tvChengbaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvChengbaoPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvChengbaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            tvShixiaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvShixiaoPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvShixiaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            tvQuxiaoPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvQuxiaoPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvQuxiaoBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));

            tvShouLiPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
            tvShouLiPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
            tvShouliBtmPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        }

    }

    /**
     * Inflates both popups once and caches their views in fields; the filter popup's state labels
     * are the Pop copies that getNumber and the toggles keep in step with the header.
     */
    private void initImgPopView() {
        popView = getLayoutInflater().inflate(R.layout.popup_policyhome, null);
        radioTime = (LinearLayout) popView.findViewById(R.id.radio_time);
        radioCreatTime = (CheckBox) popView.findViewById(R.id.radio_creattime);
        radioInsTime = (CheckBox) popView.findViewById(R.id.radio_instime);
        radioThisMonth = (CheckBox) popView.findViewById(R.id.radio_this_month);
        radioThressMonthh = (CheckBox) popView.findViewById(R.id.radio_three_mnnth);
        radioHalfYear = (CheckBox) popView.findViewById(R.id.radio_this_halfyear);
        radioAllTime = (CheckBox) popView.findViewById(R.id.radio_alltime);
        tvReset = (TextView) popView.findViewById(R.id.tv_chongzhi);
        tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        tvStartTime = (TextView) popView.findViewById(R.id.tv_starttime);
        tvStopTime = (TextView) popView.findViewById(R.id.tv_stopTime);
        //改变状态的
        popType = getLayoutInflater().inflate(R.layout.popup_policyhome_type, null);
        radioShouLi = (RadioButton) popType.findViewById(R.id.radio_shouli);
        radioQuxiao = (RadioButton) popType.findViewById(R.id.radio_quxiao);
        radioChengbao = (RadioButton) popType.findViewById(R.id.radio_chengbao);
        radioShixiao = (RadioButton) popType.findViewById(R.id.radio_shixiao);
        radioTimeType = (RadioGroup) popType.findViewById(R.id.radio_time_type);
        tvCancel = (TextView) popType.findViewById(R.id.tv_cancel);
        tvConfirmType = (TextView) popType.findViewById(R.id.tv_confirm);
        rlSelectTime = (RelativeLayout) popType.findViewById(R.id.rl_time);
        tvInsTime = (TextView) popType.findViewById(R.id.tv_insurance_time);

        //pop
        tvShouLiPop = (TextView) popView.findViewById(R.id.tv_shouli);
        tvShouliBtmPop = (TextView) popView.findViewById(R.id.tv_shouli_btm);

        tvQuxiaoPop = (TextView) popView.findViewById(R.id.tv_quxiao);
        tvQuxiaoBtmPop = (TextView) popView.findViewById(R.id.tv_quxiao_btm);

        tvChengbaoPop = (TextView) popView.findViewById(R.id.tv_chengbao);
        tvChengbaoBtmPop = (TextView) popView.findViewById(R.id.tv_chengbao_btm);

        tvShixiaoPop = (TextView) popView.findViewById(R.id.tv_shixiao);
        tvShixiaoBtmPop = (TextView) popView.findViewById(R.id.tv_shixiao_btm);

        llShouli = (LinearLayout) popView.findViewById(R.id.ll_shouli);
        llQuxiao = (LinearLayout) popView.findViewById(R.id.ll_quxiao);
        llChengbao = (LinearLayout) popView.findViewById(R.id.ll_chengbao);
        llShixiao = (LinearLayout) popView.findViewById(R.id.ll_shixiao);

        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvStopTime.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirmType.setOnClickListener(this);
        rlSelectTime.setOnClickListener(this);

        llShouli.setOnClickListener(this);

        llQuxiao.setOnClickListener(this);

        llChengbao.setOnClickListener(this);

        llShixiao.setOnClickListener(this);

        // These are independent checkboxes, not a group, so onCheckedChanged makes pairs exclusive
        // by unchecking the others by hand.
        radioCreatTime.setOnCheckedChangeListener(this);
        radioInsTime.setOnCheckedChangeListener(this);
        radioThisMonth.setOnCheckedChangeListener(this);
        radioHalfYear.setOnCheckedChangeListener(this);
        radioThressMonthh.setOnCheckedChangeListener(this);
        radioShouLi.setOnCheckedChangeListener(this);
        radioQuxiao.setOnCheckedChangeListener(this);
        radioChengbao.setOnCheckedChangeListener(this);
        radioShixiao.setOnCheckedChangeListener(this);
        // Maps the checked button to a state code: shouli "1", chengbao "2", quxiao "3", shixiao
        // "4"; only "2" shows the date row, since only that state sends an insurance date in
        // editList.
        radioTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectId = group.getCheckedRadioButtonId();
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_shouli://受理
                        type = "1";
                        rlSelectTime.setVisibility(View.GONE);
                        break;
                    case R.id.radio_quxiao:
                        rlSelectTime.setVisibility(View.GONE);
                        type = "3";
                        break;
                    case R.id.radio_chengbao:
                        rlSelectTime.setVisibility(View.VISIBLE);
                        type = "2";
                        break;
                    case R.id.radio_shixiao:
                        rlSelectTime.setVisibility(View.GONE);
                        type = "4";
                        break;
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.radio_creattime://创建时间
                // When this unchecks the other box, the other box's listener runs first and sets
                // timeType false, so this assignment must come after it to leave timeType true.
                if (isChecked) {
                    radioInsTime.setChecked(false);
                    timeType = true;
                } else {
                    timeType = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_instime://保险时间
                if (isChecked) {
                    radioCreatTime.setChecked(false);
                    timeType = true;
                } else {
                    timeType = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_month://本月时间
                // Preset ranges end now and start 30, 90 or 180 days back: 2,592,000,000,
                // 7,776,000,000 or 15,552,000,000 ms; checking one unchecks the other two, and the
                // date labels are not changed.
                if (isChecked) {
                    radioThressMonthh.setChecked(false);
                    radioHalfYear.setChecked(false);
                    long time = System.currentTimeMillis();
                    startTime = time - 1000L * 60 * 60 * 24 * 30;
                    stopTime = time;
                    thisTime = true;
                } else {
                    // Unchecking a preset clears both bounds and restores both placeholder labels,
                    // including bounds that were picked by hand.
                    startTime = 0;
                    stopTime = 0;
                    tvStartTime.setText("开始时间");
                    tvStopTime.setText("结束时间");
                    thisTime = false;
                }
                timeNumberIsVivbersion();

                break;
            case R.id.radio_three_mnnth://三个月
                if (isChecked) {
                    radioThisMonth.setChecked(false);
                    radioHalfYear.setChecked(false);
                    long time = System.currentTimeMillis();
                    startTime = time - 1000L * 60 * 60 * 24 * 30 * 3;
                    stopTime = time;
                    thisTime = true;
                } else {
                    thisTime = false;
                    startTime = 0;
                    stopTime = 0;
                    tvStartTime.setText("开始时间");
                    tvStopTime.setText("结束时间");
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_halfyear://半年
                if (isChecked) {
                    radioThressMonthh.setChecked(false);
                    radioThisMonth.setChecked(false);
                    long time = System.currentTimeMillis();
                    startTime = time - 1000L * 60 * 60 * 24 * 30 * 6;
                    stopTime = time;
                    thisTime = true;
                } else {
                    thisTime = false;
                    startTime = 0;
                    stopTime = 0;
                    tvStartTime.setText("开始时间");
                    tvStopTime.setText("结束时间");
                }
                timeNumberIsVivbersion();

                break;
            case R.id.radio_shouli://受理
                break;
        }
    }

    /**
     * Counts active filter groups for the badge: one for time type, one per selected state, and
     * one for the range when a preset is active or either date label differs from its placeholder.
     * Example: insurance time, chengbao and this month give 3; with nothing set the badge is
     * hidden.
     */
    private void timeNumberIsVivbersion() {
        int b = timeType == true ? 1 : 0;
        if (isShouLi) {
            b++;
        }
        if (isChengBao) {
            b++;
        }
        if (isQuxiao) {
            b++;
        }
        if (isShixiao) {
            b++;
        }
        if (thisTime) {
            b++;
        } else {
            if (tvStartTime.getText().toString().equals("开始时间") && tvStopTime.getText().toString().equals("结束时间")) {

            } else {
                b++;
            }
        }
        if (b > 0) {
            tvTimeNumber.setText(b + "");
            tvTimeNumber.setVisibility(View.VISIBLE);
        } else {
            tvTimeNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDateSet(Date selectedDate) {
        // In state-edit mode the date only fills the time field and its label.
        if (isType) {
            time = selectedDate.getTime();
            tvInsTime.setText("" + mFormatter.format(selectedDate));
        } else {
            if (isStartTime) {
                // Unchecking a checked preset runs its listener, which zeros both bounds and
                // resets both labels, so the picked date is assigned afterwards; a hand-picked
                // bound thus replaces any preset range.
                radioHalfYear.setChecked(false);
                radioThressMonthh.setChecked(false);
                radioThisMonth.setChecked(false);
                startTime = selectedDate.getTime();
                tvStartTime.setText("" + mFormatter.format(selectedDate));
            } else {
                radioHalfYear.setChecked(false);
                radioThressMonthh.setChecked(false);
                radioThisMonth.setChecked(false);
                stopTime = selectedDate.getTime();
                tvStopTime.setText("" + mFormatter.format(selectedDate));
            }
            timeNumberIsVivbersion();
        }

    }

    //编辑点击,编辑单子状态
    @Override
    public void onViewClick(int position, int viewId) {
        // Switches the shared confirm button and date dialog to state editing and saves the row
        // index that editList will use.
        this.isType = true;
        this.position = position;
        TeamInfo.UserTarget userTarget = list.get(position);
        // Checking the button for the current state also fires the RadioGroup listener, so type
        // starts as the row's present code; a state outside "1" to "4" leaves the buttons and type
        // unchanged.
        if (userTarget.insuranceState.equals("1")) {
            radioShouLi.setChecked(true);
            radioQuxiao.setChecked(false);
            radioChengbao.setChecked(false);
            radioShixiao.setChecked(false);
        } else if (userTarget.insuranceState.equals("2")) {
            radioShouLi.setChecked(false);
            radioQuxiao.setChecked(false);
            radioChengbao.setChecked(true);
            radioShixiao.setChecked(false);
        } else if (userTarget.insuranceState.equals("3")) {
            radioShouLi.setChecked(false);
            radioQuxiao.setChecked(true);
            radioChengbao.setChecked(false);
            radioShixiao.setChecked(false);
        } else if (userTarget.insuranceState.equals("4")) {
            radioShouLi.setChecked(false);
            radioQuxiao.setChecked(false);
            radioChengbao.setChecked(false);
            radioShixiao.setChecked(true);
        }
        typePop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popType, llTop, popLinear);
    }

    /**
     * Posts the new state for one policy; states "1", "3" and "4" send an empty insuranceDate, and
     * "2" sends the time field in epoch milliseconds.
     */
    public void editList(String id, String insuranceState, int position) {
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("id", id);
        map2.put("insuranceState", insuranceState);
        if (insuranceState.equals("1") || insuranceState.equals("3") || insuranceState.equals("4")) {
            map2.put("insuranceDate", "");
        } else {
            map2.put("insuranceDate", time);
        }
        Gson gson = new Gson();
        String json = gson.toJson(map2);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8001/gx/insurance/updateInsuranceState", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamInfo teamInfoList = gson.fromJson(s.toString(), TeamInfo.class);
                // On success the row is updated locally and the counts are fetched again; the list
                // itself is not requested anew.
                if (teamInfoList.code.equals("0")) {
                    list.get(position).insuranceState = insuranceState;
                    policyHomeAdapter.notifyDataSetChanged();
                    getNumber();
                }
            }
        });

    }
}
