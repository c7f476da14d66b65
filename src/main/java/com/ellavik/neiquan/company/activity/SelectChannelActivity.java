/*
 * Lets the user pick channel labels and save them. On start, postHead fetches all labels and shows
 * them in a three-column staggered grid. Tapping an item flips its isCheck and collectionType, the
 * reset button clears every item, and save posts the items whose collectionType is "1" through
 * saveLable. infoList and the adapter share the same list object from the reply, so edits to
 * infoList followed by notifyDataSetChanged are what the grid shows. A successful save sets result
 * code 4 for the caller, which started this screen for a result.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SelectChannelAdapter;
import com.ellavik.neiquan.company.info.LableInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择频道页面
 */
public class SelectChannelActivity extends BaseActivity implements SelectChannelAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null until the first label reply arrives; the reset handler checks for that.
     */
    private SelectChannelAdapter selectChannelAdapter;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_selectchannel);
        ButterKnife.bind(this);
        initView();
    }

    private Context context = this;
    /**
     * Holds the same list that is given to the adapter, and is null if the reply had no response.
     */
    private List<TeamListInfo.ResponseInfoBean> infoList = new ArrayList<>();
    /**
     * Rebuilt on each save and sent as userLabelList.
     */
    private List<LableInfo> lableInfos = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择频道");
        // The title_complete view serves as the reset button on this screen.
        tvComplete.setText("重置");
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        postHead();

    }

    public void postHead() {
        // Shows the loading dialog only if none is showing, so repeated calls don't stack dialogs.
        if (DialogUtil.dialog == null || DialogUtil.isShow() == false)
            DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));

        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:9001/jt/consultation/queryAllLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String infoS) {
                Log.i("aa", "post请求成功" + infoS);
                DialogUtil.dismissLoading();
                try {
                    // Keeps the raw reply on the application object before parsing it.
                    MyApplication.getIntance().trackInfo = infoS;
                    // A malformed reply is caught and shown as a load-failure toast, and the grid
                    // gets no adapter.
                    TeamListInfo info = new Gson().fromJson(infoS.toString(), TeamListInfo.class);
                    infoList = info.response;
                    seetingContent(info.response);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showTest(context, "数据加载失败");
                }
            }
        });
    }

    /**
     * Posts the current lableInfos for the stored account, so the save handler must fill that list
     * first.
     */
    public void saveLable() {
        if (DialogUtil.dialog == null || DialogUtil.isShow() == false)
            DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("userLabelList", lableInfos);

        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:9001/jt/consultation/saveUserLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String infoS) {
                Log.i("aa", "post请求成功" + infoS);
                DialogUtil.dismissLoading();
                try {
                    ToastUtil.showTest(context, "保存成功");
                    // The activity stays open, and result 4 is handed back when the user leaves.
                    setResult(4);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void seetingContent(List<TeamListInfo.ResponseInfoBean> responseInfo) {
        selectChannelAdapter = new SelectChannelAdapter(SelectChannelActivity.this, responseInfo);
        recyclerView.setAdapter(selectChannelAdapter);
        selectChannelAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.tv_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.title_complete) {
            if (infoList == null || selectChannelAdapter == null) {
                return;
            }
            // Reset marks every item unchecked with collectionType "0"; nothing is sent until
            // save.
            for (int i = 0; i < infoList.size(); i++) {
                infoList.get(i).isCheck = false;
                infoList.get(i).collectionType = "0";
            }
            selectChannelAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_save) {
            if (infoList == null)
                return;
            // Builds lableInfos in list order from the items marked "1", numbering sort from 1
            // with no gaps. Example: items A "1", B "0" and C "1" give A with sort "1" and C with
            // sort "2".
            lableInfos.clear();
            int index = 1;
            for (int i = 0; i < infoList.size(); i++) {
                if (!TextUtils.isEmpty(infoList.get(i).collectionType) && infoList.get(i).collectionType.equals("1")) {
                    LableInfo lableInfo = new LableInfo();
                    lableInfo.laberId = infoList.get(i).laberId;
                    lableInfo.sort = index + "";
                    index++;
                    lableInfos.add(lableInfo);
                }
            }
            // Runs even when nothing is selected, which posts an empty userLabelList.
            saveLable();
        }
    }

    /**
     * Started for a result with request code 0, so the context must be an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SelectChannelActivity.class);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    public void onItemClick(int i) {
        // isCheck and collectionType are flipped separately. collectionType "1" becomes "0", and
        // anything else, including null or empty, becomes "1". Example: a label with no
        // collectionType becomes "1" on the first tap and "0" on the second.
        if (infoList.get(i).isCheck) {
            infoList.get(i).isCheck = false;
        } else {
            infoList.get(i).isCheck = true;
        }
        if (!TextUtils.isEmpty(infoList.get(i).collectionType) && infoList.get(i).collectionType.equals("1")) {
            infoList.get(i).collectionType = "0";
        } else {
            infoList.get(i).collectionType = "1";
        }
        // Redraws the whole grid, since the adapter reads the same objects held in infoList.
        selectChannelAdapter.notifyDataSetChanged();
    }
}
