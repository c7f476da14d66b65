/*
 * Lists topics fetched for a code passed in the "code" Intent extra. onCreate reads the code
 * before initView, which tints the back icon white, sets up the list and calls getList. getList
 * posts the code and the stored account id. A reply with code "0" and a non-empty response
 * replaces list, makes the RecyclerView visible and builds the adapter through seeting.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.VerbalSupportAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerbalSupportActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Read once in onCreate and sent as the request's "code" field. It is null if the caller
     * supplied no extra.
     */
    private String code;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_verbalsupport);
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("code");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("话术支持");
        // Tints the back icon with the white colour resource through a colour filter.
        back.setColorFilter(getResources().getColor(R.color.white));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        getList(code);
    }

    /**
     * Replaced wholesale by each successful reply, then handed to the adapter.
     */
    public List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private VerbalSupportAdapter verbalSupportAdapter;

    public void getList(final String code) {
        Map map = new HashMap();
        map.put("code", code);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String toJs = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(toJs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/fundUtil/queryTopicByCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                final TeamListInfo baseBean = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // Any code other than "0", or a null response, leaves the screen unchanged.
                if (baseBean.code.equals("0") && baseBean.response != null) {
                    list = baseBean.response;
                    // With an empty list nothing is touched, so the RecyclerView keeps the
                    // visibility set by the layout and no adapter is set.
                    if (list.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        seeting();
                    }
                }
            }
        });
    }


    /**
     * Builds a fresh adapter each time, attaches it and fills it with the current list.
     */
    private void seeting() {
        verbalSupportAdapter = new VerbalSupportAdapter(context);
        recyclerView.setAdapter(verbalSupportAdapter);
        verbalSupportAdapter.refresh(list);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Started for a result with request code 0, so the calling activity receives onActivityResult
     * when this screen finishes. The cast requires an Activity context.
     */
    public static void startIntent(Context context, String code) {
        Intent intent = new Intent(context, VerbalSupportActivity.class);
        intent.putExtra("code", code);
        ((Activity) context).startActivityForResult(intent, 0);

    }
}
