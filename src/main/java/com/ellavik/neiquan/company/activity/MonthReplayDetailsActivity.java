/*
 * Shows a monthly review screen for the user whose id is stored under "account". On creation it
 * binds the views, sets up three lists and fetches the current month's review through one
 * VolleyUtil request, then fills the screen from the response. Four learning scores arrive as
 * fraction strings and are shown as whole-number scores. The customer, strategy and
 * recommended-package sections each get a new adapter only when their part of the response is
 * present. The back and meal controls share one click handler.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MonthReplayCelueGroupAdapter;
import com.ellavik.neiquan.company.adapter.MonthReplayKequnAdapter;
import com.ellavik.neiquan.company.adapter.MonthReplayMealAdapter;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.StudyInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthReplayDetailsActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview_task)
    RecyclerView recyclerViewTask;
    @BindView(R.id.recyclerview_kequn)
    RecyclerView recyclerViewKeQUn;
    @BindView(R.id.recyclerview_celue)
    RecyclerView recyclerViewCelue;
    @BindView(R.id.tv_xuexi)
    TextView tvStuyd;
    @BindView(R.id.tv_xunlian)
    TextView tvTrace;
    @BindView(R.id.tv_zhuanhuan)
    TextView tvZHunaHUan;
    @BindView(R.id.tv_yunyong)
    TextView tvYunYong;

    /**
     * Each adapter is created anew on every successful response and replaces whatever the list
     * showed before.
     */
    private MonthReplayMealAdapter monthReplayMealAdapter;
    private MonthReplayKequnAdapter monthReplayKequnAdapter;
    private MonthReplayCelueGroupAdapter monthReplayCelueAdapter;
    /**
     * Used for the adapters, the loading dialog and the Activity cast in the meal list's
     * startIntent.
     */
    private Context context = this;
   private List<StudyInfo> itemInfosCelue = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_month_replay);
        // Binding must come before initView, because initView writes to the bound title and list
        // views, which would still be null otherwise.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("月度复盘");
        // The task and strategy lists get the same XRecyclerUtil setup; the customer list instead
        // uses the staggered grid below.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTask, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewCelue, 1);
        // Customer entries are laid out in three vertical columns.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewKeQUn.setLayoutManager(mLayoutManager);

        // The fetch starts here, so every call to initView sends a new request; the views are
        // filled later, inside the callback.
        getReplay();

    }

    /**
     * Shows a loading dialog and builds the URL, with the user id as a query parameter. The
     * response handler parses the body with Gson into ResponseBeanInfo and updates only the
     * sections whose data is non-null, so missing parts leave their views as laid out.
     */
    public void getReplay() {
        DialogUtil.showLoading(context, true);
        Map map = new HashMap();
        String uul = "http://review.company.example:8080/" + "monthly_review/current_month_review" + "?user_id=" + MyApplication.spUtil.get("account");
        // Gson turns the empty map into an empty JSON object, so the request body carries no
        // fields and the user is identified only through the URL.
        String jsonmap = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonmap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.getJsonLis(context, uul, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // A null response skips every update.
                if (response != null) {
                    ResponseBeanInfo responseBeanInfo = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                    // The pattern has no fraction digits, so the value is rounded to a whole
                    // number using DecimalFormat's default half-even rounding. For example,
                    // "0.856" becomes 85.6 and then "86", and the unit suffix is appended after
                    // it.
                    DecimalFormat df = new DecimalFormat("######0");
                    if (responseBeanInfo.learn_dim != null) {
                        // Each score is checked on its own: a null or empty string leaves its
                        // TextView unchanged. A non-empty string must parse as a float, or
                        // Float.valueOf throws NumberFormatException.
                        if (!TextUtils.isEmpty(responseBeanInfo.learn_dim.getLearn())) {
                            String learn = df.format(Float.valueOf(responseBeanInfo.learn_dim.getLearn()) * 100) + "分";
                            tvStuyd.setText(learn);
                        }
                        if (!TextUtils.isEmpty(responseBeanInfo.learn_dim.getTrain())) {
                            String train = df.format(Float.valueOf(responseBeanInfo.learn_dim.getTrain()) * 100) + "分";
                            tvTrace.setText(train);

                        }
                        if (!TextUtils.isEmpty(responseBeanInfo.learn_dim.getApply())) {
                            String yunyong = df.format(Float.valueOf(responseBeanInfo.learn_dim.getApply()) * 100) + "分";
                            tvYunYong.setText(yunyong);

                        }
                        if (!TextUtils.isEmpty(responseBeanInfo.learn_dim.getConversion())) {
                            String zhuanhuan = df.format(Float.valueOf(responseBeanInfo.learn_dim.getConversion()) * 100) + "分";
                            tvZHunaHUan.setText(zhuanhuan);
                        }
                    }

                    // The customer list is refreshed whenever marketing_dim is present; the
                    // strategy list also needs strategy to be non-null.
                    if (responseBeanInfo.marketing_dim != null) {
                        monthReplayKequnAdapter = new MonthReplayKequnAdapter(context);
                        recyclerViewKeQUn.setAdapter(monthReplayKequnAdapter);
                        monthReplayKequnAdapter.refresh(responseBeanInfo.marketing_dim.customer);
                        if (responseBeanInfo.marketing_dim.strategy != null) {
                            monthReplayCelueAdapter = new MonthReplayCelueGroupAdapter(context);
                            recyclerViewCelue.setAdapter(monthReplayCelueAdapter);
                            monthReplayCelueAdapter.refresh(responseBeanInfo.marketing_dim.strategy);
                        }
                    }
                    // Recommended packages fill the task list.
                    if (responseBeanInfo.recommend_package != null) {
                        monthReplayMealAdapter = new MonthReplayMealAdapter(context);
                        recyclerViewTask.setAdapter(monthReplayMealAdapter);
                        monthReplayMealAdapter.refresh(responseBeanInfo.recommend_package);
                    }
                }

            }
        });
    }


    /**
     * Both bound controls route here: back closes this screen, and the meal view opens
     * MonthMealListActivity.
     */
    @OnClick({R.id.title_back,R.id.tv_meal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_meal:
                MonthMealListActivity.startIntent(context);
                break;

        }
    }

    /**
     * The context must be an Activity because of the cast; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MonthReplayDetailsActivity.class);
        ((Activity) context).startActivity(intent);

    }


}
