/*
 * Takes the EMGroupInfo serialized into the intent and shows its name and id. The join button
 * sends the request to the app's own server rather than through the chat SDK. The reply is parsed
 * as a UserBean, and only code "0" counts as success.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.hyphenate.chat.EMGroupInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A group found by search ("groupinfo"): its name and number, and a button that asks to join it.
 */
public class GroupSimpleDetailActivity extends BaseActivity {
    /**
     * Kept so the anonymous listeners and the server callback can pass the activity as a Context.
     */
    private Context context = this;
    private EMGroupInfo groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_group_simle_details);
        // The extra must be present: the lines below read groupInfo directly.
        groupInfo = (EMGroupInfo) getIntent().getSerializableExtra("groupinfo");
        ((TextView) findViewById(R.id.title_title)).setText("群资料");
        ((TextView) findViewById(R.id.name)).setText(groupInfo.getGroupName());
        ((TextView) findViewById(R.id.tv_group_id_value)).setText(groupInfo.getGroupId());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
        findViewById(R.id.btn_add_to_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCrowd();
            }
        });
    }

    private void applyCrowd() {
        Map<String, String> map = new HashMap<>();
        // The signed-in user is identified by the phone kept in the app's stored settings, and the
        // group by its chat group id under the key crowId.
        map.put("userId", MyApplication.spUtil.get("phone"));
        map.put("crowId", groupInfo.getGroupId());
        JSONObject json = null;
        try {
            // The map is turned into JSON text with Gson and then parsed into the JSONObject that
            // postJsonLis takes; if parsing throws, json stays null.
            json = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example/telephone-operator/friend/apply_crowd.do", json, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                UserBean bean = new Gson().fromJson(result, UserBean.class);
                // Only code "0" is handled; any other code leaves the button enabled so the
                // request can be sent again.
                if (bean.code.equals("0")) {
                    ToastUtil.showTest(context, "已申请加入，等待群主同意");
                    // Disabling the button keeps this screen from sending the same join request
                    // twice.
                    findViewById(R.id.btn_add_to_group).setEnabled(false);
                }
            }
        });
    }
}
