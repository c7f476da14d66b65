/*
 * Lists sale positions in an XRecyclerView and opens a training screen for a tapped position.
 * initView reads an optional userid argument and turns off pull refresh and load more. onResume
 * then calls postHead, so the list is fetched again each time the fragment resumes. postHead picks
 * which user or organisation to query, shows a loading dialog and posts the request, and a
 * successful reply stores the list before settingItem attaches a fresh adapter. Taps open the
 * training screen only when no userid argument was given.
 */
package com.ellavik.neiquan.company.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.NewTrainingActivity;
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

public class SalePositionFrigment extends BaseFragment implements SalePositionNewAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private SalePositionNewAdapter salePositionAdapter;
    /**
     * Holds the last successful list. onItemClick indexes it by adapter position, which lines up
     * because settingItem gives the adapter this same list.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    private String userid;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_seleposition;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            userid = getArguments().getString("userid");
        }
        // The request carries no page parameters and returns the whole list at once, so pull
        // refresh and load more are turned off.
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
    }

    @Override
    public void onResume() {
        super.onResume();
        postHead();
    }

    public void postHead() {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> datamap = new HashMap<>();
        datamap.put("menuId", "1");
        // An explicit userid argument takes precedence. Without it the stored account is used, and
        // an isSuperCCM identity also sends the stored companyType as orgCode.
        if (!TextUtils.isEmpty(userid)) {
            datamap.put("userId", userid);
        } else {
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                datamap.put("orgCode", MyApplication.spUtil.get("companyType"));
                datamap.put("userId", MyApplication.spUtil.get("account"));
            } else {
                datamap.put("userId", MyApplication.spUtil.get("account"));
            }
        }
        final Gson gson = new Gson();
        String s = gson.toJson(datamap);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String url = "http://app.example/telephone-operator/meal/mealListTlByOrg.do";
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog shown at the start of postHead is dismissed here in the
                // success callback, before the code is checked.
                DialogUtil.dismissLoading();
                SaleInfo baseBean = gson.fromJson(response.toString(), SaleInfo.class);
                // Only code "0" updates the list; any other code leaves the previous list and
                // adapter in place.
                if (baseBean.code.equals("0")) {
                    saleListInfoList = baseBean.response;
                    settingItem(baseBean.response);
                }
            }
        });
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(int pos) {
        // When a userid argument was supplied, taps do nothing. Otherwise USERSTATE_MANAGE is
        // cleared on the application before NewTrainingActivity opens with the row's id and name.
        if (TextUtils.isEmpty(userid)) {
            MyApplication.getIntance().USERSTATE_MANAGE = false;
            NewTrainingActivity.startIntent(getActivity(), saleListInfoList.get(pos).id, saleListInfoList.get(pos).name);
        }
    }

    private void settingItem(List<SaleListInfo> list) {
        // An empty reply hides the list. A non-empty one makes it visible and replaces the adapter
        // with a new SalePositionNewAdapter created with "0".
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                salePositionAdapter = new SalePositionNewAdapter(getActivity(), "0");
                xrecyclerview.setAdapter(salePositionAdapter);
                salePositionAdapter.setDatas(list);
                salePositionAdapter.setOnItemClickListener(this);
            }
        }
    }
}
