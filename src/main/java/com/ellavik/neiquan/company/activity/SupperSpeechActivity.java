/*
 * The recordings of one sales-support kind, in pages of ten: id is the recording type (or the
 * customer whose strategy asks for them) and type picks the kind, "1" 话术推荐, "2" 成功案例,
 * "3" 实战录音, "4" 营销原理. Rows show as in the recording search.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CourseListDetailsNewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves pull-to-refresh and load-more through XRecyclerView's LoadingListener callbacks.
 */
public class SupperSpeechActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * Index 0 is the title when no type is given; indexes 1–4 match type codes "1" to "4", so type
     * "3" shows "实战录音".
     */
    private static final String[] TITLES = {"销售支持", "话术推荐", "成功案例", "实战录音", "营销原理"};
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.none)
    TextView none;
    private Context context = this;
    private String id;
    private String type;
    /**
     * The page number the server last reported; load-more asks for the one after it.
     */
    private int currentpage = 1;
    /**
     * Replaced on a fresh load and appended to on load-more.
     */
    private List<TeamInfo.UserTarget> listCourst;
    private CourseListDetailsNewAdapter courseListDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_supperspeech);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        initView();
        postHead(false, currentpage);
    }

    @Override
    protected void initView() {
        // The type string is parsed into an index of TITLES, and an empty or null type falls back
        // to "销售支持".
        title.setText(TextUtils.isEmpty(type) ? TITLES[0] : TITLES[Integer.parseInt(type)]);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    private void postHead(final boolean isLoading, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", id);
        // type is sent only when given, so the one-argument startIntent, which passes "", leaves
        // the key out.
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        // Pages start at 1 and hold ten rows each.
        map.put("pageNum", "" + page);
        map.put("pageSize", "10");
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:8001/gx/follow/queryRecording", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                TeamInfo teamInfo = new Gson().fromJson(result, TeamInfo.class);
                // Both completions are called whichever action started the request, so any running
                // spinner stops, even when the code is not "0".
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                if (teamInfo.code.equals("0")) {
                    // The server's currentPage, not the requested page, becomes the base for the
                    // next load-more.
                    currentpage = teamInfo.response.currentPage;
                    if (isLoading) {
                        listCourst.addAll(teamInfo.response.list);
                        courseListDetailsAdapter.refresh(listCourst);
                    } else {
                        // Re-enabled on each fresh load because an earlier last page may have
                        // turned load-more off.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        listCourst = teamInfo.response.list;
                        settingItem(listCourst);
                    }
                    // When hasNext is false the footer shows no more rows and load-more stays off
                    // until the next refresh.
                    if (!teamInfo.response.hasNext) {
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }
        });
    }

    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty first page hides the list and shows the "none" view instead.
        xrecyclerview.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        none.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        // A new adapter is made for each fresh load; load-more reuses it through refresh.
        courseListDetailsAdapter = new CourseListDetailsNewAdapter(context);
        xrecyclerview.setAdapter(courseListDetailsAdapter);
        courseListDetailsAdapter.refresh(list);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and replaces the list.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // For example, after page 2 has loaded, currentpage is 2 and this asks for page 3.
        postHead(true, currentpage + 1);
    }

    public static void startIntent(Context context, String id) {
        // An empty type sends no "type" key and gives the "销售支持" title.
        startIntent(context, id, "");
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, SupperSpeechActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }
}
