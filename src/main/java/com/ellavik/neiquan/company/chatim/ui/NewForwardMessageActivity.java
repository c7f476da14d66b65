/*
 * Lets the user pick a chat target, either a group or a contact, to forward a message to, then
 * opens ChatActivity with the chosen id and the "forward_msg_id" extra. The "type" extra chooses
 * the source: "friend" loads only contacts through the friend-select POST, "group" loads only chat
 * groups from the SDK, and no type loads both into one shared list, groups first. Tapping a row
 * marks it as the only checked one, stores its index in position1 and shows a confirm dialog. The
 * dialog's confirm button reads position1 to build the ChatActivity intent, finishing any open
 * ChatActivity first.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SharedAdapter;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.chatim.adapter.GroupAdapter;
import com.ellavik.neiquan.company.info.MyFriendBean;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转发消息页面
 */
public class NewForwardMessageActivity extends Activity implements View.OnClickListener, XRecyclerView.LoadingListener, SharedAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Built in initChargeView; shown from the group entry click and from onItemClick.
     */
    private Dialog chargeDialog;
    private View chargeView;
    private TextView charge;
    private TextView notice;
    private TextView cancel;

    @BindView(R.id.name)
    EditText etName;
    private SharedAdapter searchResultsFriendAdapter;
    private Context context = this;
    public JSONObject myJsonObject;
    private GroupAdapter groupAdapter;
    protected List<EMGroup> grouplist;
    /**
     * The one row source for the adapter, the search filter and the confirm step; each row's phone
     * holds either a contact username or a group id.
     */
    private List<UserBean.Friend> list = new ArrayList<>();
    private EaseUser selectUser;
    private String forward_msg_id;
    private List<UserBean.Friend> searchList = new ArrayList<>();
    private ListViewForScrollView groupListView;
    private RelativeLayout rlMyGroup;
    /**
     * Index into list of the last tapped row; the confirm button reads it.
     */
    private int position1;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newforwardmessage);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        // Runs after initView, but the listeners set there only use chargeDialog on a later click,
        // by which time it exists.
        initChargeView();
    }

    private List<String> usernames;

    public void initView() {
        grouplist = EMClient.getInstance().groupManager().getAllGroups();
        groupListView = (ListViewForScrollView) findViewById(R.id.list);
        rlMyGroup = (RelativeLayout) findViewById(R.id.rl_mygroup);

        type = getIntent().getStringExtra("type");
        forward_msg_id = getIntent().getStringExtra("forward_msg_id");

        // The type branches below set this visibility again: hidden for "friend", and by whether
        // any group exists when refresh runs.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("number"))&& !MyApplication.spUtil.get("identity").equals("CCM")) {
        rlMyGroup.setVisibility(View.VISIBLE);
    } else {
        rlMyGroup.setVisibility(View.GONE);
    }


    if (!TextUtils.isEmpty(type)) {
        // Contacts only: the group list and group entry are hidden and friends are loaded from the
        // server.
        if (type.equals("friend")) {
            groupListView.setVisibility(View.GONE);
            rlMyGroup.setVisibility(View.GONE);
            Map<String, EaseUser> contactList = DemoHelper.getInstance().getContactList();
            //刷新好友列表
            usernames = new ArrayList<>(contactList.keySet());
            postHead(usernames);
        } else if (type.equals("group")) {
            xrecyclerview.setVisibility(View.VISIBLE);
            refresh();
        }
    } else {
        refresh();
        Map<String, EaseUser> contactList = DemoHelper.getInstance().getContactList();
        //刷新好友列表
        usernames = new ArrayList<>(contactList.keySet());
        postHead(usernames);
    }

    rlMyGroup.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            chargeDialog.show();
        }
    });

        title.setText("分享列表");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setFocusable(false);
        // The list is filled once, so pull-to-refresh and load-more are both turned off.
        xrecyclerview.noMoreLoading();
        xrecyclerview.setLoadingMoreEnabled(false);//上拉加载是否可用
        xrecyclerview.setPullRefreshEnabled(false);//下拉刷新功能是否可用
        xrecyclerview.noMoreLoading2();//不显示下拉刷新的view

        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            }
        });
        etName.setVisibility(View.GONE);
    etName.addTextChangedListener(new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Rebuilds the matches on each change with a case-sensitive contains test on the
            // nickname, or on the phone when the nickname is empty; e.g. "li" matches nickname
            // "Xiaoli" but not "LI".
            searchList.clear();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).nickname)) {
                    if (list.get(i).phone.contains(s.toString())) {
                        searchList.add(list.get(i));
                    }
                } else {
                    if (list.get(i).nickname.contains(s.toString())) {
                        searchList.add(list.get(i));
                    }
                }

            }
            LogUtil.i("search.size===" + searchList.size());
            searchResultsFriendAdapter.refresh(searchList);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
}

    @Override
    public void onResume() {
        super.onResume();

    }

    private void refresh() {
        grouplist = EMClient.getInstance().groupManager().getAllGroups();
        // The group entry is shown only when at least one group exists.
        if (grouplist == null || grouplist.size() <= 0) {
            rlMyGroup.setVisibility(View.GONE);
        } else {
            rlMyGroup.setVisibility(View.VISIBLE);

        }
        // Each group becomes a Friend row with checkbox "0", the group name as nickname, the group
        // id in phone and type "group", which the confirm step uses to choose a group chat.
        for (int i = 0; i < grouplist.size(); i++) {

            UserBean.Friend f = new UserBean.Friend();
            f.checkbox = "0";
            f.nickname = grouplist.get(i).getGroupName();
            f.phone = grouplist.get(i).getGroupId();
            f.type = "group";
            list.add(f);
            // The adapter is created only while it is still null, so a non-empty group list builds
            // one adapter here, on its first group.
            if (searchResultsFriendAdapter == null) {
                searchResultsFriendAdapter = new SharedAdapter(context, true);
                xrecyclerview.setAdapter(searchResultsFriendAdapter);
                searchResultsFriendAdapter.setDatas(list);
                searchResultsFriendAdapter.refresh(list);
                searchResultsFriendAdapter.setOnItemClickListener(NewForwardMessageActivity.this);
            }

        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // cancel and charge are buttons in the dialog view wired to this listener in
            // initChargeView; title_back comes through @OnClick.
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }
                break;
            //返回
            case R.id.title_back:
                finish();
                break;
            case R.id.charge:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();

                    try {
                        // Any exception from finishing an open ChatActivity, such as no instance
                        // existing, is swallowed so the forward still goes ahead.
                        ChatActivity.activityInstance.finish();
                    } catch (Exception e) {
                    }

                    // With a type extra, that type decides group or contact; without one, the
                    // tapped row's own type field decides.
                    if (!TextUtils.isEmpty(type)) {
                    if (type.equals("group")) {
                        try {
                            ChatActivity.activityInstance.finish();
                        } catch (Exception e) {
                        }
                        Intent intent1 = new Intent(NewForwardMessageActivity.this, ChatActivity.class);
                        // 群聊
                        intent1.putExtra("chatType", 2);
                        intent1.putExtra("userId", list.get(position1).phone);
                        intent1.putExtra("forward_msg_id", forward_msg_id);
                        startActivity(intent1);
                        finish();
                    } else if (type.equals("friend")) {
                        selectUser = new EaseUser(list.get(position1).phone);
                        // The constructed user is replaced by the lookup result; if the lookup
                        // gives null, the method returns with the dialog already dismissed and
                        // nothing opened.
                        selectUser = EaseUserUtils.getUserInfo(list.get(position1).phone);
                        if (selectUser == null) {
                            return;
                        }

                        try {
                            ChatActivity.activityInstance.finish();
                        } catch (Exception e) {
                        }
                        Intent intent = new Intent(NewForwardMessageActivity.this, ChatActivity.class);
                        intent.putExtra("userId", selectUser.getUsername());
                        intent.putExtra("forward_msg_id", forward_msg_id);
                        startActivity(intent);
                        finish();
                    }

                    } else {
                        // Rows without a type field, which are the server's friends, take the
                        // contact branch.
                        if (list.get(position1).type != null && list.get(position1).type.equals("group")) {
                            try {
                                ChatActivity.activityInstance.finish();
                            } catch (Exception e) {
                            }
                            Intent intent1 = new Intent(NewForwardMessageActivity.this, ChatActivity.class);
                            // 群聊
                            intent1.putExtra("chatType", 2);
                            intent1.putExtra("userId", list.get(position1).phone);
                            intent1.putExtra("forward_msg_id", forward_msg_id);
                            startActivity(intent1);
                            finish();
                        }  else {
                            selectUser = new EaseUser(list.get(position1).phone);
                            selectUser = EaseUserUtils.getUserInfo(list.get(position1).phone);
                            if (selectUser == null) {
                                return;
                            }

                            try {
                                ChatActivity.activityInstance.finish();
                            } catch (Exception e) {
                            }
                            Intent intent = new Intent(NewForwardMessageActivity.this, ChatActivity.class);
                            intent.putExtra("userId", selectUser.getUsername());
                            intent.putExtra("forward_msg_id", forward_msg_id);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends the same request as the friends screen, but the reply is appended with addAll, so
     * group rows added earlier by refresh stay ahead of the friends.
     */
    public void postHead(List<String> list) {
        String crowds[] = new String[list.size()];
        list.toArray(crowds);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", EMClient.getInstance().getCurrentUser());
        map.put("crowds", crowds);
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example/telephone-operator/friend/select_friend.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                try {
                    MyFriendBean bean = new Gson().fromJson(str.toString(), MyFriendBean.class);
                    if (bean.code.equals("0")) {
                        NewForwardMessageActivity.this.list.addAll(bean.response);

                        // Every row is reset to checkbox "0" so nothing appears selected at first.
                        if (NewForwardMessageActivity.this.list != null && NewForwardMessageActivity.this.list.size() > 0) {
                            for (int i = 0; i < NewForwardMessageActivity.this.list.size(); i++) {
                                NewForwardMessageActivity.this.list.get(i).checkbox = "0";
                            }
                            // A new adapter replaces any one built by refresh and shows the
                            // combined list.
                            searchResultsFriendAdapter = new SharedAdapter(context, true);
                            xrecyclerview.setAdapter(searchResultsFriendAdapter);
                            searchResultsFriendAdapter.setDatas(NewForwardMessageActivity.this.list);
                            searchResultsFriendAdapter.refresh(NewForwardMessageActivity.this.list);
                            searchResultsFriendAdapter.setOnItemClickListener(NewForwardMessageActivity.this); //引用传过去的this即 为实现接口的对象
                        }
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onItemClick(int position) {
        position1 = position;
        // Single selection: all rows are cleared, then only the tapped row is set to "1".
        for (UserBean.Friend f : list) f.checkbox = "0";
        list.get(position).checkbox = "1";
        searchResultsFriendAdapter.notifyDataSetChanged();
        chargeDialog.show();
        // For contact rows the user is looked up now; the confirm step looks it up again before
        // opening the chat.
        if (!(list.get(position).type != null && list.get(position).type.equals("group"))) {
            selectUser = new EaseUser(list.get(position).phone);
            selectUser = EaseUserUtils.getUserInfo(list.get(position).phone);
        }
    }

    private void initChargeView() {
        // This activity is the click listener for both dialog buttons, so their clicks go through
        // onClick by id.
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        notice.setText("确认分享给选择的好友？");
        charge.setText("确认");
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context, chargeView);
    }

}
