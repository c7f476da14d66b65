/*
 * Screen where the user types a comment and posts it to one of two backend endpoints, chosen by
 * the request code the caller passed in. startIntent launches it for a result with that code and
 * an item id. onCreate reads the code back, and initView sets up the title bar and a live
 * character counter. Tapping complete sends the trimmed text through netPost or SaveComment. On
 * success, each of those shows a toast, returns the same code with setResult and closes the
 * screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.ContainsEmojiEditText;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseActivity {

    /**
     * Held as the activity itself so the anonymous listeners below can hand a Context to toasts
     * and requests.
     */
    private Context context = this;
    /**
     * Request code given to startIntent, or 0 when the extra is absent. It picks the endpoint in
     * onClick and is sent back unchanged as the result code.
     */
    private int result;
    /**
     * Extra key for the id of the item being commented on. SaveComment repeats the same string
     * literally, so the two must stay equal.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.tv_content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.tv_size)
    TextView tvSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_comment);
        ButterKnife.bind(this);
        result = getIntent().getIntExtra("result", 0);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Blanks the centre title and swaps the back arrow for two text buttons, cancel and
        // complete.
        title.setText("");
        back.setVisibility(View.GONE);
        tvTitleBack.setText("取消");
        tvTitleBack.setVisibility(View.VISIBLE);
        tvComplete.setText("完成");
        tvComplete.setVisibility(View.VISIBLE);


        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so typing "ab " shows 3. Clearing the field shows 0
                // rather than leaving the old count.
                if (!TextUtils.isEmpty(etContent.getText().toString())){
                    tvSize.setText(etContent.getText().toString().length()+"");
                }else {
                    tvSize.setText(0+"");
                }
            }

        });
    }

    @OnClick({R.id.tv_title_back, R.id.title_complete, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.title_complete:
                // Whitespace-only input is rejected with a toast. The same trimmed text is what
                // gets sent.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入内容");
                    return;
                }
                  // Request code 5 posts a JSON body to the saveComment endpoint. Any other code
                  // uses the comment/add post.
                  if (result==5){
                      SaveComment(etContent.getText().toString().trim());
                  }else {
                      netPost(etContent.getText().toString().trim());
                  }
                break;
        }
    }

    /**
     * context must be an Activity because it is cast to start the screen. result is both the extra
     * and the request code, so on success the caller's onActivityResult sees the same value as
     * requestCode and resultCode.
     */
    public static void startIntent(Context context, int result, String id) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("result", result);
        intent.putExtra(INTENT_TO_DES_DATA_ID, id);
        ((Activity) context).startActivityForResult(intent, result);
    }

    /**
     * 评论保存到后台
     */
    private void netPost(final String content) {
        // Posts through VolleyUtil. The success listener confirms with a toast, hands back result
        // and closes the screen.
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/comment/add.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                ToastUtil.showCompletedToast_(CommentActivity.this, "发表成功");
                setResult(result);
                finish();
            }
        }, new VolleyUtil.OnPostListener() {

            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into VolleyUtil's shared PostValues map: type 1, the text, a fixed
                // timeLength of 00:00, and the item id extra as relevanceId.
                VolleyUtil.PostValues.put("type", "1");
                VolleyUtil.PostValues.put("content", content);
                VolleyUtil.PostValues.put("timeLength","00:00");
                return VolleyUtil.PostValues.put("relevanceId", getIntent().getStringExtra(INTENT_TO_DES_DATA_ID));
            }
        });
    }

    /**
     * 评论保存至后台
     * @param content
     */
    public void SaveComment(String content){
        // Builds the body as a map of the consultation id, the account read from
        // MyApplication.spUtil and the text. It then converts the map through Gson into the
        // JSONObject that postJsonLis sends.
        Map map = new HashMap();
        map.put("consultationId", getIntent().getStringExtra("intent_to_des_dataid"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("content", content);
        Gson gson = new Gson();
        String toJson = gson.
                toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/consultation/saveComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
              DialogUtil.dismissLoading();
                // Only code "0" in the parsed reply counts as success. Any other code dismisses
                // the loading dialog and leaves the screen open.
                InformationInfo information = gson.fromJson(response.toString(),
                        InformationInfo.class);
                if (information.code.equals("0")){
                    LogUtil.i("fabiaochenggong" + "===============");
                    ToastUtil.showCompletedToast_(CommentActivity.this, "发表成功");
                    setResult(result);
                    finish();
                }
            }
        });
    }
}
