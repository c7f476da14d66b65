/*
 * Shows and edits a list of customer targets for one date, in modes taken from the type extra: new
 * starts with three blank editable rows, while info and noEdit load rows from the server, and info
 * can switch to editing through the complete button. Loading goes through getWeek, which for
 * userType 2 shows a team view on TLNewTargetListAdapter instead of the editable
 * TSRNewTargetListAdapter. Rows live in newList, and seeting rebinds a fresh adapter after every
 * change. Rows the adapter removes queue their server ids in stringList. Submitting first deletes
 * each queued id, then saves the remaining rows through putInfo, which broadcasts a refresh,
 * returns result 1 and closes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TLNewTargetListAdapter;
import com.ellavik.neiquan.company.adapter.TSRNewTargetListAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TSRTheNewTargetActivity extends BaseActivity implements TSRNewTargetListAdapter.OnItemViewClickListener{
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String type;//new为新建型  info详情型  noEdit只读型
    private Context context = TSRTheNewTargetActivity.this;
    private TSRNewTargetListAdapter newTargetListAdapter;
    private String time;//日期
    /**
     * Rows shown by the editable adapter. getWeek replaces the whole list with the server list, so
     * adapters are rebuilt through seeting instead of only being notified.
     */
    private List<TeamListInfo.ResponseInfoBean> newList = new ArrayList<>();
    /**
     * Only rows that already have a non-empty id are queued, so unsaved rows are dropped locally
     * with no server call. Each entry is removed when its delete succeeds.
     */
    private List<String> stringList = new ArrayList<>();//删除ID集合
    private String number;//查询TL目标时随请求提交的number
    /**
     * Team rows for userType 2, rebuilt on every load: members who met the target first, then
     * those who did not.
     */
    private List<TeamInfo.UserTarget> tlist = new ArrayList<>();
    private TLNewTargetListAdapter tlNewTargetListAdapter;

    /**
     * When no extra is passed, getWeek fills this from the stored identity. That value is then
     * reused by the reply callback and by putInfo.
     */
    private String userType;
    /**
     * Read only by getWeek. When it is empty the stored account is queried instead, while putInfo
     * and deleteInfo always send the stored account.
     */
    private String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_the_new_target_tsr);
        ButterKnife.bind(this);
        // All extras are read before initView, which depends on type and time. An extra that was
        // not passed stays null.
        time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");
        userId=getIntent().getStringExtra("userId");
        userType=getIntent().getStringExtra("userType");
        number=getIntent().getStringExtra("number");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("客户列表");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Starts the header count at zero; onViewClick with type 1 recomputes it after a load or
        // an edit.
        tvTitle.setText(time+" (已促成0人)");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // info hides add and submit and offers the edit button, noEdit hides add and submit with
        // no edit button, and new builds rows locally. Any other value leaves the list empty and
        // loads nothing.
        if (type.equals("info")) {
            title.setText("客户列表");
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setText("修改");
            tvAdd.setVisibility(View.GONE);
            btnSubment.setVisibility(View.GONE);
            getWeek(time);
        } else if (type.equals("noEdit")) {
            title.setText("客户列表");
            tvAdd.setVisibility(View.GONE);
            btnSubment.setVisibility(View.GONE);
            getWeek(time);
        } else if (type.equals("new")) {
            title.setText("新建客户");
            tvAdd.setVisibility(View.VISIBLE);
            btnSubment.setVisibility(View.VISIBLE);


            // Three blank rows preset to the screen's date. In this screen isSelect is 0 while
            // rows are being edited and 1 after a load for display, so new rows start at 0 with
            // isFinish 0.
            TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
            responseInfoBean.targetTime = time;
            newList.add(responseInfoBean);
            TeamListInfo.ResponseInfoBean responseInfoBean2 = new TeamListInfo.ResponseInfoBean();
            responseInfoBean2.targetTime = time;
            newList.add(responseInfoBean2);
            TeamListInfo.ResponseInfoBean responseInfoBean3 = new TeamListInfo.ResponseInfoBean();
            responseInfoBean3.targetTime = time;
            newList.add(responseInfoBean3);
            for (int i = 0; i < newList.size(); i++) {
                newList.get(i).isSelect = "0";
                newList.get(i).isFinish = "0";
            }
            seeting();

        }
    }


    /**
     * Every overload starts the screen for a result with request code 1, so context must be an
     * Activity or the cast throws ClassCastException.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent intent = new Intent(context, TSRTheNewTargetActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Adds number, which getWeek sends only with team queries (userType 2).
     */
    public static void startIntent(Context context, String time, String type,String number) {
        Intent intent = new Intent(context, TSRTheNewTargetActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("number",number);
        ((Activity) context).startActivityForResult(intent, 1);
    }
    /**
     * Passes another user's id and type, so getWeek queries that user instead of the stored
     * account.
     */
    public static void startIntent(Context context, String time, String type,String userId,String userType) {
        Intent intent = new Intent(context, TSRTheNewTargetActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId",userId);
        intent.putExtra("userType",userType);
        ((Activity) context).startActivityForResult(intent, 1);
    }
    /**
     * Carries both the target user and the team number for a team query about that user.
     */
    public static void startIntent(Context context, String time, String type,String userId,String userType,String number) {
        Intent intent = new Intent(context, TSRTheNewTargetActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId",userId);
        intent.putExtra("userType",userType);
        intent.putExtra("number",number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Builds the query from userId and userType, falling back to the stored account and identity.
     * It picks the team or the user endpoint from the resolved userType and rebinds the list when
     * the reply has code 0.
     */
    public void getWeek(final String time) {
        final Map map = new HashMap<>();
        if(!TextUtils.isEmpty(userId)){
            map.put("userId", userId);
        }else{
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("targetTime", time);
        if(!TextUtils.isEmpty(userType)){
            map.put("userType", userType);
        }else{
            // Identity mapping: TL gives 2, TSR gives 1, and UM (or a studyTime of UM) gives 3.
            // Any other or empty identity keeps 1. For example, identity TL selects the team
            // endpoint below, and the result is stored in the field for later calls.
            userType="1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userType = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")||MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                }
            }
            map.put("userType", userType);
        }
        String url="";
        if (userType.equals("2")) {
            url = "http://203.0.113.10:8004/jt/jtTarget/queryTlTargetInfo";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // For team queries the title becomes the date reformatted by TimeUtil. A date that
            // cannot be parsed is only logged, and the title stays unchanged.
            if (!TextUtils.isEmpty(time)) {
                try {
                    title.setText(TimeUtil.getTimeByMMEDDNOyhm(simpleDateFormat.parse(time).getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            map.put("number", number);
            tvTitle.setText("小组内主动促成客户个数达标情况\n(标准：每天5个)");
            tvComplete.setVisibility(View.GONE);
        } else {
            url = "http://203.0.113.10:8004/jt/jtTarget/queryUserTarget";
        }
        // The map is serialized with Gson and reparsed into a JSONObject because VolleyUtil takes
        // a JSONObject. If parsing fails, the error is only logged and myJsonObject keeps its
        // previous value.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context
                , url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);

                        // Reads the userType field at reply time, which may have been set above
                        // when no extra was given.
                        if (userType.equals("2")) {
                            TeamInfo myResult = new Gson().fromJson(response.toString(), TeamInfo.class);
                            // tlist is replaced instead of cleared, so the adapter built below
                            // gets its own list.
                            tlist=new ArrayList<>();
                            if (myResult.code.equals("0")) {
                                if (myResult.response.yesTotalList != null && myResult.response.yesTotalList.size() > 0) {
                                    // Only the first row of each group carries the group heading
                                    // with the group's size. For example, four members who met the
                                    // target give the first row a heading showing 4. Every row's
                                    // content gets the same label.
                                    myResult.response.yesTotalList.get(0).title = "个数已达标（" + myResult.response.yesTotalList.size() + "人)";
                                    for (int k = 0; k < myResult.response.yesTotalList.size(); k++) {
                                        myResult.response.yesTotalList.get(k).content = "促成";
                                    }
                                    tlist.addAll(myResult.response.yesTotalList);
                                }
                                if (myResult.response.noTotalList != null && myResult.response.noTotalList.size() > 0) {
                                    myResult.response.noTotalList.get(0).title = "个数未达标（" + myResult.response.noTotalList.size() + "人)";
                                    for (int k = 0; k < myResult.response.noTotalList.size(); k++) {
                                        myResult.response.noTotalList.get(k).content = "促成";
                                    }
                                    tlist.addAll(myResult.response.noTotalList);
                                }
                                // A new team adapter in info mode replaces whatever adapter the
                                // RecyclerView had.
                                tlNewTargetListAdapter = new TLNewTargetListAdapter(context, tlist,"info");
                                recyclerView.setAdapter(tlNewTargetListAdapter);
                                tlNewTargetListAdapter.notifyDataSetChanged();

                            }
                        } else {
                            TeamListInfo myResult = new Gson().fromJson(response.toString(), TeamListInfo.class);
                            if (myResult.code.equals("0")) {
                                // The server list replaces newList, so any local rows are
                                // discarded. Every loaded row is marked isSelect 1 before
                                // rebinding.
                                newList = myResult.response;
                                for (int i = 0; i < newList.size(); i++) {
                                    newList.get(i).isSelect = "1";
                                }
                                seeting();
                                // Type 1 refreshes the header's completed count from the loaded
                                // isFinish flags; the position argument is not used on that path.
                                onViewClick(0, 1);
                            }
                        }
                    }
                });
    }

    /**
     * Creates a new adapter over newList and registers this activity again as its row listener.
     * Every structural change to newList goes through here, so the listener must be set each time.
     */
    private void seeting() {
        newTargetListAdapter = new TSRNewTargetListAdapter(context, newList);
        recyclerView.setAdapter(newTargetListAdapter);
        newTargetListAdapter.notifyDataSetChanged();
        newTargetListAdapter.setOnItemViewClickListener(this);
    }

    @OnClick({R.id.title_complete, R.id.title_back, R.id.btn_subment, R.id.tv_add,})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches info mode into editing: shows add and submit, marks every row isSelect 0,
            // and hides the edit button.
            case R.id.title_complete:
                 tvAdd.setVisibility(View.VISIBLE);
                btnSubment.setVisibility(View.VISIBLE);

                if (newList != null && newTargetListAdapter!=null) {
                    for (int i = 0; i < newList.size(); i++) {
                        newList.get(i).isSelect = "0";
                    }
                    newTargetListAdapter.notifyDataSetChanged();
                }
                tvComplete.setVisibility(View.GONE);

                break;
            case R.id.title_back:
                finish();
                break;

            case R.id.tv_add:
                // A new row uses the screen's date, starts with isSelect and isFinish at 0, and
                // the whole adapter is then rebuilt.
                TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
                responseInfoBean.isSelect = "0";
                responseInfoBean.isFinish = "0";
                responseInfoBean.targetTime = time;
                newList.add(responseInfoBean);
                seeting();
                break;
            case R.id.btn_subment:
                //如果点击提交时 有删除的客户操作时 则执行删除
                if (stringList != null && stringList.size() > 0) {
                    // All delete requests are sent together. The save runs from the callback of
                    // whichever successful delete leaves stringList empty.
                    for (int i = 0; i < stringList.size(); i++) {
                        deleteInfo(stringList.get(i),i);
                    }
                } else {
                    //没有点击任何删除情况下
                    int i2 = 0;
                    // Counts rows that have a name. Rows with only a number, or with nothing, are
                    // not counted. For example, rows [name, blank, number only] give i2 = 1, which
                    // is enough to submit.
                    for (int i = 0; i < newList.size(); i++) {
                        if (TextUtils.isEmpty(newList.get(i).targetName) && TextUtils.isEmpty(newList.get(i).targetNum)) {
                        } else {

                            if (!TextUtils.isEmpty(newList.get(i).targetName)) {
                                i2 = i2 + 1;
                            }

                        }
                    }
                    // Rows without a userType get one from the stored identity, with the same
                    // mapping as getWeek and a default of 1. Then every row, blank ones included,
                    // is sent.
                    if (newList != null && newList.size() > 0 && i2>0) {
                        for (int i = 0; i < newList.size(); i++) {
                            if(TextUtils.isEmpty(newList.get(i).userType)){
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                                        newList.get(i).userType = "2";
                                    } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                                        newList.get(i).userType = "1";
                                    } else if (MyApplication.spUtil.get("identity").equals("UM")||MyApplication.spUtil.get("studyTime").equals("UM")) {
                                        newList.get(i).userType = "3";
                                    }else{
                                        newList.get(i).userType = "1";
                                    }
                                }else{
                                    newList.get(i).userType = "1";
                                }
                            }
                        }
                        putInfo();
                    }else{
                        ToastUtil.showCompletedToast(context, "请填写内容");
                    }
                }
                break;
        }
    }


    /**
     * Sends every row in newList for the date as one update under the stored account. userType
     * comes from the field when set, from the extra or from getWeek. Otherwise it is derived from
     * identity for this request only and is not stored.
     */
    public void putInfo() {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("targetTime", time);
        map.put("targetList", newList);
        if(!TextUtils.isEmpty(userType)){
            map.put("userType", userType);
        }else{
            String currentUserType="1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    currentUserType = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    currentUserType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")||MyApplication.spUtil.get("studyTime").equals("UM")) {
                    currentUserType = "3";
                }
            }
            map.put("userType", currentUserType);
        }

        String json = new Gson().toJson(map);
        try {
            // Same Gson-to-JSONObject round trip as in getWeek; a parse failure only logs.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context
                , "http://203.0.113.10:8004/jt/jtTarget/updateUserTargetsTsr", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamListInfo myResult = new Gson().fromJson(response.toString(), TeamListInfo.class);
                        // On code 0 it broadcasts refush_performancetracking so listeners reload,
                        // shows a toast, sets result 1 for the caller that started this screen for
                        // a result, and finishes. Any other code leaves the screen open with no
                        // message.
                        if (myResult.code.equals("0")) {
                            Intent intent = new Intent();
                            intent.setAction("refush_performancetracking");
                            sendBroadcast(intent);
                            ToastUtil.showCompletedToast(context, "提交成功");
                            setResult(1);
                            finish();
                        }
                    }
                });
    }


    /**
     * Deletes one saved target by id. After a code 0 reply the id is removed from stringList, and
     * when that empties the list the remaining rows are checked and saved much like the submit
     * button. A failed reply leaves the id queued and nothing is saved.
     */
    public void deleteInfo(final String id,final int position) {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("targetId", id);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context
                , "http://203.0.113.10:8004/jt/jtTarget/deleteUserTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamListInfo myResult = new Gson().fromJson(response.toString(), TeamListInfo.class);
                        if (myResult.code.equals("0")) {
                            stringList.remove(id);
                            // Only the reply that empties the queue goes on, so with three queued
                            // ids the save happens once, after the third success.
                            if (stringList != null && stringList.isEmpty()) {
                                    int i2 = 0;
                                    for (int i = 0; i < newList.size(); i++) {
                                        // Unlike the submit path, a row with only a number counts
                                        // here as well. A row counts when either its name or its
                                        // number is set.
                                        if (TextUtils.isEmpty(newList.get(i).targetName) && TextUtils.isEmpty(newList.get(i).targetNum)) {
                                            id.equals(newList.get(i).id);
                                        } else {
                                            i2 = i2 + 1;
                                        }
                                    }

                                    // With at least one filled row, userTypes are filled in and
                                    // putInfo saves the list. With none, the screen still sends
                                    // the refresh broadcast, sets result 1 and closes as if it had
                                    // submitted.
                                    if (newList != null && newList.size() > 0&& i2>0) {
                                        for (int i = 0; i < newList.size(); i++) {

                                            if(TextUtils.isEmpty(newList.get(i).userType)){
                                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                                                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                                                        newList.get(i).userType = "2";
                                                    } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                                                        newList.get(i).userType = "1";
                                                    } else if (MyApplication.spUtil.get("identity").equals("UM")||MyApplication.spUtil.get("studyTime").equals("UM")) {
                                                        newList.get(i).userType = "3";
                                                    }else{
                                                        newList.get(i).userType = "1";
                                                    }
                                                }else{
                                                    newList.get(i).userType = "1";
                                                }
                                            }
                                        }
                                        putInfo();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setAction("refush_performancetracking");
                                        sendBroadcast(intent);
                                        ToastUtil.showCompletedToast(context, "提交成功");
                                        setResult(1);
                                        finish();
                                    }

                            }

                        }
                    }
                });
    }

    /**
     * Adapter callback. Type 1 recounts rows whose isFinish is 1 into the header; for example, two
     * finished rows show 2. Any other type removes the row at position, queuing its id only when
     * the row was saved on the server, then rebuilds the adapter.
     */
    @Override
    public void onViewClick(int position, int type) {
        if (type == 1) {
            int kk=0;
            for (int i = 0; i < newList.size(); i++) {
                if(!TextUtils.isEmpty(newList.get(i).isFinish)){
                    if (newList.get(i).isFinish.equals("1")) {
                        kk++;
                    }
                }

            }
            tvTitle.setText(time + " (已促成"+kk +"人)");

        } else {
            // Rows that were never saved have no id, so they are removed locally without any
            // delete request.
            if(!TextUtils.isEmpty(newList.get(position).id)){
                stringList.add(newList.get(position).id);
            }
                newList.remove(position);
                seeting();

        }
    }


}
