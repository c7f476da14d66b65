/*
 * Shows one ranking list chosen by the "type" extra. initView maps type "1" to "4" onto a title, a
 * column heading and an endpoint, and postHead then sends the "number" extra as a JSON body to
 * that endpoint. The success callback parses the reply into TeamListInfo. When code is "0" and a
 * response list is present, settingItem either shows the empty-state layout or fills the recycler
 * with a new RankingAdapter. Callers open the screen through startIntent, which sets both extras
 * that the activity reads back.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.RankingAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementRankingActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Holds the activity itself, which is passed to the recycler helper, to the adapter and to
     * VolleyUtil.
     */
    private Context context = this;
    private RankingAdapter rankingAdapter;
    private String url;
    /**
     * Each successful reply replaces this list with the parsed response list instead of appending
     * to it.
     */
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    private String number;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_achievementranking);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        // Both extras come from startIntent. A null or empty type skips the request entirely and
        // leaves the layout as inflated.
        number = getIntent().getStringExtra("number");
        type = getIntent().getStringExtra("type");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        // Pull-to-refresh and load-more are both off, so the list is fetched once per creation and
        // shows the whole ranking as a single page.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        if (!TextUtils.isEmpty(type)) {
            // For example, type "3" picks the third title and heading and the
            // tlContinuedPolicyRanking.do endpoint, which postHead then calls.
            if (type.equals("1")) {
                //当月业绩达成率
                title.setText("当月业绩达成率排名");
                url = "http://203.0.113.10:8085/telephone-operator/teamIndex/tlProformanceRanking.do";
                tvContent.setText("达成率");
            } else if (type.equals("2")) {
                title.setText("当月净承保件数排名");
                tvContent.setText("件数");
                url = "http://203.0.113.10:8085/telephone-operator/teamIndex/tlBreakingZeroRanking.do";
            } else if (type.equals("3")) {
                title.setText("持续开单时间排名");
                tvContent.setText("时间（W）");
                url = "http://203.0.113.10:8085/telephone-operator/teamIndex/tlContinuedPolicyRanking.do";
            } else if (type.equals("4")) {
                title.setText("承保率排名");
                tvContent.setText("承保率");
                url = "http://203.0.113.10:8085/telephone-operator/teamIndex/tlUnderwritingRatioRanking.do";
            }
            postHead(url);
        }
    }


    @OnClick({R.id.title_back})
    public void onClick(View v) {
        // The binding routes only the back arrow here, so the switch has a single case.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * context must be an Activity because it is cast before startActivity. number and type travel
     * as string extras under the same keys that initView reads.
     */
    public static void startIntent(Context context, String number, String type) {
        Intent intent = new Intent(context, AchievementRankingActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    public void postHead(String url) {
        // The body is built as a map, serialized by Gson and reparsed into a JSONObject, which is
        // stored in myJsonObject before the call. With number "A1", the body becomes
        // {"number":"A1"}.
        Map<String, String> map = new HashMap<>();
        map.put("number", number);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject,

                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String s) {
                        Log.i("aa", "post请求成功" + s);
                        TeamListInfo l = new Gson().fromJson(s.toString(), TeamListInfo.class);
                        if (l.code.equals("0")) {
                            if (l.response != null) {
                                responseInfoBeanList = l.response;
                                settingItem(responseInfoBeanList);
                            }
                        }
                    }
                });
    }

    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {
        // An empty list hides the recycler and shows llBg as the empty state.
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
        } else {
            // Rendering is skipped when xrecyclerview is null, as it is once the binding's unbind
            // has cleared it.
            if (xrecyclerview != null) {
                llBg.setVisibility(View.GONE);
                xrecyclerview.setVisibility(View.VISIBLE);
                // A new adapter is created on every call, attached first, and then given the list
                // through setDatas.
                rankingAdapter = new RankingAdapter(context, "1", "TL");
                xrecyclerview.setAdapter(rankingAdapter);
                rankingAdapter.setDatas(list);
            }
        }
    }
}
