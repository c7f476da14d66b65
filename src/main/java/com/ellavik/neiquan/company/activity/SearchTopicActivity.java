/*
 * Searches recorded topics by title and shows the results page by page in a pull-to-refresh list.
 * A keyboard search or a pull-to-refresh requests page 1 through postHead and replaces the list.
 * Scrolling to the end increments currentpage and requests the next page, which is appended. The
 * success callback sets currentpage to the page number the server reports, and it turns off
 * further loading when the server says there is no next page. onClick handles only the back
 * button, which closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTopicActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    private Context context=this;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * All rows shown so far. A page-1 response replaces this list, and each later page is appended
     * to it.
     */
    private List<TeamInfo.UserTarget> listCourst=new ArrayList<>();
    /**
     * The 1-based page number last requested or confirmed by the server; for example, two
     * load-mores after a search take it from 1 to 3.
     */
    private int currentpage = 1;
    private CourseListDetailsNewAdapter courseListDetailsAdapter;

    /**
     * Casts context to Activity, so any other kind of Context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearchTopicActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_topic);
        // Must come after setContentView, because binding looks up views in the content just set.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context,xrecyclerview,1);
        xrecyclerview.setLoadingListener(this);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search always restarts at page 1, and the typed text is trimmed before
                    // it is sent.
                    currentpage = 1;
                    postHead(false,currentpage,etContent.getText().toString().trim());
                }
                // Returning false does not consume the action, so the default editor handling
                // still runs.
                return false;
            }
        });
    }


    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Sends one page request. The body holds the stored account as userId, the page number as a
     * string, a fixed pageSize of 10 and the title. When isLoading is true the response rows are
     * appended to the list; when it is false they replace it.
     */
    public void postHead(final boolean isLoading , int currentpage,String title) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", ""+currentpage);
        map.put("pageSize", "10");
        map.put("title", title);
        // The map is serialized by Gson and then reparsed into the shared myJsonObject field,
        // which is passed as the request body. If parsing fails, the exception is only printed.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:8001/gx/follow/searchRecording", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Any other code leaves the list as it was.
                if (teamInfo.code.equals("0")) {
                    // Stops both the refresh and load-more indicators before the list changes.
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    // Load-more: the new rows are added to the existing list, and the same adapter
                    // is refreshed with the full list.
                    if (isLoading){
                        SearchTopicActivity.this.currentpage=teamInfo.response.currentPage;
                        listCourst.addAll(teamInfo.response.list);
                        courseListDetailsAdapter.refresh(listCourst);
                    }else {
                        // Fresh search: load-more is turned back on, because the previous search's
                        // last page may have turned it off. Then the list is replaced and a new
                        // adapter is built.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        SearchTopicActivity.this.currentpage=teamInfo.response.currentPage;
                        listCourst=teamInfo.response.list;
                        settingItem(listCourst);
                    }
                    // On the last page, load-more is marked finished and turned off, so onLoadMore
                    // is not triggered again.
                    if (!teamInfo.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                } else {
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    // A failed load-more undoes the increment from onLoadMore, so the next scroll
                    // asks for the same page again; for example, 3 goes back to 2.
                    if (isLoading) {
                        SearchTopicActivity.this.currentpage--;
                    }
                }
            }
        });
    }

    /**
     * An empty result hides the list. Otherwise each call creates a new adapter, attaches it and
     * fills it with the given rows.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null){
                xrecyclerview.setVisibility(View.VISIBLE);
                courseListDetailsAdapter = new CourseListDetailsNewAdapter(context);
                xrecyclerview.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(list);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the box text as typed, without trimming.
        currentpage = 1;
        postHead(false,currentpage,etContent.getText().toString());
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request is sent. A successful response then
        // overwrites it with the server's page number.
        currentpage++;
        postHead(true,currentpage,etContent.getText().toString());
    }
}
