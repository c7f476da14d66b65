/*
 * Lets the user pick teams, or members within teams, for a task and hands the picks back to the
 * caller as a serializable list. A caller opens it through startIntent, passing identy, an
 * optional type and the entries it already chose. onCreate reads these extras before initView,
 * which wires the two tabs and the search box and then fires an empty search. postSearch posts the
 * query, merges the caller's earlier checks into the returned teams and shows them with one of two
 * adapters chosen by identy. Submit collects every checked entry of teamList and finishes with
 * result code 0 for the team tab or 1 for the member tab.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AddTaskPersonAdapter;
import com.ellavik.neiquan.company.adapter.AddTaskTeamAdapter;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.info.TeamSearchList;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTaskTeamOrPersonActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewPerson)
    RecyclerView recyclerViewPerson;
    @BindView(R.id.tv_shequ)
    TextView tvShequ;
    @BindView(R.id.tv_report)
    TextView tvReport;


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_subment)
    Button btnSubment;

    @BindView(R.id.et_radio)
    EditText etRadio;
    @BindView(R.id.btn_radio)
    Button btnRadio;
    @BindView(R.id.ll_radio)
    LinearLayout llRadio;

    /**
     * Points at the activity itself so the anonymous listeners and network callbacks can pass it
     * wherever a Context is needed.
     */
    private Context context = this;
    private AddTaskTeamAdapter addTaskTeamAdapter;
    private AddTaskPersonAdapter addTaskPersonAdapter;
    /**
     * Holds the teams from the latest successful postSearch; submit reads their isCheck flags in
     * both tabs.
     */
    private List<TeamMangerInfoList.Info> teamList = new ArrayList<>();
    private List<TeamMangerInfoList.Info> personList = new ArrayList<>();
    /**
     * Entries the caller already selected, read from the "list" extra; it is null when no such
     * extra was sent, and postSearch checks that before merging.
     */
    private List<TeamMangerInfoList.Info> topList = new ArrayList<>();
    private String number;
    /**
     * Only its emptiness matters: a non-empty "type" extra makes the ratio row visible.
     */
    private String type = "";
    /**
     * Raw JSON of the latest successful response, overwritten by either search.
     */
    private String info = "";
    /**
     * Chooses the result code at submit: true gives 0, false gives 1.
     */
    private boolean isTeam = true;
    /**
     * Sent as "type" in every request; "1" makes postSearch use the team adapter, while anything
     * else, including null, uses the person adapter.
     */
    private String identy = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addtaskteam);
        // Must follow setContentView so the views exist, and precede initView, which touches them
        // at once.
        ButterKnife.bind(this);
        identy = getIntent().getStringExtra("identy");
        // Unchecked cast of the serialized extra; it yields null when the caller sent no list.
        topList = (List<TeamMangerInfoList.Info>) getIntent().getSerializableExtra("list");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("添加团队");
        type = getIntent().getStringExtra("type");
        // getStringExtra returns null when the extra is missing, and TextUtils.isEmpty treats that
        // as empty, so the ratio row stays hidden.
        if (!TextUtils.isEmpty(type)) {
            llRadio.setVisibility(View.VISIBLE);
        }

        tvShequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTeam = true;
                tvShequ.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_circle_color_20_blue));
                tvShequ.setTextColor(ContextCompat.getColor(context,R.color.white));
                tvReport.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(ContextCompat.getColor(context,R.color.text_color_02));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewPerson.setVisibility(View.GONE);
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only swaps the tab styles and which list is visible; the data that submit reads
                // is still teamList.
                isTeam = false;
                tvShequ.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(ContextCompat.getColor(context,R.color.text_color_02));
                tvReport.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_circle_color_20_blue));
                tvReport.setTextColor(ContextCompat.getColor(context,R.color.white));
                recyclerView.setVisibility(View.GONE);
                recyclerViewPerson.setVisibility(View.VISIBLE);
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
                if (!TextUtils.isEmpty(s.toString())) {

                } else {

                }
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs only on the keyboard's search action and sends no ratio; returning
                // false reports the action as not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    postSearch(etContent.getText().toString(), "");
                }
                return false;
            }
        });

        // Both lists are set up before the first request, so its callback can attach an adapter
        // straight away.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPerson, 1);
        // Opening the screen sends an empty team name and no ratio.
        postSearch("", "");

    }

    /**
     * 搜索请求
     */
    public void postSearch(String content, String ratio) {
        // Builds the body as a map, turns it into JSON with Gson, then parses that into a
        // JSONObject, because VolleyUtil.postJsonLis takes one.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("teamName", content);
        // The ratio box holds a percentage: "85" becomes 0.85. Non-numeric text makes
        // Float.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(ratio)) {
            float a = Float.valueOf(ratio);
            a = a / 100;
            map.put("standardTargetRatio", a);
        }
        map.put("type", identy);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        // If parsing fails, myJsonObject keeps whatever it held before, and that value is posted.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainCCM/queryTeamList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                info = json;
                TeamSearchList infoList = new Gson().fromJson(json.toString(), TeamSearchList.class);
                // Only code "0" counts as success; any other code leaves the lists and adapters as
                // they were.
                if (infoList.code.equals("0")) {
                    teamList = infoList.response;
                    // Restores earlier picks. A returned team whose number matches a caller entry
                    // is checked. Within it, member k is checked when both lists have a non-empty
                    // tsrUserId at position k and the caller's member k was checked. For example,
                    // if the caller's team "T1" had member 0 checked, the new T1 gets both flags.
                    // Members are matched by position, not by id.
                    if (teamList != null && teamList.size() > 0 && topList != null && topList.size() > 0) {
                        for (int i = 0; i < topList.size(); i++) {
                            for (int j = 0; j < teamList.size(); j++) {
                                boolean itemCheck = false;
                                if (topList.get(i).number.equals(teamList.get(j).number)) {
                                    teamList.get(j).isCheck = true;
                                    for (int k = 0; k < teamList.get(j).tsrList.size(); k++) {
                                        if (!TextUtils.isEmpty(teamList.get(j).tsrList.get(k).tsrUserId)) { //判断人不是空的
                                            if (k < topList.get(i).tsrList.size() && !TextUtils.isEmpty(topList.get(i).tsrList.get(k).tsrUserId)) {  //判断被选择人不是空的
                                                if (topList.get(i).tsrList.get(k).isCheck) { //判断哪些人是被选择的
                                                    teamList.get(j).tsrList.get(k).isCheck = true;
                                                    itemCheck = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (itemCheck) {
                                    teamList.get(j).isCheck = true;
                                }
                            }
                        }
                    }
                    // Null, empty or any identy other than "1" shows the teams with the person
                    // adapter in "edit" mode; "1" goes through settingItemList and the team
                    // adapter.
                    if (TextUtils.isEmpty(identy) || !identy.equals("1")) {
                        // A fresh adapter is made for each response, replacing the previous one on
                        // recyclerView.
                        addTaskPersonAdapter = new AddTaskPersonAdapter(context, "edit");
                        recyclerView.setAdapter(addTaskPersonAdapter);
                        addTaskPersonAdapter.refresh(teamList);
                        addTaskPersonAdapter.notifyDataSetChanged();
                    } else {
                        settingItemList(teamList);
                    }
                }
            }
        });
    }

    /**
     * 搜索请求(人)
     */
    public void postSearchPerson(String content) {
        // Queries team members by name and shows them on recyclerView with the person adapter,
        // storing the result in personList. Unlike postSearch, it sends no ratio and restores no
        // earlier picks.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("teamName", content);
        map.put("type", identy);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainCCM/queryTeamMemberList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                info = json;
                TeamSearchList infoList = new Gson().fromJson(json.toString(), TeamSearchList.class);
                if (infoList.code.equals("0")) {
                    personList = infoList.response;
                    addTaskPersonAdapter = new AddTaskPersonAdapter(context, "edit");
                    recyclerView.setAdapter(addTaskPersonAdapter);
                    addTaskPersonAdapter.refresh(infoList.response);
                    addTaskPersonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 设置数据
     *
     * @param teamList
     */
    private void settingItemList(List<TeamMangerInfoList.Info> teamList) {
        // An empty result hides the list rather than showing an empty one. The null checks skip
        // view work when a response arrives after unbind has cleared recyclerView.
        if (teamList.size() == 0) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                addTaskTeamAdapter = new AddTaskTeamAdapter(context);
                recyclerView.setAdapter(addTaskTeamAdapter);
                // Stores the list in the field so submit later reads the isCheck flags of this
                // same list.
                this.teamList = teamList;
                addTaskTeamAdapter.refresh(teamList);
            }
        }
    }


    /**
     * One handler for three buttons, told apart by view id.
     */
    @OnClick({R.id.btn_subment, R.id.title_back, R.id.btn_radio})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:
                // Both branches gather the checked entries of teamList and differ only in result
                // code: 0 for the team tab, 1 for the member tab. A null or empty teamList still
                // returns an empty list.
                Intent i = new Intent();
                List<TeamMangerInfoList.Info> list = new ArrayList<>();
                if (isTeam) {  //选择团队，给list
                    if (teamList != null && teamList.size() > 0) {
                        for (int j = 0; j < teamList.size(); j++) {
                            if (teamList.get(j).isCheck) {
                                list.add(teamList.get(j));
                            }
                        }
                    }
                    i.putExtra("list", (Serializable) list);
                    setResult(0, i);
                    finish();
                } else {
                    if (teamList != null && teamList.size() > 0) {
                        for (int j = 0; j < teamList.size(); j++) {
                            if (teamList.get(j).isCheck) {
                                list.add(teamList.get(j));
                            }
                        }

                    }
                    i.putExtra("list", (Serializable) list);
                    setResult(1, i);
                    finish();
                }

                break;
            case R.id.btn_radio:
                // Reruns the team search with the current keyword and the ratio text.
                postSearch(etContent.getText().toString(), etRadio.getText().toString());
                break;
        }
    }


    /**
     * Request code is 0 when isFlag is true, otherwise 1. from must be an Activity, or the cast
     * throws ClassCastException.
     */
    public static void startIntent(Context from, boolean isFlag, String identy, List<TeamMangerInfoList.Info> list) {
        Intent intent = new Intent(from, AddTaskTeamOrPersonActivity.class);
        intent.putExtra("identy", identy);
        intent.putExtra("list", (Serializable) list);
        if (isFlag) {
            ((Activity) from).startActivityForResult(intent, 0);
        } else {
            ((Activity) from).startActivityForResult(intent, 1);
        }

    }

    /**
     * Same as the overload above, but also sends "type", which shows the ratio row when it is
     * non-empty.
     */
    public static void startIntent(Context from, boolean isFlag, String identy, List<TeamMangerInfoList.Info> list, String type) {
        Intent intent = new Intent(from, AddTaskTeamOrPersonActivity.class);
        intent.putExtra("identy", identy);
        intent.putExtra("type", type);
        intent.putExtra("list", (Serializable) list);
        if (isFlag) {
            ((Activity) from).startActivityForResult(intent, 0);
        } else {
            ((Activity) from).startActivityForResult(intent, 1);
        }
    }


}
