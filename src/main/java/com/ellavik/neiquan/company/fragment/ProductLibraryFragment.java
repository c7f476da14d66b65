/*
 * Shows a paged product list under a row of category labels. A list header holds strategy tabs, a
 * strip of system templates and a "more" link. initView builds the header and sets up the lists,
 * then sends three POSTs: strategies, category labels and page 1 of products. Volley callbacks
 * parse each reply with Gson and rebuild the matching adapter. categoryId carries the selected
 * label into the next product request, and id the selected strategy tab into the next template
 * request. Paging relies on currentpage together with XRecyclerView's load-more flag.
 */
package com.ellavik.neiquan.company.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.ProductDetailsActivity;
import com.ellavik.neiquan.company.activity.ProjectManagementKitActivity;
import com.ellavik.neiquan.company.adapter.CelueLabelListAdapter;
import com.ellavik.neiquan.company.adapter.ClassMeamlAdapter;
import com.ellavik.neiquan.company.adapter.OwnerDetailsLabelListAdapter;
import com.ellavik.neiquan.company.adapter.ProductListAllAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassRightInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for product taps, pull-to-refresh and load-more, both tab rows,
 * and the header's "more" link.
 */
public class ProductLibraryFragment extends BaseFragment implements ProductListAllAdapter.OnItemClickListener, XRecyclerView.LoadingListener, OwnerDetailsLabelListAdapter.OnItemClickListener, CelueLabelListAdapter.OnItemClickListener, View.OnClickListener {
    private static String TAG = "ProductLibraryFragment";
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.xrecyclerview)
    XRecyclerView recyclerView;
    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;
    /**
     * These two lists live in the header, not the fragment layout, so initHeaderView finds them by
     * hand instead of binding them; they stay null if the header was not built.
     */
    RecyclerView recyclerViewCelue;
    RecyclerView recyclerViewCelueLis;
    private View headerView;
    private ProductListAllAdapter taskTemplateListAdapter;
    /**
     * itemList holds every loaded product page in display order; onItemClick indexes it directly,
     * so it must match the adapter's data.
     */
    private List<TeamInfo.Info> itemList = new ArrayList<>();
    private List<TeamInfo.Info> labelList = new ArrayList<>();
    /**
     * 1-based page number: refresh and label changes reset it to 1, and load-more increments it.
     */
    private int currentpage = 1;
    private OwnerDetailsLabelListAdapter newClassLabelListAdapter;
    private CelueLabelListAdapter newClassLabelListCenterAdapter;
    public List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    public List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * The selected strategy tab, which the template query sends as strategyId. It is null until a
     * callback or a tap sets it.
     */
    private String id;
    /**
     * The selected label, which the paged product query sends as categoryId. It is null until a
     * label is tapped.
     */
    private String categoryId;
    private ClassMeamlAdapter classMeamlAdapter;

    @Override
    protected void initView() {
        // The header is built first because later callbacks write into recyclerViewCelue and
        // recyclerViewCelueLis.
        initHeaderView();
        recyclerView.setLoadingListener(this);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewLabel, 0);
        getStratagList();
        postRecommendListLabel();
        // No label is chosen yet, so the first product page goes out without a category.
        getTaskList(false,currentpage);
    }

    private void initHeaderView() {
        // Inflated with no parent, so ll_content's width is set explicitly below instead of coming
        // from a container.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_productfragment, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getActivity() != null) {
            LinearLayout linearLayout = headerView.findViewById(R.id.ll_content);
            recyclerViewCelue = headerView.findViewById(R.id.recyclerView_celue);
            recyclerViewCelueLis = headerView.findViewById(R.id.recyclerView);
            TextView textView = headerView.findViewById(R.id.tv_new_more);
            textView.setOnClickListener(this);
            // Forces the header content to the full screen width.
            linearLayout.getLayoutParams().width= ScreenUtil.getScreenWidth(getActivity()) ;
            XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewCelueLis, 0);
            XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewCelue, 0);
            // The header is added only while an activity is attached; otherwise the header lists
            // are never assigned.
            recyclerView.addHeaderView(headerView);
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_product_library;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes itemList, the same list the product adapter was given.
        ProductDetailsActivity.startIntent(getActivity(), itemList.get(position).id);
    }

    public void postRecommendListLabel() {
        Map<String, Object> map = new HashMap<>();
        // Each request builder puts its parameters in a map, serializes it with Gson and reparses
        // it into the inherited myJsonObject; the next request builder overwrites that field.
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", "1");
        String uid = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/channel/product/queryTeacherCategory", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String results) {
                Log.i("aa", "post请求成功" + results);
                DialogUtil.dismissLoading();
                ClassRightInfo info = new Gson().fromJson(results.toString(), ClassRightInfo.class);
                // Only code "0" with a non-null response is used; any other reply leaves the
                // labels as they were.
                if (info.code.equals("0") && info.response != null) {
                    labelList = info.response;
                    if (labelList != null && labelList.size() > 0) {
                        // Drop labels without a name; walk backwards so removals do not skip entries
                        for (int i = labelList.size() - 1; i >= 0; i--) {
                            if (TextUtils.isEmpty(labelList.get(i).name)){
                                labelList.remove(i);
                            }
                        }
                        // The first remaining label is marked checked, but its id is not copied
                        // into categoryId, so the product filter does not change until a label is
                        // tapped.
                        if (labelList.size() > 0) {
                            labelList.get(0).isCheck = true;
                        }
                        setItemLabel();
                    }
                }
            }
        });
    }

    /**
     * A new adapter is built on each reply and given this fragment as listener, so label taps
     * reach onItemClick1.
     */
    private void setItemLabel() {
        newClassLabelListAdapter = new OwnerDetailsLabelListAdapter(getActivity(), recyclerViewLabel);
        recyclerViewLabel.setAdapter(newClassLabelListAdapter);
        newClassLabelListAdapter.refresh(labelList);
        newClassLabelListAdapter.setOnItemClickListener(this);
    }

    public void getTaskList(final boolean isLoading,int currentpage) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        // pageNum is sent as a string, and pageSize is fixed at 10, so page 3 asks for items 21 to
        // 30.
        map.put("pageNum", currentpage+"");
        map.put("pageSize","10");
        map.put("categoryId",categoryId);
        String uid = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/channel/product/recommendPageList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String results) {
                Log.i("aa", "post请求成功" + results);
                DialogUtil.dismissLoading();
                if (recyclerView != null) {
                    // Both completions run whichever gesture started the request, so both the
                    // refresh and load-more indicators stop.
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                ClassInfo info = new Gson().fromJson(results.toString(), ClassInfo.class);
                if (info.code.equals("0") && info.response != null) {
                    // Load-more appends to itemList and refreshes the existing adapter; after
                    // pages 1 and 2 of 10 items each, it holds 20. A fresh load replaces itemList
                    // and builds a new adapter through settingItem.
                    if (isLoading) {
                        itemList.addAll(info.response.list);
                        taskTemplateListAdapter.refresh(itemList);
                    } else {
                        itemList = info.response.list;
                        settingItem(itemList);
                    }
                    // When the server reports no next page, load-more is switched off; onRefresh
                    // and label taps switch it back on.
                    if (!info.response.hasNextPage) {
                        if (recyclerView != null) {
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });

    }

    /**
     * A null or empty list shows the llNor placeholder; otherwise the placeholder is hidden and a
     * new adapter takes the list.
     */
    private void settingItem(List<TeamInfo.Info> itemList) {
        if (itemList != null && itemList.size() > 0) {
            llNor.setVisibility(View.GONE);
            if (recyclerView != null && itemList != null && recyclerView != null && getActivity() != null) {
                recyclerView.setVisibility(View.VISIBLE);
                taskTemplateListAdapter = new ProductListAllAdapter(getActivity());
                taskTemplateListAdapter.setOnItemClickListener(this);
                recyclerView.setAdapter(taskTemplateListAdapter);
                taskTemplateListAdapter.setDatas(itemList);
            }
        } else {
            llNor.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRefresh() {
        // Load-more is re-enabled because an earlier last page may have turned it off.
        currentpage = 1;
        recyclerView.setLoadingMoreEnabled(true);
        getTaskList(false,currentpage);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, so getTaskList receives the page to
        // fetch.
        currentpage++;
        getTaskList(true,currentpage);
    }

    public void getStratagList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String uid = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/strategy/customer/queryStrategyNodeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String results) {
                Log.i("aa", "post请求成功" + results);
                TeamListInfo info = new Gson().fromJson(results.toString(), TeamListInfo.class);
                if (info.code.equals("0") && info.response != null) {
                    list = info.response;
                    // A "全部" tab with no id set is put first; selecting it leaves id empty, so
                    // getTaskList() sends no strategyId.
                    TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
                    responseInfoBean.title = "全部";
                    list.add(0, responseInfoBean);
                    if (list != null && list.size() > 0) {
                        list.get(0).isCheck = true;
                        // The first tab is preselected and its id is stored, and then the
                        // templates are loaded.
                        id = list.get(0).id;
                        seetingCelue();
                        getTaskList();
                    }
                }
            }
        });
    }

    private void seetingCelue() {
        newClassLabelListCenterAdapter = new CelueLabelListAdapter(getActivity());
        recyclerViewCelue.setAdapter(newClassLabelListCenterAdapter);
        newClassLabelListCenterAdapter.refresh(list);
        newClassLabelListCenterAdapter.setOnItemClickListener(this);
    }

    /**
     * A tap with type "1" updates the label selection and reloads products from page 1; any other
     * type updates the strategy tabs and reloads the templates.
     */
    @Override
    public void onItemClick1(int position, String type) {
        if (type.equals("1")) {
            // All flags are cleared before one is set, so exactly one label shows as checked.
            for (int i = 0; i < labelList.size(); i++) {
                labelList.get(i).isCheck = false;
            }
            labelList.get(position).isCheck = true;
            newClassLabelListAdapter.notifyDataSetChanged();
            categoryId=labelList.get(position).id;
            currentpage=1;
            recyclerView.setLoadingMoreEnabled(true);
            getTaskList(false,currentpage);
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isCheck = false;
            }
            list.get(position).isCheck = true;
            id=list.get(position).id;
            newClassLabelListCenterAdapter.notifyDataSetChanged();
            getTaskList();
        }
    }
    /**
     * Loads the template strip in one unpaged call. strategyId is added only when id is non-empty,
     * and excellentType is always "1".
     */
    public void getTaskList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(id)) {
            map.put("strategyId", id);
        }
        map.put("excellentType", "1");
        String uid = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/taskTrainManage/systemTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String results) {
                Log.i("aa", "post请求成功" + results);
                DialogUtil.dismissLoading();
                TeamListInfo info = new Gson().fromJson(results.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    itemInfos = info.response;
                    // Each reply replaces the template adapter rather than updating the old one.
                    classMeamlAdapter = new ClassMeamlAdapter(getActivity());
                    recyclerViewCelueLis.setAdapter(classMeamlAdapter);
                    classMeamlAdapter.refresh(itemInfos);
                }
            }
        });
    }
    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_new_more:
                ProjectManagementKitActivity.startIntent(getActivity(),"全部");
                break;
        }
    }

}
