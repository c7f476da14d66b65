/*
 * Shows the system task templates in a list. initView gives the RecyclerView a linear layout and
 * turns off nested scrolling, then calls getTaskList. getTaskList posts the stored account id as
 * JSON; on a response with code "0" it builds a TaskTemplateListAdapter and fills it with the
 * returned templates. The list has no adapter until such a response arrives, and any other code
 * leaves it as it was. Item clicks from the adapter interface are accepted but do nothing.
 */
package com.ellavik.neiquan.company.fragment;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FlowPathDetialsListAdapter;
import com.ellavik.neiquan.company.adapter.TaskTemplateListAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchemeLibraryFragment extends BaseFragment implements FlowPathDetialsListAdapter.OnItemClickListener {

    private static String TAG = "SchemeLibraryFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    // 任务模板
    private TaskTemplateListAdapter taskTemplateListAdapter;
    public List<TeamListInfo.ResponseInfoBean> itemInfosTemplate = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_scheme_library;
    }

    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        recyclerView.setNestedScrollingEnabled(false);

        getTaskList();
    }


    /**
     * 系统任务模板
     */
    public void getTaskList() {

        Map<String, Object> bodyParams = new HashMap<>();
        // The account entry is read from spUtil and placed in the body under userId without any
        // checks.
        bodyParams.put("userId", MyApplication.spUtil.get("account"));

        Gson gson = new Gson();
        String json = gson.toJson(bodyParams);
        // The map is serialized with Gson and parsed again into the inherited myJsonObject. If
        // parsing fails, the stack trace is printed and the request is sent with whatever
        // myJsonObject held before.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrainManage/systemTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String userInfoJson) {
                Log.i("aa", "post请求成功" + userInfoJson);
                DialogUtil.dismissLoading();
                TeamListInfo infoList = new Gson().fromJson(userInfoJson.toString(), TeamListInfo.class);
                // Only code "0" counts as success. Each successful response creates a new adapter,
                // which replaces any earlier one.
                if (infoList.code.equals("0")) {
                    itemInfosTemplate = infoList.response;
                    taskTemplateListAdapter = new TaskTemplateListAdapter(getActivity(), false, false);
                    recyclerView.setAdapter(taskTemplateListAdapter);
                    taskTemplateListAdapter.setDatas(itemInfosTemplate);
                }
            }
        });

    }


    @Override
    public void onItemClick1(int position) {

    }
}
