/*
 * Shows one tab of paged information items, filtered by the label passed in the fragment
 * arguments. The items appear in a pull-to-refresh list whose header holds a vertical list of top
 * items and a horizontal list of recommended items. initView reads the label, builds the header
 * and requests a page, or shows a network-failure message with a retry button when offline.
 * postHead posts company, label, user, page number and a page size of ten, then handles the reply.
 * A first-page reply replaces the three lists and rebuilds the adapters through settingItem, while
 * a load-more reply appends to the main list. currentpage is shared by onRefresh, onLoadMore and
 * the reply handler.
 */
package com.ellavik.neiquan.company.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hyphenate.util.NetUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.InformationAdapter;
import com.ellavik.neiquan.company.adapter.InformationHengAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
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

public class InformationDetailsFragment extends BaseFragment implements XRecyclerView.LoadingListener, InformationAdapter.OnItemClickListener, InformationHengAdapter.OnItemClickListener1 {

    /**
     * informationAdapter drives the main list and informationAdapterTop drives the top list in the
     * header; first-page replies create both of them afresh.
     */
    private InformationAdapter informationAdapter, informationAdapterTop;
    private InformationHengAdapter informationHengAdapter;
    /**
     * The label sent with each request. It stays empty when the fragment has no arguments.
     */
    private String mIsTenCent = "";
    /**
     * The page number of the last request, starting at 1; a successful reply overwrites it with
     * the server's currentPage.
     */
    private int currentpage = 1;
    /**
     * Items of the main list. A first-page reply replaces this list with the server's list, and a
     * load-more reply appends to it.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private List<TopicInfo.ListInfo> wonderfulList =new ArrayList<>();
    private List<TopicInfo.ListInfo> topList =new ArrayList<>();
    @BindView(R.id.xrecyclerview3)
    XRecyclerView xrecyclerview3;
    /**
     * These three views live inside headerView, not in the fragment layout, so initHeaderView
     * finds them by hand instead of binding them.
     */
    XRecyclerView xrecyclerview;
    RecyclerView xrecyclerview2;
    LinearLayout llTuij;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.tv_retry)
    TextView tvTry;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private View headerView;

    @Override
    protected void initView() {

        if (getArguments() != null) {
            mIsTenCent = getArguments().getString("isTenCent");
        }
        initHeaderView();
        if (NetUtils.hasNetwork(getActivity())) {
            llNor.setVisibility(View.GONE);
            settingContent();
        } else {
            tvContent.setText("网络请求失败");
            llNor.setVisibility(View.VISIBLE);
            tvTry.setVisibility(View.VISIBLE);
        }
        // Retry repeats the same network check, so it can be pressed again while still offline.
        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.hasNetwork(getActivity())) {
                    llNor.setVisibility(View.GONE);
                    settingContent();
                } else {
                    tvContent.setText("网络请求失败");
                    llNor.setVisibility(View.VISIBLE);
                    tvTry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initHeaderView() {
        // The header is inflated without a parent and then attached as the header of
        // xrecyclerview3 below, so it scrolls with the main list.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_information_heard, null);

        xrecyclerview = (XRecyclerView) headerView.findViewById(R.id.xrecyclerview);
        xrecyclerview2 = (RecyclerView) headerView.findViewById(R.id.xrecyclerview2);
        llTuij = (LinearLayout) headerView.findViewById(R.id.ll_jctj);

        // The top list neither refreshes nor loads more; only the outer list does.
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.noMoreLoading2();
        xrecyclerview.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xrecyclerview2.setLayoutManager(layoutManager);

        xrecyclerview3.addHeaderView(headerView);

        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview3, 1);
        // This fragment receives the pull-to-refresh and load-more callbacks of the outer list.
        xrecyclerview3.setLoadingListener(this);


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_informationdetatils;
    }

    private void settingContent() {

        // Requests a first-page load, replacing the lists, using the current page number.
        postHead(false,currentpage);
    }

    /**
     * With isLoading true the reply is appended to the main list; with false it replaces all three
     * lists and rebuilds the header and main adapters.
     */
    public void postHead(final  boolean isLoading,int pageNum){
        Map<String, Object> map = new HashMap<String, Object>();
        // Company and account are read from the stored settings. pageNum is sent as a string and
        // pageSize is fixed at ten.
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("label", mIsTenCent);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize","10");
        // Gson turns the map into a JSON string, which is then parsed into the JSONObject field
        // that the request posts.
        String parms = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(parms);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example/telephone-operator/consultation/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // The loading indicators are stopped before the body is parsed, so they end on
                // every reply this handler receives.
                if (xrecyclerview3 != null) {
                    xrecyclerview3.loadMoreComplete();
                    xrecyclerview3.refreshComplete();
                }
                InformationInfo informationInfo = new Gson().fromJson(result.toString(), InformationInfo.class);
                // Only code "0" counts as success. For any other code a load-more rolls the page
                // back: page 2 becomes 3 in onLoadMore and returns to 2 here, so the next
                // load-more asks for 3 again.
                if (informationInfo.code.equals("0")) {
                    if (informationInfo.response != null) {
                        if (isLoading) {

                            // The server's page number takes precedence over the local one.
                            currentpage = informationInfo.response.normalList.currentPage;
                            itemInfos.addAll(informationInfo.response.normalList.list);
                            informationAdapter.refresh(itemInfos);
                        } else {

                            currentpage = informationInfo.response.normalList.currentPage;
                            itemInfos = informationInfo.response.normalList.list;
                            topList = informationInfo.response.topList;
                            wonderfulList = informationInfo.response.wonderfulList;
                            // A new top adapter is made only when the reply has top items;
                            // otherwise the header list keeps whatever adapter it already had.
                            if(topList!=null&&topList.size()>0){
                                informationAdapterTop = new InformationAdapter(getActivity(),"top");
                                if (xrecyclerview != null) {
                                    xrecyclerview.setAdapter(informationAdapterTop);;
                                    informationAdapterTop.setDatas(topList);
                                }
                            }

                            //精彩推荐
                            if(wonderfulList!=null&&wonderfulList.size()>0){
                                informationHengAdapter = new InformationHengAdapter(getActivity());
                                xrecyclerview2.setAdapter(informationHengAdapter);
                                informationHengAdapter.refresh(wonderfulList);
                                if (llTuij != null) {
                                    llTuij.setVisibility(View.VISIBLE);
                                }
                            }else {
                                // With no recommended items, the whole recommendation row is
                                // hidden.
                                if (llTuij != null) {
                                    llTuij.setVisibility(View.GONE);
                                }
                            }
                            settingItem(itemInfos);
                        }
                        // When the server reports no next page, load-more is switched off until
                        // onRefresh turns it back on.
                        if (informationInfo.response.normalList.hasNext == false) {
                            if (xrecyclerview3 != null) {
                                xrecyclerview3.noMoreLoading();
                                xrecyclerview3.setLoadingMoreEnabled(false);
                            }

                        }
                    }
                } else if (isLoading) {
                    currentpage--;
                }

            }
        });
    }

    private void settingItem(List<TopicInfo.ListInfo> itemInfos) {
        // The no-data message shows only when the main, top and recommended lists are all null or
        // empty. The retry button is hidden here because the request itself succeeded.
        if ((itemInfos==null||itemInfos.size() <= 0)&&(topList==null||topList.size()<=0)&&(wonderfulList==null||wonderfulList.size()<=0)) {
            if (tvContent != null) {
                tvContent.setText("暂无数据");
                tvTry.setVisibility(View.GONE);
                llNor.setVisibility(View.VISIBLE);
            }
        }else {
            if (llNor != null) {
                llNor.setVisibility(View.GONE);
            }
        }

        // Clicks on recommended items are routed to this fragment.
        if (informationHengAdapter != null&&wonderfulList != null&&wonderfulList.size()>0) {
            informationHengAdapter.setOnItemClickListener1(this);
        }
        // The main list is hidden only when it and the other two lists are all empty.
        if ((itemInfos == null || itemInfos.size() == 0)&&(topList==null||topList.size()<=0)&&(wonderfulList==null||wonderfulList.size()<=0)) {
            if (xrecyclerview3 != null)
                xrecyclerview3.setVisibility(View.GONE);
        } else {
            if (xrecyclerview3 != null) {
                xrecyclerview3.setVisibility(View.VISIBLE);
                // Every first-page reply that has data makes a new main adapter, and later
                // load-mores refresh that instance.
                informationAdapter = new InformationAdapter(getActivity(), "bom");
                xrecyclerview3.setAdapter(informationAdapter);;
                informationAdapter.setDatas(itemInfos);
                informationAdapter.setOnItemClickListener(this);

                // The top adapter receives this fragment as its click listener only here, once the
                // main list is set up.
                if(informationAdapterTop!=null){
                    informationAdapterTop.setOnItemClickListener(this);
                }
            } else {
                try {
                    getLayoutResource();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Item clicks from both the main and the top adapters arrive here and are ignored.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled because reaching the last page earlier may have switched it off.
        // Page 1 is then requested as a replacing load.
        xrecyclerview3.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false,currentpage);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and the reply handler undoes this if the server
        // returns a failure code.
        currentpage++;
        postHead(true,currentpage);
    }
}
