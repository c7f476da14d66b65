/*
 * Posts the stored account and the "id" extra to the note endpoint through VolleyUtil, then fills
 * the two text views from the TopicInfo reply. The request is sent from onCreate after ButterKnife
 * has bound the views, because the callback writes to them. A reply whose code is not "0", or that
 * has no response, changes nothing on screen. The back arrow only finishes the activity.
 */
package com.ellavik.neiquan.company.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.Constant.NetURL;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A learning note linked from a words demonstration: loads the note ("id") and shows its title and
 * text.
 */
public class NoteActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_qa);
        ButterKnife.bind(this);
        title.setText("笔记");
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", getIntent().getStringExtra("id"));
        try {
            // Gson turns the map into a JSON string, and org.json parses it back into the object
            // that VolleyUtil sends. A missing "id" extra is a null map value, and Gson's default
            // settings leave it out, so the body then holds only userId.
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, NetURL.NOTE, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo info = new Gson().fromJson(response, TopicInfo.class);
                if ("0".equals(info.code) && info.response != null) {
                    tvTitle.setText(info.response.title);
                    // Html.fromHtml renders the content's markup as styled text. A null content is
                    // shown as an empty string rather than being passed to fromHtml.
                    tvContent.setText(info.response.content == null ? "" : Html.fromHtml(info.response.content));
                }
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }
}
