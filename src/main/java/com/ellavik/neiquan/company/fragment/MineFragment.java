/*
 * Shows the signed-in user's profile page: avatar, nickname, a level label, four activity
 * counters, a role-switch button and, for one identity, a popup list of organizations to choose
 * from. onCreateView binds the views and fires postHead, whose raw response and identity are kept
 * for the team-details screen. Each onResume reloads the profile through settingContent and the
 * counters through getNum. A successful counter load chains into getIdentyty, which reads and
 * rewrites the stored "identity" preference and may call getQueryoRgcode to build the organization
 * popup. Role switches and organization picks are sent to the app as a local "qiehuan" broadcast,
 * and most results are also written to MyApplication.spUtil preferences.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CollectionActivity;
import com.ellavik.neiquan.company.activity.CreatTeamActivity;
import com.ellavik.neiquan.company.activity.HtmlActivity;
import com.ellavik.neiquan.company.activity.PersonInfoActivity;
import com.ellavik.neiquan.company.activity.SettingActivity;
import com.ellavik.neiquan.company.activity.TeamDetailsActivity;
import com.ellavik.neiquan.company.activity.UserInfoActivity;
import com.ellavik.neiquan.company.activity.UsingHelpActivity;
import com.ellavik.neiquan.company.adapter.CompanyListAdapter;
import com.ellavik.neiquan.company.chatim.ui.ChatActivity;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.QueryListInfo;
import com.ellavik.neiquan.company.info.TeamMangerInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.info.UserInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the item-click listener for the organization list adapter, so onItemClick receives
 * positions from the popup list built in initImgPopView.
 */
public class MineFragment extends Fragment implements CompanyListAdapter.OnItemClickListener {
    @BindView(R.id.tv_topicnum)
    TextView tvTopicNum;
    @BindView(R.id.tv_classnum)
    TextView tvClassNum;
    @BindView(R.id.tv_recordnum)
    TextView tvRecordNum;
    @BindView(R.id.tv_shenum)
    TextView tvSheNum;
    /**
     * Level label: settingContent sets its text from the server identity, and getIdentyty can
     * later overwrite it with the team-leader text.
     */
    @BindView(R.id.level)
    TextView tvLevel;

    @BindView(R.id.tv_check)
    TextView tvCheck;
    /**
     * Role-switch button: getIdentyty hides it or relabels it, and it installs a new click
     * listener each time it shows the button.
     */
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    /**
     * Organization row: getIdentyty sets it visible only when the server returns isSuperCCM as
     * "1".
     */
    @BindView(R.id.mine_linear_check)
    LinearLayout linChart;

    @BindView(R.id.master)
    TextView tvMaster;
    @BindView(R.id.mine_master)
    TextView tvMineMasterName;
    @BindView(R.id.min_tv_master)
    TextView tvMineMaster;
    /**
     * settingContent hides this row when the server identity is CCM or UM.
     */
    @BindView(R.id.mine_linear_master)
    LinearLayout linMaster;

    @BindView(R.id.mine_usericon)    //用户头像
            ImageView usericon;
    @BindView(R.id.mine_username)    //用户偶称
            TextView username;
    @BindView(R.id.mine_linear_user)    //查看用户资料
            RelativeLayout userLinear;
    @BindView(R.id.mine_linear_personinfo)    //查看用户资料
            LinearLayout personinfo;
    @BindView(R.id.mine_linear_charge)  //收藏
            LinearLayout chargeLinear;
    @BindView(R.id.mine_linear_usinghelp)    //帮助
            LinearLayout usinghelp;
    @BindView(R.id.mine_linear_chnagepsw)    //意见反馈
            LinearLayout chnagepswLinear;
    @BindView(R.id.mine_linear_setting)   //设置
            LinearLayout settingLinear;
    @BindView(R.id.mine_linear_aboutme)   //关于我们
            LinearLayout about;
    /**
     * Popup window returned by PopupWindowUtil.showPopImg, kept so that onItemClick can dismiss
     * the same window.
     */
    private PopupWindow imgPop;
    /**
     * Content view for the organization popup. It is set only by initImgPopView, which runs after
     * a successful org-code request, so it is null until then.
     */
    private View imgView;
    private RecyclerView recyclerView;
    private LinearLayout llBtm;
    private CompanyListAdapter companyListAdapter;
    /**
     * Organization entries: getQueryoRgcode replaces this list with the server list, and each
     * entry's isCheck flag marks the selected organization.
     */
    private List<QueryListInfo.ResponseInfoBean> dateList = new ArrayList<>();
    /**
     * Request body shared by all four request methods. Each method overwrites it just before
     * passing it to VolleyUtil.postJsonLis.
     */
    public JSONObject myJsonObject;
    private Context context;
    /**
     * type and info are filled by postHead with the team identity and the raw response JSON. Both
     * stay "" until that response arrives, and both are passed to TeamDetailsActivity.
     */
    private String type="";
    private String info="";
    /**
     * Container passed to PopupWindowUtil both when the popup is shown and when it is dismissed.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Sends the "qiehuan" broadcast after every confirmed role switch, automatic TL promotion or
     * organization pick.
     */
    private LocalBroadcastManager broadcastManager;
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is captured once here and reused for navigation, dialogs, image
        // loading and requests.
        context = getActivity();
        view = inflater.inflate(R.layout.me_frag_mine, container, false);
        ButterKnife.bind(this, view);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // postHead runs only on view creation, not on resume, so team data is loaded once per
        // created view.
        postHead();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads rerun every time the fragment resumes, including when the user returns from
        // screens this page opens. The profile and the counters are therefore refreshed each time.
        settingContent();
        getNum();
    }

    /**
     * 填充内容
     */
    private void settingContent() {
        // Posts the stored account and receives a BaseInfo that holds the user record, a number
        // and an identity code. Only the success callback is handled here.
        VolleyUtil.post(getActivity(), "http://api.example/telephone-operator/user/getUser.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {

                UserInfo user = info.getUser();
                // number is stored only when it is non-empty, so an empty reply keeps the
                // previously cached value.
                if (!TextUtils.isEmpty(info.getNumber())){
                    MyApplication.spUtil.put("number", info.getNumber());
                }

                    // Maps the identity to the level label. TL sets "组长" (team leader) and the
                    // coached-agents caption. TSR shows the user's studyTime, or "组员" (team
                    // member) when studyTime is missing. CCM, UM and isSuperCCM show studyTime
                    // when a user record exists. NEW or an empty identity hides the label, and any
                    // other code leaves it as it was.
                    if (!TextUtils.isEmpty(info.getIdentity())){
                        if (info.getIdentity().equals("TL")){
                            tvLevel.setText("组长");
                            tvMineMaster.setText("我辅导的坐席");
                        }else if (info.getIdentity().equals("TSR")){//坐席
                            if (user != null && !TextUtils.isEmpty(user.getStudyTime())){
                                tvLevel.setText(user.getStudyTime());
                            }else {
                                tvLevel.setText("组员");
                            }
                        }else if (info.getIdentity().equals("CCM")){
                            if (user != null) tvLevel.setText(user.getStudyTime());
                        }else if (info.getIdentity().equals("UM")){
                            if (user != null) tvLevel.setText(user.getStudyTime());
                        }else if (info.getIdentity().equals("NEW")){//游客
                            tvLevel.setVisibility(View.GONE);
                        }else if (info.getIdentity().equals("isSuperCCM")){
                            if (user != null) tvLevel.setText(user.getStudyTime());
                        }
                        // This check sits outside the chain above, so a CCM or UM user gets both
                        // the studyTime label and the hidden coaching row.
                        if (info.getIdentity().equals("CCM")||info.getIdentity().equals("UM")){
                            linMaster.setVisibility(View.GONE);
                        }
                    }else {
                        tvLevel.setVisibility(View.GONE);
                    }
                // Without a user record, the avatar, nickname and cached profile preferences keep
                // their previous values.
                if (user != null) {
                    setting(user);
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The cached account preference identifies the user in every request this fragment
                // makes.
                return VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
            }
        });
    }

    /**
     * 用户信息【头像 名称】
     */
    private void setting(UserInfo info) {

        // Loads the avatar URL into usericon through the rounded-image helper.
        GlideUtil.glideImgRound(context, info.getHeadpic(), usericon);

        // An empty nickname is shown as "", but the raw value is still cached on the next line.
        username.setText(ValidatorUtil.isEmpty(info.getNickname()) ? "" : info.getNickname());
        // Caches profile fields under fixed preference keys. Each successful profile load
        // overwrites the values from the last load.
        MyApplication.spUtil.put("nickname", info.getNickname());
        MyApplication.spUtil.put("phone", info.getPhone());
        MyApplication.spUtil.put("usersign", info.getMysign());
        MyApplication.spUtil.put("headimg", info.getHeadpic());
        MyApplication.spUtil.put("userState", info.getUserState());
        MyApplication.spUtil.put("limit_time",info.getExpireTime());
    }

    /**
     * One handler serves all ten bound rows and dispatches on the clicked view id.
     */
    @OnClick({R.id.mine_linear_user, R.id.mine_linear_personinfo, R.id.mine_linear_charge, R.id.mine_linear_teaminfo,
            R.id.mine_linear_usinghelp, R.id.mine_linear_chnagepsw, R.id.mine_linear_setting, R.id.mine_linear_aboutme,R.id.mine_linear_check,R.id.mine_linear_master})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_linear_user:    //用户设置
                UserInfoActivity.startIntent(context);
                break;
            case R.id.mine_linear_personinfo:    //用户资料
                PersonInfoActivity.startIntent(context);
                break;
            case R.id.mine_linear_charge:    //收藏
                CollectionActivity.startIntent(context);
                break;
            case R.id.mine_linear_master:  //我辅导的学生、坐席
                break;
            case R.id.mine_linear_teaminfo:  //组员信息
                // Passes postHead's raw JSON and identity. If that response has not arrived yet,
                // both values are empty strings.
                TeamDetailsActivity.startIntent(context, info, type);



                break;
            case R.id.mine_linear_usinghelp:    //帮助
                UsingHelpActivity.startIntent(context);
                break;
            case R.id.mine_linear_chnagepsw:    //意见反馈
                // Feedback opens ChatActivity with a fixed userId extra.
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", "kefu_1");
                startActivity(intent);
                break;
            case R.id.mine_linear_setting:    //设置
                SettingActivity.startIntent(context);
                break;
            case R.id.mine_linear_aboutme:    //关于我们
                HtmlActivity.startIntent(context, "2", "关于我们");
                break;
            case R.id.mine_linear_check:    //查看机构类型
                // Shows the organization popup with the imgView built by initImgPopView, and keeps
                // the returned window in imgPop for later dismissal.
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;

        }
    }

    /**
     * Loads the four counters. The account is wrapped as {"userId": account}, serialized with
     * Gson, turned into a JSONObject and posted. On code "0" the class, topic, record and conNum
     * values fill their labels, and then getIdentyty runs, so the role check only happens after
     * this request succeeds.
     */
    public void getNum() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        // 先将参数转换为JSONObject对象
        try {
            // If parsing throws, the stack trace is printed and myJsonObject keeps the body it
            // held before.
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /** 采用自定义的方法进行post请求，请求成功后返回String类型的json */
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/share/personalCollection.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {

                        Log.i("aa", "post请求成功" + json);
                        // Calls DialogUtil.dismissLoading before parsing, whatever the response
                        // contains.
                        DialogUtil.dismissLoading();
                        try {
                            // Malformed JSON is caught and printed. A code other than "0" leaves
                            // the counters and the role UI unchanged.
                            TopicInfo topicInfo = new Gson().fromJson(json.toString(), TopicInfo.class);
                            if (topicInfo.code.equals("0")) {
                                tvClassNum.setText(topicInfo.response.classNum);
                                tvTopicNum.setText(topicInfo.response.topicNum);
                                tvRecordNum.setText(topicInfo.response.recordNum);
                                tvSheNum.setText(topicInfo.response.conNum);
                                getIdentyty();
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }


    /**
     * Fetches the organization list for the account. On code "0" it replaces dateList, flags the
     * current organization and then calls initImgPopView to build the popup around the list.
     */
    public void getQueryoRgcode() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);

        // 先将参数转换为JSONObject对象
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /** 采用自定义的方法进行post请求，请求成功后返回String类型的json */
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/user/queryOrgCode.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {

                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        try {
                            QueryListInfo queryListInfo = new Gson().fromJson(json.toString(), QueryListInfo.class);
                            if (queryListInfo.code.equals("0")) {
                                dateList = queryListInfo.response;
                                for (int i = 0; i < dateList.size(); i++) {
                                    // Every entry whose orgCode equals the stored companyType gets
                                    // isCheck set and its orgName shown in tvCheck. If several
                                    // entries match, the last one's name wins; if none match,
                                    // tvCheck keeps its text.
                                    if (dateList.get(i).orgCode.equals(MyApplication.spUtil.get("companyType"))) {
                                        dateList.get(i).isCheck = true;
                                        tvCheck.setText(dateList.get(i).orgName);
                                    }
                                }
                                initImgPopView();
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }


    /**
     * Builds the role-switch UI from the queryIdentity response and the stored identity. A server
     * isSuperCCM of "1" is checked first; otherwise a stored CCM is examined; after that, a stored
     * TL is examined separately. Because the CCM block can store TL before the TL block reads it,
     * order matters. For example, stored CCM with identity "1" and type "TL" becomes TL, shows
     * "组长" and broadcasts. The TL block then sees identity "1" with a type other than CCM and adds
     * nothing.
     */
    public void getIdentyty() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);

        // 先将参数转换为JSONObject对象
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /** 采用自定义的方法进行post请求，请求成功后返回String类型的json */
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/user/queryIdentity.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {

                        LogUtil.i("post请求成功" + json);
                        DialogUtil.dismissLoading();
                        try {
                            TopicInfo topicInfo = new Gson().fromJson(json.toString(), TopicInfo.class);
                            if (topicInfo.code.equals("0")) {
                                // Super user: shows the org row, stores isSuperCCM as the
                                // identity, hides the switch and loads the organizations. The
                                // stored identity is now neither CCM nor TL, so neither later
                                // block applies.
                                if (!TextUtils.isEmpty(topicInfo.response.isSuperCCM)&&topicInfo.response.isSuperCCM.equals("1")){
                                    linChart.setVisibility(View.VISIBLE);
                                    MyApplication.spUtil.put("identity","isSuperCCM");
                                    tvQiehuan.setVisibility(View.GONE);
                                    getQueryoRgcode();
                                }else if (MyApplication.spUtil.get("identity").equals("CCM")){

                                    // When isCCM is "1", the switch is only hidden.
                                    if (!TextUtils.isEmpty(topicInfo.response.isCCM)&&topicInfo.response.isCCM.equals("1")){
                                        tvQiehuan.setVisibility(View.GONE);

                                    }else if(topicInfo.response.identity.equals("1")){

                                       // With identity "1", type TL is stored at once without
                                       // asking. Any other type gets a button labeled "切换为组长"
                                       // (switch to team leader), whose dialog offers to create a
                                       // team instead.
                                       if (topicInfo.response.type.equals("TL")){
                                           MyApplication.spUtil.put("identity","TL");
                                           tvLevel.setText("组长");
                                           broadcastManager.sendBroadcast(new Intent("qiehuan"));
                                       }else {
                                           tvQiehuan.setText("切换为组长");
                                           tvQiehuan.setVisibility(View.VISIBLE);
                                           tvQiehuan.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   new AlertDialog.Builder(context)
                                                           .setTitle("提示")
                                                           .setMessage("您还没有创建小组，确定要创建小组嘛？")
                                                           .setCanceled(false)
                                                           .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                               public void onClick(DialogInterface dialog, int whichButton) {
                                                                   // Opens CreatTeamActivity in "creat" mode with empty
                                                                   // fields. No preference is written on this path.
                                                                   CreatTeamActivity.startIntent(context,"creat","","","","");

                                                               }
                                                           })
                                                           .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                               public void onClick(DialogInterface dialog, int whichButton) {
                                                               }
                                                           })
                                                           .create()
                                                           .show();
                                               }
                                           });
                                       }

                                    }else if (topicInfo.response.identity.equals("2")){
                                        // With identity "2", this path marks isidentity and offers
                                        // a real switch: confirming stores TL, relabels the button
                                        // "切换为UM" and broadcasts. The TL block below does not run
                                        // in this pass, because the stored identity stays CCM
                                        // until the user confirms. It applies on the next getNum.
                                        MyApplication.spUtil.put("isidentity","true");
                                        tvQiehuan.setText("切换为组长");
                                        tvQiehuan.setVisibility(View.VISIBLE);
                                        tvQiehuan.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                new AlertDialog.Builder(context)
                                                        .setTitle("提示")
                                                        .setMessage("您确定要切换到组长身份吗？")
                                                        .setCanceled(false)
                                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                MyApplication.spUtil.put("identity","TL");
                                                                tvQiehuan.setText("切换为UM");
                                                                broadcastManager.sendBroadcast(new Intent("qiehuan"));
                                                            }
                                                        })
                                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                            }
                                                        })
                                                        .create()
                                                        .show();
                                            }
                                        });
                                    }
                                }
                                // Covers both a TL identity stored earlier and one just written by
                                // the CCM block above.
                                if (MyApplication.spUtil.get("identity").equals("TL")){
                                    // With identity "2", this path sets the level to "组长" and
                                    // offers a switch to UM. Confirming stores CCM, relabels the
                                    // button "切换为组长" and broadcasts.
                                    if (topicInfo.response.identity.equals("2")){
                                        tvQiehuan.setText("切换为UM");
                                        tvQiehuan.setVisibility(View.VISIBLE);
                                        tvLevel.setText("组长");
                                        tvQiehuan.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                new AlertDialog.Builder(context)
                                                        .setTitle("提示")
                                                        .setMessage("您确定要切换到UM身份吗？")
                                                        .setCanceled(false)
                                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                // Choosing UM stores CCM, which is the value the CCM
                                                                // block above checks for on the next pass.
                                                                MyApplication.spUtil.put("identity","CCM");
                                                                tvQiehuan.setText("切换为组长");
                                                                broadcastManager.sendBroadcast(new Intent("qiehuan"));
                                                            }
                                                        })
                                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                            }
                                                        })
                                                        .create()
                                                        .show();
                                            }
                                        });
                                    }else if (topicInfo.response.identity.equals("1")){

                                        // With identity "1", the switch back is offered only when
                                        // the type is CCM. Any other type leaves the button in its
                                        // current state.
                                        if (!TextUtils.isEmpty(topicInfo.response.type)&&topicInfo.response.type.equals("CCM")){
                                            tvQiehuan.setText("切换为UM");
                                            tvQiehuan.setVisibility(View.VISIBLE);
                                            tvQiehuan.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    new AlertDialog.Builder(context)
                                                            .setTitle("提示")
                                                            .setMessage("您确定要切换到UM身份吗？")
                                                            .setCanceled(false)
                                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                                    MyApplication.spUtil.put("identity","CCM");
                                                                    tvQiehuan.setText("切换为组长");
                                                                    broadcastManager.sendBroadcast(new Intent("qiehuan"));
                                                                }
                                                            })
                                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                                }
                                                            })
                                                            .create()
                                                            .show();
                                                }
                                            });
                                        }

                                    }

                                }
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Builds the popup only while the fragment is attached. If getActivity() is null when the
     * response arrives, imgView and the adapter keep their previous values.
     */
    private void initImgPopView() {
        if (getActivity() != null) {
            imgView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_img, null, false);
            llBtm = (LinearLayout) imgView.findViewById(R.id.ll_btm);
            // Hides the ll_btm bar of the inflated popup layout so only the list shows.
            llBtm.setVisibility(View.GONE);
            recyclerView = (RecyclerView) imgView.findViewById(R.id.xrecyclerview);
            // 1 = vertical orientation
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
            companyListAdapter = new CompanyListAdapter(context);
            recyclerView.setAdapter(companyListAdapter);
            // The adapter gets dateList after the isCheck flags are set, so the current
            // organization appears marked.
            companyListAdapter.setDatas(dateList);
            companyListAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < dateList.size(); i++) {
            dateList.get(i).isCheck = false;
        }
        dateList.get(position).isCheck = true;
        MyApplication.spUtil.put("companyType", dateList.get(position).orgCode);
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
        MyApplication.spUtil.put("study_id","");
        broadcastManager.sendBroadcast(new Intent("qiehuan"));

    }


    /**
     * Posts the account plus the stored identity, sent as "type", to the team index endpoint.
     * Since this runs only from onCreateView, a role switch made later does not change the "type"
     * sent until the view is created again.
     */
    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type",MyApplication.spUtil.get("identity"));

        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);

        // 先将参数转换为JSONObject对象
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /** 采用自定义的方法进行post请求，请求成功后返回String类型的json */
        VolleyUtil.postJsonLis(getActivity(), "http://api.example/telephone-operator/team/index.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {

                        Log.i("aa", "post请求成功" + json);
                        // The raw reply is kept in info even when code is not "0". type is updated
                        // only when code is "0".
                        info = json;
                        TeamMangerInfo teamMangerInfo = new Gson().fromJson(json.toString(), TeamMangerInfo.class);
                        if (teamMangerInfo.code.equals("0")) {
                            type = teamMangerInfo.response.identity;
                        }


                    }
                });
    }
}
