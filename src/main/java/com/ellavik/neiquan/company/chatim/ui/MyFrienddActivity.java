/*
 * Shows the signed-in user's chat contacts as a list grouped and sorted by the first pinyin letter
 * of each nickname, with a side letter bar that jumps to a group. The contact usernames come from
 * DemoHelper's contact map and are posted, with the current chat user id, to a friend-select
 * endpoint. The friends in the reply, minus the one whose phone matches the stored "phone" value,
 * are wrapped by fillData, sorted with PinyinComparator and handed to a new adapter. The same
 * reload runs on first start, in onRefresh and whenever a "ref_friend" broadcast arrives; the
 * receiver is registered in onCreate and removed in onDestroy.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.BaseActivity;
import com.ellavik.neiquan.company.adapter.SearchResultsFrienddAdapter;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.chatim.utils.AZItemEntity;
import com.ellavik.neiquan.company.chatim.utils.AZTitleDecoration;
import com.ellavik.neiquan.company.chatim.utils.PinyinComparator;
import com.ellavik.neiquan.company.chatim.utils.PinyinUtils;
import com.ellavik.neiquan.company.chatim.utils.SideBar;
import com.ellavik.neiquan.company.info.MyFriendBean;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFrienddActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, SearchResultsFrienddAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.sidebar)
    SideBar mSideBar;
    /**
     * Stays null until the first successful response, which is why the letter listener checks it
     * before asking for a position.
     */
    private SearchResultsFrienddAdapter searchResultsFriendAdapter;
    private int currentpage = 1;
    /**
     * Raw friends from the latest successful reply; each reply replaces the list rather than
     * adding to it.
     */
    private List<UserBean.Friend> list = new ArrayList<>();
    /**
     * Sorted, letter-tagged entries that back the adapter; onItemClick indexes into this same
     * list, so a tapped position maps to the row shown.
     */
    private List<AZItemEntity<UserBean.Friend>> dateList = new ArrayList<>();
    private PinyinComparator mComparator;
    private Context context = this;
    private List<String> username;

    /**
     * Reloads the friend list from the current contact keys each time the "ref_friend" broadcast
     * is received.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter built in registerBoradcastReceiver holds only "ref_friend", so this is
            // the one action that reaches here.
            if (action.equals("ref_friend")) {
                Map<String, EaseUser> contactList = DemoHelper.getInstance().getContactList();
                //刷新好友列表
                List<String> usernames = new ArrayList<>(contactList.keySet());
                postHead(usernames);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregisterReceiver call in onDestroy, so each created activity registers
        // and removes the receiver exactly once.
        registerBoradcastReceiver();
        setContentView(R.layout.act_myfriendd);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        title.setText("好友列表");
        // The comparator must exist before any postHead response arrives, because the success
        // callback sorts with it.
        mComparator = new PinyinComparator();
        Map<String, com.hyphenate.easeui.domain.EaseUser> contactList = DemoHelper.getInstance().getContactList();
        //刷新好友列表
        List<String> usernames = new ArrayList<>(contactList.keySet());
        username = usernames;
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setFocusable(false);
        xrecyclerview.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(context)));
        // The first load; the adapter and list appear only when the response comes back.
        postHead(usernames);
    }

    private void initEvent() {
        // 右侧字母滚动监听
        mSideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                if (searchResultsFriendAdapter != null) {
                    // A result of -1 is skipped, so tapping a letter that no friend's entry
                    // carries leaves the list where it is.
                    int position = searchResultsFriendAdapter.getSortLettersFirstPosition(letter);
                    if (position != -1) {
                        if (xrecyclerview.getLayoutManager() instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) xrecyclerview.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                        } else {
                            xrecyclerview.getLayoutManager().scrollToPosition(position);
                        }
                    }
                }
            }
        });

    }

    @Override
    @OnClick({R.id.title_back
    })
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.title_back:
                finish();
                break;

        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        //刷新列表
        Map<String, com.hyphenate.easeui.domain.EaseUser> contactList = DemoHelper.getInstance().getContactList();
        //刷新好友列表
        List<String> usernames = new ArrayList<>(contactList.keySet());
        // Same reload path as the broadcast receiver and initView.
        postHead(usernames);
    }

    /**
     * 传id
     */
    public void postHead(List<String> list) {
        // An array makes Gson write crowds as a JSON array, e.g. usernames ["a","b"] give
        // {"userId":"<current user>","crowds":["a","b"]}.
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
            public void OnSuccess(String o) {
                Log.i("aa", "post请求成功" + o);
                MyFriendBean bean = new Gson().fromJson(o.toString(), MyFriendBean.class);
                // Only code "0" is handled; any other code leaves the current list and adapter as
                // they were.
                if (bean.code.equals("0")) {
                    MyFrienddActivity.this.list = bean.response;

                    // 去掉当前登录用户自己
                    for (int i = 0; i < MyFrienddActivity.this.list.size(); i++) {
                        if (MyFrienddActivity.this.list.get(i).phone.equals(MyApplication.spUtil.get("phone"))) {
                            MyFrienddActivity.this.list.remove(i);
                        }
                    }
                    // Letters are set by fillData before sorting, because the comparator orders
                    // entries by those letters.
                    dateList = fillData(MyFrienddActivity.this.list);
                    // 根据a-z进行排序源数据
                    Collections.sort(dateList, mComparator);
                    Log.e("tag", "data.size==" + dateList.size());
                    // A fresh adapter is built for every successful reply and replaces the
                    // previous one on the view.
                    searchResultsFriendAdapter = new SearchResultsFrienddAdapter(MyFrienddActivity.this, true, dateList);
                    xrecyclerview.setAdapter(searchResultsFriendAdapter);
                    searchResultsFriendAdapter.setDatas(dateList);
                    searchResultsFriendAdapter.setOnItemClickListener(MyFrienddActivity.this);
                }
            }


        });
    }


    @Override
    public void onItemClick(int position) {
        // Passes the friend's phone as the "username" extra, with type "0", to the profile screen.
        startActivity(new Intent(context, UserProfileActivity.class).putExtra("username", dateList.get(position).getValue().phone).putExtra("type", "0"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    public void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ref_friend");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    // 填充数据，按昵称拼音首字母设置分组字母
    private List<AZItemEntity<UserBean.Friend>> fillData(List<UserBean.Friend> list) {
        List<AZItemEntity<UserBean.Friend>> result = new ArrayList<>();
        AZItemEntity<UserBean.Friend> azItemEntity;
        for (UserBean.Friend datum : list) {
            azItemEntity = new AZItemEntity<>();
            azItemEntity.setValue(datum);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(datum.nickname);
            // Takes only the first character and upper-cases it, so "li" becomes "L".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                azItemEntity.setSortLetters(sortString.toUpperCase());
            } else {
                azItemEntity.setSortLetters("#");
            }
            result.add(azItemEntity);
        }
        return result;

    }
}
