/*
 * Shows the detail of one skill-learning item. startIntent passes its id, text and studyType.
 * initView shows the text and calls postHead, which loads the menu entries for that id. The
 * reply's list is kept in menuList and laid out across four title and name pairs. Pairs without an
 * entry are hidden or resized depending on how many entries came back. The back arrow closes the
 * screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.LableListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CostomsPassDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_zong)
    LinearLayout llZong;
    @BindView(R.id.ll_zhishi)
    LinearLayout llZhiShi;
    @BindView(R.id.ll_xunlian)
    LinearLayout llXunLian;
    @BindView(R.id.ll_jiqiaoxunlian)
    LinearLayout llJIQIaoXunLian;
    @BindView(R.id.ll_xiguanxunlian)
    LinearLayout LLXiGuan;

    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    private Context context = this;
    /**
     * postHead replaces this with the reply's list and checks it for null before use.
     */
    private List<TopicInfo.Menu> menuList = new ArrayList<>();
    private String id;
    private String studyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_costomspass_details);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("技能学习");
        // The extras are read here rather than in onCreate, and before postHead runs, so the
        // request already has id.
        id = getIntent().getStringExtra("id");
        tvContent.setText(getIntent().getStringExtra("content"));
        studyType = getIntent().getStringExtra("studyType");
        postHead();
    }

    @OnClick({R.id.title_back, R.id.ll_zhishi,
            R.id.ll_jiqiaoxunlian, R.id.ll_xunlian, R.id.ll_xiguanxunlian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_jiqiaoxunlian:
                menuList.size();
                break;
            case R.id.ll_xiguanxunlian:
                menuList.size();
                break;
        }
    }

    /**
     * context must be an Activity because of the cast. The screen is started without waiting for a
     * result.
     */
    public static void startIntent(Context context, String id, String content,String studyType) {
        Intent intent = new Intent(context, CostomsPassDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("content", content);
        intent.putExtra("studyType", studyType);
        ((Activity)context).startActivity(intent);
    }

    public void postHead() {
        // The loading dialog opened here is closed in the success callback.
        DialogUtil.showLoading(context, false);
        // The body has a single field, activeId, set to the id extra. It is converted through Gson
        // into the JSONObject that postJsonLis sends.
        Map map = new HashMap();
        map.put("activeId", id);
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/track/selectActiveOneInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    // A reply that does not match LableListInfo throws JsonSyntaxException. The
                    // exception is printed and the layout is left untouched.
                    LableListInfo info = new Gson().fromJson(response.toString(), LableListInfo.class);
                    menuList = info.response;
                    // A null or empty list leaves llZong as the layout defines it. More than four
                    // entries make llZong visible but fill no text view, since no branch below
                    // matches.
                    if (menuList != null && menuList.size() > 0) {
                        llZong.setVisibility(View.VISIBLE);
                        // Four entries fill tvContent1 to tvContent4 and tvName1 to tvName4 in
                        // order.
                        if (menuList.size() == 4) {
                            tvContent1.setText(menuList.get(0).title);
                            tvName1.setText(menuList.get(0).name);
                            tvContent2.setText(menuList.get(1).title);
                            tvName2.setText(menuList.get(1).name);
                            tvContent3.setText(menuList.get(2).title);
                            tvName3.setText(menuList.get(2).name);
                            tvContent4.setText(menuList.get(3).title);
                            tvName4.setText(menuList.get(3).name);
                        } else if (menuList.size() == 3) {
                            // With three entries, llJIQIaoXunLian is removed with GONE. The third
                            // entry goes to tvContent4 and tvName4 instead of the third pair.
                            llJIQIaoXunLian.setVisibility(View.GONE);
                            tvContent1.setText(menuList.get(0).title);
                            tvName1.setText(menuList.get(0).name);
                            tvContent2.setText(menuList.get(1).title);
                            tvName2.setText(menuList.get(1).name);
                            tvContent4.setText(menuList.get(2).title);
                            tvName4.setText(menuList.get(2).name);
                        } else if (menuList.size() == 2) {
                            // With two entries, llZhiShi and llJIQIaoXunLian get full width, wrap
                            // height and weight 5. llJIQIaoXunLian and LLXiGuan turn INVISIBLE,
                            // which keeps their space, and the entries fill the first two pairs.
                            llZhiShi.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5));
                            llJIQIaoXunLian.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5));
                            llJIQIaoXunLian.setVisibility(View.INVISIBLE);
                            LLXiGuan.setVisibility(View.INVISIBLE);
                            tvContent1.setText(menuList.get(0).title);
                            tvName1.setText(menuList.get(0).name);
                            tvContent2.setText(menuList.get(1).title);
                            tvName2.setText(menuList.get(1).name);
                        } else if (menuList.size() == 1) {
                            // With one entry, llXunLian, llJIQIaoXunLian and LLXiGuan turn
                            // INVISIBLE and llJIQIaoXunLian also gets weight 5. The single entry
                            // fills tvContent1 and tvName1.
                            llXunLian.setVisibility(View.INVISIBLE);
                            llJIQIaoXunLian.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5));
                            llJIQIaoXunLian.setVisibility(View.INVISIBLE);
                            LLXiGuan.setVisibility(View.INVISIBLE);
                            tvContent1.setText(menuList.get(0).title);
                            tvName1.setText(menuList.get(0).name);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
