/*
 * Lists the tags passed in the "list" extra through SpotTopicTagAdapter. Tapping a tag stores its
 * laberId in labelId and shows its name after "#". The publish button checks the trimmed content;
 * if it is not empty, send posts userId, content and labelId. Only a reply with code "0" sets the
 * result and closes the screen; any other reply leaves the screen open so the user can try again.
 */
package com.ellavik.neiquan.company.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.Constant.NetURL;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SpotTopicTagAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publishes a topic (发布话题) under one of the tags handed in ("list"). A sent topic gives result
 * code 4, on which the topic square reloads.
 */
public class PublishTopicActivity extends BaseActivity implements SpotTopicTagAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The empty default keeps the adapter valid when no "list" extra arrives.
     */
    private List<TopicInfo.Menu> menus = new ArrayList<>();
    /**
     * Stays "" until a tag is tapped. send does not check it, so a topic can go out with an empty
     * labelId.
     */
    private String labelId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_publish_topic);
        ButterKnife.bind(this);
        title.setText("发布话题");
        tvComplete.setText("发布");
        // Unchecked cast: the extra must be a serializable List of TopicInfo.Menu, such as an
        // ArrayList.
        List<TopicInfo.Menu> list = (List<TopicInfo.Menu>) getIntent().getSerializableExtra("list");
        if (list != null) {
            menus = list;
        }
        XRecyclerUtil.initRecyclerViewLinearNor(this, recyclerView, 0);
        SpotTopicTagAdapter adapter = new SpotTopicTagAdapter(this, menus);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // A later tap replaces the earlier choice, so only one tag is ever sent.
        labelId = menus.get(position).laberId;
        tvType.setText("#" + menus.get(position).kname);
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Content that is only spaces, such as "   ", trims to empty and gets the prompt
                // instead of a request.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.showCompletedToast(this, "请输入话题内容");
                } else {
                    send();
                }
                break;
        }
    }

    private void send() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("content", etContent.getText().toString().trim());
        map.put("labelId", labelId);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, NetURL.SEND_TOPIC, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo info = new Gson().fromJson(response, TopicInfo.class);
                if ("0".equals(info.code)) {
                    // The result carries no data Intent; the caller needs only code 4. Leaving
                    // through the back arrow sets no result.
                    setResult(4);
                    finish();
                }
            }
        });
    }
}
