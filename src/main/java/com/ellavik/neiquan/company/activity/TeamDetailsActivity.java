/*
 * Shows one team's details and, depending on the launch type, lets the user join it, dissolve it,
 * edit it or open a code screen for it. onCreate reads the "info" and "type" extras and binds the
 * views. initView then fills them, either from a TeamInfo JSON passed in or, for an "@@@"-prefixed
 * info, by asking the server with the embedded number. After that the activity logs into the chat
 * client if needed and fetches a list whose entry matching umId names tvUMName. The field id holds
 * the team number that addTeam, DeleteTeam and deleteGrop all send. It must therefore be set by
 * initView or QueryTeam before those run. onDestroy appends the time spent on screen to a stored
 * tracking JSON when it exceeds ten seconds.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.chatim.db.DemoDBManager;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.UMListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamDetailsActivity extends BaseActivity{

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    @BindView(R.id.avatar)
    ImageView ivAvatar;
    @BindView(R.id.teamname)
    TextView tvTeamName;
    @BindView(R.id.companyname)
    TextView tvCompanyName;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.et_myname)
    TextView tvTLName;
    @BindView(R.id.et_umname)
    TextView tvUMName;
    @BindView(R.id.et_phonecode)
    TextView tvPhoneCode;

    @BindView(R.id.tv_addshifu)
    TextView tvAddShiFu;
    @BindView(R.id.addshifu)
    TextView tvMyShiFu;
    @BindView(R.id.rl_addshifu)
    RelativeLayout rlAddShiFu;

    /**
     * The activity itself, used as the context for dialogs, toasts, Glide loads and Volley
     * requests.
     */
    private Context context = this;
    /**
     * Raw "info" extra: either "@@@" followed by a team number, or a TeamInfo JSON string.
     */
    private String info = "";
    /**
     * Team number sent by every team request and used as the chat group id in deleteGrop;
     * QueryTeam overwrites it with the number the server returns.
     */
    private String id = "";
    /**
     * Launch mode from the "type" extra; "TL", "TSR" and "cap" each change what initView fills in
     * or what the buttons do.
     */
    private String type = "";
    private long bStartTime = 0;

    /**
     * Action of the broadcast sent after a join or dissolve succeeds; it goes out through the
     * activity's sendBroadcast, not through broadcastManager.
     */
    private static String BROADCAST_ACTION = "creatTeam";
    /**
     * Local broadcaster, used here only for the "qiehuan" intent after a dissolve.
     */
    private LocalBroadcastManager broadcastManager;

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Set from the passed JSON in the "TL" and "TSR" branches and handed to CreatTeamActivity when
     * editing.
     */
    private String dtCreat;
    /**
     * Record id of the team, set only in the "TL" branch, so it is null for every other type.
     */
    private String numberId;
    /**
     * Matched against the ids returned by postGetAllUm; on the "@@@" path it stays null, nothing
     * matches and tvUMName keeps its layout text.
     */
    private String umId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_teamdetails);
        // The extras must be read before initView, which branches on both info and type.
        broadcastManager = LocalBroadcastManager.getInstance(context);
        info = getIntent().getStringExtra("info");
        type = getIntent().getStringExtra("type");
        // Start of the visit, in milliseconds, later compared against the time in onDestroy.
        bStartTime = System.currentTimeMillis();
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        initView();
        // Chat login runs only when the chat client reports no logged-in user.
        if (!DemoHelper.getInstance().isLoggedIn()){
            login(null);
        }
        // umId is already set synchronously by initView when this request goes out, so the reply
        // can be matched against it.
        postGetAllUm();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("团队详情");

        // "@@@" prefix: info carries a team number to look up
        if (info != null && info.length() > 3 && info.substring(0,3).equals("@@@")){
            id = info.substring(3, info.length());
            tvDelete.setText("取消");
            tvAdd.setText("加入");
            QueryTeam();
        } else if(type.equals("TL")) {
            final TeamInfo teamInfo = new Gson().fromJson(info, TeamInfo.class);
            if (!TextUtils.isEmpty(teamInfo.response.info.headPic)){
                GlideUtil.glideImgRound(context, teamInfo.response.info.headPic, ivAvatar);
            }
            numberId = teamInfo.response.info.id;
            id = teamInfo.response.info.number;
            tvCompanyName.setText(teamInfo.response.info.company);
            tvTeamName.setText(teamInfo.response.info.name);
            dtCreat = teamInfo.response.info.dtCreat;
            tvPhoneCode.setText(teamInfo.response.info.telephone);
            tvTLName.setText(teamInfo.response.info.tlName);
            umId = teamInfo.response.info.umId;
            // timedate parses with Long.valueOf, so the date is shown only when a value is
            // present.
            if (!TextUtils.isEmpty(teamInfo.response.info.dtCreat)){
                tvTime.setText(timedate(teamInfo.response.info.dtCreat));
            }
            tvAddShiFu.setText("我辅导的坐席");
            tvComplete.setText("编辑");
            tvComplete.setVisibility(View.VISIBLE);
        } else if (type.equals("TSR")) {
            final TeamInfo teamInfo = new Gson().fromJson(info, TeamInfo.class);
            if (!TextUtils.isEmpty(teamInfo.response.info.headPic)){
                GlideUtil.glideImgRound(context, teamInfo.response.info.headPic, ivAvatar);
            }
            id = teamInfo.response.info.number;
            tvCompanyName.setText(teamInfo.response.info.company);
            tvTeamName.setText(teamInfo.response.info.name);
            dtCreat = teamInfo.response.info.dtCreat;
            tvPhoneCode.setText(teamInfo.response.info.telephone);
            tvTLName.setText(teamInfo.response.info.tlName);
            umId = teamInfo.response.info.umId;
            tvAddShiFu.setText("我的师傅");
            if (!TextUtils.isEmpty(teamInfo.response.info.dtCreat)){
                tvTime.setText(timedate(teamInfo.response.info.dtCreat));
            }
            tvDelete.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_delete, R.id.title_back, R.id.tv_add, R.id.title_complete, R.id.rl_addshifu})
    public void onClick(View v) {
        // Reached through the click listeners installed for the five ids in the binding; the
        // rl_addshifu case does nothing.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_delete://删除按钮
                // In "cap" mode this button reads as cancel and only closes the screen. Otherwise
                // the team is dissolved only after the user confirms in the dialog.
                if (type.equals("cap")){
                    finish();
                }else {
                    new AlertDialog.Builder(this)
                            .setTitle("解散群")
                            .setMessage("您确定要解散该工作小组吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    DeleteTeam();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).create()
                            .show();
                }

                break;
            case R.id.tv_add:
                // The action runs only when Util.isFastClick returns true; otherwise the tap is
                // ignored.
                if (Util.isFastClick()) {
                    // "cap" joins the team; every other type opens BarCodeActivity with the team
                    // number.
                    if (type.equals("cap")){
                        addTeam();
                    }else {
                        BarCodeActivity.startIntent(context,id);
                    }
                }
                break;
            case R.id.title_complete://编辑按钮
                // Opens the editor in "update" mode with the raw JSON, number, creation time and
                // record id, then closes this screen so it does not show stale data afterwards.
                CreatTeamActivity.startIntent(context,"update",info,id,dtCreat,numberId);
                finish();
                break;
            case R.id.rl_addshifu:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    // 组建跳转的Intent
    public static void startIntent(Context context, String info, String type) {
        // The context is cast to Activity, so callers must pass an Activity or the cast throws
        // ClassCastException.
        Intent intent = new Intent(context, TeamDetailsActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 加入工作组
     */
    public void addTeam(){
        // Sends the stored account and team number, converted through Gson into the shared
        // myJsonObject field.
        Map<String ,Object> map= new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));//账户id
        map.put("number",id);
        String gsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://team-api.example/telephone-operator/team/saveCrew.do",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        TeamInfo mineInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                        // Only code "0" counts as success; any other code produces no message and
                        // leaves the screen open.
                        if (mineInfo.code.equals("0")) {
                            ToastUtil.showTest(context,"加入成功");

                            // Two broadcasts go out before finishing: one for the team list and
                            // one for the home page.
                            Intent intent=new Intent();
                            intent.setAction(BROADCAST_ACTION);
                            sendBroadcast(intent);//发送广播

                            Intent intentref=new Intent();
                            intentref.setAction("ref_home");
                            sendBroadcast(intentref);//发送刷新团队首页数据

                            finish();
                        }
                    }
                });
    }

    /**
     * 工作组信息查询(number)
     */
    public void QueryTeam(){
        Map<String ,Object> map= new HashMap<>();
        // The request body carries only the team number taken from the "@@@" info.
        map.put("number",id);//number
        String gsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://team-api.example/telephone-operator/team/queryTeamInfo.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                        // The reply keeps its fields directly under response, unlike the passed
                        // JSON, which nests them under response.info.
                        if (teamInfo.code.equals("0")){
                            if (!TextUtils.isEmpty(teamInfo.response.headPic)){
                                GlideUtil.glideImgRound(context,teamInfo.response.headPic,ivAvatar);
                            }
                            id = teamInfo.response.number;
                            tvCompanyName.setText(teamInfo.response.company);
                            tvTeamName.setText(teamInfo.response.name);
                            tvPhoneCode.setText(teamInfo.response.telephone);
                            tvTime.setText(timedate(teamInfo.response.dtCreat));
                            tvTLName.setText(teamInfo.response.tlName);
                        }
                    }
                });
    }

    /**
     * 是否是师傅和辅导的坐席信息展示(number,userId)
     */
    public void isMentor(){
        // Asks the server for this user's role in the team and adjusts the row below the details.
        // "1" shows the coached-seats label, "3" hides the row, and any other value lists the
        // user's mentors.
        Map<String ,Object> map= new HashMap<>();
        map.put("number",id);
        map.put("userId", MyApplication.spUtil.get("account"));//账户id
        String gsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://team-api.example/telephone-operator/team/queryTeamInfoIsMentor.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                        if (teamInfo.code.equals("0") && !TextUtils.isEmpty(teamInfo.response.mentorIdentity)){
                            if (teamInfo.response.mentorIdentity.equals("1")){
                                tvAddShiFu.setText("我辅导的坐席");

                                // For role "1" the value view is set only when the list is empty;
                                // a non-empty list leaves its current text.
                                if (teamInfo.response.identityList == null || teamInfo.response.identityList.size() <= 0){
                                    tvMyShiFu.setText("无");
                                }

                            }else if (teamInfo.response.mentorIdentity.equals("3")){

                                rlAddShiFu.setVisibility(View.GONE);

                            }else {
                                tvAddShiFu.setText("我的师傅");

                                if (teamInfo.response.identityList != null && teamInfo.response.identityList.size() > 0){
                                    // list at most four names, then "..."
                                    String name = "";
                                    // Trace with nicknames A, B, C, D, E: i=0 gives "A", i=1 to 3
                                    // append "、B", "、C", "、D", and i=4 appends "..." and stops, so
                                    // "A、B、C、D...". Exactly four names show no ellipsis.
                                    for (int i = 0; i < teamInfo.response.identityList.size(); i++) {
                                        if (i == 0){
                                            name = teamInfo.response.identityList.get(i).nickname;
                                        }else {
                                            if (i > 3){
                                                name = name + "...";
                                                break;
                                            }
                                            name = name + "、" + teamInfo.response.identityList.get(i).nickname;
                                        }
                                    }
                                    tvMyShiFu.setText(name);
                                }else {
                                    tvMyShiFu.setText("无");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 删除群
     */
    public void DeleteTeam(){
        // Dissolving runs in two steps: the server record is removed first, and only on code "0"
        // is the chat group destroyed.
        DialogUtil.showLoading(context, false);
        Map<String ,Object> map= new HashMap<>();
        map.put("number",id);
        map.put("userId",MyApplication.spUtil.get("account"));
        String gsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://team-api.example/telephone-operator/team/deleteTeam.do",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        TeamInfo mineInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                        if (mineInfo.code.equals("0")) {
                            // When the stored "isidentity" flag is "true", the stored identity
                            // becomes "CCM" and a local "qiehuan" broadcast is sent before the
                            // group is destroyed.
                            if (MyApplication.spUtil.get("isidentity").equals("true")){
                                MyApplication.spUtil.put("identity","CCM");
                                broadcastManager.sendBroadcast(new Intent("qiehuan"));

                            }
                            deleteGrop(id);
                        }
                    }
                });
    }

    // 解散群
    private void deleteGrop(final String groupId){
        // The failure text is resolved before the worker starts. destroyGroup blocks, so it runs
        // on a new thread, and every UI update is posted back with runOnUiThread.
        final String dissolveFailMsg = getResources().getString(R.string.Dissolve_group_chat_tofail);
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().destroyGroup(groupId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.showTest(context,"解散成功");

                            Intent intent=new Intent();
                            intent.setAction(BROADCAST_ACTION);
                            sendBroadcast(intent);//发送广播

                            Intent intentref=new Intent();
                            intentref.setAction("ref_home");
                            sendBroadcast(intentref);//发送刷新团队首页数据

                            finish();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The failure toast appends the exception's message to the resource
                            // text and leaves the screen open.
                            Toast.makeText(getApplicationContext(), dissolveFailMsg + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Treats the string as epoch milliseconds and formats the date in the device's default time
     * zone, e.g. "86400000" gives "1970-01-02" in UTC. Non-numeric input throws
     * NumberFormatException.
     */
    public static String timedate(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long lcc = Long.valueOf(time);
        String times = sdr.format(new Date(lcc));
        return times;
    }

    /**
     * 获取所有工作组信息.
     */
    public void postGetAllUm() {
        Map<String, Object> map = new HashMap<>();
        // Requests every team for the stored companyType; the reply is only used to find the entry
        // whose id equals umId.
        map.put("companyType", MyApplication.spUtil.get("companyType"));
        String gsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://team-api.example/telephone-operator/team/queryALlTeamByNumber.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        UMListInfo umListInfo = new Gson().fromJson(json.toString(), UMListInfo.class);
                        if (umListInfo.code.equals("0")) {
                            // The loop does not stop at a match, so if several entries share the
                            // id, the last one's name is shown.
                            for (int i = 0; i < umListInfo.response.size(); i++) {
                                if (umListInfo.response.get(i).id.equals(umId)){
                                    tvUMName.setText(umListInfo.response.get(i).name);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 界面的停留时间及埋点数据
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        // Only visits longer than 10000 ms are recorded. Opening at 1000 and closing at 12500
        // stores a useTime of "11500".
        if (bEndTime - bStartTime > 10000){
            // This local info shadows the field of the same name.
            BuriedPointInfo info;
            // An existing stored record is reused and appended to. Otherwise a new one starts,
            // stamped with this visit's start time.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
                info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"),BuriedPointInfo.class);
            }else {
                info = new BuriedPointInfo();
                info.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean bean = new BuriedPointInfo.ResponseInfoBean();
            bean.userId = MyApplication.spUtil.get("account");
            bean.startTime = bStartTime + "";
            bean.endTime = bEndTime + "";
            bean.useTime = (bEndTime - bStartTime) + "";
            // Each entry from this screen is tagged with clickType "1".
            bean.clickType = "1";
            info.modularJson.add(bean);
            String json  = new Gson().toJson(info);
            MyApplication.spUtil.put("buriedpointinfo",json);
        }
    }

    /**
     * login
     *
     * @param view
     */
    public void login(View view) {
        // Login stops with a toast when there is no network or either stored credential is empty.
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // The stored "phone" value serves as both the user name and the password.
        String currentUsername = MyApplication.spUtil.get("phone");
        String currentPassword = MyApplication.spUtil.get("phone");

        if (TextUtils.isEmpty(currentUsername)) {
            Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(currentPassword)) {
            Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The chat database is closed and the current user name reset before the chat login call.
        DemoDBManager.getInstance().closeDB();

        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(currentUsername);

        System.currentTimeMillis();
        // call login method
        Log.d("tag", "EMClient.getInstance().login");
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("tag", "login: onSuccess");
                // After a successful login, groups and conversations are loaded, the push nickname
                // is updated, and the profile is fetched asynchronously. A failed nickname update
                // is only logged.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                try {
                if (!EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim())) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                } catch (com.hyphenate.exceptions.HyphenateException e) {
                    e.printStackTrace();
                }

                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("tag", "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                // Errors are only logged; no message reaches the user.
                Log.d("tag", "login: onError: " + code);
            }
        });
    }

}
