/*
 * Collects a written note plus up to four images and submits them as either a complaint about
 * another user or tagged user feedback. The "type" intent extra chooses which, with "1" meaning
 * complaint. Picked images live in HeadImgUtil's shared selection, which is shown in a four-column
 * grid. On submit, the input is checked, then each image is uploaded to Aliyun OSS. The upload
 * that brings the URL count up to the selection size fires postHead or netKeep; with no images the
 * request is sent at once. onDestroy empties the shared selection.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AddImgAdapter;
import com.ellavik.neiquan.company.adapter.FeedBackLableAdapter;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：意见反馈 反馈建议 投诉
 */

public class FeedBackActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.notice)
    EditText notice;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout recyclerView;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    @BindView(R.id.tv_tvsize)
    TextView tvSize;

    /**
     * The activity itself, held as a Context for adapters, toasts, dialogs and Volley requests.
     */
    private Context context = this;
    private AddImgAdapter addImgAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Comma-joined image URLs that netKeep builds and sends as "imgArray". It is reset before each
     * upload round and in onDestroy.
     */
    private String imgpath = "";
    /**
     * URLs of uploads that finished in this round, in the order they completed. postHead sends
     * this list as "imgUrl", and netKeep joins it into imgpath.
     */
    private List<String> imgpaths = new ArrayList<>();
    /**
     * "1" selects complaint mode and any other value selects feedback mode. initView calls equals
     * on it, so the extra must be present.
     */
    private String type = "";
    private String userid = "";
    /**
     * Sent only by postHead as "userFriend". Feedback mode never reads it.
     */
    private String friendid = "";
    private FeedBackLableAdapter feedBackLableAdapter;
    /**
     * Feedback tags from the server, replaced on each successful getLable. netKeep reads each
     * entry's isCheck flag.
     */
    private List<TeamListInfo.ResponseInfoBean> list=new ArrayList<>();
    /**
     * Title of the checked tag, sent as "feedbackType". It keeps its value between submits,
     * because netKeep only overwrites it when a tag is checked.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_feedback);
        ButterKnife.bind(this);
        // The extras are read before initView, since initView branches on type.
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        friendid = getIntent().getStringExtra("friendid");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt on every resume, so images chosen in the picker appear when this
        // screen comes back. The adapter wraps the shared selection list itself.
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        addImgAdapter = new AddImgAdapter(context, HeadImgUtil.getSelectImgInfos());
        recyclerview.setAdapter(addImgAdapter);
        addImgAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        imgpaths.clear();
        // Complaint mode uses the title-bar "提交" text as its submit control and hides the bottom
        // button. Feedback mode keeps the button and loads the tags.
        if (type.equals("1")) {
            title.setText("投诉");
            complete.setVisibility(View.VISIBLE);
            btnSubment.setVisibility(View.GONE);
        } else {
            title.setText("用户反馈");
            getLable();
        }
        // Four columns, matching the four-image cap set in onItemClick.
        layoutManager = new GridLayoutManager(context, 4);
        recyclerview.setLayoutManager(layoutManager);
        complete.setText("提交");
        complete.setTextColor(getResources().getColor(R.color.red));
        notice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows a counter, e.g. 12 characters gives "12/500". Nothing here stops
                // input past 500.
                if (editable != null) {
                    tvSize.setText(editable.length() + "/" + "500");
                }
            }
        });
    }

    @OnClick({R.id.title_complete, R.id.title_back, R.id.btn_subment})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title-bar text and the bottom button run the same validation and submit path.
            case R.id.title_complete:
            case R.id.btn_subment:
                // Rejects a submit that has no images and blank text.
                if (HeadImgUtil.getSelectImgInfos().size() == 0 && ValidatorUtil.isEmptyIgnoreBlank(notice.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请填入文字反馈或至少添加一张图片");
                } else if (notice.getText().toString().trim().length() > 0 && notice.getText().toString().trim().length() < 5) {
                    ToastUtil.showMust(context, "不少于5个字");
                } else {
                    if (HeadImgUtil.getSelectImgInfos().size() != 0) {
                        Log.d("aaa", "3333333333333333333333333333333333");
                        // Earlier URLs are cleared so the count check in netimgtoAliyun starts
                        // from zero for this round.
                        imgpaths.clear();
                        imgpath = "";
                        DialogUtil.showLoading(context, false);
                        // Every upload is started in this loop without waiting. The requests are
                        // sent later from the upload callbacks, not from here.
                        for (int i = 0; i < HeadImgUtil.getSelectImgInfos().size(); i++) {
                            netimgtoAliyun(i);
                        }
                    } else {
                        Log.d("aaa", "22222222222222222222222");
                        // With no images, the request goes straight out with an empty imgpaths.
                        if (type.equals("1")) {
                            postHead();
                        } else {
                            netKeep();
                        }
                    }
                }
                break;
            case R.id.title_back:
                FeedBackActivity.this.finish();
                break;
        }
    }

    /**
     * Uploads the selected image at index into the "tempimage/" folder and builds its URL as
     * RootPath plus FileName.
     */
    private void netimgtoAliyun(final int index) {
        AliyunUploadUtils.getInstance(this).uploadPhoto(HeadImgUtil.getSelectImgInfos().get(index), "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String ImageName, String FileName) {
                LogUtil.i("RootPathimg    " + index + "  " + RootPath + FileName);
                imgpaths.add(RootPath + FileName);
                // The request fires only when the URL count equals the selection count, so if any
                // upload fails this point is not reached on that attempt.
                if (imgpaths.size() == HeadImgUtil.getSelectImgInfos().size()) {
                    if (type.equals("1")) {
                        postHead();
                    } else {
                        netKeep();
                    }
                }
            }

            @Override
            public void onFailure(String result, OSSException ossException) {
                LogUtil.i("RootPathimg   fail " + ossException.toString());
                // A failure hides the loading dialog and shows a toast. It does not cancel the
                // other uploads already started in this round.
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "图片上传失败");
            }
        });

    }

    private void netKeep2() {
        LogUtil.i("sizesizesize   " + imgpath);
        for (int i = 0; i < imgpaths.size(); i++) {
            if (i == 0) {
                imgpath = imgpath + imgpaths.get(i);
            } else {
                imgpath = imgpath + "," + imgpaths.get(i);
            }
        }
        VolleyUtil.OnSuccessListener lis = new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "提交反馈成功 ");
                FeedBackActivity.this.finish();
            }
        };
        VolleyUtil.OnPostListener lisoost = new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("RootPathimg    " + imgpath);
                VolleyUtil.PostValues.put("pic", imgpath);
                return VolleyUtil.PostValues.put("context", notice.getText().toString().trim());
            }
        };
        VolleyUtil.post(context, "http://api.example/telephone-operator/help/saveUserFeedback.do", lis, lisoost);
    }

    /**
     * Sends tagged feedback. The URLs are joined with commas, e.g. ["a","b"] becomes "a,b" when
     * imgpath starts empty.
     */
    public void netKeep() {
        LogUtil.i("sizesizesize   " + imgpath);
        for (int i = 0; i < imgpaths.size(); i++) {
            if (i == 0) {
                imgpath = imgpath + imgpaths.get(i);
            } else {
                imgpath = imgpath + "," + imgpaths.get(i);
            }
        }
       // Scans every tag. If several are checked, the last one in list order becomes id.
       for (int i=0;i<list.size();i++) {
           if (list.get(i).isCheck) {
               id = list.get(i).title;
           }
       }
        // Without a chosen tag, nothing is sent. The loading dialog is dismissed and the user is
        // asked to pick a tag.
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", userid);
            map.put("imgArray", imgpath);
            map.put("content", notice.getText().toString().trim());
            map.put("feedbackType", id);
            // The map goes through Gson to a JSON string and is reparsed into a JSONObject,
            // because postJsonLis takes org.json input.
            Gson gson = new Gson();
            String jsonstring = gson.toJson(map);
            try {
                myJsonObject = new JSONObject(jsonstring);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/help/saveUserFeedback.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String response) {
                    Log.i("aa", "post请求成功" + response);
                    TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                    // Only code "0" counts as success. Result code 4 is then set for the caller
                    // before the screen closes, and any other code leaves the screen open.
                    if (info.code.equals("0")) {
                        setResult(4);
                        ToastUtil.showTest(context, "反馈成功");
                        finish();
                    }
                }
            });
        }else {
            DialogUtil.dismissLoading();
            ToastUtil.showCompletedToast(context, "请选择标签");
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context, String type, String userid, String friendid) {
        Intent intent = new Intent(context, FeedBackActivity.class).putExtra("type", type).putExtra("userid", userid).putExtra("friendid", friendid);
        ((Activity) context).startActivity(intent);
    }


    /**
     * The grid shows one tile per selected image, followed by an add tile at position equal to the
     * selection size. With 2 images, positions 0 and 1 open the preview and position 2 opens the
     * picker.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_addimg_icon:
                if (position == HeadImgUtil.getSelectImgInfos().size()) {
                    // The picker opens only while fewer than 4 images are chosen. At 4, tapping
                    // the add tile does nothing.
                    if (HeadImgUtil.getSelectImgInfos().size() < 4) {
                        HeadImgUtil.setType(2);
                        HeadImgUtil.setMaxcount(4);
                        HeadImgUtil.show((Activity) context);
                    }
                } else {
                    PhotoViewActivity.startIntent(context, position);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imgpaths.clear();
        imgpath = "";
        // The selection is shared outside this activity, so clearing it keeps old picks from
        // showing up on the next visit.
        if (HeadImgUtil.getSelectImgInfos() != null) {
            HeadImgUtil.getSelectImgInfos().clear();
        }
    }
    /**
     * Sends a complaint. The trimmed text goes in "title", and the URLs go as a JSON array in
     * "imgUrl" instead of a comma-joined string.
     */
    public  void postHead() {
        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userid);
        map.put("userFriend", friendid);
        map.put("title", notice.getText().toString().trim());
        map.put("imgUrl", imgpaths);
        Gson gson = new Gson();
        String jsonstring = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonstring);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/friend/complaint.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                // On code "0" the screen closes without setting a result. Other codes leave it
                // open.
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context, "投诉成功");
                    FeedBackActivity.this.finish();
                }

            }
        });
    }
    /**
     * Loads the feedback tags for the account stored under "account" in MyApplication.spUtil.
     */
    public void getLable() {
        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonstring = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonstring);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/help/queryFeedback.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // On code "0", the reply's list replaces the field, and a new adapter is attached
                // to the FlowTagLayout held in the field named recyclerView.
                if (teamListInfo.code.equals("0")) {
                    list = teamListInfo.response;
                    feedBackLableAdapter = new FeedBackLableAdapter(context);
                    recyclerView.setAdapter(feedBackLableAdapter);
                    feedBackLableAdapter.onlyAddAll(list);
                }
            }
        });
    }
}
