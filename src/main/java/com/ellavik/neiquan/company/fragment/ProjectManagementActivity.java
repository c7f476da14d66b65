/*
 * Shows a screen titled 方案库 with a sliding tab strip over a ViewPager, with one tab page per
 * strategy node returned by the server. onCreate binds the views, reads the "type" extra and calls
 * initView, which shows the selector row and posts the current account id. Only a reply with code
 * "0" and a non-empty list reaches initFragment. initFragment builds one
 * ProjectManagementKitFragment per item and attaches a single adapter to both the pager and the
 * tab strip. The list field keeps the last list received.
 */
package com.ellavik.neiquan.company.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.BaseActivity;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectManagementActivity extends BaseActivity {

    /**
     * The activity itself, passed as the context for the request helper.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

    /**
     * Copied from the launching intent's "type" extra in onCreate.
     */
    private String type;
    /**
     * Replaced by the server's list on each successful reply, so it can become null if a reply
     * carries no list.
     */
    public List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_frg_information);
        // Binding has to come before initView, because initView writes to title and rlSelect.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("方案库");
        rlSelect.setVisibility(View.VISIBLE);
        getStratagList();
    }

    /**
     * The back arrow finishes the activity.
     */
    @OnClick({R.id.title_back, R.id.rl_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    /**
     * The context is cast to Activity, so callers must pass an Activity rather than an application
     * context; the string becomes the "type" extra read in onCreate.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, ProjectManagementActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }




    //方案列表***
    public void getStratagList() {
        // The request body is {"userId": account}, with the account read from the stored
        // preferences; it goes through Gson into a JSONObject because the post helper takes a
        // JSONObject.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));

        String json = new Gson().toJson(map);

        try {
            // If parsing throws, only the stack trace is printed and myJsonObject keeps its
            // earlier value, which is then posted.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/strategy/customer/queryStrategyNodeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                //将json字符串转换为 teamListInfo类***
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" counts as success; any other code leaves the tabs unbuilt.
                if (teamListInfo.code.equals("0")) {
                    list = teamListInfo.response;
                    if (list != null && list.size() > 0) {
                        initFragment(list);
                    }

                }

            }
        });
    }

    public void initFragment(List<TeamListInfo.ResponseInfoBean> list) {
        // The offscreen limit equals the page count, so every tab's fragment has its view created
        // up front instead of when it is swiped to.
        viewPager.setOffscreenPageLimit(list.size());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        for (int i = 0; i < list.size(); i++) {
            ProjectManagementKitFragment sendfragment = new ProjectManagementKitFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("id", list.get(i).id);
            // Each page gets its node's id, while "position" is always "0". For example, three
            // nodes give three fragments carrying ids of nodes 0, 1 and 2, each with position "0".
            bundle2.putString("position", "0");
            sendfragment.setArguments(bundle2);// 传递参数****
            // The node title becomes the tab label, and tabs follow the server's order.
            fragmentAdapter.addFragment(sendfragment, list.get(i).title);
        }
        if (viewPager != null) {
            viewPager.setAdapter(fragmentAdapter);
            tabLayout.setViewPager(viewPager);
        }
        // Opens on the first tab.
        viewPager.setCurrentItem(0);
    }
}
