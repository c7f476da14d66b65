/*
 * Shows a paged list of items for the user id passed in the arguments, loaded ten per page from a
 * JSON POST, with a placeholder view when there is nothing to show. Refresh and load-more both go
 * through postHead, which replaces or extends itemInfos and updates currentpage from the response.
 * Tapping a row opens PromoteActivity with that item's message. If the fragment was ever visible,
 * onDestroyView adds a timing record to a JSON object kept in preferences under "buriedpointinfo".
 */
package com.ellavik.neiquan.company.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.ImproveActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.adapter.ImproveAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImproveFrigment extends BaseFragment implements ImproveAdapter.OnItemClickListener,XRecyclerView.LoadingListener{


    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    /**
     * Holds the page number the server last confirmed. onLoadMore requests the next page without
     * changing it.
     */
    private int currentpage = 1;
    private ImproveAdapter improveAdapter;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private String userid;
    /**
     * Start time in milliseconds, taken in initView. onDestroyView subtracts it to get the time
     * spent.
     */
    private long bStartTime  =0L;
    /**
     * Set to true the first time the fragment becomes visible and never set back to false here.
     */
    private boolean isFragmentVisible;

    @Override
    protected void initView() {
        bStartTime = System.currentTimeMillis();
        // The arguments must be present, because getString is called on them with no null check.
        userid = getArguments().getString("userid");
        XRecyclerUtil.initRecyclerViewLinear(getActivity(),xRecyclerView,LinearLayoutManager.VERTICAL);
        if (!TextUtils.isEmpty(userid)){
            bStartTime = System.currentTimeMillis();
        }
        xRecyclerView.setLoadingListener(this);
        postHead(false, currentpage);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fragment_improve;
    }

    /**
     * Sends userId, pageIndex and a pageSize of 10. The map is turned into JSON text with Gson and
     * then parsed into myJsonObject, which the request sends.
     */
    public void postHead(final boolean isLoading, final int currentcount) {
        {
            /*封装参数*/
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", userid);
            params.put("pageIndex", currentcount + "");
            params.put("pageSize", "10");
            Gson gson = new Gson();
            String json_params = gson.toJson(params);
            try {
                myJsonObject = new JSONObject(json_params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10:8085/telephone-operator/studySchedule/improvementSchemeList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                Gson gson = new Gson();
                InformationInfo datalist;
                datalist = gson.fromJson(response.toString(), InformationInfo.class);

                // A code other than "0" shows the empty placeholder but leaves the current list as
                // it is.
                if (datalist.code.equals("0")) {    //返回值正常
                    if (datalist.response != null) {
                        if (isLoading) {   //上拉加载
                            currentpage = datalist.response.currentPage;
                            itemInfos.addAll(datalist.response.list);
                            improveAdapter.refresh(itemInfos);
                        } else {
                            currentpage = datalist.response.currentPage;
                            itemInfos = datalist.response.list;
                            settingItem(itemInfos);
                        }
                        // With no next page, load-more is turned off until onRefresh turns it back
                        // on.
                        if (!datalist.response.hasNext) {
                            if (xRecyclerView != null) {
                                xRecyclerView.noMoreLoading();
                                xRecyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                } else {
                    llNothing.setVisibility(View.VISIBLE);
                }
            }
        });

    }
    /**
     * A first page with no items hides the list and shows llNothing. A page with items builds a
     * new adapter.
     */
    private void settingItem(List<TopicInfo.ListInfo> list) {
        if (list.size() == 0) {
            if(xRecyclerView!=null){
                xRecyclerView.setVisibility(View.GONE);
            }
            llNothing.setVisibility(View.VISIBLE);
        } else {
            if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.VISIBLE);
                improveAdapter = new ImproveAdapter(getActivity());
                xRecyclerView.setAdapter(improveAdapter);
                improveAdapter.setDatas(list);
                improveAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String userId){
        Intent intent = new Intent(context, ImproveActivity.class);
        intent.putExtra("userid", userId);
        ((Activity) context).startActivity(intent);
    }
    @Override
    public void onItemClick(int i) {
        // Passes the tapped item's message along with the fixed values "improve", two empty
        // strings and "no".
        PromoteActivity.startIntent(getActivity(), "improve", itemInfos.get(i).message, "", "", "no");

    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, resets to page 1, and sets isLoading to false so the response
        // replaces the list.
        xRecyclerView.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false,currentpage);
    }

    @Override
    public void onLoadMore() {
        // 更新页数和加载更多
        int currentCount = currentpage + 1;
        // Example: with currentpage 1 this asks for page 2, and currentpage changes only when the
        // response arrives.
        postHead(true,currentCount);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is only ever raised, so hiding the fragment again does not stop the record from
        // being written on destroy.
        if (isVisibleToUser){
            isFragmentVisible = isVisibleToUser;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A record is written only if the fragment was shown at some point and a user id was
        // given.
        if (isFragmentVisible && !TextUtils.isEmpty(userid)){
            //界面销毁 保存埋点信息
            long bEndTime =  System.currentTimeMillis();

            BuriedPointInfo buriedPointInfo;
            // Builds on the record already saved in preferences if there is one, so entries add up
            // across fragment instances. Otherwise it starts a new record stamped with this
            // fragment's start time.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"),BuriedPointInfo.class);
            }else{
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime+"";
            }

            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime+"";
            responseInfoBean.endTime = bEndTime+"";
            // The duration in milliseconds, for example a start of 1000 and an end of 61000 gives
            // "60000".
            responseInfoBean.useTime = (bEndTime-bStartTime)+"";
            responseInfoBean.clickType = "5";
            responseInfoBean.tsrId = userid;
            buriedPointInfo.studyScheduleJson.add(responseInfoBean);
            String json = new Gson().toJson(buriedPointInfo);
            LogUtil.i("info=="+json);
            // Saves the whole record back under the same key, replacing the previous text.
            MyApplication.spUtil.put("buriedpointinfo",json);
        }
    }
}
