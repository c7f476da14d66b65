/*
 * Shows a paged project list under a title taken from the launching Intent, fetching pages of ten
 * from a JSON POST endpoint. onCreate binds the views and calls initView, which sets up the list,
 * its refresh and load-more listener and a ViewPager page effect, then requests page 1. postHead
 * builds the request from the stored companyType and account values. On success it either replaces
 * the list and builds a new adapter (first load or refresh) or appends to the existing adapter
 * (load more). currentpage is shared state: onLoadMore increments it before each request, and
 * every accepted response overwrites it with the server's currentPage.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TrainingCampAdapter;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingCampActivity extends FragmentActivity implements View.OnClickListener, TrainingCampAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private String id;
    private static final String DATAID = "dataId";
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview3;
    private TrainingCampAdapter trainingCampAdapter;
    /**
     * 1-based page counter. onRefresh resets it to 1, onLoadMore pre-increments it, and a
     * successful response sets it to the page the server reports.
     */
    private int currentpage = 1;
    /**
     * Backing list for the adapter, indexed by onItemClick. A fresh load replaces the reference
     * and a load-more appends to it.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_training_camp);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        id = getIntent().getStringExtra("id");
        initView();
    }

    protected void initView() {
        title.setText("找项目");
        // The default title is kept unless the "title" extra is non-empty; TextUtils.isEmpty
        // treats a missing (null) extra as empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title.setText(getIntent().getStringExtra("title"));
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context,xrecyclerview3, 1);
        // Pull-to-refresh is routed to onRefresh, and reaching the list end is routed to
        // onLoadMore.
        xrecyclerview3.setLoadingListener(this);
        viewpager.setPageMargin(60);
        // Shrinks pages vertically by 0.2 times the square of their offset. The centred page
        // (position 0) keeps scale 1.0, a page halfway off (±0.5) gets 0.95, and an adjacent page
        // (±1) gets 0.8.
        viewpager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float temp = Math.abs(position);
                double dd =temp * temp;
                page.setScaleY(1.0F - (float) (dd * 0.2));
            }
        });
        // false selects the replace path, so the first response creates the adapter through
        // settingItem.
        postHead(false,currentpage);
    }
    public JSONObject myJsonObject;
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;

        }
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, TrainingCampActivity.class);
        ((Activity) context).startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * islazyload true means append to the current list, false means replace it. The currentpage
     * parameter shadows the field, so the callback writes the field explicitly through
     * TrainingCampActivity.this.
     */
    public void postHead(final boolean islazyload, int currentpage) {
        Map map = new HashMap();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentpage+"");
        // pageNum and pageSize go out as strings; the page size is fixed at 10 items.
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String toJs = gson.toJson(map);
        LogUtil.i("json==" + toJs);
        // The map is serialized with Gson and re-parsed into a JSONObject because
        // VolleyUtil.postJsonLis takes a JSONObject body.
        try {
            myJsonObject = new JSONObject(toJs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/channel/product/projectList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog and both spinners are stopped before the response is parsed,
                // so they stop even when the code is not "0". The null check covers the view field
                // having been cleared before the response arrives.
                DialogUtil.dismissLoading();
                if (xrecyclerview3 != null) {
                    xrecyclerview3.loadMoreComplete();
                    xrecyclerview3.refreshComplete();
                }
                final InformationInfo baseBean = new Gson().fromJson(response.toString(), InformationInfo.class);
                // Only code "0" with a non-null response changes the list or sets the page counter;
                // any other reply leaves the list as it was, and a failed load-more steps the
                // counter back so the same page is requested again.
                if (baseBean.code.equals("0") && baseBean.response != null) {
                    if (islazyload) {
                        // The append path reuses the adapter made by an earlier fresh load. For
                        // example, with 10 items shown and page 2 bringing 10 more, the adapter is
                        // refreshed with 20.
                        TrainingCampActivity.this.currentpage = baseBean.response.currentPage;
                        itemInfos.addAll(baseBean.response.list);
                        trainingCampAdapter.refresh(itemInfos);
                    } else {
                        TrainingCampActivity.this.currentpage = baseBean.response.currentPage;
                        // The replace path swaps the list reference and rebuilds the adapter, so a
                        // refresh discards previously appended pages.
                        itemInfos = baseBean.response.list;
                        settingItem();
                    }
                    // When the server reports no next page, the footer shows the no-more state and
                    // load-more is switched off.
                    if (!baseBean.response.hasNext){
                        if (xrecyclerview3 !=null){
                            xrecyclerview3.noMoreLoading();
                            xrecyclerview3.setLoadingMoreEnabled(false);
                        }
                    }
                } else if (islazyload) {
                    TrainingCampActivity.this.currentpage--;
                }


            }
        });
    }

    /**
     * Creates a new adapter on every fresh load, attaches it, fills it with itemInfos and
     * registers this activity for item taps.
     */
    private void settingItem() {
        trainingCampAdapter = new TrainingCampAdapter(context);
        xrecyclerview3.setAdapter(trainingCampAdapter);
        trainingCampAdapter.refresh(itemInfos);
        trainingCampAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        if (itemInfos!=null && itemInfos.size()>0) {
            TrainingCampDetailsActivity.startIntent(context, "", itemInfos.get(position).name, itemInfos.get(position).images);
        }else {
            TrainingCampDetailsActivity.startIntent(context, "", "训练营", "" );
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, turns load-more back on and uses the replace path.
        currentpage = 1;
        xrecyclerview3.setLoadingMoreEnabled(true);
        postHead(false,currentpage);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment updates the field before the request. After page 1 has loaded, this
        // requests page 2.
        postHead(true,++currentpage);
    }
}
