/*
 * Shows one practice stage: its title, a scrollable description and its image (blurred as a
 * backdrop and small beside the title), above a list of scenes fetched page by page from the
 * sceneTitle endpoint. Callers open it through startIntent, and onCreate reads those extras before
 * initView draws the header. onResume calls postHead. On success postHead either replaces the list
 * and builds a fresh adapter through settingItem, or appends a page and refreshes the existing
 * adapter. currentpage and saleListInfoList are shared by the request callback, the paging
 * callbacks and the click handlers.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PracticeSecneAdapter;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.BlurTransformation;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模板
 */
public class PracticeTemplateActivity extends BaseActivity implements XRecyclerView.LoadingListener, PracticeSecneAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;

    /**
     * Holds the activity itself; it is the Context passed to Glide, dialogs, requests and
     * adapters.
     */
    private Context context = this;
    private PracticeSecneAdapter practiceSecneAdapter;
    /**
     * Page index last reported by the server; load-more asks for one past it, and refresh resets
     * it to 1.
     */
    private int currentpage = 1;
    /**
     * Items currently shown. A refresh replaces it wholesale and a load-more appends to it; item
     * clicks and the guide's click handler index it.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();

    private String id;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String img;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private Controller controller;
    private String type;
    private LinearLayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_practicetemplate);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        // These keys match the ones startIntent writes; a missing extra yields null.
        id = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        type = getIntent().getStringExtra("type");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvContent.setText(getIntent().getStringExtra("content"));
        // The header image gets a blur transform, while ivRight shows the same URL through
        // GlideUtil without it.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new BlurTransformation(40));
        Glide.with(context).load(img).apply(requestOptions).into(ivContent);

        GlideUtil.glideImgRoundInt(context, img, ivRight, 4);


        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setNestedScrollingEnabled(false);
        // Lets a long description scroll inside its own TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from an exercise screen, and reloads in
        // replace mode (isLoading false) with whatever page currentpage holds.
        postHead(false, currentpage);

    }


    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * isLoading picks append (true) or replace (false), and i is the page sent. Example: a
     * load-more with currentpage 2 sends pageIndex "3", pageSize "20" and stageId.
     */
    public void postHead(final boolean isLoading, int i) {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", i + "");
        map.put("pageSize", "20");
        map.put("stageId", id);
        Gson gson = new Gson();
        // The map is turned into JSON text and parsed into the inherited myJsonObject, because the
        // request helper takes a JSONObject.
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/aiTopic/sceneTitle.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                PracticeTemplateInfo info = gson.fromJson(result, PracticeTemplateInfo.class);
                // Only code "0" changes anything; other codes leave the list and currentpage as
                // they were.
                if (info.code.equals("0")) {
                    if (isLoading) {//上拉加载更多
                        currentpage = info.response.currentPage;
                        saleListInfoList.addAll(info.response.list);

                        // This path reuses the adapter built by settingItem, so a replace load
                        // must have run first.
                        practiceSecneAdapter.refresh(saleListInfoList);

                    } else {//刷新
                        currentpage = info.response.currentPage;
                        // Swaps in the response's list object, so later appends add to it.
                        saleListInfoList = info.response.list;

                        settingItem(saleListInfoList);

                    }
                }

            }
        });
    }


    public static void startIntent(Context context, String img, String id, String title, String content, String type) {
        Intent mIntent = new Intent(context, PracticeTemplateActivity.class);
        mIntent.putExtra("img", img);
        mIntent.putExtra("id", id);
        mIntent.putExtra("title", title);
        mIntent.putExtra("content", content);
        mIntent.putExtra("type", type);
        ((Activity) context).startActivity(mIntent);
    }

    /**
     * An empty list hides the view. Otherwise it builds a new adapter, fills it and routes clicks
     * to onItemClick, then may show the guide.
     */
    private void settingItem(List<PracticeTemplateInfo.Info> saleListInfoList) {
        if (saleListInfoList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                practiceSecneAdapter = new PracticeSecneAdapter(context);
                xrecyclerview.setAdapter(practiceSecneAdapter);
                practiceSecneAdapter.refresh(saleListInfoList);
                practiceSecneAdapter.setOnItemClickListener(this);
                // No guide is built when the stored "yindao" value equals "0"; an empty or missing
                // value still shows it.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("yindao")) && MyApplication.spUtil.get("yindao").equals("0"))
                    return;

                HighlightOptions options1 = new HighlightOptions.Builder()

                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The highlight covers the first row, so the tap opens item 0 and
                                // then removes the guide.
                                BeginSpeakingExerciseActivity.startIntent(context, PracticeTemplateActivity.this.saleListInfoList.get(0).id, PracticeTemplateActivity.this.saleListInfoList.get(0).title, type);
                                controller.remove();
                            }
                        })
                        .build();
                // Posted so the first row has been laid out; before layout getChildAt(0) has no
                // child in which to find cardView.
                xrecyclerview.post(new Runnable() {
                    @Override
                    public void run() {

                        GuidePage guidePage = GuidePage.newInstance()
                                .addHighLightWithOptions(layoutManager.getChildAt(0).findViewById(R.id.cardView), options1)
                                .setEverywhereCancelable(false)
                                .setLayoutRes(R.layout.popup_yindao2);
                        // With alwaysShow(false), the guide library skips this page once it has
                        // been shown under this label.
                        controller = NewbieGuide.with(PracticeTemplateActivity.this)
                                .setLabel("grid_view_guide2")
                                .alwaysShow(false)
                                .addGuidePage(guidePage)
                                .build();
                        controller.show();
                    }
                });
            }
        }
    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // currentpage only advances when the response arrives.
        postHead(true, currentpage + 1);
    }

    @Override
    public void onItemClick(int position) {
        BeginSpeakingExerciseActivity.startIntent(context, saleListInfoList.get(position).id, saleListInfoList.get(position).title, type);
    }

}
