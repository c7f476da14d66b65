/*
 * onCreate reads the "position" extra. initView then titles the screen with the template name,
 * hides the time row for position "0", and calls netResult. netResult shows a loading dialog and
 * posts the report id as questionlogId and the data id as moduleId through VolleyUtil.post, which
 * hands back a parsed BaseInfo. The reply fills in the times and builds a ProblemAdapter from its
 * list. Because the adapter reports edits to its context, this activity implements
 * SaveEditListener.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.Constant.NetURL;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ProblemAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The answers a submitted template (module) of an analysis holds, read-only: the questions with
 * their answers and remarks from the bank log, and the recording's start and stop time except for
 * the head template (position "0").
 */
public class ProblemResultActivity extends BaseActivity implements ProblemAdapter.SaveEditListener {
    /**
     * These extra keys are shared by startIntent and the reads in this class, so they must change
     * together.
     */
    private static final String TEMPLET_NAME = "templet_name";
    private static final String DATAID = "dataid";
    private static final String REPORTID = "reportid";
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_stoptime)
    TextView tvStopTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * "0" marks the head template. The value is also handed to ProblemAdapter.
     */
    private String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problem_result);
        ButterKnife.bind(this);
        position = getIntent().getStringExtra("position");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(getIntent().getStringExtra(TEMPLET_NAME));
        llTop.setVisibility("0".equals(position) ? View.GONE : View.VISIBLE);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerview, 1);
        netResult();
    }

    private void netResult() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, NetURL.QUESTION_RESULT, new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // The loading dialog is dismissed first, before any view is filled.
                DialogUtil.dismissLoading();
                // Both times are shown only when both are non-empty. If either is missing, neither
                // view is changed.
                if (!TextUtils.isEmpty(baseInfo.getStartTime()) && !TextUtils.isEmpty(baseInfo.getStopTime())) {
                    tvStartTime.setText(baseInfo.getStartTime());
                    tvStopTime.setText(baseInfo.getStopTime());
                }
                // The adapter is attached only when the reply has a list; otherwise the list stays
                // empty.
                if (baseInfo.getList() != null) {
                    recyclerview.setAdapter(new ProblemAdapter(context, baseInfo.getList(), true, position));
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // PostValues.put returns the parameter map, so this call adds questionlogId and
                // the next call adds moduleId and returns the map that holds both.
                VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(REPORTID));
                return VolleyUtil.PostValues.put("moduleId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    /**
     * ProblemAdapter's text watchers report to their context; the answers here are read-only, so
     * nothing is kept.
     */
    @Override
    public void saveEdit(EditText editText, int position, String content, String type) {
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }

    /**
     * dataid is later sent as moduleId, and reportID as questionlogId. position should be "0" for
     * the head template, which hides the times.
     */
    public static void startIntent(Context context, String dataid, String reportID, String templetName, String relevanceRecordingId, String type, String position) {
        Intent intent = new Intent(context, ProblemResultActivity.class);
        intent.putExtra(DATAID, dataid);
        intent.putExtra(REPORTID, reportID);
        intent.putExtra(TEMPLET_NAME, templetName);
        intent.putExtra("relevanceRecordingId", relevanceRecordingId);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        ((Activity) context).startActivity(intent);
    }
}
