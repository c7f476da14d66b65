/*
 * Shows the share details of one item. Its title, view count and forward count come from the
 * launching intent, and two paged lists come from the same endpoint: type "1" goes into
 * recyclerView and type "2" into recyclerViewPerson. startIntent packs the extras, onCreate reads
 * them back, and initView loads page one of both lists. The tab clicks in onClick flip isPerson
 * and swap which list is visible, and the pull-to-refresh and load-more callbacks use isPerson to
 * pick the list and page counter. Each list keeps its own rows, adapter and page counter; a first
 * page replaces the rows and later pages append to them.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.ellavik.neiquan.company.adapter.InformationSharePersonListAdapter;
import com.ellavik.neiquan.company.info.InformationInfo;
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

public class SharePersonListActivity extends BaseActivity implements XRecyclerView.LoadingListener, InformationSharePersonListAdapter.OnItemClickListener {

    /**
     * Kept as a Context so the static helpers, the request call and the adapters can all be handed
     * this activity.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_comment)
    View viewComment;
    @BindView(R.id.v_class)
    View viewClass;
    @BindView(R.id.tv_comment)
    TextView tvComent;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_like2)
    TextView tvLookNum;
    @BindView(R.id.tv_comment2)
    TextView tvNum;
    @BindView(R.id.recyclerView_person)
    XRecyclerView recyclerViewPerson;
    @BindView(R.id.ll_1)
    LinearLayout ll1;

    /**
     * Filled once in onCreate from the extras that startIntent writes. id is sent as targetId in
     * every request, and lookNum and num are shown as they arrive, without parsing.
     */
    private String id, lookNum, titleStr, num;//上个页面传过来的分享要的信息
    /**
     * Adapter for the type-1 list, created in settingItem. It stays null until a first page with
     * at least one row arrives, and load-more responses call refresh on it.
     */
    private InformationSharePersonListAdapter informationShareListAdapter;
    /**
     * Adapter for the type-2 list, created in settingItemPerson under the same rule as the type-1
     * adapter.
     */
    private InformationSharePersonListAdapter informationSharePersonListAdapter;
    /**
     * Rows of the type-1 list; a first-page response replaces the list object and a load-more
     * response appends to it. itemInfos2 does the same for type 2.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private List<TopicInfo.ListInfo> itemInfos2 = new ArrayList<>();
    /**
     * 1-based page numbers, one per list. onLoadMore increments before it sends, so the first
     * load-more asks for page 2.
     */
    private int currentpage = 1;
    private int currentpageperson = 1;
    /**
     * True while the second tab (tv_class) is selected; onRefresh and onLoadMore read it to decide
     * which list the gesture belongs to.
     */
    private boolean isPerson = false;//是否点击了第二个

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras must be read before initView, because initView writes them into the header
        // views and sends id with both first requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_share_details);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        lookNum = getIntent().getStringExtra("lookNum");
        titleStr = getIntent().getStringExtra("title");
        num = getIntent().getStringExtra("num");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("分享详情");
        tvTitle.setText(titleStr);
        tvLookNum.setText("查看" + lookNum);
        tvNum.setText("转发" + num);
        // Both lists get a one-column linear layout and share this activity as their loading
        // listener, so the callbacks cannot tell which list fired except through isPerson.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        recyclerView.setLoadingListener(this);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPerson, 1);
        recyclerViewPerson.setLoadingListener(this);
        // Both lists are requested at start, so switching tabs shows data that is already loaded
        // without sending a new request.
        postHead(false, currentpage, "1");
        postHeadPerson(false, currentpage, "2");
    }

    @OnClick({R.id.tv_class, R.id.tv_comment, R.id.title_back, R.id.ll_1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.tv_comment:
                // Selecting the first tab shows the empty-state layout llNor only when itemInfos
                // has no rows. The underline view and the bold font mark the active tab.
                isPerson = false;
                viewComment.setVisibility(View.VISIBLE);
                viewClass.setVisibility(View.GONE);
                tvComent.setTypeface(Typeface.DEFAULT_BOLD);
                tvClass.setTypeface(Typeface.DEFAULT);
                if (itemInfos != null && itemInfos.size() > 0) {
                    llNor.setVisibility(View.GONE);
                } else {
                    llNor.setVisibility(View.VISIBLE);
                }
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewPerson.setVisibility(View.GONE);
                break;
            case R.id.tv_class:
                isPerson = true;
                // On the second tab llNor is hidden whatever itemInfos2 holds.
                llNor.setVisibility(View.GONE);
                viewComment.setVisibility(View.GONE);
                viewClass.setVisibility(View.VISIBLE);
                tvComent.setTypeface(Typeface.DEFAULT);
                tvClass.setTypeface(Typeface.DEFAULT_BOLD);
                recyclerView.setVisibility(View.GONE);
                recyclerViewPerson.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_1:
                // Opens the detail screen for the same id, passing an empty string as the second
                // argument.
                InformationDetailsActivity2.startIntent(context, id,"");
                break;
            default:
                break;
        }
    }

    /**
     * context is cast to Activity, so callers must pass an Activity. The extra keys "id", "title",
     * "lookNum" and "num" must match the ones onCreate reads.
     */
    public static void startIntent(Context context, String id, String title, String lookNum, String num) {
        Intent intent = new Intent(context, SharePersonListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("lookNum", lookNum);
        intent.putExtra("num", num);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the body as a Map, turns it into JSON text with Gson, and parses that into the
     * JSONObject that VolleyUtil.postJsonLis takes. When isLoding is true the page is appended;
     * when false, a fresh first page replaces the list. For example, pageindex 3 is sent as
     * pageNum "3" with pageSize "10".
     */
    public void postHead(boolean isLoding, final int pageindex, String type) {
        Map map = new HashMap();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + pageindex);
        map.put("pageSize", "10");
        map.put("targetId", id);
        map.put("type", type);
        Gson g = new Gson();
        String s = g.toJson(map);
        try {
            // On a JSONException the trace is printed and myJsonObject, an inherited field that
            // postHeadPerson also writes, keeps whatever it held before.
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/jxAchievement/queryForwardInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // The null check covers a response that arrives after the views were cleared.
                // Calling both complete methods ends whichever spinner, refresh or load-more,
                // started this request.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                InformationInfo bean = new Gson().fromJson(response.toString(), InformationInfo.class);
                // Only code "0" changes the list. Any other code leaves the rows and the load-more
                // state as they were, although the spinners were already stopped above.
                if (bean.code.equals("0")) {
                    if (bean.response != null) {
                        if (isLoding) {
                            int size = itemInfos.size();
                            itemInfos.addAll(bean.response.list);
                            informationShareListAdapter.refresh(itemInfos);
                        } else {
                            // A first page with zero rows neither replaces itemInfos nor creates
                            // an adapter, so the earlier rows and llNor state stay on screen.
                            if (bean.response.list.size() > 0) {
                                itemInfos = bean.response.list;
                                settingItem(itemInfos, type);
                            }
                        }
                        // Once the server reports no next page, load-more is switched off for this
                        // list and its "no more" footer is shown.
                        if (!bean.response.hasNextPage && recyclerView != null) {
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false);
                        } else if (!isLoding && recyclerView != null) {
                            recyclerView.setLoadingMoreEnabled(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter on every call instead of reusing the old one, and hands it the type
     * string. The empty-state layout is hidden only when rows exist.
     */
    private void settingItem(List<TopicInfo.ListInfo> listInfos, String type) {
        if (listInfos != null && listInfos.size() > 0) {
            if (llNor != null) {
                llNor.setVisibility(View.GONE);
            }
        } else {
            llNor.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            informationShareListAdapter = new InformationSharePersonListAdapter(context,type);
            recyclerView.setAdapter(informationShareListAdapter);
            informationShareListAdapter.setDatas(listInfos);
            informationShareListAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Same request and paging rules as postHead, but the results go to itemInfos2,
     * recyclerViewPerson and informationSharePersonListAdapter.
     */
    public void postHeadPerson(boolean isLoding, final int pageindex, String type) {
        Map map = new HashMap();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + pageindex);
        map.put("pageSize", "10");
        map.put("targetId", id);
        map.put("type", type);
        Gson g = new Gson();
        String s = g.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/jxAchievement/queryForwardInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (recyclerViewPerson != null) {
                    recyclerViewPerson.loadMoreComplete();
                    recyclerViewPerson.refreshComplete();
                }
                InformationInfo bean = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (bean.code.equals("0")) {
                    if (bean.response != null) {
                        if (isLoding) {
                            int size = itemInfos.size();
                            itemInfos2.addAll(bean.response.list);
                            informationSharePersonListAdapter.refresh(itemInfos2);
                        } else {
                            if (bean.response.list.size() > 0) {
                                // The server's list object replaces itemInfos2, so later appends
                                // on load-more write into that same list.
                                itemInfos2 = bean.response.list;
                                settingItemPerson(itemInfos2, type);
                            }
                        }
                        if (!bean.response.hasNextPage && recyclerViewPerson != null) {
                            recyclerViewPerson.noMoreLoading();
                            recyclerViewPerson.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same steps as settingItem for the type-2 list, and it toggles the shared llNor only while
     * the second tab is selected.
     */
    private void settingItemPerson(List<TopicInfo.ListInfo> listInfos, String type) {
        if (listInfos != null && listInfos.size() > 0) {
            if (llNor != null && isPerson) {
                llNor.setVisibility(View.GONE);
            }
        } else if (isPerson) {
            llNor.setVisibility(View.VISIBLE);
        }
        if (recyclerViewPerson != null) {
            informationSharePersonListAdapter = new InformationSharePersonListAdapter(context,type);
            recyclerViewPerson.setAdapter(informationSharePersonListAdapter);
            informationSharePersonListAdapter.setDatas(listInfos);
            informationSharePersonListAdapter.setOnItemClickListener(this);
        }
    }


    @Override
    public void onRefresh() {
        if (isPerson) {
            currentpageperson = 1;
            postHeadPerson(false, 1, "2");
        } else {
            currentpage = 1;
            postHead(false, currentpage, "1");
        }
    }

    @Override
    public void onLoadMore() {
        if (isPerson) {
            currentpageperson++;
            postHeadPerson(true, currentpageperson, "2");
        } else {
            currentpage++;
            postHead(true, currentpage, "1");
        }
    }

    @Override
    public void onItemClick(int position) {

    }
}
