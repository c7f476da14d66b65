/*
 * Shows a paged list of items for one label, fetched by POSTing a JSON body to the consultation
 * endpoint and displayed through a MessageAdapter in a pull-to-refresh XRecyclerView. initView
 * reads the label id from the arguments and registers this fragment as the loading listener.
 * onRefresh and onLoadMore then call postHead. Its success callback either replaces the list and
 * rebuilds the adapter through settingItem, or appends to itemInfos. currentpage is shared by the
 * listener callbacks and the response handler, and each accepted response overwrites it with the
 * page number the server reports.
 */
package com.ellavik.neiquan.company.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.InformationAdapter;
import com.ellavik.neiquan.company.adapter.InformationHengAdapter;
import com.ellavik.neiquan.company.adapter.MessageAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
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

/**
 * 资讯Frg
 */

public class MessageFragment extends BaseFragment implements XRecyclerView.LoadingListener, InformationAdapter.OnItemClickListener, InformationHengAdapter.OnItemClickListener1 {
    @BindView(R.id.xrecyclerview3)
    XRecyclerView xrecyclerview3;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    LinearLayout llTuij;
    @BindView(R.id.tv_retry)
    TextView tvTry;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Sent as labelId in every request; it stays empty when the fragment has no arguments.
     */
    private String id = "";
    private View headerView;
    private InformationAdapter informationAdapter;
    private int currentpage = 1;
    /**
     * Holds every row loaded so far. After a refresh it is the response's own list object, and
     * load-more pages are appended to that object.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();//资讯返回的topic集合
    private MessageAdapter newInformationAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_informationdetatils;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), xrecyclerview3, 1);
        ((SimpleItemAnimator) (xrecyclerview3.getItemAnimator())).setSupportsChangeAnimations(false);
        xrecyclerview3.setLoadingListener(this);
    }

    private void settingContent() {
        postHead(false, currentpage);
    }

    /**
     * Sends the stored company type, the label id, the account and the given page, with a fixed
     * page size of 10. Gson turns the map into JSON text, which is parsed back into a JSONObject
     * for VolleyUtil. isLoading tells the callback whether to append (load more) or replace
     * (refresh).
     */
    public void postHead(final boolean isLoading, int currentPage) {
        //请求头条
        Map<String, String> map = new HashMap<String, String>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("labelId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentPage + "");
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String aa = gson.toJson(map);
        LogUtil.i("json==" + aa.toString());
        try {
            // If the text cannot be parsed, the error is only printed and myJsonObject keeps its
            // previous value.
            myJsonObject = new JSONObject(aa);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/consultation/queryGroupDayByLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Both spinners stop before the body is checked, so they also stop when code is
                // not "0". The null check covers a response that arrives after unbind has cleared
                // the view fields.
                if (xrecyclerview3 != null) {
                    //停止刷新（加载）
                    xrecyclerview3.loadMoreComplete();
                    xrecyclerview3.refreshComplete();
                }

                Gson gson = new Gson();
                final InformationInfo topicInfo = gson.fromJson(response.toString(), InformationInfo.class);
                // Only code "0" with a non-null response changes the list; any other result leaves
                // the screen as it was.
                if (topicInfo.code.equals("0")) {
                    if (topicInfo.response != null) {
                        if (isLoading) {//加载更多后的数据
                            // The page number comes from the server, so the next onLoadMore asks
                            // for the page after the one actually returned: if the server says 2,
                            // the next request is for 3.
                            currentpage = topicInfo.response.currentPage;
                            itemInfos.addAll(topicInfo.response.list);
                            newInformationAdapter.setDatas(itemInfos);
                        } else {//刷新后的数据
                            currentpage = topicInfo.response.currentPage;
                            itemInfos = topicInfo.response.list;
                            settingItem(itemInfos);
                        }
                        if (!topicInfo.response.hasNext) {//就是说没有下一页了
                            // Once a last page arrives, load-more stays off until onRefresh turns
                            // it back on.
                            if (xrecyclerview3 != null) {
                                //停止加载更多
                                xrecyclerview3.noMoreLoading();
                                //禁止下次加载更多
                                xrecyclerview3.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }

    //Item详情
    private void settingItem(List<TopicInfo.ListInfo> list) {
        // A null or empty list shows the ll_bg placeholder with a no-data text and hides the retry
        // button; a non-empty list hides the placeholder.
        if (list != null && list.size() > 0) {
            if (llNor != null) {
                llNor.setVisibility(View.GONE);
            }
        } else {
            if (tvContent != null) {
                tvContent.setText("暂无数据");
                tvTry.setVisibility(View.GONE);
                llNor.setVisibility(View.VISIBLE);
            }
        }

        if (list == null || list.size() == 0) {
            if (xrecyclerview3 != null) {
                xrecyclerview3.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview3 != null) {
                xrecyclerview3.setVisibility(View.VISIBLE);
            }
            if (xrecyclerview3 != null) {
                // A fresh adapter is made on each refresh that returns rows, and later load-more
                // pages feed itemInfos into this same adapter.
                newInformationAdapter = new MessageAdapter(getActivity(), "bom");
                xrecyclerview3.setAdapter(newInformationAdapter);
                newInformationAdapter.setDatas(list);
            } else {
                try {
                    getLayoutResource();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which a previous last page may have turned off, before asking for
        // page 1 in replace mode.
        xrecyclerview3.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, 1);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the call, e.g. from 1 to 2 to request page 2; a successful
        // response then overwrites currentpage with the server's page.
        currentpage += 1;
        postHead(true, currentpage);
    }

    public void change() {
    }

    @Override
    public void onItemClick(int select) {

    }
}
