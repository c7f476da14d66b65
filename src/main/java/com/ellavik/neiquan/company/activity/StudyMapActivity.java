/*
 * Shows a study map of fourteen step buttons, and the visible title reflects the current learning
 * category. Tapping a step stores its code and a title, then opens a reusable popup with two
 * actions. Those actions start CommonProblemsActivity or WordsDemonstrationActivity with that
 * code, the title and userid. onCreate posts a category request. A successful response fills list,
 * selects the category saved under "study_id" (or the first one when none is saved), and reveals a
 * title-bar icon that opens the category popup. Picking a category in that popup saves its id for
 * later visits. onDestroy logs visits longer than ten seconds to the "buriedpointinfo" cache with
 * clickType "10".
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.StydyMapAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onItemClick1 receives category picks from StydyMapAdapter, and onClick serves both the
 * ButterKnife bindings and the popup views wired by hand.
 */
public class StudyMapActivity extends BaseActivity implements StydyMapAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivRight;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.btn1)
    Button btn1;

    /**
     * The activity itself, used for inflation, popups, requests and starting other screens.
     */
    private Context context = this;
    private View popupView;
    /**
     * sharePop is the action popup for the last tapped step and fenleiPop is the category popup.
     * Both are dismissed through PopupWindowUtil.
     */
    private PopupWindow sharePop,fenleiPop;
    private RecyclerView recyclerView;
    private View chargeView;
    private TextView charge, notice, cancel,tvTitle;
    private ImageView ivClose;
    private Dialog chargeDialog;
    private StydyMapAdapter stydyMapAdapter;
    private String userid;
    /**
     * These are set by the last tapped step button and read when a popup action is tapped. The
     * actions therefore refer to the step that opened the popup.
     */
    private String code,strTitle;
    private long bStartTime = 0;

    /**
     * Replaced by the response list, and the isCheck flags mark which category is selected.
     */
    public List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start time is taken first in onCreate and measured again in onDestroy.
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_studymap);
        // The extra can be absent, since startIntent adds none, and getFenLei then uses the stored
        // account instead.
        userid = getIntent().getStringExtra("userId");
        ButterKnife.bind(this);
        // initView sends the category request, while the step popup and category popup views are
        // built afterwards by initChargeView and initShareView.
        initView();
        initChargeView();
        initShareView();

    }



    @Override
    protected void initView() {
        super.initView();
        // The title stays blank until a category response sets it.
        title.setText("");
        getFenLei();
    }

    /**
     * Only views in the activity layout are bound here. iv_close, charge and cancel live in the
     * inflated popup, so initChargeView wires them by hand.
     */
    @OnClick({R.id.title_back,
            R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9,
            R.id.btn10, R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14,
            R.id.title_iv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                // popupView holds the category RecyclerView, and the icon becomes visible only
                // after categories load.
                fenleiPop = PopupWindowUtil.showPopImg3(context, popupView, popLinear);
                break;
            case R.id.iv_close:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            // Each step case follows the same pattern: set code and strTitle, show the same title
            // in the popup, then show chargeView. btn14 uses showPopImg3 instead of showPopImg.
            case R.id.btn1:
                code = "1";
                strTitle = "开场";
                tvTitle.setText("开场");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;

            case R.id.btn2:
                code = "2";
                strTitle = "完整产介";
                tvTitle.setText("完整产介");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;

            case R.id.btn3:
                code = "3";
                strTitle = "成交信号";
                tvTitle.setText("成交信号");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;

            case R.id.btn4:
                code = "4";
                strTitle = "核对健康";
                tvTitle.setText("核对健康");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;

            case R.id.btn5:
                code = "5";
                strTitle = "核对资料";
                tvTitle.setText("核对资料");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;

            case R.id.btn6:
                code = "6";
                strTitle = "确认额度";
                tvTitle.setText("确认额度");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;
            case R.id.btn7:
                code = "7";
                strTitle = "在线扣款";
                tvTitle.setText("在线扣款");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;
            case R.id.btn8:
                code = "8";
                strTitle = "稳单成交确认";
                tvTitle.setText("稳单成交确认");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;
            case R.id.btn9:
                code = "9";
                strTitle = "开场异议";
                tvTitle.setText("开场异议");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;
            case R.id.btn10:
                code = "10";
                strTitle = "产介期间异议";
                tvTitle.setText("产介期间异议");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;
            case R.id.btn11:
                code = "11";
                strTitle = "提问互动";
                tvTitle.setText("提问互动");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;

            case R.id.btn12:
                code = "12";
                strTitle = "提问互动";
                tvTitle.setText("提问互动");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;

            case R.id.btn13:
                code = "13";
                strTitle = "提问互动";
                tvTitle.setText("提问互动");
                sharePop = PopupWindowUtil.showPopImg(context, chargeView, popLinear);
                break;
            case R.id.btn14:
                code = "14";
                strTitle = "跟进回访";
                tvTitle.setText("跟进回访");
                sharePop = PopupWindowUtil.showPopImg3(context, chargeView, popLinear);
                break;

            // Both actions forward the current code, strTitle and userid to the next screen, then
            // close the popup. userid may be null here.
            case R.id.charge:
                // 【常规说法】
                CommonProblemsActivity.startIntent(context,code,strTitle,userid);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;

            case R.id.cancel:
                //【参照模板】
                WordsDemonstrationActivity.startIntent(context,code,strTitle,userid);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;

        }

    }

    /**
     * Inflated once with no parent and reused for every step, with only tvTitle rewritten on each
     * tap.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_studymap, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        ivClose = (ImageView) chargeView.findViewById(R.id.iv_close);
        tvTitle = (TextView) chargeView.findViewById(R.id.title);


        // notice gets no listener, so tapping it does nothing.
        ivClose.setOnClickListener(this);
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }




    /**
     * Starts the screen without a "userId" extra, and the context must be an Activity because of
     * the cast.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, StudyMapActivity.class);
        ((Activity) context).startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        // Uses the same 10000 ms threshold and cache merge as the other screens, with clickType
        // "10" identifying this one.
        if (bEndTime-bStartTime>10000){
            BuriedPointInfo info2;
            //以前有缓存
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                info2 = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                info2 = new BuriedPointInfo();
                info2.startTime = bStartTime+"";
            }
            BuriedPointInfo.ResponseInfoBean bean2 = new BuriedPointInfo.ResponseInfoBean();
            bean2.userId = MyApplication.spUtil.get("account");
            bean2.startTime = bStartTime+"";
            bean2.endTime = bEndTime+"";
            bean2.useTime = (bEndTime-bStartTime)+"";
            bean2.clickType = "10";
            info2.modularJson.add(bean2);
            String jsonInfo = new Gson().toJson(info2);
            MyApplication.spUtil.put("buriedpointinfo", jsonInfo);
        }
    }

    /**
     * Clears every flag and then marks the tapped one, so exactly one category is checked. For
     * example, tapping position 2 of four leaves the flags false, false, true, false. The id is
     * saved so the next load restores the same choice.
     */
    @Override
    public void onItemClick1(int position) {
        int i;
        for (i = 0; i < list.size(); i++) {
            list.get(i).isCheck = false;
        }
        title.setText(list.get(position).title);
        list.get(position).isCheck = true;
        MyApplication.spUtil.put("study_id",list.get(position).id);
        stydyMapAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, fenleiPop, popLinear);
    }

    /**
     * 请求分类数据
     */
    public void getFenLei() {
        Map<String, String> param = new HashMap();
        // orgCode comes from the stored companyType value.
        param.put("orgCode", MyApplication.spUtil.get("companyType"));
        if (!TextUtils.isEmpty(userid)){
            param.put("userId", userid);
        }else {
            param.put("userId", MyApplication.spUtil.get("account"));
        }

        // Gson turns the map into JSON text, which is parsed into the JSONObject sent as the
        // request body.
        String jsonString = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/learning/learningLabelByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamListInfo absenteeismInfo = new Gson().fromJson(result.toString(), TeamListInfo.class);
                // Only code "0" with a non-empty response changes anything, and any other result
                // leaves the screen unchanged.
                if (absenteeismInfo.code.equals("0")) {
                    if (absenteeismInfo.response != null&&absenteeismInfo.response.size()>0) {
                        list = absenteeismInfo.response;
                        // With no saved id, the first category is saved and shown. Otherwise every
                        // entry whose id equals the saved one is marked and its title shown.
                        if (TextUtils.isEmpty(MyApplication.spUtil.get("study_id"))){
                            MyApplication.spUtil.put("study_id",absenteeismInfo.response.get(0).id);
                            title.setText(absenteeismInfo.response.get(0).title);
                            list.get(0).isCheck = true;
                        }else {
                            for (int i = 0; i <absenteeismInfo.response.size() ; i++) {
                                if (list.get(i).id.equals(MyApplication.spUtil.get("study_id"))){
                                    title.setText(absenteeismInfo.response.get(i).title);
                                    list.get(i).isCheck = true;
                                }
                            }
                        }
                        // The category icon and adapter are set up only once data is present.
                        if (list != null&&list.size()>0) {
                            ivRight.setImageDrawable(context.getResources().getDrawable(R.mipmap.nav_fenlei));
                            ivRight.setVisibility(View.VISIBLE);
                            seetItem();
                        }
                    }
                }
            }
        });

    }

    /**
     * A new adapter is created on each successful load and shares the list reference. Flag changes
     * made in onItemClick1 therefore appear after notifyDataSetChanged.
     */
    private void seetItem() {
        stydyMapAdapter = new StydyMapAdapter(context);
        recyclerView.setAdapter(stydyMapAdapter);
        stydyMapAdapter.refresh(list);
        stydyMapAdapter.setOnItemClickListener(this);
    }
    /**
     * Builds the category popup's RecyclerView once, with a linear layout set up through
     * XRecyclerUtil.
     */
    private void initShareView() {
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_recycleview, null);
        recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);

    }

}
