/*
 * Shows a paged list of task packages in an XRecyclerView, and each row can expand to show
 * knowledge items that are loaded when first needed. initView requests page 1. Pull-to-refresh
 * resets to page 1 and replaces the list, while load-more increments currentpage and appends to
 * it. Tapping a row opens or closes it, and the first open fetches the row's knowledge through the
 * two-argument postHead overload and caches the result on the item. Tapping an inner item opens
 * the detail screen. The adapter is only created by a replacing load, so appending relies on an
 * earlier replacing load having run.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.MasteryKnowledgeDetailsActivity;
import com.ellavik.neiquan.company.adapter.MasteryKnowledgeOfAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作流项目id 获取知识列表
 */
public class WorkFlowDetailsRightFragment extends BaseFragment implements  XRecyclerView.LoadingListener,
        MasteryKnowledgeOfAdapter.OnItemClickListener,MasteryKnowledgeOfAdapter.OnItemViewClickListener{
    private View view;
    @BindView(R.id.recycleview)
    XRecyclerView recyclerViewRight;
    /**
     * The list shared by the adapter and the click handlers. Its items carry isOpen and the cached
     * knowledge groups in position.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList=new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> positionList=new ArrayList<>();
    private Context context;
    private MasteryKnowledgeOfAdapter masteryKnowledgeOfAdapter;
    //当前页
    private int currentpage = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_workflow_details_right;
    }

    @Override
    protected void initView() {
        context = getActivity();
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewRight, 1);
        // This fragment receives pull-to-refresh and load-more events through onRefresh and
        // onLoadMore.
        recyclerViewRight.setLoadingListener(this);

        postHead(false, currentpage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Fetches one page of 10 packages. isLoading true appends the page to the current list; false
     * replaces the list and rebuilds the adapter.
     */
    public void postHead(final boolean isLoading, int pageIndex ) {
        DialogUtil.showLoading(context, false);
        Map<String, String> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("pageNum", pageIndex+"");
        param.put("pageSize", "10");
        Gson gson = new Gson();
        String data = gson.toJson(param);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/workFlow/queryPackageDataList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // The view field is null after unbind, so a response that arrives late skips these
                // calls. Both calls stop whichever indicator started the request.
                if(recyclerViewRight !=null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(response.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        // Appending uses the adapter created by settingItem during an earlier
                        // replacing load.
                        if (isLoading) {
                            responseLableInfoBeanList.addAll(info.response.list);
                            masteryKnowledgeOfAdapter.refresh(responseLableInfoBeanList);
                        } else {
                            responseLableInfoBeanList = info.response.list;
                            settingItem(responseLableInfoBeanList);
                        }
                        // When there is no next page, load-more is turned off until onRefresh
                        // turns it back on.
                        if (!info.response.hasNextPage) {
                            if (recyclerViewRight != null) {
                                recyclerViewRight.noMoreLoading();
                                recyclerViewRight.setLoadingMoreEnabled(false);
                            }
                        }
                    }

                }
            }
        });
    }


    /**
     * A null list leaves the previous adapter in place. Otherwise a new adapter is created and
     * this fragment is registered for both row clicks and inner item clicks.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (responseLableInfoBeanList != null) {
            masteryKnowledgeOfAdapter = new MasteryKnowledgeOfAdapter(context);
            recyclerViewRight.setAdapter(masteryKnowledgeOfAdapter);
            masteryKnowledgeOfAdapter.refresh(responseLableInfoBeanList);
            masteryKnowledgeOfAdapter.setOnItemClickListener(this);
            masteryKnowledgeOfAdapter.setOnItemViewClickListener(this);
        }
    }

    /**
     * Loads the knowledge groups for one package. The row position is captured when the row is
     * tapped and used when the response arrives.
     */
    public void postHead(final String taskPackageId, final int position) {
        DialogUtil.showLoading(context, false);
        Map<String, String> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("taskPackageId", taskPackageId);
        Gson gson = new Gson();
        String data = gson.toJson(param);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/workFlow/queryKnowledgeInfoList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(response.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        positionList = info.response;
                        // Caching the groups on the item lets onItemClick reopen the row later
                        // without another request.
                        responseLableInfoBeanList.get(position).position=positionList;
                        responseLableInfoBeanList.get(position).isOpen=true;
                        masteryKnowledgeOfAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        currentpage = 1;
        recyclerViewRight.setLoadingMoreEnabled(true);
        postHead(false, 1);
    }

    @Override
    public void onLoadMore() {
        currentpage++;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick(int position) {
        if(responseLableInfoBeanList.get(position).isOpen){
            responseLableInfoBeanList.get(position).isOpen=false;
            masteryKnowledgeOfAdapter.notifyDataSetChanged();
        }else {
            if(responseLableInfoBeanList.get(position).position!=null && responseLableInfoBeanList.get(position).position.size()>0){
                responseLableInfoBeanList.get(position).isOpen=true;
                masteryKnowledgeOfAdapter.notifyDataSetChanged();
            }else {
                postHead(responseLableInfoBeanList.get(position).taskPackageId,position);
            }
        }

    }

    @Override
    public void onViewClick(int positon, int type, int positionIn) {
        if(responseLableInfoBeanList.get(positon).position!=null && responseLableInfoBeanList.get(positon).position.size()>0){
            MasteryKnowledgeDetailsActivity.startIntent(context, responseLableInfoBeanList.get(positon).position.get(0).infoList.get(positionIn).knowledgeId,responseLableInfoBeanList.get(positon).taskPackageId);
        }
    }
}
