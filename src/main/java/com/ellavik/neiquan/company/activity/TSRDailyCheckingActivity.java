/*
 * Shows one day's review record for a user: on start it reads the date, user and mode from the
 * launching Intent, fills the header, and asks the server for that day's review. getInfo resolves
 * userType first, picks the request and layout branch from it, and for type "2" also calls
 * getWeek, which fetches the group target list into the second list. The two responses fill
 * separate views and may arrive in either order. A menu icon opens a popup offering share, which
 * packs the record into JSON for ShareActivity, and edit, which hands over to
 * TSRNewCheckingActivity unless the mode is "noEdit".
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
import com.ellavik.neiquan.company.adapter.NewCheckingCheckAdapter;
import com.ellavik.neiquan.company.adapter.TLNewTargetListAdapter;
import com.ellavik.neiquan.company.info.StringListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The View.OnClickListener implementation serves both the ButterKnife-bound title icons and the
 * share and edit views inside the popup, which are wired to this same listener when the popup is
 * built.
 */
public class TSRDailyCheckingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the activity itself; the static startIntent helpers cast whatever Context they receive
     * to Activity, so passing this field keeps that cast valid.
     */
    private Context context = this;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewString)
    RecyclerView recyclerViewString;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;
    @BindView(R.id.tv_badjob)
    TextView tvBadJob;
    @BindView(R.id.tv_goodjob)
    TextView tvGoodJob;
    @BindView(R.id.tv_improve)
    TextView tvImprove;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Rebuilt on every tap of the menu icon; the edit and share branches dismiss it, and they can
     * only be reached from its views, so it is set by then.
     */
    private PopupWindow window;
    private TextView tvEdit;
    private TextView tvShare;
    /**
     * Only the value "noEdit" changes anything here, by hiding the edit entry and its divider in
     * the popup.
     */
    private String type;
    private DailyCheckingStringListAdapter dailyCheckingStringListAdapter;
    private TLNewTargetListAdapter tlNewTargetListAdapter;
    private NewCheckingCheckAdapter newCheckingCheckAdapter;
    /**
     * Expected as yyyy-MM-dd; it is parsed for the header and sent unchanged as replayTime to
     * getInfo's request and as targetTime to getWeek's.
     */
    private String time;
    private String userId;
    /**
     * "1" selects the first layout branch, "2" the group branch, and any other value the generic
     * list; when no extra supplies it, getInfo derives it from the stored identity and writes it
     * back here.
     */
    private String userType;
    /**
     * Never read by this screen itself; it is only forwarded to the group target request, the edit
     * screen and the share payload.
     */
    private String number  ;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_tsr_daily_checking);
        ButterKnife.bind(this);
        // Extras that the chosen startIntent overload did not put come back as null, so every
        // later use checks these fields with TextUtils.isEmpty first.
        time =getIntent().getStringExtra("time");
        type =getIntent().getStringExtra("type");
        userId =getIntent().getStringExtra("userId");
        userType =getIntent().getStringExtra("userType");
        userName =getIntent().getStringExtra("userName");
        number =getIntent().getStringExtra("number");
        // Must run after ButterKnife.bind, because initView and the getInfo call it ends with
        // write straight into the bound views.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Cleared first so that a missing or unparsable time leaves an empty header rather than a
        // layout default.
        title.setText("");
        // The pattern has to match the format of the incoming time extra; if parse throws, the
        // exception is only printed and the header stays blank.
        SimpleDateFormat fmat=new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(time)){
            try {
                Date date=fmat.parse(time);
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Both lists get their layout managers here, before any adapter is attached by the network
        // callbacks.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView,0);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewString,1);
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.nav_duoxuan));
        ivTitle.setVisibility(View.VISIBLE);
        tvTime.setText(time);
        // A name from the launching screen means someone else's record is being viewed; without
        // one the stored nickname of the logged-in user is shown until the response can replace
        // it.
        if (!TextUtils.isEmpty(userName)){
            tvName.setText(userName);
        }else {
            tvName.setText(MyApplication.spUtil.get("nickname"));
        }
        // Issued once per creation; nothing in the activity calls it again, so the data is not
        // refreshed on return.
        getInfo();
    }

    @OnClick({R.id.title_back, R.id.title_iv})
    @Override
    public void onClick(View v) {
        // title_back and title_iv arrive through the @OnClick binding, while tv_edit and tv_share
        // arrive only because the popup's views register this listener below.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                // The popup layout is inflated anew on each tap, so tvShare and tvEdit always
                // point at the views of the popup currently shown.
                View view = LayoutInflater.from(context).inflate(R.layout.popup_share_dauly_checking, null);
                tvShare = view.findViewById(R.id.tv_share);
                tvEdit = view.findViewById(R.id.tv_edit);
                View viewSubmit = view.findViewById(R.id.view_submit);
                // Hiding the divider together with the edit entry keeps a stray separator from
                // showing under the share entry alone.
                if (!TextUtils.isEmpty(type)&&type.equals("noEdit")){
                    tvEdit.setVisibility(View.GONE);
                    viewSubmit.setVisibility(View.GONE);
                }
                tvShare.setOnClickListener(this);
                tvEdit.setOnClickListener(this);
                // Passing true as the focusable flag lets the popup take focus, so back presses
                // and outside touches go to it first.
                window = new PopupWindow(view,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // A transparent background is given so the outside-touch setting below has a
                // background to act on and the popup's own layout supplies the visuals.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                // Undoes the dimming applied after showAsDropDown, whatever way the popup is
                // closed, by resetting alpha to 1 and clearing the dim flag.
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // 恢复背景亮度
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
                // Anchored under the menu icon with no offset.
                window.showAsDropDown(ivTitle, 0, 0);

                // Dims the activity window to 30% while the popup is open; FLAG_DIM_BEHIND has to
                // be set with the alpha, and both are reversed in onDismiss.
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
            // Opens the edit screen for the same date and number in "info" mode and finishes this
            // one, so the user does not return to this unedited view.
            case R.id.tv_edit:
                window.dismiss();
                TSRNewCheckingActivity.startIntent(context,time,"info",number);
                finish();
                break;
            // Builds a share payload from what is on screen: the name currently in tvName and the
            // header date re-derived from time with the same pattern as initView.
            case R.id.tv_share:
                window.dismiss();
                DesInfo desInfo=new DesInfo();
                EaseUser info=new EaseUser("1");
                String timeS="";
                SimpleDateFormat fmat=new SimpleDateFormat("yyyy-MM-dd");
                if (!TextUtils.isEmpty(time)){
                    try {
                        Date date=fmat.parse(time);
                        timeS=TimeUtil.getTimeByMMEDDNOyhm(date.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Both titles are the same text: the logged-in user's nickname as sharer, then the
                // shown name and date; if the date failed to parse, timeS stays empty.
                desInfo.setTitle(MyApplication.spUtil.get("nickname")+"分享的\n每日复盘\n姓名："+tvName.getText().toString()+"\n日期："+timeS+"    ");
                info.setTitle(MyApplication.spUtil.get("nickname")+"分享的\n每日复盘\n姓名："+tvName.getText().toString()+"\n日期："+timeS+"    ");
                // The record owner is the viewed user when one was passed in, otherwise the
                // logged-in account, matching the userId getInfo sends.
                String uId="" ;
                if (!TextUtils.isEmpty(userId)){
                    uId=userId;
                }else {
                    uId= MyApplication.spUtil.get("account");
                }
                // DataId is always the sharer's own account, unlike UserId, which is the record
                // owner.
                desInfo.setDataId(MyApplication.spUtil.get("account"));
                desInfo.setDataType(userType);
                desInfo.setUserId(uId);
                desInfo.setName(tvName.getText().toString());
                desInfo.setTime(time);
                desInfo.setNumber(number);
                desInfo.setUserType(userType);
                desInfo.setAccountType("102");
                info.setDetails(desInfo);
                info.setDateStr(time);
                info.setNumber(number);
                info.setUserId(uId);
                info.setUserType(userType);

                // The DesInfo is nested inside the EaseUser, so one Gson call serialises both into
                // the JSON string ShareActivity receives.
                String json = new Gson().toJson(info, EaseUser.class);
                ShareActivity.startIntent(context, json);
                break;
        }
    }

    /**
     * All four overloads open this screen with request code 1 and cast context to Activity, so a
     * non-Activity context throws ClassCastException; this one adds the number used by the group
     * request.
     */
    public static void startIntent(Context context, String time, String type,String number) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Shortest form: only time and type, so userId, userType, userName and number are null and the
     * screen shows the logged-in user's own record.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Used to view another user's record; number is left null, so for type "2" the group request
     * is sent with no number entry.
     */
    public static void startIntent(Context context, String time, String type,String userId,String userType,String userName) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        intent.putExtra("userName", userName);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Carries every extra the screen reads.
     */
    public static void startIntent(Context context, String time, String type,String userId,String userType,String userName,String number) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        intent.putExtra("userName", userName);
        intent.putExtra("number", number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Builds and posts the day's review request, then fills the header texts and the tiles list
     * from the reply; for type "2" it first starts getWeek, whose request is therefore sent before
     * this one.
     */
    public void getInfo() {
        String url="";
        Map<String, Object> map = new HashMap<>();
        // Falls back to the logged-in account, the same rule the share payload and getWeek use.
        if (!TextUtils.isEmpty(userId)){
            map.put("userId", userId);
        }else {
            map.put("userId", MyApplication.spUtil.get("account"));

        }
        // Resolves a missing type from the stored identity: "TL" gives "2", "TSR" gives "1", "UM"
        // as identity or as studyTime gives "3", and any other identity keeps the default "1"; the
        // result is stored in the field so the callback and getWeek see it.
        if (TextUtils.isEmpty(userType)) {
            userType = "1";
            if (!TextUtils.isEmpty((CharSequence) MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")){
                    userType ="2";
                }else
                if (MyApplication.spUtil.get("identity").equals("TSR")){
                    userType ="1";

                }else if (MyApplication.spUtil.get("identity").equals("UM")||MyApplication.spUtil.get("studyTime").equals("UM")){
                    userType ="3";
                }
            }
        }
        // The map is turned into a JSONObject through Gson so the request body keys match the map
        // keys exactly.
        map.put("userType", userType);
        map.put("replayTime", time);
        // Type "1" and "2" each have their own endpoint; every other value goes to the generic
        // one.
        if (userType.equals("1")) {//TSR
            url ="http://203.0.113.10:8004/jt/replay/queryReplayTSR";
        } else  if (userType.equals("2")) {//TL
            url ="http://203.0.113.10:8004/jt/replay/queryReplayTL";
            // Called before myJsonObject is assigned below; getWeek assigns and sends its own body
            // first, and this method then assigns its own body for the second request.
            getWeek(time);
        }else {
            url ="http://203.0.113.10:8004/jt/replay/queryReplay";
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);

        LogUtil.i("json=="+json);

        // myJsonObject is an inherited field; a JSONException here is only printed.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the success listener is given, so the screen stays as set up in initView if the
        // request fails or code is not "0".
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功"+response);
                Gson gson = new Gson();
                // Parsed with the same TeamInfo model for every type; which response fields are
                // read depends on the branch below.
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);

                // Any code other than "0" leaves all views untouched.
                if (teamInfo.code.equals("0")) {
                    String title = teamInfo.response.id;
                    List<TeamListInfo.ResponseInfoBean> targetList = teamInfo.response.targetList;

                    tvGoodJob.setText(teamInfo.response.goodJob);
                    tvBadJob.setText(teamInfo.response.badJob);
                    tvImprove.setText(teamInfo.response.improve);

                    List<StringListInfo.ResponseInfoBean> stringList =new ArrayList<>();
                    // Type "1" gets a five-tile grid and a summary text with the finished and
                    // unfinished counts and names.
                    if (userType.equals("1")){//TSR
                        tvTopTitle.setText("产介后主动促成客户"+"("+teamInfo.response.total+"人)");
                        tvTopContent.setVisibility(View.VISIBLE);

                        // Default to empty strings so a missing name list prints as a blank line
                        // instead of the text null.
                        String consistent ="";
                        String inconformity ="";
                         if (!TextUtils.isEmpty(teamInfo.response.targetFinishName)) {
                            consistent =teamInfo.response.targetFinishName;
                        }
                        if (!TextUtils.isEmpty(teamInfo.response.targetUnfinishName)) {
                            inconformity =teamInfo.response.targetUnfinishName;
                        }
                        // The summary is four lines: finished count, finished names, unfinished
                        // count, unfinished names.
                        tvTopContent.setText("当通已促5次（"+teamInfo.response.targetFinishNum+"人)\n"+consistent+"\n"+
                                "当通未促5次（"+teamInfo.response.targetUnfinishNum+"人)\n"+inconformity);
                        StringListInfo.ResponseInfoBean responseInfoBean=new StringListInfo.ResponseInfoBean();
                        responseInfoBean.title="外拨量";
                        responseInfoBean.name=teamInfo.response.kpi2;
                        StringListInfo.ResponseInfoBean responseInfoBean1=new StringListInfo.ResponseInfoBean();
                        responseInfoBean1.title="接通率";
                        responseInfoBean1.name=teamInfo.response.connectRate;
                        StringListInfo.ResponseInfoBean responseInfoBean2=new StringListInfo.ResponseInfoBean();
                        responseInfoBean2.title="均通";
                        responseInfoBean2.name=teamInfo.response.kpi8;
                        StringListInfo.ResponseInfoBean responseInfoBean3=new StringListInfo.ResponseInfoBean();
                        responseInfoBean3.title="成交件数";
                        responseInfoBean3.name=teamInfo.response.kpi5;
                        StringListInfo.ResponseInfoBean responseInfoBean4=new StringListInfo.ResponseInfoBean();
                        responseInfoBean4.title="成交件均";
                        // A value supplied by the server wins; otherwise the average is computed
                        // locally from kpi6 and kpi5.
                        if (!TextUtils.isEmpty(teamInfo.response.kpi7)){
                            responseInfoBean4.name=teamInfo.response.kpi7;
                        }else {
                            if (!TextUtils.isEmpty(teamInfo.response.kpi6)&&!TextUtils.isEmpty(teamInfo.response.kpi5)&&
                                    !teamInfo.response.kpi6.equals("0") && !teamInfo.response.kpi5.equals("0")){
                                // Integer division truncates: kpi6 "1000" and kpi5 "3" give "333";
                                // the checks above keep an empty or "0" value out of the division,
                                // showing "0" instead.
                                responseInfoBean4.name= Integer.valueOf(teamInfo.response.kpi6)/ Integer.valueOf(teamInfo.response.kpi5)+"";
                            }else {
                                responseInfoBean4.name="0";
                            }
                        }
                        stringList.add(responseInfoBean);
                        stringList.add(responseInfoBean1);
                        stringList.add(responseInfoBean2);
                        stringList.add(responseInfoBean3);
                        stringList.add(responseInfoBean4);
                    }else if (userType.equals("2")){
                        tvTopTitle.setText("小组内主动促成客户个数达标情况\n(标准：每天5个)");
                        StringListInfo.ResponseInfoBean responseInfoBean=new StringListInfo.ResponseInfoBean();
                        responseInfoBean.title="业绩目标";
                        responseInfoBean.name=teamInfo.response.kpi1;
                        StringListInfo.ResponseInfoBean responseInfoBean1=new StringListInfo.ResponseInfoBean();
                        responseInfoBean1.title="实际业绩";
                        responseInfoBean1.name=teamInfo.response.kpi2;
                        StringListInfo.ResponseInfoBean responseInfoBean2=new StringListInfo.ResponseInfoBean();
                        responseInfoBean2.title="业绩\n达成率";
                        responseInfoBean2.name=teamInfo.response.achieveRate;
                        StringListInfo.ResponseInfoBean responseInfoBean3=new StringListInfo.ResponseInfoBean();
                        responseInfoBean3.title="成交件数";
                        responseInfoBean3.name=teamInfo.response.kpi3;
                        StringListInfo.ResponseInfoBean responseInfoBean4=new StringListInfo.ResponseInfoBean();
                        responseInfoBean4.title="成交件均";
                        // Same fallback as the first branch but with kpi2 divided by kpi3: "900"
                        // and "4" give "224", and an empty or "0" operand gives "0".
                        if (!TextUtils.isEmpty(teamInfo.response.kpi12)){
                            responseInfoBean4.name=teamInfo.response.kpi12;
                        }else {
                            if (!TextUtils.isEmpty(teamInfo.response.kpi2)&&!TextUtils.isEmpty(teamInfo.response.kpi3)&&
                                    !teamInfo.response.kpi2.equals("0") && !teamInfo.response.kpi3.equals("0")){
                                responseInfoBean4.name= Integer.valueOf(teamInfo.response.kpi2)/ Integer.valueOf(teamInfo.response.kpi3)+"";
                            }else {
                                responseInfoBean4.name="0";
                            }
                        }
                        StringListInfo.ResponseInfoBean responseInfoBean5=new StringListInfo.ResponseInfoBean();
                        responseInfoBean5.title="外拨量\n未达标";
                        responseInfoBean5.name=teamInfo.response.kpi4;
                        StringListInfo.ResponseInfoBean responseInfoBean6=new StringListInfo.ResponseInfoBean();
                        responseInfoBean6.title="接通率\n未达标";
                        responseInfoBean6.name=teamInfo.response.kpi5;
                        stringList.add(responseInfoBean);
                        stringList.add(responseInfoBean1);
                        stringList.add(responseInfoBean2);
                        stringList.add(responseInfoBean3);
                        stringList.add(responseInfoBean4);
                        stringList.add(responseInfoBean5);
                        stringList.add(responseInfoBean6);
                    }else {
                        // Any other type shows targetList in the second list; stringList stays
                        // empty, so the tiles list below is attached with no items.
                        newCheckingCheckAdapter=new NewCheckingCheckAdapter(context,targetList,"string");
                        recyclerViewString.setAdapter(newCheckingCheckAdapter);
                        newCheckingCheckAdapter.notifyDataSetChanged();
                    }
                    // Replaces the time text set in initView with the server's createTime.
                    tvTime.setText(teamInfo.response.createTime);
                    // The name passed in by the caller has priority; otherwise nickName, then
                    // nickNameTL, and if both are empty the name set in initView stays.
                    if (!TextUtils.isEmpty(userName)){
                        tvName.setText(userName);
                    }else {
                        if (!TextUtils.isEmpty(teamInfo.response.nickName)){
                            tvName.setText(teamInfo.response.nickName);
                        }else  if (!TextUtils.isEmpty(teamInfo.response.nickNameTL)){
                            tvName.setText(teamInfo.response.nickNameTL);
                        }
                    }
                    // Attached for every type, so the tiles list always reflects this reply even
                    // when it is empty.
                    dailyCheckingStringListAdapter = new DailyCheckingStringListAdapter(context,stringList);
                    recyclerView.setAdapter(dailyCheckingStringListAdapter);
                    dailyCheckingStringListAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Replaced with a new list on each group reply, so the adapter never shows rows left over from
     * an earlier request.
     */
    private List<TeamInfo.UserTarget> tlist=new ArrayList<>();
    /**
     * Posts the target-list request for targetTime; only a type "2" reply is parsed, into
     * header-plus-rows entries for the second list.
     */
    public void getWeek(String targetTime) {
        String url="";
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("targetTime", targetTime);
        // When called from getInfo the type is already resolved, so the first branch runs; the
        // else branch repeats getInfo's identity rules for any other caller.
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            userType = "1";
            if (!TextUtils.isEmpty((CharSequence) MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userType = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";

                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                }
            }
            map.put("userType", userType);
        }
        // Only the group request carries number; the top title is set here as well, so it appears
        // before either reply arrives.
        if (userType.equals("2")) {
            map.put("number",number);
            url ="http://203.0.113.10:8004/jt/jtTarget/queryTlTargetInfo" ;
            tvTopTitle.setText("小组内主动促成客户个数达标情况\n(标准：每天5个)");
        } else {//TSR
            url ="http://203.0.113.10:8004/jt/jtTarget/queryUserTarget";
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like getInfo, only success is handled; a failed request leaves recyclerViewString
        // without an adapter for this type.
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Replies for types other than "2" are logged and otherwise ignored.
                if (userType.equals("2")) {
                    Gson gson = new Gson();
                    TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                    tlist = new ArrayList<>();
                    if (teamInfo.code.equals("0")) {
                        // The first row of each group carries the section header with the group
                        // size, and every row gets the same content text; with three finished
                        // users the header reads 3 and all three rows follow it.
                        if (teamInfo.response.yesTotalList != null && teamInfo.response.yesTotalList.size() > 0) {
                            teamInfo.response.yesTotalList.get(0).title = "个数已达标（" + teamInfo.response.yesTotalList.size() + "人)";
                            for (int i = 0; i < teamInfo.response.yesTotalList.size(); i++) {
                                teamInfo.response.yesTotalList.get(i).content = "促成";
                            }
                            tlist.addAll(teamInfo.response.yesTotalList);
                        } else {
                            // An empty or missing group still gets one header-only row with a zero
                            // count, so both sections always appear.
                            TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
                            userTarget.title = "个数已达标（0 人)";
                            tlist.add(userTarget);
                        }
                        // The unfinished group is appended after the finished one, keeping the
                        // finished section first in the list.
                        if (teamInfo.response.noTotalList != null && teamInfo.response.noTotalList.size() > 0) {
                            teamInfo.response.noTotalList.get(0).title = "个数未达标（" + teamInfo.response.noTotalList.size() + "人)";
                            for (int i = 0; i < teamInfo.response.noTotalList.size(); i++) {
                                teamInfo.response.noTotalList.get(i).content = "促成";
                            }
                            tlist.addAll(teamInfo.response.noTotalList);
                        } else {
                            TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
                            userTarget.title = "个数未达标（0 人)";
                            tlist.add(userTarget);
                        }
                        // A new adapter is built over tlist each reply instead of refreshing the
                        // previous one.
                        tlNewTargetListAdapter=new TLNewTargetListAdapter(context,tlist);
                        recyclerViewString.setAdapter(tlNewTargetListAdapter);
                        tlNewTargetListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
