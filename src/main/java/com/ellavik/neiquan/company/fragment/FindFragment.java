/*
 * Builds a discovery screen that fills several lists from JSON POST requests and shows or hides
 * each section by what the server returns. onCreateView inflates and binds the layout once, then
 * initView sets up the lists and calls settingContent. For the stored "NOR" identity,
 * settingContent sends one request; for any other identity it sends three, for products, hot
 * classes and recommended services. Each success callback parses the reply with Gson, stops the
 * pull-to-refresh spinner and installs a new adapter. A "ref_TaskList" broadcast (after one
 * second, through MyHandler) and a successful recommend update both lead back to
 * getRecommendSever.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CreatTaskActivity;
import com.ellavik.neiquan.company.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.company.activity.MessgeDetailsActivity;
import com.ellavik.neiquan.company.activity.OwnerDetailsActivity;
import com.ellavik.neiquan.company.activity.TaskTemplateActivity;
import com.ellavik.neiquan.company.adapter.HomeRecommendServeListAdapter;
import com.ellavik.neiquan.company.adapter.OwnaerProductlAdapter;
import com.ellavik.neiquan.company.adapter.OwnerListAdapter;
import com.ellavik.neiquan.company.adapter.ProductListAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassInfoList;
import com.ellavik.neiquan.company.info.ClassRightInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFragment extends Fragment implements OnItemClickListener, View.OnClickListener, OwnerListAdapter.OnItemViewClickListener,
        HomeRecommendServeListAdapter.OnItemViewClickListener{

    /**
     * Captured from getActivity() on the first inflate only; used to register and unregister the
     * receiver, start activities and build adapters.
     */
    private Context context;

    private ProductListAdapter productListAdapter;
    private OwnaerProductlAdapter hotProductlAdapter;
    private HomeRecommendServeListAdapter homeRecommendServeListAdapter;
    @BindView(R.id.xrecyclerview)
     RecyclerView xrecyclerview3;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.recycleview_product)
    RecyclerView recyclerViewProduct;
    @BindView(R.id.recycleview_hot_class)
    RecyclerView recyclerViewHotClass;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.ll_recommend)
    RelativeLayout llRecommend;
    @BindView(R.id.recycleview_recommend_server)
    RecyclerView recyclerViewRecommendServer;
    @BindView(R.id.container)
    SwipeRefreshLayout mUltimateRefreshView;
    private View view;

    private boolean isOpen = false;
    /**
     * Holds the last product reply, cut down to at most three entries before display.
     */
    public List<TeamListInfo.ResponseInfoBean> itemInfosProduct = new ArrayList<>();
    /**
     * Shared by postRecommendHot, which keeps at most four entries, and getNorHotClass, which
     * keeps at most six; whichever reply arrives last decides what the grid shows.
     */
    private List<TeamInfo.Info> hotList = new ArrayList<>();
    /**
     * onItemClick reads customerId from this list by the clicked position.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<TeamInfo.UserTarget>();
    private List<TeamInfo.Info> ownerList = new ArrayList<TeamInfo.Info>();

    /**
     * onViewClick code 11 reads type and remark from this list by position.
     */
    List<TeamInfo.UserTarget> saleItemInfos = new ArrayList<>();//赠送课程
    /**
     * onViewClick code 12 reads taskPackageId and dayTime from this list by position.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Replaced on each recommend reply; positions from onViewClick codes 13 to 15 index into it,
     * so it must hold the same items the recommend adapter was given.
     */
    private List<TeamInfo.Info> recommendServerList = new ArrayList<>();//推荐服务

    /**
     * Request body shared by all request methods; each one overwrites it just before posting, so
     * if JSON conversion fails the previous body is sent instead.
     */
    public JSONObject myJsonObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept for the fragment's lifetime. On later calls it is detached
        // from its old parent first, because a View can have only one parent and re-adding it
        // would throw.
        if (view != null) {
            ViewGroup parentView = (ViewGroup) view.getParent();
            if (parentView != null) {
                parentView.removeView(view);
            }
        } else {
            // Binding, initView and receiver registration happen only on this first inflate, so
            // the receiver is registered once per fragment instance.
            context = getActivity();
            view = inflater.inflate(R.layout.me_frag_find, container, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initView() {
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview3, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewProduct, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewRecommendServer, LinearLayoutManager.VERTICAL);

        xrecyclerview3.setLayoutManager(new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Nested scrolling is switched off on each list so the lists move with the enclosing
        // scroll container instead of scrolling on their own.
        xrecyclerview3.setHasFixedSize(true);
        xrecyclerview3.setNestedScrollingEnabled(false);

        recyclerViewProduct.setLayoutManager(new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        recyclerViewProduct.setHasFixedSize(true);
        recyclerViewProduct.setNestedScrollingEnabled(false);

        // Hot classes are shown in a two-column staggered grid, so four items fill two rows and
        // six fill three.
        recyclerViewHotClass.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewHotClass.setNestedScrollingEnabled(false);

        settingContent();

        mUltimateRefreshView.setColorSchemeResources(R.color.color3b97fb, R.color.color3b97fb);
        mUltimateRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2000 ms later on the fragment's handler, so onDestroy's
                // removeCallbacksAndMessages also cancels a pending refresh. The spinner is
                // stopped by the success callbacks, not here.
                final Handler handler = FindFragment.this.handler;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        settingContent();
                    }
                }, 2000);
            }
        });
    }

    private void settingContent() {
        // Only the exact stored value "NOR" takes the single-request branch; an empty, missing or
        // other identity loads products, hot classes and recommended services.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("NOR")) {
            getNorHotClass();
        } else {
            getProductList();
            postRecommendHot();
            getRecommendSever();
        }
    }


    /**
     * Wired to the four views by FindFragment_ViewBinding, which forwards each click here.
     */
    @OnClick({R.id.rl_creaTask,  R.id.rl_select_template, R.id.tv_product_all, R.id.tv_class_all})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_creaTask:
                TaskTemplateActivity.startIntent(context);
                break;
            case R.id.rl_select_template:
                CreatTaskActivity.startIntent(context, "1");
                break;
            case R.id.tv_product_all:
                // "Product all" is announced through LocalBroadcastManager, while "class all" uses
                // the context-wide sendBroadcast, so each receiver must listen on the matching
                // channel.
                Intent intentProduct=new Intent();
                intentProduct.setAction("home_changed_chanpin");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentProduct);
                break;
            case R.id.tv_class_all:
                Intent intent=new Intent();
                intent.setAction("home_changed_kechengku");
                getActivity().sendBroadcast(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A non-null view means initView ran and the receiver was registered, so the unregister
        // has a matching registration.
        if (view != null) {
            context.unregisterReceiver(mBroadcastReceiver);
        }
        // Drops pending refresh runnables and delayed reload messages so none fire after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(View view, int position) {
        CustomerDetailsActivity.startIntent(context, list.get(position).customerId);
    }

    /**
     * 获取产品列表
     */
    public void getProductList() {
        Map<String, Object> mapParams = new HashMap<>();
        // The body carries the stored account and company type as userId and orgCode.
        mapParams.put("userId",MyApplication.spUtil.get("account"));
        mapParams.put("orgCode",MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String mapBean = gson.toJson(mapParams);
        try {
            myJsonObject = new JSONObject(mapBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/channel/product/recommendList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Dismisses any loading dialog and ends the pull-to-refresh spinner on every
                // successful reply, whatever its code.
                DialogUtil.dismissLoading();
                mUltimateRefreshView.setRefreshing(false);
                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" updates the section. An empty or null list leaves the title and
                // the old adapter as they were.
                if (info.code.equals("0")) {
                    itemInfosProduct = info.response;
                    if (itemInfosProduct != null && itemInfosProduct.size() > 0) {
                        tvProductTitle.setVisibility(View.VISIBLE);
                        // subList keeps the first three items; for example, five returned products
                        // show as three rows.
                        if (itemInfosProduct.size() > 3)
                            itemInfosProduct = itemInfosProduct.subList(0, 3);
                        // A fresh adapter is created on each reply, so a refresh replaces the old
                        // rows instead of appending to them.
                        productListAdapter = new ProductListAdapter(getActivity());
                        recyclerViewProduct.setAdapter(productListAdapter);
                        productListAdapter.setDatas(itemInfosProduct);
                    }
                }
            }
        });
    }

    /**
     * 获取热门推荐列表
     */
    public void postRecommendHot() {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("orgCode",MyApplication.spUtil.get("companyType"));
        mapParams.put("userId",MyApplication.spUtil.get("account"));
        // Adds a fixed type of "2" alongside the stored company type and account.
        mapParams.put("type","2");
        Gson gson = new Gson();
        String mapBean = gson.toJson(mapParams);
        try {
            myJsonObject = new JSONObject(mapBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/bigLecture/queryHotClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                mUltimateRefreshView.setRefreshing(false);
                Gson gson = new Gson();
                ClassRightInfo info = gson.fromJson(response.toString(), ClassRightInfo.class);
                // With code "0", a non-empty list shows the section with at most four items; a
                // null or empty list hides it. Any other code leaves the visibility unchanged.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        hotList = info.response;
                        if (hotList != null && hotList.size() > 0) {
                            rlClass.setVisibility(View.VISIBLE);

                            // For example, seven returned classes are cut to four, which gives two
                            // full rows in the two-column grid.
                            if (hotList.size() > 4)
                                hotList = hotList.subList(0, 4);
                            setHotItem(hotList);
                        } else {
                            rlClass.setVisibility(View.GONE);
                        }
                    } else {
                        rlClass.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void setHotItem(List<TeamInfo.Info> itemInfos) {
        // Returns early when the grid is unbound or the fragment has no activity, as can happen
        // when a reply arrives after the fragment has left its screen.
        if (recyclerViewHotClass == null || itemInfos == null || recyclerViewHotClass == null || getActivity() == null)
            return;
        recyclerViewHotClass.setVisibility(View.VISIBLE);
        hotProductlAdapter=new OwnaerProductlAdapter(getActivity());
        recyclerViewHotClass.setAdapter(hotProductlAdapter);
        hotProductlAdapter.setDatas(itemInfos);
    }

    /**
     * 拿到普通用户热门
     */
    public void getNorHotClass() {
        // Shows a loading dialog that the success callback dismisses.
        DialogUtil.showLoading(getActivity(),false);
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("userType","1");
        mapParams.put("userId",MyApplication.spUtil.get("account"));
        // Unlike the other requests, orgCode here is a fixed literal, not the stored company type.
        mapParams.put("orgCode","u7535u9500u9636u54");
        Gson gson = new Gson();
        String mapBean = gson.toJson(mapParams);
        try {
            myJsonObject = new JSONObject(mapBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/bigLecture/index", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                mUltimateRefreshView.setRefreshing(false);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    // The hot list comes from the nested hotClassList. Up to six items are kept,
                    // filling three grid rows; an empty list leaves the section's visibility
                    // unchanged.
                    hotList = info.response.hotClassList;
                    if (hotList != null && hotList.size() > 0) {
                        rlClass.setVisibility(View.VISIBLE);

                        if (hotList.size() > 6)
                            hotList = hotList.subList(0, 6);
                        setHotItem(hotList);
                    }
                }
            }
        });
    }

    @Override
    public void onViewClick(int position, int view) {
        if (view == 11) {//点击赠送课程
            // A null type skips the tool action entirely.
            if (saleItemInfos.get(position).type != null) {
                Util.toolClick(saleItemInfos.get(position).type, getActivity(),saleItemInfos.get(position).remark);
            }
        } else if(view == 12){
            MessgeDetailsActivity.startIntent(context, responseLableInfoBeanList.get(position).taskPackageId,
                    responseLableInfoBeanList.get(position).dayTime);
        } else if(view == 13){
            // Codes 13 and 15 lead to the same screen with the same arguments.
            CreatTaskActivity.startIntent(context, recommendServerList.get(position).taskPackageId, "2");
        } else if(view == 14) {//添加
            // Marks the recommendation with type "1"; postSever then reloads the recommended list.
            postSever(recommendServerList.get(position).recommendId, "1", recommendServerList.get(position).taskPackageId);
        } else if(view == 15){//创建任务
            CreatTaskActivity.startIntent(context, recommendServerList.get(position).taskPackageId, "2");
        } else {
            OwnerDetailsActivity.startIntent(context, ownerList.get(position).id);
        }
    }


    //推荐模块
    public void getRecommendSever() {
        Map<String, Object> mapParams = new HashMap<>();
        // The body carries only the stored account.
        mapParams.put("userId",MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String mapBean = gson.toJson(mapParams);
        try {
            myJsonObject = new JSONObject(mapBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/workFlow/queryRecommendList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                mUltimateRefreshView.setRefreshing(false);
                Gson gson = new Gson();
                ClassInfoList info = gson.fromJson(response.toString(), ClassInfoList.class);
                MyApplication.spUtil.get("new_code");
                // The section is hidden when the code is not "0" or the response is null;
                // settingCommendServerItem also hides it for an empty list.
                if (info.code.equals("0")) {//正常返回
                    if (info.response != null) {
                        recommendServerList = info.response;
                        settingCommendServerItem(recommendServerList);
                    } else {
                        llRecommend.setVisibility(View.GONE);
                    }
                } else {
                    llRecommend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 推荐服务模块
     */
    private void settingCommendServerItem(List<TeamInfo.Info> list) {
        // A non-empty list gets a new adapter with this fragment as its item-view listener, so
        // taps on its controls reach onViewClick.
        if (list != null && list.size() > 0) {
            llRecommend.setVisibility(View.VISIBLE);
            homeRecommendServeListAdapter = new HomeRecommendServeListAdapter(context);
            recyclerViewRecommendServer.setAdapter(homeRecommendServeListAdapter);
            homeRecommendServeListAdapter.refresh(list);
            homeRecommendServeListAdapter.setOnItemViewClickListener(this);
        } else  {
            llRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * 更新推荐状态
     */
    public void postSever(String recommendId, final String type, final String taskPackageId) {
        // Shows a loading dialog for the update; the success callback dismisses it.
        DialogUtil.showLoading(context, false);
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("userId",MyApplication.spUtil.get("account"));
        mapParams.put("recommendId",recommendId);
        mapParams.put("type",type);
        Gson gson = new Gson();
        String mapBean = gson.toJson(mapParams);
        try {
            myJsonObject = new JSONObject(mapBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/workFlow/updateRecommendStatus", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(response.toString(), ClassInfo.class);
                // On code "0" the recommended list is fetched again so it reflects the updated
                // status; other codes leave the list as it is.
                if (info.code.equals("0")) {
                    type.equals("2");
                    getRecommendSever();
                }
            }
        });
    }

    /**
     * Registers through the context for system-wide broadcasts rather than LocalBroadcastManager;
     * onDestroy removes the registration.
     */
    public void registerBoradcastReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ref_TaskList");
        context.registerReceiver(mBroadcastReceiver, intentFilter);
    }
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each "ref_TaskList" broadcast queues its own reload message with a 1000 ms delay, so
            // two broadcasts within a second cause two reloads.
            if(action.equals("ref_TaskList")){
                handler.sendEmptyMessageDelayed(1,1000);
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so the delayed refresh
     * runnables and reload messages run on that thread.
     */
    MyHandler handler = new MyHandler(Looper.myLooper());
    public class MyHandler extends Handler{
        public MyHandler(Looper myLooper) {
            super(myLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only one handled; it reloads the recommended services.
            if(msg.what == 1){
                getRecommendSever();
            }
        }


    }

}
