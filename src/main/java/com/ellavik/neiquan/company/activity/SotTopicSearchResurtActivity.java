/*
 * Searches a keyword through a paged JSON POST request and shows the hits in a pull-to-refresh
 * list, or a placeholder when the first page comes back empty. onCreate fills the keyword box from
 * the launching intent, and initViewparge sends the first request. The keyboard search action,
 * pull-to-refresh and load-more all lead into postHead with a page number. On success, postHead
 * either replaces the list and builds a new adapter through settingItem, or appends to itemInfos
 * and refreshes the existing adapter. currentpage and itemInfos hold the paging state that each
 * path resets or extends.
 */
package com.ellavik.neiquan.company.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.ellavik.neiquan.company.adapter.HotTopicAdapter;
import com.ellavik.neiquan.company.adapter.InformationAdapter;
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

public class SotTopicSearchResurtActivity extends BaseActivity implements XRecyclerView.LoadingListener, InformationAdapter.OnItemClickListener, HotTopicAdapter.OnItemViewClickListener {

    private Context context = this;
    private InformationAdapter informationAdapter;

    private HotTopicAdapter topicAdapter;

    /**
     * Results shown so far; a first-page response replaces this list and each later page is
     * appended to it.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.home_linear_search)
    LinearLayout mHomeLinearSearch;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerview;


    /**
     * 请求第几页
     */
    private int currentpage = 1;

    /**
     * 时候不带头了
     */
    private boolean mIsNOHead = false;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_details)
    ImageView ivDetails;
    /**
     * Keyword sent as keyWord; it starts as the intent extra and is overwritten from the text box
     * each time the search key is pressed.
     */
    private String title = "";
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_srtopicsearch);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");

        // Only a non-empty extra is copied into the box; the first request still sends title
        // exactly as it was read.
        if (!TextUtils.isEmpty(title)) {
            mEtKeyword.setText(title);
        }


        // Sets up the list and sends the first request for page 1 with the intent's keyword.
        initViewparge();
    }

    private void initViewparge() {
        // The list is configured and its loading listener attached before settingContent sends the
        // first request, because the response callback ends refresh and load-more on this view.
        XRecyclerUtil.initRecyclerViewLinear(SotTopicSearchResurtActivity.this, mRecyclerview, 1);
        mRecyclerview.setLoadingListener(this);

        settingContent();

        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a query; other editor actions fall
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    type = "1";

                    // Typing alone does not change the query; title is taken from the box only
                    // here.
                    title = mEtKeyword.getText().toString();

                    // A new search starts over at page 1 and turns load-more back on.
                    mRecyclerview.setLoadingMoreEnabled(true);
                    currentpage = 1;
                    postHead(false, 1);
                }

                // Returning false leaves the action marked as unhandled, so the editor's default
                // handling still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancle, R.id.iv_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:

                finish();

                break;
            case R.id.iv_details:

                // Clearing the box changes neither title nor the shown results; the next search
                // key press sends whatever has been typed.
                mEtKeyword.setText("");


                break;
        }
    }

    @Override
    public void onRefresh() {

        mRecyclerview.setLoadingMoreEnabled(true);

        // The page is reset to 1 and mIsNohead is false, so the response replaces the list instead
        // of appending to it.
        currentpage = 1;
        postHead(false, currentpage);

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. For example, after page 1 has loaded, the first
        // load-more asks for page 2 and the next one for page 3.
        currentpage += 1;

        postHead(true, currentpage);
    }

    /**
     * 头部列表
     */
    public void postHead(final boolean mIsNohead, int page) {
        // Sends one page request. mIsNohead true appends the response to itemInfos and false
        // replaces it; the page goes out as the string pageNum with a fixed pageSize of "10".
        DialogUtil.showLoading(context, false);
        //第一步设置params
        Map<String, Object> map = new HashMap<>();


        // company is read from the stored companyType preference.
        map.put("company", MyApplication.spUtil.get("companyType"));


        map.put("keyWord", title);
        map.put("pageNum", "" + page);
        map.put("pageSize", "10");

        //第二步将Map集合转换为json
        Gson gson = new Gson();
        // The map is turned into a JSON string by Gson and then into the JSONObject that the post
        // call takes.
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(context, "http://api.service.example/telephone-operator/consultation/searchByKeyword.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                DialogUtil.dismissLoading();

                Log.i("aa", "post请求成功" + result);

                //刷新结束
                mRecyclerview.loadMoreComplete();
                // Both the refresh and the load-more indicators are ended, whichever one started
                // the request.
                mRecyclerview.refreshComplete();


                InformationInfo stateInfo = new Gson().fromJson(result.toString(), InformationInfo.class);


                // Only code "0" changes the list; any other code leaves the list and paging as
                // they were, although the indicators have already stopped.
                if (stateInfo.code.equals("0")) {
                    if (mIsNohead) {
                        // A null list is skipped on both paths and the current items stay in
                        // place.
                        if (stateInfo.response.list != null) {
                            itemInfos.addAll(stateInfo.response.list);
                            informationAdapter.refresh(itemInfos);
                        }

                    } else {
                        if (stateInfo.response.list != null) {
                            itemInfos = stateInfo.response.list;
                            settingItem(itemInfos);
                        }

                    }


                    // Once a page reports hasNext false, the list shows its end state and
                    // load-more is turned off. Only a refresh or a new search turns it back on.
                    if (!stateInfo.response.hasNext) {
                        mRecyclerview.noMoreLoading();
                        //隐藏加载更多
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }

                }

            }

        });


    }


    /**
     * 资讯
     */
    private void settingContent() {

        // Initial load; currentpage is still 1 here.
        postHead(false, currentpage);

    }


    /**
     * Shows the llBg placeholder for an empty list. Otherwise it builds a new adapter on every
     * call, so a fresh first page replaces the earlier adapter and its data.
     */
    private void settingItem(List<TopicInfo.ListInfo> itemInfos) {
        if (itemInfos.size() == 0) {
            mRecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);


        } else {

            llBg.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);


            //资讯跟进 话题跟进
            informationAdapter = new InformationAdapter(context, "bom");
            mRecyclerview.setAdapter(informationAdapter);
            informationAdapter.setDatas(itemInfos);
            informationAdapter.setOnItemClickListener(this);
        }


    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onViewClick(int position, int id) {

    }
}
