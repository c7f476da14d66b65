/*
 * A user's profile, looked up by the phone in "username". type "0" and "3" only show it: a chat
 * contact can be sent a message, anyone else can be asked to be a friend. type "1" is a friend
 * request (itemId, message, pid) that can be agreed to or refused, and type "2" one that is being
 * refused; both return result 4 once the server took the answer, so the message list reloads.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;
    /**
     * Kept so the anonymous server callbacks can pass the activity as a Context.
     */
    private Context context = this;
    private String username;
    private String type;
    /**
     * Computed only for types other than "1" and "2"; for those it stays false, and btn_add is
     * routed by type first anyway.
     */
    private boolean isFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_user_profile);
        ButterKnife.bind(this);
        initView();
        // Runs after initView so that username is already read from the intent when the request
        // body is built.
        postProfile();
    }

    @Override
    protected void initView() {
        username = getIntent().getStringExtra("username");
        type = getIntent().getStringExtra("type");
        title.setText("详细资料");
        tvPhone.setText(username);
        if ("1".equals(type) || "2".equals(type)) {
            tvMessage.setText(getIntent().getStringExtra("message"));
            btnAdd.setText("同意");
            // For type "2" the agree button is hidden, so refuse is the only answer left.
            btnAdd.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
            btnRefuse.setVisibility(View.VISIBLE);
        } else {
            // A friend here is any user name that is a key in the contact map loaded from the chat
            // user's contact database.
            isFriend = DemoHelper.getInstance().getContactList().containsKey(username);
            btnAdd.setText(isFriend ? "发消息" : "添加好友");
            btnRefuse.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_back, R.id.btn_add, R.id.btn_refuse})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_add:
                // The order of checks matters: type "1" always agrees to the request, whatever the
                // contact state. Otherwise a contact opens a single chat, since no chatType is
                // passed, and anyone else is sent a friend request. Type "2" never reaches here,
                // because its button is hidden.
                if ("1".equals(type)) {
                    answer("http://server.example/telephone-operator/friend/yes_save_friendui.do");
                } else if (isFriend) {
                    startActivity(new Intent(context, ChatActivity.class).putExtra("userId", username));
                } else {
                    answer("http://server.example/telephone-operator/friend/save_friend.do");
                }
                break;
            case R.id.btn_refuse:
                answer("http://server.example/telephone-operator/friend/no_save_friendui.do");
                break;
        }
    }

    /**
     * On a JSON failure this returns an empty object, so the request still goes out, but with no
     * fields.
     */
    private JSONObject body(Map<String, String> map) {
        try {
            return new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /** Loads the user's name, head picture and company. */
    private void postProfile() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("phone"));
        map.put("userFriend", username);
        // userId is the signed-in user's phone and userFriend the profile's phone; the name, head
        // picture and company are only filled in when the reply has code "0" and a response.
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/friend/find_one_friend.do", body(map), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                UserBean bean = new Gson().fromJson(json, UserBean.class);
                if (bean.code.equals("0") && bean.response != null) {
                    // An empty or missing nickname falls back to the phone, so the name line is
                    // never left blank while a response exists.
                    tvName.setText(TextUtils.isEmpty(bean.response.nickname) ? bean.response.phone : bean.response.nickname);
                    tvCompany.setText(bean.response.company);
                    GlideUtil.glideImgRound(context, bean.response.headpic, ivHead);
                }
            }
        });
    }

    /** Sends a friend request, or the answer to one, and closes once the server took it. */
    private void answer(String url) {
        // The loading dialog is dismissed only in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("phone"));
        map.put("userFriend", username);
        // itemId is sent under the key "title". Both itemId and pid are added only when non-empty,
        // so a plain friend request from type "0" or "3" carries only userId and userFriend.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("itemId"))) {
            map.put("title", getIntent().getStringExtra("itemId"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pid"))) {
            map.put("pid", getIntent().getStringExtra("pid"));
        }
        VolleyUtil.postJsonLis(context, url, body(map), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                DialogUtil.dismissLoading();
                UserBean bean = new Gson().fromJson(json, UserBean.class);
                if (bean.code.equals("0")) {
                    ToastUtil.showTest(context, "发送成功");
                    // Result code 4 tells the caller to reload its message list. Any other code
                    // keeps the screen open with no message shown.
                    setResult(4);
                    finish();
                }
            }
        });
    }
}
