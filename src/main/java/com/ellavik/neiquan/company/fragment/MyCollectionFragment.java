/*
 * Shows the user's collected items as a paged, pull-to-refresh list whose source depends on the
 * "type" argument. With "zixun" it sends a JSON POST built in getShe and shows TopicInfo.ListInfo
 * rows through InformationAdapter. Any other type sends a form POST in netCollection and shows
 * SaleItemInfo rows through CollectionAdapter, which also offers swipe-to-delete via
 * netCollectionRemove. onRefresh and onLoadMore share currentpage: refresh resets it to 1,
 * load-more asks for currentpage + 1, and each successful response overwrites it with the page
 * number the server reports.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.adapter.CollectionAdapter;
import com.ellavik.neiquan.company.adapter.InformationAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.CollectionTopicInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionFragment extends Fragment implements OnItemClickListener, XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener,InformationAdapter.OnItemClickListener {


    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private CollectionAdapter collectionAdapter;
    private InformationAdapter informationAdapter;
    private Context context;
    private View view;
    private List<SaleItemInfo> itemInfos;
    private BaseInfo baseResponseInfo;
    /**
     * Empty default keeps the "zixun" comparisons from failing when the fragment has no arguments.
     */
    private String type = "";
    public JSONObject myJsonObject;
    /**
     * Last page the server confirmed; load-more adds one to it, so after page 3 arrives the next
     * request asks for page 4.
     */
    private int currentpage = 1;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    /**
     * Topic rows for the "zixun" mode; replaced on a first load and appended to on load-more.
     */
    private List<TopicInfo.ListInfo> itemInfosTopic = new ArrayList<>();


    /**
     * ButterKnife.bind must come before initView because initView configures xrecyclerview;
     * initView must come before settingContent so type is known when the first request is chosen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        view = inflater.inflate(R.layout.me_frag_mycollection, container, false);
        ButterKnife.bind(this, view);

        initView();
        settingContent();
        return view;
    }

    private void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    /**
     * First load, sent with isLoading false so the result replaces any existing list.
     */
    private void settingContent() {
        if (type.equals("zixun")) {
            getShe(false, currentpage);
        } else {
            netCollection(false, currentpage);
        }
    }

    /**
     * Fetches one page of collections; isLoading true appends the page to itemInfos and refreshes
     * the existing adapter, while false replaces itemInfos and builds a new adapter through
     * settingItem.
     */
    private void netCollection(final boolean isLoading, final int page) {
        VolleyUtil.post(getActivity(), "http://server.example/telephone-operator/collection/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                baseResponseInfo = info;
                currentpage = info.getCurrentPage();

                // Ends the refresh or load-more indicator before the list changes.
                xrecyclerview.complete();
                if (isLoading) {
                    itemInfos.addAll(info.getList());
                    collectionAdapter.refresh(itemInfos);
                } else {
                    itemInfos = info.getList();
                    settingItem(itemInfos);
                }

                // When the server has no next page, load-more stays disabled until onRefresh
                // enables it again.
                if (!info.isHasNext()) {
                    xrecyclerview.noMoreLoading();

                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into the shared VolleyUtil.PostValues: the requested page, a fixed
                // page size of 10 and the current type.
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("type", type);
            }
        });

    }



    /**
     * An empty list hides the recycler and shows the "none" text and background; otherwise a new
     * CollectionAdapter is created for each first load and this fragment receives its swipe-menu
     * clicks.
     */
    private void settingItem(List<SaleItemInfo> list) {
        if (list.size() == 0) {
            none.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
        } else {
            none.setVisibility(View.GONE);
            llBg.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            collectionAdapter = new CollectionAdapter(context, list, false, true);
            xrecyclerview.setAdapter(collectionAdapter);
            collectionAdapter.setOnIonSlidingViewClickListener(this);
        }
    }

    /**
     * An empty topic list only hides the recycler. When the recycler field is null, the request is
     * issued again through settingContent, and any exception from that call is printed rather than
     * thrown.
     */
    private void settingItemTopic(List<TopicInfo.ListInfo> list) {
        if (list.size() == 0) {
            if (xrecyclerview != null)
                xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                informationAdapter = new InformationAdapter(getActivity(), "bom");
                xrecyclerview.setAdapter(informationAdapter);
                informationAdapter.setDatas(list);
                informationAdapter.setOnItemClickListener(this);
            } else {
                try {
                    settingContent();
                }catch (Exception e){
                    e.printStackTrace();

                }

            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Only taps on the sale row react: the study path is set to "6" before DesActivity opens
        // with the dataId, title and type of the item at that position.
        if (view.getId() == R.id.item_sale_linear) {
            MyApplication.getIntance().studyPath = "6";
            DesActivity.startIntent(context, false, itemInfos.get(position).getDataId(), itemInfos.get(position).getTitle(), itemInfos.get(position).getType());
        }
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    /**
     * Closes the open swipe menu before the delete request starts, so the row is not left open
     * while the list changes.
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        collectionAdapter.closeMenu();
        netCollectionRemove(position);
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which a previous last page may have turned off, and restarts from
        // page 1.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (type.equals("zixun")) {
            getShe(false, currentpage);
        } else {
            netCollection(false, currentpage);
        }

    }

    @Override
    public void onLoadMore() {
        if (type.equals("zixun")) {
            getShe(true, currentpage + 1);
        } else {
            netCollection(true, currentpage + 1);
        }

    }

    /**
     * Deletes one collected item on the server; only after success is it removed locally, at the
     * same position, with an empty list switching to the "none" view.
     */
    private void netCollectionRemove(final int adapterPosition) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(getActivity(), "http://server.example/telephone-operator/collection/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                Log.i("aaa","aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                // Dismisses the loading dialog shown by DialogUtil.showLoading when the request
                // started.
                DialogUtil.dismissLoading();
                itemInfos.remove(adapterPosition);
                collectionAdapter.refresh(itemInfos);
                if (itemInfos.size() == 0) {
                    none.setVisibility(View.VISIBLE);
                    xrecyclerview.setVisibility(View.GONE);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The dataId is read from itemInfos at adapterPosition when the request is built,
                // which happens before the success callback removes that entry.
                return VolleyUtil.PostValues.put("dataId", itemInfos.get(adapterPosition).getDataId());
            }
        });
    }


    /**
     * Tapping an information row only sets the study path to "4".
     */
    @Override
    public void onItemClick(int position) {
        MyApplication.getIntance().studyPath = "4";
    }


    /**
     * Fetches one page of consultation topics for the stored account. The parameters are
     * serialised with Gson into a JSON string and then parsed into a JSONObject for the JSON POST.
     */
    public void getShe(final boolean isLoading, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/share/queryConsultation.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String responseText) {
                Log.i("aa", "post请求成功" + responseText);
                DialogUtil.dismissLoading();
                CollectionTopicInfo info;
                try {
                    Gson gson = new Gson();
                    info = gson.fromJson(responseText.toString(), CollectionTopicInfo.class);
                    // The loading indicator is ended as soon as the response parses, whatever its
                    // code; the catch below ends it too when parsing fails.
                    xrecyclerview.complete();
                    // Only code "0" with a non-null response body changes the list; any other
                    // reply leaves the current rows and page number untouched.
                    if (info.code.equals("0")) {
                        if (info.response != null) {
                            if (isLoading) {
                                currentpage = info.response.currentPage;
                                itemInfosTopic.addAll(info.response.list);
                                informationAdapter.refresh(itemInfosTopic);
                            } else {
                                currentpage = info.response.currentPage;
                                itemInfosTopic = info.response.list;
                                settingItemTopic(itemInfosTopic);
                            }

                            // On the last page load-more is turned off, but only while the
                            // recycler view is still bound.
                            if (!info.response.hasNext) {
                                if(xrecyclerview != null) {
                                    xrecyclerview.noMoreLoading();
                                    xrecyclerview.setLoadingMoreEnabled(false);
                                }
                            }
                        }


                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    xrecyclerview.complete();
                }

            }
        });
    }
}
