/*
 * Adds a custom node to a customer under a chosen marketing strategy. On creation it requests the
 * strategy list, preselects the first strategy and fills two title lists: strategy titles and the
 * node titles of the current strategy. Tapping the strategy or node field opens a single-choice
 * picker. The picked index is read back into listAllLabel or childrenList to set strategyId,
 * nodeId and the labels. Save posts the ids, the typed name and the account, and closes the screen
 * only when the server answers with code "0". Each title list has to stay index-aligned with the
 * data list it mirrors.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.AlertPickerNewSingle;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加自定义的客户节点
 */
public class NewCustomPointActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_name)
    EditText etName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_strategy)
    TextView tvStrategy;


    /**
     * The activity itself serves as the context for network calls.
     */
    private Context context = NewCustomPointActivity.this;
    /**
     * listAllLabel holds the server's strategies and childrenList holds the nodes of the selected
     * strategy. Index i in stringGroups or strings refers to the same index in these lists.
     */
    private List<TeamListInfo.ResponseInfoBean> listAllLabel = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> childrenList = new ArrayList<>();
    //策略dataid
    private String strategyId;
    //节点id
    private String nodeId;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_customer_point);
        ButterKnife.bind(this);

        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("新增客户信息");
        // The request is asynchronous, so both pickers show empty lists until the response fills
        // them.
        getAllLabel();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The generated binding class attaches these ids and routes their clicks here. A new clickable
     * id needs a case in this switch as well as an entry in the annotation.
     */
    @OnClick({R.id.title_back, R.id.tv_strategy, R.id.tv_point, R.id.btn_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_point:
                // strings holds only the node titles of the strategy currently shown in
                // tvStrategy.
                showPointView(strings);
                break;
            case R.id.tv_strategy:
                showView(stringGroups);
                break;
            case R.id.btn_save:
                postInfo();
                break;
        }
    }

    /**
     * The result arrives with request code 4. The context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, NewCustomPointActivity.class);
        ((Activity) context).startActivityForResult(intent, 4);

    }

    /**
     * nodeId stays unset until the user picks a node. strategyId defaults to the first strategy
     * once the list has loaded.
     */
    public void postInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", id);
        map.put("strategyId", strategyId);
        map.put("nodeId", nodeId);
        map.put("nodeName", etName.getText().toString());
        map.put("userId", MyApplication.spUtil.get("account"));

        // The map is serialized by Gson and reparsed into an org.json JSONObject, because
        // VolleyUtil takes a JSONObject body.
        Gson gson = new Gson();
        String listJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(listJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/strategy/customer/addUserCustomPoint", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonArray) {
                Log.i("aa", "post请求成功" + jsonArray);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(jsonArray.toString(), TeamInfo.class);
                // Any code other than "0" leaves the screen open with the user's input intact.
                if (teamInfo.code.equals("0")) {
                    finish();
                }
            }
        });
    }

    public void getAllLabel() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String listJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(listJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/strategy/customer/searchConditionList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonArray) {
                Log.i("aa", "post请求成功" + jsonArray);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(jsonArray.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        // The first strategy becomes the default selection, so saving without
                        // opening the strategy picker uses its dataId.
                        listAllLabel = teamInfo.response.strategyNodeList;
                        if (listAllLabel != null && listAllLabel.size() > 0) {
                            tvStrategy.setText(listAllLabel.get(0).title);

                            childrenList = listAllLabel.get(0).children;

                            strategyId = listAllLabel.get(0).dataId;
                            for (int i = 0; i < listAllLabel.size(); i++) {
                                // Strategy titles are appended in server order, so picker index i
                                // maps back to listAllLabel.get(i).
                                stringGroups.add(listAllLabel.get(i).title);
                            }


                            if (childrenList != null && childrenList.size() > 0) {
                                // The node list is cleared before refilling so it holds only the
                                // first strategy's children.
                                strings.clear();
                                for (int j = 0; j < childrenList.size(); j++) {
                                    strings.add(childrenList.get(j).title);
                                }
                            }

                        }
                    }
                }
            }
        });
    }

    private ArrayList<String> strings = new ArrayList<>();
    private ArrayList<String> stringGroups = new ArrayList<>();

    /**
     * score is the index picked in list. It is applied directly to listAllLabel, which relies on
     * list being stringGroups in the same order.
     */
    private void showView(final ArrayList<String> list) {
        AlertPickerNewSingle.Builder builder = new AlertPickerNewSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("营销策略")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(final AlertPickerNewSingle alert, boolean z, int score, String content) {

                        // For example, picking the second entry (score 1) takes dataId and title
                        // from listAllLabel.get(1) and swaps childrenList to that strategy's
                        // children.
                        strategyId = listAllLabel.get(score).dataId;
                        tvStrategy.setText(listAllLabel.get(score).title);
                        childrenList = listAllLabel.get(score).children;
                        nodeId = null;
                        tvPoint.setText("");
                        // the point list must only hold the nodes of the chosen strategy
                        strings.clear();
                        if (childrenList != null && childrenList.size() > 0) {
                            for (int j = 0; j < childrenList.size(); j++) {
                                strings.add(childrenList.get(j).title);
                            }
                        }
                    }
                });
        builder.show();
    }

    private void showPointView(final ArrayList<String> list) {
        AlertPickerNewSingle.Builder builder = new AlertPickerNewSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("节点")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(final AlertPickerNewSingle alert, boolean z, int score, String content) {


                        // score indexes childrenList because strings was built from it in the same
                        // order. This stays true only if strings is rebuilt whenever childrenList
                        // changes.
                        nodeId = childrenList.get(score).dataId;

                        tvPoint.setText(childrenList.get(score).title);


                    }
                });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Empties the shared image selection list held statically by HeadImgUtil, so that
        // selections do not carry over to the next screen that uses it.
        HeadImgUtil.getSelectImgInfos().clear();

    }
}
