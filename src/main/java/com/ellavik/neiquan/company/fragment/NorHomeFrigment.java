/*
 * Shows a two-column staggered grid of class items and changes its contents according to the
 * side-menu entry that is picked, loading each list with Volley JSON posts. initView starts with
 * the recommended list. onItemClick1 sends entry 0 to the cached meal list, entry 1 to a fresh
 * recommended request, and later entries to a paged label query. Pull-to-refresh and load-more on
 * the XRecyclerView repeat the matching request, chosen by labeNum and currentpage. Each success
 * callback closes the list's refresh and load-more state and, when the code is "0", passes the
 * list to settingItem, which builds a new adapter.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.LoginActivity;
import com.ellavik.neiquan.company.adapter.ClassLeftAdapter;
import com.ellavik.neiquan.company.adapter.OwnaerProductlAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassRightInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NorHomeFrigment extends BaseFragment implements ClassLeftAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.recyclerViewRight)
    XRecyclerView recyclerViewRight;
    private OwnaerProductlAdapter classRightAdapter;
    /**
     * Meal list saved from the index request; it is shown again without a new request when side
     * entry 0 is picked.
     */
    private List<TeamInfo.Info> responseInfoBeanList = new ArrayList<>();
    private List<TeamInfo.Info> responseHotInfoBeanList = new ArrayList<>();
    /**
     * List currently shown for the recommended and label pages; load-more appends to it, so pages
     * build up in order.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Side-menu entries: a position in this list is the value passed to onItemClick1, and their
     * isCheck flags mark the selected entry. Emptied on each successful index response.
     */
    private List<TeamListInfo.ResponseInfoBean> lableList = new ArrayList<>();
    private ClassLeftAdapter classLeftAdapter;
    /**
     * Sent as labelId in the paged query; set only when an entry at position 2 or higher is
     * picked.
     */
    private String labeId = "";

    /**
     * Position of the selected side entry; onRefresh and onLoadMore use it to choose a request,
     * with 0 and 1 meaning the lists that have no paging.
     */
    private int labeNum = 0;
    /**
     * Page for the label query: reset to 1 for each new label and raised by one before each
     * load-more.
     */
    private int currentpage = 1;
    private boolean isHi = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_norhome;
    }

    @Override
    protected void initView() {
        // Resets the mealId held on the application object each time the view is built.
        MyApplication.getIntance().mealId = "";
        recyclerViewRight.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewRight.setLoadingListener(this);
        // The adapter is created only while the fragment is attached to an activity; otherwise it
        // stays null.
        if (getActivity() != null)
            classLeftAdapter = new ClassLeftAdapter(getActivity());

        postRecommend();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onCheckHome() {
    }

    public void postHead() {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> map = new HashMap<>();
        // Maps the stored identity to userType: empty gives "1", "TL" gives "2", "TSR" gives "1",
        // and anything else gives "2" only if identity or studyTime is "UM". For example, identity
        // "XX" with studyTime "UM" gives "2".
        map.put("userType", TextUtils.isEmpty(MyApplication.spUtil.get("identity")) ? "1" : MyApplication.spUtil.get("identity").equals("TL") || (!MyApplication.spUtil.get("identity").equals("TSR") && (MyApplication.spUtil.get("identity").equals("UM") ||
                MyApplication.spUtil.get("studyTime").equals("UM"))) ? "2" : "1");
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        // The map goes through Gson and is parsed into the inherited myJsonObject that Volley
        // posts; if parsing fails, the previous myJsonObject is sent unchanged.
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/bigLecture/index", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                TeamInfo info = new Gson().fromJson(s.toString(), TeamInfo.class);
                // The bound view can be null if the response arrives after unbinding, so every
                // list call is guarded.
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                // Only code "0" updates the screen; any other code leaves the current contents in
                // place.
                if (info.code.equals("0")) {
                    lableList.clear();
                    if (info.response.mealList != null) {
                        // The cache is replaced only when mealList is present, so a response
                        // without it keeps the earlier meals.
                        responseInfoBeanList = info.response.mealList;
                    }
                    responseHotInfoBeanList = info.response.hotClassList;
                    // After an index refresh, the hot list is displayed, not the meal list.
                    settingItem(responseHotInfoBeanList);


                }
            }
        });
    }

    /**
     * With isLoading true, page i is appended to the shown list; with false, it replaces that
     * list. pageSize is fixed at 10, so page 3 asks for items 21 to 30.
     */
    public void postHead(final boolean isLoading, int i) {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> map = new HashMap<>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("labelId", labeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", i + "");
        map.put("pageSize", "10");
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/bigLecture/queryClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                ClassInfo info = new Gson().fromJson(s.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        // The append path keeps the current classRightAdapter and calls refresh
                        // instead of building a new adapter.
                        if (isLoading) {
                            responseLableInfoBeanList.addAll(info.response.list);
                            classRightAdapter.refresh(responseLableInfoBeanList);
                        } else {
                            responseLableInfoBeanList = info.response.list;
                            settingItem(responseLableInfoBeanList);
                        }

                        // When the server reports no further page, load-more is switched off;
                        // picking a label in onItemClick1 turns it back on.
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
     * Requests the recommended list with a fixed orgCode and type "1"; on success the result
     * replaces responseLableInfoBeanList.
     */
    public void postRecommend() {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", "u7535u9500u9636u54");
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", "1");
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/bigLecture/queryHotClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();

                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                ClassRightInfo info = new Gson().fromJson(s.toString(), ClassRightInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        responseLableInfoBeanList = info.response;
                        settingItem(responseLableInfoBeanList);
                    }
                }
            }
        });
    }

    /**
     * Builds and attaches a new adapter on every call. It does nothing when the view or data is
     * null or the fragment is detached, so the previous contents stay.
     */
    private void settingItem(List<TeamInfo.Info> datas) {
        if (recyclerViewRight != null && datas != null && recyclerViewRight != null && getActivity() != null) {
            recyclerViewRight.setVisibility(View.VISIBLE);
            classRightAdapter = new OwnaerProductlAdapter(getActivity());
            recyclerViewRight.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(datas);
        }
    }

    /**
     * 左则侧栏点击方法
     *
     * @param labe
     */
    @Override
    public void onItemClick1(int labe) {
        isHi = false;
        labeNum = labe;
        // Keeps exactly one entry checked by clearing every flag before setting the picked one.
        for (int i = 0; i < lableList.size(); i++) {
            lableList.get(i).isCheck = false;
        }
        lableList.get(labe).isCheck = true;
        classLeftAdapter.setDatas(lableList);
        // Position 0 shows the cached meals, 1 reloads the recommended list, and any higher
        // position starts a label query from that entry's dataId.
        if (labe == 0) {
            isHi = false;
            classRightAdapter.setDatas(responseInfoBeanList);
        } else if (labe == 1) {
            isHi = false;
            postRecommend();
        } else {
            isHi = false;
            labeId = lableList.get(labe).dataId;
            // A new label restarts paging at page 1 and re-enables load-more, which the last page
            // of an earlier label may have turned off.
            currentpage = 1;
            recyclerViewRight.setLoadingMoreEnabled(true);
            postHead(false, currentpage);
        }
    }

    @Override
    public void onRefresh() {
        // For entries 0 and 1, refresh reruns the index request.
        if (labeNum == 0 || labeNum == 1) {
            postHead();
        } else {
            // Label entries reload their query from page 1.
            currentpage = 1;
            recyclerViewRight.setLoadingMoreEnabled(true);
            postHead(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        if (labeNum == 0 || labeNum == 1) {
            // Lists without paging only close the load-more indicator.
            recyclerViewRight.loadMoreComplete();
        } else {
            // The page number rises before the request, so after page 1 the next load asks for
            // page 2.
            currentpage++;
            postHead(true, currentpage);
        }
    }

    @OnClick(R.id.tv_taskTempla_all)
    public void onClick(View view) {
        // Asks the user to log in: the positive button opens LoginActivity and the negative button
        // only closes the dialog.
        if (view.getId() == R.id.tv_taskTempla_all) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage("您还没没有登录，是否立即登陆？")
                    .setCanceled(false)
                    .setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            LoginActivity.startIntent(getActivity());

                        }
                    })
                    .setNegativeButton("暂不登陆", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .create()
                    .show();
        }
    }
}
