/*
 * Lists the questions of one help module, ten per page, under a title passed in the launching
 * intent. startIntent puts the title and id into the intent, onCreate reads them before initView,
 * and postHeadProbel sends the id as modularId along with the page number. Pull-to-refresh resets
 * to page 1 and reloads in replace mode, while scrolling to the end requests the next page in
 * append mode. When hasNext is false, paging turns off until the next refresh; tapping a row opens
 * that question's detail screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.UsingHelpListAdapter;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UsingHelpDestailsActivity extends BaseActivity implements XRecyclerView.LoadingListener, UsingHelpListAdapter.OnItemClickListener{
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    private Context context=this;
    /**
     * Intent extras read in onCreate: strTitle labels the screen, and id is sent as modularId in
     * every request.
     */
    private String strTitle,id;
    private int currentpage=1;
    private UsingHelpListAdapter usingHelpListAdapter;
    private List<PracticeTemplateInfo.Info> saleListInfoList=new ArrayList<PracticeTemplateInfo.Info>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_usinghelplist);
        ButterKnife.bind(this);
        // Both extras must be read before initView, which shows strTitle and uses id in the first
        // request.
        strTitle=this.getIntent().getStringExtra("title");
        id=this.getIntent().getStringExtra("id");
        initView();
    }
    @Override
    protected void initView() {
        super.initView();
        title.setText(strTitle);
        XRecyclerUtil.initRecyclerViewLinearNor(context,xRecyclerView,1);
        xRecyclerView.setLoadingListener(this);
        postHeadProbel(false,currentpage);
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
    public void postHeadProbel(final boolean isLoading, int currentpage) {
        Map<String,String> map=new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Limits the questions to the module this screen was opened for.
        map.put("modularId", id);
        map.put("pageNum", ""+currentpage);
        map.put("pageSize",  "10");
        String requestJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://help-api.example/telephone-operator/help/queryQaList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String responseInfoBean) {
                Log.i("aa", "post请求成功" + responseInfoBean);

                // Both indicators stop before parsing, so neither stays visible when code is not
                // "0".
                if (xRecyclerView!=null){
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                PracticeTemplateInfo practiceTemplateInfo =new Gson().fromJson(responseInfoBean,PracticeTemplateInfo.class);
                if (practiceTemplateInfo.code.equals("0")){
                    if (isLoading){
                        // The server's currentPage replaces the local counter, in both append and
                        // replace mode.
                        UsingHelpDestailsActivity.this.currentpage =practiceTemplateInfo.response.currentPage;
                        saleListInfoList.addAll(practiceTemplateInfo.response.list);
                        usingHelpListAdapter.refresh(saleListInfoList);
                    }else {
                        UsingHelpDestailsActivity.this.currentpage =practiceTemplateInfo.response.currentPage;
                        saleListInfoList =practiceTemplateInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    // When hasNext is false, load-more turns off until onRefresh enables it again.
                    if (practiceTemplateInfo.response.hasNext==false){
                        if (xRecyclerView!=null) {
                            xRecyclerView.noMoreLoading();
                            xRecyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }
    private void settingItem(List<PracticeTemplateInfo.Info> saleSettingInfoList) {
        // A non-empty result builds a fresh adapter. An empty result with an existing adapter
        // falls to the else branch, which refreshes it with the empty list so earlier rows are
        // cleared.
        if (saleSettingInfoList!=null&& saleSettingInfoList.size()>0){
            usingHelpListAdapter =new UsingHelpListAdapter(context);
            xRecyclerView.setAdapter(usingHelpListAdapter);
            usingHelpListAdapter.refresh(saleSettingInfoList);
            usingHelpListAdapter.setOnItemClickListener(this);
        }else if (usingHelpListAdapter!=null&& saleSettingInfoList!=null){
            usingHelpListAdapter.refresh(saleSettingInfoList);
        }
    }
    /**
     * Context is cast to Activity below, so callers must pass an Activity.
     */
    public static void startIntent(Context context,String title,String id){
        Intent intent = new Intent(context, UsingHelpDestailsActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("id",id);
        ((Activity) context).startActivity(intent);
    }
    @Override
    public void onRefresh() {
        currentpage=1;
        // Load-more is enabled again because an earlier last page may have turned it off.
        xRecyclerView.setLoadingMoreEnabled(true);
        postHeadProbel(false,currentpage);
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; for example, from page 2 this asks for page 3 and appends
        // it.
        currentpage++;
        postHeadProbel(true,currentpage);
    }
    @Override
    public void onItemClick(int position) {
        UsingHelpInfoActivity.startIntent(context, saleListInfoList.get(position).type,saleListInfoList.get(position).id);
    }
}
