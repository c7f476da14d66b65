/*
 * Shows one day's review for the signed-in user, or for a user named in the intent. The date and
 * name come from intent extras, then two POST requests fill the views: getInfo loads the review
 * text and target list, and getKPI loads a grid of KPI tiles. Both requests resolve the same
 * userType field, from the intent or, when it is absent, from the stored identity; getInfo runs
 * first, so getKPI normally reuses its value. The title icon opens a popup. Its share item
 * serializes an EaseUser with DesInfo details for ShareActivity, and its edit item, hidden for
 * type "noEdit", reopens the day in NewCheckingActivity.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.DailyCheckingStringListAdapter;
import com.ellavik.neiquan.company.adapter.OldNewCheckingCheckAdapter;
import com.ellavik.neiquan.company.info.StringListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每日复盘
 */

public class DailyCheckingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View fields filled by ButterKnife.bind in onCreate; they are null before that call and after
     * the binding is unbound.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_goodjob)
    TextView tvGoodJob;
    @BindView(R.id.tv_badjob)
    TextView tvBadJob;
    @BindView(R.id.tv_improve)
    TextView tvImprove;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewString)
    RecyclerView recyclerViewString;
    /**
     * Day under review as a yyyy-MM-dd string from the intent; it is sent as replayTime and
     * kpiTime and parsed for the title.
     */
    private String time;
    private Context context = this;
    /**
     * Popup rebuilt on every title icon tap; the edit and share handlers dismiss it.
     */
    private PopupWindow window;
    private TextView tvShare;
    private TextView tvEdit;
    private String type;//传值noEdit表示不需要修改按钮
    /**
     * userId, userType and userName are only supplied by the six-argument startIntent; when they
     * are empty, the signed-in user's stored account and nickname are used instead.
     */
    private String userId;
    private String userType;
    private String userName;
    /**
     * Both adapters are replaced with new instances on every successful response.
     */
    private DailyCheckingStringListAdapter dailyCheckingStringListAdapter;
    private OldNewCheckingCheckAdapter newCheckingCheckAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must precede initView because initView writes to the
        // bound views, and the extras must be read first because initView uses time and userName.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_daily_checking);
        ButterKnife.bind(this);
        time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        userName = getIntent().getStringExtra("userName");
        initView();

    }

    /**
     * Opens the review of the signed-in user. context must be an Activity, because it is cast to
     * start for result with request code 1; any other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent dailyChecking = new Intent(context, DailyCheckingActivity.class);
        dailyChecking.putExtra("time", time);
        dailyChecking.putExtra("type", type);
        ((Activity) context).startActivityForResult(dailyChecking, 1);
    }

    /**
     * Opens another user's review; userType and userName then override the values getInfo would
     * otherwise derive or load.
     */
    public static void startIntent(Context context, String time, String type, String userId, String userType, String userName) {
        Intent dailyChecking = new Intent(context, DailyCheckingActivity.class);
        dailyChecking.putExtra("time", time);
        dailyChecking.putExtra("type", type);
        dailyChecking.putExtra("userId", userId);
        dailyChecking.putExtra("userType", userType);
        dailyChecking.putExtra("userName", userName);
        ((Activity) context).startActivityForResult(dailyChecking, 1);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("");
        // recyclerView holds the KPI tiles from getKPI, and recyclerViewString holds the target
        // list from getInfo.
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerView, 0);
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerViewString, 1);
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.nav_duoxuan));
        ivTitle.setVisibility(View.VISIBLE);
        tvTime.setText(time);
        // Name shown until getInfo answers; the response may replace it only when userName is
        // empty.
        if (!TextUtils.isEmpty(userName)){
            tvName.setText(userName);
        }else {
            tvName.setText(MyApplication.spUtil.get("nickname"));
        }
        // The title shows the time reformatted by TimeUtil; if parsing fails, it keeps the empty
        // text set above.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(time)) {
            try {
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(format.parse(time).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // getInfo must run before getKPI: getInfo fills an empty userType, so getKPI finds it
        // already set and sends the same value.
        getInfo();
        getKPI();

    }
    @OnClick({R.id.title_back, R.id.title_iv})
    @Override
    public void onClick(View v) {
        // Single handler for the two bound title views and the two popup items registered below.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                //显示分享的弹窗
                View inflate = LayoutInflater.from(context).inflate(R.layout.popup_share_dauly_checking, null);
                tvShare = (TextView) inflate.findViewById(R.id.tv_share);
                tvEdit = (TextView) inflate.findViewById(R.id.tv_edit);
                View viewSubmit = inflate.findViewById(R.id.view_submit);
                // type "noEdit" hides both the edit item and view_submit, leaving only share.
                if (!TextUtils.isEmpty(type) && type.equals("noEdit")) {
                    tvEdit.setVisibility(View.GONE);
                    viewSubmit.setVisibility(View.GONE);
                }
                tvShare.setOnClickListener(this);
                tvEdit.setOnClickListener(this);
                // A focusable popup that is outside-touchable is dismissed by a tap outside it,
                // which triggers the listener below.
                window = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setBackgroundDrawable(new ColorDrawable(000000));
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                //在窗口消失时监听，取消窗口背景颜色变化
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);

                    }
                });
                window.showAsDropDown(ivTitle, 0, 0);
                //窗口弹出时，设置窗口的背景颜色变化
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // The activity window drops to 30% alpha while the popup is open.
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
            // window is non-null here: tv_edit and tv_share exist only in the popup, which the
            // title_iv case assigns to window before showing it.
            case R.id.tv_edit:
                //进入编辑界面
                window.dismiss();
                // This screen is closed after the editor is opened, so leaving the editor goes
                // back past it.
                NewCheckingActivity.startIntent(context, time, "info");
                finish();
                break;
            case R.id.tv_share:
                window.dismiss();
                //分享界面
                DesInfo desInfo = new DesInfo();
                EaseUser easeUser = new EaseUser("1");
                String timeSimp = "";
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                if (!TextUtils.isEmpty(time)) {
                    try {
                        timeSimp = TimeUtil.getTimeByMMEDDNOyhm(format.parse(time).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The title combines the sharer's nickname, the displayed name (userName,
                // nickNameTL or own nickname) and the reformatted date; timeSimp stays empty when
                // time is empty or unparsable.
                desInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的\n每日复盘\n" + "姓名：" + tvName.getText().toString() + "\n日期：" + timeSimp + "    ");
                easeUser.setTitle(MyApplication.spUtil.get("nickname") + "分享的\n每日复盘\n" + "姓名：" + tvName.getText().toString() + "\n日期：" + timeSimp + "    ");
                String string ="";
                // string is the reviewed user (the passed userId, else the own account), while
                // dataId is always the sharer's own account.
                if (!TextUtils.isEmpty(userId)){
                    string = userId;
                }else{
                    string = MyApplication.spUtil.get("account");
                }
                desInfo.setDataId(MyApplication.spUtil.get("account"));
                desInfo.setDataType(userType);//按角色分享
                desInfo.setUserId(string);
                desInfo.setName(tvName.getText().toString());
                desInfo.setTime(time);
                desInfo.setUserType(userType);

                desInfo.setAccountType("102");
                easeUser.setDetails(desInfo);
                easeUser.setDateStr(time);
                easeUser.setUserId(string);//用户id
                easeUser.setUserType(userType);//按角色分享
                // The EaseUser is serialized with Gson and handed to ShareActivity as a string.
                Gson gson = new Gson();
                String s = gson.toJson(easeUser, EaseUser.class);
                ShareActivity.startIntent(context, s);
                break;
        }

    }
    /**
     * 查询数据
     */
    public void getInfo() {

        // The request body is built as a map, turned into JSON by Gson and then into a JSONObject
        // for VolleyUtil: userId, userType and replayTime.
        Map<String, Object> myMap = new HashMap<>();
        if (!TextUtils.isEmpty(userId)){
            myMap.put("userId", userId);
        }else {
            myMap.put("userId", MyApplication.spUtil.get("account"));
        }

        // Fills an empty userType from the stored identity: "TL" gives "2", "TSR" gives "1", and
        // "UM" (or studyTime "UM") gives "3"; any other identity, or none, keeps "1".
        if (TextUtils.isEmpty(userType)){
            userType = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))){
                if (MyApplication.spUtil.get("identity").equals("TL")){
                    userType="2";
                }else if (MyApplication.spUtil.get("identity").equals("TSR")){
                    userType="1";
                }else if (MyApplication.spUtil.get("identity").equals("UM")||MyApplication.spUtil.get("studyTime").equals("UM")){
                    userType="3";
                }
            }
        }
        myMap.put("userType", userType);

        myMap.put("replayTime", time);
        Gson gson = new Gson();
        String json = gson.toJson(myMap);
        try {
            // If the JSON cannot be parsed, myJsonObject keeps whatever value it held before.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
          VolleyUtil.postJsonLis(context, "http://203.0.113.1:8004/jt/replay/queryReplay", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json.toString());
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(json.toString(), TeamInfo.class);
                // Only code "0" updates the views; any other code leaves the values set by
                // initView.
                if (teamInfo.code.equals("0")) {
                    String id = teamInfo.response.id;
                    List<TeamListInfo.ResponseInfoBean> targetList = teamInfo.response.targetList;
                    tvGoodJob.setText(teamInfo.response.goodJob);
                    tvBadJob.setText(teamInfo.response.badJob);
                    tvImprove.setText(teamInfo.response.improve);
                    // A userName from the intent wins; otherwise nickNameTL replaces the name only
                    // when it is non-empty.
                    if(!TextUtils.isEmpty(userName)){
                        tvName.setText(userName);
                    }else {
                        if (!TextUtils.isEmpty(teamInfo.response.nickNameTL)){
                            tvName.setText(teamInfo.response.nickNameTL);
                        }
                    }

                    // The server's createTime replaces the date that initView showed.
                    tvTime.setText(teamInfo.response.createTime);
                    // The target list is shown in recyclerViewString through
                    // OldNewCheckingCheckAdapter in "string" mode.
                    newCheckingCheckAdapter = new OldNewCheckingCheckAdapter(context, targetList, "string");
                    recyclerViewString.setAdapter(newCheckingCheckAdapter);
                    newCheckingCheckAdapter.notifyDataSetChanged();

                }
            }

        });
    }

    /**
     * 获取数据报表
     */
    public void getKPI(){
        // Same body as getInfo except that the date goes under kpiTime.
        Map<String, Object> myMap = new HashMap<>();
        if (!TextUtils.isEmpty(userId)){
            myMap.put("userId", userId);
        }else {
            myMap.put("userId", MyApplication.spUtil.get("account"));
        }

        // Runs only if userType is still empty. When called from initView after getInfo, it is
        // already set and this block is skipped.
        if (TextUtils.isEmpty(userType)){
            userType = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))){
                if (MyApplication.spUtil.get("identity").equals("TL")){
                    userType="2";
                }else if (MyApplication.spUtil.get("identity").equals("TSR")){
                    userType="1";
                }else if (MyApplication.spUtil.get("identity").equals("UM")||MyApplication.spUtil.get("studyTime").equals("UM")){
                    userType="3";
                }
            }
        }
        myMap.put("userType", userType);
        myMap.put("kpiTime", time);
        Gson gson = new Gson();
        String json = gson.toJson(myMap);

        try {
            myJsonObject = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("json=="+json+"myusierid==="+MyApplication.spUtil.get("account")+"userid=="+userId+"usertype=="+userType+"thisusertype=="+MyApplication.spUtil.get("identity"));
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8004/jt/kpi/queryKpi", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json.toString());
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(json.toString(), TeamInfo.class);
                // Tiles appear only for code "0" and a non-empty stored identity; otherwise
                // recyclerView gets no adapter.
                if (teamInfo.code.equals("0")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))){
                       // Chooses the tile set. A non-TSR viewer looking at a userType other than
                       // "1" gets five team tiles, and every other case gets seven individual
                       // tiles. For example, TL viewing itself ("2") gets five, TL viewing a
                       // userType "1" member gets seven, and TSR always gets seven.
                       if(!MyApplication.spUtil.get("identity").equals("TSR")&&!userType.equals("1")){
                           List<StringListInfo.ResponseInfoBean> stringListinfo = new ArrayList<>();
                           StringListInfo.ResponseInfoBean stringListInfo = new StringListInfo.ResponseInfoBean();
                           stringListInfo.title = "今日\n业绩目标";
                           stringListInfo.name = teamInfo.response.kpi1;
                           StringListInfo.ResponseInfoBean stringListInfo1 = new StringListInfo.ResponseInfoBean();
                           stringListInfo1.title = "实际成交\n业绩 ";
                           stringListInfo1.name = teamInfo.response.kpi2;
                           StringListInfo.ResponseInfoBean stringListInfo2 = new StringListInfo.ResponseInfoBean();
                           stringListInfo2.title = "成交件数";
                           stringListInfo2.name = teamInfo.response.kpi3;
                           StringListInfo.ResponseInfoBean stringListInfo3 = new StringListInfo.ResponseInfoBean();
                           stringListInfo3.title = "成交件均";
                           // kpi12 is shown with one decimal, for example "12.345" becomes "12.3".
                           // Double.valueOf needs a numeric string, and an empty value is passed
                           // through unchanged.
                           DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                           if (!TextUtils.isEmpty(teamInfo.response.kpi12)){
                               stringListInfo3.name = decimalFormat.format(Double.valueOf(teamInfo.response.kpi12));
                           }else {
                               stringListInfo3.name =teamInfo.response.kpi12;
                           }
                           StringListInfo.ResponseInfoBean stringListInfo4 = new StringListInfo.ResponseInfoBean();
                           stringListInfo4.title = "今日\n开单率 ";
                           // kpi4 gets a percent sign, so "35" shows as "35%".
                           stringListInfo4.name = teamInfo.response.kpi4+"%";
                           // The add order fixes the tile order on screen.
                           stringListinfo.add(stringListInfo);
                           stringListinfo.add(stringListInfo1);
                           stringListinfo.add(stringListInfo2);
                           stringListinfo.add(stringListInfo3);
                           stringListinfo.add(stringListInfo4);
                           dailyCheckingStringListAdapter = new DailyCheckingStringListAdapter(context, stringListinfo);
                           recyclerView.setAdapter(dailyCheckingStringListAdapter);
                           dailyCheckingStringListAdapter.notifyDataSetChanged();
                       }else{
                           // The same kpi1 to kpi7 fields carry different figures in this branch;
                           // kpi1 is call minutes here but the sales target in the team branch.
                           List<StringListInfo.ResponseInfoBean> stringListinfo = new ArrayList<>();
                           StringListInfo.ResponseInfoBean stringListInfo = new StringListInfo.ResponseInfoBean();
                           stringListInfo.title = "通时\n(分钟)";
                           stringListInfo.name = teamInfo.response.kpi1;
                           StringListInfo.ResponseInfoBean stringListInfo1 = new StringListInfo.ResponseInfoBean();
                           stringListInfo1.title = "通次\n(次)";
                           stringListInfo1.name = teamInfo.response.kpi2;
                           StringListInfo.ResponseInfoBean stringListInfo2 = new StringListInfo.ResponseInfoBean();
                           stringListInfo2.title = "准客户\n(个)";
                           stringListInfo2.name = teamInfo.response.kpi3;
                           StringListInfo.ResponseInfoBean stringListInfo3 = new StringListInfo.ResponseInfoBean();
                           stringListInfo3.title = "受理\n(件)";
                           stringListInfo3.name = teamInfo.response.kpi4;
                           StringListInfo.ResponseInfoBean stringListInfo4 = new StringListInfo.ResponseInfoBean();
                           stringListInfo4.title = "承保件数\n(件)";
                           stringListInfo4.name = teamInfo.response.kpi5;
                           StringListInfo.ResponseInfoBean stringListInfo5 = new StringListInfo.ResponseInfoBean();
                           stringListInfo5.title = "承保保费\n(元)";
                           stringListInfo5.name = teamInfo.response.kpi6;
                           StringListInfo.ResponseInfoBean stringListInfo6 = new StringListInfo.ResponseInfoBean();
                           stringListInfo6.title = "承保件均\n(元)";
                           stringListInfo6.name = teamInfo.response.kpi7;
                           stringListinfo.add(stringListInfo);
                           stringListinfo.add(stringListInfo1);
                           stringListinfo.add(stringListInfo2);
                           stringListinfo.add(stringListInfo3);
                           stringListinfo.add(stringListInfo4);
                           stringListinfo.add(stringListInfo5);
                           stringListinfo.add(stringListInfo6);
                           // A new adapter replaces the previous one on each successful response.
                           dailyCheckingStringListAdapter = new DailyCheckingStringListAdapter(context, stringListinfo);
                           recyclerView.setAdapter(dailyCheckingStringListAdapter);
                           dailyCheckingStringListAdapter.notifyDataSetChanged();
                       }
                    }
                }
            }

        });
    }
}
