/*
 * Lists practice templates page by page for the "type" argument and reloads on every resume.
 * postHead posts the page request, using the org-specific endpoint with orgCode when type is "1".
 * On success it either replaces saleListInfoList and rebuilds the adapter in settingItem, or
 * appends the page. Pull-to-refresh and load-more work only when the bound view is an
 * XRecyclerView. For type "1", a full load can also show a guide over the first row, and item taps
 * open PracticeTemplateActivity for type "1" or BeginSpeakingExerciseActivity for any other type.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.company.activity.PracticeTemplateActivity;
import com.ellavik.neiquan.company.adapter.PracticeTemplateAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeTemplateFrigment extends BaseFragment implements XRecyclerView.LoadingListener, PracticeTemplateAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    private PracticeTemplateAdapter practiceTemplateAdapter;
    private String userid;
    /**
     * Rows now shown; item taps and the guide's click read from it by index.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();
    /**
     * Page last reported by the server; onLoadMore asks for the one after it.
     */
    private int currentpage = 1;
    private String type;
    private LinearLayoutManager layoutManager;
    /**
     * Guide controller, set inside the posted runnable and removed when the highlighted row is
     * tapped.
     */
    private Controller controller;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_seleposition2;
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        xrecyclerview.setLayoutManager(layoutManager);
        // The field is declared as RecyclerView, so refresh and load-more callbacks are attached
        // only when the bound view really is an XRecyclerView.
        if (xrecyclerview instanceof XRecyclerView) {
            ((XRecyclerView) xrecyclerview).setLoadingListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // type must be read before postHead, which needs it to be non-null to pick the endpoint.
        // Each resume reloads whatever page currentpage holds as a full load.
        type = getArguments().getString("type");
        postHead(false, currentpage);
    }

    public void postHead(final boolean isLoading, int pageIndex) {
        // The loading dialog is shown for each request and dismissed in the success callback.
        DialogUtil.showLoading(getActivity(),false);
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        map.put("type", type);
        String url;
        // Type "1" adds orgCode from the stored "companyType" and uses the org list endpoint; any
        // other type uses the general list endpoint.
        if (type.equals("1")) {
            map.put("orgCode", MyApplication.spUtil.get("companyType"));
            url = "http://jt.backend.example/telephone-operator/aiTopic/stageListByOrg.do";
        } else {
            url = "http://jt.backend.example/telephone-operator/aiTopic/stageList.do";
        }
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                // Local copy of the bound view, used for the instanceof checks in the callback.
                RecyclerView xrecyclerview1 = xrecyclerview;
                PracticeTemplateInfo info = new Gson().fromJson(s, PracticeTemplateInfo.class);
                // isLoading picks which spinner to stop: the load-more footer or the refresh
                // header.
                if (xrecyclerview1 instanceof XRecyclerView) {
                    if (isLoading) {
                        ((XRecyclerView) xrecyclerview1).loadMoreComplete();
                    } else {
                        ((XRecyclerView) xrecyclerview1).refreshComplete();
                    }
                }
                if (info.code.equals("0")) {
                    // Append path: after page 1, onLoadMore requests page 2, and the response's
                    // currentPage 2 is stored so the next request asks for 3.
                    if (isLoading) {
                        currentpage = info.response.currentPage;
                        saleListInfoList.addAll(info.response.list);
                        practiceTemplateAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = info.response.currentPage;
                        saleListInfoList = info.response.list;
                        settingItem(saleListInfoList);
                    }
                    // Without a next page, the XRecyclerView shows its end state.
                    if (!info.response.hasNext) {
                        if (null != xrecyclerview1) {
                            if (xrecyclerview1 instanceof XRecyclerView) {
                                ((XRecyclerView) xrecyclerview1).noMoreLoading();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * An empty list hides the view; otherwise a new PracticeTemplateAdapter is built with the
     * current type and this fragment as its item listener.
     */
    private void settingItem(List<PracticeTemplateInfo.Info> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (null != xrecyclerview) {
                xrecyclerview.setVisibility(View.VISIBLE);
                practiceTemplateAdapter = new PracticeTemplateAdapter(getActivity(), list, type);
                xrecyclerview.setAdapter(practiceTemplateAdapter);
                practiceTemplateAdapter.notifyDataSetChanged();
                practiceTemplateAdapter.setOnItemClickListener(this);
                if (type.equals("1")) {
                /*
                 * 引导页
                 */
                    if (TextUtils.isEmpty(MyApplication.spUtil.get("yindao")) || !MyApplication.spUtil.get("yindao").equals("0")) {
                        // Tapping the highlighted first row opens its template, like
                        // onItemClick(0) for type "1", then removes the guide.
                        final HighlightOptions options = new HighlightOptions.Builder().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                PracticeTemplateActivity.startIntent(getActivity(), saleListInfoList.get(0).stageImg, saleListInfoList.get(0).id, saleListInfoList.get(0).title, saleListInfoList.get(0).introduction, type);
                                controller.remove();
                            }
                        }).build();
                        // Posting waits until the new adapter's rows are laid out, so that
                        // layoutManager.getChildAt(0) returns the first row to highlight.
                        xrecyclerview.post(new Runnable() {
                            @Override
                            public void run() {
                                GuidePage guidePage = GuidePage.newInstance()
                                        .addHighLightWithOptions(layoutManager.getChildAt(0), options)
                                        .setEverywhereCancelable(false)
                                        .setLayoutRes(R.layout.popup_yindao1);
                                // The guide is registered under the "grid_view_guide" label with
                                // alwaysShow(false), and it cannot be dismissed by tapping outside
                                // the highlight.
                                controller = NewbieGuide.with(PracticeTemplateFrigment.this).setLabel("grid_view_guide")
                                        .alwaysShow(false)
                                        .addGuidePage(guidePage)
                                        .build();
                                controller.show();
                            }
                        });
                    }

                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and replaces the list.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the one last reported; currentpage changes only when the
        // response arrives.
        postHead(true, currentpage + 1);
    }

    @Override
    public void onItemClick(int index) {
        // Type "1" opens the template screen with its image, id, title and introduction; other
        // types start BeginSpeakingExerciseActivity with title, id, type and the introduction as
        // "content".
        if (type.equals("1")) {
            PracticeTemplateActivity.startIntent(getActivity(), saleListInfoList.get(index).stageImg, saleListInfoList.get(index).id, saleListInfoList.get(index).title, saleListInfoList.get(index).introduction, type);
        } else {
            Intent intent = new Intent(getActivity(), BeginSpeakingExerciseActivity.class);
            intent.putExtra("title", saleListInfoList.get(index).title);
            intent.putExtra("id", saleListInfoList.get(index).id);
            intent.putExtra("type", type);
            intent.putExtra("content", saleListInfoList.get(index).introduction);
            startActivity(intent);
        }
    }
}
