/*
 * Shows the course units of one activity as a vertical list and keeps their study times current.
 * initView reads the id, type and studyType extras, shows a loading dialog and calls postHead.
 * Each postHead response replaces menuList and feeds a single CourseListAdapter. A receiver
 * registered in onCreate and removed in onDestroy listens for "ref_tracer_un" broadcasts and
 * either patches the matching unit's time in place or falls back to a new postHead. onResume
 * separately uploads the tracking record kept under "buriedpointinfo" in spUtil once enough time
 * has passed, and the application-wide isStart flag blocks a second upload until the first
 * response arrives.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ellavik.neiquan.company.adapter.CourseListAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.LableListInfo;
import com.ellavik.neiquan.company.info.StringBean;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListActivity extends BaseActivity {

    /**
     * Held so the anonymous listeners and helpers below can use the activity as a Context.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;//标题文字
    @BindView(R.id.expandableListView)
    RecyclerView expandableListView;
    private CourseListAdapter courseListAdapter;// 课程列表
    /**
     * Replaced as a whole by each postHead response, while the broadcast receiver edits its items
     * in place, so the adapter is refreshed or notified after either change.
     */
    public List<TopicInfo.Menu> menuList = new ArrayList<>();
    private String id;
    private String type;
    private String studyType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterReceiver in onDestroy, so the receiver stays active for the
        // activity's whole lifetime, including while it is in the background.
        registerBoradcastReceiver();
        MyApplication.add(ProjectUtil.getClassName(context), context);
        setContentView(R.layout.me_act_courselist);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        studyType = getIntent().getStringExtra("studyType");
        // Only type "5" selects the case-study title; null, empty or any other value gets the
        // skill-study title.
        if (!TextUtils.isEmpty(type) && type.equals("5")) {
            title.setText("案例学习");
        } else {
            title.setText("技能学习");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        expandableListView.setLayoutManager(linearLayoutManager);

        // In this class the loading dialog is dismissed only in postHead's success callback.
        DialogUtil.showLoading(context, false);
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

    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String id, String type, String studyType) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("id", id).putExtra("type", type)
                .putExtra("studyType", studyType);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 提交
     */
    public void postHead() {

        // The request body holds the activity id plus the meal, pass and user identifiers kept by
        // the application and spUtil. It is built as a Map and passed through Gson into the
        // inherited myJsonObject field.
        Map<String, Object> map = new HashMap<>();
        map.put("activeId", id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("userId", MyApplication.spUtil.get("account"));
        String jsonParams = new Gson().toJson(map);
        try {
            // If this parse fails, myJsonObject keeps whatever object it held before, and that
            // object is posted.
            myJsonObject = new JSONObject(jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/track/unitinfoNew.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    // A malformed response throws before menuList is assigned, so the catch below
                    // leaves the list as it was.
                    LableListInfo activeInfo = new Gson().fromJson(response.toString(), LableListInfo.class);
                    menuList = activeInfo.response;

                    // Only the case-study type "5" with studyType "tracer" leaves unitNum as it
                    // is; every other combination turns an unset unitNum of 0 into 1.
                    if (type.equals("5") && studyType.equals("tracer")) {
                        if (!TextUtils.isEmpty(MyApplication.getIntance().unitNum + "")){
                            if (menuList != null && menuList.size() > 0){
                                if (Integer.parseInt(MyApplication.getIntance().unitNum + "") > menuList.size()){

                                }
                            }
                        }
                    }else {
                        if (MyApplication.getIntance().unitNum == 0) {
                            MyApplication.getIntance().unitNum = 1;
                        }
                    }

                    // An empty or missing list leaves whatever the adapter showed before.
                    if (menuList != null && expandableListView != null) {
                        if (menuList.size() > 0) {
                            // The adapter is built once with the id, studyType and type, and later
                            // responses reuse it through refresh.
                            if (courseListAdapter==null) {
                                courseListAdapter = new CourseListAdapter(context,menuList,id,studyType,type);
                                expandableListView.setAdapter(courseListAdapter);
                            }
                            courseListAdapter.refresh(menuList);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("ref_tracer_un")) {
                LogUtil.i("id==" + intent.getStringExtra("id") + "time==" + intent.getStringExtra("time"));
                // Only an id extra of "ke" with a non-empty time is applied locally; any other
                // "ref_tracer_un" broadcast reloads the whole list.
                if (!TextUtils.isEmpty(intent.getStringExtra("id")) && intent.getStringExtra("id").equals("ke") && !TextUtils.isEmpty(intent.getStringExtra("time"))) {
                    boolean isAdd = false;
                    // Every unit whose id equals the application's current unitId gets the new
                    // time. If unitId is empty, nothing matches and isAdd stays false.
                    for (int i = 0;menuList != null && i < menuList.size();i ++){
                        if (!TextUtils.isEmpty(MyApplication.getIntance().unitId) && !TextUtils.isEmpty(menuList.get(i).id)){
                            if (menuList.get(i).id.equals(MyApplication.getIntance().unitId)){
                                menuList.get(i).userUnitTime = intent.getStringExtra("time");
                                if (courseListAdapter != null) {
                                    courseListAdapter.notifyDataSetChanged();
                                }
                                isAdd = true;
                            }
                        }

                    }
                    // When no unit matched, for example because menuList is still empty, the list
                    // is fetched again from the server.
                    if (!isAdd){
                        postHead();
                    }

                }else {
                    postHead();
                }

            }

        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_tracer_un");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the receiver registered in onCreate would outlive the activity.
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        long currentTime = System.currentTimeMillis();
        // Skipped when no record is stored, or while an earlier upload is still waiting for its
        // response.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo")) && !MyApplication.getIntance().isStart) {
            BuriedPointInfo showBean = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            if (!TextUtils.isEmpty(showBean.startTime)) {
                // Integer division by 10000 means at least 20000 ms must have passed: 19999 ms
                // gives 1 and does not upload, while 20000 ms gives 2 and does. A non-numeric
                // startTime makes Long.valueOf throw.
                if ((currentTime - Long.valueOf(showBean.startTime)) / 10000 > 1) {
                    // Set before posting so a later onResume cannot start a second upload;
                    // putUserDo's callback sets it back to false.
                    MyApplication.getIntance().isStart = true;
                    LogUtil.i("courseList================" + MyApplication.spUtil.get("buriedpointinfo"));
                    putUserDo(showBean);
                } else {
                    MyApplication.getIntance().isStart = false;
                }
            } else {
                // A stored record without a startTime is replaced by a new BuriedPointInfo stamped
                // with the current time, which starts the interval checked above.
                BuriedPointInfo addBean = new BuriedPointInfo();
                addBean.startTime = currentTime + "";
                String json = new Gson().toJson(addBean);
                MyApplication.spUtil.put("buriedpointinfo", json);
            }


        }
    }

    /**
     * 服务活跃度提交
     */

    public void putUserDo(final BuriedPointInfo answers) {
        // Sends the five tracking collections as they stand; nothing is removed from storage until
        // the server answers.
        Map<String, Object> map = new HashMap<>();
        map.put("studyJson", answers.studyJson);
        map.put("communityJson", answers.communityJson);
        map.put("loginJson", answers.loginJson);
        map.put("modularJson", answers.modularJson);
        map.put("studyScheduleJson", answers.studyScheduleJson);

        String jsonParams = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                try {
                    StringBean stringBean = new Gson().fromJson(response.toString(), StringBean.class);
                    // Only code "0" clears the five collections and restarts the interval from
                    // now, so a rejected upload keeps its data for the next attempt.
                    if (stringBean.code.equals("0")) {

                        answers.loginJson.clear();
                        answers.studyJson.clear();
                        answers.communityJson.clear();
                        answers.modularJson.clear();
                        answers.studyScheduleJson.clear();
                        answers.startTime = System.currentTimeMillis() + "";
                        String json = new Gson().toJson(answers);
                        MyApplication.spUtil.put("buriedpointinfo", json);
                    }
                    // Reset on any parsed response and on a parse error, which lets the next
                    // onResume try again.
                    MyApplication.getIntance().isStart = false;
                } catch (JsonSyntaxException e) {
                    MyApplication.getIntance().isStart = false;
                    e.printStackTrace();
                }
            }
        });
    }


}
