/*
 * Builds the screen for creating a new work group or editing an existing one, chosen by the "type"
 * extra. On create, the four form fields are validated and a private Hyphenate chat group is
 * created on a worker thread. postHead then registers that chat group with the server, and only if
 * it succeeds does creatTeam save the team; if registration fails, deleteGrop destroys the chat
 * group. On edit, editTeam posts the changed fields for the team named by the intent extras. The
 * avatar can come from the album (collected in onResume) or from the camera (handled in
 * onActivityResult); either way netToAliyun uploads it and stores the URL in the "headimg"
 * preference, which the save requests read.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.UMInfoStringAdapter;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.chatim.db.DemoDBManager;
import com.ellavik.neiquan.company.chatim.ui.ChatActivity;
import com.ellavik.neiquan.company.customview.RoundImageView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.UMListInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.AlertPickerSingle;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.ImageUtils;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the popup's album, camera and cancel buttons reach the same
 * onClick as the ButterKnife-bound views. Picks in the popup's UM list arrive through onItemClick.
 */
public class CreatTeamActivity extends BaseActivity implements View.OnClickListener, UMInfoStringAdapter.OnItemClickListener {
    protected static final String TAG = "CreatTeamActivity";

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete) //点击完成事件
            TextView tvComplete;

    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_myname)
    RelativeLayout rlName;
    /**
     * Bound to the creation-time row; it is made visible only in update mode.
     */
    @BindView(R.id.rl_code)
    RelativeLayout llCreatTime;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_birthday_title)
    TextView tvBirthdayTiele;
    @BindView(R.id.tv_commpanyname)
    TextView tvCompanyName;
    /**
     * Tapping this opens the shared popup in list mode so the user can pick a UM.
     */
    @BindView(R.id.et_umname)
    TextView tvUmName;
    @BindView(R.id.tv_teamname)
    TextView tvTeamName;
    @BindView(R.id.tv_myname)
    TextView tvMyname;
    @BindView(R.id.tv_phonecode)
    TextView tvPhoneCode;
    @BindView(R.id.et_commpanyname)
    EditText etCommpanyName;
    @BindView(R.id.et_teamname)
    EditText etTeamName;
    @BindView(R.id.et_myname)
    EditText etMyName;
    @BindView(R.id.et_phonecode)
    EditText etPhoneCode;
    @BindView(R.id.time)
    TextView tvTime;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * Creation time taken from the intent and sent back unchanged by editTeam.
     */
    private String dtCreat;

    private Context context = this;
    /**
     * Holds the popup from the latest show call and stays null until the first one; onKeyDown and
     * the dismiss calls use it.
     */
    private PopupWindow imgPop;
    //定义选择图片弹窗
    private View imgView;
    private TextView album;
    private TextView takephoto;
    private TextView cancel;
    private RecyclerView recyclerView;

    /**
     * imageUri parses to the path "/sdcard/usericon.jpg". toCamera shares that path through
     * FileProvider, and onActivityResult reads the photo back from it.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/usericon.jpg";//temp file
    private Uri imageUri;//The Uri to store the big bitmap

    /**
     * onActivityResult compares against the literal 1, which equals this value.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    //用来给Fragment传 发来的广播的
    private LocalBroadcastManager broadcastManager;
    /**
     * Sent with the global sendBroadcast after a successful create, not through broadcastManager.
     */
    private static String BROADCAST_ACTION = "creatTeam";
    /**
     * "update" selects edit mode, and any other value, including null from a missing extra,
     * selects create mode. initView overwrites this initial empty string.
     */
    private String type = "";
    /**
     * Server team number, sent as "number" by editTeam; creatTeam sends groupId in that key
     * instead.
     */
    private String number;
    private String info;
    private String numberId;
    /**
     * Sent as "type". The default is 2 until the picker sets it to the chosen position plus one.
     */
    private int commpany = 2;
    /**
     * Written on the worker thread right after createGroup returns, then read by creatTeam on the
     * UI thread.
     */
    private String groupId = "";
    /**
     * Filled from the info JSON or by onItemClick. creatTeam sends it as "" + umId, so a null
     * becomes the text "null"; editTeam puts the raw value.
     */
    private String umId;
    private List<UMListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<UMListInfo.ResponseInfoBean>();
    private UMInfoStringAdapter umInfoStringAdapter;


    /**
     * Request code for the camera permission request; onRequestPermissionsResult matches on it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creatteam);
        ButterKnife.bind(this);
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        //环信登录
        if (!DemoHelper.getInstance().isLoggedIn()) {
            // login is asynchronous and returns at once; the rest of onCreate does not wait for
            // it.
            login();
        }
        initView();
        // Has to run before postGetAllUm, because that request's success handler sets an adapter
        // on the recyclerView created here.
        initImgPopView();//初始化弹窗View
        postGetAllUm();
    }

    @Override//初始化视图
    protected void initView() {
        super.initView();
        // Each extra is null when the caller did not supply it, as happens outside startIntent.
        type = getIntent().getStringExtra("type");
        number = getIntent().getStringExtra("number");
        info = getIntent().getStringExtra("info");
        dtCreat = getIntent().getStringExtra("dtCreat");
        numberId = getIntent().getStringExtra("numberId");
        //创建小组
        tvComplete.setText("创建");
        tvComplete.setVisibility(View.VISIBLE);
        title.setText("创建小组");

        //编辑小组
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("update")) {

                tvComplete.setText("完成");
                tvComplete.setVisibility(View.VISIBLE);
                title.setText("编辑小组信息");
                llCreatTime.setVisibility(View.VISIBLE);
            }

        }

        // info is the TeamInfo JSON passed as the "name" argument of startIntent; its fields
        // pre-fill the form and umId.
        if (!TextUtils.isEmpty(info)) {
            Gson gson = new Gson();
            TeamInfo info1 = gson.fromJson(info, TeamInfo.class);
            //显示小组头像
            if (!TextUtils.isEmpty(info1.response.info.headPic)) {
                GlideUtil.glideImg(context, info1.response.info.headPic, ivAvatar);
            }

            etCommpanyName.setText(info1.response.info.company);
            etTeamName.setText(info1.response.info.name);
            etMyName.setText(info1.response.info.tlName);
            etPhoneCode.setText(info1.response.info.telephone);
            etMyName.setEnabled(false);
            etPhoneCode.setEnabled(false);
            // dtCreat in the JSON must be epoch milliseconds in decimal text, or timedate throws.
            tvTime.setText(timedate(info1.response.info.dtCreat));
            umId = info1.response.info.umId;

        }
        // Runs after the info block, so the stored nickname and phone always replace any tlName
        // and telephone taken from info.
        etMyName.setText(MyApplication.spUtil.get("nickname"));
        etPhoneCode.setText(MyApplication.spUtil.get("phone"));
    }

    @OnClick({R.id.title_complete, R.id.title_back, R.id.rl_avatar, R.id.rl_birthday, R.id.et_umname})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_birthday:
                // Copies the string-array resource into a list for the single-choice picker, which
                // sets commpany and the label.
                String[] array1 = getResources().getStringArray(R.array.commpany);
                ArrayList<String> list_avatars2 = new ArrayList<>();
                for (int i = 0; i < array1.length; i++) {
                    list_avatars2.add(array1[i]);
                }
                showCompany(list_avatars2);
                break;
            case R.id.rl_avatar:
                //更换头像
                recyclerView.setVisibility(View.GONE);
                album.setVisibility(View.VISIBLE);
                takephoto.setVisibility(View.VISIBLE);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.pop_img_takephoto:
                // The popup is dismissed right after the check, even while the permission dialog
                // is still up.
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_album:
                HeadImgUtil.setType(1);
                // Limits the picker to one image; onResume picks up the selection when this screen
                // returns to the foreground.
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show((Activity) context);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.title_complete:
                // The checks run in the order team, company, name, phone, and only the first empty
                // field is reported. Each break leaves the switch without submitting.
                if (TextUtils.isEmpty(etTeamName.getText().toString())) {
                    ToastUtil.showTest(context, "请输入小组名称");
                    break;
                } else if (TextUtils.isEmpty(etCommpanyName.getText().toString())) {
                    ToastUtil.showTest(context, "请输入公司名称");
                    break;
                } else if (TextUtils.isEmpty(etMyName.getText().toString())) {
                    ToastUtil.showTest(context, "请输入您的名称");
                    break;
                } else if (TextUtils.isEmpty(etPhoneCode.getText().toString())) {
                    ToastUtil.showTest(context, "请输入您的手机号");
                    break;
                }

                // Edit mode goes straight to the server. Create mode must first obtain a chat
                // group id, because the server record stores it as "number".
                if (!TextUtils.isEmpty(type) && type.equals("update")) {
                    editTeam();
                } else {

                    // createGroup is a blocking network call, so it runs on a new thread, and the
                    // results are posted back with runOnUiThread.
                    new Thread(new Runnable() {
                        public void run() {
                            // The only initial member is the user's phone, which is also the chat
                            // username used by login.
                            final String[] members = {MyApplication.spUtil.get("phone")};

                            // For example, the name "张三" gives a group named "张三的工作小组". The text
                            // is read from the EditText on the worker thread.
                            final String name = etMyName.getText().toString() + "的工作小组";

                            try {
                                EMGroupOptions option = new EMGroupOptions();
                                option.maxUsers = 200;

                                String reason = context.getString(R.string.invite_join_group);
                                // The invitation text is the current chat user, then the string
                                // resource, then the group name.
                                reason = EMClient.getInstance().getCurrentUser() + reason + name;
                                // 创建不公开群，群成员可以邀请群成员加群
                                option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
                                option.inviteNeedConfirm = false;// 邀请群成员时, 是否需要对方接受邀请
                                EMGroup group = EMClient.getInstance().groupManager().createGroup(name, name, members, reason, option);
                                // The id goes both into the field, which creatTeam reads later,
                                // and directly into postHead.
                                groupId = group.getGroupId();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        //调小组接口，存入数据库
                                        postHead(groupId, name);
                                    }
                                });
                            } catch (final HyphenateException e) {
                                // On failure only a toast is shown; no server request is made and
                                // the form stays open.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(context, getResources().getString(R.string.Failed_to_create_groups) + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    }).start();
                }
                break;

            case R.id.et_umname:
                // UM mode: hide the image entries and show the list that postGetAllUm filled.
                album.setVisibility(View.GONE);
                takephoto.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
        }
    }

    /**
     * Maps the arguments to extras: name to "info" (TeamInfo JSON), code to "number", time to
     * "dtCreat" and id to "numberId". context must be an Activity because of the cast, and request
     * code 1 belongs to the caller.
     */
    public static void startIntent(Context context, String type, String name, String code, String time, String id) {
        Intent intent = new Intent(context, CreatTeamActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("info", name);
        intent.putExtra("number", code);
        intent.putExtra("dtCreat", time);
        intent.putExtra("numberId", id);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    //单项的列表选择器
    private void showCompany(ArrayList<String> list) {


        new AlertPickerSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("选择小组类型")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle picker, boolean hasSelect,
                                          int position, String value) {
                        // Positions are zero-based, so picking the third entry (position 2) sends
                        // type "3".
                        commpany = position + 1;
                        tvBirthday.setText(value);
                    }
                }).show();
    }

    //创建小组
    public void creatTeam() {
        Map<String, String> params = new HashMap<String, String>();
        // number carries the chat group id that the worker thread stored in groupId.
        params.put("number", groupId);
        params.put("name", etTeamName.getText().toString());
        params.put("tlName", etMyName.getText().toString());
        params.put("company", etCommpanyName.getText().toString());
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        params.put("telephone", etPhoneCode.getText().toString());
        params.put("userId", MyApplication.spUtil.get("account"));
        // headPic is whatever netToAliyun last saved, so an upload that has not yet finished is
        // not included.
        params.put("headPic", MyApplication.spUtil.get("headimg"));
        params.put("type", "" + commpany);
        params.put("umId", "" + umId);
        // The map is turned into a Gson string and then into a JSONObject for Volley. The shared
        // myJsonObject field is overwritten by each request builder before it posts.
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context,
                "http://api.example/telephone-operator/team/saveTeam.do",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json.toString());
                        Gson gson = new Gson();
                        TeamInfo teamInfo = gson.fromJson(json.toString(), TeamInfo.class);
                        // Only code "0" counts as success; any other code does nothing and shows
                        // no message.
                        if (teamInfo.code.equals("0")) {
                            //广播到fragment
                            Intent intent = new Intent();
                            intent.setAction(BROADCAST_ACTION);
                            sendBroadcast(intent);
                            // finish only schedules closing, so the toast and the broadcasts below
                            // still run.
                            finish();
                            ToastUtil.showTest(context, "创建成功");
                            //刷新局部控件
                            Intent intent1 = new Intent();
                            intent1.setAction("ref_home");
                            sendBroadcast(intent1);
                            // When the preference is "true", the stored identity becomes "TL" and
                            // a local "qiehuan" broadcast is sent.
                            if (MyApplication.spUtil.get("isidentity").equals("true")) {
                                MyApplication.spUtil.put("identity", "TL");
                                broadcastManager.sendBroadcast(new Intent("qiehuan"));
                            }
                        }
                    }
                });
    }


    //编辑小组
    public void editTeam() {
        Map<String, String> params = new HashMap<String, String>();
        // number and numberId come from the intent, so editing relies on the caller having passed
        // them through startIntent.
        params.put("number", number);
        params.put("name", etTeamName.getText().toString());
        params.put("tlName", etMyName.getText().toString());
        params.put("company", etCommpanyName.getText().toString());
        params.put("telephone", etPhoneCode.getText().toString());
        params.put("userId", MyApplication.spUtil.get("account"));
        // headPic is omitted when no upload has stored a URL, rather than sent empty.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("headimg"))) {
            params.put("headPic", MyApplication.spUtil.get("headimg"));
        }
        params.put("type", "" + commpany);
        params.put("dtCreat", dtCreat);
        params.put("id", numberId);
        params.put("umId", umId);
        params.put("orgCode", MyApplication.spUtil.get("companyType"));

        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context,
                "http://api.example/telephone-operator/team/updateTeamInfo.do",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json.toString());
                        Gson gson = new Gson();
                        TeamInfo teamInfo = gson.fromJson(json.toString(), TeamInfo.class);
                        // On success only "ref_home" is broadcast; BROADCAST_ACTION is sent only
                        // after a create.
                        if (teamInfo.code.equals("0")) {
                            //刷新局部控件
                            Intent intent1 = new Intent();
                            intent1.setAction("ref_home");
                            sendBroadcast(intent1);
                            finish();
                            ToastUtil.showTest(context, "修改成功");
                        }
                    }
                });
    }

    //创建小组
    public void postHead(final String name, String ming) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("number", name);
        params.put("name", ming);
        params.put("user", EMClient.getInstance().getCurrentUser());

        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(CreatTeamActivity.this,
                "http://api.example/telephone-operator/friend/create_crowd.do",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json.toString());
                        Gson gson = new Gson();
                        UserBean teamInfo = gson.fromJson(json.toString(), UserBean.class);
                        // Success moves on to saving the team. Otherwise the chat group just
                        // created is destroyed, so no group is left with no server record.
                        if (teamInfo.code.equals("0")) {
                            creatTeam();
                        } else {
                            ToastUtil.showTest(CreatTeamActivity.this, "创建失败");
                            deleteGrop(name);
                        }

                    }
                });
    }

    //获取当前公司所有um
    public void postGetAllUm() {
        // Fetches the UM list for the stored companyType and account; the popup's recyclerView
        // displays it.
        Map<String, String> params = new HashMap<String, String>();
        params.put("companyType", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://api.example/telephone-operator/team/queryALlTeamByNumber.do",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json.toString());
                        Gson gson = new Gson();
                        UMListInfo umInfo = gson.fromJson(json.toString(), UMListInfo.class);
                        if (umInfo.code.equals("0")) {
                            // Sets the label for the entry whose id matches umId. If none matches,
                            // including when umId is null, the label is left as it was.
                            for (int i = 0; i < umInfo.response.size(); i++) {
                                if (umInfo.response.get(i).id.equals(umId)) {
                                    tvUmName.setText(umInfo.response.get(i).name);
                                }
                            }
                            // The field and the adapter get the same list, so positions in
                            // onItemClick index the rows the user sees.
                            responseInfoBeanList = umInfo.response;
                            umInfoStringAdapter = new UMInfoStringAdapter(context);
                            recyclerView.setAdapter(umInfoStringAdapter);
                            umInfoStringAdapter.refresh(responseInfoBeanList);
                            umInfoStringAdapter.setOnItemClickListener(CreatTeamActivity.this);
                        }
                    }
                });
    }

    //失败后删除群组
    private void deleteGrop(final String name) {
        // The failure text is read on the UI thread before the worker starts.
        final String st5 = getResources().getString(R.string.Dissolve_group_chat_tofail);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 删除群
                    EMClient.getInstance().groupManager().destroyGroup(name);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                            if (ChatActivity.activityInstance != null) {
                                ChatActivity.activityInstance.finish();
                            }
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), st5 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    //初始化选择图片弹窗
    private void initImgPopView() {
        // Inflated without a parent so PopupWindowUtil can host it. The three buttons route to
        // this activity's onClick cases.
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        recyclerView = (RecyclerView) imgView.findViewById(R.id.xrecyclerview);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    //检测权限
    private void chekPermission() {
        // If the camera permission is already granted the camera opens directly; otherwise the
        // explanation dialog appears first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            //允许权限，执行拍照操作
            toCamera();
        }
    }

    //提示用户手动打开相机权限
    private void showDialogTipUserRequestPermission() {
        // The dialog cannot be dismissed by tapping outside. Choosing "取消" closes the whole
        // activity and discards the form.
        new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(CreatTeamActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setCancelable(false).show();
    }

    //申请权限结果返回处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // The request asks for only the camera permission, so the first result decides.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
                    toCamera();
                } else {
                    Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    //自己写的打开相机方法
    private void toCamera() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
        intentCamera.addCategory(Intent.CATEGORY_DEFAULT);
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for the app. The camera writes the full-size image to the temp path.
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imageUri.getPath())));
        startActivityForResult(intentCamera, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list HeadImgUtil hands out so a later onResume does not show and upload this
        // selection again.
        HeadImgUtil.getSelectImgInfos().clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        // Runs on every resume, including the return from the album picker. If a selection exists,
        // the first image is compressed, shown and uploaded.
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            //显示图片
            GlideUtil.glideImg(context, ImageUtils.compressImage(HeadImgUtil.getSelectImgInfos().get(0)), ivAvatar);
            netToAliyun(ImageUtils.compressImage(HeadImgUtil.getSelectImgInfos().get(0)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is REQUEST_CODE_CAMERA; the result code is not examined. If the temp file cannot be
        // opened, the exception skips both display and upload.
        if (requestCode == 1) {
            try {
                Bitmap bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                ivAvatar.setImageBitmap(bm);
                netToAliyun(ImageUtils.compressImage(imageUri.getPath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open popup first and only otherwise closes the screen; returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imgPop != null && imgPop.isShowing()) {
                imgPop.dismiss();
            } else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void netToAliyun(String url) {
        // The upload is asynchronous and goes to the "tempimage/" folder. On success the full URL
        // is stored under "headimg"; on failure only a log entry is written and the preference
        // keeps its old value.
        AliyunUploadUtils.getInstance(this).uploadPhoto(url, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String filetype, String filehashnames) {
                LogUtil.i("RootPathimg      " + RootPath + filehashnames);
                MyApplication.spUtil.put("headimg", RootPath + filehashnames);
            }

            @Override
            public void onFailure(String RootPath, OSSException serviceException) {
                LogUtil.i("RootPathimg   fail " + serviceException.toString());
            }
        });
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone. Long.valueOf
     * throws on null or non-numeric text.
     */
    public static String timedate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long lcc = Long.valueOf(time);
        String times = sdr.format(new Date(lcc));
        return times;
    }


    //环信登录
    public void login() {
        if (!EaseCommonUtils.isNetWorkConnected(context)) {
            Toast.makeText(context, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        // Both credentials come from the stored phone preference, so the two emptiness checks test
        // the same value.
        String currentUsername = MyApplication.spUtil.get("phone");
        String currentPassword = MyApplication.spUtil.get("phone");

        if (TextUtils.isEmpty(currentUsername)) {
            Toast.makeText(context, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(currentPassword)) {
            Toast.makeText(context, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(currentUsername);
        Log.d(CreatTeamActivity.class.getSimpleName(), "EMClient.getInstance().login");
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Loads groups and conversations into memory after login, then updates the push
                // nickname and fetches the profile asynchronously.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // update current user's display name
                try {
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                } catch (com.hyphenate.exceptions.HyphenateException e) {
                    e.printStackTrace();
                }
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(CreatTeamActivity.class.getSimpleName(), "login: onProgress");

            }

            @Override
            public void onError(final int code, final String message) {
                // Errors are only logged, and the user is not told that login failed.
                Log.d(CreatTeamActivity.class.getSimpleName(), "login: onError: " + code);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Stores the chosen UM id for the next save, updates the label and closes the popup.
        umId = responseInfoBeanList.get(position).id;
        tvUmName.setText(responseInfoBeanList.get(position).name);
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }
}
