/*
 * Search-input screen that reuses the topic search layout and returns the typed text to the screen
 * that opened it by broadcast. The caller passes an action string as "type" and optional prefill
 * text as "content". Pressing search on the keyboard, or pressing back, broadcasts that action
 * with the box text under "name" and then closes the screen. The paging list code follows
 * SearchTopicActivity, except that the indicators stop before the result code is checked and
 * currentpage is not rolled back when the code is not "0".
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTypeActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * type becomes the broadcast action for the reply; content prefills the search box.
     */
    private String type,content;

    private List<TeamInfo.UserTarget> listCourst=new ArrayList<>();
    private int currentpage = 1;
    private CourseListDetailsNewAdapter courseListDetailsAdapter;

    private Context context=this;

    /**
     * A search with no box text to prefill and no screen waiting for the searched text.
     */
    public static void startIntent(Context context) {
        startIntent(context, "", "");
    }

    /**
     * Puts both strings in as extras and casts context to Activity, so a Context that is not an
     * Activity throws ClassCastException.
     */
    public static void startIntent(Context context, String type,String content) {
        Intent intent = new Intent(context, SearchTypeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_topic);
        ButterKnife.bind(this);
        // getStringExtra returns null when an extra is absent; startIntent always supplies both
        // extras.
        type=getIntent().getStringExtra("type");
        content=getIntent().getStringExtra("content");
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context,xrecyclerview,1);
        xrecyclerview.setLoadingListener(this);
        // TextUtils.isEmpty is true for both null and empty, so the box is prefilled only when
        // real text was passed.
        if (!TextUtils.isEmpty(content)){
            etContent.setText(content);
        }
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Using type as the action means that only receivers registered for that
                    // action get the reply.
                    Intent intent = new Intent();
                    intent.setAction(type);
                    //把返回数据存入Intent
                    intent.putExtra("name", etContent.getText().toString());
                    LogUtil.i("zoulejici===================");
                    //设置返回数据
                    sendBroadcast(intent);
                    finish();
                }
                // Returning false leaves the default editor handling of the action in place.
                return false;
            }
        });
    }


    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Back delivers the current text too, so leaving either way reports what was
                // typed; an empty box sends an empty string.
                Intent intent = new Intent();
                intent.setAction(type);
                //把返回数据存入Intent
                intent.putExtra("name", etContent.getText().toString());
                LogUtil.i("zoulejici=============22222222222222======");
                //设置返回数据
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    /**
     * Builds the same request as the topic search: the stored account, the page number as a
     * string, a pageSize of 10 and the title, passed through Gson into myJsonObject.
     */
    public void postHead(final boolean isLoading , int currentpage,String title) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", ""+currentpage);
        map.put("pageSize", "10");
        map.put("title", title);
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
                // Indicators stop for every response, whether or not it succeeded.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                if (teamInfo.code.equals("0")) {
                    // Load-more appends the rows and refreshes the existing adapter with the full
                    // list.
                    if (isLoading){
                        SearchTypeActivity.this.currentpage=teamInfo.response.currentPage;
                        listCourst.addAll(teamInfo.response.list);
                        courseListDetailsAdapter.refresh(listCourst);
                    }else {
                        // A page-1 response turns load-more back on, replaces the list and builds
                        // a new adapter.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        SearchTypeActivity.this.currentpage=teamInfo.response.currentPage;
                        listCourst=teamInfo.response.list;
                        settingItem(listCourst);
                    }
                    // When there is no next page, load-more is turned off so that scrolling stops
                    // requesting pages.
                    if (!teamInfo.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * An empty list hides the view. Otherwise a new adapter is attached and filled with the rows.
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
        // Pull-to-refresh always asks for page 1 and replaces the list.
        currentpage = 1;
        postHead(false,currentpage,etContent.getText().toString());
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; a successful response replaces it with the server's page
        // number.
        currentpage++;
        postHead(true,currentpage,etContent.getText().toString());
    }
}
