/*
 * Shows a list of items for menu "2", fetched again from the server each time the fragment
 * resumes. postHeadAdmin builds a JSON body with the user id (from the "userid" argument or the
 * stored account) and, for the "isSuperCCM" identity, an orgCode. It stores it in the inherited
 * myJsonObject and posts it with VolleyUtil. On a response with code "0" the list is kept in
 * saleListInfoList and passed to settingItem, which either shows a placeholder panel or attaches a
 * new SalePositionNewAdapter. Item taps come back through onItemClick, which reads the tapped
 * entry from saleListInfoList.
 */
package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.NewTrainingActivity;
import com.ellavik.neiquan.company.adapter.SalePositionAdapter;
import com.ellavik.neiquan.company.adapter.SalePositionNewAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdministrativeOffessFrigment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener, SalePositionAdapter.OnItemClickListener,SalePositionNewAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;


    /**
     * Panel shown in place of the list when the server returns an empty list.
     */
    @BindView(R.id.fag_adminoffes_ll)
    LinearLayout llToApply;
    @BindView(R.id.fag_adminoffes_toapply)
    Button btnToApply;
    @BindView(R.id.adminoffes_tv)
    TextView tvContent;

    private SalePositionAdapter salePositionAdapter;
    private SalePositionNewAdapter newSalePositionAdapter;
    /**
     * Set only from the "userid" argument; when it is null or empty, requests use the stored
     * account and item taps open the detail screen.
     */
    private String userid;
    private String userState="";
    /**
     * Replaced on every successful response; onItemClick indexes into it, so it must match what
     * the adapter shows.
     */
    private List<SaleListInfo> saleListInfoList=new ArrayList<>();


    @Override
    protected int getLayoutResource() {

        return R.layout.fragment_adminoffes;
    }


    @Override
    protected void initView() {
        // Without arguments userid stays null, which later selects the stored-account path.
        if (getArguments()!=null){
            Bundle b=getArguments();
            userid=b.getString("userid");
        }

        XRecyclerUtil.initRecyclerViewLinear(getContext(),xrecyclerview,1);

        // Refresh and load-more are switched off, so the whole list comes from the one request in
        // postHeadAdmin.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();


    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so returning from a detail screen refetches the data
        // and rebuilds the adapter.
        postHeadAdmin();
    }

    @OnClick(R.id.fag_adminoffes_toapply)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }



    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Sends the same request as postHeadAdmin to the same endpoint, but never adds orgCode.
     */
    public void postHead() {
        MyApplication.getQueue();
        Map<String, String> params = new HashMap<>();


        params.put("menuId", "2");
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the stored
        // "account".
        if (!TextUtils.isEmpty(userid)){
            params.put("userId", userid);
        }else {
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();

        // The map goes through Gson to a JSON string and then into a JSONObject, because
        // postJsonLis takes a JSONObject; a JSONException is only printed, and myJsonObject keeps
        // its previous value.
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发送volley网络请求
        VolleyUtil.OnSuccessListListenerJson onSuccessListListener = new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();

                SaleInfo saleInfo=gson.fromJson(response.toString(), SaleInfo.class);
                if (saleInfo.code.equals("0")) {
                    saleListInfoList=saleInfo.response;
                    settingItem(saleInfo.response);

                }

            }
        };
        VolleyUtil.postJsonLis(getActivity(), "http://service.example/telephone-operator/meal/mealListTlByOrg.do", myJsonObject, onSuccessListListener);


    }

    /**管理者调用
     */
    public void postHeadAdmin() {
        Map<String, String> params = new HashMap<>();

        params.put("menuId", "2");
        if (!TextUtils.isEmpty(userid)){
            params.put("userId", userid);
        }else {
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        // orgCode is added only when the stored identity is exactly "isSuperCCM", and its value
        // comes from the stored "companyType"; for any other identity the body has just menuId and
        // userId.
        if (!TextUtils.isEmpty(  MyApplication.spUtil.get("identity"))&&MyApplication.spUtil.get("identity").equals("isSuperCCM")){
            params.put("orgCode",MyApplication.spUtil.get("companyType"));
        }

        Gson gson = new Gson();

        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发送volley网络请求
        VolleyUtil.OnSuccessListListenerJson onSuccessListListener = new VolleyUtil.OnSuccessListListenerJson() {
            // The reply is parsed into SaleInfo; only code "0" updates the list, and any other
            // code leaves the screen as it was.
            @Override
            public void OnSuccess(final String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();

                SaleInfo saleInfo=gson.fromJson(response.toString(), SaleInfo.class);
                if (saleInfo.code.equals("0")) {
                    saleListInfoList=saleInfo.response;
                    settingItem(saleInfo.response);

                }

            }
        };
        VolleyUtil.postJsonLis(getActivity(), "http://service.example/telephone-operator/meal/mealListTlByOrg.do", myJsonObject, onSuccessListListener);


    }

    //设置item
    private void settingItem(List<SaleListInfo> response) {
        // Three cases: a non-null empty list shows the placeholder, a null list returns without
        // changes, and a non-empty list builds the adapter.
        if (response != null && response.size()==0){
            // The view may already be gone when the reply arrives, so the UI is touched only while
            // xrecyclerview is still bound.
            if (xrecyclerview!=null){
                xrecyclerview.setVisibility(View.GONE);
                llToApply.setVisibility(View.VISIBLE);
                tvContent.setText("敬请期待");
                // The apply button is hidden, so the placeholder shows only the fixed text.
                btnToApply.setVisibility(View.GONE);
            }
        }else {
           if (response != null && xrecyclerview!=null){
               xrecyclerview.setVisibility(View.VISIBLE);
           }else {
               return;
           }
            salePositionAdapter= new SalePositionAdapter(getActivity(),"1");
            newSalePositionAdapter=new SalePositionNewAdapter(getActivity(),"1");
            // A fresh adapter is attached on each response, replacing whatever the list showed
            // before.
            xrecyclerview.setAdapter(newSalePositionAdapter);
            newSalePositionAdapter.setDatas(response);
            // Taps report a position in response, the same list just stored in saleListInfoList.
            newSalePositionAdapter.setOnItemClickListener(this);


        }


    }

    /**
     * 点击跳转
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // Navigation happens only when no userid argument was given; it sets the app-wide
        // USERSTATE_MANAGE flag, then opens NewTrainingActivity with the tapped item's id and
        // name.
        if (TextUtils.isEmpty(userid)){
            MyApplication.getIntance().USERSTATE_MANAGE=true;
            NewTrainingActivity.startIntent(getActivity(),saleListInfoList.get(position).id,saleListInfoList.get(position).name);

        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
