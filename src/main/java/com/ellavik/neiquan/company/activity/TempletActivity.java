/*
 * Lets the user pick one or more templates from a paged server list, give the result a title and,
 * for a TL user, optionally choose a TSR entry, then submits the choice and opens
 * RecordingProgressActivity. netTemplet loads pages into saleItemInfos. The first call puts the
 * server's head item at index 0 and builds both adapters through settingItem. Item clicks toggle
 * entries in selects, which starts with that head item. The sure button joins the selected dataIds
 * into ids, and okContent posts them with the title and with optional ids held in MyApplication.
 * currentpage, selects, ids and tsrUserId carry state between these steps.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TempletAdapter;
import com.ellavik.neiquan.company.adapter.TempletTsrAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Two item-click interfaces are implemented: onItemClick(View, int) serves the template list and
 * onItemClick(int) serves the TSR list.
 */
public class TempletActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnItemClickListener, TempletTsrAdapter.OnItemClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Intent key for the recording id. The id is read back from the Intent when posting and when
     * opening the next screens.
     */
    private static final String DATAID = "dataid";

    @BindView(R.id.title_title)
    TextView title;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.sure)
    TextView sure;
    private BaseInfo templetInfo;
    /**
     * Holds the page number the server last reported, not the one requested, and onLoadMore asks
     * for the page after it.
     */
    private int currentpage = 1;
    private ArrayList<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private ArrayList<SaleItemInfo> newsaleItemInfos = new ArrayList<>();
    private List<SaleItemInfo> tsrInfos = new ArrayList<>();
    private String ids;
    private TempletAdapter templetAdapter;
    private String passListId;
    private String type;
    /**
     * Template items picked for submission. Index 0 is the head item added in settingItem, so a
     * size of 1 means nothing has been picked yet.
     */
    private ArrayList<SaleItemInfo> selects = new ArrayList<>();
    private TempletTsrAdapter templetTsrAdapter;

    /**
     * Empty means no TSR entry is chosen, and in that case okContent leaves tsrUserId out of the
     * request.
     */
    private String tsrUserId = "";
    @BindView(R.id.tv_select_ter)
    TextView tvSelectTsr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_templet);
        passListId = getIntent().getStringExtra("passListId");
        type = getIntent().getStringExtra("type");
        ButterKnife.bind(this);
        // Registers this activity under its class name, which is the same name okContent later
        // passes to MyApplication.delete.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        settingContent();
    }

    private void settingContent() {
        netTemplet(false, currentpage);

    }

    /**
     * isLoading separates the first load, which adds the head item and builds the adapters, from
     * load-more pages, which only append to saleItemInfos. The post-params callback captures page,
     * so each request asks for the page it was called with.
     */
    private void netTemplet(final boolean isLoading, final int page) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/question/moodulelist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                xrecyclerview.loadMoreComplete();
                templetInfo = info.getMoodule();
                // currentpage follows the server's reply, so a later onLoadMore requests
                // currentpage + 1. For example, a reply for page 2 leads to a request for page 3.
                currentpage = templetInfo.getCurrentPage();
                if (isLoading) {
                    saleItemInfos.addAll(templetInfo.getList());
                } else {
                    saleItemInfos.add(info.getHead());
                    saleItemInfos.addAll(templetInfo.getList());
                    // tsrInfos keeps its earlier list, which starts empty, when the reply has
                    // none.
                    if (info.getTsrList() != null && info.getTsrList().size() > 0) {
                        tsrInfos = info.getTsrList();
                    }
                    settingItem(saleItemInfos);
                }
                // Once the server reports no next page, load-more is switched off for the rest of
                // the screen's life.
                if (!templetInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into the shared VolleyUtil.PostValues map, and the page size is
                // fixed at 10.
                VolleyUtil.PostValues.put("number", MyApplication.spUtil.get("number"));
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("pageIndex", page + "");
            }
        });
    }

    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        templetAdapter = new TempletAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(templetAdapter);
        templetAdapter.setOnItemClickListener(this);
        // the head item is always part of the selection
        selects.add(saleItemInfos.get(0));

        // Without TSR entries only the TSR heading is hidden, and the list view keeps whatever
        // visibility initView gave it.
        if (tsrInfos != null && tsrInfos.size() > 0) {
            templetTsrAdapter = new TempletTsrAdapter(context, tsrInfos);
            recyclerView.setAdapter(templetTsrAdapter);
            templetTsrAdapter.setOnItemClickListener(this);
        } else {
            tvSelectTsr.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择录音核查模板");
        // Only the TL identity shows the TSR heading and list. For other identities both views
        // keep their layout visibility.
        if (MyApplication.spUtil.get("identity").equals("TL")) {
            tvSelectTsr.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 0);

        xrecyclerview.setLoadingListener(this);
        // Pull-to-refresh is off, which is why onRefresh does nothing and only load-more drives
        // netTemplet after the first call.
        xrecyclerview.setPullRefreshEnabled(false);
    }


    @OnClick({R.id.title_back, R.id.sure, R.id.title_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // title_complete skips the template step and opens DesActivity with the recording
                // id and the current trimmed title.
                MyApplication.getIntance().studyPath = "4";
                DesActivity.startIntent(context, true, getIntent().getStringExtra(DATAID), name.getText().toString().trim(), "5");
                break;
            case R.id.sure:
                // selects always holds the head item, so a size of 1 means no template was picked.
                // The title is checked only after that test passes.
                if (selects.size() == 1) {
                    ToastUtil.showMust(context, "请先选择分析模板");
                } else if (!TextUtils.isEmpty(name.getText().toString())) {
                    ids = "";
                    // Joins each selected dataId with commas, head first. For example, head h plus
                    // picks a and b give ids "h,a,b", which okContent sends as the ids parameter.
                    for (int i = 0; i < selects.size(); i++) {
                        if (ValidatorUtil.isEmptyIgnoreBlank(ids))
                            ids = ids + selects.get(i).getDataId();
                        else ids = ids + "," + selects.get(i).getDataId();
                    }
                    okContent();
                } else {
                    ToastUtil.showMust(context, "请填写标题");
                }
                break;

        }
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. The dataid stays in the
     * Intent and is read back under DATAID whenever it is needed.
     */
    public static void startIntent(Context context, String dataid, String type, String passListId) {
        Intent i = new Intent(context, TempletActivity.class);
        i.putExtra(DATAID, dataid);
        i.putExtra("type", type);
        i.putExtra("passListId", passListId);
        ((Activity) context).startActivity(i);
    }

    /**
     * Posts the selection. On success it passes the server's head plus the selected modules and
     * the questionlog id to RecordingProgressActivity, removes the earlier choose-tape screens and
     * this one from MyApplication's registry, and posts add_analysis_after on EventBus.
     */
    private void okContent() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/question/chooselist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                // Cleared first, so a repeated submit does not stack items from an earlier reply.
                newsaleItemInfos.clear();
                newsaleItemInfos.add(info.getHead());
                newsaleItemInfos.addAll(info.getSelectmoodule());
                MyApplication.delete(ChooseTapeActivity.class.getSimpleName());
                MyApplication.delete("SearchChooseTapeActivity");
                MyApplication.delete(ProjectUtil.getClassName(context));
                RecordingProgressActivity.startIntent(context, newsaleItemInfos, info.getQuestionlogId(), getIntent().getStringExtra(DATAID), name.getText().toString().trim(), passListId, type);
                EventBus.getDefault().post("add_analysis_after");
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {

                LogUtil.i("didididitiri  name  " + name.getText().toString().trim() + "\tdataid  " + getIntent().getStringExtra(DATAID) + "\tidsids  " + ids);
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                // Optional fields are added only when set: tsrUserId from the TSR picker, then
                // mealId, which also sets type to 6, then passId and activeId from MyApplication,
                // and unitId only when the launch type is un.
                if (!TextUtils.isEmpty(tsrUserId)) {
                    VolleyUtil.PostValues.put("tsrUserId", tsrUserId);
                }
                VolleyUtil.PostValues.put("userId", MyApplication.spUtil.get("account"));
                VolleyUtil.PostValues.put("relevanceRecordingId", getIntent().getStringExtra(DATAID));

                if (!TextUtils.isEmpty(MyApplication.getIntance().mealId)) {
                    VolleyUtil.PostValues.put("mealId", MyApplication.getIntance().mealId);
                    VolleyUtil.PostValues.put("type", "6");
                }
                if (!TextUtils.isEmpty(MyApplication.getIntance().passId)) {
                    VolleyUtil.PostValues.put("passId", MyApplication.getIntance().passId);
                }
                if (!TextUtils.isEmpty(MyApplication.getIntance().activeId)) {
                    VolleyUtil.PostValues.put("activeId", MyApplication.getIntance().activeId);
                }
                if (!TextUtils.isEmpty(type) && type.equals("un")) {
                    VolleyUtil.PostValues.put("unitId", MyApplication.getIntance().unitId);
                }
                return VolleyUtil.PostValues.put("ids", ids);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one the server reported.
        netTemplet(true, currentpage + 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes saleItemInfos directly. The item's selected flag and its membership in
        // selects are flipped together so that the two stay in step.
        if (saleItemInfos.get(position).isSelected()) {
            saleItemInfos.get(position).setSelected(false);
            selects.remove(saleItemInfos.get(position));

        } else {
            saleItemInfos.get(position).setSelected(true);
            selects.add(saleItemInfos.get(position));
        }
        templetAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(int position) {
        // TSR choice is single-select. Picking an entry clears every other flag and prefills the
        // title with that name plus a colon, and tapping the chosen entry again clears both the
        // title and tsrUserId.
        if (tsrInfos.get(position).isSelected()) {
            name.setText("");
            tsrUserId = "";
            tsrInfos.get(position).setSelected(false);
            templetTsrAdapter.notifyDataSetChanged();

        } else {
            for (int i = 0; i < tsrInfos.size(); i++) {
                tsrInfos.get(i).setSelected(false);
            }
            name.setText(tsrInfos.get(position).getName() + ": ");
            tsrUserId = tsrInfos.get(position).getUserId();
            tsrInfos.get(position).setSelected(true);
            templetTsrAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
