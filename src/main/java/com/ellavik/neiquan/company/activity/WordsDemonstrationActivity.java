/*
 * Shows a list of learning topics fetched for the current organisation. Title, code and optional
 * user id arrive as intent extras written by startIntent. initView checks connectivity: when
 * online it calls postHead, and when offline it shows a failure panel with a retry button that
 * repeats the same check. A successful reply with code "0" and at least one entry fills the list
 * through a new WordsDemonstrationAdapter. An empty reply shows the same panel instead.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.hyphenate.util.NetUtils;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.WordsDemonstrationAdapter;
import com.ellavik.neiquan.company.info.StudyMapListInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WordsDemonstrationActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title_back)
    TextView tvTitle;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.tv_content)
     TextView tvContent;
    @BindView(R.id.tv_retry)
    TextView tvTry;
    private Context context = this;
    /**
     * Replaced by the server's list on each successful reply.
     */
    private List<StudyMapListInfo.ResponseInfoBean> infoBeanList = new ArrayList<>();
    private WordsDemonstrationAdapter wordsDemonstrationAdapter;
    /**
     * Read from the "code" extra and sent to the server as orderNum.
     */
    private String code;
    private String strTitle;
    /**
     * Optional; when null or empty, postHead falls back to the stored account.
     */
    private String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_wordsdemonstration);
        ButterKnife.bind(this);

        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        strTitle = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        // The page's title view is blanked and the passed title is shown in tvTitle instead.
        title.setText("");
        tvTitle.setText(strTitle);
        tvTitle.setVisibility(View.VISIBLE);
        code = getIntent().getStringExtra("code");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // No request is made while offline; the panel shows the failure text and the retry button.
        if(NetUtils.hasNetwork(context)){
            llNor.setVisibility(View.GONE);
            postHead();
        }else {
            tvContent.setText("网络请求失败");
            llNor.setVisibility(View.VISIBLE);
            tvTry.setVisibility(View.VISIBLE);
        }

        // Retry repeats exactly the startup check, so it can be pressed as often as needed until a
        // request goes out.
        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetUtils.hasNetwork(context)){
                    llNor.setVisibility(View.GONE);
                    postHead();
                }else {
                    tvContent.setText("网络请求失败");
                    llNor.setVisibility(View.VISIBLE);
                    tvTry.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
    public void postHead(){
        Map<String,String> paramMap=new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so a missing extra also falls back to the
        // stored account.
        if(!TextUtils.isEmpty(userId)){
            paramMap.put("userId",userId);
        }else {
            paramMap.put("userId", MyApplication.spUtil.get("account"));
        }

        paramMap.put("orderNum",code);
        paramMap.put("orgCode",MyApplication.spUtil.get("companyType"));
        // labelId comes from the stored "study_id" value, not from the intent.
        paramMap.put("labelId", MyApplication.spUtil.get("study_id"));
        String json=new Gson().toJson(paramMap);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/learning/learningTopicByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                StudyMapListInfo studyMapListInfo = new Gson().fromJson(s.toString(), StudyMapListInfo.class);
                // Any other code leaves the screen as it was. The panel was already hidden before
                // the request, so the list stays empty with no message.
                if (studyMapListInfo.code.equals("0")) {
                    infoBeanList = studyMapListInfo.response;

                    if (infoBeanList != null && infoBeanList.size() > 0) {
                        llNor.setVisibility(View.GONE);
                        // A new adapter is created on every successful load rather than reusing
                        // the previous one.
                        wordsDemonstrationAdapter = new WordsDemonstrationAdapter(context);
                        recyclerView.setAdapter(wordsDemonstrationAdapter);
                        wordsDemonstrationAdapter.setDatas(infoBeanList);
                    }else {
                        // A null or empty list shows the panel. tvContent is not changed here, so
                        // it keeps whatever text it already holds.
                        llNor.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    /**
     * The extra keys must match those read in initView. The context is cast to Activity, so it
     * must be one.
     */
    public static void startIntent(Context context,String code,String title,String userId){
            Intent intent = new Intent(context,WordsDemonstrationActivity.class);
            intent.putExtra("code",code);
            intent.putExtra("title",title);
            intent.putExtra("userId",userId);
            ((Activity) context).startActivity(intent);

    }

}
