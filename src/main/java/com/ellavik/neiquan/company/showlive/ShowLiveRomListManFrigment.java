/*
 * Shows a two-column grid of live rooms fetched from a live-list service, and lets the user open a
 * room to watch or start a broadcast of their own. initView reads the caller's user id, wires
 * pull-to-refresh and loads the first page. Each list reply replaces hotList, which settingItem
 * binds to a new adapter and onItemClick later indexes into. The create-room button closes any
 * floating player window and may show a real-name verification dialog; otherwise it posts a start
 * request whose reply opens the anchor screen. Both requests go through VolleyUtil and reuse the
 * shared myJsonObject field.
 */
package com.ellavik.neiquan.company.showlive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SalePositionAdapter;
import com.ellavik.neiquan.company.adapter.SalePositionNewAdapter;
import com.ellavik.neiquan.company.adapter.ShowLiveRomListlAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassInfoList;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.liteav.basic.RTCubeUtils;
import com.tencent.liteav.showlive.ui.floatwindow.FloatWindow;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowLiveRomListManFrigment extends BaseFragment implements View.OnClickListener, ShowLiveRomListlAdapter.OnItemClickListener {

    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    private ShowLiveRomListlAdapter showLiveRomListlAdapter;
    private SalePositionAdapter salePositionAdapter;

    private String userid;
    private String userState = "";

    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    /**
     * Sent as pageNum. Nothing in this class advances it, so the first load and every refresh both
     * ask for page 1 with 10 items.
     */
    private int currentpage = 1;
    private SalePositionNewAdapter newSalePositionAdapter;
    @BindView(R.id.swipe_refresh_layout_list)
    SwipeRefreshLayout mLayoutSwipeRefresh;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_showliveromlist;
    }

    @Override
    protected void initView() {
        // Arguments are optional; without them userid stays null.
        if (getArguments() != null) {
            userid = getArguments().getString("userid");


        }

        //设置刷新圆圈颜色
        mLayoutSwipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //设置下拉监听
        mLayoutSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //两秒后重新请求列表
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postHead(false, currentpage);
                    }
                }, 2 * 1000);
            }
        });
        // Two columns that scroll vertically; item heights may differ per column.
        xrecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        postHead(false, currentpage);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_creat_room})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_creat_room:
                // A floating playback window that is still open is destroyed before the room is
                // created.
                if (FloatWindow.mIsShowing) {
                    FloatWindow.getInstance().destroy();

                }
                createRoom();
                break;
        }
    }


    /**
     * Loads one page of live rooms. Company and account come from stored preferences, with the
     * page number and a fixed size of 10. The map is turned into a JSON string by Gson and parsed
     * back into myJsonObject for VolleyUtil. A reply with code "0" and a non-null response
     * replaces hotList wholesale; any other reply leaves the previous list on screen.
     */
    public void postHead(final boolean isRefresh, final int CurrentPage) {
        mLayoutSwipeRefresh.setRefreshing(true);
        Map<String, String> paramsmap = new HashMap<>();
        paramsmap.put("company", MyApplication.spUtil.get("companyType"));
        paramsmap.put("userId", MyApplication.spUtil.get("account"));
        paramsmap.put("pageNum", "" + CurrentPage);
        paramsmap.put("pageSize", "" + 10);
        Gson gson = new Gson();
        String json = gson.toJson(paramsmap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 调用post提交数据
        VolleyUtil.postJsonLis(getActivity(), "http://live.example:9001/jt/live/nowLiveList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);

                DialogUtil.dismissLoading();
                // Cleared before parsing, so the spinner stops even when the code is not "0".
                mLayoutSwipeRefresh.setRefreshing(false);
                ClassInfoList cl = new Gson().fromJson(s.toString(), ClassInfoList.class);
                if (cl.code.equals("0") && cl.response != null) {
                    hotList = cl.response;
                    settingItem(hotList);
                }
            }
        });
    }

    /**
     * 开始直播
     */
    public void postHead() {
        // Sends only the stored account as userId. The loading dialog is dismissed on any
        // successful reply. Code "0" with a response opens the anchor activity with the returned
        // push URL and singleId.
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> paramsmap = new HashMap<>();
        paramsmap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(paramsmap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 调用post提交数据
        VolleyUtil.postJsonLis(getActivity(), "http://live.example:9001/jt/live/startLive", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                ClassInfo cl = new Gson().fromJson(s.toString(), ClassInfo.class);
                if (cl.code.equals("0") && cl.response != null) {
                    ShowLiveAbchorMainActivity.startIntent(getActivity(), cl.response.pushWebRtcUrl, cl.response.singleId);
                }
            }
        });
    }

    /**
     * 创建房间
     */
    private void createRoom() {
        if (RTCubeUtils.isRTCubeApp(getActivity())) {
            // Locale.equals compares the whole locale, so only zh_CN counts here; other Chinese
            // locales go straight to postHead.
            boolean isCNLanguage = Locale.CHINA.equals(getResources().getConfiguration().locale);

            if (isCNLanguage) {
                // Reads a flag from the "sp_verify" preferences file, defaulting to false. An
                // unverified user gets the verification dialog instead of a broadcast, and nothing
                // here starts the broadcast after that dialog.
                if (!SPUtils.getInstance("sp_verify").getBoolean("sp_verify", false)) {
                    try {
                        // Looked up by reflection and invoked with a null receiver, so the method
                        // must be static. If the class or method cannot be found, the exception is
                        // printed and nothing else happens.
                        Class clazz = Class.forName("com.tencent.liteav.privacy.util.RTCubeAppLegalUtils");
                        Method function = clazz.getDeclaredMethod("showRealNameVerifyDialog", Context.class);
                        function.invoke(null, getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    postHead();
                }
            } else {
                postHead();
            }
        } else {
            postHead();
        }
    }


    /**
     * An empty list hides the grid instead of clearing it. A non-empty list builds a new adapter
     * and listener on every reload. The xrecyclerview null checks cover a reply that arrives after
     * the bindings were cleared.
     */
    private void settingItem(List<TeamInfo.Info> hotList) {
        if (hotList.size() == 0) {//列表为空时
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }

        } else {
            if (hotList != null && xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                showLiveRomListlAdapter = new ShowLiveRomListlAdapter(getActivity());
                xrecyclerview.setAdapter(showLiveRomListlAdapter);
                showLiveRomListlAdapter.setDatas(hotList);
                showLiveRomListlAdapter.setOnItemClickListener(this);

            }
        }
    }

    /**
     * Holds the latest page from the server. onItemClick indexes it by adapter position, so it
     * must stay the same list the adapter was given.
     */
    private List<TeamInfo.Info> hotList = new ArrayList<>();

    @Override
    public void onItemClick(int postion) {
        // Passes the tapped room's RTMP play URL, remark, image and title to the viewer screen.
        ShowLivePlayActivity.startIntent(getActivity(), hotList.get(postion).playRTMPUrl, hotList.get(postion).remark, hotList.get(postion).img, hotList.get(postion).title);
    }
}
