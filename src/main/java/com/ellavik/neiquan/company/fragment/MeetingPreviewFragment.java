/*
 * Shows one week of meetings as a list under seven day labels, and lets the user join a meeting's
 * group chat or open its minutes. The previous and next arrow clicks, and the two refresh
 * broadcasts, all call the one-argument postHead, which fetches that week and rebuilds the
 * adapter. Adapter callbacks read the shared newlist by row position and item index. For joining,
 * getGroupNumber, getGroupNumberList, save, updateGroupNumber and the two-argument postHead run as
 * a chain of callbacks that find or create the chat group, then open ChatActivity.
 */
package com.ellavik.neiquan.company.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.exceptions.HyphenateException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.ChatListActivity;
import com.ellavik.neiquan.company.activity.MeetingDetailsActivity;
import com.ellavik.neiquan.company.activity.MeetingProposalDetailsActivity;
import com.ellavik.neiquan.company.activity.RecordDetailsActivity;
import com.ellavik.neiquan.company.adapter.MeetingPreviewAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.chatim.ui.ChatActivity;
import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.info.MessageInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议预览、开始会议
 */
public class MeetingPreviewFragment extends BaseFragment implements MeetingPreviewAdapter.OnItemViewClickListener, MeetingPreviewAdapter.OnItemClickListener {
    @BindView(R.id.tv_monday)
    TextView tvMonday;
    @BindView(R.id.tv_tuesday)
    TextView tvTuesday;
    @BindView(R.id.tv_wednesday)
    TextView tvWednesday;
    @BindView(R.id.tv_thursday)
    TextView tvThuesday;
    @BindView(R.id.tv_friday)
    TextView tvFriday;
    @BindView(R.id.tv_saturday)
    TextView tvSaturday;
    @BindView(R.id.tv_sunday)
    TextView tvSunday;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_shang)
    ImageView ivShang;
    @BindView(R.id.iv_xia)
    ImageView ivXia;

    /**
     * Rebuilt on every weekly fetch by seeting, so item listeners always see the newest newlist.
     */
    private MeetingPreviewAdapter meetingPreviewAdapter;
    /**
     * Holds the same response list as newlist after each fetch; it is used only to fill the
     * per-day entries of dayList.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Source of data for the adapter and for every click callback; the row position and item index
     * they receive both index into this list.
     */
    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    /**
     * Filled Monday to Sunday in initView, so index j matches day j of dayBeanList and dayList.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private Context context;
    private List<String> thisweek = new ArrayList<>();
    /**
     * Day labels in "MM/dd" form, shown in the seven text views.
     */
    private List<DayBean> dayBeanList = new ArrayList<>();
    /**
     * The same days in "yyyy-MM-dd" form, compared with each response's conferenceDate.
     */
    private List<DayBean> dayList = new ArrayList<>();
    /**
     * Week-offset counter that starts at 2, goes up for iv_shang and down for iv_xia; it only
     * drives arrow visibility, so the user can move two weeks either way (values 0 to 4).
     */
    private int shang = 2;
    private float mPosX, mPosY, mCurPosX, mCurPosY;
    private View view;
    /**
     * Monday of the week on screen; each arrow click moves it, and the broadcast receiver
     * refetches it.
     */
    private Date thisDate;
    private int end = 0;
    private String number;
    /**
     * Member phone numbers collected by getGroupNumberList and passed to save as the new group's
     * members.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Shared by save and the two-argument postHead: save shows it, and postHead dismisses it once
     * the server accepts the group.
     */
    private ProgressDialog progressDialog;
    private String mNumber = "";
    private String userid;


    /**
     * Registers the receiver first, so a refresh broadcast sent while the first fetch is still
     * running is also caught.
     */
    @Override
    protected void initView() {

        registerBoradcastReceiver();
        number = getArguments().getString("number");
        userid = getArguments().getString("userid");

        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);

        // Two date lists are needed: one formatted for display, one in the server's date format
        // for matching.
        SimpleDateFormat format1 = new SimpleDateFormat("MM/dd");
        dayBeanList = Util.getWeekData(format1);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        dayList = Util.getWeekData(format);


        textViewList.add(tvMonday);
        textViewList.add(tvTuesday);
        textViewList.add(tvWednesday);
        textViewList.add(tvThuesday);
        textViewList.add(tvFriday);
        textViewList.add(tvSaturday);
        textViewList.add(tvSunday);

        // Sets the week anchor that the arrows and broadcasts move from; the first fetch below
        // uses the same Monday.
        thisDate = TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()));

        postHead(format.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));

    }

    /**
     * iv_shang moves one week back and iv_xia one week forward; both rebuild the day lists for the
     * new Monday before refetching.
     */
    @OnClick({R.id.iv_shang, R.id.iv_xia})
    public void onClick(View v) {
        SimpleDateFormat format1 = new SimpleDateFormat("MM/dd");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        switch (v.getId()) {
            case R.id.iv_shang:

                // Example: from 2 a press gives 3 (both arrows visible), a second gives 4, and
                // ivShang is hidden, so the user cannot go back a third week.
                shang++;
                if (shang < 1) {
                    ivXia.setVisibility(View.INVISIBLE);
                } else {
                    ivXia.setVisibility(View.VISIBLE);
                }
                // An INVISIBLE view takes no clicks, so hiding the arrow is what keeps shang
                // between 0 and 4.
                if (shang > 3) {
                    ivShang.setVisibility(View.INVISIBLE);
                } else {
                    ivShang.setVisibility(View.VISIBLE);
                }
                // The day lists are rebuilt from the new Monday before the fetch, since the
                // response callback writes to dayList and to the labels by index.
                thisDate = lastMonday(thisDate);

                dayBeanList = Util.getWeekDataNum(format1, thisDate);
                dayList = Util.getWeekDataNum(format, thisDate);

                //上一周

                postHead(format.format(thisDate));

                break;
            case R.id.iv_xia:
                // Mirror of the case above: from 2, two presses reach 0 and hide ivXia.
                shang--;
                if (shang > 3) {
                    ivShang.setVisibility(View.INVISIBLE);
                } else {
                    ivShang.setVisibility(View.VISIBLE);
                }
                if (shang < 1) {
                    ivXia.setVisibility(View.INVISIBLE);
                } else {
                    ivXia.setVisibility(View.VISIBLE);
                }

                thisDate = endMonday(thisDate);
                dayBeanList = Util.getWeekDataNum(format1, thisDate);
                dayList = Util.getWeekDataNum(format, thisDate);


                //下一周

                postHead(format.format(thisDate));

                break;
        }
    }

    /**
     * 转送数据
     */
    public void postHead(String str) {
        // userId is the user passed in the arguments, or else the stored account.
        Map p = new HashMap();
        if (!TextUtils.isEmpty(userid)) {
            p.put("userId", userid);
        } else {
            p.put("userId", MyApplication.spUtil.get("account"));
        }
        p.put("currentDate", str);
        // userType is "2" only when a userid argument is present and the stored identity is "TSR";
        // every other case sends "1".
        if (!TextUtils.isEmpty(userid)) {
            if (!MyApplication.spUtil.get("identity").equals("TSR")) {
                p.put("userType", "1");
            } else {
                p.put("userType", "2");
            }
        } else {
            p.put("userType", "1");
        }
        Gson gson = new Gson();
        String doneJson = gson.toJson(p);
        try {
            myJsonObject = new JSONObject(doneJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Response code "0" means success; any other code, or a null response list, leaves the
        // list and labels as they were.
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8001/gx/meeting/queryMeetingInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);

                if (info.code.equals("0")) {
                    if (info.response != null) {
                        newlist = info.response;
                        list = info.response;
                        // For each day, attaches the infoList of any response entry whose
                        // conferenceDate equals that day's yyyy-MM-dd string; days with no match
                        // keep their current list.
                        for (int j = 0; j < dayList.size(); j++) {

                            for (int i = 0; i < list.size(); i++) {

                                if (dayList.get(j).getTime().equals(list.get(i).conferenceDate)) {
                                    dayList.get(j).setList(list.get(i).infoList);
                                }

                            }


                            // Labels are set inside the day loop, so there is one label per entry
                            // in dayList, and textViewList has seven.
                            textViewList.get(j).setText(dayBeanList.get(j).getTime());
                        }

                        // The adapter is rebuilt from newlist, which is the raw response and not
                        // the per-day lists.
                        seeting();

                    }
                }
            }
        });
    }

    /**
     * 获取群号
     */
    public void getGroupNumber() {
        // Asks the server for the chat room number of the meeting the user is joining; the caller
        // sets MEETINGGROUPID first.
        Map p = new HashMap();
        if (!TextUtils.isEmpty(userid)) {
            p.put("userId", userid);
        } else {
            p.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String doneJson = gson.toJson(p);
        try {
            myJsonObject = new JSONObject(doneJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8001/gx/meeting/queryChatRoomNumber", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Reset before parsing, so a failed or empty response leads to the no-room branch
                // below.
                mNumber = "";
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        if (!TextUtils.isEmpty(info.response.chatNumber)) {
                            mNumber = info.response.chatNumber;
                        } else {
                            mNumber = "";
                        }

                    }
                }

                // A known room number opens the group chat straight away (chatType 2) and is kept
                // in MEETINGGROUPNUMBER for later screens.
                if (!TextUtils.isEmpty(mNumber)) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", mNumber);
                    MyApplication.getIntance().MEETINGGROUPNUMBER = mNumber;
                    startActivity(intent);
                } else {
                    // With no room yet, only a "TL" user creates one; other users get a toast
                    // saying the meeting has not started.
                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                        getGroupNumberList();
                    } else {
                        ToastUtil.showCompletedToast(getActivity(),"会议还没开始，请稍等");
                    }

                }
            }
        });
    }


    /**
     * 获取群聊成员
     */
    public void getGroupNumberList() {
        // Fetches the member phone numbers that become the members of the new chat group.
        Map p = new HashMap();
        if (!TextUtils.isEmpty(userid)) {
            p.put("userId", userid);
        } else {
            p.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String doneJson = gson.toJson(p);
        try {
            myJsonObject = new JSONObject(doneJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8001/gx/meeting/queryGroupMemberPhone", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);

                if (info.code.equals("0")) {
                    if (info.response != null) {
                        // Cleared first, so members from an earlier attempt are not carried into
                        // this group.
                        stringList.clear();
                        for (int i = 0; i < info.response.size(); i++) {
                            // Entries with an empty phone are skipped, so the member array has no
                            // blank IDs.
                            if (!TextUtils.isEmpty(info.response.get(i).phone)) {
                                stringList.add(info.response.get(i).phone);
                            }
                        }

                        // Group creation starts only after the member list is complete.
                        save();
                    }
                }
            }
        });
    }


    /**
     * Makes a new adapter and attaches it, then registers this fragment for both row and
     * inner-view clicks.
     */
    private void seeting() {


        if (newlist != null) {
            meetingPreviewAdapter = new MeetingPreviewAdapter(getActivity());
            recyclerView.setAdapter(meetingPreviewAdapter);
            meetingPreviewAdapter.setDatas(newlist);
            meetingPreviewAdapter.setOnItemClickListener(this);
            meetingPreviewAdapter.setOnItemViewClickListener(this);
        }
    }

    /**
     * Both registered actions, "ref_meeting" and "refush_meeting", refetch the week shown now, so
     * the user stays on the week they chose.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("ref_meeting")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                postHead(format.format(thisDate));

            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                postHead(format.format(thisDate));
            }
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_meetingpreview;
    }

    /**
     * Pairs with the registration made in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //注销广播接收者

        getActivity().unregisterReceiver(mBroadcastReceiver);

    }

    /**
     * position selects the day entry in newlist, and str is the decimal index of the meeting in
     * that day's infoList. finish is "1" for the join or view-chat action and anything else for
     * the minutes action.
     */
    @Override
    public void onViewClick(int position, String str, String finish) {
        if (!TextUtils.isEmpty(newlist.get(position).infoList.get(Integer.valueOf(str)).isFinish) && newlist.get(position).infoList.get(Integer.valueOf(str)).isFinish.equals("0")) {//会议结束了
            if (!TextUtils.isEmpty(finish) && finish.equals("1")) {//查看会议纪要
                //gson 解析聊天列表
                Gson gson = new Gson();
                // meetingRecord is parsed as a JSON array of chat messages; the chat list opens
                // only when the first message has a sender.
                JsonArray jsonArray = new JsonParser().parse(newlist.get(position).infoList.get(Integer.valueOf(str)).meetingRecord).getAsJsonArray();
                ArrayList<MessageInfo> groups = new ArrayList<>();
                for (JsonElement empl : jsonArray) {
                    groups.add(gson.fromJson(empl, MessageInfo.class));
                }

                if (groups.size() > 0 && groups.get(0).getFrom() != null) {
                    ChatListActivity.startIntent(getActivity(), groups);
                } else {
                    ToastUtil.showCompletedToast(getActivity(), "没有聊天记录");
                }

            } else {
                // Stores the meeting id in MEETINGGROUPID before opening the minutes screen, which
                // is given the raw meetingRecord.
                MyApplication.getIntance().MEETINGGROUPID = newlist.get(position).infoList.get(Integer.valueOf(str)).id;
                MeetingProposalDetailsActivity.startIntent(getActivity(), newlist.get(position).infoList.get(Integer.valueOf(str)).meetingRecord);
            }
        } else {
            if (!TextUtils.isEmpty(finish) && finish.equals("1")) {//加入会议
                // meetingTime is the start time in milliseconds, parsed with Long.valueOf.
                String a = newlist.get(position).infoList.get(Integer.valueOf(str)).meetingTime;

                // Joining opens five minutes (300000 ms) before the start time.
                if (Long.valueOf(System.currentTimeMillis() + (5 * 60 * 1000)) > Long.valueOf(a)) {//会议开始前 5 分钟起可进入
                    MyApplication.getIntance().MEETINGGROUPID = newlist.get(position).infoList.get(Integer.valueOf(str)).id;
                    getGroupNumber();
                } else {
                    // Integer division rounds the minutes down. Example: a start 20 minutes away
                    // gives 20 min minus 5 min = 900000 ms, and 900000 / 60000 shows 15.
                    Long stringTime = Long.valueOf(a) - (Long.valueOf(System.currentTimeMillis() + (5 * 60 * 1000)));
                    Long nuber = stringTime / 60000;
                    ToastUtil.showCompletedToast(getActivity(), "会议还未开始，" + nuber + "分钟后可进入会议");
                }
            } else {//操作会议纪要
                // Only a "TL" user can add minutes to a meeting that has not ended; for other
                // users this click does nothing.
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    MyApplication.getIntance().MEETINGGROUPID = newlist.get(position).infoList.get(Integer.valueOf(str)).id;
                    RecordDetailsActivity.startIntent(getActivity(), "", "add");
                }
            }

        }
    }

    //注册广播

    public void registerBoradcastReceiver() {
        // Listens for the two refresh actions handled by mBroadcastReceiver; unregistered in
        // onDestroyView.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_meeting");
        myIntentFilter.addAction("refush_meeting");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    //对日期进行操作

    public Date lastMonday(Date date) {
        // A null date means the current time is used.
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }

        // Steps back to the Monday of the date's week; a date that is already a Monday is
        // unchanged.
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            c.add(Calendar.DAY_OF_WEEK, -1);
        }

        // On a Monday DAY_OF_WEEK is 2, so the offset is 1 - 1 - 7 = -7, one week earlier; the
        // result then goes through TimeUtil.getFirstDayOfWeek.
        c.add(Calendar.DATE, 1 - (c.get(Calendar.DAY_OF_WEEK) - 1) - 7);

        Date date1 = c.getTime();

        return TimeUtil.getFirstDayOfWeek(date1, 2);
    }

    //对日期进行操作

    public Date endMonday(Date date) {
        // Same steps as lastMonday, but moves forward.
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }

        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            c.add(Calendar.DAY_OF_WEEK, -1);
        }

        // On a Monday the offset is 1 - 1 + 7 = +7, the following Monday.
        c.add(Calendar.DATE, 1 - (c.get(Calendar.DAY_OF_WEEK) - 1) + 7);

        Date date1 = c.getTime();

        return TimeUtil.getFirstDayOfWeek(date1, 2);
    }

    /**
     * Opens the detail screen for the tapped meeting, found by the same position and index pair as
     * onViewClick.
     */
    @Override
    public void onItemClick(int position, String index) {

        Intent intent = new Intent(getActivity(), MeetingDetailsActivity.class);
        intent.putExtra("meetingId", newlist.get(position).infoList.get(Integer.valueOf(index)).id);
        getActivity().startActivity(intent);
    }


    /**
     * Creates the meeting chat group for a "TL" user, using the phones in stringList; the steps
     * that follow run in updateGroupNumber and the two-argument postHead.
     */
    public void save() {
        String name = "在线会议";
        if (TextUtils.isEmpty(name)) {
            new EaseAlertDialog(getActivity(), R.string.Group_name_cannot_be_empty).show();
        } else {
            //创建群聊后进入群聊页面
            String st2 = getResources().getString(R.string.The_new_chat_room);
            // Cannot be dismissed by an outside tap; it closes only when the server accepts the
            // group or when group creation throws.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(st2);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            // createGroup is a blocking network call, so it runs on a worker thread, and UI work
            // goes back through runOnUiThread.
            new Thread(new Runnable() {
                public void run() {
                    String[] memberArray = stringList.toArray(new String[stringList.size()]);
                    try {
                        // The group is public and open to join, caps members at 200, and adds
                        // invitees without asking them to confirm.
                        EMGroupOptions option = new EMGroupOptions();
                        option.maxUsers = 200;
                        String reason = EMClient.getInstance().getCurrentUser() + "邀请加入会议在线会议";
                        option.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;
                        option.inviteNeedConfirm = false;
                        EMGroup emGroup = EMClient.getInstance().groupManager().createGroup(name, "在线会议", memberArray, reason, option);
                        // Both follow-up requests start at once: one saves the group id against
                        // the meeting, the other registers the group with the IM server and opens
                        // the chat.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {

                                updateGroupNumber(emGroup.getGroupId());

                                postHead(emGroup.getGroupId(), "在线会议");
                            }
                        });
                    } catch (final HyphenateException e) {
                        // On a create failure the dialog is closed and the library's message is
                        // shown.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }


    /**
     * 群号创建成功的保存
     */
    public void updateGroupNumber(String str) {
        // Saves the new group id as the meeting's chat room number, so later getGroupNumber calls
        // find it and open the chat directly.
        Map p = new HashMap();
        final String s = str;
        p.put("chatNumber", s);
        // Uses the meeting id that onViewClick stored before the join chain started.
        p.put("meetingId", MyApplication.getIntance().MEETINGGROUPID);
        p.put("userId",MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String doneJson = gson.toJson(p);
        try {
            myJsonObject = new JSONObject(doneJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8001/gx/meeting/addChatRoomNumber", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                UserBean info = new Gson().fromJson(response.toString(), UserBean.class);
                // MEETINGGROUPNUMBER is set only when the server confirms with code "0".
                if (info.code.equals("0")) {
                    MyApplication.getIntance().MEETINGGROUPNUMBER=s;
                }

            }
        });
    }


    /**
     * Registers the new group (its id, a name and the current chat user) with the IM server; on
     * success opens the group chat, on failure destroys the group.
     */
    public void postHead(String str, final String chart) {
        Map p = new HashMap();
        final String s = str;
        p.put("number", s);
        p.put("name", chart);
        // The creator is taken from the logged-in chat client, not from the stored account.
        p.put("user", EMClient.getInstance().getCurrentUser());

        Gson gson = new Gson();
        String doneJson = gson.toJson(p);
        try {
            myJsonObject = new JSONObject(doneJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://im.example/telephone-operator/friend/create_crowd.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                UserBean info = new Gson().fromJson(response.toString(), UserBean.class);
                // Success is the only path here that closes the dialog shown by save.
                if (info.code.equals("0")) {
                    progressDialog.dismiss();
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", s);
                    MyApplication.getIntance().MEETINGGROUPNUMBER=s;
                    startActivity(intent);
                } else {
                    ToastUtil.showTest(getActivity(), "创建失败");
                    deleteGrop(s);
                }

            }
        });
    }


    /**
     * destroyGroup blocks, so it runs off the UI thread, and the result is posted back.
     */
    private void deleteGrop(String groupId) {
        final String st5 = getResources().getString(R.string.Dissolve_group_chat_tofail);
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().destroyGroup(groupId);
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // Closes any open chat screen, since its group no longer exists.
                            if (ChatActivity.activityInstance != null)
                                ChatActivity.activityInstance.finish();
                        }
                    });
                } catch (Exception e) {
                    // The toast joins the "dissolve failed" text resource with the exception
                    // message.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getActivity(), st5 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        }).start();

    }

}
