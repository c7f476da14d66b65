/*
 * Topic search screen. The saved search history is listed in a RecyclerView, and hot tags are
 * loaded from the server into a flow layout. A search starts from the keyboard's search or Enter
 * key, a history row, or a tag. Each path calls saveHistory, then opens
 * SotTopicSearchResurtActivity with the term as "title" and type "1". Only the keyboard path also
 * finishes this screen. SerachUtils holds the persistent history, and searchHistory is this
 * screen's copy, reloaded on each save.
 */
package com.ellavik.neiquan.company.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.HistorySearchAdapter;
import com.ellavik.neiquan.company.adapter.TagSearchAdapter;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.customview.OnTagClickListener;
import com.ellavik.neiquan.company.info.LableListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.SerachUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the history adapter's row click listener in onCreate.
 */
public class SotTopicSearchActivity extends BaseActivity implements HistorySearchAdapter.OnItemClickListener {
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.home_linear_search)
    LinearLayout mHomeLinearSearch;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    /**
     * Despite the name, this flow layout shows the hot tags loaded in Lable.
     */
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;
    /**
     * Despite the name, this RecyclerView shows the search history list.
     */
    @BindView(R.id.fluid_layout_hot)
    RecyclerView mFluidLayoutHot;
    @BindView(R.id.delete_rl)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.clear_all_history)
    ImageView mClearAllHistory;
    private HistorySearchAdapter historySearchAdapter;
    private List<String> searchHistory;
    private Context context = this;
    private TagSearchAdapter mColorTagAdapter;
    /**
     * Replaced by the server's list on a successful load. The tag click listener reads it at click
     * time, so it always sees the latest list.
     */
    private List<TopicInfo.Menu> itemInfos = new ArrayList<>();

    /**
     * Binds views, shows the stored history, hooks the keyboard action and then starts the tag
     * request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sottopicserach);
        ButterKnife.bind(this);
        searchHistory = SerachUtils.getInstance().getSearchList();
        // The delete row is hidden only when history starts empty; saveHistory shows it again.
        if (searchHistory.size() == 0) {
            rlDelete.setVisibility(View.GONE);
        }
        mFluidLayoutHot.setLayoutManager(new LinearLayoutManager(this));
        historySearchAdapter = new HistorySearchAdapter(this, searchHistory);
        mFluidLayoutHot.setAdapter(historySearchAdapter);
        historySearchAdapter.setOnItemClickListener(this);
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveHistory(mEtKeyword.getText().toString());
                    Intent intent = new Intent(SotTopicSearchActivity.this, SotTopicSearchResurtActivity.class);
                    intent.putExtra("title", mEtKeyword.getText().toString());
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    finish();
                }
                // This check also accepts Enter (IME_NULL), but only on the key-down event.
                if (actionId == EditorInfo.IME_NULL) {
                    if (null != event && event.getAction() == KeyEvent.ACTION_DOWN) {
                        saveHistory(mEtKeyword.getText().toString());
                        Intent intent = new Intent(SotTopicSearchActivity.this, SotTopicSearchResurtActivity.class);
                        intent.putExtra("title", mEtKeyword.getText().toString());
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        finish();
                    }
                }
                // Returns false in every case, so the editor's default handling of the action
                // still runs after the search starts.
                return false;
            }
        });
        Lable();
    }

    /**
     * Adds keyword to history only when no equal entry exists, so repeated searches do not create
     * duplicates. It then saves and refreshes the adapter with the list reloaded at the start of
     * this method.
     */
    private void saveHistory(String keyword) {
        searchHistory = SerachUtils.getInstance().getSearchList();
        boolean isHint = false;
        // The scan runs to the end even after a match; any match sets isHint.
        for (String s : searchHistory) {
            if (s.equals(keyword)) {
                isHint = true;
            }
        }
        if (!isHint) {
            SerachUtils.getInstance().saveSearch(keyword);
        }
        SerachUtils.getInstance().saveFile(searchHistory);
        historySearchAdapter.refresh(searchHistory);
        // The delete row is shown after every save, since the history then holds the keyword.
        rlDelete.setVisibility(View.VISIBLE);
    }


    /**
     * Cancel closes the screen. Clear empties the stored history, the local list and the adapter,
     * then hides the delete row.
     */
    @OnClick({R.id.tv_cancle, R.id.clear_all_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.clear_all_history:
                SerachUtils.getInstance().clear();
                searchHistory.clear();
                historySearchAdapter.clearAndAddAll();
                rlDelete.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        String name = searchHistory.get(position);
        saveHistory(name);
        Intent intent = new Intent(this, SotTopicSearchResurtActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    /**
     * Sends the stored company type as a JSON body {"company": ...}, built by serializing a map
     * with Gson and parsing it into myJsonObject. If parsing fails, the trace is printed and the
     * request still goes out with whatever myJsonObject holds.
     */
    public void Lable() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("company", MyApplication.spUtil.get("companyType"));
        String json = (new Gson()).toJson(hashMap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/queryLaber.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        LableListInfo info = new Gson().fromJson

                                (response.toString(), LableListInfo.class);
                        // The hot section and tag adapter are set up only when code is "0" and the
                        // response list is non-empty; otherwise nothing changes.
                        if (info.code.equals("0")) {
                            itemInfos = info.response;
                            if (itemInfos != null && itemInfos.size() > 0) {
                                rlHot.setVisibility(View.VISIBLE);
                                mColorTagAdapter = new TagSearchAdapter(context, "0");
                                mFluidLayoutHistory.setAdapter(mColorTagAdapter);
                                mColorTagAdapter.onlyAddAll(itemInfos);
                                mFluidLayoutHistory.setOnTagClickListener(new OnTagClickListener() {
                                    @Override
                                    public void onItemClick(FlowTagLayout parent, View view, int position) {
                                        // Prefixing "" turns a null title into the text "null"
                                        // rather than passing null to saveHistory.
                                        saveHistory("" + itemInfos.get(position).title);
                                        Intent intent = new Intent(SotTopicSearchActivity.this, SotTopicSearchResurtActivity.class);
                                        intent.putExtra("title", itemInfos.get(position).title);
                                        intent.putExtra("type", "1");
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                });
    }

}
