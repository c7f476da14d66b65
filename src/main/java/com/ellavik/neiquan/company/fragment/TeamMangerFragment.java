/*
 * Shows a team-management screen: when the view is created it registers a broadcast receiver,
 * binds views, posts the team head request, and logs into the chat client if there is no session.
 * postHead builds a JSON body from arguments and stored preferences. On a "0" response code it
 * sets the rl_one row's visibility and, for CCM identities, fills the vertical list through
 * settingItem and then settingItemList. A "creatTeam" broadcast runs postHead again so the list
 * refreshes, and the receiver registered in onCreateView is removed in onDestroyView.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.ellavik.neiquan.company.activity.SelectedMealActivity;
import com.ellavik.neiquan.company.adapter.TeamMangerListAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.chatim.db.DemoDBManager;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamMangerInfo;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamMangerFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView; the network callback checks it for null before use,
     * since the response may arrive when the view field is not set.
     */
    @BindView(R.id.home_recycler_type)
    RecyclerView typeRecycler;
    private TeamMangerListAdapter teamMangerListAdapter;
    /**
     * Read from fragment arguments; a non-empty userId replaces the stored account as the
     * request's userId.
     */
    private String number, userId;

    /**
     * Holds the identity from the last successful response and decides which model the response is
     * parsed into.
     */
    private String type = "";
    private String info = "";
    private String companyType = "";
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.view_one)
    View viewOne;
    protected static final String TAG = "TeamMangerFragment";
    /**
     * The host activity, captured in onCreateView and used for the layout manager, the adapter and
     * click navigation.
     */
    private Context context;
    private String typeNumber;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frag_teammanger;
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Registered before the layout is inflated, and removed again in onDestroyView, so each
        // recreated view registers once.
        registerBoradcastReceiver();

        view = inflater.inflate(R.layout.me_frag_teammanger, container, false);
        ButterKnife.bind(this, view);
        initView();

        // Chat login is attempted only when the helper reports no session, so reopening this
        // screen does not log in again.
        if (!DemoHelper.getInstance().isLoggedIn()) {
            login();
        }
        return view;
    }

    @Override
    public void initView() {

        // With arguments, the request is posted only when both number and userid are non-empty,
        // after storing userid as newUserId; without arguments it is always posted using the
        // stored account.
        if (getArguments() != null) {
            number = getArguments().getString("number");
            userId = getArguments().getString("userid");
            if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(userId)) {
                MyApplication.spUtil.put("newUserId", userId);
                postHead();//头部数据接口
            }
        } else {
            postHead();//头部数据接口
        }

    }

    @OnClick(R.id.rl_one)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_one:
                // Opens the meal selection screen with the "um" argument.
                SelectedMealActivity.startIntent(context,"um");
                break;
        }
    }

    /**
     * Sends the team head request and handles the reply asynchronously in OnSuccess; called from
     * initView and on each creatTeam broadcast.
     */
    public void postHead() {
        Map<String, String> paramsPost = new HashMap<>();

        if (!TextUtils.isEmpty(userId)) {
            paramsPost.put("userId", userId);
        } else {
            paramsPost.put("userId", MyApplication.spUtil.get("account"));
        }

        // orgCode is sent only for the isSuperCCM identity and carries the same companyType value
        // as the companyType key.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))
                && MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            paramsPost.put("orgCode", MyApplication.spUtil.get("companyType"));
        }
        paramsPost.put("companyType", MyApplication.spUtil.get("companyType"));

        paramsPost.put("type", MyApplication.spUtil.get("identity"));
        // The map is serialized with Gson and reparsed into a JSONObject for postJsonLis; if
        // parsing throws, myJsonObject keeps whatever value it held before.
        Gson gson = new Gson();
        String request = gson.toJson(paramsPost);
        try {
            myJsonObject = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://team-service.example/telephone-operator/team/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                info = response;
                Gson gsons = new Gson();
                TeamMangerInfo weatherInfo = gsons.fromJson(response.toString(), TeamMangerInfo.class);
                // Only code "0" updates the screen; any other code leaves it unchanged.
                if (weatherInfo.code.equals("0")) {
                    type = weatherInfo.response.identity;

                    "CCM".equals(MyApplication.spUtil.get("identity"));
                    // An empty typeNumber leaves the row as it was; isSuperCCM always shows
                    // rl_one; otherwise "1" hides both row and divider, and any other value shows
                    // both.
                    if (!TextUtils.isEmpty(weatherInfo.response.typeNumber)) {
                        typeNumber = weatherInfo.response.typeNumber;
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))
                                && MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                            if (rlOne != null) {
                                rlOne.setVisibility(View.VISIBLE);

                            }

                        } else {
                            if (weatherInfo.response.typeNumber.equals("1") && rlOne != null && viewOne != null) {
                                rlOne.setVisibility(View.GONE);
                                viewOne.setVisibility(View.GONE);
                            } else {
                                if (rlOne != null) {
                                    rlOne.setVisibility(View.VISIBLE);
                                    viewOne.setVisibility(View.VISIBLE);
                                }
                            }
                        }


                    }


                    // A server identity of CCM or a stored isSuperCCM reads the list model; every
                    // other identity takes the TeamInfo branch, which leaves the list untouched.
                    if ((type != null && type.equals("CCM")) || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                        TeamMangerInfoList weatherInfoBo = gsons.fromJson(response.toString(), TeamMangerInfoList.class);
                        settingItem(0);
                        if (weatherInfoBo.response != null) {
                            if (weatherInfoBo.response.info != null) {
                                // Skips info whose string form is "{}", so an empty object does
                                // not replace the current list.
                                if (!(weatherInfoBo.response.info.toString()).equals("{}")) {
                                    settingItemList(weatherInfoBo.response.info);
                                }


                            }
                        }

                    } else {

                        TeamInfo weatherInfoBo = gsons.fromJson(response.toString(), TeamInfo.class);
                        // Records the company type from the response and stores commpanyType as
                        // "2" whether or not that type is empty.
                        companyType = weatherInfoBo.response.info.type;
                        if (TextUtils.isEmpty(weatherInfoBo.response.info.type)) {
                            MyApplication.spUtil.put("commpanyType", "2");
                        } else {
                            MyApplication.spUtil.put("commpanyType", "2");
                        }

                    }

                }


            }
        });

    }

    /**
     * Only key 0 is handled; it runs on every CCM response before settingItemList, reapplying a
     * vertical linear layout to the list.
     */
    private void settingItem(int key) {
        switch (key) {
            case 0:
                if (typeRecycler != null) {
                    XRecyclerUtil.initRecyclerViewLinearNor(context, typeRecycler, OrientationHelper.VERTICAL);
                    typeRecycler.setHasFixedSize(true);
                    typeRecycler.setNestedScrollingEnabled(false);
                }
                break;
        }

    }


    /**
     * An empty list hides the recycler; a non-empty one makes it visible and sets a new adapter on
     * each call instead of updating the old one.
     */
    private void settingItemList(List<TeamMangerInfoList.Info> infos) {

        if (infos.size() == 0) {
            if (typeRecycler != null) {
                typeRecycler.setVisibility(View.GONE);
            }
        } else {
            if (typeRecycler != null) {
                typeRecycler.setVisibility(View.VISIBLE);
                teamMangerListAdapter = new TeamMangerListAdapter(context, infos);
                typeRecycler.setAdapter(teamMangerListAdapter);
            }
        }

    }

    /**
     * The action name a sender must use to make this screen reload its team data.
     */
    private static String BROADCAST_ACTION = "creatTeam";

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_ACTION);
        // Registers on the host activity, so getActivity must be non-null when this runs from
        // onCreateView.
        getActivity().registerReceiver(mBroadcastReceiver, filter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BROADCAST_ACTION)) {
                postHead();
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the same activity, pairing with the registration in onCreateView.
        getActivity().unregisterReceiver(mBroadcastReceiver);

    }

    /**
     * Logs into EMClient using the stored phone value, stopping with a toast if the network is
     * down or the value is empty.
     */
    public void login() {
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        String username = MyApplication.spUtil.get("phone");
        String pwd = MyApplication.spUtil.get("phone");
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getActivity(), R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(getActivity(), R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // Closes the local chat database and resets the current user name before the login call
        // starts.
        DemoDBManager.getInstance().closeDB();

        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(username);

        final long start = System.currentTimeMillis();
        // call login method
        Log.d(TAG, "EMClient.getInstance().login");
        EMClient.getInstance().login(username, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // update current user's display name for push
                try {
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                } catch (com.hyphenate.exceptions.HyphenateException e) {
                    e.printStackTrace();
                }
                // Fetches the current user's profile asynchronously once login has succeeded.
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                // Login errors are only logged; no message is shown and no retry is made.
                Log.d(TAG, "login: onError: " + code);
            }
        });
    }


    @Override
    public void onResume() {
        // Nothing reloads on resume; refresh comes from the creatTeam broadcast or a new view.
        super.onResume();

    }
}
