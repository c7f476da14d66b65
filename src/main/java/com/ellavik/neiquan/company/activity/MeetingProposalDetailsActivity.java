/*
 * Shows a meeting minutes record. onCreate reads a JSON array of image strings from the "info"
 * extra. initView turns each string into one selectable thumbnail in a horizontal list, marks the
 * first as selected and loads it into the large photo view. Tapping a thumbnail calls
 * onItemClick1, which moves the selection and loads that image. The title-bar action toggles the
 * text field between editable and read-only, switching its label and colour. startIntent launches
 * it for a result with request code 4.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.RateAndImageAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 类描述：会议纪要详情
 */

public class MeetingProposalDetailsActivity extends BaseActivity implements RateAndImageAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_content)
    PhotoView ivContent;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context context = this;
    /**
     * Starts false, matching the "编辑" label set in initView. onClick flips it together with the
     * label and colour.
     */
    private boolean isEdit = false;
    private String json;
    /**
     * stringList and infoBeanList run in parallel: entry i of infoBeanList wraps image string i,
     * so one adapter position indexes both.
     */
    private List<String> stringList = new ArrayList<>();
    private RateAndImageAdapter rateAndImageAdapter;
    private List<TeamListInfo.ResponseInfoBean> infoBeanList = new ArrayList<>();
    private TeamListInfo.ResponseInfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_rate_and_proposal_details);
        ButterKnife.bind(this);
        json = getIntent().getStringExtra("info");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("会议纪要详情");
        tvComplete.setText("编辑");
        tvComplete.setTextColor(getResources().getColor(R.color.dark_black));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, RecyclerView.HORIZONTAL);
        rateAndImageAdapter = new RateAndImageAdapter(context);
        // With no "info" extra, or with an empty array, no adapter is attached and the photo view
        // is left unloaded.
        if (json != null) {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            // The extra must parse as a JSON array of strings. For example, ["a.jpg","b.jpg"]
            // gives two entries, with the first checked and shown large.
            JsonArray jsonArray = parser.parse(json).getAsJsonArray();
            stringList = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray) {
                String bean = gson.fromJson(jsonElement, String.class);
                stringList.add(bean);
            }
            if (stringList != null) {
                if (stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        TeamListInfo.ResponseInfoBean bean = new TeamListInfo.ResponseInfoBean();
                        if (i == 0) {
                            bean.isCheck = true;
                        } else {
                            bean.isCheck = false;
                        }
                        bean.rateImg = stringList.get(i);
                        infoBeanList.add(bean);
                    }
                    GlideUtil.glideImgRoundInt(context, stringList.get(0), ivContent, 8);
                    recyclerView.setAdapter(rateAndImageAdapter);
                    rateAndImageAdapter.refresh(infoBeanList);
                    // The listener is set after refresh. It calls back onItemClick1 with the
                    // tapped position.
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
            case R.id.title_complete:
                // Each tap flips between two states: read-only with "编辑" in dark_black, and
                // editable with "完成" in newred.
                if (isEdit) {
                    isEdit = false;
                    etContent.setEnabled(false);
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
     * Uses request code 4 so the caller's onActivityResult can recognise this screen. The context
     * is cast to Activity, so it must be one.
     */
    public static void startIntent(Context context, String json) {
        Intent intent = new Intent(context, MeetingProposalDetailsActivity.class);
        intent.putExtra("info", json);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    @Override
    public void onItemClick1(int position) {
        // Clears every flag and then sets the tapped one, so exactly one entry is checked.
        // notifyDataSetChanged redraws all thumbnails to show the new selection.
        for (int i = 0; i < infoBeanList.size(); i++) {
            infoBeanList.get(i).isCheck = false;
        }
        infoBeanList.get(position).isCheck = true;
        GlideUtil.glideImgRoundInt(context, stringList.get(position), ivContent, 8);
        rateAndImageAdapter.notifyDataSetChanged();
    }
}
