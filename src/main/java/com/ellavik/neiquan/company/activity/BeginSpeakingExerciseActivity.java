/*
 * The start of a speaking exercise for one scene (id): its introduction and the scripts of its
 * steps, each with the suggested timing and a copy button, from sceneInfoList. Start hands the
 * scene to StartPracticingActivity with the time of all steps together. type "3" is a test paper
 * and also shows its pass and full marks and how often it was taken of the times allowed; a task
 * row's exercise shows the score (fenshu) the user already has.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.BeginSpeakingListAdapter;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeginSpeakingExerciseActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_start)
    TextView tvStart;
    private Context context = this;
    /**
     * The scene id, sent as sceneTitleId and passed on to StartPracticingActivity.
     */
    private String id;
    /**
     * The shown title. When no title extra was given, it is filled from the server's
     * sceneTitleInfo.
     */
    private String name;
    /**
     * The sum of the steps' countDown values. It is handed to StartPracticingActivity as text when
     * Start is pressed.
     */
    private int totalTime;
    private BeginSpeakingListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_beginspeaking);
        ButterKnife.bind(this);
        // Registers this screen under ProjectUtil's class name, so MyApplication.delete with that
        // name can finish it from another screen.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        postHead();
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("title");
        title.setText(name);
        tvContent.setText(getIntent().getStringExtra("content"));
        // Type "3" shows the paper's marks and attempt count. E.g. extras "60", "100", "1", "3"
        // show 及格分:60  满分:100  已考:1/3次.
        if ("3".equals(getIntent().getStringExtra("type"))) {
            tvMark.setVisibility(View.VISIBLE);
            tvMark.setText("及格分:" + getIntent().getStringExtra("paperPassMark") + "  满分:" + getIntent().getStringExtra("paperFullMark")
                    + "  已考:" + getIntent().getStringExtra("userPaperCount") + "/" + getIntent().getStringExtra("restrictCount") + "次");
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("fenshu"))) {
            tvMark.setVisibility(View.VISIBLE);
            tvMark.setText("得分:" + getIntent().getStringExtra("fenshu"));
        } else {
            tvMark.setVisibility(View.GONE);
        }
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        adapter = new BeginSpeakingListAdapter(context);
        recyclerView.setAdapter(adapter);
        // Start stays disabled until the steps arrive, so totalTime is known before practice
        // begins.
        tvStart.setEnabled(false);
    }

    private void postHead() {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("sceneTitleId", id);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/aiTopic/sceneInfoList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                DialogUtil.dismissLoading();
                PracticeTemplateInfo info = new Gson().fromJson(json, PracticeTemplateInfo.class);
                if (info.code.equals("0") && info.response != null) {
                    if (info.response.sceneTitleInfo != null) {
                        // The server's title is used only when the caller gave none. The
                        // introduction, when present, always replaces the content text.
                        if (TextUtils.isEmpty(name)) {
                            name = info.response.sceneTitleInfo.title;
                            title.setText(name);
                        }
                        tvContent.setText(info.response.sceneTitleInfo.introduction);
                    }
                    List<PracticeTemplateInfo.Info> contents = info.response.sceneContentList;
                    if (contents != null && contents.size() > 0) {
                        // The total is reset before summing, so a second load does not add to the
                        // first. E.g. countDown values "30", "45" and an empty one give 75.
                        totalTime = 0;
                        for (PracticeTemplateInfo.Info content : contents) {
                            if (!TextUtils.isEmpty(content.countDown)) {
                                totalTime += Integer.parseInt(content.countDown);
                            }
                        }
                        // Start is enabled only when at least one step came back.
                        adapter.refresh(contents);
                        tvStart.setEnabled(true);
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_start:
                // Passes the scene id, "0", the title and the total time as text, e.g. "75".
                StartPracticingActivity.startIntent(context, id, "0", name, totalTime + "");
                break;
        }
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context, String id, String title, String type) {
        // The plain entry: initView shows no mark line unless type is "3".
        Intent intent = new Intent(context, BeginSpeakingExerciseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * A task row's exercise, with the score (fenshu) the user already has in it.
     */
    public static void startIntent(Context context, String id, String title, String type, String fenshu) {
        // This overload adds the score that initView shows when type is not "3".
        Intent intent = new Intent(context, BeginSpeakingExerciseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("fenshu", fenshu);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The test-paper overload, carrying the marks and counts that initView shows for type "3".
     */
    public static void startIntent(Context context, String id, String title, String type, String paperPassMark,
                                   String paperFullMark, String userPaperCount, String restrictCount) {
        Intent intent = new Intent(context, BeginSpeakingExerciseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("paperPassMark", paperPassMark);
        intent.putExtra("paperFullMark", paperFullMark);
        intent.putExtra("userPaperCount", userPaperCount);
        intent.putExtra("restrictCount", restrictCount);
        ((Activity) context).startActivity(intent);
    }
}
