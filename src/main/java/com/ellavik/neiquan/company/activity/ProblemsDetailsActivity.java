/*
 * Shows the answer to one problem, chosen by the "id" extra, with two lists of related items
 * beneath it, and records when the user opens one of them. postHead sends the user account and
 * problem id to problemInfo. On code "0" it fills in the title and answer and builds fresh
 * adapters: caseList goes to the first list and skillList to the second. A tap in either list
 * calls postIsStudy with that item's dataId, and its success handler calls postHead again, so both
 * lists are rebuilt from the server. The lists and the inherited myJsonObject are shared between
 * these calls.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ProblemsDetailsAdapter;
import com.ellavik.neiquan.company.adapter.ProblemsDetailsTopicAdapter;
import com.ellavik.neiquan.company.info.StudyMapInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 做题详情
 */
public class ProblemsDetailsActivity extends BaseActivity implements ProblemsDetailsAdapter.OnItemClickListener, ProblemsDetailsTopicAdapter.OnItemClickListener1 {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.xrecyclerview2)
    RecyclerView recyclerView2;
    private Context context = this;
    private String id;
    /**
     * Replaced on each successful load; click positions index these lists, so they must match what
     * the adapters were given.
     */
    private List<StudyMapInfo.ListInfo> skillList = new ArrayList<>();
    private List<StudyMapInfo.ListInfo> caseList = new ArrayList<>();
    private ProblemsDetailsAdapter problemsDetailsAdapter;
    private ProblemsDetailsTopicAdapter problemsDetailscaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problemsdetails);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Clears the toolbar title; the problem's own title goes into tvTitle once it loads.
        title.setText("");
        // Must be read before postHead, which sends it as problemId.
        id = getIntent().getStringExtra("id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(layoutManager1);
        postHead();

    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

        }
    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        // The account is read from the application's preference store on every request.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("problemId", id);

        Gson gson = new Gson();
        String json1 = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/learning/problemInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                StudyMapInfo studyMapInfo = gson.fromJson(result.toString(), StudyMapInfo.class);
                if (studyMapInfo.code.equals("0")) {
                    tvTitle.setText(studyMapInfo.response.title);
                    tvContent.setText(studyMapInfo.response.answer);
                    skillList = studyMapInfo.response.skillList;
                    caseList = studyMapInfo.response.caseList;
                    // Adapters are recreated on each response rather than refreshed, so their
                    // click listeners are attached again each time.
                    problemsDetailsAdapter = new ProblemsDetailsAdapter(context);
                    recyclerView.setAdapter(problemsDetailsAdapter);
                    problemsDetailsAdapter.refresh(caseList);

                    // This topic adapter receives skillList and reports taps through onItemClick1.
                    problemsDetailscaseAdapter = new ProblemsDetailsTopicAdapter(context);
                    recyclerView2.setAdapter(problemsDetailscaseAdapter);
                    problemsDetailscaseAdapter.refresh(skillList);
                    problemsDetailscaseAdapter.setOnItemClickListener(ProblemsDetailsActivity.this);
                    problemsDetailsAdapter.setOnItemClickListener(ProblemsDetailsActivity.this);
                }

            }
        });
    }


    /**
     * context must be an Activity, because it is cast before startActivity.
     */
    public static void startIntent(Context context, String id) {
        Intent mIntent = new Intent(context, ProblemsDetailsActivity.class);
        mIntent.putExtra("id", id);
        ((Activity) context).startActivity(mIntent);
    }


    @Override
    public void onItemClick(int position) {
        // Taps from ProblemsDetailsAdapter, which shows caseList.
        postIsStudy(caseList.get(position).dataId);
    }

    @Override
    public void onItemClick1(int position) {
        // Taps from ProblemsDetailsTopicAdapter, which shows skillList; tapping the second row
        // sends skillList.get(1).dataId.
        postIsStudy(skillList.get(position).dataId);
    }


    /**
     * Posts userId and classId to saveProblemClass. The reply is only logged, and then postHead
     * reloads the whole screen.
     */
    public void postIsStudy(String classId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", classId);

        Gson gson = new Gson();
        String json1 = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/learning/saveProblemClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);

                try {
                    postHead();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
