/*
 * Runs a keyword search over help entries and keeps a history of past search terms, shown as tags.
 * Submitting the keyboard's search or Enter action saves the term, resets to page 1 and calls
 * postHeadProbel. Tapping a history tag does the same without saving. postHeadProbel posts the
 * keyword to the server and passes the returned page to settingItem, which builds the result
 * adapter. Tapping a result opens UsingHelpInfoActivity. The fields search, currentpage and
 * saleListInfoList are shared between the listeners and the network callback, so each request
 * reads whatever keyword was set last.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.UsingHelpListAdapter;
import com.ellavik.neiquan.company.adapter.UsingSearchAdapter;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.customview.OnTagClickListener;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.SerachUtils;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the result list's item-click callback itself; settingItem registers this activity on
 * every new UsingHelpListAdapter it creates.
 */
public class UsingSearchActivity  extends BaseActivity implements UsingHelpListAdapter.OnItemClickListener{
    private Context context = this;
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;
    @BindView(R.id.rl_detele)
    RelativeLayout rlDetete;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_nor)
    TextView tvNor;
    private UsingHelpListAdapter usingHelpListAdapter;
    private UsingSearchAdapter usingSearchAdapter;
    private List<String> searchHistory;
    /**
     * Reset to 1 before every new search, then overwritten with the page number the server reports
     * back.
     */
    private int currentpage = 1;
    /**
     * Rows currently shown in the result list; onItemClick indexes into it, so it must be replaced
     * or appended in step with what the adapter displays.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();
    /**
     * Keyword sent as keyWord; it is set just before each request, never read from the edit box
     * inside postHeadProbel.
     */
    private String search = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_usinghelp_search);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView,1);
        searchHistory = SerachUtils.getInstance().getSearchList();
        // The clear-history row is shown only while at least one stored term exists.
        if(searchHistory.size() == 0){
            rlDetete.setVisibility(View.GONE);
        }else if(searchHistory.size() > 0){
            rlDetete.setVisibility(View.VISIBLE);
        }
        usingSearchAdapter = new UsingSearchAdapter(context, "0");
        mFluidLayoutHistory.setAdapter(usingSearchAdapter);
        usingSearchAdapter.onlyAddAll(searchHistory);
        mFluidLayoutHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // position indexes searchHistory, so this list must stay in the same order as the
                // tag adapter's contents; saveHistory re-reads it and refeeds the adapter to keep
                // them aligned.
                search = searchHistory.get(position);
                currentpage = 1;
                postHeadProbel(false,currentpage);
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both branches do the same thing: the first handles the soft keyboard's search
                // action, the second a hardware Enter key, which arrives as IME_NULL with a
                // non-null event. Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //在这里处理你的回车代码
                    saveHistory(editText.getText().toString());
                    search = editText.getText().toString();
                    currentpage = 1;
                    postHeadProbel(false,currentpage);
                } else if (actionId == EditorInfo.IME_NULL && event != null) {
                    saveHistory(editText.getText().toString());
                    search = editText.getText().toString();
                    currentpage = 1;
                    postHeadProbel(false,currentpage);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancel,R.id.tv_clear_search})
    public void onClick(View view) {
        // Clearing wipes the stored history, the in-memory list and the tag views together, so a
        // later tag click cannot index a stale entry.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_clear_search:
                SerachUtils.getInstance().clear();
                searchHistory.clear();
                usingSearchAdapter.clearAndAddAll();
                rlDetete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the request as a string map, converts it with Gson and then into a JSONObject because
     * postJsonLis takes a JSONObject. For example, page 1 of the keyword "abc" gives pageNum "1",
     * pageSize "10" and keyWord "abc", all sent as strings. With isLoading false the result
     * replaces the list; with true it is appended.
     */
    public void postHeadProbel(final boolean isLoading, int pageNum){
        Map<String,String> paramMap=new HashMap<>();
        paramMap.put("userId", MyApplication.spUtil.get("account"));
        paramMap.put("pageNum",""+pageNum);
        paramMap.put("pageSize","10");
        paramMap.put("keyWord",search);
        LogUtil.i("esarch=="+search);
        String json=new Gson().toJson(paramMap);
        try {
            // If parsing fails, myJsonObject keeps the body of the previous request.
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/help/searchUseHelp.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                if(xRecyclerView != null){
                    // Both the load-more and the pull-to-refresh indicators are stopped, whichever
                    // one triggered this request.
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                // Any response hides the clear-history row so results take its place; saveHistory
                // shows it again on the next submitted search.
                rlDetete.setVisibility(View.GONE);
                PracticeTemplateInfo demandInfo = new Gson().fromJson(s,PracticeTemplateInfo.class);
                // Only code "0" changes the list; any other code leaves the previous results on
                // screen.
                if(demandInfo.code.equals("0")){
                    // The append path calls refresh on the existing usingHelpListAdapter, which
                    // exists only after an earlier non-empty first page went through settingItem.
                    if(isLoading){
                        currentpage = demandInfo.response.currentPage;
                        saleListInfoList.addAll(demandInfo.response.list);
                        usingHelpListAdapter.refresh(saleListInfoList);
                    }else {
                        currentpage = demandInfo.response.currentPage;
                        // The list reference is replaced by the server's list, so later item
                        // clicks index the new results.
                        saleListInfoList = demandInfo.response.list;
                        settingItem(saleListInfoList);
                    }

                    // When the server reports no next page, load-more is switched off on the list.
                    if (!demandInfo.response.hasNext){
                        if(xRecyclerView != null){
                            xRecyclerView.noMoreLoading();
                            xRecyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * A non-empty list gets a freshly created adapter with this activity as its click listener. A
     * null or empty list shows the tvNor view and empties any adapter that already exists.
     */
    private void settingItem(List<PracticeTemplateInfo.Info> saleListInfoList) {
        if(saleListInfoList != null && saleListInfoList.size()>0){
            tvNor.setVisibility(View.GONE);
            usingHelpListAdapter = new UsingHelpListAdapter(context);
            xRecyclerView.setAdapter(usingHelpListAdapter);
            usingHelpListAdapter.refresh(saleListInfoList);
            usingHelpListAdapter.setOnItemClickListener(this);
        }else {
            tvNor.setVisibility(View.VISIBLE);
            if(usingHelpListAdapter != null){
                usingHelpListAdapter.refresh(new ArrayList<PracticeTemplateInfo.Info>());
            }
        }
    }

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context){
        Intent intent = new Intent(context,UsingSearchActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // Passes the tapped row's type and id; position must be valid for saleListInfoList.
        UsingHelpInfoActivity.startIntent(context, saleListInfoList.get(position).type, saleListInfoList.get(position).id);
    }

    /**
     * Compares the value with each stored term using equals, which is exact and case-sensitive. A
     * term typed twice, such as "abc", is therefore stored once. searchHistory is fetched before
     * saveSearch runs, and that same list is then written with saveFile and fed to the tag
     * adapter.
     */
    private void saveHistory(String value){
        searchHistory = SerachUtils.getInstance().getSearchList();
        boolean isFlag = false;
        for (String info : searchHistory) {
            if(info.equals(value)){
                isFlag = true;
            }
        }
        if (!isFlag) {
            SerachUtils.getInstance().saveSearch(value);
        }
        SerachUtils.getInstance().saveFile(searchHistory);
        usingSearchAdapter.onlyAddAll(searchHistory);
        // History now holds at least one term, so the clear row is shown again.
        rlDetete.setVisibility(View.VISIBLE);
    }
}
