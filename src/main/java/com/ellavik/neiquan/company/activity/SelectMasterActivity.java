/*
 * Lists the mentors the signed-in user can link to, or, when the stored "isMaster" flag is "1",
 * the seats that user coaches, loading results ten per page into an XRecyclerView. initView reads
 * the flag once into type, and type then chooses the query (postHead or postHeadTsr), the adapter
 * mode and how row taps behave. Pull-to-refresh and load-more call the same two queries, with the
 * page number kept in currentpage. Row taps and the delete button send a save or update request,
 * and a successful update reloads page 1. The list field is shared by the network callbacks and
 * the adapter callbacks, so adapter positions index straight into it.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SelectMasterAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择导师activity
 */
public class SelectMasterActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        SelectMasterAdapter.OnItemClickListener,SelectMasterAdapter.IonSlidingViewClickListener {
    /**
     * Activity reference passed to the list helper and to each new adapter.
     */
    private Context context = this;
    private SelectMasterAdapter selectMasterAdapter;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_nor)
    LinearLayout linNor;
    @BindView(R.id.tv_nor)
    TextView tvNor;
    /**
     * Page number taken from the last successful response. onLoadMore asks for currentpage + 1 and
     * onRefresh resets it to 1.
     */
    private int currentpage = 1;
    /**
     * Rows currently on screen. A fresh load replaces it and load-more appends to it; click
     * handlers index it with adapter positions, so it must match what the adapter shows.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Last text submitted from the search box. It is sent as mentorName only when non-empty, and
     * it stays in place for later refresh and load-more requests.
     */
    private String search = "";
    /**
     * Value of the "isMaster" preference. "1" selects the coached-seat list and an adapter built
     * with true; any other value selects mentor mode.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_selectmaster);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // Pressing the keyboard's search action stores the typed text and reloads page 1 of the
        // mentor query. Returning false leaves the default editor-action handling in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //在这里编写搜索操作,一般为网络搜索,即调用服务器接口部分
                    search = etSearch.getText().toString();
                    postHead(false, 1);
                }
                return false;
            }
        });
        // Read once here; every later branch on type uses this value.
        type = MyApplication.spUtil.get("isMaster");
        if (type.equals("1")) {
            title.setText("我辅导的坐席");
            postHeadTsr(false, currentpage);

        } else {
            title.setText("选择师傅");
            postHead(false, currentpage);
        }

    }

    /**
     * 网络请求查找师傅
     */
    public void postHead(final boolean isLoading, final int currentage) {
        // The body is built as a string map, serialised by Gson and reparsed into the inherited
        // myJsonObject, because the Volley helper takes a JSONObject. pageSize is always 10.
        Map<String, String> map = new HashMap<>();
        map.put("umId", MyApplication.spUtil.get("umId"));
        if (!TextUtils.isEmpty(search)) {
            map.put("mentorName", search);
        }
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageIndex", currentage + "");
        map.put("pageSize", 10 + "");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback first stops the refresh and load-more indicators. Only when code is "0"
        // does it append the page (isLoading) or replace the list and rebuild the adapter through
        // settingItem. When hasNext is false, load-more stays off until onRefresh or a successful
        // updateMentor turns it back on.
        VolleyUtil.postJsonLis(this, "http://203.0.113.1:8085/telephone-operator/team/queryMentorList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            public void OnSuccess(String results) {
                Log.i("aa", "post请求成功" + results);
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson = new Gson();
                TeamInfo successinfo = gson.fromJson(results.toString(), TeamInfo.class);
                if (successinfo.code.equals("0")) {
                    // The append path uses the adapter that an earlier non-empty fresh load
                    // created in settingItem.
                    if (isLoading) {
                        // The page comes from the server, not from the request. If the response
                        // says page 3, the next load-more asks for page 4.
                        currentpage = successinfo.response.currentPage;
                        list.addAll(successinfo.response.list);
                        selectMasterAdapter.refresh(list);
                    } else {
                        currentpage = successinfo.response.currentPage;
                        list = successinfo.response.list;
                        settingItem(list);
                    }
                    if (successinfo.response.hasNext == false) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 网络请求查找自己辅导的坐席
     */
    public void postHeadTsr(final boolean isLoading, final int page) {
        // Same body as postHead but without umId; the search text is still sent as mentorName.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(search)) {
            map.put("mentorName", search);
        }
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageIndex", page + "");
        map.put("pageSize", 10 + "");

        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, "http://203.0.113.1:8085/telephone-operator/team/queryTsrList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            public void OnSuccess(String results) {
                Log.i("aa", "查寻自己辅导的tsrpost请求成功" + results);
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson = new Gson();
                TeamInfo successinfo = gson.fromJson(results.toString(), TeamInfo.class);
                // Handles the response exactly like postHead: append or replace depending on
                // isLoading, then turn load-more off when hasNext is false.
                if (successinfo.code.equals("0")) {
                    if (isLoading) {
                        currentpage = successinfo.response.currentPage;
                        list.addAll(successinfo.response.list);
                        selectMasterAdapter.refresh(list);
                    } else {
                        currentpage = successinfo.response.currentPage;
                        list = successinfo.response.list;
                        settingItem(list);
                    }
                    if (successinfo.response.hasNext == false) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }
    /**
     * 保存导师关系请求
     */
    public void savemater(String id, final int position) {
        // Links the signed-in account to the mentor whose userId was tapped.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mentorId", id);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, "http://203.0.113.1:8085/telephone-operator/team/saveMentorRelationship.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            public void OnSuccess(String results) {
                Log.i("aa", "post请求成功" + results);
                Gson gson = new Gson();
                TeamInfo successinfo = gson.fromJson(results.toString(), TeamInfo.class);
                // On success every row's isMyMentor becomes "0" and only the row at position
                // becomes "1", so at most one row shows as the mentor. Result code 4 tells the
                // calling activity that the relationship changed. position must still point at the
                // same row when the response arrives.
                if (successinfo.code.equals("0")) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isMyMentor = "0";
                    }
                    list.get(position).isMyMentor = "1";
                    selectMasterAdapter.notifyDataSetChanged();
                    setResult(4);
                }
            }
        });
    }


    /**
     * 删除/保存导师关系请求
     */
    public void updateMentor(String tsrUserId, String mentorId) {
        // mentorId and tsrUserId are filled in by the caller, so the same request serves both the
        // mentor-mode tap and the delete button.
        Map<String, String> map = new HashMap<>();
        map.put("mentorId", mentorId);
        map.put("tsrUserId", tsrUserId);
        // The request's type field is "0" in coach mode and "1" in mentor mode.
        if (type.equals("1")) {
            map.put("type", "0");
        } else {
            map.put("type", "1");
        }
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, "http://203.0.113.1:8085/telephone-operator/team/updateMentorRelationship.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            public void OnSuccess(String results) {
                Log.i("aa", "post请求成功" + results);
                Gson gson = new Gson();
                TeamInfo successinfo = gson.fromJson(results.toString(), TeamInfo.class);
                // On success load-more is turned back on and page 1 of the matching list is
                // fetched as a fresh load, which replaces list and resets the pagination.
                if (successinfo.code.equals("0")) {
                    if (xrecyclerview != null) {
                        xrecyclerview.setLoadingMoreEnabled(true);
                    }
                    if (type.equals("1")) {
                        postHeadTsr(false, 1);
                    } else {
                        postHead(false, 1);
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        }
    }

    /**
     * 开启activity的静态方法
     */
    public static void startIntent(Context context) {
        // context must be an Activity, otherwise the cast throws ClassCastException.
        Intent intent = new Intent(context, SelectMasterActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, because reaching a final page earlier may have turned it off.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (type.equals("1")) {
            postHeadTsr(false, currentpage);
        } else {
            postHead(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the one the server last reported, appending to the current list.
        if (type.equals("1")) {
            postHeadTsr(true, currentpage + 1);
        } else {
            postHead(true, currentpage + 1);
        }
    }


    /**
     * 根据数据显示列表或空页面
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty result hides the list and shows the placeholder. Only mentor mode sets the
        // placeholder text; coach mode keeps whatever text the layout already has.
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            linNor.setVisibility(View.VISIBLE);
            if (!type.equals("1")) {
                tvNor.setText("您还暂时没有可以关联的师傅");
            }
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                linNor.setVisibility(View.GONE);
                if (type.equals("1")) {
                    // A new adapter is built on every non-empty fresh load, flagged true in coach
                    // mode and false otherwise.
                    selectMasterAdapter = new SelectMasterAdapter(context,true);
                } else {
                    selectMasterAdapter = new SelectMasterAdapter(context,false);
                }
                xrecyclerview.setAdapter(selectMasterAdapter);
                selectMasterAdapter.refresh(list);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Taps do nothing in coach mode. In mentor mode, tapping the current mentor (isMyMentor
        // "1") calls updateMentor with the user as trainee and the row as mentor; tapping any
        // other row links it through savemater.
        if (!type.equals("1")) {
            if (list.get(position).isMyMentor.equals("1")) {
                updateMentor(MyApplication.spUtil.get("account"), list.get(position).userId);
            } else {
                savemater(list.get(position).userId, position);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Same handling as the single-argument overload; this one serves the adapter's
        // sliding-view listener interface.
        if (!type.equals("1")) {
            if (list.get(position).isMyMentor.equals("1")) {
                updateMentor(MyApplication.spUtil.get("account"), list.get(position).userId);
            } else {
                savemater(list.get(position).userId, position);
            }
        }
    }

    //删除导师关系请求
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // The row's user is sent as tsrUserId and the signed-in account as mentorId, the reverse
        // of the mentor-mode tap.
        updateMentor(list.get(position).userId, MyApplication.spUtil.get("account"));
    }
}
