/*
 * Shows a screen where the user builds a personal selection of tool entries, reorders it, and
 * saves it to a server. On creation, three catalogue sections are built from parallel arrays of
 * icons, numeric ids and string-array titles; the team section depends on the stored identity. The
 * saved selection is then fetched, and every catalogue entry whose type matches a selected entry
 * is marked checked. A header button toggles edit mode. In edit mode, tapping catalogue items or
 * labels adds or removes them from saleItemInfos, and dragging reorders the selection grid;
 * leaving edit mode posts the list in its current order. Outside edit mode, taps open the tool
 * through Util.toolClick.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ClassLabelAdapter;
import com.ellavik.neiquan.company.adapter.HomeTeamTypeAdapter;
import com.ellavik.neiquan.company.adapter.ToolsLibraryAdapter;
import com.ellavik.neiquan.company.info.HomeTypeListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*全部分类*/
public class ToolsLiBraryActivity extends BaseActivity implements HomeTeamTypeAdapter.OnItemClickListener
        , ToolsLibraryAdapter.OnItemClickListener,ClassLabelAdapter.OnItemClickListener,
        ToolsLibraryAdapter.OnItemViewClickListener {

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.recycleview_study)
    RecyclerView recyclerViewStudy;

    @BindView(R.id.recycleview_acqu)
    RecyclerView recyclerViewAcqu;

    @BindView(R.id.recycleview_team)
    RecyclerView recyclerViewTeam;

    @BindView(R.id.recycleview_class)
    RecyclerView recyclerViewClass;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.title_complete)
    TextView tvComplete;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.scroll_layout)
    NestedScrollView scrollView;

    /**
     * Placeholder area for an empty selection; it is hidden as soon as the selection gains
     * entries, whether they come from the server or from a tap.
     */
    @BindView(R.id.ll_nor)
    LinearLayout llNor;

    /**
     * Made visible only for the identities CCM, isSuperCCM and TL; every other identity leaves it
     * as the layout defines it.
     */
    @BindView(R.id.ll_tl)
    LinearLayout llTl;

    /**
     * Shows the selection count as "我的选择(n)" and is rewritten after every add, remove or fetch.
     */
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;

    /**
     * Hidden when the label request returns a non-"0" code or no labels.
     */
    @BindView(R.id.tv_classtitle)
    TextView tvClassTitle;

    private HomeTeamTypeAdapter homeTeamTypeAdapter;
    /**
     * The three catalogue adapters are built with 1, 2 and 3; onItemClick1(position, classTitle)
     * dispatches on those same numbers to pick the backing list.
     */
    private HomeTeamTypeAdapter homeStudyTypeAdapter;
    private HomeTeamTypeAdapter homeToolTypeAdapter;
    private ToolsLibraryAdapter toolsLibraryAdapter;
    /**
     * Stays null until label data arrives, so every use outside settingLableItem checks for null.
     */
    private ClassLabelAdapter classLabelAdapter;

    private Context context = this;
    /**
     * Edit-mode flag. Each click handler branches on it: false opens the tapped tool, true changes
     * the selection.
     */
    private boolean isEdit = false;

    /**
     * The user's selection, in display and save order. getHomeTypeList replaces this reference
     * with the server's list, so anything holding the old list must be refreshed with the new one.
     */
    List<TeamInfo.UserTarget> saleItemInfos = new ArrayList<>();
    /**
     * Catalogue entries for the three sections; their isCheck flags mirror whether an entry with
     * the same type is in saleItemInfos.
     */
    List<TeamInfo.UserTarget> saleStudyItemInfos = new ArrayList<>();
    List<TeamInfo.UserTarget> saleToolItemInfos = new ArrayList<>();
    List<TeamInfo.UserTarget> saleTeamItemInfos = new ArrayList<>();

    /**
     * Icons parallel to studyIds and the tool_type_study string array: index i of each builds one
     * entry, so that string array needs at least 7 items or the lookup throws.
     */
    private int[] typeStudys = {R.mipmap.tool_huashu
            , R.mipmap.tool_luyin
            , R.mipmap.tool_hecha
            , R.mipmap.tool_beisong
            , R.mipmap.icon_tool_ai
            , R.mipmap.tool_shujukanban
            , R.mipmap.home_type_bbzx
    };
    private int[] typeTools = {R.mipmap.home_type_sale//销售录入
            , R.mipmap.tool_meirifupan//每日复盘
            , R.mipmap.tool_yingxiaojincheng//营销进程
            , R.mipmap.tool_renwufenpei//任务分配
            , R.mipmap.tool_renwubaogao
            , R.mipmap.tool_yejipaiming //业绩排名
            , R.mipmap.tool_jijingongju
            , R.mipmap.tool_yejidaoru
            , R.mipmap.tool_yejifenpei
            , R.mipmap.tool_kyc
            , R.mipmap.icon_gongju
    };
    /**
     * Icons for the tools section, parallel to toolIdsnew and tool_type_toolnew (8 items each).
     */
    private int[] typeToolsnew = {
            R.mipmap.home_type_sale//销售录入
            , R.mipmap.tool_meirifupan//每日复盘
            , R.mipmap.tool_yingxiaojincheng//营销进程
            , R.mipmap.tool_renwufenpei//任务分配
            , R.mipmap.tool_renwubaogao
            , R.mipmap.tool_yejipaiming //业绩排名
            , R.mipmap.tool_jijingongju
            , R.mipmap.tool_kyc
    };

    /**
     * Icons for the default team section, parallel to teamIds and tool_type_team (4 items).
     */
    private int[] typeteam = {R.mipmap.tool_xiaoshoujincheng
            , R.mipmap.tool_xunlianfudao
            , R.mipmap.tool_xiaozuxinxi
            , R.mipmap.tool_chengyuanguanli
    };

    /**
     * Single-entry team section used instead of typeteam for the CCM, isSuperCCM, UM and RD
     * identities; it pairs with ccmIds and tool_type_ccm.
     */
    private int[] typeccm={R.mipmap.tool_xunlianfudao};

    /**
     * Each id is written as both the entry's id and its type string; type is what matching and
     * Util.toolClick use. For example, studyIds[4] = 23 gives id "23" and type "23".
     */
    private int[] studyIds = {
            0
            , 1
            , 2
            , 3
            , 23
            , 10
            , 25};

    private int[] toolIds = {
            4
            , 5
            , 6//营销进程
            , 7
            , 8
            , 9
            , 11
            , 12
            , 14
            , 19
            , 15
    };

    /**
     * Parallel to typeToolsnew; it shares id 4 with teamIds.
     */
    private int[] toolIdsnew = {
            4
            , 5
            , 6//营销进程
            , 7
            , 8
            , 9
            , 11
            , 19
    };
    /**
     * Because 4 appears here and in toolIdsnew, a selected type "4" checks entries in both
     * sections during getHomeTypeList, and removing it from the selection unchecks both.
     */
    private int[] teamIds = {
            4
            , 16
            , 17
            , 18
    };

    private int[] ccmIds={    20};

    /**
     * Labels from postHead. A selected label is stored in saleItemInfos as a type "24" entry whose
     * remark equals the label's dataId; that pairing is how checks are matched in both directions.
     */
    private List<TeamListInfo.ResponseInfoBean> lableList = new ArrayList<>();


    /**
     * The layout must be set before ButterKnife.bind, and bind must run before initView, because
     * initView reads the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_tools_library_set);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("全部分类");
        tvComplete.setText("管理");
        tvComplete.setTextColor(ContextCompat.getColor(context, R.color.color3b97fb));
        tvComplete.setVisibility(View.VISIBLE);

        // The identity is read from stored preferences. The first test sets llTl for CCM or
        // isSuperCCM; TL also sets it, while TSR and NEW change nothing. The identity value is
        // reused below to choose the team section.
        String identity=MyApplication.spUtil.get("identity");
        if(MyApplication.spUtil.get("identity").equals("CCM")||MyApplication.spUtil.get("identity").equals("isSuperCCM")){
            llTl.setVisibility(View.VISIBLE);
        }else {
            identity=MyApplication.spUtil.get("identity");
            if (identity.equals("TL")) {
                llTl.setVisibility(View.VISIBLE);
            } else if (identity.equals("TSR")) {
            }else if (identity.equals("NEW")) {
            }
        }

        // All five grids use four vertical columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewStudy.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewAcqu.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewTeam.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewClass.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // callback is a field initialiser, so it already exists when the activity is created. It
        // is attached only to the selection grid, so only the selection can be dragged.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // Builds the study entries by index i across three parallel sources: icon typeStudys[i],
        // id studyIds[i], and title from the string array, which is reread on every pass.
        for (int i = 0; i < typeStudys.length; i++) {
            TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
            userTarget.title = context.getResources().getStringArray(R.array.tool_type_study)[i];
            userTarget.id = "" + studyIds[i];
            userTarget.type = "" + studyIds[i];
            userTarget.icon = "" + typeStudys[i];
            saleStudyItemInfos.add(userTarget);
        }

        for (int i = 0; i < typeToolsnew.length; i++) {
            TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
            userTarget.title = context.getResources().getStringArray(R.array.tool_type_toolnew)[i];
            userTarget.id = "" + toolIdsnew[i];
            userTarget.type = "" + toolIdsnew[i];
            userTarget.icon = "" + typeToolsnew[i];
            saleToolItemInfos.add(userTarget);
        }
        // Privileged identities get the single ccm entry in the team section; all others get the
        // four default team entries.
        if(identity.equals("CCM")||identity.equals("isSuperCCM")||identity.equals("UM")||identity.equals("RD")) {
            for (int i = 0; i < typeccm.length; i++) {
                TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
                userTarget.title = context.getResources().getStringArray(R.array.tool_type_ccm)[i];
                userTarget.id = "" + ccmIds[i];
                userTarget.type = "" + ccmIds[i];
                userTarget.icon = "" + typeccm[i];
                saleTeamItemInfos.add(userTarget);
            }
        }else {
            for (int i = 0; i < typeteam.length; i++) {
                TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
                userTarget.title = context.getResources().getStringArray(R.array.tool_type_team)[i];
                userTarget.id = "" + teamIds[i];
                userTarget.type = "" + teamIds[i];
                userTarget.icon = "" + typeteam[i];
                saleTeamItemInfos.add(userTarget);
            }
        }

        // The response callback uses toolsLibraryAdapter and the three catalogue adapters created
        // below, so it relies on arriving after the rest of this method has run.
        getHomeTypeList();

        // The adapter starts with the initial empty list; after the fetch it is given the server's
        // list through refresh.
        toolsLibraryAdapter = new ToolsLibraryAdapter(context, saleItemInfos, false);
        recyclerView.setAdapter(toolsLibraryAdapter);
        toolsLibraryAdapter.notifyDataSetChanged();
        itemTouchHelper.attachToRecyclerView(recyclerView);
        toolsLibraryAdapter.setOnItemClickListener(this);
        toolsLibraryAdapter.setOnItemViewClickListener(this);

        // The number passed to each adapter identifies its section (1 study, 2 tools, 3 team) in
        // later click callbacks.
        homeStudyTypeAdapter = new HomeTeamTypeAdapter(context, 1);
        recyclerViewStudy.setAdapter(homeStudyTypeAdapter);
        homeStudyTypeAdapter.refush(saleStudyItemInfos);
        homeStudyTypeAdapter.setOnItemClickListener(this);

        homeToolTypeAdapter = new HomeTeamTypeAdapter(context, 2);
        recyclerViewAcqu.setAdapter(homeToolTypeAdapter);
        homeToolTypeAdapter.refush(saleToolItemInfos);
        homeToolTypeAdapter.setOnItemClickListener(this);


        homeTeamTypeAdapter = new HomeTeamTypeAdapter(context, 3);
        recyclerViewTeam.setAdapter(homeTeamTypeAdapter);
        homeTeamTypeAdapter.refush(saleTeamItemInfos);
        homeTeamTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * The header button and tv_add share one toggle. Leaving edit mode saves, and entering it
     * switches every adapter to its edit display.
     */
    @OnClick({R.id.title_back, R.id.title_complete, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
            case R.id.tv_add:
                // Leaving edit mode: the label returns to "管理" and the selection is posted. The
                // screen closes only if getTaskList gets a success code.
                if (isEdit) {
                    isEdit = false;
                    tvComplete.setText("管理");
                    if (saleItemInfos != null) {
                        llNor.setVisibility(View.GONE);
                        getTaskList();
                    } else {
                        llNor.setVisibility(View.VISIBLE);
                        tvContent.setText("添加选择后可在首页显示，推荐页会更精准");
                    }
                    // Every adapter, including the label adapter once it exists, is told to leave
                    // its edit display.
                    homeTeamTypeAdapter.refushType(false);
                    homeStudyTypeAdapter.refushType(false);
                    homeToolTypeAdapter.refushType(false);
                    toolsLibraryAdapter.refushType(false);
                    if (classLabelAdapter != null) {
                        classLabelAdapter.refushType(false);
                    }
                } else {
                    // Entering edit mode hides tv_add and relabels the header as "保存". An empty
                    // selection keeps the placeholder and shows a hint pointing to the "+" on
                    // catalogue items.
                    isEdit = true;
                    tvAdd.setVisibility(View.GONE);

                    tvComplete.setText("保存");
                    if (saleItemInfos != null && saleItemInfos.size() > 0) {
                        llNor.setVisibility(View.GONE);
                    }else {
                        tvContent.setText("点击下方分类右上角“+“添加");
                    }
                    toolsLibraryAdapter.refushType(true);
                    homeTeamTypeAdapter.refushType(true);
                    homeStudyTypeAdapter.refushType(true);
                    homeToolTypeAdapter.refushType(true);
                    if (classLabelAdapter != null) {
                        classLabelAdapter.refushType(true);
                    }
                }
                break;
        }
    }


    /**
     * The context is cast to Activity, so passing any other Context type throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ToolsLiBraryActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Posts the current selection as userModuleList together with the stored account id. Before
     * that, each entry's sort is set to its current index, so a dragged order is what gets saved:
     * three entries receive "0", "1" and "2".
     */
    public void getTaskList() {
        Map map = new HashMap();
        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            for (int i = 0; i < saleItemInfos.size(); i++) {
                saleItemInfos.get(i).sort = i + "";
            }
        }
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("userModuleList", saleItemInfos);
        // The map is serialised with Gson and then parsed into a JSONObject, because the request
        // helper takes a JSONObject body.
        String sms = new Gson().toJson(map);
        LogUtil.i("json===" + sms);

        try {
            myJsonObject = new JSONObject(sms);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9001/jt/index/updateUserModule", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        // On code "0": a toast is shown, the "refush_homeType" broadcast is sent
                        // so listeners can reload, and the screen closes. Any other code leaves
                        // the screen open with edit mode already off.
                        TeamListInfo articles = new Gson().fromJson(json.toString(), TeamListInfo.class);
                        if (articles.code.equals("0")) {
                            ToastUtil.showCompletedToast(context, "保存成功");
                            Intent intent = new Intent();
                            intent.setAction("refush_homeType");
                            sendBroadcast(intent);
                            finish();
                        }
                    }
                });


    }

    /**
     * Fetches the saved selection for the stored account id and marks the matching catalogue
     * entries checked.
     */
    public void getHomeTypeList() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        String sms=new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(sms);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9001/jt/index/queryUserModule", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        HomeTypeListInfo articles = new Gson().fromJson(json.toString(), HomeTypeListInfo.class);
                        if (articles.code.equals("0")) {
                            // A null response keeps the current list; a non-null one replaces the
                            // saleItemInfos reference.
                            if (articles.response != null) {
                                saleItemInfos = articles.response;
                            }
                            // An empty selection skips everything below, so the placeholder and
                            // the count title stay as they were.
                            if (saleItemInfos != null && saleItemInfos.size() > 0) {
                                toolsLibraryAdapter.refresh(saleItemInfos);
                                boolean isNotifyStudy=false;
                                boolean isNotifyTool=false;
                                boolean isNotifyTeam=false;
                                // Every selected type is compared with every catalogue entry in
                                // all three sections. Several sections can match the same type,
                                // for example "4" in tools and team.
                                for (int i=0;i<saleItemInfos.size();i++){
                                    for (int k=0;k<saleStudyItemInfos.size();k++){
                                        if(saleStudyItemInfos.get(k).type.equals(saleItemInfos.get(i).type)){
                                            saleStudyItemInfos.get(k).isCheck=true;
                                            isNotifyStudy=true;
                                        }
                                    }
                                    for (int k=0;k<saleToolItemInfos.size();k++){
                                        if(saleToolItemInfos.get(k).type.equals(saleItemInfos.get(i).type)){
                                            saleToolItemInfos.get(k).isCheck=true;
                                            isNotifyTool=true;
                                        }
                                    }
                                    for (int k=0;k<saleTeamItemInfos.size();k++){
                                        if(saleTeamItemInfos.get(k).type.equals(saleItemInfos.get(i).type)){
                                            saleTeamItemInfos.get(k).isCheck=true;
                                            isNotifyTeam=true;
                                        }
                                    }
                                }
                                // Each section is redrawn only if at least one of its entries was
                                // checked.
                                if(isNotifyStudy)
                                    homeStudyTypeAdapter.notifyDataSetChanged();
                                if(isNotifyTool)
                                    homeToolTypeAdapter.notifyDataSetChanged();
                                if(isNotifyTeam)
                                    homeTeamTypeAdapter.notifyDataSetChanged();

                                tvSelectTitle.setText("我的选择("+saleItemInfos.size()+")");
                                llNor.setVisibility(View.GONE);

                            }
                        }
                    }
                });


    }

    /**
     * Callback from the catalogue adapters; classTitle is the section number given at
     * construction. Outside edit mode, the tapped entry's tool is opened.
     */
    @Override
    public void onItemClick1(int position, int classTitle) {
        if (!isEdit) {
            if (classTitle == 1) {
                Util.toolClick(saleStudyItemInfos.get(position).type, context, "");
            } else if (classTitle == 2) {
                Util.toolClick(saleToolItemInfos.get(position).type, context, "");
            } else if (classTitle == 3) {
                Util.toolClick(saleTeamItemInfos.get(position).type, context, "");
            }
        } else {
            // In edit mode, the tapped entry's isCheck is flipped. The selection then either loses
            // its entries of that type or gains the tapped entry.
            String type="";
            boolean isFound=false;
            TeamInfo.UserTarget userTarget =new TeamInfo.UserTarget();
            if (classTitle == 1) {
                type=saleStudyItemInfos.get(position).type;
                 // The catalogue object itself is put into the selection, so a later sort
                 // assignment in getTaskList is also written on it.
                 userTarget = saleStudyItemInfos.get(position);
                if(saleStudyItemInfos.get(position).isCheck){
                    saleStudyItemInfos.get(position).isCheck=false;
                }else {
                    saleStudyItemInfos.get(position).isCheck = true;
                }
                homeStudyTypeAdapter.notifyItemChanged(position);
            } else if (classTitle == 2) {
                type=saleToolItemInfos.get(position).type;
                userTarget = saleToolItemInfos.get(position);
                if(saleToolItemInfos.get(position).isCheck){
                    saleToolItemInfos.get(position).isCheck=false;
                }else {
                    saleToolItemInfos.get(position).isCheck = true;
                }
                homeToolTypeAdapter.notifyItemChanged(position);
            } else if (classTitle == 3) {
                type=saleTeamItemInfos.get(position).type;
                userTarget = saleTeamItemInfos.get(position);
                if(saleTeamItemInfos.get(position).isCheck){
                    saleTeamItemInfos.get(position).isCheck=false;
                }else {
                    saleTeamItemInfos.get(position).isCheck = true;
                }
                homeTeamTypeAdapter.notifyItemChanged(position);
            }


            // Every selection entry with the tapped type is removed, and isFound records that at
            // least one removal happened.
            if(saleItemInfos!=null&&saleItemInfos.size()>0){
                for (int i=0;i<saleItemInfos.size();i++){
                    if(saleItemInfos.get(i).type.equals(type)){
                        saleItemInfos.remove(i);
                        isFound=true;
                    }
                }
            }

            // Nothing was removed, so this is an add. The entry is appended, which makes new picks
            // appear last and get the highest sort when saved.
            if(!isFound){
                llNor.setVisibility(View.GONE);
                saleItemInfos.add(userTarget);
            }

            tvSelectTitle.setText("我的选择("+saleItemInfos.size()+")");
            toolsLibraryAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Drag in all four directions with no swipe, which suits a grid. onMove hands the swap to the
     * selection adapter and returns true so the drag continues.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            //为ItemTouchHelper提供拖拽方向的标志
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder t1) {
            //两个Item交换位置的时候回调
            if (toolsLibraryAdapter != null)
                toolsLibraryAdapter.onMove(viewHolder.getAdapterPosition(), t1.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }
    };

    /**
     * Callback from the selection grid. Outside edit mode it opens the tool; in edit mode the
     * tapped entry is removed from the selection.
     */
    @Override
    public void onItemClick(int position) {
        if (!isEdit) {
            Util.toolClick(saleItemInfos.get(position).type, context, "");
        } else {
            //更改列表状态
            String type = saleItemInfos.get(position).type;
            for (int i=0;i<saleStudyItemInfos.size();i++){
                if(saleStudyItemInfos.get(i).type.equals(type)){
                    saleStudyItemInfos.get(i).isCheck=false;
                }
            }
            for (int i=0;i<saleToolItemInfos.size();i++){
                if(saleToolItemInfos.get(i).type.equals(type)){
                    saleToolItemInfos.get(i).isCheck=false;
                }
            }

            for (int i=0;i<saleTeamItemInfos.size();i++){
                if(saleTeamItemInfos.get(i).type.equals(type)){
                    saleTeamItemInfos.get(i).isCheck=false;
                }
            }

            // For a type "24" entry, the label whose dataId equals the entry's remark is also
            // unchecked.
            for(int i=0;i<lableList.size();i++){
                if(saleItemInfos.get(position).type.equals("24")&&lableList.get(i).dataId.equals(saleItemInfos.get(position).remark)){
                    lableList.get(i).isCheck=false;
                }
            }

            if(classLabelAdapter!=null)
                classLabelAdapter.notifyDataSetChanged();
            toolsLibraryAdapter.notifyDataSetChanged();
            homeStudyTypeAdapter.notifyDataSetChanged();
            homeToolTypeAdapter.notifyDataSetChanged();
            homeTeamTypeAdapter.notifyDataSetChanged();

            // The entry at position is removed after the unchecking steps, which read it by
            // position.
            saleItemInfos.remove(position);
            tvSelectTitle.setText("我的选择("+saleItemInfos.size()+")");
        }
    }


    /**
     * Requests the label list. userType is "2" for a TL or UM identity, or when studyTime equals
     * "UM". It is "1" for an empty identity, TSR and anything else.
     */
    public void postHead() {
        Map map = new HashMap();
        String userType;
        if (TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            userType = "1";
        } else {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {

                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "2";
            } else {
                userType = "1";
            }
        }
        map.put("userType", userType);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String sms=new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(sms);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9001/jt/bigLecture/queryCategoryList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        TeamListInfo articles = new Gson().fromJson(json.toString(), TeamListInfo.class);
                        if (articles.code.equals("0")) {
                            // The label list is replaced on success. Any label whose dataId equals
                            // the remark of a selected type "24" entry is then marked checked, so
                            // existing picks show as selected.
                            lableList.clear();
                            lableList.addAll(articles.response);
                            if(articles.response!=null&&articles.response.size()>0){
                                if (saleItemInfos != null && saleItemInfos.size() > 0) {
                                    for (int i = 0; i < saleItemInfos.size(); i++) {
                                        for(int p=0;p<lableList.size();p++){
                                            if(saleItemInfos.get(i).type!=null&&saleItemInfos.get(i).type.equals("24")){
                                                if(saleItemInfos.get(i).remark!=null&&saleItemInfos.get(i).remark.equals(lableList.get(p).dataId)){
                                                    lableList.get(p).isCheck=true;
                                                }
                                            }
                                        }
                                    }
                                }


                                // The grid is filled only when labels exist. A success response
                                // with an empty or null list leaves tvClassTitle as it is.
                                if(lableList!=null&&lableList.size()>0){
                                    settingLableItem(lableList);
                                }else {
                                    tvClassTitle.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            tvClassTitle.setVisibility(View.GONE);
                        }

                    }
                });


    }

    /**
     * A new ClassLabelAdapter is created on each call, so later refushType and notify calls reach
     * the newest one. The activity is registered for label taps.
     */
    private void settingLableItem(List<TeamListInfo.ResponseInfoBean> datas) {
        if (context == null) {
            return;
        }
        if (recyclerViewClass != null && recyclerViewClass != null && context != null) {
            classLabelAdapter = new ClassLabelAdapter(context, "tool", false);
        }
        recyclerViewClass.setAdapter(classLabelAdapter);
        classLabelAdapter.setDatas(datas);
        classLabelAdapter.setOnItemClickListener(this);
    }

    /**
     * Label tap in edit mode: builds a type "24" entry from the label (remark = dataId, plus title
     * and icon) and flips the label's check.
     */
    @Override
    public void onItemClick1(int position) {
        if (isEdit) {
            TeamInfo.UserTarget userTarget =new TeamInfo.UserTarget();
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                }
            });
            userTarget.type="24";
            userTarget.remark=lableList.get(position).dataId;
            userTarget.title=lableList.get(position).title;
            userTarget.icon=lableList.get(position).icon;

            if(lableList.get(position).isCheck){
                lableList.get(position).isCheck=false;
            }else {
                lableList.get(position).isCheck=true;
            }

            classLabelAdapter.notifyItemChanged(position);
            // A type "24" selection entry with the same remark is removed; if none was removed,
            // the new entry is appended. Each add stores a fresh object, not the label itself.
            boolean isFound=false;
            if(saleItemInfos!=null&&saleItemInfos.size()>0){
                for (int i=0;i<saleItemInfos.size();i++){
                    if(saleItemInfos.get(i).type.equals("24")){
                        if(!TextUtils.isEmpty(saleItemInfos.get(i).remark)&&saleItemInfos.get(i).remark.equals(userTarget.remark)){
                            saleItemInfos.remove(i);
                            isFound=true;
                        }
                    }else if(saleItemInfos.get(i).type.equals(userTarget.type)){
                        saleItemInfos.remove(i);
                        isFound=true;
                    }
                }
            }

            if(!isFound){
                llNor.setVisibility(View.GONE);
                saleItemInfos.add(userTarget);
            }

            tvSelectTitle.setText("我的选择("+saleItemInfos.size()+")");
            recyclerView.setEnabled(false);
            toolsLibraryAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Tap on an inner view of a selection item. It opens the tool only outside edit mode; in edit
     * mode it does nothing.
     */
    @Override
    public void onViewClick(int postion, int section) {
        if(!isEdit){
            Util.toolClick(saleItemInfos.get(postion).type, context, "");
        }
    }
}
