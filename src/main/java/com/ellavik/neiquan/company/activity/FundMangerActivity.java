/*
 * Shows the detail rows of one fund, identified by the code, name and money extras supplied
 * through startIntent. It supports paging and pull-to-refresh, and links to the add, detail and
 * verbal-support screens. postHead posts the fund code, the account id, the page number and a size
 * of 10. It then either replaces itemInfos and rebuilds the adapter through settingItem, or
 * appends the page and refreshes the adapter. isWrite is set whenever a child screen returns
 * result code 0, and it makes the back button report result 0 so that the calling list reloads.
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
import com.ellavik.neiquan.company.adapter.FundMangerAdapter;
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

public class FundMangerActivity extends BaseActivity implements XRecyclerView.LoadingListener, FundMangerAdapter.OnItemClickListener, FundMangerAdapter.OnItemViewClickListener, View.OnClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recycleview)
    XRecyclerView recyclerView;
    private int currentpage = 1;
    private FundMangerAdapter fundDetailsAdapter;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    @BindView(R.id.tv_fundcode)
    TextView tvFundCode;
    @BindView(R.id.tv_fundmoney)
    TextView tvFundMoney;
    @BindView(R.id.tv_fundtitle)
    TextView tvFundTitle;
    @BindView(R.id.tv_fundtime)
    TextView tvFundTime;
    /**
     * The fund's code, name and value text, read from the intent in onCreate. code is also sent
     * with every request and passed on to FundAddActivity.
     */
    private String code, name, money;
    /**
     * True once a child screen has returned result code 0. It decides whether back calls
     * setResult(0).
     */
    private boolean isWrite = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_fundmanger);
        ButterKnife.bind(this);
        // The extras must be read before initView, which fills the header with them and sends code
        // in the first request.
        code = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");
        money = getIntent().getStringExtra("money");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("基金管理");
        back.setColorFilter(getResources().getColor(R.color.white));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        tvFundCode.setText(code);
        tvFundTitle.setText(name);
        tvFundMoney.setText(money);
        recyclerView.setLoadingListener(this);
        postHead(false, currentpage);
    }

    @Override
    @OnClick({R.id.title_back, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // FundListActivity reloads its list when this screen returns result code 0.
                if (isWrite){
                    setResult(0);
                }
                finish();
                break;
            case R.id.title_iv:
                Intent intent = new Intent(context, FundAddActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("fundname", name);
                ((Activity) context).startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * context must be an Activity. Starting for a result with request code 0 lets FundListActivity
     * reload when this screen reports 0.
     */
    public static void startIntent(Context context, String code, String name, String money) {
        Intent intent = new Intent(context, FundMangerActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("name", name);
        intent.putExtra("money", money);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * 提交数据
     */
    public void postHead(final boolean isLoading, final int pageNum) {
        // Same request shape as the fund list, but keyed by the fund code instead of a keyword.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/fundUtil/queryUserFundInfoList",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        // Stops the loading dialog and the list indicators before parsing,
                        // whatever code the response carries.
                        DialogUtil.dismissLoading();
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        Gson gson = new Gson();
                        InformationInfo mInformationInfo = gson.fromJson(json.toString(), InformationInfo.class);
                        if (mInformationInfo.code.equals("0")) {
                            if (mInformationInfo.response != null) {
                                // Load-more appends to itemInfos and refreshes the existing
                                // adapter. A first-page load replaces the list and rebuilds
                                // through settingItem. For example, pages 1 and 2 of 10 rows each
                                // leave 20 rows, with currentpage at 2.
                                if (isLoading) {
                                    currentpage = mInformationInfo.response.currentPage;
                                    itemInfos.addAll(mInformationInfo.response.list);
                                    fundDetailsAdapter.refresh(itemInfos);
                                } else {
                                    currentpage = mInformationInfo.response.currentPage;
                                    itemInfos = mInformationInfo.response.list;
                                    settingItem(itemInfos);
                                }
                                // A last page turns off load-more until onRefresh or a
                                // child-screen result turns it back on.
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

    /**
     * 配置listitem的数据
     */
    private void settingItem(List<TopicInfo.ListInfo> itemInfos) {
        if (itemInfos != null) {
            itemInfos.size();
        }
        if (itemInfos == null || itemInfos.size() == 0) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (recyclerView != null) {
                // The header date is taken from the jzrq field of the first row on page 1.
                tvFundTime.setText(itemInfos.get(0).jzrq);
                recyclerView.setVisibility(View.VISIBLE);

                // Each first-page load with rows builds a new adapter and registers both the
                // row-tap listener and the in-row control listener.
                fundDetailsAdapter = new FundMangerAdapter(context);
                recyclerView.setAdapter(fundDetailsAdapter);
                fundDetailsAdapter.setDatas(itemInfos);
                fundDetailsAdapter.setOnItemClickListener(this);
                fundDetailsAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches set isWrite, re-enable load-more and reload page 1. The first branch
        // covers both codes being 0; the second covers result code 0 with any other request code.
        if (requestCode == resultCode) {
            if (requestCode == 0) {
                recyclerView.setLoadingMoreEnabled(true);
                currentpage = 1;
                postHead(false, currentpage);
                isWrite = true;
            }
        } else if (resultCode == 0) {
            isWrite=true;
            recyclerView.setLoadingMoreEnabled(true);
            currentpage = 1;
            postHead(false, currentpage);
        }
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more and reloads page 1 for the same fund code.
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(true);
            currentpage = 1;
            postHead(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        // Increments the page before posting; the response then overwrites it with the server's
        // page number.
        currentpage++;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick(int currentPoat) {
        // currentPoat indexes itemInfos. The row's code, customerName and id are passed to
        // FundDetailsActivity.startIntent.
        FundDetailsActivity.startIntent(context, itemInfos.get(currentPoat).code, itemInfos.get(currentPoat).customerName,itemInfos.get(currentPoat).id);
    }

    @Override
    public void onViewClick(int currentPoat, int position) {
        //口头建议
        if (position == 0) {
            VerbalSupportActivity.startIntent(context, itemInfos.get(currentPoat).code);
        }
    }
}
