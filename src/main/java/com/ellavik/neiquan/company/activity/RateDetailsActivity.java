/*
 * A screen for creating or viewing a rate record made of a text note and up to nine images. The
 * intent's type picks the title and the save behaviour. An optional json extra, parsed in
 * onResume, fills the note and a grid of images; without it, the grid shows the images picked
 * through HeadImgUtil, whose shared selection list this screen reads and clears on destroy. Saving
 * uploads the selected images to Aliyun OSS one after another and collects their URLs. It then
 * either posts a new rate to the server (type "add") or returns the note and URLs to the caller
 * with result code 4.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AddImgRateDetailsAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RateDetailsActivity extends BaseActivity implements OnItemClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private GridLayoutManager layoutManager;
    private AddImgRateDetailsAdapter addImgAdapter;
    @BindView(R.id.et_content)
    EditText etContent;
    private String json;
    private String type;
    /**
     * Index of the next selected image to upload; each save resets it to 0 and the upload callback
     * advances it.
     */
    private int i = 0;//处理图片
    /**
     * URLs of the images already uploaded in the current save, in selection order; cleared at the
     * start of each save.
     */
    private ArrayList<String> stringList = new ArrayList<>();//上传阿里云完成暂存
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_rate_details);
        ButterKnife.bind(this);
        // json and type come from startIntent; userId is read from an "id" extra and addRate sends
        // it as customerId.
        json = this.getIntent().getStringExtra("json");
        type = this.getIntent().getStringExtra("type");
        userId = this.getIntent().getStringExtra("id");
        initView();
    }

    protected void initView() {
        super.initView();
        // "add" and "info" each pick their own title; any other value falls through to the details
        // title.
        if (type.equals("add")) {
            title.setText("新建费率");
        } else if (type.equals("info")) {
            title.setText("保单相册");
        } else {
            title.setText("费率详情");
        }
        // The image grid shows four columns per row.
        layoutManager = new GridLayoutManager(this, 4);
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //添加图片，获取图片的path集合
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            TeamInfo.ImageList info = gson.fromJson(json, TeamInfo.ImageList.class);
            etContent.setText(info.title);
            // The third argument tells the json-supplied list ("http") apart from the shared
            // selection list ("img") used in the else branch.
            addImgAdapter = new AddImgRateDetailsAdapter(this, info.imgList, "http");
            recyclerview.setAdapter(addImgAdapter);
            addImgAdapter.setOnItemClickListener(this);
        } else {
            addImgAdapter = new AddImgRateDetailsAdapter(this, HeadImgUtil.getSelectImgInfos(), "img");
            recyclerview.setAdapter(addImgAdapter);
            addImgAdapter.setOnItemClickListener(this);
        }
    }

    @OnClick({R.id.title_back, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                // Resetting the index and URL list first makes a retried save start from the first
                // image instead of appending to the partial results of a failed attempt.
                i = 0;
                stringList.clear();
                if (type.equals("add")) {
                    // With no images, a non-empty note is enough and addRate posts it with an
                    // empty image string; otherwise a toast asks for a note or an image.
                    if (HeadImgUtil.getSelectImgInfos() == null || HeadImgUtil.getSelectImgInfos().size() <= 0) {//没有选择图片直接提交
                        if (!TextUtils.isEmpty(etContent.getText().toString())) {
                            addRate("");
                        } else {
                            ToastUtil.showCompletedToast(context, "请填写备注或者是上传图片");

                        }
                    } else {//如果集合大于0，先处理图片上传到阿里云
                        // The non-cancelable loading dialog stays up for the whole chain of
                        // uploads and is dismissed in either upload callback.
                        DialogUtil.showLoading(context, false);
                        netToAliyun(HeadImgUtil.getSelectImgInfos().get(i));
                    }

                } else {
                    // For types other than "add", the note goes back to the caller as a
                    // TeamInfo.ImageList extra under "info" with result code 4, the same number
                    // startIntent uses as its request code.
                    if (HeadImgUtil.getSelectImgInfos() == null || HeadImgUtil.getSelectImgInfos().size() <= 0) {//没有选择图片直接提交
                        if (!TextUtils.isEmpty(etContent.getText().toString())) {
                            TeamInfo.ImageList info = new TeamInfo.ImageList();
                            info.title = etContent.getText().toString().trim();
                            Intent intent = new Intent();
                            intent.putExtra("info", info);
                            setResult(4, intent);
                            finish();
                        } else {
                            ToastUtil.showCompletedToast(context, "请填写备注或者是上传图片");
                        }
                    } else {//如果集合大于0，先处理图片上传到阿里云
                        DialogUtil.showLoading(context, false);
                        netToAliyun(HeadImgUtil.getSelectImgInfos().get(i));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection list is shared through HeadImgUtil, so clearing it here keeps the images
        // picked on this screen out of the next screen that reads it.
        if (HeadImgUtil.getSelectImgInfos() != null) HeadImgUtil.getSelectImgInfos().clear();
    }

    /**
     * The context must be an Activity because of the cast; request code 4 lets the caller match
     * this screen's result in onActivityResult.
     */
    public static void startIntent(Context context, String json, String mType) {
        Intent intent = new Intent(context, RateDetailsActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("type", mType);
        ((Activity) context).startActivityForResult(intent, 4);
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_addimg_icon:
                // The position just past the last selected image is the add tile. Tapping it opens
                // the picker while fewer than nine images are chosen. For example, with 3
                // selected, position 3 opens the picker and positions 0 to 2 open the photo viewer
                // at that index.
                if (position == HeadImgUtil.getSelectImgInfos().size()) {
                    if (HeadImgUtil.getSelectImgInfos().size() < 9) {
                        HeadImgUtil.setType(2);
                        HeadImgUtil.setMaxcount(9);
                        HeadImgUtil.show(this);
                    }
                } else {
                    PhotoViewActivity.startIntent(this, position);
                }
                break;
        }
    }

    //上传阿里云存储分布式文件
    private void netToAliyun(String mfilePath) {
        // Uploads are chained, not run in parallel: each success starts the next image, so URLs
        // land in stringList in selection order. With 2 images, the first success sets i to 1 and
        // uploads the second; that success sets i to 2, which ends the chain.
        AliyunUploadUtils.getInstance(this).uploadPhoto(mfilePath, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String ossKey, String fileName) {
                LogUtil.i("RootPathimg      " + RootPath + fileName);
                // The stored URL is the returned root path joined with the file name.
                stringList.add(RootPath + fileName);
                i++;
                if (i < HeadImgUtil.getSelectImgInfos().size()) {//判断是否遍历集合完成
                    netToAliyun(HeadImgUtil.getSelectImgInfos().get(i));
                } else {
                    DialogUtil.dismissLoading();
                    if (type.equals("add")) {//类型：新增；执行新增
                        Gson gson = new Gson();
                        // For "add", the URL list is serialized as a JSON array string and sent as
                        // rateImg.
                        String stringJson = gson.toJson(stringList);
                        addRate(stringJson);
                    } else {//修改订单
                        TeamInfo.ImageList info = new TeamInfo.ImageList();
                        info.title = etContent.getText().toString().trim();
                        info.imgList = stringList;
                        Intent intent = new Intent();
                        intent.putExtra("info", info);
                        setResult(4, intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(String objectKey, OSSException ex) {
                LogUtil.i("RootPathimg   fail " + ex.toString());
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "图片上传失败");
            }
        });

    }

    /**
     * 新增费率
     */
    public void addRate(String urls) {
        // The request body is built as a map, turned into JSON by Gson and then into the
        // JSONObject that VolleyUtil.postJsonLis sends.
        Map<String, Object> map = new HashMap<>();
        map.put("rate", etContent.getText().toString());
        map.put("rateImg", urls);
        map.put("customerId", userId);
        // The account stored in MyApplication.spUtil is sent as userId.
        map.put("userId", MyApplication.spUtil.get("account"));//用户id

        String mjson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(mjson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/rate/addRate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();//解析json
                TeamListInfo info = gson.fromJson(response.toString(), TeamListInfo.class);
                // Only a code of "0" counts as success; the screen then finishes with result code
                // 4 and no data. Any other code leaves it open.
                if (info.code.equals("0")) {
                    setResult(4);
                    RateDetailsActivity.this.finish();
                }
            }
        });
    }
}
