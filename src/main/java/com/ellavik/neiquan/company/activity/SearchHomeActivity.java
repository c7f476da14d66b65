/*
 * Search screen whose edit box returns its text to the caller by broadcast. The type extra becomes
 * the broadcast action and the text goes in a name extra, sent when the keyboard's search action
 * fires or the back image is tapped, after which the activity finishes. A content extra pre-fills
 * the box. The list supports pull-to-refresh and load-more through postHead, which requests a page
 * of results for the typed text and either replaces or extends the list while tracking paging
 * state.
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
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchHomeActivity extends BaseActivity implements XRecyclerView.LoadingListener {

  @BindView(R.id.xrecyclerview)
  XRecyclerView xrecyclerview;
  @BindView(R.id.et_content)
  EditText etContent;
  private String type;
  private Context context = this;
  private CourseListDetailsNewAdapter courseListDetailsAdapter;
  private List<TeamInfo.UserTarget> listCourst = new ArrayList<>();
  /**
   * One-based page number, set from the server's reply on success and pre-incremented by
   * onLoadMore.
   */
  private int currentpage = 1;
  private String content;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.me_act_search_topic);
    ButterKnife.bind(this);
    type=getIntent().getStringExtra("type");
    content=getIntent().getStringExtra("content");
    initView();
  }
  @Override
  protected void initView() {
    super.initView();
    XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
    etContent.setHint("请输入客户昵称进行搜索");
    xrecyclerview.setLoadingListener(this);
    if(!TextUtils.isEmpty(content)){
      etContent.setText(content);
    }
    etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action broadcasts and finishes; returning false lets the default editor
        // handling run as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          Intent intent = new Intent();
          intent.setAction(type);
          intent.putExtra("name",etContent.getText().toString());
          sendBroadcast(intent);
          finish();
        }
        return false;
      }
    });
  }

  @OnClick({R.id.title_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        // Leaving by the back image also sends the current text, so the caller receives it whether
        // the user searched or not.
        Intent intent = new Intent();
        intent.setAction(type);
        intent.putExtra("name",etContent.getText().toString());
        sendBroadcast(intent);
        finish();
        break;
    }
  }
  /**
   * Posts the stored account as userId, pageNum, pageSize 10 and name as title. With isLoading
   * true the page is appended to listCourst; with false it replaces the list and rebuilds the
   * adapter.
   */
  public void postHead(final boolean isLoading, int currentpage, String name) {

    Map<String, String> map = new HashMap<>();
    map.put("userId", MyApplication.spUtil.get("account"));
    map.put("pageNum", currentpage + "");
    map.put("pageSize", "10");
    map.put("title", name);
    String des = new Gson().toJson(map);
    try {
      myJsonObject = new JSONObject(des);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/follow/searchRecording", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

      @Override
      public void OnSuccess(String result) {

        Log.i("aa", "post请求成功" + result);
        Gson gson = new Gson();
        TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
        // Both completion calls run before the code check, so the spinners stop even when the
        // server reports a failure.
        if (xrecyclerview != null) {
          xrecyclerview.loadMoreComplete();
          xrecyclerview.refreshComplete();
        }
        if (teamInfo.code.equals("0")) {
          if (isLoading) {
            // The counter is taken from the server's currentPage instead of being kept from the
            // request.
            SearchHomeActivity.this.currentpage = teamInfo.response.currentPage;//当前页
            listCourst.addAll(teamInfo.response.list);
            courseListDetailsAdapter.refresh(listCourst);
          } else {
            xrecyclerview.setLoadingMoreEnabled(true);
            SearchHomeActivity.this.currentpage = teamInfo.response.currentPage;//当前页
            // The reference itself is replaced, so later appends go into the list object Gson
            // produced.
            listCourst = teamInfo.response.list;
            settingItem(listCourst);
          }
          // When hasNext is false, load-more is turned off; a later refresh turns it back on in
          // the replace branch.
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
  private void settingItem(List<TeamInfo.UserTarget> item) {
    // An empty first page hides the list entirely. A non-empty page creates a fresh adapter each
    // time.
    if (item.size() == 0) {
      xrecyclerview.setVisibility(View.GONE);

    } else {
      if (xrecyclerview != null) {
        xrecyclerview.setVisibility(View.VISIBLE);
        courseListDetailsAdapter = new CourseListDetailsNewAdapter(context);
        xrecyclerview.setAdapter(courseListDetailsAdapter);
        courseListDetailsAdapter.refresh(item);
      }
    }
  }

  @Override
  public void onRefresh() {
    // The counter resets before the reply arrives, so a load-more started meanwhile asks for page
    // 2.
    currentpage = 1;
    postHead(false, 1, etContent.getText().toString());
  }

  @Override
  public void onLoadMore() {
    // Pre-increment: with currentpage at 3, this requests page 4 and stores 4 immediately.
    postHead(true, ++currentpage, etContent.getText().toString());
  }
  /**
   * type is the broadcast action the caller listens for, and content pre-fills the box. The
   * context must be an Activity because it is cast.
   */
  public static void startIntent(Context activity,String type,String content) {
    Intent intent = new Intent(activity, SearchHomeActivity.class);
    intent.putExtra("type",type);
    intent.putExtra("content",content);
    ((Activity) activity).startActivity(intent);
  }
}
