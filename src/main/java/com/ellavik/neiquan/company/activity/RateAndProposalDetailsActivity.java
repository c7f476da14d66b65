/*
 * Displays a set of images with a text field, in one of two modes chosen by the json extra. A
 * non-empty json is parsed as an image album with a title. An empty json uses the info extra,
 * whose rateImg holds a JSON array of image URLs and whose rate fills the text field, and adds an
 * 编辑 button. In both modes each URL becomes a list row, with the first row checked and its image
 * shown large in a PhotoView; tapping a row moves the check and the large image. In rate mode the
 * button toggles editing; on 完成 it posts the text and image list to updateRate, sets result 4 and
 * finishes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.RateAndImageAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

/**
 * 费率及计划书 界面
 */
public class RateAndProposalDetailsActivity extends BaseActivity implements RateAndImageAdapter.OnItemClickListener {
    private Context context = RateAndProposalDetailsActivity.this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_content)
    PhotoView ivContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Album JSON from the intent. Empty selects rate mode; "-" shows the album title with no text
     * or images loaded.
     */
    private String json;
    private RateAndImageAdapter rateAndImageAdapter;
    /**
     * Rate entry passed by the list screen; editInfo sends its id back with the update.
     */
    private TeamListInfo.ResponseInfoBean info;
    /**
     * Toggled by the right header button: false shows 编辑, and true means editing is in progress so
     * the next tap saves.
     */
    private boolean isEdit = false;
    /**
     * Image URLs in display order. Indexes line up with infoBeanList, so a row position picks its
     * URL here.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * One row per URL, using the entry bean only for its rateImg and isCheck; exactly one row is
     * checked after setup or a tap.
     */
    private List<TeamListInfo.ResponseInfoBean> infoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_rate_and_proposal_details);
        ButterKnife.bind(this);
        // info and json must be read before initView branches on them.
        info = (TeamListInfo.ResponseInfoBean) getIntent().getSerializableExtra("info");
        json = getIntent().getStringExtra("json");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Album mode clears the text hint; rate mode shows the 编辑 button in dark text.
        if (!TextUtils.isEmpty(json)) {
            title.setText("保单相册");
            etContent.setHint("");
        } else {
            title.setText("费率详情");
            tvComplete.setText("编辑");
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setTextColor(getResources().getColor(R.color.dark_black));
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 0);
        rateAndImageAdapter = new RateAndImageAdapter(context);
        if (!TextUtils.isEmpty(json)) {
            // With json "-" the method returns before any text, image or adapter is set.
            if (json.equals("-")) {
                return;
            }
            Gson gson = new Gson();
            TeamInfo.ImageList imageList = gson.fromJson(json, TeamInfo.ImageList.class);
            stringList = imageList.imgList;
            etContent.setText(imageList.title);
            if (stringList != null && stringList.size() > 0) {
                for (int i = 0; i < stringList.size(); i++) {
                    // The loop-local info shadows the field, so the field keeps the passed entry.
                    // With three URLs the rows get isCheck true, false, false, and the first URL
                    // loads into ivContent.
                    TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
                    if (i == 0)
                        info.isCheck = true;
                    else
                        info.isCheck = false;
                    info.rateImg = stringList.get(i);
                    infoBeanList.add(info);
                }
                GlideUtil.glideImg(context, stringList.get(0), ivContent);
                recyclerView.setAdapter(rateAndImageAdapter);
                rateAndImageAdapter.refresh(infoBeanList);
                rateAndImageAdapter.setOnItemClickListener(this);
            }
        } else {
            if (info != null) {
                Gson gson = new Gson();
                // rateImg is itself a JSON string, decoded here into the URL list; a null or empty
                // list leaves the recycler view without an adapter.
                stringList = gson.fromJson(info.rateImg, new TypeToken<List<String>>() {
                }.getType());
                etContent.setText(info.rate);
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
                        if (i == 0)
                            info.isCheck = true;
                        else
                            info.isCheck = false;
                        info.rateImg = stringList.get(i);
                        infoBeanList.add(info);
                    }
                    GlideUtil.glideImg(context, stringList.get(0), ivContent);
                    recyclerView.setAdapter(rateAndImageAdapter);
                    rateAndImageAdapter.refresh(infoBeanList);
                    rateAndImageAdapter.setOnItemClickListener(this);
                }

            }
        }

    }


    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete://编辑
                // Second tap saves through editInfo and shows 编辑 again. First tap enables the text
                // field and shows 完成 in red.
                if (isEdit) {
                    isEdit = false;
                    editInfo();
                    tvComplete.setText("编辑");
                    tvComplete.setTextColor(getResources().getColor(R.color.dark_black));
                } else {
                    isEdit = true;
                    etContent.setEnabled(true);
                    tvComplete.setText("完成");
                    tvComplete.setTextColor(getResources().getColor(R.color.newred));
                }
                break;
        }
    }

    /**
     * Starts for result with code 4 on the caller, which must be an Activity;
     * RateAndProposalActivity reloads its list for that code.
     */
    public static void startIntent(Context context, TeamListInfo.ResponseInfoBean info, String json) {
        Intent intent = new Intent(context, RateAndProposalDetailsActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("json", json);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    @Override
    public void onItemClick1(int postion) {
        // Every check is cleared before the tapped one is set, so only one row is marked. For
        // example, tapping position 2 of 3 gives false, false, true and loads the third URL.
        for (int i = 0; i < infoBeanList.size(); i++) {
            infoBeanList.get(i).isCheck = false;
        }
        infoBeanList.get(postion).isCheck = true;
        GlideUtil.glideImg(context, stringList.get(postion), ivContent);
        rateAndImageAdapter.notifyDataSetChanged();
    }

    public void editInfo() {
        // rateImg is sent as a JSON string of the URL list, the same string form initView decodes
        // from info.rateImg.
        Map<String, Object> map = new HashMap<>();
        map.put("rate", etContent.getText().toString());
        Gson gson2 = new Gson();
        map.put("rateImg", gson2.toJson(stringList));
        // info.id ties the update to the entry that was opened.
        map.put("id", info.id);
        map.put("userId", MyApplication.spUtil.get("account"));

        Gson gson1 = new Gson();
        // The map is converted to JSON text and then to the JSONObject that VolleyUtil posts.
        String json1 = gson1.toJson(map);
        try {
            myJsonObject = new JSONObject(json1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/rate/updateRate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String data) {
                Log.i("aa", "post请求成功" + data);
                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(data.toString(), TeamListInfo.class);
                // Only code "0" shows the toast, sets result 4 and closes; with other codes the
                // screen stays open and isEdit is already false.
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast(context,"编辑完成");
                    setResult(4);
                    finish();
                }
            }
        });
    }
}
