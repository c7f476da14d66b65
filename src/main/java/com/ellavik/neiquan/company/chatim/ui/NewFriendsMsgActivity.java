package com.ellavik.neiquan.company.chatim.ui;

import com.ellavik.neiquan.company.MyApplication;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NewFriendMessageAdapter;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请与通知
 */
public class NewFriendsMsgActivity extends BaseActivity  implements XRecyclerView.LoadingListener,
        NewFriendMessageAdapter.OnItemClickListener, NewFriendMessageAdapter.OnItemViewClickListener, View.OnClickListener{
    private XRecyclerView xRecyclerView;
    private NewFriendMessageAdapter adapter;
    private Context context = this;
    private int currentpage = 1;
    private boolean mIsNOHead=false;
    public JSONObject myJsonObject;
    private List<UserBean.Friend> list = new ArrayList<>();
    private int add=0;
    private RelativeLayout relativeLayout;
    private TextView message;
    private TextView time;
    private String title;
    private String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBoradcastReceiver();
        setContentView(R.layout.em_activity_new_friends_msg);
        initView();
    }
    public void initView(){
        xRecyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
        relativeLayout = (RelativeLayout) findViewById(R.id.content_rl);
        message = (TextView) findViewById(R.id.message);
        time = (TextView) findViewById(R.id.time);
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        xRecyclerView.setLoadingListener(this);
        settingContent();
        relativeLayout.setOnClickListener(this);
    }
    @Override
    public void back(View view) {
        finish();
    }

    private void settingContent() {
                postGroup(false,currentpage);
    }




    public void postGroup(final boolean isLoading,int pageNum) {
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("userId", EMClient.getInstance().getCurrentUser() + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String abc = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(abc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/friend/message.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                DialogUtil.dismissLoading();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
                Gson gson = new Gson();
                UserBean bean = gson.fromJson(jsonObject.toString(), UserBean.class);
                if (bean.code.equals("0")) {
                    if (bean.response.sys!=null){
                        if (!TextUtils.isEmpty(bean.response.sys.title)){
                            message.setText(bean.response.sys.title);
                            relativeLayout.setVisibility(View.VISIBLE);
                            title = bean.response.sys.title;
                            content=bean.response.sys.content;
                        }
                        if (!TextUtils.isEmpty(bean.response.sys.dtCreat)){
                            time.setText(bean.response.sys.dtCreat);
                        }
                        UserBean.Friend  friend = new  UserBean.Friend();
                        friend.title=bean.response.sys.title;
                        friend.content=bean.response.sys.content;
                        friend.create_time=bean.response.sys.dtCreat;
                    }
                    if (isLoading)
                    {
                        if (bean.response.friendMessage.list != null) {
                            currentpage = bean.response.friendMessage.currentPage;
                            list.addAll(bean.response.friendMessage.list);
                            adapter.refresh(list);
                        }

                    }
                    else
                    {
                        if (bean.response.friendMessage.list != null) {
                            currentpage = bean.response.friendMessage.currentPage;
                            list = bean.response.friendMessage.list;
                            settingItem(list);
                        }

                    }

                    if (bean.response.friendMessage.list != null) {
                        if (!bean.response.friendMessage.hasNext) {
                            xRecyclerView.noMoreLoading();
                            xRecyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        xRecyclerView.setLoadingMoreEnabled(true);
        currentpage = 1;
        postGroup(false,currentpage);
    }

    @Override
    public void onLoadMore() {
        postGroup(true,currentpage + 1);
    }
    private void settingItem(List<UserBean.Friend> list) {
        if (list.size()==0){
            xRecyclerView.setVisibility(View.GONE);
        }else {
            xRecyclerView.setVisibility(View.VISIBLE);
            adapter = new NewFriendMessageAdapter(context, this);
            xRecyclerView. setAdapter(adapter);
            adapter.setDatas(list);
            adapter.setOnItemClickListener(this);
        }

    }


    @Override
    public void onItemClick(int position) {
        if (list.get(position).isYes.equals("3")){
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("username", list.get(position).friend);
            intent.putExtra("type", "2");
            intent.putExtra("itemId", list.get(position).id);
            intent.putExtra("message", list.get(position).content);
            intent.putExtra("pid", list.get(position).pid);
            startActivityForResult(intent, 0);
        }else if (list.get(position).isYes.equals("1")){


        }else {
            Intent intent = new Intent(context,
                    UserProfileActivity.class);
            intent.putExtra("username", list.get(position).friend);
            intent.putExtra("type", "1");
            intent.putExtra("itemId", list.get(position).id);
            intent.putExtra("message", list.get(position).content);
            if (list.get(position).pid!=null){
                intent.putExtra("pid", list.get(position).pid);
            }
            startActivityForResult(intent, 0);
        }

    }


    @Override
    public void onViewClick(int position, int action) {
        if (action==0){
            if (list.get(position).isYes.equals("4")) {
                yesSaveCrow(list.get(position).id, list.get(position).number, list.get(position).friend);
            }else {
                yesSave(list.get(position).friend, list.get(position).id, list.get(position).pid);
            }
        }else if (action==1){
            if (list.get(position).isYes.equals("4")) {
                noSaveCrow(list.get(position).id, list.get(position).friend, list.get(position).number);
            }else {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("username", list.get(position).friend);
                intent.putExtra("type", "2");
                intent.putExtra("itemId", list.get(position).id);
                intent.putExtra("message", list.get(position).content);
                intent.putExtra("pid", list.get(position).pid);
                startActivityForResult(intent, 0);
            }

        }else if (action==2){
            deleteMessage(list.get(position).id);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && resultCode == 4) {
            settingContent();
        }
    }

    public void yesSave(final String friend, String id,String pid) {
        DialogUtil.showLoading(context, false);
        MyApplication.getQueue();
        Map map = new HashMap();
        map.put("userId", EMClient.getInstance().getCurrentUser());
        map.put("userFriend", friend + "");
        map.put("title", id + "");
        if (!TextUtils.isEmpty(pid)){
            map.put("pid", pid);
        }
        Gson gson = new Gson();
        String abc = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(abc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/friend/yes_save_friendui.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                DialogUtil.dismissLoading();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
                Gson gson = new Gson();
                UserBean bean = gson.fromJson(jsonObject.toString(), UserBean.class);
                if (bean.code.equals("0")) {
                    settingContent();
                    asyncFetchUserInfo(friend);
                }
            }
        });

    }

    public void deleteMessage(String id) {
        MyApplication.getQueue();
        Map map = new HashMap();
        map.put("messageId", id);
        Gson gson = new Gson();
        String abc = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(abc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/friend/delete_friend_message.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                Gson gson = new Gson();
                TopicInfo bean = gson.fromJson(jsonObject.toString(), TopicInfo.class);
                if (bean.code.equals("0")) {
                    postGroup(false,currentpage);
                }

            }
        });

    }

    public void yesSaveCrow(String messageId, String personAmount, String userId) {
        MyApplication.getQueue();
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("messageId", messageId + "");
        map.put("crowId", personAmount + "");
        Gson gson = new Gson();
        String abc = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(abc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/friend/agree_crowd.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                Gson gson = new Gson();
                UserBean bean = gson.fromJson(jsonObject.toString(), UserBean.class);
                if (bean.code.equals("0")) {
                    postGroup(false,currentpage);
                }
            }
        });

    }

    public void noSaveCrow(String messageId, String userId, String crowId) {
        MyApplication.getQueue();
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("crowId", crowId + "");
        map.put("messageId", messageId + "");
        Gson gson = new Gson();
        String abc = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(abc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/friend/refuse_crowd.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                Gson gson = new Gson();
                UserBean bean = gson.fromJson(jsonObject.toString(), UserBean.class);
                if (bean.code.equals("0")) {
                    postGroup(false,currentpage);
                }
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equals("ref_friend_message")) {
                postGroup(false,1);
            }
        }
    };
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_friend_message");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.content_rl){
            Intent intent=new Intent();
            intent.putExtra("title",title);
            intent.putExtra("content",content);
            intent.setClass(this,NewsActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 异步获取当前用户/联系人的详情
     */
    public void asyncFetchUserInfo(final String username){
        DemoHelper.getInstance().getUserProfileManager().asyncGetUserInfo(username, new EMValueCallBack<EaseUser>() {

            @Override
            public void onSuccess(EaseUser user) {
                if(user != null) {
                    DemoHelper.getInstance().saveContact(user);
                    if(isFinishing()){
                        return;
                    }

                }
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });
    }
}
