/*
 * Lists the team's teachers and opens a one-to-one chat with whichever one is tapped. initView
 * sets a fixed title and sends one POST to queryTeacherList with the stored orgCode and userId. A
 * reply with code "0" replaces teamList, and seeting attaches a new adapter. Taps come back
 * through onItemClick1 with a row position, which indexes the same teamList the adapter was built
 * with.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TeamerListAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerListActivity extends BaseActivity  implements TeamerListAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private Context context = this;

    /**
     * Public, and replaced as a whole by each reply; the adapter receives this same list object.
     */
    public List<TeamListInfo.ResponseInfoBean> teamList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_ownerlist);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("主理人支持");

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);

        getflowList();
    }

    public void getflowList() {
        Map params = new HashMap();

        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));

        final String request = new Gson().toJson(params);
        try {
            // myJsonObject is not declared here; the request map is turned into JSON by Gson and
            // parsed back into it.
            myJsonObject = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "http://service.example:9001/jt/studyMap/queryTeacherList";

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String responseText) {
                Log.i("aa", "post请求成功" + responseText);

                TeamListInfo body = new Gson().fromJson(responseText.toString(), TeamListInfo.class);
                String code = body.code;
                // A non-zero code or a null response leaves the previous list and adapter
                // untouched.
                if (code.equals("0") && body.response != null) {

                    teamList = body.response;
                    seeting();
                }
            }
        });
    }


    private void seeting() {

        // An empty list skips creating the adapter, so the screen stays blank.
        if (teamList != null && teamList.size() > 0) {
            templetTsrAdapter = new TeamerListAdapter(context, teamList);
            recyclerView.setAdapter(templetTsrAdapter);
            templetTsrAdapter.setOnItemClickListener(this);
            templetTsrAdapter.notifyDataSetChanged();
        }
    }

    private TeamerListAdapter templetTsrAdapter;

    @Override
    public void onItemClick1(int messagePosition) {
        // The chat is opened through TUICore by page name, with chatType 1, the teacher's integral
        // as chatId and the nickname as chatName.
        Bundle param = new Bundle();
        param.putInt("chatType", 1);
        param.putString("chatId", teamList.get(messagePosition).integral);
        param.putString("chatName", teamList.get(messagePosition).nickname);
        TUICore.startActivity("TUIC2CChatActivity", param);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, OwnerListActivity.class);
        ((Activity) context).startActivity(intent);
    }

}
