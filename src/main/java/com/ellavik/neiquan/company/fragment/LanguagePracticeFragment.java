/*
 * Shows a two-level practice screen: a list of templates in xrecyclerviewH and the items of the
 * selected template in xrecyclerview. On view creation, volleyGet fetches the templates as a JSON
 * array, marks the first one checked, shows them and requests its items through postNewMoNi.
 * Tapping a template moves the check and requests that template's items. settingItem shows the
 * ll_nor layout when a template has no items; tapping it opens CreatBotActivity. Tapping an item
 * toggles its expansion, and tapping a child view opens BeginSpeakingExerciseActivity for that
 * item.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.company.activity.CreatBotActivity;
import com.ellavik.neiquan.company.adapter.LanguagePracticeAdapter;
import com.ellavik.neiquan.company.adapter.LanguagePracticeLabelAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * < 语言练习_fragment >
 */
public class LanguagePracticeFragment extends BaseFragment implements LanguagePracticeLabelAdapter.OnItemClickListener, LanguagePracticeAdapter.OnItemClickListener, LanguagePracticeAdapter.OnItemViewClickListener {
    private View view;
    private Context context;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.xrecyclerview_h)
    RecyclerView xrecyclerviewH;
    @BindView(R.id.ll_nor)
    LinearLayout llNor;
    private String id, sId;
    private String nodeId;
    private int currentpage = 1;
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Holds the items currently shown in xrecyclerview. onItemClick and onViewClick index into it,
     * so it must be the same list the adapter was given.
     */
    private List<TeamListInfo.ResponseInfoBean> saleListInfoList = new ArrayList<>();
    /**
     * Holds the templates from volleyGet. Only one has isCheck set at a time, and onItemClick1
     * indexes into it by position.
     */
    private List<PracticeTemplateInfo> userList = new ArrayList<>();
    private LanguagePracticeAdapter salePositionAdapter;
    private LanguagePracticeLabelAdapter languagePracticeLabelAdapter;


    /**
     * Binding must happen before initView, because the RecyclerView fields it uses are filled by
     * ButterKnife.bind.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the activity as context for the adapters and for starting activities; it is set
        // here before initView uses it.
        context = getActivity();
        view = inflater.inflate(R.layout.frag_language_practice, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerviewH, 0);
        volleyGet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_nor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nor:
                CreatBotActivity.startIntent(context);
                break;
        }
    }

    /**
     * 获取所有模板
     */
    public void getLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String url = "http://speech.example:8080//random_script/fixed_script_menu";
        String json = new Gson().toJson(map);
        LogUtil.i("josn===" + json + "url==" + url);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.getJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
            }
        });
    }

    /**
     * 获取所有模板
     */
    private void volleyGet() {
        // Uses the shared queue from MyApplication. The getHeaders override below adds the stored
        // account and token, and Volley reads them when it sends the request.
        RequestQueue newRequestQueue = MyApplication.getQueue();
        String url = "http://speech.example:8080//random_script/fixed_script_menu";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("aa", "get请求成功" + response);
                //将数据解析成list数据
                Gson gson = new Gson();
                // A TypeToken is needed because generic types are erased at runtime. The response
                // must be a top-level JSON array of templates.
                Type type = new TypeToken<List<PracticeTemplateInfo>>() {
                }.getType();
                userList = gson.fromJson(response, type);
                // If the array is null or empty, nothing is shown and no items are requested. For
                // example, with two templates the first is marked checked, the label list is
                // shown, and the items for its id are requested.
                if (userList != null && userList.size() > 0) {
                    // The flag is set before seetLabelList so the first template is drawn as
                    // selected on its first layout.
                    userList.get(0).isCheck = true;
                    seetLabelList();
                    postNewMoNi(userList.get(0).id);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is only logged; the lists shown before stay as they are.
                Log.i("aa", "get请求失败");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("account", MyApplication.spUtil.get("account"));
                headers.put("token", MyApplication.spUtil.get("token"));
                return headers;
            }
        };

        newRequestQueue.add(stringRequest);
    }

    private void seetLabelList() {
        languagePracticeLabelAdapter = new LanguagePracticeLabelAdapter(context);
        xrecyclerviewH.setAdapter(languagePracticeLabelAdapter);
        languagePracticeLabelAdapter.refresh(userList);
        languagePracticeLabelAdapter.setOnItemClickListener(this);
    }

    /**
     * 模板数据-获取
     */
    private void postNewMoNi(String stage_id) {
        RequestQueue newRequestQueue = MyApplication.getQueue();
        // The query carries user_id from the stored account and stage_id as the id of the selected
        // template.
        String url = "http://speech.example:8080/random_script/fixed_recommend" + "?user_id=" + MyApplication.spUtil.get("account") + "&stage_id=" + stage_id;
        LogUtil.i("url==" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("aa", "get请求成功" + response);
                PracticeTemplateInfo practiceTemplateInfo = new Gson().fromJson(response, PracticeTemplateInfo.class);
                // A null kycList becomes an empty list, which makes settingItem show ll_nor
                // instead of the recycler.
                saleListInfoList = practiceTemplateInfo.kycList != null ? practiceTemplateInfo.kycList : new ArrayList<TeamListInfo.ResponseInfoBean>();
                settingItem(saleListInfoList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("aa", "get请求失败");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("account", MyApplication.spUtil.get("account"));
                headers.put("token", MyApplication.spUtil.get("token"));
                return headers;
            }
        };

        newRequestQueue.add(stringRequest);
    }

    /**
     * 模板数据-获取
     */
    public void postNewMoNi1(String stage_title) {
        Map<String, String> map = new HashMap<>();
        String url = "http://speech.example:8080/random_script/fixed_recommend" + "?user_id=" + MyApplication.spUtil.get("account") + "&stage_title=" + Uri.encode(stage_title);
        String josn = new Gson().toJson(map);
        LogUtil.i("josn===" + url);
        try {
            myJsonObject = new JSONObject(josn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.getJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo practiceTemplateInfo = new Gson().fromJson(json, PracticeTemplateInfo.class);
                if (practiceTemplateInfo.kycList != null && practiceTemplateInfo.kycList.size() > 0) {
                    saleListInfoList = practiceTemplateInfo.kycList;
                    settingItem(saleListInfoList);
                }
            }
        });
    }

    /**
     * 获取模板数据-设置
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {
        // Both callers pass a non-null list: postNewMoNi swaps null for an empty list, and
        // postNewMoNi1 skips null.
        if (list.size() == 0) {
            llNor.setVisibility(View.VISIBLE);
            // xrecyclerview is checked for null because unbinding clears it.
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else {
            llNor.setVisibility(View.GONE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // Builds a new adapter on each call and registers this fragment for both item
                // clicks and child view clicks.
                salePositionAdapter = new LanguagePracticeAdapter(getActivity());
                xrecyclerview.setAdapter(salePositionAdapter);
                salePositionAdapter.refresh(list);
                salePositionAdapter.setOnItemClickListener(this);
                salePositionAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    /**
     * 刷新-语言练习
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_topic_practice");
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_topic_practice")) {
            }
        }
    };

    /**
     * 模板-设置-点击
     */
    @Override
    public void onItemClick1(int position, String id) {
        // Keeps a single selection: clear every flag, set the tapped one, redraw, then load its
        // items. For example, tapping position 2 of three templates leaves the flags as false,
        // false, true and requests userList.get(2).id. The id parameter is not used.
        for (int i = 0; i < userList.size(); i++) {
            userList.get(i).isCheck = false;
        }
        userList.get(position).isCheck = true;
        languagePracticeLabelAdapter.notifyDataSetChanged();
        postNewMoNi(userList.get(position).id);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.frag_language_practice;
    }


    @Override
    public void onItemClick(int position) {
        // Flips isOpen for the tapped item, then redraws the whole list.
        if (saleListInfoList.get(position).isOpen) {
            saleListInfoList.get(position).isOpen = false;
        } else {
            saleListInfoList.get(position).isOpen = true;
        }
        salePositionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewClick(int groupPosition, int childPosition, int v) {
        // Only childPosition is used; it picks the item whose kycId and kycTitle are passed to the
        // exercise screen.
        BeginSpeakingExerciseActivity.startIntent(context, saleListInfoList.get(childPosition).kycId, saleListInfoList.get(childPosition).kycTitle, "1");
    }
}
