/*
 * Shows a paged customer list fetched from a server, lets the user filter it by name on the
 * device, and hands the tapped customer back to the calling screen as an activity result.
 * startIntent passes one int as both the request code and the "result" extra. initView reads that
 * extra to decide whether to show the empty-choice row, and settingItem reads it to pre-check
 * entries already chosen. postHead posts the page request; its callback either replaces the list
 * and rebuilds the adapter through settingItem (first load, refresh, return with codes 4/4) or
 * appends to it (load more). The text watcher and onItemClick1 both work on the shared list field,
 * whose isVibit and isCheck flags drive the adapter.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CustomerAddressBookAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:客户通讯录
 */
public class CustomerAddressBookActivity extends BaseActivity implements XRecyclerView.LoadingListener, CustomerAddressBookAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    private Context context = this;
    /**
     * Request code as a string, read from the "result" extra; it stays null when the extra is
     * empty, and Integer.valueOf turns it back into the result code in onClick and onItemClick1.
     */
    private String result;
    private CustomerAddressBookAdapter customerAddressBookAdapter;
    /**
     * One-based page number; onLoadMore increments it before the request, and the callback
     * overwrites it with the server's currentPage or steps it back by one after a failed
     * load-more.
     */
    private int currentpage = 1;
    /**
     * Rows currently shown; replaced wholesale on a fresh load, appended to on load-more, and
     * filtered in place by the search text watcher.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private String id;
    /**
     * Filled only in mode "3" from the serializable "id" extra; each entry whose id matches a row
     * marks that row checked.
     */
    private List<TeamInfo.UserTarget> policyList = new ArrayList<>();//保单列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_customer_address_book);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("客户列表");
        tvComplete.setText("新建");
        tvComplete.setVisibility(View.VISIBLE);
        // Only a non-empty extra sets result; the value "5" also shows the rlNull row and hides
        // the "新建" button.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("result"))) {
            result = getIntent().getStringExtra("result");
            if (result.equals("5")) {
                rlNull.setVisibility(View.VISIBLE);
                tvComplete.setVisibility(View.GONE);
            }
        }
        //创建recyclerview
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        //监听
        xrecyclerview.setLoadingListener(this);
        //请求数据
        postHead(false, currentpage);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering happens only on the device and sends no new request; for example,
                // typing "ab" keeps a row named "xAby" visible through the toUpperCase match and
                // hides a row without "AB". Rows appended later by load-more keep their own
                // isVibit until the text changes again.
                if (!TextUtils.isEmpty(s.toString())) {//不为空
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).name.toUpperCase().contains(s.toString().toUpperCase())) {
                            list.get(i).isVibit = true;
                        } else {
                            list.get(i).isVibit = false;
                        }
                    }
                    // The adapter exists only after a non-empty fresh load has reached
                    // settingItem, so typing before that updates the flags alone.
                    if (customerAddressBookAdapter != null) {
                        customerAddressBookAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Empty text makes every row visible again.
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).isVibit = true;
                    }
                    if (customerAddressBookAdapter != null) {
                        customerAddressBookAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_complete, R.id.title_back, R.id.rl_null})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_complete://新建
                NewCustomerActivity.startIntent(context, null);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_null:
                // Chooses "no customer": returns the string "无" as info instead of a UserTarget,
                // with the result code equal to the int given to startIntent (e.g. 5 when opened
                // with 5).
                Intent intent = new Intent();
                intent.putExtra("result", result);
                intent.putExtra("info", "无");
                setResult(Integer.valueOf(result), intent);
                finish();
                break;
        }
    }

    /**
     * context must be an Activity because of the cast; the same int becomes both the request code
     * and the "result" extra, e.g. 3 sends "3" and requests with code 3.
     */
    public static void startIntent(Context context, int resuletCode) {
        Intent intent = new Intent(context, CustomerAddressBookActivity.class);
        intent.putExtra("result", resuletCode + "");
        ((Activity) context).startActivityForResult(intent, resuletCode);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the selected-image list held by HeadImgUtil when this screen is destroyed.
        if (HeadImgUtil.getSelectImgInfos() != null) {
            HeadImgUtil.getSelectImgInfos().clear();
        }
    }

    /**
     * 联网请求
     *
     * @param isLoading true 加载更多  false 首次请求或刷新
     */
    public void postHead(final boolean isLoading, final int currentpage) {
        // Request body: userId from the stored "account", pageNum as a string and a fixed pageSize
        // of 10; the map passes through Gson into a JSONObject kept in myJsonObject, which the
        // post call sends.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentpage + "");
        map.put("pageSize", "10");
        String jsondata = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsondata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.api-host.example:8001/gx/customer/getCustomerList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Both loading indicators are stopped for every successful reply, before the code
                // is checked, so the spinner stops whatever code the server returns.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                if (teamInfo.code.equals("0")) {
                    // Load-more appends the page and gives the whole list to refresh; it relies on
                    // the adapter built by an earlier fresh load.
                    if (isLoading) {//加载更多
                        CustomerAddressBookActivity.this.currentpage = teamInfo.response.currentPage;
                        list.addAll(teamInfo.response.list);
                        customerAddressBookAdapter.refresh(list);
                    } else {//刷新或者第一次加载
                        // A fresh load re-enables load-more, which a previous last page may have
                        // switched off, then replaces list with the response list and rebuilds the
                        // adapter.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        CustomerAddressBookActivity.this.currentpage = teamInfo.response.currentPage;
                        list = teamInfo.response.list;
                        settingItem(list);
                    }
                    // On the last page, shows the no-more footer and disables load-more until the
                    // next fresh load.
                    if (teamInfo.response.hasNext == false) {//没有更多数据了
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                } else if (isLoading) {
                    // A failed load-more steps the page back, using the parameter value: if page 3
                    // was requested and the code is not "0", the field becomes 2, so the next
                    // load-more asks for page 3 again.
                    CustomerAddressBookActivity.this.currentpage = currentpage - 1;
                }
            }
        });
    }

    /**
     * Builds a new adapter on each fresh load and pre-checks rows the caller already chose. For
     * "1" or "2", it checks the row whose id equals the string "id" extra; for "3", it checks
     * every row whose id appears in the serializable list passed as "id". An empty list only hides
     * the recycler view, and only rows of this first page are matched.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                customerAddressBookAdapter = new CustomerAddressBookAdapter(context, true);
                xrecyclerview.setAdapter(customerAddressBookAdapter);
                customerAddressBookAdapter.setDatas(list);
                customerAddressBookAdapter.setOnItemClickListener(this);
                if (result.equals("1") || result.equals("2")) {
                    id = getIntent().getStringExtra("id");
                    if (!TextUtils.isEmpty(id)) {
                        for (int i = 0; i < list.size(); i++) {
                            if (id.equals(list.get(i).id)) {//相匹配
                                list.get(i).isCheck = true;
                                customerAddressBookAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if (result.equals("3")) {
                    policyList = (List<TeamInfo.UserTarget>) getIntent().getSerializableExtra("id");
                    if (policyList != null && policyList.size() > 0) {
                        for (int i = 0; i < policyList.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (policyList.get(i).id.equals(list.get(j).id)) {//相匹配
                                    list.get(j).isCheck = true;
                                    customerAddressBookAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                    }
                }

            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and replaces the list.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; postHead steps it back if the server code is not
        // "0".
        currentpage++;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick1(int posiotn) {
        // Taps on rows already checked by the caller are ignored; any other row is returned as
        // "info" with the request code as the result code, and the screen closes.
        if (!list.get(posiotn).isCheck) {
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.putExtra("info", list.get(posiotn));
            setResult(Integer.valueOf(result), intent);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when both the request code and the result code are 4.
        if (requestCode == 4 && resultCode == 4) {
            currentpage = 1;
            postHead(false, currentpage);
        }
    }
}
