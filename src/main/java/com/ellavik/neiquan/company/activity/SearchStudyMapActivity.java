/*
 * Runs a keyword search over one study-map flow and lists the matches; the flow's id arrives in
 * the "id" extra. Each trigger calls getflowList with the current keyword, id, sortType and type:
 * the keyboard search key, a category radio button, or the newest or hottest sort label. Each
 * successful reply rebuilds the list through seeting. The type and sortType fields carry the last
 * choices between calls, so changing one filter keeps the others. A tapped row opens a strategy
 * detail page when type is "4" and a Q&A page otherwise.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FlowPathDetialsListAdapter;
import com.ellavik.neiquan.company.adapter.HistorySearchAdapter;
import com.ellavik.neiquan.company.adapter.SearchResultAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.SerachUtils;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchStudyMapActivity extends BaseActivity implements FlowPathDetialsListAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.clear)
    ImageView ivClear;
    @BindView(R.id.delete_rl)
    RelativeLayout rlDelete;
    @BindView(R.id.fluid_layout_hot)
    RecyclerView mFluidLayoutHot;
    @BindView(R.id.tv_strategy)
    RadioButton tvStrategy;
    @BindView(R.id.tv_commentstrategy)
    RadioButton tvCommentTrategy;
    @BindView(R.id.tv_topic)
    RadioButton tvTopic;
    @BindView(R.id.tv_qa)
    RadioButton tvqa;
    @BindView(R.id.tv_common_error)
    RadioButton tvComentError;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;

    private SearchResultAdapter searchResultAdapter;
    /**
     * Stored so the anonymous listeners and request callbacks can pass this activity as a Context.
     */
    private Context context = this;
    private HistorySearchAdapter historySearchAdapter;
    private List<TeamInfo.Info> listCourst = new ArrayList<>();
    private int currentpage = 1;
    /**
     * Set to "0" by the tv_new label and "1" by tv_hot; a search starts with "0".
     */
    private String sortType = "0";
    private FlowPathDetialsListAdapter flowPathDetialsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_studymap);
        ButterKnife.bind(this);
        // Read before initView so every query carries the flow id; null if the caller gave no
        // extra.
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query, and false is returned so the editor's
                // default handling is not consumed.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (listCourst != null)
                            listCourst.clear();
                        content = etContent.getText().toString();
                        // The keyword is read again from the box, so an empty box still sends a
                        // query with an empty keyword.
                        getflowList(etContent.getText().toString(), id, sortType,type);
                        break;
                }
                return false;
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text; the clear button
                // empties the box, and this callback then hides the icon.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each check first stores the button's type code, which decides both the request
                // filter and which page a tapped row opens, then re-queries with the unchanged
                // keyword and sort.
                switch (checkedId) {
                    case R.id.tv_strategy:
                        type = "4";
                        getflowList(etContent.getText().toString(), id, sortType,type);
                        break;
                    case R.id.tv_commentstrategy:
                        type = "0";
                        getflowList(etContent.getText().toString(), id, sortType,type);
                        break;
                    case R.id.tv_topic:
                        type = "3";
                        getflowList(etContent.getText().toString(), id, sortType,type);
                        break;
                    case R.id.tv_qa:
                        type = "1";
                        getflowList(etContent.getText().toString(), id, sortType,type);
                        break;
                    case R.id.tv_common_error:
                        type = "2";
                        getflowList(etContent.getText().toString(), id, sortType,type);
                        break;
                }
            }
        });

    }

    private List<String> searchHistory = new ArrayList<>();

    @OnClick({R.id.clear_all_history, R.id.tv_cancel, R.id.clear, R.id.tv_new, R.id.tv_hot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Emptying the text fires afterTextChanged, which hides the clear icon.
                etContent.setText("");
                // The shown list is emptied only once an adapter exists, which is after at least
                // one successful reply.
                if (listCourst != null && flowPathDetialsListAdapter != null) {
                    listCourst.clear();
                    flowList = new ArrayList<>();
                    flowPathDetialsListAdapter.refresh(flowList);

                }
                break;
            case R.id.clear_all_history:
                // Clears the history stored under the "home" key and the in-memory list, then
                // hides the history row.
                SerachUtils.getInstance("home").clear();
                searchHistory.clear();
                if (historySearchAdapter != null)
                    historySearchAdapter.clearAndAddAll();
                rlDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_new:
                // Highlights the tapped sort label, greys the other, and re-queries with the
                // current keyword and type.
                sortType = "0";
                tvNew.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvHot.setTextColor(getResources().getColor(R.color.color2a2a2a));
                getflowList(etContent.getText().toString(), id, sortType,type);
                break;
            case R.id.tv_hot:
                sortType = "1";
                tvHot.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvNew.setTextColor(getResources().getColor(R.color.color2a2a2a));
                getflowList(etContent.getText().toString(), id, sortType,type);
                break;
        }
    }

    private String content;
    private String id;
    private String type = "4";

    /**
     * Posts one query and, on success, replaces flowList and rebuilds the list; the parameters,
     * not the fields, supply keyword, flow id, sort and type. pageNum is fixed at "1" and pageSize
     * at "100", so a call asks for at most the first 100 matches. orgCode and userId come from the
     * values stored under "companyType" and "account".
     */
    public void getflowList(String content, String id, String sortType,String type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("flowId", id);
        map.put("sortType", sortType);
        map.put("keyword", content);
        map.put("type", type);
        map.put("pageSize", "100");
        map.put("pageNum", "1");
        map.put("userId", MyApplication.spUtil.get("account"));
        // The map is turned into JSON text with Gson and then parsed into a JSONObject, the form
        // the post helper takes.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:9001/jt/studyMap/queryStrategyList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String infoS) {
                Log.i("aa", "post请求成功" + infoS);
                TeamInfo info = new Gson().fromJson(infoS.toString(), TeamInfo.class);
                // Replies whose code is not "0" are ignored, which leaves the current list on
                // screen.
                if (info.code.equals("0")) {
                    // A reply with no response body also leaves the list untouched.
                    if (info.response == null) {
                        return;
                    }
                    flowList = info.response.list;
                    // A null or empty list is replaced by an empty ArrayList and still shown, so a
                    // search with no matches clears the old results. Example: 5 rows are on screen
                    // and the new reply's list is null; flowList becomes empty and seeting shows 0
                    // rows.
                    if (flowList == null || flowList.size() <= 0) {
                        flowList = new ArrayList<>();
                        seeting();
                        return;
                    } else {
                        seeting();
                    }

                }
            }
        });
    }

    /**
     * The context is cast to Activity, so it must be one; the flow id travels as the "id" extra
     * that onCreate reads.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, SearchStudyMapActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 列表适配器赋值
     */
    private void seeting() {
        // A new adapter is built and attached on every successful reply rather than reused, and
        // this activity is registered again as its click listener.
        flowPathDetialsListAdapter = new FlowPathDetialsListAdapter(context);
        xrecyclerview.setAdapter(flowPathDetialsListAdapter);
        flowPathDetialsListAdapter.refresh(flowList);
        flowPathDetialsListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick1(int i) {
        // type holds the radio choice at the moment of the tap, while position i indexes the rows
        // from the last reply.
        if (type.equals("4")) {
            StrategyDetailsActivity.startIntent(context, flowList.get(i).strategyId);
        } else {
            QAActivity.startIntent(context, flowList.get(i));
        }
    }

    /**
     * Shared by the request callback, the clear button and row clicks; it is replaced on each
     * reply, never changed in place.
     */
    public List<TeamInfo.UserTarget> flowList = new ArrayList<>();

}
