/*
 * Shows the detail screen for one knowledge point. onCreate sets the layout, binds views, reads
 * the "id" extra and calls initView, which sets up three vertical lists and calls postHead.
 * postHead posts the id and the stored account as JSON. On success it parses the reply into
 * ClassInfo, writes six counts into text views and fills the study, training and exam lists. A
 * list gets an adapter only when its data has entries. startIntent is the entry point and needs an
 * Activity context.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TaskItemListAdapter;
import com.ellavik.neiquan.company.adapter.TaskListDetailsAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeMapDetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.tv_studysize)
    TextView tvStudySize;
    @BindView(R.id.tv_studysize_z)
    TextView tvStudySizeZ;
    @BindView(R.id.tv_tracesize)
    TextView tvTraceSize;
    @BindView(R.id.tv_studydution)
    TextView tvStudyDution;
    @BindView(R.id.tv_studytime)
    TextView tvStudyTime;
    @BindView(R.id.tv_examsize)
    TextView tvExamSize;

    @BindView(R.id.recycleview_study)
    RecyclerView recyclerViewStudy;
    @BindView(R.id.recycleview_trace)
    RecyclerView recyclerViewTrace;
    @BindView(R.id.recycleview_exam)
    RecyclerView recyclerViewExam;

    private Context context = this;
    /**
     * id comes from the launching intent; time is taken once in initView and shared by both
     * TaskItemListAdapter instances.
     */
    private String id,time;
    /**
     * taskTraceListAdapter backs the training list and taskItemListAdapter backs the exam list,
     * both with the same adapter type.
     */
    private TaskItemListAdapter taskItemListAdapter,taskTraceListAdapter;
    private TaskListDetailsAdapter courseListDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_knowledgemap_details);
        ButterKnife.bind(this);

        // id must be set before initView, because postHead sends it; a launch without the extra
        // leaves it null.
        id = getIntent().getStringExtra("id");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        title.setText("知识点详情");
        // Captured when the views are set up, not per request, so both lists compare against the
        // same moment.
        time = TimeUtil.getTime();
        // The third argument is the same for all three lists; its meaning lies in XRecyclerUtil.
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewStudy, 1);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewTrace, 1);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewExam, 1);

        postHead();
    }

    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The account value comes from the app-wide preference helper and is sent as userId.
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        // Gson's output is re-parsed into the inherited myJsonObject; a JSONException is only
        // printed, and the post then uses whatever that field already held.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is passed, and the loading dialog is dismissed inside it.
        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/task/knowledge/knowledgeInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();


                try {
                    // A malformed reply raises JsonSyntaxException, which is caught and printed,
                    // leaving the screen as it was.
                    ClassInfo classInfo = new Gson().fromJson(json.toString(), ClassInfo.class);

                    // With no response object, nothing on the screen changes.
                    if (classInfo.response != null) {

                        ClassInfo.ResponseInfoBean responseInfoBean = classInfo.response;

                        // The six counts are written before any list is filled, so they show even
                        // when all three lists are empty.
                        tvExamSize.setText(responseInfoBean.paperNum);
                        tvStudyDution.setText(responseInfoBean.studyStandardNum);
                        tvStudySize.setText(responseInfoBean.userStudyNum);
                        tvStudySizeZ.setText(responseInfoBean.studySize);
                        tvStudyTime.setText(responseInfoBean.userStudyTime);
                        tvTraceSize.setText(responseInfoBean.trainNum);


                        // A list with zero entries gets no adapter, so its RecyclerView stays
                        // blank rather than showing an empty adapter.
                        if (responseInfoBean != null && responseInfoBean.taskStudyClassList != null && responseInfoBean.taskStudyClassList.size() > 0) {
                            // The adapter receives the list in its constructor and again through
                            // refresh.
                            courseListDetailsAdapter = new TaskListDetailsAdapter(context, responseInfoBean.taskStudyClassList,"");
                            recyclerViewStudy.setAdapter(courseListDetailsAdapter);
                            courseListDetailsAdapter.refresh(responseInfoBean.taskStudyClassList);
                        }

                        if (responseInfoBean != null && responseInfoBean.trainToDoList != null && responseInfoBean.trainToDoList.size() > 0) {
                            taskTraceListAdapter = new TaskItemListAdapter(context, responseInfoBean.trainToDoList, time);
                            recyclerViewTrace.setAdapter(taskTraceListAdapter);
                            taskTraceListAdapter.refresh(responseInfoBean.trainToDoList);
                        }

                        if (responseInfoBean != null && responseInfoBean.trainToDoPaperList != null && responseInfoBean.trainToDoPaperList.size() > 0) {
                            taskItemListAdapter = new TaskItemListAdapter(context, responseInfoBean.trainToDoPaperList, time);
                            recyclerViewExam.setAdapter(taskItemListAdapter);
                            taskItemListAdapter.refresh(responseInfoBean.trainToDoPaperList);
                        }

                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Only title_back is bound to this method, and it closes the screen.
     */
    @OnClick(R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }

    }

    /**
     * The cast requires an Activity context; any other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, KnowledgeMapDetailsActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }
}
