/*
 * Screen for writing or editing one PRP record with a 500-character counter and a show/hide
 * toggle. The caller passes a PRP id, an optional existing record and a type through startIntent.
 * When a record is present, initView fills the form from it and postSave sends an update;
 * otherwise postSave creates a new record under the PRP id. Type "TSR" makes the screen view-only.
 * A successful save returns result code 4 and closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatRecordActivity extends BaseActivity {


    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;// 返回键
    @BindView(R.id.title_title)
    TextView title;// 标题
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.iv_check)
    ImageView ivChecek;

    @BindView(R.id.ll_check)
    LinearLayout llCheck;

    @BindView(R.id.tv_check)
    TextView tvCheck;

    @BindView(R.id.title_complete)
    TextView tvComplete;

    /**
     * id is the PRP id, sent as prpId when creating a record. A type of "TSR" makes the screen
     * read-only.
     */
    private String id, type;// 接收的id与类型

    /**
     * Tracks the show toggle. postSave sends it as isShow "1" when true and "0" when false.
     */
    private boolean isChecke = false;

    /**
     * Existing record passed by the caller. When present, the screen edits it instead of creating
     * a new one.
     */
    private UserBean.Info info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creat_prp_record);
        ButterKnife.bind(this);
        // Extras are read before initView because initView uses info and type.
        id = getIntent().getStringExtra("id");
        info = (UserBean.Info) getIntent().getSerializableExtra("info");
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("PRP记录");
        tvComplete.setText("保存");
        tvComplete.setVisibility(View.VISIBLE);
        if (info != null) {
            etContent.setText(info.prpRecord);
            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                // The counter is the current text length over 500; for example, "hello" shows
                // "5/500".
                tvSize.setText(etContent.getText().toString().length() + "/" + "500");
            } else {
                tvSize.setText("0/500");
            }
            // isShow "0" starts unchecked. Any other value, including empty or null, starts
            // checked. Without info, isChecke stays false.
            if (!TextUtils.isEmpty(info.isShow) && info.isShow.equals("0")) {
                isChecke = false;
                ivChecek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shanchu_gray));
                tvCheck.setTextColor(getResources().getColor(R.color.text_hui));

            } else {
                isChecke = true;
                ivChecek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                tvCheck.setTextColor(getResources().getColor(R.color.color3b97fb));
            }
        }

        // For "TSR" the toggle row is hidden, the text is locked and the save button is hidden, so
        // postSave cannot be reached.
        if (!TextUtils.isEmpty(type) && type.equals("TSR")) {
            llCheck.setVisibility(View.GONE);
            etContent.setEnabled(false);
            tvComplete.setVisibility(View.GONE);
        } else {
            tvComplete.setVisibility(View.VISIBLE);
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the counter in step with every edit, using the same rule as the initial
                // fill.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    tvSize.setText(etContent.getText().toString().length() + "/" + "500");
                } else {
                    tvSize.setText("0/500");
                }

            }
        });
    }

    @OnClick({R.id.title_back, R.id.ll_check, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();// 活动关闭
                break;
            case R.id.ll_check:
                // Flips the toggle and swaps the icon and text color to grey (off) or blue (on).
                if (isChecke) {
                    isChecke = false;
                    ivChecek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shanchu_gray));
                    tvCheck.setTextColor(getResources().getColor(R.color.text_hui));

                } else {
                    isChecke = true;
                    ivChecek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                    tvCheck.setTextColor(getResources().getColor(R.color.color3b97fb));

                }
                break;
            case R.id.title_complete:
                // Both branches make the same call. postSave itself chooses create or update from
                // info.
                if (info != null) {
                    postSave(id);
                } else {
                    postSave(id);
                }
                break;
        }
    }

    /**
     * 打开PRP记录页面，请求码为4
     */
    public static void startIntent(Context context, String id, UserBean.Info info, String type) {
        Intent intent = new Intent(context, CreatRecordActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("info", info);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 4);
    }


    public void postSave(String id) {
        Map map = new HashMap();
        // An update names the record by info.prpRecordId. A create names its parent PRP by the id
        // argument instead.
        if (info != null) {
            map.put("id", info.prpRecordId);
        } else {
            map.put("prpId", id);
        }
        map.put("prpRecord", etContent.getText().toString());
        if (isChecke) {
            map.put("isShow", "1");
        } else {
            map.put("isShow", "0");
        }

        map.put("userId", MyApplication.spUtil.get("account"));
        String url;
        // The same info check picks the update or the add endpoint, so the body and the endpoint
        // always match.
        if (info != null) {
            url = "http://records.example:8001/gx/prpRecord/updatePrpRecord";
        } else {
            url = "http://records.example:8001/gx/prpRecord/addPrpRecord";

        }

        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                LogUtil.i("post请求成功" + s);
                UserBean userBean = new Gson().fromJson(s.toString(), UserBean.class);
                // Only code "0" counts as saved; otherwise the screen stays open with no message.
                if (userBean.code.equals("0")) {
                    ToastUtil.showTest(context, "保存成功");
                    // Result code 4 tells the caller that the record changed.
                    setResult(4);
                    finish();

                }
            }
        });

    }

}
