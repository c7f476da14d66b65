/*
 * Shows a paged list of topics in an XRecyclerView and keeps the like, comment and follow counts
 * on screen in step with broadcasts. initView registers the receiver, sets up the list and
 * requests page 1 through settingContent. Pull-to-refresh, load-more and the "topic_new" broadcast
 * all call postHead, which either replaces itemInfos (first page) or appends to it (later pages).
 * The shared currentpage field changes only when a response arrives. The receiver edits the row at
 * positi, which onItemClick records, and onDestroyView unregisters it.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.HotDetailsActivity;
import com.ellavik.neiquan.company.activity.MySpotTopicActiviy;
import com.ellavik.neiquan.company.adapter.HotTopicAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.chatim.ui.UserProfileActivity;
import com.ellavik.neiquan.company.info.BaseInfo;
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

/**
 * 热点话题
 */

public class HotTopicFragment extends BaseFragment implements XRecyclerView.LoadingListener, HotTopicAdapter.OnItemClickListener, HotTopicAdapter.OnItemViewClickListener {
    /**
     * Assigned by HotTopicFragment_ViewBinding when the view is bound, and set back to null when
     * it is unbound, which is why the network callbacks check it for null.
     */
    @BindView(R.id.xrecyclerview_hotpic)
    XRecyclerView xrecyclerview;
    /**
     * Holds the page number the server last confirmed. onLoadMore asks for this plus one but does
     * not change it, so a request that never succeeds leaves it where it was.
     */
    private int currentpage = 1;
    private boolean mIsNOHead = false;  // 用来判断如果传有值即为true不传或者不传值为false
    /**
     * Created in settingItem when a first page arrives with items. Load-more responses pass the
     * grown list to this same instance.
     */
    private HotTopicAdapter topicAdapter;
    /**
     * On a first-page response this field is set to the server's list object itself, so later
     * load-more pages are appended to that object.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    /**
     * Request body rebuilt by each postHead call. If the JSON parse in postHead fails, it keeps
     * the previous call's body.
     */
    private JSONObject myJsonObject;
    private BaseInfo baseResponseInfo;
    private List<String> list;
    /**
     * Index of the last tapped row. Every counter broadcast updates the item at this index.
     */
    private int positi;

    @Override
    protected void initView() {
        // Registered on the host activity and paired with the unregister in onDestroyView, so each
        // initView must be matched by one onDestroyView.
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinear(getContext(),xrecyclerview,LinearLayout.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        settingContent();
        // The arguments are optional. The flag stays false when they are missing, and settingItem
        // reads it when it builds the adapter.
        if(getArguments() != null){
            mIsNOHead = getArguments().getBoolean(MySpotTopicActiviy.IS_NO_HEADIMAGEVIEW,false);
        }
    }

    /**
     * Looks the list up in the activity's view tree instead of the fragment's binding. settingItem
     * uses it when the bound field is null.
     */
    private void initXrecycleView() {
        xrecyclerview = (XRecyclerView) getActivity().findViewById(R.id.xrecyclerview_hotpic);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hot_topic;
    }

    /**
     * Load-more is switched back on because a response with no next page turns it off. Passing
     * isLoading false makes the response replace the list.
     */
    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // 更新页数和加载更多
        int currentCount = currentpage + 1;
        // Example: with currentpage 2 this requests page 3, and currentpage becomes 3 only when
        // the response reports currentPage 3.
        postHead(true, currentCount);
    }

    @Override
    public void onItemClick(int positi) {
        // Stored before the details screen opens, so broadcasts sent from that screen adjust this
        // row.
        this.positi = positi;
        HotDetailsActivity.startIntent(getActivity(), itemInfos.get(positi).topicId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView on the same activity.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }


    //注册广播
    public void registerBoradcastReceiver() {
        // Six actions: five adjust a counter on the row at positi, and "topic_new" reloads from
        // page 1.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_topic");
        myIntentFilter.addAction("coment_topic");
        myIntentFilter.addAction("guan_topic");
        myIntentFilter.addAction("ref_topic_nor");
        myIntentFilter.addAction("guan_topic_nor");
        myIntentFilter.addAction("topic_new");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The counters are strings, so each branch parses the value, adds or subtracts one and
            // turns it back into text, for example "12" becomes "13".
            String action = intent.getAction();
            //实现ui的改变
            if (action.equals("ref_topic")) {
                itemInfos.get(positi).zanCount = (Integer.valueOf(itemInfos.get(positi).zanCount)+1) +"";
                topicAdapter.notifyDataSetChanged();
            }else if(action.equals("ref_topic_nor")){
                itemInfos.get(positi).zanCount = (Integer.valueOf(itemInfos.get(positi).zanCount)-1) +"";
                topicAdapter.notifyDataSetChanged();
            }else if(action.equals("coment_topic")){
                // "coment_topic" lowers commentCount by one.
                itemInfos.get(positi).commentCount = (Integer.valueOf(itemInfos.get(positi).commentCount)-1) +"";
                topicAdapter.notifyDataSetChanged();
            }else if(action.equals("guan_topic")){
                itemInfos.get(positi).followCount = (Integer.valueOf(itemInfos.get(positi).followCount)+1) +"";
                topicAdapter.notifyDataSetChanged();
            }else if(action.equals("guan_topic_nor")){
                itemInfos.get(positi).followCount = (Integer.valueOf(itemInfos.get(positi).followCount)-1) +"";
                topicAdapter.notifyDataSetChanged();
            }else if(action.equals("topic_new")){
                // Resets to page 1 and replaces the whole list with the fresh response.
                currentpage = 1;
                postHead(false, currentpage);
            }
        }
    };


    @Override
    public void onViewClick(int position, int viewType) {
        // Only viewType 1 is handled. It opens UserProfileActivity with the item's phone as
        // "username" and type "0", and other view types do nothing.
        switch (viewType) {
            case 1:
                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                intent.putExtra("username", itemInfos.get(position).phone);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
        }
    }
    private void settingContent() {
        // The success callback in postHead dismisses this loading dialog.
        DialogUtil.showLoading(getActivity(), false);
        postHead(false, currentpage);  //加载帖子和头
    }

    /**
     * Builds a body with the stored account as userId, status "1", the requested pageNum and a
     * pageSize of 10. It converts the map to a JSON string with Gson and then parses that string
     * into a JSONObject.
     */
    public void postHead(final boolean isLoading, final int currentcount) {
        RequestQueue mQueue = MyApplication.getQueue();
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("status", "1");
        params.put("pageNum", currentcount + "");
        params.put("pageSize", "10");
        Gson gson = new Gson();
        String json_params = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json_params);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Only a success listener is given, so the list, the page counter and the refresh spinners
        // are touched only when a response arrives.
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10:8085/telephone-operator/second_topic/topic_zan_list.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson = new Gson();
                TopicInfo datalist;
                datalist = gson.fromJson(response.toString(), TopicInfo.class);


                // A code other than "0", or a null topic, leaves the list and currentpage
                // unchanged.
                if (datalist.code.equals("0")) {    //返回值正常
                    if (datalist.response.topic != null) {
                        if (isLoading) {   //上拉加载
                            currentpage = datalist.response.topic.currentPage;
                            itemInfos.addAll(datalist.response.topic.list);
                            topicAdapter.refresh(itemInfos);
                        } else {
                            currentpage = datalist.response.topic.currentPage;
                            itemInfos = datalist.response.topic.list;
                            settingItem(itemInfos);
                        }
                        // When the server reports no next page, load-more stays off until
                        // onRefresh turns it back on.
                        if (!datalist.response.topic.hasNext) {
                            if(xrecyclerview!=null) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }


            }
        });


    }

    /**
     * A first page with no items hides the list. A page with items builds a new adapter each time.
     */
    private void settingItem(List<TopicInfo.ListInfo> list) {

        if (list.size() == 0) {
            if (xrecyclerview != null) xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                topicAdapter = new HotTopicAdapter(getActivity(), this,mIsNOHead);
                xrecyclerview.setAdapter(topicAdapter);
                topicAdapter.setDatas(list);
                topicAdapter.setOnItemClickListener(this);
            } else {
                try {
                    getLayoutResource();
                    initXrecycleView();
                    settingContent();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }



}
