/*
 * Lets the user pick one recording, either from the device's own audio or from a paged server
 * list. The "isOut" extra selects the mode and is checked again in setup, search, selection and
 * confirm. In device mode, songs come from AudioUtils and the search box filters them by title;
 * confirming returns the chosen file to the caller with result code 2. In server mode, pages are
 * fetched with netTape and appended on load-more; confirming opens TempletActivity with the chosen
 * item's dataId. currentpos tracks the selected row in whichever list is active.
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
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ChooseTapeAdapter;
import com.ellavik.neiquan.company.adapter.ChooseTapeSongAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.info.Song;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.AudioUtils;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseTapeActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener {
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
     * Last page the server reported; load-more asks for this plus one.
     */
    private int currentpage = 1;
    private ChooseTapeAdapter chooseTapeAdapter;
    private ChooseTapeSongAdapter chooseTapeSongAdapter;
    private String type;
    private String passListId;
    private List<SaleItemInfo> saleItemInfos;
    private String search;//查询关键字
    /**
     * Id of the selected server recording; empty means nothing is selected in server mode.
     */
    private String dataId = "";
    /**
     * Index of the selected row, or -1 when none; reset whenever the server list is replaced.
     */
    private int currentpos = -1;
    private ArrayList<Song> songArrayList = new ArrayList<>();
    private String isOut;//是否去手机里选择录音

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_choosetape);
        ButterKnife.bind(this);
        // Registers this screen in MyApplication under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        type = getIntent().getStringExtra("type");
        passListId = getIntent().getStringExtra("passListId");
        isOut = getIntent().getStringExtra("isOut");
        initView();
        settingContent();
    }

    /**
     * Device mode disables pull-to-refresh and load-more because the whole song list is read at
     * once. Called from onCreate on the UI thread, runOnUiThread runs the block immediately.
     */
    private void settingContent() {
        if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
            xrecyclerview.setPullRefreshEnabled(false);
            xrecyclerview.setLoadingMoreEnabled(false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    songArrayList = AudioUtils.getAllSongs(context);
                    LogUtil.i("size===" + songArrayList.size());
                    settingItemOut(songArrayList);
                }
            });
        } else {
            netTape(false, currentpage);
        }
    }

    /**
     * isLoading true appends the returned page to saleItemInfos; false replaces the list, rebuilds
     * the adapter and clears the selection. Page 1 with false is used for the first load, refresh
     * and search.
     */
    private void netTape(final boolean isLoading, final int page) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.11:8085/telephone-operator/recording/listOfMe.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo info) {
                        DialogUtil.dismissLoading();
                        // The page number is taken from the reply rather than the request, so the
                        // next load-more continues from the page the server actually sent.
                        currentpage = info.getCurrentPage();
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        // dataId is cleared on every successful reply, including appends.
                        dataId = "";
                        if (isLoading) {
                            saleItemInfos.addAll(info.getList());
                            chooseTapeAdapter.refresh(saleItemInfos);
                        } else {
                            saleItemInfos = info.getList();
                            currentpos = -1;
                            settingItem(saleItemInfos);
                        }
                        // When the server reports no further page, load-more is switched off;
                        // onRefresh switches it back on.
                        if (!info.isHasNext()) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // The parameters go into the shared VolleyUtil.PostValues; keywords is
                        // added only when a search term was entered.
                        VolleyUtil.PostValues.put("pageIndex", "" + page);
                        VolleyUtil.PostValues.put("pageSize", "10");
                        if (!TextUtils.isEmpty(search)) {
                            VolleyUtil.PostValues.put("keywords", search);
                        }
                        return VolleyUtil.PostValues.put("type", "5");
                    }
                });
    }

    /**
     * An empty list hides the RecyclerView and shows the none view instead. Otherwise a new
     * adapter is created each time, with this activity as the row click listener.
     */
    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        if (saleItemInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            none.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            chooseTapeAdapter = new ChooseTapeAdapter(context, saleItemInfos);
            xrecyclerview.setAdapter(chooseTapeAdapter);
            chooseTapeAdapter.setOnItemClickListener(this);
        }
    }

    private void settingItemOut(List<Song> saleItemInfos) {
        if (saleItemInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            none.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            chooseTapeSongAdapter = new ChooseTapeSongAdapter(context, saleItemInfos);
            xrecyclerview.setAdapter(chooseTapeSongAdapter);
            chooseTapeSongAdapter.setOnItemClickListener(this);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("选择录音");
        complete.setVisibility(View.GONE);
        // Load and refresh listeners are attached only in server mode.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        if (TextUtils.isEmpty(isOut) || !isOut.equals("true")) {
            xrecyclerview.setLoadingListener(this);
        }
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // In device mode, filtering runs on any editor action, not only the search key.
                // Matching is case-insensitive by upper-casing both sides; for example, title
                // "Meeting" with query "meet" compares "MEETING" with "MEET" and stays visible.
                if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
                    if (!TextUtils.isEmpty(etContent.getText().toString())) {
                        for (int i = 0; i < songArrayList.size(); i++) {
                            if (songArrayList.get(i).getTitle().toUpperCase().contains(etContent.getText().toString().toUpperCase())) {
                                songArrayList.get(i).setIsvib(true);
                            } else {
                                songArrayList.get(i).setIsvib(false);
                            }
                        }
                        // the adapter only exists when songs were found
                        if (chooseTapeSongAdapter != null) {
                            chooseTapeSongAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty query makes every song visible again.
                        for (int i = 0; i < songArrayList.size(); i++) {
                            songArrayList.get(i).setIsvib(true);
                        }
                        if (chooseTapeSongAdapter != null) {
                            chooseTapeSongAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // In server mode, only the search action sends a query. It starts again from
                    // page 1 and keeps the term in search for later pages.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search = etContent.getText().toString();
                        netTape(false, 1);
                    }
                }
                // Returning false lets the keyboard's default handling of the action continue.
                return false;
            }
        });
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.skip, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.sure:
                if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
                    // currentpos below zero means no song was tapped yet.
                    if (currentpos < 0) {
                        ToastUtil.showMust(context, "请先选择录音");
                    } else {
                        Song song = songArrayList.get(currentpos);
                        Intent intent = new Intent();
                        intent.putExtra("file", song.getFileUrl());
                        intent.putExtra("duration", song.getDuration() + "");
                        intent.putExtra("title", song.getTitle());
                        // Result code 2 carries the song's file URL, duration as text and title;
                        // callers started with the requestCode overload receive it in
                        // onActivityResult.
                        setResult(2, intent);
                        finish();
                    }
                } else {
                    // Server mode forwards to TempletActivity without finishing this screen.
                    if (ValidatorUtil.isEmptyIgnoreBlank(dataId)) {
                        ToastUtil.showMust(context, "请先选择录音");
                    } else {
                        TempletActivity.startIntent(context, dataId, type, passListId);
                    }
                }
                break;
        }
    }

    /**
     * Plain launch with no result expected; context must be an Activity because of the cast.
     */
    public static void startIntent(Context context, String type, String passListId, String isOut) {
        Intent intent = new Intent(context, ChooseTapeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        intent.putExtra("isOut", isOut);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Also stores the request code under "result" and starts for a result, which suits device
     * mode's setResult path.
     */
    public static void startIntent(Context context, String type, String passListId, String isOut, int requestCode) {
        Intent intent = new Intent(context, ChooseTapeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        intent.putExtra("isOut", isOut);
        intent.putExtra("result", requestCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            // Only taps on a row's R.id.linear view change the selection.
            case R.id.linear:
                if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
                    // Clears the previous row's flag first so at most one item is marked selected
                    // at a time.
                    if (currentpos != -1) {
                        songArrayList.get(currentpos).setSelected(false);
                    }
                    currentpos = position;
                    songArrayList.get(currentpos).setSelected(true);
                    chooseTapeSongAdapter.notifyDataSetChanged();
                } else {
                    // In server mode, dataId is set from the tapped item before the selection
                    // flags move.
                    dataId = saleItemInfos.get(position).getDataId();
                    if (currentpos != -1) {
                        saleItemInfos.get(currentpos).setSelected(false);
                    }
                    currentpos = position;
                    saleItemInfos.get(currentpos).setSelected(true);
                    chooseTapeAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        // Refresh restarts at page 1 and replaces the list, discarding appended pages and the
        // current selection.
        currentpage = 1;
        netTape(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // The page after the last one the server reported, appended to the existing list.
        netTape(true, currentpage + 1);
    }
}
