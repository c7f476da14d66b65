/*
 * Loads the task list of one person's task day and shows it in a single list. initView sets the
 * title from the nickname extra, prepares the RecyclerView and calls postHead. postHead turns the
 * intent extras into a JSON body and posts it to ratioTaskDetail. On a reply with code "0", it
 * joins the three task lists into one adapter together with the formatted day. Nothing is shown
 * for any other reply.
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

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NewTaskItemListAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 学习任务: every task of one task day (study and training, marketing process, performance), where
 * the work-flow home shows only the first four.
 */
public class LearningTaskDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context = this;
    /**
     * Formats the time extra as a calendar day in the device's default time zone, so the same
     * millisecond value can give different days on phones set to different zones.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * time is the day in epoch milliseconds; userType as the work flow maps the identity (1 TSR, 2
     * TL, 3 other).
     */
    public static void startIntent(Context context, String userId, String time, String taskDayId, String taskPackageId, String nickname, String userType) {
        Intent intent = new Intent(context, LearningTaskDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("time", time);
        intent.putExtra("taskDayId", taskDayId);
        intent.putExtra("taskPackageId", taskPackageId);
        intent.putExtra("nickname", nickname);
        intent.putExtra("userType", userType);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_learning_task_details);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        String nickname = getIntent().getStringExtra("nickname");
        // Example: nickname "A" gives "A的学习任务"; a null or empty nickname gives the plain title.
        title.setText(TextUtils.isEmpty(nickname) ? "学习任务" : nickname + "的学习任务");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        postHead();
    }

    public void postHead() {
        // The time extra must hold a decimal number of milliseconds; Long.valueOf throws
        // NumberFormatException on null or other text. The formatted day goes both to the server
        // as dayTime and to the adapter.
        final String dayTime = mFormatter.format(Long.valueOf(getIntent().getStringExtra("time")));
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getIntent().getStringExtra("userId"));
        map.put("taskDayId", getIntent().getStringExtra("taskDayId"));
        map.put("taskPackageId", getIntent().getStringExtra("taskPackageId"));
        map.put("userType", getIntent().getStringExtra("userType"));
        map.put("dayTime", dayTime);
        try {
            // The map goes through Gson to become a JSONObject; on JSONException only the trace is
            // printed and the request is still sent with whatever myJsonObject holds.
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/ratioTaskDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                ClassInfo classInfo = new Gson().fromJson(str, ClassInfo.class);
                if ("0".equals(classInfo.code) && classInfo.response != null) {
                    // The list holds the study and training tasks first, then the process tasks,
                    // then performance. A null list adds nothing, so a day with only processList
                    // shows just those rows.
                    List<TeamInfo.Info> list = new ArrayList<>();
                    addAll(list, classInfo.response.studyTrainList);
                    addAll(list, classInfo.response.processList);
                    addAll(list, classInfo.response.performanceList);
                    NewTaskItemListAdapter adapter = new NewTaskItemListAdapter(context, list, dayTime);
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Skips a list the server left out instead of letting addAll throw on null.
     */
    private static void addAll(List<TeamInfo.Info> list, List<TeamInfo.Info> part) {
        if (part != null) {
            list.addAll(part);
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }
}
