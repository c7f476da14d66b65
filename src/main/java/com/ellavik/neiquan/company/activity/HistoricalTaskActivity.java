/*
 * Shows the user's study plan list one page at a time from a server, with an edit mode for
 * removing several entries and a delete action on each row. A pull-to-refresh requests page 1 and
 * replaces the list, and load-more requests the next page and appends it. The server's hasNextPage
 * flag switches load-more off. Deletes queue ids in stringList, post them, and on success reload
 * page 1. The title-bar button toggles between normal and edit modes by swapping in a new adapter
 * built on the same list.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.HistoricalTaskAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoricalTaskActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        HistoricalTaskAdapter.OnItemViewClickListener, HistoricalTaskAdapter.IonSlidingViewClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Holds the loaded entries. A refresh replaces the list, load-more appends to it, and both
     * delete paths read ids from it.
     */
    private  List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    private HistoricalTaskAdapter historicalTaskAdapter;
    //页码
    private int currentpage;
    /**
     * Ids queued for the next deletStudy request; the queue is cleared as soon as the ids are
     * serialized.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * True while in edit mode, where the title button reads "完成" and the adapter is built with the
     * flags (true, false).
     */
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_studylist);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("历史任务");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView,1);
        recyclerView.setLoadingListener(this);
        historicalTaskAdapter = new HistoricalTaskAdapter(context, false, true);
        recyclerView.setAdapter(historicalTaskAdapter);
        // The list is empty at this point and initView requests no data, so entries appear only
        // after onRefresh runs.
        historicalTaskAdapter.setDatas(responseLableInfoBeanList);
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Pressing the button in edit mode leaves that mode. If there are entries, a
                // confirmation dialog comes first and then the checked entries are deleted.
                if (isCheck) {
                    if (responseLableInfoBeanList.size() > 0) {
                        new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("您确定要删除学习清单吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        historicalTaskAdapter = new HistoricalTaskAdapter(context, false, true);
                                        recyclerView.setAdapter(historicalTaskAdapter);
                                        historicalTaskAdapter.setDatas(responseLableInfoBeanList);
                                        isCheck = false;
                                        tvComplete.setText("编辑");
                                        // Queues the id of each entry whose isCheck flag is set.
                                        // If no entry is checked, the request is still sent with
                                        // an empty id list.
                                        for (int i = 0; i < responseLableInfoBeanList.size(); i++) {
                                            if (responseLableInfoBeanList.get(i).isCheck) {
                                                stringList.add(responseLableInfoBeanList.get(i).id);
                                            }
                                        }
                                        deletStudy();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).create().show();
                    } else {
                        // With no entries there is nothing to delete, so the button only returns
                        // to normal mode.
                        historicalTaskAdapter = new HistoricalTaskAdapter(context, false, true);
                        recyclerView.setAdapter(historicalTaskAdapter);
                        historicalTaskAdapter.setDatas(responseLableInfoBeanList);
                        isCheck = false;
                        tvComplete.setText("编辑");
                    }
                } else {
                    // Entering edit mode rebuilds the adapter with the flags (true, false) over
                    // the same list.
                    isCheck = true;
                    tvComplete.setText("完成");
                    historicalTaskAdapter = new HistoricalTaskAdapter(context, true, false);
                    recyclerView.setAdapter(historicalTaskAdapter);
                    historicalTaskAdapter.setDatas(responseLableInfoBeanList);
                }
                break;

        }
    }

    /**
     * Requests one page of 20 entries for the account stored in preferences. When isLoading is
     * true, the result is appended and the current adapter is refreshed; when false, the list is
     * replaced and settingItem builds a new adapter.
     */
    public void postHead(final boolean isLoading, int page) {
        //需要上传的数据
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userId", MyApplication.spUtil.get("account"));
        objectMap.put("pageNum", page + "");
        objectMap.put("pageSize", "20");

        Gson gson = new Gson();
        String jsonString = gson.toJson(objectMap);
        // The map goes through Gson to a string and then into a JSONObject, which is the body type
        // postJsonLis takes. If parsing fails, myJsonObject keeps its earlier value.
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bigLecture/queryStudyPlan", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String string) {
                    Log.i("aa", "post请求成功" + string);
                    // The loading indicators stop before the body is parsed, so they end even when
                    // code is not "0".
                    DialogUtil.dismissLoading();
                    // recyclerView is null once the bindings are cleared, so this check keeps a
                    // late response from failing.
                    if (recyclerView != null){
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();}

                    ClassInfo classInfo = new Gson().fromJson(string.toString(), ClassInfo.class);
                    if (classInfo.code.equals("0")) {
                        if (classInfo.response != null) {
                            if (isLoading) {
                                responseLableInfoBeanList.addAll(classInfo.response.list);
                                historicalTaskAdapter.refresh(responseLableInfoBeanList);
                            } else {
                                // The field now refers to the parsed list, and settingItem builds
                                // a fresh adapter on it.
                                responseLableInfoBeanList = classInfo.response.list;
                                settingItem(responseLableInfoBeanList);
                            }
                            // When the server reports no next page, load-more stays off until
                            // onRefresh turns it back on.
                            if (!classInfo.response.hasNextPage) {
                                if (recyclerView != null) {
                                    recyclerView.noMoreLoading();
                                    recyclerView.setLoadingMoreEnabled(false);
                                }
                            }
                        }
                    }
                }
            });

    }

    /**
     * Sends every queued id in one request. On code "0", it resets currentpage to 1 and reloads
     * page 1 so the list reflects the server after the delete.
     */
    public void deletStudy(){
        //需要上传的数据
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userId", MyApplication.spUtil.get("account"));
        objectMap.put("userStudyPlanIds", stringList);
        Gson gson = new Gson();
        String jsonString = gson.toJson(objectMap);
        // Clearing after toJson keeps the ids in jsonString and leaves the queue empty for the
        // next delete, whether or not this request succeeds.
        stringList.clear();
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bigLecture/deleteStudyPlan", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String string) {
                        Log.i("aa", "post请求成功" + string);
                        DialogUtil.dismissLoading();
                        if (recyclerView != null){
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();}

                        ClassInfo classInfo = new Gson().fromJson(string.toString(), ClassInfo.class);
                        if (classInfo.code.equals("0")) {
                            // A fresh first page replaces the list instead of removing entries
                            // locally, so later pages are fetched again from page 2.
                            currentpage = 1;
                            postHead(false,1);

                        }
                    }
                });

    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, HistoricalTaskActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Resets paging to page 1 and re-enables load-more, which hasNextPage may have switched off.
     */
    @Override
    public void onRefresh() {
        currentpage = 1;
        recyclerView.setLoadingMoreEnabled(true);
        postHead(false,1);
    }

    /**
     * For example, after a refresh currentpage is 1, so this call requests page 2 and appends it.
     * currentpage starts at 0 before any refresh.
     */
    @Override
    public void onLoadMore() {
        currentpage = currentpage + 1;
        postHead(true,currentpage);
    }
    /**
     * The edit button is shown only when the list has entries; with an empty list it keeps its
     * previous text and visibility. Item listeners are set only on adapters built here, not on
     * those built when toggling edit mode.
     */
    private void settingItem(List<TeamInfo.Info> list) {
        if (list != null && list.size() > 0) {

            tvComplete.setText("编辑");
            tvComplete.setVisibility(View.VISIBLE);
        }
        historicalTaskAdapter = new HistoricalTaskAdapter(context, false, false);
        recyclerView.setAdapter(historicalTaskAdapter);
        historicalTaskAdapter.setDatas(list);
        historicalTaskAdapter.setOnItemViewClickListener(HistoricalTaskActivity.this);
        historicalTaskAdapter.setOnIonSlidingViewClickListener(HistoricalTaskActivity.this);

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onViewClick(int position, int type) {

    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要删除学习清单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is read when the user confirms, so it indexes the list as it
                        // stands at that moment.
                        stringList.add(responseLableInfoBeanList.get(position).id);
                        deletStudy();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }
}
