/*
 * Shows one editable text box prefilled from the "znum" extra and posts its contents as an
 * improvement plan to a tracking server. startIntent packs five string extras, onCreate copies
 * them into fields, and initView then uses type to decide whether the submit button stays visible.
 * Tapping submit with non-empty text runs Comment, which combines ids held on MyApplication with
 * the typed message, posts it through VolleyUtil, and on a "0" code broadcasts a refresh action
 * chosen from type and istracer before closing. Select and CommentUn post to other endpoints using
 * the intent's id and activId instead of the application ids.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoteActivity extends BaseActivity {
    private Context context=this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.notice)
    EditText notice;
    /**
     * Overwritten in onCreate by getStringExtra, which yields null for a missing key; type must be
     * present because initView and Comment call type.equals on it.
     */
    private String type="";
    private String znum="";
    private String id="";
    private String activId="";
    private String istracer="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_promote);
        // Binding has to follow setContentView so the views exist, and precede initView, which
        // writes to them.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        znum = getIntent().getStringExtra("znum");
        id = getIntent().getStringExtra("id");
        activId = getIntent().getStringExtra("activId");
        istracer = getIntent().getStringExtra("istracer");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("改进方案");
        complete.setText("提交");
        complete.setVisibility(View.VISIBLE);
        complete.setTextColor(getResources().getColor(R.color.red));
        // Every branch puts znum into the box; only "improve" also hides the submit button, so in
        // that mode the text is shown but cannot be sent from here.
        if (type.equals("un")) {
            notice.setText(znum);
        }else if(type.equals("improve")){
            notice.setText(znum);
            complete.setVisibility(View.GONE);
        }else {
            notice.setText(znum);
        }
    }

    @OnClick({R.id.title_complete, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // TextUtils.isEmpty only rejects zero-length text, so a message of spaces alone is
                // still posted.
                if (!TextUtils.isEmpty(notice.getText().toString())) {
                    Comment();
                } else {
                    ToastUtil.showCompletedToast_(context, "请填写");
                }
                break;
        }
    }

    /**
     * The context is cast to Activity, so an application or service context throws
     * ClassCastException here.
     */
    public static void startIntent(Context context, String type, String znum, String id, String activId, String istracer) {
        Intent intent = new Intent(context, PromoteActivity.class).putExtra("type", type).putExtra("znum", znum)
                .putExtra("id", id).putExtra("activId", activId).putExtra("istracer", istracer);
        ((Activity) context).startActivity(intent);
    }


    public void Comment() {
        // mealId, pass and active come from shared MyApplication state rather than this screen's
        // extras, so they must be set before the user submits; unitId is added only in "un" mode.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("pass", MyApplication.getIntance().passId);
        map.put("active", MyApplication.getIntance().activeId);
        if (type.equals("un"))
            map.put("unitId", MyApplication.getIntance().unitId);
        map.put("message", notice.getText().toString());
        // The map is serialized with Gson and reparsed into the inherited myJsonObject because
        // postJsonLis takes a JSONObject; if parsing fails, the field keeps whatever an earlier
        // request left there.
        String jsonStr = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example/telephone-operator/track/addMealProgramme.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                try {
                    Gson gson = new Gson();
                    TopicInfo topicInfo = gson.fromJson(jsonStr.toString(), TopicInfo.class);
                    // Only code "0" counts as success; any other code leaves the screen open with
                    // no message.
                    if (topicInfo.code.equals("0")) {
                        ToastUtil.showTest(context, "保存成功");
                        // "un" mode always broadcasts "ref_tracer_un"; other modes broadcast
                        // "ref_tracer" only when istracer is exactly "tracer" and otherwise send
                        // nothing. Both carry id "7".
                        if (type.equals("un")) {
                            Intent intent = new Intent();
                            intent.setAction("ref_tracer_un");
                            intent.putExtra("id", "7");
                            sendBroadcast(intent);
                        } else {
                            if (!TextUtils.isEmpty(istracer)) {
                                if (istracer.equals("tracer")) {
                                    Intent intent = new Intent();
                                    intent.setAction("ref_tracer");
                                    intent.putExtra("id", "7");
                                    sendBroadcast(intent);
                                }
                            }
                        }
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches a stored message for the meal given by the intent's id, with active fixed to "8",
     * and on success replaces the text box with response.message when a response object is
     * present.
     */
    public void Select() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", id);
        map.put("pass", MyApplication.getIntance().passId);
        map.put("active", "8");
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example/telephone-operator/track/selectRecordPassMessage.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                try {
                    Gson gson = new Gson();
                    TopicInfo topicInfo = gson.fromJson(jsonStr.toString(), TopicInfo.class);
                    if (topicInfo.code.equals("0")) {
                        if (topicInfo.response != null)
                            notice.setText(topicInfo.response.message);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Posts the typed text for a unit, taking unitId from the intent's id and pass from activId;
     * on success it always broadcasts "ref_tracer_un" with id "7" and closes.
     */
    public void CommentUn() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("unitId", id);
        map.put("pass", activId);
        map.put("message", notice.getText().toString());

        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example/telephone-operator/track/addUnitProgramme.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                try {
                    Gson gson = new Gson();
                    TopicInfo topicInfo = gson.fromJson(jsonStr.toString(), TopicInfo.class);
                    if (topicInfo.code.equals("0")) {
                        ToastUtil.showTest(context, "保存成功");
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer_un");
                        intent.putExtra("id", "7");
                        sendBroadcast(intent);
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
