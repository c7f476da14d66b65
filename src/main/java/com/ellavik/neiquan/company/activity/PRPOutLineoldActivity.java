/*
 * Shows one team member's outline list in a recycler view that supports pull-to-refresh and
 * paging. initView reads number and userid from the launch intent and requests page 1. onRefresh
 * starts again from page 1, and onLoadMore asks for currentpage + 1. postHead's callback either
 * replaces list and builds a new adapter through settingItem, or appends to list and refreshes the
 * existing adapter. currentpage is taken from the server's reply, not from the page that was
 * requested, and load-more is turned off when the reply reports no next page.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PRPOutLineoldAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PRPOutLineoldActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.rl_noPrp)
    RelativeLayout rlOldPrp;
    private Context context = this;
    private PRPOutLineoldAdapter prpOutLineAdapter;
    private String number;
    private String userid;
    private boolean hasNext;
    /**
     * Starts at 1, the first page requested. After that it holds the currentPage value from the
     * last successful reply.
     */
    private int currentpage = 1;
    /**
     * Rows shown so far. A full reload replaces this reference with the server's list, and later
     * load-more replies append to that new list.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_prpoutlineold);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both extras are set by startIntent and sent unchanged as number and userId in every page
        // request.
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        title.setText("组员PRP大纲");

        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        postHead(false, currentpage);
    }



    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context is cast to Activity and started for result with request code 1, so callers must
     * pass an Activity.
     */
    public static void startIntent(Context context, String number, String userid){
        Intent intent = new Intent(context, PRPOutLineoldActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userid", userid);
        ((Activity)context).startActivityForResult(intent, 1 );
    }

    /**
     * isLoading picks append (true) or replace (false). The page size is fixed at 10, so for
     * example page 3 sends pageNum "3" and pageSize "10".
     */
    public void postHead(final boolean isLoading, int page) {
        Map map = new HashMap();
        map.put("number", number);
        map.put("userId", userid);
        map.put("pageNum", page + "");
        map.put("pageSize", "10");

        // The map goes through Gson and is parsed back into the shared myJsonObject, because
        // postJsonLis takes a JSONObject.
        String head = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(head);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/team/oneMemberInfo.do", myJsonObject,

                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post\u7487\u950b\u7730\u93b4\u612c\u59db" + response);
                        TeamInfo outLineInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                        // Both spinners are stopped whichever mode started the request, and this
                        // happens before the code check, so a failed reply still clears them.
                        if (xrecyclerview != null) {
                            xrecyclerview.loadMoreComplete();
                            xrecyclerview.refreshComplete();
                        }
                        // Only code "0" changes list and currentpage. Any other code leaves the
                        // current rows in place.
                        if (outLineInfo.code.equals("0")) {
                            if (isLoading) {
                                currentpage = outLineInfo.response.currentPage;
                                // The append path uses prpOutLineAdapter, which an earlier
                                // replace-path reply must already have created.
                                list.addAll(outLineInfo.response.list);
                                prpOutLineAdapter.refresh(list);
                            } else {
                                // A full reload turns load-more back on, because an earlier
                                // last-page reply may have turned it off.
                                xrecyclerview.setLoadingMoreEnabled(true);
                                currentpage = outLineInfo.response.currentPage;
                                list = outLineInfo.response.list;
                                settingItem(list);
                            }

                            // For example, if page 2 of 2 comes back with hasNext false, the
                            // footer shows no more items and onLoadMore stops firing until
                            // onRefresh turns loading back on.
                            if (!outLineInfo.response.hasNext) {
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
     * An empty reply hides the list and shows the rl_noPrp placeholder. Otherwise a new adapter is
     * built and given the rows on every full reload.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            rlOldPrp.setVisibility(View.VISIBLE);
        } else {
            if (xrecyclerview != null) {
                if(MyApplication.spUtil.get("identity").equals("CCM") ){
                }
                xrecyclerview.setVisibility(View.VISIBLE);
                prpOutLineAdapter = new PRPOutLineoldAdapter(context);
                xrecyclerview.setAdapter(prpOutLineAdapter);
                prpOutLineAdapter.setDatas(list);
            }
        }
    }

    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        // The counter is reset before the request so that the next load-more counts from page 1
        // even before the reply arrives.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one the server confirmed. currentpage itself changes
        // only when the reply arrives.
        postHead(true, currentpage + 1);
    }

}
