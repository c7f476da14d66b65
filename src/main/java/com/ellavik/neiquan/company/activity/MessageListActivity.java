/*
 * Shows a paged list of topic messages for the stored account id in an XRecyclerView, loaded from
 * a server with JSON POST requests through VolleyUtil. initView sends the first page request.
 * Pull-to-refresh resets currentpage to 1 and load-more increments it. postHead's success callback
 * then replaces the shared list (page 1) or appends to it, and passes it to the adapter. Tapping a
 * row opens a detail screen chosen by the message status, while tapping a row's inner view deletes
 * that message and reloads from page 1.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TopicMessageAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, TopicMessageAdapter.OnItemClickListener, TopicMessageAdapter.OnItemViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private TopicMessageAdapter adapter;
    /**
     * The activity itself, held as a Context for the helper calls and screen launches below.
     */
    private Context context = this;
    /**
     * One-based number of the last page requested. postHead's callback reads it to decide between
     * replacing and appending.
     */
    private int currentpage = 1;
    /**
     * Holds every loaded page in order. It is passed to the adapter after each load, and click
     * positions are looked up in it.
     */
    private List<TopicInfo.ListInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_messageactivity);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("消息");
        // Requests the first page; currentpage already starts at 1, so the response replaces the
        // list.
        postHead("1");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setFocusable(false);
        adapter = new TopicMessageAdapter(context, this);
        adapter.setOnItemClickListener(this);
        xrecyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * activity的跳转
     */

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The home page's message button passes the message type 0, all messages, which is the only
     * list this screen shows.
     */
    public static void startIntent(Context context, int type) {
        startIntent(context);
    }

    /**
     * 网络请求
     */
    public void postHead(String page) {
        //1. 创建一个RequestQueue对象。

        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<>();
        // The stored account id selects whose messages are listed, pageSize is fixed at 10, and
        // pageNum comes from the caller as a string.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", page);
        map.put("pageSize", "10");
        Gson json = new Gson();
        String jsonString = json.toJson(map);
        try {
            // myJsonObject is an inherited field, so each request overwrites the object built by
            // the previous call.
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/topic_message.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {


                Log.i("aa", "post请求成功" + response);
                // Both spinners are stopped first because this one callback answers both refreshes
                // and load-mores.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();

                Gson gson = new Gson();

                TopicInfo info = gson.fromJson(response.toString(), TopicInfo.class);
                // Only a code of "0" updates the list; any other code leaves it unchanged.
                if (info.code.equals("0")) {
                    // Page 1 replaces the contents and later pages append. For example, a refresh
                    // sends page 1 and clears the list, then two load-mores send pages 2 and 3 and
                    // add each one to the end.
                    if (currentpage == 1) {
                        list.clear();
                    }
                    list.addAll(info.response.list);
                    adapter.setDatas(list);

                    adapter.notifyDataSetChanged();

                    // When the server reports no further page, load-more is switched off until
                    // onRefresh turns it back on.
                    if (!info.response.hasNext) {
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Turned back on here because reaching a last page earlier may have switched it off.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(currentpage + "");

    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request, so after page 2 was loaded this sends "3".
        currentpage++;
        postHead(currentpage + "");
    }

    @Override
    public void onItemClick(int position) {
        // Statuses "0" to "2" open HotDetailsActivity and "3" or "4" open HotCommentDetailAtivity,
        // each given the row's user_two. Any other status does nothing, and a null status throws.
        String status = list.get(position).status;
        String user_two = list.get(position).user_two;
        if (status.equals("0")) {
            HotDetailsActivity.startIntent(context, user_two);
        } else if (status.equals("1")) {
            HotDetailsActivity.startIntent(context, user_two);
        } else if (status.equals("2")) {
            HotDetailsActivity.startIntent(context, user_two);
        } else if (status.equals("3")) {
            HotCommentDetailAtivity.startIntent(context, user_two, null);
        } else if (status.equals("4")) {
            HotCommentDetailAtivity.startIntent(context, user_two, null);
        }
    }

    @Override
    public void onViewClick(int position, int viewPosition) {
        // A click on any inner view of a row deletes that row's message, whatever viewPosition is.
        deleteMessage(list.get(position).id);
    }

    /**
     * 网络请求
     */
    public void deleteMessage(String id) {
        //1. 创建一个RequestQueue对象。
        MyApplication.getQueue();
        Map<String, String> map = new HashMap<>();
        map.put("messageId", id);
        Gson json = new Gson();
        String jsonString = json.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/delete_topic_message.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TopicInfo info = gson.fromJson(response.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    // After a successful delete, the whole list reloads from page 1 rather than
                    // dropping the row locally.
                    onRefresh();
                }
            }
        });
    }


    /**
     * 网络请求
     */
    public void Date(String id, String type) {
        //1. 创建一个RequestQueue对象。
        MyApplication.getQueue();
        // Builds a page-1, 10-item request for one topic's details, with type sent under the
        // commetStatus key.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("topicId", id);
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("commetStatus", type);
        Gson json = new Gson();
        String jsonString = json.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/second_topic/topic_info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TopicInfo info = gson.fromJson(response.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                }
            }
        });
    }
}
