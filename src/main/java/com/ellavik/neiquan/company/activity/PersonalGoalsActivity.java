/*
 * startIntent stores four extras. initView sets the title from nickname alone and prepares the
 * list, then postHead sends userId, number and the target id in one request. A reply with code "0"
 * and a response gets a fresh PersonalGoalsAdapter, filled with the response. Nothing reloads
 * after that first reply.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.Constant.NetURL;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PersonalGoalsAdapter;
import com.ellavik.neiquan.company.info.PersonalGoalsListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 个人达成明细: a TSR's figures for each day of the target week, Monday first, from queryTsrDayData.
 */
public class PersonalGoalsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * An alias of this activity, so the same Context reaches the list setup, the request and the
     * adapter.
     */
    private Context context = this;

    /**
     * nickname titles the screen when a member other than the user is shown; empty for one's own.
     */
    public static void startIntent(Context context, String userId, String id, String nickname, String number) {
        // The extra "id" is sent to the server as tsrTargetId. userId and number go out under
        // their own names.
        Intent intent = new Intent(context, PersonalGoalsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("id", id);
        intent.putExtra("nickname", nickname);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_personal_goals);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        String nickname = getIntent().getStringExtra("nickname");
        // For example, nickname "A" gives "A的达成明细", while a null or "" nickname gives "个人达成明细".
        title.setText(TextUtils.isEmpty(nickname) ? "个人达成明细" : nickname + "的达成明细");
        // The list is prepared before the request, so the reply only has to attach an adapter.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        postHead();
    }

    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getIntent().getStringExtra("userId"));
        map.put("number", getIntent().getStringExtra("number"));
        map.put("tsrTargetId", getIntent().getStringExtra("id"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, NetURL.QURYTSRDAYDATA, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                PersonalGoalsListInfo info = new Gson().fromJson(json, PersonalGoalsListInfo.class);
                // A failed reply leaves the list without an adapter, so it shows nothing.
                if ("0".equals(info.code) && info.response != null) {
                    PersonalGoalsAdapter adapter = new PersonalGoalsAdapter(context);
                    recyclerView.setAdapter(adapter);
                    adapter.setDatas(info.response);
                }
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }
}
