/*
 * Picks one of the user's recordings already on the server for a marketing record
 * (AddCustomPointActivity). It lists them as ChooseTapeActivity's server mode does: pages of ten
 * from listOfMe with type "5", searchable by keyword. Sure sends the "add_tape" broadcast that
 * AddCustomPointActivity reads: the recording's url, type "2" (already uploaded, so the record
 * saves the url as it is) and the recording's own type as telempType, then finishes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ChooseTapeAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

public class AiSelectTapeActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.sure)
    TextView sure;
    private int currentpage = 1;
    private ChooseTapeAdapter chooseTapeAdapter;
    private List<SaleItemInfo> saleItemInfos;
    private String search;
    /**
     * Index of the picked row, or -1 before any pick or after a reload.
     */
    private int currentpos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_choosetape);
        ButterKnife.bind(this);
        initView();
        netTape(false, currentpage);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择录音");
        complete.setVisibility(View.GONE);
        skip.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = etContent.getText().toString();
                    xrecyclerview.setLoadingMoreEnabled(true);
                    netTape(false, 1);
                }
                return false;
            }
        });
    }

    private void netTape(final boolean isLoading, final int page) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://server.example/telephone-operator/recording/listOfMe.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo info) {
                        DialogUtil.dismissLoading();
                        currentpage = info.getCurrentPage();
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        if (isLoading) {
                            saleItemInfos.addAll(info.getList());
                            chooseTapeAdapter.refresh(saleItemInfos);
                        } else {
                            currentpos = -1;
                            saleItemInfos = info.getList();
                            settingItem(saleItemInfos);
                        }
                        if (!info.isHasNext()) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        VolleyUtil.PostValues.put("pageIndex", "" + page);
                        VolleyUtil.PostValues.put("pageSize", "10");
                        if (!TextUtils.isEmpty(search)) {
                            VolleyUtil.PostValues.put("keywords", search);
                        }
                        return VolleyUtil.PostValues.put("type", "5");
                    }
                });
    }

    private void settingItem(List<SaleItemInfo> list) {
        xrecyclerview.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        none.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        chooseTapeAdapter = new ChooseTapeAdapter(context, list);
        xrecyclerview.setAdapter(chooseTapeAdapter);
        chooseTapeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (currentpos != -1) {
            saleItemInfos.get(currentpos).setSelected(false);
        }
        currentpos = position;
        saleItemInfos.get(currentpos).setSelected(true);
        chooseTapeAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.title_back, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.sure:
                if (currentpos < 0) {
                    ToastUtil.showMust(context, "请先选择录音");
                } else {
                    SaleItemInfo info = saleItemInfos.get(currentpos);
                    Intent intent = new Intent("add_tape");
                    intent.putExtra("url", info.getUrl());
                    intent.putExtra("type", "2");
                    intent.putExtra("telempType", info.getType());
                    sendBroadcast(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netTape(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        netTape(true, currentpage + 1);
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AiSelectTapeActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
