/*
 * Lets a user view, edit or create one date's list of targets and saves the list through JSON POST
 * requests. The launch extra type picks the mode: "info" and "noEdit" load saved rows with
 * getWeek, "new" starts with three blank rows, and the modify button turns an "info" screen into
 * edit mode. Rows live in newList, and after each change seeting hands them to a fresh adapter,
 * whose onViewClick callback removes rows. Removed rows that have a server id wait in stringList.
 * On submit they are deleted first, then the list is validated and saved by putInfo, which
 * broadcasts, sets result 1 and finishes.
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
import com.ellavik.neiquan.company.adapter.NewTargetListAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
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
 * 新建目标
 */
public class TheNewTargetActivity extends BaseActivity implements NewTargetListAdapter.OnItemViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Date text from the launch intent: it is parsed as yyyy-MM-dd for the title, sent as
     * targetTime, and stamped on each new row.
     */
    private String time;
    private Context context = this;
    private NewTargetListAdapter newTargetListAdapter;
    /**
     * Rows behind the adapter; getWeek swaps in the server's list object, so seeting must run
     * afterwards for the adapter to see it.
     */
    private List<TeamListInfo.ResponseInfoBean> newList = new ArrayList<>();
    /**
     * Mode from the launch intent; initView handles "info", "noEdit" and "new", and loads no rows
     * for any other value.
     */
    private String type;
    /**
     * Server ids of rows removed on screen but not yet deleted; deleteInfo removes each id once
     * the server confirms it.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Set only by the five-argument startIntent; when they are empty, getWeek falls back to the
     * stored account and identity.
     */
    private String userId, userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_the_new_target);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        type = intent.getStringExtra("type");
        userId = intent.getStringExtra("userId");
        userType = intent.getStringExtra("userType");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("新建目标");
        // The title keeps the fixed text unless time parses; a parse failure only prints the stack
        // trace.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(time)) {
            Date date = null;
            try {
                date = sdf.parse(time);
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // "info" shows modify and hides add and submit until modify is tapped; "noEdit" hides add
        // and submit and never shows modify here.
        if (type.equals("info")) {//查看目标
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setText("修改");
            tvAdd.setVisibility(View.GONE);
            btnSubment.setVisibility(View.GONE);
            getWeek(time);
        } else if (type.equals("noEdit")) {//不编辑
            tvAdd.setVisibility(View.GONE);
            btnSubment.setVisibility(View.GONE);
            getWeek(time);

        } else if (type.equals("new")) {//新建目标
            tvAdd.setVisibility(View.VISIBLE);
            btnSubment.setVisibility(View.VISIBLE);
            // Three blank rows serve as a starting form; each carries the date, because putInfo
            // sends it per row.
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
            }
            seeting();
        }
    }

    @OnClick({R.id.title_back, R.id.btn_subment, R.id.tv_add,R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches to edit mode: when an adapter exists, every row gets isSelect "0" (the
            // value new rows get) and the adapter redraws in place.
            case R.id.title_complete://修改
                tvAdd.setVisibility(View.VISIBLE);
                btnSubment.setVisibility(View.VISIBLE);
                if (newList != null&&newTargetListAdapter!=null){
                    for (int i=0;i<newList.size();i++){
                        newList.get(i).isSelect="0";
                    }
                    newTargetListAdapter.notifyDataSetChanged();
                }
                tvComplete.setVisibility(View.GONE);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:
                // Pending deletions take priority over saving. The save branch below is skipped,
                // and validation and saving happen in the last pending delete's success callback.
                if (stringList != null && stringList.size() > 0) {
                    // Every pending delete is posted at once, one request each; responses can
                    // arrive in any order, and only the one that empties stringList goes on to
                    // save.
                    for (int i = 0; i < stringList.size(); i++) {
                        deleteInfo(stringList.get(i), i);
                    }
                } else {
                    boolean isTrue = false;
                    boolean isTrueInfo = true;
                    // Each row is blank, complete or half-filled. For rows (A,10), (blank,blank),
                    // (B,blank), the first sets isTrue, the second is skipped and the third clears
                    // isTrueInfo, so the toast shows and nothing is sent. Saving needs at least
                    // one complete row and no half-filled row.
                    for (int i = 0; i < newList.size(); i++) {
                        if (TextUtils.isEmpty(newList.get(i).targetName) && TextUtils.isEmpty(newList.get(i).targetNum)) {//为空不记录
                        } else if (!TextUtils.isEmpty(newList.get(i).targetName) && !TextUtils.isEmpty(newList.get(i).targetNum)) {//记录
                            isTrue = true;
                        } else {//提示填写全部
                            isTrueInfo = false;
                        }
                    }
                    if (newList == null || newList.size() <= 0 || !isTrue || !isTrueInfo) {
                        ToastUtil.showCompletedToast(context, "请填写内容");
                        return;

                    }
                    // Rows with no userType get one from the stored identity: TL gives "2", TSR
                    // "1", UM (or a stored studyTime of UM) "3", and anything else or no identity
                    // gives "1". Rows that already have a value keep it.
                    for (int i = 0; i < newList.size(); i++) {
                        if (TextUtils.isEmpty(newList.get(i).userType)) {
                            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                                if (MyApplication.spUtil.get("identity").equals("TL")) {
                                    newList.get(i).userType = "2";
                                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                                    newList.get(i).userType = "1";
                                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                                    newList.get(i).userType = "3";
                                } else {
                                    newList.get(i).userType = "1";
                                }
                            } else {
                                newList.get(i).userType = "1";
                            }
                        }
                    }
                    putInfo();
                }
                break;
            case R.id.tv_add:
                // A new row takes isSelect "0" and the date; seeting rebuilds the adapter so the
                // row appears.
                TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
                responseInfoBean.isSelect = "0";
                responseInfoBean.targetTime = time;
                newList.add(responseInfoBean);
                seeting();
                break;
        }
    }

    /**
     * Starts this screen for a result.
     */
    public static void startIntent(Context context, String time, String type) {
        // Casts context to Activity, so callers must pass an Activity. The result comes back with
        // request code 1, and userId and userType stay unset, so getWeek uses the stored account
        // and identity.
        Intent intent = new Intent(context, TheNewTargetActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Starts this screen for a result, for the given user.
     */
    public static void startIntent(Context context, String time, String type, String userId, String userType) {
        // A non-empty userId or userType here overrides the stored values in getWeek only; putInfo
        // and deleteInfo always send the stored account.
        Intent intent = new Intent(context, TheNewTargetActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    public void getWeek(String time) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("targetTime", time);
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            // Same identity mapping as submit; st starts at "1", so TSR, other identities and no
            // identity all send "1".
            String st = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    st = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    st = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    st = "3";
                }
            }
            map.put("userType", st);
        }

        // The map goes through Gson to a JSON string and is then parsed into the myJsonObject
        // field that the post call takes; if parsing throws, the field keeps whatever the previous
        // request left in it.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/jtTarget/queryUserTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(response.toString(), TeamListInfo.class);

                // Only code "0" applies the result: the server rows replace newList and are each
                // marked isSelect "1". Any other code leaves the screen as it was.
                if (teamListInfo.code.equals("0")) {
                    newList = teamListInfo.response;
                    for (int i = 0; i < newList.size(); i++) {
                        newList.get(i).isSelect = "1";
                    }
                    seeting();
                }
            }
        });
    }

    private void seeting() {
        // A new adapter is built on each call rather than notifying the old one, so it always
        // wraps the current newList object. The listener is set each time because the adapter is
        // new.
        newTargetListAdapter = new NewTargetListAdapter(context, newList);
        recyclerView.setAdapter(newTargetListAdapter);
        newTargetListAdapter.notifyDataSetChanged();
        newTargetListAdapter.setOnItemViewClickListener(this);
    }

    public void putInfo() {
        Map<String, Object> map = new HashMap<>();
        // Gson serializes every row of newList as targetList, blank rows included, under the
        // stored account.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("targetTime", time);
        map.put("targetList", newList);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/jtTarget/updateUserTargets", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                // On code "0" the broadcast with action refush_performancetracking is sent, result
                // 1 goes back to the startActivityForResult caller, and the screen closes. Any
                // other code leaves everything in place so the user can submit again.
                if (teamListInfo.code.equals("0")) {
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

    public void deleteInfo(final String targetId, final int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("targetId", targetId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/jtTarget/deleteUserTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    // After the last pending delete, if complete rows remain, the list goes through the same
                    // validation and userType filling as the submit button and is then saved.
                    stringList.remove(targetId);
                    // The remove just above takes a String, so it removes by value. A delete
                    // answered with another code keeps its id, so stringList never empties,
                    // nothing is saved, and the next submit sends the remaining deletes again.
                    if (stringList.isEmpty()) {
                        boolean isTrue = false;
                        boolean isTrueInfo = true;
                        for (int i = 0; i < newList.size(); i++) {
                            if (TextUtils.isEmpty(newList.get(i).targetName) && TextUtils.isEmpty(newList.get(i).targetNum)) {//为空不记录
                            } else if (!TextUtils.isEmpty(newList.get(i).targetName) && !TextUtils.isEmpty(newList.get(i).targetNum)) {//记录
                                isTrue = true;
                            } else {//提示填写全部
                                isTrueInfo = false;
                            }
                        }
                        // A half-filled row stops here with a toast; the confirmed deletions stay
                        // done and stringList is now empty, so the next submit takes the normal
                        // save path.
                        if (!isTrueInfo) {
                            ToastUtil.showCompletedToast(context, "请填写内容");
                            return;
                        }
                        // With no complete row left, deleting was the whole change, so this ends
                        // as a successful submit without calling putInfo.
                        if (newList == null || newList.size() <= 0 || !isTrue || !isTrueInfo) {
                            Intent intent = new Intent();
                            intent.setAction("refush_performancetracking");
                            sendBroadcast(intent);
                            ToastUtil.showCompletedToast(context, "提交成功");
                            setResult(1);
                            finish();
                            return;

                        }
                        for (int i = 0; i < newList.size(); i++) {
                            if (TextUtils.isEmpty(newList.get(i).userType)) {
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                                        newList.get(i).userType = "2";
                                    } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                                        newList.get(i).userType = "1";
                                    } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                                        newList.get(i).userType = "3";
                                    } else {
                                        newList.get(i).userType = "1";
                                    }
                                } else {
                                    newList.get(i).userType = "1";
                                }
                            }

                        }
                        putInfo();
                    }

                }
            }
        });
    }

    @Override
    public void onViewClick(int position, int typeint) {
        // Only rows that came from the server have an id; those are queued for deletion on submit,
        // while rows never saved just leave the list.
        if (!TextUtils.isEmpty(newList.get(position).id)) {
            stringList.add(newList.get(position).id);
        }
        // The row leaves the screen at once and seeting rebuilds the adapter; nothing changes on
        // the server until submit.
        newList.remove(position);
        seeting();
    }
}
