/*
 * Lists a server's common-problem entries page by page, and shows a placeholder when the first
 * page is empty. The title, userId and code arrive as intent extras. postHead builds a request
 * from stored preferences plus the code and page number and posts it through VolleyUtil. A
 * first-page response replaces the list and rebuilds the adapter; a load-more response is
 * appended. When the server reports no next page, load-more is switched off until onRefresh turns
 * it back on. Tapping a row opens the detail screen for that entry's id, and the header button
 * opens the add-problem screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CommonProblemsAdapter;
import com.ellavik.neiquan.company.info.StudyMapInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonProblemsActivity extends BaseActivity implements XRecyclerView.LoadingListener, CommonProblemsAdapter.OnItemClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView commlete;
    @BindView(R.id.xrecyclerview)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    private String strTitle, userId;
    /**
     * The last page the server confirmed. onLoadMore asks for currentpage + 1, and only a
     * successful response updates this value.
     */
    private int currentpage = 1;
    private CommonProblemsAdapter commonProblemsAdapter;
    /**
     * Both paging modes share this list, and onItemClick indexes into it by row position.
     */
    private List<StudyMapInfo.ListInfo> itemInfos = new ArrayList<StudyMapInfo.ListInfo>();
    /**
     * Filled from the "code" extra, which startIntent takes from its type parameter; it is sent as
     * orderNum.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_commonproblems);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        strTitle = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        title.setText("");
        commlete.setText("添加问题");
        commlete.setVisibility(View.VISIBLE);
        // String concatenation turns a missing title extra into the text "null" followed by the
        // suffix.
        tvTitle.setText(strTitle + "常见问题");
        code = getIntent().getStringExtra("code");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        recyclerView.setLoadingListener(this);
        // With pull-to-refresh off, the list itself only triggers further loads through
        // onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        settingContent();
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.title_back:
                finish();
                break;
            //添加问题
            case R.id.title_complete:
                CreatProblemActivity.startIntent(context);
                break;
        }
    }

    /**
     * The type argument is stored under "code", not "type", and the cast requires an Activity
     * context.
     */
    public static void startIntent(Context context, String type, String title, String userId) {
        Intent intent = new Intent(context, CommonProblemsActivity.class);
        intent.putExtra("code", type);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    private void settingContent() {
        postHead(false, currentpage);
    }

    public void postHead(final boolean loading, final int page) {
        // The user id, organisation code and label id come from stored preferences. Page values
        // are sent as strings, so page 2 becomes "2" with pageSize "10".
        Map<String, Object> book = new HashMap<String, Object>();
        book.put("userId", MyApplication.spUtil.get("account"));
        book.put("orderNum", code);
        book.put("pageNum", page + "");
        book.put("pageSize", "10");
        book.put("orgCode", MyApplication.spUtil.get("companyType"));
        book.put("labelId", MyApplication.spUtil.get("study_id"));
        // Gson turns the map into a JSON string, which is parsed into the JSONObject that
        // VolleyUtil.postJsonLis expects.
        Gson gson = new Gson();
        String maprrt = gson.toJson(book);
        try {
            myJsonObject = new JSONObject(maprrt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example/telephone-operator/learning/learningProblemByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // A null recyclerView means the views are already unbound, so the response is
                // dropped before anything else is touched.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                } else {
                    return;
                }
                StudyMapInfo info = new Gson().fromJson(result.toString(), StudyMapInfo.class);
                // A non-"0" code or a missing response leaves itemInfos and currentpage as they
                // were.
                if (!info.code.equals("0")) {
                    return;
                }
                if (info.response == null) {
                    return;
                }
                // Load-more appends to the existing adapter; otherwise the list is replaced and
                // settingItem builds a new adapter. For example, a first page of 10 items followed
                // by a load-more of 3 leaves 13 entries, and currentpage becomes the page the
                // server reports, such as 2.
                if (loading) {
                    currentpage = info.response.currentPage;
                    itemInfos.addAll(info.response.list);
                    commonProblemsAdapter.refresh(itemInfos);
                } else {
                    currentpage = info.response.currentPage;
                    // The response's own list becomes itemInfos, so later appends go into that
                    // list.
                    itemInfos = info.response.list;
                    settingItem(itemInfos);
                }
                // After the last page, load-more stays disabled until onRefresh re-enables it.
                if (!info.response.hasNext) {
                    if (recyclerView != null) {
                        recyclerView.noMoreLoading2();
                        recyclerView.setLoadingMoreEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        recyclerView.setLoadingMoreEnabled(true);//恢复状态的时候，再次出现
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // currentpage itself is not changed here; it moves only when the response arrives.
        postHead(true, currentpage + 1);
    }


    private void settingItem(List<StudyMapInfo.ListInfo> list) {
        // An empty first page hides the list and shows the llNor placeholder.
        if (list.size() == 0) {
            if (recyclerView != null) {
                llNor.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                return;
            }
        } else {
            if (recyclerView != null) {
                llNor.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Each first-page load creates a new adapter and registers the click listener
                // again, replacing whatever the list showed before.
                commonProblemsAdapter = new CommonProblemsAdapter(context);
                recyclerView.setAdapter(commonProblemsAdapter);
                commonProblemsAdapter.refresh(list);
                commonProblemsAdapter.setOnItemClickListener(this);
            } else {
                try {
                    settingContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The tapped position indexes itemInfos directly and passes that entry's id to the detail
        // screen.
        ProblemsDetailsActivity.startIntent(context,itemInfos.get(position).id);
    }
}
