/*
 * Shows a paged list of policy records for one user, fetched from a remote service, with filters
 * for four state codes and a date range, and a popup that changes one record's state. onCreate
 * reads an optional userId, builds both popups, requests page 1 and the per-state counts, then
 * registers a broadcast receiver. Taps, check boxes, the date dialog and broadcasts all write into
 * shared fields: the four state flags, startTime/stopTime, the price and renewal strings and
 * policyName. postHead reads those fields on every request. After each filter change,
 * timeNumberIsVivbersion recomputes the badge that counts active filter groups.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PolicyHomeAdapter;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.TeamInfo;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyAdminActivity extends BaseActivity implements XRecyclerView.LoadingListener, PolicyHomeAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener, PolicyHomeAdapter.OnItemViewClickListener{

    /**
     * Besides naming the screen, this value is registered as a broadcast action in
     * registerBoradcastReceiver and handed to SearchTypeActivity. Changing it changes which
     * broadcasts reach this screen.
     */
    private static String TAG = "PolicyAdminActivity";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Alias of this activity, used for resources, dialogs, popups and network calls.
     */
    private Context context = this;
    /**
     * A 1-based page index. It is reset to 1 on every filter change and overwritten with the
     * server's currentPage after each successful list response.
     */
    private int currentpage = 1;
    /**
     * Records currently shown. A page-1 response replaces this reference, and load-more appends to
     * it. Adapter positions in onItemClick1, onViewClick and editList index into this list.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Created in settingItem only when a non-empty page-1 response arrives. The load-more branch
     * and editList use whichever instance was set last.
     */
    private PolicyHomeAdapter policyHomeAdapter;
    private LinearLayout radioTime;
    private CheckBox radioCreatTime,radioInsTime;
    private CheckBox radioThisMonth,radioThressMonthh,radioHalfYear,radioAllTime;
    private TextView tvReset,tvConfirm,tvStartTime,tvStopTime;
    /**
     * The filter popup and the state-edit popup, as returned by PopupWindowUtil. The same
     * references are later passed back to be dismissed.
     */
    private PopupWindow imgPop,typePop;
    /**
     * Inflated once in initImgPopView and reused each time a popup is shown.
     */
    private View popView,popType;
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * When the date dialog is not in edit mode, true sends the picked date to the start label and
     * false sends it to the stop label.
     */
    private boolean isStartTime = false;
    /**
     * True while one of the two time-kind check boxes is checked. Only the badge count reads it;
     * postHead does not send it.
     */
    private boolean timeType = false;
    /**
     * True while a preset range check box is checked. The badge then counts the range without
     * looking at the date labels.
     */
    private boolean thisTime = false;
    /**
     * A one-shot flag set by filter actions. The next page-1 response shows a toast with the
     * result size and then clears it.
     */
    private boolean isquery = false;
    /**
     * Filled from the search_policy broadcast. Only policyName starts as an empty string; the rest
     * start null. postHead sends each of the others only when TextUtils.isEmpty is false, but it
     * always sends policyName.
     */
    private String premiumStartPrice,premiumStopPrice,startPolicyPrice,stopPolicyPrice,renewalStartTime,renewalStopTime,policyName = "";
    private RadioGroup radioTimeType;
    private TextView tvConfirmType,tvCancel,tvInsTime;
    private RelativeLayout rlSelectTime;
    private RadioButton radioShouLi,radioQuxiao,radioChengbao,radioShixiao;
    /**
     * All three are epoch milliseconds. A value of 0 in startTime or stopTime means that bound is
     * unset and is left out of the request. time holds the date picked in the edit popup and is
     * sent by editList.
     */
    private long startTime,stopTime,time;
    /**
     * State code "1" to "4", chosen in the edit popup's radio group and sent by editList.
     */
    private String type;
    /**
     * Index into list of the record being edited, captured in onViewClick.
     */
    private int position;
    /**
     * Four state filter toggles, plus isType. isType routes the shared date dialog result and the
     * shared tv_confirm id to the edit popup when true, and to the filter popup when false.
     */
    private boolean isShouLi = false,isChengBao = false,isQuxiao = false,isShixiao = false,isType = false;
    /**
     * One dialog instance shared by range picks and edit-date picks. onDateSet decides where each
     * result goes.
     */
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Copies of the on-screen state chips inside the filter popup. Every toggle restyles both sets
     * so they stay in sync.
     */
    private TextView tvShouLiPop,tvShouliBtmPop,tvQuxiaoPop,tvQuxiaoBtmPop,tvChengbaoPop,tvChengbaoBtmPop,tvShixiaoPop,tvShixiaoBtmPop;
    @BindView(R.id.tv_shouli)
    TextView tvShouLi;
    @BindView(R.id.tv_shouli_btm)
    TextView tvShouliBtm;
    @BindView(R.id.tv_chengbao)
    TextView tvChengbao;
    @BindView(R.id.tv_chengbao_btm)
    TextView tvChengbaoBtm;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_quxiao_btm)
    TextView tvQuxiaoBtm;
    @BindView(R.id.tv_shixiao)
    TextView tvShixiao;
    @BindView(R.id.tv_shixiao_btm)
    TextView tvShixiaoBtm;
    private LinearLayout llShouli,llQuxiao,llChengbao,llShixiao;
    @BindView(R.id.iv_time_number)
    TextView tvTimeNumber;
    @BindView(R.id.tv_leiji)
    TextView tvLeiJi;
    @BindView(R.id.tv_selectTime)
    TextView tvSelectTime;
    /**
     * Optional. When empty or absent, every request falls back to the stored "account" value.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_policy_admin);
        // Binding must come before initView, because initView and the request callbacks use the
        // bound views.
        ButterKnife.bind(this);
        // Read before initView, because initView sends requests that include the user id.
        userId = getIntent().getStringExtra("userId");
        initView();
        // Registered only after the first requests are sent; onDestroy unregisters it.
        registerBoradcastReceiver();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("保单管理");
        // Must run first. The click handlers, onCheckedChanged and timeNumberIsVivbersion
        // dereference popup views created here.
        initImgPopView();
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // Page 1 and the state counts are two separate asynchronous requests, and either response
        // may arrive first.
        postHead(false, currentpage);
        getNumber();
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(context,this,true,true,true);
    }

    /**
     * One handler serves both the ButterKnife-bound ids and the listeners set by hand on popup
     * views in initImgPopView. The ll_* chip ids exist both on screen and in the filter popup, so
     * both go through the same cases. Both popups' confirm buttons share the tv_confirm id.
     */
    @Override
    @OnClick({R.id.home_linear_search,R.id.title_back,
            R.id.iv_addpolicy,R.id.hot_message,R.id.ll_shouli,R.id.ll_chengbao,R.id.ll_quxiao,R.id.ll_shixiao,R.id.tv_selectTime})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.home_linear_search:
                SearchTypeActivity.startIntent(context,TAG,tvName.getText().toString().trim());
                break;
            case R.id.title_back:
                finish();
                break;
            // Opens the filter popup. Clearing isType makes later date picks go to the range
            // labels.
            case R.id.tv_selectTime://选择时间
                isType = false;
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(context,popView,llTop,popLinear);
                break;
            // isStartTime must be set before the dialog shows, because onDateSet reads it when the
            // date comes back.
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
                AddNewPolicyActivity.startIntent(context);
                break;
            case R.id.hot_message:
                SearchPolicyActivity.startIntent(context);
                break;
            // The date row inside the edit popup. isType true stores the picked date in time
            // instead of the range.
            case R.id.rl_time:
                isType = true;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            // Each chip toggles its flag and restyles both the screen and popup copies. It then
            // updates the badge, returns to page 1, sets isquery so a result-count toast appears,
            // and reloads. The three cases below follow the same pattern with their own colours.
            case R.id.ll_shouli:
                if(isShouLi){
                    isShouLi = false;
                    tvShouLi.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvShouLi.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvShouliBtm.setTextColor(context.getResources().getColor(R.color.light_black));
                    tvShouLiPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvShouLiPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvShouliBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
                }else{
                    isShouLi = true;
                    tvShouLi.setBackground(context.getResources().getDrawable(R.drawable.test_radio_green));
                    tvShouLi.setTextColor(context.getResources().getColor(R.color.white));
                    tvShouliBtm.setTextColor(context.getResources().getColor(R.color.color7ed321));
                    tvShouLiPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_green));
                    tvShouLiPop.setTextColor(context.getResources().getColor(R.color.white));
                    tvShouliBtmPop.setTextColor(context.getResources().getColor(R.color.color7ed321));
                }
                timeNumberIsVivbersion();
                currentpage = 1;
                isquery = true;
                postHead(false,currentpage);
                break;
            // Same toggle-and-reload pattern for the state sent as code "2".
            case R.id.ll_chengbao:
                if(isChengBao){
                    isChengBao = false;
                    tvChengbao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvChengbao.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvChengbaoBtm.setTextColor(context.getResources().getColor(R.color.light_black));
                    tvChengbaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvChengbaoPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvChengbaoBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
                }else{
                    isChengBao = true;
                    tvChengbao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_blue));
                    tvChengbao.setTextColor(context.getResources().getColor(R.color.white));
                    tvChengbaoBtm.setTextColor(context.getResources().getColor(R.color.color5788ff));
                    tvChengbaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_blue));
                    tvChengbaoPop.setTextColor(context.getResources().getColor(R.color.white));
                    tvChengbaoBtmPop.setTextColor(context.getResources().getColor(R.color.color5788ff));
                }
                timeNumberIsVivbersion();
                currentpage = 1;
                isquery = true;
                postHead(false,currentpage);
                break;
            // Same pattern for the state sent as code "3".
            case R.id.ll_quxiao:
                if(isQuxiao){
                    isQuxiao = false;
                    tvQuxiao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvQuxiao.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvQuxiaoBtm.setTextColor(context.getResources().getColor(R.color.light_black));
                    tvQuxiaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvQuxiaoPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvQuxiaoBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
                }else{
                    isQuxiao = true;
                    tvQuxiao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvQuxiao.setTextColor(context.getResources().getColor(R.color.white));
                    tvQuxiaoBtm.setTextColor(context.getResources().getColor(R.color.colorffc63c));
                    tvQuxiaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvQuxiaoPop.setTextColor(context.getResources().getColor(R.color.white));
                    tvQuxiaoBtmPop.setTextColor(context.getResources().getColor(R.color.colorffc63c));
                }
                timeNumberIsVivbersion();
                currentpage = 1;
                isquery = true;
                postHead(false,currentpage);
                break;
            // Same pattern for the state sent as code "4".
            case R.id.ll_shixiao:
                if(isShixiao){
                    isShixiao = false;
                    tvShixiao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvShixiao.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvShixiaoBtm.setTextColor(context.getResources().getColor(R.color.light_black));
                    tvShixiaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvShixiaoPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvShixiaoBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
                }else{
                    isShixiao = true;
                    tvShixiao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_nor));
                    tvShixiao.setTextColor(context.getResources().getColor(R.color.white));
                    tvShixiaoBtm.setTextColor(context.getResources().getColor(R.color.color7b8aa6));
                    tvShixiaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_nor));
                    tvShixiaoPop.setTextColor(context.getResources().getColor(R.color.white));
                    tvShixiaoBtmPop.setTextColor(context.getResources().getColor(R.color.color7b8aa6));
                }
                timeNumberIsVivbersion();
                currentpage = 1;
                isquery = true;
                postHead(false,currentpage);
                break;
            case R.id.tv_cancel:
                PopupWindowUtil.dismiss(context,typePop,popLinear);
                break;
            // Both popups' confirm buttons arrive here. If isType is true, the edit popup was
            // opened last, so the chosen type is applied to the record at position, and the inner
            // break skips the filter reload. Otherwise the filters are applied from page 1.
            case R.id.tv_confirm:
                if(isType){
                    editList(list.get(position).id,type,position);
                    PopupWindowUtil.dismiss(context,typePop,popLinear);
                    break;
                }
                currentpage = 1;
                PopupWindowUtil.dismiss(context,imgPop,popLinear);
                isquery = true;
                postHead(false,currentpage);
                break;
            // Clears the range, the check boxes and all four state flags, but sends no request;
            // the list reloads when confirm is pressed. Unchecking a checked preset box fires
            // onCheckedChanged, which also zeroes the bounds. The strings set by the search
            // broadcast are left as they are.
            case R.id.tv_chongzhi:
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
                // Restyles every chip as unselected, to match the flags cleared above.
                InitView();
                timeNumberIsVivbersion();
                break;
            default:
                break;
        }
    }

    /**
     * Casts the context to Activity, so callers must pass an Activity context.
     */
    public static void startIntent(Context context,String userId) {
        Intent intent = new Intent(context, PolicyAdminActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the filter request from the shared fields with a page size of 10. If isLoading is
     * true, the response is appended to the current list. If false, it replaces the list and
     * rebuilds the adapter.
     */
    public void postHead(final boolean isLoading, final int currentpage) {
        Map<String, Object> params = new HashMap<>();
        String[] isUsed = new String[]{"1","2","3","4"};
        // This local list shadows the field. The callback therefore reaches the record list
        // through PolicyAdminActivity.this.list.
        List<String> list = new ArrayList<>();
        if(isShouLi){
            list.add("1");
        }
        if(isChengBao){
            list.add("2");
        }
        if(isQuxiao){
            list.add("3");
        }
        if(isShixiao){
            list.add("4");
        }
        // The array sent holds only the codes of the selected toggles, in order 1 to 4. For
        // example, isChengBao plus isShixiao gives ["2","4"]. With no toggle selected, an empty
        // array is sent.
        isUsed = list.toArray(new String[list.size()]);
        params.put("insuranceName", policyName);
        // Prefers the userId passed in the intent and otherwise uses the stored account.
        if(!TextUtils.isEmpty(userId)){
            params.put("userId",userId);
        }else{
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        params.put("pageNum", currentpage+"");
        params.put("pageSize", "10");
        params.put("insuranceStateArr",isUsed);
        if(!TextUtils.isEmpty(premiumStartPrice)){
            params.put("periodPayMin",premiumStartPrice);
        }
        if(!TextUtils.isEmpty(premiumStopPrice)){
            params.put("periodPayMax",premiumStopPrice);
        }
        if(!TextUtils.isEmpty(startPolicyPrice)){
            params.put("insuranceQuotaMin",startPolicyPrice);
        }
        if(!TextUtils.isEmpty(stopPolicyPrice)){
            params.put("insuranceQuotaMax",stopPolicyPrice);
        }
        if(!TextUtils.isEmpty(renewalStartTime)){
            params.put("paymentDateStart",renewalStartTime);
        }
        if(!TextUtils.isEmpty(renewalStopTime)){
            params.put("paymentDateEnd",renewalStopTime);
        }
        // Range bounds go out as epoch-millisecond numbers only when positive. A single bound can
        // be sent alone, for example after only a start date is picked.
        if(startTime > 0){
            params.put("insuranceDateStart",startTime);
        }
        if(stopTime > 0){
            params.put("insuranceDateEnd",stopTime);
        }
        // The map is turned into JSON text and then parsed into the inherited myJsonObject,
        // because VolleyUtil takes a JSONObject. getNumber and editList write the same field.
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://policy-api.example:8001/gx/insurance/list", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo actdtailinfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Both spinners are stopped before the code check, so a non-"0" response still
                // ends the refresh or load-more animation.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                if (actdtailinfo.code.equals("0")) {
                    // Load-more branch: adopts the server's page number, appends the records and
                    // refreshes the existing adapter.
                    if (isLoading) {
                        PolicyAdminActivity.this.currentpage = actdtailinfo.response.currentPage;
                        PolicyAdminActivity.this.list.addAll(actdtailinfo.response.list);
                        policyHomeAdapter.refresh(PolicyAdminActivity.this.list);
                    } else {
                        // Load-more is re-enabled here because an earlier last page may have
                        // switched it off.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        PolicyAdminActivity.this.currentpage = actdtailinfo.response.currentPage;
                        // The field now refers to the response's own list, and settingItem hands
                        // that same object to the new adapter.
                        PolicyAdminActivity.this.list = actdtailinfo.response.list;
                        if (isquery) {
                            ToastUtil.showCompletedToast(context, "查询结果：" + actdtailinfo.response.size);
                            isquery = false;
                        }
                        settingItem(PolicyAdminActivity.this.list);
                    }
                    // On the last page, load-more is switched off until the next page-1 load turns
                    // it back on.
                    if (actdtailinfo.response.hasNext == false&&xrecyclerview!=null) {
                        xrecyclerview.noMoreLoading();

                        xrecyclerview.setLoadingMoreEnabled(false);
                    }

                }
            }
        });
    }

    /**
     * Fetches the per-state totals and the overall total for the user. No other filter is sent, so
     * these counts ignore the active filters.
     */
    public void getNumber() {
        Map<String, Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(userId)){
            params.put("userId",userId);
        }else{
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://policy-api.example:8001/gx/insurance/queryInsuranceStateGroup", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo actdtailinfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (actdtailinfo.code.equals("0")) {
                    // The counts become the text of the on-screen chips only. The popup copies
                    // keep their own text.
                    tvShouLi.setText(actdtailinfo.response.acceptanceState);
                    tvChengbao.setText(actdtailinfo.response.insuranceState);
                    tvQuxiao.setText(actdtailinfo.response.cancelState);
                    tvShixiao.setText(actdtailinfo.response.invalidState);
                    tvLeiJi.setText("累计保单（"+actdtailinfo.response.totalNum+"）");
                }
            }
        });
    }

    /**
     * An empty page hides the list and leaves any earlier adapter in place. A non-empty page gets
     * a new adapter over the same list object, so later appends shown through refresh stay in
     * step. Both click listeners are attached again to each new adapter.
     */
    private void settingItem(final List<TeamInfo.UserTarget> xlist) {
        if (xlist.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                policyHomeAdapter = new PolicyHomeAdapter(context,xlist);
                xrecyclerview.setAdapter(policyHomeAdapter);
                policyHomeAdapter.setOnItemClickListener(this);
                policyHomeAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    @Override
    public void onRefresh() {
        this.currentpage = 1;
        getNumber();
        postHead(false, currentpage);

    }

    @Override
    public void onLoadMore() {
        this.currentpage++;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick1(int position) {
        // The position indexes the field list, which mirrors what the adapter shows.
        PolicyDetailsActivity.startIntent(context,list.get(position).id);
    }

    /**
     * Listens for four actions, one of which is this screen's TAG.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_policy");
        myIntentFilter.addAction("search_policy");
        myIntentFilter.addAction("PolicyHomeFragment");
        myIntentFilter.addAction(TAG);
        //注册广播
        context.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads the counts and page 1 with the current filters.
            if (action.equals("refush_policy")){
                currentpage = 1;
                getNumber();
                postHead(false,currentpage);
            }else  if (action.equals("search_policy")){
                renewalStartTime = intent.getStringExtra("startTime");
                renewalStopTime = intent.getStringExtra("stopTime");
                startPolicyPrice = intent.getStringExtra("startPolicyPrice");
                stopPolicyPrice = intent.getStringExtra("stopPolicyPrice");
                policyName = intent.getStringExtra("policyName");
                premiumStartPrice = intent.getStringExtra("startPrice");
                premiumStopPrice = intent.getStringExtra("stopPrice");
                isquery = true;
                currentpage = 1;
                postHead(false,currentpage);
            } else if(action.equals("PolicyHomeFragment")) {

            }else if(action.equals(TAG)){
                LogUtil.i("type====="+intent.getStringExtra("type"));
                if((intent.getStringExtra("type")!=null&&intent.getStringExtra("type").equals("home"))||(intent.getStringExtra("type")!=null&&intent.getStringExtra("type").equals("home_month"))){

                }else {
                    currentpage = 1;
                    if (intent!=null)
                        tvName.setText(intent.getStringExtra("name"));
                    getNumber();
                    postHead(false, currentpage);
                }
            }
        }
    };
    /**
     * Preset: only the code "2" chip is selected, the this-month box is checked, and the range is
     * the last 30 days. The renewal strings are set to "0", which is non-empty, so postHead sends
     * them. Checking the box fires onCheckedChanged first, and the lines below then set the bounds
     * again and also write the labels.
     */
    public void selectList() {
        isChengBao = true;
        isShouLi = false;
        isQuxiao = false;
        isShixiao = false;
        checkInitView();
        radioThisMonth.setChecked(true);
        radioThressMonthh.setChecked(false);
        radioHalfYear.setChecked(false);

        // Thirty days is 2,592,000,000 ms, which is larger than the int maximum of 2,147,483,647.
        // The 1000L literal keeps the product in long arithmetic.
        long month = 1000L*60*60*24*30;
        long current = System.currentTimeMillis();
        long former = current-month;
        startTime = former;
        stopTime = current;
        renewalStartTime = "0";
        renewalStopTime = "0";
        // Unlike the preset boxes in onCheckedChanged, this path fills both date labels.
        try {
            tvStartTime.setText(mFormatter.format(former));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            tvStopTime.setText(mFormatter.format(current));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        thisTime = true;
        timeNumberIsVivbersion();
        currentpage = 1;
        getNumber();
        postHead(false,currentpage);
    }

    public void selectNextList() {
        isChengBao = true;
        isShouLi = false;
        isQuxiao = false;
        isShixiao = false;
        checkInitView();
        radioThisMonth.setChecked(true);
        radioThressMonthh.setChecked(false);
        radioHalfYear.setChecked(false);

        long date = new Date().getTime()+1000L*60*60*24*30;
        renewalStartTime = TimeUtil.getSupportBeginDayofMonth(new Date(date));
        renewalStopTime = TimeUtil.getSupportEndDayofMonth(new Date(date));
        startTime = 0;
        stopTime = 0;
        thisTime = false;
        timeNumberIsVivbersion();
        currentpage = 1;
        getNumber();
        postHead(false,currentpage);
    }
    /**
     * Styles the code "2" chip as selected and the rest as unselected in both sets. This matches
     * the flags the two preset methods set.
     */
    private void checkInitView(){
        tvChengbao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_blue));
        tvChengbao.setTextColor(context.getResources().getColor(R.color.white));
        tvChengbaoBtm.setTextColor(context.getResources().getColor(R.color.color5788ff));
        tvShixiao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvShixiao.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvShixiaoBtm.setTextColor(context.getResources().getColor(R.color.light_black));
        tvQuxiao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvQuxiao.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvQuxiaoBtm.setTextColor(context.getResources().getColor(R.color.light_black));
        tvShouLi.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvShouLi.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvShouliBtm.setTextColor(context.getResources().getColor(R.color.light_black));
        tvChengbaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_blue));
        tvChengbaoPop.setTextColor(context.getResources().getColor(R.color.white));
        tvChengbaoBtmPop.setTextColor(context.getResources().getColor(R.color.color5788ff));
        tvShixiaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvShixiaoPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvShixiaoBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
        tvQuxiaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvQuxiaoPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvQuxiaoBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
        tvShouLiPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvShouLiPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvShouliBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
    }

    /**
     * Styles all four chips as unselected in both sets, used after a reset.
     */
    private void InitView(){
        tvChengbao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvChengbao.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvChengbaoBtm.setTextColor(context.getResources().getColor(R.color.light_black));
        tvShixiao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvShixiao.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvShixiaoBtm.setTextColor(context.getResources().getColor(R.color.light_black));
        tvQuxiao.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvQuxiao.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvQuxiaoBtm.setTextColor(context.getResources().getColor(R.color.light_black));
        tvShouLi.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvShouLi.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvShouliBtm.setTextColor(context.getResources().getColor(R.color.light_black));
        tvChengbaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvChengbaoPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvChengbaoBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
        tvShixiaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvShixiaoPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvShixiaoBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
        tvQuxiaoPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvQuxiaoPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvQuxiaoBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
        tvShouLiPop.setBackground(context.getResources().getDrawable(R.drawable.test_radio_layout));
        tvShouLiPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvShouliBtmPop.setTextColor(context.getResources().getColor(R.color.light_black));
    }

    /**
     * Inflates both popups once and routes their clicks to onClick and their check changes to
     * onCheckedChanged. The filter popup's ll_* chips reuse the screen chip ids, so one case
     * handles both.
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
        radioCreatTime.setOnCheckedChangeListener(this);
        radioInsTime.setOnCheckedChangeListener(this);
        radioThisMonth.setOnCheckedChangeListener(this);
        radioHalfYear.setOnCheckedChangeListener(this);
        radioThressMonthh.setOnCheckedChangeListener(this);
        radioShouLi.setOnCheckedChangeListener(this);
        radioQuxiao.setOnCheckedChangeListener(this);
        radioChengbao.setOnCheckedChangeListener(this);
        radioShixiao.setOnCheckedChangeListener(this);
        // Maps the checked radio to a state code. The date row is shown only for codes "2" and
        // "4", the two codes for which editList sends the picked date. For example, checking
        // radio_chengbao sets type to "2" and shows the row.
        radioTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                group.getCheckedRadioButtonId();
                int id = group.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.radio_shouli:
                        type = 1+"";
                        rlSelectTime.setVisibility(View.GONE);
                        break;
                    case R.id.radio_quxiao:
                        rlSelectTime.setVisibility(View.GONE);
                        type = 3+"";
                        break;
                    case R.id.radio_chengbao:
                        rlSelectTime.setVisibility(View.VISIBLE);
                        type = 2+"";
                        break;
                    case R.id.radio_shixiao:
                        rlSelectTime.setVisibility(View.VISIBLE);
                        type = 4+"";
                        break;
                    default:
                        break;
                }

            }

        });

    }

    /**
     * Handles the time-kind pair and the three range presets. Checking a box unchecks its
     * siblings, and each unchecking fires this method again before the current case finishes. That
     * order is why the current case sets its own values after the setChecked calls.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.radio_creattime:
                // Trace: instime checked, then creattime checked. Unchecking instime runs its else
                // branch and sets timeType to false, then the line below sets it back to true.
                if(isChecked){
                    radioInsTime.setChecked(false);
                    timeType = true;
                }else{
                    timeType = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_instime:
                if(isChecked){
                    radioCreatTime.setChecked(false);
                    timeType = true;
                }else{
                    timeType = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_month:
                if(isChecked){
                    radioThressMonthh.setChecked(false);
                    radioHalfYear.setChecked(false);
                    // A "month" here is a fixed 30 days, so the three presets cover 30, 90 and 180
                    // days back from now. None of these branches writes the date labels.
                    long month = 1000L*60*60*24*30;
                    long current = System.currentTimeMillis();
                    long former = current-month;
                    startTime = former;
                    stopTime = current;
                    thisTime = true;
                }else{
                    // Unchecking clears both bounds and restores the placeholder labels. The badge
                    // then stops counting a range.
                    startTime = 0;
                    stopTime = 0;
                    tvStartTime.setText("开始时间");
                    tvStopTime.setText("结束时间");
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_three_mnnth:
                if(isChecked){
                    radioThisMonth.setChecked(false);
                    radioHalfYear.setChecked(false);
                    long month = 1000L*60*60*24*30;
                    long current = System.currentTimeMillis();
                    long former = current-month*3;
                    startTime = former;
                    stopTime = current;
                    thisTime = true;
                }else{
                    thisTime = false;
                    startTime = 0;
                    stopTime = 0;
                    tvStartTime.setText("开始时间");
                    tvStopTime.setText("结束时间");
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_halfyear:
                if(isChecked){
                    radioThressMonthh.setChecked(false);
                    radioThisMonth.setChecked(false);
                    long month = 1000L*60*60*24*30;
                    long current = System.currentTimeMillis();
                    long former = current-month*6;
                    startTime = former;
                    stopTime = current;
                    thisTime = true;
                } else{
                    thisTime = false;
                    startTime = 0;
                    stopTime = 0;
                    tvStartTime.setText("开始时间");
                    tvStopTime.setText("结束时间");
                }
                timeNumberIsVivbersion();
                break;
            default:
                break;

        }
    }

    /**
     * Counts active filter groups for the badge: the time kind, each state toggle, and one for the
     * range. For example, isShouLi, isQuxiao and the this-month preset give 3. The maximum is 6,
     * and at 0 the badge is hidden.
     */
    private void timeNumberIsVivbersion() {
        int number = 0;
        if(timeType){
            number++;
        }
        if(isShouLi){
            number++;
        }
        if(isChengBao){
            number++;
        }
        if(isQuxiao){
            number++;
        }
        if(isShixiao){
            number++;
        }
        if(thisTime){
            number++;
        }else{
            // Without a preset, the range counts once either label differs from the placeholder
            // text that reset writes. A manually picked date changes the label.
            if(!tvStartTime.getText().toString().equals("开始时间") || !tvStopTime.getText().toString().equals("结束时间")){
                number++;
            }
        }
        if(number > 0){
            tvTimeNumber.setText(number+"");
            tvTimeNumber.setVisibility(View.VISIBLE);
        }else{
            tvTimeNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDateSet(Date date) {
        // Edit mode stores the date in time for editList and leaves the filter range untouched.
        if(isType){
            time = date.getTime();
            tvInsTime.setText(""+mFormatter.format(date));
        }else{
            // The presets are unchecked first. If one was checked, its listener zeroes both bounds
            // and resets the labels. Trace: this-month checked, then a start date picked, leaves
            // stopTime at 0, so only insuranceDateStart is sent.
            if(isStartTime){
                radioHalfYear.setChecked(false);
                radioThressMonthh.setChecked(false);
                radioThisMonth.setChecked(false);
                startTime = date.getTime();
                tvStartTime.setText(""+mFormatter.format(date));
            }else{
                radioHalfYear.setChecked(false);
                radioThressMonthh.setChecked(false);
                radioThisMonth.setChecked(false);
                stopTime = date.getTime();
                tvStopTime.setText(""+mFormatter.format(date));
            }
            timeNumberIsVivbersion();
        }
    }

    @Override
    public void onViewClick(int position, int viewType) {
        isType = true;
        this.position = position;
        TeamInfo.UserTarget userTarget = list.get(position);
        if(userTarget.insuranceState.equals("1")){
            radioShouLi.setChecked(true);
            radioQuxiao.setChecked(false);
            radioChengbao.setChecked(false);
            radioShixiao.setChecked(false);
        }else if(userTarget.insuranceState.equals("2")){
            radioShouLi.setChecked(false);
            radioQuxiao.setChecked(false);
            radioChengbao.setChecked(true);
            radioShixiao.setChecked(false);
        }else if(userTarget.insuranceState.equals("3")){
            radioShouLi.setChecked(false);
            radioQuxiao.setChecked(true);
            radioChengbao.setChecked(false);
            radioShixiao.setChecked(false);
        }else if(userTarget.insuranceState.equals("4")){
            radioShouLi.setChecked(false);
            radioQuxiao.setChecked(false);
            radioChengbao.setChecked(false);
            radioShixiao.setChecked(true);
        }
        typePop = PopupWindowUtil.showPopImgBtmAnimation(context, popType, llTop,popLinear);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onCreate.
        context.unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Sends a state change for one record. For codes "1" and "3" the date is an empty string.
     * Otherwise time is sent, which is the last date picked in edit mode and 0 if none was ever
     * picked. On success, only the local record and the adapter are updated; the state counts are
     * not reloaded.
     */
    public void editList(String id,final String insuranceState, final int position){
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        params.put("insuranceState",insuranceState);
        if(insuranceState.equals("1") || insuranceState.equals("3")){
            params.put("insuranceDate","");
        }else{
            params.put("insuranceDate",time);
        }
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://policy-api.example:8001/gx/insurance/updateInsuranceState", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo actdtailinfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (actdtailinfo.code.equals("0")) {
                    // position is captured as final, so a later onViewClick cannot redirect this
                    // update to another record.
                    list.get(position).insuranceState = insuranceState;
                    policyHomeAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
