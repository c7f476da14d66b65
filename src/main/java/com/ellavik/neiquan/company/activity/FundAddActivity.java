/*
 * Backs a form that adds a user fund or edits an existing one. When started with an id, getInfo
 * loads the saved record and fills the fields. Typing a code of six or more characters searches
 * funds by that code: a single hit fills name and code directly, and several hits show a pick
 * list. Submitting checks the fields in a fixed order and posts them, with the id or an empty
 * string, to the add-or-update endpoint, then returns result 0 and closes. The flags isChange and
 * isFilling keep a code written by the screen itself from starting another search.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SearchFundListAdapter;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FundAddActivity extends BaseActivity implements SearchFundListAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_fundname)
    EditText etFundName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_min)
    EditText etMin;
    @BindView(R.id.fundlist)
    RecyclerView recyclerView;
    @BindView(R.id.et_fundmoney)
    EditText etFundMoney;
    @BindView(R.id.et_max)
    EditText etMax;
    private Context context = this;
    /**
     * Record id from the intent: empty or null means a new fund, while a non-empty id makes
     * getInfo load the record and postHead send it back as an update.
     */
    private String id;
    private String name;
    private String code;
    private String fundname;
    private SearchFundListAdapter searchFundListAdapter;
    /**
     * Holds the latest non-empty search hits from getCode; onItemClick and the single-hit fill in
     * seeting read from it by position.
     */
    public List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Set by each code edit unless isFilling is on; afterTextChanged needs it true to search, and
     * it is cleared before searching and again on a successful search.
     */
    private boolean isChange = false;
    /**
     * True only around setText calls that put a chosen fund's code into etCode, so those edits
     * leave isChange false and do not search again.
     */
    private boolean isFilling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_fundadd);
        ButterKnife.bind(this);
        // Every extra may be absent; initView copies name, code and fundname only when non-empty
        // and loads the record only when id is non-empty.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        code = getIntent().getStringExtra("code");
        fundname = getIntent().getStringExtra("fundname");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("基金管理");
        back.setColorFilter(getResources().getColor(R.color.white));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, OrientationHelper.VERTICAL);
        if (!TextUtils.isEmpty(name)) {
            etNickname.setText(name);
        }
        // Prefilling happens before the TextWatcher is added, so a code passed in the intent does
        // not start a search.
        if (!TextUtils.isEmpty(code)) {
            etCode.setText(code);
        }
        if (!TextUtils.isEmpty(fundname)) {
            etFundName.setText(fundname);
        }

        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("Edit", "焦点状态：" + hasFocus);
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etCode.getText().toString())) {
                    }
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Programmatic fills run with isFilling true and so set isChange to false; user
                // typing sets it to true.
                isChange = !isFilling;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches only when the code has more than five characters and only once per
                // edit, since isChange is reset before the call; for example, "00000" waits and a
                // sixth character triggers the search. Util.isFastClick must also return true.
                if (!TextUtils.isEmpty(etCode.getText().toString()) && etCode.getText().toString().length() > 5) {
                    if (isChange) {
                        isChange = false;
                        if (Util.isFastClick()) {
                            getCode(etCode.getText().toString());
                        }
                    }
                }
            }
        });
        etMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Runs after the listeners are attached; getInfo writes etCode without isFilling, so a
        // loaded code of six or more characters also goes through the search path when
        // Util.isFastClick allows.
        if (!TextUtils.isEmpty(id)) {
            getInfo(id);
        }
    }


    /**
     * Sends the form as a new fund when id is empty and as an update otherwise, with each value
     * taken as the field's raw text. The loss threshold is sent negative: etMin "8" goes as
     * lossRemind "-8", while etMax "12" goes as "12".
     */
    public void postHead(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("customerName", etNickname.getText().toString());
        params.put("code", etCode.getText().toString());
        params.put("fundName", etFundName.getText().toString());
        params.put("purchaseCost", etFundMoney.getText().toString());
        params.put("lossRemind", "-" + etMin.getText().toString());
        params.put("earningsRemind", etMax.getText().toString());

        String jsonObjectStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonObjectStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/fundUtil/addOrUpdateUserFund", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                InformationInfo teamInfo = new Gson().fromJson(response.toString(), InformationInfo.class);
                // On code "0" the caller that used startActivityForResult receives result code 0
                // and the form closes; other codes leave the form open with no message.
                if (teamInfo.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "添加成功");
                    setResult(0);
                    finish();
                }
            }
        });
    }

    /**
     * Loads a saved fund and writes its fields into the form; a code other than "0" leaves the
     * form as it was.
     */
    public void getInfo(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", MyApplication.spUtil.get("account"));

        String jsonObjectStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonObjectStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/fundUtil/queryUserFundInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                DialogUtil.dismissLoading();
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    etCode.setText(teamInfo.response.code);
                    etNickname.setText(teamInfo.response.customerName);

                    etFundName.setText(teamInfo.response.fundName);
                    etFundMoney.setText(teamInfo.response.purchaseCost);
                        // Reverses postHead's sign: a lossRemind containing "-" loses its first
                        // character, so "-8" shows as "8", while "8" is shown as is; empty or null
                        // leaves etMin untouched.
                        if (!TextUtils.isEmpty(teamInfo.response.lossRemind)) {
                            if (teamInfo.response.lossRemind.contains("-")){
                                etMin.setText(teamInfo.response.lossRemind.substring(1,teamInfo.response.lossRemind.length()));
                            }else {
                                etMin.setText(teamInfo.response.lossRemind);
                            }
                        }
                        etMax.setText(teamInfo.response.earningsRemind);

                }
            }
        });
    }

    /**
     * Searches funds by keyword. On code "0" it clears isChange, and only for a non-null,
     * non-empty result does it store the hits, show the list view and hand off to seeting; zero
     * hits leave the previous list and view state.
     */
    public void getCode(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", code);
        params.put("userId", MyApplication.spUtil.get("account"));

        String jsonObjectStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonObjectStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/fundUtil/queryFundByCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                DialogUtil.dismissLoading();
                TeamListInfo teamInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (teamInfo.code.equals("0")) {
                    isChange = false;
                    if (teamInfo.response != null) {
                        if (teamInfo.response.size() > 0) {
                            list = teamInfo.response;
                            recyclerView.setVisibility(View.VISIBLE);
                            seeting();
                        }
                    }
                }
            }
        });
    }

    /**
     * Chooses by hit count: more than one hit builds a fresh pick-list adapter with this activity
     * as listener. Exactly one hit, the only other case since getCode never calls with zero, fills
     * name and code at once and hides the list.
     */
    private void seeting() {
        if (list.size() > 1) {
            searchFundListAdapter = new SearchFundListAdapter(context);
            recyclerView.setAdapter(searchFundListAdapter);
            searchFundListAdapter.refresh(list);
            searchFundListAdapter.setOnItemClickListener(this);
        } else {
            etFundName.setText(list.get(0).fundName);
            // isFilling brackets only the etCode write, since only etCode has the watcher that
            // would search again.
            isFilling = true;
            etCode.setText(list.get(0).code);
            isFilling = false;
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Submit checks code, nickname, fund name and holding amount, then both thresholds together,
     * and shows a toast for the first empty one. It calls postHead only when all are filled, with
     * "" standing for a new fund.
     */
    @OnClick({R.id.title_back, R.id.btn_subment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:

                if (!TextUtils.isEmpty(etCode.getText().toString())) {
                    if (!TextUtils.isEmpty(etNickname.getText().toString())) {
                        if (!TextUtils.isEmpty(etFundName.getText().toString())) {
                            if (!TextUtils.isEmpty(etFundMoney.getText().toString())) {
                                if (!TextUtils.isEmpty(etMin.getText().toString()) && !TextUtils.isEmpty(etMax.getText().toString())) {
                                    if (!TextUtils.isEmpty(id)) {
                                        postHead(id);
                                    } else {
                                        postHead("");
                                    }

                                } else {
                                    ToastUtil.showCompletedToast(context, "请填写盈利提醒和亏损提醒");
                                }
                            } else {
                                ToastUtil.showCompletedToast(context, "请填写持仓规模");
                            }
                        } else {
                            ToastUtil.showCompletedToast(context, "请填写基金名称");
                        }

                    } else {
                        ToastUtil.showCompletedToast(context, "请填写昵称");
                    }
                } else {
                    ToastUtil.showCompletedToast(context, "请填写基金代码");
                }


                break;
        }

    }

    /**
     * Both launchers need an Activity context, since they cast to Activity and start with request
     * code 0; the one without an id opens an empty form for adding.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, FundAddActivity.class);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, FundAddActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Copies the tapped hit into the form the same way the single-hit case of seeting does, then
     * hides the list.
     */
    @Override
    public void onItemClick(int position) {
        etFundName.setText(list.get(position).fundName);
        isFilling = true;
        etCode.setText(list.get(position).code);
        isFilling = false;
        recyclerView.setVisibility(View.GONE);
    }
}
