/*
 * Shows the user's fund list in pages, with keyword search, and opens a fund's management screen
 * when a row is tapped. Every load goes through postHead, which posts the keyword, the account id,
 * the page number and a page size of 10 as JSON. On a success code of "0" it either replaces the
 * list and rebuilds the adapter through settingItem, or appends the page to itemInfos and
 * refreshes the existing adapter. currentpage, keyword and itemInfos are shared by the search box,
 * pull-to-refresh, load-more and child-screen results; every path except load-more restarts at
 * page 1. When the server reports no next page, load-more is switched off until the next refresh.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FundListAdapter;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FundListActivity extends BaseActivity implements XRecyclerView.LoadingListener, FundListAdapter.OnItemClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recycleview)
    XRecyclerView recyclerView;
    /**
     * The 1-based page of the last request. Load-more increments it before requesting, and each
     * successful response overwrites it with the server's currentPage.
     */
    private int currentpage = 1;
    /**
     * settingItem creates this adapter on each first-page load that returns rows; load-more calls
     * refresh on it, so it relies on that earlier load.
     */
    private FundListAdapter fundDetailsAdapter;
    /**
     * The list behind the adapter and behind item taps. A first-page load replaces it with the
     * server's list, and a later page is appended to it.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    @BindView(R.id.search_edit)
    EditText etSearch;
    /**
     * The search term sent with every request. A cleared search or a child-screen result sets it
     * to an empty string.
     */
    private String keyword;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_object_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks the views up, and binding must
        // happen before initView uses the fields.
        setContentView(R.layout.me_act_fundlist);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("基金工具");
        back.setColorFilter(getResources().getColor(R.color.white));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // Registers this activity for the pull-to-refresh and load-more callbacks below.
        recyclerView.setLoadingListener(this);
        // The initial load fetches page 1 in replace mode.
        postHead(false, currentpage);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Both branches reset to page 1 so
                // the results replace the list, and an empty box searches with an empty keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    List<TopicInfo.ListInfo> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        keyword = etSearch.getText().toString();
                        currentpage = 1;
                        postHead(false, currentpage);
                    } else {
                        keyword = "";
                        currentpage = 1;
                        postHead(false, currentpage);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box contains text.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 提交数据
     */
    public void postHead(final boolean isLoading, final int pageNum) {
        // The page size is fixed at 10, and the page number is sent as a string.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("keyword", keyword);
        // userId is the value stored under "account" in MyApplication.spUtil.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        // Gson turns the map into JSON text, which is parsed into the inherited myJsonObject
        // because VolleyUtil.postJsonLis takes a JSONObject.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/fundUtil/queryUserFundList",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        // The loading dialog and any refresh or load-more indicator are stopped
                        // before parsing, so they stop even when the code is not "0".
                        DialogUtil.dismissLoading();
                        // This null check covers a response that arrives after the view field has
                        // been cleared.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        Gson gson = new Gson();
                        InformationInfo mInformationInfo = gson.fromJson(json.toString(), InformationInfo.class);
                        // Only code "0" with a non-null response changes the list. Any other code
                        // leaves the screen as it was.
                        if (mInformationInfo.code.equals("0")) {
                            if (mInformationInfo.response != null) {
                                // isLoading separates load-more, which appends and refreshes the
                                // adapter, from a first-page load, which replaces the list and
                                // rebuilds through settingItem. For example, after pages 1 and 2
                                // of 10 rows each, itemInfos holds 20 rows and currentpage is 2.
                                if (isLoading) {
                                    currentpage = mInformationInfo.response.currentPage;
                                    itemInfos.addAll(mInformationInfo.response.list);
                                    fundDetailsAdapter.refresh(itemInfos);
                                } else {
                                    currentpage = mInformationInfo.response.currentPage;
                                    itemInfos = mInformationInfo.response.list;
                                    settingItem(itemInfos);
                                }
                                // When hasNext is false, load-more is turned off; onRefresh turns
                                // it back on.
                                if (!mInformationInfo.response.hasNext) {
                                    if (recyclerView != null) {
                                        recyclerView.noMoreLoading();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 with no keyword when both codes are 0, or when resultCode alone is 0.
        // Result code 0 is Activity.RESULT_CANCELED, which is also what a child screen returns
        // when it sets no result. FundMangerActivity, started with request code 0, sets 0 on back
        // after a change.
        if (requestCode == resultCode) {
            if (requestCode == 0) {
                keyword = "";
                currentpage = 1;
                postHead(false, currentpage);
            }
        } else if (resultCode == 0) {
            keyword = "";
            currentpage = 1;
            postHead(false, currentpage);
        }
    }

    /**
     * One handler serves three ids. The clear button empties the box, and its text watcher then
     * hides the button; back finishes the screen; the title icon opens FundAddActivity.
     */
    @OnClick({R.id.iv_close, R.id.title_back, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                etSearch.setText("");
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                FundAddActivity.startIntent(context);
                break;
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, FundListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRefresh() {
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(true);
            currentpage = 1;
            postHead(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        // Increments the page before posting. The response then sets currentpage to the page
        // number the server returns.
        currentpage++;
        postHead(true, currentpage);
    }

    /**
     * 配置listitem的数据
     */
    private void settingItem(List<TopicInfo.ListInfo> itemInfos) {

        // A non-empty first page shows the column header. An empty one shows llBg and hides the
        // search bar and the header.
        if (itemInfos != null && itemInfos.size() > 0) {
            llTitle.setVisibility(View.VISIBLE);
            llBg.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);
        } else {
            llBg.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
            llTitle.setVisibility(View.GONE);
        }
        if (itemInfos == null || itemInfos.size() == 0) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
                llTitle.setVisibility(View.GONE);
            }
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.VISIBLE);
                // Every first-page load with rows builds a fresh adapter and registers this
                // activity for its row taps.
                fundDetailsAdapter = new FundListAdapter(context);
                recyclerView.setAdapter(fundDetailsAdapter);
                fundDetailsAdapter.setDatas(itemInfos);
                fundDetailsAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int currentPoat) {
        // currentPoat indexes itemInfos. That row's code, fundName and netValue are passed to
        // FundMangerActivity, which is started for a result with request code 0.
        FundMangerActivity.startIntent(context,itemInfos.get(currentPoat).code,itemInfos.get(currentPoat).fundName,itemInfos.get(currentPoat).netValue);
    }
}
