/*
 * Shows one team member's PRP outline: member details arrive as Intent extras, fill a header, and
 * the list is then paged from a server by postHead at 10 rows per page. The list field is shared
 * by the paging callback, the adapter and the click handlers, so every adapter position indexes
 * into it. The stored "identity" preference and the "type" extra decide whether the create and
 * remove controls are shown. Result code 4 is set after the member is removed or a child started
 * with request code 1 returns 4, and any child returning 4 causes the first page to reload.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PRPOutLineAdapter;
import com.ellavik.neiquan.company.info.StringBean;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//团队成员 个人PRP

public class PRPOutLineActivity extends BaseActivity implements XRecyclerView.LoadingListener, PRPOutLineAdapter.OnItemClickListener, PRPOutLineAdapter.IonSlidingViewClickListener {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.level)
    TextView tvLevel;

    @BindView(R.id.title_iv)
    ImageView ivTitleRight;
    @BindView(R.id.rl_noPrp)
    RelativeLayout rlNoPRP;
    @BindView(R.id.iv_add)
    ImageView ivCreatPrp;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_creatprp_blue)
    TextView tvCreatPrp;
    /**
     * Club or team number; every request here sends it as "number".
     */
    private String number;
    /**
     * Id of the member being viewed, sent as tsrUserId and passed to the detail screens.
     */
    private String userid;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Initialized when the activity object is built, and used for dialogs, Glide, the static start
     * methods and the Volley requests.
     */
    private Context context = this;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Created only by settingItem when a first page has rows, so it stays null until then.
     */
    private PRPOutLineAdapter prpOutLineAdapter;
    private String name;
    private String level;
    private String headpic;
    private String umId;
    /**
     * When equal to "TSR", editing controls are hidden, the person detail screen is not opened,
     * and TlId replaces the logged-in account in list requests.
     */
    private String type;
    private boolean hasNext;
    /**
     * Page number last reported by the server; onLoadMore asks for this plus one.
     */
    private int currentpage = 1;
    /**
     * Rows backing the adapter: a first-page load replaces this reference and a load-more appends
     * to it.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Used as the userId in list requests instead of the stored account when type is "TSR".
     */
    private String TlId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_prpoutline);
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    //初始化视图显示
    @Override
    protected void initView() {
        super.initView();
        // These come from startIntent; any extra that was not put is null here.
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        name = getIntent().getStringExtra("name");
        level = getIntent().getStringExtra("level");
        headpic = getIntent().getStringExtra("headpic");
        umId = getIntent().getStringExtra("umId");
        type = getIntent().getStringExtra("type");
        TlId = getIntent().getStringExtra("TlId");
        ivTitleRight.setVisibility(View.VISIBLE);

        if( type != null && type.equals("TSR")) {
            llTop.setVisibility(View.GONE);
        }
        // For CCM or isSuperCCM identities, or type "TSR", the create and remove controls are
        // hidden and the top area is made visible; because this runs after the check above, the
        // top area is visible for "TSR" as well.
        if (MyApplication.spUtil.get("identity").equals("CCM")||MyApplication.spUtil.get("identity").equals("isSuperCCM") || (type != null && type.equals("TSR"))) {
            ivCreatPrp.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            tvCreatPrp.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);

            ivCreatPrp.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        // Level codes "1" to "3" each map to one label text; any other value keeps the text from
        // the layout.
        if (level != null) {
            if (level.equals("1")) {
                tvLevel.setText("新人");
            } else if (level.equals("2")) {
                tvLevel.setText("中产");
            } else if (level.equals("3")) {
                tvLevel.setText("绩优");
            }
        }
        GlideUtil.glideImg(context, headpic, avatar);
        title.setText("组员PRP大纲");
        ivTitleRight.setImageDrawable(context.getResources().getDrawable(R.mipmap.deleteteamer_prp));
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // Pull-to-refresh is turned off; the first page is requested once below and reloaded later
        // from onActivityResult.
        xrecyclerview.setPullRefreshEnabled(false);
        postHead(false, currentpage);

    }

    @OnClick({R.id.title_back, R.id.iv_add, R.id.title_iv, R.id.rl_person, R.id.tv_creatprp_blue, R.id.item_home_yykh,
            R.id.item_home_fudao,
            R.id.item_home_bdgl,
            R.id.item_home_a,
            R.id.item_home_object,
            R.id.item_home_baobiao,
            R.id.item_home_paiming,
            R.id.tv_oldprp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_add:
            case R.id.tv_creatprp_blue:
                // Opens the create screen for this member with the four remaining arguments empty.
                CreatPRPActivity.startIntent(context, userid, number, "", "", "", "");
                break;
            case R.id.title_iv:
                new AlertDialog.Builder(PRPOutLineActivity.this).setTitle("移除成员")
                        .setMessage("您确定要移除该成员吗？")
                        .setTitle("")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming runs postDelete, which closes this screen only when
                                // the server answers code "0".
                                postDelete();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create().show();
                break;
            case R.id.rl_person:
                // The person detail screen opens only when type is empty or not "TSR".
                if (TextUtils.isEmpty(type) || !type.equals("TSR")) {
                    PRPPersonDetailsActivity.startIntent(context, "person", userid, number);

                }
                break;
            case R.id.item_home_object:
                MangerObjectActivity.startIntent(context, "TL", number);
                break;
            case R.id.item_home_baobiao:
                ReportActivity.startIntent(context, "0", userid, number,level);
                break;
            case R.id.item_home_fudao:
                CounsellorActivity.startIntent(context,number);
                break;
            case R.id.item_home_paiming:
                // Both branches open the ranking screen with this number and umId "TSR"; only when
                // no umId is stored is the member's userId added too.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("umId"))){
                    Intent groupDetail = new Intent(context, RankingActivity.class);
                    groupDetail.putExtra("number",number);
                    groupDetail.putExtra("umId","TSR");
                    ((Activity) context).startActivity(groupDetail);
                }else{
                    Intent groupDetail = new Intent(context, RankingActivity.class);
                    groupDetail.putExtra("number",number);
                    groupDetail.putExtra("umId","TSR");
                    groupDetail.putExtra("userId",userid);
                    ((Activity) context).startActivity(groupDetail);
                }
                break;
            case R.id.item_home_yykh:
                CustomersBookingActivity.startIntent(context,userid);
                break;
            case R.id.item_home_bdgl:
                PolicyAdminActivity.startIntent(context,userid);
                break;
            case R.id.item_home_a:
                AcquisitionMangerActivity.startIntent(context,userid);
                break;

        }
    }

    /**
     * Casts context to Activity, so the caller must be an Activity; it starts this screen with
     * request code 1 and can read result code 4 after a member removal or a change.
     */
    public static void startIntent(Context context, String number, String userid, String name, String level, String headpic, String umId, String type, String tlId) {
        Intent starter = new Intent(context, PRPOutLineActivity.class);
        starter.putExtra("number", number);
        starter.putExtra("userid", userid);
        starter.putExtra("name", name);
        starter.putExtra("level", level);
        starter.putExtra("headpic", headpic);
        starter.putExtra("umId", umId);
        starter.putExtra("type", type);
        starter.putExtra("TlId", tlId);
        ((Activity) context).startActivityForResult(starter, 1);
    }

    /**
     * PRP列表
     */
    public void postHead(final boolean isLoading, final int page) {

        Map<String, String> params = new HashMap<>();
        params.put("number", number);
        params.put("tsrUserId", userid);
        if (!TextUtils.isEmpty(type) && type.equals("TSR")) {
            params.put("userId", TlId);
        } else {
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        // Params are turned into a JSON string with Gson and then into the JSONObject
        // myJsonObject, which each request in this class reuses.
        String s = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.server.example:8001/gx/prp/queryPrpList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String  response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                        //加载和刷新各判断一次
                        if ( xrecyclerview!=null){
                            xrecyclerview.loadMoreComplete();
                            xrecyclerview.refreshComplete();
                        }
                        // Any code other than "0" leaves list, page and views unchanged.
                        if (teamInfo.code.equals("0")) {

                            if (isLoading) {
                                currentpage = teamInfo.response.currentPage;
                                list.addAll(teamInfo.response.list);// 添加数据
                                // Reuses the same adapter and list instance instead of making a
                                // new adapter.
                                prpOutLineAdapter.refresh(list);// 刷新数据，不要重新new 对象、刷新数据源
                            } else {
                                // Re-enables load-more, which an earlier last page may have turned
                                // off.
                                xrecyclerview.setLoadingMoreEnabled(true);
                                currentpage = teamInfo.response.currentPage;
                                list = teamInfo.response.list;// 添加数据
                                settingItem(list);
                            }
                            // 没有下一页数据
                            if (!teamInfo.response.hasNext){
                               if ( xrecyclerview!=null){
                                   xrecyclerview.noMoreLoading();
                                   xrecyclerview.setLoadingMoreEnabled(false);
                               }
                            }


                        }
                    }
                }
        );

    }

    /**
     * An empty first page shows the no-PRP placeholder; otherwise a new adapter is built on each
     * call and this activity is set as its click and swipe listener.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            rlNoPRP.setVisibility(View.VISIBLE);
        } else {
            if (xrecyclerview!=null){
                rlNoPRP.setVisibility(View.GONE);
                // The add icon reappears only for identities other than CCM and isSuperCCM, and
                // only when type is not "TSR", matching the hiding done in initView.
                if (!MyApplication.spUtil.get("identity").equals("CCM") && !MyApplication.spUtil.get("identity").equals("isSuperCCM") && (type == null || !type.equals("TSR"))) {
                    ivCreatPrp.setVisibility(View.VISIBLE);
                }
                xrecyclerview.setVisibility(View.VISIBLE);
                prpOutLineAdapter = new PRPOutLineAdapter(context, type);
                xrecyclerview.setAdapter(prpOutLineAdapter);
                prpOutLineAdapter.setDatas(list);
                prpOutLineAdapter.setOnItemClickListener(this);
                prpOutLineAdapter.setOnIonSlidingViewClickListener(this);
            }

        }
    }

    @Override
    public void onItemClick(int position) {
        // Position indexes the shared list, which holds the same rows as the adapter.
        PRPDetailsActivity.startIntent(context, userid, list.get(position).id,type);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {

        // Restarts paging at page 1 and allows load-more again.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);
    }

    // 上拉加载
    @Override
    public void onLoadMore() {

        // currentpage is advanced only when a response arrives, so if a request gets no response
        // the next call asks for the same page again.
        postHead(true, currentpage + 1);
    }

    /**
     * Removes this member from the team; on code "0" it shows a toast, sets result 4 for the
     * caller and closes the screen, and otherwise stays open.
     */
    public void postDelete() {

        Map<String, String> params = new HashMap<>();
        params.put("number", number);
        params.put("userId", userid);
        String s = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://jt.server.example/telephone-operator/team/deleteTeamMember.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String  response) {
                        Log.i("aa", "post请求成功" + response);
                        StringBean teamInfo = new Gson().fromJson(response.toString(), StringBean.class);
                        if (teamInfo.code.equals("0")) {
                            ToastUtil.showTest(context, "踢出成功");
                            setResult(4);
                            finish();

                        }
                    }
                }
        );

    }

    //群删除成员
    public void removeCrow(String crowId, String userIds) {

        Map<String, String> params = new HashMap<>();
        params.put("crowId", crowId);
        params.put("userIds", userIds);
        String s = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, "http://jt.server.example/telephone-operator/friend/remove_crowd.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String  response) {
                        Log.i("aa", "post请求成功" + response);
                        try {
                            UserBean jsonObject = new Gson().fromJson(response.toString(), UserBean.class);
                            String code = jsonObject.code;
                            if (code.equals("0")) {
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );

    }

    //里面的activity调用结束后回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is this screen's own child; on result 4 the header is updated only when a name
        // is returned and the level is non-empty. Example: name "A" with level "2" sets the name
        // and the second level label.
        if (requestCode == 1 && resultCode == 4) {
            if (data != null && data.getStringExtra("name") != null && !TextUtils.isEmpty(data.getStringExtra("level"))) {
                String name = data.getStringExtra("name");
                String level = data.getStringExtra("level");
                if (!TextUtils.isEmpty(name)) {
                    tvName.setText(name);
                }

                if (level != null) {
                    if (level.equals("1")) {
                        tvLevel.setText("新人");
                    } else if (level.equals("2")) {
                        tvLevel.setText("中产");
                    } else if (level.equals("3")) {
                        tvLevel.setText("绩优");
                    }
                }
            }
            // Passes result 4 on to this screen's caller and reloads the first page.
            setResult(4);
            postHead(false, 1);

        } else if (resultCode == 4) {
            // Result 4 from any other request resets paging and reloads the first page.
            currentpage = 1;
            postHead(false, currentpage);
        }

    }

    /**
     * Deletes one PRP with the logged-in account as userId; only on code "0" is the row at pos
     * removed from list and the adapter notified.
     */
    public void delePrp(String prpId, final int pos) {

        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("prpId", prpId);
        String s = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.server.example:8001/gx/prp/delPrp", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(final String  response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (teamInfo.code.equals("0")) {
                            list.remove(pos);
                            prpOutLineAdapter.notifyDataSetChanged();
                        }
                    }
                }
        );

    }

    @Override
    public void onItemClick(View view, int position) {
        PRPDetailsActivity.startIntent(context, userid, list.get(position).id,type);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Closes the open swipe menu before the delete request is sent.
        prpOutLineAdapter.closeMenu();
        delePrp(list.get(position).id, position);
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }
}
