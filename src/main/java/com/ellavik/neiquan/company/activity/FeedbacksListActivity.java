/*
 * Shows the current account's past feedback entries as a paged list with pull-to-refresh and
 * load-more, and opens the feedback form. postHead fetches one page. A first load or refresh
 * replaces the list and adapter, while load-more appends to saleListInfoList and refreshes the
 * existing adapter. After each success, currentpage is set from the server's reply, and hasNext
 * turns load-more off on the last page. Coming back from the form with any result reloads page 1.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.UsingHelpListAdapter;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：反馈建议
 */

public class FeedbacksListActivity extends BaseActivity implements UsingHelpListAdapter.OnItemClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;


    private Context context = this;
    private UsingHelpListAdapter usingHelpListAdapter;
    /**
     * Page to request, starting at 1. onLoadMore raises it before asking, and each successful
     * reply replaces it with the server's currentPage.
     */
    private int currentpage = 1;
    /**
     * Rows backing the adapter. onItemClick indexes into it by position.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_feedback_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("反馈建议");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, 1);
        xRecyclerView.setLoadingListener(this);
        // First load of page 1 in replace mode.
        postHead(false, currentpage);

    }


    @OnClick({R.id.title_back, R.id.tv_gofeedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.tv_gofeedback:
                // Opens the form in feedback mode, with the stored account and an empty friend id,
                // under request code 1.
                startActivityForResult(new Intent(context, FeedBackActivity.class)
                        .putExtra("type", "2")
                        .putExtra("userid", MyApplication.spUtil.get("account"))
                        .putExtra("friendid", ""), 1);
                break;
        }
    }

    /**
     * islodemore chooses append or replace. The page number is sent as a string in "pageIndex".
     */
    public  void postHead(final boolean islodemore, final int currentpages) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageIndex", currentpages + "");
        Gson gson = new Gson();
        String jsonstring = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonstring);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/help/userFeedbackList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Both spinners are stopped whichever one started the request. The null check
                // covers a reply that arrives after the bindings were cleared.
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }

                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                if (info.code.equals("0")) {
                    if (islodemore) {
                        // Append path, e.g. 10 rows plus a second page of 10 shows 20.
                        currentpage = info.response.currentPage;
                        saleListInfoList.addAll(info.response.list);
                        usingHelpListAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = info.response.currentPage;
                        // A null list becomes an empty one, so settingItem and onItemClick work on
                        // a real list.
                        saleListInfoList = info.response.list != null ? info.response.list : new ArrayList<PracticeTemplateInfo.Info>();
                        settingItem(saleListInfoList);
                    }
                    // On the last page, load-more is marked finished and disabled. Otherwise it is
                    // turned back on, so a refresh re-enables it after an earlier last page.
                    if (info.response.hasNext == false) {
                        if (xRecyclerView != null) {
                            xRecyclerView.noMoreLoading();
                            xRecyclerView.setLoadingMoreEnabled(false);
                        }
                    } else if (xRecyclerView != null) {
                        xRecyclerView.setLoadingMoreEnabled(true);
                    }
                }
            }
        });
    }

    private void settingItem(List<PracticeTemplateInfo.Info> data) {
        // An empty or null page keeps any previous adapter and clears its rows. Otherwise a new
        // adapter is built.
        if (data != null && data.size() > 0) {
            usingHelpListAdapter = new UsingHelpListAdapter(context);
            xRecyclerView.setAdapter(usingHelpListAdapter);
            usingHelpListAdapter.refresh(data);
            usingHelpListAdapter.setOnItemClickListener(this);
        } else if (usingHelpListAdapter != null) {
            usingHelpListAdapter.refresh(saleListInfoList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 for any request and result code, including a form that was closed without
        // submitting.
        currentpage = 1;
        postHead(false, currentpage);

    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, FeedbacksListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int Position) {
        UsingHelpInfoActivity.startIntent(context, "feedback", saleListInfoList.get(Position).id);
    }


    @Override
    public void onRefresh() {
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // From page 1 this requests page 2. The value is then replaced by the page the server
        // reports.
        currentpage = currentpage + 1;
        postHead(true, currentpage);
    }
}
