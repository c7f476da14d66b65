/*
 * The recordings filed under one category of a course package (code, at menu level trade), in
 * pages of ten from the boutique list, searchable by keyword. type is the kind of recording the
 * package lists (e.g. "3" scripts, "5" tapes); a row opens its details. Subclasses list other
 * recordings on the same screen through listUrl and putListParams.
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
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

/**
 * Rows report taps through OnItemClickListener. XRecyclerView's LoadingListener drives
 * pull-to-refresh (onRefresh) and paging (onLoadMore).
 */
public class AllChooseTapeActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener {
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
    /**
     * The page the server last reported. onLoadMore asks for the one after it.
     */
    private int currentpage = 1;
    protected ChooseTapeAdapter chooseTapeAdapter;
    /**
     * Replaced by a first page and appended to by later pages. Subclasses index it by adapter
     * position, so it must stay in step with the adapter's rows.
     */
    protected List<SaleItemInfo> saleItemInfos;
    private String type;
    private String code;
    private String trade;
    /**
     * The keyword from the search box, null until the first search. It is kept for refreshes and
     * later pages, so every page stays filtered by it.
     */
    private String search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_choosetape);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        trade = getIntent().getStringExtra("trade");
        initView();
        // The first request asks for page 1 and replaces the list rather than appending.
        netTape(false, currentpage);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(getIntent().getStringExtra("title"));
        complete.setVisibility(View.GONE);
        skip.setVisibility(View.GONE);
        sure.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search re-enables load-more, because the earlier result may have reached
                    // its end. It then reloads from page 1 with the new keyword.
                    search = etContent.getText().toString();
                    xrecyclerview.setLoadingMoreEnabled(true);
                    netTape(false, 1);
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });
    }

    private void netTape(final boolean isLoading, final int page) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, listUrl(),
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo info) {
                        DialogUtil.dismissLoading();
                        // Paging follows the page number the server reports, not the one that was
                        // asked for.
                        currentpage = info.getCurrentPage();
                        // Both completion calls are made because one method serves both refresh
                        // and load-more.
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        // Loading more appends, e.g. 10 rows plus a second page of 10 gives 20,
                        // and the existing adapter is refreshed.
                        if (isLoading) {
                            saleItemInfos.addAll(info.getList());
                            chooseTapeAdapter.refresh(saleItemInfos);
                        } else {
                            // A first page replaces the list and goes through settingItem, which
                            // subclasses override (AiSelectTapeActivity clears its pick there).
                            saleItemInfos = info.getList();
                            settingItem(saleItemInfos);
                        }
                        // When the server reports no next page, the footer shows the end and
                        // paging stops. Only onRefresh and a new search turn it back on.
                        if (!info.isHasNext()) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // The page and a size of 10 are put first, then the keyword if one is set.
                        // The map that putListParams returns is what this request sends.
                        VolleyUtil.PostValues.put("pageIndex", "" + page);
                        VolleyUtil.PostValues.put("pageSize", "10");
                        if (!TextUtils.isEmpty(search)) {
                            VolleyUtil.PostValues.put("keywords", search);
                        }
                        // Subclasses change the request's own parameters here, while page and
                        // keyword handling stays shared.
                        return putListParams();
                    }
                });
    }

    /**
     * The default list address. AiSelectTapeActivity overrides it to list the user's own
     * recordings.
     */
    protected String listUrl() {
        return "http://api.example/telephone-operator/recording/list.do";
    }

    /** The list request's own parameters, beside the page and the keyword. */
    protected Map<String, String> putListParams() {
        // code, trade and type come from the intent extras. The last put's return value is the
        // parameter map.
        VolleyUtil.PostValues.put("code", code);
        VolleyUtil.PostValues.put("trade", trade);
        return VolleyUtil.PostValues.put("type", type);
    }

    /** Shows a first page (a fresh list or a new search). */
    protected void settingItem(List<SaleItemInfo> list) {
        // An empty first page hides the list and shows the "none" text instead.
        xrecyclerview.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        none.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        // Each first page gets a new adapter, so the click listener has to be set again on it.
        chooseTapeAdapter = new ChooseTapeAdapter(context, list);
        xrecyclerview.setAdapter(chooseTapeAdapter);
        chooseTapeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap opens the recording's details, looked up by position in saleItemInfos.
        SaleItemInfo info = saleItemInfos.get(position);
        DesActivity.startIntent(context, false, info.getDataId(), info.getTitle(), info.getType());
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh re-enables paging and reloads page 1 in replace mode, keeping the current
        // keyword.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netTape(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last reported one, in append mode.
        netTape(true, currentpage + 1);
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context, String type, String code, String trade, String title) {
        // These extras are read back in onCreate (type, code, trade) and initView (title).
        Intent intent = new Intent(context, AllChooseTapeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        intent.putExtra("trade", trade);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }
}
