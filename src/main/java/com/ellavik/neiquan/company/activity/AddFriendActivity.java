/*
 * Lets the user search for people by keyword and open a contact profile for a chosen result. A
 * search starts from the search button or the keyboard's search action and posts the keyword plus
 * the stored account to a server. A success response replaces teamList and rebuilds the adapter;
 * any other code shows an empty list and a not-found tip. Tapping a row opens the profile directly
 * when the row carries a usable id. Otherwise it first posts a registration request and opens the
 * profile with the id that comes back. teamList is the state that ties search results to row taps.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AddFriendAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.FriendProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFriendActivity extends BaseActivity implements AddFriendAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_button)
    TextView benSearch;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.not_found_tip)
    TextView tvMotFoundTip;
    /**
     * Kept so anonymous listeners and callbacks can pass the activity as a Context.
     */
    private Context context = this;
    private AddFriendAdapter addFriendAdapter;
    /**
     * Starts empty and is replaced, not appended to, by each successful search; onItemClick
     * indexes into it by adapter position.
     */
    private List<TeamListInfo.ResponseInfoBean> teamList = new ArrayList<TeamListInfo.ResponseInfoBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it; initView relies on those fields already being bound.
        setContentView(R.layout.me_act_add_friend);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("添加好友");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action triggers a query, and only for non-empty text. Returning
                // false in both branches leaves the key event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        getflowList(editText.getText().toString());
                    }
                    return false;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.title_back, R.id.search_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.search_button:
                // Empty text sends no request, matching the keyboard path.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    getflowList(editText.getText().toString());
                }
                break;

        }
    }

    /**
     * The context must be an Activity because it is cast before startActivity; any other Context
     * throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public void getflowList(String text) {
        // Builds the request body by serialising a two-entry map with Gson and parsing that string
        // as a JSONObject, then posts it. The result is handled asynchronously in OnSuccess.
        Map<String, String> map = new HashMap<String, String>();
        map.put("keyword", text);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://api.example:9001/jt/team_login/searchIMUser", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamListInfo righsaleListInfo;
                        try {
                            // Malformed JSON is logged and ignored, leaving the list and the tip
                            // as they were.
                            righsaleListInfo = gson.fromJson(
                                    response.toString(), TeamListInfo.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Only code "0" with a non-null response list shows results; code "0" with
                        // a null list changes nothing. For example, a body with code "1" goes to
                        // the else branch.
                        if (righsaleListInfo != null && "0".equals(righsaleListInfo.code)) {
                            if (null != righsaleListInfo.response) {
                                tvMotFoundTip.setText("");
                                teamList = righsaleListInfo.response;
                                seeting();
                            }
                        } else {
                            // A fresh adapter with no data set clears the rows left from the
                            // previous search.
                            addFriendAdapter = new AddFriendAdapter(context);
                            recyclerView.setAdapter(addFriendAdapter);
                            tvMotFoundTip.setText("用户不存在");

                        }

                    }

                });
    }

    private void seeting() {
        // Creates a new adapter each time rather than updating the old one. It registers this
        // activity for taps before handing over teamList.
        addFriendAdapter = new AddFriendAdapter(context);
        recyclerView.setAdapter(addFriendAdapter);
        addFriendAdapter.setOnItemClickListener(AddFriendActivity.this);
        addFriendAdapter.setDatas(teamList);
        addFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, int type) {
        // For example, integral "123456" (length 6) is used directly as the profile id, while
        // integral "" or "12" sends the row's account to registerTM. The profile activity is
        // started from the library's app context, which is not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        if (!TextUtils.isEmpty(teamList.get(position).integral) && teamList.get(position).integral.length() > 3) {
            ContactItemBean itemBean = new ContactItemBean();
            itemBean.setId(teamList.get(position).integral);
            itemBean.setAvatarUrl(teamList.get(position).headpic);
            itemBean.setNickName(teamList.get(position).nickname);
            Intent intent = new Intent(TUIContactService.getAppContext(), FriendProfileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("content", itemBean);
            TUIContactService.getAppContext().startActivity(intent);
        } else {
            registerTM(teamList.get(position).account, teamList.get(position).headpic, teamList.get(position).nickname);
        }
    }

    // 注册腾讯平台
    public void registerTM(String userId, final String img, final String nickname) {
        // img and nickname are final so the response callback can put them into the profile; only
        // userId goes to the server.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://api.example:9001/jt/team_login/registerIm", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        try {
                            Gson gson = new Gson();
                            TeamInfo teamInfo = gson.fromJson(
                                    response.toString(), TeamInfo.class);
                            // The profile id comes from the server response, not from the list
                            // row; any code other than "0" opens nothing.
                            if (teamInfo.code.equals("0")) {
                                ContactItemBean itemBean = new ContactItemBean();
                                itemBean.setId(teamInfo.response.integral);
                                itemBean.setAvatarUrl(img);
                                itemBean.setNickName(nickname);
                                Intent intent = new Intent(TUIContactService.getAppContext(), FriendProfileActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("content", itemBean);
                                TUIContactService.getAppContext().startActivity(intent);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

}
